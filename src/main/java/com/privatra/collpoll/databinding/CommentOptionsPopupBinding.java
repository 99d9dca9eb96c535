/*
 * Binds the comment_options_popup layout: a LinearLayout root and a single ListView. inflate
 * builds the tree and passes it to bind, which returns a binding when the ListView is found and
 * otherwise throws a NullPointerException naming its id.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class CommentOptionsPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView commentOptionsListview;

  private CommentOptionsPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ListView commentOptionsListview) {
    this.rootView = rootView;
    this.commentOptionsListview = commentOptionsListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentOptionsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentOptionsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params to the root but the inflater does not attach it; a true
    // attachToParent then calls addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.comment_options_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentOptionsPopupBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that is reported.
    int id;
    missingId: {
      // With a single lookup, id can only hold R.id.commentOptionsListview when the error path
      // runs.
      id = R.id.commentOptionsListview;
      ListView commentOptionsListview = ViewBindings.findChildViewById(rootView, id);
      if (commentOptionsListview == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; a root of any other type throws ClassCastException.
      return new CommentOptionsPopupBinding((LinearLayout) rootView, commentOptionsListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
