/*
 * Retrofit interface in which each method is one HTTP call, with the verb and relative path taken
 * from its annotation. @Path values replace the braces in the path, and Retrofit rejects a null
 * one, so Integer ids must be set. @Query and @QueryMap entries are added to the URL, and the
 * @Body is sent as the request payload. Each Observable starts its request only when subscribed
 * and emits one parsed answer. The calls are grouped into account, global game teams, global
 * leagues and statistics, private leagues, players and real football data, notifications, and
 * home.
 */
package com.renvato.interactors.service;

import com.renvato.models.BaseResponse;
import com.renvato.models.ExtPagingResponse;
import com.renvato.models.PagingResponse;
import com.renvato.models.responses.BudgetResponse;
import com.renvato.models.responses.CityResponse;
import com.renvato.models.responses.ClubResponse;
import com.renvato.models.responses.CountryResponse;
import com.renvato.models.responses.DraftCountdownResponse;
import com.renvato.models.responses.FriendResponse;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.InviteResponse;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.models.responses.LineupResponse;
import com.renvato.models.responses.MatchResponse;
import com.renvato.models.responses.MaxRoundResponse;
import com.renvato.models.responses.NewsResponse;
import com.renvato.models.responses.NotificationResponse;
import com.renvato.models.responses.NotificationUnreadResponse;
import com.renvato.models.responses.PickHistoryResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.PropsPlayerResponse;
import com.renvato.models.responses.RankingResponse;
import com.renvato.models.responses.RealClubResponse;
import com.renvato.models.responses.RealMatchResponse;
import com.renvato.models.responses.SeasonResponse;
import com.renvato.models.responses.StopResponse;
import com.renvato.models.responses.TeamPitchViewResponse;
import com.renvato.models.responses.TeamResponse;
import com.renvato.models.responses.TeamSquadResponse;
import com.renvato.models.responses.TeamStatisticResponse;
import com.renvato.models.responses.TeamTransferringResponse;
import com.renvato.models.responses.TradeResponse;
import com.renvato.models.responses.UploadResponse;
import com.renvato.models.responses.UserResponse;
import com.renvato.models.responses.attachment.AttachmentResponse;
import com.renvato.models.responses.intro.IntroResponse;
import com.renvato.models.responses.team.TeamOfTheWeekResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The game server's REST calls. Every answer comes in a BaseResponse envelope; paths are relative
 * to the base URL set in ApiModule. Maps are sent as query parameters, forms as multipart bodies.
 */
public interface IApiService {

    // Account

    @POST("login")
    Observable<BaseResponse<UserResponse>> loginService(@Body MultipartBody body);

    /**
     * Social sign-in; it answers with the same UserResponse type as login.
     */
    @POST("login/social")
    Observable<BaseResponse<UserResponse>> loginSocial(@Body MultipartBody body);

    /**
     * Creates an account from a multipart form and answers with the new user.
     */
    @POST("register")
    Observable<BaseResponse<UserResponse>> register(@Body MultipartBody body);

    /**
     * The answer body is untyped, so callers only learn whether the call succeeded.
     */
    @POST("logout")
    Observable<BaseResponse<Object>> logout(@Body MultipartBody body);

    /**
     * Untyped answer; the server reply carries no data the app reads as a type.
     */
    @POST("password/forgot")
    Observable<BaseResponse<Object>> forgotPassword(@Body MultipartBody body);

    /**
     * Changes the password of the user sent in the auth header; the answer is untyped.
     */
    @POST("password/change")
    Observable<BaseResponse<Object>> changePassword(@Body MultipartBody body);

    /**
     * Reads the profile of the signed-in user; POST to the same path updates it.
     */
    @GET("profile")
    Observable<BaseResponse<UserResponse>> getProfile();

    /**
     * Updates the profile and answers with the updated user.
     */
    @POST("profile")
    Observable<BaseResponse<UserResponse>> updateProfile(@Body MultipartBody body);

    /**
     * Registers the current device for the user; the answer is untyped.
     */
    @POST("devices")
    Observable<BaseResponse<Object>> updateDeviceOfUser(@Body MultipartBody body);

    /**
     * Lookup lists; any filter or paging goes in the query map.
     */
    @GET("countries")
    Observable<BaseResponse<CountryResponse>> getCountries(@QueryMap Map<String, String> query);

    /**
     * Cities lookup, filtered through the query map.
     */
    @GET("cities")
    Observable<BaseResponse<CityResponse>> getCities(@QueryMap Map<String, String> query);

    /**
     * Clubs lookup, filtered through the query map.
     */
    @GET("clubs")
    Observable<BaseResponse<ClubResponse>> getClubs(@QueryMap Map<String, String> query);

    /**
     * Fetches the intro content, with no parameters.
     */
    @GET("intro")
    Observable<BaseResponse<IntroResponse>> getIntro();

    /**
     * Uploads a file as multipart and answers with an UploadResponse.
     */
    @POST("upload")
    Observable<BaseResponse<UploadResponse>> upload(@Body MultipartBody body);

    // Global game: teams

    @GET("global/my-team")
    Observable<BaseResponse<TeamResponse>> myTeamGlobal();

    /**
     * Paged type, but with no query, so only the server's default page is fetched.
     */
    @GET("global/my-teams")
    Observable<BaseResponse<PagingResponse<TeamResponse>>> myTeamsGlobal();

    /**
     * Creates a global team; POST with an id in the path updates one instead.
     */
    @POST("global/teams")
    Observable<BaseResponse<TeamResponse>> createTeamGlobal(@Body MultipartBody body);

    /**
     * Updates the team named in the path.
     */
    @POST("global/teams/{id}")
    Observable<BaseResponse<TeamResponse>> updateGlobalTeam(@Path("id") Integer teamId, @Body MultipartBody body);

    /**
     * Reads a team with no extra parameters.
     */
    @GET("global/teams/{id}")
    Observable<BaseResponse<TeamResponse>> getGlobalTeamDetail(@Path("id") Integer teamId);

    /**
     * Overload of the same GET that adds query parameters.
     */
    @GET("global/teams/{id}")
    Observable<BaseResponse<TeamResponse>> getGlobalTeamDetail(@Path("id") Integer teamId, @QueryMap Map<String, String> query);

    /**
     * Takes a primitive int, so the id can never be null here.
     */
    @GET("global/teams/{id}/lineup")
    Observable<BaseResponse<LineupResponse>> getGlobalTeamLineUp(@Path("id") int teamId);

    /**
     * Adds a player and answers with PropsPlayerResponse, unlike the private-league add, which
     * answers with the team.
     */
    @POST("global/teams/{id}/players")
    Observable<BaseResponse<PropsPlayerResponse>> addPlayerIntoGlobalTeam(@Path("id") Integer teamId, @Body MultipartBody body);

    /**
     * Removes a player; it answers with the same type as the add.
     */
    @POST("global/teams/{id}/players/remove")
    Observable<BaseResponse<PropsPlayerResponse>> removePlayerFromGlobalTeam(@Path("id") Integer teamId, @Body MultipartBody body);

    /**
     * POST turns auto-pick on, and DELETE on the same path removes it.
     */
    @POST("global/teams/{id}/auto-pick")
    Observable<BaseResponse<Object>> autoPick(@Path("id") int teamId);

    /**
     * Removes auto-pick for the team.
     */
    @DELETE("global/teams/{id}/auto-pick")
    Observable<BaseResponse<Object>> removeAutoPick(@Path("id") int teamId);

    /**
     * A plain list of game weeks, not paged.
     */
    @GET("global/teams/{id}/gameweeks")
    Observable<BaseResponse<List<GameWeekResponse>>> getGlobalGameWeek(@Path("id") Integer teamId);

    /**
     * GET reads the pitch view, and POST to the same path saves it.
     */
    @GET("global/teams/{id}/pitch-view")
    Observable<BaseResponse<TeamPitchViewResponse>> getGlobalPitchView(@Path("id") Integer teamId, @QueryMap Map<String, String> query);

    /**
     * Saves the pitch view and answers with the stored view.
     */
    @POST("global/teams/{id}/pitch-view")
    Observable<BaseResponse<TeamPitchViewResponse>> updateGlobalPitchView(@Path("id") Integer teamId, @Body MultipartBody body);

    /**
     * Sends both a multipart body and query parameters in one swap call.
     */
    @POST("global/teams/{id}/pitch-view/swap")
    Observable<BaseResponse<TeamPitchViewResponse>> updatePitchView(@Path("id") Integer teamId, @Body MultipartBody body, @QueryMap Map<String, String> query);

    /**
     * Changes the team formation; the answer is untyped.
     */
    @POST("global/teams/{id}/formation")
    Observable<BaseResponse<Object>> globalChangeTeamFormation(@Path("id") Integer teamId, @Body MultipartBody body);

    /**
     * Returns the same TeamPitchViewResponse type as the pitch view, filled with points for the
     * round chosen through the query.
     */
    @GET("global/teams/{id}/points")
    Observable<BaseResponse<TeamPitchViewResponse>> getGlobalPoint(@Path("id") Integer teamId, @QueryMap Map<String, String> query);

    /**
     * Squad of a global team, filtered through the query map.
     */
    @GET("global/teams/{id}/squad")
    Observable<BaseResponse<TeamSquadResponse>> getGlobalSquad(@Path("id") Integer teamId, @QueryMap Map<String, String> query);

    /**
     * Transfer list of a global team; filters go in the query map.
     */
    @GET("global/teams/{id}/transfers")
    Observable<BaseResponse<TeamTransferringResponse>> getGlobalTransferList(@Path("id") Integer teamId, @QueryMap Map<String, String> query);

    /**
     * Takes a raw RequestBody instead of a multipart form, so the caller sets the content type.
     */
    @POST("global/teams/{id}/transfers")
    Observable<BaseResponse<TeamResponse>> globalTransferOnePlayer(@Path("id") Integer teamId, @Body RequestBody body);

    /**
     * Checks a planned transfer before it is sent; the answer is untyped.
     */
    @GET("global/teams/{id}/transfers/validate")
    Observable<BaseResponse<Object>> validateGlobalTransfer(@Path("id") Integer teamId, @QueryMap Map<String, String> query);

    // Global game: leagues

    @GET("global/my-leagues")
    Observable<BaseResponse<PagingResponse<LeagueResponse>>> getGlobalMyLeagues(@QueryMap Map<String, String> query);

    /**
     * Creates a global league from a multipart form.
     */
    @POST("global/leagues")
    Observable<BaseResponse<LeagueResponse>> globalCreateLeague(@Body MultipartBody body);

    /**
     * Reads one global league by a primitive id.
     */
    @GET("global/leagues/{id}")
    Observable<BaseResponse<LeagueResponse>> globalLeagueDetail(@Path("id") int leagueId);

    /**
     * Updates the league named in the path.
     */
    @POST("global/leagues/{id}")
    Observable<BaseResponse<LeagueResponse>> globalUpdateLeague(@Path("id") Integer leagueId, @Body MultipartBody body);

    /**
     * DELETE still answers with a LeagueResponse.
     */
    @DELETE("global/leagues/{id}")
    Observable<BaseResponse<LeagueResponse>> globalDeleteLeague(@Path("id") Integer leagueId);

    /**
     * Leave without a body; the overload below adds a multipart body to the same path.
     */
    @POST("global/leagues/{id}/leave")
    Observable<BaseResponse<LeagueResponse>> globalLeaveLeague(@Path("id") Integer leagueId);

    /**
     * Leave with extra form fields in a multipart body.
     */
    @POST("global/leagues/{id}/leave")
    Observable<BaseResponse<LeagueResponse>> globalLeaveLeague(@Path("id") int leagueId, @Body MultipartBody body);

    /**
     * Joins by invite code, sent as ?code= on a POST with no body.
     */
    @POST("global/leagues/join")
    Observable<BaseResponse<LeagueResponse>> joinGlobalLeague(@Query("code") String code);

    /**
     * Paged teams of a league, with no query, so only the default page is fetched.
     */
    @GET("global/leagues/{id}/teams")
    Observable<BaseResponse<PagingResponse<TeamResponse>>> getGlobalTeams(@Path("id") int leagueId);

    /**
     * Overall ranking; the query map carries paging.
     */
    @GET("global/leagues/{id}/ranking")
    Observable<BaseResponse<PagingResponse<TeamResponse>>> getGlobalRanking(@Path("id") Integer leagueId, @QueryMap Map<String, String> query);

    /**
     * Ranking for one round, with the round id in the path.
     */
    @GET("global/leagues/{id}/ranking/{round}")
    Observable<BaseResponse<PagingResponse<TeamResponse>>> getGlobalRankingPerPlayDay(@Path("id") Integer leagueId, @Path("round") Integer roundId, @QueryMap Map<String, String> query);

    /**
     * GET lists friends to invite, and POST to the same path sends invitations.
     */
    @GET("global/invite-friends")
    Observable<BaseResponse<PagingResponse<FriendResponse>>> globalGetInviteFriends(@QueryMap Map<String, String> query);

    /**
     * Sends invitations and answers with an InviteResponse.
     */
    @POST("global/invite-friends")
    Observable<BaseResponse<InviteResponse>> globalInviteFriends(@Body MultipartBody body);

    // Global game: game weeks, statistics

    @GET("global/gameweeks")
    Observable<BaseResponse<PagingResponse<GameWeekResponse>>> getAllGlobalGameWeek();

    /**
     * Overload of the all-game-weeks call that adds query parameters.
     */
    @GET("global/gameweeks")
    Observable<BaseResponse<PagingResponse<GameWeekResponse>>> getAllGlobalGameWeek(@QueryMap Map<String, String> query);

    /**
     * Answers with paged RealMatchResponse items.
     */
    @GET("global/play-days")
    Observable<BaseResponse<PagingResponse<RealMatchResponse>>> getFlowPlayDays();

    /**
     * Team of the week; the query map selects which week.
     */
    @GET("global/team-of-the-week")
    Observable<BaseResponse<TeamOfTheWeekResponse>> getTeamOfTheWeek(@QueryMap Map<String, String> query);

    /**
     * Paged list of recent injuries.
     */
    @GET("global/statistics/last-injuries")
    Observable<BaseResponse<PagingResponse<PlayerResponse>>> getGlobalStatisticsLastInjuries(@QueryMap Map<String, String> query);

    /**
     * MostValuableTeamsPresenter calls this with page and per_page in the map.
     */
    @GET("global/statistics/most-values")
    Observable<BaseResponse<PagingResponse<TeamResponse>>> getGlobalStatisticsMostValues(@QueryMap Map<String, String> query);

    /**
     * A single team with no query parameters.
     */
    @GET("global/statistics/team-point")
    Observable<BaseResponse<TeamResponse>> getGlobalStatisticsTeamPoint();

    /**
     * Top players grouped into a list of game weeks, not paged.
     */
    @GET("global/statistics/top-player")
    Observable<BaseResponse<List<GameWeekResponse>>> getGlobalStatisticsTopPlayer();

    /**
     * Paged players most transferred in; the transfer-out call below has the same shape.
     */
    @GET("global/statistics/transfer-in")
    Observable<BaseResponse<PagingResponse<PlayerResponse>>> getGlobalStatisticsTransferIn(@QueryMap Map<String, String> query);

    /**
     * Paged players most transferred out.
     */
    @GET("global/statistics/transfer-out")
    Observable<BaseResponse<PagingResponse<PlayerResponse>>> getGlobalStatisticsTransferOut(@QueryMap Map<String, String> query);

    // Leagues

    // Private leagues: set-up, start, invitations

    @POST("leagues")
    Observable<BaseResponse<LeagueResponse>> createLeague(@Body MultipartBody body);

    /**
     * Updates a private league by a primitive id.
     */
    @POST("leagues/{id}")
    Observable<BaseResponse<LeagueResponse>> updateLeague(@Path("id") int leagueId, @Body MultipartBody body);

    /**
     * Budget options for a league of number_team teams.
     */
    @GET("budgets")
    Observable<BaseResponse<List<BudgetResponse>>> getBudgets(@Query("number_team") int numberTeam);

    /**
     * Starts the league; the answer is the updated league.
     */
    @POST("leagues/{id}/start")
    Observable<BaseResponse<LeagueResponse>> startLeague(@Path("id") Integer leagueId);

    /**
     * Accepts an invitation to the league in the path; the answer is untyped.
     */
    @POST("leagues/{id}/accept")
    Observable<BaseResponse<Object>> acceptInvite(@Path("id") Integer leagueId);

    /**
     * Same shape as the global invite-friends pair, on a path without the global/ prefix.
     */
    @GET("invite-friends")
    Observable<BaseResponse<PagingResponse<FriendResponse>>> getInviteFriends(@QueryMap Map<String, String> query);

    /**
     * Sends invitations to a private league.
     */
    @POST("invite-friends")
    Observable<BaseResponse<InviteResponse>> inviteFriend(@Body MultipartBody body);

    /**
     * Creates a team; POST with an id in the path updates it instead.
     */
    @POST("teams")
    Observable<BaseResponse<TeamResponse>> createTeam(@Body MultipartBody body);

    /**
     * Updates the team named in the path.
     */
    @POST("teams/{id}")
    Observable<BaseResponse<TeamResponse>> updateTeam(@Path("id") Integer teamId, @Body MultipartBody body);

    // Private leagues: transfers and trades

    @GET("teams/{id}/transfers")
    Observable<BaseResponse<TeamTransferringResponse>> getTeamTransferring(@Path("id") Integer teamId, @QueryMap Map<String, String> query);

    /**
     * Unlike the global transfer, this sends a multipart form.
     */
    @POST("teams/{id}/transfers")
    Observable<BaseResponse<TeamResponse>> transferPlayer(@Path("id") Integer teamId, @Body MultipartBody body);

    /**
     * Creates a trade proposal and answers with the stored trade.
     */
    @POST("trade-requests")
    Observable<BaseResponse<TradeResponse>> makeProposal(@Body MultipartBody body);

    /**
     * Accepts or rejects the trade in the path, with the choice in the form.
     */
    @POST("trade-requests/{id}/decision")
    Observable<BaseResponse<TradeResponse>> submitDecision(@Path("id") int tradeId, @Body MultipartBody body);

    /**
     * Cancels a trade and answers with its updated state.
     */
    @POST("trade-requests/{id}/cancel")
    Observable<BaseResponse<TradeResponse>> cancelTrade(@Path("id") int tradeId);

    /**
     * The user's private leagues, paged through the query map.
     */
    @GET("leagues/my")
    Observable<BaseResponse<PagingResponse<LeagueResponse>>> getMyLeagues(@QueryMap Map<String, String> query);

    /**
     * Leagues open to join, paged through the query map.
     */
    @GET("leagues/open")
    Observable<BaseResponse<PagingResponse<LeagueResponse>>> getOpenLeagues(@QueryMap Map<String, String> query);

    /**
     * Joins by league id, whereas the global join uses a code.
     */
    @POST("leagues/{id}/join")
    Observable<BaseResponse<LeagueResponse>> join(@Path("id") Integer leagueId);

    /**
     * Leaves with a form body and untyped answer.
     */
    @POST("leagues/{id}/leave")
    Observable<BaseResponse<Object>> leaveLeague(@Path("id") int leagueId, @Body MultipartBody body);

    /**
     * Stopping answers with its own StopResponse type.
     */
    @POST("leagues/{id}/stop")
    Observable<BaseResponse<StopResponse>> stopLeague(@Path("id") int leagueId);

    /**
     * League teams, with no query, so only the default page is fetched.
     */
    @GET("leagues/{id}/teams")
    Observable<BaseResponse<PagingResponse<TeamResponse>>> getTeams(@Path("id") int leagueId);

    /**
     * Both the league and the team to remove are path parameters.
     */
    @DELETE("leagues/{id}/teams/{team}")
    Observable<BaseResponse<Object>> removeTeam(@Path("id") int leagueId, @Path("team") Integer teamId);

    /**
     * Paged team results for a league.
     */
    @GET("leagues/{id}/team-results")
    Observable<BaseResponse<PagingResponse<RankingResponse>>> getTeamResults(@Path("id") Integer leagueId, @QueryMap Map<String, String> query);

    /**
     * Paged match results for a league.
     */
    @GET("leagues/{id}/match-results")
    Observable<BaseResponse<PagingResponse<MatchResponse>>> getMatchResults(@Path("id") Integer leagueId, @QueryMap Map<String, String> query);

    /**
     * Draft pick history, paged through the query map.
     */
    @GET("leagues/{id}/pick-histories")
    Observable<BaseResponse<PagingResponse<PickHistoryResponse>>> getPickHistories(@Path("id") int leagueId, @QueryMap Map<String, String> query);

    /**
     * Trade requests; which ones are returned depends on the query map.
     */
    @GET("trade-requests")
    Observable<BaseResponse<PagingResponse<TradeResponse>>> getTradeRequests(@QueryMap Map<String, String> query);

    /**
     * Trade reviews, filtered and paged through the query map.
     */
    @GET("trade-reviews")
    Observable<BaseResponse<PagingResponse<TradeResponse>>> getTradeReviews(@QueryMap Map<String, String> query);

    // League teams and lineups

    @GET("teams/{id}")
    Observable<BaseResponse<TeamResponse>> getTeamDetails(@Path("id") int teamId);

    /**
     * round is always sent as its own parameter next to the map; if the map also holds a round
     * key, both go in the URL.
     */
    @GET("teams/{id}/squad")
    Observable<BaseResponse<TeamSquadResponse>> getTeamSquad(@Path("id") Integer teamId, @QueryMap Map<String, String> query, @Query("round") int round);

    /**
     * Statistics for one team.
     */
    @GET("teams/{id}/statistic")
    Observable<BaseResponse<TeamStatisticResponse>> getTeamStatistic(@Path("id") int teamId);

    /**
     * The path id is a lineup id, not a team id.
     */
    @GET("lineups/{id}")
    Observable<BaseResponse<LineupResponse>> getLineup(@Path("id") int lineupId);

    /**
     * Marks the lineup as complete; the answer is untyped.
     */
    @POST("lineups/{id}/complete")
    Observable<BaseResponse<Object>> completeLineup(@Path("id") Integer lineupId);

    /**
     * Answers with the whole team, unlike the global add, which answers with PropsPlayerResponse.
     */
    @POST("teams/{id}/players")
    Observable<BaseResponse<TeamResponse>> addPlayerIntoTeam(@Path("id") int teamId, @Body MultipartBody body);

    /**
     * Removes a player and answers with the team.
     */
    @POST("teams/{id}/players/remove")
    Observable<BaseResponse<TeamResponse>> removePlayerFromTeam(@Path("id") int teamId, @Body MultipartBody body);

    /**
     * Ends the countdown of the draft named in the path.
     */
    @POST("drafts/{id}/end-countdown")
    Observable<BaseResponse<DraftCountdownResponse>> endCountdown(@Path("id") int draftId);

    // Players, real football data, notifications

    @GET("players")
    Observable<BaseResponse<ExtPagingResponse<PlayerResponse>>> getPlayerList(@QueryMap Map<String, String> query);

    /**
     * Answers with a PagingResponse, while the players list above uses ExtPagingResponse.
     */
    @GET("players/stats")
    Observable<BaseResponse<PagingResponse<PlayerResponse>>> getPlayerStats(@QueryMap Map<String, String> query);

    /**
     * Reads one player by a primitive id.
     */
    @GET("players/{id}")
    Observable<BaseResponse<PlayerResponse>> getPlayerDetail(@Path("id") int playerId);

    /**
     * All real clubs, with no parameters.
     */
    @GET("real-clubs")
    Observable<BaseResponse<PagingResponse<RealClubResponse>>> getRealClubs();

    /**
     * Real matches, filtered through the query map.
     */
    @GET("real-matches")
    Observable<BaseResponse<PagingResponse<RealMatchResponse>>> getRealMatches(@QueryMap Map<String, String> query);

    /**
     * Each real round comes back typed as a LeagueResponse.
     */
    @GET("real-rounds")
    Observable<BaseResponse<PagingResponse<LeagueResponse>>> getRealRounds();

    /**
     * Answers with the highest round number.
     */
    @GET("real-rounds/max")
    Observable<BaseResponse<MaxRoundResponse>> getMaxRound();

    /**
     * Seasons, with no parameters.
     */
    @GET("seasons")
    Observable<BaseResponse<PagingResponse<SeasonResponse>>> getSeasons();

    /**
     * The user's notifications, paged through the query map.
     */
    @GET("notifications")
    Observable<BaseResponse<PagingResponse<NotificationResponse>>> getNotifications(@QueryMap Map<String, String> query);

    /**
     * Marks the notifications read; it answers with the same unread type as the count call below.
     */
    @POST("notifications/read")
    Observable<BaseResponse<NotificationUnreadResponse>> updateReadNotifications();

    /**
     * Reads the number of unread notifications.
     */
    @GET("notifications/unread")
    Observable<BaseResponse<NotificationUnreadResponse>> getNotificationsCount();

    // Home

    @GET("news")
    Observable<BaseResponse<PagingResponse<NewsResponse>>> getNews(@QueryMap Map<String, String> query);

    /**
     * Reads the home logo as an attachment.
     */
    @GET("home/logo")
    Observable<BaseResponse<AttachmentResponse>> getHomeLogo();
}
