/*
 * ButterKnife binding for RequestApprovalActivity. The one-argument constructor searches the
 * window's decor view, and the two-argument one assigns the three required views from a given
 * root. unbind clears them and may run only once.
 */
package com.privatra.collpoll.feedmanagement.requestapproval;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class RequestApprovalActivity_ViewBinding implements Unbinder {
  private RequestApprovalActivity target;

  @UiThread
  public RequestApprovalActivity_ViewBinding(RequestApprovalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestApprovalActivity_ViewBinding(RequestApprovalActivity target, View source) {
    this.target = target;

    // A required lookup throws if the layout lacks the id or the view has a different type, so the
    // activity's fields are non-null after binding.
    target.noPendingRequestTextView = Utils.findRequiredViewAsType(source, R.id.noPendingRequestTextView, "field 'noPendingRequestTextView'", TextView.class);
    target.requestsListView = Utils.findRequiredViewAsType(source, R.id.verificationRequestsListView, "field 'requestsListView'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.verificationRequestsSwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestApprovalActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noPendingRequestTextView = null;
    target.requestsListView = null;
    target.swipeRefreshLayout = null;
  }
}
