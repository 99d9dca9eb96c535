/*
 * Attaches the fragment's RecyclerView field by looking up its id in the given root view, and
 * unbind sets it back to null. An instance serves one target, and a second unbind throws.
 */
package com.privatra.collpoll.placement.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class OpportunitiesListFragment_ViewBinding implements Unbinder {
  private OpportunitiesListFragment target;

  @UiThread
  public OpportunitiesListFragment_ViewBinding(OpportunitiesListFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or is not a RecyclerView, so a layout change fails here instead
    // of later.
    target.submissionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.opportunitiesRecyclerView, "field 'submissionsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpportunitiesListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submissionsRecyclerView = null;
  }
}
