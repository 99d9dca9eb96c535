/*
 * Wraps the inflated quiz detail layout, whose root is a SwipeRefreshLayout, in an object that
 * holds a typed final reference to each of its named views. There are 26 views found by id below
 * the root, plus swipeRefreshLayout, which is the root itself. An instance comes from inflate,
 * which inflates the layout resource and hands its root to bind, or from bind directly when the
 * view tree already exists. bind looks up each required view by id in a fixed order and stops at
 * the first one that is absent, throwing a NullPointerException that names that id's resource.
 * Once built, the instance never changes, and getRoot returns the tree's root.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.privatra.collpoll.ux.CircleView;

/**
 * The class is final and its only constructor is private, so the static inflate and bind methods
 * are the only ways to get an instance.
 */
public final class ActivityClassroomQuizDetailBinding implements ViewBinding {
  /**
   * The tree's root, which is the same object as the public swipeRefreshLayout field, because bind
   * passes the one cast root view for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageButton cancelDeadlineEditButton;

  @NonNull
  public final RelativeLayout changeCloseTimeRelativeLayout;

  @NonNull
  public final ImageButton changeDeadlineButton;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final ViewSwitcher closeTimeViewSwitcher;

  @NonNull
  public final RelativeLayout contentRelativeLayout;

  @NonNull
  public final ImageView editCloseTimeIcon;

  @NonNull
  public final LinearLayout footerActionRelativeLayout;

  @NonNull
  public final ViewSwitcher footerViewSwitcher;

  @NonNull
  public final EditText newCloseTimeEditText;

  @NonNull
  public final TextView percentageResultSummaryTextView;

  @NonNull
  public final RecyclerView quizActionRecyclerView;

  @NonNull
  public final TextView quizCloseTimeTextView;

  @NonNull
  public final TextView quizCreatorActionTextView;

  @NonNull
  public final TextView quizDescriptionTextView;

  @NonNull
  public final TextView quizInfoTextView;

  @NonNull
  public final TextView quizPublishTimeTextView;

  @NonNull
  public final TextView quizResultTimeTextView;

  @NonNull
  public final TextView quizResultsDeclaredTextView;

  @NonNull
  public final TextView quizSettingsTextView;

  @NonNull
  public final TextView quizTitleTextView;

  @NonNull
  public final TextView scoreResultSummaryTextView;

  @NonNull
  public final RelativeLayout showCloseTimeRelativeLayout;

  @NonNull
  public final TextView startQuizChipTextView;

  @NonNull
  public final RelativeLayout summaryRelativeLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView yourScoreSummaryTextView;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each field it sets
   * refers to a view inside rootView and none is null.
   */
  private ActivityClassroomQuizDetailBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageButton cancelDeadlineEditButton,
      @NonNull RelativeLayout changeCloseTimeRelativeLayout,
      @NonNull ImageButton changeDeadlineButton, @NonNull CircleView circleView,
      @NonNull ViewSwitcher closeTimeViewSwitcher,
      @NonNull RelativeLayout contentRelativeLayout, @NonNull ImageView editCloseTimeIcon,
      @NonNull LinearLayout footerActionRelativeLayout, @NonNull ViewSwitcher footerViewSwitcher,
      @NonNull EditText newCloseTimeEditText, @NonNull TextView percentageResultSummaryTextView,
      @NonNull RecyclerView quizActionRecyclerView, @NonNull TextView quizCloseTimeTextView,
      @NonNull TextView quizCreatorActionTextView, @NonNull TextView quizDescriptionTextView,
      @NonNull TextView quizInfoTextView, @NonNull TextView quizPublishTimeTextView,
      @NonNull TextView quizResultTimeTextView, @NonNull TextView quizResultsDeclaredTextView,
      @NonNull TextView quizSettingsTextView, @NonNull TextView quizTitleTextView,
      @NonNull TextView scoreResultSummaryTextView,
      @NonNull RelativeLayout showCloseTimeRelativeLayout, @NonNull TextView startQuizChipTextView,
      @NonNull RelativeLayout summaryRelativeLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView yourScoreSummaryTextView) {
    this.rootView = rootView;
    this.cancelDeadlineEditButton = cancelDeadlineEditButton;
    this.changeCloseTimeRelativeLayout = changeCloseTimeRelativeLayout;
    this.changeDeadlineButton = changeDeadlineButton;
    this.circleView = circleView;
    this.closeTimeViewSwitcher = closeTimeViewSwitcher;
    this.contentRelativeLayout = contentRelativeLayout;
    this.editCloseTimeIcon = editCloseTimeIcon;
    this.footerActionRelativeLayout = footerActionRelativeLayout;
    this.footerViewSwitcher = footerViewSwitcher;
    this.newCloseTimeEditText = newCloseTimeEditText;
    this.percentageResultSummaryTextView = percentageResultSummaryTextView;
    this.quizActionRecyclerView = quizActionRecyclerView;
    this.quizCloseTimeTextView = quizCloseTimeTextView;
    this.quizCreatorActionTextView = quizCreatorActionTextView;
    this.quizDescriptionTextView = quizDescriptionTextView;
    this.quizInfoTextView = quizInfoTextView;
    this.quizPublishTimeTextView = quizPublishTimeTextView;
    this.quizResultTimeTextView = quizResultTimeTextView;
    this.quizResultsDeclaredTextView = quizResultsDeclaredTextView;
    this.quizSettingsTextView = quizSettingsTextView;
    this.quizTitleTextView = quizTitleTextView;
    this.scoreResultSummaryTextView = scoreResultSummaryTextView;
    this.showCloseTimeRelativeLayout = showCloseTimeRelativeLayout;
    this.startQuizChipTextView = startQuizChipTextView;
    this.summaryRelativeLayout = summaryRelativeLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.yourScoreSummaryTextView = yourScoreSummaryTextView;
  }

  /**
   * Returns the root typed as SwipeRefreshLayout, which the ViewBinding interface allows because
   * its getRoot only promises a View.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container and nothing is attached.
   */
  @NonNull
  public static ActivityClassroomQuizDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassroomQuizDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, even when attachToParent is true. With a parent
    // it still uses that parent to build the root's layout parameters. Adding is done by hand
    // below so that bind always receives the layout's own root, not the parent that an attaching
    // inflate would return.
    View root = inflater.inflate(R.layout.activity_classroom_quiz_detail, parent, false);
    // When attachToParent is true, parent must be non-null despite its @Nullable mark, since a
    // null parent fails with a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached, so if a view is missing the exception is thrown
    // while the root is already in the parent's tree.
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout and does no inflating itself. A root that is not a
   * SwipeRefreshLayout fails with a ClassCastException, but only if every lookup before the cast
   * succeeds; otherwise the missing-view exception comes first.
   */
  @NonNull
  public static ActivityClassroomQuizDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block gives all failures a single exit. Every break jumps past the return to the
    // error path below, leaving in id the last id assigned, which is the one whose lookup failed.
    missingId: {
      id = R.id.cancelDeadlineEditButton;
      // ViewBindings.findChildViewById searches only the children of rootView for the id and
      // returns null when nothing matches, rather than throwing.
      ImageButton cancelDeadlineEditButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelDeadlineEditButton == null) {
        break missingId;
      }

      id = R.id.changeCloseTimeRelativeLayout;
      RelativeLayout changeCloseTimeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeCloseTimeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.changeDeadlineButton;
      ImageButton changeDeadlineButton = ViewBindings.findChildViewById(rootView, id);
      if (changeDeadlineButton == null) {
        break missingId;
      }

      id = R.id.circleView;
      CircleView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.closeTimeViewSwitcher;
      ViewSwitcher closeTimeViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (closeTimeViewSwitcher == null) {
        break missingId;
      }

      id = R.id.contentRelativeLayout;
      RelativeLayout contentRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentRelativeLayout == null) {
        break missingId;
      }

      id = R.id.editCloseTimeIcon;
      ImageView editCloseTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (editCloseTimeIcon == null) {
        break missingId;
      }

      id = R.id.footerActionRelativeLayout;
      LinearLayout footerActionRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerActionRelativeLayout == null) {
        break missingId;
      }

      id = R.id.footerViewSwitcher;
      ViewSwitcher footerViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (footerViewSwitcher == null) {
        break missingId;
      }

      id = R.id.newCloseTimeEditText;
      EditText newCloseTimeEditText = ViewBindings.findChildViewById(rootView, id);
      if (newCloseTimeEditText == null) {
        break missingId;
      }

      id = R.id.percentageResultSummaryTextView;
      TextView percentageResultSummaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentageResultSummaryTextView == null) {
        break missingId;
      }

      id = R.id.quizActionRecyclerView;
      RecyclerView quizActionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quizActionRecyclerView == null) {
        break missingId;
      }

      id = R.id.quizCloseTimeTextView;
      TextView quizCloseTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (quizCloseTimeTextView == null) {
        break missingId;
      }

      id = R.id.quizCreatorActionTextView;
      TextView quizCreatorActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (quizCreatorActionTextView == null) {
        break missingId;
      }

      id = R.id.quizDescriptionTextView;
      TextView quizDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (quizDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.quizInfoTextView;
      TextView quizInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (quizInfoTextView == null) {
        break missingId;
      }

      id = R.id.quizPublishTimeTextView;
      TextView quizPublishTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (quizPublishTimeTextView == null) {
        break missingId;
      }

      id = R.id.quizResultTimeTextView;
      TextView quizResultTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (quizResultTimeTextView == null) {
        break missingId;
      }

      id = R.id.quizResultsDeclaredTextView;
      TextView quizResultsDeclaredTextView = ViewBindings.findChildViewById(rootView, id);
      if (quizResultsDeclaredTextView == null) {
        break missingId;
      }

      id = R.id.quizSettingsTextView;
      TextView quizSettingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (quizSettingsTextView == null) {
        break missingId;
      }

      id = R.id.quizTitleTextView;
      TextView quizTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (quizTitleTextView == null) {
        break missingId;
      }

      id = R.id.scoreResultSummaryTextView;
      TextView scoreResultSummaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreResultSummaryTextView == null) {
        break missingId;
      }

      id = R.id.showCloseTimeRelativeLayout;
      RelativeLayout showCloseTimeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (showCloseTimeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.startQuizChipTextView;
      TextView startQuizChipTextView = ViewBindings.findChildViewById(rootView, id);
      if (startQuizChipTextView == null) {
        break missingId;
      }

      id = R.id.summaryRelativeLayout;
      RelativeLayout summaryRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryRelativeLayout == null) {
        break missingId;
      }

      // swipeRefreshLayout is the root itself, so it is obtained by a cast; findChildViewById
      // searches only below rootView and would not find it.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.yourScoreSummaryTextView;
      TextView yourScoreSummaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourScoreSummaryTextView == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded, and the root is passed twice, once as rootView
      // and once as swipeRefreshLayout.
      return new ActivityClassroomQuizDetailBinding((SwipeRefreshLayout) rootView,
          cancelDeadlineEditButton, changeCloseTimeRelativeLayout, changeDeadlineButton, circleView,
          closeTimeViewSwitcher, contentRelativeLayout, editCloseTimeIcon,
          footerActionRelativeLayout, footerViewSwitcher, newCloseTimeEditText,
          percentageResultSummaryTextView, quizActionRecyclerView, quizCloseTimeTextView,
          quizCreatorActionTextView, quizDescriptionTextView, quizInfoTextView,
          quizPublishTimeTextView, quizResultTimeTextView, quizResultsDeclaredTextView,
          quizSettingsTextView, quizTitleTextView, scoreResultSummaryTextView,
          showCloseTimeRelativeLayout, startQuizChipTextView, summaryRelativeLayout,
          swipeRefreshLayout, yourScoreSummaryTextView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than showing a raw integer. For example, a missing title view yields a name of
    // the form package:id/quizTitleTextView. Because the lookups stop at the first failure, only
    // that first absent view is reported, even when later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
