/*
 * Names three CMS sync rules, each with a readable label, and exposes them through a cached
 * EnumEntries list.
 */
package com.privatra.collpoll.classroomv2.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CMSSyncRule {
    /**
     * SerializedName makes Gson read and write the constant name, not the label returned by
     * getRule.
     */
    @SerializedName("NO_SYNC")
    NO_SYNC("No Sync"),
    @SerializedName("AUTO_SYNC_FLEXIBLE")
    AUTO_SYNC_FLEXIBLE("Auto Sync Flexible"),
    @SerializedName("AUTO_SYNC_FIXED")
    AUTO_SYNC_FIXED("Auto Sync Fixed");

    private final String rule;

    CMSSyncRule(String rule) {
        this.rule = rule;
    }

    /**
     * Built once from values(), so the list follows declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getRule() {
        return rule;
    }
}
