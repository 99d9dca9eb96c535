/*
 * Shows the student's grade sheets in a swipe-to-refresh list backed by
 * StudentGradeSheetViewModel. An optional "filterId" extra is copied into viewModel.examId before
 * the first fetch, and the first fetch is posted so the refresh spinner can show. Pull-to-refresh
 * calls the same fetch again. Two LiveData observers decide the outcome: the master data switches
 * between the list and the error container, and the empty flag forces the error view. Both
 * observers stop the spinner.
 */
package com.privatra.collpoll.academics.studentacademics

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.R
import com.privatra.collpoll.academics.studentacademics.adapter.GradeSheetListingRecyclerAdapter
import com.privatra.collpoll.academics.studentacademics.viewmodel.StudentGradeSheetViewModel
import com.privatra.collpoll.databinding.ActivityStudentGradeSheetBinding

class StudentGradeSheetActivity : AppCompatActivity() {

    lateinit var binding: ActivityStudentGradeSheetBinding
    lateinit var viewModel: StudentGradeSheetViewModel
    /**
     * Replaced by a new adapter every time a non-empty result arrives, not updated in place.
     */
    lateinit var adapter: GradeSheetListingRecyclerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_student_grade_sheet)
        // Scoped to this activity, so the view model and its examId survive configuration changes.
        viewModel = ViewModelProvider(this).get(StudentGradeSheetViewModel::class.java)
        intent?.extras?.let {
            // The key is checked first so an absent extra leaves examId at whatever the view model
            // already holds; -1 is returned only if the key exists but holds no int.
            if (it.containsKey("filterId")) {
                viewModel.examId = it.getInt("filterId", -1)
            }
        }
        setupActionBar()
        binding.studentGradeSheetsSwipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_red_light,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_blue_light
        )
        // Posting defers the first load until the view is attached, so setting isRefreshing here
        // makes the spinner appear for the initial fetch.
        binding.studentGradeSheetsSwipeRefreshLayout.post {
            showRefreshing()
            viewModel.getGradeSheets()
        }
        // The layout shows its own spinner on a pull, so only the fetch is needed; the observers
        // below turn the spinner off.
        binding.studentGradeSheetsSwipeRefreshLayout.setOnRefreshListener { viewModel.getGradeSheets() }
        // A null or empty list shows the error container; a non-empty list rebuilds the recycler.
        // The spinner is stopped either way.
        viewModel.masterData.observe(this, Observer { result ->
            if (result != null && result.isNotEmpty()) {
                binding.errorContainer.visibility = View.GONE
                binding.gradeSheetsRecyclerView.visibility = View.VISIBLE
                setupRecycler(result)
            } else {
                binding.errorContainer.visibility = View.VISIBLE
                binding.gradeSheetsRecyclerView.visibility = View.GONE
            }
            stopRefreshing()
        })
        // Only true is acted on; false changes nothing and leaves visibility to the master-data
        // observer.
        viewModel.isEmpty.observe(this, Observer {
            if (it == true) {
                binding.errorContainer.visibility = View.VISIBLE
                binding.gradeSheetsRecyclerView.visibility = View.GONE
                stopRefreshing()
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in setupActionBar behaves like the system back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupActionBar() {
        // The action bar is null when the theme provides none; in that case the title and up arrow
        // are skipped.
        if (supportActionBar != null) {
            val actionBar = supportActionBar!!
            actionBar.title = getString(R.string.title_student_grade_sheets)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(true)
        }
    }

    private fun setupRecycler(entries: ArrayList<Any>?) {
        adapter = GradeSheetListingRecyclerAdapter(this, entries)
        binding.gradeSheetsRecyclerView.adapter = adapter
        binding.gradeSheetsRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun showRefreshing() {
        // Checking first avoids setting a state the layout is already in.
        if (!binding.studentGradeSheetsSwipeRefreshLayout.isRefreshing)
            binding.studentGradeSheetsSwipeRefreshLayout.isRefreshing = true
    }

    private fun stopRefreshing() {
        if (binding.studentGradeSheetsSwipeRefreshLayout.isRefreshing)
            binding.studentGradeSheetsSwipeRefreshLayout.isRefreshing = false
    }
}
