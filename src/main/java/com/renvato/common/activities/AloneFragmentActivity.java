/*
 * Runs a single fragment as its own screen. A Builder packs the fragment's class name, its
 * arguments and the screen options into intent extras and starts this activity, with a request
 * code if asked. onCreate reads those extras back, shows or hides the app bar and the title
 * avatar, creates the fragment only when none was restored, and lets it set up the toolbar.
 * Results of activities started for the screen are passed on to the fragment.
 */
package com.renvato.common.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.zenvelio.image.ImageLoaderUtils;
import com.renvato.common.Keys;
import com.renvato.common.fragments.IBaseFragment;
import com.renvato.fantasy.R;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Hosts one fragment, named by class, in its own screen with an optional toolbar. Started through
 * {@link #with(Fragment)}.
 */
public class AloneFragmentActivity extends BaseAppCompatActivity {
    /**
     * Intent extra keys shared by Builder.start and onCreate; both sides must use the same keys.
     */
    private static final String KEY_FRAGMENT = "alone.fragment";
    private static final String KEY_SHOW_TOOLBAR = "alone.show_toolbar";
    private static final String KEY_STATUS_TRANSLUENT = "alone.status_transluent";
    private static final String KEY_TITLE_LOGO_URL = "alone.title_logo_url";

    /**
     * Used after ButterKnife.bind in onCreate; setTitleAvatar relies on them, so it cannot run
     * before that point.
     */
    AppBarLayout aplAppBarLayout;
    Toolbar toolbar;
    FrameLayout mFrameLayoutAvatarTitle;
    CircleImageView mImgAvatar;

    public static Builder with(Fragment caller) {
        // requireContext throws if the fragment is not attached, so build from an attached
        // fragment.
        return new Builder(caller, caller.requireContext());
    }

    /**
     * Starts from a context (an activity); forResult needs {@link #with(Fragment)}.
     */
    public static Builder with(Context context) {
        return new Builder(null, context);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The window flag is set before the content view is built.
        if (intent.getBooleanExtra(KEY_STATUS_TRANSLUENT, false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.alone_fragment_activity);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The toolbar shows unless the extra says otherwise, matching the Builder default.
        aplAppBarLayout.setVisibility(intent.getBooleanExtra(KEY_SHOW_TOOLBAR, true) ? View.VISIBLE : View.GONE);
        setTitleAvatar(intent.getStringExtra(KEY_TITLE_LOGO_URL));

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.aloneFrg_container);
        // After a recreation the fragment manager restores the fragment, so a new one is made only
        // on first start; otherwise two would stack in the container.
        if (fragment == null) {
            fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), intent.getStringExtra(KEY_FRAGMENT));
            // The arguments are whatever Builder.parameters gave, possibly null.
            fragment.setArguments(intent.getBundleExtra(Keys.ARGS));
            // Committed now so the fragment is attached before it sets up the toolbar.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.aloneFrg_container, fragment)
                    .commitNow();
        }
        // Runs on every create, including after a restore, since each new activity sets up its
        // action bar again.
        if (fragment instanceof IBaseFragment) {
            ((IBaseFragment) fragment).initToolbar(getSupportActionBar());
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Results of activities this activity started for its screen (camera, gallery, crop) go on to
     * the screen; results of ones a fragment started (codes above 0xFFFF) reach it directly.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.aloneFrg_container);
        // For example code 42 reaches the fragment here, while a code such as 0x10042 is left to
        // the super call.
        if (requestCode <= 0xFFFF && fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void setTitleAvatar(String url) {
        // A null or empty URL hides the avatar frame; otherwise the image loads into it.
        mFrameLayoutAvatarTitle.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(url)) {
            ImageLoaderUtils.displayImage(url, mImgAvatar);
        }
    }

    /**
     * Collects what the hosted fragment and its screen need, then starts the screen.
     */
    public static class Builder {
        private final Fragment caller;
        private final Context context;
        private Bundle parameters;
        /**
         * The toolbar is shown and the status bar stays opaque unless set otherwise.
         */
        private boolean showToolbar = true;
        private boolean statusTransluent;
        private String titleLogoUrl;
        /**
         * Null means the screen starts without a result.
         */
        private Integer requestCode;

        private Builder(Fragment caller, Context context) {
            this.caller = caller;
            this.context = context;
        }

        /**
         * Arguments of the hosted fragment.
         */
        public Builder parameters(Bundle parameters) {
            this.parameters = parameters;
            return this;
        }

        public Builder showToolbar(boolean showToolbar) {
            this.showToolbar = showToolbar;
            return this;
        }

        public Builder setStatusTransluent(boolean statusTransluent) {
            this.statusTransluent = statusTransluent;
            return this;
        }

        public Builder setTitleLogoUrl(String titleLogoUrl) {
            this.titleLogoUrl = titleLogoUrl;
            return this;
        }

        /**
         * The result comes back to the calling fragment's onActivityResult with this code.
         */
        public Builder forResult(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        @SuppressWarnings("deprecation")
        public void start(Class<? extends Fragment> fragmentClass) {
            // Every option goes into the intent, even null ones, and onCreate reads them back with
            // the same keys and defaults.
            Intent intent = new Intent(context, AloneFragmentActivity.class)
                    .putExtra(KEY_FRAGMENT, fragmentClass.getName())
                    .putExtra(Keys.ARGS, parameters)
                    .putExtra(KEY_SHOW_TOOLBAR, showToolbar)
                    .putExtra(KEY_STATUS_TRANSLUENT, statusTransluent)
                    .putExtra(KEY_TITLE_LOGO_URL, titleLogoUrl);
            // A set code starts the screen from the caller fragment so the result returns to it.
            if (requestCode != null) {
                caller.startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }
    }
}
