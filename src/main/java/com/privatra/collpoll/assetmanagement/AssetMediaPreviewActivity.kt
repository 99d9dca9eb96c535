/*
 * Displays asset media full-screen in a swipeable pager, with a dots tab layout tracking the
 * current page. The media ids come from the launch intent's "data" integer list; the pager adapter
 * is attached only when that list exists and is non-empty.
 */
package com.privatra.collpoll.assetmanagement

import android.os.Bundle
import android.view.MenuItem
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.assetmanagement.adapter.AssetMediaPreviewAdapter
import com.privatra.collpoll.databinding.ActivityAssetMediaPreviewBinding

class AssetMediaPreviewActivity: AbstractActivity() {

    private lateinit var binding: ActivityAssetMediaPreviewBinding
    /**
     * Starts empty, but becomes null when the "data" extra is present without an integer list.
     */
    private var mediaIds: ArrayList<Int>? = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before the content view is set, so this comes before
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_asset_media_preview)
        val dotsTabLayout = binding.dotsTabLayout
        // Links the dots to the pager so the selected dot follows page swipes.
        dotsTabLayout.setupWithViewPager(binding.previewViewPager)
        supportActionBar?.let {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        intent?.extras?.let {
            if(it.containsKey("data")) {
                mediaIds = it.getIntegerArrayList("data")
            }
        }
        // No adapter is set for a null or empty list, so the pager stays blank.
        mediaIds?.let {
            if(it.isNotEmpty()) {
                binding.previewViewPager.adapter = AssetMediaPreviewAdapter(supportFragmentManager, it)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId)
        {
            // The up arrow behaves like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
