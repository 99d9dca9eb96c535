/*
 * Gives typed access to the conversation details layout through the plain view binding API,
 * without observable variables or rebinding. inflate loads the layout detached, optionally adds it
 * to the parent, and hands the root to bind. bind casts the root to a CoordinatorLayout, which
 * serves as both rootView and coordinatorLayout, and looks up the toolbar by id. If the toolbar is
 * absent, it throws a NullPointerException naming the missing resource instead of returning a
 * binding with a null field.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ActivityConversationDetailsBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final Toolbar toolbar;

    private ActivityConversationDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout coordinatorLayout, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConversationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConversationDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated with attach false and added separately, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_conversation_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConversationDetailsBinding bind(@NonNull View rootView) {
        // The root itself is the CoordinatorLayout; a root of another type throws
        // ClassCastException here.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

        int id;
        // Leaving this labeled block by break skips the return and falls through to the error
        // path, with id still holding the view id that failed.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityConversationDetailsBinding((CoordinatorLayout) rootView, coordinatorLayout,
                    toolbar);
        }
        // getResourceName turns the failed id into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
