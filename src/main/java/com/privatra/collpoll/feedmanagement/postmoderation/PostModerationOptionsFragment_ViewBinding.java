/*
 * ButterKnife binding for PostModerationOptionsFragment: the constructor assigns both optional
 * views from the inflated layout, and unbind sets them back to null.
 */
package com.privatra.collpoll.feedmanagement.postmoderation;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class PostModerationOptionsFragment_ViewBinding implements Unbinder {
  private PostModerationOptionsFragment target;

  @UiThread
  public PostModerationOptionsFragment_ViewBinding(PostModerationOptionsFragment target,
      View source) {
    this.target = target;

    // An optional lookup leaves the field null when the layout lacks the id, which is why the
    // fragment null-checks both views.
    target.optionsRadioGroup = Utils.findOptionalViewAsType(source, R.id.optionsRadioGroup, "field 'optionsRadioGroup'", RadioGroup.class);
    target.messageEditText = Utils.findOptionalViewAsType(source, R.id.messageEditText, "field 'messageEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostModerationOptionsFragment target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionsRadioGroup = null;
    target.messageEditText = null;
  }
}
