/*
 * Callbacks that filter by one user or one booth, each passed as an id and a name.
 */
package com.privatra.collpoll.feedmanagement;

public interface FeedSort {
    void onFilterByUser(int userId, String name);

    void onFilterByBooth(int boothId,String name);
}
