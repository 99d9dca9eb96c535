/*
 * Shows a course's modules and sessions in a side drawer, and previews the chosen session's video
 * above "Intro" and "Resources" tabs. On create it reads the course id and name from the launching
 * intent, wires up the three video views and asks CourseWorkViewModel for the modules. LiveData
 * observers then rebuild the drawer list, pick a preview player by video provider, and stop the
 * refresh spinner on data, error, empty or no-network results. Choosing a session stops the
 * current preview, shows a loading state and requests that session's details. Creating or
 * cancelling a session reloads the modules, and returning from the fullscreen Vimeo player
 * restores its position and play state.
 */
package com.privatra.collpoll.classroomv2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.MediaController
import android.widget.PopupMenu
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.classroomv2.adapter.CourseWorkFragmentAdapter
import com.privatra.collpoll.classroomv2.adapter.ModuleSessionListAdapter
import com.privatra.collpoll.classroomv2.faculty.CreateSessionActivity
import com.privatra.collpoll.classroomv2.fragment.ClassResourcesFragment
import com.privatra.collpoll.classroomv2.viewmodel.CourseWorkViewModel
import com.privatra.collpoll.classroomv2.views.CancelSessionBottomSheetFragment
import com.privatra.collpoll.common.Constants
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.ActivityCourseWorkBinding
import com.privatra.collpoll.vimeoplayer.model.PlayerState
import com.privatra.collpoll.vimeoplayer.view.VimeoPlayerActivity
import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer

class CourseWorkActivity : AbstractActivity(),
    ClassResourcesFragment.DownloadListener,
    CancelSessionBottomSheetFragment.OnCancelSessionClickListener {
    /**
     * Assigned in onCreate; every view access goes through it with safe calls.
     */
    private var binding: ActivityCourseWorkBinding? = null
    /**
     * Stays null when the intent has no extras, and becomes -1 when extras exist but hold no
     * "classId".
     */
    var courseId: Int? = null
    var courseName: String? = null
    private var viewModel: CourseWorkViewModel? = null
    /**
     * Set only once the YouTube view reports ready, so cueing or pausing before then does nothing.
     */
    private var youTubePlayer: YouTubePlayer? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results with no data are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                // Returned from CreateSessionActivity
                Constants.REQUEST_CODE_CREATE_SESSION_ACTIVITY -> {
                    // Reloads modules only when the create screen returned a session id, so the
                    // new session appears in the drawer.
                    if (data.hasExtra("sessionId")) {
                        startSwipeRefresh()
                        viewModel?.getModules(this, courseId)
                    }
                }
                // Returned from the fullscreen Vimeo player
                Constants.REQUEST_CODE_VIMEO_PLAYER -> {
                    // Defaults to 0, so a missing position rewinds the inline preview to the
                    // start.
                    val currentPosition = data.getFloatExtra(
                        "RESULT_STATE_VIDEO_PLAY_AT",
                        0.0f
                    )
                    binding?.videoPreview?.previewLinkWebView?.seekTo(currentPosition)
                    // The extra must hold a PlayerState constant name; states other than PLAYING
                    // and PAUSED leave the inline player as it is after the seek.
                    if (data.hasExtra("RESULT_STATE_PLAYER_STATE")) {
                        val playerState = PlayerState.valueOf(
                            data.getStringExtra("RESULT_STATE_PLAYER_STATE")!!
                        )
                        when (playerState) {
                            PlayerState.PLAYING -> binding?.videoPreview?.previewLinkWebView?.play()
                            PlayerState.PAUSED -> binding?.videoPreview?.previewLinkWebView?.pause()
                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back first closes an open drawer and only leaves the screen when the drawer is already
        // closed.
        if (binding?.drawerLayout?.isDrawerVisible(GravityCompat.START)!!) {
            binding?.drawerLayout?.closeDrawer(GravityCompat.START)
        } else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_work)
        viewModel = ViewModelProvider(this).get(CourseWorkViewModel::class.java)

        intent.extras?.let {
            // The -1 default applies only inside this block, which runs only when extras are
            // present.
            courseId = intent.getIntExtra("classId", -1)
            courseName = intent.getStringExtra("className")
        }

        // Falls back to an empty title when no course name was passed.
        supportActionBar!!.title = courseName ?: ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)

        // The player from this callback is kept only after its ready event, so early calls never
        // reach an unready player.
        binding?.videoPreview?.previewYoutubeView?.initialize({ initializedYouTubePlayer ->
            initializedYouTubePlayer.addListener(object : AbstractYouTubePlayerListener() {
                override fun onReady() {
                    youTubePlayer = initializedYouTubePlayer
                }
            })
        }, true)

        val mediaController = MediaController(this)
        mediaController.setMediaPlayer(binding?.videoPreview?.previewVideoView)
        binding?.videoPreview?.previewVideoView?.setMediaController(mediaController)
        // Registered so the Vimeo web view receives this activity's lifecycle events.
        lifecycle.addObserver(binding?.videoPreview?.previewLinkWebView!!)

        binding?.filterIconImageView?.setOnClickListener {
            binding?.drawerLayout?.openDrawer(GravityCompat.START)
        }

        binding?.courseWorkSwipeRefreshLayout?.setColorSchemeResources(
            android.R.color.holo_red_light,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_blue_light
        )

        binding?.courseWorkSwipeRefreshLayout?.setOnRefreshListener {
            startSwipeRefresh()
            viewModel?.getModules(this, courseId)
        }

        // Posting to the layout's queue delays the first load until the view is attached, so the
        // refresh spinner can show.
        binding?.courseWorkSwipeRefreshLayout?.post {
            startSwipeRefresh()
            viewModel?.getModules(this, courseId)
        }

        // Each emission rebuilds the drawer adapter from scratch; an empty or null map hides the
        // list and shows the empty message instead.
        viewModel?.moduleList?.observe(this, {
            if (it.isNullOrEmpty()) {
                binding?.emptyTextView?.visibility = View.VISIBLE
                binding?.filtersContainer?.visibility = View.GONE
            } else {
                binding?.emptyTextView?.visibility = View.GONE
                binding?.filtersContainer?.visibility = View.VISIBLE

                // Group order follows the map's key order, and the adapter gets both the keys and
                // the full map for child lookups.
                val moduleList = ArrayList(it.keys)
                val expandableAdapter = ModuleSessionListAdapter(this, moduleList, it)
                binding?.filtersContainer?.setAdapter(expandableAdapter)
                // A group index remembered by the view model is expanded again after a rebuild; -1
                // means none.
                if (viewModel?.exGroupPos!! > -1) {
                    binding?.filtersContainer?.expandGroup(viewModel?.exGroupPos!!)
                }

                if (!viewModel?.moduleName.isNullOrEmpty()) {
                    binding?.moduleNameTextView?.visibility = View.VISIBLE
                    binding?.moduleNameTextView?.text = viewModel?.moduleName
                } else binding?.moduleNameTextView?.visibility = View.GONE
            }

            // The add-session button appears only for faculty and only when there is at least one
            // module.
            binding?.addSessionFloatingActionButton?.visibility =
                if (viewModel?.isUserFaculty()!! && !it.isNullOrEmpty()) View.VISIBLE else View.GONE
        })

        viewModel?.sessionDetail?.observe(this, {
            // A null detail changes nothing, so the spinner and loading state stay as they were.
            if (it != null) {
                val videoProvider = viewModel?.getVideoProvider()
                // "other" hides the whole preview; a provider outside these four shows the
                // container but leaves the child views as they were.
                if (videoProvider == "other") {
                    binding?.videoPreview?.previewVideoContainer?.visibility = View.GONE
                } else {
                    binding?.videoPreview?.previewVideoContainer?.visibility = View.VISIBLE
                    when (videoProvider) {
                        "aws" -> {
                            binding?.videoPreview?.previewVideoView?.visibility = View.VISIBLE
                            binding?.videoPreview?.previewYoutubeView?.visibility = View.GONE
                            binding?.videoPreview?.previewLinkWebView?.visibility = View.GONE
                            setPreviewVideo(Uri.parse(viewModel?.getStreamingLocation()))
                        }
                        "vimeo" -> {
                            binding?.videoPreview?.previewVideoView?.visibility = View.GONE
                            binding?.videoPreview?.previewYoutubeView?.visibility = View.GONE
                            binding?.videoPreview?.previewLinkWebView?.visibility = View.VISIBLE

                            // The view model turns the session link into a numeric Vimeo id, which
                            // may be null.
                            initVimeoPreview(viewModel?.validateLinkAndExtractId())
                        }
                        "youtube" -> {
                            binding?.videoPreview?.previewVideoView?.visibility = View.GONE
                            binding?.videoPreview?.previewYoutubeView?.visibility = View.VISIBLE
                            binding?.videoPreview?.previewLinkWebView?.visibility = View.GONE
                            cueYoutubeVideo()
                        }
                    }
                }

                // Runs for every non-null detail, so the tabs are recreated for each session
                // selected.
                stopSwipeRefresh()
                updateLoadingState(false)
                setupViewPager()
            }
        })

        viewModel?.isError?.observe(this, {
            if (it == true) stopSwipeRefresh()
        })

        viewModel?.isEmpty?.observe(this, {
            if (it == true) stopSwipeRefresh()
        })

        viewModel?.isNoNetwork?.observe(this, {
            if (it == true) stopSwipeRefresh()
        })

        // Every item in the options menu opens the same cancel sheet for the current course and
        // session.
        binding?.cancelSessionImageView?.setOnClickListener {
            val menu = PopupMenu(this, binding?.cancelSessionImageView)
            menu.menuInflater.inflate(R.menu.session_options_menu, menu.menu)
            menu.setOnMenuItemClickListener {
                val cancelSessionBottomSheet = CancelSessionBottomSheetFragment.newInstance(
                    this.courseId, viewModel?.getSessionId()
                )
                cancelSessionBottomSheet.show(
                    supportFragmentManager,
                    "CancelSessionBottomSheetFragment"
                )
                true
            }
            menu.show()
        }

        // Only the visible player is stopped, so switching sessions never leaves the old video
        // playing behind the loading view.
        binding?.filtersContainer?.setOnChildClickListener { _, _, groupPos, childPos, _ ->
            if (binding?.videoPreview?.previewVideoView?.visibility == View.VISIBLE) {
                binding?.videoPreview?.previewVideoView?.stopPlayback()
            } else if (binding?.videoPreview?.previewLinkWebView?.visibility == View.VISIBLE) {
                binding?.videoPreview?.previewLinkWebView?.onStop()
            } else if (binding?.videoPreview?.previewYoutubeView?.visibility == View.VISIBLE) {
                youTubePlayer?.pause()
            }

            startSwipeRefresh()
            updateLoadingState(true)
            // Group and child positions index the same map that built the drawer adapter.
            viewModel?.getSessionDetails(groupPos, childPos)

            binding?.drawerLayout?.closeDrawer(GravityCompat.START)
            // Returning true marks the click as handled.
            return@setOnChildClickListener true
        }

        binding?.addSessionFloatingActionButton?.setOnClickListener {
            val createSessionIntent = Intent(this, CreateSessionActivity::class.java)
            createSessionIntent.putExtra("courseId", courseId)
            createSessionIntent.putExtra("courseName", courseName)
            // Request code 116 must match the branch in onActivityResult that reloads modules.
            startActivityForResult(createSessionIntent, Constants.REQUEST_CODE_CREATE_SESSION_ACTIVITY)
        }
    }

    private fun cueYoutubeVideo() {
        binding?.videoPreview?.previewProgressBar?.visibility = View.GONE
        // A missing video id is cued as an empty string at 0 seconds.
        youTubePlayer?.cueVideo(viewModel?.getVideoId() ?: "", 0f)
    }

    private fun setPreviewVideo(videoUri: Uri) {
        binding?.videoPreview?.previewVideoView?.setVideoURI(videoUri)
        // Playback starts from 0 only after the media is prepared, and the progress bar is hidden
        // at that moment.
        binding?.videoPreview?.previewVideoView?.setOnPreparedListener {
            binding?.videoPreview?.previewProgressBar?.visibility = View.GONE
            binding?.videoPreview?.previewVideoView?.seekTo(0)
            binding?.videoPreview?.previewVideoView?.start()
        }
    }

    private fun initVimeoPreview(videoId: Int?) {
        // A null id is passed on as -1.
        binding?.videoPreview?.previewLinkWebView?.initialize(true, videoId ?: -1)
        binding?.videoPreview?.previewLinkWebView?.setFullscreenClickListener {
            // The intent is built from the inline web view so the fullscreen player can start from
            // its current state.
            val intent = VimeoPlayerActivity.createIntent(
                applicationContext,
                "REQUEST_ORIENTATION_AUTO",
                binding?.videoPreview?.previewLinkWebView
            )
            // Request code 122 must match the branch in onActivityResult that restores position
            // and play state.
            startActivityForResult(intent, Constants.REQUEST_CODE_VIMEO_PLAYER)
        }
        binding?.videoPreview?.previewProgressBar?.visibility = View.GONE
    }

    /**
     * Loading shows the loading image and hides the content, and the other way round once loaded.
     */
    private fun updateLoadingState(isLoading: Boolean) {
        binding?.loadingImageView?.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding?.parentContainer?.visibility = if (isLoading) View.GONE else View.VISIBLE
        // The cancel icon shows only after loading and only if the view model marks the session
        // cancellable.
        binding?.cancelSessionImageView?.visibility = if (!isLoading && viewModel?.isSessionCancellable()!!)
            View.VISIBLE
        else View.GONE
    }

    private fun startSwipeRefresh() {
        // Changes the refreshing flag only when it differs, so repeated starts are harmless.
        if (binding?.courseWorkSwipeRefreshLayout?.isRefreshing == false)
            binding?.courseWorkSwipeRefreshLayout?.isRefreshing = true
    }

    private fun stopSwipeRefresh() {
        // Same guard as startSwipeRefresh, so every error, empty or no-network signal can call
        // this safely.
        if (binding?.courseWorkSwipeRefreshLayout?.isRefreshing == true)
            binding?.courseWorkSwipeRefreshLayout?.isRefreshing = false
    }

    private fun setupViewPager() {
        // The two titles are handed to the adapter, which supplies one page per title.
        val tabsList = arrayOf("Intro", "Resources")
        val fragmentAdapter = CourseWorkFragmentAdapter(supportFragmentManager, tabsList)
        binding?.pager?.adapter = fragmentAdapter
        binding?.tabLayout?.setupWithViewPager(binding?.pager)
    }

    /**
     * Public so other callers can switch pull-to-refresh on or off; it does not stop a refresh
     * already running.
     */
    fun swipeRefreshStatus(status: Boolean) {
        binding?.courseWorkSwipeRefreshLayout?.isEnabled = status
    }

    override fun onDownload(signedUri: String, fileName: String?, mediaType: String?) {
        // A link containing ".pdf" whose media type is not "application/pdf" is saved as a PDF:
        // for fileName "notes.docx" the extension ".docx" becomes ".pdf", giving "notes.pdf".
        if (signedUri.contains(".pdf") &&
            mediaType?.equals("application/pdf", ignoreCase = true) != true) {
            val extension = fileName?.takeIf { it.contains(".") }?.let { name ->
                name.substring(name.lastIndexOf("."))
            }
            extension?.let {
                downloadAttachment(
                    signedUri, fileName.replace(it, ".pdf"),
                    "application/pdf"
                )
            } ?: run {
                // With no extension found, ".pdf" is appended to the name instead.
                downloadAttachment(
                    signedUri, fileName + ".pdf",
                    "application/pdf"
                )
            }
        } else downloadAttachment(signedUri, fileName, mediaType)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow behaves exactly like back, so it also closes an open drawer first.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPreview(signedUri: String, mediaType: String?) {
        // Same ".pdf" rule as onDownload, so such links open in an external app as
        // "application/pdf".
        if (signedUri.contains(".pdf") &&
            mediaType?.equals("application/pdf", ignoreCase = true) != true) {
            Utils.previewWithExternalApp(this, signedUri, "application/pdf")
        } else Utils.previewWithExternalApp(this, signedUri, mediaType)
    }

    /**
     * Called by the cancel sheet; reloading modules refreshes the drawer with the session's new
     * state.
     */
    override fun onSessionCancelled() {
        startSwipeRefresh()
        viewModel?.getModules(this, courseId)
    }
}
