/*
 * Gives typed access to the reminder card, a CardView root with description and timing text views.
 * inflate builds the tree from its layout resource and passes it to bind, which requires both text
 * views and throws at the first one absent. getRoot and the cardView field return the same
 * CardView.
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

public final class LayoutCardReminderBinding implements ViewBinding {

    @NonNull
    private final CardView root;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView reminderDescription;

    @NonNull
    public final TextView reminderTiming;

    private LayoutCardReminderBinding(
            @NonNull CardView root,
            @NonNull CardView cardView,
            @NonNull TextView reminderDescription,
            @NonNull TextView reminderTiming) {
        this.root = root;
        this.cardView = cardView;
        this.reminderDescription = reminderDescription;
        this.reminderTiming = reminderTiming;
    }

    @NonNull
    public static LayoutCardReminderBinding bind(@NonNull View view) {
        // The root is cast first, so a non-card root fails with ClassCastException before the
        // child lookups run.
        CardView cardView = (CardView) view;
        TextView reminderDescription = ViewBindings.findChildViewById(view, R.id.reminderDescription);
        if (reminderDescription == null) {
            throw missingId(view, R.id.reminderDescription);
        }
        // Checked after the description, so if both are missing, only reminderDescription is named
        // in the message.
        TextView reminderTiming = ViewBindings.findChildViewById(view, R.id.reminderTiming);
        if (reminderTiming == null) {
            throw missingId(view, R.id.reminderTiming);
        }
        return new LayoutCardReminderBinding(
                cardView,
                cardView,
                reminderDescription,
                reminderTiming);
    }

    @NonNull
    public static LayoutCardReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCardReminderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Unattached inflation keeps the layout root as the returned view and lets parent supply
        // layout params. attachToParent true with a null parent would fail at addView.
        View root = inflater.inflate(R.layout.layout_card_reminder, parent, false);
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

    /**
     * Names the missing id by its full resource name.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        return new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }
}
