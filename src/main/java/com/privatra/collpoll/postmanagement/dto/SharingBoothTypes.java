/*
 * Enumerates booth categories, each carrying a display label that toString returns in place of the
 * constant name, so printing STUDENT_COURSE yields "My Courses" while name() still gives the
 * constant.
 */
package com.privatra.collpoll.postmanagement.dto;

public enum SharingBoothTypes {
	CLASS("My Class"), COLLEGE("College"), DEPARTMENT("Department"),
	PROGRAMME("Programme"), STUDENT_COURSE("My Courses"),
	FACULTY_COURSE("Courses I Teach"), CLUBS_CHAPTERS_SOCIETIES("Clubs,chapters and societies"), INTEREST_GROUPS("Interest Groups"), OTHERS("Others");

	private final String name;

	SharingBoothTypes(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
