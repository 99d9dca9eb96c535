/*
 * Holds typed references to the holiday card's root and its two text views. inflate builds the
 * tree from the layout resource and passes it to bind, which looks up both text views and throws
 * if either is absent. bind also works on a tree inflated elsewhere. getRoot and cardView return
 * the same CardView.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutCardHolidayBinding implements ViewBinding {

    @NonNull
    private final CardView root;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView holidayName;

    @NonNull
    public final TextView holidayTiming;

    private LayoutCardHolidayBinding(
            @NonNull CardView root,
            @NonNull CardView cardView,
            @NonNull TextView holidayName,
            @NonNull TextView holidayTiming) {
        this.root = root;
        this.cardView = cardView;
        this.holidayName = holidayName;
        this.holidayTiming = holidayTiming;
    }

    @NonNull
    public static LayoutCardHolidayBinding bind(@NonNull View view) {
        // The root must itself be a CardView, or this cast throws ClassCastException before any
        // child is looked up.
        CardView cardView = (CardView) view;
        TextView holidayName = ViewBindings.findChildViewById(view, R.id.holidayName);
        if (holidayName == null) {
            // The message gives the missing id's full resource name, so a layout edit that drops
            // holidayName fails on the first bind.
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.holidayName));
        }
        TextView holidayTiming = ViewBindings.findChildViewById(view, R.id.holidayTiming);
        if (holidayTiming == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.holidayTiming));
        }
        return new LayoutCardHolidayBinding(cardView, cardView, holidayName, holidayTiming);
    }

    @NonNull
    public static LayoutCardHolidayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCardHolidayBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached and adding afterwards makes the result the layout's root rather
        // than parent, while parent still supplies layout params. attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_card_holiday, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return root;
    }
}
