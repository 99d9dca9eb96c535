/*
 * Bottom-anchored dialog that shows a poll's text, author and booth and lists its options as radio
 * buttons. Callers set the options, texts and listener, then call show, which fills the views and
 * builds the radio group. Picking an option posts a delayed task on a shared Handler; if no other
 * pick comes within 1.5 seconds, the dialog closes and the listener gets the option's text and id.
 * Cancel, the cancel button and each new pick remove the pending task first.
 */
package com.privatra.collpoll.postmanagement;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.feedmanagement.dto.PollOption;

import java.util.List;

public class PollSelectionDialog extends Dialog {

    public static final String TAG = PollSelectionDialog.class.getSimpleName();
    private String boothName;
    private String content;
    private OnEventListener listener;
    private String postedByName;
    private List<PollOption> options;
    private TextView postedByTextView, boothNameTextView, titleTextView;
    private Context context;
    /**
     * Written by the check listener and read by selectionRunnable, so the runnable reports the
     * latest pick.
     */
    private String selectedOptionName;
    private int selectedOptionId;
    private Handler handler;

    /**
     * Dismisses first, then notifies, and skips the notification when no listener was set.
     */
    private Runnable selectionRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
            if (listener != null) {
                listener.onPollOptionSelected(selectedOptionName, selectedOptionId);
            }
        }
    };

    public PollSelectionDialog(Context context) {
        super(context, R.style.Dialog);

        this.context = context;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_actionsheet_dialog);

        getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        WindowManager.LayoutParams wmlp = getWindow().getAttributes();

        // A 10 pixel offset from the gravity edge; with the BOTTOM gravity set in show this lifts
        // the sheet slightly off the bottom.
        wmlp.y = 10;
        getWindow().setAttributes(wmlp);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        titleTextView = (TextView) findViewById(R.id.dialogTitle);
        this.postedByTextView = (TextView) findViewById(R.id.tv_PostedByName);
        this.boothNameTextView = (TextView) findViewById(R.id.tv_BoothName);



        titleTextView.setMovementMethod(new ScrollingMovementMethod());


        Button cancelButton = (Button) findViewById(R.id.dialogCancelButton);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the pending task stops a pick made just before cancel from still being
                // reported.
                handler.removeCallbacks(selectionRunnable);
                dismiss();
            }
        });

        // Created after the cancel listener is attached but before any click can reach it; the
        // no-argument Handler uses the Looper of the thread running this constructor.
        handler = new Handler();
    }

    private void populateOptions() {

        // A null name or booth leaves the layout's own text in place.
        if (this.postedByName != null) {
            this.postedByTextView.setText(Utils.sanitizeHtmlStringOrReturn(this.postedByName));
        }

        if (this.boothName != null) {
            this.boothNameTextView.setText(Utils.sanitizeHtmlStringOrReturn(this.boothName));
        }

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.llDynamicPollContent);

        LinearLayout.LayoutParams radioGroupLayoutParams = new LinearLayout.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);

        // A new RadioGroup is added to the container on every call.
        RadioGroup radioGroup = new RadioGroup(context);
        linearLayout.addView(radioGroup, radioGroupLayoutParams);


        // options must be set through setArrayListOptions before show, because it is iterated
        // without a null check.
        for (int i = 0; i < options.size(); i++) {

            PollOption pollOption = options.get(i);

            String optionName = pollOption.getName();
            int optionId = pollOption.getId();

            // Converts dp to pixels: at density 2.0 the padding is 16 px top and bottom and 24 px
            // left and right.
            final float scale = context.getResources().getDisplayMetrics().density;

            int topPadding = (int) (8 * scale);
            int horizontalPadding = (int) (12 * scale);

            RadioButton radioButton = new RadioButton(context);

            radioButton.setPadding(horizontalPadding, topPadding, horizontalPadding, topPadding);

            radioButton.setText(Utils.sanitizeHtmlStringOrReturn(optionName));
            // Using the option id as the view id makes checkedId in the listener equal to the poll
            // option's id.
            radioButton.setId(optionId);

            radioGroup.addView(radioButton, radioGroupLayoutParams);
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Restarts the 1.5 second wait, e.g. picking A, then B one second later, reports
                // only B, 1.5 seconds after B.
                handler.removeCallbacks(selectionRunnable);

                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                radioButton.setTextColor(context.getResources().getColor(R.color.deep_blue));

                // Stores the sanitized text shown on the button, not the raw option name.
                selectedOptionName = radioButton.getText().toString();
                selectedOptionId = checkedId;

                handler.postDelayed(selectionRunnable, 1500);
            }
        });
    }

    public void show() {

        if (this.content != null) {
            // Html.fromHtml treats newlines as plain whitespace, so they become br tags to keep
            // the line breaks.
            this.content = this.content.replace("\n", "<br>");
            titleTextView.setText(Html.fromHtml(this.content));
        }

        // The options are built before super.show, so the dialog first appears with them in place.
        populateOptions();
        super.show();

        // Gravity is applied after the window is shown.
        super.getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void cancel() {
        // Back presses and outside touches go through cancel, so a pending pick is dropped there
        // too.
        handler.removeCallbacks(selectionRunnable);
        super.cancel();
    }

    public void setArrayListOptions(List<PollOption> pollOptions) {

        this.options = pollOptions;
    }

    public void setBoothName(String boothName) {

        this.boothName = boothName;
    }

    public void setContent(String content) {

        this.content = content;
    }

    public void setOnEventListener(OnEventListener listener) {
        this.listener = listener;
    }

    public void setPostedByName(String postedByName) {

        this.postedByName = postedByName;
    }

    public interface OnEventListener {

        /**
         * Called on the Handler's thread after the dialog has already been dismissed.
         */
        void onPollOptionSelected(String optionName, int optionId);
    }
}
