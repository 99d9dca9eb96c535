package com.privatra.collpoll.auth.account;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.login.LoginActivity;

/** A user's steps before home that the sign-up, recovery and account tests share. */
final class Steps {

    private Steps() {
    }

    /** From the launcher: the tour's Login, then the seeded college; the login form is showing. */
    static LoginActivity loginForm() {
        Activity onboarding = Host.launch();
        Host.settle(500);
        Host.tap(onboarding, R.id.loginFooterTextView);
        return chooseCollege(Host.nextOf(LoginActivity.class, 5000));
    }

    /** On the college screen: types the seeded college and picks it; waits for the login form. */
    static LoginActivity chooseCollege(LoginActivity login) {
        Host.waitFor(() -> login.findViewById(R.id.domainNameEditText) != null, 10000);
        Host.settle(500);
        Host.type(login, R.id.domainNameEditText, Host.collegeName());
        Host.tap(login, R.id.selectCollegeTextView);
        Host.waitFor(() -> login.findViewById(R.id.loginIdEditText) != null, 10000);
        return login;
    }

    /** Types the login id and password and taps sign in. */
    static void signIn(LoginActivity login, String loginId, String password) {
        Host.type(login, R.id.loginIdEditText, loginId);
        Host.type(login, R.id.passwordEditText, password);
        Host.tap(login, R.id.submitDetailsTextView);
    }

    /** Taps OK (the positive button) on the dialog showing. */
    static void tapDialogOk() {
        Host.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
    }

    /** Taps the row of a list, as a finger does. */
    static void tapRow(Activity a, int listId, int position) {
        AdapterView<?> list = a.findViewById(listId);
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        Host.tapItem(list, row);
        Host.settle(100);
    }

    /** Picks an entry of a drop-down list (spinner) by its text; false when it has none. */
    static boolean choose(Activity a, int spinnerId, String text) {
        AdapterView<?> spinner = a.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (String.valueOf(spinner.getItemAtPosition(i)).contains(text)) {
                spinner.setSelection(i);
                Host.settle(100);
                return true;
            }
        }
        return false;
    }
}
