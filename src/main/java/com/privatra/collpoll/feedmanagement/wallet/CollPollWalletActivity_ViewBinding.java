/*
 * Looks up the wallet screen's eight views under a root view and assigns them to the activity's
 * fields, then clears those fields again on unbind. No listeners are attached. Every lookup is
 * required, so a layout missing any of these ids throws during binding rather than leaving a field
 * null.
 */
package com.privatra.collpoll.feedmanagement.wallet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public class CollPollWalletActivity_ViewBinding implements Unbinder {
  private CollPollWalletActivity target;

  @UiThread
  public CollPollWalletActivity_ViewBinding(CollPollWalletActivity target) {
    // When only the activity is given, the window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollPollWalletActivity_ViewBinding(CollPollWalletActivity target, View source) {
    this.target = target;

    // Each call checks the found view's type against the given class, so a view of another type
    // fails here with the quoted field name in the message.
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.userNameTextView, "field 'userNameTextView'", TextView.class);
    target.accountNumberTextView = Utils.findRequiredViewAsType(source, R.id.accountNumberTextView, "field 'accountNumberTextView'", TextView.class);
    target.balanceAmountTextView = Utils.findRequiredViewAsType(source, R.id.balanceAmountTextView, "field 'balanceAmountTextView'", TextView.class);
    target.transactionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.transactionsRecyclerView, "field 'transactionsRecyclerView'", RecyclerView.class);
    target.userPictureCircularImageView = Utils.findRequiredViewAsType(source, R.id.userPictureCircularImageView, "field 'userPictureCircularImageView'", CircularImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.headerRelativeLayout = Utils.findRequiredViewAsType(source, R.id.headerRelativeLayout, "field 'headerRelativeLayout'", RelativeLayout.class);
    target.statementsErrorTextView = Utils.findRequiredViewAsType(source, R.id.statementsErrorTextView, "field 'statementsErrorTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollPollWalletActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameTextView = null;
    target.accountNumberTextView = null;
    target.balanceAmountTextView = null;
    target.transactionsRecyclerView = null;
    target.userPictureCircularImageView = null;
    target.swipeRefreshLayout = null;
    target.headerRelativeLayout = null;
    target.statementsErrorTextView = null;
  }
}
