/*
 * Gives typed access to the content_search layout, whose root is a ScrollView, through references
 * to its five required children and to the root itself. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each child by id and creates the binding, or throws if a
 * child is absent. bind can also wrap a tree that was inflated elsewhere. All lookups happen once,
 * so callers read final fields instead of searching the tree again.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ContentSearchBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout attachmentLinearLayout;

  @NonNull
  public final LinearLayout boothLinearLayout;

  @NonNull
  public final TextView noSearchResultsFoundTextView;

  @NonNull
  public final LinearLayout peopleLinearLayout;

  @NonNull
  public final LinearLayout postLinearLayout;

  /**
   * Holds the same object as rootView, because bind assigns both from the one root view.
   */
  @NonNull
  public final ScrollView searchScrollView;

  private ContentSearchBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout attachmentLinearLayout, @NonNull LinearLayout boothLinearLayout,
      @NonNull TextView noSearchResultsFoundTextView, @NonNull LinearLayout peopleLinearLayout,
      @NonNull LinearLayout postLinearLayout, @NonNull ScrollView searchScrollView) {
    this.rootView = rootView;
    this.attachmentLinearLayout = attachmentLinearLayout;
    this.boothLinearLayout = boothLinearLayout;
    this.noSearchResultsFoundTextView = noSearchResultsFoundTextView;
    this.peopleLinearLayout = peopleLinearLayout;
    this.postLinearLayout = postLinearLayout;
    this.searchScrollView = searchScrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so the inflater can build layout params for the root from it,
    // while attaching is left to the next step; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.content_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.attachmentLinearLayout;
      LinearLayout attachmentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLinearLayout == null) {
        break missingId;
      }

      id = R.id.boothLinearLayout;
      LinearLayout boothLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (boothLinearLayout == null) {
        break missingId;
      }

      id = R.id.noSearchResultsFoundTextView;
      TextView noSearchResultsFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultsFoundTextView == null) {
        break missingId;
      }

      id = R.id.peopleLinearLayout;
      LinearLayout peopleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (peopleLinearLayout == null) {
        break missingId;
      }

      id = R.id.postLinearLayout;
      LinearLayout postLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (postLinearLayout == null) {
        break missingId;
      }

      // The root view doubles as searchScrollView, and the cast throws ClassCastException if the
      // layout root is not a ScrollView.
      ScrollView searchScrollView = (ScrollView) rootView;

      return new ContentSearchBinding((ScrollView) rootView, attachmentLinearLayout,
          boothLinearLayout, noSearchResultsFoundTextView, peopleLinearLayout, postLinearLayout,
          searchScrollView);
    }
    // The checks run in field order, so if boothLinearLayout and postLinearLayout are both absent,
    // id still holds the booth id and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
