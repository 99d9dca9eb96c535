/*
 * Stand-in of the college's REST server: the search screen (search.SearchApiService). People and
 * booths of the reader's college whose names hold the words searched for, the posts whose title or
 * text holds them, and the files attached to posts whose names hold them. It reads the accounts and
 * the feed's posts, booths and media (FeedStore), so what other requests change is found at once.
 * Answers carry the field names of search.dto.UserType, BoothType and AttachmentSearchResult and of
 * feedmanagement.dto.Feed, wrapped as {"res": ...}.
 */
package com.privatra.collpoll.stub.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SearchRoutes {

    private final BackendState state;
    private final FeedStore store;

    private SearchRoutes(BackendState state) {
        this.state = state;
        this.store = FeedStore.of(state);
    }

    static void register(BackendServer server, BackendState state) {
        SearchRoutes routes = new SearchRoutes(state);
        server.route("POST", "/rest/service/searchPeopleBooth", routes::peopleAndBooths);
        server.route("POST", "/rest/service/searchFeed", routes::posts);
        server.route("GET", "/rest/service/attachmentSearchResults", routes::attachments);
    }

    /** The body of the people, booth and post searches; the token comes in it, not in a header. */
    static final class SearchRequest {
        String token;
        String content;
    }

    private Object peopleAndBooths(Call call) {
        SearchRequest request = call.body(SearchRequest.class);
        Account reader = bodyUser(request);
        String key = key(request.content);
        List<Map<String, Object>> people = new ArrayList<>();
        for (Account account : state.accounts()) {
            if (account.collegeId.equals(reader.collegeId) && contains(account.name, key)) {
                Map<String, Object> person = new LinkedHashMap<>();
                person.put("ukid", account.ukid);
                person.put("registrationId", account.registrationId);
                person.put("fullName", account.name);
                person.put("department", account.departmentName);
                person.put("programme", account.programmeName);
                person.put("userType", account.userType);
                person.put("photo", account.photo);
                people.add(person);
            }
        }
        List<Map<String, Object>> booths = new ArrayList<>();
        synchronized (store) {
            for (FeedStore.Booth booth : store.booths) {
                if (booth.collegeId.equals(reader.collegeId) && contains(booth.name, key)) {
                    Map<String, Object> entry = new LinkedHashMap<>();
                    entry.put("booth_id", booth.id);
                    entry.put("booth_name", booth.name);
                    entry.put("category_name", booth.category);
                    entry.put("sub_category_name", booth.subCategory);
                    entry.put("primary_pic", booth.photo);
                    booths.add(entry);
                }
            }
        }
        Map<String, Object> found = new LinkedHashMap<>();
        found.put("booth", booths);
        found.put("people", people);
        return FeedStore.res(found);
    }

    /** The posts the reader may see whose title or text holds the words, newest first. */
    private Object posts(Call call) {
        SearchRequest request = call.body(SearchRequest.class);
        Account reader = bodyUser(request);
        String key = key(request.content);
        synchronized (store) {
            String now = FeedStore.now();
            List<JsonObject> feeds = new ArrayList<>();
            for (Post post : state.postsOf(reader.collegeId)) {
                if (post.isVisibleTo(reader, now) && (contains(post.title, key) || contains(post.text, key))) {
                    feeds.add(store.feed(state, post, reader));
                }
            }
            return FeedStore.res(feeds);
        }
    }

    /** Files attached to posts the reader may see whose names hold mediaName; start and number page them. */
    private Object attachments(Call call) {
        Account reader = call.user();
        String key = key(call.query("mediaName"));
        Integer start = call.queryInt("start");
        Integer number = call.queryInt("number");
        int from = Math.max(start == null ? 0 : start, 0);
        int count = number == null ? Integer.MAX_VALUE : number;
        synchronized (store) {
            String now = FeedStore.now();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Post post : state.postsOf(reader.collegeId)) {
                if (!post.isVisibleTo(reader, now)) {
                    continue;
                }
                for (Integer mediaId : post.mediaIds) {
                    FeedStore.Media media = store.media(mediaId);
                    if (media == null || !contains(media.name, key)) {
                        continue;
                    }
                    Account poster = state.account(post.postedById);
                    FeedStore.Booth booth = post.boothId == null ? null : store.booth(post.boothId);
                    Map<String, Object> result = new LinkedHashMap<>();
                    result.put("id", media.id);
                    result.put("infoId", post.id);
                    result.put("feedId", post.id);
                    result.put("category", post.category);
                    result.put("type", media.type);
                    result.put("mediaType", media.type);
                    result.put("mediaDetail", media.name);
                    result.put("mediaLocation", media.location);
                    result.put("size", media.size == null ? null : media.size.doubleValue());
                    result.put("downloads", media.downloads);
                    result.put("eventDateTime", post.postedTime);
                    result.put("userId", post.postedById);
                    result.put("userName", poster == null ? null : poster.name);
                    result.put("boothId", post.boothId);
                    result.put("boothName", booth == null ? post.boothName : booth.name);
                    found.add(result);
                }
            }
            List<Map<String, Object>> page = new ArrayList<>();
            for (int i = from; i < found.size() && page.size() < count; i++) {
                page.add(found.get(i));
            }
            return FeedStore.res(page);
        }
    }

    private Account bodyUser(SearchRequest request) {
        Account reader = state.accountForToken(request.token);
        if (reader == null) {
            throw new ApiException(401, "Your session has expired. Please log in again.");
        }
        return reader;
    }

    /** The words searched for; a search needs at least one letter or digit. */
    private static String key(String content) {
        String key = content == null ? "" : content.trim().toLowerCase(Locale.ROOT);
        if (key.isEmpty()) {
            throw new ApiException(400, "Type something to search for");
        }
        return key;
    }

    private static boolean contains(String text, String key) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(key);
    }
}
