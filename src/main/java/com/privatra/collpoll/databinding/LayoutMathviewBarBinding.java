/*
 * Holds typed references to the math view bar layout, whose root is a CardView. Its children
 * include a CollPollMathView, two TextViews, three ImageViews, a FrameLayout, a LinearLayout and
 * two RelativeLayouts. inflate always inflates without attaching, adds the root to the parent
 * itself when asked, and then passes the tree to bind. bind looks up each required child by id in
 * a fixed order and builds the binding only when all ten are found. The first absent view ends the
 * search, and its resource name goes into a NullPointerException. The fields are public and final,
 * so callers read the views directly once bind returns.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.privatra.collpoll.components.views.CollPollMathView;

public final class LayoutMathviewBarBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is typed as CardView because bind casts the
     * root view to that class.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView expandIconImageView;

    @NonNull
    public final FrameLayout imageContainer;

    @NonNull
    public final LinearLayout layoutProgress;

    @NonNull
    public final RelativeLayout layoutProgressHolder;

    @NonNull
    public final ImageView personImageView;

    @NonNull
    public final TextView progressBarCountTextView;

    @NonNull
    public final TextView progressBarPercentageTextView;

    @NonNull
    public final CollPollMathView progressBarTitleTextView;

    @NonNull
    public final RelativeLayout progressRelativeLayout;

    @NonNull
    public final ImageView questionImageView;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private LayoutMathviewBarBinding(@NonNull CardView rootView,
            @NonNull ImageView expandIconImageView, @NonNull FrameLayout imageContainer,
            @NonNull LinearLayout layoutProgress, @NonNull RelativeLayout layoutProgressHolder,
            @NonNull ImageView personImageView, @NonNull TextView progressBarCountTextView,
            @NonNull TextView progressBarPercentageTextView,
            @NonNull CollPollMathView progressBarTitleTextView,
            @NonNull RelativeLayout progressRelativeLayout, @NonNull ImageView questionImageView) {
        this.rootView = rootView;
        this.expandIconImageView = expandIconImageView;
        this.imageContainer = imageContainer;
        this.layoutProgress = layoutProgress;
        this.layoutProgressHolder = layoutProgressHolder;
        this.personImageView = personImageView;
        this.progressBarCountTextView = progressBarCountTextView;
        this.progressBarPercentageTextView = progressBarPercentageTextView;
        this.progressBarTitleTextView = progressBarTitleTextView;
        this.progressRelativeLayout = progressRelativeLayout;
        this.questionImageView = questionImageView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMathviewBarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached and the caller must add getRoot() to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMathviewBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false still lets the inflater build the root's layout
        // parameters from it. Attaching separately keeps the return value as the inflated view
        // itself rather than the parent.
        View root = inflater.inflate(R.layout.layout_mathview_bar, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, otherwise addView cannot be
            // called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMathviewBarBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path while id still
        // holds the id that was missing. For example, if progressBarTitleTextView is absent, the
        // first seven lookups succeed, id is left at R.id.progressBarTitleTextView, and the last
        // two views are never searched.
        missingId: {
            id = R.id.expandIconImageView;
            ImageView expandIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (expandIconImageView == null) {
                break missingId;
            }

            id = R.id.imageContainer;
            FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.layoutProgress;
            LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }

            id = R.id.layoutProgressHolder;
            RelativeLayout layoutProgressHolder = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgressHolder == null) {
                break missingId;
            }

            id = R.id.personImageView;
            ImageView personImageView = ViewBindings.findChildViewById(rootView, id);
            if (personImageView == null) {
                break missingId;
            }

            id = R.id.progressBarCountTextView;
            TextView progressBarCountTextView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarCountTextView == null) {
                break missingId;
            }

            id = R.id.progressBarPercentageTextView;
            TextView progressBarPercentageTextView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarPercentageTextView == null) {
                break missingId;
            }

            id = R.id.progressBarTitleTextView;
            // The lookup's generic result is cast to CollPollMathView at this assignment. A view
            // of another class with this id throws ClassCastException instead of reaching the null
            // check.
            CollPollMathView progressBarTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarTitleTextView == null) {
                break missingId;
            }

            id = R.id.progressRelativeLayout;
            RelativeLayout progressRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressRelativeLayout == null) {
                break missingId;
            }

            id = R.id.questionImageView;
            ImageView questionImageView = ViewBindings.findChildViewById(rootView, id);
            if (questionImageView == null) {
                break missingId;
            }

            // Assumes the root view is a CardView; any other root class throws ClassCastException
            // here. The argument order must match the private constructor.
            return new LayoutMathviewBarBinding((CardView) rootView, expandIconImageView,
                    imageContainer, layoutProgress, layoutProgressHolder, personImageView,
                    progressBarCountTextView, progressBarPercentageTextView, progressBarTitleTextView,
                    progressRelativeLayout, questionImageView);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
