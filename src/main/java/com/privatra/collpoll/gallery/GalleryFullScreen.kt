/*
 * Shows a swipeable full-screen pager of GalleryImage items passed in through the launch Intent.
 * The user can queue the visible image, or every image, with the system DownloadManager. onCreate
 * reads the list and the start index, and showImages wires up the pager, the position label and
 * both buttons. The page-change callback keeps currentPosition in step with the pager, so the
 * single-download button always picks the page the pager last reported.
 */
package com.privatra.collpoll.gallery

import android.app.DownloadManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.privatra.collpoll.databinding.GalleryFullScreenBinding
import com.privatra.collpoll.gallery.adapter.ImageAdapter

class GalleryFullScreen : AppCompatActivity() {
    lateinit var binding: GalleryFullScreenBinding
    private var currentPosition = 0
    companion object ExtrasKeys {
        @JvmStatic
        val imageUrlListKey = "imageUrlList"
        @JvmStatic
        val currentPosKey = "currentPos"
    }
    /**
     * The system service is resolved on the first download only.
     */
    private val downloadManagerLazy: DownloadManager by lazy { createDownloadManager() }
    private fun createDownloadManager() = getSystemService(DOWNLOAD_SERVICE) as DownloadManager

    private fun downloadImage(image: GalleryImage) {
        val downloadRequest = DownloadManager.Request(Uri.parse(image.url))
        downloadRequest.setTitle(image.fileName)
        downloadRequest.setDescription("Downloading " + image.fileName)
        // The file is saved in the public Downloads folder under the image's fileName, and the
        // notification stays after the download completes.
        downloadRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, image.fileName)
        downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        downloadRequest.setMimeType(image.mimeType)
        downloadManagerLazy.enqueue(downloadRequest)
    }

    private fun showImages(images: ArrayList<GalleryImage>) {
        binding.contentLayout.visibility = View.VISIBLE
        binding.viewPager.adapter = ImageAdapter(images)
        // The label is 1-based, so opening at index 2 of 5 images shows "3/5".
        binding.positionText.text = "${currentPosition + 1}/" + images.size
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(newPos: Int) {
                super.onPageSelected(newPos)
                currentPosition = newPos
                binding.positionText.text = "${currentPosition + 1}/" + images.size
            }
        })
        binding.downloadButton.setOnClickListener { view -> downloadCurrentImage(images, view) }
        binding.downloadAllButton.setOnClickListener { view -> downloadAllImages(images, view) }
        // Index 0 is already the pager's default, so only a later start needs an explicit jump.
        // Passing false jumps without animating through the earlier pages.
        if (currentPosition > 0) {
            binding.viewPager.setCurrentItem(currentPosition, false)
        }
    }

    private fun downloadCurrentImage(images: ArrayList<GalleryImage>, view: View) {
        Toast.makeText(this, "Downloading", Toast.LENGTH_SHORT).show()
        val image = images[currentPosition]
        downloadImage(image)
    }

    private fun downloadAllImages(images: ArrayList<GalleryImage>, view: View) {
        Toast.makeText(this, "Downloading all images.", Toast.LENGTH_SHORT).show()
        // Each image becomes its own DownloadManager request. An empty list queues nothing but
        // still shows the toast.
        images.forEach { image ->
            downloadImage(image)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GalleryFullScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        currentPosition = intent.getIntExtra(currentPosKey, 0)
        // API 33 and later use the typed overload, and older releases use the untyped one. Both
        // return null when the extra is absent, which hides the content layout.
        val imageList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(imageUrlListKey, GalleryImage::class.java)
        } else {
            intent.getParcelableArrayListExtra<GalleryImage>(imageUrlListKey)
        }
        if (imageList != null) {
            showImages(imageList)
        } else {
            binding.contentLayout.visibility = View.GONE
        }
    }
}
