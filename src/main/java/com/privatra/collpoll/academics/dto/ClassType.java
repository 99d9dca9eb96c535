/*
 * Timing categories of a class, each with an int code that can be mapped back to its constant.
 */
package com.privatra.collpoll.academics.dto;

public enum  ClassType {
    PAST(-1),TODAY(0),ONGOING(1),FUTURE(2);

    private final int id;

    private ClassType(int id) {
        this.id = id;
    }

    /**
     * Scans values() in order. A code of 1 returns ONGOING, and an unknown code such as 5 returns
     * null.
     */
    public static ClassType getClassTypeFromValue(int id)
    {
        for (ClassType category: ClassType.values()) {
            if(id==category.getId())
            {
                return category;
            }
        }
        return null;
    }

    public int getId() {
        return id;
    }
}
