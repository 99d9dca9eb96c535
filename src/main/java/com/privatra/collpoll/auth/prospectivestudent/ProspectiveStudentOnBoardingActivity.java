/*
 * Runs a multi-page registration form for a prospective student: it fetches the form definition,
 * turns each top-level key of the server's "res" object into a titled ViewPager page, then
 * validates and posts the answers. Entries persist as a draft: onCreate loads a cached map of view
 * id to raw value, each page calls restoreFieldValues once its views exist, and onPause writes
 * current values back until a submit succeeds. collectFormFields serves both paths, filling
 * savedEntries for the draft and formValues for submission. Network replies arrive through the
 * ResponseListener callbacks and are routed by request tag; a failed form fetch sends the user
 * back to login.
 */
package com.privatra.collpoll.auth.prospectivestudent;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.login.LoginActivity;
import com.privatra.collpoll.auth.prospectivestudent.dto.ProspectiveStudentFormEntity;
import com.privatra.collpoll.auth.prospectivestudent.fragments.ProspectiveStudentOnBoardingScreenFragment;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.util.AlertUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ProspectiveStudentOnBoardingActivity extends AbstractActivity implements ResponseListener,
        ProspectiveStudentOnBoardingScreenFragment.ChangeOnBoardingScreenListener {

    @BindView(R.id.onBoardingScreensViewPager)
    ViewPager onBoardingScreensViewPager;

    @BindView(R.id.onBoardingScreenTitleTabLayout)
    TabLayout tabLayout;

    private ProspectiveStudentOnBoardingScreensPagerAdapter pagerAdapter;

    /**
     * Page fragments in server key order; this same list object is handed to the pager adapter in
     * onCreate and filled later by buildScreens.
     */
    private List<Fragment> screenFragments;

    /**
     * Tab titles, index-aligned with screenFragments; shared with the adapter the same way.
     */
    private List<String> screenTitles;

    private ProgressDialog progressDialog;

    /**
     * Validated answers keyed by each field's entity id as a decimal string; this map is the POST
     * body of a submission.
     */
    private HashMap<String, String> formValues;

    private User user;

    private Gson gson;

    /**
     * Draft values keyed by view id, which is the field's entity id. EditTexts store their raw
     * text and Spinners their selected position as a string, so position 3 is stored as "3".
     */
    private HashMap<Integer, String> savedEntries;

    /**
     * Set only by collectFormFields in submit mode when a required field is empty;
     * submitUserDetails resets it before each collection.
     */
    private boolean hasValidationErrors = false;

    /**
     * Turns true only after the server accepts a submission, so the onPause that follows finish()
     * does not cache the draft again.
     */
    private boolean draftCleared = false;


    /**
     * Walks every screen's field list and looks each field up by its entity id in the whole
     * window. "save" copies raw values, including blanks, into savedEntries; any other type
     * validates into formValues. Only fragments whose views are currently attached can be found;
     * buildScreens keeps every page attached, so no screen is skipped.
     */
    private void collectFormFields(String type) {
        if (screenFragments.size() > 0) {
            for (int i = 0; i < screenFragments.size(); i++) {
                // Relies on every page fragment having been created with a "fieldsArray" argument;
                // a fragment without arguments would fail here.
                ArrayList<ProspectiveStudentFormEntity> formEntities = screenFragments.get(i).getArguments()
                        .getParcelableArrayList("fieldsArray");
                if (formEntities != null) {
                    for (ProspectiveStudentFormEntity formEntity : formEntities) {
                        // The lookup runs over the whole activity, so entity ids must be unique
                        // across pages; with a duplicate id only the first matching view is read.
                        View formElement = findViewById(formEntity.getEntityId());
                        if (formElement != null) {
                            if (formElement instanceof EditText) {
                                if (type.equals("save")) {
                                    savedEntries.put(formEntity.getEntityId(), ((EditText) formElement).getText().toString());
                                } else {
                                    EditText editText = (EditText) formElement;
                                    // Whitespace-only text counts as empty, but a non-blank value
                                    // is stored untrimmed, so " abc" is sent with its leading
                                    // space.
                                    if (!editText.getText().toString().trim().equals("")) {
                                        formValues.put(String.valueOf(formEntity.getEntityId()), ((EditText) formElement).getText().toString());
                                    } else {
                                        // Blank text is an error for every field except the one
                                        // whose field name is exactly "Middle Name".
                                        if (!formEntity.getFieldName().equals("Middle Name")) {
                                            editText.setError(getString(R.string.prospective_registration_warning));
                                            hasValidationErrors = true;
                                        }
                                    }
                                }
                            } else if (formElement instanceof Spinner) {
                                if (type.equals("save")) {
                                    savedEntries.put(formEntity.getEntityId(), String.valueOf(((Spinner) formElement).getSelectedItemPosition()));
                                } else {
                                    Spinner spinnerView = (Spinner) formElement;
                                    // Position 0 counts as "nothing chosen". The error icon goes
                                    // on the view showing that item, which this cast requires to
                                    // be a TextView.
                                    if (spinnerView.getSelectedItemPosition() == 0) {
                                        TextView errorTextView = (TextView) spinnerView.getSelectedView();
                                        errorTextView.setError(getString(R.string.prospective_registration_warning));
                                        hasValidationErrors = true;
                                    } else {
                                        // Unlike save mode, this stores the selected item's text
                                        // rather than its position.
                                        formValues.put(String.valueOf(formEntity.getEntityId()), ((Spinner) formElement).getSelectedItem().toString());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows a non-cancelable progress dialog and requests the form. Without stored user details
     * nothing is requested and the pager stays empty.
     */
    private void fetchAdmissionForm() {
        if (user != null) {
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
            ProspectiveStudentApiService.getAdmissionFormEntity("admissionFormEntityTag", Utils.getToken(this), user.getUkid(),
                    this, ProspectiveStudentOnBoardingActivity.this);
        }
    }

    /**
     * Builds one page per key of "res". The LinkedHashMap keeps JSON key order, so
     * {"Personal":[...],"Contact":[...]} gives page 0 "Personal" and page 1 "Contact", each
     * fragment given its index and the total of 2.
     */
    private void buildScreens(JSONObject response) {
        // The anonymous TypeToken subclass captures the full generic type, which Gson needs to
        // build the nested lists of entities.
        Type mapType = new TypeToken<LinkedHashMap<String, ArrayList<ProspectiveStudentFormEntity>>>() {
        }.getType();
        try {
            // Throws when "res" is not a JSON object, which lands in the catch below.
            JSONObject resJsonObject = response.getJSONObject("res");
            LinkedHashMap<String, ArrayList<ProspectiveStudentFormEntity>> responseMap = gson.fromJson(
                    resJsonObject.toString(), mapType);
            Set<String> screenKeys = responseMap.keySet();
            int index = 0;
            for (String screenTitle : screenKeys) {
                screenTitles.add(screenTitle);
                ProspectiveStudentOnBoardingScreenFragment screenFragment = ProspectiveStudentOnBoardingScreenFragment
                        .newInstance(index, screenKeys.size(), responseMap.get(screenTitle));
                // Each page reports its position once its views exist, so cached draft values can
                // be pushed into them.
                screenFragment.setPreFillViewsListener(this::restoreFieldValues);
                screenFragments.add(screenFragment);
                index++;
            }
            pagerAdapter.setScreensList(screenFragments);
            pagerAdapter.setScreenType(screenTitles);
            pagerAdapter.notifyDataSetChanged();
            // With the limit equal to the page count, swiping never destroys a page's views, so
            // values typed on any page stay in place until collected.
            onBoardingScreensViewPager.setOffscreenPageLimit(screenFragments.size());
            // The tabs take their text from the adapter's getPageTitle, so the titles list must be
            // set before this call.
            tabLayout.setupWithViewPager(onBoardingScreensViewPager);
        } catch (JSONException e) {
            e.printStackTrace();
            if (isActivityAlive) {
                AlertUtil.getAlertDialog(ProspectiveStudentOnBoardingActivity.this, null,
                        getString(R.string.server_error),
                        getString(R.string.action_ok))
                        .setPositiveButton(R.string.action_ok, (dialogInterface, i)
                                -> exitOnFormError(dialogInterface, i)).show();
            }
        }

    }

    /**
     * Only a failed form fetch leaves the screen. Any other tag, such as a failed submit, does
     * nothing more here, so the user stays on the form.
     */
    private void exitOnErrorDialog(String requestTag, DialogInterface dialogInterface, int i) {
        switch (requestTag) {
            case "admissionFormEntityTag":
                dialogInterface.dismiss();
                onBackPressed();
                break;
            default:break;
        }
    }

    /**
     * Same routing as exitOnErrorDialog, but for the OK button of the no-network dialog.
     */
    private void exitOnNoNetworkDialog(String requestTag, DialogInterface dialogInterface, int i) {
        switch (requestTag) {
            case "admissionFormEntityTag":
                dialogInterface.dismiss();
                onBackPressed();
                break;
            default:break;
        }
    }

    /**
     * Retrying runs fetchAdmissionForm again, which shows the progress dialog anew.
     */
    private void retryFetchForm(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        fetchAdmissionForm();
    }

    private void exitOnFormError(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        onBackPressed();
    }

    /**
     * Pushes every cached draft value whose id exists in this page's own view tree; ids belonging
     * to other pages are not found there and are skipped. Spinner positions are parsed back from
     * the strings written in save mode, so "3" selects position 3. Nothing happens if the page has
     * no view yet.
     */
    private void restoreFieldValues(int fragmentPosition) {
        Fragment fragment = pagerAdapter.getItem(fragmentPosition);
        Set<Integer> viewIds = savedEntries.keySet();
        View fragmentView = fragment.getView();
        if(fragmentView != null) {
            for(Integer viewId : viewIds) {
                View uiElement = fragmentView.findViewById(viewId);
                if(uiElement != null && uiElement instanceof EditText) {
                    ((EditText) uiElement).setText(savedEntries.get(viewId));
                } else if(uiElement != null && uiElement instanceof Spinner) {
                    ((Spinner) uiElement).setSelection(Integer.parseInt(savedEntries.get(viewId)));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back, home and the error dialogs all leave by starting login in a fresh task instead of
        // popping the back stack. The intent carries isBackPressed=true.
        Intent loginIntent = new Intent(ProspectiveStudentOnBoardingActivity.this,LoginActivity.class);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        // CLEAR_TASK takes effect only together with NEW_TASK; the pair clears this task before
        // login starts.
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        loginIntent.putExtra("isBackPressed",true);
        startActivity(loginIntent);
        // finish() triggers onPause, which caches the draft unless a submission has already
        // succeeded.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prospective_student_onboarding);
        ButterKnife.bind(this);
        // Created before any request so every callback can show or dismiss it.
        progressDialog = new ProgressDialog(this);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.prospective_registration_title));
        }
        screenTitles = new ArrayList<>();
        screenFragments = new ArrayList<>();
        formValues = new HashMap<>();
        gson = CollPollApplication.getInstance().getGson();
        // An empty map stands in when no draft is cached; a cached one replaces it below.
        savedEntries = new HashMap<>();
        Type type = new TypeToken<HashMap<Integer, String>>(){}.getType();
        String  registrationJson = Utils.getRegistrationDetails(this);
        if(registrationJson != null) {
            // Gson turns the JSON object's string keys back into Integers through the TypeToken,
            // so {"12":"abc"} restores id 12 mapped to "abc".
            savedEntries = gson.fromJson(registrationJson, type);
        }
        user = Utils.getUserDetails(this);
        // buildScreens uses pagerAdapter, so the adapter must exist before the form reply is
        // handled.
        fetchAdmissionForm();
        // The adapter receives the same list objects that buildScreens fills once the form
        // arrives.
        pagerAdapter = new ProspectiveStudentOnBoardingScreensPagerAdapter(getSupportFragmentManager(), screenFragments, screenTitles);
        onBoardingScreensViewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError, String requestTag) {
        // Hides the progress dialog first so the error dialog is not shown behind it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // isActivityAlive is false between onPause and onResume, so no dialog is shown while the
        // screen is paused.
        if (isActivityAlive) {
            AlertUtil.getAlertDialog(ProspectiveStudentOnBoardingActivity.this, null,
                    getString(R.string.server_error),
                    getString(R.string.action_ok)).setPositiveButton(R.string.action_ok,
                    (dialogInterface, i) -> exitOnErrorDialog(requestTag, dialogInterface, i))
                    .show();
        }
    }

    @Override
    public void onNoNetworkConnection(String requestTag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Offers OK, which exits only for a failed form fetch, and Try again, which repeats the
        // request that failed.
        if (isActivityAlive) {
            AlertUtil.getAlertDialog(ProspectiveStudentOnBoardingActivity.this, null,
                    getString(R.string.network_not_available_error),
                    getString(R.string.action_ok))
                    .setNegativeButton(R.string.action_ok, (dialogInterface, i) -> exitOnNoNetworkDialog(requestTag, dialogInterface, i))
                    .setPositiveButton(getString(R.string.try_again), (dialogInterface, i) -> {
                        // A failed submission is resent by collecting and validating the form
                        // again; any other tag refetches the form.
                        if (requestTag.equals("saveUserDetailsTag")) {
                            dialogInterface.dismiss();
                            submitUserDetails();
                        } else {
                            retryFetchForm(dialogInterface, i);
                        }
                    })
                    .show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home button leaves the same way as back. Returning false reports the item
        // as not consumed.
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the screen as not alive so that replies arriving while paused show no dialogs.
        setActivityAlive(false);
        // Every pause before a successful submit snapshots the visible fields into the cache.
        if (!draftCleared) {
            collectFormFields("save");
            Utils.commitRegistrationDetailsToCache(ProspectiveStudentOnBoardingActivity.this,
                    gson.toJson(savedEntries));
        }

    }

    @Override
    protected void onResume() {
        // Set before super.onResume so callbacks from the resume path can already show dialogs.
        setActivityAlive(true);
        super.onResume();
    }

    @Override
    public void onSuccessResponse(String response, String requestTag) {
        // Dismissed for every tag before the reply is parsed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (requestTag) {
            case "saveUserDetailsTag":
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A submit reply's "res" must be "SUCCESS" or "FAILURE"; any other string
                    // matches no case and nothing is shown.
                    String result = jsonObject.getString("res");
                    switch (result) {
                        case "SUCCESS":
                            Intent programmeSelectionIntent = new Intent(ProspectiveStudentOnBoardingActivity.this, ProspectiveStudentProgrammeSelectionActivity.class);
                            startActivity(programmeSelectionIntent);
                            // Set before finish() so the onPause that follows does not re-cache
                            // the draft removed on the next line.
                            draftCleared = true;
                            Utils.removeRegistrationDetails(ProspectiveStudentOnBoardingActivity.this);
                            finish();
                            break;
                        case "FAILURE":
                            if (isActivityAlive) {
                                AlertUtil.getAlertDialog(ProspectiveStudentOnBoardingActivity.this, null,
                                        getString(R.string.server_error),
                                        getString(android.R.string.ok)).show();
                            }
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (isActivityAlive) {
                        AlertUtil.getAlertDialog(ProspectiveStudentOnBoardingActivity.this, null,
                                getString(R.string.server_error),
                                getString(android.R.string.ok)).show();
                    }
                }
                break;
            // The form reply must carry a non-null "res". Its value is read with getString, so a
            // JSON object there is compared as its text, is never equal to "FAILURE", and goes on
            // to buildScreens.
            case "admissionFormEntityTag":
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (!jsonObject.isNull("res") && !jsonObject.getString("res").equals("FAILURE")) {
                        buildScreens(jsonObject);
                    } else {
                        if (isActivityAlive) {
                            AlertUtil.getAlertDialog(ProspectiveStudentOnBoardingActivity.this, null,
                                    getString(R.string.server_error),
                                    getString(R.string.action_ok))
                                    .setPositiveButton(R.string.action_ok, (dialogInterface, i)
                                            -> exitOnFormError(dialogInterface, i)).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (isActivityAlive) {
                        AlertUtil.getAlertDialog(ProspectiveStudentOnBoardingActivity.this, null,
                                getString(R.string.server_error),
                                getString(R.string.action_ok))
                                .setPositiveButton(R.string.action_ok, (dialogInterface, i)
                                        -> exitOnFormError(dialogInterface, i)).show();
                    }
                }
                break;
            default:break;

        }
    }

    @Override
    public void submitUserDetails() {
        // each submission is validated afresh
        hasValidationErrors = false;
        formValues.clear();
        collectFormFields("submit");
        // Nothing is sent if any required field was blank; those fields already show their errors
        // from the collection above.
        if(!hasValidationErrors) {
            if(progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show(); ;
            }
            // formValues is cleared before each collection, so it holds only this submission's values.
            ProspectiveStudentApiService.submitAdmissionFrom("saveUserDetailsTag", Utils.getToken(this), user.getUkid(),
                    formValues, this, ProspectiveStudentOnBoardingActivity.this);
        }

    }

    @Override
    public void changeScreen(int screenIndex) {
        onBoardingScreensViewPager.setCurrentItem(screenIndex);
    }

}
