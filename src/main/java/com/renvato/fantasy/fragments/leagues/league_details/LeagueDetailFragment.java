/*
 * Shows one league as a row of carousel tabs over a ViewPager of child pages, with a title and a
 * menu for the team, edit and leave actions. initialized builds the tab labels and the page
 * fragments in the same order, so a tab position is also a page index, and listeners on both sides
 * keep them in step. LeagueEvent messages from the bus update the stored league, the title or the
 * menu, or close the screen. The menu offers only the entries the user's role allows and opens
 * each action in its own activity through AloneFragmentActivity.
 */
package com.renvato.fantasy.fragments.leagues.league_details;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePairDialogFragment;
import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.interfaces.Optional;
import com.renvato.adapters.LeagueViewPagerAdapter;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.carousels.Carousel;
import com.renvato.customizes.carousels.CarouselView;
import com.renvato.events.LeagueEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.action.setup_leagues.SetUpLeagueFragment;
import com.renvato.fantasy.fragments.leagues.league_details.invite_friends.InviteFriendFragment;
import com.renvato.fantasy.fragments.leagues.league_details.league_info.LeagueInfoFragment;
import com.renvato.fantasy.fragments.leagues.league_details.ranking.RankingFragment;
import com.renvato.fantasy.fragments.leagues.league_details.results.ResultsFragment;
import com.renvato.fantasy.fragments.leagues.league_details.successor.SuccessorFragment;
import com.renvato.fantasy.fragments.leagues.league_details.teams.TeamFragment;
import com.renvato.fantasy.fragments.leagues.league_details.trade_review.TradeReviewFragment;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.fantasy.fragments.leagues.your_team.YourTeamFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One private league: a carousel kept in step with its pages (information, teams, ranking,
 * results, trade review, invitations) and a menu to edit, leave or stop it.
 */
public class LeagueDetailFragment extends BaseMvpFragment<ILeagueDetailView, ILeagueDetailPresenter<ILeagueDetailView>> implements ILeagueDetailView {
    /**
     * Key shared by newBundle and onCreate.
     */
    private static final String KEY_LEAGUE = "key_league";

    ExtTextView tvTitle;
    View ivMenu;
    CarouselView cvCarouselView;
    ViewPager vpViewPager;

    private LeagueResponse mLeague;

    public static Bundle newBundle(LeagueResponse league) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_LEAGUE, league);
        return bundle;
    }

    @Override
    public ILeagueDetailPresenter<ILeagueDetailView> createPresenter() {
        return new LeagueDetailPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.league_detail_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There is no null check here: the fragment must be created with arguments from newBundle,
        // otherwise getArguments returns null and this line throws.
        mLeague = (LeagueResponse) getArguments().getSerializable(KEY_LEAGUE);
    }

    @Override
    protected void initialized() {
        super.initialized();
        tvTitle.setText(mLeague.getName());
        // The two lists must grow together; a tab added without its page, or in a different place,
        // would select the wrong page.
        List<Carousel> carousels = new ArrayList<>();
        List<BaseMvpFragment> fragments = new ArrayList<>();
        carousels.add(new Carousel(getString(R.string.leagues_information), true));
        fragments.add(LeagueInfoFragment.newInstance(mLeague));
        carousels.add(new Carousel(getString(R.string.leagues_teams), false));
        fragments.add(TeamFragment.newInstance(mLeague));
        carousels.add(new Carousel(getString(R.string.leagues_ranking), false));
        fragments.add(RankingFragment.newInstance(mLeague));
        carousels.add(new Carousel(getString(R.string.leagues_results), false));
        fragments.add(ResultsFragment.newInstance(mLeague));
        carousels.add(new Carousel(getString(R.string.leagues_trade_review), false));
        fragments.add(TradeReviewFragment.newInstance(mLeague));
        // Only the owner invites friends.
        if (mLeague.getOwner()) {
            carousels.add(new Carousel(getString(R.string.leagues_invite_friends), false));
            fragments.add(InviteFriendFragment.newInstance(mLeague));
        }
        // Tapping a tab marks it active and moves the pager to the same index.
        cvCarouselView.setAdapter(getContext(), carousels, R.color.leagues_active, R.color.leagues_inactive, position -> {
            cvCarouselView.setActivePosition(position);
            vpViewPager.setCurrentItem(position);
        });
        vpViewPager.setAdapter(new LeagueViewPagerAdapter(getChildFragmentManager(), fragments));
        // Keeping every page alive means switching tabs does not destroy and recreate them; the
        // limit follows the page count.
        vpViewPager.setOffscreenPageLimit(fragments.size());
        // Swiping the pager updates the tab in the other direction.
        vpViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                cvCarouselView.setActivePosition(position);
            }
        });
        // The menu is shown only to members; a non-member sees none until a join event arrives.
        ivMenu.setVisibility(mLeague.getJoined() ? View.VISIBLE : View.GONE);
        // Events are matched by action code, and any code without a case here is ignored.
        onEvent(LeagueEvent.class, event -> {
            switch (event.getAction()) {
                case 0:
                    // Edited: the new settings replace the old ones.
                    mLeague = event.getLeague();
                    tvTitle.setText(mLeague.getName());
                    break;
                case 1:
                    // Left or stopped: this league is no longer mine.
                    Optional.from(mActivity).doIfPresent(Activity::finish);
                    break;
                case 2:
                    // Joined or invitation accepted.
                    mLeague = event.getLeague();
                    ivMenu.setVisibility(View.VISIBLE);
                    break;
            }
        });
    }

    void onClickMenu() {
        // Entries are built in order: your team only when the league has one, edit only for the
        // owner, and leave for everyone, labelled leave-or-stop for the owner.
        List<ExtKeyValuePair> pairs = new ArrayList<>();
        if (mLeague.getTeam() != null) {
            pairs.add(new ExtKeyValuePair("team", getString(R.string.yourteam_your_team), ContextCompat.getColor(mActivity, R.color.leagues_active)));
        }
        if (mLeague.getOwner()) {
            pairs.add(new ExtKeyValuePair("edit", getString(R.string.leagues_edit_league), ContextCompat.getColor(mActivity, R.color.leagues_active)));
        }
        pairs.add(new ExtKeyValuePair("leave", getString(mLeague.getOwner() ? R.string.leagues_leave_or_stop_league : R.string.leagues_leave_league), ContextCompat.getColor(mActivity, R.color.leagues_warning)));
        ExtKeyValuePairDialogFragment.newInstance()
                .setValue("")
                .setExtKeyValuePairs(pairs)
                .setOnSelectedConsumer(pair -> {
                    // Keys are compared as strings; the only other key built above is leave, so
                    // every remaining choice goes to the successor screen.
                    if ("team".equals(pair.getKey())) {
                        AloneFragmentActivity.with(this)
                                .parameters(YourTeamFragment.newBundle(mLeague))
                                .start(YourTeamFragment.class);
                    } else if ("edit".equals(pair.getKey())) {
                        // Edit reuses the league setup screen, passing the league as it is
                        // currently held.
                        AloneFragmentActivity.with(this)
                                .parameters(SetUpLeagueFragment.newBundle(mLeague))
                                .start(SetUpLeagueFragment.class);
                    } else {
                        AloneFragmentActivity.with(this)
                                .parameters(SuccessorFragment.newBundle(mLeague))
                                .start(SuccessorFragment.class);
                    }
                })
                .show(getChildFragmentManager(), null);
    }
}
