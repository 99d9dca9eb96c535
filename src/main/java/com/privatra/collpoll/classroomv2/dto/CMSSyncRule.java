package com.privatra.collpoll.classroomv2.dto;

import je.c_2;

import uf.a_2;
import uf.b_2;

/**
 * The annotation value is the serialized name; getRule returns the separate display text.
 */
public enum CMSSyncRule {
    @c_2("NO_SYNC")
    NO_SYNC("No Sync"),
    @c_2("AUTO_SYNC_FLEXIBLE")
    AUTO_SYNC_FLEXIBLE("Auto Sync Flexible"),
    @c_2("AUTO_SYNC_FIXED")
    AUTO_SYNC_FIXED("Auto Sync Fixed");

    private final String rule;

    CMSSyncRule(String rule) {
        this.rule = rule;
    }

    /**
     * Built once from values(), so it follows declaration order.
     */
    private static final a_2 entries = b_2.a(values());

    public static a_2 getEntries() {
        return entries;
    }

    public final String getRule() {
        return rule;
    }
}
