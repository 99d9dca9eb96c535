/*
 * Inflates or wraps the dialog_class_mode layout, whose root is a RelativeLayout, and keeps it
 * together with three TextViews and an ImageView as final typed fields. Both inflate overloads
 * funnel into bind, which looks up each child by id in field order. bind constructs the binding
 * only when all four are found, and otherwise throws a NullPointerException naming the first
 * missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class DialogClassModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView classModeContentTextView;

  @NonNull
  public final TextView classModeContinueTextView;

  @NonNull
  public final TextView classModeLeaveTextView;

  @NonNull
  public final ImageView classModeTitleImageView;

  /**
   * Only bind reaches this constructor, after each of the four views was checked for null.
   */
  private DialogClassModeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView classModeContentTextView, @NonNull TextView classModeContinueTextView,
      @NonNull TextView classModeLeaveTextView, @NonNull ImageView classModeTitleImageView) {
    this.rootView = rootView;
    this.classModeContentTextView = classModeContentTextView;
    this.classModeContinueTextView = classModeContinueTextView;
    this.classModeLeaveTextView = classModeLeaveTextView;
    this.classModeTitleImageView = classModeTitleImageView;
  }

  /**
   * Returns RelativeLayout rather than View, matching the root type this layout requires.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClassModeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClassModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false in the inflater so the root is only attached below when
    // asked. That attach step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_class_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClassModeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // A break from any check lands after this block with id holding the failed lookup. For
    // example, if classModeLeaveTextView and classModeTitleImageView are both missing, the
    // exception names classModeLeaveTextView.
    missingId: {
      id = R.id.classModeContentTextView;
      TextView classModeContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (classModeContentTextView == null) {
        break missingId;
      }

      id = R.id.classModeContinueTextView;
      TextView classModeContinueTextView = ViewBindings.findChildViewById(rootView, id);
      if (classModeContinueTextView == null) {
        break missingId;
      }

      id = R.id.classModeLeaveTextView;
      TextView classModeLeaveTextView = ViewBindings.findChildViewById(rootView, id);
      if (classModeLeaveTextView == null) {
        break missingId;
      }

      id = R.id.classModeTitleImageView;
      ImageView classModeTitleImageView = ViewBindings.findChildViewById(rootView, id);
      if (classModeTitleImageView == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout's root is some other
      // view type.
      return new DialogClassModeBinding((RelativeLayout) rootView, classModeContentTextView,
          classModeContinueTextView, classModeLeaveTextView, classModeTitleImageView);
    }
    // The id is turned into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
