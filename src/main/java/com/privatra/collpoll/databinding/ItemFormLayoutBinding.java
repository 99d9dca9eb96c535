/*
 * Holds the view binding for a FrameLayout with three TextViews labelled bottom, center and top.
 * Both inflate overloads end in bind, which looks up each child by id in that order. If any child
 * is missing, bind throws a NullPointerException naming the first missing id, so a returned
 * binding always has all three views.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ItemFormLayoutBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView labelBottom;

    @NonNull
    public final TextView labelCenter;

    @NonNull
    public final TextView labelTop;

    private ItemFormLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView labelBottom,
            @NonNull TextView labelCenter, @NonNull TextView labelTop) {
        this.rootView = rootView;
        this.labelBottom = labelBottom;
        this.labelCenter = labelCenter;
        this.labelTop = labelTop;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so bind receives the layout's own root rather than
        // the parent. When attachToParent is true, the root is added by hand, and parent must then
        // be non-null.
        View root = inflater.inflate(R.layout.item_form_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFormLayoutBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so that the failure path can report which view was absent.
        int id;
        // Each failed lookup breaks out of this block past the return, straight to the error path.
        // Later ids are not checked.
        missingId: {
            id = R.id.label_bottom;
            TextView labelBottom = ViewBindings.findChildViewById(rootView, id);
            if (labelBottom == null) {
                break missingId;
            }

            id = R.id.label_center;
            TextView labelCenter = ViewBindings.findChildViewById(rootView, id);
            if (labelCenter == null) {
                break missingId;
            }

            id = R.id.label_top;
            TextView labelTop = ViewBindings.findChildViewById(rootView, id);
            if (labelTop == null) {
                break missingId;
            }

            // Casts the root to FrameLayout, which throws ClassCastException if the layout's root
            // is some other type.
            return new ItemFormLayoutBinding((FrameLayout) rootView, labelBottom, labelCenter,
                    labelTop);
        }
        // Turns the numeric id into its full resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
