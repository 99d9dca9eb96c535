/*
 * Connects the quiz detail screen's layout to QuizDetailActivity: each view is found by id, cast
 * to its field's type and stored on the activity. Four views also get click listeners that call
 * activity methods. Every lookup is a required one, so the layout must contain each id used here.
 * The four clickable views are kept in this object's own fields so unbind can detach their
 * listeners. unbind then nulls every activity field and may run only once.
 */
package com.privatra.collpoll.classroom.quizzes.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;
import com.privatra.collpoll.ux.CircleView;

public class QuizDetailActivity_ViewBinding implements Unbinder {

  private QuizDetailActivity target;

  /**
   * Kept only so unbind can remove the listener; the same view is also stored on the activity as
   * newCloseTimeEditText.
   */
  private View newCloseTimeEditView;

  private View editCloseTimeIconView;

  /**
   * changeDeadlineButton and cancelDeadlineEditButton have no activity field, so these references
   * are the only ones held for them here.
   */
  private View changeDeadlineView;

  private View cancelDeadlineEditView;

  @UiThread
  public QuizDetailActivity_ViewBinding(QuizDetailActivity target) {
    // Searches from the window's decor view, which covers the full content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuizDetailActivity_ViewBinding(final QuizDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a cast and a click listener.
    View view;
    // Each description string names the field or method being bound and appears in the error
    // raised when an id is missing or has the wrong type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.errorLinearLayout = Utils.findRequiredViewAsType(source, R.id.errorLinearLayout, "field 'errorLinearLayout'", LinearLayout.class);
    target.oopsDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.oopsDescription, "field 'oopsDescriptionTextView'", TextView.class);
    target.emptyLinearLayout = Utils.findRequiredViewAsType(source, R.id.emptyLinearLayout, "field 'emptyLinearLayout'", LinearLayout.class);
    target.noInternetLinearLayout = Utils.findRequiredViewAsType(source, R.id.noInternetLinearLayout, "field 'noInternetLinearLayout'", LinearLayout.class);
    target.contentRelativeLayout = Utils.findRequiredViewAsType(source, R.id.contentRelativeLayout, "field 'contentRelativeLayout'", RelativeLayout.class);
    target.quizTitleTextView = Utils.findRequiredViewAsType(source, R.id.quizTitleTextView, "field 'quizTitleTextView'", TextView.class);
    target.quizDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.quizDescriptionTextView, "field 'quizDescriptionTextView'", TextView.class);
    target.quizPublishTimeTextView = Utils.findRequiredViewAsType(source, R.id.quizPublishTimeTextView, "field 'quizPublishTimeTextView'", TextView.class);
    target.quizCloseTimeTextView = Utils.findRequiredViewAsType(source, R.id.quizCloseTimeTextView, "field 'quizCloseTimeTextView'", TextView.class);
    target.quizResultTimeTextView = Utils.findRequiredViewAsType(source, R.id.quizResultTimeTextView, "field 'quizResultTimeTextView'", TextView.class);
    target.quizSettingsTextView = Utils.findRequiredViewAsType(source, R.id.quizSettingsTextView, "field 'quizSettingsTextView'", TextView.class);
    target.quizInfoTextView = Utils.findRequiredViewAsType(source, R.id.quizInfoTextView, "field 'quizInfoTextView'", TextView.class);
    target.startQuizChipTextView = Utils.findRequiredViewAsType(source, R.id.startQuizChipTextView, "field 'startQuizChipTextView'", TextView.class);
    target.closeTimeViewSwitcher = Utils.findRequiredViewAsType(source, R.id.closeTimeViewSwitcher, "field 'closeTimeViewSwitcher'", ViewSwitcher.class);
    // Splitting the lookup into findRequiredView and castView lets the untyped view receive the
    // click listener while the field gets the EditText cast.
    view = Utils.findRequiredView(source, R.id.newCloseTimeEditText, "field 'newCloseTimeEditText' and method 'onDeadlineEditTextClicked'");
    target.newCloseTimeEditText = Utils.castView(view, R.id.newCloseTimeEditText, "field 'newCloseTimeEditText'", EditText.class);
    newCloseTimeEditView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has processed the
    // previous one from any bound view, so a quick double tap calls onDeadlineEditTextClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeadlineEditTextClicked();
      }
    });

    // Same pattern as the edit text: the icon is stored as an ImageView and its click calls
    // onEditCloseTimeIconClicked.
    view = Utils.findRequiredView(source, R.id.editCloseTimeIcon, "field 'editCloseTimeIcon' and method 'onEditCloseTimeIconClicked'");
    target.editCloseTimeIcon = Utils.castView(view, R.id.editCloseTimeIcon, "field 'editCloseTimeIcon'", ImageView.class);
    editCloseTimeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditCloseTimeIconClicked();
      }
    });

    target.summaryRelativeLayout = Utils.findRequiredViewAsType(source, R.id.summaryRelativeLayout, "field 'summaryRelativeLayout'", RelativeLayout.class);
    target.scoreResultSummaryTextView = Utils.findRequiredViewAsType(source, R.id.scoreResultSummaryTextView, "field 'scoreResultSummaryTextView'", TextView.class);
    target.percentageResultSummaryTextView = Utils.findRequiredViewAsType(source, R.id.percentageResultSummaryTextView, "field 'percentageResultSummaryTextView'", TextView.class);
    target.circle = Utils.findRequiredViewAsType(source, R.id.circleView, "field 'circle'", CircleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.quizActionRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.footerViewSwitcher = Utils.findRequiredViewAsType(source, R.id.footerViewSwitcher, "field 'footerViewSwitcher'", ViewSwitcher.class);
    target.quizCreatorActionTextView = Utils.findRequiredViewAsType(source, R.id.quizCreatorActionTextView, "field 'quizCreatorActionTextView'", TextView.class);
    target.quizResultsDeclaredTextView = Utils.findRequiredViewAsType(source, R.id.quizResultsDeclaredTextView, "field 'quizResultsDeclaredTextView'", TextView.class);
    target.footerActionRelativeLayout = Utils.findRequiredViewAsType(source, R.id.footerActionRelativeLayout, "field 'footerActionRelativeLayout'", LinearLayout.class);
    // Only a method is bound here, so the view is not cast and no activity field is written.
    view = Utils.findRequiredView(source, R.id.changeDeadlineButton, "method 'onChangeDeadlineIconClicked'");
    changeDeadlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeDeadlineIconClicked();
      }
    });

    // Like changeDeadlineButton, this button is looked up only for its click, which calls
    // onCancelDeadlineEditIconClicked.
    view = Utils.findRequiredView(source, R.id.cancelDeadlineEditButton, "method 'onCancelDeadlineEditIconClicked'");
    cancelDeadlineEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelDeadlineEditIconClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizDetailActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases the views after unbind; activity code that
    // touches them later gets null.
    target.swipeRefreshLayout = null;
    target.progressBar = null;
    target.errorLinearLayout = null;
    target.oopsDescriptionTextView = null;
    target.emptyLinearLayout = null;
    target.noInternetLinearLayout = null;
    target.contentRelativeLayout = null;
    target.quizTitleTextView = null;
    target.quizDescriptionTextView = null;
    target.quizPublishTimeTextView = null;
    target.quizCloseTimeTextView = null;
    target.quizResultTimeTextView = null;
    target.quizSettingsTextView = null;
    target.quizInfoTextView = null;
    target.startQuizChipTextView = null;
    target.closeTimeViewSwitcher = null;
    target.newCloseTimeEditText = null;
    target.editCloseTimeIcon = null;
    target.summaryRelativeLayout = null;
    target.scoreResultSummaryTextView = null;
    target.percentageResultSummaryTextView = null;
    target.circle = null;
    target.recyclerView = null;
    target.footerViewSwitcher = null;
    target.quizCreatorActionTextView = null;
    target.quizResultsDeclaredTextView = null;
    target.footerActionRelativeLayout = null;

    // Listeners are removed so the views no longer hold the anonymous click classes, which capture
    // the activity as target.
    newCloseTimeEditView.setOnClickListener(null);
    newCloseTimeEditView = null;
    editCloseTimeIconView.setOnClickListener(null);
    editCloseTimeIconView = null;
    changeDeadlineView.setOnClickListener(null);
    changeDeadlineView = null;
    cancelDeadlineEditView.setOnClickListener(null);
    cancelDeadlineEditView = null;
  }
}
