// Part of the server stand-in (test scope): global-game routes: the user's global team (create,
// edit, squad picks within budget, position and club limits, auto-pick, formation, pitch view,
// points, transfers), global leagues (create, edit, delete, join by code, leave, teams, rankings,
// invitations), game weeks, play days, team of the week and statistics.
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
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

final class GlobalRoutes {

    /** Squad limits per position (0 GK, 1 DEF, 2 MID, 3 FWD) of a private league's team and of a global team, and per real club. */
    static final int[] POSITION_LIMIT = {2, 5, 5, 3};
    static final int[] GLOBAL_POSITION_LIMIT = {2, 6, 6, 4};
    static final int CLUB_LIMIT = 3;

    private GlobalRoutes() {
    }

    static Store store() {
        return StubServer.store;
    }

    static void register() {
        route("GET", "/global/my-team", r -> ok(Views.team(myTeam(r), Views.currentRound()),
                myTeam(r) == null ? "You have no global team yet." : "OK"));
        route("GET", "/global/my-teams", r -> ok(pageAll(myTeam(r) == null ? new ArrayList<>()
                : java.util.Collections.singletonList(Views.team(myTeam(r), round(r))))));
        route("POST", "/global/teams", GlobalRoutes::createTeam);
        route("POST", "/global/teams/{id}", r -> withOwnTeam(r, t -> updateTeam(r, t)));
        route("GET", "/global/teams/{id}", r -> withTeam(r, t -> ok(Views.team(t, round(r)))));
        route("GET", "/global/teams/{id}/lineup", r -> withTeam(r, t -> ok(LeagueRoutes.lineup(t))));
        route("POST", "/global/teams/{id}/players", r -> withOwnTeam(r, t -> addPlayer(r, t)));
        route("POST", "/global/teams/{id}/players/remove", r -> withOwnTeam(r, t -> removePlayer(r, t)));
        route("POST", "/global/teams/{id}/auto-pick", r -> withOwnTeam(r, GlobalRoutes::autoPick));
        route("DELETE", "/global/teams/{id}/auto-pick", r -> withOwnTeam(r, GlobalRoutes::removeAutoPick));
        route("GET", "/global/teams/{id}/gameweeks", r -> withTeam(r, t -> ok(StubServer.array(gameWeeks(t)))));
        route("GET", "/global/teams/{id}/pitch-view", r -> withTeam(r, t -> ok(pitchView(t, round(r)))));
        route("POST", "/global/teams/{id}/pitch-view", r -> withOwnTeam(r, t -> swap(r, t)));
        route("POST", "/global/teams/{id}/pitch-view/swap", r -> withOwnTeam(r, t -> swap(r, t)));
        route("POST", "/global/teams/{id}/formation", r -> withOwnTeam(r, t -> changeFormation(r, t)));
        route("GET", "/global/teams/{id}/points", r -> withTeam(r, t -> ok(pitchView(t, round(r)))));
        route("GET", "/global/teams/{id}/squad", r -> withTeam(r, t -> squad(r, t)));
        route("GET", "/global/teams/{id}/transfers", r -> withTeam(r, t -> transferList(r, t)));
        route("POST", "/global/teams/{id}/transfers", r -> withOwnTeam(r, t -> transfer(r, t)));
        route("GET", "/global/teams/{id}/transfers/validate", r -> withOwnTeam(r, t -> validateTransfer(t)));
        route("GET", "/global/my-leagues", GlobalRoutes::myLeagues);
        route("POST", "/global/leagues", GlobalRoutes::createLeague);
        route("POST", "/global/leagues/join", GlobalRoutes::joinLeague);
        route("GET", "/global/leagues/{id}", r -> withLeague(r, l -> ok(Views.league(l, r.user))));
        route("PUT", "/global/leagues/{id}", r -> withLeague(r, l -> updateLeague(r, l)));
        route("DELETE", "/global/leagues/{id}", r -> withLeague(r, l -> deleteLeague(r, l)));
        route("POST", "/global/leagues/{id}/leave", r -> withLeague(r, l -> leaveLeague(r, l)));
        route("GET", "/global/leagues/{id}/teams", r -> withLeague(r, l -> ok(pageAll(LeagueRoutes.teams(l)))));
        route("GET", "/global/leagues/{id}/ranking", r -> withLeague(r, l -> ranking(r, l, round(r), false)));
        route("GET", "/global/leagues/{id}/ranking/{round}", r -> withLeague(r, l -> ranking(r, l, r.var("round"), true)));
        route("GET", "/global/invite-friends", GlobalRoutes::inviteCandidates);
        route("POST", "/global/invite-friends", GlobalRoutes::invite);
        route("GET", "/global/gameweeks", GlobalRoutes::allGameWeeks);
        route("GET", "/global/play-days", r -> ok(pageAll(AccountRoutes.plainAll(store().where("real_matches", "round", Views.currentRound())))
                .set("gameweek", Views.gameWeek(Views.currentRound()))));
        route("GET", "/global/team-of-the-week", GlobalRoutes::teamOfTheWeek);
        route("GET", "/global/statistics/last-injuries", r -> ok(page(players(p -> p.path("injured").asBoolean(), "transfer_value"), r)));
        route("GET", "/global/statistics/most-values", GlobalRoutes::mostValues);
        route("GET", "/global/statistics/team-point", GlobalRoutes::bestTeam);
        route("GET", "/global/statistics/top-player", GlobalRoutes::topPlayers);
        route("GET", "/global/statistics/transfer-in", r -> ok(page(players(p -> true, "transfers_in"), r)));
        route("GET", "/global/statistics/transfer-out", r -> ok(page(players(p -> true, "transfers_out"), r)));
    }

    static int round(Req r) {
        int round = r.intParam("real_round_id", r.intParam("round", Views.currentRound()));
        return round <= 0 ? Views.currentRound() : round;
    }

    static ObjectNode myTeam(Req r) {
        return store().first("global_teams", t -> t.path("user_id").asLong() == r.userId());
    }

    static MockResponse withTeam(Req r, LeagueRoutes.RowHandler handler) {
        ObjectNode team = store().find("global_teams", r.var("id"));
        return team == null ? error(404, "Team not found.") : handler.handle(team);
    }

    static MockResponse withOwnTeam(Req r, LeagueRoutes.RowHandler handler) {
        return withTeam(r, t -> t.path("user_id").asLong() != r.userId() ? error(403, "This is not your team.") : handler.handle(t));
    }

    static MockResponse withLeague(Req r, LeagueRoutes.RowHandler handler) {
        ObjectNode league = store().find("leagues", r.var("id"));
        return league == null || !league.path("global").asBoolean() ? error(404, "League not found.") : handler.handle(league);
    }

    // Team

    private static MockResponse createTeam(Req r) {
        if (myTeam(r) != null) {
            return error(422, "You already have a global team.");
        }
        String name = r.param("name", "").trim();
        if (name.isEmpty()) {
            return error(422, "The team name is required.");
        }
        long budget = store().settings().path("global_budget").asLong();
        ObjectNode team = Store.object();
        team.put("user_id", r.userId());
        team.put("name", name);
        team.put("logo", logo(r, ""));
        team.put("budget", budget);
        team.put("current_budget", budget);
        team.put("formation", "4-4-2");
        team.putArray("_squad");
        team.put("completed", false);
        team.put("auto_pick", false);
        team.putArray("_league_ids");
        team.putArray("_transfers");
        store().insert("global_teams", team);
        return ok(Views.team(team, Views.currentRound()), "Your team has been created.");
    }

    private static String logo(Req r, String fallback) {
        if (!r.files.isEmpty()) {
            return AccountRoutes.keep(r, r.files.keySet().iterator().next());
        }
        String logo = r.param("logo");
        return logo == null ? fallback : logo;
    }

    private static MockResponse updateTeam(Req r, ObjectNode team) {
        String name = r.param("name");
        if (name != null) {
            if (name.trim().isEmpty()) {
                return error(422, "The team name is required.");
            }
            team.put("name", name.trim());
        }
        team.put("logo", logo(r, team.path("logo").asText()));
        return ok(Views.team(team, Views.currentRound()), "Your team has been updated.");
    }

    /** Why the player can't join the squad, or null when he can. */
    static String cannotAdd(ObjectNode team, ObjectNode player, long budget) {
        if (Views.inSquad(team, player.path("id").asLong())) {
            return "This player is already in your team.";
        }
        if (team.path("_squad").size() >= squadSize(team)) {
            return "Your squad is full.";
        }
        int position = player.path("main_position").asInt();
        int samePosition = 0;
        int sameClub = 0;
        for (JsonNode e : team.path("_squad")) {
            ObjectNode p = Views.player(e.path("player_id").asLong());
            samePosition += p.path("main_position").asInt() == position ? 1 : 0;
            sameClub += p.path("real_club_id").asLong() == player.path("real_club_id").asLong() ? 1 : 0;
        }
        if (samePosition >= (team.has("league_id") ? POSITION_LIMIT : GLOBAL_POSITION_LIMIT)[position]) {
            return "You have enough players in this position.";
        }
        if (sameClub >= CLUB_LIMIT) {
            return "You can pick at most " + CLUB_LIMIT + " players of one club.";
        }
        if (player.path("transfer_value").asLong() > budget) {
            return "Not enough budget for this player.";
        }
        return null;
    }

    /** Players of a full squad: 15 in a private league, 18 in the global game. */
    static int squadSize(ObjectNode team) {
        return team.has("league_id") ? store().settings().path("squad_size").asInt(15) : store().settings().path("global_squad_size").asInt(18);
    }

    static int nextOrder(ObjectNode team, int position) {
        int order = 0;
        for (JsonNode e : team.path("_squad")) {
            if (e.path("position").asInt() == position) {
                order = Math.max(order, e.path("order").asInt());
            }
        }
        return order + 1;
    }

    static void add(ObjectNode team, ObjectNode player, int order) {
        int position = player.path("main_position").asInt();
        team.withArray("_squad").addObject().put("player_id", player.path("id").asLong()).put("position", position)
                .put("order", order > 0 ? order : nextOrder(team, position));
        team.put("current_budget", team.path("current_budget").asLong() - player.path("transfer_value").asLong());
        team.put("completed", team.path("_squad").size() >= squadSize(team));
    }

    static boolean remove(ObjectNode team, ObjectNode player) {
        ArrayNode squad = team.withArray("_squad");
        for (int i = 0; i < squad.size(); i++) {
            if (squad.get(i).path("player_id").asLong() == player.path("id").asLong()) {
                squad.remove(i);
                team.put("current_budget", team.path("current_budget").asLong() + player.path("transfer_value").asLong());
                team.put("completed", false);
                return true;
            }
        }
        return false;
    }

    private static ObjectNode teamAnswer(ObjectNode team) {
        ObjectNode out = Store.object();
        out.set("team", Views.team(team, Views.currentRound()));
        return out;
    }

    private static MockResponse addPlayer(Req r, ObjectNode team) {
        ObjectNode player = Views.player(r.intParam("player_id", 0));
        if (player == null) {
            return error(404, "Player not found.");
        }
        String why = cannotAdd(team, player, team.path("current_budget").asLong());
        if (why != null) {
            return error(422, why);
        }
        add(team, player, r.intParam("order", 0));
        return ok(teamAnswer(team), "The player has been added.");
    }

    private static MockResponse removePlayer(Req r, ObjectNode team) {
        ObjectNode player = Views.player(r.intParam("player_id", 0));
        if (player == null || !remove(team, player)) {
            return error(422, "This player is not in your team.");
        }
        return ok(teamAnswer(team), "The player has been removed.");
    }

    /** Fills the free places of the squad with the cheapest players that fit, attackers first (the scarcest). */
    private static MockResponse autoPick(ObjectNode team) {
        List<ObjectNode> pool = new ArrayList<>(store().where("players", "season_id", Views.currentSeason()));
        pool.sort(Comparator.comparingInt((ObjectNode p) -> -p.path("main_position").asInt()).thenComparingLong(p -> p.path("transfer_value").asLong()));
        ArrayNode picked = team.withArray("_auto_picked");
        for (ObjectNode p : pool) {
            if (cannotAdd(team, p, team.path("current_budget").asLong()) == null) {
                add(team, p, 0);
                picked.add(p.path("id").asLong());
            }
        }
        team.put("auto_pick", true);
        return ok(Views.team(team, Views.currentRound()), "Players have been picked for you.");
    }

    private static MockResponse removeAutoPick(ObjectNode team) {
        for (JsonNode id : team.withArray("_auto_picked")) {
            ObjectNode p = Views.player(id.asLong());
            if (p != null) {
                remove(team, p);
            }
        }
        team.putArray("_auto_picked");
        team.put("auto_pick", false);
        return ok(Views.team(team, Views.currentRound()), "The auto-picked players have been removed.");
    }

    private static List<ObjectNode> gameWeeks(ObjectNode team) {
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode round : store().where("real_rounds", "season_id", Views.currentSeason())) {
            ObjectNode gw = Views.gameWeek(round.path("round").asInt());
            gw.put("point", Views.teamPoint(team, round.path("round").asInt()));
            out.add(gw);
        }
        return out;
    }

    /** Starting players per formation ("4-4-2": 1 GK, 4 DEF, 4 MID, 2 FWD); the rest sit on the bench. */
    static ObjectNode pitchView(ObjectNode team, int round) {
        String[] parts = team.path("formation").asText("4-4-2").split("-");
        int[] starting = {1, Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])};
        List<ObjectNode> squad = Views.squad(team, round);
        squad.sort(Comparator.comparingInt((ObjectNode p) -> p.path("position").asInt()).thenComparingInt(p -> p.path("order").asInt()));
        ArrayNode players = Store.array();
        ArrayNode bench = Store.array();
        for (ObjectNode p : squad) {
            (p.path("order").asInt() <= starting[p.path("position").asInt()] ? players : bench).add(p);
        }
        ObjectNode out = Store.object();
        out.set("players", players);
        out.set("more_players", bench);
        out.set("team", Views.team(team, round));
        // the header shows the team's points of the week
        ObjectNode week = Views.gameWeek(round);
        out.set("gameweek", week == null ? null : week.put("point", Views.teamPoint(team, round)));
        out.put("transfer_player_left", transfersLeft(team));
        ObjectNode gw = Views.round(round);
        ObjectNode currentRound = Store.object();
        currentRound.put("round", round);
        currentRound.put("start_at", gw == null ? "" : gw.path("start_at").asText());
        currentRound.put("end_at", gw == null ? "" : gw.path("end_at").asText());
        out.set("current_round", currentRound);
        out.put("total_rounds", store().settings().path("max_round").asInt());
        out.put("is_lock_round", round < Views.currentRound());
        out.put("is_lock_formation", round < Views.currentRound());
        out.put("default_round", Views.currentRound());
        out.put("selected_round", round);
        return out;
    }

    private static MockResponse changeFormation(Req r, ObjectNode team) {
        String formation = r.param("formation", "");
        if (!formation.matches("[3-5]-[2-5]-[1-3]") || sum(formation) != 10) {
            return error(422, "The formation is invalid.");
        }
        if (round(r) < Views.currentRound()) {
            return error(422, "This game week is locked.");
        }
        team.put("formation", formation);
        return ok(Views.team(team, round(r)), "The formation has been changed.");
    }

    private static int sum(String formation) {
        int total = 0;
        for (String part : formation.split("-")) {
            total += Integer.parseInt(part);
        }
        return total;
    }

    /**
     * Swaps two squad players' places (position slot and order). With no from player (an empty
     * slot), the to player takes the asked order and the one holding it, if any, takes his.
     */
    private static MockResponse swap(Req r, ObjectNode team) {
        long from = r.intParam("from_player_id", 0);
        long to = r.intParam("to_player_id", 0);
        int order = r.intParam("order", 0);
        ObjectNode a = null;
        ObjectNode b = null;
        for (JsonNode e : team.path("_squad")) {
            b = e.path("player_id").asLong() == to ? (ObjectNode) e : b;
        }
        for (JsonNode e : team.path("_squad")) {
            boolean holder = from == 0 && b != null && e.path("position").asInt() == b.path("position").asInt() && e.path("order").asInt() == order;
            a = e.path("player_id").asLong() == from || holder ? (ObjectNode) e : a;
        }
        if (a == null && from == 0 && b != null) {
            b.put("order", order);
        } else if (a == null) {
            return error(422, "This player is not in your team.");
        } else if (b == null) {
            a.put("order", r.intParam("order", a.path("order").asInt()));
        } else {
            if (a.path("position").asInt() != b.path("position").asInt()) {
                return error(422, "Players can only swap within their position.");
            }
            int held = a.path("order").asInt();
            a.put("order", b.path("order").asInt());
            b.put("order", held);
        }
        return ok(pitchView(team, round(r)), "Your line-up has been changed.");
    }

    private static MockResponse squad(Req r, ObjectNode team) {
        List<ObjectNode> players = Views.squad(team, round(r));
        StubServer.sort(players, r);
        ObjectNode out = Store.object();
        out.set("team", Views.team(team, round(r)));
        out.set("players", Views.players(players));
        out.set("league", Views.plain(Views.teamLeague(team)));
        return ok(out);
    }

    static int transfersLeft(ObjectNode team) {
        int used = 0;
        for (JsonNode t : team.path("_transfers")) {
            used += t.path("round").asInt() == Views.currentRound() ? 1 : 0;
        }
        return Math.max(0, store().settings().path("max_transfers_per_round").asInt() - used);
    }

    private static MockResponse transferList(Req r, ObjectNode team) {
        List<ObjectNode> players = Views.squad(team, Views.currentRound());
        StubServer.sort(players, r);
        ObjectNode out = Store.object();
        out.set("team", Views.team(team, Views.currentRound()));
        out.set("players", Views.players(players));
        int max = store().settings().path("max_transfers_per_round").asInt();
        out.put("max_transfer_player", max);
        out.put("current_transfer_player", max - transfersLeft(team));
        out.set("next_gameweek", Views.gameWeek(Math.min(Views.currentRound() + 1, store().settings().path("max_round").asInt())));
        out.put("transfer_deadline", Views.round(Views.currentRound()).path("transfer_deadline").asText());
        return ok(out);
    }

    private static MockResponse transfer(Req r, ObjectNode team) {
        ObjectNode out = Views.player(r.intParam("from_player_id", 0));
        ObjectNode in = Views.player(r.intParam("to_player_id", 0));
        if (out == null || in == null || !Views.inSquad(team, out.path("id").asLong())) {
            return error(422, "Choose a player of your team and a player to bring in.");
        }
        if (out.path("main_position").asInt() != in.path("main_position").asInt()) {
            return error(422, "A player can only be replaced by one of the same position.");
        }
        if (transfersLeft(team) == 0) {
            return error(422, "You have no transfers left in this game week.");
        }
        int order = 0;
        for (JsonNode e : team.path("_squad")) {
            order = e.path("player_id").asLong() == out.path("id").asLong() ? e.path("order").asInt() : order;
        }
        remove(team, out);
        String why = cannotAdd(team, in, team.path("current_budget").asLong());
        if (why != null) {
            add(team, out, order);
            return error(422, why);
        }
        add(team, in, order);
        team.withArray("_transfers").addObject().put("round", Views.currentRound())
                .put("from_player_id", out.path("id").asLong()).put("to_player_id", in.path("id").asLong());
        out.put("transfers_out", out.path("transfers_out").asInt() + 1);
        in.put("transfers_in", in.path("transfers_in").asInt() + 1);
        return ok(Views.team(team, Views.currentRound()), "The transfer is done.");
    }

    private static MockResponse validateTransfer(ObjectNode team) {
        if (team.path("_squad").size() < squadSize(team)) {
            return error(422, "Complete your squad before making transfers.");
        }
        if (transfersLeft(team) == 0) {
            return error(422, "You have no transfers left in this game week.");
        }
        return ok(null, "You can make transfers.");
    }

    // Leagues

    private static MockResponse myLeagues(Req r) {
        ObjectNode team = myTeam(r);
        List<ObjectNode> out = new ArrayList<>();
        if (team != null) {
            for (JsonNode id : team.path("_league_ids")) {
                ObjectNode league = store().find("leagues", id.asLong());
                if (league != null) {
                    out.add(Views.league(league, r.user));
                }
            }
        }
        return ok(page(out, r));
    }

    private static MockResponse createLeague(Req r) {
        ObjectNode team = myTeam(r);
        if (team == null) {
            return error(422, "Create your team before creating a league.");
        }
        String name = r.param("name", "").trim();
        if (name.isEmpty()) {
            return error(422, "The league name is required.");
        }
        ObjectNode league = Store.object();
        league.put("name", name);
        league.put("description", r.param("description", ""));
        league.put("logo", uploadUrl(r.param("logo", "")));
        league.put("global", true);
        league.put("league_type", "private");
        league.put("gameplay_option", "transfer");
        league.put("user_id", r.userId());
        league.put("season_id", Views.currentSeason());
        league.put("number_of_user", 20);
        league.put("status", 1);
        league.put("start_round", r.intParam("real_round_id", Views.currentRound()));
        ObjectNode startRound = Views.round(league.path("start_round").asInt());
        league.put("start_at", startRound == null ? "" : startRound.path("start_at").asText());
        store().insert("leagues", league);
        league.put("code", "GLOB" + league.path("id").asLong() + UUID.randomUUID().toString().substring(0, 4).toUpperCase());
        team.withArray("_league_ids").add(league.path("id").asLong());
        return ok(Views.league(league, r.user), "Your league has been created.");
    }

    /** The URL of an upload that the app names by its file machine name (POST upload), or the URL it sends back. */
    private static String uploadUrl(String machineName) {
        return machineName.isEmpty() || machineName.startsWith(StubServer.baseUrl()) ? machineName : StubServer.baseUrl() + "img/" + machineName;
    }

    private static MockResponse updateLeague(Req r, ObjectNode league) {
        if (league.path("user_id").asLong() != r.userId()) {
            return error(403, "Only the league's owner can edit it.");
        }
        String name = r.param("name");
        if (name != null && name.trim().isEmpty()) {
            return error(422, "The league name is required.");
        }
        if (name != null) {
            league.put("name", name.trim());
        }
        for (String field : new String[]{"description", "logo"}) {
            if (r.param(field) != null) {
                league.put(field, field.equals("logo") ? uploadUrl(r.param(field)) : r.param(field));
            }
        }
        if (r.param("real_round_id") != null) {
            league.put("start_round", r.intParam("real_round_id", league.path("start_round").asInt()));
        }
        return ok(Views.league(league, r.user), "Your league has been updated.");
    }

    private static MockResponse deleteLeague(Req r, ObjectNode league) {
        if (league.path("user_id").asLong() != r.userId()) {
            return error(403, "Only the league's owner can delete it.");
        }
        long id = league.path("id").asLong();
        for (ObjectNode t : Views.leagueTeams(league)) {
            removeLeagueId(t, id);
        }
        store().delete("leagues", id);
        return ok(Views.plain(league), "The league has been deleted.");
    }

    private static void removeLeagueId(ObjectNode team, long leagueId) {
        ArrayNode ids = team.withArray("_league_ids");
        for (int i = ids.size() - 1; i >= 0; i--) {
            if (ids.get(i).asLong() == leagueId) {
                ids.remove(i);
            }
        }
    }

    private static MockResponse leaveLeague(Req r, ObjectNode league) {
        ObjectNode team = myTeam(r);
        long id = league.path("id").asLong();
        if (team == null || !Views.leagueTeams(league).contains(team)) {
            return error(422, "You are not in this league.");
        }
        if (league.path("user_id").asLong() == r.userId()) {
            ObjectNode successor = store().find("global_teams", r.intParam("team_id", 0));
            if (successor == null || successor == team || !Views.leagueTeams(league).contains(successor)) {
                return error(422, "Choose another team of the league to take over.");
            }
            league.put("user_id", successor.path("user_id").asLong());
        }
        removeLeagueId(team, id);
        return ok(Views.league(league, r.user), "You left the league.");
    }

    private static MockResponse joinLeague(Req r) {
        String code = r.param("code", "").trim();
        ObjectNode league = store().first("leagues", l -> l.path("global").asBoolean() && l.path("code").asText().equalsIgnoreCase(code));
        ObjectNode team = myTeam(r);
        if (league == null) {
            return error(404, "No league has this code.");
        }
        if (team == null) {
            return error(422, "Create your team before joining a league.");
        }
        if (Views.leagueTeams(league).contains(team)) {
            return error(422, "You are already in this league.");
        }
        if (Views.leagueTeams(league).size() >= league.path("number_of_user").asInt()) {
            return error(422, "This league is full.");
        }
        team.withArray("_league_ids").add(league.path("id").asLong());
        return ok(Views.league(league, r.user), "You joined the league.");
    }

    private static MockResponse ranking(Req r, ObjectNode league, int round, boolean byRound) {
        // by_gameweek names a game week by id; type ranks all global teams of the user's scope
        // by their total up to that week, the points that the overall ranking shows
        ObjectNode byWeek = r.param("by_gameweek") == null ? null : store().find("real_rounds", r.intParam("by_gameweek", 0));
        round = byWeek == null ? round : byWeek.path("round").asInt();
        List<ObjectNode> rows = r.param("type") == null ? Views.ranking(league, round, byRound || byWeek != null)
                : scopeRanking(r.param("type"), r.user, round);
        ObjectNode out = page(rows, r);
        ObjectNode mine = myTeam(r);
        for (ObjectNode row : rows) {
            if (mine != null && row.path("id").asLong() == mine.path("id").asLong()) {
                out.set("team", row);
            }
        }
        out.set("gameweek", Views.gameWeek(round));
        return ok(out);
    }

    /** All global teams whose owners share the user's country, city or club (or all for "global"), ranked by their total up to the round. */
    private static List<ObjectNode> scopeRanking(String type, ObjectNode user, int round) {
        String field = "country".equals(type) ? "country_id" : "city".equals(type) ? "city_id" : "club".equals(type) ? "club_id" : null;
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode t : store().all("global_teams")) {
            ObjectNode owner = store().find("users", t.path("user_id").asLong());
            if (field == null || (user != null && owner != null && owner.path(field).asLong(-1) == user.path(field).asLong(-2))) {
                ObjectNode view = Views.team(t, round);
                view.put("total_point", Views.teamTotalPoint(t, round));
                view.put("ranking_point", view.path("total_point").asInt());
                rows.add(view);
            }
        }
        rows.sort((a, b) -> Integer.compare(b.path("ranking_point").asInt(), a.path("ranking_point").asInt()));
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).put("rank", i + 1);
        }
        return rows;
    }

    private static MockResponse inviteCandidates(Req r) {
        ObjectNode league = store().find("leagues", r.intParam("league_id", 0));
        String keyword = r.param("keyword", "").toLowerCase();
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode u : store().all("users")) {
            ObjectNode team = store().first("global_teams", t -> t.path("user_id").asLong() == u.path("id").asLong());
            boolean member = league != null && team != null && Views.leagueTeams(league).contains(team);
            String name = (u.path("first_name").asText("") + " " + u.path("last_name").asText("")).trim();
            if (u.path("id").asLong() == r.userId() || member || !name.toLowerCase().contains(keyword) || name.isEmpty()) {
                continue;
            }
            ObjectNode friend = Store.object();
            friend.put("id", u.path("id").asLong());
            friend.put("name", name);
            friend.put("avatar", u.path("avatar").asText());
            friend.put("invited", store().first("invites", i -> i.path("league_id").asLong() == r.intParam("league_id", 0)
                    && i.path("receiver_id").asLong() == u.path("id").asLong()) != null);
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
        ObjectNode invite = Store.object();
        invite.put("league_id", league.path("id").asLong());
        invite.put("sender_id", r.userId());
        invite.put("receiver_id", receiver.path("id").asLong());
        store().insert("invites", invite);
        ObjectNode note = Store.object();
        note.put("user_id", receiver.path("id").asLong());
        note.put("title", "League invitation");
        note.put("content", "You are invited to " + league.path("name").asText() + " (code " + league.path("code").asText() + ").");
        note.put("type", "invite");
        note.put("read", false);
        note.put("created_at", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        store().insert("notifications", note);
        return ok(Views.plain(invite), "Your invitation has been sent.");
    }

    private static MockResponse allGameWeeks(Req r) {
        ObjectNode team = null;
        if ("points".equals(r.param("type"))) {
            team = myTeam(r);
        }
        List<ObjectNode> out = new ArrayList<>();
        int from = 1;
        ObjectNode league = store().find("leagues", r.intParam("league_id", 0));
        if (league != null) {
            from = league.path("start_round").asInt(1);
        }
        for (ObjectNode round : store().where("real_rounds", "season_id", Views.currentSeason())) {
            int number = round.path("round").asInt();
            if (number < from) {
                continue;
            }
            ObjectNode gw = Views.gameWeek(number);
            if (team != null) {
                gw.put("point", Views.teamPoint(team, number));
            }
            out.add(gw);
        }
        return ok(pageAll(out));
    }

    private static MockResponse teamOfTheWeek(Req r) {
        int round = round(r);
        List<ObjectNode> best = new ArrayList<>();
        int[] starting = {1, 4, 4, 2};
        for (int position = 0; position < 4; position++) {
            final int pos = position;
            List<ObjectNode> candidates = new ArrayList<>();
            for (ObjectNode p : store().where("players", p -> p.path("main_position").asInt() == pos)) {
                candidates.add(Views.player(p, round));
            }
            candidates.sort((a, b) -> Integer.compare(b.path("point").asInt(), a.path("point").asInt()));
            for (int i = 0; i < starting[position] && i < candidates.size(); i++) {
                candidates.get(i).put("order", i + 1);
                candidates.get(i).put("position", position);
                best.add(candidates.get(i));
            }
        }
        ObjectNode out = Store.object();
        out.set("players", Views.players(best));
        out.set("gameweek", Views.gameWeek(round));
        out.set("current_gameweek", Views.gameWeek(Views.currentRound()));
        return ok(out);
    }

    private static List<ObjectNode> players(java.util.function.Predicate<ObjectNode> filter, String sortDesc) {
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode p : store().where("players", filter)) {
            out.add(Views.player(p, Views.currentRound()));
        }
        out.sort((a, b) -> Long.compare(b.path(sortDesc).asLong(), a.path(sortDesc).asLong()));
        for (int i = 0; i < out.size(); i++) {
            out.get(i).put("rank", i + 1);
        }
        return out;
    }

    private static MockResponse mostValues(Req r) {
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode t : store().all("global_teams")) {
            out.add(Views.team(t, Views.currentRound()));
        }
        out.sort((a, b) -> Long.compare(b.path("total_value").asLong(), a.path("total_value").asLong()));
        return ok(page(out, r));
    }

    private static MockResponse bestTeam(Req r) {
        ObjectNode best = null;
        for (ObjectNode t : store().all("global_teams")) {
            if (best == null || Views.teamPoint(t, Views.currentRound()) > Views.teamPoint(best, Views.currentRound())) {
                best = t;
            }
        }
        ObjectNode out = Views.team(best, Views.currentRound());
        if (out != null) {
            // the dashboard reads the week's highest and average points from the game week
            int total = 0;
            for (ObjectNode t : store().all("global_teams")) {
                total += Views.teamPoint(t, Views.currentRound());
            }
            ((ObjectNode) out.path("gameweek")).put("max_point", out.path("point").asInt())
                    .put("avg_point", total / store().all("global_teams").size()).put("max_team_id", best.path("id").asLong());
        }
        return ok(out);
    }

    /** Per game week: the best player, the highest and the average team points. */
    private static MockResponse topPlayers(Req r) {
        List<ObjectNode> out = new ArrayList<>();
        List<ObjectNode> teams = store().all("global_teams");
        for (int number = 1; number <= Views.currentRound(); number++) {
            final int round = number;
            ObjectNode gw = Views.gameWeek(round);
            ObjectNode top = store().all("players").stream()
                    .max(Comparator.comparingInt(p -> Views.playerPoint(p, round))).orElse(null);
            gw.set("player", top == null ? null : Views.player(top, round));
            int max = 0;
            long maxTeam = 0;
            int total = 0;
            for (ObjectNode t : teams) {
                int point = Views.teamPoint(t, round);
                total += point;
                if (point >= max) {
                    max = point;
                    maxTeam = t.path("id").asLong();
                }
            }
            gw.put("max_point", max);
            gw.put("max_team_id", maxTeam);
            gw.put("avg_point", teams.isEmpty() ? 0 : total / teams.size());
            out.add(gw);
        }
        return ok(StubServer.array(out));
    }
}
