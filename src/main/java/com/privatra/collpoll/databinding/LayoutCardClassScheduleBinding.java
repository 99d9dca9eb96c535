/*
 * Collects the views of the class-schedule card: course and class names, timing, venue, faculty,
 * and the cancelled and online labels. inflate creates the layout and passes its root to bind,
 * which resolves each label by id in a fixed order. If any lookup fails, bind throws at once with
 * the name of that id. The card itself is the root view, so cardView and rootView end up as the
 * same object. Callers get every view through the public final fields, all set in the private
 * constructor.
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

public final class LayoutCardClassScheduleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cancelledTextView;

  /**
   * The same CardView as rootView; bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView classFacultyTextView;

  @NonNull
  public final TextView classNameTextView;

  @NonNull
  public final TextView classTimingTextView;

  @NonNull
  public final TextView classVenueTextView;

  @NonNull
  public final TextView courseNameTextView;

  @NonNull
  public final TextView onlineTextView;

  private LayoutCardClassScheduleBinding(@NonNull CardView rootView,
      @NonNull TextView cancelledTextView, @NonNull CardView cardView,
      @NonNull TextView classFacultyTextView, @NonNull TextView classNameTextView,
      @NonNull TextView classTimingTextView, @NonNull TextView classVenueTextView,
      @NonNull TextView courseNameTextView, @NonNull TextView onlineTextView) {
    this.rootView = rootView;
    this.cancelledTextView = cancelledTextView;
    this.cardView = cardView;
    this.classFacultyTextView = classFacultyTextView;
    this.classNameTextView = classNameTextView;
    this.classTimingTextView = classTimingTextView;
    this.classVenueTextView = classVenueTextView;
    this.courseNameTextView = courseNameTextView;
    this.onlineTextView = onlineTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardClassScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardClassScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the root is added by hand so the
    // method still returns this layout's root.
    View root = inflater.inflate(R.layout.layout_card_class_schedule, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardClassScheduleBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below skips the constructor and lands on the error path, with id
    // naming the view just searched for.
    missingId: {
      id = R.id.cancelledTextView;
      TextView cancelledTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelledTextView == null) {
        break missingId;
      }

      // Needs no id check, because the root itself is used as the card; a root that is not a
      // CardView throws ClassCastException here.
      CardView cardView = (CardView) rootView;

      // Lookups run in this order, so when several views are absent the message names the first
      // one, for instance classFacultyTextView before classNameTextView.
      id = R.id.classFacultyTextView;
      TextView classFacultyTextView = ViewBindings.findChildViewById(rootView, id);
      if (classFacultyTextView == null) {
        break missingId;
      }

      id = R.id.classNameTextView;
      TextView classNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (classNameTextView == null) {
        break missingId;
      }

      id = R.id.classTimingTextView;
      TextView classTimingTextView = ViewBindings.findChildViewById(rootView, id);
      if (classTimingTextView == null) {
        break missingId;
      }

      id = R.id.classVenueTextView;
      TextView classVenueTextView = ViewBindings.findChildViewById(rootView, id);
      if (classVenueTextView == null) {
        break missingId;
      }

      id = R.id.courseNameTextView;
      TextView courseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTextView == null) {
        break missingId;
      }

      id = R.id.onlineTextView;
      TextView onlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (onlineTextView == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as cardView.
      return new LayoutCardClassScheduleBinding((CardView) rootView, cancelledTextView, cardView,
          classFacultyTextView, classNameTextView, classTimingTextView, classVenueTextView,
          courseNameTextView, onlineTextView);
    }
    // Builds the message from the resource name of the last id tried, which is the one that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
