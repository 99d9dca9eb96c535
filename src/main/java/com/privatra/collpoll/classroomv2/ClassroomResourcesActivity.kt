/*
 * Shows a class's resources in a pull-to-refresh list and routes each row's download, preview and
 * delete actions back to the platform or the view model. The class id comes from the launching
 * intent, and every load goes through the view model, whose LiveData results drive the screen. One
 * load starts on creation, another on each pull, and another after each successful deletion. The
 * resource, error and empty observers stop the spinner, and the resource observer also switches
 * between the list and the error view.
 */
package com.privatra.collpoll.classroomv2

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.classroomv2.adapter.ClassroomResourcesAdapter
import com.privatra.collpoll.classroomv2.dto.ClassroomResourceVM
import com.privatra.collpoll.classroomv2.viewmodel.ClassroomResourcesViewModel
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.CollPollFeatures
import com.privatra.collpoll.databinding.ActivityClassroomResourcesBinding

class ClassroomResourcesActivity : AbstractActivity(), ClassroomResourcesAdapter.OnClassroomResourceInteractionListener {

    private lateinit var binding: ActivityClassroomResourcesBinding

    private lateinit var viewModel: ClassroomResourcesViewModel

    /**
     * Stays null when the intent has no extras, and is -1 when extras exist without a "classId"
     * key; every use falls back to -1 through the elvis operator.
     */
    private var classId: Int? = null

    /**
     * Read once in onCreate from the feature flag and handed to each new adapter, so later reloads
     * do not re-check it.
     */
    private var downloadEnabled: Boolean = false

    /**
     * A fresh adapter replaces this on every non-empty result rather than the old one being
     * updated in place.
     */
    var adapter: ClassroomResourcesAdapter? = null

    /**
     * Checking the current state first means the indicator is only changed when it differs from
     * the wanted state.
     */
    private fun hideRefreshing() {
        if (binding.resourcesSwipeRefreshLayout.isRefreshing)
            binding.resourcesSwipeRefreshLayout.isRefreshing = false
    }

    private fun showRefreshing() {
        if (!binding.resourcesSwipeRefreshLayout.isRefreshing)
            binding.resourcesSwipeRefreshLayout.isRefreshing = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_classroom_resources)
        viewModel = ViewModelProvider(this).get(ClassroomResourcesViewModel::class.java)

        supportActionBar!!.title = getString(R.string.home_tab_classroom_resource)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)

        if (intent.extras != null) {
            classId = intent.getIntExtra("classId", -1)
        }

        binding.resourcesSwipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_red_light,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_blue_light
        )
        downloadEnabled =
            Utils.isFeatureEnabled(this, CollPollFeatures.CLASSROOM_V2_DOWNLOAD_RESOURCES)

        binding.resourcesSwipeRefreshLayout.setOnRefreshListener { refreshResources(this) }
        // Posting defers the first load and its spinner until the layout is attached, rather than
        // running them inside onCreate.
        binding.resourcesSwipeRefreshLayout.post { startRefreshAndLoad(this) }

        // All four observers are tied to this activity's lifecycle; resource, error and empty
        // signals stop the spinner, while a deletion starts it again with a reload.
        viewModel.resources.observe(this) { resources -> onResourcesChanged(this, resources) }
        viewModel.onResourceDeleted.observe(this) { deleted -> onResourceDeleted(this, deleted) }
        viewModel.isError.observe(this) { error -> onErrorChanged(this, error) }
        viewModel.isEmpty.observe(this) { empty -> onEmptyChanged(this, empty) }
    }

    // The swipe layout already shows its own indicator when pulled, so only reload here
    private fun refreshResources(activity: ClassroomResourcesActivity) {
        activity.viewModel.getResources(activity, activity.classId ?: -1)
    }

    private fun startRefreshAndLoad(activity: ClassroomResourcesActivity) {
        activity.showRefreshing()
        activity.viewModel.getResources(activity, activity.classId ?: -1)
    }

    private fun onResourcesChanged(activity: ClassroomResourcesActivity, resources: ArrayList<ClassroomResourceVM>?) {
        activity.hideRefreshing()
        // A null list and an empty list are treated alike and both show the error container in
        // place of the list.
        val empty = resources == null || resources.isEmpty()
        if (!empty) {
            activity.setupResourcesList(resources)
            activity.binding.errorContainer.visibility = View.GONE
            activity.binding.resourcesContainer.visibility = View.VISIBLE
        } else {
            activity.binding.errorContainer.visibility = View.VISIBLE
            activity.binding.resourcesContainer.visibility = View.GONE
        }
    }

    private fun onResourceDeleted(activity: ClassroomResourcesActivity, deleted: Boolean?) {
        // Only a true value reloads; false or null leaves the screen as it is, so a successful
        // delete refreshes the whole list from the server rather than removing one row locally.
        if (deleted != null && deleted) {
            activity.showRefreshing()
            activity.viewModel.getResources(activity, activity.classId ?: -1)
        }
    }

    private fun onErrorChanged(activity: ClassroomResourcesActivity, error: Boolean?) {
        if (error != null && error) {
            activity.hideRefreshing()
        }
    }

    private fun onEmptyChanged(activity: ClassroomResourcesActivity, empty: Boolean?) {
        if (empty != null && empty) {
            activity.hideRefreshing()
        }
    }

    private fun setupResourcesList(resources: ArrayList<ClassroomResourceVM>) {
        // The faculty flag is asked for on each setup, so the adapter always reflects the view
        // model's current answer.
        val isFaculty = viewModel.isUserFaculty()
        adapter = ClassroomResourcesAdapter(this, resources, isFaculty, downloadEnabled)
        binding.resourcesContainer.adapter = adapter
        binding.resourcesContainer.layoutManager = LinearLayoutManager(this)
    }

    override fun onDownload(signedUri: String, fileName: String?, mediaType: String?) {
        // A URI containing ".pdf" whose media type is not PDF is saved as a PDF. For example,
        // "notes.docx" with "application/msword" takes ".docx" from the last dot, and the name
        // becomes "notes.pdf".
        if (signedUri.contains(".pdf") && !mediaType.equals("application/pdf", ignoreCase = true)) {
            val extension = fileName?.let { name -> name.lastIndexOf(".").takeIf { it >= 0 }?.let { name.substring(it) } }
            if (extension != null) {
                downloadAttachment(
                    signedUri,
                    fileName!!.replace(extension, ".pdf"),
                    "application/pdf"
                )
                return
            } else {
                downloadAttachment(signedUri, "$fileName.pdf", "application/pdf")
                return
            }
        }
        downloadAttachment(signedUri, fileName, mediaType)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        } else super.onOptionsItemSelected(item)
    }

    override fun onPreview(signedUri: String, mediaType: String?) {
        // Uses the same ".pdf" test as onDownload and forces the PDF media type for the external
        // viewer.
        if (signedUri.contains(".pdf") && !mediaType.equals("application/pdf", ignoreCase = true)) {
            Utils.previewWithExternalApp(this, signedUri, "application/pdf")
            return
        }
        Utils.previewWithExternalApp(this, signedUri, mediaType)
    }

    override fun onDelete(mediaId: Int) {
        // The outcome arrives later through the deletion observer, which triggers the reload.
        viewModel.removeResource(this, classId ?: -1, mediaId)
    }
}
