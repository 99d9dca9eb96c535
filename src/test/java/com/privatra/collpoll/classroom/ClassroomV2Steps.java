package com.privatra.collpoll.classroom;

import android.app.Activity;

import com.privatra.collpoll.Host;

/** Steps of the second classroom version: the college's CLASSROOM_V2 feature opened before signing in. */
public final class ClassroomV2Steps {
    private ClassroomV2Steps() {
    }

    /** Signs in with CLASSROOM_V2 open, opens the classroom tab and taps the class group of the course. */
    public static Activity openGroup(String loginId, String password, String course) {
        Host.backend().getState().setFeatureOpen(101, "CLASSROOM_V2", true);
        return ClassroomSteps.openCourse(loginId, password, course, com.privatra.collpoll.classroomv2.ClassGroupDetailsActivity.class);
    }

    /** What the stand-in's classroom now holds. */
    public static com.privatra.collpoll.stub.backend.ClassroomRoutes.Store store() {
        return Host.backend().getState().area(com.privatra.collpoll.stub.backend.ClassroomRoutes.Store.class,
                com.privatra.collpoll.stub.backend.ClassroomRoutes.SECTION);
    }

    /** The record with this id, or null while there is none; read under the lock the stand-in adds and removes under. */
    public static com.google.gson.JsonObject record(java.util.List<com.google.gson.JsonObject> records, int id) {
        synchronized (records) {
            for (com.google.gson.JsonObject r : records) {
                if (r.get("id").getAsInt() == id) {
                    return r;
                }
            }
        }
        return null;
    }

    /** The record whose field has this text, or null while there is none. */
    public static com.google.gson.JsonObject named(java.util.List<com.google.gson.JsonObject> records, String field, String text) {
        synchronized (records) {
            for (com.google.gson.JsonObject r : records) {
                if (r.has(field) && !r.get(field).isJsonNull() && text.equals(r.get(field).getAsString())) {
                    return r;
                }
            }
        }
        return null;
    }

    public static boolean shows(Activity a, String text) {
        return ClassroomSteps.shows(a, text);
    }

    public static android.view.View textView(android.view.View v, String text) {
        return ClassroomSteps.textView(v, text);
    }

    public static void tapText(Activity a, String text) {
        ClassroomSteps.tapText(a, text);
    }

    public static boolean listShows(Activity a, int recyclerId, String text) {
        return ClassroomSteps.listShows(a, recyclerId, text);
    }

    /** On the form, the link that opens a choice screen, the row with this text there, and done: back on the form. */
    public static void pick(Activity form, int linkId, Class<? extends Activity> screen, String row) {
        android.view.View link = form.findViewById(linkId);
        org.junit.Assert.assertTrue(Host.screenText(form), Host.waitFor(link::isShown, 10000));
        // The link opens nothing until its list has loaded: a user taps again.
        Activity choice = null;
        for (int tries = 0; choice == null && tries < 6; tries++) {
            Host.tap(link);
            choice = Host.nextOf(screen, 2500);
        }
        org.junit.Assert.assertNotNull(Host.screenText(form), choice);
        org.robolectric.Shadows.shadowOf(choice).setCallingActivity(form.getComponentName());
        tapText(choice, row);
        Host.menu(choice, com.privatra.collpoll.R.id.action_done);
        org.junit.Assert.assertTrue(Host.waitFor(choice::isFinishing, 5000));
        org.robolectric.Shadows.shadowOf(form).receiveResult(choice.getIntent(),
                org.robolectric.Shadows.shadowOf(choice).getResultCode(), org.robolectric.Shadows.shadowOf(choice).getResultIntent());
        Host.settle(100);
    }

    /** On a lesson's or an assignment's form, Add link, the link's name and address typed in, and ADD. */
    public static void addLink(Activity form, String name, String url) {
        Host.tap(form, com.privatra.collpoll.R.id.addUrlTextView);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) d.findViewById(com.privatra.collpoll.R.id.weblinkNameEditText)).setText(name);
        ((android.widget.EditText) d.findViewById(com.privatra.collpoll.R.id.weblinkUrlEditText)).setText(url);
        Host.tap(((androidx.appcompat.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
    }

    public static void pickedFile(Activity screen, android.net.Uri file) {
        ClassroomSteps.pickedFile(screen, file);
    }
}
