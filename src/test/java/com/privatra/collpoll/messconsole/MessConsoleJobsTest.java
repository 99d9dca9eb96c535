/*
 * Robolectric tests of the mess console, which staff unlock with their password before keying in
 * or scanning a student's meal code. Each test first reads the student's meal code from the
 * backend's cards through a separate sign-in, then signs staff in through the app, opens the
 * console from the drawer and checks the student's name and roll number on screen. The appearance
 * of the zero key marks the console as unlocked. The QR test feeds the camera through the
 * "camera.scene" system property, which is cleared after every test so it cannot leak into the
 * next one.
 */
package com.privatra.collpoll.messconsole;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.campus.Steps;
import com.privatra.collpoll.util.AESUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessConsoleJobsTest {

    /**
     * Ordered by digit, so index n holds the keypad view for digit n; key() depends on this order.
     */
    private static final int[] KEYS = {R.id.zeroTextView, R.id.oneTextView, R.id.twoTextView, R.id.threeTextView,
            R.id.fourTextView, R.id.fiveTextView, R.id.sixTextView, R.id.sevenTextView, R.id.eightTextView,
            R.id.nineTextView};

    @After
    public void clearScene() {
        // Without this, a scene set by the QR test would still be visible to later tests in the
        // same JVM.
        System.clearProperty("camera.scene");
    }

    /** The QR code Kiran's phone shows for a meal code: the code's details, encrypted as the app's QR codes are. */
    private static String mealQr(String code) throws Exception {
        // The payload carries the current time from System.currentTimeMillis, so each call builds
        // a fresh payload; the code sits in the module's details.
        String json = "{\"version\":2,\"current_millis\":" + System.currentTimeMillis() + ",\"interval_millis\":600000,"
                + "\"module\":{\"type\":\"reminders\",\"sub_type\":\"reminder_coupon_code\","
                + "\"details\":{\"coupon_code\":\"" + code + "\"}}}";
        // Encrypting with the app's own AESUtils makes the camera scene decode in the console as a
        // phone's QR code would.
        return new AESUtils("SHA-256").encrypt(json);
    }

    /** Kiran's phone shows today's mess menu cards of his mess, each meal with its code. */
    private static String kiransMealCode(String meal) {
        // The token from this sign-in authorises the cards request below without going through the
        // app's screens.
        String token = Steps.signInElsewhere("kiran.mehta@riverside.example", "Kiran@2024", "91-9876500002");
        JsonObject answer = Steps.call("GET", "/rest/service/cards", token, null);
        // Whichever of "res" or "list" the answer holds is taken as the card array.
        JsonArray cards = answer.has("res") ? answer.getAsJsonArray("res") : answer.getAsJsonArray("list");
        for (JsonElement card : cards) {
            JsonObject c = card.getAsJsonObject();
            if ("messSchedule".equals(c.get("type").getAsString())) {
                // A card's body is itself a JSON string, so it is parsed a second time.
                JsonObject body = JsonParser.parseString(c.get("body").getAsString()).getAsJsonObject();
                // Bodies without a code are skipped, and the first card whose title equals the
                // meal wins.
                if (body.has("code") && meal.equals(body.get("title").getAsString())) {
                    return body.get("code").getAsString();
                }
            }
        }
        // The whole answer goes into the failure message, so the cards actually returned can be
        // seen.
        throw new AssertionError("no meal code in " + answer);
    }

    /**
     * Returns the console once the keypad exists; on a 10-second timeout, the failure message is
     * the console's screen text.
     */
    private static Activity unlockedConsole() {
        Activity home = Host.signIn("arjun.nair@riverside.example", "Arjun@2024");
        MessConsoleActivity console = Steps.openDrawerItem(home, R.id.messConsoleLinearLayout, MessConsoleActivity.class);
        assertNotNull(console);
        Host.type(console, R.id.passwordEditText, "Arjun@2024");
        Host.tap(console, R.id.verifyPasswordButton);
        assertTrue(Host.screenText(console), Host.waitFor(() -> console.findViewById(R.id.zeroTextView) != null, 10000));
        return console;
    }

    /**
     * The code must hold only digits: each character minus '0' indexes KEYS, so "407" taps the
     * four, zero and seven keys in that order, and any other character falls outside the array.
     */
    private static void key(Activity console, String code) {
        for (char digit : code.toCharArray()) {
            Host.tap(console, KEYS[digit - '0']);
        }
    }

    /** Kiran's Today tab shows a meal's code (the college has mess codes), the one the console takes. */
    @Test
    public void studentShowsTodaysMealCode() {
        // Kiran signs in with the code texted to his phone (his second factor).
        android.provider.Settings.Secure.putString(Host.prepare().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e36");
        // The wait needs both the code boxes and the backend's record of a code sent to the phone
        // number; only then can the code be read below.
        Activity login = Host.submitLogin("kiran.mehta@riverside.example", "Kiran@2024");
        assertTrue(Host.waitFor(() -> login.findViewById(R.id.codeOneTextView) != null
                && Host.backend().getState().lastCodeSentTo("91-9876500002") != null, 10000));
        String otp = Host.backend().getState().lastCodeSentTo("91-9876500002");
        int[] boxes = {R.id.codeOneTextView, R.id.codeTwoTextView, R.id.codeThreeTextView, R.id.codeFourTextView,
                R.id.codeFiveTextView, R.id.codeSixTextView};
        // Each box gets one character of the code in turn, box i taking character i.
        for (int i = 0; i < boxes.length; i++) {
            android.widget.EditText box = login.findViewById(boxes[i]);
            box.requestFocus();
            box.setText(otp.substring(i, i + 1));
        }
        // No button is tapped after the last digit; the test waits for the home screen to open on
        // its own.
        Activity home = Host.nextOf(com.privatra.collpoll.feedmanagement.HomeActivity.class, 10000);
        assertNotNull(home);
        Steps.tapTab(home, 1);
        // A one-element array lets the lambda store the view it finds while the variable itself
        // stays final.
        android.widget.TextView[] code = new android.widget.TextView[1];
        assertTrue(Host.screenText(home), Host.waitFor(() -> (code[0] = (android.widget.TextView) com.privatra.collpoll.academics.Screen.find(
                home.getWindow().getDecorView(), v -> v.getId() == R.id.codeTextView && v.isShown())) != null, 10000));
        // The meal card shown first (the next meal) shows its code.
        assertTrue(code[0].getText().toString(), java.util.Arrays.asList(kiransMealCode("Breakfast"), kiransMealCode("Lunch"),
                kiransMealCode("Dinner")).contains(code[0].getText().toString()));
    }

    /** Mess staff unlock the console with their password and key in a student's meal code. */
    @Test
    public void staffVerifyAStudentsMealCode() {
        // The code is read before the console is opened, so the digits to key in are already
        // known.
        String code = kiransMealCode("Breakfast");
        Activity console = unlockedConsole();
        key(console, code);
        assertTrue(Host.screenText(console), Steps.waitForText(console, "Kiran Mehta", 10000));
        assertTrue(Host.screenText(console), Host.screenText(console).contains("RIT21CS057"));
    }

    /** The console is turned after unlocking; a student's meal code is still verified. */
    @Test
    public void staffVerifyACodeAfterTurningTheConsole() {
        String code = kiransMealCode("Breakfast");
        // Keys go into the activity that Host.turn returns, not the one opened before the turn.
        Activity console = Host.turn(unlockedConsole());
        key(console, code);
        assertTrue(Host.screenText(console), Steps.waitForText(console, "Kiran Mehta", 10000));
    }

    /** A code is good for one meal: keyed in again, the backend's message is shown. */
    @Test
    public void aUsedCodeShowsTheBackendsMessage() {
        String code = kiransMealCode("Dinner");
        // Another account's request uses the code first, so keying it in at the console is its
        // second use.
        Steps.call("GET", "/rest/mess?code=" + code,
                Steps.signInElsewhere("meera.iyer@riverside.example", "Meera@2024", "91-9876500101"), null);
        Activity console = unlockedConsole();
        key(console, code);
        // Either the console's screen or a dialog may carry the message; the test passes on
        // either.
        assertTrue(Host.waitFor(() -> String.valueOf(Host.screenText(console)).contains("already been used")
                || String.valueOf(Host.dialogText()).contains("already been used"), 10000));
    }

    /** The console's QR mode reads the code off the student's phone (the camera sees it) and shows the student. */
    @Test
    public void staffScanAStudentsMealQr() throws Exception {
        String code = kiransMealCode("Breakfast");
        // The scene has to be set before the console opens, so the camera sees the encrypted code
        // from the start.
        System.setProperty("camera.scene", mealQr(code));
        // Granting the camera permission up front keeps QR mode from stopping at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity console = unlockedConsole();
        Host.tap(console, R.id.modeSelectionSwitch);
        assertTrue(Host.waitFor(() -> console.findViewById(R.id.preview) != null, 5000));
        // The device gives the preview its surface.
        SurfaceView surface = (SurfaceView) ((ViewGroup) console.findViewById(R.id.preview)).getChildAt(0);
        // Robolectric creates no real surface, so every registered callback is told by hand that
        // the surface exists; that is what starts the preview.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        assertTrue(Host.screenText(console), Steps.waitForText(console, "Kiran Mehta", 10000));
        assertTrue(Host.screenText(console), Host.screenText(console).contains("RIT21CS057"));
    }

    /** A wrong password keeps the console locked and says why. */
    @Test
    public void aWrongPasswordKeepsTheConsoleLocked() {
        Activity home = Host.signIn("arjun.nair@riverside.example", "Arjun@2024");
        MessConsoleActivity console = Steps.openDrawerItem(home, R.id.messConsoleLinearLayout, MessConsoleActivity.class);
        assertNotNull(console);
        Host.type(console, R.id.passwordEditText, "Arjun@2023");
        Host.tap(console, R.id.verifyPasswordButton);
        // The expected text comes from the app's own string resource.
        String expected = console.getString(R.string.mess_error_invalid_password);
        assertTrue(String.valueOf(Host.dialogText()), Host.waitFor(() -> String.valueOf(Host.dialogText()).contains(expected), 10000));
        // Checked once, after the error has shown: the keypad was never built.
        assertTrue(console.findViewById(R.id.zeroTextView) == null);
    }
}
