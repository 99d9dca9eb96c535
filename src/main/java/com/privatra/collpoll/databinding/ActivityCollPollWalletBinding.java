/*
 * Holds direct references to the views of the wallet layout, whose root is a SwipeRefreshLayout.
 * inflate creates the layout and hands its root to bind. bind looks up each required child by id
 * and builds the object only when every one is found; otherwise it throws an exception that names
 * the first missing id. Callers then use the public fields in place of repeated view lookups.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class ActivityCollPollWalletBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView accountNumberTextView;

  @NonNull
  public final TextView balanceAmountTextView;

  @NonNull
  public final RelativeLayout headerRelativeLayout;

  @NonNull
  public final TextView statementsErrorTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView transactionsRecyclerView;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final CircularImageView userPictureCircularImageView;

  private ActivityCollPollWalletBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView accountNumberTextView, @NonNull TextView balanceAmountTextView,
      @NonNull RelativeLayout headerRelativeLayout, @NonNull TextView statementsErrorTextView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView transactionsRecyclerView, @NonNull TextView userNameTextView,
      @NonNull CircularImageView userPictureCircularImageView) {
    this.rootView = rootView;
    this.accountNumberTextView = accountNumberTextView;
    this.balanceAmountTextView = balanceAmountTextView;
    this.headerRelativeLayout = headerRelativeLayout;
    this.statementsErrorTextView = statementsErrorTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.transactionsRecyclerView = transactionsRecyclerView;
    this.userNameTextView = userNameTextView;
    this.userPictureCircularImageView = userPictureCircularImageView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollPollWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollPollWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, and
    // bind needs that root. When attachToParent is true, parent must not be null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_coll_poll_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollPollWalletBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break therefore leaves id holding the first
    // view that was not found, and the code after the block reports it.
    missingId: {
      id = R.id.accountNumberTextView;
      // Only descendants of rootView are searched. A view whose type does not match the declared
      // type fails the implicit cast with ClassCastException.
      TextView accountNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberTextView == null) {
        break missingId;
      }

      id = R.id.balanceAmountTextView;
      TextView balanceAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceAmountTextView == null) {
        break missingId;
      }

      id = R.id.headerRelativeLayout;
      RelativeLayout headerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.statementsErrorTextView;
      TextView statementsErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (statementsErrorTextView == null) {
        break missingId;
      }

      // The root itself is this view, so there is no lookup or null check. A root of another type
      // fails here with ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.transactionsRecyclerView;
      RecyclerView transactionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (transactionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.userPictureCircularImageView;
      CircularImageView userPictureCircularImageView = ViewBindings.findChildViewById(rootView, id);
      if (userPictureCircularImageView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed.
      return new ActivityCollPollWalletBinding((SwipeRefreshLayout) rootView, accountNumberTextView,
          balanceAmountTextView, headerRelativeLayout, statementsErrorTextView,
          swipeRefreshLayout, transactionsRecyclerView, userNameTextView,
          userPictureCircularImageView);
    }
    // Example: if the layout has no transactionsRecyclerView, id still holds its id, and the
    // message ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
