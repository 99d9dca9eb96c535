/*
 * Connects the keypad layout to a MessKeyPadFragment. The constructor looks up the five code boxes
 * and the status line, stores them in the fragment's fields, and gives each of the ten digit views
 * and the clear view a click listener that calls the matching fragment handler. It keeps its own
 * reference to every clickable view so that unbind can later detach each listener and drop the
 * fragment's view fields. The constructor runs on the UI thread once the layout exists, and unbind
 * may run only once after it.
 */
package com.privatra.collpoll.messconsole.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class MessKeyPadFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields and handlers are wired; it becomes null in unbind, which marks the
   * binding as cleared.
   */
  private MessKeyPadFragment target;

  /**
   * Each clickable view is held in its own field so unbind can remove its listener.
   */
  private View zeroView;

  private View oneView;

  private View twoView;

  private View threeView;

  private View fourView;

  private View fiveView;

  private View sixView;

  private View sevenView;

  private View eightView;

  private View nineView;

  private View clearView;

  @UiThread
  public MessKeyPadFragment_ViewBinding(MessKeyPadFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type fails here, with the quoted
    // field name in the error, rather than leaving a null field.
    target.codeOneTextView = Utils.findRequiredViewAsType(source, R.id.codeOneTextView, "field 'codeOneTextView'", TextView.class);
    target.codeTwoTextView = Utils.findRequiredViewAsType(source, R.id.codeTwoTextView, "field 'codeTwoTextView'", TextView.class);
    target.codeThreeTextView = Utils.findRequiredViewAsType(source, R.id.codeThreeTextView, "field 'codeThreeTextView'", TextView.class);
    target.codeFourTextView = Utils.findRequiredViewAsType(source, R.id.codeFourTextView, "field 'codeFourTextView'", TextView.class);
    target.codeFiveTextView = Utils.findRequiredViewAsType(source, R.id.codeFiveTextView, "field 'codeFiveTextView'", TextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.statusTextView, "field 'statusTextView'", TextView.class);
    // The same local is reused for each clickable view before it is stored in its own field.
    view = Utils.findRequiredView(source, R.id.zeroTextView, "method 'onZeroClick'");
    zeroView = view;
    // The debouncing listener drops a click that arrives before the re-enable posted after an
    // earlier debounced click has run on the main thread, and this holds across all these buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZeroClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.oneTextView, "method 'onOneClick'");
    oneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.twoTextView, "method 'onTwoClick'");
    twoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.threeTextView, "method 'onThreeClick'");
    threeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThreeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fourTextView, "method 'onFourClick'");
    fourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFourClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fiveTextView, "method 'onFiveClick'");
    fiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFiveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sixTextView, "method 'onSixClick'");
    sixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSixClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sevenTextView, "method 'onSevenClick'");
    sevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSevenClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.eightTextView, "method 'onEightClick'");
    eightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.nineTextView, "method 'onNineClick'");
    nineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNineClick();
      }
    });
    // The clear view is bound like the digits but calls onClearClick, which removes the last
    // digit.
    view = Utils.findRequiredView(source, R.id.clearImageView, "method 'onClearClick'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
  }

  /**
   * Counterpart of the constructor; it may be called only once.
   */
  @Override
  @CallSuper
  public void unbind() {
    MessKeyPadFragment target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields, so the binding already counts as released if a later step
    // throws.
    this.target = null;

    // The fragment's view fields become null, so any fragment code that touches them after unbind
    // sees null.
    target.codeOneTextView = null;
    target.codeTwoTextView = null;
    target.codeThreeTextView = null;
    target.codeFourTextView = null;
    target.codeFiveTextView = null;
    target.statusTextView = null;

    // Removing each listener stops these views from calling back into the fragment; the stored
    // reference is then dropped.
    zeroView.setOnClickListener(null);
    zeroView = null;
    oneView.setOnClickListener(null);
    oneView = null;
    twoView.setOnClickListener(null);
    twoView = null;
    threeView.setOnClickListener(null);
    threeView = null;
    fourView.setOnClickListener(null);
    fourView = null;
    fiveView.setOnClickListener(null);
    fiveView = null;
    sixView.setOnClickListener(null);
    sixView = null;
    sevenView.setOnClickListener(null);
    sevenView = null;
    eightView.setOnClickListener(null);
    eightView = null;
    nineView.setOnClickListener(null);
    nineView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
