/*
 * Holds direct references to the views of the asset QR scanner layout so callers avoid repeated
 * lookups. A caller gets an instance either through inflate, which inflates the layout and hands
 * the new root to bind, or by calling bind on a view it already has. bind resolves each child by
 * id, and the private constructor only stores the results. Every field is final and set once, so
 * the instance does not change after creation.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.privatra.collpoll.messconsole.fragments.CameraSourcePreview;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityAssetQrScannerBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; it is the same object as layoutScanCode.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    
    @NonNull
    public final AppBarLayout appBar;
    
    @NonNull
    public final ConstraintLayout captureContainer;
    
    @NonNull
    public final RelativeLayout captureCropView;
    
    @NonNull
    public final ImageView captureMaskBottom;
    
    @NonNull
    public final ImageView captureMaskLeft;
    
    @NonNull
    public final ImageView captureMaskRight;
    
    @NonNull
    public final ImageView captureMaskTop;
    
    @NonNull
    public final CameraSourcePreview capturePreview;
    
    /**
     * Not a child lookup: bind casts the root view itself into this field, so it always equals the
     * value getRoot returns.
     */
    @NonNull
    public final CoordinatorLayout layoutScanCode;
    
    @NonNull
    public final Toolbar toolbar;

    private ActivityAssetQrScannerBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull ConstraintLayout captureContainer,
            @NonNull RelativeLayout captureCropView, @NonNull ImageView captureMaskBottom,
            @NonNull ImageView captureMaskLeft, @NonNull ImageView captureMaskRight,
            @NonNull ImageView captureMaskTop, @NonNull CameraSourcePreview capturePreview,
            @NonNull CoordinatorLayout layoutScanCode, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.captureContainer = captureContainer;
        this.captureCropView = captureCropView;
        this.captureMaskBottom = captureMaskBottom;
        this.captureMaskLeft = captureMaskLeft;
        this.captureMaskRight = captureMaskRight;
        this.captureMaskTop = captureMaskTop;
        this.capturePreview = capturePreview;
        this.layoutScanCode = layoutScanCode;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAssetQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add getRoot() to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAssetQrScannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated detached and then added by hand, so attachToParent only
        // controls the addView step; when it is true, parent must be non-null for addView to be
        // reachable on it.
        View root = inflater.inflate(R.layout.activity_asset_qr_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Hands the new root to bind, so inflate fails the same way as bind when the layout lacks
        // a required id.
        return bind(root);
    }

    @NonNull
    public static ActivityAssetQrScannerBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so when a lookup returns null the
        // break leaves id holding exactly the missing view's id for the error message below. For
        // example, if capture_mask_left is absent, the block exits after that check and the
        // exception names that resource rather than an earlier or later one.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.capture_container;
            ConstraintLayout captureContainer = ViewBindings.findChildViewById(rootView, id);
            if (captureContainer == null) {
                break missingId;
            }

            id = R.id.capture_crop_view;
            RelativeLayout captureCropView = ViewBindings.findChildViewById(rootView, id);
            if (captureCropView == null) {
                break missingId;
            }

            id = R.id.capture_mask_bottom;
            ImageView captureMaskBottom = ViewBindings.findChildViewById(rootView, id);
            if (captureMaskBottom == null) {
                break missingId;
            }

            id = R.id.capture_mask_left;
            ImageView captureMaskLeft = ViewBindings.findChildViewById(rootView, id);
            if (captureMaskLeft == null) {
                break missingId;
            }

            id = R.id.capture_mask_right;
            ImageView captureMaskRight = ViewBindings.findChildViewById(rootView, id);
            if (captureMaskRight == null) {
                break missingId;
            }

            id = R.id.capture_mask_top;
            ImageView captureMaskTop = ViewBindings.findChildViewById(rootView, id);
            if (captureMaskTop == null) {
                break missingId;
            }

            id = R.id.capture_preview;
            CameraSourcePreview capturePreview = ViewBindings.findChildViewById(rootView, id);
            if (capturePreview == null) {
                break missingId;
            }

            // The root is used directly instead of being searched for; the cast throws
            // ClassCastException if the view passed to bind is not a CoordinatorLayout.
            CoordinatorLayout layoutScanCode = (CoordinatorLayout) rootView;

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityAssetQrScannerBinding((CoordinatorLayout) rootView, appBar,
                    captureContainer, captureCropView, captureMaskBottom, captureMaskLeft,
                    captureMaskRight, captureMaskTop, capturePreview, layoutScanCode, toolbar);
        }
        // Reached only through a break; the numeric id is turned into its resource name so the
        // NullPointerException reports which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
