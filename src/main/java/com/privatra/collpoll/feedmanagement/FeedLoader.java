/*
 * Contract for feed sources: fetch the first page of posts, fetch later pages, and parse a
 * response string into stories.
 */
package com.privatra.collpoll.feedmanagement;

import com.privatra.collpoll.feedmanagement.dto.Story;

import java.util.List;

public interface FeedLoader {
    void loadInitialPosts();

    void loadSubsequentPosts();

    List<Story> parsePosts(String responseString);
}
