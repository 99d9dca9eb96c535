/*
 * Wraps the reporting options layout so callers get typed access to its message EditText and
 * options RadioGroup. inflate builds the layout from fragment_reporting_options_screen and passes
 * the root to bind. bind looks up both children by id and returns a binding holding them. The root
 * must be a LinearLayout, and if either child cannot be found, bind throws.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class FragmentReportingOptionsScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final RadioGroup optionsRadioGroup;

  private FragmentReportingOptionsScreenBinding(@NonNull LinearLayout rootView,
      @NonNull EditText messageEditText, @NonNull RadioGroup optionsRadioGroup) {
    this.rootView = rootView;
    this.messageEditText = messageEditText;
    this.optionsRadioGroup = optionsRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportingOptionsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportingOptionsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, while a non-null parent
    // still supplies layout parameters. The root is added to parent only when the caller asks.
    View root = inflater.inflate(R.layout.fragment_reporting_options_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportingOptionsScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the view that was not
    // found. For example, a missing RadioGroup leaves id holding R.id.optionsRadioGroup.
    missingId: {
      id = R.id.messageEditText;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.optionsRadioGroup;
      RadioGroup optionsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionsRadioGroup == null) {
        break missingId;
      }

      return new FragmentReportingOptionsScreenBinding((LinearLayout) rootView, messageEditText,
          optionsRadioGroup);
    }
    // getResourceName turns that id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
