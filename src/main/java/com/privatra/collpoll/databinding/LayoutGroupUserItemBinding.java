/*
 * Base type for a group member row. It holds a RelativeLayout container, text views for the name,
 * regID, roll number and userGradeTextView, and a CircularImageView, plus three bindable strings:
 * name, regID and rollNumber. The getters return the last value stored. The setters are abstract,
 * so the subclass stores the value, marks the matching dirty bit and schedules a rebind. All
 * inflate and bind overloads reach the ViewDataBinding helpers with layout_group_user_item, and
 * the short forms fill in DataBindingUtil's default component.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class LayoutGroupUserItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final TextView regIDTextView;

  @NonNull
  public final TextView rollNumberTextView;

  @NonNull
  public final TextView userGradeTextView;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final CircularImageView userPicImageView;

  @Bindable
  protected String mName;

  @Bindable
  protected String mRegID;

  @Bindable
  protected String mRollNumber;

  /**
   * Views arrive in the order the subclass casts them out of its bindings array, which is not slot
   * order.
   */
  protected LayoutGroupUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout parentContainer, TextView regIDTextView, TextView rollNumberTextView,
      TextView userGradeTextView, TextView userNameTextView, CircularImageView userPicImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentContainer = parentContainer;
    this.regIDTextView = regIDTextView;
    this.rollNumberTextView = rollNumberTextView;
    this.userGradeTextView = userGradeTextView;
    this.userNameTextView = userNameTextView;
    this.userPicImageView = userPicImageView;
  }

  @NonNull
  public static LayoutGroupUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGroupUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is used for layout parameters and is attached to only when attachToRoot is true.
    return ViewDataBinding.<LayoutGroupUserItemBinding>inflateInternal(inflater, R.layout.layout_group_user_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGroupUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGroupUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated row is returned without a parent, so the caller decides where to add it.
    return ViewDataBinding.<LayoutGroupUserItemBinding>inflateInternal(inflater, R.layout.layout_group_user_item, null, false, component);
  }

  public static LayoutGroupUserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGroupUserItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_group_user_item; the result is cast because the helper
    // returns the general binding type.
    return (LayoutGroupUserItemBinding)bind(component, view, R.layout.layout_group_user_item);
  }

  @Nullable
  public String getName() {
    // This is null until setName is called, and null again after setName(null).
    return mName;
  }

  @Nullable
  public String getRegID() {
    return mRegID;
  }

  @Nullable
  public String getRollNumber() {
    // A null value here makes the subclass set rollNumberTextView to GONE.
    return mRollNumber;
  }

  /**
   * Implementations must store the value and request a rebind; a field assigned directly would not
   * reach the view.
   */
  public abstract void setName(@Nullable String name);

  public abstract void setRegID(@Nullable String regID);

  /**
   * Passing null hides the roll number view instead of showing empty text.
   */
  public abstract void setRollNumber(@Nullable String rollNumber);
}
