package com.android.volley;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * An interface for a cache keyed by a String with a byte array as data and a set of caching specs.
 */
public interface Cache {
    Entry get(String key);

    void put(String key, Entry entry);

    void invalidate(String key, boolean fullExpire);

    void clear();

    /**
     * Data and Metadata for an entry retrieved from the Cache
     */
    class Entry {
        public byte[] data;
        public String etag;
        public List allResponseHeaders;
        /**
         * Starts as an empty immutable map, so it is never null until it is reassigned.
         */
        public Map responseHeaders = Collections.emptyMap();
        public long serverDate;
        public long lastModified;
        public long ttl;
        public long softTtl;

        public Entry() {
        }

        public boolean isExpired() {
            // Expired once the current time passes ttl, which is an absolute epoch time in
            // milliseconds, not a duration.
            return isExpired(System.currentTimeMillis());
        }

        boolean isExpired(long currentTimeMillis) {
            // Strictly less than: an entry whose ttl equals the current time is not yet expired.
            return ttl < currentTimeMillis;
        }

        boolean refreshNeeded(long currentTimeMillis) {
            // Same test as isExpired, but against softTtl.
            return softTtl < currentTimeMillis;
        }
    }
}
