package com.dalnelio.cabincrewaudit.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the airline's server: one request and its answer, with the few helpers the
 * handlers share (body as JSON, query parameters, JSON and file replies).
 */
final class Http {

    /** Writes nulls too, so "data":null reaches the app as the contract says. */
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final HttpExchange exchange;
    private final int port;
    private byte[] body;
    int status;

    Http(HttpExchange exchange, int port) {
        this.exchange = exchange;
        this.port = port;
    }

    String method() {
        return exchange.getRequestMethod();
    }

    String path() {
        return exchange.getRequestURI().getPath();
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    byte[] body() throws IOException {
        if (body == null) {
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
        }
        return body;
    }

    /** The body as a JSON object, or null when it is not one. */
    JsonObject jsonObject() throws IOException {
        try {
            JsonElement element = JsonParser.parseString(new String(body(), StandardCharsets.UTF_8));
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    Map<String, String> query() {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) {
            return params;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    /** "http://host:port/" as the client addressed this server. */
    String baseUrl() {
        String host = header("Host");
        if (host == null || host.isBlank()) {
            host = "127.0.0.1:" + port;
        }
        return "http://" + host + "/";
    }

    void json(int status, JsonElement json) throws IOException {
        json(status, json, Map.of());
    }

    void json(int status, JsonElement json, Map<String, String> headers) throws IOException {
        headers.forEach((name, value) -> exchange.getResponseHeaders().add(name, value));
        bytes(status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    void bytes(int status, String contentType, byte[] data) throws IOException {
        this.status = status;
        exchange.getResponseHeaders().set("Content-Type", contentType);
        if ("HEAD".equals(method())) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(data.length));
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    /** A member as text (numbers too), or null when absent or JSON null. */
    static String text(JsonObject object, String key) {
        if (object == null) {
            return null;
        }
        JsonElement value = object.get(key);
        if (value == null || !value.isJsonPrimitive()) {
            return null;
        }
        return value.getAsString();
    }

    /** Like text, but "" for absent values, so stored records never hold nulls. */
    static String textOrEmpty(JsonObject object, String key) {
        String value = text(object, key);
        return value == null ? "" : value;
    }
}
