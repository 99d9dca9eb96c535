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
        Activity home = Host.signIn(loginId, password);
        ClassroomSteps.classroomTab(home);
        ClassroomSteps.tapText(home, course);
        return Host.nextOf(com.privatra.collpoll.classroomv2.ClassGroupDetailsActivity.class, 5000);
    }

    public static boolean shows(Activity a, String text) {
        return ClassroomSteps.shows(a, text);
    }

    public static void tapText(Activity a, String text) {
        ClassroomSteps.tapText(a, text);
    }

    public static boolean listShows(Activity a, int recyclerId, String text) {
        return ClassroomSteps.listShows(a, recyclerId, text);
    }
}
