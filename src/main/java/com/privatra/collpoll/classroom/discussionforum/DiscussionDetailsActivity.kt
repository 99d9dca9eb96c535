/*
 * Shows one classroom discussion with its comments in a list, and lets the user post text or image
 * comments, upvote, reply and publish. onCreate reads the class and discussion ids from the
 * launching intent and connects the DiscussionDetailsViewModel LiveData observers to
 * companion-object handlers, which receive the activity as a parameter. It then starts the first
 * load. Every reload goes through viewModel.getDiscussionDetails, and its result arrives in
 * onDiscussionsLoaded, which rebuilds the list and chooses the footer state. The image-comment
 * path, showEntries and the refresh handlers share the shouldScrollToEnd and isSubmitPending
 * flags, which keep the list pinned to its newest entry while an upload is pending.
 */
package com.privatra.collpoll.classroom.discussionforum

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.discussionforum.adapter.ClassroomDiscussionDetailsAdapter
import com.privatra.collpoll.classroom.discussionforum.viewmodel.DiscussionDetailsViewModel
import com.privatra.collpoll.databinding.ActivityDiscussionDetailsBinding
import com.privatra.collpoll.feedmanagement.HomeActivity
import com.privatra.collpoll.util.FilePickerActivity
import com.google.android.material.snackbar.Snackbar

class DiscussionDetailsActivity : AbstractActivity(), ClassroomDiscussionDetailsAdapter.OnDiscussionInteractionListener {

    private var binding: ActivityDiscussionDetailsBinding? = null
    private var viewModel: DiscussionDetailsViewModel? = null
    private var publishMenuItem: MenuItem? = null
    /**
     * classId and discussionId stay null if the intent has no extras, and every load then passes
     * -1 through the elvis fallbacks. If the intent has extras but lacks a key, getIntExtra also
     * yields -1.
     */
    private var classId: Int? = null
    private var discussionId: Int? = null
    /**
     * This flag is read only in onBackPressed. When true, back clears the task and opens
     * HomeActivity instead of returning to the caller.
     */
    private var backButtonLeadsToHomeActivity: Boolean? = false
    /**
     * Set true only when an image comment is submitted. showEntries then scrolls to the last entry
     * and clears this flag once isSubmitPending is false.
     */
    private var shouldScrollToEnd: Boolean? = false
    /**
     * True from image-comment submission until a comment is confirmed, the screen is refreshed or
     * the attachment is cancelled. While it stays true, showEntries keeps shouldScrollToEnd set.
     */
    private var isSubmitPending: Boolean? = false


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_discussion_details, menu)
        publishMenuItem = menu.findItem(R.id.action_publish)
        // The publish action starts hidden, and showContent reveals it according to
        // viewModel.getIsPublish() after entries load.
        publishMenuItem!!.isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_publish -> {
                // No true is returned here, so control also reaches super.onOptionsItemSelected
                // after the request is handed to the view model.
                viewModel?.publishDiscussion(discussionId)
            }
            android.R.id.home -> {
                // Up navigation reuses onBackPressed, so it follows the same
                // HomeActivity-or-caller rule as the system back button.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_discussion_details)
        supportActionBar!!.title = getString(R.string.classroom_title_discussion_forum)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)

        if (intent.extras != null) {
            classId = intent.getIntExtra("classId", -1)
            discussionId = intent.getIntExtra("discussionId", -1)
            backButtonLeadsToHomeActivity = intent.getBooleanExtra("backButtonLeadsToHomeActivity", false)
        }
        // The view model is scoped to this activity, so it survives configuration changes and the
        // observers below reattach to the same instance.
        viewModel = ViewModelProvider(this).get(DiscussionDetailsViewModel::class.java)

        // The error, no-network and API-message handlers all switch to the error view and stop the
        // refresh spinner.
        viewModel?.isError?.observe(this, Observer {
            onErrorChanged(this, it)
        })

        viewModel?.isNoNetwork?.observe(this, Observer {
            onNoNetworkChanged(this, it)
        })

        viewModel?.apiErrorMessage?.observe(this, Observer {
            onApiErrorMessage(this, it)
        })

        viewModel?.discussionDetails?.observe(this, Observer {
            onDiscussionsLoaded(this, it)
        })

        viewModel?.commentAdded?.observe(this, Observer {
            onCommentAdded(this, it)
        })

        viewModel?.refreshScreen?.observe(this, Observer {
            onRefreshScreen(this, it)
        })

        binding?.sendImageButton?.setOnClickListener {
            submitComment(this, it)
        }
        binding?.attachFileImageButton?.setOnClickListener {
            openFilePicker(this, it)
        }
        binding?.swipeRefreshLayout?.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_blue_light)
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            reloadDiscussion(this)
        }
        // Deferring with post runs the first load after the layout is attached, which is the usual
        // way to make a programmatic refresh indicator appear.
        binding?.swipeRefreshLayout?.post {
            loadDiscussionWithRefresh(this)
        }
    }

    companion object {
        /**
         * These request codes tell the image picker result apart from the reply screen result in
         * onActivityResult.
         */
        private const val ADD_COMMENT_REQ_CODE = 14
        private const val ADD_REPLY_REQ_CODE = 119

        /**
         * A false or null value is ignored, and only true shows the network-error message.
         */
        private fun onErrorChanged(activity: DiscussionDetailsActivity, isError: Boolean?) {
            if (isError != null && isError) {
                val message = activity.getString(R.string.error_network_error)
                activity.showError(message)
                activity.stopRefreshing()
            }
        }

        private fun onNoNetworkChanged(activity: DiscussionDetailsActivity, isNoNetwork: Boolean?) {
            if (isNoNetwork != null && isNoNetwork) {
                val message = activity.getString(R.string.card_no_network)
                activity.showError(message)
                activity.stopRefreshing()
            }
        }

        /**
         * A null or empty message is ignored, so an empty emission does not hide the content.
         */
        private fun onApiErrorMessage(activity: DiscussionDetailsActivity, apiErrorMessage: String?) {
            if (apiErrorMessage != null && apiErrorMessage.isNotEmpty()) {
                activity.showError(apiErrorMessage)
                activity.stopRefreshing()
            }
        }

        /**
         * The footer has three states. If getDisableKeyboard() is true, the comment box shows.
         * Otherwise a non-empty warning replaces the box, and failing both, the bottom area is
         * hidden. A null or empty list shows the error view without a snackbar, because showError
         * skips the snackbar for an empty message. The spinner stops in every case.
         */
        private fun onDiscussionsLoaded(activity: DiscussionDetailsActivity, entries: ArrayList<Any>?) {
            if (entries != null && entries.isNotEmpty()) {
                activity.showEntries(entries)

                if (activity.viewModel?.disableKeyboard!!) {
                    activity.binding?.parentBottomContainer?.visibility = View.VISIBLE
                    activity.binding?.commentBoxContainer?.visibility = View.VISIBLE
                    activity.binding?.warningMessageTextView?.visibility = View.GONE
                } else if (!activity.viewModel?.warningMessage.isNullOrEmpty()) {
                    activity.binding?.parentBottomContainer?.visibility = View.VISIBLE
                    activity.binding?.commentBoxContainer?.visibility = View.GONE
                    activity.binding?.warningMessageTextView?.visibility = View.VISIBLE
                    activity.binding?.warningMessageTextView?.text = activity.viewModel?.warningMessage
                } else {
                    activity.binding?.parentBottomContainer?.visibility = View.GONE
                    activity.binding?.commentBoxContainer?.visibility = View.GONE
                    activity.binding?.warningMessageTextView?.visibility = View.GONE
                }
            } else {
                activity.showError("")
            }
            activity.stopRefreshing()
        }

        /**
         * Send is re-enabled for any emitted value, including false, so the user can retry. Only
         * true clears the pending flag, empties the input and reloads.
         */
        private fun onCommentAdded(activity: DiscussionDetailsActivity, isCommentAdded: Boolean?) {
            activity.binding?.sendImageButton?.isEnabled = true
            if (isCommentAdded != null && isCommentAdded) {
                activity.isSubmitPending = false
                activity.startRefreshing()
                activity.binding?.commentEditText?.setText("")
                activity.viewModel?.getDiscussionDetails(activity.classId
                        ?: -1, activity.discussionId
                        ?: -1, activity)
            }
        }

        /**
         * Both scroll flags are reset before reloading, so the rebuilt list is not scrolled to its
         * end.
         */
        private fun onRefreshScreen(activity: DiscussionDetailsActivity, isRefresh: Boolean?) {
            if (isRefresh != null && isRefresh) {
                activity.isSubmitPending = false
                activity.shouldScrollToEnd = false
                activity.startRefreshing()
                activity.viewModel?.getDiscussionDetails(activity.classId
                        ?: -1, activity.discussionId
                        ?: -1, activity)
            }
        }

        /**
         * Sends only when the input is not blank and the view model is not already submitting.
         * Disabling the button blocks repeat taps until onCommentAdded re-enables it. Text
         * comments never set shouldScrollToEnd.
         */
        private fun submitComment(activity: DiscussionDetailsActivity, view: View) {
            if (activity.binding?.commentEditText?.text.toString().isNotBlank() && !activity.viewModel?.isSubmitting!!) {
                activity.binding?.sendImageButton?.isEnabled = false
                activity.viewModel?.addComment(activity.discussionId, activity.binding?.commentEditText?.text.toString())
            }
        }

        /**
         * Requests image types only from FilePickerActivity. The result returns to
         * onActivityResult under ADD_COMMENT_REQ_CODE.
         */
        private fun openFilePicker(activity: DiscussionDetailsActivity, view: View) {
            val intent = Intent(activity, FilePickerActivity::class.java)
            val bundle = Bundle()
            bundle.putBoolean("imageComment", true)
            bundle.putStringArray("onlyMediaType", arrayOf("image/*"))
            intent.putExtra("argsBundle", bundle)
            activity.startActivityForResult(intent, ADD_COMMENT_REQ_CODE)
        }

        /**
         * This is the pull-to-refresh path. The gesture already shows the spinner, so unlike
         * loadDiscussionWithRefresh it skips startRefreshing. It also discards any typed comment
         * and both scroll flags.
         */
        private fun reloadDiscussion(activity: DiscussionDetailsActivity) {
            activity.isSubmitPending = false
            activity.shouldScrollToEnd = false
            activity.binding?.commentEditText?.setText("")
            activity.viewModel?.getDiscussionDetails(activity.classId
                    ?: -1, activity.discussionId
                    ?: -1, activity)
        }

        private fun loadDiscussionWithRefresh(activity: DiscussionDetailsActivity) {
            activity.startRefreshing()
            activity.viewModel?.getDiscussionDetails(activity.classId
                    ?: -1, activity.discussionId
                    ?: -1, activity)
        }
    }

    /**
     * Results other than RESULT_OK are ignored for both request codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ADD_COMMENT_REQ_CODE && data != null) {
                // The picker returns the media path under inputUri and the media type under data.
                val mediaPath: String? = data.getStringExtra("inputUri")
                val mediaType: String? = data.getStringExtra("data")
                // Setting both flags makes each later load scroll to the newest entry until a
                // confirmed comment, a refresh or a cancel clears isSubmitPending.
                if (!viewModel?.isSubmitting!!) {
                    isSubmitPending = true
                    shouldScrollToEnd = true
                    binding?.sendImageButton?.isEnabled = false
                    viewModel?.addCommentWithImage(discussionId, mediaPath, mediaType)
                }
            } else if (requestCode == ADD_REPLY_REQ_CODE && viewModel != null) {
                startRefreshing()
                viewModel?.getDiscussionDetails(classId
                        ?: -1, discussionId
                        ?: -1, this)
            }
        }
    }


    /**
     * Undoes the image-comment path: it clears both flags, re-enables send and resets the view
     * model's upload state.
     */
    override fun onAttachmentCancelled(position: Int) {
        isSubmitPending = false
        shouldScrollToEnd = false
        binding?.sendImageButton?.isEnabled = true
        viewModel?.resetUploadMediaInfo()
    }

    /**
     * The uploaded media id is recorded in the view model first, then a comment referencing it is
     * posted.
     */
    override fun onAttachmentUploaded(position: Int, mediaId: Int) {
        viewModel?.updateUploadMediaInfo(mediaId)
        viewModel?.addCommentWithMedia(discussionId, mediaId)
    }

    override fun onCommentUpvoteClick(position: Int) {
        viewModel?.addCommentUpvote(position)
    }

    override fun onDiscussionUpvoteClick(position: Int) {
        viewModel?.addDiscussionUpvote(position)
    }

    override fun onReplyClick(position: Int) {
        // Nothing opens if the view model has no comment at this position. The reply screen gets
        // the discussion id and the view model's startTime and endTime, and its result triggers a
        // reload through ADD_REPLY_REQ_CODE.
        val discussionComment = viewModel?.getComment(position)
        if (discussionComment != null) {
            val intent = Intent(this, DiscussionReplyActivity::class.java)
            intent.putExtra("discussionId", discussionId)
            intent.putExtra("startTime", viewModel?.startTime)
            intent.putExtra("endTime", viewModel?.endTime)
            intent.putExtra("comment", discussionComment)
            startActivityForResult(intent, ADD_REPLY_REQ_CODE)
        }
    }

    /**
     * There are three exits. When flagged, it clears the task and opens HomeActivity. If started
     * for a result, it returns RESULT_OK to the caller. Otherwise it uses the default back
     * behavior.
     */
    override fun onBackPressed() {
        if (backButtonLeadsToHomeActivity == true) {
            val homeIntent = Intent(this, HomeActivity::class.java)
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(homeIntent)
            finish()
        } else {
            val componentName = callingActivity
            if (componentName != null) {
                setResult(Activity.RESULT_OK, Intent(this, componentName.javaClass))
                finish()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * A new adapter and layout manager are created on every load, so the list starts at the top
     * unless shouldScrollToEnd is set. For example, with 12 entries and the flag set, it scrolls
     * to position 11. If isSubmitPending is still true, the flag stays set for the next load.
     */
    private fun showEntries(entries: ArrayList<Any>) {
        val classroomDiscussionDetailsAdapter = ClassroomDiscussionDetailsAdapter(this, entries)
        binding?.discussionDetailsRecyclerView?.adapter = classroomDiscussionDetailsAdapter
        binding?.discussionDetailsRecyclerView?.layoutManager = LinearLayoutManager(this)
        showContent()
        // Keep scrolling to the newest entry while an image comment is still being submitted
        if (shouldScrollToEnd!!) {
            binding?.discussionDetailsRecyclerView?.scrollToPosition(classroomDiscussionDetailsAdapter.itemCount - 1)
            if (!isSubmitPending!!) {
                shouldScrollToEnd = false
            }
        } else {
            // Clearing isSubmitPending here too means any load without the scroll flag ends the
            // pending state.
            shouldScrollToEnd = false
            isSubmitPending = false
        }
    }

    /**
     * Switches from the error view back to content only when content is hidden. It also syncs
     * publish visibility each time, once the menu exists.
     */
    private fun showContent() {
        if (binding?.contentRelativeLayout?.visibility == View.GONE) {
            binding?.errorTextView?.visibility = View.GONE
            binding?.contentRelativeLayout?.visibility = View.VISIBLE
        }
        if (publishMenuItem != null) publishMenuItem!!.isVisible = viewModel?.getIsPublish()!!
    }

    /**
     * An empty message only swaps content for the error text, with no snackbar.
     */
    private fun showError(errorMessage: String) {
        binding?.contentRelativeLayout?.visibility = View.GONE
        binding?.errorTextView?.visibility = View.VISIBLE
        if (errorMessage.isNotEmpty()) {
            Snackbar.make(findViewById(android.R.id.content), errorMessage, Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * A null isRefreshing means the binding or layout is absent, so nothing happens. Otherwise the
     * spinner is turned on only if it is off.
     */
    private fun startRefreshing() {
        if (binding?.swipeRefreshLayout?.isRefreshing != null) {
            if (!binding?.swipeRefreshLayout?.isRefreshing!!) {
                binding?.swipeRefreshLayout?.isRefreshing = true
            }
        }
    }

    /**
     * Mirrors startRefreshing: with no layout nothing happens, and the spinner is turned off only
     * while it is showing.
     */
    private fun stopRefreshing() {
        if (binding?.swipeRefreshLayout?.isRefreshing != null) {
            if (binding?.swipeRefreshLayout?.isRefreshing!!) {
                binding?.swipeRefreshLayout?.isRefreshing = false
            }
        }
    }
}
