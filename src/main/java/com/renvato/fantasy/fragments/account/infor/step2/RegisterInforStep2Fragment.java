/*
 * Shows the club list in a three-column grid and lets the user pick a favourite club. The choice
 * and the Done tap are passed up to a parent fragment that implements
 * RegisterInformationConnector, which is looked up on attach. After the view is created, the
 * fragment builds the adapter and then the grid. Once the base class signals initialization, the
 * presenter fetches clubs, and the results arrive through displayClubs. Picking a club in the
 * adapter stores it, forwards it to the parent and enables Done.
 */
package com.renvato.fantasy.fragments.account.infor.step2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvelio.customview.shadowlayout.ShadowLayout;
import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.interfaces.Optional;
import com.renvato.adapters.FavoriteClubAdapter;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.customizes.recyclerview.deco.GridSpacingItemDecoration;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.account.infor.RegisterInformationConnector;
import com.renvato.models.responses.ClubDetailResponse;

import java.util.List;

public class RegisterInforStep2Fragment extends BaseMvpFragment<IRegisterInforStep2View, IRegisterInforStep2Presenter<IRegisterInforStep2View>> implements IRegisterInforStep2View {

    public static RegisterInforStep2Fragment newInstance() {
        return new RegisterInforStep2Fragment();
    }

    //===========================================================
    // Fields
    //===========================================================
    @BindView(R.id.tvDone)
    ExtTextView btnDone;
    @BindView(R.id.buttonDoneContainer)
    ShadowLayout buttonDoneContainer;
    @BindView(R.id.rvClub)
    ExtRecyclerView<ClubDetailResponse> rvClub;

    private ClubDetailResponse clubSelected;
    private FavoriteClubAdapter adapter;
    /**
     * Stays null if there is no parent fragment or it does not implement the connector. Both uses
     * check for that, so picks and Done taps then reach nothing.
     */
    private RegisterInformationConnector connector;

    //===========================================================
    // Implement
    //===========================================================

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Optional.from(getParentFragment()).doIfPresent(parentFragment -> {
            if (parentFragment instanceof RegisterInformationConnector) {
                connector = (RegisterInformationConnector) parentFragment;
            }
        });
    }

    @Override
    public IRegisterInforStep2Presenter<IRegisterInforStep2View> createPresenter() {
        return new RegisterInforStep2Presenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.register_information_step_2_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initParams must run first, because initView hands the adapter it creates to the recycler
        // view, which would otherwise get null.
        initParams();
        initView();
    }

    @Override
    protected void initialized() {
        super.initialized();
        // Club loading starts here rather than in onViewCreated, and the request uses the
        // presenter's current page index.
        presenter.getFavoriteClub();
    }

    @Override
    public void initParams() {
        adapter = new FavoriteClubAdapter(requireContext(), this::onSelectClub);
    }

    @Override
    public void initView() {

        rvClub
                .adapter(adapter)
                .layoutManager(new GridLayoutManager(mActivity, 3))
                .build();

        // The decoration's span count of 3 matches the grid layout's, so spacing lines up with the
        // columns.
        rvClub.getRecyclerView().addItemDecoration(new GridSpacingItemDecoration(3, (int) getResources().getDimension(R.dimen.padding_content), false, 0));
    }

    @Override
    public void displayClubs(List<ClubDetailResponse> list) {
        // Receives the list from ClubListCallback, which passes null when the response body was
        // null.
        rvClub.addItems(list);
    }

    @OnClick(R.id.tvDone)
    public void doCompleteRegister() {
        // Does nothing if no connector was found on attach.
        Optional.from(connector).doIfPresent(RegisterInformationConnector::doComplete);
    }

    //===========================================================
    // Methods
    //===========================================================
    private void onSelectClub(ClubDetailResponse clubDetailResponse) {
        clubSelected = clubDetailResponse;

        // A null pick is still stored in clubSelected, but it is not forwarded and leaves the Done
        // button unchanged.
        if (connector != null && clubDetailResponse != null) {
            connector.setClub(clubDetailResponse);

            if (clubSelected != null) {
                // Enabling Done and setting the container's shadow to 0 mark that a club has been
                // chosen; invalidateShadow redraws the container with the new value.
                btnDone.setEnabled(true);
                buttonDoneContainer.setShadow(0);
                buttonDoneContainer.invalidateShadow();
            } else {
                btnDone.setEnabled(true);
                buttonDoneContainer.setShadow(ContextCompat.getColor(requireContext(), R.color.color_shadow));
                buttonDoneContainer.invalidateShadow();
            }
        }
    }
}
