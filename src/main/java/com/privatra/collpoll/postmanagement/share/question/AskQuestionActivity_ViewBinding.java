/*
 * Connects AskQuestionActivity to its layout. The constructor looks up each view under the given
 * root, stores it in the activity's fields, and forwards taps and spinner selections to the
 * activity's handler methods. Views that carry a listener are also kept in this object's own
 * fields so that unbind can detach those listeners. unbind nulls both the activity's fields and
 * these references, and calling it a second time throws.
 */
package com.privatra.collpoll.postmanagement.share.question;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class AskQuestionActivity_ViewBinding implements Unbinder {
    private AskQuestionActivity target;

    private View advancedOptionsView;
    private View questionEditTextView;
    private View includePollView;
    private View addMoreView;
    private View pollChoicesView;
    private View templateChoicesView;

    @UiThread
    public AskQuestionActivity_ViewBinding(AskQuestionActivity target) {
        // Uses the window's decor view as the search root, so a view anywhere in the activity's
        // window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AskQuestionActivity_ViewBinding(final AskQuestionActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the quoted field or method, when the id is absent
        // from the layout. A layout edit that drops one of these ids therefore fails as soon as
        // binding runs, not later with a null.
        target.pinToTopTillLayout = Utils.findRequiredViewAsType(source, R.id.advancedSettingsPinToTopTillLayout, "field 'pinToTopTillLayout'", LinearLayout.class);
        target.askQuestionScrollView = Utils.findRequiredViewAsType(source, R.id.askQuestionScrollView, "field 'askQuestionScrollView'", ScrollView.class);
        target.advancedOptionsSheet = Utils.findRequiredView(source, R.id.advancedOptionsSheet, "field 'advancedOptionsSheet'");
        // One lookup serves both a field and a click handler: the view is found once, cast to
        // TextView for the activity's field, and also kept here so unbind can clear its listener.
        advancedOptionsView = Utils.findRequiredView(source, R.id.advancedOptionsTextView, "field 'advancedOptionsTextView' and method 'onAdvancedOptionsClick'");
        target.advancedOptionsTextView = Utils.castView(advancedOptionsView, R.id.advancedOptionsTextView, "field 'advancedOptionsTextView'", TextView.class);
        // DebouncingOnClickListener ignores further clicks until the main thread has run its
        // posted re-enable, so a rapid double tap calls onAdvancedOptionsClick only once.
        advancedOptionsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAdvancedOptionsClick();
            }
        });
        target.disableCommentsCheckBox = Utils.findRequiredViewAsType(source, R.id.advancedSettingsDisableCommentsCheckBox, "field 'disableCommentsCheckBox'", CheckBox.class);
        target.sendNotificationCheckBox = Utils.findRequiredViewAsType(source, R.id.advancedSettingsSendNotificationCheckBox, "field 'sendNotificationCheckBox'", CheckBox.class);
        target.sendEmailCheckBox = Utils.findRequiredViewAsType(source, R.id.advancedSettingsSendEmailCheckBox, "field 'sendEmailCheckBox'", CheckBox.class);
        target.acknowledgementRequiredCheckBox = Utils.findRequiredViewAsType(source, R.id.advancedSettingsAcknowledgementRequiredCheckBox, "field 'acknowledgementRequiredCheckBox'", CheckBox.class);
        target.sendNotificationEditText = Utils.findRequiredViewAsType(source, R.id.advancedSettingsSendNotificationEditText, "field 'sendNotificationEditText'", EditText.class);
        target.sendNotificationLayout = Utils.findRequiredViewAsType(source, R.id.advancedSettingsSendNotificationLayout, "field 'sendNotificationLayout'", LinearLayout.class);
        // The question edit text is not stored in any activity field. Only its click is forwarded,
        // and the view is kept locally so unbind can remove the listener.
        questionEditTextView = Utils.findRequiredView(source, R.id.questionEditText, "method 'onClickQuestionEditText'");
        questionEditTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickQuestionEditText();
            }
        });
        includePollView = Utils.findRequiredView(source, R.id.includePollTextView, "method 'onIncludePollClick'");
        includePollView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIncludePollClick();
            }
        });
        addMoreView = Utils.findRequiredView(source, R.id.addMoreQuestionsTextView, "method 'onAddMoreClick'");
        addMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddMoreClick();
            }
        });
        pollChoicesView = Utils.findRequiredView(source, R.id.pollChoicesTextView, "method 'onPollChoiceClick'");
        pollChoicesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPollChoiceClick();
            }
        });
        templateChoicesView = Utils.findRequiredView(source, R.id.templateChoicesTextView, "method 'onTemplateChoiceClick'");
        templateChoicesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTemplateChoiceClick();
            }
        });
        choiceDismissView = Utils.findRequiredView(source, R.id.choiceDismissImageView, "method 'onPollDismissClick'");
        choiceDismissView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPollDismissClick();
            }
        });
        // The spinner is cast to AdapterView so it can take an item-selected listener; the cast
        // fails if the layout puts some other kind of view under this id.
        filtersSpinner = Utils.findRequiredView(source, R.id.filtersListSpinner, "method 'OnFilterSelected'");
        ((AdapterView<?>) filtersSpinner).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
                // OnFilterSelected receives the spinner itself rather than the picked position, so
                // the activity has to read the selection from it.
                target.OnFilterSelected(p0);
            }

            // A cleared selection calls neither handler.
            @Override
            public void onNothingSelected(AdapterView<?> p0) {
            }
        });
        postAsSpinner = Utils.findRequiredView(source, R.id.postAsListSpinner, "method 'onRoleSelected'");
        ((AdapterView<?>) postAsSpinner).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
                // onRoleSelected receives only the position of the picked item. A Spinner also
                // reports its initial selection through this callback once it is laid out, so this
                // can run before the user touches it.
                target.onRoleSelected(p2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> p0) {
            }
        });
    }

    /**
     * These three fields are declared after the constructor but set inside it. unbind dereferences
     * all three, which works because each one comes from a required lookup.
     */
    private View choiceDismissView;
    private View filtersSpinner;
    private View postAsSpinner;

    @Override
    @CallSuper
    public void unbind() {
        AskQuestionActivity target = this.target;
        // target is cleared before anything else, so a repeated unbind fails at once with
        // IllegalStateException instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pinToTopTillLayout = null;
        target.askQuestionScrollView = null;
        target.advancedOptionsSheet = null;
        target.advancedOptionsTextView = null;
        target.disableCommentsCheckBox = null;
        target.sendNotificationCheckBox = null;
        target.sendEmailCheckBox = null;
        target.acknowledgementRequiredCheckBox = null;
        target.sendNotificationEditText = null;
        target.sendNotificationLayout = null;

        // Each listener is removed before its reference is dropped, so views that outlive this
        // object no longer hold handlers pointing back at the activity.
        advancedOptionsView.setOnClickListener(null);
        advancedOptionsView = null;
        questionEditTextView.setOnClickListener(null);
        questionEditTextView = null;
        includePollView.setOnClickListener(null);
        includePollView = null;
        addMoreView.setOnClickListener(null);
        addMoreView = null;
        pollChoicesView.setOnClickListener(null);
        pollChoicesView = null;
        templateChoicesView.setOnClickListener(null);
        templateChoicesView = null;
        choiceDismissView.setOnClickListener(null);
        choiceDismissView = null;
        ((AdapterView<?>) filtersSpinner).setOnItemSelectedListener(null);
        filtersSpinner = null;
        ((AdapterView<?>) postAsSpinner).setOnItemSelectedListener(null);
        postAsSpinner = null;
    }
}
