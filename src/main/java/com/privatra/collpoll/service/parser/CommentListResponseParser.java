/*
 * Turns a JSON response whose "res" array holds comment objects into a list of Comment objects.
 * Each field is copied only when its key is present and not JSON null, and a nested Booth is built
 * when a "booth" object exists. The array is walked from its last element to its first, so the
 * list comes back in reverse of the server's order. Any parse failure is logged rather than
 * thrown, and the comments built before the failure are still returned, so callers get an empty or
 * partial list instead of an exception.
 */
package com.privatra.collpoll.service.parser;

import com.privatra.collpoll.common.dto.Booth;
import com.privatra.collpoll.common.dto.Comment;
import com.privatra.collpoll.util.LoggerUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentListResponseParser {

    public final static String TAG = CommentListResponseParser.class.getSimpleName();

    public List<Comment> parseJson(String json) {
        List<Comment> comments = new ArrayList<Comment>();
        try {
            JSONObject jobj = new JSONObject(json);
            if (jobj.has("res")) {
                JSONArray jsonArray = jobj.getJSONArray("res");
                if (jsonArray != null) {
                    // Walking backwards reverses the order: a "res" of [a, b, c] yields [c, b, a].
                    for (int i = jsonArray.length() - 1; i >= 0; i--) {
                        Comment comment = new Comment();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Each check needs both the key and a non-null value, so a key mapped to
                        // JSON null leaves the Comment's default in place instead of making the
                        // getter throw.
                        if (jsonObject.has("id") && !jsonObject.isNull("id")) {
                            comment.setId(jsonObject.getInt("id"));
                        }
                        if (jsonObject.has("content") && !jsonObject.isNull("content")) {
                            comment.setContent(jsonObject.getString("content"));
                        }
                        if (jsonObject.has("name") && !jsonObject.isNull("name")) {
                            comment.setName(jsonObject.getString("name"));
                        }
                        if (jsonObject.has("photo") && !jsonObject.isNull("photo")) {
                            comment.setPhoto(jsonObject.getString("photo"));
                        }
                        // The booth id and name are each optional, so a "booth" object with
                        // neither key still attaches an empty Booth to the comment.
                        if (jsonObject.has("booth") && !jsonObject.isNull("booth")) {
                            JSONObject boothObject = jsonObject.getJSONObject("booth");
                            Booth booth = new Booth();
                            if (boothObject.has("booth_id") && !boothObject.isNull("booth_id")) {
                                booth.setId(boothObject.getInt("booth_id"));
                            }
                            if (boothObject.has("booth_name") && !boothObject.isNull("booth_name")) {
                                booth.setName(boothObject.getString("booth_name"));
                            }
                            comment.setBooth(booth);
                        }
                        if (jsonObject.has("time") && !jsonObject.isNull("time")) {
                            comment.setTime(jsonObject.getString("time"));
                        }
                        if (jsonObject.has("ukid") && !jsonObject.isNull("ukid")) {
                            comment.setUkid(jsonObject.getInt("ukid"));
                        }
                        if (jsonObject.has("replies") && !jsonObject.isNull("replies")) {
                            comment.setReplies(jsonObject.getInt("replies"));
                        }
                        // A comment is added even when none of its fields were found.
                        comments.add(comment);
                    }
                }
            }
        } catch (Exception e) {
            // Malformed JSON, a "res" that is not an array, or a value of the wrong type ends the
            // loop here; comments already added stay in the returned list.
            LoggerUtil.e(TAG, e.getMessage(), e);
        }
        return comments;
    }
}
