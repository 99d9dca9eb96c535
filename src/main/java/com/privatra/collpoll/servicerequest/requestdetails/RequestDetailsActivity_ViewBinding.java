/*
 * Butter Knife binder for RequestDetailsActivity: the constructor looks up the comment list, post
 * button, comment field and swipe-refresh layout under a root view and stores them in the
 * activity's fields, and unbind clears them again. One instance serves one bind, and unbind may
 * run only once.
 */
package com.privatra.collpoll.servicerequest.requestdetails;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class RequestDetailsActivity_ViewBinding implements Unbinder {
  private RequestDetailsActivity activity;

  @UiThread
  public RequestDetailsActivity_ViewBinding(RequestDetailsActivity activity) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public RequestDetailsActivity_ViewBinding(RequestDetailsActivity activity, View source) {
    this.activity = activity;
    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // appears in that error.
    activity.commentListView = Utils.findRequiredViewAsType(source, R.id.requestDetailsListView, "field 'commentListView'", ListView.class);
    activity.postCommentImageButton = Utils.findRequiredViewAsType(source, R.id.postCommentImageButton, "field 'postCommentImageButton'", ImageButton.class);
    activity.requestDetailsCommentEditText = Utils.findRequiredViewAsType(source, R.id.requestDetailsCommentEditText, "field 'requestDetailsCommentEditText'", EditText.class);
    activity.requestDetailsSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.requestDetails_SRLayout_commentList, "field 'requestDetailsSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestDetailsActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before the fields makes a second unbind hit the exception above.
    this.activity = null;

    activity.commentListView = null;
    activity.postCommentImageButton = null;
    activity.requestDetailsCommentEditText = null;
    activity.requestDetailsSwipeRefreshLayout = null;
  }
}
