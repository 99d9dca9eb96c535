package com.privatra.collpoll.classroom;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;

/** A user's steps in the classroom screens: open the home tab, a tab of a hub, a row by its text. */
final class ClassroomSteps {
    private ClassroomSteps() {
    }

    /** Taps the tab with this title in the screen's TabLayout. */
    static void tab(Activity a, int tabLayoutId, String title) {
        TabLayout tabs = a.findViewById(tabLayoutId);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab t = tabs.getTabAt(i);
            if (t.getText() != null && t.getText().toString().equalsIgnoreCase(title)) {
                Host.tap(t.view);
                Host.settle(300);
                return;
            }
        }
        throw new AssertionError("no tab " + title + " in " + Host.screenText(a));
    }

    /** The home screen's classroom tab. */
    static void classroomTab(Activity home) {
        tab(home, R.id.tabLayout, home.getString(R.string.home_tab_title_classroom));
    }

    /** Signs in, opens the home screen's classroom tab and taps the course: the screen it opens. */
    static <A extends Activity> A openCourse(String loginId, String password, String course, Class<A> screen) {
        Activity home = Host.signIn(loginId, password);
        classroomTab(home);
        tapText(home, course);
        return Host.nextOf(screen, 5000);
    }

    /** The hub of the course, opened from the classroom tab as the user. */
    static Activity openClass(String loginId, String password, String course) {
        return openCourse(loginId, password, course, CourseDetailsActivity.class);
    }

    /** On a class's hub, the tab with this title, then its row with this text: the screen the row opens. */
    static <A extends Activity> A openRow(Activity hub, String tab, String row, Class<A> screen) {
        tab(hub, R.id.tabs, tab);
        tapText(hub, row);
        return Host.nextOf(screen, 5000);
    }

    /** On a class's hub, its button, then the item with this title: the screen the item opens. */
    static <A extends Activity> A openFromButton(Activity hub, int titleId, Class<A> screen) {
        Host.tap(hub, R.id.floatingActionButton);
        tapText(hub, hub.getString(titleId));
        return Host.nextOf(screen, 5000);
    }

    /** Faculty opens the past assignment of Data Structures from the assignments tab's previous assignments: its details. */
    static Activity pastAssignment() {
        Activity hub = openClass("meera.iyer@riverside.example", "Meera@2024", "Data Structures");
        tapText(openRow(hub, "Assignments", "1 previous assignment", LessonListActivity.class), "Tree traversal worksheet");
        return Host.nextOf(com.privatra.collpoll.classroomv2.GroupAssignmentDetailsActivity.class, 5000);
    }

    /**
     * Signs in, and the push of the Implement a BST assignment arrives; the user taps its notification: the
     * assignment's details it opens.
     */
    static Activity assignmentFromPush(String loginId, String password) {
        Host.signIn(loginId, password);
        android.os.Bundle push = new android.os.Bundle();
        push.putString("gcm.notification.title", "New assignment in CSE 3A");
        push.putString("gcm.notification.body", "Implement a BST");
        push.putString("type", "ASSIGNMENT");
        push.putString("verbType", "ASSIGNMENT_CREATE");
        push.putString("id", "451");
        push.putString("parentId", "401");
        org.robolectric.Robolectric.setupService(com.privatra.collpoll.notification.gcm.MyFcmListenerService.class)
                .onMessageReceived(new com.google.firebase.messaging.RemoteMessage(push));
        android.app.NotificationManager manager = (android.app.NotificationManager) org.robolectric.RuntimeEnvironment
                .getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        if (!Host.waitFor(() -> !org.robolectric.Shadows.shadowOf(manager).getAllNotifications().isEmpty(), 10000)) {
            throw new AssertionError("the push showed no notification");
        }
        Host.start(org.robolectric.Shadows.shadowOf(org.robolectric.Shadows.shadowOf(manager).getAllNotifications()
                .get(0).contentIntent).getSavedIntent());
        return Host.nextOf(AssignmentDetailsActivity.class, 10000);
    }

    /** The shown view with exactly this text (a text view, or a web view the app wrote the text into), or null. */
    static View textView(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof android.webkit.WebView) {
            org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL page =
                    org.robolectric.Shadows.shadowOf((android.webkit.WebView) v).getLastLoadDataWithBaseURL();
            if (page != null && page.data != null && page.data.contains(">" + text + "</body>")) {
                return v;
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = textView(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the text, then taps it (or the row holding it) as a user taps a list row. */
    static void tapText(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        if (!Host.waitFor(() -> textView(root, text) != null, 10000)) {
            throw new AssertionError("no '" + text + "' on " + a.getClass().getSimpleName() + ":\n" + Host.screenText(a));
        }
        View v = textView(root, text);
        while (!v.isClickable() && v.getParent() instanceof View) {
            ViewParent p = v.getParent();
            v = (View) p;
        }
        Host.tap(v);
    }

    /** Whether a row of the list shows the text, scrolling down row by row as a user does (waits for the rows). */
    static boolean listShows(Activity a, int recyclerId, String text) {
        androidx.recyclerview.widget.RecyclerView list = a.findViewById(recyclerId);
        return Host.waitFor(() -> {
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int i = 0; i < count; i++) {
                list.scrollToPosition(i);
                Host.settle(50);
                if (textView(list, text) != null) {
                    return true;
                }
            }
            return false;
        }, 10000);
    }

    /** Types into the text field of the row labelled so (the label's row in a form list), as a user does. */
    static void typeUnder(Activity a, String label, String text) {
        tapText(a, label);
        View l = textView(a.getWindow().getDecorView(), label);
        ViewGroup row = (ViewGroup) l.getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof android.widget.EditText) {
                android.widget.EditText e = (android.widget.EditText) row.getChildAt(i);
                e.requestFocus();
                e.setText(text);
                Host.settle(100);
                return;
            }
        }
        throw new AssertionError("no field under " + label);
    }

    /** Taps the positive button of the alert the app shows (yes, ok). */
    static void confirm() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View yes = d instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE);
        Host.tap(yes);
    }

    /**
     * The user adds a file from the device: the screen's menu item opens the app's file picker, "from device" opens
     * the system's document picker, where the user picks the file; the app's picker hands it back to the screen.
     */
    static void pickFile(Activity screen, int menuItemId, android.net.Uri file) {
        Host.menu(screen, menuItemId);
        pickedFile(screen, file);
    }

    /** In the app's file picker the screen has just opened, the user picks the file from the device. */
    static void pickedFile(Activity screen, android.net.Uri file) {
        Activity picker = Host.nextOf(com.privatra.collpoll.util.FilePickerActivity.class, 5000);
        org.robolectric.Shadows.shadowOf(picker).setCallingActivity(screen.getComponentName());
        Host.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.uploadFromDeviceContainer));
        android.content.Intent open = org.robolectric.Shadows.shadowOf(picker).getNextStartedActivity();
        if (open == null || !android.content.Intent.ACTION_OPEN_DOCUMENT.equals(open.getAction())) {
            throw new AssertionError("the picker opened no document picker: " + open);
        }
        org.robolectric.Shadows.shadowOf(picker).receiveResult(open, Activity.RESULT_OK, new android.content.Intent().setData(file));
        Host.settle(100);
        org.robolectric.shadows.ShadowActivity done = org.robolectric.Shadows.shadowOf(picker);
        if (!picker.isFinishing()) {
            throw new AssertionError("the picker kept the file: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        org.robolectric.Shadows.shadowOf(screen).receiveResult(picker.getIntent(), done.getResultCode(), done.getResultIntent());
        Host.settle(100);
    }

    /** In the date picker the screen opened, the user taps the day (months from 0) and OK. */
    static void pickDate(Activity screen, int year, int month, int day) {
        androidx.fragment.app.FragmentActivity a = (androidx.fragment.app.FragmentActivity) screen;
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog picker = null;
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.wdullaer.materialdatetimepicker.date.DatePickerDialog) {
                picker = (com.wdullaer.materialdatetimepicker.date.DatePickerDialog) f;
            }
        }
        if (picker == null) {
            throw new AssertionError("no date picker on " + screen.getClass().getSimpleName());
        }
        picker.onDayOfMonthSelected(year, month, day);
        Host.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.mdtp_ok));
    }

    /** In the time picker the screen opened, the user sets the time and presses OK. */
    static void pickTime(int hour, int minute) {
        android.app.TimePickerDialog picker = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        Host.tap(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
    }

    /** Waits until the screen shows the text. */
    static boolean shows(Activity a, String text) {
        return Host.waitFor(() -> Host.screenText(a).contains(text), 10000);
    }
}
