/*
 * Shows a single drive image full screen. It reads the type, name, URL and id from the launching
 * Intent and loads the image with Glide into a zoomable view. The action bar overlays the content
 * and shows the file name with an up button that acts like back. Nothing is loaded unless the type
 * is an image and the URL is non-empty.
 */
package com.privatra.collpoll.drive

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.Window

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.ActivityDriveMediaPreviewBinding
import com.privatra.collpoll.drive.viewmodel.DriveMediaPreviewViewModel
import com.privatra.collpoll.util.MediaUtil

class DriveMediaPreviewActivity : AbstractActivity() {
    private var mediaType: String? = null
    private var mediaName: String? = null
    private var mediaUrl: String? = null
    private lateinit var binding: ActivityDriveMediaPreviewBinding
    private var viewModel: DriveMediaPreviewViewModel? = null
    private var mediaId: Int? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before the content view is set, so this call precedes
        // super.onCreate and setContentView. Overlay mode lets the image extend under the action
        // bar.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_drive_media_preview)
        viewModel = ViewModelProvider(this).get(DriveMediaPreviewViewModel::class.java)
        // Each field is set only when its extra is present, so a missing key leaves it null.
        if (intent.hasExtra("mediaType")) {
            mediaType = intent.getStringExtra("mediaType")
        }
        if (intent.hasExtra("mediaName")) {
            mediaName = intent.getStringExtra("mediaName")
        }

        if (intent.hasExtra("mediaUrl")) {
            mediaUrl = intent.getStringExtra("mediaUrl")
        }
        if (intent.hasExtra("mediaId")) {
            mediaId = intent.getIntExtra("mediaId", -1)
        }
        setupActionBar()
        // The placeholder shows while the image loads, and the error image replaces it if the load
        // fails. A non-image type or an empty URL leaves the view empty.
        if (!mediaType.isNullOrEmpty() && MediaUtil.isAttachmentAnImage(mediaType)) {
            if (!mediaUrl.isNullOrEmpty()) {
                Glide.with(this)
                        .load(Utils.sanitizeUrl(mediaUrl))
                        .placeholder(R.mipmap.indicator_image_loading)
                        .error(R.mipmap.indicator_image_unavailable)
                        .into(binding.imagePreviewZoomableImageView)
            }

        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupActionBar() {
        supportActionBar?.let {
            // A null name gives an empty title.
            it.title = mediaName ?: ""
            it.setDisplayHomeAsUpEnabled(true)
        }
        // These flags lay out content behind the system bars while keeping insets stable, matching
        // the overlaid action bar.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }
}
