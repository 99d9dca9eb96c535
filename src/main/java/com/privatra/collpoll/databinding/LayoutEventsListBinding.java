/*
 * Gives typed access to the events list layout, which has a RelativeLayout root holding a
 * RecyclerView. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * the RecyclerView by ID and throws a NullPointerException naming that ID if it is absent.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutEventsListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView eventListRecyclerView;

    private LayoutEventsListBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView eventListRecyclerView) {
        this.rootView = rootView;
        this.eventListRecyclerView = eventListRecyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEventsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEventsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the layout's own root is returned; a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_events_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEventsListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.eventListRecyclerView;
            // Searches the root's descendants; a null result makes bind report this ID as missing.
            RecyclerView eventListRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (eventListRecyclerView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, otherwise the cast throws ClassCastException
            // here, after the lookup has succeeded.
            return new LayoutEventsListBinding((RelativeLayout) rootView, eventListRecyclerView);
        }
        // Turns the integer ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
