/*
 * Builds the dependency component when the application is created, pointing the API module at the
 * server_url resource, and creates the socket lazily on the first getSocket call.
 */
package com.renvato.application;

import android.app.Application;

import com.renvato.di.ApiModule;
import com.renvato.di.AppComponent;
import com.renvato.di.AppModule;
import com.renvato.di.DaggerAppComponent;
import com.renvato.fantasy.R;

import java.net.URISyntaxException;

import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * The application: builds the dependency component against the server set in the resources and
 * holds the draft socket, which connects on first use.
 */
public class AppContext extends Application {
    private AppComponent component;
    private Socket socket;

    @Override
    public void onCreate() {
        super.onCreate();
        // Built in onCreate, so getComponent returns null if called before the application is
        // created.
        component = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .apiModule(new ApiModule(getString(R.string.server_url)))
                .build();
        component.inject(this);
    }

    public AppComponent getComponent() {
        return component;
    }

    /**
     * Synchronized so concurrent first calls create and connect only one socket; later calls
     * return it as it is. An unparsable socket_url surfaces as IllegalStateException.
     */
    public synchronized Socket getSocket() {
        if (socket == null) {
            try {
                socket = IO.socket(getString(R.string.socket_url));
            } catch (URISyntaxException e) {
                throw new IllegalStateException(e);
            }
            socket.connect();
        }
        return socket;
    }
}
