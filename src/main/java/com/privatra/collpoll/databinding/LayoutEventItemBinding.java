/*
 * Holds direct references to the views of the event item card so callers can reach them without
 * repeated lookups. An instance is built only by bind, which both inflate overloads call after
 * inflating the layout. bind checks each required child by ID and either builds the binding or
 * throws, naming the first ID it could not find. The root CardView is kept private and returned by
 * getRoot, while the public final fields give typed access to the children.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutEventItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Refers to the same object as rootView, because bind casts the root to CardView and passes it
     * for both arguments.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView eventNameTextView;

    @NonNull
    public final RelativeLayout eventTimeContainer;

    @NonNull
    public final TextView eventTimeTextView;

    @NonNull
    public final View eventTypeIndicator;

    @NonNull
    public final TextView eventTypeTextView;

    @NonNull
    public final RelativeLayout headerContainer;

    /**
     * Declared as ImageView, so the view under this ID must be an ImageView or bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final ImageView startPrefixTextView;

    private LayoutEventItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
            @NonNull TextView eventNameTextView, @NonNull RelativeLayout eventTimeContainer,
            @NonNull TextView eventTimeTextView, @NonNull View eventTypeIndicator,
            @NonNull TextView eventTypeTextView, @NonNull RelativeLayout headerContainer,
            @NonNull ImageView startPrefixTextView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.eventNameTextView = eventNameTextView;
        this.eventTimeContainer = eventTimeContainer;
        this.eventTimeTextView = eventTimeTextView;
        this.eventTypeIndicator = eventTypeIndicator;
        this.eventTypeTextView = eventTypeTextView;
        this.headerContainer = headerContainer;
        this.startPrefixTextView = startPrefixTextView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEventItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated root gets no layout params from a parent
        // and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEventItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so LayoutInflater returns the layout's own root
        // rather than the parent; the parent is only used for layout params, and attaching is done
        // by hand below.
        View root = inflater.inflate(R.layout.layout_event_item, parent, false);
        // Attaching needs a non-null parent; a true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEventItemBinding bind(@NonNull View rootView) {
        // Holds the ID under test so that, after a break, the code below can name the view that
        // was missing.
        int id;
        // Any failed lookup breaks out of this labelled block to the throw at its end, skipping
        // the return.
        missingId: {
            // The cast expects the layout root to be a CardView; anything else throws
            // ClassCastException before any child lookup.
            CardView cardView = (CardView) rootView;

            id = R.id.eventNameTextView;
            // Looks the ID up among the root's descendants; a null result means the inflated
            // layout lacks this view.
            TextView eventNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (eventNameTextView == null) {
                break missingId;
            }

            id = R.id.eventTimeContainer;
            RelativeLayout eventTimeContainer = ViewBindings.findChildViewById(rootView, id);
            if (eventTimeContainer == null) {
                break missingId;
            }

            id = R.id.eventTimeTextView;
            TextView eventTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (eventTimeTextView == null) {
                break missingId;
            }

            id = R.id.eventTypeIndicator;
            View eventTypeIndicator = ViewBindings.findChildViewById(rootView, id);
            if (eventTypeIndicator == null) {
                break missingId;
            }

            id = R.id.eventTypeTextView;
            TextView eventTypeTextView = ViewBindings.findChildViewById(rootView, id);
            if (eventTypeTextView == null) {
                break missingId;
            }

            id = R.id.headerContainer;
            RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            // The checks run in a fixed order, so when several views are missing only the first
            // one in this order is reported.
            id = R.id.startPrefixTextView;
            ImageView startPrefixTextView = ViewBindings.findChildViewById(rootView, id);
            if (startPrefixTextView == null) {
                break missingId;
            }

            return new LayoutEventItemBinding((CardView) rootView, cardView, eventNameTextView,
                    eventTimeContainer, eventTimeTextView, eventTypeIndicator, eventTypeTextView,
                    headerContainer, startPrefixTextView);
        }
        // getResourceName turns the integer ID into its full resource name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here keeps every @NonNull field of a returned binding non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
