/*
 * Holds direct references to the views of the quiz leaderboard screen so callers avoid repeated
 * lookups by id. Each inflate overload builds the view tree from
 * R.layout.activity_quiz_leaderboard, attaches it to a parent when asked, and passes the root to
 * bind. bind looks up every required child by id and returns an immutable holder only when all of
 * them are present. The root must be a SwipeRefreshLayout, and it is exposed through both getRoot
 * and the swipeRefreshLayout field.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ActivityQuizLeaderboardBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout contentLinearLayout;

  @NonNull
  public final RelativeLayout noParticipantsRelativeLayout;

  @NonNull
  public final TextView noQuizSubmissionsDetailFoundTextView;

  @NonNull
  public final ImageView noQuizSubmissionsFoundImageView;

  @NonNull
  public final TextView noQuizSubmissionsFoundTextView;

  /**
   * A nested binding over an included layout rather than a raw view, so its own children are
   * reached through this object.
   */
  @NonNull
  public final AbstractActivityBinding progressView;

  @NonNull
  public final SearchView studentNameSearchView;

  @NonNull
  public final RecyclerView studentQuizSubmissionsRecyclerView;

  /**
   * Refers to the same object as rootView, because the layout's root element is the
   * swipe-to-refresh container itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityQuizLeaderboardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout contentLinearLayout,
      @NonNull RelativeLayout noParticipantsRelativeLayout,
      @NonNull TextView noQuizSubmissionsDetailFoundTextView,
      @NonNull ImageView noQuizSubmissionsFoundImageView,
      @NonNull TextView noQuizSubmissionsFoundTextView,
      @NonNull AbstractActivityBinding progressView, @NonNull SearchView studentNameSearchView,
      @NonNull RecyclerView studentQuizSubmissionsRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.contentLinearLayout = contentLinearLayout;
    this.noParticipantsRelativeLayout = noParticipantsRelativeLayout;
    this.noQuizSubmissionsDetailFoundTextView = noQuizSubmissionsDetailFoundTextView;
    this.noQuizSubmissionsFoundImageView = noQuizSubmissionsFoundImageView;
    this.noQuizSubmissionsFoundTextView = noQuizSubmissionsFoundTextView;
    this.progressView = progressView;
    this.studentNameSearchView = studentNameSearchView;
    this.studentQuizSubmissionsRecyclerView = studentQuizSubmissionsRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller must place getRoot() somewhere itself,
    // for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true so that inflate returns the layout's own root
    // rather than the parent; the parent still supplies layout params, and the view is added by
    // hand on the next lines. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_quiz_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizLeaderboardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so breaking out of this labeled block leaves
    // id set to the first missing view; lookups run in a fixed order and stop at the first
    // failure.
    missingId: {
      id = R.id.contentLinearLayout;
      LinearLayout contentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLinearLayout == null) {
        break missingId;
      }

      id = R.id.noParticipantsRelativeLayout;
      RelativeLayout noParticipantsRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noParticipantsRelativeLayout == null) {
        break missingId;
      }

      id = R.id.noQuizSubmissionsDetailFoundTextView;
      TextView noQuizSubmissionsDetailFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noQuizSubmissionsDetailFoundTextView == null) {
        break missingId;
      }

      id = R.id.noQuizSubmissionsFoundImageView;
      ImageView noQuizSubmissionsFoundImageView = ViewBindings.findChildViewById(rootView, id);
      if (noQuizSubmissionsFoundImageView == null) {
        break missingId;
      }

      id = R.id.noQuizSubmissionsFoundTextView;
      TextView noQuizSubmissionsFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noQuizSubmissionsFoundTextView == null) {
        break missingId;
      }

      id = R.id.progressView;
      // Looked up as a plain View and then wrapped by AbstractActivityBinding.bind, which resolves
      // the children of the included layout.
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      AbstractActivityBinding binding_progressView = AbstractActivityBinding.bind(progressView);

      id = R.id.studentNameSearchView;
      SearchView studentNameSearchView = ViewBindings.findChildViewById(rootView, id);
      if (studentNameSearchView == null) {
        break missingId;
      }

      id = R.id.studentQuizSubmissionsRecyclerView;
      RecyclerView studentQuizSubmissionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (studentQuizSubmissionsRecyclerView == null) {
        break missingId;
      }

      // This cast fails with ClassCastException rather than the missing-view error if the layout
      // root is not a SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new ActivityQuizLeaderboardBinding((SwipeRefreshLayout) rootView, contentLinearLayout,
          noParticipantsRelativeLayout, noQuizSubmissionsDetailFoundTextView,
          noQuizSubmissionsFoundImageView, noQuizSubmissionsFoundTextView, binding_progressView,
          studentNameSearchView, studentQuizSubmissionsRecyclerView, swipeRefreshLayout);
    }
    // Turns the numeric id into its full resource name so the message names the missing view
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
