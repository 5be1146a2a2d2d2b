/*
 * Hosts a two-page pager for registration details in which swiping is turned off: page one shows
 * the search box, page two hides it. When its view is created it sets up the pager and header
 * texts, then asks the presenter to load the profile. Choices reach it through the connector
 * setters and are kept in fields. The skip button moves from step one to step two; on step two it
 * shows loading and passes the stored choices to the presenter. onCompleted opens MainActivity and
 * finishes the current activity.
 */
package com.renvato.fantasy.fragments.account.infor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvelio.customview.viewpager.ExtViewPager;
import com.zenvelio.customview.viewpager.ExtViewPagerSwipeDirection;
import com.renvato.adapters.StatePagerAdapter;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.searchs.v2.SearchView;
import com.renvato.events.SearchEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.activities.MainActivity;
import com.renvato.fantasy.fragments.account.infor.step1.RegisterInforStep1Fragment;
import com.renvato.fantasy.fragments.account.infor.step2.RegisterInforStep2Fragment;
import com.renvato.models.responses.CityDetailResponse;
import com.renvato.models.responses.ClubDetailResponse;
import com.renvato.models.responses.CountryDetailResponse;

public class RegisterInformationFragment
    extends BaseMvpFragment<IRegisterInformationView, IRegisterInformationPresenter<IRegisterInformationView>>
    implements IRegisterInformationView, RegisterInformationConnector {
  /**
   * Pager positions are zero-based, whereas currentStep is the one-based number shown to the user.
   */
  public static final int STEP_1 = 0;
  public static final int STEP_2 = 1;
  @BindView(R.id.tvLabel)
  TextView tvLabel;
  @BindView(R.id.tvStepName)
  TextView tvStepName;
  @BindView(R.id.tvDescription)
  TextView tvDescription;
  @BindView(R.id.viewpager)
  ExtViewPager viewPager;
  @BindView(R.id.searchView)
  SearchView searchView;
  /**
   * Displayed as "step X of 2"; onPageSelected sets it to position + 1, so position 1 shows step
   * 2.
   */
  private int currentStep = 1;

  /**
   * Each choice stays null until its setter runs, and isCheckComplete is true only when all three
   * are set.
   */
  private CountryDetailResponse country;
  private CityDetailResponse region;
  private ClubDetailResponse club;


  @Override
  public void nextPage() {

  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initView();
    // The profile must be loaded before updateInformation can submit, so this starts that load
    // each time the view is created.
    presenter.getUserInformation();
  }

  @Override
  public void initView() {
    // Queries are trimmed before they are sent, so "  abc " goes out as "abc".
    searchView.setSearchConsumer(e -> doSearch(e.trim()));
    searchView.setVisibility(View.VISIBLE);
    tvLabel.setText(R.string.register_information_step_1_title);
    tvDescription.setText(R.string.register_information_step_1_description);
    // The total of 2 matches the two pages added to the adapter below.
    tvStepName.setText(getString(R.string.register_information_step_of, currentStep, 2));

    StatePagerAdapter adapter = new StatePagerAdapter((getChildFragmentManager()));
    adapter.addFragment(RegisterInforStep1Fragment.newInstance());
    adapter.addFragment(RegisterInforStep2Fragment.newInstance());

    viewPager.setAdapter(adapter);
    // The limit equals the page count, so both pages stay alive and the first keeps its state
    // while the second is shown.
    viewPager.setOffscreenPageLimit(adapter.getCount());
    // With swiping turned off, pages change only through setCurrentItem calls such as doSkip.
    viewPager.setAllowedSwipeDirection(ExtViewPagerSwipeDirection.NONE);
    viewPager.setCurrentItem(STEP_1);
    // The listener is added after the initial setCurrentItem, so it does not run for page one;
    // that is why the page-one texts are set explicitly above.
    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

      @Override
      public void onPageSelected(int position) {
        currentStep = position + 1;
        tvStepName.setText(getString(R.string.register_information_step_of, currentStep, 2));

        switch (position) {
          case STEP_1:
            searchView.setVisibility(View.VISIBLE);
            tvLabel.setText(R.string.register_information_step_1_title);
            tvDescription.setText(R.string.register_information_step_1_description);
            break;

          case STEP_2:
            searchView.setVisibility(View.GONE);
            tvLabel.setText(R.string.register_information_step_2_title);
            tvDescription.setText(R.string.register_information_step_2_description);
            break;
        }
      }
    });
  }

  private void doSearch(String search) {
    // The query is published on the event bus as a SearchEvent rather than handed to a page
    // directly.
    bus.send(new SearchEvent(search));
  }

  @Override
  public void doSkip() {
    // Jumps to step two whether or not any choices have been made.
    viewPager.setCurrentItem(STEP_2);
  }

  @OnClick(R.id.btnSkip)
  public void doClickButtonSkip() {
    // On step one this only advances the page; on step two it submits whatever has been chosen,
    // which may include nulls.
    if (viewPager.getCurrentItem() == STEP_1) {
      doSkip();
    } else if (viewPager.getCurrentItem() == STEP_2) {
      // The presenter hides this loading indicator when it answers or refuses.
      showLoading(true);
      doComplete();
    }
  }

  @Override
  public void doComplete() {
    // Any of the three may be null; the presenter sends an empty id for each one that is.
    presenter.updateInformation(country, region, club);
  }

  @Override
  public void onCompleted() {

    // The current activity is finished after the new one starts, so pressing back does not return
    // to registration.
    Intent intent = new Intent(requireContext(), MainActivity.class);
    startActivity(intent);
    requireActivity().finish();
  }

  @Override
  public void setClub(ClubDetailResponse club) {
    this.club = club;
  }

  @Override
  public void setRegion(CityDetailResponse region) {
    this.region = region;
  }

  @Override
  public void setCountry(CountryDetailResponse country) {
    this.country = country;
  }

  @Override
  public boolean isCheckComplete() {
    return country != null && region != null && club != null;
  }

  @Override
  public IRegisterInformationPresenter<IRegisterInformationView> createPresenter() {
    // Called by the base fragment to build its presenter, which is given the app component.
    return new RegisterInformationPresenter(getAppComponent());
  }

  @Override
  public int getResourceId() {
    return R.layout.register_information_manager_fragment;
  }
}
