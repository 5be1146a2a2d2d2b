/*
 * Loads one team's points pitch view for a season and gameweek, together with the list of points
 * gameweeks, and renders both into the attached view. getPitchViewData zips the lineup request
 * from setUpPitchView with the gameweek list from intGameWeek into a PitchViewWrapper, waits 500
 * ms, and renders on the main thread. getTeamLineupByGameweek re-fetches only the lineup, for
 * example after another gameweek is picked, and leaves the gameweek selector alone. Both paths end
 * in loadResponse, which fills the player lists, and handlePitchViewData, which fills the header.
 * The header's team value is summed by calculatorTeamValue. Every subscription goes into the
 * inherited mCompositeDisposable.
 */
package com.renvato.fantasy.global.pitchView.point;

import com.zenvelio.collection.CollectionUtils;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.zenvelio.interfaces.Optional;
import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.BaseResponse;
import com.renvato.models.PitchViewWrapper;
import com.renvato.models.requests.GlobalPickTeamRequest;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.TeamPitchViewResponse;
import com.renvato.utilities.AppUtilities;
import com.renvato.utilities.RxUtilities;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PointPitchViewGlobalPresenter extends BaseDataPresenter<IPointViewGlobalView>
        implements IPointPitchViewGlobalPresenter<IPointViewGlobalView> {

	/**
	 * Package-private, so instances come from this package. dataModule and mCompositeDisposable,
	 * used below, are inherited from BaseDataPresenter.
	 */
	PointPitchViewGlobalPresenter(AppComponent serviceComponent) {
		super(serviceComponent);
	}

	@Override
	public void getPitchViewData(Integer teamId, Integer seasonId, Integer gameWeekId,String formation) {
		// With no view attached, nothing is requested and the loader is not shown.
		getOptView().doIfPresent(view -> {
			view.showLoading(true);
			// zip emits one wrapper only after both requests have emitted, and an error in either
			// one goes straight to onError. The delay then holds that result for 500 ms before it
			// reaches the main thread.
			mCompositeDisposable.add(
					Observable.zip(setUpPitchView(teamId, seasonId, gameWeekId,formation), intGameWeek(teamId),
							(pitchViewResponse, gameWeekResponse) -> {
								PitchViewWrapper wrapper = new PitchViewWrapper();

								// A failed or absent lineup response leaves the wrapper's team
								// response null, so onNext takes its doIfEmpty branch.
								Optional.from(pitchViewResponse).doIfPresent(teamPitchViewResponseBaseResponse -> {
									if (teamPitchViewResponseBaseResponse.isSuccess()) {
										wrapper.setTeamPitchViewResponse(teamPitchViewResponseBaseResponse.getResponse());
									}
								});

								Optional.from(gameWeekResponse).doIfPresent(listBaseResponse -> {
									// intGameWeek always supplies a non-null list, but an empty
									// one is skipped here, which leaves the wrapper's gameweeks
									// and pairs null when they reach displayGameWeek.
									if (listBaseResponse.isSuccess() && !CollectionUtils.isNullOrEmpty(listBaseResponse.getResponse())) {
										List<ExtKeyValuePair> gameWeeks = new ArrayList<>();
										for (GameWeekResponse gameWeekResponse2 : listBaseResponse.getResponse()) {
											ExtKeyValuePair pair = new ExtKeyValuePair();
											// The pair key is the id as text, so a gameweek with
											// id 7 and title "GW 7" becomes key "7" and value "GW
											// 7", for use in the selector.
											pair.setKey(String.valueOf(gameWeekResponse2.getId()));
											pair.setValue(gameWeekResponse2.getTitle());
											gameWeeks.add(pair);
										}
										wrapper.setGameweekPairs(gameWeeks);
										wrapper.setGameweeks(listBaseResponse.getResponse());
									}
								});

								return wrapper;
							})
							.delay(500L, TimeUnit.MILLISECONDS)
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribeWith(new DisposableObserver<PitchViewWrapper>() {
								@Override
								public void onNext(PitchViewWrapper wrapper) {
									Optional.from(wrapper.getTeamPitchViewResponse()).doIfPresent(teamPitchViewResponse -> {

										view.displayTeam(teamPitchViewResponse.getTeam());
										view.displayGameWeek(
												teamPitchViewResponse.getGameWeek(),
												wrapper.getGameweeks(),
												wrapper.getGameweekPairs()
										);
										loadResponse(view, teamPitchViewResponse);
										handlePitchViewData(teamPitchViewResponse);

									}).doIfEmpty(teamPitchViewResponse -> {
										view.displayTeamError();

										view.displayGameWeek(
												null,
												wrapper.getGameweeks(),
												wrapper.getGameweekPairs()
										);
									});
								}

								@Override
								public void onError(Throwable e) {
									// After onError RxJava does not call onComplete, so the loader
									// has to be hidden here as well.
									view.displayTeamError();
									view.showLoading(false);
								}

								@Override
								public void onComplete() {
									view.showLoading(false);
								}
							}));
		});
	}

	@Override
	public void getTeamLineupByGameweek(Integer teamId, Integer seasonId, Integer gameWeekId,String formation) {
		getOptView().doIfPresent(view -> {
			// Unlike getPitchViewData, there is no zip and no delay; the loader is toggled through
			// the callback's onStart and onComplete.
			mCompositeDisposable.add(RxUtilities.async(view, setUpPitchView(teamId, seasonId, gameWeekId ,formation), new ApiCallback<TeamPitchViewResponse>() {
				@Override
				public void onStart() {
					view.showLoading(true);
				}

				@Override
				public void onComplete() {
					view.showLoading(false);
				}

				@Override
				public void onSuccess(TeamPitchViewResponse response) {
					Optional.from(response).doIfPresent(teamPitchViewResponse -> {
						view.displayTeam(teamPitchViewResponse.getTeam());
						loadResponse(view, teamPitchViewResponse);
						handlePitchViewData(teamPitchViewResponse);
					}).doIfEmpty(teamPitchViewResponse -> view.displayTeamError());
				}

				@Override
				public void onError(String error) {
					view.displayTeamError();
				}
			}));
		});
	}

	private Observable<BaseResponse<TeamPitchViewResponse>> setUpPitchView(Integer teamId, Integer seasonId, Integer gameWeekId,String formation) {

		// Builds a single filter, property "formation" eq the given formation on the "team_round"
		// relation. The game week is added only when one is given.
		GlobalPickTeamRequest.Builder request = new GlobalPickTeamRequest.Builder()
				.setOperator("eq")
				.setProperty("formation")
				.setRela("team_round")
				.setValue(formation);

		// -1 means "no specific gameweek": the builder's game week and real_round_id are both
		// omitted. The comparison unboxes gameWeekId, so it must not be null.
		if (gameWeekId != -1) {
			request.setGameWeek(String.valueOf(gameWeekId));
		}
		List<String> filters = new ArrayList<>();
		filters.add(request.build().toJson());

		Map<String, String> query = new HashMap<>();
		// Gson serialises the list of JSON strings, so the filter is double-encoded: a JSON array
		// that holds one escaped JSON object string.
		query.put("filter", new Gson().toJson(filters));
		if (gameWeekId != -1)
		{
			query.put("real_round_id", String.valueOf(gameWeekId));
		}
		return dataModule.getApiService().getGlobalPoint(teamId, query);
	}

	/**
	 * Each list is rendered only when present; a null main or bench list skips that display call
	 * entirely.
	 */
	final void loadResponse(IPointViewGlobalView view, TeamPitchViewResponse pitchViewResponse) {
		if (pitchViewResponse.getPlayers() != null) {
			view.displayMainPlayers(pitchViewResponse.getPlayers());
		}

		if (pitchViewResponse.getMorePlayers() != null) {
			view.displayMinorPlayers(pitchViewResponse.getMorePlayers());
		}
	}

	/**
	 * Fetches the gameweeks of type "points" and rewraps the paged data response into a
	 * BaseResponse whose list is never null.
	 */
	private Observable<BaseResponse<List<GameWeekResponse>>> intGameWeek(Integer teamId) {
		Observable<BaseResponse<List<GameWeekResponse>>> observable;

		Map<String, String> query = new HashMap<>();
		query.put("type", "points");

		observable = dataModule.getApiService().getAllGlobalGameWeek(query)
				.flatMap(listBaseApiDataListResponse -> {
					BaseResponse<List<GameWeekResponse>> response = new BaseResponse<>();
					Optional.from(listBaseApiDataListResponse).doIfPresent(responseApiDataListResponse -> {
						// A failed response, a missing body or empty data all give an empty list,
						// which getPitchViewData then ignores. meta is copied only when the outer
						// response exists.
						if (responseApiDataListResponse.isSuccess()  && responseApiDataListResponse.getResponse()!=null && !CollectionUtils.isNullOrEmpty(responseApiDataListResponse.getResponse().getData())) {
							response.setResponse(responseApiDataListResponse.getResponse().getData());
						} else {
							response.setResponse(new ArrayList<>());
						}
						response.setMeta(responseApiDataListResponse.getMeta());
					}).doIfEmpty(responseApiDataListResponse -> {
						response.setResponse(new ArrayList<>());
					});

					return Observable.just(response);
				});
		return observable;
	}

	/**
	 * Header values are the transfer count as text, the gameweek points (or "0" when there is no
	 * gameweek) and the summed team value formatted as money. The view is looked up again rather
	 * than passed in.
	 */
	final void handlePitchViewData(TeamPitchViewResponse pitchViewResponse) {
		getOptView().doIfPresent(view -> {
			Optional.from(pitchViewResponse).doIfPresent(teamPitchView -> {
				view.displayHeader(String.valueOf(teamPitchView.getTransferPlayerList()),
						teamPitchView.getGameWeek() != null ?
								String.valueOf(teamPitchView.getGameWeek().getPoint())
								: "0",
						AppUtilities.getMoney(Long.valueOf(calculatorTeamValue(teamPitchView.getPlayers(), teamPitchView.getMorePlayers()))));
			});
		});
	}

	/**
	 * Sums the transfer values of the main and bench players, skipping null players and null
	 * values. For example, 5,000,000 and 7,500,000 plus a bench player with no value gives
	 * 12,500,000.
	 */
	private long calculatorTeamValue(List<PlayerResponse> players, List<PlayerResponse> morePlayers) {
		long result = 0;
		if (!CollectionUtils.isNullOrEmpty(players)) {
			for (PlayerResponse player : players) {
				if (player != null && player.getTransferValue() != null) {
					result = result + player.getTransferValue();
				}
			}
		}

		if (!CollectionUtils.isNullOrEmpty(morePlayers)) {
			for (PlayerResponse player : morePlayers) {
				if (player != null && player.getTransferValue() != null) {
					result = result + player.getTransferValue();
				}
			}
		}
		return result;
	}
}
