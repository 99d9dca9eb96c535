package com.privatra.collpoll.feedmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.postmanagement.share.event.CreateEventActivity;
import com.privatra.collpoll.postmanagement.share.question.AskQuestionActivity;
import com.privatra.collpoll.postmanagement.share.questions.AskMoreQuestionsActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The compose jobs of the home feed's button beside those in PostJobsTest: an event, a poll, a multi-question post. */
@RunWith(RobolectricTestRunner.class)
public class ComposeJobsTest {

    /** An office bearer shares an event in their club's booth; it comes back to the top of the feed. */
    @Test
    public void createEvent() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        CreateEventActivity create = eventDraft(home);
        Host.type(create, R.id.titleEditText, "Hackathon kick-off");
        Host.type(create, R.id.descriptionEditText, "Teams of three, twenty-four hours, pizza included.");
        Host.type(create, R.id.venueEditText, "Lab 2");
        FeedSteps.send(home, create);
        assertNotNull(FeedSteps.scrollToCard(home, "Hackathon kick-off", 5000));
    }

    /** A student asks a question with a two-option poll in a booth; it comes back to the top of the feed. */
    @Test
    public void askAPoll() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        AskQuestionActivity ask = pollDraft(home, "Which language for the next workshop?");
        ViewGroup options = ask.findViewById(R.id.optionsContainer);
        typeOption((EditText) options.getChildAt(0), "Python");
        typeOption((EditText) options.getChildAt(1), "Kotlin");
        FeedSteps.send(home, ask);
        assertNotNull(FeedSteps.scrollToCard(home, "Which language for the next workshop?", 5000));
    }

    /** From the question screen's "add more", a student composes a survey of a written question and a poll and posts it in a booth. */
    @Test
    public void composeAMultiQuestionPost() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        AskQuestionActivity ask = FeedSteps.compose(home, R.id.askQuestionLinearLayout, AskQuestionActivity.class);
        Host.tap(ask, R.id.addMoreQuestionsTextView);
        AskMoreQuestionsActivity more = Host.nextOf(AskMoreQuestionsActivity.class, 5000);
        Host.settle(500);
        FeedSteps.pickBooth(more, "Coding Club");
        Host.type(more, R.id.form_title_edit_text, "Club project vote");
        ((EditText) question(more, 1).findViewById(R.id.question_text_edit_text)).setText("What should the club build next?");
        View poll = question(more, 2).findViewById(R.id.questionsPollConstraintLayout);
        ((EditText) poll.findViewById(R.id.question_text_edit_text)).setText("Which day should we meet?");
        ViewGroup options = poll.findViewById(R.id.optionsContainer);
        typeOption((EditText) options.getChildAt(0), "Tuesday");
        typeOption((EditText) options.getChildAt(1), "Friday");
        Host.menu(more, R.id.action_send);
        assertTrue(Host.waitFor(more::isFinishing, 10000));
        String feed = FeedSteps.backendBody("/rest/service/feed?start=0&number=50");
        assertTrue(feed.contains("Club project vote") && feed.contains("Which day should we meet?") && feed.contains("Friday"));
    }

    /** On a turned device: the form keeps its header and two questions, with no second set added. */
    @Test
    public void multiQuestionFormSurvivesTurning() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        AskQuestionActivity ask = FeedSteps.compose(home, R.id.askQuestionLinearLayout, AskQuestionActivity.class);
        Host.tap(ask, R.id.addMoreQuestionsTextView);
        AskMoreQuestionsActivity turned = Host.turn(Host.nextOf(AskMoreQuestionsActivity.class, 5000));
        assertEquals(3, ((RecyclerView) turned.findViewById(R.id.questions_recycler_view)).getAdapter().getItemCount());
    }

    /** A poll with one option is not sent; the app asks for a second one. */
    @Test
    public void pollNeedsTwoOptions() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        AskQuestionActivity ask = pollDraft(home, "Pizza or biryani?");
        typeOption((EditText) ((ViewGroup) ask.findViewById(R.id.optionsContainer)).getChildAt(0), "Pizza");
        Host.menu(ask, R.id.action_send);
        assertTrue(String.valueOf(Host.dialogText()).contains("You need to add at least 2 options."));
        Host.settle(500);
        assertTrue(!ask.isFinishing());
        assertTrue(!FeedSteps.backendBody("/rest/service/feed?start=0&number=50").contains("Pizza or biryani?"));
    }

    /** An event without a title is not sent; the app asks for one. */
    @Test
    public void eventNeedsATitle() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        CreateEventActivity create = eventDraft(home);
        Host.type(create, R.id.descriptionEditText, "Bring a laptop.");
        Host.menu(create, R.id.action_send);
        assertTrue(String.valueOf(Host.dialogText()).contains("Please add a title for the event."));
        assertTrue(!create.isFinishing());
    }

    /** The event starts at the time the form shows, also when the start date changes after a time was picked. */
    @Test
    public void eventStartsAtTheTimeShown() throws Exception {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        CreateEventActivity create = eventDraft(home);
        Host.type(create, R.id.titleEditText, "Robotics demo");
        Host.type(create, R.id.descriptionEditText, "Line followers on the big track.");
        pickStartDay(create, 3);
        Host.tap(create, R.id.startTimeTextView);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(10, 30);
        Host.tap(time.getButton(DialogInterface.BUTTON_POSITIVE));
        pickStartDay(create, 4);
        String shown = Host.textOf(create.findViewById(R.id.startTimeTextView)).replaceAll("(?s).*Start Time\\s*", "").trim();
        String expected = new SimpleDateFormat("H:m:00", Locale.ENGLISH).format(new SimpleDateFormat("h:mm a", Locale.getDefault()).parse(shown));
        FeedSteps.send(home, create);
        String sent = null;
        for (JsonElement story : JsonParser.parseString(FeedSteps.backendBody("/rest/service/feed?start=0&number=50"))
                .getAsJsonObject().getAsJsonArray("res")) {
            JsonObject post = JsonParser.parseString(story.getAsJsonObject().get("object").getAsString()).getAsJsonObject();
            sent = new JsonPrimitive("Robotics demo").equals(post.get("text")) ? post.getAsJsonObject("event").get("timeStart").getAsString() : sent;
        }
        assertEquals(expected, sent);
    }

    /** On the start date picker, the user picks the day this many days from today. */
    private static void pickStartDay(Activity create, int daysAhead) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        Host.tap(create, R.id.startDateTextView);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        Host.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** From the feed's compose button, an event in the Coding Club booth, still to fill in. */
    private static CreateEventActivity eventDraft(Activity home) {
        CreateEventActivity create = FeedSteps.compose(home, R.id.createEventLinearLayout, CreateEventActivity.class);
        FeedSteps.pickBooth(create, "Coding Club");
        return create;
    }

    /** From the feed's compose button, a question with a poll in the Coding Club booth; its options are still to type. */
    private static AskQuestionActivity pollDraft(Activity home, String question) {
        AskQuestionActivity ask = FeedSteps.compose(home, R.id.askQuestionLinearLayout, AskQuestionActivity.class);
        FeedSteps.pickBooth(ask, "Coding Club");
        Host.type(ask, R.id.questionEditText, question);
        Host.tap(ask, R.id.includePollTextView);
        Host.settle(300);
        return ask;
    }

    /** The form's item at this position (0 is the header), scrolled into view. */
    static View question(Activity form, int position) {
        RecyclerView list = form.findViewById(R.id.questions_recycler_view);
        list.scrollToPosition(position);
        Host.settle(200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger on the option's text (left of its clear button), then the typing. */
    static void typeOption(EditText option, String text) {
        Host.tappable(option).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        option.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        option.setText(text);
    }
}
