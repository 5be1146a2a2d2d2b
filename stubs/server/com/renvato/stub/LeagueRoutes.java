// Part of the server stand-in (test scope): private-league routes: my / open leagues, join,
// leave, stop, teams, results, rankings, trades, team details and squads, line-ups, the player
// pool, and the live draft (turns and picks, shared with DraftSocket).
package com.renvato.stub;

import static com.renvato.stub.StubServer.error;
import static com.renvato.stub.StubServer.ok;
import static com.renvato.stub.StubServer.page;
import static com.renvato.stub.StubServer.pageAll;
import static com.renvato.stub.StubServer.route;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

final class LeagueRoutes {

    static final int MIN_LINEUP = 11;

    private LeagueRoutes() {
    }

    static Store store() {
        return StubServer.store;
    }

    static void register() {
        route("GET", "/leagues/my", LeagueRoutes::myLeagues);
        route("GET", "/leagues/open", LeagueRoutes::openLeagues);
        route("POST", "/leagues/{id}/join", LeagueRoutes::join);
        route("POST", "/leagues/{id}/leave", LeagueRoutes::leave);
        route("POST", "/leagues/{id}/stop", LeagueRoutes::stop);
        route("GET", "/leagues/{id}/teams", r -> withLeague(r, l -> ok(pageAll(teams(l)))));
        route("DELETE", "/leagues/{id}/teams/{team}", LeagueRoutes::removeTeam);
        route("GET", "/leagues/{id}/team-results", LeagueRoutes::teamResults);
        route("GET", "/leagues/{id}/match-results", LeagueRoutes::matchResults);
        route("GET", "/leagues/{id}/pick-histories", r -> withLeague(r, l -> ok(page(pickHistories(l), r))));
        route("GET", "/trade-requests", r -> trades(r, "request"));
        route("GET", "/trade-reviews", r -> trades(r, "review"));
        route("GET", "/teams/{id}", r -> withTeam(r, t -> ok(rankedTeam(t)
                .set("league", Views.league(store().find("leagues", t.path("league_id").asLong()), r.user)))));
        route("GET", "/teams/{id}/squad", LeagueRoutes::teamSquad);
        route("GET", "/teams/{id}/statistic", LeagueRoutes::teamStatistic);
        route("GET", "/lineups/{id}", r -> withTeam(r, t -> ok(lineup(t))));
        route("POST", "/lineups/{id}/complete", LeagueRoutes::completeLineup);
        // a transfer league's line-up: players in and out, within budget and club limits
        route("POST", "/teams/{id}/players", r -> withTeam(r, t -> lineupPlayer(r, t, true)));
        route("POST", "/teams/{id}/players/remove", r -> withTeam(r, t -> lineupPlayer(r, t, false)));
        route("POST", "/drafts/{id}/end-countdown", LeagueRoutes::endCountdown);
        route("GET", "/players", LeagueRoutes::playerList);
        route("GET", "/players/stats", LeagueRoutes::playerStats);
        route("GET", "/players/{id}", LeagueRoutes::playerDetail);
        // set-up, start and invitations of private leagues
        route("POST", "/leagues", r -> saveLeague(r, null));
        route("POST", "/leagues/{id}", r -> withLeague(r, l -> saveLeague(r, l)));
        route("GET", "/budgets", LeagueRoutes::budgets);
        route("POST", "/leagues/{id}/start", LeagueRoutes::startLeague);
        route("POST", "/leagues/{id}/accept", LeagueRoutes::acceptInvite);
        route("GET", "/invite-friends", LeagueRoutes::inviteCandidates);
        route("POST", "/invite-friends", LeagueRoutes::invite);
        route("POST", "/teams", r -> saveTeam(r, null));
        route("POST", "/teams/{id}", r -> withTeam(r, t -> saveTeam(r, t)));
        // transfers and trades of private-league teams
        route("GET", "/teams/{id}/transfers", r -> withTeam(r, t -> leagueTransferList(r, t)));
        route("POST", "/teams/{id}/transfers", r -> withTeam(r, t -> leagueTransfer(r, t)));
        route("POST", "/trade-requests", LeagueRoutes::propose);
        route("POST", "/trade-requests/{id}/decision", r -> withTrade(r, t -> decide(r, t)));
        route("POST", "/trade-requests/{id}/cancel", r -> withTrade(r, t -> cancelTrade(r, t)));
    }

    interface RowHandler {
        MockResponse handle(ObjectNode row);
    }

    static MockResponse withLeague(Req r, RowHandler handler) {
        ObjectNode league = store().find("leagues", r.var("id"));
        return league == null ? error(404, "League not found.") : handler.handle(league);
    }

    static MockResponse withTeam(Req r, RowHandler handler) {
        ObjectNode team = store().find("teams", r.var("id"));
        return team == null ? error(404, "Team not found.") : handler.handle(team);
    }

    static List<ObjectNode> teams(ObjectNode league) {
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode t : Views.leagueTeams(league)) {
            out.add(Views.team(t, Views.currentRound()));
        }
        return out;
    }

    /** The team as TeamResponse with its rank in its league. */
    static ObjectNode rankedTeam(ObjectNode team) {
        ObjectNode league = Views.teamLeague(team);
        for (ObjectNode row : league == null ? new ArrayList<ObjectNode>() : Views.ranking(league, Views.currentRound(), false)) {
            if (row.path("id").asLong() == team.path("id").asLong()) {
                return row;
            }
        }
        return Views.team(team, Views.currentRound());
    }

    private static ObjectNode myTeam(ObjectNode league, long userId) {
        for (ObjectNode t : Views.leagueTeams(league)) {
            if (t.path("user_id").asLong() == userId) {
                return t;
            }
        }
        return null;
    }

    private static MockResponse myLeagues(Req r) {
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode l : store().where("leagues", l -> !l.path("global").asBoolean())) {
            if (myTeam(l, r.userId()) != null || l.path("user_id").asLong() == r.userId() || invited(l, r.userId()) || member(l, r.userId())) {
                out.add(leagueView(l, r));
            }
        }
        return ok(page(out, r));
    }

    private static MockResponse openLeagues(Req r) {
        String keyword = r.param("keyword", "").toLowerCase();
        int users = r.intParam("number_of_user", 0);
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode l : store().where("leagues", l -> !l.path("global").asBoolean() && "open".equals(l.path("league_type").asText()))) {
            if (l.path("name").asText().toLowerCase().contains(keyword) && (users == 0 || l.path("number_of_user").asInt() == users)) {
                out.add(leagueView(l, r));
            }
        }
        StubServer.sort(out, r);
        return ok(page(out, r));
    }

    private static MockResponse join(Req r) {
        return withLeague(r, l -> {
            if (myTeam(l, r.userId()) != null) {
                return error(422, "You are already in this league.");
            }
            if (Views.leagueTeams(l).size() >= l.path("number_of_user").asInt()) {
                return error(422, "This league is full.");
            }
            ObjectNode team = Store.object();
            team.put("league_id", l.path("id").asLong());
            team.put("user_id", r.userId());
            team.put("name", r.user.path("first_name").asText("Team") + " FC");
            team.put("logo", "");
            team.put("budget", l.path("budget").asLong());
            team.put("current_budget", l.path("budget").asLong());
            team.put("formation", "4-4-2");
            team.putArray("_squad");
            team.put("completed", false);
            store().insert("teams", team);
            return ok(leagueView(l, r), "You joined the league.");
        });
    }

    private static MockResponse leave(Req r) {
        return withLeague(r, l -> {
            ObjectNode mine = myTeam(l, r.userId());
            if (mine == null) {
                return error(422, "You are not in this league.");
            }
            if (l.path("user_id").asLong() == r.userId()) {
                ObjectNode successor = store().find("teams", r.intParam("team_id", 0));
                if (successor == null || successor.path("league_id").asLong() != l.path("id").asLong() || successor == mine) {
                    return error(422, "Choose another team of the league to take over.");
                }
                l.put("user_id", successor.path("user_id").asLong());
            }
            store().delete("teams", mine.path("id").asLong());
            return ok(null, "You left the league.");
        });
    }

    private static MockResponse stop(Req r) {
        return withLeague(r, l -> {
            if (l.path("user_id").asLong() != r.userId()) {
                return error(403, "Only the league's owner can stop it.");
            }
            l.put("status", 0);
            return ok(Store.object(), "The league has been stopped.");
        });
    }

    private static MockResponse removeTeam(Req r) {
        return withLeague(r, l -> {
            ObjectNode team = store().find("teams", r.var("team"));
            if (l.path("user_id").asLong() != r.userId()) {
                return error(403, "Only the league's owner can remove teams.");
            }
            if (team == null || team.path("league_id").asLong() != l.path("id").asLong()) {
                return error(404, "Team not found.");
            }
            if (team.path("user_id").asLong() == r.userId()) {
                return error(422, "You can't remove your own team.");
            }
            store().delete("teams", team.path("id").asLong());
            return ok(null, "The team has been removed.");
        });
    }

    private static MockResponse teamResults(Req r) {
        return withLeague(r, l -> {
            List<ObjectNode> out = new ArrayList<>();
            for (ObjectNode t : Views.ranking(l, Views.currentRound(), false)) {
                ObjectNode row = Store.object();
                row.put("id", t.path("id").asLong());
                row.put("rank", t.path("rank").asInt());
                row.put("point", t.path("total_point").asInt());
                int[] wdl = new int[3];
                for (int round = 1; round <= Views.currentRound(); round++) {
                    for (ObjectNode[] pair : pairs(l, round)) {
                        int home = Views.teamPoint(pair[0], round);
                        int away = Views.teamPoint(pair[1], round);
                        int mine = pair[0].path("id").asLong() == t.path("id").asLong() ? home - away
                                : pair[1].path("id").asLong() == t.path("id").asLong() ? away - home : Integer.MIN_VALUE;
                        if (mine != Integer.MIN_VALUE) {
                            wdl[mine > 0 ? 0 : mine == 0 ? 1 : 2]++;
                        }
                    }
                }
                row.put("win", wdl[0]);
                row.put("draw", wdl[1]);
                row.put("loss", wdl[2]);
                row.set("team", t);
                out.add(row);
            }
            return ok(page(out, r));
        });
    }

    /** Head-to-head results of a round: teams paired in id order, rotated each round. */
    private static MockResponse matchResults(Req r) {
        return withLeague(r, l -> {
            int round = r.intParam("round", Views.currentRound());
            List<ObjectNode> out = new ArrayList<>();
            for (ObjectNode[] pair : pairs(l, round)) {
                ObjectNode home = pair[0];
                ObjectNode away = pair[1];
                ObjectNode match = Store.object();
                match.put("round", round);
                match.put("home_team_name", home.path("name").asText());
                match.put("away_team_name", away.path("name").asText());
                match.put("home_point", Views.teamPoint(home, round));
                match.put("away_point", Views.teamPoint(away, round));
                ObjectNode gw = Views.round(round);
                match.put("start_at", gw == null ? "" : gw.path("start_at").asText());
                out.add(match);
            }
            ObjectNode result = page(out, r);
            result.put("round", round);
            result.put("total_round", Views.currentRound());
            return ok(result);
        });
    }

    /** The round's pairs: teams in id order, each round shifted by one. */
    static List<ObjectNode[]> pairs(ObjectNode league, int round) {
        List<ObjectNode> teams = Views.leagueTeams(league);
        teams.sort((a, b) -> Long.compare(a.path("id").asLong(), b.path("id").asLong()));
        List<ObjectNode[]> out = new ArrayList<>();
        int n = teams.size();
        for (int i = 0; i + 1 < n; i += 2) {
            out.add(new ObjectNode[]{teams.get((i + round - 1) % n), teams.get((i + round) % n)});
        }
        return out;
    }

    private static List<ObjectNode> pickHistories(ObjectNode league) {
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode pick : store().where("pick_histories", "league_id", league.path("id").asLong())) {
            ObjectNode view = Views.plain(pick);
            view.set("team", Views.team(store().find("teams", pick.path("team_id").asLong()), Views.currentRound()));
            ObjectNode player = Views.player(pick.path("player_id").asLong());
            view.set("player", player == null ? null : Views.player(player, Views.currentRound()));
            out.add(view);
        }
        out.sort((a, b) -> Long.compare(b.path("id").asLong(), a.path("id").asLong()));
        return out;
    }

    private static MockResponse trades(Req r, String type) {
        long leagueId = r.intParam("league_id", 0);
        // team_id 0 names the signed-in user's team in the league
        ObjectNode own = store().first("teams", t -> t.path("league_id").asLong() == leagueId && t.path("user_id").asLong() == r.userId());
        long teamId = "0".equals(r.param("team_id")) && own != null ? own.path("id").asLong() : r.intParam("team_id", 0);
        List<ObjectNode> out = new ArrayList<>();
        // trade reviews: "reviewing" are undecided (status 0), "results" decided
        String review = "review".equals(type) ? r.param("type", "") : "";
        for (ObjectNode trade : store().where("trades", t -> type.equals(t.path("type").asText())
                && (review.isEmpty() || ("reviewing".equals(review) == (t.path("status").asInt() == 0))))) {
            ObjectNode league = store().find("leagues", trade.path("league_id").asLong());
            boolean mine = myTeam(league, r.userId()) != null;
            if ((leagueId != 0 && trade.path("league_id").asLong() != leagueId)
                    || (teamId != 0 && trade.path("team_id").asLong() != teamId && trade.path("to_team_id").asLong() != teamId)
                    || ("request".equals(type) && teamId != 0 && "out".equals(r.param("type", "")) && trade.path("team_id").asLong() != teamId)
                    || ("request".equals(type) && teamId != 0 && "in".equals(r.param("type", "")) && trade.path("to_team_id").asLong() != teamId)
                    || !mine) {
                continue;
            }
            ObjectNode view = Views.plain(trade);
            view.set("team", Views.team(store().find("teams", trade.path("team_id").asLong()), Views.currentRound()));
            view.set("to_team", Views.team(store().find("teams", trade.path("to_team_id").asLong()), Views.currentRound()));
            view.put("team_name", view.path("team").path("name").asText());
            view.put("partner_team_name", view.path("to_team").path("name").asText());
            view.set("offer_players", playersOf(trade.path("offer_player_ids")));
            view.set("request_players", playersOf(trade.path("request_player_ids")));
            view.put("approve_count", trade.path("status").asInt() == 1 ? 1 : 0);
            view.put("reject_count", trade.path("status").asInt() == 2 ? 1 : 0);
            view.put("deadline", Views.round(Views.currentRound()).path("transfer_deadline").asText());
            out.add(view);
        }
        ObjectNode result = page(out, r);
        if (leagueId != 0) {
            ObjectNode league = store().find("leagues", leagueId);
            int max = league == null ? 0 : league.path("max_trade_request").asInt();
            int pending = (int) out.stream().filter(t -> t.path("status").asInt() == 0).count();
            result.put("max_trade_request", max);
            result.put("current_trade_request", out.size());
            result.put("pending_trade_request", pending);
        }
        return ok(result);
    }

    private static ArrayNode playersOf(JsonNode ids) {
        ArrayNode out = Store.array();
        for (JsonNode id : ids) {
            ObjectNode p = Views.player(id.asLong());
            if (p != null) {
                out.add(Views.player(p, Views.currentRound()));
            }
        }
        return out;
    }

    private static MockResponse teamSquad(Req r) {
        return withTeam(r, t -> {
            int round = r.intParam("round", Views.currentRound());
            List<ObjectNode> players = Views.squad(t, round <= 0 ? Views.currentRound() : round);
            StubServer.sort(players, r);
            ObjectNode out = Store.object();
            out.set("league", Views.league(store().find("leagues", t.path("league_id").asLong()), r.user));
            out.set("team", Views.team(t, Views.currentRound()));
            out.set("players", Views.players(players));
            return ok(out);
        });
    }

    private static MockResponse teamStatistic(Req r) {
        return withTeam(r, t -> {
            ObjectNode out = Store.object();
            out.set("team", rankedTeam(t));
            List<ObjectNode> players = Views.squad(t, Views.currentRound());
            players.sort((a, b) -> Integer.compare(b.path("season_point").asInt(), a.path("season_point").asInt()));
            out.set("players", Views.players(players));
            return ok(out);
        });
    }

    static ObjectNode lineup(ObjectNode team) {
        ObjectNode out = Store.object();
        out.put("id", team.path("id").asLong());
        out.set("team", Views.team(team, Views.currentRound()));
        ObjectNode league = Views.teamLeague(team);
        out.set("league", Views.plain(league));
        out.set("players", Views.players(Views.squad(team, Views.currentRound())));
        out.set("statistic", Views.statistic(team));
        out.set("gameweek", Views.gameWeek(Views.currentRound()));
        if (league != null && "draft".equals(league.path("gameplay_option").asText())) {
            out.set("draft", draftState(league));
        }
        return out;
    }

    private static MockResponse completeLineup(Req r) {
        // the global pick screen completes the user's global team through this route too (squad of 18)
        ObjectNode own = store().find("teams", r.var("id"));
        ObjectNode global = store().find("global_teams", r.var("id"));
        if ((own == null || own.path("user_id").asLong() != r.userId()) && global != null && global.path("user_id").asLong() == r.userId()) {
            if (global.path("_squad").size() < GlobalRoutes.squadSize(global)) {
                return error(422, "Your squad needs " + GlobalRoutes.squadSize(global) + " players.");
            }
            global.put("completed", true);
            return ok(null, "Your squad is complete.");
        }
        return withTeam(r, t -> {
            if (t.path("user_id").asLong() != r.userId()) {
                return error(403, "This is not your team.");
            }
            if (t.path("_squad").size() < MIN_LINEUP) {
                return error(422, "Your line-up needs at least " + MIN_LINEUP + " players.");
            }
            t.put("completed", true);
            return ok(null, "Your line-up is complete.");
        });
    }

    /** Adds a player to (or removes one from) the own team of a transfer league. */
    private static MockResponse lineupPlayer(Req r, ObjectNode team, boolean add) {
        if (team.path("user_id").asLong() != r.userId()) {
            return error(403, "This is not your team.");
        }
        ObjectNode player = Views.player(r.intParam("player_id", 0));
        if (player == null) {
            return error(404, "Player not found.");
        }
        if (!add) {
            return GlobalRoutes.remove(team, player) ? ok(Views.team(team, Views.currentRound()), "The player has been removed.")
                    : error(422, "This player is not in your team.");
        }
        String why = GlobalRoutes.cannotAdd(team, player, team.path("current_budget").asLong());
        if (why != null) {
            return error(422, why);
        }
        GlobalRoutes.add(team, player, r.intParam("order", 0));
        return ok(Views.team(team, Views.currentRound()), "The player has been added.");
    }

    // The player pool

    private static MockResponse playerList(Req r) {
        long seasonId = r.intParam("season_id", Views.currentSeason());
        String position = r.param("main_position", "");
        String club = r.param("real_club_id", "");
        String keyword = r.param("keyword", "").toLowerCase();
        ObjectNode team = null;
        ObjectNode league = null;
        if (r.param("league_id") != null && !r.param("league_id", "").isEmpty()) {
            league = store().find("leagues", r.intParam("league_id", 0));
            team = league == null ? null : myTeam(league, r.userId());
        } else if (r.param("team_id") != null) {
            team = store().find("global_teams", r.intParam("team_id", 0));
        } else {
            team = store().first("global_teams", t -> t.path("user_id").asLong() == r.userId());
        }
        List<Long> taken = new ArrayList<>();
        if (league != null && "draft".equals(league.path("gameplay_option").asText())) {
            for (ObjectNode t : Views.leagueTeams(league)) {
                for (JsonNode e : t.path("_squad")) {
                    taken.add(e.path("player_id").asLong());
                }
            }
        }
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode p : store().all("players")) {
            if (p.path("season_id").asLong() != seasonId
                    || (!position.isEmpty() && !position.equals(p.path("main_position").asText()))
                    || (!club.isEmpty() && !club.equals(p.path("real_club_id").asText()))
                    || !p.path("name").asText().toLowerCase().contains(keyword)) {
                continue;
            }
            boolean mine = team != null && Views.inSquad(team, p.path("id").asLong());
            if (taken.contains(p.path("id").asLong()) && !mine) {
                continue;
            }
            ObjectNode view = Views.player(p, Views.currentRound());
            view.put("selected", mine);
            view.put("in_team_already", mine);
            out.add(view);
        }
        StubServer.sort(out, r);
        ObjectNode result = page(out, r);
        result.set("statistic", Views.statistic(team));
        return ok(result);
    }

    /** One player with his points per game week so far. */
    private static MockResponse playerDetail(Req r) {
        ObjectNode p = store().find("players", r.var("id"));
        if (p == null) {
            return error(404, "Player not found.");
        }
        ObjectNode out = Views.player(p, Views.currentRound());
        ArrayNode weeks = out.putArray("gameweeks");
        for (int round = 1; round <= Views.currentRound(); round++) {
            ObjectNode week = Store.object();
            week.put("id", round);
            week.put("round", round);
            week.put("title", Views.round(round) == null ? "" : Views.round(round).path("title").asText());
            week.put("point", Views.playerPoint(p, round));
            weeks.add(week);
        }
        return ok(out);
    }

    private static MockResponse playerStats(Req r) {
        String keyword = r.param("keyword", "").toLowerCase();
        String orderBy = r.param("order_by", "season_point");
        boolean asc = "asc".equalsIgnoreCase(r.param("sort_by", "desc"));
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode p : store().all("players")) {
            if (p.path("name").asText().toLowerCase().contains(keyword)) {
                out.add(Views.player(p, Views.currentRound()));
            }
        }
        out.sort((a, b) -> {
            int c = Double.compare(a.path(orderBy).asDouble(), b.path(orderBy).asDouble());
            return asc ? c : -c;
        });
        return ok(page(out, r));
    }

    // The live draft: teams pick in id order; each pick ends the team's turn.

    static ObjectNode draftState(ObjectNode league) {
        List<ObjectNode> teams = Views.leagueTeams(league);
        teams.sort((a, b) -> Long.compare(a.path("id").asLong(), b.path("id").asLong()));
        int pickOrder = league.path("draft_pick_order").asInt(1);
        ObjectNode state = Store.object();
        state.put("league_id", league.path("id").asLong());
        state.put("draft_round", league.path("draft_round").asInt(1));
        state.put("draft_pick_order", pickOrder);
        state.put("turn_team_id", teams.isEmpty() ? 0 : teams.get((pickOrder - 1) % teams.size()).path("id").asLong());
        state.put("turn_team_name", teams.isEmpty() ? "" : teams.get((pickOrder - 1) % teams.size()).path("name").asText());
        state.put("next_team_name", teams.isEmpty() ? "" : teams.get(pickOrder % teams.size()).path("name").asText());
        state.put("time_per_draft_pick", league.path("time_per_draft_pick").asLong(60));
        state.put("draft_time_left", draftTimeLeft(league));
        state.put("completed", league.path("draft_round").asInt(1) > league.path("draft_rounds").asInt(15));
        return state;
    }

    static long draftTimeLeft(ObjectNode league) {
        long started = league.path("_turn_started_at").asLong(0);
        if (started == 0) {
            started = System.currentTimeMillis();
            league.put("_turn_started_at", started);
        }
        long perPick = league.path("time_per_draft_pick").asLong(60);
        return Math.max(0, perPick - (System.currentTimeMillis() - started) / 1000);
    }

    /** Passes the turn to the next team (a new round after the last team). */
    static ObjectNode advanceDraftTurn(Store store, ObjectNode league) {
        int teams = Views.leagueTeams(league).size();
        int pickOrder = league.path("draft_pick_order").asInt(1) + 1;
        if (pickOrder > Math.max(1, teams)) {
            pickOrder = 1;
            league.put("draft_round", league.path("draft_round").asInt(1) + 1);
        }
        league.put("draft_pick_order", pickOrder);
        league.put("_turn_started_at", System.currentTimeMillis());
        return draftState(league);
    }

    /** A team's pick in the draft; returns the new draft state, or an error message. */
    static Object draftPick(Store store, ObjectNode team, long playerId, int order, int round, int pickOrder) {
        ObjectNode league = store.find("leagues", team.path("league_id").asLong());
        ObjectNode player = store.find("players", playerId);
        if (league == null || !"draft".equals(league.path("gameplay_option").asText())) {
            return "This team is not in a draft.";
        }
        if (player == null) {
            return "Player not found.";
        }
        if (draftState(league).path("turn_team_id").asLong() != team.path("id").asLong()) {
            return "It is not your turn.";
        }
        for (ObjectNode t : Views.leagueTeams(league)) {
            if (Views.inSquad(t, playerId)) {
                return "This player has already been picked.";
            }
        }
        int position = player.path("main_position").asInt();
        team.withArray("_squad").addObject().put("player_id", playerId).put("position", position).put("order", order);
        ObjectNode pick = Store.object();
        pick.put("league_id", league.path("id").asLong());
        pick.put("team_id", team.path("id").asLong());
        pick.put("player_id", playerId);
        pick.put("round", round);
        pick.put("pick_order", pickOrder);
        pick.put("created_at", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        store.insert("pick_histories", pick);
        ObjectNode state = advanceDraftTurn(store, league);
        state.put("action", "add_player");
        state.put("team_id", team.path("id").asLong());
        state.put("player_id", playerId);
        return state;
    }

    /** Takes back a team's pick of the player; returns the draft state, or an error message. */
    static Object draftRemove(Store store, ObjectNode team, long playerId) {
        ArrayNode squad = team.withArray("_squad");
        for (int i = 0; i < squad.size(); i++) {
            if (squad.get(i).path("player_id").asLong() == playerId) {
                squad.remove(i);
                store.all("pick_histories").removeIf(p -> p.path("team_id").asLong() == team.path("id").asLong()
                        && p.path("player_id").asLong() == playerId);
                ObjectNode state = draftState(store.find("leagues", team.path("league_id").asLong()));
                state.put("action", "remove_player");
                state.put("team_id", team.path("id").asLong());
                state.put("player_id", playerId);
                return state;
            }
        }
        return "This player is not in your team.";
    }

    /** The draft's countdown: time left of the turn; at zero the turn passes on. */
    private static MockResponse endCountdown(Req r) {
        return withLeague(r, l -> {
            if (!"draft".equals(l.path("gameplay_option").asText())) {
                return error(422, "This league has no draft.");
            }
            if (draftTimeLeft(l) == 0) {
                advanceDraftTurn(store(), l);
            }
            return ok(draftState(l));
        });
    }

    // Set-up, start and invitations of private leagues

    /** Status of a league created but not yet started by its owner (1 = running, 0 = stopped). */
    static final int STATUS_WAITING = 2;
    private static final long[] BUDGETS = {80000000L, 100000000L, 120000000L};

    /** Views.league plus whether the user plays in the league ("joined") or is invited to it. */
    static ObjectNode leagueView(ObjectNode league, Req r) {
        ObjectNode view = Views.league(league, r.user);
        boolean joined = myTeam(league, r.userId()) != null || member(league, r.userId());
        view.put("joined", joined);
        view.put("invited", !joined && invited(league, r.userId()));
        view.put("budget_value", league.path("budget").asLong());
        return view;
    }

    /** Whether the user accepted an invitation to the league (and may set up a team in it). */
    private static boolean member(ObjectNode league, long userId) {
        for (JsonNode id : league.path("_members")) {
            if (id.asLong() == userId) {
                return true;
            }
        }
        return false;
    }

    private static boolean invited(ObjectNode league, long userId) {
        return store().first("invites", i -> i.path("league_id").asLong() == league.path("id").asLong()
                && i.path("receiver_id").asLong() == userId) != null;
    }

    /** Creates a league (league null) or updates it (owner only; the rules only before its start). */
    private static MockResponse saveLeague(Req r, ObjectNode league) {
        if (league != null && league.path("user_id").asLong() != r.userId()) {
            return error(403, "Only the league's owner can change it.");
        }
        boolean draft = "draft".equals(r.param("gameplay_option", ""));
        String[] required = draft ? new String[]{"name", "league_type", "gameplay_option", "number_of_user", "budget_id", "draft_time", "time_per_draft_pick", "start_time"}
                : new String[]{"name", "league_type", "gameplay_option", "number_of_user", "budget_id", "team_setup_time", "start_time"};
        for (String field : required) {
            if (r.param(field, "").trim().isEmpty()) {
                return error(422, "The " + field.replace('_', ' ') + " field is required.");
            }
        }
        int budgetId = r.intParam("budget_id", 0);
        if (budgetId < 1 || budgetId > BUDGETS.length) {
            return error(422, "Choose one of the offered budgets.");
        }
        ObjectNode row = league == null ? Store.object() : league;
        boolean rules = league == null || league.path("status").asInt() == STATUS_WAITING;
        row.put("name", r.param("name").trim());
        row.put("description", r.param("description", ""));
        row.put("start_time", r.param("start_time"));
        row.put("start_at", r.param("start_time") + ":00");
        if (r.files.containsKey("logo")) {
            row.put("logo", AccountRoutes.keep(r, "logo"));
        }
        if (rules) {
            row.put("league_type", r.param("league_type"));
            row.put("gameplay_option", r.param("gameplay_option"));
            row.put("number_of_user", r.intParam("number_of_user", 0));
            row.put("budget_id", budgetId);
            row.put("budget", BUDGETS[budgetId - 1]);
            row.put("trade_review", r.param("trade_review", "none"));
            row.put("scoring_system", r.param("scoring_system", "regular"));
            row.put("draft_time", r.param("draft_time", ""));
            row.put("time_per_draft_pick", r.intParam("time_per_draft_pick", 60));
            row.put("team_setup_time", r.param("team_setup_time", ""));
        }
        if (league == null) {
            row.put("global", false);
            row.put("user_id", r.userId());
            row.put("season_id", Views.currentSeason());
            row.put("status", STATUS_WAITING);
            row.put("start_round", Views.currentRound());
            row.put("code", "L" + System.nanoTime() % 100000);
            row.put("max_trade_request", 3);
            store().insert("leagues", row);
        }
        return ok(leagueView(row, r), league == null ? "Your league has been created." : "Your league has been updated.");
    }

    /** The budgets a league of that many teams may choose from. */
    private static MockResponse budgets(Req r) {
        if (r.intParam("number_team", 0) < 2) {
            return error(422, "Choose the number of teams first.");
        }
        ArrayNode out = Store.array();
        for (int i = 0; i < BUDGETS.length; i++) {
            out.addObject().put("id", i + 1).put("value", BUDGETS[i]);
        }
        return ok(out);
    }

    private static MockResponse startLeague(Req r) {
        return withLeague(r, l -> {
            if (l.path("user_id").asLong() != r.userId()) {
                return error(403, "Only the league's owner can start it.");
            }
            if (l.path("status").asInt() != STATUS_WAITING) {
                return error(422, "This league has already started.");
            }
            if (Views.leagueTeams(l).size() < 2) {
                return error(422, "A league needs at least two teams to start.");
            }
            l.put("status", 1);
            return ok(leagueView(l, r), "The league has started.");
        });
    }

    /** Accepting an invitation makes the user a member, who then sets up a team in the league. */
    private static MockResponse acceptInvite(Req r) {
        return withLeague(r, l -> {
            if (!invited(l, r.userId())) {
                return error(422, "You have no invitation to this league.");
            }
            if (Views.leagueTeams(l).size() >= l.path("number_of_user").asInt()) {
                return error(422, "This league is full.");
            }
            store().all("invites").removeIf(i -> i.path("league_id").asLong() == l.path("id").asLong()
                    && i.path("receiver_id").asLong() == r.userId());
            l.withArray("_members").add(r.userId());
            return ok(leagueView(l, r), "You joined the league.");
        });
    }

    private static MockResponse inviteCandidates(Req r) {
        ObjectNode league = store().find("leagues", r.intParam("league_id", 0));
        if (league == null) {
            return error(404, "League not found.");
        }
        String keyword = r.param("keyword", "").toLowerCase();
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode u : store().all("users")) {
            String name = (u.path("first_name").asText("") + " " + u.path("last_name").asText("")).trim();
            if (u.path("id").asLong() == r.userId() || myTeam(league, u.path("id").asLong()) != null
                    || name.isEmpty() || !name.toLowerCase().contains(keyword)) {
                continue;
            }
            ObjectNode friend = Store.object();
            friend.put("id", u.path("id").asLong());
            friend.put("name", name);
            friend.put("avatar", u.path("avatar").asText());
            friend.put("invited", invited(league, u.path("id").asLong()));
            out.add(friend);
        }
        return ok(page(out, r));
    }

    private static MockResponse invite(Req r) {
        ObjectNode league = store().find("leagues", r.intParam("league_id", 0));
        ObjectNode receiver = store().find("users", r.intParam("receiver_id", 0));
        if (league == null || receiver == null) {
            return error(422, "Choose a league and a friend to invite.");
        }
        if (league.path("user_id").asLong() != r.userId()) {
            return error(403, "Only the league's owner can invite.");
        }
        if (!invited(league, receiver.path("id").asLong())) {
            ObjectNode invite = Store.object();
            invite.put("league_id", league.path("id").asLong());
            invite.put("sender_id", r.userId());
            invite.put("receiver_id", receiver.path("id").asLong());
            store().insert("invites", invite);
            ObjectNode note = Store.object();
            note.put("user_id", receiver.path("id").asLong());
            note.put("title", "League invitation");
            note.put("content", "You are invited to " + league.path("name").asText() + ".");
            note.put("type", "invite");
            note.put("read", false);
            note.put("created_at", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            store().insert("notifications", note);
        }
        ObjectNode out = Store.object();
        out.put("receiver_id", receiver.path("id").asLong());
        return ok(out, "Your invitation has been sent.");
    }

    /** Creates my team in a league (team null) or updates my team. */
    private static MockResponse saveTeam(Req r, ObjectNode team) {
        if (team != null && team.path("user_id").asLong() != r.userId()) {
            return error(403, "This is not your team.");
        }
        if (r.param("name", "").trim().isEmpty()) {
            return error(422, "The name field is required.");
        }
        ObjectNode row = team;
        if (row == null) {
            ObjectNode league = store().find("leagues", r.intParam("league_id", 0));
            if (league == null) {
                return error(404, "League not found.");
            }
            if (myTeam(league, r.userId()) != null) {
                return error(422, "You already have a team in this league.");
            }
            if (league.path("user_id").asLong() != r.userId() && !member(league, r.userId())
                    && !"open".equals(league.path("league_type").asText())) {
                return error(403, "You are not invited to this league.");
            }
            row = Store.object();
            row.put("league_id", league.path("id").asLong());
            row.put("user_id", r.userId());
            row.put("budget", league.path("budget").asLong());
            row.put("current_budget", league.path("budget").asLong());
            row.put("formation", "4-4-2");
            row.putArray("_squad");
            row.put("completed", false);
            row.put("logo", "");
            store().insert("teams", row);
        }
        row.put("name", r.param("name").trim());
        row.put("description", r.param("description", ""));
        if (r.files.containsKey("logo")) {
            row.put("logo", AccountRoutes.keep(r, "logo"));
        }
        return ok(Views.team(row, Views.currentRound()), team == null ? "Your team has been created." : "Your team has been updated.");
    }

    // Transfers and trades of private-league teams

    /** The team's squad (selected) and the players no team of its league owns, by position and sort. */
    private static MockResponse leagueTransferList(Req r, ObjectNode team) {
        ObjectNode league = store().find("leagues", team.path("league_id").asLong());
        if (league == null || !"transfer".equals(league.path("gameplay_option").asText())) {
            return error(422, "Transfers are made in transfer leagues only.");
        }
        List<ObjectNode> players = Views.squad(team, Views.currentRound());
        String position = r.param("main_position", "");
        players.removeIf(p -> !position.isEmpty() && !position.equals(p.path("main_position").asText()));
        for (ObjectNode p : store().where("players", p -> p.path("season_id").asLong() == league.path("season_id").asLong())) {
            boolean owned = false;
            for (ObjectNode t : Views.leagueTeams(league)) {
                owned |= Views.inSquad(t, p.path("id").asLong());
            }
            if (!owned && (position.isEmpty() || position.equals(p.path("main_position").asText()))) {
                players.add(Views.player(p, Views.currentRound()));
            }
        }
        StubServer.sort(players, r);
        ObjectNode out = Store.object();
        out.set("team", Views.team(team, Views.currentRound()));
        out.set("players", Views.players(players));
        int max = store().settings().path("max_transfers_per_round").asInt();
        out.put("max_transfer_player", max);
        out.put("current_transfer_player", max - GlobalRoutes.transfersLeft(team));
        out.put("transfer_deadline", Views.round(Views.currentRound()).path("transfer_deadline").asText());
        return ok(out);
    }

    private static MockResponse leagueTransfer(Req r, ObjectNode team) {
        if (team.path("user_id").asLong() != r.userId()) {
            return error(403, "This is not your team.");
        }
        ObjectNode league = store().find("leagues", team.path("league_id").asLong());
        ObjectNode out = Views.player(r.intParam("from_player_id", 0));
        ObjectNode in = Views.player(r.intParam("to_player_id", 0));
        if (out == null || in == null || !Views.inSquad(team, out.path("id").asLong())) {
            return error(422, "Choose a player of your team and a player to bring in.");
        }
        for (ObjectNode t : Views.leagueTeams(league)) {
            if (Views.inSquad(t, in.path("id").asLong())) {
                return error(422, "This player already plays for a team of the league.");
            }
        }
        if (out.path("main_position").asInt() != in.path("main_position").asInt()) {
            return error(422, "A player can only be replaced by one of the same position.");
        }
        if (GlobalRoutes.transfersLeft(team) == 0) {
            return error(422, "You have no transfers left in this game week.");
        }
        int order = 0;
        for (JsonNode e : team.path("_squad")) {
            order = e.path("player_id").asLong() == out.path("id").asLong() ? e.path("order").asInt() : order;
        }
        GlobalRoutes.remove(team, out);
        String why = GlobalRoutes.cannotAdd(team, in, team.path("current_budget").asLong());
        if (why != null) {
            GlobalRoutes.add(team, out, order);
            return error(422, why);
        }
        GlobalRoutes.add(team, in, order);
        team.withArray("_transfers").addObject().put("round", Views.currentRound())
                .put("from_player_id", out.path("id").asLong()).put("to_player_id", in.path("id").asLong());
        return ok(Views.team(team, Views.currentRound()), "The transfer is done.");
    }

    static MockResponse withTrade(Req r, RowHandler handler) {
        ObjectNode trade = store().find("trades", r.var("id"));
        return trade == null || !"request".equals(trade.path("type").asText()) ? error(404, "Trade not found.") : handler.handle(trade);
    }

    /** A proposal: team_id offers offer_player_ids of its own for request_player_ids of to_team_id. */
    private static MockResponse propose(Req r) {
        ObjectNode team = store().find("teams", r.intParam("team_id", 0));
        ObjectNode toTeam = store().find("teams", r.intParam("to_team_id", 0));
        if (team == null || toTeam == null || team.path("user_id").asLong() != r.userId()
                || team.path("league_id").asLong() != toTeam.path("league_id").asLong() || team == toTeam) {
            return error(422, "Choose your team and another team of the league.");
        }
        JsonNode offer = r.jsonParam("offer_player_ids");
        JsonNode request = r.jsonParam("request_player_ids");
        if (offer == null || request == null || offer.size() == 0 || request.size() == 0) {
            return error(422, "Pick players of both teams.");
        }
        for (JsonNode id : offer) {
            if (!Views.inSquad(team, id.asLong())) {
                return error(422, "You can only offer players of your team.");
            }
        }
        for (JsonNode id : request) {
            if (!Views.inSquad(toTeam, id.asLong())) {
                return error(422, "You can only ask for players of the other team.");
            }
        }
        ObjectNode league = store().find("leagues", team.path("league_id").asLong());
        int pending = store().where("trades", t -> "request".equals(t.path("type").asText())
                && t.path("team_id").asLong() == team.path("id").asLong() && t.path("status").asInt() == 0).size();
        if (pending >= league.path("max_trade_request").asInt()) {
            return error(422, "You have no trade requests left.");
        }
        ObjectNode trade = Store.object();
        trade.put("league_id", league.path("id").asLong());
        trade.put("team_id", team.path("id").asLong());
        trade.put("to_team_id", toTeam.path("id").asLong());
        trade.put("type", "request");
        trade.put("status", 0);
        trade.set("offer_player_ids", offer);
        trade.set("request_player_ids", request);
        store().insert("trades", trade);
        store().insert("notifications", Store.object().put("user_id", toTeam.path("user_id").asLong()).put("league_id", league.path("id").asLong())
                .put("title", "Trade request").put("content", team.path("name").asText() + " offered a trade.").put("type", "trade")
                .put("read", false).put("created_at", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')));
        return ok(Views.plain(trade), "Your proposal has been sent.");
    }

    /** decision 1 accepts (the players change teams), 2 rejects; only the asked team decides. */
    private static MockResponse decide(Req r, ObjectNode trade) {
        ObjectNode team = store().find("teams", trade.path("team_id").asLong());
        ObjectNode toTeam = store().find("teams", trade.path("to_team_id").asLong());
        if (toTeam == null || toTeam.path("user_id").asLong() != r.userId()) {
            return error(403, "Only the team asked can decide on this trade.");
        }
        if (trade.path("status").asInt() != 0) {
            return error(422, "This trade is already closed.");
        }
        int decision = r.intParam("decision", 0);
        if (decision == 1) {
            for (JsonNode id : trade.path("offer_player_ids")) {
                if (!Views.inSquad(team, id.asLong())) {
                    return error(422, "A player of this trade has left the team.");
                }
            }
            for (JsonNode id : trade.path("request_player_ids")) {
                if (!Views.inSquad(toTeam, id.asLong())) {
                    return error(422, "A player of this trade has left the team.");
                }
            }
            swap(team, toTeam, trade.path("offer_player_ids"));
            swap(toTeam, team, trade.path("request_player_ids"));
        } else if (decision != 2) {
            return error(422, "Unknown decision.");
        }
        trade.put("status", decision);
        return ok(Views.plain(trade), decision == 1 ? "The trade is done." : "The trade has been rejected.");
    }

    /** Moves the players from one squad to the other, each to the same position and order. */
    private static void swap(ObjectNode from, ObjectNode to, JsonNode ids) {
        ArrayNode squad = from.withArray("_squad");
        for (JsonNode id : ids) {
            for (int i = 0; i < squad.size(); i++) {
                if (squad.get(i).path("player_id").asLong() == id.asLong()) {
                    to.withArray("_squad").add(squad.remove(i));
                    break;
                }
            }
        }
    }

    private static MockResponse cancelTrade(Req r, ObjectNode trade) {
        ObjectNode team = store().find("teams", trade.path("team_id").asLong());
        if (team == null || team.path("user_id").asLong() != r.userId()) {
            return error(403, "Only the team that proposed can cancel this trade.");
        }
        if (trade.path("status").asInt() != 0) {
            return error(422, "This trade is already closed.");
        }
        trade.put("status", 3);
        return ok(Views.plain(trade), "The trade has been cancelled.");
    }
}
