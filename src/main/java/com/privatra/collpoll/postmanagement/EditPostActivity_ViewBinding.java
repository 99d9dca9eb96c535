/*
 * Wires an EditPostActivity to its layout: the constructor looks up four required views by id,
 * stores them in the activity's fields, and attaches debounced click listeners that call the
 * activity's cancel and save handlers. unbind reverses this by nulling those fields and detaching
 * both listeners, and it can succeed only once per binding.
 */
package com.privatra.collpoll.postmanagement;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class EditPostActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a second unbind call is detected.
   */
  private EditPostActivity target;

  /**
   * Kept only so unbind can remove the click listener and drop the reference.
   */
  private View postCancelButtonView;

  private View postSaveButtonView;

  @UiThread
  public EditPostActivity_ViewBinding(EditPostActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPostActivity_ViewBinding(final EditPostActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.postIconImageView = Utils.findRequiredViewAsType(source, R.id.postIconImageView, "field 'postIconImageView'", ImageView.class);
    target.postBoothNameTextView = Utils.findRequiredViewAsType(source, R.id.postBoothNameTextView, "field 'postBoothNameTextView'", TextView.class);
    target.postPostedTimeTextView = Utils.findRequiredViewAsType(source, R.id.postPostedTimeTextView, "field 'postPostedTimeTextView'", TextView.class);
    target.postContentEditText = Utils.findRequiredViewAsType(source, R.id.postContentEditText, "field 'postContentEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.postCancelButton, "method 'onCancelClick'");
    postCancelButtonView = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of clicks does not run
    // onCancelClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.postSaveButton, "method 'onSaveClick'");
    postSaveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPostActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postIconImageView = null;
    target.postBoothNameTextView = null;
    target.postPostedTimeTextView = null;
    target.postContentEditText = null;

    postCancelButtonView.setOnClickListener(null);
    postCancelButtonView = null;
    postSaveButtonView.setOnClickListener(null);
    postSaveButtonView = null;
  }
}
