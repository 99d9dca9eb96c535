/*
 * Generated view binding for the choose college screen. Its root is a RelativeLayout holding a
 * domain EditText, prefix, postfix, error and title texts and a nested container. bind looks up
 * each child by id in a fixed order and builds the binding only when all are found; inflate reads
 * the layout and passes it to bind.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class FragmentChooseCollegeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText domainNameEditText;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final TextView postfixTextView;

  @NonNull
  public final TextView prefixTextView;

  @NonNull
  public final TextView selectCollegeTextView;

  /**
   * Private, so instances come only from bind, which checks that every view exists first.
   */
  private FragmentChooseCollegeBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText domainNameEditText, @NonNull TextView errorTextView,
      @NonNull RelativeLayout parentContainer, @NonNull TextView postfixTextView,
      @NonNull TextView prefixTextView, @NonNull TextView selectCollegeTextView) {
    this.rootView = rootView;
    this.domainNameEditText = domainNameEditText;
    this.errorTextView = errorTextView;
    this.parentContainer = parentContainer;
    this.postfixTextView = postfixTextView;
    this.prefixTextView = prefixTextView;
    this.selectCollegeTextView = selectCollegeTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseCollegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout params; the root is added by
    // hand afterwards. A true flag with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_choose_college, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseCollegeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the view that was not
    // found, so the error below names the first missing view.
    missingId: {
      id = R.id.domainNameEditText;
      EditText domainNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (domainNameEditText == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      // parent_container is a child looked up by id and is a different view from rootView.
      id = R.id.parent_container;
      RelativeLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.postfixTextView;
      TextView postfixTextView = ViewBindings.findChildViewById(rootView, id);
      if (postfixTextView == null) {
        break missingId;
      }

      id = R.id.prefixTextView;
      TextView prefixTextView = ViewBindings.findChildViewById(rootView, id);
      if (prefixTextView == null) {
        break missingId;
      }

      id = R.id.selectCollegeTextView;
      TextView selectCollegeTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectCollegeTextView == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a RelativeLayout.
      return new FragmentChooseCollegeBinding((RelativeLayout) rootView, domainNameEditText,
          errorTextView, parentContainer, postfixTextView, prefixTextView, selectCollegeTextView);
    }
    // Turns the numeric id into its resource name for the message, such as a name ending in
    // errorTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
