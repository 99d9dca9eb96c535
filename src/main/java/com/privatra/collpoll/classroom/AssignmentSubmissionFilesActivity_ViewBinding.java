/*
 * Links the activity's viewPager field to its view and clears it again. The one-argument
 * constructor searches the window's decor view. findRequiredViewAsType fails if the view is
 * missing or is not a ViewPager. unbind nulls the field and may run only once.
 */
package com.privatra.collpoll.classroom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class AssignmentSubmissionFilesActivity_ViewBinding implements Unbinder {
  private AssignmentSubmissionFilesActivity target;

  @UiThread
  public AssignmentSubmissionFilesActivity_ViewBinding(AssignmentSubmissionFilesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssignmentSubmissionFilesActivity_ViewBinding(AssignmentSubmissionFilesActivity target,
      View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.submittedAssignmentViewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignmentSubmissionFilesActivity target = this.target;
    // A second unbind finds target already null and throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
