/*
 * Keeps horizontal scroll views in step: each registered view reports its scrolls here, and the
 * manager moves every other registered view to the same x and y.
 */
package com.renvato.customizes.scrollview;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps several horizontal scroll views at the same scroll position.
 */
public class ScrollManager {

    private final List<HorizontalSyncedScrollView> mClients = new ArrayList<>();
    /**
     * True while a broadcast runs. Calling scrollTo on a client calls back into onScrollChanged,
     * and this flag makes those nested calls return at once instead of broadcasting again.
     */
    private boolean mSyncing;

    public void addScrollClient(HorizontalSyncedScrollView client) {
        mClients.add(client);
        client.setScrollManager(this);
    }

    void onScrollChanged(HorizontalSyncedScrollView sender, int x, int y) {
        if (mSyncing) return;
        mSyncing = true;
        for (HorizontalSyncedScrollView client : mClients) {
            if (client != sender) client.scrollTo(x, y);
        }
        mSyncing = false;
    }
}
