/*
 * Sends the GET that asks the server whether a section has a CR, passing the caller's tag so a
 * shared ResponseListener can tell the replies apart.
 */
package com.privatra.collpoll.auth.verification;

import android.content.Context;

import com.android.volley.Request;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.common.volley.RequestHelper;
import com.privatra.collpoll.common.volley.ResponseListener;

import java.util.Locale;

public class VerificationApiService {
    public static void checkCRAvailability(String tag, Integer sectionId, ResponseListener listener, Context context){
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/sections/%d/hasCR";
        // %d is filled with sectionId, so 7 gives a path ending in /sections/7/hasCR.
        RequestHelper.performRequest(Request.Method.GET, String.format(Locale.ENGLISH, url, sectionId), null, null, null, null, Request.Priority.IMMEDIATE, null, listener, tag, context);
    }
}
