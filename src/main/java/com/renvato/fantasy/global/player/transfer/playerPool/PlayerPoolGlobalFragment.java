/*
 * Player pool screen for a global transfer, built on PlayerPoolFragment and opened in an
 * AloneFragmentActivity with action code 1005. It reads a budget and a game week from its
 * arguments, hides the season picker, shows the formatted budget, and loads players with season
 * "-1" instead of asking for a season. In transfer mode it limits the list to the outgoing
 * player's main position. Tapping add sends a TransferEvent and closes the host activity, while
 * tapping a row opens a detail screen.
 */
package com.renvato.fantasy.global.player.transfer.playerPool;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.adapters.PlayerPoolAdapter;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.events.TransferEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.player_details.PlayerDetailForTransferFragment;
import com.renvato.fantasy.fragments.leagues.player_details.PlayerDetailFragment;
import com.renvato.fantasy.fragments.leagues.player_pool.PlayerPoolFragment;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.SeasonResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlayerPoolGlobalFragment extends PlayerPoolFragment {

  /**
   * Read from the "GAMEWEEK" argument and passed on to the transfer detail screen; null when
   * absent.
   */
  private GameWeekResponse mGameWeek;
  /**
   * Read from the "BUDGET_VALUES" argument and shown with the money prefix in initView.
   */
  private String mBudgetValues;

  @BindView(R.id.llBudget)
  LinearLayout mLLBudget;
  @BindView(R.id.season)
  LinearLayout mLLSeason;
  @BindView(R.id.tvValue)
  ExtTextView mTvBudgetValues;
  /**
   * Builds the id list from the map's values and skips null values. For example, three entries
   * with one null value give two ids. The bundle always carries action 1005 and -1 as its fifth
   * argument.
   */
  public static void start(Fragment fragment, String title, String players,
                           @NonNull Map<String, PlayerResponse> playerTransfer,
                           PlayerResponse playerOut, Integer action, Integer positionOut,
                           String positions, String budget, GameWeekResponse gameweek) {
    ArrayList<Integer> playerIds = new ArrayList<>();
    for (Map.Entry<String, PlayerResponse> e : playerTransfer.entrySet()) {
      if (e.getValue() != null) {
        playerIds.add(e.getValue().getId());
      }
    }
    AloneFragmentActivity.with(fragment)
        .parameters(newBundle(1005, title, players, playerIds, -1, playerOut, action, positionOut, positions, budget,gameweek))
        .start(PlayerPoolGlobalFragment.class);
  }

  /**
   * Same as the map overload, except the caller supplies the id list directly.
   */
  public static void start(Fragment fragment, String title, String players,
                           ArrayList<Integer> playerIds,
                           PlayerResponse playerOut, Integer action, Integer positionOut,
                           String positions, String budget, GameWeekResponse gameweek) {
    AloneFragmentActivity.with(fragment)
        .parameters(newBundle(1005, title, players, playerIds, -1, playerOut, action, positionOut, positions,budget,gameweek))
        .start(PlayerPoolGlobalFragment.class);
  }

  @Override
  protected void initView() {
    // The visibility and text changes come before super.initView so they are done before the base
    // setup runs.
    svSearch.getSearchView().setHint(R.string.global_player_pool_search_hint);
    mLLSeason.setVisibility(View.GONE);
    mLLBudget.setVisibility(View.VISIBLE);
    // If no budget argument was given, the field is null and the formatted text shows "null" after
    // the prefix.
    mTvBudgetValues.setText(getString(R.string.money_prefix,mBudgetValues));
    super.initView();
  }

  @Override
  protected void initAdapter() {
    // In transfer mode a row tap opens the transfer detail screen with the outgoing player and
    // game week. Otherwise it opens the plain detail screen, passing -1 when gameplay is
    // "transfer" and -2 for any other value.
    adapter = new PlayerPoolAdapter(getContext(), player -> {
      if (action == 1005) {
        PlayerDetailForTransferFragment.start(PlayerPoolGlobalFragment.this, player, playerTransfer, -1,
            getString(R.string.player_list), -1, 8888, mGameWeek, gameplay);
      } else {
        PlayerDetailFragment.start(getContext(), player.getId(), -1, getString(R.string.player_list),
            gameplay.equals("transfer") ? -1 : -2, gameplay);
      }
    });
    // This applies only in transfer mode with an outgoing player. The list is then restricted to
    // that player's main position, and the add button pairs the outgoing and chosen players in a
    // TransferEvent before closing the activity.
    if (action == 1005 && playerTransfer != null) {
      filterPositions = String.valueOf(playerTransfer.getMainPosition());  //filter in one position

      adapter.setOptionAddCallback(t -> {
        bus.send(new TransferEvent(playerTransfer, t));
        mActivity.finish();
      });
    }

    rvPlayer.adapter(adapter)
        .loadingLayout(0)
        .refreshListener(() -> {
          refresh();
        })
        .loadMoreListener(() -> {
          // The page is advanced before the fetch, so getPlayers requests the next page.
          page++;
          getPlayers();
        })
        .build();
  }

  @Override
  public void displaySeasons(List<SeasonResponse> data) {
    // seasons are not shown here: load the players with an unset season ("-1")
    rvPlayer.startLoading();
    selectedSeason = new ExtKeyValuePair("-1", "");
    // selectedSeason is assigned first, so both updateValue and getPlayers see the "-1" season.
    updateValue();
    getPlayers();
  }

  @Override
  protected void getDataFromBundle() {
    // The base arguments are read first. With no arguments at all, the method returns and both
    // fields stay null.
    super.getDataFromBundle();
    if (getArguments() == null) {
      return;
    }
    if (getArguments().containsKey("BUDGET_VALUES")) {
      mBudgetValues = getArguments().getString("BUDGET_VALUES");
    }
    if (getArguments().containsKey("GAMEWEEK")) {
      mGameWeek = (GameWeekResponse) getArguments().getSerializable("GAMEWEEK");
    }
  }
}
