/*
 * Binds the member list layout by finding its two required views, an error text and a recycler
 * list, under a root RelativeLayout. inflate builds the view tree and passes it to bind; bind
 * checks each view in turn and throws, naming the first missing id, so a returned object always
 * holds non-null views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class FragmentMemberListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final RecyclerView memberListRecyclerView;

  private FragmentMemberListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView errorTextView, @NonNull RecyclerView memberListRecyclerView) {
    this.rootView = rootView;
    this.errorTextView = errorTextView;
    this.memberListRecyclerView = memberListRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and adds the view afterwards, so bind always receives the layout's own
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the id being searched for.
    missingId: {
      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.memberListRecyclerView;
      RecyclerView memberListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (memberListRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of any other type makes it
      // throw ClassCastException.
      return new FragmentMemberListBinding((RelativeLayout) rootView, errorTextView,
          memberListRecyclerView);
    }
    // Turns the numeric id into its resource name so the message identifies the view as declared
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
