/*
 * Static helper that passes an acceptance call through to RequestHelper.performRequest, using the
 * given type, url, data map and path at normal priority. The reply reaches the listener tagged
 * with callTag.
 */
package com.privatra.collpoll.termsandcondition;

import android.content.Context;

import com.android.volley.Request;
import com.privatra.collpoll.common.volley.RequestHelper;
import com.privatra.collpoll.common.volley.ResponseListener;

import java.util.Map;

public class TermsAndConditionsApiService {

    /**
     * Call API to mark terms and conditions accepted.
     */
    public static void markAcceptance(String callTag, int acceptanceType,
            String url, Map<String, String> data, String acceptancePath, ResponseListener listener,
            Context context) {
        RequestHelper
                .performRequest(acceptanceType, url, null, data, null, acceptancePath,
                        Request.Priority.NORMAL, null, listener, callTag, context);

    }
}
