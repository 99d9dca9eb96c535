/*
 * Wires the views of a card list layout into CardListFragment's fields and later clears them. The
 * constructor looks up each view in the given root and assigns it to the fragment, and unbind
 * nulls the same fields so the fragment stops holding those views. The constructor runs first, and
 * unbind can succeed only once per instance, because a second call finds no target and throws.
 */
package com.privatra.collpoll.cards;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class CardListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled. The constructor sets it and unbind clears it, and unbind
   * uses null here to detect that it has already run.
   */
  private CardListFragment target;

  @UiThread
  public CardListFragment_ViewBinding(CardListFragment target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent from
    // source or the view is not of the given class. The layout therefore has to contain all ten
    // views with matching types.
    target.examCardsContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.examCardsContainer, "field 'examCardsContainerLinearLayout'", LinearLayout.class);
    target.selectionCardsContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.selectionCardsContainer, "field 'selectionCardsContainerLinearLayout'", LinearLayout.class);
    target.happeningTodayCardsContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.happeningTodayCardsContainer, "field 'happeningTodayCardsContainerLinearLayout'", LinearLayout.class);
    target.happeningTomorrowCardsContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.happeningTomorrowCardsContainer, "field 'happeningTomorrowCardsContainerLinearLayout'", LinearLayout.class);
    target.happeningLaterCardsContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.happeningLaterCardsContainer, "field 'happeningLaterCardsContainerLinearLayout'", LinearLayout.class);
    target.cardsSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.cardsSwipeRefreshLayout, "field 'cardsSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.happeningTodayTextView = Utils.findRequiredViewAsType(source, R.id.happeningTodayTextView, "field 'happeningTodayTextView'", TextView.class);
    target.happeningTomorrowTextView = Utils.findRequiredViewAsType(source, R.id.happeningTomorrowTextView, "field 'happeningTomorrowTextView'", TextView.class);
    target.happeningLaterTextView = Utils.findRequiredViewAsType(source, R.id.happeningLaterTextView, "field 'happeningLaterTextView'", TextView.class);
    target.cardsErrorTextView = Utils.findRequiredViewAsType(source, R.id.cardsErrorTextView, "field 'cardsErrorTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before touching the views makes a second unbind stop at the guard above
    // instead of nulling the fields again.
    this.target = null;

    // This list has to null exactly the fields assigned in the constructor. A field added there
    // but not here keeps its view referenced after unbind.
    target.examCardsContainerLinearLayout = null;
    target.selectionCardsContainerLinearLayout = null;
    target.happeningTodayCardsContainerLinearLayout = null;
    target.happeningTomorrowCardsContainerLinearLayout = null;
    target.happeningLaterCardsContainerLinearLayout = null;
    target.cardsSwipeRefreshLayout = null;
    target.happeningTodayTextView = null;
    target.happeningTomorrowTextView = null;
    target.happeningLaterTextView = null;
    target.cardsErrorTextView = null;
  }
}
