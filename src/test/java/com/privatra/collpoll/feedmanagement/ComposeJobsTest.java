package com.privatra.collpoll.feedmanagement;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.postmanagement.share.event.CreateEventActivity;
import com.privatra.collpoll.postmanagement.share.post.BoothSelectionActivity;
import com.privatra.collpoll.postmanagement.share.question.AskQuestionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The compose jobs of the home feed's button beside those in PostJobsTest: an event (J9), a poll (J10). */
@RunWith(RobolectricTestRunner.class)
public class ComposeJobsTest {

    /** J9: an office bearer shares an event in their club's booth; it comes back to the top of the feed. */
    @Test
    public void createEvent() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        Host.tap(home, R.id.floatingActionButton);
        Host.tap(home, R.id.createEventLinearLayout);
        CreateEventActivity create = FeedSteps.forResultOf(home, Host.nextOf(CreateEventActivity.class, 5000));
        Host.settle(500);
        pickBooth(create, "Coding Club");
        Host.type(create, R.id.titleEditText, "Hackathon kick-off");
        Host.type(create, R.id.descriptionEditText, "Teams of three, twenty-four hours, pizza included.");
        Host.type(create, R.id.venueEditText, "Lab 2");
        shadowOf(create).clickMenuItem(R.id.action_send);
        assertTrue(Host.waitFor(create::isFinishing, 10000));
        FeedSteps.returnResult(home, create);
        assertNotNull(FeedSteps.scrollToCard(home, "Hackathon kick-off", 5000));
    }

    /** J10: a student asks a question with a two-option poll in a booth; it comes back to the top of the feed. */
    @Test
    public void askAPoll() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        Host.tap(home, R.id.floatingActionButton);
        Host.tap(home, R.id.askQuestionLinearLayout);
        AskQuestionActivity ask = FeedSteps.forResultOf(home, Host.nextOf(AskQuestionActivity.class, 5000));
        Host.settle(500);
        pickBooth(ask, "Coding Club");
        Host.type(ask, R.id.questionEditText, "Which language for the next workshop?");
        Host.tap(ask, R.id.includePollTextView);
        Host.settle(300);
        ViewGroup options = ask.findViewById(R.id.optionsContainer);
        typeOption((EditText) options.getChildAt(0), "Python");
        typeOption((EditText) options.getChildAt(1), "Kotlin");
        shadowOf(ask).clickMenuItem(R.id.action_send);
        assertTrue(Host.waitFor(ask::isFinishing, 10000));
        FeedSteps.returnResult(home, ask);
        assertNotNull(FeedSteps.scrollToCard(home, "Which language for the next workshop?", 5000));
    }

    /** A finger on the option's text (left of its clear button), then the typing. */
    static void typeOption(EditText option, String text) {
        option.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        option.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        option.setText(text);
    }

    /** Opens the booth list from the compose screen and picks a booth. */
    static void pickBooth(Activity compose, String booth) {
        Host.tap(compose, R.id.boothListTextView);
        BoothSelectionActivity booths = FeedSteps.forResultOf(compose, Host.nextOf(BoothSelectionActivity.class, 5000));
        FeedSteps.tapText(FeedSteps.scrollTo(booths, R.id.boothListRecyclerView, booth, 10000), booth);
        assertTrue(Host.waitFor(booths::isFinishing, 5000));
        FeedSteps.returnResult(compose, booths);
    }
}
