/*
 * Shows the replies under one discussion comment and lets the user post a text reply or an image
 * reply. Intent extras seed the view model, and its LiveData drive the UI: replyList rebuilds the
 * list and the bottom bar, commentAdded reloads the replies, and isError and isNoNetwork show
 * snackbars. Image replies run through a file picker result, then adapter upload callbacks, then
 * addCommentWithMedia. The fields scrollToBottom and submitInProgress are shared between these
 * steps, so a list that arrives after a submit can scroll to the newest reply.
 */
package com.privatra.collpoll.classroom.discussionforum

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.discussionforum.adapter.DiscussionRepliesAdapter
import com.privatra.collpoll.classroom.discussionforum.dto.DiscussionComment
import com.privatra.collpoll.classroom.discussionforum.viewmodel.DiscussionReplyViewModel
import com.privatra.collpoll.databinding.ActivityDiscussionDetailsBinding
import com.privatra.collpoll.util.FilePickerActivity
import com.google.android.material.snackbar.Snackbar

class DiscussionReplyActivity : AbstractActivity(), DiscussionRepliesAdapter.OnDiscussionInteractionListener {

    private var binding: ActivityDiscussionDetailsBinding? = null
    private var viewModel: DiscussionReplyViewModel? = null
    private var publishMenuItem: MenuItem? = null
    private var discussionId: Int? = null
    private var startTime: String? = null
    private var endTime: String? = null
    /**
     * scrollToBottom asks the next list update to jump to the last item, and submitInProgress
     * keeps that request alive across more than one update. Both are set only for image submits
     * and are cleared by cancel, by refresh, or by the list update that follows commentAdded.
     */
    private var scrollToBottom: Boolean? = false
    private var submitInProgress: Boolean? = false

    /**
     * Builds a new adapter and layout manager on every update instead of refreshing the old
     * adapter. The replyList observer calls this only with a non-empty list.
     */
    private fun showReplies(entriesList: ArrayList<Any>) {
        val adapter = DiscussionRepliesAdapter(this, entriesList)
        this.binding?.discussionDetailsRecyclerView?.adapter = adapter
        this.binding?.discussionDetailsRecyclerView?.layoutManager =
            LinearLayoutManager(this)
        // If a list arrives while a submit is still in progress, the view scrolls and keeps the
        // flag. Because commentAdded clears submitInProgress before calling getReplies, the reload
        // that follows also scrolls and then clears the flag.
        if (scrollToBottom == true) {
            this.binding?.discussionDetailsRecyclerView?.scrollToPosition(adapter.itemCount - 1)
            if (submitInProgress == false) {
                scrollToBottom = false
            }
        } else {
            this.submitInProgress = false
            this.scrollToBottom = false
        }
    }

    private fun showSnackbar(errorMessage: String) {
        // An empty message is dropped, so callers can pass an empty string to mean that no
        // snackbar should appear.
        if (errorMessage.isNotEmpty()) {
            Snackbar.make(findViewById(android.R.id.content), errorMessage, Snackbar.LENGTH_SHORT)
                .show()
        }
    }

    private fun showRefreshing() {
        // Changes the spinner only when its state differs, and does nothing before the binding
        // exists.
        if (binding?.swipeRefreshLayout != null && !binding?.swipeRefreshLayout!!.isRefreshing) {
            this.binding?.swipeRefreshLayout?.isRefreshing = true
        }
    }

    private fun hideRefreshing() {
        if (binding?.swipeRefreshLayout != null && binding?.swipeRefreshLayout!!.isRefreshing) {
            this.binding?.swipeRefreshLayout?.isRefreshing = false
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result that carries data leads to a submit. Request code 14 matches
        // the one used by the attach button.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                FilePickerActivity.FILE_PICKER_RESULT_CODE -> {
                    if (data != null) {
                        val uri = data.getStringExtra("inputUri")
                        val uploadUrl = data.getStringExtra("data")
                        // The isSubmitting check blocks a second submit while one is running. The
                        // send button stays disabled until commentAdded emits again.
                        if (viewModel?.isSubmitting() == false) {
                            submitInProgress = true
                            scrollToBottom = true
                            this.binding?.sendImageButton?.isEnabled = false
                            viewModel?.addCommentWithImage(discussionId, uri, uploadUrl)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reverses everything onActivityResult set for an image submit and clears the pending upload
     * info in the view model.
     */
    override fun onAttachmentCancelled(position: Int) {
        submitInProgress = false
        scrollToBottom = false
        binding?.sendImageButton?.isEnabled = true
        viewModel?.resetUploadMediaInfo()
    }

    /**
     * Records the uploaded media id first, then posts the comment that refers to it.
     */
    override fun onAttachmentUploaded(position: Int, mediaId: Int) {
        viewModel?.updateUploadMediaInfo(mediaId)
        viewModel?.addCommentWithMedia(discussionId, mediaId)
    }

    override fun onBackPressed() {
        // When this screen was started for a result, it reports RESULT_OK to the caller before
        // finishing.
        if (this.callingActivity != null) {
            val data = Intent().setComponent(this.callingActivity)
            setResult(RESULT_OK, data)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before the observers and listeners below use it.
        binding = DataBindingUtil.setContentView<ActivityDiscussionDetailsBinding>(
            this,
            R.layout.activity_discussion_details
        )
        supportActionBar?.title = getString(R.string.title_reply_list)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)

        viewModel = ViewModelProvider(this).get(DiscussionReplyViewModel::class.java)

        if (intent.extras != null) {
            // If the "discussionId" extra is missing, -1 is used even though other extras are
            // present.
            discussionId = intent.getIntExtra("discussionId", -1)
            startTime = intent.getStringExtra("startTime")
            endTime = intent.getStringExtra("endTime")
            val comment = intent.getParcelableExtra<DiscussionComment>("comment")
            viewModel?.updateCommentDetails(
                this.discussionId,
                this.startTime,
                this.endTime,
                comment,
                true
            )
        }

        viewModel?.isError()?.observe(this, {
            if (it == true) {
                showSnackbar(getString(R.string.error_network_error))
                hideRefreshing()
            }
        })

        viewModel?.isNoNetwork()?.observe(this, {
            if (it == true) {
                showSnackbar(getString(R.string.card_no_network))
                hideRefreshing()
            }
        })

        viewModel?.getReplyList()?.observe(this, {
            if (!it.isNullOrEmpty()) {
                showReplies(it)
                // With keyboardStatus true the comment box is shown. Otherwise the bottom bar
                // holds either nothing or the warning text in place of the box.
                if (viewModel?.getKeyboardStatus() == true) {
                    this.binding?.parentBottomContainer?.visibility = View.VISIBLE
                    this.binding?.commentBoxContainer?.visibility = View.VISIBLE
                    this.binding?.warningMessageTextView?.visibility = View.GONE
                } else {
                    if (viewModel?.getWarningMessage().isNullOrEmpty()) {
                        this.binding?.parentBottomContainer?.visibility = View.GONE
                        this.binding?.commentBoxContainer?.visibility = View.GONE
                        this.binding?.warningMessageTextView?.visibility = View.GONE
                    } else {
                        this.binding?.parentBottomContainer?.visibility = View.VISIBLE
                        this.binding?.commentBoxContainer?.visibility = View.GONE
                        this.binding?.warningMessageTextView?.visibility = View.VISIBLE
                        this.binding?.warningMessageTextView?.text = viewModel?.getWarningMessage()
                    }
                }
            } else {
                // Because showSnackbar ignores an empty message, an empty or null list only stops
                // the spinner below.
                showSnackbar("")
            }
            hideRefreshing()
        })

        viewModel?.getCommentAdded()?.observe(this, {
            // The button is re-enabled on every emission, whether or not the comment was added.
            this.binding?.sendImageButton?.isEnabled = true
            if (it == true) {
                this.submitInProgress = false
                showRefreshing()
                this.binding?.commentEditText?.setText("")
                // getReplies then emits a new replyList, which runs showReplies and its scroll
                // logic.
                viewModel?.getReplies(this)
            }
        })

        this.binding?.sendImageButton?.setOnClickListener {
            // Blank text or a running submit does nothing. Text replies never set scrollToBottom,
            // so the reload after them keeps the current scroll position.
            if (binding?.commentEditText?.text.toString().isNotBlank() &&
                viewModel?.isSubmitting() == false
            ) {
                this.binding?.sendImageButton?.isEnabled = false
                viewModel?.addComment(discussionId, binding?.commentEditText?.text.toString())
            }
        }

        this.binding?.attachFileImageButton?.setOnClickListener {
            val intent = Intent(this, FilePickerActivity::class.java)
            val bundle = Bundle()
            bundle.putBoolean("imageComment", true)
            // The picker is limited to image types, and the "imageComment" flag is passed along in
            // the args bundle.
            bundle.putStringArray("onlyMediaType", arrayOf("image/*"))
            intent.putExtra("argsBundle", bundle)
            startActivityForResult(intent, FilePickerActivity.FILE_PICKER_RESULT_CODE)
        }

        this.binding?.swipeRefreshLayout?.setColorSchemeResources(
            android.R.color.holo_red_light, android.R.color.holo_green_light,
            android.R.color.holo_orange_light, android.R.color.holo_blue_light
        )
        this.binding?.swipeRefreshLayout?.setOnRefreshListener {
            // A manual refresh abandons any pending scroll and discards the text the user typed.
            this.submitInProgress = false
            this.scrollToBottom = false
            this.binding?.commentEditText?.setText("")
            viewModel?.getReplies(this)
        }

        // Posting the work to the layout lets the spinner appear once the view is attached. This
        // block starts the first load of the replies.
        this.binding?.swipeRefreshLayout?.post {
            showRefreshing()
            viewModel?.getReplies(this)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_discussion_details, menu)
        publishMenuItem = menu.findItem(R.id.action_publish)
        // The publish action is inflated but always hidden on this screen.
        publishMenuItem?.isVisible = false

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            // The up button goes through onBackPressed, so it sets the same result as the back
            // key.
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCommentUpvoteClick(position: Int) {
        viewModel?.addCommentUpvote(position)
    }
}
