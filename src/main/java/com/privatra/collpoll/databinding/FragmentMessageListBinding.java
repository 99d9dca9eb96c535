/*
 * Declares the typed view fields for the message list layout on top of ViewDataBinding, leaving
 * change tracking and binding execution to a concrete subclass. The static inflate and bind
 * methods all route through ViewDataBinding, which picks the concrete class registered for the
 * layout id. The overloads without a component pass DataBindingUtil's default one.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentMessageListBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton attachFileImageButton;

  /**
   * Not a View but the binding of an included layout, so its own views are reached through it, and
   * its pending bindings run together with this one.
   */
  @NonNull
  public final LayoutAttachmentOptionsBinding attachmentOptions;

  @NonNull
  public final LinearLayout attachmentOptionsContainer;

  @NonNull
  public final RelativeLayout commentBoxContainer;

  @NonNull
  public final ViewSwitcher commentBoxViewSwitcher;

  @NonNull
  public final EditText commentsEditText;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final RecyclerView messageListRecyclerView;

  @NonNull
  public final FloatingActionButton moveDownButton;

  @NonNull
  public final ImageButton sendImageButton;

  @NonNull
  public final TextView timelineTextView;

  @NonNull
  public final TextView warningCommentTextView;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields to track. Subclasses fill the
   * fields from their mapped views, so nothing here checks for null despite the annotations.
   */
  protected FragmentMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton attachFileImageButton, LayoutAttachmentOptionsBinding attachmentOptions,
      LinearLayout attachmentOptionsContainer, RelativeLayout commentBoxContainer,
      ViewSwitcher commentBoxViewSwitcher, EditText commentsEditText, TextView errorTextView,
      RecyclerView messageListRecyclerView, FloatingActionButton moveDownButton,
      ImageButton sendImageButton, TextView timelineTextView, TextView warningCommentTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachFileImageButton = attachFileImageButton;
    this.attachmentOptions = attachmentOptions;
    this.attachmentOptionsContainer = attachmentOptionsContainer;
    this.commentBoxContainer = commentBoxContainer;
    this.commentBoxViewSwitcher = commentBoxViewSwitcher;
    this.commentsEditText = commentsEditText;
    this.errorTextView = errorTextView;
    this.messageListRecyclerView = messageListRecyclerView;
    this.moveDownButton = moveDownButton;
    this.sendImageButton = sendImageButton;
    this.timelineTextView = timelineTextView;
    this.warningCommentTextView = warningCommentTextView;
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attach false with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the data binding library, which returns the
    // binding class tied to this layout id rather than a plain view tree.
    return ViewDataBinding.<FragmentMessageListBinding>inflateInternal(inflater, R.layout.fragment_message_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageListBinding>inflateInternal(inflater, R.layout.fragment_message_list, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from this layout, because the binding class is
   * looked up by layout id.
   */
  public static FragmentMessageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns a binding for fragment_message_list; the component is
    // passed on unchanged.
    return (FragmentMessageListBinding)bind(component, view, R.layout.fragment_message_list);
  }
}
