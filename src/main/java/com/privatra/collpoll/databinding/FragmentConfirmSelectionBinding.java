/*
 * Wraps the confirm-selection layout, a relative layout with a header text, a list and a footer
 * with cancel and proceed texts, in an object with one final field per view. The static inflate
 * overloads inflate fragment_confirm_selection and pass the result to bind. bind resolves the five
 * children by id in declaration order and either returns a complete binding or throws, naming the
 * first absent id.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class FragmentConfirmSelectionBinding implements ViewBinding {
  /**
   * Unlike the children, the root is obtained by casting rather than by id lookup, and getRoot
   * returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView confirmElectiveHeaderTextView;

  @NonNull
  public final ListView confirmElectiveListView;

  @NonNull
  public final TextView electiveFooterCancelTextView;

  @NonNull
  public final TextView electiveFooterProceedTextView;

  @NonNull
  public final RelativeLayout electiveSelectionFooterLayout;

  private FragmentConfirmSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView confirmElectiveHeaderTextView, @NonNull ListView confirmElectiveListView,
      @NonNull TextView electiveFooterCancelTextView,
      @NonNull TextView electiveFooterProceedTextView,
      @NonNull RelativeLayout electiveSelectionFooterLayout) {
    this.rootView = rootView;
    this.confirmElectiveHeaderTextView = confirmElectiveHeaderTextView;
    this.confirmElectiveListView = confirmElectiveListView;
    this.electiveFooterCancelTextView = electiveFooterCancelTextView;
    this.electiveFooterProceedTextView = electiveFooterProceedTextView;
    this.electiveSelectionFooterLayout = electiveSelectionFooterLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attaching, so the root gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and then calling addView keeps a single route into bind; parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_confirm_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmSelectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set, so the code after
    // the block runs only on failure.
    missingId: {
      id = R.id.confirmElectiveHeaderTextView;
      TextView confirmElectiveHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmElectiveHeaderTextView == null) {
        break missingId;
      }

      id = R.id.confirmElectiveListView;
      ListView confirmElectiveListView = ViewBindings.findChildViewById(rootView, id);
      if (confirmElectiveListView == null) {
        break missingId;
      }

      id = R.id.electiveFooterCancelTextView;
      TextView electiveFooterCancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (electiveFooterCancelTextView == null) {
        break missingId;
      }

      id = R.id.electiveFooterProceedTextView;
      TextView electiveFooterProceedTextView = ViewBindings.findChildViewById(rootView, id);
      if (electiveFooterProceedTextView == null) {
        break missingId;
      }

      id = R.id.electiveSelectionFooterLayout;
      RelativeLayout electiveSelectionFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (electiveSelectionFooterLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a RelativeLayout;
      // it is reached only after all five children were found.
      return new FragmentConfirmSelectionBinding((RelativeLayout) rootView,
          confirmElectiveHeaderTextView, confirmElectiveListView, electiveFooterCancelTextView,
          electiveFooterProceedTextView, electiveSelectionFooterLayout);
    }
    // For example, a layout missing only electiveFooterProceedTextView gives a message ending in
    // ":id/electiveFooterProceedTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
