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
        public List h;
        /**
         * Starts as an empty immutable map, so it is never null until it is reassigned.
         */
        public Map g = Collections.emptyMap();
        public long serverDate;
        public long lastModified;
        public long ttl;
        public long softTtl;

        public Entry() {
        }

        public boolean isExpired() {
            // Expired once the current time passes ttl, which is an absolute epoch time in
            // milliseconds, not a duration.
            return b(System.currentTimeMillis());
        }

        boolean b(long how) {
            // Strictly less than: an entry whose ttl equals the current time is not yet expired.
            return ttl < how;
        }

        boolean c(long how) {
            // Same test as b, but against softTtl.
            return softTtl < how;
        }
    }
}
