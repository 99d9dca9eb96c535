/*
 * Holds the view binding for a card with four TextViews for code, count, department and name. The
 * inflate overloads inflate the layout without attaching, optionally add the result to the given
 * parent, and pass it to bind. bind finds each TextView by id in a fixed order and aborts at the
 * first missing one. It throws a NullPointerException that names that id.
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

public final class LayoutAcademicDetailsItemBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView itemCodeTextView;

    @NonNull
    public final TextView itemCountTextView;

    @NonNull
    public final TextView itemDepartmentTextView;

    @NonNull
    public final TextView itemNameTextView;

    private LayoutAcademicDetailsItemBinding(@NonNull CardView rootView,
            @NonNull TextView itemCodeTextView, @NonNull TextView itemCountTextView,
            @NonNull TextView itemDepartmentTextView, @NonNull TextView itemNameTextView) {
        this.rootView = rootView;
        this.itemCodeTextView = itemCodeTextView;
        this.itemCountTextView = itemCountTextView;
        this.itemDepartmentTextView = itemDepartmentTextView;
        this.itemNameTextView = itemNameTextView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAcademicDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAcademicDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, so the returned root is the card itself rather than
        // the parent, and attaching is done separately.
        View root = inflater.inflate(R.layout.layout_academic_details_item, parent, false);
        // A true flag with a null parent makes this call throw a NullPointerException, so callers
        // attaching must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAcademicDetailsItemBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error path knows which id failed.
        int id;
        // A failed lookup breaks out of this labelled block, skipping the constructor call below.
        missingId: {
            id = R.id.itemCodeTextView;
            TextView itemCodeTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemCodeTextView == null) {
                break missingId;
            }

            id = R.id.itemCountTextView;
            TextView itemCountTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemCountTextView == null) {
                break missingId;
            }

            id = R.id.itemDepartmentTextView;
            TextView itemDepartmentTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemDepartmentTextView == null) {
                break missingId;
            }

            id = R.id.itemNameTextView;
            TextView itemNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemNameTextView == null) {
                break missingId;
            }

            // The root must be a CardView, or this cast throws ClassCastException.
            return new LayoutAcademicDetailsItemBinding((CardView) rootView, itemCodeTextView,
                    itemCountTextView, itemDepartmentTextView, itemNameTextView);
        }
        // The message uses the resource's full name rather than its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
