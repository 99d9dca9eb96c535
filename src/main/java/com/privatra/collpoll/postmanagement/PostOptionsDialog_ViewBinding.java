/*
 * Connects a PostOptionsDialog's views to its fields and sends clicks on seven of them to the
 * dialog's onClick, following Butter Knife's Unbinder contract. The one-argument constructor
 * searches under the dialog window's decor view. The two-argument constructor finds each view by
 * id, casts it into the matching target field, keeps its own reference to it and attaches a
 * debouncing click listener. Call unbind at most once when the dialog's views are no longer
 * needed; it nulls the target fields and detaches every listener.
 */
package com.privatra.collpoll.postmanagement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class PostOptionsDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call can detect that the bindings are already gone.
   */
  private PostOptionsDialog target;

  /**
   * These private View references hold the same objects as the target fields, so unbind can still
   * reach them after it has nulled the target's fields.
   */
  private View editPostView;

  private View deletePostView;

  private View reportPostView;

  private View pollPostView;

  private View savePostView;

  private View takeDownPostView;

  private View managePostView;

  @UiThread
  public PostOptionsDialog_ViewBinding(PostOptionsDialog target) {
    // Every required id must exist under the decor view, so the dialog's content has to be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostOptionsDialog_ViewBinding(final PostOptionsDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.editPostTextView, "field 'editPostTextView' and method 'onClick'");
    target.editPostTextView = Utils.castView(view, R.id.editPostTextView, "field 'editPostTextView'", TextView.class);
    editPostView = view;
    // Butter Knife's debouncing state is shared among its listeners, so a second tap that lands
    // right after the first, even on another option, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deletePostTextView, "field 'deletePostTextView' and method 'onClick'");
    target.deletePostTextView = Utils.castView(view, R.id.deletePostTextView, "field 'deletePostTextView'", TextView.class);
    deletePostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reportPostTextView, "field 'reportPostTextView' and method 'onClick'");
    target.reportPostTextView = Utils.castView(view, R.id.reportPostTextView, "field 'reportPostTextView'", TextView.class);
    reportPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pollPostTextView, "field 'pollPostTextView' and method 'onClick'");
    target.pollPostTextView = Utils.castView(view, R.id.pollPostTextView, "field 'pollPostTextView'", TextView.class);
    pollPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.savePostTextView, "field 'savePostTextView' and method 'onClick'");
    target.savePostTextView = Utils.castView(view, R.id.savePostTextView, "field 'savePostTextView'", TextView.class);
    savePostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.takeDownPostTextView, "field 'takeDownPostTextView' and method 'onClick'");
    target.takeDownPostTextView = Utils.castView(view, R.id.takeDownPostTextView, "field 'takeDownPostTextView'", TextView.class);
    takeDownPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This field is bound without a listener and without a kept View reference, so unbind only
    // clears the field.
    target.managePostTextView = Utils.findRequiredViewAsType(source, R.id.managePostTextView, "field 'managePostTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.managePostLinearLayout, "field 'managePostLinearLayout' and method 'onClick'");
    target.managePostLinearLayout = Utils.castView(view, R.id.managePostLinearLayout, "field 'managePostLinearLayout'", LinearLayout.class);
    managePostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostOptionsDialog target = this.target;
    // A repeated unbind fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPostTextView = null;
    target.deletePostTextView = null;
    target.reportPostTextView = null;
    target.pollPostTextView = null;
    target.savePostTextView = null;
    target.takeDownPostTextView = null;
    target.managePostTextView = null;
    target.managePostLinearLayout = null;

    // Listeners are removed through the kept references because the target fields were nulled just
    // above.
    editPostView.setOnClickListener(null);
    editPostView = null;
    deletePostView.setOnClickListener(null);
    deletePostView = null;
    reportPostView.setOnClickListener(null);
    reportPostView = null;
    pollPostView.setOnClickListener(null);
    pollPostView = null;
    savePostView.setOnClickListener(null);
    savePostView = null;
    takeDownPostView.setOnClickListener(null);
    takeDownPostView = null;
    managePostView.setOnClickListener(null);
    managePostView = null;
  }
}
