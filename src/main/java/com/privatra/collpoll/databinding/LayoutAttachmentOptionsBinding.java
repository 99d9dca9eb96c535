/*
 * Declares typed view references for the attachment-options layout as a data-binding class and
 * offers static factories that lead into the ViewDataBinding machinery. Each bind or inflate
 * overload without a component fills in DataBindingUtil's default component and forwards to the
 * overload that takes one. Those overloads call ViewDataBinding.bind or inflateInternal with the
 * layout_attachment_options id, so the object returned is the concrete subclass built for that
 * layout. The nine view fields are set once in the constructor and are final.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutAttachmentOptionsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout attachCameraContainerLinearLayout;

  @NonNull
  public final ImageView attachCameraImageButton;

  @NonNull
  public final TextView attachCameraTextView;

  @NonNull
  public final LinearLayout attachFileContainerLinearLayout;

  @NonNull
  public final ImageView attachFileImageButton;

  @NonNull
  public final TextView attachFileTextView;

  @NonNull
  public final CardView attachmentOptionsCardView;

  @NonNull
  public final TableRow attachmentOptionsRow1;

  @NonNull
  public final TableLayout attachmentOptionsTable;

  /**
   * Only subclasses create instances. They pass in the views they located, and the super call
   * records the binding component, the root view and how many observable fields the subclass
   * watches.
   */
  protected LayoutAttachmentOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout attachCameraContainerLinearLayout, ImageView attachCameraImageButton,
      TextView attachCameraTextView, LinearLayout attachFileContainerLinearLayout,
      ImageView attachFileImageButton, TextView attachFileTextView,
      CardView attachmentOptionsCardView, TableRow attachmentOptionsRow1,
      TableLayout attachmentOptionsTable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachCameraContainerLinearLayout = attachCameraContainerLinearLayout;
    this.attachCameraImageButton = attachCameraImageButton;
    this.attachCameraTextView = attachCameraTextView;
    this.attachFileContainerLinearLayout = attachFileContainerLinearLayout;
    this.attachFileImageButton = attachFileImageButton;
    this.attachFileTextView = attachFileTextView;
    this.attachmentOptionsCardView = attachmentOptionsCardView;
    this.attachmentOptionsRow1 = attachmentOptionsRow1;
    this.attachmentOptionsTable = attachmentOptionsTable;
  }

  /**
   * Binds a view tree that was already inflated from this layout, using the default binding
   * component.
   */
  public static LayoutAttachmentOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAttachmentOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the data-binding runtime which concrete binding to build for the view.
    return (LayoutAttachmentOptionsBinding)bind(component, view, R.layout.layout_attachment_options);
  }

  @NonNull
  public static LayoutAttachmentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, and the view
    // stays unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAttachmentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach flag give the same unparented result as the one-argument
    // overload.
    return inflateInternal(inflater, R.layout.layout_attachment_options, null, false, component);
  }

  @NonNull
  public static LayoutAttachmentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given it supplies layout params; attachToRoot decides whether the new view is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAttachmentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here and share the same layout id, so they yield the same binding
    // type.
    return (LayoutAttachmentOptionsBinding)inflateInternal(inflater, R.layout.layout_attachment_options, root, attachToRoot, component);
  }
}
