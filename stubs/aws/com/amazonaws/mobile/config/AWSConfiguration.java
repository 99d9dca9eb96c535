/*
 * Stand-in for the AWS Mobile SDK's AWSConfiguration (see AWSMobileClient): the client's settings
 * as JSON, read under the "Default" configuration name.
 */
package com.amazonaws.mobile.config;

import org.json.JSONObject;

public class AWSConfiguration {

    private static final String DEFAULT = "Default";

    private final JSONObject json;

    public AWSConfiguration(JSONObject json) {
        if (json == null) {
            throw new IllegalArgumentException("No configuration supplied.");
        }
        this.json = json;
    }

    /** The "Default" block of a section, such as CognitoUserPool, or null when there is none. */
    public JSONObject optJsonObject(String section) {
        JSONObject block = json.optJSONObject(section);
        return block != null ? block.optJSONObject(DEFAULT) : null;
    }
}
