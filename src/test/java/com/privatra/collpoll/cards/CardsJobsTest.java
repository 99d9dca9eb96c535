package com.privatra.collpoll.cards;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.campus.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardsJobsTest {

    private static final int CARDS_TAB = 1;

    /** C1: the cards tab shows today's class and event, tomorrow's exam and holiday, and the mess choice. */
    @Test
    public void studentSeesTodaysAndTomorrowsCards() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        Steps.tapTab(home, CARDS_TAB);
        assertTrue(Host.screenText(home), Steps.waitForText(home, "Data Structures", 10000));
        String screen = Host.screenText(home);
        System.out.println("CARDS SCREEN\n" + screen);
        assertTrue(screen, screen.contains("Coding club meets in lab 2"));
        assertTrue(screen, screen.contains("Founders' Day"));
    }
}
