/*
 * Holds typed references to the views of the phone login layout: three EditTexts, a country code
 * TextView, a TextInputLayout, a LinearLayout container and a submit TextView. It also offers
 * static factories that either inflate that layout or attach to a view tree that is already
 * inflated. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * the layout id and a binding component. When no component is given,
 * DataBindingUtil.getDefaultComponent() is used. The abstract class only fixes the fields, and a
 * subclass such as LayoutLoginViaPhoneBindingImpl passes in the located views through the
 * protected constructor.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LayoutLoginViaPhoneBinding extends ViewDataBinding {
    @NonNull
    public final EditText collegeNameEditText;

    @NonNull
    public final TextView countryCodeTextView;

    @NonNull
    public final LinearLayout formContainer;

    @NonNull
    public final EditText loginIdEditText;

    @NonNull
    public final TextInputLayout loginIdTextInputLayout;

    @NonNull
    public final EditText passwordEditText;

    @NonNull
    public final TextView submitDetailsTextView;

    /**
     * Receives views that have already been located and passes the component, root and local field
     * count up to ViewDataBinding. The view fields are final, so they stay fixed for the lifetime
     * of the binding.
     */
    protected LayoutLoginViaPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText collegeNameEditText, TextView countryCodeTextView, LinearLayout formContainer,
            EditText loginIdEditText, TextInputLayout loginIdTextInputLayout,
            EditText passwordEditText, TextView submitDetailsTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collegeNameEditText = collegeNameEditText;
        this.countryCodeTextView = countryCodeTextView;
        this.formContainer = formContainer;
        this.loginIdEditText = loginIdEditText;
        this.loginIdTextInputLayout = loginIdTextInputLayout;
        this.passwordEditText = passwordEditText;
        this.submitDetailsTextView = submitDetailsTextView;
    }

    @NonNull
    public static LayoutLoginViaPhoneBinding inflate(@NonNull LayoutInflater inflater, 
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload called with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutLoginViaPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutLoginViaPhoneBinding inflate(@NonNull LayoutInflater inflater, 
            @Nullable Object component) {
        // A null root with attachToRoot false means the inflated root has no parent from which to
        // build its layout parameters.
        return ViewDataBinding.<LayoutLoginViaPhoneBinding>inflateInternal(inflater, R.layout.layout_login_via_phone, null, false, component);
    }

    @Deprecated
    @NonNull
    public static LayoutLoginViaPhoneBinding inflate(@NonNull LayoutInflater inflater, 
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path goes through this fixed layout id. With attachToRoot true, the root
        // is added to the given parent during inflation.
        return ViewDataBinding.<LayoutLoginViaPhoneBinding>inflateInternal(inflater, R.layout.layout_login_via_phone, root, attachToRoot, component);
    }

    public static LayoutLoginViaPhoneBinding bind(@NonNull View view) {
        // The view is expected to be the root of an inflated layout_login_via_phone tree, and the
        // two-argument overload casts the result to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLoginViaPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutLoginViaPhoneBinding)bind(component, view, R.layout.layout_login_via_phone);
    }
}
