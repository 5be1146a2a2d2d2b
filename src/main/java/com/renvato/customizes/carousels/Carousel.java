package com.renvato.customizes.carousels;

/**
 * One tab of a carousel: its title (null for a dot only) and whether it is the active one.
 */
public class Carousel {
    private final String title;
    private boolean active;

    public Carousel(String title, boolean active) {
        this.title = title;
        this.active = active;
    }

    public String getTitle() {
        return title;
    }

    public boolean isActive() {
        return active;
    }

    void setActive(boolean active) {
        this.active = active;
    }
}
