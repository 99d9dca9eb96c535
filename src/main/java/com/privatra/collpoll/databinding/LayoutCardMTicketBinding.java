/*
 * Gives typed access to the ticket card, a CardView root holding a details LinearLayout and six
 * text views. inflate builds the tree from its layout resource and hands it to bind. bind looks up
 * each child in turn, throws on the first one that is absent, and only then builds the immutable
 * holder. No separate field exposes the card, so getRoot is the only way to reach it.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutCardMTicketBinding implements ViewBinding {

    /**
     * The inflated or bound root. Because it is final, one binding object stays tied to one view
     * tree.
     */
    @NonNull
    private final CardView root;

    @NonNull
    public final TextView mTicketDateTextView;

    @NonNull
    public final LinearLayout mTicketDetailsLinearLayout;

    @NonNull
    public final TextView mTicketTicketIdTextView;

    @NonNull
    public final TextView mTicketTicketIdTitleTextView;

    @NonNull
    public final TextView mTicketTimeTextView;

    @NonNull
    public final TextView mTicketTitleTextView;

    @NonNull
    public final TextView mTicketVenueTextView;

    private LayoutCardMTicketBinding(
            @NonNull CardView root,
            @NonNull TextView mTicketDateTextView,
            @NonNull LinearLayout mTicketDetailsLinearLayout,
            @NonNull TextView mTicketTicketIdTextView,
            @NonNull TextView mTicketTicketIdTitleTextView,
            @NonNull TextView mTicketTimeTextView,
            @NonNull TextView mTicketTitleTextView,
            @NonNull TextView mTicketVenueTextView) {
        this.root = root;
        this.mTicketDateTextView = mTicketDateTextView;
        this.mTicketDetailsLinearLayout = mTicketDetailsLinearLayout;
        this.mTicketTicketIdTextView = mTicketTicketIdTextView;
        this.mTicketTicketIdTitleTextView = mTicketTicketIdTitleTextView;
        this.mTicketTimeTextView = mTicketTimeTextView;
        this.mTicketTitleTextView = mTicketTitleTextView;
        this.mTicketVenueTextView = mTicketVenueTextView;
    }

    @NonNull
    public static LayoutCardMTicketBinding bind(@NonNull View view) {
        // Lookups run in a fixed order and stop at the first gap. If both the date and venue views
        // were absent, only the date id would be reported.
        TextView mTicketDateTextView = ViewBindings.findChildViewById(view, R.id.mTicketDateTextView);
        if (mTicketDateTextView == null) {
            throw missingId(view, R.id.mTicketDateTextView);
        }
        LinearLayout mTicketDetailsLinearLayout = ViewBindings.findChildViewById(view, R.id.mTicketDetailsLinearLayout);
        if (mTicketDetailsLinearLayout == null) {
            throw missingId(view, R.id.mTicketDetailsLinearLayout);
        }
        TextView mTicketTicketIdTextView = ViewBindings.findChildViewById(view, R.id.mTicketTicketIdTextView);
        if (mTicketTicketIdTextView == null) {
            throw missingId(view, R.id.mTicketTicketIdTextView);
        }
        TextView mTicketTicketIdTitleTextView = ViewBindings.findChildViewById(view, R.id.mTicketTicketIdTitleTextView);
        if (mTicketTicketIdTitleTextView == null) {
            throw missingId(view, R.id.mTicketTicketIdTitleTextView);
        }
        TextView mTicketTimeTextView = ViewBindings.findChildViewById(view, R.id.mTicketTimeTextView);
        if (mTicketTimeTextView == null) {
            throw missingId(view, R.id.mTicketTimeTextView);
        }
        TextView mTicketTitleTextView = ViewBindings.findChildViewById(view, R.id.mTicketTitleTextView);
        if (mTicketTitleTextView == null) {
            throw missingId(view, R.id.mTicketTitleTextView);
        }
        TextView mTicketVenueTextView = ViewBindings.findChildViewById(view, R.id.mTicketVenueTextView);
        if (mTicketVenueTextView == null) {
            throw missingId(view, R.id.mTicketVenueTextView);
        }
        // The cast to CardView happens only after all seven lookups succeed. A non-card root with
        // every child present therefore fails here with ClassCastException, not earlier.
        return new LayoutCardMTicketBinding(
                (CardView) view,
                mTicketDateTextView,
                mTicketDetailsLinearLayout,
                mTicketTicketIdTextView,
                mTicketTicketIdTitleTextView,
                mTicketTimeTextView,
                mTicketTitleTextView,
                mTicketVenueTextView);
    }

    @NonNull
    public static LayoutCardMTicketBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for an unattached tree with no parent, for callers that add the root to a
        // hierarchy themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCardMTicketBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent but false keeps the returned view as the layout root, not the parent, and
        // lets parent's layout params apply. The manual addView then attaches it.
        View root = inflater.inflate(R.layout.layout_card_m_ticket, parent, false);
        // A true flag with a null parent would fail at addView, so attaching needs a real parent.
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
     * Builds the exception rather than throwing it, so each check in bind reads as a throw
     * statement that ends its branch. The message carries the id's full resource name.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        return new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }
}
