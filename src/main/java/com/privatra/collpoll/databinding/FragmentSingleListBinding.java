/*
 * Holds typed references to the header TextView and entries RecyclerView of the single-list
 * fragment layout, plus two bindable values: the header text and a list-empty flag. The getters
 * here only read the protected fields. The abstract setters are filled in by the concrete binding,
 * which stores the value, marks it dirty and schedules a rebind that updates the views. The static
 * factories either inflate the layout or attach to a view that is already inflated, and the short
 * overloads pass the default binding component.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;

public abstract class FragmentSingleListBinding extends ViewDataBinding {
    @NonNull
    public final TextView headerTextView;
    @NonNull
    public final RecyclerView simpleEntriesRecyclerView;
    /**
     * Stays null until setHeader runs, so getHeader can return null on a fresh binding.
     */
    @Bindable
    protected String mHeader;
    @Bindable
    protected Boolean mListEmpty;

    protected FragmentSingleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        TextView headerTextView, RecyclerView simpleEntriesRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerTextView = headerTextView;
        this.simpleEntriesRecyclerView = simpleEntriesRecyclerView;
    }

    /**
     * Abstract so the concrete binding can pair the field write with dirty tracking and a rebind
     * request; this class itself never writes mHeader.
     */
    public abstract void setHeader(@Nullable String Header);

    @Nullable
    public String getHeader() {
        return mHeader;
    }

    public abstract void setListEmpty(@Nullable Boolean ListEmpty);

    @Nullable
    public Boolean getListEmpty() {
        return mListEmpty;
    }

    @NonNull
    public static FragmentSingleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root only supplies layout parameters unless attachToRoot is true, in which case the
        // inflated tree is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSingleListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add binding.getRoot() to a
        // container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSingleListBinding bind(@NonNull View view) {
        // For a view tree inflated elsewhere from the same layout; the cast in the two-argument
        // overload assumes that layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSingleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSingleListBinding>inflateInternal(inflater, R.layout.fragment_single_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSingleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSingleListBinding>inflateInternal(inflater, R.layout.fragment_single_list, null, false, component);
    }

    @Deprecated
    public static FragmentSingleListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library pick the matching binding class before the cast.
        return (FragmentSingleListBinding) bind(component, view, R.layout.fragment_single_list);
    }
}
