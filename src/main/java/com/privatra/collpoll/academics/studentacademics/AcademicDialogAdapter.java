/*
 * Binds a list of test results to the rows of a dialog list, one row per TestResult, showing the
 * test type and a score line. getView reuses the row it is given when there is one, reads the item
 * at that position from the held list, and fills two text views. getCount and getItem read the
 * same list.
 */
package com.privatra.collpoll.academics.studentacademics;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.studentacademics.dto.TestResult;
import com.privatra.collpoll.common.Utils;

import java.util.List;

public class AcademicDialogAdapter extends BaseAdapter {
    private Activity activity;
    private List<TestResult> testResults;
    private LayoutInflater inflater;

    public AcademicDialogAdapter(Activity activity, List<TestResult> testResults) {
        this.activity = activity;
        this.testResults = testResults;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        //Get The current item and make sure the view is not null
        if (view == null) {
            view = inflater.inflate(R.layout.layout_attendance_tests, parent, false);
        }
        //Get the current Test Result item
        TestResult currentTestResult = this.testResults.get(position);

        //Set the background color.
        view.setBackgroundColor(activity.getResources().getColor(android.R.color.white));

        //Get a reference to the important text views
        TextView testNameTextView = (TextView) view.findViewById(R.id.testNameTextView);
        TextView testMarkTextView = (TextView) view.findViewById(R.id.testMarkTextView);

        //Set the Title TextView
        testNameTextView.setText(currentTestResult.getType());

        //Set the subtitle TextView
        String scoreString = Utils.sanitizeDoubleData(currentTestResult.getScore());
        String maximumScoreString = Utils.sanitizeDoubleData(currentTestResult.getMaximumScore());
        // Stays null when the sanitized score is empty. setText(null) then blanks the view, which
        // also clears text left behind by a recycled row.
        Spanned resultText = null;

        // When the score and the maximum are both present, the text is "score (max)" with the
        // maximum in a second font colour. For example, the strings "18" and "20" render as 18
        // (20).
        if (!scoreString.equals("") && !maximumScoreString.equals("")) {
            resultText = Html.fromHtml(scoreString + " " +
                    "<font color='#888888'>" + "(" + maximumScoreString + ")</font>");
        } else if(!scoreString.equals("") && maximumScoreString.equals("")){
            resultText = Html.fromHtml(scoreString);
        }
        testMarkTextView.setText(resultText);
        return view;
    }

    @Override
    public int getCount() {
        return testResults.size();
    }

    @Override
    public Object getItem(int i) {
        return this.testResults.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow the row order rather than the item.
        return i;
    }
}
