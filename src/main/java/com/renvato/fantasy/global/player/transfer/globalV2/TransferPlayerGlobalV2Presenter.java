/*
 * Drives the global transfer screen. It loads the current season and the team's transfer data from
 * the API, keeps the squad split by main position, tracks transfers left, bank and team value, and
 * performs one-for-one player swaps. Each request runs through RxUtilities.async with a callback
 * that toggles the view's loading state, its disposable goes into mCompositeDisposable, and work
 * starts only while a view is attached. After a transfer list loads, resetValues runs before the
 * transfer, budget and position figures are rebuilt, because the lists and the team total only
 * ever grow; a successful swap then adjusts those same figures in place.
 */
package com.renvato.fantasy.global.player.transfer.globalV2;

import com.blankj.utilcode.util.LogUtils;
import com.zenvelio.collection.CollectionUtils;
import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.PagingResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.SeasonResponse;
import com.renvato.models.responses.TeamResponse;
import com.renvato.models.responses.TeamTransferringResponse;
import com.renvato.utilities.RxUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TransferPlayerGlobalV2Presenter extends BaseDataPresenter<ITransferPlayerGlobalV2View> implements
    ITransferPlayerGlobalV2Presenter<ITransferPlayerGlobalV2View> {

  /**
   * Counts of squad players per main position, kept in step with the position lists below and
   * rebuilt together with them.
   */
  private int goalKeeper = 0;
  private int defender = 0;
  private int midfielder = 0;
  private int attacker = 0;
  /**
   * Local budget figures: the bank starts from the team's current budget, and team value sums
   * player transfer values; later swaps move both.
   */
  protected Long mTotalBankValues = 0L;
  protected Long mTotalTeamValues = 0L;
  Integer seasonId;
  /**
   * Set from the loaded transfer limits and decremented after each successful swap, without
   * refreshing isCanTransfer.
   */
  int transferLeft = 0;
  private boolean isCanTransfer = false;
  List<PlayerResponse> allPlayerLst = new ArrayList<>();
  private List<PlayerResponse> goalKeeperLst = new ArrayList<>();
  private List<PlayerResponse> defenderLst = new ArrayList<>();
  private List<PlayerResponse> midfielderLst = new ArrayList<>();
  private List<PlayerResponse> attackerLst = new ArrayList<>();


  TransferPlayerGlobalV2Presenter(AppComponent appComponent) {
    super(appComponent);
  }

  @Override
  public void getSeason() {
    getOptView().doIfPresent(view -> {
      mCompositeDisposable.add(
          RxUtilities.async(view, dataModule.getApiService().getSeasons(), new ApiCallback<PagingResponse<SeasonResponse>>() {
            @Override
            public void onStart() {
              view.showLoading(true);
            }

            @Override
            public void onComplete() {
              view.showLoading(false);
            }

            @Override
            public void onSuccess(PagingResponse<SeasonResponse> response) {
              // Only the first season in the page is used; an empty page leaves seasonId unchanged
              // and the view is not told.
              List<SeasonResponse> response1 = response.getData();
              if (CollectionUtils.isNullOrEmpty(response1)) {
                return;
              }

              SeasonResponse seasonResponse = response1.get(0);
              seasonId = seasonResponse.getId();
              view.onGetSeasonCompleted(seasonResponse);
            }

            @Override
            public void onError(String error) {
              view.showMessage(error);
            }
          }));

    });
  }

  @Override
  public void getSeasonAndPlayers(TeamResponse mTeamResponse) {
    // The chain is built but never subscribed.
    dataModule.getApiService().getSeasons().map(seasonsResponse -> {
      Map<String, String> queries = new HashMap<>();
      if (seasonsResponse.isSuccess() && seasonsResponse.getResponse() != null) {
        List<SeasonResponse> seasons = seasonsResponse.getResponse().getData();
        if (CollectionUtils.isNullOrEmpty(seasons)) {
          return queries;
        }

        SeasonResponse seasonResponse = seasons.get(0);
        seasonId = seasonResponse.getId();

        queries.put("season_id", String.valueOf(seasonId));

      }

      return queries;
    })
     .flatMap(queries -> dataModule.getApiService().getPlayerList(queries));
  }


  @Override
  public void filterPlayersByName(final String name) { }

  @Override
  public void getPlayer(TeamResponse mTeamResponse) { }

  @Override
  public void getTransferPlayerList(Integer teamId) {
    getOptView().doIfPresent(view -> {
      // Sorts by player value ascending, sent as the string form of a one-element JSON array
      // holding property and direction.
      JSONArray array = new JSONArray();
      try {
        JSONObject eachSearch = new JSONObject();
        eachSearch.put("property", "value");
        eachSearch.put("direction", "asc");
        array.put(eachSearch);
      } catch (JSONException e) {
        e.printStackTrace();
      }

      Map<String, String> query = new HashMap<>();
      query.put("sort", array.toString());
      query.put("gameplay_option", "transfer");

      query.put("\"teams/get_team_of_the_week\"", "transfer");

      mCompositeDisposable.add(
          RxUtilities.async(view, dataModule.getApiService().getGlobalTransferList(teamId, query), new ApiCallback<TeamTransferringResponse>() {
            @Override
            public void onStart() {
              view.showLoading(true);
            }

            @Override
            public void onComplete() {
              view.showLoading(false);
            }

            @Override
            public void onSuccess(TeamTransferringResponse response) {
              // Resetting first matters: position lists are appended to and the team total is
              // added to, so a second load without it would double every count and value.
              resetValues();
              if (response != null) {
                calculatorTransfer(view, response);
                calculatorBudget(response.getPlayers(), response.getTeam(), null, null);
                progressPlayersStatistics(view, response.getPlayers(), true);
                view.displayBankValue(response.getTeam().getCurrentBudget());
                view.displayTransferDeadline(response.getTransferDeadlineCalendar());
              }
            }

            @Override
            public void onError(String error) {
              view.showMessage(error);
            }
          })
      );
    });
  }

  final void calculatorTransfer(final ITransferPlayerGlobalV2View view, TeamTransferringResponse teamTransferringResponse) {
    // Example: a max of 5 and a current of 2 give 3 transfers left and allow transfers; a current
    // of 5 gives 0 and blocks them.
    isCanTransfer = teamTransferringResponse.getCurrentTransferPlayer() < teamTransferringResponse.getMaxTransferPlayer();
    transferLeft = teamTransferringResponse.getMaxTransferPlayer() - teamTransferringResponse.getCurrentTransferPlayer();
    view.displayTransfer(transferLeft);
  }

  @Override
  public void progressPlayersStatistics(final ITransferPlayerGlobalV2View view,
      List<PlayerResponse> players, Boolean display) {

    // Players are appended to the position lists without clearing them, so callers must reset or
    // clear first. A null or empty list leaves allPlayerLst and the position lists as they were,
    // yet the view is still sent the given list when display is true.
    if (!CollectionUtils.isNullOrEmpty(players)) {
      allPlayerLst = players;

      for (PlayerResponse playerResponse : players) {
        // Main positions 0 to 3 fill the keeper, defender, midfielder and attacker lists; any
        // other value is kept only in allPlayerLst.
        int position = playerResponse.getMainPosition();
        switch (position) {
          case 0: {
            goalKeeper++;
            goalKeeperLst.add(playerResponse);
            break;
          }
          case 1: {
            defender++;
            defenderLst.add(playerResponse);
            break;
          }
          case 2: {
            midfielder++;
            midfielderLst.add(playerResponse);
            break;
          }
          case 3: {
            attacker++;
            attackerLst.add(playerResponse);
            break;
          }
          default: {

          }
        }
      }
    }

    if (display) {
      view.displayPlayerView(players, goalKeeperLst, defenderLst, midfielderLst, attackerLst);
    }
  }

  @Override
  public void updatePlayersStatistics(PlayerResponse playerResponse, int type) { }

  @Override
  public void resetValues() {
    // clearPlayerData resets only the position data; this method also drops the budget totals and
    // the full squad, which is what a fresh load needs.
    clearPlayerData();

    mTotalBankValues = 0L;
    mTotalTeamValues = 0L;
    allPlayerLst = new ArrayList<>();
  }

  private void clearPlayerData() {
    goalKeeper = 0;
    defender = 0;
    midfielder = 0;
    attacker = 0;
    goalKeeperLst.clear();
    defenderLst.clear();
    midfielderLst.clear();
    attackerLst.clear();
  }

  @Override
  public Boolean isSetupComplete() {
    return !CollectionUtils.isNullOrEmpty(allPlayerLst);
  }

  @Override
  public Boolean isCanTransfer() {
    // The transferLeft check matters because swaps decrement transferLeft without updating
    // isCanTransfer: with 1 left, one successful swap leaves the flag true but this method returns
    // false.
    return isCanTransfer && this.transferLeft > 0;
  }

  @Override
  public Boolean checkMaxPlayerInSameTeam(PlayerResponse newPlayer) {
    if (newPlayer == null) {
      return false;
    }

    // Starts at 1 to count the incoming player, then adds one for each squad player from the same
    // real club. Example: two such squad players give 3 and pass; three give 4 and fail.
    int numSameTeams = 1;
    if (!CollectionUtils.isNullOrEmpty(allPlayerLst)) {
      for (PlayerResponse playerResponse : allPlayerLst) {
        if (newPlayer.getRealClubId() == playerResponse.getRealClubId()) {
          numSameTeams += 1;
        }
      }
    }

    // At most 3 players from the same real club
    return numSameTeams <= 3;
  }

  @Override
  public List<PlayerResponse> getTabData(int position) {
    List<PlayerResponse> playerResponses;
    // Tab positions are one ahead of main positions: tab 0 and any unknown tab show the whole
    // squad, tab 1 shows keepers (main position 0), and so on up to tab 4 for attackers (main
    // position 3). These are the presenter's own lists, not copies, so later swaps change them.
    switch (position) {
      case 1:
        playerResponses = goalKeeperLst;
        break;
      case 2:
        playerResponses = defenderLst;
        break;
      case 3:
        playerResponses = midfielderLst;
        break;
      case 4:
        playerResponses = attackerLst;
        break;
      default:
        playerResponses = allPlayerLst;
    }

    return playerResponses;
  }

  @Override
  public Long getBankValue() {
    return mTotalBankValues;
  }

  @Override
  public Long getTotalTeamValue() {
    return mTotalTeamValues;
  }

  @Override
  public void completeLineup(Integer teamId, final PlayerResponse playerResponseOut, final
      PlayerResponse playerResponseIn) {
    getOptView().doIfPresent(view -> {
      // Sends the swap as a multipart form naming the outgoing and incoming player ids; both
      // players must be non-null, because their ids are read while the request is built.
      mCompositeDisposable.add(
          RxUtilities.async(view, dataModule.getApiService()
              .globalTransferOnePlayer(teamId,
                  new MultipartBody.Builder().setType(MultipartBody.FORM)
                      .addFormDataPart("gameplay_option", "transfer")
                      .addFormDataPart("from_player_id", String.valueOf(playerResponseOut.getId()))
                      .addFormDataPart("to_player_id", String.valueOf(playerResponseIn.getId()))
                      .build()), new ApiCallback<TeamResponse>() {
            @Override
            public void onStart() {
              view.showLoading(true);
            }

            @Override
            public void onComplete() {
              view.showLoading(false);
            }

            @Override
            public void onSuccess(TeamResponse response) {
              // On success, the local squad and budget are updated from the two players rather
              // than reloaded. The bank shown comes from the budget the server returns, while
              // getBankValue reports the locally computed figure.
              transferLeft -= 1;
              // The loaded team total is adjusted by the outgoing and incoming players only.
              findAndReplacePlayer(view, playerResponseOut, playerResponseIn);
              calculatorBudget(null, null, playerResponseOut, playerResponseIn);
              view.displayTransfer(transferLeft);
              view.onTransferSuccess(playerResponseOut, playerResponseIn);
              view.displayBankValue(response.getCurrentBudget());
            }

            @Override
            public void onError(String error) {
              view.showMessage(error);
            }
          }));
    });
  }

  final void findAndReplacePlayer(final ITransferPlayerGlobalV2View view, PlayerResponse oldPlayer, PlayerResponse newPlayer) {
    if (oldPlayer == null || newPlayer == null) {
      return;
    }

    if (CollectionUtils.isNullOrEmpty(allPlayerLst)) {
      return;
    }

    int index = -1;
    for (int i = 0; i < allPlayerLst.size(); i++) {
      // Players are matched by id, and only the first match is replaced; if the outgoing player is
      // not in the squad, nothing changes.
      if (allPlayerLst.get(i).getId() == oldPlayer.getId()) {
        index = i;
        break;
      }
    }

    if (index != -1) {
      try {
        allPlayerLst.set(index, newPlayer);
        // The position lists and counts are cleared and then rebuilt from a copy of the updated
        // squad, because progressPlayersStatistics only appends; that copy becomes the new
        // allPlayerLst. Display stays off here because the caller's callback updates the view
        // itself.
        List<PlayerResponse> playerResponses = new ArrayList<>(allPlayerLst);
        clearPlayerData();
        progressPlayersStatistics(view, playerResponses, false);
      } catch (Exception e) {
        LogUtils.e("Could not swap the player: " + oldPlayer.getId());
      }
    }
  }

  /**
   * Any of the arguments may be null, and each non-null one is applied in turn. Team value is
   * added to rather than replaced, so it relies on resetValues having zeroed it. Example: with a
   * bank of 100, an outgoing value of 20 and an incoming value of 25, the bank becomes 100 + 20 -
   * 25 = 95, and team value falls by 20 and then rises by 25.
   */
  final void calculatorBudget(List<PlayerResponse> players, TeamResponse team, PlayerResponse oldPlayer, PlayerResponse newPlayer) {
    if (team != null) {
      mTotalBankValues = team.getCurrentBudget();
    }

    if (!CollectionUtils.isNullOrEmpty(players)) {
      for (PlayerResponse playerResponse : players) {
        mTotalTeamValues += playerResponse.getTransferValue();
      }
    }

    if (oldPlayer != null) {
      mTotalTeamValues -= oldPlayer.getTransferValue();
      mTotalBankValues += oldPlayer.getTransferValue();
    }

    if (newPlayer != null) {
      mTotalTeamValues += newPlayer.getTransferValue();
      mTotalBankValues -= newPlayer.getTransferValue();
    }
  }
}
