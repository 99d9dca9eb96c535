package com.privatra.collpoll.common.dto;

/**
 * Each constant carries a display label that is separate from its enum name.
 */
public enum AdmissionTypes {
    REGULAR("Regular"),
    LATERAL_ENTRY("Lateral Entry");

    private final String name;

    AdmissionTypes(String name){
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
