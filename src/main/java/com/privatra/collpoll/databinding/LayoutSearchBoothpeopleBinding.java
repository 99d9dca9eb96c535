/*
 * View binding for a search result row about a person, with a RelativeLayout root and four child
 * views. inflate builds R.layout.layout_search_boothpeople and passes the root to bind. bind
 * resolves the children by ID one after another and fails on the first absent one with a
 * NullPointerException that names it. The fields are final, so a binding stays tied to the views
 * found at bind time.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutSearchBoothpeopleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView boothPeopleDetailTextView;

  @NonNull
  public final TextView boothPeopleNameTextView;

  @NonNull
  public final ImageView boothPeoplePicNetworkImageView;

  @NonNull
  public final TextView boothPeopleRegIdTextView;

  private LayoutSearchBoothpeopleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView boothPeopleDetailTextView, @NonNull TextView boothPeopleNameTextView,
      @NonNull ImageView boothPeoplePicNetworkImageView,
      @NonNull TextView boothPeopleRegIdTextView) {
    this.rootView = rootView;
    this.boothPeopleDetailTextView = boothPeopleDetailTextView;
    this.boothPeopleNameTextView = boothPeopleNameTextView;
    this.boothPeoplePicNetworkImageView = boothPeoplePicNetworkImageView;
    this.boothPeopleRegIdTextView = boothPeopleRegIdTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBoothpeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout parameters from the XML are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBoothpeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the view is added by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_boothpeople, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBoothpeopleBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so breaking out of the labeled block leaves it set to
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.boothPeopleDetailTextView;
      TextView boothPeopleDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (boothPeopleDetailTextView == null) {
        break missingId;
      }

      id = R.id.boothPeopleNameTextView;
      TextView boothPeopleNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (boothPeopleNameTextView == null) {
        break missingId;
      }

      id = R.id.boothPeoplePicNetworkImageView;
      ImageView boothPeoplePicNetworkImageView = ViewBindings.findChildViewById(rootView, id);
      if (boothPeoplePicNetworkImageView == null) {
        break missingId;
      }

      id = R.id.boothPeopleRegIdTextView;
      TextView boothPeopleRegIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (boothPeopleRegIdTextView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed, and the root must be a RelativeLayout for the
      // cast to pass.
      return new LayoutSearchBoothpeopleBinding((RelativeLayout) rootView,
          boothPeopleDetailTextView, boothPeopleNameTextView, boothPeoplePicNetworkImageView,
          boothPeopleRegIdTextView);
    }
    // getResourceName turns the failing numeric ID into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
