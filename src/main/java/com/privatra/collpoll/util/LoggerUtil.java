/*
 * Thin wrappers over android.util.Log that log only when the build flag BuildConfig.LOG is on, or
 * when the caller passes true as the first optional boolean. Every method applies the same gate
 * and skips null messages, so callers never need to check the flag or the message themselves.
 */
package com.privatra.collpoll.util;

import android.util.Log;

import com.privatra.collpoll.BuildConfig;

public class LoggerUtil {

    /**
     * Read once, when the class loads, so it stays fixed for the life of the process.
     */
    private static final boolean loggingEnabled = BuildConfig.LOG;

    public static void d(String tag, String msg, boolean...overrideLog) {
        // An omitted override gives an empty array and false. Example: d(tag, msg) logs only when
        // the flag is on, while d(tag, msg, true) always logs. Booleans after the first are
        // ignored.
        boolean overrideConfig = overrideLog.length > 0 && overrideLog[0];
        if (loggingEnabled || overrideConfig) {
            if(msg!=null){
                Log.d(tag, msg);
            }
        }
    }
    public static void e(String tag, String msg, boolean...overrideLog) {
        boolean overrideConfig = overrideLog.length > 0 && overrideLog[0];
        if (loggingEnabled || overrideConfig) {
            if (msg != null) {
                Log.e(tag, msg);
            }
        }
    }

    public static void i(String tag, String msg, boolean... overrideLog) {
        boolean overrideConfig = overrideLog.length > 0 && overrideLog[0];
        if (loggingEnabled || overrideConfig) {
            if(msg!=null){
                Log.i(tag, msg);
            }
        }
    }

    public static void v(String tag, String msg, boolean... overrideLog) {
        boolean overrideConfig = overrideLog.length > 0 && overrideLog[0];
        if (loggingEnabled || overrideConfig) {
            if(msg!=null){
                Log.v(tag, msg);
            }
        }
    }

    public static void w(String tag, String msg, boolean... overrideLog) {
        boolean overrideConfig = overrideLog.length > 0 && overrideLog[0];
        if (loggingEnabled || overrideConfig) {
            if(msg!=null){
                Log.w(tag, msg);
            }
        }
    }
    /**
     * Even with a throwable, a null msg means nothing is logged, so the stack trace is lost as
     * well.
     */
    public static void e(String tag, String msg, Throwable tr, boolean... overrideLog) {
        boolean overrideConfig = overrideLog.length > 0 && overrideLog[0];
        if (loggingEnabled || overrideConfig) {
            if(msg!=null){
                Log.e(tag, msg, tr);
            }
        }
    }

    public static void i(String tag, String msg, Throwable tr, boolean... overrideLog) {
        boolean overrideConfig = overrideLog.length > 0 && overrideLog[0];
        if (loggingEnabled || overrideConfig) {
            if(msg!=null){
                Log.i(tag, msg, tr);
            }
        }
    }

}
