/*
 * Supplies the v1 player-picking popup screen by creating its presenter, building the player list
 * adapter and wiring the search bar. Tapping a player opens the lineup-aware detail screen with
 * arguments that depend on the inherited gamePlay mode. The adapter's second callback hands the
 * player straight to sendToLineup. The filter button opens the filter screen for the current main
 * position and club filter, both held in inherited fields.
 */
package com.renvato.fantasy.fragments.leagues.your_team.players_popup.v1;

import com.renvato.adapters.BasePlayerAdapter;
import com.renvato.adapters.v1.PlayerAdapter;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.player_details.PlayerDetailForLineupFragment;
import com.renvato.fantasy.fragments.leagues.player_pool.filter.FilterFragment;
import com.renvato.fantasy.fragments.leagues.your_team.players_popup.BasePlayerPopupFragment;

public class PlayerPopupFragment extends BasePlayerPopupFragment<IPlayerPopupView, IPlayerPopupPresenter<IPlayerPopupView>> implements IPlayerPopupView {

    @Override
    public IPlayerPopupPresenter<IPlayerPopupView> createPresenter() {
        return new PlayerPopupDataPresenter(getAppComponent());
    }


    @Override
    protected BasePlayerAdapter getPlayerAdapter() {
        return new PlayerAdapter(getContext(),
                (response, aBoolean) -> {
                    // gamePlay 1111 selects the player-list flow. The selection value passed is -3
                    // when the adapter's flag is true, otherwise 1 or 0 from
                    // response.getSelected().
                    if (gamePlay == 1111) {
                        PlayerDetailForLineupFragment.start(PlayerPopupFragment.this, response, -1,
                                getString(R.string.player_list),
                                league.getGameplayOption(),
                                aBoolean ? -3 : (response.getSelected() ? 1 : 0),
                                mainPosition, order);
                    } else {
                        // Any other gamePlay opens the detail screen in the lineup flow with 8888,
                        // the current game week and the "transfer" tag. Here the selection value
                        // is only 1 or 0.
                        PlayerDetailForLineupFragment.start(PlayerPopupFragment.this, response, -1,
                                getString(R.string.lineup),
                                response.getSelected() ? 1 : 0,
                                8888, gameWeek, "transfer", mainPosition, -1);
                    }
                }
                , (response, integer) -> {
            // The second adapter callback skips the detail screen and sends the tapped player to
            // the lineup; its integer argument is ignored.
            sendToLineup(response);
        });
    }

    @Override
    protected void setupSearchView() {
        svSearchView.getFilter().setImageResource(R.drawable.ic_filter_list_blue_24_px);

        // The filter screen receives this class's name as a tag, the main position as text, the
        // current club filter and true.
        svSearchView.setFilerConsumer(v -> AloneFragmentActivity.with(PlayerPopupFragment.this)
                .parameters(FilterFragment.newBundle("PlayerPopupFragment", String.valueOf(mainPosition), filterClubs, true))
                .start(FilterFragment.class));

        svSearchView.getSearchView().setHint(R.string.search_public_players);
        // The query is trimmed before searching, so text made only of spaces arrives as an empty
        // query.
        svSearchView.setSearchConsumer(s -> onPerformSearch(s.trim()));
    }


    @Override
    public int getResourceId() {
        // Layout inflated by the base fragment for this screen.
        return R.layout.player_popup_fragment;
    }

}
