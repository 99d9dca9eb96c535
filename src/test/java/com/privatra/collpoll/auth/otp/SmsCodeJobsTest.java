/*
 * Two tests of the sign-in code step. Each submits a login through Host, waits until the backend
 * state records the code texted to the phone, and sends the app an SMS_RETRIEVED broadcast
 * carrying an SMS text. The first sends the current code's message and expects its digits in the
 * six boxes and home to open with no typing. The second signs in twice, sends the first sign-in's
 * message after the second code went out, then types the new code itself and expects home.
 */
package com.privatra.collpoll.auth.otp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.feedmanagement.HomeActivity;
import com.privatra.collpoll.stub.backend.BackendState;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sign-in code's SMS, read by the SMS retriever, fills the code in by itself. */
@RunWith(RobolectricTestRunner.class)
public class SmsCodeJobsTest {

    @Test
    public void signInCodeReadFromSms() {
        Settings.Secure.putString(Host.prepare().getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e36");
        Activity login = Host.submitLogin("kiran.mehta@riverside.example", "Kiran@2024");
        // Both conditions must hold: the code boxes are showing, and the backend has logged a code
        // to the phone, so the message list read next already holds this sign-in's SMS.
        assertTrue(Host.waitFor(() -> login.findViewById(R.id.codeOneTextView) != null
                && Host.backend().getState().lastCodeSentTo("91-9876500002") != null, 10000));
        List<BackendState.SentMessage> sent = Host.backend().getState().sentMessages();
        // The last message sent belongs to this sign-in; its text is what the phone would receive,
        // and its code is the digits the boxes must show.
        BackendState.SentMessage sms = sent.get(sent.size() - 1);

        // Play services hands the app the retrieved message, as it does when the SMS arrives.
        login.sendBroadcast(new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                .setPackage(login.getPackageName())
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", sms.text));
        Host.settle(100);

        // The boxes are listed in order, and their joined texts must equal the code: code 482913
        // needs 4 in the first box and 3 in the sixth. A box not found adds nothing, so the string
        // comes out short and the assert fails.
        int[] boxes = {R.id.codeOneTextView, R.id.codeTwoTextView, R.id.codeThreeTextView,
                R.id.codeFourTextView, R.id.codeFiveTextView, R.id.codeSixTextView};
        StringBuilder shown = new StringBuilder();
        for (int box : boxes) {
            TextView digit = login.findViewById(box);
            if (digit != null) {
                shown.append(digit.getText());
            }
        }
        assertEquals(sms.code, shown.toString());
        assertNotNull(Host.nextOf(HomeActivity.class, 10000));
    }

    /** The first code's SMS comes after the user signed in again (a new code was sent): refused, the new code is typed. */
    @Test
    public void newCodeTypedOverStaleSmsCode() {
        Settings.Secure.putString(Host.prepare().getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e36");
        Host.submitLogin("kiran.mehta@riverside.example", "Kiran@2024");
        assertTrue(Host.waitFor(() -> Host.backend().getState().lastCodeSentTo("91-9876500002") != null, 10000));
        // This list is read after the first sign-in. Its last entry is the first code's SMS, and
        // its size is the count the wait below must exceed to know a second code was sent.
        List<BackendState.SentMessage> sent = Host.backend().getState().sentMessages();
        Activity login = Host.submitLogin("kiran.mehta@riverside.example", "Kiran@2024");
        assertTrue(Host.waitFor(() -> login.findViewById(R.id.codeOneTextView) != null
                && Host.backend().getState().sentMessages().size() > sent.size(), 10000));
        String code = Host.backend().getState().lastCodeSentTo("91-9876500002");

        login.sendBroadcast(new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                .setPackage(login.getPackageName())
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", sent.get(sent.size() - 1).text));
        int[] boxes = {R.id.codeOneTextView, R.id.codeTwoTextView, R.id.codeThreeTextView,
                R.id.codeFourTextView, R.id.codeFiveTextView, R.id.codeSixTextView};
        // Digit i of the new code goes into box i, so code.substring(0, 1) fills the first box and
        // substring(5, 6) the sixth.
        for (int i = 0; i < boxes.length; i++) {
            Host.tappable(login.findViewById(boxes[i]));
            Host.type(login, boxes[i], code.substring(i, i + 1));
        }
        assertNotNull(Host.nextOf(HomeActivity.class, 10000));
    }
}
