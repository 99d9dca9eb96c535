/*
 * Holds typed references to the header and message TextViews of the single-message fragment
 * layout. It declares no bindable variables, so callers fill in the text themselves through these
 * fields. The static factories either inflate the layout or attach to an existing view tree, and
 * the short overloads supply the default binding component.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class FragmentSingleMessageBinding extends ViewDataBinding {
    @NonNull
    public final TextView headerTextView;
    @NonNull
    public final TextView messageTextView;

    /**
     * Runs once per binding; the view references are fixed here, and afterwards the binding keeps
     * no other state of its own.
     */
    protected FragmentSingleMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           TextView headerTextView, TextView messageTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerTextView = headerTextView;
        this.messageTextView = messageTextView;
    }

    @NonNull
    public static FragmentSingleMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true also adds the inflated tree to root; false only uses root for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSingleMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // The result has no parent; add getRoot() to a container to show it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSingleMessageBinding bind(@NonNull View view) {
        // The view must come from the single-message layout, or the cast in the two-argument
        // overload fails.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSingleMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSingleMessageBinding>inflateInternal(inflater, R.layout.fragment_single_message, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSingleMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSingleMessageBinding>inflateInternal(inflater, R.layout.fragment_single_message, null, false, component);
    }

    @Deprecated
    public static FragmentSingleMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to build for this view before it is
        // cast.
        return (FragmentSingleMessageBinding) bind(component, view, R.layout.fragment_single_message);
    }
}
