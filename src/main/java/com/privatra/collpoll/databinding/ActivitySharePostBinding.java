/*
 * Holds typed references to the views of the share post layout, whose root is a CoordinatorLayout.
 * Inflating goes through the two inflate methods into bind, or bind takes a tree that is already
 * inflated. bind looks up 9 child views by id in a fixed order and stops at the first one missing,
 * raising a NullPointerException with that view's resource name. Three of these views are
 * AutoCompleteTextViews, and two of them come with a Material TextInputLayout that is bound as a
 * separate field.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySharePostBinding implements ViewBinding {
  /**
   * It is the view handed to bind, cast to CoordinatorLayout, and getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView advancedOptionsSheet;

  @NonNull
  public final LinearLayout feedLinearLayout;

  @NonNull
  public final ScrollView feedScrollView;

  @NonNull
  public final LinearLayout headerLinearLayout;

  @NonNull
  public final AutoCompleteTextView seenByAutoCompleteTextView;

  /**
   * The wrapping layout and the text field inside it are bound separately, so code that shows an
   * error or hint can reach the wrapper without searching the view tree.
   */
  @NonNull
  public final TextInputLayout seenByTextInputLayout;

  @NonNull
  public final AutoCompleteTextView shareAsAutoCompleteTextView;

  @NonNull
  public final TextInputLayout shareAsTextInputLayout;

  /**
   * Unlike the seen-by and share-as fields, the share-to field has no wrapping TextInputLayout
   * bound next to it.
   */
  @NonNull
  public final AutoCompleteTextView shareToAutoCompleteTextView;

  /**
   * Private, so each instance comes from bind with every field non-null.
   */
  private ActivitySharePostBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView advancedOptionsSheet, @NonNull LinearLayout feedLinearLayout,
      @NonNull ScrollView feedScrollView, @NonNull LinearLayout headerLinearLayout,
      @NonNull AutoCompleteTextView seenByAutoCompleteTextView,
      @NonNull TextInputLayout seenByTextInputLayout,
      @NonNull AutoCompleteTextView shareAsAutoCompleteTextView,
      @NonNull TextInputLayout shareAsTextInputLayout,
      @NonNull AutoCompleteTextView shareToAutoCompleteTextView) {
    this.rootView = rootView;
    this.advancedOptionsSheet = advancedOptionsSheet;
    this.feedLinearLayout = feedLinearLayout;
    this.feedScrollView = feedScrollView;
    this.headerLinearLayout = headerLinearLayout;
    this.seenByAutoCompleteTextView = seenByAutoCompleteTextView;
    this.seenByTextInputLayout = seenByTextInputLayout;
    this.shareAsAutoCompleteTextView = shareAsAutoCompleteTextView;
    this.shareAsTextInputLayout = shareAsTextInputLayout;
    this.shareToAutoCompleteTextView = shareToAutoCompleteTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharePostBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment mean that the root's layout attributes get no parent to
    // become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to the parent by hand afterwards, so bind
    // always gets the CoordinatorLayout root and not the parent. A true attachToParent with a null
    // parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.activity_share_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharePostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any lookup skips the return and reaches the error path, with id set to the view
    // that was not found.
    missingId: {
      id = R.id.advancedOptionsSheet;
      NestedScrollView advancedOptionsSheet = ViewBindings.findChildViewById(rootView, id);
      if (advancedOptionsSheet == null) {
        break missingId;
      }

      id = R.id.feedLinearLayout;
      LinearLayout feedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedLinearLayout == null) {
        break missingId;
      }

      id = R.id.feedScrollView;
      ScrollView feedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (feedScrollView == null) {
        break missingId;
      }

      id = R.id.headerLinearLayout;
      LinearLayout headerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLinearLayout == null) {
        break missingId;
      }

      id = R.id.seenByAutoCompleteTextView;
      // The lookup searches only below rootView; a null result means no view with this id, while a
      // view with the wrong class fails with ClassCastException at this assignment.
      AutoCompleteTextView seenByAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (seenByAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.seenByTextInputLayout;
      TextInputLayout seenByTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (seenByTextInputLayout == null) {
        break missingId;
      }

      id = R.id.shareAsAutoCompleteTextView;
      AutoCompleteTextView shareAsAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareAsAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.shareAsTextInputLayout;
      TextInputLayout shareAsTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareAsTextInputLayout == null) {
        break missingId;
      }

      id = R.id.shareToAutoCompleteTextView;
      AutoCompleteTextView shareToAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareToAutoCompleteTextView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast throws ClassCastException if
      // bind got a view that is not a CoordinatorLayout.
      return new ActivitySharePostBinding((CoordinatorLayout) rootView, advancedOptionsSheet,
          feedLinearLayout, feedScrollView, headerLinearLayout, seenByAutoCompleteTextView,
          seenByTextInputLayout, shareAsAutoCompleteTextView, shareAsTextInputLayout,
          shareToAutoCompleteTextView);
    }
    // Example: if headerLinearLayout is missing, the lookups after it never run and the message
    // ends with id/headerLinearLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
