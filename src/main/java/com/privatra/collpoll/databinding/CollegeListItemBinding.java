/*
 * Binds the college list-item layout, whose root is a single TextView; the root and
 * collegeNameTextView are the same object, so no child lookup is needed.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privatra.collpoll.R;

public final class CollegeListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView collegeNameTextView;

  private CollegeListItemBinding(@NonNull TextView rootView, @NonNull TextView collegeNameTextView) {
    this.rootView = rootView;
    this.collegeNameTextView = collegeNameTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CollegeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollegeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view by hand; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.college_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollegeListItemBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the name view; a root of any other type throws ClassCastException.
    TextView collegeNameTextView = (TextView) rootView;

    return new CollegeListItemBinding((TextView) rootView, collegeNameTextView);
  }
}
