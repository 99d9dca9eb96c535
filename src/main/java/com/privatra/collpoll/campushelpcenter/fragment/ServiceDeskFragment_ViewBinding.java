/*
 * ButterKnife binder for ServiceDeskFragment: the constructor finds each @BindView view in the
 * inflated layout and assigns it to the matching field, and unbind clears those fields.
 * findRequiredViewAsType throws if an id is missing from the layout or has a different view type,
 * so the layout and the field types must stay in step.
 */
package com.privatra.collpoll.campushelpcenter.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class ServiceDeskFragment_ViewBinding implements Unbinder {
  private ServiceDeskFragment target;

  @UiThread
  public ServiceDeskFragment_ViewBinding(ServiceDeskFragment target, View source) {
    this.target = target;

    target.headerHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.headerHorizontalScrollView, "field 'headerHorizontalScrollView'", HorizontalScrollView.class);
    target.headerLinearLayout = Utils.findRequiredViewAsType(source, R.id.headerLinearLayout, "field 'headerLinearLayout'", LinearLayout.class);
    target.createRequestErrorTextView = Utils.findRequiredViewAsType(source, R.id.createRequestErrorTextView, "field 'createRequestErrorTextView'", TextView.class);
    target.serviceDesksRecyclerView = Utils.findRequiredViewAsType(source, R.id.serviceDesksRecyclerView, "field 'serviceDesksRecyclerView'", RecyclerView.class);
    target.serviceDesksSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.serviceDesksSwipeRefreshLayout, "field 'serviceDesksSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceDeskFragment target = this.target;
    // A binder can be unbound once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields makes ServiceDeskFragment.updateLoading skip work after unbinding.
    target.headerHorizontalScrollView = null;
    target.headerLinearLayout = null;
    target.createRequestErrorTextView = null;
    target.serviceDesksRecyclerView = null;
    target.serviceDesksSwipeRefreshLayout = null;
  }
}
