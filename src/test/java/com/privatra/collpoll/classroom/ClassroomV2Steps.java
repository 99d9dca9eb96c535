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

    /** The record with this id, or null while there is none. */
    public static com.google.gson.JsonObject record(java.util.List<com.google.gson.JsonObject> records, int id) {
        for (com.google.gson.JsonObject r : records) {
            if (r.get("id").getAsInt() == id) {
                return r;
            }
        }
        return null;
    }

    /** The record whose field has this text, or null while there is none. */
    public static com.google.gson.JsonObject named(java.util.List<com.google.gson.JsonObject> records, String field, String text) {
        for (com.google.gson.JsonObject r : records) {
            if (r.has(field) && !r.get(field).isJsonNull() && text.equals(r.get(field).getAsString())) {
                return r;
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
}
