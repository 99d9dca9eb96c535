/*
 * Binds the day-wise attendance screen's layout to typed view references so callers reach its
 * widgets without their own lookups. The inflate overloads build the view tree and hand it to
 * bind, which finds each required child by id and stops at the first one that is absent. The
 * binding keeps the FrameLayout root and twelve child views in final fields that are set once in
 * the private constructor. Callers get one either by inflating the layout or by binding a view
 * tree that has already been inflated.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

/**
 * Holds the widgets of one inflated attendance layout; instances come only from the static inflate
 * and bind methods because the constructor is private.
 */
public final class ActivityDaywiseAttendanceBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot so the ViewBinding contract
   * can hand it to whatever shows this screen.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final TextView absentCountTextView;

  @NonNull
  public final LinearLayout absentHeaderLinearLayout;

  @NonNull
  public final LinearLayout academicStatusLinearLayout;

  @NonNull
  public final ListView daywiseAttendanceListView;

  @NonNull
  public final TextView lastUpdatedTextView;

  @NonNull
  public final TextView leaveCountTextView;

  @NonNull
  public final LinearLayout leaveHeaderLinearLayout;

  @NonNull
  public final LinearLayout monthSelectionLinearLayout;

  @NonNull
  public final Spinner monthSelectionSpinner;

  @NonNull
  public final TextView noPostsTextView;

  @NonNull
  public final TextView presentCountTextView;

  @NonNull
  public final LinearLayout presentHeaderLinearLayout;

  /**
   * Only stores the references; every argument has already been found and checked for null by
   * bind.
   */
  private ActivityDaywiseAttendanceBinding(@NonNull FrameLayout rootLayout,
      @NonNull TextView absentCountTextView, @NonNull LinearLayout absentHeaderLinearLayout,
      @NonNull LinearLayout academicStatusLinearLayout,
      @NonNull ListView daywiseAttendanceListView, @NonNull TextView lastUpdatedTextView,
      @NonNull TextView leaveCountTextView, @NonNull LinearLayout leaveHeaderLinearLayout,
      @NonNull LinearLayout monthSelectionLinearLayout, @NonNull Spinner monthSelectionSpinner,
      @NonNull TextView noPostsTextView, @NonNull TextView presentCountTextView,
      @NonNull LinearLayout presentHeaderLinearLayout) {
    this.rootLayout = rootLayout;
    this.absentCountTextView = absentCountTextView;
    this.absentHeaderLinearLayout = absentHeaderLinearLayout;
    this.academicStatusLinearLayout = academicStatusLinearLayout;
    this.daywiseAttendanceListView = daywiseAttendanceListView;
    this.lastUpdatedTextView = lastUpdatedTextView;
    this.leaveCountTextView = leaveCountTextView;
    this.leaveHeaderLinearLayout = leaveHeaderLinearLayout;
    this.monthSelectionLinearLayout = monthSelectionLinearLayout;
    this.monthSelectionSpinner = monthSelectionSpinner;
    this.noPostsTextView = noPostsTextView;
    this.presentCountTextView = presentCountTextView;
    this.presentHeaderLinearLayout = presentHeaderLinearLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind cast from its argument, so it is the outermost view
    // of the inflated layout.
    return rootLayout;
  }

  @NonNull
  public static ActivityDaywiseAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the new tree is standalone and the caller must place
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaywiseAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView separately lets the parent still supply layout
    // parameters, while bind runs on the new subtree rather than on the parent that inflate would
    // return if attaching.
    View root = inflater.inflate(R.layout.activity_daywise_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Reads the children out of the freshly inflated root, so a layout that lacks any of them
    // fails here rather than later.
    return bind(root);
  }

  @NonNull
  public static ActivityDaywiseAttendanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Every successful lookup falls through to the return; a break skips it and lands on the error
    // path with id still set to the view that was not found.
    missingId: {
      id = R.id.absentCountTextView;
      // findChildViewById searches the descendants of rootView for this id and returns null when
      // none matches.
      TextView absentCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (absentCountTextView == null) {
        break missingId;
      }

      id = R.id.absentHeaderLinearLayout;
      LinearLayout absentHeaderLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (absentHeaderLinearLayout == null) {
        break missingId;
      }

      id = R.id.academicStatusLinearLayout;
      LinearLayout academicStatusLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (academicStatusLinearLayout == null) {
        break missingId;
      }

      id = R.id.daywiseAttendanceListView;
      ListView daywiseAttendanceListView = ViewBindings.findChildViewById(rootView, id);
      if (daywiseAttendanceListView == null) {
        break missingId;
      }

      id = R.id.lastUpdatedTextView;
      TextView lastUpdatedTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedTextView == null) {
        break missingId;
      }

      id = R.id.leaveCountTextView;
      TextView leaveCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaveCountTextView == null) {
        break missingId;
      }

      id = R.id.leaveHeaderLinearLayout;
      LinearLayout leaveHeaderLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (leaveHeaderLinearLayout == null) {
        break missingId;
      }

      id = R.id.monthSelectionLinearLayout;
      LinearLayout monthSelectionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthSelectionLinearLayout == null) {
        break missingId;
      }

      // Example: if the layout has no monthSelectionSpinner, the check below breaks with id equal
      // to R.id.monthSelectionSpinner, and the views already found are discarded.
      id = R.id.monthSelectionSpinner;
      Spinner monthSelectionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (monthSelectionSpinner == null) {
        break missingId;
      }

      id = R.id.noPostsTextView;
      TextView noPostsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noPostsTextView == null) {
        break missingId;
      }

      id = R.id.presentCountTextView;
      TextView presentCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (presentCountTextView == null) {
        break missingId;
      }

      id = R.id.presentHeaderLinearLayout;
      LinearLayout presentHeaderLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (presentHeaderLinearLayout == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so a root of any other type throws ClassCastException even
      // when all twelve children were found.
      return new ActivityDaywiseAttendanceBinding((FrameLayout) rootView, absentCountTextView,
          absentHeaderLinearLayout, academicStatusLinearLayout, daywiseAttendanceListView,
          lastUpdatedTextView, leaveCountTextView, leaveHeaderLinearLayout,
          monthSelectionLinearLayout, monthSelectionSpinner, noPostsTextView, presentCountTextView,
          presentHeaderLinearLayout);
    }
    // getResourceName turns the numeric id into its qualified resource name, which gives a
    // readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an exception instead of a binding that holds nulls, which
    // keeps the NonNull promise on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
