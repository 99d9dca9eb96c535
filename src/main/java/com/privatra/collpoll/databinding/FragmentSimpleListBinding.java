/*
 * Declares the data-binding type for fragment_simple_list. It exposes a header TextView and a
 * RecyclerView plus two bindable values, a header string and a list-empty flag. Setters are
 * abstract; a concrete subclass stores the values and refreshes the views. The static inflate and
 * bind methods either fill in the default binding component or take one explicitly, and all of
 * them lead to the same layout.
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

/**
 * Abstract, so instances come from the inflate and bind factories rather than from new.
 */
public abstract class FragmentSimpleListBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final RecyclerView simpleEntriesRecyclerView;

  /**
   * May be null; the implementation treats null as false when it decides the RecyclerView's
   * visibility.
   */
  @Bindable
  protected Boolean mListEmpty;

  /**
   * Null and empty are handled alike by the implementation: both hide the header.
   */
  @Bindable
  protected String mHeader;

  protected FragmentSimpleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView headerTextView, @NonNull RecyclerView simpleEntriesRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTextView = headerTextView;
    this.simpleEntriesRecyclerView = simpleEntriesRecyclerView;
  }

  /**
   * Subclasses must store the value and trigger a rebind, so the views follow the new value.
   */
  public abstract void setListEmpty(@Nullable Boolean listEmpty);

  @Nullable
  public Boolean getListEmpty() {
    return mListEmpty;
  }

  public abstract void setHeader(@Nullable String header);

  @Nullable
  public String getHeader() {
    return mHeader;
  }

  @NonNull
  public static FragmentSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which the one-argument and three-argument
    // overloads both supply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment.
    return inflateInternal(inflater, R.layout.fragment_simple_list, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.fragment_simple_list, root, attachToRoot, bindingComponent);
  }

  public static FragmentSimpleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSimpleListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from fragment_simple_list, which is the layout id
    // passed to bind.
    return (FragmentSimpleListBinding)bind(bindingComponent, view, R.layout.fragment_simple_list);
  }
}
