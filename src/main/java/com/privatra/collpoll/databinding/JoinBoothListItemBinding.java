/*
 * Holds the view binding for a list item with a RelativeLayout root. The root holds four TextViews
 * for category, detail, footer and name, plus a Volley NetworkImageView for the picture. The
 * inflate overloads inflate the layout unattached, optionally add it to the parent, and then call
 * bind. bind looks up the five children in a fixed order and stops at the first one that is
 * missing. It then throws a NullPointerException carrying that view's resource name, so a returned
 * binding has every field non-null.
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

import com.android.volley.toolbox.NetworkImageView;
import com.privatra.collpoll.R;

public final class JoinBoothListItemBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView boothCategoryTextView;

    @NonNull
    public final TextView boothDetailTextView;

    @NonNull
    public final TextView boothFooterTextView;

    @NonNull
    public final TextView boothNameTextView;

    /**
     * Volley's image view, which loads its picture from a URL once one is set.
     */
    @NonNull
    public final NetworkImageView boothPicNetworkImageView;

    private JoinBoothListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView boothCategoryTextView, @NonNull TextView boothDetailTextView,
            @NonNull TextView boothFooterTextView, @NonNull TextView boothNameTextView,
            @NonNull NetworkImageView boothPicNetworkImageView) {
        this.rootView = rootView;
        this.boothCategoryTextView = boothCategoryTextView;
        this.boothDetailTextView = boothDetailTextView;
        this.boothFooterTextView = boothFooterTextView;
        this.boothNameTextView = boothNameTextView;
        this.boothPicNetworkImageView = boothPicNetworkImageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JoinBoothListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JoinBoothListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind gets this layout's root; the parent must be
        // non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.join_booth_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JoinBoothListItemBinding bind(@NonNull View rootView) {
        // Records the id under lookup; on failure it holds the first missing id.
        int id;
        // For example, if the footer view is absent, the break happens with id equal to
        // R.id.boothFooterTextView. The name and picture lookups are then skipped, and the message
        // names the footer.
        missingId: {
            id = R.id.boothCategoryTextView;
            TextView boothCategoryTextView = ViewBindings.findChildViewById(rootView, id);
            if (boothCategoryTextView == null) {
                break missingId;
            }

            id = R.id.boothDetailTextView;
            TextView boothDetailTextView = ViewBindings.findChildViewById(rootView, id);
            if (boothDetailTextView == null) {
                break missingId;
            }

            id = R.id.boothFooterTextView;
            TextView boothFooterTextView = ViewBindings.findChildViewById(rootView, id);
            if (boothFooterTextView == null) {
                break missingId;
            }

            id = R.id.boothNameTextView;
            TextView boothNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (boothNameTextView == null) {
                break missingId;
            }

            id = R.id.boothPicNetworkImageView;
            // The lookup is generic, so a view with this id that is not a NetworkImageView fails
            // with ClassCastException at this assignment rather than returning null.
            NetworkImageView boothPicNetworkImageView = ViewBindings.findChildViewById(rootView, id);
            if (boothPicNetworkImageView == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout; the layout's root must be that type or this
            // throws.
            return new JoinBoothListItemBinding((RelativeLayout) rootView, boothCategoryTextView,
                    boothDetailTextView, boothFooterTextView, boothNameTextView,
                    boothPicNetworkImageView);
        }
        // Resolves the numeric id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
