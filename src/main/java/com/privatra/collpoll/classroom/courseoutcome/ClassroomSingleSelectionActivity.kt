/*
 * Shows a single-choice list of either course outcomes or difficulty levels and returns the chosen
 * item to the calling activity. The caller passes the options, a type code and the current choice
 * as extras, and onCreate hands these to a SingleSelectionViewModel that builds the list and the
 * starting index. Each emission of the view model's masterData goes through onMasterDataChanged to
 * bindEntries, which creates the adapter once and afterwards only refreshes the changed rows. Taps
 * arrive from the adapter through onSelected, and the done action puts the view model's validated
 * pick into the result and finishes.
 */
package com.privatra.collpoll.classroom.courseoutcome

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.courseoutcome.adapter.SingleSelectionRecyclerAdapter
import com.privatra.collpoll.classroom.courseoutcome.viewmodel.SingleSelectionViewModel
import com.privatra.collpoll.classroom.dto.CourseOutcome
import com.privatra.collpoll.classroom.dto.DifficultyLevel
import com.privatra.collpoll.databinding.ActivitySingleSelectionBinding

class ClassroomSingleSelectionActivity : AbstractActivity(),
    SingleSelectionRecyclerAdapter.OnOptionSelectionListener {
    private var binding: ActivitySingleSelectionBinding? = null
    private var dataSet: ArrayList<Parcelable>? = null
    private var viewModel: SingleSelectionViewModel? = null
    private var adapter: SingleSelectionRecyclerAdapter? = null
    /**
     * Arrives as a parcelable extra and is cast to CourseOutcome or DifficultyLevel, depending on
     * dataType.
     */
    private var selectedItem: Any? = null
    /**
     * Holds one of the companion request codes. With the default of -1 no branch matches, so the
     * generic title stays, selectedIndex stays -1 and the result carries no selected extra.
     */
    private var dataType = -1
    private var selectedIndex = -1
    /**
     * Kept so that bindEntries can tell the adapter which row lost the selection; both indices
     * stay -1 until the first tap.
     */
    private var previousIndex = -1

    companion object {
        const val REQUEST_CODE_COURSE_SELECTION = 101
        const val REQUEST_CODE_DIFFICULTY_SELECTION = 102
    }

    /**
     * Called by the adapter on every tap. The indices are saved for the next rebind and for the
     * done action, and the view model is told which entry to mark and which to unmark.
     */
    override fun onSelected(current: Int, previous: Int) {
        this.selectedIndex = current
        this.previousIndex = previous
        when (dataType) {
            REQUEST_CODE_COURSE_SELECTION -> viewModel!!.updateCourseSelection(
                current,
                previous
            )
            REQUEST_CODE_DIFFICULTY_SELECTION -> viewModel!!.updateDifficultySelection(
                current,
                previous
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_single_selection)
        viewModel = ViewModelProvider(this).get(
            SingleSelectionViewModel::class.java
        )
        supportActionBar!!.title = getString(R.string.tlo_selection_title)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        // Without extras, dataSet stays null and dataType stays -1.
        if (intent.extras != null) {
            dataSet = intent.getParcelableArrayListExtra("dataSet")
            dataType = intent.getIntExtra("dataType", -1)
            selectedItem = intent.getParcelableExtra("selected")
        }
        when (dataType) {
            REQUEST_CODE_COURSE_SELECTION -> {
                supportActionBar!!.title = getString(R.string.course_selection_title)
                // The index returned by the view model is the row highlighted at start, and it is
                // handed to the adapter when the adapter is first built.
                selectedIndex = viewModel?.prepareCourseMasterData(
                    dataSet,
                    selectedItem as CourseOutcome?
                )!!
            }
            REQUEST_CODE_DIFFICULTY_SELECTION -> {
                supportActionBar!!.title = getString(R.string.difficulty_selection_title)
                selectedIndex = viewModel?.prepareDifficultyMasterData(
                    dataSet,
                    selectedItem as DifficultyLevel?
                )!!
            }
        }
        // Observed with this activity as lifecycle owner, so updates reach bindEntries only while
        // the screen is active.
        viewModel?.masterData?.observe(this,
            Observer { data: ArrayList<Any>? ->
                onMasterDataChanged(
                    this,
                    data
                )
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            // Returns the selection to the caller; the activity finishes inside initiateCallback.
            R.id.action_done -> {
                initiateCallback()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Passes the chosen index through the view model's validate method for the active type.
     * Whatever that method returns goes back under the same "selected" key the caller used for the
     * initial value, with RESULT_OK.
     */
    private fun initiateCallback() {
        val callingActivity: ComponentName? = this.callingActivity
        val intent = Intent().setComponent(callingActivity)
        when (dataType) {
            REQUEST_CODE_COURSE_SELECTION -> intent.putExtra(
                "selected",
                viewModel?.validateCourseSelection(selectedIndex)
            )
            REQUEST_CODE_DIFFICULTY_SELECTION -> intent.putExtra(
                "selected",
                viewModel?.validateDifficultySelection(selectedIndex)
            )
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * The first call builds the adapter with the starting selectedIndex. Later calls reuse the
     * adapter, so only the affected rows are redrawn.
     */
    private fun bindEntries(entries: ArrayList<Any>?) {
        if (adapter == null) {
            adapter = SingleSelectionRecyclerAdapter(this, entries, selectedIndex)
            binding!!.singleSelectionRecyclerView.adapter = adapter
            binding!!.singleSelectionRecyclerView.layoutManager = LinearLayoutManager(this)
        } else {
            // The view model decides whether the previously selected row must also be rebound. For
            // example, when the selection moves from row 0 to row 3, both rows change.
            val doesRefreshRequired: Boolean = viewModel?.refreshRequired!!
            adapter!!.updateItems(
                entries, selectedIndex, previousIndex,
                doesRefreshRequired
            )
        }
    }

    private fun onMasterDataChanged(activity: ClassroomSingleSelectionActivity, data: ArrayList<Any>?) {
        activity.bindEntries(data)
    }

    /**
     * Supplies the toolbar menu whose items are routed through onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_tlo_selection, menu)
        return true
    }
}
