// Part of the server stand-in (test scope): the JSON shape of each stored thing as the app reads
// it (keys of com.renvato.models.*). Keys starting with "_" stay in the store and are never sent.
package com.renvato.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class Views {

    private Views() {
    }

    static Store store() {
        return StubServer.store;
    }

    /** A copy of the row without the server's own ("_") keys. */
    static ObjectNode plain(ObjectNode row) {
        if (row == null) {
            return null;
        }
        ObjectNode out = row.deepCopy();
        Iterator<String> names = out.fieldNames();
        while (names.hasNext()) {
            if (names.next().startsWith("_")) {
                names.remove();
            }
        }
        return out;
    }

    static int currentRound() {
        return store().settings().path("current_round").asInt(1);
    }

    static int currentSeason() {
        return store().settings().path("current_season_id").asInt(1);
    }

    static ObjectNode user(ObjectNode u) {
        ObjectNode out = plain(u);
        out.set("country", plain(store().find("countries", u.path("country_id").asLong())));
        out.set("city", plain(store().find("cities", u.path("city_id").asLong())));
        out.set("club", plain(store().find("clubs", u.path("club_id").asLong())));
        out.put("name", (u.path("first_name").asText("") + " " + u.path("last_name").asText("")).trim());
        return out;
    }

    static int playerPoint(ObjectNode p, int round) {
        return p.path("_points").path(String.valueOf(round)).asInt(0);
    }

    static int seasonPoint(ObjectNode p) {
        int total = 0;
        for (JsonNode v : p.path("_points")) {
            total += v.asInt();
        }
        return total;
    }

    static ObjectNode round(int round) {
        return store().find("real_rounds", round);
    }

    /** A player as PlayerResponse, with the points of the given round. */
    static ObjectNode player(ObjectNode p, int round) {
        ObjectNode out = plain(p);
        ObjectNode club = store().find("clubs", p.path("real_club_id").asLong());
        out.set("real_club", plain(club));
        out.put("club_short_name", club == null ? "" : club.path("short_name").asText());
        out.put("club_full_name", club == null ? "" : club.path("name").asText());
        out.put("point", playerPoint(p, round));
        out.put("point_last_round", playerPoint(p, round - 1));
        out.put("gameweek_point", playerPoint(p, round));
        out.put("season_point", seasonPoint(p));
        ObjectNode gameWeek = round(round);
        if (gameWeek != null) {
            out.put("transfer_deadline", gameWeek.path("transfer_deadline").asText());
            out.put("start_at", gameWeek.path("start_at").asText());
        }
        return out;
    }

    static ObjectNode player(long id) {
        return store().find("players", id);
    }

    /** The squad entries of a team ("_squad": player_id, position, order) as players. */
    static List<ObjectNode> squad(ObjectNode team, int round) {
        List<ObjectNode> out = new ArrayList<>();
        for (JsonNode entry : team.path("_squad")) {
            ObjectNode p = player(entry.path("player_id").asLong());
            if (p == null) {
                continue;
            }
            ObjectNode view = player(p, round);
            view.put("order", entry.path("order").asInt());
            view.put("position", entry.path("position").asInt());
            view.put("selected", true);
            out.add(view);
        }
        return out;
    }

    static boolean inSquad(ObjectNode team, long playerId) {
        for (JsonNode entry : team.path("_squad")) {
            if (entry.path("player_id").asLong() == playerId) {
                return true;
            }
        }
        return false;
    }

    static long squadValue(ObjectNode team) {
        long total = 0;
        for (JsonNode entry : team.path("_squad")) {
            ObjectNode p = player(entry.path("player_id").asLong());
            total += p == null ? 0 : p.path("transfer_value").asLong();
        }
        return total;
    }

    static int teamPoint(ObjectNode team, int round) {
        int total = 0;
        for (JsonNode entry : team.path("_squad")) {
            ObjectNode p = player(entry.path("player_id").asLong());
            total += p == null ? 0 : playerPoint(p, round);
        }
        return total;
    }

    static int teamTotalPoint(ObjectNode team) {
        return teamTotalPoint(team, currentRound());
    }

    /** The team's points of the game weeks up to the round. */
    static int teamTotalPoint(ObjectNode team, int round) {
        int total = 0;
        for (int r = 1; r <= round; r++) {
            total += teamPoint(team, r);
        }
        return total;
    }

    /** Players per position in the squad: the StatisticResponse of line-ups and player lists. */
    static ObjectNode statistic(ObjectNode team) {
        int[] counts = new int[4];
        if (team != null) {
            for (JsonNode entry : team.path("_squad")) {
                ObjectNode p = player(entry.path("player_id").asLong());
                if (p != null) {
                    counts[p.path("main_position").asInt()]++;
                }
            }
        }
        ObjectNode out = Store.object();
        out.put("all", counts[0] + counts[1] + counts[2] + counts[3]);
        out.put("goalkeeper", counts[0]);
        out.put("defender", counts[1]);
        out.put("midfielder", counts[2]);
        out.put("attacker", counts[3]);
        return out;
    }

    static ObjectNode gameWeek(int round) {
        ObjectNode gw = plain(round(round));
        if (gw != null) {
            gw.put("selected", round == currentRound());
        }
        return gw;
    }

    /** A team (private league or global) as TeamResponse, points of the given round. */
    static ObjectNode team(ObjectNode team, int round) {
        if (team == null) {
            return null;
        }
        ObjectNode out = plain(team);
        out.put("current_budget", team.path("current_budget").asLong());
        out.put("total_players", team.path("_squad").size());
        out.put("total_transfer_round_players", team.path("_squad").size());
        if (!team.has("league_id")) {
            // every global team plays in the global league
            out.put("league_id", store().settings().path("global_league_id").asLong());
            out.set("league", plain(teamLeague(team)));
        }
        out.put("round", round);
        out.put("point", teamPoint(team, round));
        out.put("total_point", teamTotalPoint(team));
        out.put("total_value", squadValue(team));
        out.set("gameweek", gameWeek(round));
        out.set("global_ranking", rankingGroup(team));
        ObjectNode owner = store().find("users", team.path("user_id").asLong());
        if (owner != null) {
            out.put("user_name", (owner.path("first_name").asText("") + " " + owner.path("last_name").asText("")).trim());
        }
        return out;
    }

    /** The league a team plays in: its private league, or the global league for a global team. */
    static ObjectNode teamLeague(ObjectNode team) {
        return store().find("leagues", team.has("league_id") ? team.path("league_id").asLong()
                : store().settings().path("global_league_id").asLong());
    }

    static List<ObjectNode> leagueTeams(ObjectNode league) {
        long id = league.path("id").asLong();
        if (id == store().settings().path("global_league_id").asLong()) {
            return store().all("global_teams");
        }
        if (league.path("global").asBoolean()) {
            return store().where("global_teams", t -> {
                for (JsonNode l : t.path("_league_ids")) {
                    if (l.asLong() == id) {
                        return true;
                    }
                }
                return false;
            });
        }
        return store().where("teams", "league_id", id);
    }

    /** Teams of the league ranked by total points (rank set on the copies). */
    static List<ObjectNode> ranking(ObjectNode league, int round, boolean byRound) {
        List<ObjectNode> teams = new ArrayList<>();
        for (ObjectNode t : leagueTeams(league)) {
            ObjectNode view = team(t, round);
            view.put("ranking_point", byRound ? view.path("point").asInt() : view.path("total_point").asInt());
            teams.add(view);
        }
        teams.sort((a, b) -> Integer.compare(b.path("ranking_point").asInt(), a.path("ranking_point").asInt()));
        for (int i = 0; i < teams.size(); i++) {
            teams.get(i).put("rank", i + 1);
        }
        return teams;
    }

    /** A league as LeagueResponse, seen by the given user (owner flag, their team). */
    static ObjectNode league(ObjectNode league, ObjectNode user) {
        ObjectNode out = plain(league);
        List<ObjectNode> teams = leagueTeams(league);
        out.put("current_number_of_user", teams.size());
        long userId = user == null ? -1 : user.path("id").asLong();
        out.put("owner", league.path("user_id").asLong() == userId);
        out.set("start_gameweek", gameWeek(league.path("start_round").asInt(1)));
        for (ObjectNode rankRow : ranking(league, currentRound(), false)) {
            if (rankRow.path("user_id").asLong() == userId) {
                out.set("team", rankRow);
                out.put("rank", rankRow.path("rank").asInt());
            }
        }
        // players taken out of the user's squad by the game (refunded), for choosing replacements
        for (ObjectNode t : teams) {
            if (t.path("user_id").asLong() == userId && t.has("_removed_players")) {
                ArrayNode removed = out.putArray("deleted_players");
                for (JsonNode id : t.path("_removed_players")) {
                    removed.add(player(player(id.asLong()), currentRound()));
                }
            }
        }
        return out;
    }

    /** The team's rank by total points among all teams of its kind, and among those of the same country, club and city. */
    static ObjectNode rankingGroup(ObjectNode team) {
        List<ObjectNode> all = store().all(team.has("league_id") ? "teams" : "global_teams");
        ObjectNode owner = store().find("users", team.path("user_id").asLong());
        ObjectNode group = Store.object();
        String[][] scopes = {{"global", ""}, {"country", "country_id"}, {"club", "club_id"}, {"city", "city_id"}};
        int point = teamTotalPoint(team);
        for (String[] scope : scopes) {
            int rank = 1;
            for (ObjectNode other : all) {
                ObjectNode otherOwner = store().find("users", other.path("user_id").asLong());
                boolean same = scope[1].isEmpty() || (owner != null && otherOwner != null
                        && owner.path(scope[1]).asLong(-1) == otherOwner.path(scope[1]).asLong(-2));
                if (same && other != team && teamTotalPoint(other) > point) {
                    rank++;
                }
            }
            group.putObject(scope[0]).put("rank", rank).put("point", point);
        }
        return group;
    }

    static ArrayNode players(List<ObjectNode> players) {
        return StubServer.array(players);
    }
}
