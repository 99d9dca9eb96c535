/*
 * Hosts two screens in one container: the list of exams and the instructions for one chosen exam.
 * A selection in the list comes back through onExamSelected, which swaps in the instructions
 * fragment. Back and the toolbar up arrow swap the list back in while instructions are showing,
 * and leave the activity otherwise. The two show methods set currentFragmentTag, onCreate reads
 * it back from the container after recreation, and onBackPressed relies on it.
 */
package com.privatra.collpoll.onlineexam

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.CollPollFeatures
import com.privatra.collpoll.databinding.ActivityExamListingBinding
import com.privatra.collpoll.onlineexam.adapter.ExamListAdapter
import com.privatra.collpoll.onlineexam.fragment.ExamInstructionsFragment
import com.privatra.collpoll.onlineexam.fragment.ExamListingFragment
import com.privatra.collpoll.onlineexam.viewmodel.ExamListingViewModel

class ExamListingActivity : AbstractActivity(), ExamListAdapter.OnExamSelectionListener {

    private var binding: ActivityExamListingBinding? = null
    private var viewModel: ExamListingViewModel? = null
    /**
     * Tag of the fragment this activity last put in the container, one of the two companion
     * constants; onBackPressed uses it to decide between returning to the list and closing.
     */
    private var currentFragmentTag: String? = null

    /**
     * Prefers the custom name set for the assessments feature; a null or empty name falls back to
     * the fixed title.
     */
    private fun getFeatureTitle(): String {
        return Utils.getCustomFeatureName(this, CollPollFeatures.EMS_ASSESSMENTS)
                ?.takeIf { it.isNotEmpty() } ?: "Online Exam"
    }

    private fun showExamInstructionsFragment(examId: Int, duration: String?, startTime: String?, endTime: String?,
                                             examName: String?) {
        // Adds when the container holds no child views and replaces otherwise; if binding is null,
        // the comparison is null == 0, which is false, so the replace branch runs.
        if (binding?.parentContainer?.childCount == 0) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.parent_container, ExamInstructionsFragment
                            .newInstance(examId, duration, startTime, endTime, examName),
                            examInstructionsFragment)
                    .commit()
        } else {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.parent_container, ExamInstructionsFragment
                            .newInstance(examId, duration, startTime, endTime, examName),
                            examInstructionsFragment)
                    .commit()
        }
        currentFragmentTag = examInstructionsFragment
    }

    private fun showExamListingFragment() {
        if (binding?.parentContainer?.childCount == 0) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.parent_container, ExamListingFragment(), examListingFragment)
                    .commit()
        } else {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.parent_container, ExamListingFragment(), examListingFragment)
                    .commit()
        }
        currentFragmentTag = examListingFragment
    }

    override fun onBackPressed() {
        // A null, empty or list tag means the list is showing, so back leaves the activity; from
        // instructions it rebuilds the list fragment instead.
        if (currentFragmentTag.isNullOrEmpty() || currentFragmentTag != examInstructionsFragment) {
            super.onBackPressed()
        } else {
            showExamListingFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_exam_listing)
        viewModel = ViewModelProvider(this).get(ExamListingViewModel::class.java)
        supportActionBar!!.title = getFeatureTitle()
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        // Only on a fresh start; on recreation the fragment manager restores the fragments already
        // in the container, so adding the list again would stack a second copy.
        if (savedInstanceState == null) {
            showExamListingFragment()
        } else {
            currentFragmentTag = supportFragmentManager.findFragmentById(R.id.parent_container)?.tag
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Routes the up arrow through the same back logic; returning false lets the default
            // menu handling continue.
            onBackPressed()
        }
        return false
    }

    override fun onExamSelected(examId: Int, duration: String?, startTime: String?, endTime: String?, examName: String?) {
        showExamInstructionsFragment(examId, duration, startTime, endTime, examName)
    }

    companion object {

        /**
         * These strings serve both as fragment manager tags and as the values stored in
         * currentFragmentTag.
         */
        const val examListingFragment = "examListingFragment"
        const val examInstructionsFragment = "examInstructionsFragment"
    }
}
