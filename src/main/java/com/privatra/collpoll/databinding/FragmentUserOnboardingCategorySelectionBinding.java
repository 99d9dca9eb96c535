/*
 * Gives typed access to the category-selection layout: a LinearLayout root plus five pairs, each a
 * CheckBox and an ImageView, one pair per category. inflate creates the view tree without
 * attaching, optionally adds it to the parent, and hands it to bind. bind finds all ten children
 * by ID in a fixed order. A missing child ends bind with a NullPointerException carrying its
 * resource name, so every field of a returned instance is set.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class FragmentUserOnboardingCategorySelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLinearLayout;

  @NonNull
  public final CheckBox academicsCategoryCheckBox;

  @NonNull
  public final ImageView academicsCategoryImageView;

  @NonNull
  public final CheckBox eventsCategoryCheckBox;

  @NonNull
  public final ImageView eventsCategoryImageView;

  @NonNull
  public final CheckBox generalCategoryCheckBox;

  @NonNull
  public final ImageView generalCategoryImageView;

  @NonNull
  public final CheckBox newsCategoryCheckBox;

  @NonNull
  public final ImageView newsCategoryImageView;

  @NonNull
  public final CheckBox pollsCategoryCheckBox;

  @NonNull
  public final ImageView pollsCategoryImageView;

  /**
   * Private: instances come only from bind, after all ten lookups have succeeded.
   */
  private FragmentUserOnboardingCategorySelectionBinding(@NonNull LinearLayout rootLinearLayout,
      @NonNull CheckBox academicsCategoryCheckBox, @NonNull ImageView academicsCategoryImageView,
      @NonNull CheckBox eventsCategoryCheckBox, @NonNull ImageView eventsCategoryImageView,
      @NonNull CheckBox generalCategoryCheckBox, @NonNull ImageView generalCategoryImageView,
      @NonNull CheckBox newsCategoryCheckBox, @NonNull ImageView newsCategoryImageView,
      @NonNull CheckBox pollsCategoryCheckBox, @NonNull ImageView pollsCategoryImageView) {
    this.rootLinearLayout = rootLinearLayout;
    this.academicsCategoryCheckBox = academicsCategoryCheckBox;
    this.academicsCategoryImageView = academicsCategoryImageView;
    this.eventsCategoryCheckBox = eventsCategoryCheckBox;
    this.eventsCategoryImageView = eventsCategoryImageView;
    this.generalCategoryCheckBox = generalCategoryCheckBox;
    this.generalCategoryImageView = generalCategoryImageView;
    this.newsCategoryCheckBox = newsCategoryCheckBox;
    this.newsCategoryImageView = newsCategoryImageView;
    this.pollsCategoryCheckBox = pollsCategoryCheckBox;
    this.pollsCategoryImageView = pollsCategoryImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that bind received, not a child found by ID.
    return rootLinearLayout;
  }

  @NonNull
  public static FragmentUserOnboardingCategorySelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates an unattached tree. The caller adds getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserOnboardingCategorySelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so the addView below
    // attaches the view exactly once and bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_user_onboarding_category_selection, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserOnboardingCategorySelectionBinding bind(@NonNull View rootView) {
    int id;
    // Break target: control leaves the block on the first null lookup and falls through to the
    // error with id still set.
    missingId: {
      // Check order is academics, events, general, news, polls, with each checkbox before its
      // image. This order decides which ID is named when several are missing.
      id = R.id.academicsCategoryCheckBox;
      CheckBox academicsCategoryCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (academicsCategoryCheckBox == null) {
        break missingId;
      }

      id = R.id.academicsCategoryImageView;
      ImageView academicsCategoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (academicsCategoryImageView == null) {
        break missingId;
      }

      id = R.id.eventsCategoryCheckBox;
      CheckBox eventsCategoryCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (eventsCategoryCheckBox == null) {
        break missingId;
      }

      id = R.id.eventsCategoryImageView;
      ImageView eventsCategoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (eventsCategoryImageView == null) {
        break missingId;
      }

      id = R.id.generalCategoryCheckBox;
      CheckBox generalCategoryCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (generalCategoryCheckBox == null) {
        break missingId;
      }

      id = R.id.generalCategoryImageView;
      ImageView generalCategoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (generalCategoryImageView == null) {
        break missingId;
      }

      // Example: if only the news pair is absent, the six earlier lookups succeed and the error
      // names the news checkbox, not its image.
      id = R.id.newsCategoryCheckBox;
      CheckBox newsCategoryCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (newsCategoryCheckBox == null) {
        break missingId;
      }

      id = R.id.newsCategoryImageView;
      ImageView newsCategoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (newsCategoryImageView == null) {
        break missingId;
      }

      id = R.id.pollsCategoryCheckBox;
      CheckBox pollsCategoryCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (pollsCategoryCheckBox == null) {
        break missingId;
      }

      id = R.id.pollsCategoryImageView;
      ImageView pollsCategoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (pollsCategoryImageView == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root of another type throws ClassCastException, but
      // only after all ten children were found.
      return new FragmentUserOnboardingCategorySelectionBinding((LinearLayout) rootView,
          academicsCategoryCheckBox, academicsCategoryImageView, eventsCategoryCheckBox,
          eventsCategoryImageView, generalCategoryCheckBox, generalCategoryImageView,
          newsCategoryCheckBox, newsCategoryImageView, pollsCategoryCheckBox,
          pollsCategoryImageView);
    }
    // Runs only after a break, so id is always the ID of the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a holder with null fields, which keeps the NonNull fields true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
