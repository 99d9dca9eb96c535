/*
 * Stand-in of the college's REST server: a feed post as the seed file holds it. What depends on
 * the reader or on other records (poster's name and type, push and seen counts, whether the reader
 * pushed it) is computed when the post is sent, in the field names of feedmanagement.dto.Feed.
 */
package com.privatra.collpoll.stub.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Post {

    Integer id;
    Integer collegeId;
    Integer categoryId;
    String category;
    String title;
    String text;
    String description;
    Integer postedById;
    String postedTime;
    String sharedWith;
    List<Integer> pushedBy = new ArrayList<>();
    List<Integer> seenBy = new ArrayList<>();

    /** The post as the given reader sees it (feedmanagement.dto.Feed). */
    JsonObject toFeed(Account poster, Account reader) {
        JsonObject feed = new JsonObject();
        feed.addProperty("id", id);
        feed.addProperty("categoryId", categoryId);
        feed.addProperty("category", category);
        feed.addProperty("title", title);
        feed.addProperty("text", text);
        feed.addProperty("description", description);
        feed.addProperty("postedById", postedById);
        if (poster != null) {
            feed.addProperty("postedByName", poster.name);
            feed.addProperty("postedByType", poster.userType);
            feed.addProperty("postedByPhoto", poster.photo);
        }
        feed.addProperty("postedTime", postedTime);
        feed.addProperty("sharedWith", sharedWith);
        feed.addProperty("pushes", pushedBy.size());
        feed.addProperty("pushed", pushedBy.contains(reader.ukid));
        feed.addProperty("seenByCount", seenBy.size());
        feed.addProperty("canShare", true);
        feed.addProperty("isCommentsDisabled", 0);
        feed.addProperty("hasAttachment", 0);
        feed.addProperty("status", "ACTY");
        return feed;
    }
}
