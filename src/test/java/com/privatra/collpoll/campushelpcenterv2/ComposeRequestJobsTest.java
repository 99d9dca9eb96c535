package com.privatra.collpoll.campushelpcenterv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.CHCRequestDetailsActivity;
import com.privatra.collpoll.campushelpcenter.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Raising a help-centre request, from the FAB of home's help-centre tab. */
@RunWith(RobolectricTestRunner.class)
public class ComposeRequestJobsTest {

    /**
     * Raising a request, then the app rating: the student picks Hostel, Maintenance, Room repair, fills its form and
     * creates the request; its details open with the sheet that says it is raised and asks whether they like the app
     * (each choice named), the student likes the app and rates it now, which
     * opens the store's page of the app.
     */
    @Test
    public void studentRaisesRequestAndRatesApp() {
        Activity home = Steps.helpCentreTab("asha.rao@riverside.example", "Asha@2024");
        // In-app rating is on as Remote Config would turn it on (its stand-in has no server: off by default).
        home.getSharedPreferences("SharedPrefCollPoll", 0).edit().putBoolean("inAppRating", true)
                .putInt("appRatingInterval", 7).apply();
        Host.tap(home, R.id.floatingActionButton);
        ComposeServiceRequestActivity compose = Host.nextOf(ComposeServiceRequestActivity.class, 5000);
        assertNotNull(compose);
        Steps.tapText(compose, "Hostel");
        Steps.tapText(compose, "Maintenance");
        Steps.tapText(compose, "Room repair");
        assertTrue(Host.screenText(compose), Host.waitFor(() -> Host.screenText(compose).contains("Room number"), 10000));
        Steps.typeUnder(compose, "Room number", "214");
        Steps.tapExactly(compose, "Problem");
        Steps.tapText(compose, "Plumbing");
        ShadowDialog.getLatestDialog().onBackPressed();
        Steps.tapText(compose, "create");

        CHCRequestDetailsActivity details = Host.nextOf(CHCRequestDetailsActivity.class, 10000);
        assertNotNull(details);
        assertTrue(Host.waitFor(() -> Steps.window(details).findViewById(R.id.likeButton) != null
                && Steps.window(details).findViewById(R.id.likeButton).isShown(), 10000));
        String sheet = Host.textOf(Steps.window(details));
        assertTrue(sheet, sheet.contains("Your request has been raised.\nDo you like using the app?\nDislike\nLike"));
        Host.tap(Steps.window(details).findViewById(R.id.likeButton));
        assertTrue(Host.waitFor(() -> Steps.window(details).findViewById(R.id.rateNowTextView) != null, 10000));
        Host.tap(Steps.window(details).findViewById(R.id.rateNowTextView));
        Intent store = Shadows.shadowOf(details).getNextStartedActivity();
        assertEquals("market://details?id=" + details.getPackageName(), String.valueOf(store.getData()));
        assertTrue(Host.screenText(details), Host.waitFor(() -> Host.screenText(details).contains("214"), 10000));
    }

    /** The Wi-Fi form's device type is a choice in a sheet; the student taps Phone and the request carries it. */
    @Test
    public void studentPicksDeviceTypeInSheet() {
        Activity home = Steps.helpCentreTab("asha.rao@riverside.example", "Asha@2024");
        Host.tap(home, R.id.floatingActionButton);
        ComposeServiceRequestActivity compose = Host.nextOf(ComposeServiceRequestActivity.class, 5000);
        Steps.tapText(compose, "IT Services");
        Steps.tapText(compose, "Wi-Fi access");
        assertTrue(Host.screenText(compose), Host.waitFor(() -> Host.screenText(compose).contains("Device name"), 10000));
        Steps.typeUnder(compose, "Device name", "Asha's phone");
        Steps.tapExactly(compose, "Device type");
        Steps.tapExactly(compose, "Phone");
        ShadowDialog.getLatestDialog().onBackPressed();
        Steps.typeUnder(compose, "MAC address", "3C:22:FB:7A:10:4F");
        Steps.tapText(compose, "create");
        CHCRequestDetailsActivity details = Host.nextOf(CHCRequestDetailsActivity.class, 10000);
        assertNotNull(details);
        assertTrue(Host.screenText(details), Host.waitFor(() -> Host.screenText(details).contains("Phone"), 10000));
    }

    /** With an optional e-mail the student may not edit, given no value, added to the Wi-Fi form, the request is still created. */
    @Test
    public void anUntouchedOptionalEmailLetsTheRequestBeCreated() throws Exception {
        Activity home = Steps.helpCentreTab("asha.rao@riverside.example", "Asha@2024");
        for (Object service : (java.util.List<?>) Host.field(helpCentre(), "services")) {
            if (Integer.valueOf(202).equals(Host.field(service, "id"))) {
                ((java.util.List<Object>) Host.field(service, "formDetails")).add(new com.google.gson.Gson().fromJson(
                        "{\"id\": 10, \"element\": \"email\", \"name\": \"E-mail\", \"label\": \"E-mail\", \"mandatory\": false, \"isEditable\": false}",
                        Class.forName("com.privatra.collpoll.stub.backend.HelpCentreRoutes$FormField")));
            }
        }
        Host.tap(home, R.id.floatingActionButton);
        ComposeServiceRequestActivity compose = Host.nextOf(ComposeServiceRequestActivity.class, 5000);
        Steps.tapText(compose, "IT Services");
        Steps.tapText(compose, "Wi-Fi access");
        assertTrue(Host.screenText(compose), Host.waitFor(() -> Host.screenText(compose).contains("E-mail"), 10000));
        Steps.typeUnder(compose, "Device name", "Asha's phone");
        Steps.tapExactly(compose, "Device type");
        Steps.tapExactly(compose, "Phone");
        ShadowDialog.getLatestDialog().onBackPressed();
        Steps.typeUnder(compose, "MAC address", "3C:22:FB:7A:10:4F");
        Steps.tapText(compose, "create");
        assertNotNull(Host.nextOf(CHCRequestDetailsActivity.class, 10000));
    }

    /**
     * An anonymous service opens the college's web page for it, signed in through its local storage; when the page
     * reaches the request it made, the screen hands its number back and the request's details open.
     */
    @Test
    public void studentReportsIncidentAnonymously() {
        Activity home = Steps.helpCentreTab("asha.rao@riverside.example", "Asha@2024");
        Host.tap(home, R.id.floatingActionButton);
        ComposeServiceRequestActivity compose = Host.nextOf(ComposeServiceRequestActivity.class, 5000);
        Steps.tapText(compose, "Student Wellbeing");
        Steps.tapText(compose, "Report an incident anonymously");
        Intent opened = Shadows.shadowOf(compose).getNextStartedActivityForResult().intent;
        assertEquals(com.privatra.collpoll.campushelpcenter.CHCAnonymousRequestActivity.class.getName(), opened.getComponent().getClassName());
        Activity page = Host.start(opened);
        Shadows.shadowOf(page).setCallingActivity(compose.getComponentName());
        android.webkit.WebView web = com.privatra.collpoll.academics.Screen.of(page, android.webkit.WebView.class);
        assertEquals(Host.baseUrl() + "/#/helpCenter/service/anonymous/205", Shadows.shadowOf(web).getLastLoadedUrl());

        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, Host.baseUrl() + "/#/helpCenter/request/3007");
        assertTrue(page.isFinishing());
        Shadows.shadowOf(compose).receiveResult(opened, Shadows.shadowOf(page).getResultCode(), Shadows.shadowOf(page).getResultIntent());
        Intent details = Shadows.shadowOf(compose).getNextStartedActivity();
        assertEquals(CHCRequestDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(3007, details.getIntExtra("requestId", -1));
    }

    /**
     * The counselling form's slot opens the slot calendar; the student taps the day two days ahead, whose sheet
     * shows 11:00 - 11:45 booked (a tap on it books nothing), picks 10:00 - 10:45, books both its seats and creates the
     * request. The stand-in holds the booking, the slot has no seat left, and the details show the slot.
     */
    @Test
    public void studentBooksSlot() {
        Activity home = Steps.helpCentreTab("asha.rao@riverside.example", "Asha@2024");
        ComposeServiceRequestActivity compose = counsellingForm(home);
        Activity calendar = slotCalendar(compose);
        assertTrue(Host.dialogText(), Host.dialogText().contains("All seats are booked"));
        Steps.tapText(calendar, "11:00 - 11:45");
        assertTrue(!calendar.isFinishing());
        Steps.tapText(calendar, "10:00 - 10:45");
        assertTrue(calendar.isFinishing());
        Shadows.shadowOf(compose).receiveResult(calendar.getIntent(), Shadows.shadowOf(calendar).getResultCode(),
                Shadows.shadowOf(calendar).getResultIntent());
        assertTrue(Host.screenText(compose), Host.waitFor(() -> Host.screenText(compose).contains("10:45"), 5000));
        Host.tap(compose.findViewById(R.id.availableSeatsTextView));
        Steps.tapText(compose, "2");
        assertTrue(Host.screenText(compose), Host.waitFor(() -> "2".equals(String.valueOf(
                ((android.widget.TextView) compose.findViewById(R.id.availableSeatsTextView)).getText())), 5000));
        Steps.tapText(compose, "create");

        CHCRequestDetailsActivity details = Host.nextOf(CHCRequestDetailsActivity.class, 10000);
        assertNotNull(details);
        assertTrue(Host.screenText(details), Host.waitFor(() -> Host.screenText(details).contains("10:00 - 10:45"), 10000));
        java.util.List<?> requests = (java.util.List<?>) Host.field(helpCentre(), "requests");
        Object booking = ((java.util.List<?>) Host.field(requests.get(requests.size() - 1), "slotDetails")).get(0);
        assertEquals(61, Host.field(booking, "slotId"));
        assertEquals(2, Host.field(booking, "noOfSeatsBooked"));
        assertEquals(0, Host.field(slot61(), "availableSeats"));
    }

    /**
     * The bonafide certificate's pay button stays disabled while its disclaimer is unticked; ticked,
     * the request is created and, the service being paid, the order's confirmation opens and offers to pay its fee, per
     * copy for the two copies asked for.
     */
    @Test
    public void disclaimerMustBeAccepted() {
        Activity home = Steps.helpCentreTab("asha.rao@riverside.example", "Asha@2024");
        Host.tap(home, R.id.floatingActionButton);
        ComposeServiceRequestActivity compose = Host.nextOf(ComposeServiceRequestActivity.class, 5000);
        Steps.tapText(compose, "Academic Office");
        Steps.tapText(compose, "Bonafide certificate");
        assertTrue(Host.screenText(compose), Host.waitFor(() -> Host.screenText(compose).contains("Copies"), 10000));
        Steps.tapExactly(compose, "Purpose");
        Steps.tapText(compose, "Passport");
        ShadowDialog.getLatestDialog().onBackPressed();
        Steps.typeUnder(compose, "Copies", "2");
        int before = ((java.util.List<?>) Host.field(helpCentre(), "requests")).size();
        androidx.recyclerview.widget.RecyclerView form = compose.findViewById(R.id.vendors_recycler_view);
        form.scrollToPosition(form.getAdapter().getItemCount() - 1);
        Host.settle(100);
        android.widget.TextView pay = compose.findViewById(R.id.submitTextView);
        assertEquals("pay", String.valueOf(pay.getText()));
        assertTrue(!pay.isEnabled());

        android.widget.CheckBox disclaimer = compose.findViewById(R.id.disclaimerCheckBox);
        assertTrue(String.valueOf(disclaimer.getText()).contains("within three working days"));
        Host.tap(disclaimer);
        android.widget.TextView[] enabled = new android.widget.TextView[1];
        assertTrue(Host.waitFor(() -> (enabled[0] = compose.findViewById(R.id.submitTextView)) != null && enabled[0].isEnabled(), 5000));
        Host.tap(enabled[0]);
        Activity checkout = Host.nextOf(com.privatra.collpoll.payments.PaymentOrderConfirmationActivity.class, 10000);
        assertNotNull(checkout);
        assertTrue(Host.screenText(checkout), Host.waitFor(() -> Host.screenText(checkout).contains("PAY INR 200"), 10000));
        assertEquals(before + 1, ((java.util.List<?>) Host.field(helpCentre(), "requests")).size());
    }

    /**
     * Staff who may raise requests for others choose others and pick Kiran, but create with the room repair form
     * empty and are asked to fill it; they switch back to themselves, fill it and create: the request is theirs.
     */
    @Test
    public void staffSwitchesBackToThemselvesAfterAnEmptyCreate() {
        Activity home = Steps.helpCentreTab("meera.iyer@riverside.example", "Meera@2024");
        Host.tap(home, R.id.floatingActionButton);
        ComposeServiceRequestActivity compose = Host.nextOf(ComposeServiceRequestActivity.class, 5000);
        Steps.tapText(compose, "Hostel");
        Steps.tapText(compose, "Maintenance");
        Steps.tapText(compose, "Room repair");
        assertTrue(Host.screenText(compose), Host.waitFor(() -> compose.findViewById(R.id.creatingForOthersRadioButton) != null, 10000));
        Host.tap(compose.findViewById(R.id.creatingForOthersRadioButton));
        Host.tap(compose.findViewById(R.id.searchHintEditText));
        Activity pick = Host.nextOf(com.privatra.collpoll.search.SearchUserActivity.class, 5000);
        ((androidx.appcompat.widget.SearchView) Shadows.shadowOf(pick).getOptionsMenu().findItem(R.id.action_search).getActionView())
                .setQuery("Kiran", false);
        Steps.tapText(pick, "Kiran Mehta");
        assertTrue(Host.waitFor(pick::isFinishing, 5000));
        Shadows.shadowOf(compose).receiveResult(pick.getIntent(), Shadows.shadowOf(pick).getResultCode(), Shadows.shadowOf(pick).getResultIntent());
        Steps.tapText(compose, "create");
        Steps.tapDialogButton(android.content.DialogInterface.BUTTON_POSITIVE);

        androidx.recyclerview.widget.RecyclerView form = compose.findViewById(R.id.vendors_recycler_view);
        form.scrollToPosition(0);
        Host.settle(100);
        Host.tap(compose.findViewById(R.id.creatingForMyselfRadioButton));
        Steps.typeUnder(compose, "Room number", "214");
        Steps.tapExactly(compose, "Problem");
        Steps.tapText(compose, "Plumbing");
        ShadowDialog.getLatestDialog().onBackPressed();
        Steps.tapText(compose, "create");
        assertNotNull(Host.nextOf(CHCRequestDetailsActivity.class, 10000));
        java.util.List<?> requests = (java.util.List<?>) Host.field(helpCentre(), "requests");
        assertEquals(6001, Host.field(requests.get(requests.size() - 1), "createdFor"));
    }

    /** The student turns the phone while filling the room repair form; the form stays, with what was typed. */
    @Test
    public void formStaysWhenPhoneTurns() {
        Activity home = Steps.helpCentreTab("asha.rao@riverside.example", "Asha@2024");
        Host.tap(home, R.id.floatingActionButton);
        Intent opened;
        do {
            opened = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!ComposeServiceRequestActivity.class.getName().equals(opened.getComponent().getClassName()));
        org.robolectric.android.controller.ActivityController<ComposeServiceRequestActivity> controller =
                org.robolectric.Robolectric.buildActivity(ComposeServiceRequestActivity.class, opened).setup();
        ComposeServiceRequestActivity compose = controller.get();
        Steps.tapText(compose, "Hostel");
        Steps.tapText(compose, "Maintenance");
        Steps.tapText(compose, "Room repair");
        assertTrue(Host.screenText(compose), Host.waitFor(() -> Host.screenText(compose).contains("Room number"), 10000));
        Steps.typeUnder(compose, "Room number", "214");
        ComposeServiceRequestActivity turned = controller.recreate().get();
        Host.settle(1000);
        assertTrue(Host.screenText(turned), Host.screenText(turned).contains("214") && !Host.screenText(turned).contains("Student Wellbeing"));
    }

    /** On a phone set to French: the slot calendar puts the 1st of each month under its own weekday. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "+fr")
    public void slotCalendarKeepsWeekdaysInFrench() {
        Activity home = Steps.helpCentreTab("asha.rao@riverside.example", "Asha@2024");
        ComposeServiceRequestActivity compose = counsellingForm(home);
        Host.tap(compose.findViewById(R.id.availableSlotsTextView));
        Activity calendar = Host.start(Shadows.shadowOf(compose).getNextStartedActivityForResult().intent);
        // Each of the three month pages, once drawn, shows its 1st in the column of its weekday (Sunday first).
        assertTrue(Host.screenText(calendar), Host.waitFor(() -> {
            int firsts = 0;
            for (android.widget.GridView g : grids(calendar.getWindow().getDecorView(), new java.util.ArrayList<>())) {
                for (int i = 0; i < g.getChildCount(); i++) {
                    com.privatra.collpoll.campushelpcenter.dto.CHCCalendarDay d = (com.privatra.collpoll.campushelpcenter.dto.CHCCalendarDay) g.getChildAt(i).getTag();
                    if (d != null && d.isDayOfCurrentMonth() && d.getDayOfMonth() == 1) {
                        assertEquals(java.time.LocalDate.of(d.getYear(), d.getMonthOfYear(), 1).getDayOfWeek().getValue() % 7,
                                g.getFirstVisiblePosition() + i);
                        firsts++;
                    }
                }
            }
            return firsts == 3;
        }, 10000));
    }

    /** The stand-in's counselling slot 61. */
    private static Object slot61() {
        for (Object service : (java.util.List<?>) Host.field(helpCentre(), "services")) {
            for (Object group : (java.util.List<?>) Host.field(service, "slotDetails")) {
                for (Object slot : (java.util.List<?>) Host.field(group, "slots")) {
                    if (Integer.valueOf(61).equals(Host.field(slot, "id"))) {
                        return slot;
                    }
                }
            }
        }
        throw new AssertionError("no slot 61");
    }

    /** What the stand-in holds for the help centre. */
    private static Object helpCentre() {
        try {
            Class<?> store = Class.forName("com.privatra.collpoll.stub.backend.HelpCentreRoutes$Store");
            return Host.backend().getState().area(store, "helpCentre");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** From home's help-centre tab: the FAB, Student Wellbeing, Counselling session, whose form has a slot. */
    private static ComposeServiceRequestActivity counsellingForm(Activity home) {
        Host.tap(home, R.id.floatingActionButton);
        ComposeServiceRequestActivity compose = Host.nextOf(ComposeServiceRequestActivity.class, 5000);
        Steps.tapText(compose, "Student Wellbeing");
        Steps.tapText(compose, "Counselling session");
        assertTrue(Host.screenText(compose), Host.waitFor(() -> compose.findViewById(R.id.availableSlotsTextView) != null, 10000));
        return compose;
    }

    /** Taps the form's "Choose a slot", opens the calendar it asks for and taps the day two days ahead. */
    private static Activity slotCalendar(ComposeServiceRequestActivity compose) {
        android.widget.TextView slot = compose.findViewById(R.id.availableSlotsTextView);
        assertEquals("Choose a slot", String.valueOf(slot.getHint()));
        Host.tap(slot);
        Intent opened = Shadows.shadowOf(compose).getNextStartedActivityForResult().intent;
        assertEquals(com.privatra.collpoll.campushelpcenter.CHCCalendarActivity.class.getName(), opened.getComponent().getClassName());
        Activity calendar = Host.start(opened);
        Shadows.shadowOf(calendar).setCallingActivity(compose.getComponentName());
        java.time.LocalDate day = java.time.LocalDate.now(java.time.ZoneId.of("Asia/Kolkata")).plusDays(2);
        if (day.getMonthValue() != java.time.LocalDate.now().getMonthValue()) {
            // The user swipes on to next month; the pager settles as its frames are drawn.
            androidx.viewpager.widget.ViewPager pager = calendar.findViewById(R.id.viewPager);
            pager.setCurrentItem(2, true);
            for (int i = 0; i < 40 && pager.getCurrentItem() == 2; i++) {
                Steps.pass(50);
                pager.computeScroll();
            }
        }
        tapDay(calendar, day);
        return calendar;
    }

    /** Taps the calendar's cell of the given day, once its slots are drawn. */
    private static void tapDay(Activity calendar, java.time.LocalDate day) {
        android.view.View[] cell = new android.view.View[1];
        android.widget.GridView[] grid = new android.widget.GridView[1];
        assertTrue(Host.screenText(calendar), Host.waitFor(() -> {
            for (android.widget.GridView g : grids(calendar.getWindow().getDecorView(), new java.util.ArrayList<>())) {
                for (int i = 0; i < g.getChildCount(); i++) {
                    Object tag = g.getChildAt(i).getTag();
                    if (tag instanceof com.privatra.collpoll.campushelpcenter.dto.CHCCalendarDay) {
                        com.privatra.collpoll.campushelpcenter.dto.CHCCalendarDay d = (com.privatra.collpoll.campushelpcenter.dto.CHCCalendarDay) tag;
                        if (d.isDayOfCurrentMonth() && d.getDayOfMonth() == day.getDayOfMonth() && d.getMonthOfYear() == day.getMonthValue()
                                && d.getEvents() != null && !d.getEvents().isEmpty()) {
                            cell[0] = g.getChildAt(i);
                            grid[0] = g;
                            return true;
                        }
                    }
                }
            }
            return false;
        }, 10000));
        Host.tapItem(grid[0], cell[0]);
        Host.settle(100);
    }

    private static java.util.List<android.widget.GridView> grids(android.view.View v, java.util.List<android.widget.GridView> found) {
        if (v instanceof android.widget.GridView) {
            found.add((android.widget.GridView) v);
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                grids(((android.view.ViewGroup) v).getChildAt(i), found);
            }
        }
        return found;
    }
}
