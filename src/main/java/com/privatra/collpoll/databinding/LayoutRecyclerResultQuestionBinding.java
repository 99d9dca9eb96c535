/*
 * Holds typed references to the fourteen views of the layout_recycler_result_question layout. Its
 * static methods either inflate that layout or wrap a view already inflated from it. Every inflate
 * overload ends in inflateInternal with the layout id, and both bind overloads end in the
 * library's bind lookup. The overloads without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the views to the protected
 * constructor, which stores each one once in a final field, so callers read views from the fields
 * instead of searching the tree.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.components.views.CollPollWebView;

public abstract class LayoutRecyclerResultQuestionBinding extends ViewDataBinding {
  /**
   * Filled from slot 13 of the mapped view array in the subclass; like every view field here, it
   * is final and assigned only in the constructor.
   */
  @NonNull
  public final ImageView expandIconImageView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final TextView markTextView;

  @NonNull
  public final LinearLayout marksContainer;

  @NonNull
  public final TextView multipleChoiceTextView;

  @NonNull
  public final ImageView optionIconImageView;

  @NonNull
  public final ImageView previewImageView;

  @NonNull
  public final TextView questionTextView;

  /**
   * No code here chooses which child this switcher shows; that is left to callers.
   */
  @NonNull
  public final ViewSwitcher questionViewSwitcher;

  /**
   * Typed as the app's own web view class, so the subclass casts slot 8 to it; a view of another
   * type at that id would throw ClassCastException during construction.
   */
  @NonNull
  public final CollPollWebView questionWebView;

  @NonNull
  public final LinearLayout resourceContainer;

  @NonNull
  public final ViewSwitcher resourceViewSwitcher;

  @NonNull
  public final TextView revisitTextView;

  @NonNull
  public final FrameLayout webViewContainer;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the subclass passes 0
   * because this layout observes nothing.
   */
  protected LayoutRecyclerResultQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView expandIconImageView, FrameLayout imageContainer,
      TextView markTextView, LinearLayout marksContainer, TextView multipleChoiceTextView,
      ImageView optionIconImageView, ImageView previewImageView, TextView questionTextView,
      ViewSwitcher questionViewSwitcher, CollPollWebView questionWebView,
      LinearLayout resourceContainer, ViewSwitcher resourceViewSwitcher, TextView revisitTextView,
      FrameLayout webViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandIconImageView = expandIconImageView;
    this.imageContainer = imageContainer;
    this.markTextView = markTextView;
    this.marksContainer = marksContainer;
    this.multipleChoiceTextView = multipleChoiceTextView;
    this.optionIconImageView = optionIconImageView;
    this.previewImageView = previewImageView;
    this.questionTextView = questionTextView;
    this.questionViewSwitcher = questionViewSwitcher;
    this.questionWebView = questionWebView;
    this.resourceContainer = resourceContainer;
    this.resourceViewSwitcher = resourceViewSwitcher;
    this.revisitTextView = revisitTextView;
    this.webViewContainer = webViewContainer;
  }

  /**
   * When attachToRoot is false, root still supplies layout params for the inflated view but the
   * view is not added to it.
   */
  @NonNull
  public static LayoutRecyclerResultQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view carries no container layout params until it is added
   * somewhere.
   */
  @NonNull
  public static LayoutRecyclerResultQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflation paths end here: inflateInternal inflates the layout by resource id and returns
   * the binding the library builds for it, cast to this type.
   */
  @Deprecated
  @NonNull
  public static LayoutRecyclerResultQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRecyclerResultQuestionBinding>inflateInternal(inflater, R.layout.layout_recycler_result_question, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutRecyclerResultQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRecyclerResultQuestionBinding>inflateInternal(inflater, R.layout.layout_recycler_result_question, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static LayoutRecyclerResultQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id lets the library match the view to its binding class; the result is cast to this
   * type.
   */
  @Deprecated
  public static LayoutRecyclerResultQuestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutRecyclerResultQuestionBinding)bind(component, view, R.layout.layout_recycler_result_question);
  }
}
