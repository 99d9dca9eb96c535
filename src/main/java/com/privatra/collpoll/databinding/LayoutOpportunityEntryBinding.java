/*
 * Declares the views of the opportunity entry card for data binding; the fields are filled by a
 * subclass constructor. The static methods inflate or wrap layout_opportunity_entry through
 * ViewDataBinding. Every inflate overload ends in inflateInternal with this layout id, and the
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). Since the
 * class is abstract, the instance returned is a subclass chosen by the data binding runtime from
 * the layout id.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutOpportunityEntryBinding extends ViewDataBinding {
  @NonNull
  public final TextView companyNameTextView;

  @NonNull
  public final TextView ctcTextView;

  @NonNull
  public final TextView dateOfVisitTextView;

  @NonNull
  public final TextView designationTextView;

  @NonNull
  public final TextView opportunityDeadlineTextView;

  @NonNull
  public final ImageView opportunityInfoImageView;

  @NonNull
  public final ImageView opportunityLogoImageView;

  /**
   * A child of the card, not the root; the root is reached through getRoot() from ViewDataBinding.
   */
  @NonNull
  public final LinearLayout parentLinearLayout;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0.
   */
  protected LayoutOpportunityEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView companyNameTextView, TextView ctcTextView, TextView dateOfVisitTextView,
      TextView designationTextView, TextView opportunityDeadlineTextView,
      ImageView opportunityInfoImageView, ImageView opportunityLogoImageView,
      LinearLayout parentLinearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyNameTextView = companyNameTextView;
    this.ctcTextView = ctcTextView;
    this.dateOfVisitTextView = dateOfVisitTextView;
    this.designationTextView = designationTextView;
    this.opportunityDeadlineTextView = opportunityDeadlineTextView;
    this.opportunityInfoImageView = opportunityInfoImageView;
    this.opportunityLogoImageView = opportunityLogoImageView;
    this.parentLinearLayout = parentLinearLayout;
  }

  @NonNull
  public static LayoutOpportunityEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOpportunityEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOpportunityEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root receives the inflated view; component is passed on to the
    // created binding.
    return ViewDataBinding.<LayoutOpportunityEntryBinding>inflateInternal(inflater, R.layout.layout_opportunity_entry, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutOpportunityEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOpportunityEntryBinding>inflateInternal(inflater, R.layout.layout_opportunity_entry, null, false, component);
  }

  public static LayoutOpportunityEntryBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOpportunityEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of layout_opportunity_entry; ViewDataBinding.bind builds
    // the binding for that layout id.
    return (LayoutOpportunityEntryBinding)bind(component, view, R.layout.layout_opportunity_entry);
  }
}
