/*
 * Gives typed access to the support layout: a RelativeLayout root and a ListView of support
 * options. Both inflate overloads end in bind, which looks up the list by id and throws if it is
 * absent. The constructor is private, so bind is the only way to get an instance.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ActivitySupportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activitySupport;

  @NonNull
  public final ListView supportOptionsListView;

  private ActivitySupportBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySupport, @NonNull ListView supportOptionsListView) {
    this.rootView = rootView;
    this.activitySupport = activitySupport;
    this.supportOptionsListView = supportOptionsListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so bind sees the layout root.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // activitySupport and rootView are the same object, the root cast to RelativeLayout.
    RelativeLayout activitySupport = (RelativeLayout) rootView;

    int id;
    // With one required child there is one break target: a missing supportOptionsListView leaves
    // id set to its id for the message below.
    missingId: {
      id = R.id.supportOptionsListView;
      ListView supportOptionsListView = ViewBindings.findChildViewById(rootView, id);
      if (supportOptionsListView == null) {
        break missingId;
      }

      return new ActivitySupportBinding((RelativeLayout) rootView, activitySupport,
          supportOptionsListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
