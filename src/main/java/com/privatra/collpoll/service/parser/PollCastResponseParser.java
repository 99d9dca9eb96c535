/*
 * Builds a shared-post Story from the "feedResult" value of a poll-cast response. It wraps that
 * value in a one-element "res" array so that FeedListResponseParser can parse it, then stores the
 * resulting Feed re-serialized as JSON.
 */
package com.privatra.collpoll.service.parser;

import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.feedmanagement.dto.Feed;
import com.privatra.collpoll.feedmanagement.dto.Story;
import com.privatra.collpoll.feedmanagement.dto.StoryTypes;
import com.privatra.collpoll.feedmanagement.dto.StoryVerbs;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class PollCastResponseParser {

    public static Story parseJson(String json){
        Gson gson = CollPollApplication.getInstance().getGson();
        Story story = new Story();
        story.setVerb(StoryVerbs.share);
        story.setType(StoryTypes.post);
        story.setObjectType(StoryTypes.post);
        try {
            // Wrapping turns a feedResult of {"id":7} into {"res":[{"id":7}]}, which parses to a
            // one-element list whose first item is the feed.
            Feed feed = FeedListResponseParser.parseJson("{\"res\":[" + new JSONObject(json).getString("feedResult") + "]}").get(0);
            // The object holds Gson's serialization of the parsed Feed, not the raw response text.
            story.setObject(gson.toJson(feed));
            story.setId(feed.getId());
            story.setObjectId(feed.getId());
        } catch (JSONException e) {
            // A JSON error yields no story, since it would have no object or ids.
            e.printStackTrace();
            return null;
        }
        return story;
    }
}
