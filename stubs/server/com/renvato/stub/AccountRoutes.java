// Part of the server stand-in (test scope): account routes: sign-in (e-mail and social), sign-up, sign-out,
// passwords, profile, devices, countries / cities / clubs, intro, upload, pictures, web pages,
// notifications, real football data (clubs, matches, rounds, seasons).
package com.renvato.stub;

import static com.renvato.stub.StubServer.error;
import static com.renvato.stub.StubServer.ok;
import static com.renvato.stub.StubServer.open;
import static com.renvato.stub.StubServer.page;
import static com.renvato.stub.StubServer.pageAll;
import static com.renvato.stub.StubServer.route;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.BinaryNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static Store store() {
        return StubServer.store;
    }

    static void register() {
        open("POST", "/login", AccountRoutes::login);
        open("POST", "/login/social", AccountRoutes::loginSocial);
        open("POST", "/register", AccountRoutes::signUp);
        route("POST", "/logout", AccountRoutes::logout);
        open("POST", "/password/forgot", AccountRoutes::forgotPassword);
        route("POST", "/password/change", AccountRoutes::changePassword);
        route("GET", "/profile", r -> ok(Views.user(r.user)));
        route("POST", "/profile", AccountRoutes::updateProfile);
        route("POST", "/devices", AccountRoutes::updateDevice);
        open("GET", "/countries", r -> ok(page(named(store().all("countries"), r), r)));
        open("GET", "/cities", r -> ok(page(named(r.param("country_id") == null ? store().all("cities")
                : store().where("cities", "country_id", r.intParam("country_id", 0)), r), r)));
        open("GET", "/clubs", r -> ok(page(named(store().all("clubs"), r), r)));
        open("GET", "/intro", r -> ok(Views.plain(store().all("intro").get(0))));
        route("POST", "/upload", AccountRoutes::upload);
        route("GET", "/notifications", AccountRoutes::notifications);
        route("POST", "/notifications/read", AccountRoutes::readNotifications);
        route("GET", "/notifications/unread", r -> ok(Store.object().put("total", unread(r))));
        route("GET", "/news", r -> ok(page(plainAll(store().all("news")), r)));
        open("GET", "/home/logo", r -> ok(Store.object().put("path", store().settings().path("home_logo").asText())));
        open("GET", "/pages/{name}", AccountRoutes::webPage);
        open("GET", "/img/{folder}/{file}", AccountRoutes::image);
        open("GET", "/real-clubs", r -> ok(pageAll(plainAll(store().all("clubs")))));
        open("GET", "/real-matches", AccountRoutes::realMatches);
        open("GET", "/real-rounds", r -> ok(pageAll(plainAll(store().where("real_rounds", "season_id", Views.currentSeason())))));
        open("GET", "/real-rounds/max", AccountRoutes::maxRound);
        // newest season first: the global transfer screen takes the first one as the current season
        open("GET", "/seasons", r -> {
            List<ObjectNode> seasons = plainAll(store().all("seasons"));
            java.util.Collections.reverse(seasons);
            return ok(pageAll(seasons));
        });
    }

    static List<ObjectNode> plainAll(List<ObjectNode> rows) {
        List<ObjectNode> out = new java.util.ArrayList<>();
        rows.forEach(row -> out.add(Views.plain(row)));
        return out;
    }

    /** Rows whose name contains the request's "name" (or "keyword"), ignoring case. */
    private static List<ObjectNode> named(List<ObjectNode> rows, Req r) {
        String name = r.param("name", r.param("keyword", "")).toLowerCase();
        List<ObjectNode> out = new java.util.ArrayList<>();
        for (ObjectNode row : rows) {
            if (row.path("name").asText().toLowerCase().contains(name)) {
                out.add(Views.plain(row));
            }
        }
        return out;
    }

    private static MockResponse signedIn(ObjectNode user, String deviceToken) {
        user.put("api_token", UUID.randomUUID().toString());
        if (deviceToken != null && !deviceToken.isEmpty()) {
            addDevice(user, deviceToken, deviceToken);
        }
        return ok(Views.user(user), "Signed in.");
    }

    private static void addDevice(ObjectNode user, String deviceId, String token) {
        ArrayNode devices = user.withArray("_devices");
        for (int i = devices.size() - 1; i >= 0; i--) {
            if (devices.get(i).path("device_id").asText().equals(deviceId)) {
                devices.remove(i);
            }
        }
        devices.addObject().put("device_id", deviceId).put("token", token);
    }

    private static MockResponse login(Req r) {
        String email = r.param("email", "").trim();
        String password = r.param("password", "");
        if (email.isEmpty() || password.isEmpty()) {
            return error(422, "The email and password are required.");
        }
        ObjectNode user = store().first("users", u -> u.path("email").asText().equalsIgnoreCase(email));
        if (user == null || !password.equals(user.path("_password").asText())) {
            return error(401, "These credentials do not match our records.");
        }
        return signedIn(user, r.param("device_token"));
    }

    private static MockResponse loginSocial(Req r) {
        String provider = r.param("provider", "");
        String token = r.param("access_token", "");
        String secret = r.param("secret_key", "");
        ObjectNode user = store().first("users", u -> {
            JsonNode account = u.path("_social").path(provider);
            return !token.isEmpty() && token.equals(account.path("access_token").asText())
                    && (!account.has("secret_key") || secret.equals(account.path("secret_key").asText()));
        });
        if (user == null) {
            return error(401, "The " + provider + " sign-in could not be verified.");
        }
        return signedIn(user, r.param("device_token"));
    }

    private static MockResponse signUp(Req r) {
        String email = r.param("email", "").trim();
        String password = r.param("password", "");
        if (r.param("first_name", "").trim().isEmpty() || r.param("last_name", "").trim().isEmpty()
                || email.isEmpty() || password.isEmpty()) {
            return error(422, "The name, email and password are required.");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return error(422, "The email must be a valid email address.");
        }
        if (store().first("users", u -> u.path("email").asText().equalsIgnoreCase(email)) != null) {
            return error(422, "The email has already been taken.");
        }
        if (password.length() < 6) {
            return error(422, "The password must be at least 6 characters.");
        }
        if (!password.equals(r.param("password_confirmation", ""))) {
            return error(422, "The password confirmation does not match.");
        }
        ObjectNode user = Store.object();
        user.put("email", email);
        user.put("_password", password);
        user.put("first_name", r.param("first_name").trim());
        user.put("last_name", r.param("last_name").trim());
        user.put("locale", "en");
        user.putNull("country_id");
        user.putNull("city_id");
        user.putNull("club_id");
        user.put("avatar", "");
        user.put("_code", r.param("code", ""));
        user.putObject("_social");
        store().insert("users", user);
        return signedIn(user, r.param("device_token"));
    }

    private static MockResponse logout(Req r) {
        String device = r.param("device_token", "");
        ArrayNode devices = r.user.withArray("_devices");
        for (int i = devices.size() - 1; i >= 0; i--) {
            if (devices.get(i).path("token").asText().equals(device)) {
                devices.remove(i);
            }
        }
        r.user.putNull("api_token");
        return ok(null, "Signed out.");
    }

    private static MockResponse forgotPassword(Req r) {
        String email = r.param("email", "").trim();
        if (email.isEmpty()) {
            return error(422, "The email field is required.");
        }
        ObjectNode user = store().first("users", u -> u.path("email").asText().equalsIgnoreCase(email));
        if (user == null) {
            return error(422, "We can't find a user with that e-mail address.");
        }
        user.put("_reset_token", UUID.randomUUID().toString());
        return ok(null, "We have e-mailed your password reset link!");
    }

    private static MockResponse changePassword(Req r) {
        String current = r.param("current_password", "");
        String password = r.param("password", "");
        if (!current.equals(r.user.path("_password").asText())) {
            return error(422, "The current password is incorrect.");
        }
        if (password.length() < 6) {
            return error(422, "The password must be at least 6 characters.");
        }
        if (!password.equals(r.param("password_confirmation", ""))) {
            return error(422, "The password confirmation does not match.");
        }
        r.user.put("_password", password);
        return ok(null, "Your password has been changed.");
    }

    private static MockResponse updateProfile(Req r) {
        for (String field : new String[]{"first_name", "last_name", "locale", "gender", "birthday", "address", "phone", "description"}) {
            String value = r.param(field);
            if (value != null) {
                r.user.put(field, value);
            }
        }
        for (String field : new String[]{"country_id", "city_id", "club_id"}) {
            String value = r.param(field);
            if (value != null && !value.isEmpty()) {
                String table = field.equals("country_id") ? "countries" : field.equals("city_id") ? "cities" : "clubs";
                if (store().find(table, Long.parseLong(value)) == null) {
                    return error(422, "The selected " + field.replace("_id", "") + " is invalid.");
                }
                r.user.put(field, Long.parseLong(value));
            }
        }
        for (String part : r.files.keySet()) {
            r.user.put("avatar", keep(r, part));
        }
        return ok(Views.user(r.user), "Your profile has been updated.");
    }

    private static MockResponse updateDevice(Req r) {
        String deviceId = r.param("device_id", "");
        String token = r.param("token", "");
        if (deviceId.isEmpty() || token.isEmpty()) {
            return error(422, "The device id and token are required.");
        }
        addDevice(r.user, deviceId, token);
        return ok(null, "Device saved.");
    }

    private static MockResponse upload(Req r) {
        if (r.files.isEmpty()) {
            return error(422, "No file was uploaded.");
        }
        String part = r.files.keySet().iterator().next();
        ObjectNode row = keep(r.files.get(part), r.fileBytes.get(part));
        row.put("storage", r.param("storage", "public"));
        return ok(Views.plain(row));
    }

    /** Keeps an uploaded file's bytes; image() serves them at the row's path. */
    private static ObjectNode keep(String name, byte[] bytes) {
        ObjectNode row = Store.object();
        row.put("file_name", name);
        row.put("_bytes", bytes);
        store().insert("uploads", row);
        row.put("file_machine_name", "uploads/" + row.path("id").asLong() + "-" + name);
        row.put("path", StubServer.baseUrl() + "img/" + row.path("file_machine_name").asText());
        return row;
    }

    /** Keeps the file sent in the part and answers the URL of its picture. */
    static String keep(Req r, String part) {
        return keep(r.files.get(part), r.fileBytes.get(part)).path("path").asText();
    }

    private static MockResponse readNotifications(Req r) {
        for (ObjectNode n : store().where("notifications", "user_id", r.userId())) {
            n.put("read", true);
        }
        ObjectNode out = Store.object();
        out.put("total", store().where("notifications", n -> n.path("user_id").asLong() == r.userId() && !n.path("read").asBoolean()).size());
        return ok(out);
    }

    /** Pages of ten unless the app asks for another size. */
    private static MockResponse notifications(Req r) {
        r.query.putIfAbsent("per_page", "10");
        return ok(page(plainAll(store().where("notifications", "user_id", r.userId())), r));
    }

    private static int unread(Req r) {
        return store().where("notifications", n -> n.path("user_id").asLong() == r.userId() && !n.path("read").asBoolean()).size();
    }

    /** The game's web pages (rules, how it works, contact, news) from the store, as plain HTML. */
    private static MockResponse webPage(Req r) {
        ObjectNode page = store().first("pages", p -> p.path("name").asText().equals(r.vars.get("name")));
        if (page == null) {
            return error(404, "Page not found.");
        }
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><body><h1>" + page.path("title").asText() + "</h1><p>" + page.path("body").asText() + "</p></body></html>");
    }

    /** A picture (img/...): an uploaded one as it was sent, any other a small PNG of one colour, which the path picks. */
    private static MockResponse image(Req r) {
        String path = String.join("/", r.raw.getRequestUrl().pathSegments());
        ObjectNode upload = store().first("uploads", u -> path.equals("img/" + u.path("file_machine_name").asText()));
        if (upload != null) {
            return new MockResponse().setHeader("Content-Type", URLConnection.guessContentTypeFromName(path))
                    .setBody(new Buffer().write(((BinaryNode) upload.get("_bytes")).binaryValue()));
        }
        BufferedImage image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, r.path.hashCode());
        Buffer png = new Buffer();
        try {
            ImageIO.write(image, "png", png.outputStream());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(png);
    }

    private static MockResponse realMatches(Req r) {
        int round = r.intParam("round", Views.currentRound());
        ObjectNode out = page(plainAll(store().where("real_matches", "round", round)), r);
        out.put("round", round);
        out.put("total_round", store().settings().path("max_round").asInt());
        return ok(out);
    }

    private static MockResponse maxRound(Req r) {
        ObjectNode out = Store.object();
        out.put("max_round", store().settings().path("max_round").asInt());
        out.put("current_round", Views.currentRound());
        return ok(out);
    }
}
