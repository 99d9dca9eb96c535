/*
 * Wraps a card layout with no children looked up by id, so the binding holds only the root
 * CardView. inflate builds the tree and passes it to bind, which checks for null and casts.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.privatra.collpoll.R;

import java.util.Objects;

public final class LayoutCardSimpleElectiveSelectionBinding implements ViewBinding {

    @NonNull
    private final CardView root;

    private LayoutCardSimpleElectiveSelectionBinding(@NonNull CardView root) {
        this.root = root;
    }

    @NonNull
    public static LayoutCardSimpleElectiveSelectionBinding bind(@NonNull View view) {
        // With no child lookups, this null check is the only check before the cast. Its message
        // names the argument rootView.
        Objects.requireNonNull(view, "rootView");
        return new LayoutCardSimpleElectiveSelectionBinding((CardView) view);
    }

    @NonNull
    public static LayoutCardSimpleElectiveSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCardSimpleElectiveSelectionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Unattached inflation followed by a manual addView keeps the returned view as the layout
        // root. Attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_card_simple_elective_selection, parent, false);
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
}
