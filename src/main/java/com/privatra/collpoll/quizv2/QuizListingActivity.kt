/*
 * Hosts the quiz screens in one container, swapping between the quiz list, instructions and result
 * fragments, and handles callbacks from the list fragment. The view model's currentFragment tag
 * drives back navigation. After a submission, onQuizSubmitted sets resultPending and asks the view
 * model to sync records. When records arrive through onRecordsFetched, a non-empty list is
 * resynced and the result waits for reSyncComplete to emit true; an empty list shows the result at
 * once. Starting an attempt hands off to QuizAttemptV2Activity with the quiz id, name, attempt
 * mode and timed flag.
 */
package com.privatra.collpoll.quizv2

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.ActivityExamListingBinding
import com.privatra.collpoll.feedmanagement.HomeActivity
import com.privatra.collpoll.quizv2.dto.QuizAttemptRecord
import com.privatra.collpoll.quizv2.dto.QuizModes
import com.privatra.collpoll.quizv2.dto.QuizQuestionStatus
import com.privatra.collpoll.quizv2.fragment.QuizInstructionsFragment
import com.privatra.collpoll.quizv2.fragment.QuizListFragment
import com.privatra.collpoll.quizv2.fragment.QuizResultFragment
import com.privatra.collpoll.quizv2.viewmodel.QuizListViewModel
import com.privatra.collpoll.room.repository.QuizRecordsRepository

class QuizListingActivity : AbstractActivity(), QuizListFragment.OnQuizStatusListener {

    private var binding: ActivityExamListingBinding? = null
    private var viewModel: QuizListViewModel? = null
    /**
     * Stays null when the intent has no extras; only a true value sends back navigation to
     * HomeActivity.
     */
    private var backButtonLeadsToHome: Boolean? = null
    private var recordsRepository: QuizRecordsRepository? = null

    // Set after a quiz is submitted; the result screen is shown once records are synced.
    private var resultPending = false

    private fun showInstructionsFragment() {
        viewModel?.currentFragment = InstructionsTAG
        // The first fragment is added to the empty container and later ones replace it, so the
        // container holds one screen at a time.
        if (binding?.parentContainer?.childCount == 0) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.parent_container, QuizInstructionsFragment(), InstructionsTAG)
                    .commit()
        } else {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.parent_container, QuizInstructionsFragment(), InstructionsTAG)
                    .commit()
        }
        // Of the three screens, only the instructions screen sets the action bar title from the
        // quiz name.
        updateActionBarTitle()
    }

    private fun showQuizListFragment() {
        viewModel?.currentFragment = QuizListTAG
        if (binding?.parentContainer?.childCount == 0) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.parent_container, QuizListFragment(), QuizListTAG)
                    .commit()
        } else {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.parent_container, QuizListFragment(), QuizListTAG)
                    .commit()
        }
    }

    private fun showResultFragment() {
        viewModel?.currentFragment = ResultTAG
        if (binding?.parentContainer?.childCount == 0) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.parent_container, QuizResultFragment(), ResultTAG)
                    .commit()
        } else {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.parent_container, QuizResultFragment(), ResultTAG)
                    .commit()
        }
    }

    /**
     * Falls back to "Quizzes" when the view model has no quiz name.
     */
    private fun updateActionBarTitle() {
        supportActionBar?.let { actionBar ->
            actionBar.title = viewModel?.quizName ?: "Quizzes"
        }
    }

    override fun onBackPressed() {
        // Instructions and result screens step back to the list instead of leaving; the list tag
        // or an empty tag falls through to exit handling.
        if (viewModel?.currentFragment.isNullOrEmpty().not()) {
            if (viewModel?.currentFragment == InstructionsTAG) {
                showQuizListFragment()
                return
            }
            if (viewModel?.currentFragment == ResultTAG) {
                showQuizListFragment()
                return
            }
        }
        if (backButtonLeadsToHome == true) {
            val homeActivity = Intent(this, HomeActivity::class.java)
            // These flags clear the existing task so that home starts fresh, and finish() closes
            // this activity.
            homeActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(homeActivity)
            finish()
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_exam_listing)
        viewModel = ViewModelProvider(this).get(QuizListViewModel::class.java)
        recordsRepository = QuizRecordsRepository(this, this)
        // The view model outlives rotation while the activity does not, so each new activity
        // instance hands it a fresh repository.
        viewModel?.updateRepository(recordsRepository!!)
        supportActionBar!!.title = "Quizzes"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        if (intent.extras != null) {
            // A missing classId reads as 0, and a missing back flag reads as false.
            val classId = intent.extras!!.getInt("classId")
            backButtonLeadsToHome = intent.extras!!.getBoolean("backButtonLeadsToHomeActivity")
            viewModel?.updateMetadata(classId, this)
        }
        // Null and false emissions are ignored. A true emission shows the result only while a
        // submission is pending, and the flag is cleared so later emissions do not reopen it.
        viewModel?.reSyncComplete?.observe(this) {
            if (it!=null){
                if(it && resultPending){
                    resultPending = false
                    showResultFragment()
                }
            }
        }
        // On recreation the fragment manager restores the previous fragment, so the list is added
        // only on a fresh start.
        if (savedInstanceState == null) {
            showQuizListFragment()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        // Returns false even after handling the home button.
        return false
    }

    override fun onQuizNotAttempted() {
        // Clears the status held in the view model before the instructions screen is shown.
        viewModel?.quizStatus?.value = null
        showInstructionsFragment()
    }

    override fun onQuizAttempted() {
        val intent = Intent (this, QuizAttemptV2Activity::class.java)
        intent.putExtra("filterId", viewModel?.quizId)
        intent.putExtra("filterName", viewModel?.quizName)
        intent.putExtra("filterType", QuizModes.ATTEMPT)
        intent.putExtra("isTimeBased",viewModel?.isTimedQuiz)
        startActivity(intent)

    }

    override fun onRecordsFetched(entries: List<QuizAttemptRecord>) {
        // For example, three unsynced entries show a toast and start a resync, and the result then
        // waits for reSyncComplete; zero entries with a pending submission show the result
        // immediately.
        if(entries.isNotEmpty()) {
            Toast.makeText(this,"Syncing with server. Please wait...",Toast.LENGTH_SHORT).show()
            viewModel?.reSyncRequestsWithServer(entries)
        } else if (resultPending) {
            resultPending = false
            showResultFragment()
        }
        // Runs in both branches, including when the list is empty and nothing is pending.
        viewModel?.submitQuiz()
    }

    /**
     * The fetched statuses are not used here.
     */
    override fun onStatusesFetched(entries: List<QuizQuestionStatus>) {
    }

    override fun onQuizSubmitted() {
        viewModel?.quizStatus?.value = null
        viewModel?.quizMarks?.value = null
        // The flag is set before syncing so that either the observer or onRecordsFetched can open
        // the result screen.
        resultPending = true
        viewModel?.syncQuizRecords()
    }

}

/**
 * These strings serve as both fragment-manager tags and the currentFragment values that
 * onBackPressed compares.
 */
private const val InstructionsTAG ="quizInstruction"
private const val ResultTAG = "quizResult"
private const val QuizListTAG = "quizList"
