/*
 * Holds the latest version string, its details text and a force-update flag. The version is kept
 * as a plain String, and nothing here compares it with another version. The flag defaults to
 * false.
 */
package com.privatra.collpoll.feedmanagement.dto;

public class Version {

    private String latestVersion;
    private String latestVersionDetails;
    private boolean latestVersionForceUpdate;

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getLatestVersionDetails() {
        return latestVersionDetails;
    }

    public boolean isLatestVersionForceUpdate() {
        return latestVersionForceUpdate;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public void setLatestVersionDetails(String latestVersionDetails) {
        this.latestVersionDetails = latestVersionDetails;
    }

    public void setLatestVersionForceUpdate(boolean latestVersionForceUpdate) {
        this.latestVersionForceUpdate = latestVersionForceUpdate;
    }
}
