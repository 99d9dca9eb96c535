/*
 * Shows the user's feedback sessions and keeps the list in step with FeedbackSessionsViewModel.
 * Every load goes through fetchFeedbackSessions, from three places: the first posted load,
 * pull-to-refresh, and a RESULT_OK return from a session that FeedbackSessionsRecyclerAdapter
 * opened. The feedbackSessions observer then switches between the list and the error container.
 * Whatever arrives, the observer stops the spinner, so every load path can leave the indicator on
 * and rely on the next emission to clear it. The view model comes from ViewModelProvider, so it
 * outlives configuration changes while the binding and adapter are rebuilt.
 */
package com.privatra.collpoll.feedback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Constants
import com.privatra.collpoll.databinding.ActivityFeedbackSessionsBinding
import com.privatra.collpoll.feedback.adapter.FeedbackSessionsRecyclerAdapter
import com.privatra.collpoll.feedback.dto.FeedbackSession
import com.privatra.collpoll.feedback.viewmodel.FeedbackSessionsViewModel

class FeedbackSessionsActivity : AbstractActivity() {
    private lateinit var binding: ActivityFeedbackSessionsBinding
    private var viewModel: FeedbackSessionsViewModel? = null
    private var adapter: FeedbackSessionsRecyclerAdapter? = null
    /**
     * Runs after every emission, whether the list is empty or not. The guard skips writing a value
     * the layout already has.
     */
    private fun hideRefreshIndicator() {
        if (binding.feedbackSessionsSwipeRefreshLayout.isRefreshing) {
            binding.feedbackSessionsSwipeRefreshLayout.isRefreshing = false
        }
    }

    private fun showRefreshIndicator() {
        if (!binding.feedbackSessionsSwipeRefreshLayout.isRefreshing) {
            binding.feedbackSessionsSwipeRefreshLayout.isRefreshing = true
        }
    }

    /**
     * Builds a new adapter and layout manager on every non-empty emission, so each reload replaces
     * the whole list instead of updating rows in place.
     */
    private fun setupSessionsList(sessions: ArrayList<FeedbackSession>?) {
        adapter = FeedbackSessionsRecyclerAdapter(this, sessions)
        binding.sessionsRecyclerView.adapter = adapter
        binding.sessionsRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            title = getString(R.string.title_feedback_home)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
        }
    }

    /**
     * 126 is the request code FeedbackSessionsRecyclerAdapter passes when it starts
     * FeedbackCoursesActivity. Any other request or result code leaves the current list as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.REQUEST_CODE_FEEDBACK_SESSION_ACTIVITY) {
            if (resultCode == Activity.RESULT_OK) {
                showRefreshIndicator()
                viewModel?.fetchFeedbackSessions()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback_sessions)
        viewModel = ViewModelProvider(this).get(FeedbackSessionsViewModel::class.java)
        setupActionBar()
        binding.feedbackSessionsSwipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_red_light,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_blue_light
        )
        // Posting defers the first spinner and fetch until the layout's message queue runs, after
        // onCreate has returned.
        binding.feedbackSessionsSwipeRefreshLayout.post {
            showRefreshIndicator()
            viewModel?.fetchFeedbackSessions()
        }
        // The swipe gesture has already turned the spinner on, so this listener just fetches.
        binding.feedbackSessionsSwipeRefreshLayout.setOnRefreshListener {
            viewModel?.fetchFeedbackSessions()
        }
        // A null list and an empty list are treated the same and both show the error container.
        // The observer is bound to this activity's lifecycle.
        viewModel?.feedbackSessions?.observe(this, {
            if (it != null && it.isNotEmpty()) {
                binding.errorContainer.visibility = View.GONE
                binding.sessionsRecyclerView.visibility = View.VISIBLE
                setupSessionsList(it)
            } else {
                binding.errorContainer.visibility = View.VISIBLE
                binding.sessionsRecyclerView.visibility = View.GONE
            }
            hideRefreshIndicator()
        })
    }

    /**
     * The up arrow enabled in setupActionBar arrives as android.R.id.home and is handled like the
     * back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }
}
