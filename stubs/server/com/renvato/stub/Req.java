// Part of the server stand-in (test scope): one request as the routes read it: path variables,
// query parameters, form fields (multipart or url-encoded), uploaded files, and the signed-in user
// found from the token header.
package com.renvato.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

public final class Req {

    /** The token header the app sends (com.renvato.common.Keys.AUTH_TOKEN). */
    public static final String AUTH_HEADER = "Authorization";

    public final String method;
    public final String path;
    public final Map<String, String> vars = new HashMap<>();
    public final Map<String, String> query = new LinkedHashMap<>();
    public final Map<String, String> form = new LinkedHashMap<>();
    /** Uploaded files: part name to file name. */
    public final Map<String, String> files = new LinkedHashMap<>();
    /** Uploaded files: part name to the bytes sent. */
    public final Map<String, byte[]> fileBytes = new LinkedHashMap<>();
    public final ObjectNode user;
    public final RecordedRequest raw;

    Req(RecordedRequest raw, Store store) {
        this.raw = raw;
        HttpUrl url = raw.getRequestUrl();
        path = url.encodedPath();
        for (String name : url.queryParameterNames()) {
            query.put(name, url.queryParameter(name));
        }
        readBody(raw);
        // Laravel-style method spoofing: a POST form with _method=PUT/PATCH/DELETE
        String spoofed = form.get("_method");
        // This stub applies a non-empty _method form field to a request of any method, and it
        // reads no query parameter or header for this. Laravel applies _method only to a POST, and
        // it also takes the value from the query string or from the X-HTTP-Method-Override header.
        method = spoofed != null && !spoofed.isEmpty() ? spoofed.toUpperCase() : raw.getMethod();
        user = findUser(raw.getHeader(AUTH_HEADER), store);
    }

    private static ObjectNode findUser(String header, Store store) {
        if (header == null || header.isEmpty()) {
            return null;
        }
        String token = header.startsWith("Bearer ") ? header.substring(7) : header;
        return store.first("users", u -> token.equals(u.path("api_token").asText(null)));
    }

    private void readBody(RecordedRequest raw) {
        String type = raw.getHeader("Content-Type");
        if (type == null || raw.getBodySize() <= 0) {
            return;
        }
        byte[] body = raw.getBody().readByteArray();
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            // split as ISO-8859-1, which keeps every byte, so a file's bytes stay as they were sent
            for (String part : new String(body, StandardCharsets.ISO_8859_1).split("--" + java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String headers = new String(part.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                String name = headerValue(headers, "name");
                String fileName = headerValue(headers, "filename");
                if (name == null) {
                    continue;
                }
                if (fileName != null) {
                    files.put(name, fileName);
                    fileBytes.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    form.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                form.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        } else if (type.startsWith("application/json")) {
            try {
                JsonNode json = Store.JSON.readTree(text);
                json.fields().forEachRemaining(f -> form.put(f.getKey(), f.getValue().isValueNode() ? f.getValue().asText() : f.getValue().toString()));
            } catch (java.io.IOException ignored) {
                // not JSON: no fields
            }
        }
    }

    private static String headerValue(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A form field, else a query parameter, else null. */
    public String param(String name) {
        String value = form.get(name);
        return value != null ? value : query.get(name);
    }

    public String param(String name, String fallback) {
        String value = param(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    public int intParam(String name, int fallback) {
        String value = param(name);
        try {
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public int var(String name) {
        return Integer.parseInt(vars.get(name));
    }

    public long userId() {
        return user.path("id").asLong();
    }

    /** A JSON-valued parameter (e.g. sort=[{"property":"value","direction":"asc"}]), or null. */
    public JsonNode jsonParam(String name) {
        String value = param(name);
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return Store.JSON.readTree(value);
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
