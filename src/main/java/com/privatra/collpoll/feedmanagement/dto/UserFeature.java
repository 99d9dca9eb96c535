/*
 * Describes one feature for a user: its key, whether it is enabled, a default name and a custom
 * name. Both names are stored side by side, and nothing here chooses which one to show.
 */
package com.privatra.collpoll.feedmanagement.dto;

public class UserFeature {
	private String defaultName;
	private boolean enabled;
	private String feature;
	private String featureCustomName;

	public String getDefaultName() {
		return defaultName;
	}

	public String getFeature() {
		return feature;
	}

	public String getFeatureCustomName() {
		return featureCustomName;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setDefaultName(String defaultName) {
		this.defaultName = defaultName;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setFeature(String feature) {
		this.feature = feature;
	}

	public void setFeatureCustomName(String featureCustomName) {
		this.featureCustomName = featureCustomName;
	}
}
