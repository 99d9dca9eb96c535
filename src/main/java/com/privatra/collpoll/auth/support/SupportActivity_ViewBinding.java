/*
 * Binds SupportActivity's options list with ButterKnife and forwards each row tap to onOptionClick
 * with the tapped position. unbind clears the field and the listener, and a second unbind throws.
 */
package com.privatra.collpoll.auth.support;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class SupportActivity_ViewBinding implements Unbinder {
  private SupportActivity target;

  private View optionsView;

  @UiThread
  public SupportActivity_ViewBinding(SupportActivity target) {
    // Searches the window's decor view, so the list id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportActivity_ViewBinding(final SupportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.supportOptionsListView, "field 'optionsListView' and method 'onOptionClick'");
    target.optionsListView = Utils.castView(view, R.id.supportOptionsListView, "field 'optionsListView'", ListView.class);
    optionsView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position p2 is passed on; the clicked view and row id are ignored.
        target.onOptionClick(p2);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportActivity target = this.target;
    // A null target means unbind already ran, so calling it twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionsListView = null;

    ((AdapterView<?>) optionsView).setOnItemClickListener(null);
    optionsView = null;
  }
}
