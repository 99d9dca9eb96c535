/*
 * The "res" value may hold one post object or an array of posts, and each post becomes a Story
 * marked as a shared post. The raw post JSON is kept as the story's object, and a Feed
 * deserialized with the application's Gson supplies the ids. A JSON error is printed, and the
 * stories built before it are returned.
 */
package com.privatra.collpoll.service.parser;

import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.feedmanagement.dto.Feed;
import com.privatra.collpoll.feedmanagement.dto.Story;
import com.privatra.collpoll.feedmanagement.dto.StoryTypes;
import com.privatra.collpoll.feedmanagement.dto.StoryVerbs;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the json response of a create post request into a list of stories
 */
public class CreatePostResponseParser {

    /**
     * The story id and object id are both set from the Gson-parsed Feed, so the two always match
     * for stories built here.
     */
    private static void addStory(List<Story> storiesList, JSONObject jsonObject) {
        Gson gson = CollPollApplication.getInstance().getGson();
        Story story = new Story();
        story.setVerb(StoryVerbs.share);
        story.setType(StoryTypes.post);
        story.setObjectType(StoryTypes.post);
        story.setObject(jsonObject.toString());
        Feed feed = gson.fromJson(jsonObject.toString(), Feed.class);
        story.setFeed(feed);
        story.setId(feed.getId());
        story.setObjectId(feed.getId());
        storiesList.add(story);
    }

    public static List<Story> parseJson(String json){
        List<Story> stories = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            if(!jsonObject.isNull("res")){
                // The value is read as text, and its first character picks the shape. A "res" that
                // is neither an object nor an array, such as a plain message string, yields an
                // empty list.
                if(jsonObject.getString("res").startsWith("{")){
                    addStory(stories, new JSONObject(jsonObject.getString("res")));
                } else if (jsonObject.getString("res").startsWith("[")){
                    JSONArray jsonArray = jsonObject.getJSONArray("res");
                    if (jsonArray != null && jsonArray.length()>0) {
                        // Every element must be a JSON object; a non-object element throws
                        // JSONException, which ends the loop with the earlier stories kept.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            addStory(stories, jsonArray.getJSONObject(i));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stories;
    }
}
