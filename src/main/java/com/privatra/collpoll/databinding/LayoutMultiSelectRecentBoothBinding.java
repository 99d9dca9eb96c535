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
 * This class holds all the view objects of @{@link R.layout#layout_multi_select_recent_booth}
 * @see LayoutMultiSelectRecentBoothBinding#bind(android.view.View)
 * @see LayoutMultiSelectRecentBoothBinding#inflate(android.view.LayoutInflater)
 * @see LayoutMultiSelectRecentBoothBinding#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)
 */
@SuppressWarnings("ALL")
public final class LayoutMultiSelectRecentBoothBinding implements ViewBinding {

    /**
     * Holds the root layout of
     * @{@link R.layout#layout_multi_select_recent_booth}
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Holds the itemContentLinearLayout object of
     * @{@link R.layout#layout_multi_select_recent_booth}
     */
    @NonNull
    public final LinearLayout itemContentLinearLayout;

    /**
     * Holds the itemNameTextView object of
     * @{@link R.layout#layout_multi_select_recent_booth}
     */
    @NonNull
    public final TextView itemNameTextView;

    /**
     * Creates a new instance of bindings for @{@link R.layout#layout_multi_select_recent_booth}
     * @param rootLayout root layout of the binding
     * @param itemContentLinearLayout itemContentLinearLayout of the binding
     * @param itemNameTextView itemNameTextView of the binding
     */
    private LayoutMultiSelectRecentBoothBinding(@NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout itemContentLinearLayout, @NonNull TextView itemNameTextView) {
        this.rootLayout = rootLayout;
        this.itemContentLinearLayout = itemContentLinearLayout;
        this.itemNameTextView = itemNameTextView;
    }

    /**
     * Returns the root view of @{@link R.layout#layout_multi_select_recent_booth}
     * @return root view of the view tree
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates this binding from @{@link R.layout#layout_multi_select_recent_booth} along with given layout information.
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
     * @return A new LayoutMultiSelectRecentBoothBinding containing a root layout and reference
     * to all view object from @{@link R.layout#layout_multi_select_recent_booth}
     */
    @NonNull
    public static LayoutMultiSelectRecentBoothBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when a parent is given, so the parent only supplies
        // layout params and the returned view is the inflated root, not the parent.
        View root = inflater.inflate(R.layout.layout_multi_select_recent_booth, parent, false);
        // With attachToParent true, parent must be non-null; a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates this binding from @{@link R.layout#layout_multi_select_recent_booth}.
     * <p>
     * The resource will automatically be inflated as a view hierarchy
     * without attaching it to a parent.
     *
     * Use the returned object to fetch all view from within the view hierarchy.
     *
     * @param inflater {@link LayoutInflater} object to inflate the view from
     * @return A new LayoutMultiSelectRecentBoothBinding containing a root layout and reference
     * to all view object from @{@link R.layout#layout_multi_select_recent_booth}
     */
    @NonNull
    public static LayoutMultiSelectRecentBoothBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to build layout params from
        // and are dropped until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Binds to an existing view hierarchy.
     * @param rootView layout hierarchy of @{@link R.layout#layout_multi_select_recent_booth}
     * @return LayoutMultiSelectRecentBoothBinding containing all view objects from rootView
     * @throws NullPointerException if any child view from @{@link R.layout#layout_multi_select_recent_booth}
     * not found in rootView
     */
    @NonNull
    public static LayoutMultiSelectRecentBoothBinding bind(@NonNull View rootView) {
        // Keeps the id of the latest lookup, so after a break it names the first view that was not
        // found.
        int id;
        // Any failed lookup breaks out of this block to the shared error path; only a complete set
        // of views reaches the constructor.
        missingId: {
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

            // rootView must itself be the RelativeLayout root; a view of another type throws
            // ClassCastException here.
            return new LayoutMultiSelectRecentBoothBinding((RelativeLayout) rootView, itemContentLinearLayout,
                    itemNameTextView);
        }
        // Resolves the id to its resource name so the message shows the layout id instead of a
        // bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
