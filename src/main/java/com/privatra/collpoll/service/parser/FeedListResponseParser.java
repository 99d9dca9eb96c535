/*
 * Deserializes the "res" list of a feed response into Feed objects with the application's Gson,
 * and reads the post id from a poll response. Both methods log failures and return a fallback
 * value, an empty list or null, instead of throwing.
 */
package com.privatra.collpoll.service.parser;

import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.feedmanagement.dto.Feed;
import com.privatra.collpoll.util.LoggerUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FeedListResponseParser {

    public final static String TAG = FeedListResponseParser.class.getSimpleName();

    public static List<Feed> parseJson(String json) {
        // Generic types are erased at runtime, so Gson needs this full List<Feed> type to build
        // Feed elements rather than untyped maps.
        Type postListType = new TypeToken<List<Feed>>() {}.getType();
        Gson gson = CollPollApplication.getInstance().getGson();
        List<Feed> feeds = new ArrayList<>();
        try {
            JSONObject jo = new JSONObject(json);
            // The array is taken as its JSON text and handed to Gson. A missing "res" throws here,
            // and the empty list made above is returned.
            String posts = jo.getString("res");
            feeds = gson.fromJson(posts, postListType);
            // Gson gives null when "res" is JSON null (read here as the text "null"), so this
            // keeps the result non-null.
            if (feeds == null) {
                feeds = new ArrayList<>();
            }
        } catch (Exception e) {
            LoggerUtil.e(TAG, e.getMessage(), e);
        }
        return feeds;
    }

    /**
     * Returns the "res" id, or null when "res" or its id is missing or null, or when the JSON
     * can't be parsed.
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
