/*
 * Loads one URL into a WebView and titles the screen, both values taken from the arguments built
 * by newBundle.
 */
package com.renvato.fantasy.fragments.web_view;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.fantasy.R;

/**
 * Shows one web page (the game's rules, how it works, contact, news) under its title.
 */
public class WebViewFragment extends BaseMvpFragment<IWebViewView, IWebViewPresenter<IWebViewView>> implements IWebViewView {
    private static final String KEY_URL = "web_view.url";
    private static final String KEY_TITLE = "web_view.title";

    /**
     * The fragment must be started with this bundle: getTitleString and onViewCreated read it
     * through requireArguments, which throws when no arguments are set.
     */
    public static Bundle newBundle(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        bundle.putString(KEY_TITLE, title);
        return bundle;
    }

    @Override
    public IWebViewPresenter<IWebViewView> createPresenter() {
        return new WebViewDataPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.web_view_fragment;
    }

    @Override
    public String getTitleString() {
        return requireArguments().getString(KEY_TITLE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebView webView = view.findViewById(R.id.webView);
        // Links open inside the screen rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        // The page loads each time the view is created, for example again after the fragment
        // returns from the back stack.
        webView.loadUrl(requireArguments().getString(KEY_URL));
    }
}
