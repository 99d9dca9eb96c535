/*
 * Lists the two reporting kinds, report and moderation, as lowercase constants.
 */
package com.privatra.collpoll.feedmanagement.dto;

public enum ReportingTypes {
	report,
	moderation
}
