/*
 * Hosts the management screen for one event, which arrives as a serialized Feed extra. onCreate
 * picks one of two toolbars depending on whether the event has cover media. It then loads the
 * console fragment and watches the app bar's collapse state to recolor and retitle the toolbar.
 * Every fragment goes through showFragment onto the back stack, and back navigation pops entries
 * until one remains, then finishes. Results for request codes 112 and 113 are forwarded to
 * fragments looked up by tag, so those tags must match the ones passed to showFragment.
 */
package com.privatra.collpoll.postmanagement.share.event.eventManagement

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Constants
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.ActivityEventManagementBinding
import com.privatra.collpoll.feedmanagement.dto.Feed
import com.privatra.collpoll.postmanagement.share.event.eventManagement.fragments.EventManagementConsoleFragment
import com.privatra.collpoll.util.AppBarStateChangeListener
import com.google.android.material.appbar.AppBarLayout

class EventManagementActivity : AbstractActivity() {
    private var feed: Feed? = null
    private var feedText: String? = null
    private lateinit var activityEventManagementBinding: ActivityEventManagementBinding
    private lateinit var fragmentManager: FragmentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityEventManagementBinding = DataBindingUtil.setContentView(this, R.layout.activity_event_management)
        if (intent != null && intent.hasExtra(KEY_EVENT_FEED)) {
            // The feed is read with !! right below, so this extra is required to open the screen.
            feed = intent.getSerializableExtra(KEY_EVENT_FEED) as Feed?
        }
        feedText = feed!!.text
        // With cover media, the collapsing layout (image plus toolbar) is used. Otherwise that
        // layout is hidden and the plain toolbarNew becomes the action bar.
        if (feed!!.eventInformation != null && feed!!.eventInformation.coverMedia != null) {
            setSupportActionBar(activityEventManagementBinding.toolbar)
            activityEventManagementBinding.toolbarNew.visibility = View.GONE
            activityEventManagementBinding.eventManagementCollapsingToolbar.visibility =
                View.VISIBLE
        } else {
            activityEventManagementBinding.eventManagementCollapsingToolbar.visibility =
                View.GONE
            setSupportActionBar(activityEventManagementBinding.toolbarNew)
            activityEventManagementBinding.toolbarNew.visibility = View.VISIBLE
        }
        // Falls back to "Event Management" when the feed has no text.
        supportActionBar!!.title = feedText ?: "Event Management"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        // Must be assigned before showFragment and onBackPressed, which both use it.
        fragmentManager = supportFragmentManager
        // The console is itself added to the back stack, so the back-stack count is 1 while it is
        // showing.
        if (savedInstanceState == null) showFragment(EventManagementConsoleFragment.newInstance(feed!!), "EventManagementConsoleF")
        activityEventManagementBinding.eventManagementAppbar.addOnOffsetChangedListener(object :
            AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                // When collapsed, the toolbar gets the primary color and the event text as title.
                // When expanded or in between, it turns transparent with a blank title so the
                // cover image shows uncovered.
                if (state == State.COLLAPSED) {
                    activityEventManagementBinding.toolbar.setBackgroundColor(
                        ContextCompat.getColor(
                            this@EventManagementActivity,
                            R.color.primary_color
                        )
                    )
                    activityEventManagementBinding.eventManagementCollapsingToolbar.title =
                        feedText
                } else {
                    activityEventManagementBinding.toolbar.setBackgroundColor(
                        ContextCompat.getColor(
                            this@EventManagementActivity,
                            android.R.color.transparent
                        )
                    )
                    activityEventManagementBinding.eventManagementCollapsingToolbar.title = " "
                }
            }
        })
        loadCoverImage()
    }

    private fun loadCoverImage() {
        // The location is also checked, so media without a location falls back to the unavailable
        // image.
        if (feed!!.eventInformation != null && feed!!.eventInformation.coverMedia != null && feed!!.eventInformation.coverMedia.location != null) {
            // The URL is sanitized first. A loading placeholder shows until Glide finishes, and
            // the unavailable image shows if loading fails.
            Glide.with(this)
                .load(Utils.sanitizeUrl(feed!!.eventInformation.coverMedia.location))
                .placeholder(R.mipmap.indicator_image_loading)
                .error(R.mipmap.indicator_image_unavailable)
                .into(activityEventManagementBinding.eventManagementCollapsingImage)
        } else {
            activityEventManagementBinding.eventManagementCollapsingImage.setImageResource(R.mipmap.indicator_image_unavailable)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // The up arrow is routed through the same back logic as the system back button.
        if (itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Example: console then organise gives a count of 2, so back pops to the console. At a
        // count of 1, popping would leave an empty frame, so the activity finishes instead.
        if (fragmentManager.backStackEntryCount > 1) {
            fragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are forwarded, and super runs first.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // If no fragment with the tag exists, the safe call drops the result silently.
                Constants.REQUEST_CODE_EVENT_ORGANISER_SEARCH_USER_ACTIVITY -> {
                    val organiseFragment =
                        fragmentManager.findFragmentByTag("EventManagementOrganise")
                    organiseFragment?.onActivityResult(requestCode, resultCode, data)
                }
                // The result goes to the console only when data carries a "selectedUsers" extra.
                Constants.REQUEST_CODE_EVENT_PARTICIPANTS_SEARCH_USER_ACTIVITY -> if (data != null && data.hasExtra("selectedUsers")) {
                    val eventManagementConsoleFragment =
                        fragmentManager.findFragmentByTag("EventManagementConsoleF")
                    eventManagementConsoleFragment?.onActivityResult(
                        requestCode,
                        resultCode,
                        data
                    )
                }
            }
        }
    }

    fun showFragment(fragment: Fragment, fragmentTag: String) {
        // replace keeps a single fragment in the frame. The unnamed back-stack entry is what
        // onBackPressed counts and pops.
        fragmentManager.beginTransaction()
            .replace(activityEventManagementBinding.eventManagementFrameLayout.id, fragment, fragmentTag)
            .addToBackStack(null).commit()
    }

    /**
     * onCreate reads KEY_EVENT_FEED; the other keys and the tag are not used inside this class.
     */
    companion object {
        const val KEY_EVENT_FEED = "EventFeed"
        const val EVENT_ID = "EventID"
        const val EVENT_DETAILS = "EventDetails"
        const val TAG: String = "EventManagementActivity"
        const val EVENT_NAME: String = "EventName"
    }
}
