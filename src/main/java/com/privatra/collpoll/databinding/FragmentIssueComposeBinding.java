/*
 * Holds direct references to the views of the issue compose layout: a scroll view root, an
 * attachments linear layout and four edit texts. inflate builds the layout and passes its root to
 * bind. bind looks up each child by id in a fixed order and builds the object only if all are
 * found. The first id that finds nothing stops the search, and its resource name goes into the
 * NullPointerException message.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class FragmentIssueComposeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout composeIssueAttachmentsLinearLayout;

  @NonNull
  public final EditText composeIssueBuildingNameEditText;

  @NonNull
  public final EditText composeIssueContentEditText;

  @NonNull
  public final EditText composeIssueHeaderEditText;

  @NonNull
  public final EditText composeIssueRoomNoEditText;

  private FragmentIssueComposeBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout composeIssueAttachmentsLinearLayout,
      @NonNull EditText composeIssueBuildingNameEditText,
      @NonNull EditText composeIssueContentEditText, @NonNull EditText composeIssueHeaderEditText,
      @NonNull EditText composeIssueRoomNoEditText) {
    this.rootView = rootView;
    this.composeIssueAttachmentsLinearLayout = composeIssueAttachmentsLinearLayout;
    this.composeIssueBuildingNameEditText = composeIssueBuildingNameEditText;
    this.composeIssueContentEditText = composeIssueContentEditText;
    this.composeIssueHeaderEditText = composeIssueHeaderEditText;
    this.composeIssueRoomNoEditText = composeIssueRoomNoEditText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIssueComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIssueComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent so layout parameters come from it, but never attaches here.
    // Attaching is done by addView only when asked, so bind always sees the same root. With
    // attachToParent true the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_issue_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIssueComposeBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block serves as an early exit: each failed lookup breaks out with id still holding
    // the id that failed, which skips the return.
    missingId: {
      id = R.id.composeIssueAttachmentsLinearLayout;
      LinearLayout composeIssueAttachmentsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (composeIssueAttachmentsLinearLayout == null) {
        break missingId;
      }

      id = R.id.composeIssueBuildingNameEditText;
      EditText composeIssueBuildingNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (composeIssueBuildingNameEditText == null) {
        break missingId;
      }

      id = R.id.composeIssueContentEditText;
      EditText composeIssueContentEditText = ViewBindings.findChildViewById(rootView, id);
      if (composeIssueContentEditText == null) {
        break missingId;
      }

      id = R.id.composeIssueHeaderEditText;
      EditText composeIssueHeaderEditText = ViewBindings.findChildViewById(rootView, id);
      if (composeIssueHeaderEditText == null) {
        break missingId;
      }

      id = R.id.composeIssueRoomNoEditText;
      EditText composeIssueRoomNoEditText = ViewBindings.findChildViewById(rootView, id);
      if (composeIssueRoomNoEditText == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ScrollView throws
      // ClassCastException.
      return new FragmentIssueComposeBinding((ScrollView) rootView,
          composeIssueAttachmentsLinearLayout, composeIssueBuildingNameEditText,
          composeIssueContentEditText, composeIssueHeaderEditText, composeIssueRoomNoEditText);
    }
    // Example: if the header edit text is absent, id holds composeIssueHeaderEditText's id at the
    // break, and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
