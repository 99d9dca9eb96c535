package com.privatra.collpoll.auth.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.widget.EditText;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.login.LoginActivity;
import com.privatra.collpoll.auth.login.UserLockedActivity;
import com.privatra.collpoll.auth.login.UserVerificationActivity;
import com.privatra.collpoll.auth.prospectivestudent.ProspectiveStudentOnBoardingActivity;
import com.privatra.collpoll.auth.prospectivestudent.ProspectiveStudentProgrammeSelectionActivity;
import com.privatra.collpoll.feedmanagement.HomeActivity;
import com.privatra.collpoll.stub.backend.CoreRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

/** The jobs between the password and home: a second factor, and an account still to verify. */
@RunWith(RobolectricTestRunner.class)
public class AccountStateTest {

    /** A user with a second factor types the code texted to the phone; a wrong one is refused first. */
    @Test
    public void multiFactorCodeLeadsHome() {
        // A device has an id; the code check sends it.
        Settings.Secure.putString(Host.prepare().getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e36");
        LoginActivity login = Steps.loginForm();
        Steps.signIn(login, "kiran.mehta@riverside.example", "Kiran@2024");
        assertTrue(Host.waitFor(() -> login.findViewById(R.id.codeOneTextView) != null
                && Host.backend().getState().lastCodeSentTo("91-9876500002") != null, 10000));
        String code = Host.backend().getState().lastCodeSentTo("91-9876500002");
        String wrong = code.startsWith("0") ? "1" + code.substring(1) : "0" + code.substring(1);
        typeCode(login, wrong);
        assertTrue(Host.waitFor(() -> Host.screenText(login).contains("The OTP is incorrect"), 10000));
        typeCode(login, code);
        assertNotNull(Host.nextOf(HomeActivity.class, 10000));
    }

    /** A user whose e-mail is unverified lands on the locked screen, asks for the link again and checks. */
    @Test
    public void lockedAccountResendsVerificationLink() {
        Activity locked = lockedScreen("neha.das@riverside.example", "Neha@2024");
        assertTrue(Host.screenText(locked).contains("neha.das@riverside.example"));
        Host.tap(locked, R.id.resendEmailTextView);
        assertTrue(Host.waitFor(() -> String.valueOf(Host.dialogText()).contains("verification email has been sent"), 10000));
        assertTrue(CoreRoutes.sentMails(Host.backend().getState()).stream()
                .anyMatch(m -> m.to.equals("neha.das@riverside.example") && m.link.contains("/rest/service/emailVerification")));
        Host.tap(locked, R.id.emailVerifiedButton);
        assertTrue(Host.waitFor(() -> String.valueOf(Host.dialogText()).contains("Please verify your email address"), 10000));
    }

    /**
     * On the locked screen the user changes the unverified address (with the password); the link goes to the
     * new address and the app returns to the login screen.
     */
    @Test
    public void lockedAccountChangesEmail() {
        Activity locked = lockedScreen("neha.das@riverside.example", "Neha@2024");
        change(locked, R.id.changeEmailTextView, R.id.newEmailIdEditText, R.id.confirmEmailIdEditText, "neha.das@mail.example",
                "Neha@2024", R.id.submitEmailChangeButton);
        assertTrue(Host.waitFor(() -> String.valueOf(Host.dialogText()).contains("neha.das@mail.example"), 10000));
        assertTrue(CoreRoutes.sentMails(Host.backend().getState()).stream()
                .anyMatch(m -> m.to.equals("neha.das@mail.example") && m.link.contains("/rest/service/emailVerification")));
        Steps.tapDialogOk();
        assertNotNull(Host.nextOf(LoginActivity.class, 5000));
    }

    /**
     * A user whose phone is unverified gets a code on the locked screen and types it; the account is verified
     * and the app goes back to the login screen.
     */
    @Test
    public void lockedAccountVerifiesPhone() {
        Activity locked = lockedScreen("anjali.gupta@riverside.example", "Anjali@2024");
        typeTextedCode(locked, "91-9876500018");
        assertTrue(Host.waitFor(() -> String.valueOf(Host.dialogText())
                .contains(locked.getString(R.string.sign_up_otp_verified_message)), 10000));
        Steps.tapDialogOk();
        assertNotNull(Host.nextOf(LoginActivity.class, 5000));
        assertEquals("BV", Host.backend().getState().account(5109).verificationStatus());
    }

    /**
     * Instead, the user gives a new phone number (with the password) and the code texted to it; the new
     * number is the account's, verified.
     */
    @Test
    public void lockedAccountChangesPhone() {
        Activity locked = lockedScreen("anjali.gupta@riverside.example", "Anjali@2024");
        change(locked, R.id.changePhoneTextView, R.id.newPhoneEditText, R.id.confirmPhoneEditText, "9876500019",
                "Anjali@2024", R.id.sendOtpButton);
        typeTextedCode(locked, "91-9876500019");
        assertTrue(Host.waitFor(() -> String.valueOf(Host.dialogText())
                .contains(locked.getString(R.string.locked_screen_phone_changed)), 10000));
        Steps.tapDialogOk();
        assertNotNull(Host.nextOf(LoginActivity.class, 5000));
        assertEquals("91-9876500019", Host.backend().getState().account(5109).getPhone());
        assertEquals("BV", Host.backend().getState().account(5109).verificationStatus());
    }

    /** The mailed verification link opens the app's login screen, which confirms it; the user then gets in. */
    @Test
    public void emailLinkConfirmsAddress() {
        Context ctx = Host.prepare();
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse(Host.baseUrl() + "/rest/service/emailVerification?token=c7e1a4b9d2f05e38a6b1c9d4e7f20a53"));
        link.setPackage(ctx.getPackageName());
        ResolveInfo target = ctx.getPackageManager().resolveActivity(link, 0);
        assertEquals(LoginActivity.class.getName(), target.activityInfo.name);
        link.setClassName(ctx, target.activityInfo.name);
        Host.start(link);
        assertTrue(Host.waitFor(() -> String.valueOf(Host.dialogText()).contains("has been verified"), 10000));
        assertTrue(Host.signIn("imran.sheikh@riverside.example", "Imran@2024") instanceof HomeActivity);
    }

    /** An applicant fills in the admission form, then picks a programme, and reaches home. */
    @Test
    public void applicantFillsFormThenPicksProgramme() {
        Activity form = Host.signIn("kavya.pillai@mail.example", "Kavya@2024");
        assertTrue(form instanceof ProspectiveStudentOnBoardingActivity);
        assertTrue(Host.waitFor(() -> form.findViewById(802) != null, 10000));
        Host.settle(1200);
        Host.type(form, 801, "Suresh Pillai");
        Host.type(form, 802, "91");
        Host.tap(form, R.id.nextFooterButton);
        ProspectiveStudentProgrammeSelectionActivity programmes =
                Host.nextOf(ProspectiveStudentProgrammeSelectionActivity.class, 10000);
        assertNotNull(programmes);
        assertTrue(Host.waitFor(() -> Steps.choose(programmes, R.id.prospectiveProgrammeSelectionSpinner, "Mechanical"), 10000));
        Host.tap(programmes, R.id.prospectiveProgrammeSubmitButton);
        HomeActivity home = Host.nextOf(HomeActivity.class, 10000);
        assertNotNull(home);
        assertTrue(home.getIntent().getBooleanExtra("prospectiveStudentInitialLoad", false));
    }

    /** Home asks a user to confirm the e-mail address; the verify screen sends the link. */
    @Test
    public void homeNagSendsVerificationEmail() {
        Activity home = Host.signIn("sameer.khan@riverside.example", "Sameer@2024");
        assertTrue(home instanceof HomeActivity);
        assertTrue(Host.waitFor(() -> Host.screenText(home).contains("Email address not verified"), 10000));
        Host.tap(home, R.id.verifyTextView);
        UserVerificationActivity verify = Host.nextOf(UserVerificationActivity.class, 5000);
        assertNotNull(verify);
        Host.tap(verify, R.id.emailVerifiedButton);
        assertTrue(Host.waitFor(() -> Host.screenText(verify).contains("Verification email link is shared with you"), 10000));
        assertTrue(CoreRoutes.sentMails(Host.backend().getState()).stream()
                .anyMatch(m -> m.to.equals("sameer.khan@riverside.example") && m.link.contains("/rest/service/emailVerification")));
    }

    /**
     * The status: the user opens the mailed link, then says so on the verify screen; home checks the status
     * again and the nag is gone.
     */
    @Test
    public void verifiedEmailStatusClearsNag() throws Exception {
        Activity home = Host.signIn("sameer.khan@riverside.example", "Sameer@2024");
        assertTrue(Host.waitFor(() -> Host.screenText(home).contains("Email address not verified"), 10000));
        Host.tap(home, R.id.verifyTextView);
        UserVerificationActivity verify = Host.nextOf(UserVerificationActivity.class, 5000);
        // Home started it for a result, so home is its caller.
        shadowOf(verify).setCallingActivity(home.getComponentName());
        Host.tap(verify, R.id.emailVerifiedButton);
        assertTrue(Host.waitFor(() -> Host.screenText(verify).contains("Verification email link is shared with you"), 10000));
        String link = CoreRoutes.sentMails(Host.backend().getState()).stream()
                .filter(m -> m.to.equals("sameer.khan@riverside.example")).reduce((a, b) -> b).get().link;
        // The user opens the link in the mail app.
        assertEquals(200, ((HttpURLConnection) new URL(link).openConnection()).getResponseCode());
        Host.tap(verify, R.id.userVerifiedTextView);
        assertTrue(verify.isFinishing());
        // The verify screen was started for a result: it goes back to home.
        shadowOf(home).receiveResult(verify.getIntent(), shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
        assertTrue(Host.waitFor(() -> !home.findViewById(R.id.viewEmailVerification).isShown(), 10000));
    }

    /** A user whose account is still to verify signs in: the app opens the locked screen. */
    private static Activity lockedScreen(String loginId, String password) {
        Activity locked = Host.signIn(loginId, password);
        assertTrue(locked instanceof UserLockedActivity);
        return locked;
    }

    /** On the locked screen, the link to change the address or number; its form filled in twice with the password, sent. */
    private static void change(Activity locked, int linkId, int newId, int confirmId, String value, String password, int sendId) {
        Host.tap(locked, linkId);
        assertTrue(Host.waitFor(() -> locked.findViewById(newId) != null, 5000));
        Host.type(locked, newId, value);
        Host.type(locked, confirmId, value);
        Host.type(locked, R.id.passwordEditText, password);
        Host.tap(locked, sendId);
    }

    /** On the locked screen, the user types the code texted to the phone and verifies it. */
    private static void typeTextedCode(Activity locked, String phone) {
        assertTrue(Host.waitFor(() -> Host.backend().getState().lastCodeSentTo(phone) != null, 10000));
        Host.type(locked, R.id.otpEditText, Host.backend().getState().lastCodeSentTo(phone));
        Host.tap(locked, R.id.verifyOtpButton);
    }

    private static void typeCode(Activity a, String code) {
        int[] boxes = {R.id.codeOneTextView, R.id.codeTwoTextView, R.id.codeThreeTextView,
                R.id.codeFourTextView, R.id.codeFiveTextView, R.id.codeSixTextView};
        for (int i = boxes.length - 1; i >= 0; i--) {
            ((EditText) a.findViewById(boxes[i])).setText("");
        }
        for (int i = 0; i < boxes.length; i++) {
            EditText box = a.findViewById(boxes[i]);
            box.requestFocus();
            box.setText(code.substring(i, i + 1));
        }
        Host.settle(100);
    }
}
