/*
 * Binds the search_list_item layout: a name text, a detail text and a Volley NetworkImageView for
 * the picture, plus the root RelativeLayout, which is exposed twice. Callers inflate through
 * either inflate overload or wrap an existing view with bind. bind throws with the resource name
 * of the first missing child, so a returned binding always holds all four references.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.privatra.collpoll.R;

public final class SearchListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView searchItemDetailTextView;

  @NonNull
  public final TextView searchItemNameTextView;

  /**
   * A NetworkImageView, so callers can hand it an image URL and an image loader instead of setting
   * a bitmap directly.
   */
  @NonNull
  public final NetworkImageView searchItemPicImageView;

  /**
   * Refers to the same object as rootView, because the layout's root carries this id; bind does
   * not search for it separately.
   */
  @NonNull
  public final RelativeLayout searchListItemRelativeLayout;

  /**
   * Only bind calls this, once the three child lookups have succeeded.
   */
  private SearchListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView searchItemDetailTextView, @NonNull TextView searchItemNameTextView,
      @NonNull NetworkImageView searchItemPicImageView,
      @NonNull RelativeLayout searchListItemRelativeLayout) {
    this.rootView = rootView;
    this.searchItemDetailTextView = searchItemDetailTextView;
    this.searchItemNameTextView = searchItemNameTextView;
    this.searchItemPicImageView = searchItemPicImageView;
    this.searchListItemRelativeLayout = searchListItemRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, and when
    // attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.searchItemDetailTextView;
      TextView searchItemDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchItemDetailTextView == null) {
        break missingId;
      }

      id = R.id.searchItemNameTextView;
      TextView searchItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchItemNameTextView == null) {
        break missingId;
      }

      id = R.id.searchItemPicImageView;
      // The lookup is typed as NetworkImageView, so a plain ImageView with this id would fail with
      // a ClassCastException rather than with the missing-view message.
      NetworkImageView searchItemPicImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchItemPicImageView == null) {
        break missingId;
      }

      // The root view itself is the searchListItemRelativeLayout.
      RelativeLayout searchListItemRelativeLayout = (RelativeLayout) rootView;

      return new SearchListItemBinding((RelativeLayout) rootView, searchItemDetailTextView,
          searchItemNameTextView, searchItemPicImageView, searchListItemRelativeLayout);
    }
    // Only a failed lookup reaches this line, and id then names the first child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
