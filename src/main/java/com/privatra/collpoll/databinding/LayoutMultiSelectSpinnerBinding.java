package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

/**
 * This class holds all the view objects of @{@link R.layout#layout_multi_select_spinner}
 * @see LayoutMultiSelectSpinnerBinding#bind(android.view.View)
 * @see LayoutMultiSelectSpinnerBinding#inflate(android.view.LayoutInflater)
 * @see LayoutMultiSelectSpinnerBinding#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)
 */
@SuppressWarnings("ALL")
public final class LayoutMultiSelectSpinnerBinding implements ViewBinding {

    /**
     * Holds the root layout of
     * @{@link R.layout#layout_multi_select_spinner}
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Holds the itemContentLinearLayout object of
     * @{@link R.layout#layout_multi_select_spinner}
     */
    @NonNull
    public final LinearLayout itemContentLinearLayout;

    /**
     * Holds the itemNameTextView object of
     * @{@link R.layout#layout_multi_select_spinner}
     */
    @NonNull
    public final TextView itemNameTextView;

    /**
     * Creates a new instance of bindings for @{@link R.layout#layout_multi_select_spinner}
     * @param rootLayout root layout of the binding
     * @param itemContentLinearLayout itemContentLinearLayout of the binding
     * @param itemNameTextView itemNameTextView of the binding
     */
    private LayoutMultiSelectSpinnerBinding(@NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout itemContentLinearLayout, @NonNull TextView itemNameTextView) {
        this.rootLayout = rootLayout;
        this.itemContentLinearLayout = itemContentLinearLayout;
        this.itemNameTextView = itemNameTextView;
    }

    /**
     * Returns the root view of @{@link R.layout#layout_multi_select_spinner}
     * @return root view of the view tree
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates this binding from @{@link R.layout#layout_multi_select_spinner} along with given layout information.
     * <p>
     * The resource will automatically be inflated as a view hierarchy
     * and will be added to parent if {@code attachToParent} is true.
     *
     * Use the returned object to fetch all view from within the view hierarchy.
     *
     * @param inflater {@link LayoutInflater} object to inflate the view from
     * @param parent Optional parent to be used for the generated hierarchy, if {@code attachToParent}
     *               is true.
     * @param attachToParent Whether the binding hierarchy should be attached to the parent.
     * @return A new LayoutMultiSelectSpinnerBinding containing a root layout and reference
     * to all view object from @{@link R.layout#layout_multi_select_spinner}
     */
    @NonNull
    public static LayoutMultiSelectSpinnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when a parent is passed; the parent only provides layout
        // params, and the result is the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.layout_multi_select_spinner, parent, false);
        // Attaching needs a non-null parent; passing null with attachToParent true fails with
        // NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates this binding from @{@link R.layout#layout_multi_select_spinner}.
     * <p>
     * The resource will automatically be inflated as a view hierarchy
     * without attaching it to a parent.
     *
     * Use the returned object to fetch all view from within the view hierarchy.
     *
     * @param inflater {@link LayoutInflater} object to inflate the view from
     * @return A new LayoutMultiSelectSpinnerBinding containing a root layout and reference
     * to all view object from @{@link R.layout#layout_multi_select_spinner}
     */
    @NonNull
    public static LayoutMultiSelectSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are ignored until the view is added
        // to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Binds to an existing view hierarchy.
     * @param rootView layout hierarchy of @{@link R.layout#layout_multi_select_spinner}
     * @return LayoutMultiSelectSpinnerBinding containing all view objects from rootView
     * @throws NullPointerException if any child view from @{@link R.layout#layout_multi_select_spinner}
     * not found in rootView
     */
    @NonNull
    public static LayoutMultiSelectSpinnerBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error path can report exactly which id was missing.
        int id;
        // A missing view breaks to the exception below; the constructor only ever receives
        // non-null views.
        missingId: {
            // Lookups run in this order, so if both views are absent only itemContentLinearLayout
            // is reported.
            id = R.id.itemContentLinearLayout;
            LinearLayout itemContentLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemContentLinearLayout == null) {
                break missingId;
            }

            id = R.id.itemNameTextView;
            TextView itemNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemNameTextView == null) {
                break missingId;
            }

            // The root passed in must be a RelativeLayout, otherwise this cast throws
            // ClassCastException.
            return new LayoutMultiSelectSpinnerBinding((RelativeLayout) rootView, itemContentLinearLayout,
                    itemNameTextView);
        }
        // Turns the numeric id into its resource name for a readable error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
