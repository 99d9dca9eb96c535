/*
 * Drives the account settings screens with a user's taps and typing, as a seeded student reaching
 * settings from the home drawer, and checks both what the app shows and what the backend recorded.
 * Every test starts from openSettings. Screen waits go through Steps, which polls for text for up
 * to ten seconds, and backend checks read the running backend's state.
 */
package com.privatra.collpoll.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.feedmanagement.HomeActivity;
import com.privatra.collpoll.stub.backend.CoreRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Account settings from the home drawer (e-mail, phone, password), as the seeded student Rohan. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    private static final String USER = "rohan.das@riverside.example";
    private static final String PASSWORD = "Rohan@2024";

    /**
     * Asserts that sign-in lands on the home screen before its drawer is used, and fails here if
     * settings does not open within five seconds.
     */
    private SettingsActivity openSettings() {
        Activity home = Host.signIn(USER, PASSWORD);
        assertTrue(home instanceof HomeActivity);
        Host.tapDrawerItem(home, R.id.settingsButton);
        SettingsActivity settings = Host.nextOf(SettingsActivity.class, 5000);
        assertNotNull(settings);
        return settings;
    }

    /** A new e-mail waits for its link: the app says the link was sent, and the backend mailed it. */
    @Test
    public void changeEmailSendsVerificationLink() {
        SettingsActivity settings = openSettings();
        assertTrue(Steps.shows(settings, USER));
        Host.tap(settings, R.id.emailChangeLinearLayout);
        EmailSettingsActivity email = Host.nextOf(EmailSettingsActivity.class, 5000);
        Host.tap(email, R.id.changeAddEmailAddressButton);
        Host.type(email, R.id.emailEditText, "rohan.d@mail.example");
        Host.type(email, R.id.passwordEditText, PASSWORD);
        Host.tap(email, R.id.saveEmailChangeButton);
        assertTrue(Steps.dialogShows("A verification email has been sent to rohan.d@mail.example"));
        // A recipient match among the backend's sent mails shows the link left the backend, not
        // only that the dialog was drawn.
        assertTrue(CoreRoutes.sentMails(Host.backend().getState()).stream()
                .anyMatch(m -> m.to.equals("rohan.d@mail.example")));
    }

    /** A new phone is kept once the code texted to it is entered, and the settings screen then shows it. */
    @Test
    public void changePhoneWithTextedCode() {
        SettingsActivity settings = openSettings();
        Host.tap(settings, R.id.phoneChangeLinearLayout);
        PhoneSettingsActivity phone = Host.nextOf(PhoneSettingsActivity.class, 5000);
        // Makes the phone screen report the settings screen as its caller, as a start for a result
        // would, so its result can be handed back below.
        shadowOf(phone).setCallingActivity(settings.getComponentName());
        Host.tap(phone, R.id.changeAddPhoneButton);
        Host.type(phone, R.id.phoneEditText, "9876511191");
        Host.type(phone, R.id.passwordEditText, PASSWORD);
        Host.tap(phone, R.id.savePhoneChangeButton);
        // The code is looked up under the number with its country prefix. await polls until a code
        // is recorded or ten seconds pass, and gives null if none comes.
        String code = Steps.await(() -> Host.backend().getState().lastCodeSentTo("91-9876511191"));
        assertNotNull(code);
        Host.waitFor(() -> phone.findViewById(R.id.otpEditText).isShown(), 5000);
        Host.type(phone, R.id.otpEditText, code);
        Host.tap(phone, R.id.submitOTPButton);
        assertTrue(Steps.dialogShows("Your phone number has been changed."));
        // 5091 is the seeded account. The stored phone keeps the prefix-dash form, while the
        // settings screen shows it with a plus and a space.
        assertEquals("91-9876511191", Host.backend().getState().account(5091).getPhone());
        Host.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(Host.waitFor(phone::isFinishing, 5000));
        // Robolectric does not pass a finished screen's result back to its caller by itself, so
        // the result code and intent are delivered by hand before the new number is looked for.
        shadowOf(settings).receiveResult(phone.getIntent(), shadowOf(phone).getResultCode(), shadowOf(phone).getResultIntent());
        assertTrue(Steps.shows(settings, "+91 9876511191"));
    }

    /**
     * The current password is checked first (a wrong one is refused with the app's message), then the new one is
     * saved and the app confirms it.
     */
    @Test
    public void changePasswordChecksCurrentOne() {
        SettingsActivity settings = openSettings();
        Host.tap(settings, R.id.passwordChangeLinearLayout);
        PasswordSettingsActivity screen = Host.nextOf(PasswordSettingsActivity.class, 5000);
        Host.type(screen, R.id.oldPasswordEditText, "Wrong@2024");
        Host.tap(screen, R.id.verifyPasswordButton);
        assertTrue(Steps.dialogShows("The password is incorrect."));
        Host.type(screen, R.id.oldPasswordEditText, PASSWORD);
        Host.tap(screen, R.id.verifyPasswordButton);
        assertTrue(Host.waitFor(() -> screen.findViewById(R.id.passwordEditText).isShown(), 10000));
        Host.type(screen, R.id.passwordEditText, "Rohan@2025");
        Host.type(screen, R.id.confirmPasswordEditText, "Rohan@2025");
        Host.tap(screen, R.id.savePasswordChangeButton);
        assertTrue(Steps.dialogShows("Your password has been changed."));
        // Checks the stored password of the same account, so the change is proven on the backend
        // and not only by the dialog.
        assertTrue(CoreRoutes.passwordIs(Host.backend().getState(), 5091, "Rohan@2025"));
    }
}
