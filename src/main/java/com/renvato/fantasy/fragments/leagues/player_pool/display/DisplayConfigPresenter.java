/*
 * Presenter for the display configuration screen; it adds nothing to BaseDataPresenter beyond
 * passing the AppComponent to its constructor.
 */
package com.renvato.fantasy.fragments.leagues.player_pool.display;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;

public class DisplayConfigPresenter extends BaseDataPresenter<IDisplayConfigView> implements IDisplayConfigPresenter<IDisplayConfigView> {
    public DisplayConfigPresenter(AppComponent component) {
        super(component);
    }
}
