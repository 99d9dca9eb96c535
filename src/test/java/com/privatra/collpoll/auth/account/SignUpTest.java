package com.privatra.collpoll.auth.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.login.LoginActivity;
import com.privatra.collpoll.auth.signup.SignUpActivity;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.feedmanagement.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A new user's account: signing up with the college's invite code, or finding a lost code by registration id. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /**
     * From the tour's Register, the college, the invite code, class, name, password and phone, then the code
     * texted to the phone; the new user then signs in and lands on home.
     */
    @Test
    public void inviteCodeSignUpThenSignIn() {
        SignUpActivity signUp = otpStep();
        Host.type(signUp, R.id.otpEditText, Host.backend().getState().lastCodeSentTo("91-9876512345"));
        Host.tap(signUp, R.id.verifyOtpButton);
        LoginActivity login = Steps.chooseCollege(Host.nextOf(LoginActivity.class, 10000));
        Steps.signIn(login, "tara.joseph@mail.example", "Tara#2025");
        HomeActivity home = Host.nextOf(HomeActivity.class, 10000);
        assertNotNull(home);
        // The class picked at sign-up is the signed-in user's.
        assertEquals("B.Tech 2024 B", Utils.getUserDetails(home).getProgrammeName() + " "
                + Utils.getUserDetails(home).getBatchYear() + " " + Utils.getUserDetails(home).getSectionName());
    }

    /** The screen is turned while a new code is asked for; the answer to the screen it left is dropped. */
    @Test
    public void newCodeAnsweredAfterTurnIsDropped() {
        SignUpActivity signUp = otpStep();
        Host.settle(500);
        Host.tappable(signUp.findViewById(R.id.regenerateOtpButton)).performClick();
        SignUpActivity turned = Host.turn(signUp);
        Host.settle(1500);
        assertNotNull(turned.findViewById(R.id.contentFrame));
    }

    /** The invite code, class, name, password and phone; the code is texted and its step is showing. */
    private static SignUpActivity otpStep() {
        SignUpActivity signUp = inviteCodeStep();
        Host.type(signUp, R.id.codeEditText, "RIT24CS7Q2");
        Host.tap(signUp, R.id.submitCodeButton);
        assertTrue(Host.waitFor(() -> choose(signUp, R.id.departmentAppCompatSpinner, "Computer Science"), 10000));
        assertTrue(Host.waitFor(() -> choose(signUp, R.id.programmeAppCompatSpinner, "B.Tech"), 10000));
        assertTrue(Host.waitFor(() -> choose(signUp, R.id.batchYearAppCompatSpinner, "2024"), 10000));
        assertTrue(Host.waitFor(() -> choose(signUp, R.id.sectionsAppCompatSpinner, "B"), 10000));
        Host.tap(signUp, R.id.isUserButton);
        // The invite gave the name and the address it was mailed to.
        assertTrue(Host.waitFor(() -> Host.screenText(signUp).contains("tara.joseph@mail.example"), 5000));
        Host.tap(signUp, R.id.femaleRadioButton);
        Host.tap(signUp, R.id.nextButton);
        Host.type(signUp, R.id.passwordEditText, "Tara#2025");
        Host.type(signUp, R.id.confirmPasswordEditText, "Tara#2025");
        Host.type(signUp, R.id.mobileNumberEditText, "9876512345");
        Host.tap(signUp, R.id.termsAndConditionsCheckBox);
        Host.tap(signUp, R.id.signUpButton);
        assertTrue(Host.waitFor(() -> signUp.findViewById(R.id.otpEditText) != null
                && Host.backend().getState().lastCodeSentTo("91-9876512345") != null, 10000));
        return signUp;
    }

    /** Rule: the name step asks for a gender; with none chosen, next says so and stays on the step. */
    @Test
    public void nameStepWithoutGenderStays() {
        SignUpActivity signUp = inviteCodeStep();
        Host.type(signUp, R.id.codeEditText, "RIT24CS7Q2");
        Host.tap(signUp, R.id.submitCodeButton);
        assertTrue(Host.waitFor(() -> choose(signUp, R.id.departmentAppCompatSpinner, "Computer Science"), 10000));
        assertTrue(Host.waitFor(() -> choose(signUp, R.id.programmeAppCompatSpinner, "B.Tech"), 10000));
        assertTrue(Host.waitFor(() -> choose(signUp, R.id.batchYearAppCompatSpinner, "2024"), 10000));
        assertTrue(Host.waitFor(() -> choose(signUp, R.id.sectionsAppCompatSpinner, "B"), 10000));
        Host.tap(signUp, R.id.isUserButton);
        assertTrue(Host.waitFor(() -> Host.screenText(signUp).contains("tara.joseph@mail.example"), 5000));
        Host.tap(signUp, R.id.nextButton);
        Host.settle(500);
        assertEquals("Please choose your gender.", ShadowToast.getTextOfLatestToast());
        assertNull(signUp.findViewById(R.id.confirmPasswordEditText));
    }

    /** Rule: an invite code is used once; a used one and an unknown one are refused with the app's messages. */
    @Test
    public void usedOrUnknownInviteCodeIsRefused() {
        SignUpActivity signUp = inviteCodeStep();
        Host.type(signUp, R.id.codeEditText, "RIT23ME4K9");
        Host.tap(signUp, R.id.submitCodeButton);
        assertTrue(Host.waitFor(() -> String.valueOf(Host.dialogText()).contains("This code has already been used."), 10000));
        Steps.tapDialogOk();
        Host.type(signUp, R.id.codeEditText, "RIT99XX000");
        Host.tap(signUp, R.id.submitCodeButton);
        assertTrue(Host.waitFor(() -> String.valueOf(Host.dialogText()).contains("The code is not valid."), 10000));
    }

    /**
     * A lost invite code: "I lost my code", then the registration id; an id that already has an account is
     * refused on the screen, and the invited student's id finds the invitation, so sign-up goes on to the class step
     * with it.
     */
    @Test
    public void lostCodeFoundByRegistrationId() {
        SignUpActivity signUp = inviteCodeStep();
        Host.tap(signUp, R.id.lostCodeButton);
        assertTrue(Host.waitFor(() -> signUp.findViewById(R.id.registrationIdEditText) != null, 5000));
        Host.type(signUp, R.id.registrationIdEditText, "RIT23ME020");
        Host.tap(signUp, R.id.submitDetailsButton);
        assertTrue(Host.waitFor(() -> Host.screenText(signUp).contains("already registered with this registration ID"), 10000));
        Host.type(signUp, R.id.registrationIdEditText, "RIT24CS011");
        Host.tap(signUp, R.id.submitDetailsButton);
        assertTrue(Host.waitFor(() -> choose(signUp, R.id.departmentAppCompatSpinner, "Computer Science"), 10000));
        assertEquals("RIT24CS011", ((android.widget.EditText) signUp.findViewById(R.id.registrationIdEditText)).getText().toString());
    }

    /** From the launcher: the tour's Register, then the seeded college; the invite-code step is showing. */
    private static SignUpActivity inviteCodeStep() {
        Activity onboarding = Host.launch();
        Host.settle(500);
        Host.tap(onboarding, R.id.registerFooterTextView);
        SignUpActivity signUp = Host.nextOf(SignUpActivity.class, 5000);
        Host.waitFor(() -> signUp.findViewById(R.id.domainNameEditText) != null, 10000);
        Host.settle(500);
        Host.type(signUp, R.id.domainNameEditText, Host.collegeName());
        Host.tap(signUp, R.id.selectCollegeTextView);
        assertTrue(Host.waitFor(() -> signUp.findViewById(R.id.codeEditText) != null, 10000));
        return signUp;
    }

    /** Picks an entry of a drop-down list once the list shows (the app hides it while it loads it again). */
    private static boolean choose(Activity a, int spinnerId, String text) {
        View spinner = a.findViewById(spinnerId);
        return spinner != null && spinner.isShown() && Steps.choose(a, spinnerId, text);
    }
}
