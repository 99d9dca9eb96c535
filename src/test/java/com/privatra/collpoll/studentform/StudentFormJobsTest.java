/*
 * Drives the drawer's student form as a seeded student: a draft saved and reopened, the stepper's
 * Documents step, and the e-mail field's keyboard type. Each test signs in, taps the drawer's
 * student-form item and waits up to five seconds for the form. Fields are found by type or hint
 * through Screen, and the main looper is run forward by hand where the form delays taking input.
 */
package com.privatra.collpoll.studentform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.Screen;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StudentFormJobsTest {

    /** Drawer's student form; fill a field, save a draft; the form opened again shows it. */
    @Test
    public void studentSavesFormDraft() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        Host.tapDrawerItem(home, R.id.studentFormLinearLayout);
        StudentFormActivity form = Host.nextOf(StudentFormActivity.class, 5000);
        assertNotNull(form);
        assertTrue(Host.waitFor(() -> Host.screenText(form).contains("Full name as on certificates"), 10000));
        EditText name = Screen.of(form, EditText.class);
        name.requestFocus();
        name.setText("Asha Rao");
        // The form takes typed text half a second after the last key.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Host.menu(form, R.id.action_save);
        assertTrue(Host.screenText(form), Host.waitFor(() -> "Form saved successfully!".equals(ShadowToast.getTextOfLatestToast()), 10000));

        // The drawer is reached from the home screen kept since sign-in. The new form shows the
        // name only if the draft was stored and loaded again.
        Host.tapDrawerItem(home, R.id.studentFormLinearLayout);
        StudentFormActivity again = Host.nextOf(StudentFormActivity.class, 5000);
        assertNotNull(again);
        // The field may be null while the reopened form is still building, so the check allows
        // that and keeps polling.
        assertTrue(Host.screenText(again), Host.waitFor(() -> {
            EditText field = Screen.of(again, EditText.class);
            return field != null && "Asha Rao".contentEquals(field.getText());
        }, 10000));
    }

    /** The stepper's Documents step opens and asks for the mark sheet as an attachment. */
    @Test
    public void studentOpensTheDocumentsStep() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        Host.tapDrawerItem(home, R.id.studentFormLinearLayout);
        StudentFormActivity form = Host.nextOf(StudentFormActivity.class, 5000);
        assertNotNull(form);
        com.google.android.material.tabs.TabLayout steps = form.findViewById(R.id.stepper_tab_layout);
        View[] documents = new View[1];
        assertTrue(Host.waitFor(() -> {
            // Tabs are matched by their text, not their position. The loop does not stop at a
            // match, so the last tab reading Documents is kept.
            for (int i = 0; i < steps.getTabCount(); i++) {
                if (Host.textOf(steps.getTabAt(i).view).contains("Documents")) {
                    documents[0] = steps.getTabAt(i).view;
                }
            }
            return documents[0] != null;
        }, 10000));
        Host.tap(documents[0]);
        // Both the label and the attachment prompt must show, so the step's content was drawn and
        // not only its tab selected.
        assertTrue(Host.screenText(form), Host.waitFor(() -> Host.screenText(form).contains("Class 12 mark sheet")
                && Host.screenText(form).contains("click to add an attachment"), 10000));
    }

    /** The e-mail field brings up a text keyboard for addresses, so the student can type one. */
    @Test
    public void emailFieldTakesTypedAddress() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        Host.tapDrawerItem(home, R.id.studentFormLinearLayout);
        StudentFormActivity form = Host.nextOf(StudentFormActivity.class, 5000);
        assertNotNull(form);
        EditText[] email = new EditText[1];
        // The field is found by its hint. Appending an empty string turns a null hint into text,
        // so contentEquals never gets null.
        assertTrue(Host.screenText(form), Host.waitFor(() -> (email[0] = (EditText) Screen.find(form.getWindow().getDecorView(),
                v -> v instanceof EditText && "Please enter Personal e-mail".contentEquals(((EditText) v).getHint() + ""))) != null, 10000));
        // A plain text field would give the text class alone and fail this check.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, email[0].getInputType());
    }
}
