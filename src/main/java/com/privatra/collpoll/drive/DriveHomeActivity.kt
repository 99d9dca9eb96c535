/*
 * Shows a user's drive as a list of files and folders and lets the user open folders, go back,
 * search, preview, download and delete files. The view model holds the loaded list as LiveData,
 * the folder depth in layer, the last opened folder name and the search query, so this state
 * survives configuration changes. User actions arrive through the adapter, bottom sheet and
 * download dialog callbacks and become view model calls. Results come back through the driveInfo
 * and isDeleted observers, which swap the list and error views, update the title and stop the
 * spinner. Layer 0 is the root: opening a folder raises it, and back navigation steps down through
 * moveToPreviousFolder.
 */
package com.privatra.collpoll.drive

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.ActivityDriveHomeBinding
import com.privatra.collpoll.drive.adapter.UserDriveRecyclerAdapter
import com.privatra.collpoll.drive.customviews.DriveDownloadDialogFragment
import com.privatra.collpoll.drive.customviews.DriveOptionsBottomSheetFragment
import com.privatra.collpoll.drive.dto.DriveAction
import com.privatra.collpoll.drive.dto.DriveFileDetails
import com.privatra.collpoll.drive.dto.DriveFolderDetails
import com.privatra.collpoll.drive.viewmodel.CollPollDriveViewModel
import com.privatra.collpoll.util.MediaUtil
import com.google.android.material.snackbar.Snackbar

class DriveHomeActivity : AbstractActivity(), UserDriveRecyclerAdapter.OnDriveInteractionListener, DriveOptionsBottomSheetFragment.OnDriveOptionSelectionListener, DriveDownloadDialogFragment.DriveDownloadListener {

    /**
     * Replaced by a new instance on every non-empty driveInfo emission, so it always wraps the
     * latest list.
     */
    private var adapter: UserDriveRecyclerAdapter? = null
    /**
     * Obtained through ViewModelProvider, so its folder depth, query and loaded data outlive a
     * recreated activity.
     */
    private var viewModel: CollPollDriveViewModel? = null
    private lateinit var binding: ActivityDriveHomeBinding
    private var searchView: SearchView? = null

    /**
     * Builds a fresh adapter and a new LinearLayoutManager on every call instead of updating the
     * existing adapter's data.
     */
    private fun setupRecyclerView(driveInfo: ArrayList<Any>) {
        adapter = UserDriveRecyclerAdapter(this, driveInfo)
        binding.driveHomeRecyclerView.adapter = adapter
        binding.driveHomeRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_drive_home)
        viewModel = ViewModelProvider(this).get(CollPollDriveViewModel::class.java)
        configureActionBar()
        // Every emission chooses between the error view and the list: null or empty shows
        // errorContainer, and anything else rebuilds the adapter. In both cases the title is set
        // from the current layer and the spinner stops, so this observer ends every load started
        // in this class.
        viewModel?.driveInfo?.observe(this, Observer { driveInfo: ArrayList<Any>? ->
            if (driveInfo.isNullOrEmpty()) {
                binding.errorContainer.visibility = View.VISIBLE
                binding.driveHomeRecyclerView.visibility = View.GONE
            } else {
                binding.errorContainer.visibility = View.GONE
                binding.driveHomeRecyclerView.visibility = View.VISIBLE
                setupRecyclerView(driveInfo)
            }
            updateTitle()
            stopRefreshing()

        })

        binding.driveHomeSwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_red_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_blue_light)
        // Posted to the view's queue so the first load and its spinner start once the layout is
        // ready rather than during onCreate.
        binding.driveHomeSwipeRefreshLayout.post {
            showRefreshing()
            viewModel?.getDriveDetails(true)
        }
        // A swipe already turns the spinner on, so only the reload is needed here. At layer -1 or
        // 0 the whole drive is reloaded; deeper layers reload the folder returned by
        // currentFolderId.
        binding.driveHomeSwipeRefreshLayout.setOnRefreshListener {
            val currentFolderId = viewModel?.currentFolderId()
            if (viewModel == null || viewModel?.layer == -1 || viewModel?.layer == 0) {
                viewModel?.getDriveDetails(true)
            } else {
                viewModel?.getDriveFolderDetails(currentFolderId!!)
            }
        }

        // Receives the outcome of deleteFile: true shows a green success Snackbar, false shows an
        // error one, and null shows neither. Every emission, null included, then starts the
        // spinner and reloads the open folder, or the whole drive with getDriveDetails(false) at
        // the root.
        viewModel?.isDeleted?.observe(this) {
            if (it != null) {
                if (it) {
                    Snackbar.make(findViewById(android.R.id.content), "File deleted successfully", Snackbar.LENGTH_SHORT)
                            .setBackgroundTint(resources.getColor(R.color.material_green))
                            .setActionTextColor(resources.getColor(R.color.white))
                            .show()
                } else {
                    Snackbar.make(findViewById(android.R.id.content), "Cannot delete file. Try again", Snackbar.LENGTH_SHORT)
                            .setBackgroundTint(resources.getColor(R.color.primary_color))
                            .setActionTextColor(resources.getColor(R.color.white))
                            .show()
                }
            }
            showRefreshing()
            if (viewModel == null || viewModel?.layer == -1 || viewModel?.layer == 0) {
                viewModel?.getDriveDetails(false)
            } else {
                viewModel?.getDriveFolderDetails(viewModel?.currentFolderId()!!)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_student_marketplace_search, menu)
        val item = menu.findItem(R.id.action_search)
        // The search action's view is used as a SearchView, and its query drives the view model's
        // filtering.
        searchView = item?.actionView as SearchView
        searchView?.queryHint = "Search by name"

        // Submitting sets the query and filters. Typing only filters once the box is cleared, so
        // partial text changes nothing until it is submitted. showToast is set to false before
        // each filter.
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String): Boolean {
                searchView?.clearFocus()
                viewModel?.query = s
                viewModel?.showToast = false
                viewModel?.performFiltering()
                return true
            }

            override fun onQueryTextChange(s: String): Boolean {
                if (s.isEmpty()) {
                    viewModel?.query = s
                    viewModel?.showToast = false
                    viewModel?.performFiltering()
                }
                return true
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Only DriveFileDetails open the options bottom sheet; any other item, such as a folder, is
     * ignored.
     */
    override fun onOptionsSelected(driveFileDetails: Any) {
        if (driveFileDetails is DriveFileDetails)
            DriveOptionsBottomSheetFragment.newInstance(driveFileDetails)
                    .show(supportFragmentManager, "DriveOptionsFragment")
    }

    /**
     * Download passes the file's signed location, name and type to downloadAttachment. Delete
     * shows an indefinite notice and asks the view model to delete by documentId, and the result
     * arrives through the isDeleted observer.
     */
    override fun onDriveOptionSelected(action: DriveAction, driveFileDetails: DriveFileDetails?) {
        if (action == DriveAction.DOWNLOAD) {
            downloadAttachment(driveFileDetails?.signedMediaLocation, driveFileDetails?.mediaName, driveFileDetails?.mediaType)
        } else if (action == DriveAction.DELETE) {
            Snackbar.make(findViewById(android.R.id.content), "Deleting ${driveFileDetails?.mediaName}. Please wait...", Snackbar.LENGTH_INDEFINITE)
                    .show()
            viewModel?.deleteFile(driveFileDetails?.documentId)
        }
    }

    /**
     * A file with a non-empty signed location and a media type that MediaUtil treats as an image
     * opens in DriveMediaPreviewActivity. Any other file with a location opens the download
     * dialog, and a file without a location does nothing.
     */
    override fun onFileSelected(driveFileDetails: Any) {
        if (driveFileDetails is DriveFileDetails) {
            if (!driveFileDetails.signedMediaLocation.isNullOrEmpty() && !driveFileDetails.mediaType.isNullOrEmpty() && MediaUtil.isAttachmentAnImage(driveFileDetails.mediaType)) {
                val intent = Intent(this@DriveHomeActivity, DriveMediaPreviewActivity::class.java)
                // These extra keys must match the ones DriveMediaPreviewActivity reads.
                intent.putExtra("mediaUrl", Utils.sanitizeUrl(driveFileDetails.signedMediaLocation))
                intent.putExtra("mediaName", driveFileDetails.mediaName)
                intent.putExtra("mediaType", driveFileDetails.mediaType)
                startActivity(intent)
            } else if(!driveFileDetails.signedMediaLocation.isNullOrEmpty()){
                DriveDownloadDialogFragment
                        .newInstance(driveFileDetails.mediaName, driveFileDetails.signedMediaLocation, driveFileDetails.mediaType)
                        .show(supportFragmentManager, "PreviewDialogFragment")
            }
        }
    }

    /**
     * Folders without an id are ignored. Otherwise the depth rises before loading: for example,
     * layer 0 becomes 1 and selectedFolder takes the folder's name, which updateTitle shows once
     * the contents arrive.
     */
    override fun onFolderSelected(driveFolderDetails: Any) {
        if (driveFolderDetails is DriveFolderDetails && driveFolderDetails.id != null) {
            viewModel?.layer = viewModel?.layer!! + 1
            viewModel?.selectedFolder = driveFolderDetails.name
            viewModel?.getDriveFolderDetails(driveFolderDetails.id!!)
        }
    }

    /**
     * Called by the download dialog once a signed Uri is ready; the file and its media type go to
     * Utils.previewWithExternalApp.
     */
    override fun onPreviewGenerated(signedUri: Uri?, mediaType: String?) {
        Utils.previewWithExternalApp(this, signedUri, mediaType)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun configureActionBar() {
        supportActionBar?.let {
            // This resource title holds only until the first driveInfo emission, when updateTitle
            // replaces it.
            it.title = getString(R.string.title_user_drive)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(true)
        }
    }

    /**
     * Both helpers change isRefreshing only when it differs, so repeated calls from observers and
     * callbacks leave the state unchanged.
     */
    private fun showRefreshing() {
        if (!binding.driveHomeSwipeRefreshLayout.isRefreshing)
            binding.driveHomeSwipeRefreshLayout.isRefreshing = true
    }

    private fun stopRefreshing() {
        if (binding.driveHomeSwipeRefreshLayout.isRefreshing)
            binding.driveHomeSwipeRefreshLayout.isRefreshing = false
    }

    /**
     * Layer 0 shows "Drive" and any other layer shows the last selected folder name; for example,
     * after opening folder Notes at layer 1 the title reads Notes.
     */
    private fun updateTitle() {
        supportActionBar?.let {
            it.title = if (viewModel?.layer == 0) "Drive" else viewModel?.selectedFolder
        }
    }

    /**
     * At the root the activity closes normally. Otherwise the spinner starts and the view model
     * steps back: a null or -1 result from moveToPreviousFolder means there is no folder id to
     * load, so resetDrive is called, and any other id is loaded with getDriveFolderDetails.
     */
    override fun onBackPressed() {
        if (viewModel?.layer == 0) {
            super.onBackPressed()
        } else {
            showRefreshing()
            val previousFolder = viewModel?.moveToPreviousFolder()
            if (previousFolder == null || previousFolder == -1) {
                viewModel?.resetDrive()
            } else
                viewModel?.getDriveFolderDetails(previousFolder)
        }
    }
}
