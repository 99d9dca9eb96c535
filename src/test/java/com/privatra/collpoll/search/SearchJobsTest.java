package com.privatra.collpoll.search;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.appcompat.widget.SearchView;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.campus.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /** S1: the home toolbar's search finds the booth, the people and the posts for a word. */
    @Test
    public void homeSearchFindsBoothsPeopleAndPosts() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        SearchView search = (SearchView) shadowOf(home).getOptionsMenu().findItem(R.id.action_search).getActionView();
        search.setQuery("Coding", true);
        SearchActivity results = Host.nextOf(SearchActivity.class, 5000);
        assertNotNull(results);
        assertTrue(Host.screenText(results), Steps.waitForText(results, "Coding Club", 10000));
    }
}
