/*
 * Holds the view binding for a LinearLayout with a divider, a header and two TextViews for
 * semester and score. The inflate overloads inflate unattached, optionally add the root to the
 * parent, then call bind. bind resolves the four children by id in declaration order. At the first
 * absent child it throws a NullPointerException naming that id, so a returned binding holds all
 * four views.
 */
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

public final class LayoutAcademicDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so any widget with this id satisfies the lookup.
     */
    @NonNull
    public final View pastTermGroupDivider;

    /**
     * Declared as RelativeLayout despite its name; the view with this id in the layout must be a
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout pastTermHeaderLinearLayout;

    @NonNull
    public final TextView pastTermScoreTextView;

    @NonNull
    public final TextView pastTermSemesterTextView;

    private LayoutAcademicDialogBinding(@NonNull LinearLayout rootView,
            @NonNull View pastTermGroupDivider,
            @NonNull RelativeLayout pastTermHeaderLinearLayout,
            @NonNull TextView pastTermScoreTextView, @NonNull TextView pastTermSemesterTextView) {
        this.rootView = rootView;
        this.pastTermGroupDivider = pastTermGroupDivider;
        this.pastTermHeaderLinearLayout = pastTermHeaderLinearLayout;
        this.pastTermScoreTextView = pastTermScoreTextView;
        this.pastTermSemesterTextView = pastTermSemesterTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAcademicDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAcademicDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind sees this layout's LinearLayout root; the parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_academic_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAcademicDialogBinding bind(@NonNull View rootView) {
        // Holds the id currently being resolved, which the error path reports if the lookup
        // returns null.
        int id;
        missingId: {
            id = R.id.pastTermGroupDivider;
            View pastTermGroupDivider = ViewBindings.findChildViewById(rootView, id);
            if (pastTermGroupDivider == null) {
                break missingId;
            }

            id = R.id.pastTermHeaderLinearLayout;
            // The generic lookup casts at this assignment, so a view of another type here throws
            // ClassCastException instead of breaking out.
            RelativeLayout pastTermHeaderLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (pastTermHeaderLinearLayout == null) {
                break missingId;
            }

            id = R.id.pastTermScoreTextView;
            TextView pastTermScoreTextView = ViewBindings.findChildViewById(rootView, id);
            if (pastTermScoreTextView == null) {
                break missingId;
            }

            id = R.id.pastTermSemesterTextView;
            TextView pastTermSemesterTextView = ViewBindings.findChildViewById(rootView, id);
            if (pastTermSemesterTextView == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, which fails if the layout's root element is any
            // other type.
            return new LayoutAcademicDialogBinding((LinearLayout) rootView, pastTermGroupDivider,
                    pastTermHeaderLinearLayout, pastTermScoreTextView, pastTermSemesterTextView);
        }
        // For example, a missing score view reaches here with id set to
        // R.id.pastTermScoreTextView, and that view's resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
