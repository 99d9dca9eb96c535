/*
 * Stand-in of the college's REST server: one request as a route handler sees it: path values,
 * query parameters, headers, the JSON body, and the signed-in account behind the Auth-Token header.
 */
package com.privatra.collpoll.stub.backend;

import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Call {

    private final HttpExchange exchange;
    private final Map<String, String> pathParams;
    private final Map<String, String> query = new HashMap<>();
    private final Map<String, List<String>> queryLists = new HashMap<>();
    private final BackendState state;
    private String body;
    private byte[] bytes;

    Call(HttpExchange exchange, Map<String, String> pathParams, BackendState state) {
        this.exchange = exchange;
        this.pathParams = pathParams;
        this.state = state;
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
                queryLists.computeIfAbsent(URLDecoder.decode(name, StandardCharsets.UTF_8), k -> new ArrayList<>())
                        .add(URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    String query(String name) {
        return query.get(name);
    }

    /** Every value of a query parameter sent more than once (e.g. userType=a&userType=b); empty when absent. */
    List<String> queryAll(String name) {
        return queryLists.getOrDefault(name, new ArrayList<>());
    }

    /** A whole-number query parameter; null when absent, 400 when it is not a number. */
    Integer queryInt(String name) {
        String value = query.get(name);
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            throw new ApiException(400, "Parameter " + name + " must be a number");
        }
    }

    Integer requiredQueryInt(String name) {
        Integer value = queryInt(name);
        if (value == null) {
            throw new ApiException(400, "Parameter " + name + " is required");
        }
        return value;
    }

    /** A path value as sent, URL-decoded (e.g. the e-mail in /passwordResetMail/{email}). */
    String pathParam(String name) {
        return URLDecoder.decode(pathParams.get(name), StandardCharsets.UTF_8);
    }

    int pathInt(String name) {
        try {
            return Integer.parseInt(pathParams.get(name));
        } catch (NumberFormatException e) {
            throw new ApiException(400, "Path value " + name + " must be a number");
        }
    }

    String body() {
        if (body == null) {
            body = new String(bytes(), StandardCharsets.UTF_8);
        }
        return body;
    }

    /** The body as it came, e.g. a file PUT to its upload URL. */
    byte[] bytes() {
        if (bytes == null) {
            try (InputStream in = exchange.getRequestBody()) {
                bytes = in.readAllBytes();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return bytes;
    }

    /** The JSON body read into the given class; 400 when it is missing or not valid JSON. */
    <T> T body(Class<T> type) {
        T value;
        try {
            value = BackendServer.GSON.fromJson(body(), type);
        } catch (JsonParseException e) {
            throw new ApiException(400, "The request body is not valid JSON");
        }
        if (value == null) {
            throw new ApiException(400, "The request body is empty");
        }
        return value;
    }

    /** The account whose session token came in the Auth-Token header; 401 when there is none. */
    Account user() {
        Account account = state.accountForToken(header("Auth-Token"));
        if (account == null) {
            throw new ApiException(401, "Your session has expired. Please log in again.");
        }
        return account;
    }
}
