/*
 * Holds typed references to the views of the share screen layout, whose root is a
 * CoordinatorLayout. Callers either inflate the layout through one of the two inflate methods,
 * which pass the new tree to bind, or give an already inflated tree straight to bind. bind looks
 * up each of the 24 child views by id in a fixed order and builds the binding only when every
 * lookup succeeds. The first view that is missing stops the lookups and raises a
 * NullPointerException that names its id. All references are final, so they reflect the tree as it
 * was at bind time and are never refreshed.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.privatra.collpoll.custom.widget.CollPollTypeFacedEditText;
import com.privatra.collpoll.custom.widget.ExtensibleSpinner;

public final class ActivityShareBinding implements ViewBinding {
  /**
   * Kept apart from the child views because getRoot must return the whole tree; it is the view
   * that was passed to bind, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button academicsCategoryButton;

  @NonNull
  public final NestedScrollView advancedOptionsSheet;

  @NonNull
  public final LinearLayout attachmentsContainer;

  @NonNull
  public final TextView boothListTextView;

  @NonNull
  public final View boothSelectDivider;

  @NonNull
  public final LinearLayout boothSelectLinearLayout;

  @NonNull
  public final View categoryDivider;

  @NonNull
  public final RelativeLayout descriptionRelativeLayout;

  @NonNull
  public final View filterListDivider;

  @NonNull
  public final LinearLayout filterSelectLinearLayout;

  /**
   * Declared as the project's ExtensibleSpinner rather than a plain Spinner, so in bind a view of
   * another class under this id fails with ClassCastException at the assignment, not with the
   * missing-view error.
   */
  @NonNull
  public final ExtensibleSpinner filtersListSpinner;

  @NonNull
  public final Button generalCategoryButton;

  @NonNull
  public final Button newsCategoryButton;

  @NonNull
  public final LinearLayout postAsLinearLayout;

  @NonNull
  public final Spinner postAsListSpinner;

  @NonNull
  public final Button removeTimingButton;

  @NonNull
  public final LinearLayout shareCategoryContainer;

  /**
   * The main text entry is the project's own edit text subclass, so the same class rule as the
   * filters spinner applies to it in bind.
   */
  @NonNull
  public final CollPollTypeFacedEditText shareContentCollPollTypeFacedEditText;

  @NonNull
  public final ScrollView shareEventScrollView;

  @NonNull
  public final RelativeLayout timingContainerRelativeLayout;

  @NonNull
  public final View timingDivider;

  @NonNull
  public final TextView timingTextView;

  @NonNull
  public final LinearLayout weblinkPreviewContainer;

  @NonNull
  public final ProgressBar weblinkPreviewProgressBar;

  /**
   * Private, so bind is the only way to create an instance, which guarantees that every public
   * field is non-null.
   */
  private ActivityShareBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button academicsCategoryButton, @NonNull NestedScrollView advancedOptionsSheet,
      @NonNull LinearLayout attachmentsContainer, @NonNull TextView boothListTextView,
      @NonNull View boothSelectDivider, @NonNull LinearLayout boothSelectLinearLayout,
      @NonNull View categoryDivider, @NonNull RelativeLayout descriptionRelativeLayout,
      @NonNull View filterListDivider, @NonNull LinearLayout filterSelectLinearLayout,
      @NonNull ExtensibleSpinner filtersListSpinner, @NonNull Button generalCategoryButton,
      @NonNull Button newsCategoryButton, @NonNull LinearLayout postAsLinearLayout,
      @NonNull Spinner postAsListSpinner, @NonNull Button removeTimingButton,
      @NonNull LinearLayout shareCategoryContainer,
      @NonNull CollPollTypeFacedEditText shareContentCollPollTypeFacedEditText,
      @NonNull ScrollView shareEventScrollView,
      @NonNull RelativeLayout timingContainerRelativeLayout, @NonNull View timingDivider,
      @NonNull TextView timingTextView, @NonNull LinearLayout weblinkPreviewContainer,
      @NonNull ProgressBar weblinkPreviewProgressBar) {
    this.rootView = rootView;
    this.academicsCategoryButton = academicsCategoryButton;
    this.advancedOptionsSheet = advancedOptionsSheet;
    this.attachmentsContainer = attachmentsContainer;
    this.boothListTextView = boothListTextView;
    this.boothSelectDivider = boothSelectDivider;
    this.boothSelectLinearLayout = boothSelectLinearLayout;
    this.categoryDivider = categoryDivider;
    this.descriptionRelativeLayout = descriptionRelativeLayout;
    this.filterListDivider = filterListDivider;
    this.filterSelectLinearLayout = filterSelectLinearLayout;
    this.filtersListSpinner = filtersListSpinner;
    this.generalCategoryButton = generalCategoryButton;
    this.newsCategoryButton = newsCategoryButton;
    this.postAsLinearLayout = postAsLinearLayout;
    this.postAsListSpinner = postAsListSpinner;
    this.removeTimingButton = removeTimingButton;
    this.shareCategoryContainer = shareCategoryContainer;
    this.shareContentCollPollTypeFacedEditText = shareContentCollPollTypeFacedEditText;
    this.shareEventScrollView = shareEventScrollView;
    this.timingContainerRelativeLayout = timingContainerRelativeLayout;
    this.timingDivider = timingDivider;
    this.timingTextView = timingTextView;
    this.weblinkPreviewContainer = weblinkPreviewContainer;
    this.weblinkPreviewProgressBar = weblinkPreviewProgressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so no parent is available to turn the root's layout
    // attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, so root is the
    // layout's own CoordinatorLayout and not the parent; bind depends on that for its lookups and
    // its cast. The parent is still passed so the root's layout params are built from it.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // The binding is built from the inflated root, so a layout that lacks a required id fails here
    // at inflation time and not on a later use.
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves this labeled block, skips the return and lands on the error path, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.academicsCategoryButton;
      // findChildViewById searches only below rootView, not rootView itself, and returns null on a
      // miss; the null check turns that into a break. Example: if only filtersListSpinner is
      // missing, the first ten lookups succeed, id is left as R.id.filtersListSpinner and the
      // exception names that id. If several views are missing, only the first one in this order is
      // reported.
      Button academicsCategoryButton = ViewBindings.findChildViewById(rootView, id);
      if (academicsCategoryButton == null) {
        break missingId;
      }

      id = R.id.advancedOptionsSheet;
      NestedScrollView advancedOptionsSheet = ViewBindings.findChildViewById(rootView, id);
      if (advancedOptionsSheet == null) {
        break missingId;
      }

      id = R.id.attachmentsContainer;
      LinearLayout attachmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsContainer == null) {
        break missingId;
      }

      id = R.id.boothListTextView;
      TextView boothListTextView = ViewBindings.findChildViewById(rootView, id);
      if (boothListTextView == null) {
        break missingId;
      }

      id = R.id.boothSelectDivider;
      View boothSelectDivider = ViewBindings.findChildViewById(rootView, id);
      if (boothSelectDivider == null) {
        break missingId;
      }

      id = R.id.boothSelectLinearLayout;
      LinearLayout boothSelectLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (boothSelectLinearLayout == null) {
        break missingId;
      }

      id = R.id.categoryDivider;
      View categoryDivider = ViewBindings.findChildViewById(rootView, id);
      if (categoryDivider == null) {
        break missingId;
      }

      id = R.id.descriptionRelativeLayout;
      RelativeLayout descriptionRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionRelativeLayout == null) {
        break missingId;
      }

      id = R.id.filterListDivider;
      View filterListDivider = ViewBindings.findChildViewById(rootView, id);
      if (filterListDivider == null) {
        break missingId;
      }

      id = R.id.filterSelectLinearLayout;
      LinearLayout filterSelectLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterSelectLinearLayout == null) {
        break missingId;
      }

      id = R.id.filtersListSpinner;
      ExtensibleSpinner filtersListSpinner = ViewBindings.findChildViewById(rootView, id);
      if (filtersListSpinner == null) {
        break missingId;
      }

      id = R.id.generalCategoryButton;
      Button generalCategoryButton = ViewBindings.findChildViewById(rootView, id);
      if (generalCategoryButton == null) {
        break missingId;
      }

      id = R.id.newsCategoryButton;
      Button newsCategoryButton = ViewBindings.findChildViewById(rootView, id);
      if (newsCategoryButton == null) {
        break missingId;
      }

      id = R.id.postAsLinearLayout;
      LinearLayout postAsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (postAsLinearLayout == null) {
        break missingId;
      }

      id = R.id.postAsListSpinner;
      Spinner postAsListSpinner = ViewBindings.findChildViewById(rootView, id);
      if (postAsListSpinner == null) {
        break missingId;
      }

      id = R.id.removeTimingButton;
      Button removeTimingButton = ViewBindings.findChildViewById(rootView, id);
      if (removeTimingButton == null) {
        break missingId;
      }

      id = R.id.shareCategoryContainer;
      LinearLayout shareCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareCategoryContainer == null) {
        break missingId;
      }

      id = R.id.shareContentCollPollTypeFacedEditText;
      CollPollTypeFacedEditText shareContentCollPollTypeFacedEditText = ViewBindings.findChildViewById(rootView, id);
      if (shareContentCollPollTypeFacedEditText == null) {
        break missingId;
      }

      id = R.id.shareEventScrollView;
      ScrollView shareEventScrollView = ViewBindings.findChildViewById(rootView, id);
      if (shareEventScrollView == null) {
        break missingId;
      }

      id = R.id.timingContainerRelativeLayout;
      RelativeLayout timingContainerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timingContainerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.timingDivider;
      View timingDivider = ViewBindings.findChildViewById(rootView, id);
      if (timingDivider == null) {
        break missingId;
      }

      id = R.id.timingTextView;
      TextView timingTextView = ViewBindings.findChildViewById(rootView, id);
      if (timingTextView == null) {
        break missingId;
      }

      id = R.id.weblinkPreviewContainer;
      LinearLayout weblinkPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (weblinkPreviewContainer == null) {
        break missingId;
      }

      id = R.id.weblinkPreviewProgressBar;
      ProgressBar weblinkPreviewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (weblinkPreviewProgressBar == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded; a root that is not a CoordinatorLayout still
      // fails here with ClassCastException after all the lookups have run.
      return new ActivityShareBinding((CoordinatorLayout) rootView, academicsCategoryButton,
          advancedOptionsSheet, attachmentsContainer, boothListTextView, boothSelectDivider,
          boothSelectLinearLayout, categoryDivider, descriptionRelativeLayout, filterListDivider,
          filterSelectLinearLayout, filtersListSpinner, generalCategoryButton, newsCategoryButton,
          postAsLinearLayout, postAsListSpinner, removeTimingButton, shareCategoryContainer,
          shareContentCollPollTypeFacedEditText, shareEventScrollView, timingContainerRelativeLayout,
          timingDivider, timingTextView, weblinkPreviewContainer, weblinkPreviewProgressBar);
    }
    // Turns the numeric id left by the break into its full resource name, a string ending in id/
    // and the view's id name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type raised for a layout that lacks a required view; callers
    // that catch it see the id name in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
