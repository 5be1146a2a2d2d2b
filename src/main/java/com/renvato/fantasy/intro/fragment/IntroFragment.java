/*
 * Shows the intro pages with a carousel indicator and hands off to the next screen when the user
 * finishes or skips. On view creation it binds views, registers the pager listener, then asks the
 * presenter for intro data. An active, non-empty result builds one preview fragment and one
 * carousel entry per image and makes the carousel and buttons visible. Pager swipes, carousel taps
 * and the Next button keep currentTabPosition in step with the pager. Every way out of the intro,
 * whether finishing, skipping, a failed load or an empty result, goes through
 * presenter.checkRegisterState, which calls back goHome or updateProfile.
 */
package com.renvato.fantasy.intro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.carousels.Carousel;
import com.renvato.customizes.carousels.CarouselViewNonePadding;
import com.renvato.fantasy.R;
import com.renvato.fantasy.activities.MainActivity;
import com.renvato.fantasy.activities.SplashActivity;
import com.renvato.fantasy.fragments.account.infor.RegisterInformationFragment;
import com.renvato.fantasy.intro.IIntroPresenter;
import com.renvato.fantasy.intro.IIntroView;
import com.renvato.fantasy.intro.IntroPresenter;
import com.renvato.fantasy.intro.adapter.IntroItemViewPagerAdapter;
import com.renvato.models.responses.attachment.AttachmentResponse;

import java.util.ArrayList;
import java.util.List;

public class IntroFragment extends BaseMvpFragment<IIntroView, IIntroPresenter<IIntroView>> implements IIntroView {

    @BindView(R.id.introFragment_carousel)
    CarouselViewNonePadding carousel;
    @BindView(R.id.introFragment_viewPager)
    ViewPager viewPager;
    @BindView(R.id.introFragment_next)
    AppCompatButton btnNext;
    @BindView(R.id.introFragment_skip)
    AppCompatButton btnSkip;
    /**
     * Index of the page on screen, set by the page-change listener and advanced by nextToTab.
     */
    private int currentTabPosition = 0;
    /**
     * Number of intro pages, set in showIntro; it stays 0 until intro data arrives.
     */
    private int maxTabSize = 0;

    public static IntroFragment newInstance() {
        return new IntroFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView, which uses viewPager.
        ButterKnife.bind(this, view);
        initView();
        // The request starts only after the page listener is registered, so the listener is
        // already in place when showIntro sets the adapter.
        loadIntro();
    }

    /**
     * Builds one preview fragment per attachment from its path, keeping list order; an empty list
     * yields no pages.
     */
    private List<IntroItemPreviewFragment> createIntroItems(List<AttachmentResponse> arrays) {
        List<IntroItemPreviewFragment> ites = new ArrayList<>();
        for (AttachmentResponse value : arrays) {
            IntroItemPreviewFragment introItemPreviewFragment = IntroItemPreviewFragment.newInstance(value.getPath());
            ites.add(introItemPreviewFragment);
        }

        return ites;
    }

    /**
     * Builds one carousel entry per attachment, with the flag set by i == 0, so three images give
     * true, false, false and only the first entry matches the pager's starting page.
     */
    private List<Carousel> createCarousel(List<AttachmentResponse> arrays) {
        List<Carousel> carousels = new ArrayList<>();

        int sizeCar = arrays.size();

        for (int i = 0; i < sizeCar; i++) {
            Carousel carousel = new Carousel(null, i == 0);
            carousels.add(carousel);
        }
        return carousels;
    }

    @Override
    public int getResourceId() {
        return R.layout.intro_fragment;
    }

    @Override
    public void onGetIntroFailed(String msg) {
        checkOpenHome();
    }

    @Override
    public void onSuccess(Boolean status, List<AttachmentResponse> data) {
        // Pages are shown only when status is true and the list has at least one image; a null or
        // empty list, or a false status, goes straight to the registration check.
        if (data != null && !data.isEmpty() && status) {
            showIntro(data);
            showAllWidget();
        } else
            checkOpenHome();
    }

    @Override
    public IIntroPresenter<IIntroView> createPresenter() {
        return new IntroPresenter(getAppComponent());
    }

    @Override
    public void goHome() {
        // When the host is SplashActivity, that activity's doSkipIntro handles leaving the intro;
        // otherwise MainActivity is started directly.
        if (mActivity instanceof SplashActivity)
            ((SplashActivity) mActivity).doSkipIntro();
        else
            startActivity(new Intent(requireContext(), MainActivity.class));
    }

    @Override
    public void updateProfile() {
        AloneFragmentActivity.with(this)
                .showToolbar(false)
                .setStatusTransluent(true)
                .start(RegisterInformationFragment.class);
        // finishAffinity finishes this activity and the ones below it in the task, so Back from
        // the registration screen does not return to the intro.
        requireActivity().finishAffinity();
    }

    @OnClick(R.id.introFragment_next)
    void nextToTab() {
        // On the last page Next leaves the intro instead of paging: with 3 pages, position 2 gives
        // 3 == 2 + 1.
        if (maxTabSize == currentTabPosition + 1) {
            checkOpenHome();
            return;
        }

        // The compound assignment stores the new position before the pager moves; the page-change
        // listener then sets the same value again.
        viewPager.setCurrentItem(currentTabPosition += 1);
    }

    @OnClick(R.id.introFragment_skip)
    void skipToMain() {
        checkOpenHome();
    }

    private void showIntro(List<AttachmentResponse> values) {
        List<IntroItemPreviewFragment> introItemPreviewFragments = createIntroItems(values);
        List<Carousel> carousels = createCarousel(values);
        maxTabSize = introItemPreviewFragments.size();
        viewPager.setAdapter(new IntroItemViewPagerAdapter(getChildFragmentManager(), introItemPreviewFragments));
        // The offscreen limit equals the page count, so each page's view is kept once created
        // instead of being rebuilt while swiping.
        viewPager.setOffscreenPageLimit(introItemPreviewFragments.size());

        carousel.setTextAllCaps(false)
                .setAdapter(
                        getContext(),
                        carousels,
                        R.color.color_blue,
                        R.color.color_content,
                        (i) -> {
                            // Tapping an entry marks it active and moves the pager, whose listener
                            // then updates currentTabPosition.
                            this.carousel.setActivePosition(i);
                            viewPager.setCurrentItem(i);
                        });
    }

    private void initView() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the carousel and the stored position in step with swipes, taps and Next
                // presses alike.
                carousel.setActivePosition(position);
                currentTabPosition = position;
            }
        });
    }

    private void checkOpenHome() {
        presenter.checkRegisterState();
    }

    private void loadIntro() {
        presenter.getIntroInfo();
    }

    private void showAllWidget() {
        // The carousel and both buttons are made visible here, once the pages are in place.
        carousel.setVisibility(View.VISIBLE);
        btnNext.setVisibility(View.VISIBLE);
        btnSkip.setVisibility(View.VISIBLE);
    }
}
