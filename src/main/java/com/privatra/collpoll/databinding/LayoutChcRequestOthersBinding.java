/*
 * Holds typed references to the views of R.layout.layout_chc_request_others: two radio buttons,
 * the radio group around them, a label and a search edit text. Both inflate overloads end in bind,
 * and bind can also be called on a tree that is already built. bind looks up each child by id and
 * throws if any one is absent, so a returned binding has all five references set. The fields are
 * final and assigned once, so a binding keeps pointing at the same views for as long as it lives.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutChcRequestOthersBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton creatingForMyselfRadioButton;

  @NonNull
  public final RadioButton creatingForOthersRadioButton;

  @NonNull
  public final RadioGroup creatingForRadioGroup;

  @NonNull
  public final TextView creatingForTextView;

  @NonNull
  public final EditText searchHintEditText;

  private LayoutChcRequestOthersBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton creatingForMyselfRadioButton,
      @NonNull RadioButton creatingForOthersRadioButton, @NonNull RadioGroup creatingForRadioGroup,
      @NonNull TextView creatingForTextView, @NonNull EditText searchHintEditText) {
    this.rootView = rootView;
    this.creatingForMyselfRadioButton = creatingForMyselfRadioButton;
    this.creatingForOthersRadioButton = creatingForOthersRadioButton;
    this.creatingForRadioGroup = creatingForRadioGroup;
    this.creatingForTextView = creatingForTextView;
    this.searchHintEditText = searchHintEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChcRequestOthersBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the view is created detached and has no parent
    // to supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChcRequestOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching is done by hand below,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_chc_request_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChcRequestOthersBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so breaking out of this block leaves id
    // naming the first missing view, checked in the order below.
    missingId: {
      id = R.id.creatingForMyselfRadioButton;
      RadioButton creatingForMyselfRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (creatingForMyselfRadioButton == null) {
        break missingId;
      }

      id = R.id.creatingForOthersRadioButton;
      RadioButton creatingForOthersRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (creatingForOthersRadioButton == null) {
        break missingId;
      }

      id = R.id.creatingForRadioGroup;
      RadioGroup creatingForRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (creatingForRadioGroup == null) {
        break missingId;
      }

      id = R.id.creatingForTextView;
      TextView creatingForTextView = ViewBindings.findChildViewById(rootView, id);
      if (creatingForTextView == null) {
        break missingId;
      }

      id = R.id.searchHintEditText;
      EditText searchHintEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchHintEditText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new LayoutChcRequestOthersBinding((RelativeLayout) rootView,
          creatingForMyselfRadioButton, creatingForOthersRadioButton, creatingForRadioGroup,
          creatingForTextView, searchHintEditText);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form, so the error
    // names the missing view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
