/*
 * Declares the binding for the session list item: six child views as final fields, plus three
 * string variables (description, ends, title) that a subclass stores and later writes into those
 * views. The static inflate and bind helpers all pass R.layout.layout_session_item to
 * ViewDataBinding, which builds the concrete binding. The getters return only the last value a
 * setter stored and never read the views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutSessionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final RelativeLayout detailsContainer;

  @NonNull
  public final TextView endTimeTextView;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Bindable, so each variable has a property id that the subclass's setter passes to
   * notifyPropertyChanged.
   */
  @Bindable
  protected String mDescription;

  @Bindable
  protected String mEnds;

  @Bindable
  protected String mTitle;

  /**
   * The views arrive already cast from the subclass's bindings array; _localFieldCount is the
   * number of observed objects the parent tracks.
   */
  protected LayoutSessionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionTextView, RelativeLayout detailsContainer, TextView endTimeTextView,
      LinearLayout statusContainer, TextView statusTextView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.detailsContainer = detailsContainer;
    this.endTimeTextView = endTimeTextView;
    this.statusContainer = statusContainer;
    this.statusTextView = statusTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Implementations store the value and request a rebind; the TextView changes on the next
   * bindings pass, not during this call.
   */
  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    // Null until setDescription has been called.
    return mDescription;
  }

  public abstract void setEnds(@Nullable String ends);

  @Nullable
  public String getEnds() {
    return mEnds;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static LayoutSessionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSessionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the returned
    // binding's root is not added to it.
    return ViewDataBinding.<LayoutSessionItemBinding>inflateInternal(inflater, R.layout.layout_session_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSessionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSessionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no layout parameters are generated for the item's root view.
    return ViewDataBinding.<LayoutSessionItemBinding>inflateInternal(inflater, R.layout.layout_session_item, null, false, component);
  }

  public static LayoutSessionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSessionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_session_item.
    return (LayoutSessionItemBinding)bind(component, view, R.layout.layout_session_item);
  }
}
