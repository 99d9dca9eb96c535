/*
 * Collects one service-request issue and posts it to the service-request API: an optional custom
 * header, a description, two location-style fields and up to two uploaded attachments. newInstance
 * packs the category, issue id, issue type and hostel data into arguments, and onCreateView reads
 * them back to reshape the form's hints, visible fields and prefilled text. The host activity must
 * implement PostingResponseListener, which receives the edit state, the start of posting and the
 * move to the requester screen. Sending validates the form, then shows a progress dialog until a
 * success, error or no-network callback dismisses it.
 */
package com.privatra.collpoll.servicerequest.createservicerequest.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.postmanagement.dto.Attachment;
import com.privatra.collpoll.postmanagement.share.attachments.AttachmentUtils;
import com.privatra.collpoll.postmanagement.share.attachments.AttachmentView;
import com.privatra.collpoll.servicerequest.ServiceRequestApiService;
import com.privatra.collpoll.servicerequest.dto.HostelData;
import com.privatra.collpoll.servicerequest.dto.ServiceRequestBody;
import com.privatra.collpoll.util.FilePickerActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ComposeIssueFragment extends AbstractFragment implements ResponseListener {

  @BindView(R.id.composeIssueHeaderEditText)
  EditText headerEditText;
  @BindView(R.id.composeIssueContentEditText)
  EditText contentEditText;

  @BindView(R.id.composeIssueAttachmentsLinearLayout)
  LinearLayout attachmentsLinearLayout;
  @BindView(R.id.composeIssueBuildingNameEditText)
  EditText buildingNameEditText;
  @BindView(R.id.composeIssueRoomNoEditText)
  EditText roomNoEditText;

  /**
   * Kept in step with the children of attachmentsLinearLayout: views are added to and removed from
   * both together, and submitServiceRequest reads media ids from it in order.
   */
  private List<AttachmentView> attachmentViews;

  /**
   * Reset to true at the start of each submit and cleared by any failed check, including inside
   * getTrimmedText, so the helper and its caller share this one flag.
   */
  private boolean formValid;

  private String category;
  /**
   * -1 means no issue was chosen; submitServiceRequest refuses to post while it stays -1.
   */
  private int issueId = -1;
  private String subCategoryName;
  /**
   * Picks the form variant in onCreateView and the blank-field rules in submitServiceRequest; it
   * stays null only when the fragment has no arguments.
   */
  private Integer issueType;
  private HostelData hostelData;

  private Uri attachmentUri;
  private ProgressDialog progressDialog;
  private PostingResponseListener listener;

  public interface PostingResponseListener {
    void postingContentStatus(boolean status);

    void postEditStatus(boolean status);

    void moveToRequesterScreen();
  }

  /**
   * Adds the picked file as a new AttachmentView that starts uploading, up to two of them; a third
   * pick shows a limit message instead. The limit is checked on the layout's child count before
   * the new view is added, so counts 0 and 1 pass. After either branch, the layout's visibility
   * and the listener's edit status follow the resulting child count.
   */
  private void addAttachment() {
    Attachment attachment = AttachmentUtils.getFileDetails(activity, attachmentUri);
    if (attachmentsLinearLayout.getChildCount() < 2) {
      AttachmentView attachmentView = new AttachmentView(activity);
      attachmentView.setAttachment(attachment);
      attachmentView.startUpload(attachmentUri);
      attachmentView
          .setOnAttachmentViewInteractionListener(new AttachmentView.OnAttachmentViewInteractionListener() {
            @Override
            public void onAttachmentUploaded(View v) {
            }

            @Override
            public void onAttachmentCancelled(View v) {
              // Removing the view from both the list and the layout keeps them in step; the edit
              // status then tells whether any attachment is left.
              attachmentViews.remove(v);
              attachmentsLinearLayout.removeView(v);
              if (attachmentsLinearLayout.getChildCount() > 0) {
                listener.postEditStatus(true);
              } else {
                listener.postEditStatus(false);
              }
            }

            @Override
            public void onDriveStatusChanged(String status) {
              // Only the "EXCEEDED" status produces a message; any other status is ignored.
              if (status.equals("EXCEEDED")) {
                Snackbar.make(
                    activity.findViewById(R.id.createServiceRequestLayout),
                    R.string.attachment_drive_space_exceeded,
                    Snackbar.LENGTH_SHORT
                ).show();
              }
            }
          });
      attachmentsLinearLayout.addView(attachmentView);
      attachmentViews.add(attachmentView);
    } else {
      Snackbar.make(
          activity.findViewById(R.id.createServiceRequestLayout),
          R.string.attachment_maximum_limit_reached,
          Snackbar.LENGTH_SHORT
      ).show();
    }
    if (attachmentsLinearLayout.getChildCount() == 0) {
      attachmentsLinearLayout.setVisibility(View.GONE);
      listener.postEditStatus(false);
    } else {
      attachmentsLinearLayout.setVisibility(View.VISIBLE);
      listener.postEditStatus(true);
    }
  }

  /**
   * Builds the request body step by step. Each step is guarded by formValid, so the first failure
   * skips every later field, and only fields read so far can get an error mark. Nothing is sent
   * unless every step passes.
   */
  private void submitServiceRequest() {

    ServiceRequestBody serviceRequestObject = new ServiceRequestBody();
    formValid = true;

    // formValid is always true at this point; what decides the branch is whether an issue id was
    // set.
    if (formValid && issueId != -1) {
      serviceRequestObject.setIssueId(issueId);
    } else {
      formValid = false;
    }

    // The header is needed only while it is visible, which onCreateView allows only for the "othr"
    // category.
    if (headerEditText.getVisibility() == View.VISIBLE) {
      if (formValid && headerEditText != null) {
        serviceRequestObject.setOtherIssue(getTrimmedText(headerEditText));
      } else {
        formValid = false;
      }
    }

    if (formValid && contentEditText != null) {
      // Only type 2 requires a non-blank description; every other type sends the raw text, blank
      // included, which matches the hints that call it optional.
      if (issueType != null && issueType == 2) {
        serviceRequestObject.setDescription(getTrimmedText(contentEditText));
      } else {
        serviceRequestObject.setDescription(contentEditText.getText().toString());
      }
    } else {
      formValid = false;
    }

    if (formValid && buildingNameEditText != null) {
      // Type 5 hides the building field, so its raw text is sent without a blank check; every
      // other type needs a non-blank value here, such as the email for type 2 or the semester for
      // type 3.
      if (issueType != null && issueType == 5) {
        serviceRequestObject.setBuilding(buildingNameEditText.getText().toString());
      } else {
        serviceRequestObject.setBuilding(getTrimmedText(buildingNameEditText));
      }
    } else {
      formValid = false;
    }

    // The room is required only for types below 3; types 3 to 5 hide the room field, so it is
    // skipped for them.
    if (formValid && issueType != null && issueType < 3) {
      if (roomNoEditText != null) {
        serviceRequestObject.setRoom(getTrimmedText(roomNoEditText));
      } else {
        formValid = false;
      }
    }

    // At most two attachments can exist because addAttachment caps the layout at two children.
    // Each attachment must already have a media id. For example, ids 7 and null set mediaId1 to 7,
    // clear formValid and show one uploading message.
    if (formValid && attachmentViews.size() > 0) {

      int attachmentViewChildCount = attachmentViews.size();

      switch (attachmentViewChildCount) {
        case 1:
          Integer mediaIdForRequest = attachmentViews.get(0).getAttachment().getId();
          if (mediaIdForRequest != null) {
            serviceRequestObject.setMediaId1(mediaIdForRequest);
          } else {
            formValid = false;
            Snackbar.make(activity.findViewById(R.id.createServiceRequestLayout),
                R.string.attachment_uploading, Snackbar.LENGTH_SHORT).show();
          }
          break;
        case 2:
          Integer mediaIdForRequest1 = attachmentViews.get(0).getAttachment().getId();
          Integer mediaIdForRequest2 = attachmentViews.get(1).getAttachment().getId();

          if (mediaIdForRequest1 != null) {
            serviceRequestObject.setMediaId1(mediaIdForRequest1);
          } else {
            formValid = false;
            Snackbar.make(activity.findViewById(R.id.createServiceRequestLayout),
                R.string.attachment_uploading, Snackbar.LENGTH_SHORT).show();
          }

          if (mediaIdForRequest2 != null) {
            serviceRequestObject.setMediaId2(mediaIdForRequest2);
          } else {
            formValid = false;
            Snackbar.make(activity.findViewById(R.id.createServiceRequestLayout),
                R.string.attachment_uploading, Snackbar.LENGTH_SHORT).show();
          }
          break;
      }
    }

    // The tag "postRequestTag" is what the three response callbacks below match on before they
    // react.
    if (formValid) {
      listener.postingContentStatus(true);
      progressDialog.show();
      ServiceRequestApiService.postServiceRequest("postRequestTag", Utils.getToken(activity), serviceRequestObject, this, activity);
    }

  }

  /**
   * Returns the trimmed text even when it is blank, and in that case also marks the field with an
   * error and clears formValid. A view that is not an EditText gives null and is not checked.
   */
  private String getTrimmedText(View v) {

    if (v instanceof EditText) {
      EditText editText = (EditText) v;
      String trimmedText = editText.getText().toString().trim();
      if (trimmedText.equals("")) {
        formValid = false;
        editText.setError(getString(R.string.support_warning_incomplete_field));
      }
      return trimmedText;
    }
    return null;
  }

  public ComposeIssueFragment() {
  }


  public static Fragment newInstance(String category, Integer issueId, String subCategoryName,

                                     Integer issueType, HostelData hostelData) {
    // hostelData travels as Gson JSON because a Bundle cannot hold it directly. issueId and
    // issueType are unboxed by putInt, so both must be non-null.
    Fragment fragment = new ComposeIssueFragment();
    Gson gson = new Gson();
    Bundle args = new Bundle();

    args.putString("param1", category);
    // The keys look swapped, but they match what onCreateView reads: "param4" holds the
    // HostelData JSON and "param5" holds the issue type int.
    args.putInt("param2", issueId);
    args.putString("param3", subCategoryName);
    args.putString("param4", gson.toJson(hostelData));
    args.putInt("param5", issueType);

    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Checks the room, building and content fields in that order and hides the soft keyboard using
   * the window of the first focused one; if none has focus, nothing happens.
   */
  public void hideSoftKeyboard() {

    EditText editTextFocused = null;

    if (roomNoEditText.hasFocus()) {
      editTextFocused = roomNoEditText;
    } else if (buildingNameEditText.hasFocus()) {
      editTextFocused = buildingNameEditText;
    } else if (contentEditText.hasFocus()) {
      editTextFocused = contentEditText;
    }

    if (editTextFocused != null) {
      InputMethodManager inputMethodManager =
          (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      if (inputMethodManager != null) {
        inputMethodManager.hideSoftInputFromWindow(editTextFocused.getWindowToken(), 0);
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only a successful file-picker result that carries a non-empty "inputUri" extra leads to an
    // attachment.
    if (resultCode == Activity.RESULT_OK && requestCode == FilePickerActivity.FILE_PICKER_RESULT_CODE && data != null && data.hasExtra("inputUri")) {
      String attachmentUriString = data.getStringExtra("inputUri");
      if (attachmentUriString != null && !attachmentUriString.isEmpty()) {
        attachmentUri = Uri.parse(attachmentUriString);
      }
      if (attachmentUri != null) {
        addAttachment();
      }
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host must implement the listener; otherwise attaching fails at once instead of failing
    // later on the first callback.
    if (context instanceof PostingResponseListener) {
      listener = (PostingResponseListener) context;
    } else {
      throw new RuntimeException(context.toString()
          + " must implement PostingResponseListener");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_issue_compose, container, false);
    // Binding must come first, because every step below touches the bound fields.
    ButterKnife.bind(this, view);

    Gson gson = CollPollApplication.getInstance().getGson();
    User user = CollPollApplication.getInstance().getUser();

    attachmentViews = new ArrayList<>();

    progressDialog = new ProgressDialog(activity);
    progressDialog.setMessage(getString(R.string.please_wait));
    progressDialog.setCancelable(false);

    if (getArguments() != null) {
      category = getArguments().getString("param1");
      issueId = getArguments().getInt("param2");
      subCategoryName = getArguments().getString("param3");
      // The arguments are read back under the same keys newInstance used, so "param4" is the
      // HostelData JSON and "param5" is the issue type.
      hostelData = gson.fromJson(getArguments().getString("param4"), HostelData.class);
      issueType = getArguments().getInt("param5");
    }

    // Type 1 asks for building and room with an optional description. Type 5 hides both location
    // fields. Type 2 reuses them for email and phone, prefilled from the user. Types 3 and 4 reuse
    // the building field for semester or course name and hide the room. Type 0 and any other value
    // get the default hints.
    if (issueType != null) {
      switch (issueType) {
        case 1:
          contentEditText.setHint("Describe your problem clearly giving details (Optional)");
          buildingNameEditText.setHint("Building name");
          roomNoEditText.setHint("Room number");
          break;
        case 5:
          contentEditText.setHint("Special requests (If any)");
          buildingNameEditText.setVisibility(View.GONE);
          roomNoEditText.setVisibility(View.GONE);
          break;
        case 2:
          contentEditText.setHint("Write description");
          buildingNameEditText.setHint("Email");
          roomNoEditText.setHint("Phone number");

          if (user != null) {
            if (user.getEmail() != null && !user.getEmail().isEmpty()) {
              buildingNameEditText.setText(user.getEmail());
            }
            if (user.getPhone() != null && !user.getPhone().isEmpty()) {
              roomNoEditText.setText(user.getPhone());
            }
          }
          break;
        case 3:
          contentEditText.setHint("Write description");
          buildingNameEditText.setHint("Semester");
          roomNoEditText.setVisibility(View.GONE);
          break;
        case 4:
          contentEditText.setHint("Write description");
          buildingNameEditText.setHint("Course name");
          roomNoEditText.setVisibility(View.GONE);
          break;
        case 0:
        default:
          contentEditText.setHint("Write description (Optional)");
          buildingNameEditText.setHint("Building name");
          roomNoEditText.setHint("Room number");
          break;
      }
      // For the hostel category the building field is prefilled with "hostel, block", or with
      // whichever of the two is non-null; for example, hostel "A" with no block gives "A". The
      // room is filled only when some address was found. category must be non-null here.
      if (category.toLowerCase().equals("hostel") && hostelData != null) {
        String hostelAddress = null;
        if (hostelData.getHostelName() != null && hostelData.getBlockName() != null) {
          hostelAddress = hostelData.getHostelName() + ", " + hostelData.getBlockName();
        } else if (hostelData.getHostelName() != null && hostelData.getBlockName() == null) {
          hostelAddress = hostelData.getHostelName();
        } else if (hostelData.getHostelName() == null && hostelData.getBlockName() != null) {
          hostelAddress = hostelData.getBlockName();
        }

        buildingNameEditText.setText(hostelAddress);

        if (hostelAddress != null && hostelData.getRoomNum() != null) {
          roomNoEditText.setText(hostelData.getRoomNum());
        }
      }
      // Only the "othr" category shows the free-text header, which submitServiceRequest then
      // requires.
      if (category.toLowerCase().equals("othr")) {
        headerEditText.setVisibility(View.VISIBLE);
      } else {
        headerEditText.setVisibility(View.GONE);
      }
    } else {
      contentEditText.setHint("Write description (Optional)");
      buildingNameEditText.setHint("Building name");
      roomNoEditText.setHint("Room number");
    }

    return view;
  }

  @OnTextChanged(value = {R.id.composeIssueContentEditText, R.id.composeIssueBuildingNameEditText,
      R.id.composeIssueRoomNoEditText},
      callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
  void onDataEntered(Editable s) {
    String data = s.toString().trim();
    if (!data.equals("")) {
      listener.postEditStatus(true);
    }
  }

  @Override
  public void onDestroyView() {
    // The dialog is dismissed here so it is not left attached to the window after the view goes
    // away.
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Released so the fragment holds no reference to the host after detach.
    listener = null;
  }


  @Override
  public void onErrorResponse(VolleyError error, String tag) {

    // Every response callback dismisses the dialog first, so it never outlives the request it
    // covers.
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }

    // Only the post request is answered with a message; other tags are ignored.
    switch (tag) {
      case "postRequestTag":
        Snackbar.make(
            activity.findViewById(R.id.createServiceRequestLayout),
            getResources().getString(R.string.server_error),
            Snackbar.LENGTH_LONG
        ).show();
        break;
    }
  }

  @Override
  public void onNoNetworkConnection(String tag) {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }

    switch (tag) {
      case "postRequestTag":
        Snackbar.make(activity.findViewById(R.id.createServiceRequestLayout),
            getString(R.string.network_not_available_error), Snackbar.LENGTH_LONG)
            .show();
        break;
    }
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {

    switch (item.getItemId()) {
      case R.id.action_attach:
        // Opens the file picker; the chosen file comes back through onActivityResult with the same
        // request code.
        Intent intent = new Intent(activity, FilePickerActivity.class);
        startActivityForResult(intent, FilePickerActivity.FILE_PICKER_RESULT_CODE);
        Utils.logEvents(AnalyticsTypes.CHC_New_MainServiceCategory_Sub_Category_Attachment, new Bundle());
        return true;
      case R.id.action_send:
        // Sending hides the keyboard first, then validates and posts in one step, so there is no
        // separate confirmation.
        hideSoftKeyboard();
        submitServiceRequest();
        Utils.logEvents(AnalyticsTypes.CHC_New_MainServiceCategory_Sub_Category_Submit, new Bundle());
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    setFragmentAlive(false);
  }

  @Override
  public void onResume() {
    super.onResume();
    setFragmentAlive(true);
  }

  @Override
  public void onSuccessResponse(String response, String tag) {

    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }

    switch (tag) {
      case "postRequestTag":
        // After the success toast, the listener takes the user to the requester screen.
        Toast.makeText(activity, "Request created successfully", Toast.LENGTH_LONG).show();
        listener.moveToRequesterScreen();
        break;
    }
  }
}
