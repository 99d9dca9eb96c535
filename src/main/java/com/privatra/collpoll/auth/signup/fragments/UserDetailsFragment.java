/*
 * Drives a sign-up step where the user picks department, programme, batch year, specialisation,
 * section and designation from cascading spinners, then hands the filled-in User to the host
 * activity. The User arrives as JSON in the arguments, and onCreateView requests the college's
 * departments. Each selection handler either fills the next spinner from data already cached under
 * departmentMap or sends a SignUpApiService request with a string tag. onSuccessResponse and
 * onErrorResponse switch on that tag, store parsed data into the cache and show or hide spinners,
 * and the new adapter's selection then fires the next handler. The selected-name fields link the
 * handlers, so a department must be chosen before its programme and a programme before a batch
 * year.
 */
package com.privatra.collpoll.auth.signup.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.signup.SignUpApiService;
import com.privatra.collpoll.auth.signup.dto.LocalDepartment;
import com.privatra.collpoll.auth.signup.dto.LocalDesignation;
import com.privatra.collpoll.auth.signup.dto.LocalProgramme;
import com.privatra.collpoll.auth.signup.dto.LocalSection;
import com.privatra.collpoll.auth.signup.dto.LocalSpecialisation;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.LoggerUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ResponseListener so the fragment itself is the callback of every SignUpApiService
 * request; replies come back through onSuccessResponse, onErrorResponse or onNoNetworkConnection,
 * always carrying the tag given when the request was sent.
 */
public class UserDetailsFragment extends AbstractFragment implements ResponseListener {

    private static final String TAG = UserDetailsFragment.class.getSimpleName();

    /**
     * Host activity captured in onAttach and cleared in onDetach; it receives the User on submit
     * or, for prospective students, directly from onCreateView.
     */
    private OnFragmentInteractionListener listener;
    /**
     * Created in onCreateView as indeterminate and non-cancellable; shown only while programmes or
     * sections are being fetched, and dismissed by any of the three response callbacks if still
     * showing.
     */
    private ProgressDialog progressDialog;
    /**
     * Deserialised from the argument JSON in onCreate; its saved names preselect spinner items,
     * and applySelectionsToUser overwrites its academic fields on submit.
     */
    private User user;
    /**
     * True only when the user type equals "student"; it gates the registration id, programme,
     * specialisation and section paths, while every other type goes through designations instead.
     */
    private boolean isStudent;
    /**
     * Only stored and returned through its getter and setter in this class.
     */
    private int currentPage;

    @BindView(R.id.specialisationsAppCompatSpinner)
    AppCompatSpinner specialisationsAppCompatSpinner;

    @BindView(R.id.programmeAppCompatSpinner)
    AppCompatSpinner programmeAppCompatSpinner;

    @BindView(R.id.batchYearAppCompatSpinner)
    AppCompatSpinner batchYearAppCompatSpinner;

    @BindView(R.id.registrationIdEditText)
    EditText registrationIdEditText;

    @BindView(R.id.departmentAppCompatSpinner)
    AppCompatSpinner departmentAppCompatSpinner;

    @BindView(R.id.sectionsAppCompatSpinner)
    AppCompatSpinner sectionAppCompatSpinner;

    @BindView(R.id.designationAppCompatSpinner)
    AppCompatSpinner designationAppCompatSpinner;

    /**
     * Shared application Gson, used for the User argument and for each element of the server
     * arrays.
     */
    private Gson gson;

    /**
     * Cache keyed by department name. Each LocalDepartment later receives its programme and
     * designation maps, and each programme holds maps keyed by batch year for specialisations or
     * sections, so returning to an earlier choice reuses stored data instead of fetching again.
     */
    private Map<String, LocalDepartment> departmentMap;

    /**
     * Set by the selection handlers and read both by later handlers and by onSuccessResponse to
     * decide where in departmentMap a reply is stored; they reflect the latest selection at the
     * time a reply arrives, not the one made when the request was sent.
     */
    private String selectedDepartmentName;
    private String selectedProgrammeName;
    private String selectedDesignationName;
    /**
     * Year last picked in the batch-year spinner; it is the key into both batch-year maps of the
     * selected programme and is sent with specialisation and section requests.
     */
    private Integer batchYear;
    /**
     * Id of the selected programme, set in onProgrammeSelected and sent with the specialisation
     * and batch-year section requests.
     */
    private Integer programmeId;
    private String selectedSpecialisationName;

    /**
     * The framework recreates fragments through this no-argument constructor, so all input must
     * come from the arguments Bundle, which is why newInstance passes the User there.
     */
    public UserDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment UserDetailsFragment.
     */
    public static UserDetailsFragment newInstance(String user) {
        UserDetailsFragment fragment = new UserDetailsFragment();
        Bundle args = new Bundle();
        // The User travels as a JSON string under this key, and onCreate reads it back with Gson.
        args.putString("param1", user);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Rebuilds the User's academic fields from the spinners. Every field is cleared first so
     * values from the argument JSON or an earlier submit never survive, and each level is copied
     * only when its spinner is visible. The locals named like the fields read the spinners
     * directly rather than the fields.
     */
    private void applySelectionsToUser() {
        // -1 means no batch year was read; the specialisation and section lookups below run only
        // when it has been replaced by a parsed year.
        Integer batchYearValue = -1;
        user.setDepartmentId(null);
        user.setDepartmentName(null);
        user.setProgrammeName(null);
        user.setProgrammeId(null);
        user.setBatchYear(null);
        user.setSpecialisationId(null);
        user.setSpecialisationName(null);
        user.setSectionId(null);
        user.setSectionName(null);
        user.setDesignationId(null);

        String selectedDepartmentName = null;

        // Spinner items are the keys of departmentMap, so the selected text is a valid key. A
        // hidden department spinner still supplies the name used for the programme lookup but
        // leaves the department fields null.
        if (departmentMap != null && departmentAppCompatSpinner != null && departmentAppCompatSpinner.getSelectedItem() != null) {
            selectedDepartmentName = departmentAppCompatSpinner.getSelectedItem().toString();
            if (departmentAppCompatSpinner.getVisibility() == View.VISIBLE) {
                user.setDepartmentId(departmentMap.get(selectedDepartmentName).getId());
                user.setDepartmentName(departmentMap.get(selectedDepartmentName).getName());
            }
        }
        String selectedProgrammeName = null;

        // Programmes exist only after the programmes reply or the cache has set them on the
        // department; until then this stays null and every lower level is skipped.
        Map<String, LocalProgramme> programmes = null;
        if (selectedDepartmentName != null) {
            programmes = departmentMap.get(selectedDepartmentName).getProgrammeMap();
        }
        // Programme fields are set only when the department has a programme map and the programme
        // spinner is visible.
        if (programmes != null && programmeAppCompatSpinner != null && programmeAppCompatSpinner.getVisibility() == View.VISIBLE) {
            selectedProgrammeName = programmeAppCompatSpinner.getSelectedItem().toString();
            user.setProgrammeName(programmes.get(selectedProgrammeName).getName());
            user.setProgrammeId(programmes.get(selectedProgrammeName).getId());
        }

        // Records whether the chosen programme divides batches into specialisations (flag value
        // 1); otherwise sections hang directly off the batch year.
        boolean specialisations = false;

        LocalProgramme selectedProgramme = null;
        if (selectedProgrammeName != null)
            selectedProgramme = departmentMap.get(selectedDepartmentName).getProgrammeMap().get(selectedProgrammeName);

        if (selectedProgramme != null)
            if (selectedProgramme.getHasSpecialisations() == 1) {
                specialisations = true;
            }
        // The year is parsed from the spinner text whenever the matching batch-year map exists,
        // even if the spinner is hidden, but reaches the User only when the spinner is visible.
        if (selectedProgramme != null && selectedProgramme.getHasSpecialisations() == 1) {
            if (selectedProgramme.getBatchYearSpecialisationMap() != null) {
                batchYearValue = Integer.valueOf(batchYearAppCompatSpinner.getSelectedItem().toString());
                if (batchYearAppCompatSpinner != null && batchYearAppCompatSpinner.getVisibility() == View.VISIBLE) {
                    user.setBatchYear(batchYearValue);
                }
            }
        } else if (selectedProgramme != null)
            if (selectedProgramme.getBatchYearSectionMap() != null) {
                batchYearValue = Integer.valueOf(batchYearAppCompatSpinner.getSelectedItem().toString());
                if (batchYearAppCompatSpinner != null && batchYearAppCompatSpinner.getVisibility() == View.VISIBLE) {
                    user.setBatchYear(batchYearValue);
                }
            }

        String sections = null;
        String selectedSpecialisationName = null;
        // With a batch year, specialisations are resolved for programmes that have them and
        // sections for the rest.
        if (batchYearValue != -1) {
            if (specialisations) {

                Map<String, LocalSpecialisation> specs = null;
                if (selectedProgramme != null)
                    specs = selectedProgramme.getBatchYearSpecialisationMap().get(batchYearValue);

                if (specs != null && specialisationsAppCompatSpinner != null && specialisationsAppCompatSpinner.getVisibility() == View.VISIBLE) {
                    selectedSpecialisationName = specialisationsAppCompatSpinner.getSelectedItem().toString();
                    // The specialisation is stored only when this year's specialisation map is
                    // cached and its spinner is visible.
                    user.setSpecialisationId(specs.get(selectedSpecialisationName).getId());
                    user.setSpecialisationName(specs.get(selectedSpecialisationName).getName());
                }
            } else {
                Map<String, LocalSection> sectionMap = null;
                if (selectedProgramme != null) {
                    sectionMap = selectedProgramme.getBatchYearSectionMap().get(batchYearValue);
                }

                if (sectionMap != null && sectionAppCompatSpinner != null && sectionAppCompatSpinner.getVisibility() == View.VISIBLE) {
                    sections = sectionAppCompatSpinner.getSelectedItem().toString();
                    user.setSectionId(sectionMap.get(sections).getId());
                    user.setSectionName(sectionMap.get(sections).getName());
                } else if (sectionMap != null && sectionMap.size() > 0) {
                    // With the section spinner hidden but sections present, the first entry whose
                    // isDefault equals 1, in the map's iteration order, is stored, so a batch that
                    // only has a default section still gets one.
                    for (String key : sectionMap.keySet()) {
                        if (sectionMap.get(key).getIsDefault() == 1) {
                            user.setSectionId(sectionMap.get(key).getId());
                            user.setSectionName(sectionMap.get(key).getName());
                            break;
                        }
                    }
                }
            }
        }

        // Sections of a specialised programme live under the chosen specialisation, so they are
        // resolved only after a specialisation name was read above.
        if (specialisations) {
            if (selectedSpecialisationName != null) {
                LocalSpecialisation selectedSpecialisation;
                selectedSpecialisation = departmentMap.get(selectedDepartmentName)
                        .getProgrammeMap().get(selectedProgrammeName)
                        .getBatchYearSpecialisationMap().get(batchYearValue)
                        .get(selectedSpecialisationName);
                if (selectedSpecialisation != null) {
                    Map<String, LocalSection> sectionMap = selectedSpecialisation.getSectionMap();
                    // Copies the section only when the specialisation's section map is cached and
                    // the section spinner is visible.
                    if (sectionMap != null && sectionAppCompatSpinner != null && sectionAppCompatSpinner.getVisibility() == View.VISIBLE) {
                        sections = sectionAppCompatSpinner.getSelectedItem().toString();
                        user.setSectionId(sectionMap.get(sections).getId());
                        user.setSectionName(sectionMap.get(sections).getName());
                    }
                }
            }
        }
        // Designation ids come from the department's designationMap, filled by the designations
        // reply; selectedDesignationName is the field set by onDesignationSelected.
        if (selectedDesignationName != null) {
            if (designationAppCompatSpinner != null && designationAppCompatSpinner.getVisibility() == View.VISIBLE) {
                Map<String, Integer> designationMap = departmentMap.get(selectedDepartmentName).getDesignationMap();
                if (designationMap != null) {
                    user.setDesignationId(designationMap.get(selectedDesignationName));
                }
            }
        }
    }

    /**
     * Submit handler. Selections are applied first so the listener gets the current spinner state.
     * Students must also provide a non-empty registration id, otherwise an error is shown on the
     * field and the listener is not called; other types go straight to the listener.
     */
    @OnClick(R.id.submitButton)
    void isUser() {
        applySelectionsToUser();
        if (isStudent) {
            if (!registrationIdEditText.getText().toString().equals("")) {
                user.setRegistrationId(registrationIdEditText.getText().toString());
                listener.onUserDetailsVerified(user);
            } else
                registrationIdEditText.setError(getString(R.string.sign_up_reg_id_reqd));
        } else
            listener.onUserDetailsVerified(user);
    }

    /**
     * Throws a RuntimeException when the host context does not implement
     * OnFragmentInteractionListener, because submit and the prospective-student path call the
     * listener without checking it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Runs on every batch-year change: the specialisation and section spinners are hidden first
     * and reappear only if data for the new year is cached or arrives in a reply.
     */
    @OnItemSelected(R.id.batchYearAppCompatSpinner)
    void onBatchYearSelected() {
        specialisationsAppCompatSpinner.setVisibility(View.GONE);
        sectionAppCompatSpinner.setVisibility(View.GONE);
        // The spinner holds Integer items, so their text parses back to the year used as the key
        // of both batch-year maps.
        batchYear = Integer.valueOf(batchYearAppCompatSpinner.getSelectedItem().toString());


        // Both names must already be set by earlier selections, since they key this lookup.
        LocalProgramme selectedProgramme = departmentMap.get(selectedDepartmentName).getProgrammeMap().get(selectedProgrammeName);

        // Specialised programmes show cached specialisations for this year at once; otherwise
        // students send a specialisations request whose reply fills the spinner in
        // onSuccessResponse.
        if (selectedProgramme.getHasSpecialisations() == 1) {
            Map<Integer, Map<String, LocalSpecialisation>> batchYearSpecialisationMap = departmentMap.
                    get(selectedDepartmentName).getProgrammeMap().get(selectedProgrammeName).getBatchYearSpecialisationMap();
            if (batchYearSpecialisationMap != null && batchYearSpecialisationMap.containsKey(batchYear)) {
                Map<String, LocalSpecialisation> specialisations = batchYearSpecialisationMap.get(batchYear);
                // Names come from the HashMap key set, so the dropdown order follows the map's
                // iteration order rather than server order.
                String[] spec = Arrays.stream(specialisations.keySet().toArray()).toArray(String[]::new);
                departmentMap.get(selectedDepartmentName).getProgrammeMap().get(selectedProgrammeName).
                        addBatchYearSpecialisationMap(batchYear, specialisations);
                if (spec.length > 0) {
                    specialisationsAppCompatSpinner.setVisibility(View.VISIBLE);
                    ArrayAdapter<String> specialisationsAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, spec);
                    specialisationsAppCompatSpinner.setAdapter(specialisationsAdapter);
                    if (user.getSpecialisationName() != null) {
                        List<String> list = Arrays.asList(spec);
                        int index = list.indexOf(user.getSpecialisationName());
                        specialisationsAppCompatSpinner.setSelection(index);
                    }
                }
            } else if (isStudent) {
                // The request needs both ids; its reply is stored under the batchYear and
                // selectedProgrammeName current when it arrives.
                if (batchYear != null && programmeId != null) {
                    SignUpApiService.specialisations("specialisationsTag", batchYear, programmeId, this, getActivity());
                }
            }
        } else {
            // Programmes without specialisations: for non-students the first branch is taken and
            // does nothing, so sections are neither shown nor fetched for them.
            Map<Integer, Map<String, LocalSection>> batchYearSectionMap =
                    selectedProgramme.getBatchYearSectionMap();
            if (!isStudent || (batchYearSectionMap != null && batchYearSectionMap.containsKey(batchYear))) {
                if (isStudent) {
                    Map<String, LocalSection> sections = batchYearSectionMap.get(batchYear);
                    String[] sect = new String[sections.size()];
                    boolean section = false;
                    int count = 0;
                    // The flag turns true at the first section whose isDefault is not 1 and then
                    // stays true, so the spinner appears only if at least one non-default section
                    // exists. For example, sections "def" with isDefault 1 and "A" with isDefault
                    // 0 give true and the list ["A"] after the removal below, while a lone default
                    // section keeps the spinner hidden.
                    for (String sectionName : sections.keySet()) {
                        if (!section) {
                            if (sections.get(sectionName).getIsDefault() != 1) {
                                section = true;
                            } else {
                                section = false;
                            }
                        }
                        sect[count++] = sectionName;
                    }
                    if (sections.size() != 0 && section) {
                        // Only the first entry named exactly "def" is dropped, and only from the
                        // displayed array; the section map keeps it.
                        sect = ArrayUtils.removeElement(sect, "def");
                        sectionAppCompatSpinner.setVisibility(View.VISIBLE);
                        ArrayAdapter<String> sectionsAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, sect);
                        sectionAppCompatSpinner.setAdapter(sectionsAdapter);
                        if (user.getSectionName() != null) {
                            List<String> list = Arrays.asList(sect);
                            int index = list.indexOf(user.getSectionName());
                            sectionAppCompatSpinner.setSelection(index);
                        }
                    } else {
                        sectionAppCompatSpinner.setVisibility(View.GONE);
                    }
                }
            } else {
                // Students with no cached sections for this year fetch them behind the progress
                // dialog; the sectionsTag reply stores them under the programme and this batch
                // year.
                progressDialog.setMessage(String.format(getString(R.string.sign_up_fetching_sections), selectedProgrammeName));
                progressDialog.show();
                SignUpApiService.sections("sectionsTag", programmeId, batchYear, this, getActivity());
            }
        }
    }

    /**
     * Restores the User from the arguments and starts an empty department cache; without arguments
     * the User stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gson = CollPollApplication.getInstance().getGson();
        if (getArguments() != null) {
            String json = getArguments().getString("param1");
            user = gson.fromJson(json, User.class);
        }
        departmentMap = new HashMap<>();
    }

    /**
     * Binds the annotated views, sets up the registration id field and the type-specific spinners,
     * then sends the departments request that begins the cascade.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sign_up_user_details, container, false);
        ButterKnife.bind(this, view);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);

        isStudent = user.getUserType().equals("student");
        // The registration id field is shown only to students who have none yet; an existing id is
        // prefilled and the field keeps its layout visibility.
        if (user.getRegistrationId() == null || user.getRegistrationId().equals("")) {
            registrationIdEditText.setVisibility(isStudent ? View.VISIBLE : View.GONE);
        } else {
            registrationIdEditText.setText(user.getRegistrationId());
        }
        if (user != null) {
            // faculty and administrator show the designation spinner and fall through to the
            // student case's break. Prospective students are reported as verified at once, without
            // any selection. Types matching no case change nothing here.
            switch (user.getUserType()) {
                case "faculty":
                case "administrator":
                    designationAppCompatSpinner.setVisibility(View.VISIBLE);
                case "student":
                    break;
                case "prospective_student":
                    listener.onUserDetailsVerified(user);
                    break;
            }
            // Every lower level starts hidden and appears only after its parent selection supplies
            // data.
            programmeAppCompatSpinner.setVisibility(View.GONE);
            batchYearAppCompatSpinner.setVisibility(View.GONE);
            specialisationsAppCompatSpinner.setVisibility(View.GONE);
            sectionAppCompatSpinner.setVisibility(View.GONE);

            SignUpApiService.departments("departmentsTag", user.getCollegeId(), this, getActivity());
        }

        // Hides any soft keyboard open for this view's window.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return view;
    }

    /**
     * Department change: the lower spinners are hidden before being refilled. Students get
     * programmes from the cache or, when the department has no programme map yet, from a request
     * shown behind the progress dialog. Every other type requests designations on each change,
     * with no cache check.
     */
    @OnItemSelected(R.id.departmentAppCompatSpinner)
    void onDepartmentSelected() {
        // Becomes the key for all later lookups and for storing the programme and designation
        // replies.
        selectedDepartmentName = departmentAppCompatSpinner.getSelectedItem().toString();
        Integer departmentId = departmentMap.get(selectedDepartmentName).getId();
        Map<String, LocalProgramme> programmeMap = departmentMap.get(selectedDepartmentName).getProgrammeMap();

        programmeAppCompatSpinner.setVisibility(View.GONE);
        batchYearAppCompatSpinner.setVisibility(View.GONE);
        specialisationsAppCompatSpinner.setVisibility(View.GONE);
        sectionAppCompatSpinner.setVisibility(View.GONE);
        if (isStudent) {
            if (programmeMap == null) {
                progressDialog.setMessage(String.format(getString(R.string.sign_up_fetching_programmes), selectedDepartmentName));
                progressDialog.show();
                SignUpApiService.programmes("programmesTag", departmentId, this, getActivity());
            } else {
                // Names follow the cached map's key-set order; the saved programme name, if any,
                // is preselected, which drives onProgrammeSelected.
                String[] programmes = Arrays.stream(programmeMap.keySet().toArray()).toArray(String[]::new);
                if (programmes.length > 0) {
                    programmeAppCompatSpinner.setVisibility(View.VISIBLE);
                    ArrayAdapter<String> programmesAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, programmes);
                    programmeAppCompatSpinner.setAdapter(programmesAdapter);
                    programmesAdapter.notifyDataSetChanged();
                    if (user.getProgrammeName() != null) {
                        List<String> list = Arrays.asList(programmes);
                        int index = list.indexOf(user.getProgrammeName());
                        programmeAppCompatSpinner.setSelection(index);
                    }
                }
            }
        } else {
            SignUpApiService.designations("designationsTag", departmentId, this, getActivity());
        }
    }

    /**
     * Drops the host reference so the fragment stops pointing at the detached activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Logs any response body, dismisses the progress dialog and shows a server error alert only
     * while the fragment is resumed. It then hides the spinners tied to the failed tag: a
     * programmes failure hides all four lower levels and a specialisations failure also hides
     * sections.
     */
    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        if (error.networkResponse != null) {
            // Decodes the body with the platform default charset, for the log only.
            String responseBody = new String(error.networkResponse.data);
            LoggerUtil.i(TAG, "error: " + responseBody);
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (isFragmentAlive) {
            AlertUtil.getAlertDialog(getActivity(), null, getString(R.string.server_error), getString(android.R.string.ok)).show();
        }

        switch (tag) {
            case "departmentsTag":
                departmentAppCompatSpinner.setVisibility(View.GONE);
                break;
            case "programmesTag":
                programmeAppCompatSpinner.setVisibility(View.GONE);
                batchYearAppCompatSpinner.setVisibility(View.GONE);
                specialisationsAppCompatSpinner.setVisibility(View.GONE);
                sectionAppCompatSpinner.setVisibility(View.GONE);
                break;
            case "specialisationsTag":
                specialisationsAppCompatSpinner.setVisibility(View.GONE);
                sectionAppCompatSpinner.setVisibility(View.GONE);
                break;
            case "designationsTag":
                designationAppCompatSpinner.setVisibility(View.GONE);
                break;
            case "sectionsTag":
                sectionAppCompatSpinner.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Unlike a server error, this leaves every spinner's visibility unchanged.
     */
    @Override
    public void onNoNetworkConnection(String tag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (isFragmentAlive) {
            AlertUtil.getAlertDialog(getActivity(), null, getString(R.string.network_not_available_error), getString(android.R.string.ok)).show();
        }
    }

    /**
     * isFragmentAlive gates the alert dialogs, so replies that arrive while paused still update
     * views but show no alert.
     */
    @Override
    public void onPause() {
        setFragmentAlive(false);
        super.onPause();
    }

    /**
     * Programme change: stores its name and id for later requests, then offers batch years from
     * the programme's start year to the current calendar year inclusive.
     */
    @OnItemSelected(R.id.programmeAppCompatSpinner)
    void onProgrammeSelected() {
        selectedProgrammeName = programmeAppCompatSpinner.getSelectedItem().toString();

        LocalProgramme selectedProgramme = departmentMap.get(selectedDepartmentName).getProgrammeMap().get(selectedProgrammeName);

        programmeId = selectedProgramme.getId();

        if (selectedProgramme.getYearOfStart() != null) {
            // Inclusive count: a start year three years before the current one gives range 4 and
            // the years start, start+1, start+2 and the current year.
            int range = Calendar.getInstance().get(Calendar.YEAR) - selectedProgramme.getYearOfStart() + 1;
            Integer[] batchYears = new Integer[range];
            for (int i = 0; i < range; i++) {
                batchYears[i] = selectedProgramme.getYearOfStart() + i;
            }
            batchYearAppCompatSpinner.setVisibility(View.VISIBLE);
            // Items are shown through their toString, which onBatchYearSelected and
            // applySelectionsToUser parse back to Integer.
            ArrayAdapter<Integer> batchYearAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, batchYears);
            batchYearAppCompatSpinner.setAdapter(batchYearAdapter);

            // Preselects the saved batch year, matched as an Integer in the list.
            if (user.getBatchYear() != null) {
                List<Integer> list = Arrays.asList(batchYears);
                int index = list.indexOf(user.getBatchYear());
                batchYearAppCompatSpinner.setSelection(index);
            }
        } else {
            // Without a start year no batch year can be chosen, so every lower level is hidden.
            batchYearAppCompatSpinner.setVisibility(View.GONE);
            specialisationsAppCompatSpinner.setVisibility(View.GONE);
            sectionAppCompatSpinner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        // Marks the fragment as able to show alert dialogs again.
        setFragmentAlive(true);
        super.onResume();
    }

    /**
     * Specialisation change: sections cached on the chosen specialisation are shown; students
     * without a cache fetch them for programme, batch year and specialisation; a specialisation
     * missing from this year's map hides the section spinner.
     */
    @OnItemSelected(R.id.specialisationsAppCompatSpinner)
    void onSpecialisationSelected() {
        selectedSpecialisationName = specialisationsAppCompatSpinner.getSelectedItem().toString();

        LocalProgramme selectedProgramme = departmentMap.get(selectedDepartmentName).getProgrammeMap().get(selectedProgrammeName);
        // Local id taken from the selected programme, used for this request instead of the field.
        Integer programmeId = selectedProgramme.getId();

        Map<Integer, Map<String, LocalSpecialisation>> specialisationMap = selectedProgramme.getBatchYearSpecialisationMap();
        Map<String, LocalSpecialisation> specialisationSectionMap = null;
        // Uses the batchYear field, so onBatchYearSelected must have run for the current year.
        if (specialisationMap != null && specialisationMap.containsKey(batchYear)) {
            specialisationSectionMap = specialisationMap.get(batchYear);
        }

        LocalSpecialisation selectedSpecialisation = null;
        if (specialisationSectionMap != null && specialisationSectionMap.containsKey(selectedSpecialisationName)) {
            selectedSpecialisation = specialisationSectionMap.get(selectedSpecialisationName);
        }
        if (selectedSpecialisation != null) {
            Map<String, LocalSection> sectionMap = selectedSpecialisation.getSectionMap();
            // The section request's reply is stored on the specialisation named by
            // selectedSpecialisationName when it arrives.
            if (isStudent && sectionMap == null) {
                progressDialog.setMessage(String.format(getString(R.string.sign_up_fetching_sections), selectedProgrammeName));
                progressDialog.show();
                SignUpApiService.sectionsForSpecialisation("sectionsTag", programmeId, batchYear, selectedSpecialisation.getId(), this, getActivity());
            } else if (isStudent) {
                String[] sect = new String[sectionMap.size()];
                boolean section = false;
                int count = 0;
                // Same rule as for batch-year sections: the spinner appears only if some section
                // has isDefault other than 1, with the first "def" entry removed from the list.
                for (String secName : sectionMap.keySet()) {
                    if (!section) {
                        if (sectionMap.get(secName).getIsDefault() != 1) {
                            section = true;
                        } else {
                            section = false;
                        }
                    }
                    sect[count++] = secName;
                }
                if (sectionMap.size() != 0 && section) {
                    sect = ArrayUtils.removeElement(sect, "def");
                    sectionAppCompatSpinner.setVisibility(View.VISIBLE);
                    ArrayAdapter<String> sectionsAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, sect);
                    sectionAppCompatSpinner.setAdapter(sectionsAdapter);
                    if (user.getSectionName() != null) {
                        List<String> list = Arrays.asList(sect);
                        int index = list.indexOf(user.getSectionName());
                        sectionAppCompatSpinner.setSelection(index);
                    }
                } else {
                    sectionAppCompatSpinner.setVisibility(View.GONE);
                }
            }

        } else {
            sectionAppCompatSpinner.setVisibility(View.GONE);
        }
    }

    /**
     * Dismisses the dialog, logs the reply and the User, then parses by tag. Each branch builds
     * name-keyed objects and a name array, stores them in departmentMap at the department,
     * programme, batch year or specialisation selected when the reply arrives, and preselects the
     * User's saved name. A JSONException is printed and leaves the views as they were.
     */
    @Override
    public void onSuccessResponse(String response, String tag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        LoggerUtil.i(TAG, tag + " " + response);
        LoggerUtil.i(TAG, "res userDetail: " + user.toString());

        try {
            JSONObject jsonObject;
            switch (tag) {
                case "departmentsTag":
                    jsonObject = new JSONObject(response);
                    // Departments arrive under "res"; a missing or null value hides the spinner.
                    if (jsonObject.has("res") && !jsonObject.isNull("res")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("res");
                        List<String> departments = new ArrayList<>();
                        // Students and faculty see only departments whose category is "academic";
                        // other types see all. A repeated name replaces the earlier department in
                        // the map, while the list keeps both entries.
                        boolean isStudOrFac = user != null && (user.getUserType().equalsIgnoreCase("student") || user.getUserType().equalsIgnoreCase("faculty"));
                        for (int i = 0; i < jsonArray.length(); i++) {
                            LocalDepartment localDepartment = gson.fromJson(jsonArray.get(i).toString(), LocalDepartment.class);
                            if (isStudOrFac) {
                                if (localDepartment.getCategory().equals("academic")) {
                                    departmentMap.put(localDepartment.getName(), localDepartment);
                                    departments.add(localDepartment.getName());
                                }
                            } else {
                                departmentMap.put(localDepartment.getName(), localDepartment);
                                departments.add(localDepartment.getName());
                            }
                        }
                        if (departments.size() > 0) {
                            departmentAppCompatSpinner.setVisibility(View.VISIBLE);
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, departments);
                            departmentAppCompatSpinner.setAdapter(adapter);
                            if (user.getDepartmentName() != null) {
                                int index = departments.indexOf(user.getDepartmentName());
                                departmentAppCompatSpinner.setSelection(index);
                            }
                        } else {
                            departmentAppCompatSpinner.setVisibility(View.GONE);
                        }
                    } else {
                        departmentAppCompatSpinner.setVisibility(View.GONE);
                    }
                    break;
                case "designationsTag":
                    jsonObject = new JSONObject(response);
                    // Designations are name-to-id pairs; an empty array hides the spinner,
                    // otherwise the map is stored on the department selected when the reply
                    // arrives.
                    JSONArray jsonArray = jsonObject.getJSONArray("res");
                    if (jsonArray.length() == 0) {
                        designationAppCompatSpinner.setVisibility(View.GONE);
                    } else {
                        designationAppCompatSpinner.setVisibility(View.VISIBLE);
                        Map<String, Integer> designationMap = new HashMap<>();
                        String[] designations = new String[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            LocalDesignation designation = gson.fromJson(jsonArray.get(i).toString(), LocalDesignation.class);
                            designationMap.put(designation.getName(), designation.getId());
                            designations[i] = designation.getName();
                        }
                        departmentMap.get(selectedDepartmentName).setDesignationMap(designationMap);
                        ArrayAdapter<String> designationAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, designations);
                        designationAppCompatSpinner.setAdapter(designationAdapter);
                        if (user.getDesignationName() != null) {
                            List<String> list = Arrays.asList(designations);
                            int index = list.indexOf(user.getDesignationName());
                            designationAppCompatSpinner.setSelection(index);
                        }
                    }
                    break;
                case "programmesTag":
                    jsonObject = new JSONObject(response);
                    // An empty programme list hides every lower level; otherwise the map replaces
                    // the department's programme map, which onDepartmentSelected reuses on the
                    // next visit.
                    jsonArray = jsonObject.getJSONArray("res");
                    if (jsonArray.length() == 0) {
                        programmeAppCompatSpinner.setVisibility(View.GONE);
                        batchYearAppCompatSpinner.setVisibility(View.GONE);
                        specialisationsAppCompatSpinner.setVisibility(View.GONE);
                        sectionAppCompatSpinner.setVisibility(View.GONE);
                    } else {
                        programmeAppCompatSpinner.setVisibility(View.VISIBLE);
                        Map<String, LocalProgramme> programmeMap = new HashMap<>();
                        String[] programmes = new String[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            LocalProgramme programme = gson.fromJson(jsonArray.get(i).toString(), LocalProgramme.class);
                            programmeMap.put(programme.getName(), programme);
                            programmes[i] = programme.getName();
                        }
                        departmentMap.get(selectedDepartmentName).setProgrammeMap(programmeMap);
                        ArrayAdapter<String> programmeAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, programmes);
                        programmeAppCompatSpinner.setAdapter(programmeAdapter);
                        programmeAdapter.notifyDataSetChanged();
                        if (user.getProgrammeName() != null) {
                            List<String> list = Arrays.asList(programmes);
                            int index = list.indexOf(user.getProgrammeName());
                            programmeAppCompatSpinner.setSelection(index);
                        }
                    }
                    break;
                case "specialisationsTag":
                    // Specialisations come as a bare array, unlike the "res" object of the other
                    // replies. They are cached under the selected programme and the batchYear
                    // field; an empty array hides both specialisation and section spinners and
                    // caches nothing.
                    jsonArray = new JSONArray(response);
                    Map<String, LocalSpecialisation> specialisationMap = new HashMap<>();
                    if (jsonArray.length() > 0) {
                        specialisationsAppCompatSpinner.setVisibility(View.VISIBLE);
                        String[] specialisations = new String[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            LocalSpecialisation specialisation = gson.fromJson(jsonArray.get(i).toString(), LocalSpecialisation.class);
                            specialisationMap.put(specialisation.getName(), specialisation);
                            specialisations[i] = specialisation.getName();
                        }
                        departmentMap.get(selectedDepartmentName).getProgrammeMap()
                                .get(selectedProgrammeName).addBatchYearSpecialisationMap(batchYear, specialisationMap);
                        ArrayAdapter<String> specialisationPicker = new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, specialisations);
                        specialisationsAppCompatSpinner.setAdapter(specialisationPicker);
                        if (user.getSpecialisationName() != null) {
                            List<String> list = Arrays.asList(specialisations);
                            int index = list.indexOf(user.getSpecialisationName());
                            specialisationsAppCompatSpinner.setSelection(index);
                        }
                    } else {
                        specialisationsAppCompatSpinner.setVisibility(View.GONE);
                        sectionAppCompatSpinner.setVisibility(View.GONE);
                    }
                    break;
                case "sectionsTag":
                    // A null reply hides the spinner; any other text is parsed below.
                    if (response == null) {
                        sectionAppCompatSpinner.setVisibility(View.GONE);
                    } else {
                        // The sections reply may be either a bare array or an object with "res".
                        // An empty "[]" is parsed as an empty array, which hides the spinner.
                        if (response.startsWith("[")) {
                            jsonArray = new JSONArray(response);
                        } else {
                            jsonObject = new JSONObject(response);
                            jsonArray = jsonObject.getJSONArray("res");
                        }
                        Map<String, LocalSection> sectionMap = new HashMap<>();
                        String[] sections = new String[jsonArray.length()];
                        // Same default-section rule as in the selection handlers: true once any
                        // section has isDefault other than 1, and it then stays true.
                        boolean sec = false;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            LocalSection section = gson.fromJson(jsonArray.get(i).toString(), LocalSection.class);
                            sectionMap.put(section.getName(), section);
                            sections[i] = section.getName();
                            if (!sec) {
                                if (section.getIsDefault() != 1) {
                                    sec = true;
                                } else {
                                    sec = false;
                                }
                            }
                        }
                        // The removal comes after the map is built, so a section named "def" stays
                        // cached for applySelectionsToUser's isDefault lookup.
                        sections = ArrayUtils.removeElement(sections, "def");
                        // Specialised programmes store sections on the specialisation selected for
                        // this batch year; others store them under the batch year directly, where
                        // onBatchYearSelected finds them next time.
                        LocalProgramme selectedProgramme = departmentMap.get(selectedDepartmentName).getProgrammeMap().get(selectedProgrammeName);
                        if (selectedProgramme != null && selectedProgramme.getHasSpecialisations() == 1) {
                            departmentMap.get(selectedDepartmentName).getProgrammeMap().get(selectedProgrammeName)
                                    .getBatchYearSpecialisationMap().get(batchYear).
                                    get(selectedSpecialisationName).setSectionMap(sectionMap);
                        } else if (selectedProgramme != null)
                            selectedProgramme.addBatchYearSectionMap(batchYear, sectionMap);
                        if (sectionMap.size() != 0 && sec) {
                            sectionAppCompatSpinner.setVisibility(View.VISIBLE);
                            ArrayAdapter<String> sectionPicker = new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, sections);
                            sectionAppCompatSpinner.setAdapter(sectionPicker);
                            if (user.getSectionName() != null) {
                                List<String> list = Arrays.asList(sections);
                                int index = list.indexOf(user.getSectionName());
                                sectionAppCompatSpinner.setSelection(index);
                            }
                        } else {
                            sectionAppCompatSpinner.setVisibility(View.GONE);
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the required-field error once any text is entered; emptying the field again does not
     * restore the error.
     */
    @OnTextChanged(value = R.id.registrationIdEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void registrationIdEntered(CharSequence registrationId) {
        if (!TextUtils.isEmpty(registrationId)) {
            registrationIdEditText.setError(null);
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Only records the name; applySelectionsToUser turns it into an id on submit.
     */
    @OnItemSelected(R.id.designationAppCompatSpinner)
    void onDesignationSelected() {
        selectedDesignationName = designationAppCompatSpinner.getSelectedItem().toString();
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Callback the host activity must implement, as enforced in onAttach; it receives the User
     * once details are complete.
     */
    public interface OnFragmentInteractionListener {
        void onUserDetailsVerified(User user);
    }
}
