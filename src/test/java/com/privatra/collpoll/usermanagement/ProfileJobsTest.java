/*
 * Checks the profile flow. The drawer header shows the signed-in user's name, and tapping it opens
 * the profile screen, which must show the bio, the e-mail address, and the interests and languages
 * sections.
 */
package com.privatra.collpoll.usermanagement;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.settings.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user's own profile, from the user's name at the top of the home drawer. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @Test
    public void ownProfileShowsDetails() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        // Opens the drawer, so the user-details header can be read and then tapped.
        Steps.drawer(home);
        assertTrue(Host.textOf(home.findViewById(R.id.userDetailsContainer)).contains("Asha Rao"));
        Host.tap(home, R.id.userDetailsContainer);
        UserDetailsActivity profile = Host.nextOf(UserDetailsActivity.class, 5000);
        assertNotNull(profile);
        assertTrue(Steps.shows(profile, "Third-year computer science student."));
        assertTrue(Steps.shows(profile, "Summer internships"));
        assertTrue(Steps.shows(profile, "asha.rao@riverside.example"));
        assertTrue(Steps.shows(profile, "Looking for"));
        // The newlines expect the section title, its subtitle and each item as separate lines of
        // shown text, in this order.
        assertTrue(Steps.shows(profile, "Interests\nTopics you follow\nRobotics\nChess"));
        assertTrue(Steps.shows(profile, "Languages\nLanguages you speak\nEnglish\nKannada"));
    }
}
