/*
 * An immutable menu entry made of a label, a drawable resource id and an optional click listener.
 * Equality and hashing use only the text and the icon, so two items that differ only in their
 * listener count as equal.
 */
package com.privatra.collpoll.vimeoplayer.view.menu;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViemoMenuItem {

    private final String text;
    @DrawableRes
    private final int icon;
    private final View.OnClickListener clickListener;

    public ViemoMenuItem(@NonNull String text, @DrawableRes int icon, @Nullable View.OnClickListener clickListener) {
        this.text = text;
        this.icon = icon;
        this.clickListener = clickListener;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ViemoMenuItem that = (ViemoMenuItem) o;
        // text is declared non-null, and a null text would throw here.
        return icon == that.icon && text.equals(that.text);
    }

    @Override
    public int hashCode() {
        int result = text.hashCode();
        // For example, a text hash of 10 and an icon id of 5 give 31*10+5 = 315.
        result = 31 * result + icon;
        return result;
    }

    @DrawableRes
    public int getIcon() {
        return icon;
    }

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return clickListener;
    }

    @NonNull
    public String getText() {
        return text;
    }
}
