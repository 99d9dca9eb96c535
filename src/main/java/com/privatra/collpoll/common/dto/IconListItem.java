package com.privatra.collpoll.common.dto;

/**
 * A row of an icon list: a drawable resource id and its label.
 */
public class IconListItem {

    private final int resId;
    private final String name;

    public IconListItem(int resId, String name) {
        this.resId = resId;
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }
}
