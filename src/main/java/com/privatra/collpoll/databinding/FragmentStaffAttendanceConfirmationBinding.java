/*
 * Holds typed references to the fourteen views of the staff attendance confirmation layout: date,
 * status icon and text, the user card with picture, name and id, punch-in and punch-out times,
 * attendance status, the action container with positive and negative actions, and comments. It
 * declares no bindable variables, so the owning screen writes the text, images and listeners
 * directly through these final fields. The static factories either inflate the layout or attach to
 * a view tree already inflated from it; the short overloads pass the default binding component,
 * and the long ones forward to the library with the layout id.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentStaffAttendanceConfirmationBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout actionContainer;
    @NonNull
    public final TextView attendanceStatusTextView;
    @NonNull
    public final TextView commentsTextView;
    @NonNull
    public final TextView currentDateTextView;
    @NonNull
    public final TextView negativeActionTextView;
    @NonNull
    public final TextView positiveActionTextView;
    @NonNull
    public final TextView punchInTextView;
    @NonNull
    public final TextView punchOutTextView;
    @NonNull
    public final ImageView statusIconImageView;
    @NonNull
    public final TextView statusTextView;
    @NonNull
    public final MaterialCardView userDetailsContainer;
    @NonNull
    public final TextView userIdTextView;
    @NonNull
    public final TextView userNameTextView;
    @NonNull
    public final ImageView userPicImageView;

    /**
     * Parameters follow the field names in alphabetical order, not their place in the layout; any
     * caller must pass the views in exactly this order, because each argument is assigned to the
     * field of the same position and a swap of two TextViews would not fail to compile.
     */
    protected FragmentStaffAttendanceConfirmationBinding(Object _bindingComponent, View _root,
                                                         int _localFieldCount, LinearLayout actionContainer, TextView attendanceStatusTextView,
                                                         TextView commentsTextView, TextView currentDateTextView, TextView negativeActionTextView,
                                                         TextView positiveActionTextView, TextView punchInTextView, TextView punchOutTextView,
                                                         ImageView statusIconImageView, TextView statusTextView, MaterialCardView userDetailsContainer,
                                                         TextView userIdTextView, TextView userNameTextView, ImageView userPicImageView) {
        // The base class must be set up before the fields are assigned, and every field is final,
        // so each one is set exactly once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionContainer = actionContainer;
        this.attendanceStatusTextView = attendanceStatusTextView;
        this.commentsTextView = commentsTextView;
        this.currentDateTextView = currentDateTextView;
        this.negativeActionTextView = negativeActionTextView;
        this.positiveActionTextView = positiveActionTextView;
        this.punchInTextView = punchInTextView;
        this.punchOutTextView = punchOutTextView;
        this.statusIconImageView = statusIconImageView;
        this.statusTextView = statusTextView;
        this.userDetailsContainer = userDetailsContainer;
        this.userIdTextView = userIdTextView;
        this.userNameTextView = userNameTextView;
        this.userPicImageView = userPicImageView;
    }

    @NonNull
    public static FragmentStaffAttendanceConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true also adds the inflated tree to root; false only uses root for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStaffAttendanceConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the caller adds getRoot() to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentStaffAttendanceConfirmationBinding bind(@NonNull View view) {
        // The view must be the root of a tree inflated from this layout, or the cast in the
        // two-argument overload fails.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentStaffAttendanceConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentStaffAttendanceConfirmationBinding>inflateInternal(inflater, R.layout.fragment_staff_attendance_confirmation, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentStaffAttendanceConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentStaffAttendanceConfirmationBinding>inflateInternal(inflater, R.layout.fragment_staff_attendance_confirmation, null, false, component);
    }

    @Deprecated
    public static FragmentStaffAttendanceConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library choose the matching binding class before the cast.
        return (FragmentStaffAttendanceConfirmationBinding) bind(component, view, R.layout.fragment_staff_attendance_confirmation);
    }
}
