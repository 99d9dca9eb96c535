/*
 * Declares the data-binding contract for a chip that shows one selected user: an icon, a name text
 * and a remove image. It carries three bindable values, a boolean mode, a name string and a
 * DMUserCard, and subclasses implement their setters. The getters return the stored fields. The
 * inflate overloads use the default binding component and end in inflateInternal with the selected
 * user layout, and the bind overloads work on a view that is already inflated.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.directmessaging.dto.DMUserCard;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class LayoutSelectedUserItemBinding extends ViewDataBinding {
  @NonNull
  public final CircularImageView memberIconImageView;

  @NonNull
  public final TextView memberNameTextView;

  @NonNull
  public final ImageView removeUserImageView;

  /**
   * Defaults to false until setMode is called.
   */
  @Bindable
  protected boolean mMode;

  /**
   * Null until setName is called; getName returns it as stored.
   */
  @Bindable
  protected String mName;

  /**
   * Null until setUser is called; a null card is accepted.
   */
  @Bindable
  protected DMUserCard mUser;

  protected LayoutSelectedUserItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircularImageView memberIconImageView, TextView memberNameTextView,
      ImageView removeUserImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memberIconImageView = memberIconImageView;
    this.memberNameTextView = memberNameTextView;
    this.removeUserImageView = removeUserImageView;
  }

  /**
   * Implementations store the flag and request a rebind of the views that depend on it.
   */
  public abstract void setMode(boolean mode);

  public boolean getMode() {
    return mMode;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setUser(@Nullable DMUserCard user);

  @Nullable
  public DMUserCard getUser() {
    return mUser;
  }

  @NonNull
  public static LayoutSelectedUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSelectedUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectedUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The selected user layout id tells inflateInternal which binding to create.
    return ViewDataBinding.<LayoutSelectedUserItemBinding>inflateInternal(inflater, R.layout.layout_selected_user_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSelectedUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSelectedUserItemBinding>inflateInternal(inflater, R.layout.layout_selected_user_item, null, false, component);
  }

  public static LayoutSelectedUserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSelectedUserItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from the selected user layout.
    return (LayoutSelectedUserItemBinding)bind(component, view, R.layout.layout_selected_user_item);
  }
}
