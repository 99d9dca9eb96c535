/*
 * Connects the five view fields of ListingDetailsFragment to views found by id in its inflated
 * layout, and clears them again. Each lookup fails on a missing view or a wrong type. unbind nulls
 * all five fields and throws if it is called a second time.
 */
package com.privatra.collpoll.vision.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class ListingDetailsFragment_ViewBinding implements Unbinder {
  private ListingDetailsFragment target;

  @UiThread
  public ListingDetailsFragment_ViewBinding(ListingDetailsFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted field name appears in
    // that error.
    target.listingDetailsRecyclerView = Utils.findRequiredViewAsType(source, R.id.listingDetailsRecyclerView, "field 'listingDetailsRecyclerView'", RecyclerView.class);
    target.listingCountTextView = Utils.findRequiredViewAsType(source, R.id.listingCountTextView, "field 'listingCountTextView'", TextView.class);
    // The layout must hold appcompat's SearchView, since the type check is against that class.
    target.listingDetailsSearchView = Utils.findRequiredViewAsType(source, R.id.listingDetailsSearchView, "field 'listingDetailsSearchView'", SearchView.class);
    target.listingDetailsSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.listingDetailsSwipeRefreshLayout, "field 'listingDetailsSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noPostsTextView = Utils.findRequiredViewAsType(source, R.id.noPostsTextView, "field 'noPostsTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListingDetailsFragment target = this.target;
    // A second unbind on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks this binding as used before the fields are nulled.
    this.target = null;

    // Nulling every field leaves no reference from the fragment to the views after unbind.
    target.listingDetailsRecyclerView = null;
    target.listingCountTextView = null;
    target.listingDetailsSearchView = null;
    target.listingDetailsSwipeRefreshLayout = null;
    target.noPostsTextView = null;
  }
}
