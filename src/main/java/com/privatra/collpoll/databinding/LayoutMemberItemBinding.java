/*
 * Holds typed references to a member item layout, whose root is a RelativeLayout holding a
 * CircularImageView and two TextViews. inflate inflates detached, adds the root to the parent if
 * asked, and then calls bind. bind finds the three children by id in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class LayoutMemberItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CircularImageView memberIconImageView;

    @NonNull
    public final TextView memberNameTextView;

    @NonNull
    public final TextView memberStatusTextView;

    /**
     * Private, so instances come only from bind after all three lookups have returned non-null
     * views.
     */
    private LayoutMemberItemBinding(@NonNull RelativeLayout rootView,
            @NonNull CircularImageView memberIconImageView, @NonNull TextView memberNameTextView,
            @NonNull TextView memberStatusTextView) {
        this.rootView = rootView;
        this.memberIconImageView = memberIconImageView;
        this.memberNameTextView = memberNameTextView;
        this.memberStatusTextView = memberStatusTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached and the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMemberItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the root's layout parameters be built from it
        // while the inflated view itself is kept as the return value. If attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.layout_member_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMemberItemBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id left on the missing view. For example, if
        // memberNameTextView is absent, the message names that id and memberStatusTextView is
        // never searched.
        missingId: {
            id = R.id.memberIconImageView;
            CircularImageView memberIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (memberIconImageView == null) {
                break missingId;
            }

            id = R.id.memberNameTextView;
            TextView memberNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (memberNameTextView == null) {
                break missingId;
            }

            id = R.id.memberStatusTextView;
            TextView memberStatusTextView = ViewBindings.findChildViewById(rootView, id);
            if (memberStatusTextView == null) {
                break missingId;
            }

            // Assumes the root is a RelativeLayout; any other root class throws
            // ClassCastException.
            return new LayoutMemberItemBinding((RelativeLayout) rootView, memberIconImageView,
                    memberNameTextView, memberStatusTextView);
        }
        // Reached only through a break. getResourceName gives the readable name of the id that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
