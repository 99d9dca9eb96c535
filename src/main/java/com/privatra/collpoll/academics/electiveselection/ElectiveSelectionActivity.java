/*
 * Runs a two-step elective selection flow inside one container, swapping between the selection
 * list fragment and the confirmation fragment with replace transactions. A single selectedCourses
 * map is handed to every fragment instance, and the fragments report changes back through
 * updateSelectedCourse, onProceedClick, onBackClick and onElectiveSubmitted. currentFragmentTag
 * records which step is showing, and both the back handling and the action bar title depend on it.
 * Back or up on the confirmation step returns to the list, while leaving the list with a non-empty
 * selection asks the user first.
 */
package com.privatra.collpoll.academics.electiveselection;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.dto.Course;
import com.privatra.collpoll.academics.electiveselection.fragments.ConfirmElectiveSelectionFragment;
import com.privatra.collpoll.academics.electiveselection.fragments.ElectiveSelectionFragment;
import com.privatra.collpoll.util.AlertUtil;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class ElectiveSelectionActivity extends AbstractActivity implements ElectiveSelectionFragment.ElectiveSelectionListener, ConfirmElectiveSelectionFragment.ElectiveSelectionListener {

    /**
     * This field is refetched in most callbacks, but onProceedClick uses it as is, so it relies on
     * onCreate having set it.
     */
    private FragmentManager fragmentManager;
    /**
     * Holds either "electiveSelectionFragment" or "confirmSelectionFragment". The tag is never
     * passed to a transaction; it only steers onBackPressed and the title.
     */
    private String currentFragmentTag;
    private HashMap<String,Course> selectedCourses;

    /**
     * Any tag other than the list tag gets the confirmation title.
     */
    private void updateActionBarTitle() {
        if (getSupportActionBar() != null) {
            if (currentFragmentTag.equals("electiveSelectionFragment")) {
                getSupportActionBar().setTitle(R.string.title_activity_elective_selection);
            } else {
                getSupportActionBar().setTitle(R.string.title_activity_confirm_selection);
            }
        }
    }

    @Override
    public void onBackClick(HashMap<String, Course> selectedCourses) {
        this.selectedCourses = selectedCourses;
        fragmentManager = getSupportFragmentManager();
        ElectiveSelectionFragment electiveSelectionFragment = ElectiveSelectionFragment.newInstance(selectedCourses);
        fragmentManager.beginTransaction().replace(R.id.contentFrame, electiveSelectionFragment).commit();
        currentFragmentTag = "electiveSelectionFragment";
        updateActionBarTitle();
    }

    @Override
    public void onBackPressed() {
        switch (currentFragmentTag) {
            // On the list step, an empty or null selection lets the normal back behaviour finish
            // the activity; otherwise the user is asked before choices are dropped.
            case "electiveSelectionFragment": if (selectedCourses==null || selectedCourses.size()==0) {
                super.onBackPressed();
            } else {
                AlertUtil.getAlertDialog(this, null, getString(R.string.elective_exit_warning), getString(android.R.string.ok))
                        .setPositiveButton(R.string.prospective_registration_proceed, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Clears the map and then re-enters onBackPressed. The second pass
                                // sees an empty map and falls through to super, which leaves the
                                // screen.
                                selectedCourses.clear();
                                ElectiveSelectionActivity.this.onBackPressed();
                            }
                        }).setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();

            }
            break;
            // Back on the confirmation step returns to the list with the current selection instead
            // of leaving the activity.
            case "confirmSelectionFragment": fragmentManager = getSupportFragmentManager();
                ElectiveSelectionFragment electiveSelectionFragment = ElectiveSelectionFragment.newInstance(selectedCourses);
                fragmentManager.beginTransaction().replace(R.id.contentFrame, electiveSelectionFragment).commit();
                currentFragmentTag = "electiveSelectionFragment";
                updateActionBarTitle();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elective_selection);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        fragmentManager = getSupportFragmentManager();
        if (savedInstanceState == null) {
            // The map is created before the first fragment, so the fragment and the activity start
            // with the same instance.
            selectedCourses=new HashMap<>();
            ElectiveSelectionFragment electiveSelectionFragment = ElectiveSelectionFragment.newInstance(selectedCourses);
            // The first fragment is added rather than replaced because it is placed into the container
            // at startup.
            fragmentManager.beginTransaction().add(R.id.contentFrame, electiveSelectionFragment).commit();
            currentFragmentTag = "electiveSelectionFragment";
        } else {
            selectedCourses = CollPollApplication.getInstance().getGson().fromJson(savedInstanceState.getString("selectedCourses"),
                    new TypeToken<HashMap<String, Course>>() {
                    }.getType());
            currentFragmentTag = savedInstanceState.getString("currentFragmentTag");
        }
        updateActionBarTitle();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept as JSON: Course is not Serializable, so the map itself cannot be parcelled.
        outState.putString("selectedCourses", CollPollApplication.getInstance().getGson().toJson(selectedCourses));
        outState.putString("currentFragmentTag", currentFragmentTag);
    }

    @Override
    public void onElectiveSubmitted() {
        // After a submission the selection is emptied and a fresh list fragment is shown, so no
        // choices carry over.
        selectedCourses.clear();
        fragmentManager = getSupportFragmentManager();
        ElectiveSelectionFragment electiveSelectionFragment = ElectiveSelectionFragment.newInstance(selectedCourses);
        fragmentManager.beginTransaction().replace(R.id.contentFrame, electiveSelectionFragment).commit();
        currentFragmentTag = "electiveSelectionFragment";
        updateActionBarTitle();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is routed through onBackPressed so it gets the same step logic and exit
        // warning; the method returns false in every case.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    @Override
    public void onProceedClick() {
        // Proceeding with nothing selected only shows a warning and stays on the list.
        if (selectedCourses == null || selectedCourses.isEmpty()) {
            AlertUtil.getAlertDialog(this, null, getString(R.string.elective_no_selection_warning), getString(android.R.string.ok)).show();
        } else {
            fragmentManager.beginTransaction().replace(R.id.contentFrame, ConfirmElectiveSelectionFragment.newInstance(selectedCourses)).commit();
            currentFragmentTag = "confirmSelectionFragment";
            updateActionBarTitle();
        }
    }

    @Override
    public void updateSelectedCourse(HashMap<String, Course> selectedCourses) {
        // Replaces the reference with the fragment's map, so later steps use whatever map the
        // fragment now holds.
        this.selectedCourses = selectedCourses;
    }

}
