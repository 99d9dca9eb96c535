/*
 * Fetches wallet data through two authenticated GET requests and hands each one to RequestHelper,
 * which reports the result through the given ResponseListener. The two methods differ only in the
 * path they append to the application's root URL. Each request sends the token in an Auth-Token
 * header at immediate priority.
 */
package com.privatra.collpoll.feedmanagement.wallet;

import android.content.Context;

import com.android.volley.Request;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.common.volley.RequestHelper;
import com.privatra.collpoll.common.volley.ResponseListener;

import java.util.HashMap;
import java.util.Map;

public class WalletApiService {

    public static void getBalance(String TAG, String authToken, ResponseListener responseListener, Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/wallet/balance";
        // Each call builds a new header map, so tokens from separate calls never share a map.
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, headerMap
                , null, null, Request.Priority.IMMEDIATE, null, responseListener, TAG, context);
    }

    public static void getStatements(String TAG, String authToken, ResponseListener responseListener, Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/wallet/statement";
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, headerMap
                , null, null, Request.Priority.IMMEDIATE, null, responseListener, TAG, context);
    }
}
