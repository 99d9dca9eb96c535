/*
 * Lets a prospective student pick a programme and saves that choice. onCreate shows a progress
 * dialog and requests the programme list for the user's college. The spinner's first entry is a
 * fixed prompt, and onSuccessResponse appends the returned programme names after it. The submit
 * button sends the selected programme's id, and a SUCCESS reply opens HomeActivity. Both requests
 * report back through the ResponseListener callbacks, told apart by their network tags, and error
 * dialogs appear only while the isActivityAlive flag, set in onResume and cleared in onPause, is
 * true.
 */
package com.privatra.collpoll.auth.prospectivestudent;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.login.LoginActivity;
import com.privatra.collpoll.auth.prospectivestudent.dto.Programme;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.HomeActivity;
import com.privatra.collpoll.util.AlertUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProspectiveStudentProgrammeSelectionActivity extends AbstractActivity implements ResponseListener {

/**
 * Bound by ButterKnife.bind in onCreate. Its position 0 is the prompt entry, because
 * programmeNames only ever has names appended after it.
 */
@BindView(R.id.prospectiveProgrammeSelectionSpinner)
Spinner programmeSelectionSpinner;
/**
 * Read once in onCreate. When it is null, loadProgrammes sends no request and the spinner keeps
 * only the prompt.
 */
private User user;
/**
 * Spinner labels: the prompt at index 0, then programme names in the same order as programmeList,
 * so spinner position p matches programmeList index p - 1.
 */
private List<String> programmeNames;
/**
 * Starts empty and is replaced wholesale by the parsed server list in onSuccessResponse. Submit
 * reads programme ids from it.
 */
private List<Programme> programmeList;
/**
 * Shared by both requests: it is shown before each request and dismissed at the start of every
 * callback.
 */
private ProgressDialog progressDialog;
/**
 * Backed by programmeNames itself, so appending names and then calling notifyDataSetChanged
 * refreshes the spinner.
 */
private ArrayAdapter<String> programmeAdapter;

@Override
protected void onCreate(Bundle savedInstanceState) {

   super.onCreate(savedInstanceState);

   setContentView(R.layout.activity_prospective_student_programme_selection);
   // Binding must happen before any use of programmeSelectionSpinner below.
   ButterKnife.bind(this);
   if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeButtonEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(true);
      getSupportActionBar().setTitle(R.string.prospective_student_programme_selection_title);
   }
   // Created before loadProgrammes, which shows it.
   progressDialog = new ProgressDialog(this);

   user = Utils.getUserDetails(this);
   programmeList = new ArrayList<>();
   programmeNames = new ArrayList<>();
   // The prompt goes in first so that it stays at spinner position 0.
   programmeNames.add(getString(R.string.prospective_programme_default));
   // The request is sent before the adapter exists. onSuccessResponse calls
   // programmeAdapter.notifyDataSetChanged, so the adapter must be set up by the time a reply is
   // handled.
   loadProgrammes();
   programmeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                                         programmeNames);
   programmeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
   programmeSelectionSpinner.setAdapter(programmeAdapter);
}

/**
 * Shows a non-cancelable progress dialog and asks for the programme list of the user's college
 * under the tag getProgrammeListTag, passing this activity as both context and listener. The retry
 * button calls it again.
 */
private void loadProgrammes() {

   if (user != null) {
      progressDialog.setMessage(getString(R.string.please_wait));
      progressDialog.setCancelable(false);
      progressDialog.show();
      ProspectiveStudentApiService
              .getProgrammeList("getProgrammeListTag", Utils.getToken(this), user.getCollegeId(), this, this);
   }
}

@Override
public void onErrorResponse(VolleyError error, String networkTag) {

   // The progress dialog is closed first, whichever request failed.
   if (progressDialog != null && progressDialog
           .isShowing()) { progressDialog.dismiss(); }
   // Either tag gets an OK dialog, but OK leaves the screen through dismissErrorAndExit only for
   // getProgrammeListTag.
   if (isActivityAlive) {
      AlertUtil.getAlertDialog(this, null, getString(R.string.server_error),
                               getString(R.string.action_ok))
               .setPositiveButton(R.string.action_ok,
                                  (dialog, id) -> dismissErrorAndExit(networkTag, dialog,
                                                                      id)
               ).show();
   }
}

@Override
public void onNoNetworkConnection(String networkTag) {

   if (progressDialog != null && progressDialog
           .isShowing()) { progressDialog.dismiss(); }
   // Offers two buttons. OK leaves the screen only when the list request failed. Try again repeats
   // whichever request failed.
   if (isActivityAlive) {
      AlertUtil
              .getAlertDialog(this, null, getString(R.string.network_not_available_error),
                              getString(R.string.action_ok)
              ).setNegativeButton(R.string.action_ok,
                                  (dialog, id) -> dismissNetworkErrorAndExit(networkTag,
                                                                             dialog, id)
      ).setPositiveButton(getString(R.string.try_again),
                          (dialog, id) -> {
                             // A failed list request is reloaded. Any other tag means the save
                             // failed, so submit runs again with the current spinner selection.
                             if (networkTag.equals("getProgrammeListTag")) {
                                retryLoadProgrammes(dialog, id);
                             } else {
                                dialog.dismiss();
                                onSubmitClick(null);
                             }
                          }
      ).show();
   }
}

@Override
public boolean onOptionsItemSelected(MenuItem item) {

   // The toolbar Up arrow goes to onBackPressed, which returns to login rather than to the
   // previous screen.
   if (item.getItemId() == android.R.id.home) {
      onBackPressed();
   }
   return false;
}

/**
 * For a failed save nothing more happens here, so the user stays on the selection screen.
 */
private void dismissErrorAndExit(String networkTag, DialogInterface dialog, int id) {

   if (networkTag.equals("getProgrammeListTag")) {
      dialog.dismiss();
      onBackPressed();
   }
}

/**
 * Same rule as dismissErrorAndExit, applied to the OK button of the no-network dialog.
 */
private void dismissNetworkErrorAndExit(String networkTag, DialogInterface dialog,
                                        int id) {

   if (networkTag.equals("getProgrammeListTag")) {
      dialog.dismiss();
      onBackPressed();
   }
}

/**
 * Closes the retry dialog before loadProgrammes shows the progress dialog again.
 */
private void retryLoadProgrammes(DialogInterface dialog, int id) {

   dialog.dismiss();
   loadProgrammes();
}

/**
 * Back always goes to LoginActivity. CLEAR_TOP closes activities above an existing login instance,
 * the isBackPressed extra marks how login was reached, and finish removes this screen.
 */
@Override
public void onBackPressed() {

   Intent intent = new Intent(this, LoginActivity.class);
   intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
   intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
   intent.putExtra("isBackPressed", true);
   startActivity(intent);
   finish();
}

@Override
protected void onPause() {

   // While paused, the cleared flag stops callbacks from showing dialogs. onResume sets it again.
   setActivityAlive(false);
   super.onPause();
}

@Override
protected void onResume() {

   setActivityAlive(true);
   super.onResume();
}

@OnClick(R.id.prospectiveProgrammeSubmitButton)
public void onSubmitClick(View view) {

   // Only a real programme is sent, never the prompt at position 0. With the prompt selected,
   // setError("") marks the spinner's selected TextView instead.
   int selectedItemPosition = programmeSelectionSpinner.getSelectedItemPosition();
   if (selectedItemPosition != 0) {
      // Avoids calling show on a dialog that is already visible.
      if (progressDialog != null && !progressDialog
              .isShowing()) { progressDialog.show(); }
      // The body holds a single programmeId entry. For example, spinner position 3 sends the id of
      // programmeList element 2.
      HashMap<String, Integer> params = new HashMap<>();
      // position 0 is the default prompt entry, so programmes start at index 1
      params.put("programmeId",
                 programmeList.get(selectedItemPosition - 1).getId()
      );
      // The reply comes back to onSuccessResponse under saveUserDetailsTag.
      ProspectiveStudentApiService.saveStudentProgramme("saveUserDetailsTag", Utils.getToken(this),
                                                        params, this, this);
   } else { (((TextView) programmeSelectionSpinner.getSelectedView())).setError(""); }
}

@Override
public void onSuccessResponse(String response, String networkTag) {

   // Every reply first dismisses the progress dialog and is then handled according to its tag.
   if (progressDialog != null && progressDialog
           .isShowing()) { progressDialog.dismiss(); }
   switch (networkTag) {
      case "getProgrammeListTag":
         try {
            Gson gson = CollPollApplication.getInstance().getGson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // Programme objects rather than untyped maps.
            Type programmeListType = new TypeToken<List<Programme>>() {}.getType();
            JSONObject responseObject = new JSONObject(response);

            // Accepted only when res holds a JSON array. Both {"res":"[...]"} and {"res":[...]}
            // pass, since getString turns an array into its JSON text. Anything else shows the
            // server error and leaves the screen on OK.
            if (responseObject.has("res") && responseObject
                    .getString("res").trim()
                    .startsWith("[")) {

               // programmeList is replaced, while names are appended after the prompt.
               programmeList = gson
                       .fromJson(responseObject.getString("res"),
                                 programmeListType
                       );
               if (programmeList.size() > 0) {
                  for (Programme programme : programmeList) {
                     programmeNames.add(programme.getName());
                  }
               }
               // Called even for an empty array, which leaves only the prompt.
               programmeAdapter.notifyDataSetChanged();
            }
            else if (isActivityAlive) {
               AlertUtil.getAlertDialog(this, null, getString(R.string.server_error),
                                        getString(R.string.action_ok)
               ).setPositiveButton(R.string.action_ok, (dialog, id) -> dismissAndExit(
                       dialog, id)).show();
            }
         } catch (JSONException e) {
            // A malformed body is handled like an unexpected one: an error dialog, then back to
            // login on OK.
            e.printStackTrace();
            if (isActivityAlive) {
               AlertUtil.getAlertDialog(this, null, getString(R.string.server_error),
                                        getString(R.string.action_ok)
               ).setPositiveButton(R.string.action_ok, (dialog, id) -> dismissAndExit(
                       dialog, id)).show();
            }
         }
         break;

      case "saveUserDetailsTag":

         try {
            JSONObject object = new JSONObject(response);
            // Throws JSONException, handled below, when res is absent.
            String responseCode = object.getString("res");
            // Only SUCCESS and FAILURE are handled. Any other res value leaves the screen as it
            // is, with no message.
            switch (responseCode) {
               case "SUCCESS":
                  // Opens the home screen with prospectiveStudentInitialLoad set, then finishes
                  // this activity so Back from home does not return here.
                  Intent intent = new Intent(this, HomeActivity.class);
                  intent.putExtra("prospectiveStudentInitialLoad", true);
                  startActivity(intent);
                  finish();
                  break;
               case "FAILURE":
                  // A FAILURE reply shows a plain dialog and keeps the user on this screen to try
                  // again.
                  if (isActivityAlive ) {AlertUtil.getAlertDialog(this, null,
                                            getString(R.string.server_error),
                                            getString(android.R.string.ok)
                  ).show();}
                  break;
            }
         } catch (JSONException e) {
            e.printStackTrace();
            if (isActivityAlive) {
               AlertUtil.getAlertDialog(this, null, getString(R.string.server_error),
                                        getString(android.R.string.ok)
               ).show();
            }
         }
         break;
   }
}

/**
 * Used by the list-parsing error dialogs: closes the dialog and returns to login.
 */
private void dismissAndExit(DialogInterface dialog, int id) {

   dialog.dismiss();
   onBackPressed();
}
}
