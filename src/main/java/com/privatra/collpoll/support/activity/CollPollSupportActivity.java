/*
 * Screen where a user picks a feature, describes a problem, attaches files and sends it all as a
 * support ticket. onCreate asks for the feature list, and the reply fills the spinner. Attachments
 * start uploading as soon as they are picked and count only once each has a server id. The send
 * action gathers the description, the attachment ids and the current user's details into one
 * shared feedback object and posts it. Both replies come back to this activity, which routes them
 * by request tag, and a returned ticket id leads to a success dialog that goes back to the home
 * screen.
 */
package com.privatra.collpoll.support.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.HomeActivity;
import com.privatra.collpoll.postmanagement.dto.Attachment;
import com.privatra.collpoll.postmanagement.share.attachments.AttachmentUtils;
import com.privatra.collpoll.postmanagement.share.attachments.AttachmentView;
import com.privatra.collpoll.support.CollPollSupportApiService;
import com.privatra.collpoll.support.dao.CollPollSupport;
import com.privatra.collpoll.support.dao.Feature;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.FilePickerActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the ResponseListener for both of its requests, so the tags passed in requestFeatureList
 * and submitFeedback must match the case labels in onSuccessResponse character for character.
 */
public class CollPollSupportActivity extends AbstractActivity implements ResponseListener {
    private ProgressDialog progressDialog;
    /**
     * Marks the file-picker result in onActivityResult; results with any other request code are
     * ignored.
     */
    private static final int FILE_PICK_ACTIVITY_REQ_CODE = 14;
    /**
     * Last picked file, read by addAttachment; it is replaced only when the picker returns a
     * non-empty Uri string.
     */
    private Uri selectedFileUri;
    /**
     * One entry per attached file, in display order, kept in step with the children of
     * attachmentsLayout so that a cancel can remove the file from both.
     */
    private List<AttachmentView> attachmentViews;
    LinearLayout attachmentsLayout;
    TextView attachmentsTitle;
    Spinner featureSpinner;
    EditText descriptionEditText;
    /**
     * Created once in onCreate and reused, so each send overwrites the earlier values before
     * posting.
     */
    CollPollSupport feedback;
    private ArrayList<Feature> features;


    /**
     * Shows the progress dialog before the request starts; every response callback dismisses it.
     */
    private void requestFeatureList() {
        progressDialog.show();
        CollPollSupportApiService.getCollPollSupportFeatureList("featureListRequestTag", Utils.getToken(this), this, this);
    }

    /**
     * Returns the server ids of all attachments in order, or an empty list when there are none. It
     * returns null if any attachment has no id yet, meaning its upload has not finished. For
     * example, with three files where the second is still uploading, it shows one toast and
     * returns null rather than a partial list.
     */
    @Nullable
    private List<Integer> collectAttachmentIds() {
        List<Integer> mediaIds = new ArrayList<>();
        for (AttachmentView attachmentView : attachmentViews) {
            Integer mediaId = attachmentView.getAttachment().getId();
            if (mediaId == null) {
                Toast.makeText(getApplicationContext(), R.string.attachment_uploading, Toast.LENGTH_LONG).show();
                mediaIds = null;
                break;
            }
            mediaIds.add(mediaId);
        }
        return mediaIds;
    }

    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null)
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void submitFeedback() {
        if (descriptionEditText.getText().toString().isEmpty()) Toast.makeText(this, "Please add description", Toast.LENGTH_LONG).show();
        else {
            List<Integer> mediaIds = collectAttachmentIds();
            // Stops without sending while an upload is pending; collectAttachmentIds has already
            // told the user.
            if (mediaIds == null) return;
            feedback.setMedia_id(mediaIds);
            feedback.setCollege_name(CollPollApplication.getInstance().getUser().getCollegeName());
            feedback.setPhone(CollPollApplication.getInstance().getUser().getPhone());
            feedback.setSender_email(CollPollApplication.getInstance().getUser().getEmail());
            feedback.setRegid(CollPollApplication.getInstance().getUser().getRegistrationId());
            feedback.setUkid(CollPollApplication.getInstance().getUser().getUkid());
            feedback.setToken(Utils.getToken(this));
            // Null when nothing is selected, for instance while the feature list is still loading
            // or after it failed to load. In that case the fields set inside this block keep
            // whatever they held before.
            Feature feature = (Feature) featureSpinner.getSelectedItem();
            if (feature != null) {
                feedback.setFeature_id(feature.getId());
                feedback.setFeature(feature.getFeature());
                feedback.setFeature_abbr(feature.getFeature_abbreviation());
            }
            feedback.setContent(descriptionEditText.getText().toString());
            progressDialog.show();

            // This tag must stay identical to the case label in onSuccessResponse, or the reply is
            // ignored apart from dismissing the progress dialog.
            CollPollSupportApiService.submitCollPollSupportFeedback("submitFeedackRequestTag", Utils.getToken(this), feedback, this, this);
        }
    }

    private void openFilePicker() {
        Intent intent = new Intent(this, FilePickerActivity.class);
        startActivityForResult(intent, FILE_PICK_ACTIVITY_REQ_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker must return RESULT_OK and put the chosen Uri as a string extra named
        // inputUri.
        if (resultCode == RESULT_OK && requestCode == FILE_PICK_ACTIVITY_REQ_CODE) {
            if (data != null && data.hasExtra("inputUri")) {
                String uriString = data.getStringExtra("inputUri");
                if (uriString != null && !uriString.isEmpty()) {
                    selectedFileUri = Uri.parse(uriString);
                }
                if (selectedFileUri != null) {
                    addAttachment();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collpoll_support);
        // The lists and the feedback object are created before any request or result callback can
        // use them.
        attachmentViews = new ArrayList<>();
        features = new ArrayList<>();
        feedback = new CollPollSupport();

        // Show the Up button in the action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle("CollPoll Support");
        }
        attachmentsLayout = findViewById(R.id.submittedCollPollSupportFilesLinearLayout);
        attachmentsTitle = findViewById(R.id.supportAttachmentsTitleTextView);
        featureSpinner = findViewById(R.id.spinnerFeatureList);
        descriptionEditText = findViewById(R.id.editTextCollPollSupport);

        // Hides the soft keyboard when the spinner is touched; returning false lets the spinner
        // still handle the touch and open its dropdown.
        featureSpinner.setOnTouchListener((view, event) -> {
            hideKeyboard();
            return false;
        });
        // Must be built before requestFeatureList, which shows it straight away.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        requestFeatureList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_collpoll_support_activity, menu);
        return true;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError, String requestTag) {
        // A failure of either request shows this same alert, because the tag is not checked.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Dialogs are shown only while the screen is resumed; onPause and onResume toggle this
        // flag through setActivityAlive.
        if (isActivityAlive) {
            AlertUtil.getAlertDialog(this, null, getString(R.string.service_request_submit_feedback_failed), getString(R.string.action_ok))
                    .setCancelable(false)
                    .setPositiveButton(R.string.action_ok, (dialogInterface, i) -> dialogInterface.dismiss())
                    .show();
        }
    }

    @Override
    public void onNoNetworkConnection(String requestTag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (isActivityAlive) {
            AlertUtil.getAlertDialog(this, null, getString(R.string.network_not_available_error), getString(R.string.action_ok))
                    .setCancelable(false)
                    .setPositiveButton(R.string.action_ok, (dialogInterface, i) -> dialogInterface.dismiss())
                    .show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home consumes the event; send and attach break out of the switch and still pass the item
        // to the superclass.
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_send:
                submitFeedback();
                break;
            case R.id.action_attach:
                openFilePicker();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        setActivityAlive(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setActivityAlive(true);
    }

    @Override
    public void onSuccessResponse(String response, String requestTag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Routes the reply by the tag the request was made with; an unknown tag does nothing
        // beyond the dialog dismissal above.
        switch (requestTag) {
            case "featureListRequestTag": {
                try {
                    Gson gson = CollPollApplication.getInstance().getGson();
                    // Expects an object whose res key holds an array of features. Gson maps each
                    // element to a Feature, and the adapter labels each row with Feature.toString.
                    // A parse failure is only logged and leaves the spinner as it was.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("res");
                    Type type = new TypeToken<ArrayList<Feature>>(){}.getType();
                    features = gson.fromJson(jsonArray.toString(), type);
                    ArrayAdapter<Feature> adapter = new ArrayAdapter<>(this,
                            android.R.layout.simple_spinner_dropdown_item, android.R.id.text1,
                            features);
                    featureSpinner.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case "submitFeedackRequestTag": {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // res is read as the ticket id. A non-empty value is stored on feedback and
                    // opens the success dialog, and an empty value, a missing key or a malformed
                    // reply shows the failure alert.
                    String ticket_id = jsonObject.getString("res");
                    if (ticket_id != null && !ticket_id.isEmpty()) {
                        feedback.setTicket_id(ticket_id);
                        showFeedbackSuccess();
                    } else {
                        if (isActivityAlive) {
                            AlertUtil.getAlertDialog(this, null, getString(R.string.service_request_submit_feedback_failed), getString(R.string.action_ok))
                                    .setCancelable(false)
                                    .setPositiveButton(R.string.action_ok, (dialogInterface, i) -> dialogInterface.dismiss())
                                    .show();
                        }
                    }
                } catch (JSONException | IllegalArgumentException e) {
                    e.printStackTrace();
                    if (isActivityAlive) {
                        AlertUtil.getAlertDialog(this, null, getString(R.string.service_request_submit_feedback_failed), getString(R.string.action_ok))
                                .setCancelable(false)
                                .setPositiveButton(R.string.action_ok, (dialogInterface, i) -> dialogInterface.dismiss())
                                .show();
                    }
                }
            }
        }

    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out; it opens HomeActivity and
     * finishes this screen.
     */
    private void showFeedbackSuccess() {
        if (isActivityAlive) {
            AlertUtil.getAlertDialog(this, null, getString(R.string.collpoll_support_feedback_success_response), getString(R.string.action_ok))
                    .setCancelable(false)
                    .setPositiveButton(R.string.action_ok, (dialogInterface, i) -> {
                        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                        startActivity(intent);
                        finish();
                    })
                    .show();
        }
    }

    /**
     * Builds a view for the picked file and starts its upload at once. The attachment gets its id
     * only after the upload completes, and collectAttachmentIds relies on that.
     */
    private void addAttachment() {
        Attachment attachment = AttachmentUtils.getFileDetails(this, selectedFileUri);
        AttachmentView attachmentView = new AttachmentView(this);
        attachmentView.setAttachment(attachment);
        attachmentView.startUpload(selectedFileUri);
        attachmentView.setOnAttachmentViewInteractionListener(new AttachmentView.OnAttachmentViewInteractionListener() {
            @Override
            public void onAttachmentCancelled(View View) {
                // Removing the view from both the list and the layout keeps them in step; the
                // title is hidden once no attachments remain.
                attachmentViews.remove(View);
                attachmentsLayout.removeView(View);
                if (attachmentViews.size() == 0) {
                    attachmentsTitle.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAttachmentUploaded(View View) {

            }

            @Override
            public void onDriveStatusChanged(String status) {

            }
        });
        attachmentsLayout.addView(attachmentView);
        attachmentViews.add(attachmentView);
        if (attachmentViews.size() > 0) {
            attachmentsTitle.setVisibility(View.VISIBLE);
        }
    }
}
