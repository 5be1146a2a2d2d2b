package com.renvato.common.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zenvelio.event_bus.IEvent;
import com.zenvelio.event_bus.RxBus;
import com.zenvelio.interfaces.Optional;
import com.renvato.application.AppContext;
import com.renvato.common.actions.IToolbarAction;
import com.renvato.fantasy.R;
import com.renvato.interactors.IDataModule;
import com.renvato.interactors.database.IDbModule;
import com.renvato.interactors.service.IApiService;
import com.google.android.material.appbar.AppBarLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Inject;

/**
 * Base of every activity: injected through the app component; gives hosted fragments the app
 * context, the toolbar and its title, and runtime permissions.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity implements IToolbarAction {
    @Inject
    protected RxBus<IEvent> bus;
    @Inject
    protected IDataModule dataModule;
    @Inject
    protected IDbModule dbModule;
    @Inject
    protected IApiService apiService;

    private RxPermissions rxPermissions;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getAppContext().getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    public AppContext getAppContext() {
        return (AppContext) getApplication();
    }

    public RxPermissions getRxPermissions() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        return rxPermissions;
    }

    /**
     * The screen's toolbar, or null when its layout has none.
     */
    public Toolbar getToolBar() {
        return findViewById(R.id.toolbar);
    }

    /**
     * The title text inside the toolbar, or null when the layout has none.
     */
    public TextView getTitleToolBar() {
        return findViewById(R.id.toolbarTitle);
    }

    public AppBarLayout getAppBarLayout() {
        return findViewById(R.id.aplAppBarLayout);
    }

    @Override
    public void setToolbarTitle(String title) {
        Optional.from(getTitleToolBar()).doIfPresent(tv -> tv.setText(title));
    }

    @Override
    public void setToolbarTitle(int titleId) {
        setToolbarTitle(getString(titleId));
    }

    /**
     * Shows a logo next to the title; screens whose toolbar has no logo slot show none.
     */
    public void setTitleAvatar(String url) {
    }
}
