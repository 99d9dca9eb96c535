package com.privatra.collpoll.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.electiveselection.ElectiveSelectionActivity;
import com.privatra.collpoll.campus.Steps;
import com.privatra.collpoll.feedmanagement.FiltersActivity;
import com.privatra.collpoll.feedmanagement.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CardsJobsTest {

    private static final int CARDS_TAB = 1;

    private static Activity cardsOf(String email, String password, String shown) {
        Activity home = Host.signIn(email, password);
        Steps.tapTab(home, CARDS_TAB);
        assertTrue(Host.screenText(home), Steps.waitForText(home, shown, 10000));
        return home;
    }

    private static AlarmManager alarms() {
        return (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
    }

    /** The alarm set for the card with this title, or null. */
    private static ShadowAlarmManager.ScheduledAlarm alarmFor(String title) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms()).getScheduledAlarms()) {
            Intent fired = shadowOf(alarm.operation).getSavedIntent();
            if (String.valueOf(fired.getStringExtra("card")).contains(title)) {
                return alarm;
            }
        }
        return null;
    }

    /** The cards tab shows today's class and event, tomorrow's exam and holiday, and the mess choice. */
    @Test
    public void studentSeesTodaysAndTomorrowsCards() {
        Activity home = cardsOf("asha.rao@riverside.example", "Asha@2024", "Data Structures");
        String screen = Host.screenText(home);
        assertTrue(screen, screen.contains("Coding club meets in lab 2"));
        assertTrue(screen, Host.textOf(home.findViewById(R.id.happeningTomorrowCardsContainer)).contains("Founders' Day"));
        // Tomorrow's exam sits above the Today heading, not under it.
        View exams = home.findViewById(R.id.examCardsContainer);
        assertTrue(screen, Host.textOf(exams).contains("Data Structures: mid-semester examination"));
        assertTrue(exams.getBottom() <= home.findViewById(R.id.happeningTodayTextView).getTop());
    }

    /** Today's class card opens its class's page, with the class's posts. */
    @Test
    public void aClassCardOpensItsClassPage() {
        Activity home = cardsOf("asha.rao@riverside.example", "Asha@2024", "Operating Systems Lab");
        // From 11:00 to 16:00 in the college the class has ended and folds behind "1 more", which the student opens.
        if (!Host.screenText(home).contains("Data Structures (CS301)")) {
            Steps.tapText(home, "1 more");
        }
        Steps.tapText(home, "Data Structures (CS301)");
        FiltersActivity page = Host.nextOf(FiltersActivity.class, 5000);
        assertNotNull(page);
        assertTrue(Host.screenText(page), Steps.waitForText(page, "Course feedback: Data Structures", 10000));
        assertTrue(Host.screenText(page).contains("B.Tech 2021, Section A"));
    }

    /** A student picks her mess on its selection card; the card gives way to that mess's menus. */
    @Test
    public void studentPicksHerMess() {
        Activity home = cardsOf("asha.rao@riverside.example", "Asha@2024", "South Mess");
        Host.tap(Steps.findText(home.getWindow().getDecorView(), "South Mess"));
        assertTrue(((RadioButton) Steps.findText(home.getWindow().getDecorView(), "South Mess")).isChecked());
        Host.tap(home, R.id.submitMessesButton);
        assertTrue(Host.screenText(home), Host.waitFor(() -> !Host.screenText(home).contains("North Mess"), 10000));
        String token = Steps.signInElsewhere("asha.rao@riverside.example", "Asha@2024", "91-9876500001");
        String cards = Steps.call("GET", "/rest/service/cards", token, null).toString();
        assertTrue(cards, cards.contains("South Mess") && !cards.contains("North Mess"));
    }

    /** Submitting with no mess ticked asks for one and sends nothing. */
    @Test
    public void submittingNoMessAsksForOne() {
        Activity home = cardsOf("asha.rao@riverside.example", "Asha@2024", "North Mess");
        Host.tap(home, R.id.submitMessesButton);
        assertEquals("Please select one mess.", ShadowToast.getTextOfLatestToast());
        assertTrue(Host.screenText(home).contains("North Mess"));
        String token = Steps.signInElsewhere("asha.rao@riverside.example", "Asha@2024", "91-9876500001");
        assertTrue(Steps.call("GET", "/rest/service/cards", token, null).toString().contains("messSelection"));
    }

    /** Dismissed, the mess choice leaves the tab and does not come back on the next load. */
    @Test
    public void aDismissedMessChoiceStaysAway() {
        Activity home = cardsOf("asha.rao@riverside.example", "Asha@2024", "North Mess");
        Host.tap(home, R.id.dismissMessesButton);
        assertTrue(Host.screenText(home), Host.waitFor(() -> !Host.screenText(home).contains("North Mess"), 10000));
        String token = Steps.signInElsewhere("asha.rao@riverside.example", "Asha@2024", "91-9876500001");
        assertFalse(Steps.call("GET", "/rest/service/cards", token, null).toString().contains("messSelection"));
    }

    /** The electives card opens the elective choice; a course picked and confirmed is the student's choice. */
    @Test
    public void studentPicksAnElectiveFromTheCard() {
        Activity home = cardsOf("asha.rao@riverside.example", "Asha@2024", "Choose your electives");
        Steps.tapText(home, "Choose your electives");
        ElectiveSelectionActivity electives = Host.nextOf(ElectiveSelectionActivity.class, 5000);
        assertNotNull(electives);
        assertTrue(Host.screenText(electives), Steps.waitForText(electives, "Cloud Computing", 10000));
        Host.tap(Steps.findText(electives.getWindow().getDecorView(), "Cloud Computing"));
        Host.tap(electives, R.id.electiveFooterProceedTextView);
        assertTrue(Host.screenText(electives), Host.waitFor(() -> electives.findViewById(R.id.confirmElectiveListView) != null, 5000));
        assertTrue(Host.screenText(electives), Steps.waitForText(electives, "Cloud Computing", 5000));
        Host.tap(electives, R.id.electiveFooterProceedTextView);
        String token = Steps.signInElsewhere("asha.rao@riverside.example", "Asha@2024", "91-9876500001");
        assertTrue(Host.waitFor(() -> !Steps.call("GET", "/rest/service/cards", token, null).toString()
                .contains("electiveSelection"), 10000));
        // Opened again, the app's Today tab has no electives card.
        Host.launch();
        Activity again = Host.nextOf(HomeActivity.class, 10000);
        Steps.tapTab(again, CARDS_TAB);
        assertTrue(Host.screenText(again), Steps.waitForText(again, "Guest lecture on compilers", 10000));
        assertFalse(Host.screenText(again).contains("Choose your electives"));
    }

    /** The device turned after a course is picked; the pick is still the one to confirm. */
    @Test
    public void anElectivePickedBeforeTheDeviceTurnsIsConfirmed() {
        Activity home = cardsOf("asha.rao@riverside.example", "Asha@2024", "Choose your electives");
        Steps.tapText(home, "Choose your electives");
        ElectiveSelectionActivity electives = Host.nextOf(ElectiveSelectionActivity.class, 5000);
        assertTrue(Host.screenText(electives), Steps.waitForText(electives, "Cloud Computing", 10000));
        Host.tap(Steps.findText(electives.getWindow().getDecorView(), "Cloud Computing"));
        ElectiveSelectionActivity turned = Host.turn(electives);
        assertTrue(Host.screenText(turned), Steps.waitForText(turned, "Cloud Computing", 10000));
        Host.tap(turned, R.id.electiveFooterProceedTextView);
        assertTrue(Host.screenText(turned), Host.waitFor(() -> turned.findViewById(R.id.confirmElectiveListView) != null, 5000));
        assertTrue(Host.screenText(turned), Steps.waitForText(turned, "Cloud Computing", 5000));
    }

    /**
     * The cached cards set an alarm before tomorrow's event; when it goes off the phone shows a notification,
     * and tapping it opens home on the cards tab.
     */
    @Test
    public void anAlarmBeforeAnEventShowsANotification() {
        cardsOf("asha.rao@riverside.example", "Asha@2024", "Guest lecture on compilers");
        ShadowAlarmManager.ScheduledAlarm[] alarm = new ShadowAlarmManager.ScheduledAlarm[1];
        assertTrue(Host.waitFor(() -> (alarm[0] = alarmFor("Guest lecture on compilers")) != null, 10000));
        assertTrue(alarm[0].getTriggerAtMs() > System.currentTimeMillis());
        RuntimeEnvironment.getApplication().sendBroadcast(shadowOf(alarm[0].operation).getSavedIntent());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(Host.waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty(), 10000));
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Guest lecture on compilers", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent opened = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("switchToCardFragment", false));
    }

    /**
     * After a reboot (the phone has lost its alarms) the boot broadcast queues the rescheduling job; run as the
     * system runs it, it sets the card alarms again from the cached cards.
     */
    @Test
    public void cardAlarmsComeBackAfterAReboot() {
        cardsOf("asha.rao@riverside.example", "Asha@2024", "Guest lecture on compilers");
        assertTrue(Host.waitFor(() -> alarmFor("Guest lecture on compilers") != null, 10000));
        List<ShadowAlarmManager.ScheduledAlarm> before = shadowOf(alarms()).getScheduledAlarms();
        for (ShadowAlarmManager.ScheduledAlarm alarm : before) {
            alarms().cancel(alarm.operation);
        }
        assertTrue(shadowOf(alarms()).getScheduledAlarms().isEmpty());
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        RuntimeEnvironment.getApplication().sendBroadcast(boot);
        Host.settle(200);
        JobScheduler jobs = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertNotNull(jobs.getPendingJob(RescheduleCardsJobService.JOB_ID));
        RescheduleCardsJobService job = Robolectric.buildService(RescheduleCardsJobService.class).create().get();
        job.onHandleWork(boot);
        assertTrue(Host.waitFor(() -> alarmFor("Guest lecture on compilers") != null, 10000));
    }
}
