/*
 * Shows a breakdown of one course's results, read from a CourseResult passed in the launching
 * intent under the key "courseResult". onCreate binds the views, sets up the action bar, then
 * fills three sections in order: a header with the course name and one primary result value, a row
 * per term result, and a row per test result. Term values go through formatResultValue, which
 * builds small HTML fragments that are shown via Html.fromHtml, and test status labels get colours
 * from statusColor. Rows are added once in onCreate and never removed.
 */
package com.privatra.collpoll.academics.studentacademics;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.studentacademics.dto.AssessmentTypes;
import com.privatra.collpoll.academics.studentacademics.dto.CourseResult;
import com.privatra.collpoll.academics.studentacademics.dto.TermResult;
import com.privatra.collpoll.academics.studentacademics.dto.TestResult;
import com.privatra.collpoll.academics.studentacademics.dto.TestStatus;
import com.privatra.collpoll.common.Utils;

import java.util.List;
import java.util.Locale;

public class BifurcationActivity extends AbstractActivity {

    @BindView(R.id.courseCreditsTextView)
    TextView courseCreditsTextView;

    @BindView(R.id.courseNameTextView)
    TextView courseNameTextView;

    @BindView(R.id.nonPrimaryResultsLinearLayout)
    LinearLayout resultsLinearLayout;

    @BindView(R.id.courseHeaderRelativeLayout)
    RelativeLayout headerRelativeLayout;

    @BindView(R.id.testResultLinearLayout)
    LinearLayout testResultLinearLayout;

    private CourseResult courseResult;

    /**
     * Returns a hex colour for an HTML font tag. A failed result always gets #FF554F, whatever the
     * flag. A passed result gets #19b939 for "positive", #FF554F for "negative", and #333333 for
     * null, empty, "neutral" or any other flag. Example: flag "positive" with isPassed false gives
     * #FF554F.
     */
    private String statusColor(String flag, boolean isPassed) {
        String color = "#FF554F";
        if (flag == null || flag.equals(""))
            color = (isPassed ? "#333333" : "#FF554F");
        else
            switch (flag) {
                case "positive":
                    color = (isPassed ? "#19b939" : "#FF554F");
                    break;
                case "negative":
                    color = "#FF554F";
                    break;
                case "neutral":
                    color = (isPassed ? "#333333" : "#FF554F");
                    break;
                default:
                    color = (isPassed ? "#333333" : "#FF554F");
                    break;
            }
        return color;
    }

    /**
     * Builds display HTML from a raw value according to its assessment type. For marks, value "45"
     * with maximum "50" becomes 45 followed by a grey (50); with no maximum it becomes plain 45.
     * For percentage, "82" becomes "82%". Grade, grade_points and other pass through unchanged. A
     * rank of "0" or "" gives null, and any other rank goes to Utils.getOrdinal of the parsed
     * integer. Unlisted types give null.
     */
    private String formatResultValue(AssessmentTypes type, String value, String maximum) {
        switch (type) {
            case marks:
                if (maximum != null && !maximum.equals(""))
                    value = String.format(Locale.ENGLISH, "%s <font color='#888888'>(%s)</font>", value, maximum);
                break;
            case grade_points:
            case grade:
            case other:
                break;
            case percentage:
                value = value + "%";
                break;
            case rank:
                if (value.equals("0") || value.equals(""))
                    value = null;
                else
                    value = Utils.getOrdinal(Integer.parseInt(value));
                break;
            default:
                value = null;
                break;
        }
        return value;
    }

    /**
     * Uses only the first term that is primary and has a non-empty value, because the break stops
     * the loop. If no term qualifies, creditValue stays "" and the credits text is left unchanged.
     * A failed course tints the credits text even when no value was set. With no term results at
     * all, the credits view is hidden.
     */
    private void populateHeader() {
        courseNameTextView.setText(courseResult.getCourseName());
        List<TermResult> termResult = courseResult.getResults();
        if (termResult != null && termResult.size() > 0) {
            String creditValue = "";
            for (TermResult term : termResult) {
                if (term.isPrimary() && term.getValue() != null && !term.getValue().equals("")) {
                    creditValue = formatResultValue(term.getType(), term.getValue(), term.getMaximum());
                    break;
                }
            }
            if (creditValue != null && !creditValue.equals(""))
                this.courseCreditsTextView.setText(Html.fromHtml(creditValue));
            if (!courseResult.getIsPassed())
                this.courseCreditsTextView.setTextColor(getResources().getColor(R.color.light_primary_color));
        } else
            this.courseCreditsTextView.setVisibility(View.GONE);
    }

    /**
     * The loop has no isPrimary check, so primary terms also get a row here. The section is
     * visible only if at least one row was added, so an empty or null result list hides it.
     */
    private void populateNonPrimaryResults() {
        List<TermResult> termResult = courseResult.getResults();
        if (termResult != null && termResult.size() > 0) {
            for (TermResult term : termResult) {
                View nonPrimaryView = View.inflate(this, R.layout.layout_non_primary_item, null);
                TextView nonPrimaryResultNameTextView = nonPrimaryView.findViewById(R.id.nonPrimaryResultNameTextView);
                TextView nonPrimaryResultContentTextView = nonPrimaryView.findViewById(R.id.nonPrimaryResultContentTextView);
                nonPrimaryResultNameTextView.setText(Utils.upperCaseAllFirst(term.getName()));
                String finalValue = formatResultValue(term.getType(), term.getValue(), term.getMaximum());
                nonPrimaryResultContentTextView.setText(finalValue != null ? Html.fromHtml(finalValue) : "");
                resultsLinearLayout.addView(nonPrimaryView);
            }
        }
        if (resultsLinearLayout.getChildCount() > 0)
            resultsLinearLayout.setVisibility(View.VISIBLE);
        else
            resultsLinearLayout.setVisibility(View.GONE);
    }

    /**
     * Adds one row per test. When both display and overrideScore are set, the mark column shows
     * the coloured status name instead of a score. When only display is set, the coloured status
     * name follows the type in the name column, separated by two non-breaking spaces, and the
     * score is shown. Otherwise only the type and score appear. Example: display true, override
     * false, type "Quiz 1", name "Passed", score 8, max 10 gives "Quiz 1  Passed" and "8 (10)".
     */
    private void populateTestResults() {
        List<TestResult> testResults = courseResult.getTestResults();
        // With no test results, the header layout above the test list is hidden instead.
        if (testResults != null && testResults.size() > 0) {
            for (TestResult test : testResults) {
                View testResultRowView = View.inflate(this, R.layout.layout_attendance_tests, null);

                TestStatus testStatus = test.getStatus();
                TextView testNameTextView = testResultRowView.findViewById(R.id.testNameTextView);
                TextView testMarkTextView = testResultRowView.findViewById(R.id.testMarkTextView);

                if (testStatus.getDisplay() && testStatus.getOverrideScore()) {
                    testNameTextView.setText(test.getType());
                    if (testStatus.getName() != null && !testStatus.getName().equals(""))
                        testMarkTextView.setText(Html.fromHtml(String.format(Locale.ENGLISH, "<font color='" + statusColor(testStatus.getFlag(), test.getIsPassed()) + "'>%s</font>", testStatus.getName())));
                } else if (testStatus.getDisplay()) {
                    String status = testStatus.getName();
                    if (status != null && !status.equals(""))
                        status = String.format(Locale.ENGLISH, "%s &nbsp;&nbsp;<font color='" + statusColor(testStatus.getFlag(), test.getIsPassed()) + "'>%s</font>", test.getType(), status);
                    else
                        status = test.getType();
                    testNameTextView.setText(Html.fromHtml(status));
                    // The maximum is added in grey brackets only when getMaximumScore is non-null;
                    // otherwise the bare score is shown as plain text.
                    if (test.getMaximumScore() != null)
                        testMarkTextView.setText(Html.fromHtml(test.getScore() + " <font color='#888888'>(" + test.getMaximumScore() + ")</font>"));
                    else
                        testMarkTextView.setText(String.valueOf(test.getScore()));
                } else {
                    testNameTextView.setText(test.getType());
                    if (test.getMaximumScore() != null)
                        testMarkTextView.setText(Html.fromHtml(test.getScore() + " <font color='#888888'>(" + test.getMaximumScore() + ")</font>"));
                    else
                        testMarkTextView.setText(String.valueOf(test.getScore()));
                }
                // Failed tests recolour the mark text. Parts inside font tags keep their own
                // colour because their spans take priority over the base text colour.
                if (!test.getIsPassed())
                    testMarkTextView.setTextColor(getResources().getColor(R.color.light_primary_color));
                testResultLinearLayout.addView(testResultRowView);
            }
        } else
            headerRelativeLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks the fields up in it. The
        // populate methods below rely on those bound fields.
        this.setContentView(R.layout.activity_bifurcation);
        // Bind views.
        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(R.string.title_bifurcation_activity);
        }

        // The result arrives as a Serializable extra. The three populate calls fill independent
        // views, in header, term rows, then test rows order.
        if (getIntent() != null)
            courseResult = (CourseResult) getIntent().getSerializableExtra("courseResult");
        populateHeader();
        populateNonPrimaryResults();
        populateTestResults();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button goes back like the system back key. The method returns false in every
        // case, so the item is still passed on for other handling.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return false;
    }

}
