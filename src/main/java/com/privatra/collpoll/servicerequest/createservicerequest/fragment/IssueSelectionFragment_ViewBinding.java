/*
 * Connects IssueSelectionFragment's list view from its inflated layout and clears it on unbind.
 * The constructor assigns departmentListView from the departmentSelectionListView id and throws if
 * that view is missing or not a ListView. unbind nulls the field, and a second call throws
 * IllegalStateException.
 */
package com.privatra.collpoll.servicerequest.createservicerequest.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class IssueSelectionFragment_ViewBinding implements Unbinder {
  private IssueSelectionFragment target;

  @UiThread
  public IssueSelectionFragment_ViewBinding(IssueSelectionFragment target, View source) {
    this.target = target;

    target.departmentListView = Utils.findRequiredViewAsType(source, R.id.departmentSelectionListView, "field 'departmentListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.departmentListView = null;
  }
}
