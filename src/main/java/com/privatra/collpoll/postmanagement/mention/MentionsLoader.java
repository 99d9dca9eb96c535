/*
 * Filters a held list of user tags against a typed mention query, leaving fetching and JSON
 * parsing to subclasses. Subclasses fill the package-visible suggestions field, and getSuggestions
 * then returns the tags whose name has a word that starts with the query.
 */
package com.privatra.collpoll.postmanagement.mention;

import com.privatra.collpoll.postmanagement.mention.dto.UserTag;
import com.linkedin.android.spyglass.tokenization.QueryToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public abstract class MentionsLoader {
    /**
     * Null until a subclass assigns it, and while null getSuggestions returns an empty list.
     */
    ArrayList<UserTag> suggestions;

    /**
     * The match ignores case, so the query "ra" matches "Asha Rao" on its second word. The break
     * adds each person at most once.
     */
    public List<UserTag> getSuggestions(QueryToken queryToken) {
        String query = queryToken.getKeywords().toLowerCase();

        List<UserTag> suggestionsList = new ArrayList<>();

        if (suggestions != null) {
            for (UserTag person : suggestions) {
                // match when any word of the name starts with the query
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

    MentionsLoader() {
    }

    public abstract void getUserList(QueryToken queryToken);

    public abstract ArrayList<UserTag> loadData(JSONArray jsonArray);

}
