/*
 * Binds the class_list_item layout, whose root is a CardView, to its class-name, course-details,
 * course-name and faculty-name views. inflate builds the tree and calls bind. bind casts the root,
 * then looks up the four children in order and stores them in final fields, throwing a
 * NullPointerException that names the first id it cannot find.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ClassListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind fills both from the single root cast, so this field exposes the
   * root card under its own name.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView classNameTextView;

  @NonNull
  public final LinearLayout courseDetailsContainer;

  @NonNull
  public final TextView courseNameTextView;

  @NonNull
  public final TextView facultyNameTextView;

  private ClassListItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView classNameTextView, @NonNull LinearLayout courseDetailsContainer,
      @NonNull TextView courseNameTextView, @NonNull TextView facultyNameTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.classNameTextView = classNameTextView;
    this.courseDetailsContainer = courseDetailsContainer;
    this.courseNameTextView = courseNameTextView;
    this.facultyNameTextView = facultyNameTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.class_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Because the root cast comes first, a root that is not a CardView throws ClassCastException
    // before any child is searched.
    missingId: {
      CardView cardView = (CardView) rootView;

      // Setting id before each lookup means a break leaves id at the missing view: if
      // courseNameTextView is absent, its name reaches the message and facultyNameTextView is not
      // searched.
      id = R.id.classNameTextView;
      TextView classNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (classNameTextView == null) {
        break missingId;
      }

      id = R.id.courseDetailsContainer;
      LinearLayout courseDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailsContainer == null) {
        break missingId;
      }

      id = R.id.courseNameTextView;
      TextView courseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTextView == null) {
        break missingId;
      }

      id = R.id.facultyNameTextView;
      TextView facultyNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (facultyNameTextView == null) {
        break missingId;
      }

      return new ClassListItemBinding((CardView) rootView, cardView, classNameTextView,
          courseDetailsContainer, courseNameTextView, facultyNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
