/*
 * Connects the booth-selection fragment's view fields to views in its inflated layout and sends
 * clicks on the join-all text to onJoinAllBoothClick. The constructor looks up each view by ID and
 * fails with a message naming the field if the view is missing or of the wrong type. unbind
 * reverses the work, nulling every field and removing the click listener, and can run only once.
 */
package com.privatra.collpoll.auth.useronboarding.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class OnBoardingBoothSelectionFragment_ViewBinding implements Unbinder {
  private OnBoardingBoothSelectionFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View joinAllView;

  @UiThread
  public OnBoardingBoothSelectionFragment_ViewBinding(final OnBoardingBoothSelectionFragment target,
      View source) {
    this.target = target;

    View view;
    target.onBoardingUserBoothsContainer = Utils.findRequiredViewAsType(source, R.id.onBoardingUserBoothsContainer, "field 'onBoardingUserBoothsContainer'", LinearLayout.class);
    target.onBoardingUserBoothsLinearLayout = Utils.findRequiredViewAsType(source, R.id.onBoardingUserBoothsLinearLayout, "field 'onBoardingUserBoothsLinearLayout'", LinearLayout.class);
    target.onBoardingUserBoothsFooterTextView = Utils.findRequiredViewAsType(source, R.id.onBoardingUserBoothsFooterTextView, "field 'onBoardingUserBoothsFooterTextView'", TextView.class);
    target.onBoardingNoUserBoothsTextView = Utils.findRequiredViewAsType(source, R.id.onBoardingNoUserBoothsTextView, "field 'onBoardingNoUserBoothsTextView'", TextView.class);
    target.onBoardingOpenBoothListView = Utils.findRequiredViewAsType(source, R.id.onBoardingOpenBoothListView, "field 'onBoardingOpenBoothListView'", ListView.class);
    // Found as a plain View and then cast, because this view is both a bound field and a click
    // target. The message names both uses for the error case.
    view = Utils.findRequiredView(source, R.id.onBoardingOpenBoothJoinAllTextView, "field 'onBoardingOpenBoothJoinAllTextView' and method 'onJoinAllBoothClick'");
    target.onBoardingOpenBoothJoinAllTextView = Utils.castView(view, R.id.onBoardingOpenBoothJoinAllTextView, "field 'onBoardingOpenBoothJoinAllTextView'", TextView.class);
    joinAllView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not flip the join-all
    // toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onJoinAllBoothClick();
      }
    });
    target.onBoardingNoOpenBoothsTextView = Utils.findRequiredViewAsType(source, R.id.onBoardingNoOpenBoothsTextView, "field 'onBoardingNoOpenBoothsTextView'", TextView.class);
    target.onBoardingOpenBoothDivider = Utils.findRequiredView(source, R.id.onBoardingOpenBoothDivider, "field 'onBoardingOpenBoothDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OnBoardingBoothSelectionFragment target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onBoardingUserBoothsContainer = null;
    target.onBoardingUserBoothsLinearLayout = null;
    target.onBoardingUserBoothsFooterTextView = null;
    target.onBoardingNoUserBoothsTextView = null;
    target.onBoardingOpenBoothListView = null;
    target.onBoardingOpenBoothJoinAllTextView = null;
    target.onBoardingNoOpenBoothsTextView = null;
    target.onBoardingOpenBoothDivider = null;

    // Removing the listener stops clicks after unbind from reaching a fragment whose fields are
    // now null.
    joinAllView.setOnClickListener(null);
    joinAllView = null;
  }
}
