/*
 * Tests of the calendar screens. Each signs in as the same student, opens the calendar from home's
 * drawer and waits until the month shows "Tech fest". From there the tests follow an event to the
 * day timeline and its details, and fake-drag the timeline to the next day. Under an Arabic
 * default locale, they check that each month's 1st sits in its weekday's cell. They also toggle
 * the events filter off and on, and check that a course unticked in the timeline's filter reaches
 * the month's filter through the timeline's activity result.
 */
package com.privatra.collpoll.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.calendar.customviews.dto.CalendarDay;
import com.privatra.collpoll.calendar.customviews.fragment.CalendarEventsListFragment;
import com.privatra.collpoll.campus.Steps;
import com.privatra.collpoll.stub.backend.ClassroomRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a common phone: the month grid names the events of a day when its cells are tall enough
public class CalendarJobsTest {

    /** The month shows today's college event; its day opens the timeline, the event its details. */
    @Test
    public void studentFollowsAnEventFromTheMonthToItsDetails() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        CalendarHomeActivity calendar = Steps.openDrawerItem(home, R.id.calendarLinearLayout, CalendarHomeActivity.class);
        assertNotNull(calendar);
        // The screen text is the assert message, so a failed wait prints what the screen showed.
        assertTrue(Host.screenText(calendar), Steps.waitForText(calendar, "Tech fest", 10000));
        Steps.tapText(calendar, "Tech fest");
        // Tapping the event text in the month cell opens the day timeline; nextOf waits up to 5
        // seconds for it.
        CalendarTimelineActivity day = Host.nextOf(CalendarTimelineActivity.class, 5000);
        assertNotNull(day);
        assertTrue(Host.screenText(day), Steps.waitForText(day, "Tech fest", 10000));
        Steps.tapText(day, "Tech fest");
        TimelineEventDetailsActivity details = Host.nextOf(TimelineEventDetailsActivity.class, 5000);
        assertNotNull(details);
        assertTrue(Host.screenText(details), Steps.waitForText(details, "Tech fest: project exhibition", 5000));
    }

    /** The day's timeline swipes on to the next day, whose events open as a list. */
    @Test
    public void studentSwipesTheTimelineToTheNextDayAndListsItsEvents() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        CalendarHomeActivity calendar = Steps.openDrawerItem(home, R.id.calendarLinearLayout, CalendarHomeActivity.class);
        assertTrue(Host.screenText(calendar), Steps.waitForText(calendar, "Tech fest", 10000));
        Steps.tapText(calendar, "Tech fest");
        CalendarTimelineActivity day = Host.nextOf(CalendarTimelineActivity.class, 5000);
        assertNotNull(day);
        ViewPager pager = day.findViewById(R.id.dayViewpager);
        // The pager is dragged left by 60% of its width, which is more than half a page, so it
        // moves on to the next day; on a 1000-pixel pager that is a drag of -600.
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        assertTrue(Host.screenText(day), Steps.waitForText(day, "Alumni meet", 10000));
        Steps.tapText(day, "Alumni meet");
        // Tapping the next day's event puts the events list fragment into contentFrame, so the
        // wait checks which fragment is there.
        assertTrue(Host.waitFor(() -> day.getSupportFragmentManager().findFragmentById(R.id.contentFrame)
                instanceof CalendarEventsListFragment, 5000));
        String list = Host.screenText(day);
        assertTrue(list, list.contains("Founders' Day") && list.contains("Alumni meet"));
    }

    /** On an Arabic phone: the events show, and each month's 1st sits under its own weekday (weeks start on Sunday). */
    @Test
    public void anArabicPhoneSeesEachMonthUnderItsWeekdays() {
        Locale before = Locale.getDefault();
        // The default locale is set before sign-in, so the calendar is built under Arabic. The
        // finally block restores the old locale so later tests do not run under it.
        Locale.setDefault(new Locale("ar", "EG"));
        try {
            Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
            CalendarHomeActivity calendar = Steps.openDrawerItem(home, R.id.calendarLinearLayout, CalendarHomeActivity.class);
            assertTrue(Host.screenText(calendar), Steps.waitForText(calendar, "Tech fest", 10000));
            ViewPager months = calendar.findViewById(R.id.viewPager);
            // Only the pages the ViewPager has created are its children, so the months checked are
            // the ones it holds at that moment.
            for (int page = 0; page < months.getChildCount(); page++) {
                GridView grid = months.getChildAt(page).findViewById(R.id.calendarGridView);
                for (int cell = 0; cell < grid.getCount(); cell++) {
                    CalendarDay day = (CalendarDay) grid.getItemAtPosition(cell);
                    if (day.isDayOfCurrentMonth() && day.getDayOfMonth() == 1) {
                        // getValue() runs from 1 for Monday to 7 for Sunday, so % 7 turns Sunday
                        // into 0 and leaves Monday to Saturday as 1 to 6. That is the column in a
                        // Sunday-first grid, and in the first row it equals the cell index: a
                        // month starting on a Wednesday needs its 1st in cell 3. Only days of the
                        // shown month are checked, since leading cells belong to the month before.
                        assertEquals(LocalDate.of(day.getYear(), day.getMonthOfYear(), 1).getDayOfWeek().getValue() % 7, cell);
                    }
                }
            }
        } finally {
            Locale.setDefault(before);
        }
    }

    /** The toolbar's filter takes the events out of the month; ticked again, they come back. */
    @Test
    public void studentFiltersTheEventsOutOfTheMonthAndBack() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        CalendarHomeActivity calendar = Steps.openDrawerItem(home, R.id.calendarLinearLayout, CalendarHomeActivity.class);
        assertTrue(Host.screenText(calendar), Steps.waitForText(calendar, "Tech fest", 10000));
        // The first pass unticks the events box and expects "Tech fest" gone; the second ticks it
        // again and expects it back. "Founders' Day" must show on both passes, so only the events
        // toggle changes the month.
        for (boolean shown : new boolean[] {false, true}) {
            Host.menu(calendar, R.id.filter);
            Host.tap(calendar, R.id.eventsTitleCheckBox);
            Host.menu(calendar, android.R.id.home);
            assertTrue(Host.screenText(calendar), Host.waitFor(() -> Host.screenText(calendar).contains("Tech fest") == shown
                    && Host.screenText(calendar).contains("Founders' Day"), 10000));
        }
    }

    /** A course unticked in a day's filter stays the only one unticked once the month, its filter open, loads them again. */
    @Test
    public void aCourseUntickedOnADayStaysTheOnlyOneUnticked() {
        // A lesson of her lab class too, so her calendar has two courses to filter.
        ClassroomRoutes.Store classroom = Host.backend().getState().area(ClassroomRoutes.Store.class, ClassroomRoutes.SECTION);
        // The extra lesson is a deep copy of lesson 0, so the original is untouched and every
        // other field is kept. Only its id, class and title change, which gives the student a
        // second course. It is added before sign-in so the app loads it.
        synchronized (classroom.lessons) {
            JsonObject lab = classroom.lessons.get(0).deepCopy();
            lab.addProperty("id", 419);
            lab.addProperty("classId", 402);
            lab.addProperty("className", "CSE 3A (Batch 1)");
            lab.addProperty("title", "Process scheduling");
            classroom.lessons.add(lab);
        }
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        CalendarHomeActivity calendar = Steps.openDrawerItem(home, R.id.calendarLinearLayout, CalendarHomeActivity.class);
        assertTrue(Host.screenText(calendar), Steps.waitForText(calendar, "Tech fest", 10000));
        Steps.tapText(calendar, "Tech fest");
        CalendarTimelineActivity day = Host.nextOf(CalendarTimelineActivity.class, 5000);
        // Giving the timeline a calling activity makes it behave as if started for a result, which
        // is handed back to the month by hand further down.
        shadowOf(day).setCallingActivity(calendar.getComponentName());
        assertTrue(Host.screenText(day), Steps.waitForText(day, "Tech fest", 10000));
        Host.menu(day, R.id.filter);
        ViewGroup courses = day.findViewById(R.id.academicFilterContainer);
        // At least two course rows are needed, so one can be unticked while another stays ticked.
        assertTrue(Host.screenText(day), Host.waitFor(() -> courses.getChildCount() >= 2, 5000));
        CheckBox first = courses.getChildAt(0).findViewById(R.id.groupNameCheckBox);
        String unticked = first.getText().toString();
        Host.tap(first);
        // The first home press leaves the filter and the second leaves the timeline, which the
        // finishing check confirms.
        Host.menu(day, android.R.id.home);
        Host.menu(day, android.R.id.home);
        assertTrue(day.isFinishing());
        // Robolectric does not pass results between activities by itself, so the timeline's result
        // code and intent are delivered to the month here.
        shadowOf(calendar).receiveResult(day.getIntent(), shadowOf(day).getResultCode(), shadowOf(day).getResultIntent());
        Host.menu(calendar, R.id.filter);
        CheckBox academic = calendar.findViewById(R.id.academicTitleCheckBox);
        // With one course unticked, the group box for academic events must show unchecked once the
        // month reloads its filter.
        assertTrue(Host.screenText(calendar), Host.waitFor(() -> academic.isShown() && !academic.isChecked(), 10000));
        ViewGroup shown = calendar.findViewById(R.id.academicFilterContainer);
        for (int i = 0; i < shown.getChildCount(); i++) {
            CheckBox course = shown.getChildAt(i).findViewById(R.id.groupNameCheckBox);
            // Each course must be checked exactly when its text differs from the unticked one; the
            // text is the assert message, so a failure names the course.
            assertEquals(course.getText().toString(), !course.getText().toString().equals(unticked), course.isChecked());
        }
    }
}
