/*
 * Connects MemberListFragment's two view fields to the views with matching ids in its inflated
 * layout, and clears them again on unbind.
 */
package com.privatra.collpoll.directmessaging.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class MemberListFragment_ViewBinding implements Unbinder {
  private MemberListFragment target;

  @UiThread
  public MemberListFragment_ViewBinding(MemberListFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view has another type, so a layout mismatch
    // fails at bind time.
    target.memberListRecyclerView = Utils.findRequiredViewAsType(source, R.id.memberListRecyclerView, "field 'memberListRecyclerView'", RecyclerView.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberListFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberListRecyclerView = null;
    target.errorTextView = null;
  }
}
