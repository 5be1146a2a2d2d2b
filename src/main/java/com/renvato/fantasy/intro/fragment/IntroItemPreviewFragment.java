/*
 * Shows one intro image whose URL comes in through the fragment arguments. newInstance stores the
 * URL in a bundle. When the view is created, the views are bound, getImage reads the URL back, and
 * showImage hands it to the image loader with a placeholder drawable. Because the URL is kept in
 * the arguments, it survives the fragment being recreated.
 */
package com.renvato.fantasy.intro.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvelio.image.ImageLoaderUtils;
import com.renvato.fantasy.R;

public class IntroItemPreviewFragment extends Fragment {
    /**
     * Argument key for the image URL, shared by newBundle and getImage.
     */
    public static final String URL = "intro.url";

    @BindView(R.id.introFragment_img_background)
    AppCompatImageView mImgBackground;

    /**
     * Empty until getImage finds the key in the arguments.
     */
    private String mImageUrl;

    public static IntroItemPreviewFragment newInstance(String url) {
        IntroItemPreviewFragment fragment = new IntroItemPreviewFragment();
        fragment.setArguments(newBundle(url));
        return fragment;
    }

    public static Bundle newBundle(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(URL, url);

        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.intro_item_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
        // getImage must run before showImage, which reads mImageUrl.
        getImage();
        showImage();
    }

    private void showImage() {
        // A null or empty URL leaves the image view as inflated, with no load and no placeholder.
        if (TextUtils.isEmpty(mImageUrl)) return;

        ImageLoaderUtils.displayImage(
                mImageUrl,
                mImgBackground,
                R.drawable.bg_no_image);
    }

    public void getImage() {
        if (getArguments() == null) return;

        if (getArguments().containsKey(URL)) {
            // An explicitly null URL gives the empty default here, which showImage then skips.
            mImageUrl = getArguments().getString(URL, "");
        }
    }
}
