/*
 * Holds the paging state kept for one request tag: whether a page request for that tag is in
 * flight, and whether another page may exist.
 */
package com.privatra.collpoll.feedmanagement.multiplequestions.multiplequestionsreport.dto;

public class LoadingStatus {
    boolean isLoading;
    boolean isMoreAvailable;

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isMoreAvailable() {
        return isMoreAvailable;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setMoreAvailable(boolean moreAvailable) {
        isMoreAvailable = moreAvailable;
    }
}
