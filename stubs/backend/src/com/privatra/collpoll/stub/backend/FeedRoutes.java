/*
 * Stand-in of the college's REST server: the home feed. Each page is a list of stories
 * (feedmanagement.dto.Story) wrapped as {"res": [...]}, one story per post of the reader's college,
 * newest first, whose "object" is the post (feedmanagement.dto.Feed) as a JSON string.
 */
package com.privatra.collpoll.stub.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FeedRoutes {

    private final BackendState state;

    private FeedRoutes(BackendState state) {
        this.state = state;
    }

    static void register(BackendServer server, BackendState state) {
        FeedRoutes routes = new FeedRoutes(state);
        server.route("GET", "/rest/service/feed", routes::feed);
    }

    /**
     * start counts stories from 1, with 0 read as 1: the app asks for start=0 first and then for
     * start = (stories it holds) + 1, so each page follows on from the last.
     */
    private Object feed(Call call) {
        Account reader = call.user();
        Integer start = call.queryInt("start");
        Integer number = call.queryInt("number");
        int from = Math.max((start == null ? 0 : start) - 1, 0);
        int count = number == null ? 20 : number;
        if (count < 0) {
            throw new ApiException(400, "Parameter number must not be negative");
        }
        List<Post> posts = state.postsOf(reader.collegeId);
        List<Map<String, Object>> stories = new ArrayList<>();
        for (int i = from; i < posts.size() && stories.size() < count; i++) {
            Post post = posts.get(i);
            Account poster = state.account(post.postedById);
            Map<String, Object> story = new LinkedHashMap<>();
            story.put("id", post.id);
            story.put("type", "post");
            story.put("verb", "share");
            story.put("objectType", "post");
            story.put("objectId", post.id);
            story.put("object", BackendServer.GSON.toJson(post.toFeed(poster, reader)));
            story.put("subjectId", post.postedById);
            story.put("subjectName", poster != null ? poster.name : null);
            stories.add(story);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("res", stories);
        return answer;
    }
}
