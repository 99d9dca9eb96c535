/*
 * Binds the fragment_class_overview layout to typed references, so callers reach its 23 child
 * views through fields instead of repeated lookups. Both inflate overloads build the view tree
 * with LayoutInflater and pass its root to bind. bind looks up each required id under that root in
 * a fixed order, stops at the first id that is absent, and throws a NullPointerException naming
 * it. When every lookup succeeds, bind casts the root to LinearLayout and hands all views to the
 * private constructor, so a binding object only exists with every field set.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

/**
 * Implementing ViewBinding makes getRoot the one member callers can rely on without knowing this
 * layout, while the public fields give direct, typed access to each child.
 */
public final class FragmentClassOverviewBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout; it is the same view bind searched, exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and assigned once by the constructor; bind checks every lookup
   * for null before that call, so none of them can hold null.
   */
  @NonNull
  public final RadioButton allAbsentRadioButton;

  @NonNull
  public final RadioButton allPresentRadioButton;

  @NonNull
  public final LinearLayout attendanceActionFooterLayout;

  @NonNull
  public final TextView attendanceClassSummaryTextView;

  @NonNull
  public final TextView attendanceProceedTextView;

  @NonNull
  public final LinearLayout attendanceTakingLinearLayout;

  @NonNull
  public final RecyclerView classAttendanceRecyclerView;

  @NonNull
  public final AppCompatSpinner classDateAppCompatSpinner;

  @NonNull
  public final AppCompatSpinner classTimeAppCompatSpinner;

  @NonNull
  public final Button editClassButton;

  @NonNull
  public final RelativeLayout errorMessageRelativeLayout;

  @NonNull
  public final TextView errorMessageTextView;

  @NonNull
  public final TextView filterCountTextView;

  @NonNull
  public final FrameLayout filterIconContainer;

  @NonNull
  public final ImageView filterIconImageView;

  @NonNull
  public final TextView lastSyncTextView;

  @NonNull
  public final TextView lateAttendanceStatusTextView;

  @NonNull
  public final TextView markAllAsTextView;

  @NonNull
  public final LinearLayout offlineStatusLinearLayout;

  @NonNull
  public final TextView offlineStatusTextView;

  @NonNull
  public final RadioGroup presentAbsentRadioGroup;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final SearchView studentNameSearchView;

  /**
   * Private, so bind is the only way to create an instance. Arguments are stored without checks
   * and in declared order; many parameters share a type (nine TextViews, three LinearLayouts), so
   * swapping two of them in the call from bind would still compile and silently wire the wrong
   * view to a field.
   */
  private FragmentClassOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton allAbsentRadioButton, @NonNull RadioButton allPresentRadioButton,
      @NonNull LinearLayout attendanceActionFooterLayout,
      @NonNull TextView attendanceClassSummaryTextView, @NonNull TextView attendanceProceedTextView,
      @NonNull LinearLayout attendanceTakingLinearLayout,
      @NonNull RecyclerView classAttendanceRecyclerView,
      @NonNull AppCompatSpinner classDateAppCompatSpinner,
      @NonNull AppCompatSpinner classTimeAppCompatSpinner, @NonNull Button editClassButton,
      @NonNull RelativeLayout errorMessageRelativeLayout, @NonNull TextView errorMessageTextView,
      @NonNull TextView filterCountTextView, @NonNull FrameLayout filterIconContainer,
      @NonNull ImageView filterIconImageView, @NonNull TextView lastSyncTextView,
      @NonNull TextView lateAttendanceStatusTextView, @NonNull TextView markAllAsTextView,
      @NonNull LinearLayout offlineStatusLinearLayout, @NonNull TextView offlineStatusTextView,
      @NonNull RadioGroup presentAbsentRadioGroup, @NonNull RelativeLayout searchContainer,
      @NonNull SearchView studentNameSearchView) {
    this.rootView = rootView;
    this.allAbsentRadioButton = allAbsentRadioButton;
    this.allPresentRadioButton = allPresentRadioButton;
    this.attendanceActionFooterLayout = attendanceActionFooterLayout;
    this.attendanceClassSummaryTextView = attendanceClassSummaryTextView;
    this.attendanceProceedTextView = attendanceProceedTextView;
    this.attendanceTakingLinearLayout = attendanceTakingLinearLayout;
    this.classAttendanceRecyclerView = classAttendanceRecyclerView;
    this.classDateAppCompatSpinner = classDateAppCompatSpinner;
    this.classTimeAppCompatSpinner = classTimeAppCompatSpinner;
    this.editClassButton = editClassButton;
    this.errorMessageRelativeLayout = errorMessageRelativeLayout;
    this.errorMessageTextView = errorMessageTextView;
    this.filterCountTextView = filterCountTextView;
    this.filterIconContainer = filterIconContainer;
    this.filterIconImageView = filterIconImageView;
    this.lastSyncTextView = lastSyncTextView;
    this.lateAttendanceStatusTextView = lateAttendanceStatusTextView;
    this.markAllAsTextView = markAllAsTextView;
    this.offlineStatusLinearLayout = offlineStatusLinearLayout;
    this.offlineStatusTextView = offlineStatusTextView;
    this.presentAbsentRadioGroup = presentAbsentRadioGroup;
    this.searchContainer = searchContainer;
    this.studentNameSearchView = studentNameSearchView;
  }

  /**
   * Returns the root that bind received, the view a caller places on screen or attaches to a
   * parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentClassOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * called on it directly and would throw a NullPointerException. With a non-null parent and
   * attachToParent false, the parent only supplies layout parameters.
   */
  @NonNull
  public static FragmentClassOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching there would make it return the
    // parent instead of the layout root; the root is added by hand below so bind still receives
    // the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_class_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child or wrong root type surfaces here as an exception thrown from bind, after
    // the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout holding views for all 23 ids, each of the type
   * its local variable declares. Lookups run top to bottom and the first failure ends the method,
   * so only one missing id is reported per call even if several are absent.
   */
  @NonNull
  public static FragmentClassOverviewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the last attempted id after a break.
    int id;
    // Every break out of this block skips the return and falls through to the throw below it.
    missingId: {
      // id is set before each lookup so that a break reports the right view; for example, if the
      // editClassButton lookup returns null, id still holds R.id.editClassButton and that name
      // appears in the message.
      id = R.id.allAbsentRadioButton;
      // The lookup's generic result is assigned straight to the declared type, so a view found
      // with this id but of another class fails with a ClassCastException here rather than the
      // missing-view exception.
      RadioButton allAbsentRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (allAbsentRadioButton == null) {
        break missingId;
      }

      id = R.id.allPresentRadioButton;
      RadioButton allPresentRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (allPresentRadioButton == null) {
        break missingId;
      }

      id = R.id.attendanceActionFooterLayout;
      LinearLayout attendanceActionFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (attendanceActionFooterLayout == null) {
        break missingId;
      }

      id = R.id.attendanceClassSummaryTextView;
      TextView attendanceClassSummaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (attendanceClassSummaryTextView == null) {
        break missingId;
      }

      id = R.id.attendanceProceedTextView;
      TextView attendanceProceedTextView = ViewBindings.findChildViewById(rootView, id);
      if (attendanceProceedTextView == null) {
        break missingId;
      }

      id = R.id.attendanceTakingLinearLayout;
      LinearLayout attendanceTakingLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (attendanceTakingLinearLayout == null) {
        break missingId;
      }

      id = R.id.classAttendanceRecyclerView;
      RecyclerView classAttendanceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (classAttendanceRecyclerView == null) {
        break missingId;
      }

      id = R.id.classDateAppCompatSpinner;
      AppCompatSpinner classDateAppCompatSpinner = ViewBindings.findChildViewById(rootView, id);
      if (classDateAppCompatSpinner == null) {
        break missingId;
      }

      id = R.id.classTimeAppCompatSpinner;
      AppCompatSpinner classTimeAppCompatSpinner = ViewBindings.findChildViewById(rootView, id);
      if (classTimeAppCompatSpinner == null) {
        break missingId;
      }

      id = R.id.editClassButton;
      Button editClassButton = ViewBindings.findChildViewById(rootView, id);
      if (editClassButton == null) {
        break missingId;
      }

      id = R.id.errorMessageRelativeLayout;
      RelativeLayout errorMessageRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageRelativeLayout == null) {
        break missingId;
      }

      id = R.id.errorMessageTextView;
      TextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.filterCountTextView;
      TextView filterCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterCountTextView == null) {
        break missingId;
      }

      id = R.id.filterIconContainer;
      FrameLayout filterIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterIconContainer == null) {
        break missingId;
      }

      id = R.id.filterIconImageView;
      ImageView filterIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (filterIconImageView == null) {
        break missingId;
      }

      id = R.id.lastSyncTextView;
      TextView lastSyncTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastSyncTextView == null) {
        break missingId;
      }

      id = R.id.lateAttendanceStatusTextView;
      TextView lateAttendanceStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (lateAttendanceStatusTextView == null) {
        break missingId;
      }

      id = R.id.markAllAsTextView;
      TextView markAllAsTextView = ViewBindings.findChildViewById(rootView, id);
      if (markAllAsTextView == null) {
        break missingId;
      }

      id = R.id.offlineStatusLinearLayout;
      LinearLayout offlineStatusLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineStatusLinearLayout == null) {
        break missingId;
      }

      id = R.id.offlineStatusTextView;
      TextView offlineStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (offlineStatusTextView == null) {
        break missingId;
      }

      id = R.id.presentAbsentRadioGroup;
      RadioGroup presentAbsentRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (presentAbsentRadioGroup == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      RelativeLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.studentNameSearchView;
      SearchView studentNameSearchView = ViewBindings.findChildViewById(rootView, id);
      if (studentNameSearchView == null) {
        break missingId;
      }

      // The cast runs only after all 23 lookups succeed; a root that is not a LinearLayout throws
      // a ClassCastException at this point.
      return new FragmentClassOverviewBinding((LinearLayout) rootView, allAbsentRadioButton,
          allPresentRadioButton, attendanceActionFooterLayout, attendanceClassSummaryTextView,
          attendanceProceedTextView, attendanceTakingLinearLayout, classAttendanceRecyclerView,
          classDateAppCompatSpinner, classTimeAppCompatSpinner, editClassButton,
          errorMessageRelativeLayout, errorMessageTextView, filterCountTextView,
          filterIconContainer, filterIconImageView, lastSyncTextView, lateAttendanceStatusTextView,
          markAllAsTextView, offlineStatusLinearLayout, offlineStatusTextView,
          presentAbsentRadioGroup, searchContainer, studentNameSearchView);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // message; it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used so a missing required view fails immediately at binding time
    // instead of later, when a field would be read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
