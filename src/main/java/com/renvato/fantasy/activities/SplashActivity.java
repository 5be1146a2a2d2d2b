package com.renvato.fantasy.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.zenvelio.share_preferences.AppPreferences;
import com.renvato.adapters.AccountViewPagerAdapter;
import com.renvato.common.activities.BaseAppCompatActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.account.signin.ISignInView;
import com.renvato.fantasy.fragments.account.signin.SignInFragment;
import com.renvato.fantasy.fragments.account.signup.SignUpFragment;
import com.renvato.fantasy.intro.fragment.IntroFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;

/**
 * The program's start: shows the intro, then sends the user to sign in / sign up when there is no
 * token, else to the main screen (the intro itself sends an incomplete profile to its completion).
 */
public class SplashActivity extends BaseAppCompatActivity {
    private static final String KEY_TOKEN = "key_token";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.splashContainer, IntroFragment.newInstance())
                    .commit();
        } else if (getSupportFragmentManager().findFragmentById(R.id.splashContainer) == null) {
            showAccount();
        }
    }

    /**
     * Called by the intro when it is done.
     */
    public void doSkipIntro() {
        if (TextUtils.isEmpty(AppPreferences.getInstance(this).getString(KEY_TOKEN))) {
            showAccount();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * Puts the "Sign in | Sign up" pager in the intro's place.
     */
    private void showAccount() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment intro = fragmentManager.findFragmentById(R.id.splashContainer);
        if (intro != null) {
            fragmentManager.beginTransaction().remove(intro).commit();
        }
        findViewById(R.id.splashContainer).setVisibility(View.GONE);
        findViewById(R.id.splashAccount).setVisibility(View.VISIBLE);
        ViewPager accountPager = findViewById(R.id.splashAccountPager);
        accountPager.setAdapter(new AccountViewPagerAdapter(fragmentManager,
                Arrays.<BaseMvpFragment<?, ?>>asList(new SignInFragment(), new SignUpFragment()),
                Arrays.asList(getString(R.string.splash_sign_in), getString(R.string.splash_sign_up))));
        ((TabLayout) findViewById(R.id.splashAccountTabs)).setupWithViewPager(accountPager);
    }

    /**
     * Results of the social sign-in providers go to the sign-in screen.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ISignInView) {
                ((ISignInView) fragment).onActivityResults(requestCode, resultCode, data);
            }
        }
    }
}
