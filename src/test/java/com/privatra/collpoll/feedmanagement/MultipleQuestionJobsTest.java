package com.privatra.collpoll.feedmanagement;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.feedmanagement.multiplequestions.MultiplePollQuestionsActivity;
import com.privatra.collpoll.feedmanagement.multiplequestions.MultipleQuestionsDetailActivity;
import com.privatra.collpoll.feedmanagement.multiplequestions.MultipleQuestionsResponseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A reader's jobs on a multi-question post: answer it, see a quiz's result, open it from a notification. */
@RunWith(RobolectricTestRunner.class)
public class MultipleQuestionJobsTest {

    /** Picks an option on the question's page; the screen moves on to the next question by itself. */
    static void pick(Activity questions, String option) {
        assertTrue(Host.waitFor(() -> FeedSteps.contains(questions.getWindow().getDecorView(), option), 5000));
        FeedSteps.tapText(questions.getWindow().getDecorView(), option);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Taps the card of a post with questions: the questions' pages. */
    static MultiplePollQuestionsActivity questions(Activity home, String card) {
        Host.tap(FeedSteps.scrollToCard(home, card, 10000));
        return Host.nextOf(MultiplePollQuestionsActivity.class, 5000);
    }

    /** A reader opens a multi-question survey from its card, answers each question and submits; the backend holds the answers. */
    @Test
    public void answerAMultiQuestionPost() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        MultiplePollQuestionsActivity questions = FeedSteps.forResultOf(home, questions(home, "Hostel mess survey"));
        pick(questions, "A few times a week");
        pick(questions, "Dinner");
        Host.tap(questions, R.id.submitChipTextView);
        assertTrue(Host.waitFor(() -> FeedSteps.backendPost(9009).get("responses").getAsInt() == 1, 10000));
        // After its success animation, which starts on the server's answer, the screen closes, back to the feed.
        assertTrue(Host.waitFor(() -> questions.findViewById(R.id.contentRelativeLayout).getVisibility() == View.GONE, 10000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(questions.isFinishing());
    }

    /** The reader already answered on another phone: the server refuses the answers, the screen says so and stays open. */
    @Test
    public void refusedAnswersAreNotShownAsSent() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        MultiplePollQuestionsActivity questions = questions(home, "Hostel mess survey");
        pick(questions, "A few times a week");
        pick(questions, "Dinner");
        com.privatra.collpoll.campus.Steps.call("POST", "/rest/service/posts/9009/multipleResponses",
                com.privatra.collpoll.common.Utils.getToken(questions),
                "[{\"questionId\":32001,\"optionId\":32011},{\"questionId\":32002,\"optionId\":32021}]");
        Host.tap(questions, R.id.submitChipTextView);
        assertTrue(Host.screenText(questions), Host.waitFor(
                () -> Host.screenText(questions).contains(questions.getString(R.string.server_error)), 10000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(!questions.isFinishing());
    }

    /** With a question left unanswered the submit does nothing; nothing is sent and the questions stay open. */
    @Test
    public void everyQuestionNeedsAnAnswer() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        MultiplePollQuestionsActivity questions = questions(home, "Hostel mess survey");
        pick(questions, "Every day");
        Host.tap(questions, R.id.submitChipTextView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(!questions.isFinishing());
        assertTrue(FeedSteps.backendPost(9009).get("responses").getAsInt() == 0);
    }

    /** With the device turned midway: the questions stay on screen and the answer already given is kept. */
    @Test
    public void answersKeptWhenTheDeviceTurns() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        MultiplePollQuestionsActivity questions = questions(home, "Hostel mess survey");
        pick(questions, "A few times a week");
        MultiplePollQuestionsActivity turned = Host.turn(questions);
        pick(turned, "Dinner");
        Host.tap(turned, R.id.submitChipTextView);
        assertTrue(Host.waitFor(() -> FeedSteps.backendPost(9009).get("responses").getAsInt() == 1, 10000));
    }

    /** A reader answers a quiz from its card; the screen then shows their result. */
    @Test
    public void quizResultAfterAnswering() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        MultiplePollQuestionsActivity questions = questions(home, "Quick quiz: sorting");
        pick(questions, "Merge sort");
        pick(questions, "O(n log n)");
        Host.tap(questions, R.id.submitChipTextView);
        // The success animation plays (a second), then the screen opens the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        MultipleQuestionsResponseActivity result = Host.nextOf(MultipleQuestionsResponseActivity.class, 10000);
        assertNotNull(result);
        assertTrue(Host.screenText(result), Host.waitFor(() -> Host.screenText(result).contains("1/2"), 10000));
    }

    /** The notification centre's entry for a multi-question post opens the post with its questions. */
    @Test
    public void openAMultiQuestionPostFromANotification() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        com.privatra.collpoll.settings.Steps.menu(home, R.id.action_notifications);
        Activity notifications = Host.nextOf(com.privatra.collpoll.notification.NotificationActivity.class, 5000);
        assertTrue(com.privatra.collpoll.settings.Steps.tapRow(notifications.findViewById(R.id.notification_LV), "Hostel mess survey"));
        MultipleQuestionsDetailActivity post = Host.nextOf(MultipleQuestionsDetailActivity.class, 5000);
        View card = FeedSteps.scrollTo(post, R.id.expandedFeedRecyclerView, "Hostel mess survey", 10000);
        assertNotNull(card);
    }
}
