package com.privatra.collpoll.auth.support;

import android.content.Context;

import com.android.volley.Request;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.auth.support.dto.SupportRequest;
import com.privatra.collpoll.common.volley.RequestHelper;
import com.privatra.collpoll.common.volley.ResponseListener;

public class SupportApiService {
	/**
	 * Serialises the request with the app's shared Gson and POSTs it as the JSON body to the
	 * support endpoint under baseUrl.
	 */
	public static void makeSupportRequest(String reqNumber, String baseUrl, SupportRequest request,
	                                      ResponseListener responseListener, Context context) {
		String jsonInput = CollPollApplication.getInstance().getGson().toJson(request);
		// baseUrl is joined to the path as given, so it should have no trailing slash.
		RequestHelper.performRequest(Request.Method.POST, baseUrl + "/rest/service/supportRequests",
				null, null, null, jsonInput, Request.Priority.IMMEDIATE, null,
				responseListener, reqNumber, context);
	}

	public static void getActiveCollegesV2(String reqNumber, ResponseListener responseListener, Context context) {
		// The portal lists every college, so this call does not depend on a college base URL. Its
		// host is the "portalUrl" setting, the public portal unless the preferences name another.
		String portalUrl = CollPollApplication.getInstance().getSharedPreferences("SharedPrefServers", 0)
				.getString("portalUrl", "https://portal.example");
		RequestHelper.performRequest(Request.Method.GET, portalUrl + "/rest/service/activeColleges/v2",
				null, null, null, null, Request.Priority.IMMEDIATE, null,
				responseListener, reqNumber, context);
	}
}
