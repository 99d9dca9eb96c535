/*
 * Binds a layout rooted in a RelativeLayout to typed references for its title text, a
 * manage-choice text, a choice container holding a FlexboxLayout, and a form container. Callers
 * use one of the inflate overloads, which end in bind, or pass an already inflated root straight
 * to bind. bind looks up every required child and builds the object only when all of them are
 * found, so no public field is ever null.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutChcDynamicFormBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout formChoiceContainer;

  /**
   * Unlike the plain LinearLayout containers, a FlexboxLayout wraps its children onto a new line
   * when a row is full.
   */
  @NonNull
  public final FlexboxLayout formChoiceFlexboxLayout;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final TextView formTitleTextView;

  @NonNull
  public final TextView manageChoiceTextView;

  private LayoutChcDynamicFormBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout formChoiceContainer, @NonNull FlexboxLayout formChoiceFlexboxLayout,
      @NonNull LinearLayout formContainer, @NonNull TextView formTitleTextView,
      @NonNull TextView manageChoiceTextView) {
    this.rootView = rootView;
    this.formChoiceContainer = formChoiceContainer;
    this.formChoiceFlexboxLayout = formChoiceFlexboxLayout;
    this.formContainer = formContainer;
    this.formTitleTextView = formTitleTextView;
    this.manageChoiceTextView = manageChoiceTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChcDynamicFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChcDynamicFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_chc_dynamic_form, parent, false);
    if (attachToParent) {
      // Attaching by hand here needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChcDynamicFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it names the view that was not
      // found; for example, if the first two views exist but formContainer does not, the message
      // reports formContainer.
      id = R.id.formChoiceContainer;
      LinearLayout formChoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (formChoiceContainer == null) {
        break missingId;
      }

      id = R.id.formChoiceFlexboxLayout;
      FlexboxLayout formChoiceFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (formChoiceFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.formContainer;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.formTitleTextView;
      TextView formTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (formTitleTextView == null) {
        break missingId;
      }

      id = R.id.manageChoiceTextView;
      TextView manageChoiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (manageChoiceTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout.
      return new LayoutChcDynamicFormBinding((RelativeLayout) rootView, formChoiceContainer,
          formChoiceFlexboxLayout, formContainer, formTitleTextView, manageChoiceTextView);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
