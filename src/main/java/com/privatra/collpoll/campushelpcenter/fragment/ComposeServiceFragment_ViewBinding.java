/*
 * Connects ComposeServiceFragment's three view fields to views in the inflated layout, and clears
 * them again on unbind. The constructor looks up each view by id and type, and fails if one is
 * missing or is of another type.
 */
package com.privatra.collpoll.campushelpcenter.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class ComposeServiceFragment_ViewBinding implements Unbinder {
  private ComposeServiceFragment fragment;

  @UiThread
  public ComposeServiceFragment_ViewBinding(ComposeServiceFragment fragment, View source) {
    this.fragment = fragment;

    fragment.createRequestErrorTextView = Utils.findRequiredViewAsType(source, R.id.createRequestErrorTextView, "field 'createRequestErrorTextView'", TextView.class);
    fragment.serviceDesksRecyclerView = Utils.findRequiredViewAsType(source, R.id.serviceDesksRecyclerView, "field 'serviceDesksRecyclerView'", RecyclerView.class);
    fragment.serviceDesksSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.serviceDesksSwipeRefreshLayout, "field 'serviceDesksSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComposeServiceFragment fragment = this.fragment;
    // A second unbind throws, since the first one clears the fragment reference.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Nulling the fields drops the fragment's references to the old views.
    fragment.createRequestErrorTextView = null;
    fragment.serviceDesksRecyclerView = null;
    fragment.serviceDesksSwipeRefreshLayout = null;
  }
}
