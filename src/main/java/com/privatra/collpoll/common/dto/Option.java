/*
 * Pairs two Android resource ids, one for a description and one for an icon. Both are boxed
 * Integers that stay null until set, and toString prints the raw ids.
 */
package com.privatra.collpoll.common.dto;

public class Option {
    private Integer descriptionResId;

    private Integer iconResId;

    public Integer getDescriptionResId() {
        return descriptionResId;
    }

    public Integer getIconResId() {
        return iconResId;
    }

    public void setDescriptionResId(Integer descriptionResId) {
        this.descriptionResId = descriptionResId;
    }

    public void setIconResId(Integer iconResId) {
        this.iconResId = iconResId;
    }

    @Override
    public String toString() {
        return "Option(super=" + super.toString() + ", descriptionResId=" + getDescriptionResId() + ", iconResId=" + getIconResId() + ")";
    }
}
