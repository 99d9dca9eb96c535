/*
 * Copies the interaction flags and counts from a response's "res" object onto an existing Feed in
 * place, and returns that same Feed. A field is set only when its key is present and not null, so
 * the Feed's other values keep what they held before. parsePollResponse reads only the id from
 * "res". Both methods log errors instead of throwing.
 */
package com.privatra.collpoll.service.parser;

import com.privatra.collpoll.feedmanagement.dto.Feed;
import com.privatra.collpoll.util.LoggerUtil;

import org.json.JSONObject;

public class FeedCommentsCountResponseParser {

    public final static String TAG = FeedCommentsCountResponseParser.class.getSimpleName();

    /**
     * The update is not all-or-nothing: if a later value such as "favorites" cannot be read as an
     * int, the fields set before it stay changed on the feed, and the feed is still returned.
     */
    public Feed parseJson(String json, Feed feed) {
        try {
            JSONObject jobj = new JSONObject(json);
            if (jobj.has("res")) {
                JSONObject jsonObject = jobj.getJSONObject("res");
                if (jsonObject != null) {
                    if (jsonObject.has("favorited") && !jsonObject.isNull("favorited")) {
                        feed.setFavorited(jsonObject.getBoolean("favorited"));
                    }
                    if (jsonObject.has("commented") && !jsonObject.isNull("commented")) {
                        feed.setCommented(jsonObject.getBoolean("commented"));
                    }
                    if (jsonObject.has("pushed") && !jsonObject.isNull("pushed")) {
                        feed.setPushed(jsonObject.getBoolean("pushed"));
                    }
                    if (jsonObject.has("favorites") && !jsonObject.isNull("favorites")) {
                        feed.setFavorites(jsonObject.getInt("favorites"));
                    }
                    if (jsonObject.has("comments") && !jsonObject.isNull("comments")) {
                        feed.setComments(jsonObject.getInt("comments"));
                    }
                    if (jsonObject.has("pushes") && !jsonObject.isNull("pushes")) {
                        feed.setPushes(jsonObject.getInt("pushes"));
                    }
                    if (jsonObject.has("responses") && !jsonObject.isNull("responses")) {
                        feed.setResponses(jsonObject.getInt("responses"));
                    }
                }
            }
        } catch (Exception e) {
            LoggerUtil.e(TAG, e.getMessage(), e);
        }
        return feed;
    }

    /**
     * Returns the "res" id, or null when "res" or its id is missing or null, or when the JSON
     * can't be parsed. For example, {"res":{"id":42}} gives 42 and {"res":{}} gives null.
     */
    public Integer parsePollResponse(String json){
        Integer postId = null;
        try {
            JSONObject jobj = new JSONObject(json);
            if (jobj.has("res")) {
                JSONObject jsonObject = jobj.getJSONObject("res");
                if(jsonObject != null){
                    if(jsonObject.has("id") && !jsonObject.isNull("id")){
                        postId = jsonObject.getInt("id");
                    }
                }
            }
        } catch (Exception e) {
            LoggerUtil.e(TAG, e.getMessage(), e);
        }
        return postId;
    }
}
