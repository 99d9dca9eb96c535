/*
 * Binds the create-conversation layout, whose root FrameLayout is itself the content frame.
 * Because of that, bind does no child lookups and cannot fail for a missing id. Both inflate
 * overloads inflate the layout, attach it to the parent only when asked, and then call bind.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privatra.collpoll.R;

public final class ActivityCreateConversationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  private ActivityCreateConversationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateConversationBinding bind(@NonNull View rootView) {
    // Gives a named failure when null gets past the @NonNull annotation, which is not enforced at
    // run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the root cast again, so both fields hold the same FrameLayout. A root of any other
    // class throws ClassCastException here.
    FrameLayout contentFrame = (FrameLayout) rootView;

    return new ActivityCreateConversationBinding((FrameLayout) rootView, contentFrame);
  }
}
