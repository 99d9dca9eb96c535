/*
 * Binds calendar_each_day, a LinearLayout root holding a count TextView, an events container
 * LinearLayout and a "more" ImageView. inflate reads the layout, optionally attaches it, then
 * passes the root to bind. bind finds the three children in order and builds the binding only when
 * all are present. eventsContainer is a nested layout, distinct from the root.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class CalendarEachDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTextView;

  /**
   * A separate LinearLayout found by ID among the root's children, not the root returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout eventsContainer;

  @NonNull
  public final ImageView moreImageView;

  private CalendarEachDayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countTextView, @NonNull LinearLayout eventsContainer,
      @NonNull ImageView moreImageView) {
    this.rootView = rootView;
    this.countTextView = countTextView;
    this.eventsContainer = eventsContainer;
    this.moreImageView = moreImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarEachDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarEachDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent, as from the one-argument overload, leaves the root without parent layout
    // params.
    View root = inflater.inflate(R.layout.calendar_each_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarEachDayBinding bind(@NonNull View rootView) {
    int id;
    // Checks go countTextView, eventsContainer, moreImageView; the first null breaks out with its
    // ID, and the later views are not looked up.
    missingId: {
      TextView countTextView = ViewBindings.findChildViewById(rootView, R.id.countTextView);
      if (countTextView == null) {
        id = R.id.countTextView;
        break missingId;
      }
      LinearLayout eventsContainer = ViewBindings.findChildViewById(rootView, R.id.eventsContainer);
      if (eventsContainer == null) {
        id = R.id.eventsContainer;
        break missingId;
      }
      ImageView moreImageView = ViewBindings.findChildViewById(rootView, R.id.moreImageView);
      if (moreImageView == null) {
        id = R.id.moreImageView;
        break missingId;
      }
      // Reached only when all three lookups returned non-null; the cast throws ClassCastException
      // for a root that is not a LinearLayout.
      return new CalendarEachDayBinding((LinearLayout) rootView, countTextView, eventsContainer,
          moreImageView);
    }
    // For example, a missing moreImageView gives a message ending in id/moreImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
