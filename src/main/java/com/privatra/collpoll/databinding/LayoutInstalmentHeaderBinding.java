/*
 * Holds typed references to the views of the layout_instalment_header card, plus one bindable
 * string, mContent. Every static inflate and bind overload passes
 * R.layout.layout_instalment_header to the data binding library. The concrete subclass implements
 * setContent and copies the string into headerContentTextView on the next binding pass. getContent
 * returns the last value stored.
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

import com.privatra.collpoll.R;
import com.google.android.material.card.MaterialCardView;

public abstract class LayoutInstalmentHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TextView headerContentTextView;

  @NonNull
  public final TextView headerTitleTextView;

  @NonNull
  public final MaterialCardView parentContainer;

  /**
   * Written only through setContent; assigning it directly skips the dirty bit, so the view is not
   * refreshed.
   */
  @Bindable
  protected String mContent;

  /**
   * The subclass passes 0 for _localFieldCount because this layout observes no child objects.
   */
  protected LayoutInstalmentHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout headerContainer, TextView headerContentTextView,
      TextView headerTitleTextView, MaterialCardView parentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.headerContentTextView = headerContentTextView;
    this.headerTitleTextView = headerTitleTextView;
    this.parentContainer = parentContainer;
  }

  /**
   * Abstract so that storing the string, flagging it and requesting the rebind stay together in
   * the subclass.
   */
  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  @NonNull
  public static LayoutInstalmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the card is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInstalmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutInstalmentHeaderBinding>inflateInternal(inflater, R.layout.layout_instalment_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInstalmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInstalmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the card's own layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<LayoutInstalmentHeaderBinding>inflateInternal(inflater, R.layout.layout_instalment_header, null, false, component);
  }

  public static LayoutInstalmentHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInstalmentHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_instalment_header; the result is cast to
    // this type.
    return (LayoutInstalmentHeaderBinding)bind(component, view, R.layout.layout_instalment_header);
  }
}
