/*
 * Process-wide holder for one list of parent-student records. The list sits in a static field
 * behind the single INSTANCE, so every caller shares whatever list was last set.
 */
package com.privatra.collpoll.parent.dto;

import java.util.ArrayList;

public final class ParentStudentDtoObject {
    public static final ParentStudentDtoObject INSTANCE;
    /**
     * Null until the first set call, and stored by reference, not copied.
     */
    private static ArrayList<ParentStudentDto> parentStudentDtos;

    private ParentStudentDtoObject() {
    }

    static {
        ParentStudentDtoObject parentStudentDtoObject;
        INSTANCE = parentStudentDtoObject = new ParentStudentDtoObject();
    }

    public final ArrayList<ParentStudentDto> getParentStudentDtos() {
        return parentStudentDtos;
    }

    public final void setParentStudentDtos(ArrayList<ParentStudentDto> parentStudentDtos) {
        ParentStudentDtoObject.parentStudentDtos = parentStudentDtos;
    }
}
