/*
 * Connects ComposeIssueFragment's views from an inflated layout and makes three text fields report
 * edits back to the fragment. The constructor finds five views by id and stores them in the
 * fragment's fields: the header, content, building name and room number EditTexts, and the
 * attachments LinearLayout. For content, building name and room number, it also adds a TextWatcher
 * that passes the edited text to target.onDataEntered. Each watcher and its view are kept in
 * fields so that unbind can remove exactly those listeners. unbind may run only once, because a
 * second call finds target cleared and throws IllegalStateException.
 */
package com.privatra.collpoll.servicerequest.createservicerequest.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class ComposeIssueFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the bound views. It becomes null in unbind, and that null is how a
   * repeated unbind is detected.
   */
  private ComposeIssueFragment target;

  /**
   * The content field, kept as a plain View together with its watcher so that unbind can remove
   * the same listener instance it added.
   */
  private View contentView;

  private TextWatcher contentTextWatcher;

  private View buildingNameView;

  private TextWatcher buildingNameTextWatcher;

  private View roomNoView;

  private TextWatcher roomNoTextWatcher;

  @UiThread
  public ComposeIssueFragment_ViewBinding(final ComposeIssueFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an EditText, so a
    // changed layout fails here and does not leave a null field. The header field gets no watcher,
    // so editing it never calls onDataEntered.
    target.headerEditText = Utils.findRequiredViewAsType(source, R.id.composeIssueHeaderEditText, 
        "field 'headerEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.composeIssueContentEditText, 
        "field 'contentEditText' and method 'onDataEntered'");
    target.contentEditText = Utils.castView(view, R.id.composeIssueContentEditText, 
        "field 'contentEditText'", EditText.class);
    contentView = view;
    // Only afterTextChanged does any work. All three watchers hand the same onDataEntered just the
    // Editable, with no separate marker for which field changed.
    contentTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onDataEntered(p0);
      }
    };
    ((TextView) view).addTextChangedListener(contentTextWatcher);
    view = Utils.findRequiredView(source, R.id.composeIssueBuildingNameEditText, 
        "field 'buildingNameEditText' and method 'onDataEntered'");
    target.buildingNameEditText = Utils.castView(view, R.id.composeIssueBuildingNameEditText, 
        "field 'buildingNameEditText'", EditText.class);
    buildingNameView = view;
    buildingNameTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onDataEntered(p0);
      }
    };
    ((TextView) view).addTextChangedListener(buildingNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.composeIssueRoomNoEditText, 
        "field 'roomNoEditText' and method 'onDataEntered'");
    target.roomNoEditText = Utils.castView(view, R.id.composeIssueRoomNoEditText, 
        "field 'roomNoEditText'", EditText.class);
    roomNoView = view;
    roomNoTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onDataEntered(p0);
      }
    };
    ((TextView) view).addTextChangedListener(roomNoTextWatcher);
    target.attachmentsLinearLayout = Utils.findRequiredViewAsType(source, R.id.composeIssueAttachmentsLinearLayout, 
        "field 'attachmentsLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the fragment's view fields
    // can still be nulled after this binding is marked as cleared.
    ComposeIssueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, the fragment no longer holds any view from the unbound layout.
    target.headerEditText = null;
    target.contentEditText = null;
    target.buildingNameEditText = null;
    target.roomNoEditText = null;
    target.attachmentsLinearLayout = null;

    ((TextView) contentView).removeTextChangedListener(contentTextWatcher);
    // The watcher is removed from its view just above, before these references are dropped. Once
    // they are null, nothing here could reach the view to detach it, and later edits would keep
    // calling onDataEntered on the fragment.
    contentTextWatcher = null;
    contentView = null;
    ((TextView) buildingNameView).removeTextChangedListener(buildingNameTextWatcher);
    buildingNameTextWatcher = null;
    buildingNameView = null;
    ((TextView) roomNoView).removeTextChangedListener(roomNoTextWatcher);
    roomNoTextWatcher = null;
    roomNoView = null;
  }
}
