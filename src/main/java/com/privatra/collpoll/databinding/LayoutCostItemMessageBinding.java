/*
 * Gives typed access to the content and title text views of the cost-item message layout and holds
 * two bindable inputs: a message string and a confirmation view model. The concrete subclass
 * implements the setters, which store the input and schedule a rebind that fills the content view.
 * The getters only return the stored values. Instances come from inflate, which builds a new view
 * tree, or from bind, which wraps a view already inflated from the same layout.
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

import com.privatra.collpoll.R;
import com.privatra.collpoll.payments.viewmodel.CostItemConfirmationViewModel;

public abstract class LayoutCostItemMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageContentTextView;

  @NonNull
  public final TextView messageTitleTextView;

  /**
   * Raw input only; the content view shows the view model's result for this string, not the string
   * itself.
   */
  @Bindable
  protected String mMessage;

  /**
   * Needed for anything to appear. The content text is produced by calling this view model, so
   * while it is null the content view gets null text.
   */
  @Bindable
  protected CostItemConfirmationViewModel mViewModel;

  protected LayoutCostItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageContentTextView, TextView messageTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageContentTextView = messageContentTextView;
    this.messageTitleTextView = messageTitleTextView;
  }

  public abstract void setMessage(@Nullable String message);

  public abstract void setViewModel(@Nullable CostItemConfirmationViewModel viewModel);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  @Nullable
  public CostItemConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutCostItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCostItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The overloads without a component argument delegate here with DataBindingUtil's default
    // component.
    return ViewDataBinding.<LayoutCostItemMessageBinding>inflateInternal(inflater, R.layout.layout_cost_item_message, null, false, component);
  }

  @NonNull
  public static LayoutCostItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCostItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCostItemMessageBinding>inflateInternal(inflater, R.layout.layout_cost_item_message, root, attachToRoot, component);
  }

  public static LayoutCostItemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCostItemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCostItemMessageBinding)bind(component, view, R.layout.layout_cost_item_message);
  }
}
