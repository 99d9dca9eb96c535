/*
 * Undo action for a poll vote. It reopens the poll dialog for the same feed so the user can choose
 * again. The new choice goes back through SearchActivity.submitPollVote, which again holds the
 * send back until its snackbar times out.
 */
package com.privatra.collpoll.search;

import android.view.View;

import com.privatra.collpoll.feedmanagement.dto.Feed;
import com.privatra.collpoll.postmanagement.PollSelectionDialog;
import com.privatra.collpoll.util.LoggerUtil;

class UndoPollClickListener implements View.OnClickListener {
    private final SearchActivity activity;
    private final Feed feed;

    @Override
    public void onClick(View view) {
        LoggerUtil.i(SearchActivity.TAG7, "Undo button clicked");
        // Logs the activity's current selectedFeedPosition, which submitPollVote checks again when
        // the new choice is made.
        LoggerUtil.i(SearchActivity.TAG7, "selectedPollFeedPosition: " + activity.selectedFeedPosition);
        PollSelectionDialog pollSelectionDialog = new PollSelectionDialog(activity);
        pollSelectionDialog.setOnEventListener(new PollSelectionDialog.OnEventListener() {
            @Override
            public void onPollOptionSelected(String selectedPollOption, int selectedPollOptionIndex) {
                // The vote and the dialog's contents both use the feed held by this listener.
                activity.submitPollVote(feed, selectedPollOption, selectedPollOptionIndex);
            }
        });
        pollSelectionDialog.setArrayListOptions(feed.getOptions());
        // Shows the feed's plain text.
        pollSelectionDialog.setContent(feed.getText());
        pollSelectionDialog.setPostedByName(feed.getPostedByName());
        pollSelectionDialog.setBoothName(feed.getBoothName());
        pollSelectionDialog.show();
    }

    UndoPollClickListener(SearchActivity searchActivity, Feed feed) {
        activity = searchActivity;
        this.feed = feed;
    }
}
