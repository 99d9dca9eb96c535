/*
 * Shows a bottom-anchored, full-width options sheet for one feed post and forwards the chosen
 * action to an OnPostOptionsClickListener. The constructor inflates and binds the views and sets
 * the Save or Unsave label. It then adjusts visibility in two passes: first by whether the current
 * user posted the feed or holds the "PM" admin role, then by the post's category, which can hide
 * options the first pass left visible. Each click passes the position and the feed, or its id, to
 * the listener if one is set, and then dismisses the dialog. A tap before
 * setOnPostOptionsClickListener is called only closes the dialog.
 */
package com.privatra.collpoll.postmanagement;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.feedmanagement.dto.Feed;

public class PostOptionsDialog extends Dialog {
    public static final String TAG = PostOptionsDialog.class.getSimpleName();
    /**
     * Adapter position that is echoed back in every callback that takes a position; the dialog
     * never changes it.
     */
    private int position;
    private Feed feed;
    /**
     * Null until setOnPostOptionsClickListener is called, and each click branch checks for null
     * before using it.
     */
    private OnPostOptionsClickListener listener;
    @BindView(R.id.savePostTextView)
    TextView savePostTextView;
    @BindView(R.id.editPostTextView)
    TextView editPostTextView;
    @BindView(R.id.deletePostTextView)
    TextView deletePostTextView;
    @BindView(R.id.pollPostTextView)
    TextView pollPostTextView;
    @BindView(R.id.reportPostTextView)
    TextView reportPostTextView;
    @BindView(R.id.takeDownPostTextView)
    TextView takeDownPostTextView;
    @BindView(R.id.managePostLinearLayout)
    LinearLayout managePostLinearLayout;

    @BindView(R.id.managePostTextView)
    TextView managePostTextView;


    /**
     * feedDetails must be non-null, because isSaved and getCategoryId are read from it without a
     * check. Views start with the layout's own visibility, and the code below only shows or hides
     * them.
     */
    public PostOptionsDialog(Context context, int position, Feed feedDetails) {
        super(context, R.style.Dialog);
        User user = CollPollApplication.getInstance().getUser();
        this.position = position;
        feed = feedDetails;
        setCanceledOnTouchOutside(true);
        // Must run before setContentView, since Android fixes window features once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_post_options_dialog);
        // Binding has to follow setContentView so the @BindView fields can find their views.
        ButterKnife.bind(this);
        if (super.getWindow() != null) {
            super.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            super.getWindow().setGravity(Gravity.BOTTOM);
        }

        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        getWindow().setAttributes(wmlp);

        // Full screen width, with the height wrapped to the content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        if (feedDetails.isSaved()) {
            savePostTextView.setText(R.string.action_unsave);
        } else {
            savePostTextView.setText(R.string.action_save);
        }

        // Ownership pass. With no signed-in user, or no owner id on the feed, these three options
        // keep the layout's visibility.
        if (user != null) {
            if (feedDetails.getPostedById() != null) {
                // The owner sees Delete and never Report or Take down.
                if (user.getUkid().equals(feedDetails.getPostedById())) {
                    deletePostTextView.setVisibility(View.VISIBLE);
                    reportPostTextView.setVisibility(View.GONE);
                    takeDownPostTextView.setVisibility(View.GONE);
                } else {
                    deletePostTextView.setVisibility(View.GONE);
                    // Non-owners with the "PM" admin role get Take down in place of Report.
                    if (user.getAdminRoles() != null && user.getAdminRoles().contains("PM")) {
                        reportPostTextView.setVisibility(View.GONE);
                        takeDownPostTextView.setVisibility(View.VISIBLE);
                    } else {
                        reportPostTextView.setVisibility(View.VISIBLE);
                        takeDownPostTextView.setVisibility(View.GONE);
                    }

                }
            }
        }
        // the available options depend on the post's category
        int categoryId = feedDetails.getCategoryId();
        switch (categoryId) {
            // Only events can show the Manage row, and updateManageVisibility makes that decision.
            case Constants.CATEGORY_EVENT:
                pollPostTextView.setVisibility(View.GONE);
                // getPostedById() may be null in these cases, as in the ownership block; a post
                // without an owner id counts as another user's post.
                if (user != null && (feedDetails.getPostedById() == null || !feedDetails.getPostedById().equals(user.getUkid()))) {
                    editPostTextView.setVisibility(View.GONE);
                }
                updateManageVisibility(context);
                break;
            case Constants.CATEGORY_NEWS:
            case Constants.CATEGORY_GENERAL:
            case Constants.CATEGORY_ACADEMIC:
                pollPostTextView.setVisibility(View.GONE);
                if (user != null && (feedDetails.getPostedById() == null || !feedDetails.getPostedById().equals(user.getUkid()))) {
                    editPostTextView.setVisibility(View.GONE);
                }
                managePostLinearLayout.setVisibility(View.GONE);
                break;
            // Polls are never editable. The poll option stays only for a single-question, non-quiz
            // poll that has at least one option.
            case Constants.CATEGORY_POLL:
                editPostTextView.setVisibility(View.GONE);
                if (feedDetails.isMultipleQuestion() || feedDetails.isQuiz() || feedDetails.getOptions() == null
                        || feedDetails.getOptions().size() == 0) {
                    pollPostTextView.setVisibility(View.GONE);
                }
                managePostLinearLayout.setVisibility(View.GONE);
                break;
            // Notices offer no Report option to anyone, owner or not.
            case Constants.CATEGORY_NOTICE:
                reportPostTextView.setVisibility(View.GONE);
                pollPostTextView.setVisibility(View.GONE);
                if (user != null) {
                    if (feedDetails.getPostedById() == null || !feedDetails.getPostedById().equals(user.getUkid())) {
                        editPostTextView.setVisibility(View.GONE);
                    }
                }
                managePostLinearLayout.setVisibility(View.GONE);
                break;
            // These posts keep only Save, plus Delete as the ownership pass left it.
            case Constants.CATEGORY_COLL:
                editPostTextView.setVisibility(View.GONE);
                reportPostTextView.setVisibility(View.GONE);
                pollPostTextView.setVisibility(View.GONE);
                takeDownPostTextView.setVisibility(View.GONE);
                managePostLinearLayout.setVisibility(View.GONE);
                break;
            // Unknown categories lose Edit, Delete, Poll and Manage. Report and Take down keep
            // whatever the ownership pass set.
            default:
                editPostTextView.setVisibility(View.GONE);
                deletePostTextView.setVisibility(View.GONE);
                pollPostTextView.setVisibility(View.GONE);
                managePostLinearLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Hides the manage row unless the current user posted the feed or is its event organiser.
     * Utils.getUserDetails is read twice; a null owner id counts as not the poster.
     */
    private void updateManageVisibility(Context context) {
        // Utils.getUserDetails(context) must be non-null here. Example: owner id 5, current user 9
        // and organiser 9: the first half is true, but the organiser matches, so the whole test is
        // false and the row is shown.
        if ((feed.getPostedById() == null || !feed.getPostedById().equals(Utils.getUserDetails(context).getUkid())) && (feed.getEventInformation() == null ||
                feed.getEventInformation().getOrganiserUkid() == null || !feed.getEventInformation().getOrganiserUkid().equals(Utils.getUserDetails(context).getUkid()))) {
            managePostLinearLayout.setVisibility(View.GONE);
        } else {
            managePostLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.savePostTextView, R.id.editPostTextView,
            R.id.deletePostTextView, R.id.pollPostTextView, R.id.reportPostTextView, R.id.takeDownPostTextView, R.id.managePostLinearLayout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.savePostTextView:
                if (listener != null && feed != null)
                    listener.onSaveClicked(feed.isSaved(), position, feed);
                break;
            case R.id.editPostTextView:
                // Edit and Poll skip the feed null check, and Edit passes only the position.
                if (listener != null)
                    listener.onEditClicked(position);
                break;
            case R.id.deletePostTextView:
                if (listener != null && feed != null)
                    listener.onDeleteClicked(position, feed.getId());
                break;
            case R.id.pollPostTextView:
                if (listener != null)
                    listener.onPollClicked(position, feed);
                break;
            case R.id.reportPostTextView:
                if (listener != null && feed != null) {
                    listener.onReportClicked(feed.getId());
                }
                break;
            case R.id.managePostLinearLayout:
                if (listener != null && feed != null)
                    listener.onManageClicked(position, feed);
                break;
            case R.id.takeDownPostTextView:
                if (listener != null && feed != null) {
                    listener.onTakeDownClicked(feed.getId());
                }
                break;
        }
        // Reached after every branch, so the dialog closes even when no listener is set.
        dismiss();
    }

    /**
     * Replaces any earlier listener, and passing null turns every tap into a plain dismissal.
     */
    public void setOnPostOptionsClickListener(OnPostOptionsClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks receive the adapter position given to the constructor, so the host can update that
     * row; report and take-down receive the post's id instead.
     */
    public interface OnPostOptionsClickListener {
        /**
         * isSaved is read from the feed at tap time, and the dialog itself never flips it.
         */
        void onSaveClicked(boolean isSaved, int position, Feed feed);

        void onEditClicked(int position);

        void onDeleteClicked(int position, int feedId);

        void onPollClicked(int position, Feed feed);

        void onReportClicked(int feedId);
        void onManageClicked(int position, Feed feed);
        void onTakeDownClicked(int feedId);
    }

}
