/*
 * Fetches users that can be tagged for the typed mention from a server call, parses the JSON reply
 * into user tags and reports back to the hosting activity. getUserList stores the token and starts
 * the request. onSuccessResponse then replaces suggestions and passes the stored token to
 * OnUserSuggestionLoaded, after which getSuggestions filters the stored list locally. A request
 * shows the progress indicator, and success, error or no network hides it.
 */
package com.privatra.collpoll.postmanagement.mention;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.postmanagement.PostManagementApiService;
import com.privatra.collpoll.postmanagement.mention.dto.UserTag;
import com.linkedin.android.spyglass.tokenization.QueryToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserTagLoader extends MentionsLoader implements ResponseListener {

    private Activity activity;
    private Integer entityId;
    private OnUserSuggestionLoaded suggestionListener;
    /**
     * Holds the token of the latest getUserList call, and any reply that arrives is reported with
     * this token.
     */
    private QueryToken pendingQuery;

    public UserTagLoader(Activity activity, Integer entityId) {
        this.activity = activity;
        this.entityId = entityId;
        // Throws ClassCastException unless the activity implements OnUserSuggestionLoaded.
        this.suggestionListener = (OnUserSuggestionLoaded) activity;
    }

    @Override
    public List<UserTag> getSuggestions(QueryToken queryToken) {
        String query = queryToken.getKeywords().toLowerCase();

        List<UserTag> suggestionsList = new ArrayList<>();

        if (suggestions != null) {
            for (UserTag person : suggestions) {
                for (String split : person.getName().toLowerCase().split(" ")) {
                    if (split.startsWith(query)) {
                        suggestionsList.add(person);
                        break;
                    }
                }
            }

        }
        return suggestionsList;
    }

    @Override
    public void getUserList(QueryToken queryToken) {
        this.pendingQuery = queryToken;
        // Strips every "@" from the raw token text, so "@ra" becomes "ra" and a bare "@" gives an
        // empty query and no request.
        String query = queryToken.getTokenString().replace("@", "");
        if (!query.isEmpty()) {
            // This tag string must equal the case label in onSuccessResponse, or the reply is
            // ignored.
            PostManagementApiService.getUsersToTag("userListTag", entityId, query, Utils.getToken(activity), this, activity);
            suggestionListener.toggleProgressVisibility(true);
        } else {
            // An empty query clears any stored suggestions and notifies the listener so the shown
            // list empties. When there are none, nothing happens.
            if (suggestions != null && suggestions.size() > 0) {
                suggestions.clear();
                suggestionListener.onUserListLoaded(queryToken);
            }
        }

    }

    @Override
    public ArrayList<UserTag> loadData(JSONArray jsonArray) {
        // Each element needs the keys ukid, name and photo. The first bad element or missing key
        // ends parsing, and the items read before it are still returned.
        ArrayList<UserTag> userTag = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                UserTag userTagItem = new UserTag();
                userTagItem.setUkid(jsonObject.getInt("ukid"));
                userTagItem.setName(jsonObject.getString("name"));
                userTagItem.setPhoto(jsonObject.getString("photo"));
                userTag.add(userTagItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userTag;
    }


    @Override
    public void onSuccessResponse(String response, String tag) {
        switch (tag) {
            case "userListTag":
                suggestionListener.toggleProgressVisibility(false);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // If "res" is missing or null, the previous suggestions stay, but the listener
                    // is still notified.
                    if (jsonObject.has("res") && !jsonObject.isNull("res")) {
                        suggestions = loadData(jsonObject.getJSONArray("res"));
                    }
                    suggestionListener.onUserListLoaded(pendingQuery);
                } catch (JSONException e) {
                    // Malformed JSON skips the listener call, and the progress indicator was
                    // already hidden above.
                    e.printStackTrace();
                }
        }

    }


    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        // Failures only hide the progress indicator, and suggestions keep their earlier contents.
        suggestionListener.toggleProgressVisibility(false);
    }


    @Override
    public void onNoNetworkConnection(String tag) {
        suggestionListener.toggleProgressVisibility(false);
    }

    /**
     * Implemented by the activity passed to the constructor.
     */
    public interface OnUserSuggestionLoaded {
        void onUserListLoaded(QueryToken queryToken);

        void toggleProgressVisibility(boolean show);
    }
}
