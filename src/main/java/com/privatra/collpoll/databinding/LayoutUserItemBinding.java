/*
 * Binding for the user-item row exposes the member icon, name, status and selection views plus the
 * parent container. It holds one nullable DMUserCard, whose fields the subclass spreads across
 * those views. Instances come from inflate, which inflates R.layout.layout_user_item, or from bind
 * on a view already inflated from that layout. Each uses the default binding component unless one
 * is given.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.directmessaging.dto.DMUserCard;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class LayoutUserItemBinding extends ViewDataBinding {
  @NonNull
  public final CircularImageView memberIconImageView;

  @NonNull
  public final TextView memberNameTextView;

  /**
   * Although the name says TextView, this is an ImageView. The subclass only toggles its
   * visibility from the card's status.
   */
  @NonNull
  public final ImageView memberSelectionStatusTextView;

  @NonNull
  public final TextView memberStatusTextView;

  @NonNull
  public final RelativeLayout parentRelativeLayout;

  /**
   * May be null. In that case the subclass sets both texts to null and hides the selection view.
   */
  @Bindable
  protected DMUserCard mUser;

  protected LayoutUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularImageView memberIconImageView, TextView memberNameTextView,
      ImageView memberSelectionStatusTextView, TextView memberStatusTextView,
      RelativeLayout parentRelativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memberIconImageView = memberIconImageView;
    this.memberNameTextView = memberNameTextView;
    this.memberSelectionStatusTextView = memberSelectionStatusTextView;
    this.memberStatusTextView = memberStatusTextView;
    this.parentRelativeLayout = parentRelativeLayout;
  }

  /**
   * The implementation stores the card, marks it as changed and schedules a rebind. Later changes
   * inside the same card object are not observed, so the card must be set again to refresh the
   * row.
   */
  public abstract void setUser(@Nullable DMUserCard user);

  @Nullable
  public DMUserCard getUser() {
    return mUser;
  }

  @NonNull
  public static LayoutUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; the binding is returned in both
    // cases.
    return ViewDataBinding.<LayoutUserItemBinding>inflateInternal(inflater, R.layout.layout_user_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller is responsible for attaching the returned root view.
    return ViewDataBinding.<LayoutUserItemBinding>inflateInternal(inflater, R.layout.layout_user_item, null, false, component);
  }

  public static LayoutUserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUserItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must be the root of a layout_user_item inflation.
    return (LayoutUserItemBinding)bind(component, view, R.layout.layout_user_item);
  }
}
