/*
 * Connects the two view fields of AcademicListingsFragment to views found by id in its inflated
 * layout, and clears them again. The constructor looks up each view and fails if it is missing or
 * of the wrong type. unbind nulls the fields and may run only once per binding.
 */
package com.privatra.collpoll.vision.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class AcademicListingsFragment_ViewBinding implements Unbinder {
  private AcademicListingsFragment target;

  @UiThread
  public AcademicListingsFragment_ViewBinding(AcademicListingsFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or not a RecyclerView; the quoted field name appears in that
    // error.
    target.academicListingRecyclerView = Utils.findRequiredViewAsType(source, R.id.academicListingRecyclerView, "field 'academicListingRecyclerView'", RecyclerView.class);
    target.noPostsTextView = Utils.findRequiredViewAsType(source, R.id.noPostsTextView, "field 'noPostsTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcademicListingsFragment target = this.target;
    // A second unbind on the same binding throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks this binding as used before the fields are nulled.
    this.target = null;

    target.academicListingRecyclerView = null;
    target.noPostsTextView = null;
  }
}
