/*
 * Gives typed access to the views of the quiz bottom sheet layout: a LinearLayout root holding
 * title, description and image containers plus the title and description text views. inflate
 * inflates detached, optionally adds the root to the parent, then hands it to bind. bind checks
 * all five children by id in a fixed order and either returns a binding holding them or throws for
 * the first one missing. The root is stored privately and exposed through getRoot.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class FragmentQuizBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView titleTextView;

  private FragmentQuizBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout descriptionContainer, @NonNull TextView descriptionTextView,
      @NonNull LinearLayout imageContainer, @NonNull LinearLayout titleContainer,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionContainer = descriptionContainer;
    this.descriptionTextView = descriptionTextView;
    this.imageContainer = imageContainer;
    this.titleContainer = titleContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so inflate returns the new root, not the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_quiz_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break leaves id pointing at the missing
    // view and the message below can name it.
    missingId: {
      id = R.id.descriptionContainer;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      LinearLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout; any other root fails with
      // ClassCastException.
      return new FragmentQuizBottomSheetDialogBinding((LinearLayout) rootView, descriptionContainer,
          descriptionTextView, imageContainer, titleContainer, titleTextView);
    }
    // getResourceName turns the integer id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
