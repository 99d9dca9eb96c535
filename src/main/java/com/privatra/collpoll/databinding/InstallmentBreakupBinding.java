/*
 * Gives typed access to the views of the installment_breakup layout: an empty-state text view and
 * a RecyclerView, under a LinearLayout root. The inflate overloads build the tree and delegate to
 * bind. bind requires both children; the first missing one ends the labelled block and is reported
 * by resource name in a NullPointerException.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class InstallmentBreakupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView installmentsRecyclerView;

  private InstallmentBreakupBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyText,
      @NonNull RecyclerView installmentsRecyclerView) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.installmentsRecyclerView = installmentsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallmentBreakupBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallmentBreakupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout root that bind expects,
    // not the parent. Attaching, when asked, is done afterwards by addView.
    View root = inflater.inflate(R.layout.installment_breakup, parent, false);
    // attachToParent set to true with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallmentBreakupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block sends every failed lookup to one error path, with id already naming the
    // missing view. For example, if the recycler view is missing, id is left at
    // R.id.installmentsRecyclerView.
    missingId: {
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.installmentsRecyclerView;
      RecyclerView installmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (installmentsRecyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type throws
      // ClassCastException.
      return new InstallmentBreakupBinding((LinearLayout) rootView, emptyText, installmentsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
