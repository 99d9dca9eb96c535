/*
 * Wraps the transaction_list_header layout, whose root is a single TextView, in a typed holder.
 * bind stores that root both as the root and as transactionHeaderTextView, so both accessors
 * return the same view on every inflate path.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privatra.collpoll.R;

public final class TransactionListHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView transactionHeaderTextView;

  private TransactionListHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView transactionHeaderTextView) {
    this.rootView = rootView;
    this.transactionHeaderTextView = transactionHeaderTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params during inflation; addView attaches the view only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.transaction_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionListHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The header text is the root itself, so it is cast rather than looked up; a different root
    // type throws ClassCastException.
    TextView transactionHeaderTextView = (TextView) rootView;
    return new TransactionListHeaderBinding((TextView) rootView, transactionHeaderTextView);
  }
}
