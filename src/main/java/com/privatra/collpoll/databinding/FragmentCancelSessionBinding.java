/*
 * Declares the bound views of the fragment_cancel_session layout and two string variables, header
 * and name, whose setters are left to a subclass. The static inflate overloads build a binding
 * from the layout resource through ViewDataBinding.inflateInternal, and the bind overloads attach
 * one to an already inflated view. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload that takes one.
 * The view fields are final and are set once, in the constructor, from views the subclass has
 * already found.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCancelSessionBinding extends androidx.databinding.ViewDataBinding {

    /**
     * These backing fields are read by the getters and written only by the subclass setters.
     */
    @Bindable
    protected String mHeader;
    @Bindable
    protected String mName;

    // Bindable data
    public abstract void setHeader(@Nullable String header);
    /**
     * Returns whatever a subclass setter last stored, or null before the first call.
     */
    @Nullable
    public String getHeader() {
        return mHeader;
    }
    public abstract void setName(@Nullable String name);
    @Nullable
    public String getName() {
        return mName;
    }
    // Bound views
    @NonNull
    public final android.widget.TextView cancelSessionButton;
    @NonNull
    public final android.widget.TextView headerTextView;
    @NonNull
    public final android.widget.LinearLayout parentContainer;
    @NonNull
    public final android.widget.CheckBox sendEmailCheckBox;
    @NonNull
    public final android.widget.CheckBox sendNotificationCheckBox;

    /**
     * Receives the views the subclass has already looked up. _localFieldCount is passed unchanged
     * to ViewDataBinding.
     */
    protected FragmentCancelSessionBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.TextView cancelSessionButton
        , android.widget.TextView headerTextView
        , android.widget.LinearLayout parentContainer
        , android.widget.CheckBox sendEmailCheckBox
        , android.widget.CheckBox sendNotificationCheckBox
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelSessionButton = cancelSessionButton;
        this.headerTextView = headerTextView;
        this.parentContainer = parentContainer;
        this.sendEmailCheckBox = sendEmailCheckBox;
        this.sendNotificationCheckBox = sendNotificationCheckBox;
    }

    @NonNull
    public static FragmentCancelSessionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
            // Uses the default component. root supplies a parent, and attachToRoot decides whether
            // the inflated view is added to it.
            return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCancelSessionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
            // Inflates with no parent and without attaching, using the default component.
            return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCancelSessionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the caller must place the returned root
        // into a view tree itself.
        return (FragmentCancelSessionBinding) ViewDataBinding.inflateInternal(inflater, com.privatra.collpoll.R.layout.fragment_cancel_session, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentCancelSessionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentCancelSessionBinding) ViewDataBinding.inflateInternal(inflater, com.privatra.collpoll.R.layout.fragment_cancel_session, root, attachToRoot, component);
    }
    /**
     * For a view that was inflated elsewhere from this same layout. The result of
     * ViewDataBinding.bind is cast to this type.
     */
    public static FragmentCancelSessionBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCancelSessionBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id fixes which layout the view is expected to come from. The cast assumes the
        // binding returned matches this class.
        return (FragmentCancelSessionBinding)bind(component, view, com.privatra.collpoll.R.layout.fragment_cancel_session);
    }
}
