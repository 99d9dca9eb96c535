/*
 * Holds the views of one faculty class card: a CardView root and five TextViews for department,
 * name, section, specialisation and time. bind casts the root, then looks up the five text views
 * in order inside a labelled block. The first one not found sets id and breaks out to a single
 * throw that names it. inflate inflates the layout and always hands the result to bind.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutFacultyEachClassBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, exposed under the layout's own id name.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView classDepartmentTextView;

  @NonNull
  public final TextView classNameTextView;

  @NonNull
  public final TextView classSectionTextView;

  @NonNull
  public final TextView classSpecialisationTextView;

  @NonNull
  public final TextView classTimeTextView;

  private LayoutFacultyEachClassBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView classDepartmentTextView, @NonNull TextView classNameTextView,
      @NonNull TextView classSectionTextView, @NonNull TextView classSpecialisationTextView,
      @NonNull TextView classTimeTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.classDepartmentTextView = classDepartmentTextView;
    this.classNameTextView = classNameTextView;
    this.classSectionTextView = classSectionTextView;
    this.classSpecialisationTextView = classSpecialisationTextView;
    this.classTimeTextView = classTimeTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFacultyEachClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFacultyEachClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_faculty_each_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFacultyEachClassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root that is not a CardView throws ClassCastException before
      // any child is searched.
      CardView cardView = (CardView) rootView;

      // Lookups run in field order; when several views are missing, only the first in this order
      // is reported, so department is named before name, section, specialisation or time.
      TextView classDepartmentTextView = ViewBindings.findChildViewById(rootView, R.id.classDepartmentTextView);
      if (classDepartmentTextView == null) {
        id = R.id.classDepartmentTextView;
        break missingId;
      }

      TextView classNameTextView = ViewBindings.findChildViewById(rootView, R.id.classNameTextView);
      if (classNameTextView == null) {
        id = R.id.classNameTextView;
        break missingId;
      }

      TextView classSectionTextView = ViewBindings.findChildViewById(rootView, R.id.classSectionTextView);
      if (classSectionTextView == null) {
        id = R.id.classSectionTextView;
        break missingId;
      }

      TextView classSpecialisationTextView = ViewBindings.findChildViewById(rootView, R.id.classSpecialisationTextView);
      if (classSpecialisationTextView == null) {
        id = R.id.classSpecialisationTextView;
        break missingId;
      }

      TextView classTimeTextView = ViewBindings.findChildViewById(rootView, R.id.classTimeTextView);
      if (classTimeTextView == null) {
        id = R.id.classTimeTextView;
        break missingId;
      }

      return new LayoutFacultyEachClassBinding((CardView) rootView, cardView, classDepartmentTextView,
          classNameTextView, classSectionTextView, classSpecialisationTextView, classTimeTextView);
    }
    // Reached only after a break, by which point id holds the failed lookup; getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
