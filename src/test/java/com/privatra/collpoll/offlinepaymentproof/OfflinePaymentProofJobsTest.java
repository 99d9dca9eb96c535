package com.privatra.collpoll.offlinepaymentproof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.payments.PaymentsActivity;
import com.privatra.collpoll.payments.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A student's offline payment proofs of the fee, from the fee's pay menu: the pending ones, a new one, withdrawing one. */
@RunWith(RobolectricTestRunner.class)
public class OfflinePaymentProofJobsTest {
    private static Activity openProofs() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        Host.tapDrawerItem(home, R.id.paymentsLinearLayout);
        Activity payments = Host.nextOf(PaymentsActivity.class, 5000);
        assertNotNull(payments);
        assertTrue(Steps.shows(payments, "Applicable Fee", 10000));
        Host.tap(payments, R.id.payAmountTextView);
        Steps.choose("Submit Offline Payment Proof");
        Activity proofs = Host.nextOf(OfflinePaymentProofActivity.class, 5000);
        assertNotNull(proofs);
        assertTrue(Steps.shows(proofs, "NEFT", 10000));
        return proofs;
    }

    /** The compose screen with a payment mode chosen in its sheet. */
    private static Activity composeWithMode(Activity proofs, String mode) {
        Host.tap(proofs, R.id.add_proof_floating_action_button);
        Activity compose = Host.nextOf(ComposePaymentProofActivity.class, 5000);
        assertNotNull(compose);
        assertTrue(Steps.shows(compose, "Select Mode", 10000));
        Host.tap(compose, R.id.mode_content_text_view);
        Dialog sheet = ShadowDialog.getLatestDialog();
        View choice = Steps.find(sheet.getWindow().getDecorView(), mode);
        while (!choice.isClickable()) {
            choice = (View) choice.getParent();
        }
        Host.tap(choice);
        assertTrue(Steps.shows(compose, "Amount *", 5000));
        return compose;
    }

    /** Types into the field of the form row with this title. */
    private static void fill(Activity compose, String title, String text) {
        View row = Steps.find(compose.getWindow().getDecorView(), title);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        EditText field = editText(row);
        field.requestFocus();
        field.setText(text);
        Host.settle(50);
    }

    private static EditText editText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A cash payment's proof (the mode by its name, amount, date, challan) is sent, and the list shows it as pending. */
    @Test
    public void studentSubmitsACashPaymentProof() {
        Activity proofs = openProofs();
        Activity compose = composeWithMode(proofs, "Cash");
        assertEquals("Cash", ((android.widget.TextView) compose.findViewById(R.id.mode_content_text_view)).getText().toString());
        fill(compose, "Amount *", "5000");
        fill(compose, "Challan Number", "CH-7781");
        Host.tap(compose, R.id.dateTextView);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2025, 0, 10);
        Host.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        Host.settle(100);
        assertEquals("Jan 10, 2025", ((android.widget.TextView) compose.findViewById(R.id.dateTextView)).getText().toString());
        Host.menu(compose, R.id.action_submit);
        assertTrue(Host.waitFor(compose::isFinishing, 5000));
        Object proof = lastProof();
        assertEquals("cash", Host.field(proof, "mode"));
        assertEquals(5000.0, (Double) Host.field(proof, "amount"), 0.001);
        assertEquals("submitted", Host.field(proof, "status"));
        assertEquals("CH-7781", ((java.util.Map<?, ?>) Host.field(proof, "fields")).get("challanNumber"));
        // The list screen gets the compose screen's result and reloads.
        shadowOf(proofs).receiveResult(compose.getIntent(), Activity.RESULT_OK, null);
        assertTrue(Host.screenText(proofs), Steps.shows(proofs, "Cash", 5000));
        String screen = Host.screenText(proofs);
        assertTrue(screen, screen.contains("INR 5,000") && screen.contains("CH-7781"));
    }

    /** The date's picker, open when the phone turns, is shown again and sets the proof's date. */
    @Test
    public void aProofsDatePickerOutlivesATurn() {
        Activity compose = composeWithMode(openProofs(), "Cash");
        Host.tap(compose, R.id.dateTextView);
        Host.settle(200);
        Activity turned = Host.turn(compose);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2025, 0, 10);
        Host.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        Host.settle(100);
        assertEquals("Jan 10, 2025", ((android.widget.TextView) turned.findViewById(R.id.dateTextView)).getText().toString());
    }

    /** A pending proof is withdrawn from its menu; the list no longer shows it. */
    @Test
    public void studentWithdrawsAPendingProof() {
        Activity proofs = openProofs();
        assertTrue(Host.screenText(proofs).contains("SBIN124090512345"));
        Host.tap(proofs, R.id.indicator_more_image_view);
        // The row's menu (an AppCompat list pop-up): its list is the pop-up window's content.
        android.widget.PopupWindow menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        android.widget.ListView rows = (android.widget.ListView) menu.getContentView();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (Steps.find(row, "Delete") != null) {
                Host.tapItem(rows, row);
            }
        }
        assertTrue(Steps.shows(proofs, "No payment proofs awaiting review", 5000));
        assertEquals(1, Host.field(lastProof(), "id"));
    }

    /** A proof without its mandatory date is not sent; the form asks for it. */
    @Test
    public void aProofWithoutItsDateIsNotSent() {
        Activity proofs = openProofs();
        Activity compose = composeWithMode(proofs, "Cash");
        fill(compose, "Amount *", "5000");
        Host.menu(compose, R.id.action_submit);
        Host.settle(500);
        assertEquals("Please enter date", ShadowToast.getTextOfLatestToast());
        assertTrue(!compose.isFinishing());
        assertEquals(2, Host.field(lastProof(), "id"));
    }

    /** The stand-in's newest proof (the payments routes' store, read by name). */
    private static Object lastProof() {
        try {
            Class<?> store = Class.forName("com.privatra.collpoll.stub.backend.PaymentRoutes$Store");
            List<?> proofs = (List<?>) Host.field(Host.backend().getState().area(store, "payments"), "proofs");
            return proofs.get(proofs.size() - 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stand-in's refusal (an amount of nothing paid) comes back as the app's message; the form stays open. */
    @Test
    public void theBackendsRefusalIsShown() {
        Activity proofs = openProofs();
        Activity compose = composeWithMode(proofs, "Cash");
        fill(compose, "Amount *", "0");
        Host.tap(compose, R.id.dateTextView);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Host.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        Host.settle(100);
        Host.menu(compose, R.id.action_submit);
        assertTrue(Host.waitFor(() -> "Enter the amount paid".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(!compose.isFinishing());
        assertEquals(2, Host.field(lastProof(), "id"));
    }
}
