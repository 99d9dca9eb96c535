package com.privatra.collpoll.auth.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.viewpager.widget.ViewPager;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.forgotpassword.ForgotPasswordActivity;
import com.privatra.collpoll.auth.forgotpassword.ResetPasswordMailActivity;
import com.privatra.collpoll.auth.login.LoginActivity;
import com.privatra.collpoll.auth.onboarding.OnBoardingActivity;
import com.privatra.collpoll.auth.signup.SignUpActivity;
import com.privatra.collpoll.auth.support.HelpScreenActivity;
import com.privatra.collpoll.auth.support.SupportActivity;
import com.privatra.collpoll.feedmanagement.HomeActivity;
import com.privatra.collpoll.stub.backend.CoreRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The jobs before sign-in: the tour, help with signing in, and a forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class RecoveryAndSupportTest {

    /** The launcher shows the five-page tour; its Register button opens sign-up. */
    @Test
    public void tourShowsFivePagesThenRegister() {
        Activity onboarding = Host.launch();
        Host.settle(500);
        ViewPager pager = onboarding.findViewById(R.id.onBoardingViewPager);
        assertEquals(5, pager.getAdapter().getCount());
        assertTrue(Host.screenText(onboarding).contains("Welcome"));
        pager.setCurrentItem(4);
        Host.settle(200);
        assertTrue(Host.screenText(onboarding).contains("Payments"));
        Host.tap(onboarding, R.id.registerFooterTextView);
        assertNotNull(Host.nextOf(SignUpActivity.class, 5000));
    }

    /** From the login form, contact support, "another issue", fill it in and send it. */
    @Test
    public void supportRequestBeforeSignIn() {
        LoginActivity login = Steps.loginForm();
        Host.tap(login, R.id.contactSupportButton);
        SupportActivity support = Host.nextOf(SupportActivity.class, 5000);
        Steps.tapRow(support, R.id.supportOptionsListView, 3);
        HelpScreenActivity help = Host.nextOf(HelpScreenActivity.class, 5000);
        assertTrue(Host.waitFor(() -> Steps.choose(help, R.id.collegeSelectionSpinner, "Riverside"), 10000));
        Host.type(help, R.id.userNameEditText, "Tara Joseph");
        Host.type(help, R.id.userEmailEditText, "tara.joseph@mail.example");
        Host.type(help, R.id.userPhoneEditText, "9876512345");
        Host.type(help, R.id.issueDetailEditText, "The app says my registration id is taken.");
        Host.tap(help, R.id.submitFeedbackButton);
        assertTrue(Host.waitFor(() -> String.valueOf(Host.dialogText()).contains("sent to support"), 10000));
    }

    /** Forgot password by e-mail: the reset link goes to the address typed. */
    @Test
    public void forgotPasswordByEmail() {
        askForReset("divya.menon@riverside.example");
        assertTrue(Host.waitFor(() -> String.valueOf(Host.dialogText()).contains("reset link has been sent"), 10000));
        assertTrue(CoreRoutes.sentMails(Host.backend().getState()).stream()
                .anyMatch(m -> m.to.equals("divya.menon@riverside.example") && m.link.contains("/#/resetPassword")));
    }

    /** Rule: an address no account has gets the server's own message (its error body), and no mail goes out. */
    @Test
    public void forgotPasswordForUnknownEmailShowsServerMessage() {
        askForReset("nobody@riverside.example");
        assertTrue(Host.waitFor(() -> String.valueOf(Host.dialogText())
                .contains("No account is registered with this e-mail address."), 10000));
        assertTrue(CoreRoutes.sentMails(Host.backend().getState()).stream()
                .noneMatch(m -> m.to.equals("nobody@riverside.example")));
    }

    /** Forgot password by SMS code: the code texted to the phone and a new password; it then signs in. */
    @Test
    public void forgotPasswordBySmsCode() {
        ForgotPasswordActivity forgot = askForReset("9876500011");
        assertTrue(Host.waitFor(() -> Host.backend().getState().lastCodeSentTo("91-9876500011") != null, 10000));
        Host.type(forgot, R.id.otpEditText, Host.backend().getState().lastCodeSentTo("91-9876500011"));
        Host.type(forgot, R.id.passwordEditText, "Rohan#2025");
        Host.type(forgot, R.id.confirmPasswordEditText, "Rohan#2025");
        Host.tap(forgot, R.id.changePasswordButton);
        signInAfterReset("rohan.verma@riverside.example", "Rohan#2025");
    }

    /** Once the reset link is sent, OK leaves the reset screen for the login screen; back does not return to it. */
    @Test
    public void resetScreenClosesOnceLinkIsSent() {
        ForgotPasswordActivity forgot = askForReset("divya.menon@riverside.example");
        assertTrue(Host.waitFor(() -> String.valueOf(Host.dialogText()).contains("reset link has been sent"), 10000));
        Steps.tapDialogOk();
        assertNotNull(Host.nextOf(LoginActivity.class, 5000));
        assertTrue(forgot.isFinishing());
    }

    /** The user leaves the app while the code is being texted; back in it, the code and new password go through. */
    @Test
    public void smsCodeAnsweredWhileAwayLeavesScreenUsable() {
        LoginActivity login = Steps.loginForm();
        Host.tap(login, R.id.forgotPasswordTextView);
        ActivityController<ForgotPasswordActivity> controller = Robolectric.buildActivity(ForgotPasswordActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        ForgotPasswordActivity forgot = controller.get();
        Host.type(forgot, R.id.retrievalModeEditText, "9876500011");
        Host.tap(forgot, R.id.resetPasswordButton);
        controller.pause().stop();
        // The answer comes while the user is away.
        Host.waitFor(() -> Host.dialogText() == null, 10000);
        controller.restart().start().resume();
        Host.type(forgot, R.id.otpEditText, Host.backend().getState().lastCodeSentTo("91-9876500011"));
        Host.type(forgot, R.id.passwordEditText, "Rohan#2025");
        Host.type(forgot, R.id.confirmPasswordEditText, "Rohan#2025");
        Host.tap(forgot, R.id.changePasswordButton);
        assertTrue(Host.waitFor(() -> String.valueOf(Host.dialogText()).contains("password has been reset"), 10000));
    }

    /** The screen is turned while a wrong code is checked; the answer to the screen it left is dropped. */
    @Test
    public void codeAnsweredAfterTurnIsDropped() {
        ForgotPasswordActivity forgot = askForReset("9876500011");
        assertTrue(Host.waitFor(() -> Host.backend().getState().lastCodeSentTo("91-9876500011") != null, 10000));
        Host.settle(500);
        Host.type(forgot, R.id.otpEditText, "000000");
        Host.type(forgot, R.id.passwordEditText, "Rohan#2025");
        Host.type(forgot, R.id.confirmPasswordEditText, "Rohan#2025");
        Host.tappable(forgot.findViewById(R.id.changePasswordButton)).performClick();
        ForgotPasswordActivity turned = Host.turn(forgot);
        Host.settle(1500);
        assertNotNull(turned.findViewById(R.id.otpEditText));
    }

    /** A phone number typed with a leading 0 and a trailing space still gets the code texted to it. */
    @Test
    public void forgotPasswordByPhoneTypedWithSpace() {
        askForReset("09876500011 ");
        assertTrue(Host.waitFor(() -> Host.backend().getState().lastCodeSentTo("91-9876500011") != null, 10000));
    }

    /** The e-mailed link opens the app, which asks for the college, then for the new password. */
    @Test
    public void resetFromEmailedLink() {
        Host.prepare();
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse(Host.baseUrl() + "/#/resetPassword?token=5f2b9c0e4d1a7e3b8c6d2f9a0b1c4e7d"));
        link.setClassName(Host.prepare(), OnBoardingActivity.class.getName());
        Activity onboarding = Host.start(link);
        Host.settle(500);
        Host.tap(onboarding, R.id.loginFooterTextView);
        Steps.chooseCollege(Host.nextOf(LoginActivity.class, 5000));
        ResetPasswordMailActivity reset = Host.nextOf(ResetPasswordMailActivity.class, 5000);
        Host.settle(1000);
        Host.type(reset, R.id.passwordEditText, "Divya#2025");
        Host.type(reset, R.id.confirmPasswordEditText, "Divya#2025");
        Host.tap(reset, R.id.changePasswordButton);
        signInAfterReset("divya.menon@riverside.example", "Divya#2025");
    }

    /** From the login form's "forgot password", asks for a reset for the e-mail address or phone number. */
    private static ForgotPasswordActivity askForReset(String address) {
        LoginActivity login = Steps.loginForm();
        Host.tap(login, R.id.forgotPasswordTextView);
        ForgotPasswordActivity forgot = Host.nextOf(ForgotPasswordActivity.class, 5000);
        Host.type(forgot, R.id.retrievalModeEditText, address);
        Host.tap(forgot, R.id.resetPasswordButton);
        return forgot;
    }

    /** The app says the password has been reset; after OK the user picks the college and signs in with the new one. */
    private static void signInAfterReset(String loginId, String password) {
        assertTrue(Host.waitFor(() -> String.valueOf(Host.dialogText()).contains("password has been reset"), 10000));
        Steps.tapDialogOk();
        LoginActivity again = Steps.chooseCollege(Host.nextOf(LoginActivity.class, 5000));
        Steps.signIn(again, loginId, password);
        assertNotNull(Host.nextOf(HomeActivity.class, 10000));
    }
}
