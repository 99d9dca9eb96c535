/*
 * Abstract data binding type for R.layout.layout_choose_contact, exposing a back button image and
 * the container for contact rows. Its static inflate and bind overloads route through
 * ViewDataBinding, which produces the concrete subclass for the layout id. Overloads without a
 * component pass DataBindingUtil's default component, and the deprecated ones let a caller supply
 * their own.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutChooseContactBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButtonImageView;

  @NonNull
  public final LinearLayout contactsContainer;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 0.
   */
  protected LayoutChooseContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButtonImageView, LinearLayout contactsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButtonImageView = backButtonImageView;
    this.contactsContainer = contactsContainer;
  }

  @NonNull
  public static LayoutChooseContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutChooseContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChooseContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns its binding, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<LayoutChooseContactBinding>inflateInternal(inflater, R.layout.layout_choose_contact, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutChooseContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root comes back detached.
    return ViewDataBinding.<LayoutChooseContactBinding>inflateInternal(inflater, R.layout.layout_choose_contact, null, false, component);
  }

  public static LayoutChooseContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChooseContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns the base ViewDataBinding type, so the result is cast to this
    // layout's binding type.
    return (LayoutChooseContactBinding)bind(component, view, R.layout.layout_choose_contact);
  }
}
