// Part of the server stand-in (test scope): the live draft's socket.io server (netty-socketio,
// socket.io 2 / engine.io 3, the protocol of the app's io.socket client 1.0.x) on loopback.
// Events the app emits: join_room / leave_room {"room":"room_<draftId>"}, end_turn (the league
// object with endturn=true), add_remove_player (the league object with playerData {action,
// token, team_id, player_id, order, pick_order, pick_round}). Picks change the team's squad in
// the shared Store and are recorded as pick histories; each change is sent to the room.
package com.renvato.stub;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

final class DraftSocket {

    private final Store store;
    private final SocketIOServer server;

    DraftSocket(Store store, int port) {
        this.store = store;
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.getSocketConfig().setReuseAddress(true);
        server = new SocketIOServer(config);
        server.addEventListener("join_room", Map.class, (client, data, ack) -> client.joinRoom(room(data)));
        server.addEventListener("leave_room", Map.class, (client, data, ack) -> client.leaveRoom(room(data)));
        server.addEventListener("end_turn", Map.class, (client, data, ack) -> endTurn(client, Store.JSON.valueToTree(data)));
        server.addEventListener("add_remove_player", Map.class, (client, data, ack) -> addRemovePlayer(client, Store.JSON.valueToTree(data)));
    }

    void start() {
        server.start();
    }

    void stop() {
        server.stop();
    }

    private static String room(Map<?, ?> data) {
        Object room = data.get("room");
        return room == null ? "" : room.toString();
    }

    /** The draft (league) id of the room the client is in, or of the payload. */
    private long draftId(SocketIOClient client, JsonNode payload) {
        for (String room : client.getAllRooms()) {
            if (room.startsWith("room_")) {
                return Long.parseLong(room.substring(5));
            }
        }
        return payload.path("league_id").asLong(payload.path("id").asLong());
    }

    private void endTurn(SocketIOClient client, JsonNode payload) {
        long draftId = draftId(client, payload);
        ObjectNode state;
        synchronized (store) {
            ObjectNode league = store.find("leagues", draftId);
            if (league == null) {
                client.sendEvent("draft_error", "Unknown draft " + draftId);
                return;
            }
            // the league object carries the sender's token once a pick was sent from it
            String token = payload.path("playerData").path("token").asText("");
            ObjectNode turnTeam = store.find("teams", LeagueRoutes.draftState(league).path("turn_team_id").asLong());
            ObjectNode user = store.first("users", u -> !token.isEmpty() && token.equals(u.path("api_token").asText(null)));
            if (!token.isEmpty() && (user == null || turnTeam == null || turnTeam.path("user_id").asLong() != user.path("id").asLong())) {
                client.sendEvent("draft_error", "It is not your turn.");
                return;
            }
            state = LeagueRoutes.advanceDraftTurn(store, league);
        }
        server.getRoomOperations("room_" + draftId).sendEvent("end_turn", state);
    }

    private void addRemovePlayer(SocketIOClient client, JsonNode payload) {
        JsonNode pick = payload.path("playerData");
        String token = pick.path("token").asText();
        long draftId = draftId(client, payload);
        Object answer;
        synchronized (store) {
            ObjectNode user = store.first("users", u -> token.equals(u.path("api_token").asText(null)));
            ObjectNode team = store.find("teams", pick.path("team_id").asLong());
            if (user == null || team == null || team.path("user_id").asLong() != user.path("id").asLong()) {
                client.sendEvent("draft_error", "Not your team.");
                return;
            }
            answer = "remove_player".equals(pick.path("action").asText())
                    ? LeagueRoutes.draftRemove(store, team, pick.path("player_id").asLong())
                    : LeagueRoutes.draftPick(store, team, pick.path("player_id").asLong(), pick.path("order").asInt(),
                    pick.path("pick_round").asInt(), pick.path("pick_order").asInt());
        }
        if (answer instanceof String) {
            client.sendEvent("draft_error", answer);
        } else {
            server.getRoomOperations("room_" + draftId).sendEvent("add_remove_player", answer);
        }
    }
}
