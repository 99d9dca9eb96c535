/*
 * Stand-in of the college's REST server: a college as the seed file holds it. Its url is not
 * seeded: it is the stand-in's own base URL, set at start, so every call the app makes after
 * choosing the college comes back to the stand-in.
 */
package com.privatra.collpoll.stub.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class College {

    /** A college feature switch, in the shape the app reads as auth.login.dto.FeatureFlagInfo. */
    static final class FeatureFlag {
        String feature;
        Integer featureId;
        String collegeId;
        String status;
        String defaultName;
        String featureCustomName;
        Boolean enabledForAdministrator;
        Boolean enabledForFaculty;
        Boolean enabledForParent;
        Boolean enabledForProspectiveStudent;
        Boolean enabledForStudent;
        Boolean enabledForApplicant;

        /** Whether the feature is open at the college and switched on for this kind of user. */
        boolean enabledFor(String userType) {
            if (!"open".equalsIgnoreCase(status) || userType == null) {
                return false;
            }
            Boolean enabled;
            switch (userType) {
                case "student":
                    enabled = enabledForStudent;
                    break;
                case "faculty":
                    enabled = enabledForFaculty;
                    break;
                case "administrator":
                case "collpoll-admin":
                    enabled = enabledForAdministrator;
                    break;
                case "parent":
                    enabled = enabledForParent;
                    break;
                case "prospective_student":
                    enabled = enabledForProspectiveStudent;
                    break;
                default:
                    enabled = enabledForApplicant;
                    break;
            }
            return Boolean.TRUE.equals(enabled);
        }
    }

    Integer id;
    String name;
    String initials;
    String photo;
    String currency;
    String timeZone;
    /** Single sign-on providers (auth.login.dto.AuthProvider), passed on as they are. */
    List<Map<String, Object>> providers = new ArrayList<>();
    List<FeatureFlag> featureFlags = new ArrayList<>();
    /** The college's Cognito user pool (auth.login.dto.CollegeConfig), used while its COGNITO feature is open. */
    String cognitoUserPoolId;
    String cognitoClientId;
    String cognitoDomainName;
    transient String url;

    /** Whether the college offers this single sign-on provider (google, azure_ad) and has it switched on. */
    boolean offersSignOn(String provider) {
        for (Map<String, Object> entry : providers) {
            if (provider.equals(entry.get("provider")) && Boolean.TRUE.equals(entry.get("enabled"))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the feature is open at the college (for anyone it is switched on for). */
    boolean isOpen(String feature) {
        for (FeatureFlag flag : featureFlags) {
            if (flag.feature.equals(feature)) {
                return "open".equalsIgnoreCase(flag.status);
            }
        }
        return false;
    }
}
