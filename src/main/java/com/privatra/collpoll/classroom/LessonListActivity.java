/*
 * Shows a list of a class's lessons or assignments, either passed in by the starting intent or
 * fetched again from the server after a child screen reports a change. onCreate reads the dataSet
 * bundle (title, dataType, classId) and any list extra from the intent, sets the action bar title
 * from dataType and hands the list to setupAdapter. onActivityResult triggers loadLessons or
 * loadAssignments, and their responses arrive in onSuccessResponse, which replaces dataList and
 * refreshes the adapter. dataChanged records that a reload happened, so that leaving the screen
 * returns RESULT_OK to the caller.
 */
package com.privatra.collpoll.classroom;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.dto.Lesson;
import com.privatra.collpoll.classroom.adapter.PreviousLessonAssignmentListAdapter;
import com.privatra.collpoll.classroom.dto.ClassAssignment;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LessonListActivity extends AbstractActivity implements ResponseListener {

    /**
     * One of the four labels switched on in onCreate. It picks the action bar title and decides
     * which response key is read for lessons, and it is passed to the adapter.
     */
    private String dataType;
    private String title;
    /**
     * The bundle from the intent extras, kept so it can be handed to the adapter as it arrived.
     */
    private Bundle dataSet;
    private ProgressDialog progressDialog;
    /**
     * Stays -1 when the intent carries no dataSet or the dataSet has no classId.
     */
    private Integer classId = -1;
    private User user;
    /**
     * The rows shown in the list; each successful response replaces it wholesale rather than
     * merging into it.
     */
    private ArrayList<Parcelable> dataList;
    private PreviousLessonAssignmentListAdapter adapter;
    /**
     * Set whenever a child screen reports RESULT_OK and never reset, so a single change is enough
     * for onBackPressed to report a result.
     */
    private boolean dataChanged = false;

    @BindView(R.id.classesHeaderTextView)
    TextView headerTextView;

    @BindView(R.id.classesRecyclerView)
    RecyclerView classesRecyclerView;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with code 80 reload lessons and results with code 82 reload assignments. Any
        // other code, or a result that is not OK, is ignored here.
        if (requestCode == Constants.REQUEST_CODE_CLASS_DETAILS_ACTIVITY) {
            if (resultCode == RESULT_OK) {
                dataChanged = true;
                loadLessons();
            }
        } else if (requestCode == Constants.REQUEST_CODE_ASSIGNMENT_DETAILS_ACTIVITY) {
            if (resultCode == RESULT_OK) {
                dataChanged = true;
                loadAssignments();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (dataChanged && getCallingActivity() != null) {
            // getCallingActivity is non-null only when this screen was started for a result;
            // otherwise the normal back behaviour runs. The result intent carries no extras, so
            // RESULT_OK alone is what the caller receives.
            Intent resultIntent = new Intent(this, getCallingActivity().getClass());
            setResult(RESULT_OK, resultIntent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    private void loadAssignments() {
        // The dialog is dismissed by whichever of the three ResponseListener callbacks runs for
        // this request.
        progressDialog.show();
        if (classId != null && user != null) {
            // This tag string is what onSuccessResponse switches on, so it must match that case
            // label exactly.
            ClassroomApiService.getAssignmentsForClass("getClassAssignmentsTag", Utils.getToken(this), this.classId, user.getUkid(), this, this);
        }
    }

    private void loadLessons() {
        progressDialog.show();
        if (classId != null && user != null) {
            // As with assignments, the tag must equal the "getClassLessonsTag" case in
            // onSuccessResponse, or the response is dropped.
            ClassroomApiService.getLessonsForClass("getClassLessonsTag", Utils.getToken(this), this.classId, user.getUkid(), this, this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classroom_lessons);
        ButterKnife.bind(this);

        if (getIntent() != null && getIntent().getExtras() != null) {
            // The dataSet and the list extras are optional. A missing key leaves the matching
            // field at its default, and the screen shows only what is present.
            dataSet = getIntent().getExtras().getBundle("dataSet");
            if (dataSet != null) {
                title = dataSet.getString("title");
                dataType = dataSet.getString("dataType");
                classId = dataSet.getInt("classId", -1);
            }
            // lessonList is checked first, so if both extras were present the assignment list
            // would be ignored.
            if (getIntent().getExtras().containsKey("lessonList")) {
                dataList = getIntent().getParcelableArrayListExtra("lessonList");
            } else if (getIntent().getExtras().containsKey("assignmentList")) {
                dataList = getIntent().getParcelableArrayListExtra("assignmentList");
            }
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            // Any label other than the four known ones leaves the action bar's existing title in
            // place.
            if (dataType != null) {
                switch (dataType) {
                    case "previous assignments":
                        getSupportActionBar().setTitle("Previous Assignments");
                        break;
                    case "previous classes":
                        getSupportActionBar().setTitle("Previous Classes");
                        break;
                    case "upcoming assignments":
                        getSupportActionBar().setTitle("Upcoming Assignments");
                        break;
                    case "upcoming classes":
                        getSupportActionBar().setTitle("Upcoming Classes");
                        break;
                    default:
                        break;
                }
            }
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        // The user must be loaded here because both load methods skip the request when it is null.
        user = Utils.getUserDetails(this);
        if (title != null) {
            headerTextView.setText(title);
        } else {
            // When there is no title, the header is hidden rather than left empty.
            headerTextView.setVisibility(View.GONE);
        }
        setupAdapter();
    }

    private void setupAdapter() {
        // A missing or empty list, or no dataType, leaves the RecyclerView without an adapter
        // until a later non-empty response arrives. An empty response clears an existing
        // adapter's rows.
        if (dataList != null && (dataList.size() > 0 || adapter != null) && dataType != null) {
            // The adapter and layout manager are created only once; later calls just pass the new
            // list to updateDataStore.
            if (adapter == null) {
                adapter = new PreviousLessonAssignmentListAdapter(this, dataType, dataSet, dataList);
                classesRecyclerView.setAdapter(adapter);
                classesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            } else {
                adapter.updateDataStore(dataList);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns false even for the home item, so the selection is reported as not consumed after
        // onBackPressed runs.
        return false;
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        // Dismissed first, so the dialog closes even when the JSON below fails to parse.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (tag) {
            case "getClassLessonsTag": {
                try {
                    Gson gson = CollPollApplication.getInstance().getGson();
                    // This local dataType is a Gson Type that hides the String field, which is why
                    // the comparisons below use this.dataType.
                    Type dataType = new TypeToken<List<Lesson>>() {
                    }.getType();

                    JSONObject rootObj = new JSONObject(response);
                    // The res value is read as a string and parsed again, so it works whether the
                    // server sends a nested object or JSON text.
                    if (!rootObj.isNull("res")) {
                        JSONObject resultObject = new JSONObject(rootObj.getString("res"));
                        if (this.dataType.equals("upcoming classes")) {
                            // The startsWith check accepts only array text, so a key holding an
                            // object or a plain string leaves dataList unchanged. For example, a
                            // res of {"upcomingClasses":[...]} with dataType "upcoming classes"
                            // replaces the list, while with "previous classes" the same response
                            // changes nothing.
                            if (resultObject.has("upcomingClasses") && !resultObject.isNull("upcomingClasses") && resultObject.getString("upcomingClasses").startsWith("[")) {
                                dataList = gson.fromJson(resultObject.getString("upcomingClasses"), dataType);
                            }
                        }
                        if (this.dataType.equals("previous classes")) {
                            if (resultObject.has("previousClasses") && !resultObject.isNull("previousClasses") && resultObject.getString("previousClasses").startsWith("[")) {
                                dataList = gson.fromJson(resultObject.getString("previousClasses"), dataType);
                            }
                        }
                        setupAdapter();
                    }
                } catch (JSONException e) {
                    // A malformed response is only logged, and the list keeps its previous rows.
                    e.printStackTrace();
                }
                break;
            }
            case "getClassAssignmentsTag": {
                try {
                    Gson gson = CollPollApplication.getInstance().getGson();
                    Type dataType = new TypeToken<List<ClassAssignment>>() {
                    }.getType();
                    JSONObject rootObj = new JSONObject(response);
                    if (!rootObj.isNull("res")) {
                        JSONObject resultObject = new JSONObject(rootObj.getString("res"));
                        // Whichever of the two keys holds an array is used. previousAssignments is
                        // read second, so it replaces upcomingAssignments when both are arrays,
                        // except on the upcoming assignments screen.
                        if (resultObject.has("upcomingAssignments") && !resultObject.isNull("upcomingAssignments") && resultObject.getString("upcomingAssignments").startsWith("[")) {
                            dataList = gson.fromJson(resultObject.getString("upcomingAssignments"), dataType);
                        }
                        if (!"upcoming assignments".equals(this.dataType) && resultObject.has("previousAssignments") && !resultObject.isNull("previousAssignments") && resultObject.getString("previousAssignments").startsWith("[")) {
                            dataList = gson.fromJson(resultObject.getString("previousAssignments"), dataType);
                        }
                    }
                    // Runs even when res is null, and then simply hands the current list to the
                    // adapter again.
                    setupAdapter();
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
                break;
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        // An error only closes the dialog. The list keeps what it showed, dataChanged stays set,
        // and nothing retries.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        // A missing network is handled the same way as an error: the dialog closes and no request
        // is queued again.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

}
