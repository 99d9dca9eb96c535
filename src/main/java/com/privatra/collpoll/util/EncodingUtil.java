package com.privatra.collpoll.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Percent-encodes text the way JavaScript's encodeURIComponent does: UTF-8, a space as %20, and
 * the characters ! ' ( ) ~ left as they are.
 */
public class EncodingUtil {

    public static String encodeURIComponent(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8")
                    .replace("+", "%20")
                    .replace("%21", "!")
                    .replace("%27", "'")
                    .replace("%28", "(")
                    .replace("%29", ")")
                    .replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this is not reached.
            return value;
        }
    }
}
