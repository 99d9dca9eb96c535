/*
 * Holds typed references to the staff attendance face-capture layout: the capture container, an
 * image preview and a Lottie animation view. It declares no bindable variables, so the owning
 * screen drives the preview image and the animation directly through these fields. The static
 * factories either inflate the layout or attach to an existing view tree, and the short overloads
 * pass the default binding component.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privatra.collpoll.R;

public abstract class FragmentStaffAttendanceFaceBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout captureContainer;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final ImageView previewImageView;

    /**
     * Parameters follow the field names in alphabetical order; callers must pass the views in that
     * order.
     */
    protected FragmentStaffAttendanceFaceBinding(Object _bindingComponent, View _root,
                                                 int _localFieldCount, ConstraintLayout captureContainer, LottieAnimationView lottieView,
                                                 ImageView previewImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captureContainer = captureContainer;
        this.lottieView = lottieView;
        this.previewImageView = previewImageView;
    }

    @NonNull
    public static FragmentStaffAttendanceFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true also adds the tree to root; false only borrows root's layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStaffAttendanceFaceBinding inflate(@NonNull LayoutInflater inflater) {
        // The result has no parent; the caller adds getRoot() to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentStaffAttendanceFaceBinding bind(@NonNull View view) {
        // The view must come from the face layout, or the cast in the two-argument overload fails.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentStaffAttendanceFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentStaffAttendanceFaceBinding>inflateInternal(inflater, R.layout.fragment_staff_attendance_face, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentStaffAttendanceFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentStaffAttendanceFaceBinding>inflateInternal(inflater, R.layout.fragment_staff_attendance_face, null, false, component);
    }

    @Deprecated
    public static FragmentStaffAttendanceFaceBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to build before the cast.
        return (FragmentStaffAttendanceFaceBinding) bind(component, view, R.layout.fragment_staff_attendance_face);
    }
}
