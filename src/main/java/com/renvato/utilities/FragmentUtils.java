/*
 * Static helpers that swap or remove MVP fragments through the activity's support fragment
 * manager. The shortest replaceFragment overloads delegate to the four-argument one. The overloads
 * that take no container id read a static default, which setContainerViewId must set first. Each
 * transaction is committed with state loss allowed, and exceptions are logged rather than thrown.
 */
package com.renvato.utilities;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.zenvelio.interfaces.Optional;
import com.zenvelio.logger.Logger;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

import java.util.List;

import java8.util.function.Consumer;

public class FragmentUtils {
    private static final String TAG = FragmentUtils.class.getSimpleName();
    /**
     * Shared by every caller in the process; stays 0 until setContainerViewId is called, which
     * makes the id-less overloads fail.
     */
    private static int containerViewId;

    public static void setContainerViewId(int containerViewId) {
        FragmentUtils.containerViewId = containerViewId;
    }

    public static <V extends IBaseMvpView, P extends IBaseDataPresenter<V>> void replaceFragment(
            final FragmentActivity activity, final BaseMvpFragment<V, P> fragment
    ) {
        replaceFragment(activity, fragment, null);
    }

    public static <V extends IBaseMvpView, P extends IBaseDataPresenter<V>> void replaceFragment(
            final FragmentActivity activity, final BaseMvpFragment<V, P> fragment, final Consumer<BaseMvpFragment<V, P>> onComplete) {
        // the container view id must be set before using this overload
        if (containerViewId <= 0) {
            // A non-positive id means no container was registered, so the call fails here before
            // any transaction starts.
            throw new NullPointerException();
        }
        replaceFragment(activity, containerViewId, fragment, onComplete);
    }

    public static <V extends IBaseMvpView, P extends IBaseDataPresenter<V>> void replaceFragment(
            final FragmentActivity activity, int containerViewId, final BaseMvpFragment<V, P> fragment
    ) {
        replaceFragment(activity, containerViewId, fragment, null);
    }

    public static <V extends IBaseMvpView, P extends IBaseDataPresenter<V>> void replaceFragment(
            final FragmentActivity activity, int containerViewId, final BaseMvpFragment<V, P> fragment, final Consumer<BaseMvpFragment<V, P>> onComplete) {
        try {
            //doIfPresent when you want to perform an action when object is not null
            Optional.from(fragment).doIfPresent(f -> {
                activity.getSupportFragmentManager()
                        .beginTransaction()
                        .replace(containerViewId, f)
                        .commitAllowingStateLoss();
                if (onComplete != null) {
                    onComplete.accept(f);
                }
            });
        } catch (ClassCastException e) {
            Logger.e(TAG, e);
        }
    }

    public static <V extends IBaseMvpView, P extends IBaseDataPresenter<V>> void clearCacheFragment(
            final FragmentActivity activity, final List<BaseMvpFragment<V, P>> fragments
    ) {
        try {
            // A null or empty list is a no-op; null entries inside the list are skipped.
            if (fragments != null && fragments.size() > 0) {
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                for (BaseMvpFragment f : fragments) {
                    if (f != null) {
                        transaction = transaction.remove(f);
                    }
                }

                transaction.commitAllowingStateLoss();
                // Empties the caller's own list after the removal is committed; if an exception
                // occurs earlier, the list is left unchanged.
                fragments.clear();
            }
        } catch (Exception e) {
            Logger.e(TAG, e);
        }
    }

    public static <V extends IBaseMvpView, P extends IBaseDataPresenter<V>> void clearCacheFragment(
            final FragmentActivity activity, final BaseMvpFragment<V, P> fragment
    ) {
        // A null fragment does nothing; any failure while removing is logged, not thrown.
        if (fragment != null) {
            try {
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                transaction = transaction.remove(fragment);
                transaction.commitAllowingStateLoss();
            } catch (Exception e) {
                Logger.e(TAG, e);
            }
        }
    }

}
