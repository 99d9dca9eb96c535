/*
 * Connects UserDetailsFragment's spinners, registration-id field and button to the views under a
 * root view. Five spinners get item-selected listeners that call no-argument handlers on the
 * fragment. The registration-id EditText gets a TextWatcher, and the button gets a debounced click
 * listener. The section spinner is only assigned to its field. Each view with a listener is kept
 * so unbind can detach it, and unbind clears the fragment's fields and may run only once.
 */
package com.privatra.collpoll.auth.signup.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class UserDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind, which uses the null state to reject a second call.
     */
    private UserDetailsFragment target;

    private View designationView;
    private View departmentView;
    private View programmeView;
    private View registrationIdView;
    private TextWatcher registrationIdTextWatcher;
    private View batchYearView;
    private View specialisationsView;
    private View isUserButtonView;

    @UiThread
    public UserDetailsFragment_ViewBinding(final UserDetailsFragment target, View source) {
        this.target = target;

        View view;
        // The combined description names both the field and the handler in the error thrown when
        // the id is missing.
        view = Utils.findRequiredView(source, R.id.designationAppCompatSpinner, "field 'designationAppCompatSpinner' and method 'onDesignationSelected'");
        target.designationAppCompatSpinner = Utils.castView(view, R.id.designationAppCompatSpinner, "field 'designationAppCompatSpinner'", AppCompatSpinner.class);
        designationView = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView, int position,
                                       long id) {
                target.onDesignationSelected();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        view = Utils.findRequiredView(source, R.id.departmentAppCompatSpinner, "field 'departmentAppCompatSpinner' and method 'onDepartmentSelected'");
        target.departmentAppCompatSpinner = Utils.castView(view, R.id.departmentAppCompatSpinner, "field 'departmentAppCompatSpinner'", AppCompatSpinner.class);
        departmentView = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView, int position,
                                       long id) {
                target.onDepartmentSelected();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        view = Utils.findRequiredView(source, R.id.programmeAppCompatSpinner, "field 'programmeAppCompatSpinner' and method 'onProgrammeSelected'");
        target.programmeAppCompatSpinner = Utils.castView(view, R.id.programmeAppCompatSpinner, "field 'programmeAppCompatSpinner'", AppCompatSpinner.class);
        programmeView = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView, int position,
                                       long id) {
                target.onProgrammeSelected();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        view = Utils.findRequiredView(source, R.id.registrationIdEditText, "field 'registrationIdEditText' and method 'registrationIdEntered'");
        target.registrationIdEditText = Utils.castView(view, R.id.registrationIdEditText, "field 'registrationIdEditText'", EditText.class);
        registrationIdView = view;
        // Only afterTextChanged forwards, once per completed edit.
        registrationIdTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The Editable is passed as a CharSequence. Editable implements CharSequence, so
                // the checked cast always succeeds.
                target.registrationIdEntered(Utils.castParam(s, "afterTextChanged", 0, "registrationIdEntered", 0, CharSequence.class));
            }
        };
        ((TextView) view).addTextChangedListener(registrationIdTextWatcher);
        view = Utils.findRequiredView(source, R.id.batchYearAppCompatSpinner, "field 'batchYearAppCompatSpinner' and method 'onBatchYearSelected'");
        target.batchYearAppCompatSpinner = Utils.castView(view, R.id.batchYearAppCompatSpinner, "field 'batchYearAppCompatSpinner'", AppCompatSpinner.class);
        batchYearView = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView, int position,
                                       long id) {
                target.onBatchYearSelected();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        view = Utils.findRequiredView(source, R.id.specialisationsAppCompatSpinner, "field 'specialisationsAppCompatSpinner' and method 'onSpecialisationSelected'");
        target.specialisationsAppCompatSpinner = Utils.castView(view, R.id.specialisationsAppCompatSpinner, "field 'specialisationsAppCompatSpinner'", AppCompatSpinner.class);
        specialisationsView = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView, int position,
                                       long id) {
                target.onSpecialisationSelected();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The section spinner gets no listener, so no view reference is kept and unbind only
        // clears the field.
        target.sectionAppCompatSpinner = Utils.findRequiredViewAsType(source, R.id.sectionsAppCompatSpinner, "field 'sectionAppCompatSpinner'", AppCompatSpinner.class);
        // The button is not stored on the fragment; only its click is wired.
        view = Utils.findRequiredView(source, R.id.isUserButton, "method 'isUser'");
        isUserButtonView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap runs
        // isUser once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.isUser();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserDetailsFragment target = this.target;
        // A second unbind throws rather than repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared before the listeners are detached. This order is harmless because the
        // views are still held in this object's own fields.
        target.designationAppCompatSpinner = null;
        target.departmentAppCompatSpinner = null;
        target.programmeAppCompatSpinner = null;
        target.registrationIdEditText = null;
        target.batchYearAppCompatSpinner = null;
        target.specialisationsAppCompatSpinner = null;
        target.sectionAppCompatSpinner = null;

        ((AdapterView<?>) designationView).setOnItemSelectedListener(null);
        // Each spinner's listener is detached before its reference is dropped, so later selections
        // no longer call into the fragment.
        designationView = null;
        ((AdapterView<?>) departmentView).setOnItemSelectedListener(null);
        departmentView = null;
        ((AdapterView<?>) programmeView).setOnItemSelectedListener(null);
        programmeView = null;
        ((TextView) registrationIdView).removeTextChangedListener(registrationIdTextWatcher);
        // The watcher is removed from the field before being released, stopping further calls to
        // registrationIdEntered.
        registrationIdTextWatcher = null;
        registrationIdView = null;
        ((AdapterView<?>) batchYearView).setOnItemSelectedListener(null);
        batchYearView = null;
        ((AdapterView<?>) specialisationsView).setOnItemSelectedListener(null);
        specialisationsView = null;
        // Removing the click listener releases the captured fragment reference.
        isUserButtonView.setOnClickListener(null);
        isUserButtonView = null;
    }
}
