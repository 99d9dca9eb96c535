/*
 * Connects DepartmentSelectionFragment's list view from its inflated layout and clears it on
 * unbind. The constructor assigns departmentListView from the departmentSelectionListView id and
 * throws if that view is absent or not a ListView. unbind nulls the field and throws
 * IllegalStateException if it is called a second time.
 */
package com.privatra.collpoll.servicerequest.createservicerequest.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class DepartmentSelectionFragment_ViewBinding implements Unbinder {
  private DepartmentSelectionFragment target;

  @UiThread
  public DepartmentSelectionFragment_ViewBinding(DepartmentSelectionFragment target, View source) {
    this.target = target;

    target.departmentListView = Utils.findRequiredViewAsType(source, R.id.departmentSelectionListView, "field 'departmentListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.departmentListView = null;
  }
}
