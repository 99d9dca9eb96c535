/*
 * Holds typed references to six views of the fragment_session_single_list layout and two bindable
 * values, a header string and a list-empty flag, which a concrete subclass turns into view
 * updates. Every static inflate or bind overload ends in ViewDataBinding's inflateInternal or bind
 * with the same layout resource; the shorter ones just fill in
 * DataBindingUtil.getDefaultComponent(). The values are stored here but set only through abstract
 * setters, so the subclass can mark them dirty and schedule a rebind whenever one changes.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;

public abstract class FragmentSessionSingleListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout customDateTimeContainer;

  @NonNull
  public final TextView endDateTimeTextView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final RecyclerView simpleEntriesRecyclerView;

  @NonNull
  public final TextView startDateTimeTextView;

  @NonNull
  public final TextView submitTextView;

  /**
   * Backing value for getHeader; it is assigned by the subclass's setHeader, which also queues the
   * text update.
   */
  @Bindable
  protected String mHeader;

  /**
   * May be null; the subclass treats null the same as false when choosing the list's visibility.
   */
  @Bindable
  protected Boolean mListEmpty;

  /**
   * The view arguments are already located in the inflated hierarchy and are stored once, so each
   * public view field stays fixed for the binding's life.
   */
  protected FragmentSessionSingleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout customDateTimeContainer, TextView endDateTimeTextView, TextView headerTextView,
      RecyclerView simpleEntriesRecyclerView, TextView startDateTimeTextView,
      TextView submitTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customDateTimeContainer = customDateTimeContainer;
    this.endDateTimeTextView = endDateTimeTextView;
    this.headerTextView = headerTextView;
    this.simpleEntriesRecyclerView = simpleEntriesRecyclerView;
    this.startDateTimeTextView = startDateTimeTextView;
    this.submitTextView = submitTextView;
  }

  public abstract void setHeader(@Nullable String header);

  @Nullable
  public String getHeader() {
    return mHeader;
  }

  public abstract void setListEmpty(@Nullable Boolean listEmpty);

  @Nullable
  public Boolean getListEmpty() {
    return mListEmpty;
  }

  @NonNull
  public static FragmentSessionSingleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSessionSingleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSessionSingleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSessionSingleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSessionSingleListBinding>inflateInternal(inflater, R.layout.fragment_session_single_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSessionSingleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<FragmentSessionSingleListBinding>inflateInternal(inflater, R.layout.fragment_session_single_list, null, false, component);
  }

  @Deprecated
  public static FragmentSessionSingleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind resolves the binding class from the layout resource passed here.
    return (FragmentSessionSingleListBinding)bind(component, view, R.layout.fragment_session_single_list);
  }
}
