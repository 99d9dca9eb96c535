/*
 * Maps each user role to the lowercase string stored in User.userType, and looks up a role from
 * such a string.
 */
package com.privatra.collpoll.common.dto;

import lombok.Getter;

@Getter
public enum UserTypes {

    STUDENT("student"),
    FACULTY("faculty"),
    ADMINISTRATOR("administrator"),
    COLLPOLL_ADMIN("collpoll-admin"),
    PROSPECTIVE_STUDENT("prospective_student"),
    ALUMNI("alumni"),
    PARENT("parent");

    private final String originalUserTypes;

    UserTypes(final String originalUserTypes) {
        this.originalUserTypes = originalUserTypes;
    }

    /**
     * Returns the first role whose string matches the input, ignoring case; for example, "FACULTY"
     * gives FACULTY. It returns null when nothing matches, including when the input is null.
     */
    public static UserTypes getUserTypesByValue(final String userType) {
        for (final UserTypes types : UserTypes.values())
            if (types.getOriginalUserTypes().equalsIgnoreCase(userType))
                return types;
        return null;
    }
}
