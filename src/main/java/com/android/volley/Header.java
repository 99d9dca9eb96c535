/*
 * Immutable name/value pair for one HTTP header. Two headers are equal only when both fields
 * match, and the hash combines both fields, so it can serve as a key in hash-based collections.
 */
package com.android.volley;

import android.text.TextUtils;

/**
 * An HTTP Header
 */
public final class Header {
    private final String name;
    private final String value;

    /**
     * @param name Header name
     * @param value Header value
     */
    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /** Returns header name */
    public final String getName() {
        return name;
    }

    /** Returns header value */
    public final String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "Header[name=" + name + ",value=" + value + "]";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // A class comparison rather than instanceof; since Header is final, only another Header
        // passes.
        if ((o == null) || (this.getClass() != o.getClass())) {
            return false;
        }

        Header h = (Header) o;
        // TextUtils.equals treats two nulls as equal and a single null as unequal.
        return TextUtils.equals(this.name, h.name) &&
                TextUtils.equals(this.value, h.value);
    }

    @Override
    public int hashCode() {
        // Mixes both hashes, e.g. name hash 2 and value hash 5 give 31*2+5 = 67.
        return 31 * name.hashCode() + value.hashCode();
    }
}
