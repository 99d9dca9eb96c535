/*
 * Gives typed access to the booth joining layout: a relative layout root with a list view, a
 * progress bar and a text view. inflate creates the layout without attaching, optionally adds it
 * to the parent, and hands the root to bind. bind checks the three ids in order and returns the
 * binding only when every one resolves. Otherwise the first missing id's resource name is thrown
 * in a NullPointerException.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class FragmentJoinBoothBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView boothListView;

  @NonNull
  public final ProgressBar boothLoadingProgressBar;

  @NonNull
  public final TextView noBoothsFoundTextView;

  private FragmentJoinBoothBinding(@NonNull RelativeLayout rootView, @NonNull ListView boothListView,
      @NonNull ProgressBar boothLoadingProgressBar, @NonNull TextView noBoothsFoundTextView) {
    this.rootView = rootView;
    this.boothListView = boothListView;
    this.boothLoadingProgressBar = boothLoadingProgressBar;
    this.noBoothsFoundTextView = noBoothsFoundTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinBoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinBoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching; the explicit addView below does it
    // instead, and that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_join_booth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinBoothBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on a break, it names the view that was not
    // found.
    missingId: {
      id = R.id.boothListView;
      ListView boothListView = ViewBindings.findChildViewById(rootView, id);
      if (boothListView == null) {
        break missingId;
      }

      id = R.id.boothLoadingProgressBar;
      ProgressBar boothLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (boothLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.noBoothsFoundTextView;
      TextView noBoothsFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noBoothsFoundTextView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast throws if the root is not a
      // RelativeLayout.
      return new FragmentJoinBoothBinding((RelativeLayout) rootView, boothListView,
          boothLoadingProgressBar, noBoothsFoundTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
