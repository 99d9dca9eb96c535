package com.privatra.collpoll.campushelpcenter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The help centre's resolver side, from the drawer's service administration item. */
@RunWith(RobolectricTestRunner.class)
public class ResolverJobsTest {

    static CHCResolverHistoryActivity queue(String loginId, String password) {
        Activity home = Host.signIn(loginId, password);
        Host.tapDrawerItem(home, R.id.serviceAdministrationLinearLayout);
        CHCResolverHistoryActivity queue = Host.nextOf(CHCResolverHistoryActivity.class, 5000);
        assertNotNull(queue);
        return queue;
    }

    /** The administrator's pending queue; approving a room repair passes it on to the maintenance team. */
    @Test
    public void resolverApprovesPendingRequest() {
        CHCResolverHistoryActivity queue = queue("admin@riverside.example", "Admin@2024");
        assertTrue(Host.screenText(queue), Host.waitFor(() -> Host.screenText(queue).contains("Wi-Fi access"), 10000));
        Steps.tapText(queue, "Approve");
        Steps.tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(Host.screenText(queue), Host.waitFor(() -> !Host.screenText(queue).contains("Approve"), 10000));
    }

    /** The maintenance resolver opens a room repair from the pending tab and marks it resolved through the work-done form. */
    @Test
    public void resolverFillsActionForm() {
        CHCDynamicFormActivity form = markResolvedForm(queue("admin@riverside.example", "Admin@2024"));
        Steps.typeUnder(form, "Work done", "Replaced the fan's capacitor.");
        Host.tap(form, R.id.applyButton);
        assertTrue(Host.screenText(form), Host.waitFor(form::isFinishing, 10000));
        java.util.List<?> steps = (java.util.List<?>) Host.field(request(3001), "steps");
        Object maintenance = steps.get(1);
        org.junit.Assert.assertEquals(Integer.valueOf(303), Host.field(maintenance, "actionId"));
        assertTrue(answersHold(Host.field(maintenance, "formAnswers"), "capacitor"));
    }

    /** The college's work-done form asks for nothing: applying the empty form still marks the room repair resolved. */
    @Test
    public void resolverAppliesEmptyActionForm() throws Exception {
        CHCResolverHistoryActivity queue = queue("admin@riverside.example", "Admin@2024");
        Object store = Host.backend().getState().area(Class.forName("com.privatra.collpoll.stub.backend.HelpCentreRoutes$Store"), "helpCentre");
        // The college has taken every field and attachment off the maintenance team's "Mark resolved" form.
        synchronized (store) {
            for (Object service : (java.util.List<?>) Host.field(store, "services")) {
                for (Object centre : (java.util.List<?>) Host.field(service, "workCentres")) {
                    for (Object action : (java.util.List<?>) Host.field(centre, "actions")) {
                        if (Integer.valueOf(303).equals(Host.field(action, "id"))) {
                            ((java.util.List<?>) Host.field(Host.field(action, "form"), "formDetails")).clear();
                            ((java.util.List<?>) Host.field(Host.field(action, "form"), "attachmentDetails")).clear();
                        }
                    }
                }
            }
        }
        CHCDynamicFormActivity form = markResolvedForm(queue);
        assertTrue(Host.screenText(form), Host.waitFor(() -> Host.screenText(form).contains("Work done"), 10000));
        Host.tap(form, R.id.applyButton);
        assertTrue(Host.screenText(form), Host.waitFor(form::isFinishing, 10000));
        java.util.List<?> steps = (java.util.List<?>) Host.field(request(3001), "steps");
        org.junit.Assert.assertEquals(Integer.valueOf(303), Host.field(steps.get(1), "actionId"));
    }

    /** From the queue's pending tab: request 3001's row, its details, and the "Mark resolved" form it opens. */
    private static CHCDynamicFormActivity markResolvedForm(CHCResolverHistoryActivity queue) {
        // The pending tab's row of request 3001 is the one that offers the maintenance team's action.
        androidx.recyclerview.widget.RecyclerView pending = queue.findViewById(R.id.pendingRequestsRecyclerView);
        android.view.View[] row = new android.view.View[1];
        assertTrue(Host.screenText(queue), Host.waitFor(() -> {
            for (int i = 0; i < pending.getChildCount(); i++) {
                if (Steps.textOf(pending.getChildAt(i)).contains("Mark resolved")) {
                    row[0] = pending.getChildAt(i);
                    return true;
                }
            }
            // The user scrolls the pending tab on to find the row.
            pending.scrollBy(0, Math.max(pending.getHeight() / 2, 100));
            return false;
        }, 10000));
        Host.tap(row[0]);
        CHCRequestDetailsActivity details = Host.nextOf(CHCRequestDetailsActivity.class, 5000);
        assertNotNull(details);
        assertTrue(Host.screenText(details), Host.waitFor(() -> Host.screenText(details).contains("B-214"), 10000));
        Steps.tapText(details, "Mark resolved");
        CHCDynamicFormActivity form = Host.nextOf(CHCDynamicFormActivity.class, 5000);
        assertNotNull(form);
        return form;
    }

    /** Whether a step's answers hold the given words. */
    static boolean answersHold(Object answers, String text) {
        for (Object answer : (java.util.List<?>) answers) {
            if (String.valueOf(Host.field(answer, "value")).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The resolver opens a request from the queue and hands it to another resolver of its work centre. */
    @Test
    public void resolverReassignsRequest() {
        CHCResolverHistoryActivity queue = queue("admin@riverside.example", "Admin@2024");
        assertTrue(Host.screenText(queue), Host.waitFor(() -> Host.screenText(queue).contains("Wi-Fi access"), 10000));
        Steps.tapText(queue, "Wi-Fi access");
        CHCRequestDetailsActivity details = Host.nextOf(CHCRequestDetailsActivity.class, 5000);
        assertNotNull(details);
        android.widget.TextView[] assignee = new android.widget.TextView[1];
        assertTrue(Host.screenText(details), Host.waitFor(() -> (assignee[0] = details.findViewById(R.id.assignedToTextView)) != null
                && assignee[0].isShown() && assignee[0].getCompoundDrawables()[2] != null, 10000));
        // The user touches the edit icon at the name's end.
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent touch = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN,
                assignee[0].getRight() - 2, assignee[0].getHeight() / 2f, 0);
        Host.tappable(assignee[0]).dispatchTouchEvent(touch);
        touch.recycle();
        CHCAssigneeListActivity resolvers = Host.nextOf(CHCAssigneeListActivity.class, 5000);
        assertNotNull(resolvers);
        Steps.tapText(resolvers, "Meera Iyer");
        Host.tap(resolvers, R.id.assignButton);
        assertTrue(Host.waitFor(resolvers::isFinishing, 10000));
        assertTrue(Host.waitFor(() -> Integer.valueOf(6001).equals(Host.field(request(3005), "assignedTo")), 5000));
    }

    /**
     * The counsellor filters her pending queue to the counselling service and, through the date picker, to the day
     * of one booked session: only that day's request stays listed.
     */
    @Test
    public void resolverFiltersQueueByServiceAndDate() {
        CHCResolverHistoryActivity queue = queue("meera.iyer@riverside.example", "Meera@2024");
        androidx.recyclerview.widget.RecyclerView pending = queue.findViewById(R.id.pendingRequestsRecyclerView);
        // Newest first: Imran's session on top of her other pending requests.
        assertTrue(Host.screenText(queue), Host.waitFor(() -> Steps.textOf(pending).contains("Imran Sheikh")
                && pending.getAdapter().getItemCount() > 2, 10000));
        filterToDayOfDivyasSession(queue);
        assertTrue(Steps.textOf(pending), Host.waitFor(() -> Steps.textOf(pending).contains("Divya Menon")
                && pending.getAdapter().getItemCount() == 1, 10000));
    }

    /** The counsellor removes the service chip of that filter: the date chip goes with it and her whole queue is back. */
    @Test
    public void resolverRemovesServiceChipWithDate() {
        CHCResolverHistoryActivity queue = queue("meera.iyer@riverside.example", "Meera@2024");
        androidx.recyclerview.widget.RecyclerView pending = queue.findViewById(R.id.pendingRequestsRecyclerView);
        assertTrue(Host.screenText(queue), Host.waitFor(() -> pending.getAdapter() != null && pending.getAdapter().getItemCount() > 2, 10000));
        filterToDayOfDivyasSession(queue);
        assertTrue(Steps.textOf(pending), Host.waitFor(() -> pending.getAdapter().getItemCount() == 1, 10000));
        android.view.ViewGroup chips = ((android.view.View) pending.getParent()).findViewById(R.id.filtersContainer);
        Host.tap(Steps.exactly(chips, "Counselling session"));
        assertTrue(Steps.textOf(pending), Host.waitFor(() -> pending.getAdapter().getItemCount() > 2 && chips.getChildCount() == 0, 10000));
    }

    /** In the filter screen, the counselling service and, through the date picker, the day of Divya's session (seeded five days ahead). */
    private static void filterToDayOfDivyasSession(CHCResolverHistoryActivity queue) {
        Host.tap(queue, R.id.filterIconContainer);
        CHCFiltersActivity filters = Host.nextOf(CHCFiltersActivity.class, 5000);
        assertNotNull(filters);
        Steps.tapText(filters, "Counselling session");
        Host.tap(filters, R.id.chooseDateRelativeLayout);
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<CHCDatePickerActivity> controller =
                org.robolectric.Robolectric.buildActivity(CHCDatePickerActivity.class, opened);
        org.robolectric.Shadows.shadowOf(controller.get()).setCallingActivity(filters.getComponentName());
        CHCDatePickerActivity picker = controller.setup().get();
        // The user picks the day of Divya's session (seeded five days ahead) on its month's page.
        java.time.LocalDate day = java.time.LocalDate.now(java.time.ZoneId.of("Asia/Kolkata")).plusDays(5);
        androidx.viewpager.widget.ViewPager months = picker.findViewById(R.id.viewPager);
        if (day.getMonthValue() != java.time.LocalDate.now().getMonthValue()) {
            months.setCurrentItem(2);
        }
        Steps.pass(600);
        android.view.View[] cell = new android.view.View[1];
        android.widget.GridView[] grid = new android.widget.GridView[1];
        assertTrue(Host.waitFor(() -> dayCell(months, day, cell, grid), 10000));
        Host.tapItem(grid[0], cell[0]);
        assertTrue(Host.waitFor(picker::isFinishing, 5000));
        org.robolectric.Shadows.shadowOf(filters).receiveResult(opened, org.robolectric.Shadows.shadowOf(picker).getResultCode(),
                org.robolectric.Shadows.shadowOf(picker).getResultIntent());
        assertTrue(Host.screenText(filters), Host.waitFor(() -> Host.screenText(filters).contains("15:00 - 15:45"), 10000));
        Host.tap(filters, R.id.applyButton);
        assertTrue(Host.waitFor(filters::isFinishing, 5000));
        org.robolectric.Shadows.shadowOf(queue).receiveResult(filters.getIntent(), org.robolectric.Shadows.shadowOf(filters).getResultCode(),
                org.robolectric.Shadows.shadowOf(filters).getResultIntent());
    }

    /** The administrator searches his pending queue by creator: Meera raised Kiran's Wi-Fi request, and its card names her. */
    @Test
    public void resolverSearchesQueueByCreator() {
        CHCResolverHistoryActivity queue = queue("admin@riverside.example", "Admin@2024");
        androidx.recyclerview.widget.RecyclerView pending = queue.findViewById(R.id.pendingRequestsRecyclerView);
        assertTrue(Host.screenText(queue), Host.waitFor(() -> Steps.textOf(pending).contains("Wi-Fi access"), 10000));
        Host.tap(((android.view.View) pending.getParent()).findViewById(R.id.dummyView));
        CHCFiltersActivity filters = Host.nextOf(CHCFiltersActivity.class, 5000);
        assertNotNull(filters);
        android.view.MenuItem search = org.robolectric.Shadows.shadowOf(filters).getOptionsMenu().findItem(R.id.search);
        ((android.widget.SearchView) search.getActionView()).setQuery("Meera", false);
        assertTrue(Host.screenText(filters), Host.waitFor(() -> Host.screenText(filters).contains("Meera Iyer"), 10000));
        Steps.tapText(filters, "Meera Iyer");
        assertTrue(Host.waitFor(filters::isFinishing, 5000));
        org.robolectric.Shadows.shadowOf(queue).receiveResult(filters.getIntent(), org.robolectric.Shadows.shadowOf(filters).getResultCode(),
                org.robolectric.Shadows.shadowOf(filters).getResultIntent());
        assertTrue(Steps.textOf(pending), Host.waitFor(() -> Steps.textOf(pending).contains("Meera Iyer")
                && pending.getAdapter().getItemCount() == 1, 10000));
    }

    /** Finds, on any month page, the grid cell of the given day of its own month. */
    private static boolean dayCell(android.view.View v, java.time.LocalDate day, android.view.View[] cell, android.widget.GridView[] grid) {
        if (v instanceof android.widget.GridView && v.getId() == R.id.calendarGridView) {
            android.widget.GridView g = (android.widget.GridView) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                Object tag = g.getChildAt(i).getTag();
                if (tag instanceof com.privatra.collpoll.campushelpcenter.dto.CHCCalendarDay) {
                    com.privatra.collpoll.campushelpcenter.dto.CHCCalendarDay d = (com.privatra.collpoll.campushelpcenter.dto.CHCCalendarDay) tag;
                    if (d.isDayOfCurrentMonth() && d.getDayOfMonth() == day.getDayOfMonth() && d.getMonthOfYear() == day.getMonthValue()
                            && d.getYear() == day.getYear()) {
                        cell[0] = g.getChildAt(i);
                        grid[0] = g;
                        return true;
                    }
                }
            }
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (dayCell(g.getChildAt(i), day, cell, grid)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A help-centre request the stand-in holds, by id. */
    static Object request(int id) {
        try {
            Class<?> store = Class.forName("com.privatra.collpoll.stub.backend.HelpCentreRoutes$Store");
            for (Object request : (java.util.List<?>) Host.field(Host.backend().getState().area(store, "helpCentre"), "requests")) {
                if (Integer.valueOf(id).equals(Host.field(request, "requestId"))) {
                    return request;
                }
            }
            throw new AssertionError("no request " + id);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
