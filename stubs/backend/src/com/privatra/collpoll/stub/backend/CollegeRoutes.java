/*
 * Stand-in of the college's REST server: the college routes the app calls before anyone signs in.
 * The list of active colleges (served at the portal path, whose host the app reads from a setting),
 * a college's configuration, and its single sign-on providers.
 */
package com.privatra.collpoll.stub.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CollegeRoutes {

    private final BackendState state;

    private CollegeRoutes(BackendState state) {
        this.state = state;
    }

    static void register(BackendServer server, BackendState state) {
        CollegeRoutes routes = new CollegeRoutes(state);
        server.route("GET", "/rest/service/activeColleges/v2", routes::activeColleges);
        server.route("GET", "/rest/service/collegeConfig", routes::collegeConfig);
        server.route("GET", "/rest/auth/config", routes::authConfig);
    }

    /** Every college, as auth.support.dto.CollegeDetail: id, name and url. */
    private Object activeColleges(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (College college : state.colleges()) {
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("id", college.id);
            detail.put("name", college.name);
            detail.put("url", college.url);
            list.add(detail);
        }
        return list;
    }

    /** auth.login.dto.CollegeConfig of the college named by collegeId. */
    private Object collegeConfig(Call call) {
        College college = requireCollege(call);
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("id", college.id);
        config.put("name", college.name);
        config.put("photo", college.photo);
        config.put("providers", college.providers);
        config.put("collegeUrl", college.url);
        config.put("cognitoUserPoolId", college.cognitoUserPoolId);
        config.put("cognitoClientId", college.cognitoClientId);
        config.put("cognitoDomainName", college.cognitoDomainName);
        config.put("currency", college.currency);
        config.put("timeZone", college.timeZone);
        config.put("collegeFeatureFlags", college.featureFlags);
        return config;
    }

    /** The college's sign-on providers, wrapped as {"providers": [...]}. */
    private Object authConfig(Call call) {
        College college = requireCollege(call);
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("providers", college.providers);
        return config;
    }

    private College requireCollege(Call call) {
        College college = state.college(call.requiredQueryInt("collegeId"));
        if (college == null) {
            throw new ApiException(404, "No such college");
        }
        return college;
    }
}
