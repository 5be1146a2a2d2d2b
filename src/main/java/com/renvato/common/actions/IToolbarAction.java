/*
 * Sets the toolbar title either from a string or from an int id.
 */
package com.renvato.common.actions;

public interface IToolbarAction {
    void setToolbarTitle(String title);

    void setToolbarTitle(int titleId);
}
