/*
 * Stand-in for the AWS Mobile Client's UserStateDetails (see AWSMobileClient): the user state and
 * the details (such as "token") that came with it.
 */
package com.amazonaws.mobile.client;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class UserStateDetails {

    private final UserState userState;
    private final Map<String, String> details;

    public UserStateDetails(UserState userState, Map<String, String> details) {
        this.userState = userState;
        this.details = details != null ? Collections.unmodifiableMap(new HashMap<>(details)) : Collections.emptyMap();
    }

    public UserState getUserState() {
        return userState;
    }

    public Map<String, String> getDetails() {
        return details;
    }
}
