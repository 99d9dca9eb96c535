/*
 * Declares the bound views of the fragment_chc_single_list layout (a SearchView, a header
 * TextView, a RecyclerView and an ImageView) and two variables, a String header and a nullable
 * Boolean listEmpty, whose setters a subclass supplies. The static inflate overloads create the
 * binding from the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap an
 * existing view. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take one.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentChcSingleListBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected String mHeader;
    /**
     * A boxed Boolean has three states, so null (before any set) is distinct from false. Unboxing
     * it without a null check throws NullPointerException.
     */
    @Bindable
    protected Boolean mListEmpty;

    // Bindable data
    public abstract void setHeader(@Nullable String header);
    @Nullable
    public String getHeader() {
        return mHeader;
    }
    public abstract void setListEmpty(@Nullable Boolean listEmpty);
    /**
     * Returns null until a subclass setter stores a value.
     */
    @Nullable
    public Boolean getListEmpty() {
        return mListEmpty;
    }
    // Bound views
    @NonNull
    public final androidx.appcompat.widget.SearchView chcCategoriesSearchView;
    @NonNull
    public final android.widget.TextView headerTextView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView simpleEntriesRecyclerView;
    /**
     * Declared as an ImageView, so only ImageView methods are available through this field.
     */
    @NonNull
    public final android.widget.ImageView submitTextView;

    /**
     * The subclass passes in views it has already found. _localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    protected FragmentChcSingleListBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , androidx.appcompat.widget.SearchView chcCategoriesSearchView
        , android.widget.TextView headerTextView
        , androidx.recyclerview.widget.RecyclerView simpleEntriesRecyclerView
        , android.widget.ImageView submitTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chcCategoriesSearchView = chcCategoriesSearchView;
        this.headerTextView = headerTextView;
        this.simpleEntriesRecyclerView = simpleEntriesRecyclerView;
        this.submitTextView = submitTextView;
    }

    @NonNull
    public static FragmentChcSingleListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
            // Uses the default component. attachToRoot decides whether the inflated view is added
            // to root.
            return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChcSingleListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
            // Inflates with no parent and without attaching.
            return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChcSingleListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the caller to place the root into a view
        // tree.
        return (FragmentChcSingleListBinding) ViewDataBinding.inflateInternal(inflater, com.privatra.collpoll.R.layout.fragment_chc_single_list, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentChcSingleListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentChcSingleListBinding) ViewDataBinding.inflateInternal(inflater, com.privatra.collpoll.R.layout.fragment_chc_single_list, root, attachToRoot, component);
    }
    /**
     * For a view that was already inflated from this layout, using the default component.
     */
    public static FragmentChcSingleListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChcSingleListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells the data-binding runtime which layout the view is expected to come
        // from. The result is cast to this type.
        return (FragmentChcSingleListBinding)bind(component, view, com.privatra.collpoll.R.layout.fragment_chc_single_list);
    }
}
