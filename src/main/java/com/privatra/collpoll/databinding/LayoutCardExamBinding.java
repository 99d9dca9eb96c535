/*
 * Binds the exam card layout: a root CardView with text views for title, timing and location, and
 * an image view for the place. inflate builds the view tree and hands it to bind. bind treats the
 * root as the card and then looks up the other four views by id in a fixed order. A missing view
 * stops bind with a NullPointerException naming that id, so a binding is returned only when all of
 * them are found.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutCardExamBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, taken from the root in bind.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView examLocation;

  /**
   * The one view here that is not a TextView; the others are text fields of the card.
   */
  @NonNull
  public final ImageView examPlaceImageView;

  @NonNull
  public final TextView examTiming;

  @NonNull
  public final TextView examTitle;

  private LayoutCardExamBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView examLocation, @NonNull ImageView examPlaceImageView,
      @NonNull TextView examTiming, @NonNull TextView examTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.examLocation = examLocation;
    this.examPlaceImageView = examPlaceImageView;
    this.examTiming = examTiming;
    this.examTitle = examTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardExamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is attached below only if asked, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_card_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardExamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No id check is needed because the root is the card; a root that is not a CardView throws
      // ClassCastException here.
      CardView cardView = (CardView) rootView;

      // Each check below breaks on null with id unchanged, so for example a layout without
      // examTiming reports R.id.examTiming.
      id = R.id.examLocation;
      TextView examLocation = ViewBindings.findChildViewById(rootView, id);
      if (examLocation == null) {
        break missingId;
      }

      id = R.id.examPlaceImageView;
      ImageView examPlaceImageView = ViewBindings.findChildViewById(rootView, id);
      if (examPlaceImageView == null) {
        break missingId;
      }

      id = R.id.examTiming;
      TextView examTiming = ViewBindings.findChildViewById(rootView, id);
      if (examTiming == null) {
        break missingId;
      }

      id = R.id.examTitle;
      TextView examTitle = ViewBindings.findChildViewById(rootView, id);
      if (examTitle == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as cardView.
      return new LayoutCardExamBinding((CardView) rootView, cardView, examLocation,
          examPlaceImageView, examTiming, examTitle);
    }
    // Only the first missing view is reported, because the block exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
