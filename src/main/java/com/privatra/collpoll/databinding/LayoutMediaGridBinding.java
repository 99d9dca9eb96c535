/*
 * Holds typed references to the media grid layout, whose root is a RelativeLayout. It has thirteen
 * children: eight ImageViews, three RelativeLayout containers, a LinearLayout, a count TextView
 * and an ExoPlayer PlayerView. inflate inflates without attaching, adds the root to the parent on
 * request, and then calls bind, so every instance comes out of bind. bind resolves the thirteen
 * children by id one after another and constructs the binding only if all of them exist. Otherwise
 * it reports the first missing id in a NullPointerException. The fields are public and final, so
 * callers use the views directly after bind returns.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class LayoutMediaGridBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot, typed as RelativeLayout because bind casts the root to
     * that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView feedCoverImagePreview;

    @NonNull
    public final RelativeLayout feedFinalImageContainer;

    @NonNull
    public final ImageView feedFinalImagePreview;

    @NonNull
    public final TextView feedImageCountTextView;

    @NonNull
    public final LinearLayout feedImagePreviewLinearLayout;

    @NonNull
    public final RelativeLayout feedInitialImageContainer;

    @NonNull
    public final ImageView feedInitialImagePreview;

    @NonNull
    public final RelativeLayout feedSecondImageContainer;

    @NonNull
    public final ImageView feedSecondImagePreview;

    @NonNull
    public final ImageView finalVideoOverlayView;

    /**
     * The layout must declare an ExoPlayer PlayerView at this id, or the cast in bind throws
     * ClassCastException.
     */
    @NonNull
    public final PlayerView firstExoVideoPlayerOverlayView;

    @NonNull
    public final ImageView firstVideoOverlayView;

    @NonNull
    public final ImageView secondVideoOverlayView;

    /**
     * Private, so every argument comes from bind's non-null lookups. The parameter order must
     * match the order bind passes them in.
     */
    private LayoutMediaGridBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView feedCoverImagePreview,
            @NonNull RelativeLayout feedFinalImageContainer,
            @NonNull ImageView feedFinalImagePreview,
            @NonNull TextView feedImageCountTextView,
            @NonNull LinearLayout feedImagePreviewLinearLayout,
            @NonNull RelativeLayout feedInitialImageContainer,
            @NonNull ImageView feedInitialImagePreview,
            @NonNull RelativeLayout feedSecondImageContainer,
            @NonNull ImageView feedSecondImagePreview,
            @NonNull ImageView finalVideoOverlayView,
            @NonNull PlayerView firstExoVideoPlayerOverlayView,
            @NonNull ImageView firstVideoOverlayView,
            @NonNull ImageView secondVideoOverlayView) {
        this.rootView = rootView;
        this.feedCoverImagePreview = feedCoverImagePreview;
        this.feedFinalImageContainer = feedFinalImageContainer;
        this.feedFinalImagePreview = feedFinalImagePreview;
        this.feedImageCountTextView = feedImageCountTextView;
        this.feedImagePreviewLinearLayout = feedImagePreviewLinearLayout;
        this.feedInitialImageContainer = feedInitialImageContainer;
        this.feedInitialImagePreview = feedInitialImagePreview;
        this.feedSecondImageContainer = feedSecondImageContainer;
        this.feedSecondImagePreview = feedSecondImagePreview;
        this.finalVideoOverlayView = finalVideoOverlayView;
        this.firstExoVideoPlayerOverlayView = firstExoVideoPlayerOverlayView;
        this.firstVideoOverlayView = firstVideoOverlayView;
        this.secondVideoOverlayView = secondVideoOverlayView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMediaGridBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, so the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMediaGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout parameters can be built from it.
        // Attaching is done separately, so root stays the inflated view and not the parent.
        View root = inflater.inflate(R.layout.layout_media_grid, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null for addView to be called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMediaGridBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends any missing view to the error path with id still set to the
        // failing lookup. For example, if feedSecondImageContainer is absent, the first seven
        // lookups succeed, id holds R.id.feedSecondImageContainer, and the remaining five views
        // are never searched.
        missingId: {
            id = R.id.feedCoverImagePreview;
            ImageView feedCoverImagePreview = ViewBindings.findChildViewById(rootView, id);
            if (feedCoverImagePreview == null) {
                break missingId;
            }

            id = R.id.feedFinalImageContainer;
            RelativeLayout feedFinalImageContainer = ViewBindings.findChildViewById(rootView, id);
            if (feedFinalImageContainer == null) {
                break missingId;
            }

            id = R.id.feedFinalImagePreview;
            ImageView feedFinalImagePreview = ViewBindings.findChildViewById(rootView, id);
            if (feedFinalImagePreview == null) {
                break missingId;
            }

            id = R.id.feedImageCountTextView;
            TextView feedImageCountTextView = ViewBindings.findChildViewById(rootView, id);
            if (feedImageCountTextView == null) {
                break missingId;
            }

            id = R.id.feedImagePreviewLinearLayout;
            LinearLayout feedImagePreviewLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (feedImagePreviewLinearLayout == null) {
                break missingId;
            }

            id = R.id.feedInitialImageContainer;
            RelativeLayout feedInitialImageContainer = ViewBindings.findChildViewById(rootView, id);
            if (feedInitialImageContainer == null) {
                break missingId;
            }

            id = R.id.feedInitialImagePreview;
            ImageView feedInitialImagePreview = ViewBindings.findChildViewById(rootView, id);
            if (feedInitialImagePreview == null) {
                break missingId;
            }

            id = R.id.feedSecondImageContainer;
            RelativeLayout feedSecondImageContainer = ViewBindings.findChildViewById(rootView, id);
            if (feedSecondImageContainer == null) {
                break missingId;
            }

            id = R.id.feedSecondImagePreview;
            ImageView feedSecondImagePreview = ViewBindings.findChildViewById(rootView, id);
            if (feedSecondImagePreview == null) {
                break missingId;
            }

            id = R.id.finalVideoOverlayView;
            ImageView finalVideoOverlayView = ViewBindings.findChildViewById(rootView, id);
            if (finalVideoOverlayView == null) {
                break missingId;
            }

            id = R.id.firstExoVideoPlayerOverlayView;
            // The generic lookup result is cast to PlayerView at this assignment, so a different
            // view class at this id throws ClassCastException before the null check.
            PlayerView firstExoVideoPlayerOverlayView = ViewBindings.findChildViewById(rootView, id);
            if (firstExoVideoPlayerOverlayView == null) {
                break missingId;
            }

            id = R.id.firstVideoOverlayView;
            ImageView firstVideoOverlayView = ViewBindings.findChildViewById(rootView, id);
            if (firstVideoOverlayView == null) {
                break missingId;
            }

            id = R.id.secondVideoOverlayView;
            ImageView secondVideoOverlayView = ViewBindings.findChildViewById(rootView, id);
            if (secondVideoOverlayView == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout, and any other root class throws
            // ClassCastException. The thirteen views are passed in the constructor's parameter
            // order.
            return new LayoutMediaGridBinding((RelativeLayout) rootView, feedCoverImagePreview,
                    feedFinalImageContainer, feedFinalImagePreview, feedImageCountTextView,
                    feedImagePreviewLinearLayout, feedInitialImageContainer, feedInitialImagePreview,
                    feedSecondImageContainer, feedSecondImagePreview, finalVideoOverlayView,
                    firstExoVideoPlayerOverlayView, firstVideoOverlayView, secondVideoOverlayView);
        }
        // Reached only through a break. getResourceName turns the failing numeric id into its
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
