/*
 * Collects a sign-up user's salutation, names, email and gender, validates them and passes the
 * updated User to the host activity. newInstance stores the User JSON and an email-exists marker
 * as arguments, and onCreate parses them. onCreateView builds the salutation list with a prompt at
 * index 0, hides the spinner for student and prospective student types, and prefills the fields
 * from the user. The Next button checks fields in order, stops at the first failure, writes the
 * values back to the user and calls onPersonalDetailsVerified. The host must implement the
 * interface or attach throws.
 */
package com.privatra.collpoll.auth.signup.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.util.Arrays;

public class PersonalDetailsFragment extends AbstractFragment {
    @BindView(R.id.salutationAppCompatSpinner) AppCompatSpinner salutationAppCompatSpinner;
    /**
     * Index 0 holds the prompt text and the rest copy Constants.SALUTATIONS, so real entries sit
     * one position later than in the constant array.
     */
    private String[] salutations;
    @BindView(R.id.firstNameEditText) EditText firstNameEditText;
    @BindView(R.id.middleNameEditText) EditText middleNameEditText;
    @BindView(R.id.lastNameEditText) EditText lastNameEditText;
    @BindView(R.id.emailEditText) EditText emailEditText;
    @BindView(R.id.genderRadioGroup) RadioGroup genderRadioGroup;
    private User user;
    private OnFragmentInteractionListener listener;
    /**
     * Only its emptiness matters: any non-empty value makes populateFields show a fixed "email
     * already exists" error.
     */
    private String emailExistsError = "";

    public PersonalDetailsFragment() {
    }

    /**
     * Needs the bound views and the salutations array, so it runs at the end of onCreateView.
     */
    private void populateFields() {
        if (user != null) {
            if (salutationAppCompatSpinner.getVisibility() == View.VISIBLE && user.getSalutation() != null) {
                // The position is looked up in salutations, which includes the prompt, so it
                // matches the adapter's positions.
                salutationAppCompatSpinner.setSelection(Arrays.asList(salutations).indexOf(user.getSalutation()));
            }
            if (user.getFirstName() != null) firstNameEditText.setText(user.getFirstName());
            if (user.getMiddleName() != null) middleNameEditText.setText(user.getMiddleName());
            if (user.getLastName() != null) lastNameEditText.setText(user.getLastName());
            if (user.getGender() != null) {
                // Only these three strings select a button; any other value leaves the group
                // unchanged.
                switch (user.getGender()) {
                    case "male":
                        genderRadioGroup.check(R.id.maleRadioButton);
                        break;
                    case "female":
                        genderRadioGroup.check(R.id.femaleRadioButton);
                        break;
                    case "other":
                        genderRadioGroup.check(R.id.otherRadioButton);
                        break;
                }
            }
            if (user.getEmail() != null) emailEditText.setText(user.getEmail());
            // The error text comes from a string resource, not from the argument's content.
            if (emailExistsError != null && !emailExistsError.equals(""))
                emailEditText.setError(getString(R.string.sign_up_email_already_exists));
        }
    }

    public static PersonalDetailsFragment newInstance(String user, String emailExistsError) {
        PersonalDetailsFragment fragment = new PersonalDetailsFragment();
        Bundle args = new Bundle();
        args.putString("param1", user);
        args.putString("param2", emailExistsError);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            user = new Gson().fromJson(getArguments().getString("param1"), User.class);
            emailExistsError = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_sign_up_personal_details, container, false);
        ButterKnife.bind(this, rootView);
        // Example: with three salutations the array has length 4; the prompt goes to 0 and the
        // copy of length 3 fills positions 1 to 3.
        salutations = new String[Constants.SALUTATIONS.length + 1];
        salutations[0] = getString(R.string.sign_up_salutation);
        System.arraycopy(Constants.SALUTATIONS, 0, salutations, 1, salutations.length - 1);
        ArrayAdapter<String> salutationArrayAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, salutations);
        salutationAppCompatSpinner.setAdapter(salutationArrayAdapter);
        if (user != null) {
            // The default branch sits between cases, but Java still matches "prospective_student"
            // to its own case, so only unlisted types show the spinner.
            switch (user.getUserType()) {
                case "student":
                    salutationAppCompatSpinner.setVisibility(View.GONE);
                    break;
                default:
                    salutationAppCompatSpinner.setVisibility(View.VISIBLE);
                    break;
                case "prospective_student":
                    salutationAppCompatSpinner.setVisibility(View.GONE);
                    break;
            }
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Hides the soft keyboard when this step's view is created.
            inputMethodManager.hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        populateFields();
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @OnClick(R.id.nextButton)
    void switchView() {
        // Only faculty members and administrators must choose a salutation; if the spinner still
        // shows the prompt entry, a snackbar asks for one.
        if ((user.getUserType().equals("faculty_member") || user.getUserType().equals("administrator"))
                && salutationAppCompatSpinner.getSelectedItem().toString().equals(salutations[0])) {
            Snackbar.make(activity.findViewById(android.R.id.content), R.string.sign_up_salutation_reqd, Snackbar.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(firstNameEditText.getText())) {
            // Focus moves to the first name field so the person can fix it directly.
            firstNameEditText.setError(getString(R.string.sign_up_first_name_reqd));
            firstNameEditText.requestFocus();
        } else if (TextUtils.isEmpty(lastNameEditText.getText())) {
            lastNameEditText.setError(getString(R.string.sign_up_last_name_reqd));
        } else if (TextUtils.isEmpty(emailEditText.getText().toString().trim()) || !Patterns.EMAIL_ADDRESS.matcher(emailEditText.getText()).matches()) {
            // The email must be non-blank after trimming and must match the platform's email
            // address pattern.
            emailEditText.setError(getString(R.string.login_fill_email));
        } else {
            // The salutation is stored only for the two types that must choose one, so others keep
            // any earlier value.
            if (user.getUserType().equals("faculty_member") || user.getUserType().equals("administrator"))
                user.setSalutation(salutationAppCompatSpinner.getSelectedItem().toString());
            user.setFirstName(firstNameEditText.getText().toString().trim());
            user.setLastName(lastNameEditText.getText().toString().trim());
            // The full name joins the parts with single spaces, for example "X Y Z", or "X Z" when
            // the middle field is empty. In that case the user's stored middle name is left as it
            // was.
            if (!TextUtils.isEmpty(middleNameEditText.getText())) {
                user.setMiddleName(middleNameEditText.getText().toString().trim());
                user.setName(String.format("%s %s %s", user.getFirstName(), user.getMiddleName(), user.getLastName()));
            } else
                user.setName(String.format("%s %s", user.getFirstName(), user.getLastName()));
            // The email is stored as typed, untrimmed, while the names above are trimmed.
            if (!TextUtils.isEmpty(emailEditText.getText().toString().trim()))
                user.setEmail(emailEditText.getText().toString());
            else
                user.setEmail(null);

            // With no button checked, the group reports no id and the default branch runs.
            switch (genderRadioGroup.getCheckedRadioButtonId()) {
                case R.id.maleRadioButton:
                    user.setGender("male");
                    break;
                case R.id.femaleRadioButton:
                    user.setGender("female");
                    break;
                case R.id.otherRadioButton:
                    user.setGender("other");
                    break;
                // With no gender chosen, only a toast is shown and the listener is not called.
                default:
                    Toast.makeText(getActivity(), R.string.sign_up_gender_reqd, Toast.LENGTH_LONG).show();
                    // Logged here because the return skips the event at the end of the method.
                    Utils.logEvents(AnalyticsTypes.Sup_Name_Next, new Bundle());
                    return;
            }
            listener.onPersonalDetailsVerified(user);
        }
        // Logged on every tap that reaches this point, including taps that failed validation.
        Utils.logEvents(AnalyticsTypes.Sup_Name_Next, new Bundle());
    }

    /**
     * Implemented by the host activity, which receives the same User object with the entered
     * fields applied.
     */
    public interface OnFragmentInteractionListener {
        void onPersonalDetailsVerified(User user);
    }
}
