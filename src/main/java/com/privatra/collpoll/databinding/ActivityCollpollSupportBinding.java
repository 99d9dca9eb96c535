/*
 * Holds direct references to the views of the support form layout, whose root is a LinearLayout.
 * The form has a feature spinner, a text field, their titles, and a container for attachment
 * entries. inflate creates the layout and passes its root to bind. bind finds each required child
 * by id and throws, naming the first missing id, if any child is absent.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ActivityCollpollSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextCollPollSupport;

  @NonNull
  public final TextView editTextTitleTextView;

  @NonNull
  public final Spinner spinnerFeatureList;

  @NonNull
  public final TextView spinnerTitleTextView;

  @NonNull
  public final LinearLayout submittedCollPollSupportFilesLinearLayout;

  @NonNull
  public final TextView supportAttachmentsTitleTextView;

  private ActivityCollpollSupportBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextCollPollSupport, @NonNull TextView editTextTitleTextView,
      @NonNull Spinner spinnerFeatureList, @NonNull TextView spinnerTitleTextView,
      @NonNull LinearLayout submittedCollPollSupportFilesLinearLayout,
      @NonNull TextView supportAttachmentsTitleTextView) {
    this.rootView = rootView;
    this.editTextCollPollSupport = editTextCollPollSupport;
    this.editTextTitleTextView = editTextTitleTextView;
    this.spinnerFeatureList = spinnerFeatureList;
    this.spinnerTitleTextView = spinnerTitleTextView;
    this.submittedCollPollSupportFilesLinearLayout = submittedCollPollSupportFilesLinearLayout;
    this.supportAttachmentsTitleTextView = supportAttachmentsTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollpollSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollpollSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind gets the layout's own root. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_collpoll_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollpollSupportBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.editTextCollPollSupport;
      // The lookup is generic. If the view found under this id is not an EditText, the assignment
      // fails with ClassCastException.
      EditText editTextCollPollSupport = ViewBindings.findChildViewById(rootView, id);
      if (editTextCollPollSupport == null) {
        break missingId;
      }

      id = R.id.editTextTitleTextView;
      TextView editTextTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextTitleTextView == null) {
        break missingId;
      }

      id = R.id.spinnerFeatureList;
      Spinner spinnerFeatureList = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFeatureList == null) {
        break missingId;
      }

      id = R.id.spinnerTitleTextView;
      TextView spinnerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTitleTextView == null) {
        break missingId;
      }

      id = R.id.submittedCollPollSupportFilesLinearLayout;
      LinearLayout submittedCollPollSupportFilesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (submittedCollPollSupportFilesLinearLayout == null) {
        break missingId;
      }

      id = R.id.supportAttachmentsTitleTextView;
      TextView supportAttachmentsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (supportAttachmentsTitleTextView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root cast fails with ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityCollpollSupportBinding((LinearLayout) rootView, editTextCollPollSupport,
          editTextTitleTextView, spinnerFeatureList, spinnerTitleTextView,
          submittedCollPollSupportFilesLinearLayout, supportAttachmentsTitleTextView);
    }
    // Example: if spinnerFeatureList is missing, the first three lookups pass, id holds its id,
    // and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
