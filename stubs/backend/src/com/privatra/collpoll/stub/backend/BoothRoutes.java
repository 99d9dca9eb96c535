/*
 * Stand-in of the college's REST server: booths to join and a user's booths (booth.BoothApiService).
 * The most joined booths the reader is not in, the college's booths by category, sub-category,
 * access and the reader's membership, the booths a user can see, joining several open booths at
 * once, the categories a user follows and removing a booth's photo. It reads and changes the
 * feed's booths (FeedStore), where joining one booth and asking to join a closed one are served by
 * PostRoutes, so every list shows the latest membership. Answers carry the field names of
 * common.dto.Booth, wrapped as {"res": ...}; a membership is member, request_sent or non_member.
 */
package com.privatra.collpoll.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class BoothRoutes {

    static final String SECTION = "boothPreferences";

    /** The seed section "boothPreferences": the booth categories each user follows (ukid as text). */
    static final class Store {
        Map<String, List<String>> favoriteCategories = new HashMap<>();
    }

    private static final int TOP_BOOTHS = 10;

    private final FeedStore feed;
    private final Store store;

    private BoothRoutes(BackendState state) {
        this.feed = FeedStore.of(state);
        this.store = state.area(Store.class, SECTION);
    }

    static void register(BackendServer server, BackendState state) {
        BoothRoutes routes = new BoothRoutes(state);
        server.route("GET", "/rest/service/topBooths", routes::topBooths);
        server.route("GET", "/rest/service/colleges/{id}/booths", routes::collegeBooths);
        server.route("GET", "/rest/service/users/{ukid}/visibleBooths", routes::visibleBooths);
        server.route("POST", "/rest/service/users/{ukid}/booths", routes::joinBooths);
        server.route("POST", "/rest/service/users/{ukid}/favoriteCategories", routes::favoriteCategories);
        server.route("DELETE", "/rest/service/booths/{id}/primaryPhoto", routes::removePhoto);
    }

    /** The booths with the most members whose membership for the reader is status. */
    private Object topBooths(Call call) {
        Account reader = call.user();
        String status = call.query("status");
        synchronized (feed) {
            List<FeedStore.Booth> booths = new ArrayList<>();
            for (FeedStore.Booth booth : feed.booths) {
                if (booth.collegeId.equals(reader.collegeId) && (status == null || status.equals(status(booth, reader)))) {
                    booths.add(booth);
                }
            }
            booths.sort((a, b) -> Integer.compare(b.members.size(), a.members.size()));
            return cards(booths.subList(0, Math.min(TOP_BOOTHS, booths.size())), reader);
        }
    }

    /**
     * The college's booths by category (the whole value, or any of its comma-separated parts),
     * sub-category, access (comma-separated) and the reader's membership.
     */
    private Object collegeBooths(Call call) {
        Account reader = call.user();
        if (call.pathInt("id") != reader.collegeId) {
            throw new ApiException(403, "You can only list your own college's booths");
        }
        String category = call.query("category");
        String subCategory = call.query("subCategory");
        List<String> access = parts(call.query("access"));
        String status = call.query("status");
        synchronized (feed) {
            List<FeedStore.Booth> booths = new ArrayList<>();
            for (FeedStore.Booth booth : feed.booths) {
                if (booth.collegeId.equals(reader.collegeId)
                        && (blank(category) || matches(category, booth.category))
                        && (blank(subCategory) || subCategory.equalsIgnoreCase(booth.subCategory))
                        && (access.isEmpty() || access.contains(String.valueOf(booth.access).toLowerCase(Locale.ROOT)))
                        && (blank(status) || status.equals(status(booth, reader)))) {
                    booths.add(booth);
                }
            }
            booths.sort((a, b) -> String.valueOf(a.name).compareToIgnoreCase(String.valueOf(b.name)));
            return cards(booths, reader);
        }
    }

    /** The booths a user is in (the app keeps them and leaves them out of the booths to join). */
    private Object visibleBooths(Call call) {
        Account reader = self(call);
        synchronized (feed) {
            List<FeedStore.Booth> booths = new ArrayList<>();
            for (FeedStore.Booth booth : feed.booths) {
                if (booth.collegeId.equals(reader.collegeId) && booth.members.contains(reader.ukid)) {
                    booths.add(booth);
                }
            }
            return cards(booths, reader);
        }
    }

    /** Joins the user to each open booth in the list (a JSON array of ids); closed ones are refused. */
    private Object joinBooths(Call call) {
        Account reader = self(call);
        JsonArray ids = call.body(JsonArray.class);
        synchronized (feed) {
            List<FeedStore.Booth> booths = new ArrayList<>();
            for (JsonElement id : ids) {
                FeedStore.Booth booth = feed.booth(id.getAsInt());
                if (booth == null || !booth.collegeId.equals(reader.collegeId)) {
                    throw new ApiException(404, "No such booth: " + id);
                }
                if (!"open".equals(booth.access) && !booth.members.contains(reader.ukid)) {
                    return FeedStore.res("UNAUTHORIZED");
                }
                booths.add(booth);
            }
            for (FeedStore.Booth booth : booths) {
                if (!booth.members.contains(reader.ukid)) {
                    booth.members.add(reader.ukid);
                }
            }
            return FeedStore.res("SUCCESS");
        }
    }

    /** Replaces the categories the user follows (a JSON array of names). */
    private Object favoriteCategories(Call call) {
        Account reader = self(call);
        JsonArray names = call.body(JsonArray.class);
        List<String> categories = new ArrayList<>();
        for (JsonElement name : names) {
            categories.add(name.getAsString());
        }
        synchronized (store) {
            store.favoriteCategories.put(String.valueOf(reader.ukid), categories);
        }
        return FeedStore.res("SUCCESS");
    }

    /** Only a booth's privileged members may remove its photo. */
    private Object removePhoto(Call call) {
        Account reader = call.user();
        synchronized (feed) {
            FeedStore.Booth booth = feed.booth(call.pathInt("id"));
            if (booth == null || !booth.collegeId.equals(reader.collegeId)) {
                throw new ApiException(404, "No such booth");
            }
            if (!booth.privileged.contains(reader.ukid)) {
                return FeedStore.res("UNAUTHORIZED");
            }
            booth.photo = null;
            return FeedStore.res("SUCCESS");
        }
    }

    private static Map<String, Object> cards(List<FeedStore.Booth> booths, Account reader) {
        List<JsonObject> cards = new ArrayList<>();
        for (FeedStore.Booth booth : booths) {
            JsonObject card = FeedRoutes.boothCard(booth, reader);
            card.addProperty("status", status(booth, reader));
            cards.add(card);
        }
        return FeedStore.res(cards);
    }

    static String status(FeedStore.Booth booth, Account reader) {
        return booth.members.contains(reader.ukid) ? "member"
                : booth.joinRequests.contains(reader.ukid) ? "request_sent" : "non_member";
    }

    private static boolean matches(String wanted, String category) {
        if (category == null) {
            return false;
        }
        if (wanted.equalsIgnoreCase(category)) {
            return true;
        }
        return parts(wanted).contains(category.toLowerCase(Locale.ROOT));
    }

    private static List<String> parts(String value) {
        List<String> parts = new ArrayList<>();
        if (value != null) {
            for (String part : Arrays.asList(value.split(","))) {
                if (!part.trim().isEmpty()) {
                    parts.add(part.trim().toLowerCase(Locale.ROOT));
                }
            }
        }
        return parts;
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static Account self(Call call) {
        Account reader = call.user();
        if (call.pathInt("ukid") != reader.ukid) {
            throw new ApiException(403, "You can only read or change your own booths");
        }
        return reader;
    }
}
