package com.renvato.playerpool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.fantasy.R;

import org.robolectric.Robolectric;

/** Opens this area's screens as their callers do, as activities (test support). */
final class PlayerPoolScreens {
    private PlayerPoolScreens() {
    }

    /** A screen the way AloneFragmentActivity.with(caller).parameters(bundle).start(type) opens it. */
    static AloneFragmentActivity open(Class<? extends Fragment> type, Bundle bundle) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AloneFragmentActivity.with(caller).parameters(bundle).start(type);
        return next(caller);
    }

    /** The screen the given one started last. */
    static AloneFragmentActivity next(Activity from) {
        return Robolectric.buildActivity(AloneFragmentActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F shown(AloneFragmentActivity activity) {
        return (F) activity.getSupportFragmentManager().findFragmentById(R.id.aloneFrg_container);
    }
}
