/*
 * Lets the user edit the text of a post passed in as a Feed under the "post" extra. onCreate fills
 * the header and the edit text from the feed. Save builds a Post from the feed's id, its info id
 * and the new text, and sends it through PostManagementApiService with this activity as listener.
 * On success the edited text, feed id and list position go back to the caller before the screen
 * finishes, and failures close the wait dialog and show an alert. Back or cancel leaves at once
 * only when the text is unchanged.
 */
package com.privatra.collpoll.postmanagement;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.Post;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.dto.Feed;
import com.privatra.collpoll.util.AlertUtil;

public class EditPostActivity extends AbstractActivity implements ResponseListener {
    @BindView(R.id.postIconImageView)
    ImageView postIconImageView;
    @BindView(R.id.postBoothNameTextView)
    TextView postBoothNameTextView;
    @BindView(R.id.postPostedTimeTextView)
    TextView postPostedTimeTextView;
    @BindView(R.id.postContentEditText)
    EditText postContentEditText;

    /**
     * Null when the "post" extra is missing. In that case save does nothing and back always asks
     * for confirmation.
     */
    private Feed feed;
    private ProgressDialog progressDialog;

    /**
     * Row of the post in the caller's list. It is -1 when "post" is present without
     * "feedListPosition", and 0 when there is no "post" extra.
     */
    private int listPosition;

    /**
     * Only when started for a result, returns the current edit text, feed id and list position
     * under "editedPost", "feedId" and "feedListPosition", then finishes.
     */
    private void initiateCallback() {
        if (getCallingActivity() != null) {
            Intent intent = new Intent(this, getCallingActivity().getClass());
            intent.putExtra("editedPost", postContentEditText.getText().toString());
            intent.putExtra("feedId", feed.getId());
            intent.putExtra("feedListPosition", listPosition);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @OnClick(R.id.postCancelButton)
    public void onCancelClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Exact match with the feed text; any change, even added whitespace, leads to the
        // confirmation dialog if the activity is resumed.
        if (feed != null && postContentEditText.getText().toString().equals(feed.getText())) {
            super.onBackPressed();
        } else if (isActivityAlive) {
            AlertUtil.getAlertDialog(EditPostActivity.this, null, getString(R.string.leave_post_confirmation), getString(R.string.action_ok)).setPositiveButton(R.string.yes, (dialogInterface, i) ->
                    finishOnConfirm(dialogInterface, i)).setNegativeButton(R.string.action_cancel, (dialogInterface, i) ->
                    dismissLeaveDialog(dialogInterface, i)).show();

        }
    }

    private void finishOnConfirm(DialogInterface dialogInterface, int i) {
        finish();
    }

    private static void dismissLeaveDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    private static void dismissRetryDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_post);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(R.string.edit_post_title);
        }
        progressDialog = new ProgressDialog(this);
        Bundle extras = getIntent().getExtras();
        // Both values are read only when "post" is present.
        if (extras != null && extras.containsKey("post")) {
            feed = (Feed) extras.getSerializable("post");
            listPosition = extras.getInt("feedListPosition", -1);
        }
        if (feed != null) {
            postIconImageView.setImageResource(Utils.getCategoryIconResId(feed.getCategoryId()));
            postBoothNameTextView.setText(feed.getBoothName());
            postPostedTimeTextView.setText(Utils.formatDateTime(feed.getPostedTime()));
            postContentEditText.setText(feed.getText());
            // Puts the cursor at the end of the original text.
            postContentEditText.setSelection(feed.getText().length());
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onErrorResponse(VolleyError error, String requestTag) {


        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // The alert is skipped while paused, but the wait dialog is still closed.
        if (isActivityAlive) {
            AlertUtil.getAlertDialog(this, null, getResources().getString(R.string.server_error), getResources().getString(android.R.string.ok)).show();
        }

    }

    @Override
    public void onNoNetworkConnection(String requestTag) {


        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (isActivityAlive) {
            // The try-again button only closes the dialog and resends nothing.
            AlertUtil.getAlertDialog(this, null, getResources().getString(R.string.network_not_available_error), getResources().getString(android.R.string.ok)).setPositiveButton(R.string.try_again, (dialogInterface, i) -> dismissRetryDialog(dialogInterface, i)).show();
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {

        // isActivityAlive gates every dialog and is false between onPause and onResume.
        setActivityAlive(false);
        super.onPause();
    }

    @Override
    protected void onResume() {

        setActivityAlive(true);
        super.onResume();
    }

    @OnClick(R.id.postSaveButton)
    public void onSaveClick() {
        if (feed != null) {
            // Save needs content that differs from the original and is not blank. A
            // whitespace-only change to non-blank text still counts as different and is sent.
            if (!postContentEditText.getText().toString().equals(feed.getText()) && !TextUtils.isEmpty(postContentEditText.getText().toString().trim())) {
                progressDialog.setMessage(getString(R.string.please_wait));
                progressDialog.show();
                // The Post carries only the id, the info id and the new content.
                Post post = new Post();
                post.setId(feed.getId());
                post.setInfoId(feed.getInfoId());
                post.setContent(postContentEditText.getText().toString());
                PostManagementApiService.updatePost("editPostRequestTag", Utils.getToken(this), post, this, this);
            } else if (postContentEditText.getText().toString().equals(feed.getText())) {
                Toast.makeText(EditPostActivity.this, R.string.error_post_content_same, Toast.LENGTH_SHORT).show();
            } else if (postContentEditText.getText().toString().trim().equals("")) {
                Toast.makeText(EditPostActivity.this, R.string.error_post_content_empty, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onSuccessResponse(String response, String requestTag) {


        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        switch (requestTag) {
            case "editPostRequestTag":
                // Unlike the comment screen, the edit text is left as it is so that
                // initiateCallback can return it.
                Toast.makeText(this, R.string.post_edited, Toast.LENGTH_SHORT).show();
                initiateCallback();
                break;
        }


    }
}
