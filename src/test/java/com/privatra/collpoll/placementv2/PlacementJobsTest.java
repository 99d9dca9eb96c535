/*
 * Drives the placement screens end to end under Robolectric, as a student would. Each test signs a
 * user in and opens the placements list from the drawer. It then acts through taps, typing, bottom
 * sheets and activity results, and checks what the screens show. Through reflection on the
 * placement store held by the backend that Host runs, it also checks what was recorded. Some tests
 * change that store's records before the screens load them, so the change reaches the app through
 * its normal requests. The helpers keep no state of their own and wait with Host.waitFor rather
 * than assuming a load has finished.
 */
package com.privatra.collpoll.placementv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.Screen;
import com.privatra.collpoll.placement.OpportunityActivity;
import com.privatra.collpoll.placementv2.ui.main.fragments.MyOpportunitiesFragment;
import com.privatra.collpoll.placementv2.ui.main.fragments.OpportunityListFragment;
import com.privatra.collpoll.placementv2.ui.main.fragments.PlacementBankFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlacementJobsTest {

    /** The drawer's placements item: the newest cycle's opportunities once they are shown. */
    private static OpportunityListActivity openPlacements(String email, String password) {
        // The user must be able to sign in and see the drawer's placements item; the email and
        // password pick which student's cycle and applications the backend serves.
        Activity home = Host.signIn(email, password);
        Host.tapDrawerItem(home, R.id.placementsLinearLayout);
        OpportunityListActivity list = Host.nextOf(OpportunityListActivity.class, 5000);
        assertNotNull(list);
        // Waiting for "Software Engineer" means callers start only once the first page of
        // opportunities has loaded; on timeout the screen text becomes the failure message.
        assertTrue(Host.screenText(list), Host.waitFor(() -> Host.screenText(list).contains("Software Engineer"), 10000));
        return list;
    }

    /**
     * The user picks a file in the picker the upload button opens; the picker hands back a content address of the
     * file, as a device's document picker does.
     */
    private static void pickFile(Activity screen, String title, String name) throws Exception {
        // Searching only inside the parent of the view showing the title finds the upload button
        // of that attachment's own row, so two attachment rows never share a button.
        View uploadButton = Screen.find((View) Screen.text(screen, title).getParent(), v -> v.getId() == R.id.attachmentUploadTextView);
        assertNotNull(title, uploadButton);
        Host.tap(uploadButton);
        // The tap must have started an activity for a result; the shadow hands back that request
        // so its intent can be answered.
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull(picker);
        java.io.File file = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The file gets a PDF header and its own name as content, so it is non-empty and differs
        // per name.
        java.nio.file.Files.write(file.toPath(), ("%PDF-1.4 " + name).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // The result carries the extras the screen reads back: a content URI from the FileProvider
        // authority, the file name, and the argsBundle copied from the request, which lets the
        // screen tie the result to the row that asked.
        android.content.Intent data = new android.content.Intent()
                .putExtra("inputUri", androidx.core.content.FileProvider.getUriForFile(screen, "com.privatra.collpoll.provider", file).toString())
                .putExtra("fileName", name)
                .putExtra("argsBundle", picker.intent.getBundleExtra("argsBundle"));
        // Delivering RESULT_OK against the picker's own intent stands in for the user confirming a
        // file in the picker.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, data);
        // The row is looked up again after the result, and the wait below passes only once neither
        // its retry button nor its progress bar is found in it.
        View row = (View) Screen.text(screen, title).getParent();
        // Uploaded: the row's progress and retry give way to its uploaded mark.
        assertTrue(title, Host.waitFor(() -> Screen.find(row, v -> v.getId() == R.id.retryUploadButton) == null
                && Screen.find(row, v -> v.getId() == R.id.uploadProgressBar) == null, 10000));
    }

    /** Types into the form field that shows this label (a text input layout holds its field's hint). */
    private static void fill(Activity screen, String label, String text) {
        // The field is matched by its hint equal to the label; String.valueOf turns a missing hint
        // into "null", so such a layout never matches a real label.
        com.google.android.material.textfield.TextInputLayout field = (com.google.android.material.textfield.TextInputLayout)
                Screen.find(screen.getWindow().getDecorView(), v -> v instanceof com.google.android.material.textfield.TextInputLayout
                        && label.equals(String.valueOf(((com.google.android.material.textfield.TextInputLayout) v).getHint())));
        assertNotNull(label, field);
        // Setting the text directly sends no key events; the field's own text watchers still see
        // the change.
        field.getEditText().setText(text);
    }

    /** The stand-in's application of this student to this opportunity, or null (the routes' store, read by name). */
    private static Object applicationOf(int ukid, int opportunityId) {
        Object store;
        try {
            // The store is the backend's "placement" area, found by the routes' nested class name,
            // so this test needs no compile-time link to the backend.
            store = Host.backend().getState().area(Class.forName("com.privatra.collpoll.stub.backend.PlacementRoutes$Store"), "placement");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Locking the store keeps the applications list still while it is read, since the backend
        // can change it while serving the app's requests.
        synchronized (store) {
            for (Object application : (java.util.List<?>) field(store, "applications")) {
                // The fields come back as boxed values and ukid and opportunityId are boxed to
                // Integer for equals, so an application matches only when both fields hold those
                // numbers as Integers.
                if (field(application, "ukid").equals(ukid) && field(application, "opportunityId").equals(opportunityId)) {
                    return application;
                }
            }
        }
        // Null lets callers poll with Host.waitFor until the application appears.
        return null;
    }

    private static Object field(Object o, String name) {
        try {
            // Only fields declared on the object's own runtime class are found, not inherited
            // ones; any reflection failure is rethrown unchecked so the test fails at once.
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps a row of the page the user sees, as Screen.tap does on a screen. */
    private static void tapOnPage(OpportunityListActivity list, Class<?> page, String text) {
        // The fragment manager can hold more than one page at a time, so the page is chosen by its
        // class, and only one whose view exists.
        for (androidx.fragment.app.Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment) && fragment.getView() != null) {
                // The row is matched by exact text, not by containment as Steps.find does, so
                // "Software Engineer" would not match a longer title.
                View v = Screen.find(fragment.getView(), t -> t instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) t).getText()));
                assertNotNull(text, v);
                // The text view itself is rarely clickable, so the tap goes to the nearest
                // clickable ancestor, as Steps.tapText does.
                while (!v.isClickable() && v.getParent() instanceof View) {
                    v = (View) v.getParent();
                }
                Host.tap(v);
                return;
            }
        }
        throw new AssertionError("No page " + page);
    }

    /** The text of the tab's page, when it is the page the user sees. */
    private static String pageText(OpportunityListActivity list, int position) {
        androidx.viewpager.widget.ViewPager pager = list.findViewById(R.id.view_pager);
        // An empty string while the pager shows another page makes a wait keep polling until the
        // tab switch lands.
        if (pager.getCurrentItem() != position) {
            return "";
        }
        // Positions 0, 1 and 2 map to the available opportunities, the student's own applications
        // and the placement bank; position must stay in that range.
        Class<?>[] pages = {OpportunityListFragment.class, MyOpportunitiesFragment.class, PlacementBankFragment.class};
        StringBuilder text = new StringBuilder();
        for (androidx.fragment.app.Fragment page : list.getSupportFragmentManager().getFragments()) {
            if (pages[position].isInstance(page) && page.getView() != null) {
                // The predicate appends the text of each TextView it is given and returns false,
                // so the search is used only to collect the text of the views it visits.
                Screen.find(page.getView(), v -> {
                    if (v instanceof android.widget.TextView) {
                        text.append(((android.widget.TextView) v).getText()).append('\n');
                    }
                    return false;
                });
            }
        }
        return text.toString();
    }

    private static void tapTab(OpportunityListActivity list, int position) {
        // A TabLayout's first child is its strip of tab views, so its child at the position is the
        // tab the user would tap.
        TabLayout tabs = list.findViewById(R.id.tabs);
        Host.tap(((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(position));
    }

    /** A registered student's cycle: the opportunities open to them, their applications and the placement bank. */
    @Test
    public void studentBrowsesACyclesOpportunities() {
        // The PLACEMENT_BANK feature is opened before sign-in, so the third tab has a bank to
        // show.
        Host.backend().getState().setFeatureOpen(101, "PLACEMENT_BANK", true);
        OpportunityListActivity list = openPlacements("rohan.verma@riverside.example", "Rohan@2024");
        String available = pageText(list, 0);
        assertTrue(available, available.contains("Northwind Software") && available.contains("days to apply"));
        // "Data Analyst" must not be among the opportunities offered to this student.
        assertTrue(available, !available.contains("Data Analyst"));
        tapTab(list, 1);
        // The second page loads after the tab tap, so the check waits for "Selected" before
        // reading the page text.
        assertTrue(Host.waitFor(() -> pageText(list, 1).contains("Selected"), 10000));
        assertTrue(pageText(list, 1), pageText(list, 1).contains("Network Engineer Trainee") && !pageText(list, 1).contains("Software Engineer"));
        tapTab(list, 2);
        assertTrue(Host.waitFor(() -> pageText(list, 2).contains("Northwind Software"), 10000));
        assertTrue(pageText(list, 2), pageText(list, 2).contains("Dream") && pageText(list, 2).contains("CLOSED"));
    }

    /** An unregistered student registers for the cycle from its list; the list then says so. */
    @Test
    public void studentRegistersForACycle() {
        OpportunityListActivity list = openPlacements("asha.rao@riverside.example", "Asha@2024");
        // The register button shows only once the cycle has loaded for a student who has not
        // registered.
        assertTrue(Host.waitFor(() -> list.findViewById(R.id.register_button).getVisibility() == View.VISIBLE, 10000));
        Host.tap(list, R.id.register_button);
        RegisterPlacementCycleActivity register = Host.nextOf(RegisterPlacementCycleActivity.class, 5000);
        assertNotNull(register);
        Host.tap(register, R.id.submit_text_view);
        assertTrue(Host.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Successfully registered"), 10000));
        // A successful submit leads to a fresh list activity, so the checks read that one rather
        // than the earlier list.
        OpportunityListActivity after = Host.nextOf(OpportunityListActivity.class, 5000);
        assertNotNull(after);
        assertTrue(Host.screenText(after), Host.waitFor(() -> Host.screenText(after).contains("You are registered for Placements 2024-25"), 10000));
        assertEquals(View.GONE, after.findViewById(R.id.register_button).getVisibility());
    }

    /** A student opts out of the cycle with a reason picked from its sheet (closed with its tick); the list then says so. */
    @Test
    public void studentOptsOutOfACycle() {
        OpportunityListActivity list = openPlacements("asha.rao@riverside.example", "Asha@2024");
        assertTrue(Host.waitFor(() -> list.findViewById(R.id.register_button).getVisibility() == View.VISIBLE, 10000));
        Host.tap(list, R.id.register_button);
        RegisterPlacementCycleActivity register = Host.nextOf(RegisterPlacementCycleActivity.class, 5000);
        assertNotNull(register);
        // The negative choice in the mode container is the opt-out path, which then asks for a
        // reason.
        Host.tap(register.findViewById(R.id.registrationModeContainer).findViewById(R.id.negative_radio_button));
        Host.tap(register.findViewById(R.id.reason_container).findViewById(R.id.multiple_header_text_view));
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment)
                register.getSupportFragmentManager().findFragmentByTag("SingleSelectionBottomSheetFragment");
        // The sheet is looked up once before the wait, so the wait also covers its being null or
        // not yet showing.
        assertTrue(Host.waitFor(() -> sheet != null && sheet.getDialog() != null && sheet.getDialog().isShowing(), 5000));
        View sheetView = sheet.getDialog().getWindow().getDecorView();
        assertTrue(Host.waitFor(() -> Screen.find(sheetView, v -> v instanceof android.widget.TextView
                && "Sabbatical".contentEquals(((android.widget.TextView) v).getText())) != null, 5000));
        View reason = Screen.find(sheetView, v -> v instanceof android.widget.TextView && "Sabbatical".contentEquals(((android.widget.TextView) v).getText()));
        // There is no parent check here; the loop expects a clickable ancestor to exist above the
        // reason's text.
        while (!reason.isClickable()) {
            reason = (View) reason.getParent();
        }
        Host.tap(reason);
        Host.tap(sheet.getDialog().findViewById(R.id.submitTextView));
        // Typing the note and submitting wait until the sheet's dialog has closed, so input goes
        // to the screen and not the sheet.
        assertTrue(Host.waitFor(() -> sheet.getDialog() == null || !sheet.getDialog().isShowing(), 5000));
        Host.type(register, R.id.multi_editable_content_edit_text, "A year of travel before work");
        Host.tap(register, R.id.submit_text_view);
        // The screen confirms any recorded choice for the cycle as a registration.
        assertTrue(Host.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Successfully registered"), 10000));
        OpportunityListActivity after = Host.nextOf(OpportunityListActivity.class, 5000);
        assertNotNull(after);
        assertTrue(Host.screenText(after), Host.waitFor(() -> Host.screenText(after).contains("You have opted out of Placements 2024-25"), 10000));
    }

    /**
     * An opportunity opens with its company, pay and venue; the student applies with a resume, the attachment
     * and details it asks for and an answer to its question; the stand-in then holds the application.
     */
    @Test
    public void studentAppliesToAnOpportunity() throws Exception {
        OpportunityListActivity list = openPlacements("rohan.verma@riverside.example", "Rohan@2024");
        Screen.tap(list, "Software Engineer");
        OpportunityActivity opportunity = Host.nextOf(OpportunityActivity.class, 5000);
        assertNotNull(opportunity);
        // The venue is the last detail waited for, and the company and pay are read only after it
        // shows.
        assertTrue(Host.waitFor(() -> Host.screenText(opportunity).contains("Seminar Hall 2"), 10000));
        String details = Host.screenText(opportunity);
        assertTrue(details, details.contains("Northwind Software") && details.contains("1,200,000"));

        Host.menu(opportunity, R.id.action_apply);
        // The form has loaded once its question shows; the attachments, fields and answer are
        // filled only after that.
        assertTrue(Host.waitFor(() -> Screen.text(opportunity, "Are you willing to relocate?") != null, 5000));
        pickFile(opportunity, "Resume", "resume.pdf");
        pickFile(opportunity, "Cover letter", "cover-letter.pdf");
        fill(opportunity, "10th Percentage", "91");
        fill(opportunity, "12th Percentage", "88.5");
        fill(opportunity, "GitHub profile", "github.com/rohanv");
        Host.tap(Screen.text(opportunity, "Yes"));
        Host.tap(opportunity, R.id.informationConfirmationCheckBox);
        Host.tap(opportunity, R.id.participationConfirmationCheckBox);
        Host.menu(opportunity, R.id.action_submit);
        // The failure message joins screen, dialog and toast text; the wait ends once the backend
        // holds student 5101's application to opportunity 201.
        assertTrue(Host.screenText(opportunity) + Host.dialogText() + ShadowToast.getTextOfLatestToast(), Host.waitFor(() -> applicationOf(5101, 201) != null, 10000));
        assertTrue(Host.waitFor(() -> Screen.text(opportunity, "Applied") != null, 10000));
        com.google.gson.JsonObject form = (com.google.gson.JsonObject) field(applicationOf(5101, 201), "form");
        // The "10th Percentage" entry of 91 must reach the form as sscMarks.
        assertEquals(91.0, form.get("sscMarks").getAsDouble(), 0.001);
        // The answer to the first question must be sent as option id 731.
        assertEquals(731, form.getAsJsonArray("studentQuestions").get(0).getAsJsonObject().get("optionId").getAsInt());
    }

    /**
     * A student selected for an opportunity accepts the offer from their applications before its deadline; an offer
     * made at half past three in the afternoon shows its deadline as an afternoon time.
     */
    @Test
    public void studentAcceptsAnOffer() throws Exception {
        Object application = applicationOf(5101, 202);
        java.lang.reflect.Field madeAt = application.getClass().getDeclaredField("statusTimestamp");
        madeAt.setAccessible(true);
        // The offer's time is set to yesterday at 15:30:00.0 before the list opens, so the screen
        // reads the changed record; "03:30 PM" below is 15:30 in 12-hour form.
        madeAt.set(application, java.time.LocalDate.now().minusDays(1) + " 15:30:00.0");
        OpportunityListActivity list = openPlacements("rohan.verma@riverside.example", "Rohan@2024");
        tapTab(list, 1);
        assertTrue(Host.waitFor(() -> pageText(list, 1).contains("Selected"), 10000));
        tapOnPage(list, MyOpportunitiesFragment.class, "Network Engineer Trainee");
        OpportunityActivity opportunity = Host.nextOf(OpportunityActivity.class, 5000);
        assertNotNull(opportunity);
        assertTrue(Host.waitFor(() -> Host.screenText(opportunity).contains("Accept offer"), 10000));
        assertTrue(Host.screenText(opportunity).contains("Please take action before"));
        assertTrue(Host.screenText(opportunity), Host.screenText(opportunity).contains("03:30 PM"));
        Screen.tap(opportunity, "Accept offer");
        assertTrue(Host.waitFor(() -> Host.screenText(opportunity).contains("Offer accepted"), 10000));
        // After acceptance the backend's record must hold offerStatusId 1, and the reject action
        // must be gone.
        assertEquals(1, field(applicationOf(5101, 202), "offerStatusId"));
        assertTrue(Screen.text(opportunity, "Reject offer") == null);
    }

    /** An opportunity whose company is not set opens with its details. */
    @Test
    public void studentOpensAnOpportunityWithoutACompany() throws Exception {
        Object store = Host.backend().getState().area(Class.forName("com.privatra.collpoll.stub.backend.PlacementRoutes$Store"), "placement");
        Object software = null;
        // The opportunity with id 201 is found by scanning the whole list; a later match would
        // overwrite an earlier one, and none leaves it null.
        for (Object o : (java.util.List<?>) field(store, "opportunities")) {
            software = field(o, "id").equals(201) ? o : software;
        }
        java.lang.reflect.Field company = software.getClass().getDeclaredField("organizationId");
        company.setAccessible(true);
        Object northwind = company.get(software);
        // The company is cleared before the list loads, so the opened opportunity comes with no
        // company.
        company.set(software, null);
        try {
            OpportunityListActivity list = openPlacements("rohan.verma@riverside.example", "Rohan@2024");
            Screen.tap(list, "Software Engineer");
            OpportunityActivity opportunity = Host.nextOf(OpportunityActivity.class, 5000);
            assertNotNull(opportunity);
            assertTrue(Host.screenText(opportunity), Host.waitFor(() -> Host.screenText(opportunity).contains("Seminar Hall 2"), 10000));
        } finally {
            // The saved company is put back even when the test fails, so the store's record
            // returns to what it held before.
            company.set(software, northwind);
        }
    }

    /** A student picks the earlier cycle from its sheet; turning the device keeps that cycle. */
    @Test
    public void studentsPickedCycleStaysWhenTheDeviceTurns() {
        OpportunityListActivity list = openPlacements("rohan.verma@riverside.example", "Rohan@2024");
        Host.tap(list, R.id.placement_cycle_text_view);
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment)
                list.getSupportFragmentManager().findFragmentByTag("SingleSelectionBottomSheetFragment");
        assertTrue(Host.waitFor(() -> sheet != null && sheet.getDialog() != null && sheet.getDialog().isShowing(), 5000));
        // The earlier cycle is found by its title's start, so any text after "Placements 2023-24"
        // on that row still matches.
        View earlier = Screen.find(sheet.getDialog().getWindow().getDecorView(), v -> v instanceof android.widget.TextView
                && String.valueOf(((android.widget.TextView) v).getText()).startsWith("Placements 2023-24"));
        assertNotNull(earlier);
        while (!earlier.isClickable()) {
            earlier = (View) earlier.getParent();
        }
        Host.tap(earlier);
        // The sheet's tick submits the choice; the list's cycle text then changes to the picked
        // cycle.
        Host.tap(sheet.getDialog().findViewById(R.id.submitTextView));
        assertTrue(Host.waitFor(() -> Host.textOf(list.findViewById(R.id.placement_cycle_text_view)).startsWith("Placements 2023-24"), 5000));
        // Host.turn yields the activity after the device turns, and the settle gives it time to
        // load again before the cycle text is read.
        OpportunityListActivity turned = Host.turn(list);
        Host.settle(2000);
        assertTrue(Host.textOf(turned.findViewById(R.id.placement_cycle_text_view)),
                Host.textOf(turned.findViewById(R.id.placement_cycle_text_view)).startsWith("Placements 2023-24"));
    }
}
