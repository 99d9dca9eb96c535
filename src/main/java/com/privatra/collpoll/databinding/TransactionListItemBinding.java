/*
 * Wraps the transaction_list_item layout, a CardView root with two LinearLayout groups, a
 * CircularImageView and five TextViews, in a typed holder. inflate creates the tree detached,
 * optionally attaches it and then calls bind, which finds all eight children by id in a fixed
 * order. A binding is only built when every child is found, so none of its public fields is ever
 * null; otherwise bind throws naming the first id it could not find.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class TransactionListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout transactionAmountLinearLayout;

  @NonNull
  public final TextView transactionAmountTextView;

  @NonNull
  public final LinearLayout transactionDetailsLinearLayout;

  @NonNull
  public final TextView transactionIdTextView;

  @NonNull
  public final CircularImageView transactionImageCircularImageView;

  @NonNull
  public final TextView transactionNameTextView;

  @NonNull
  public final TextView transactionStatusTextView;

  @NonNull
  public final TextView transactionTimeTextView;

  private TransactionListItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayout transactionAmountLinearLayout,
      @NonNull TextView transactionAmountTextView,
      @NonNull LinearLayout transactionDetailsLinearLayout,
      @NonNull TextView transactionIdTextView,
      @NonNull CircularImageView transactionImageCircularImageView,
      @NonNull TextView transactionNameTextView, @NonNull TextView transactionStatusTextView,
      @NonNull TextView transactionTimeTextView) {
    this.rootView = rootView;
    this.transactionAmountLinearLayout = transactionAmountLinearLayout;
    this.transactionAmountTextView = transactionAmountTextView;
    this.transactionDetailsLinearLayout = transactionDetailsLinearLayout;
    this.transactionIdTextView = transactionIdTextView;
    this.transactionImageCircularImageView = transactionImageCircularImageView;
    this.transactionNameTextView = transactionNameTextView;
    this.transactionStatusTextView = transactionStatusTextView;
    this.transactionTimeTextView = transactionTimeTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView separately means the view is added to
    // the parent at most once.
    View root = inflater.inflate(R.layout.transaction_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionListItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // The lookups run in the order written and stop at the first miss, which decides the error: if
    // both transactionStatusTextView and transactionTimeTextView are absent, the message names
    // transactionStatusTextView and the time view is never searched.
    missingId: {
      id = R.id.transactionAmountLinearLayout;
      // findChildViewById searches the views beneath the root and returns null when no descendant
      // has the id, which is what each check below relies on.
      LinearLayout transactionAmountLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionAmountLinearLayout == null) {
        break missingId;
      }

      id = R.id.transactionAmountTextView;
      TextView transactionAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionAmountTextView == null) {
        break missingId;
      }

      id = R.id.transactionDetailsLinearLayout;
      LinearLayout transactionDetailsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetailsLinearLayout == null) {
        break missingId;
      }

      id = R.id.transactionIdTextView;
      TextView transactionIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionIdTextView == null) {
        break missingId;
      }

      id = R.id.transactionImageCircularImageView;
      CircularImageView transactionImageCircularImageView = ViewBindings.findChildViewById(rootView, id);
      if (transactionImageCircularImageView == null) {
        break missingId;
      }

      id = R.id.transactionNameTextView;
      TextView transactionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionNameTextView == null) {
        break missingId;
      }

      id = R.id.transactionStatusTextView;
      TextView transactionStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionStatusTextView == null) {
        break missingId;
      }

      id = R.id.transactionTimeTextView;
      TextView transactionTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionTimeTextView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root is cast to CardView, so a layout
      // with a different root type fails here with ClassCastException rather than with a
      // missing-id error.
      return new TransactionListItemBinding((CardView) rootView, transactionAmountLinearLayout,
          transactionAmountTextView, transactionDetailsLinearLayout, transactionIdTextView,
          transactionImageCircularImageView, transactionNameTextView, transactionStatusTextView,
          transactionTimeTextView);
    }
    // id still holds the id that failed, and getResourceName renders it as package:type/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
