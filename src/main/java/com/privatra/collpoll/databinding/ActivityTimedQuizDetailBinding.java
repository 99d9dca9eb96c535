/*
 * Declares the typed fields of the timed quiz detail layout, with progressLayout as the nested
 * binding of an included layout and one bindable Boolean, isLoading. setIsLoading is abstract and
 * left to the concrete subclass; getIsLoading returns the stored value, null until set. Every
 * inflate and bind overload gives the layout id to ViewDataBinding, which builds the concrete
 * object. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

public abstract class ActivityTimedQuizDetailBinding extends ViewDataBinding {
  @NonNull
  public final ViewSwitcher actionViewSwitcher;

  @NonNull
  public final CoordinatorLayout contentFrame;

  @NonNull
  public final RelativeLayout contentRelativeLayout;

  @NonNull
  public final TextView instructionsTextView;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final SwipeRefreshLayout parentSwipeRefreshLayout;

  /**
   * A nested binding, not a View; its root view comes from getRoot().
   */
  @NonNull
  public final LayoutQuizErrorBinding progressLayout;

  @NonNull
  public final TextView startQuizTextView;

  @NonNull
  public final TextView timeToStartTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Null until setIsLoading is called; it is read back unchanged through getIsLoading.
   */
  @Bindable
  protected Boolean mIsLoading;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged. The view arguments are stored in the
   * same order they arrive, so a subclass must supply them in this order.
   */
  protected ActivityTimedQuizDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewSwitcher actionViewSwitcher, CoordinatorLayout contentFrame,
      RelativeLayout contentRelativeLayout, TextView instructionsTextView,
      LinearLayout parentContainer, SwipeRefreshLayout parentSwipeRefreshLayout,
      LayoutQuizErrorBinding progressLayout, TextView startQuizTextView,
      TextView timeToStartTextView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionViewSwitcher = actionViewSwitcher;
    this.contentFrame = contentFrame;
    this.contentRelativeLayout = contentRelativeLayout;
    this.instructionsTextView = instructionsTextView;
    this.parentContainer = parentContainer;
    this.parentSwipeRefreshLayout = parentSwipeRefreshLayout;
    this.progressLayout = progressLayout;
    this.startQuizTextView = startQuizTextView;
    this.timeToStartTextView = timeToStartTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Abstract, so the concrete subclass decides how the value is stored and when views are rebound.
   */
  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static ActivityTimedQuizDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTimedQuizDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimedQuizDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attachment to root is handled by ViewDataBinding, not by this class.
    return ViewDataBinding.<ActivityTimedQuizDetailBinding>inflateInternal(inflater, R.layout.activity_timed_quiz_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTimedQuizDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller must place the returned root.
    return ViewDataBinding.<ActivityTimedQuizDetailBinding>inflateInternal(inflater, R.layout.activity_timed_quiz_detail, null, false, component);
  }

  public static ActivityTimedQuizDetailBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimedQuizDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base result is cast to this type, so the view must come from this layout.
    return (ActivityTimedQuizDetailBinding)bind(component, view, R.layout.activity_timed_quiz_detail);
  }
}
