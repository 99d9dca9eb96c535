/*
 * Shows a preview of one media item whose integer id comes in through the fragment arguments. When
 * the view is created it shows a loading animation and asks the classroom API for a signed
 * download URL. It then starts a background task that saves the file to a temp file and turns it
 * into a content URI, and that task hands the URI back to the fragment to display. Any non-200
 * reply, empty body or URL, network failure or download IOException ends in the "image
 * unavailable" indicator instead. Only one of the two image views is visible at a time:
 * loadingImageView shows the spinner or the unavailable icon, and previewImageView shows the
 * result.
 */
package com.privatra.collpoll.assetmanagement.fragment

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.ClassroomApiInterface
import com.privatra.collpoll.classroom.dto.SignedUrlResponse
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.components.widgets.utils.ResourceUtils
import com.privatra.collpoll.databinding.FragmentAssetMediaPreviewBinding
import com.privatra.collpoll.network.ApiClient
import java.io.BufferedInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Bundle key that newInstance writes the media id under and onViewCreated reads it back from.
 */
private const val ARG_PARAM = "mediaId"

class AssetMediaFragment : AbstractFragment() {

	companion object {
		/**
		 * Puts the id in the arguments Bundle, which the framework keeps when it recreates the
		 * fragment, instead of in a constructor field.
		 */
		fun newInstance(
			mediaId: Int
		): AssetMediaFragment {
			val fragment = AssetMediaFragment()
			val args = Bundle()
			args.putInt(ARG_PARAM, mediaId)
			fragment.arguments = args
			return fragment
		}
	}


	private lateinit var binding: FragmentAssetMediaPreviewBinding
	private lateinit var placeholderDrawable: RoundedBitmapDrawable

	/**
	 * Retrofit enqueues the call off the main thread and delivers the result to responseCallback;
	 * a null id is sent as -1.
	 */
	private fun fetchDownloadUrl(mediaId: Long?) {
		ApiClient.getClient()
			.create(ClassroomApiInterface::class.java)
			.getDownloadUrl(Utils.getToken(context), mediaId ?: -1L).enqueue(responseCallback)
	}

	/**
	 * Reuses loadingImageView for the unavailable icon, so any running loading animation is
	 * replaced.
	 */
	private fun showUnavailable() {
		binding.loadingImageView.visibility = View.VISIBLE
		binding.previewImageView.visibility = View.GONE

		binding.loadingImageView.setImageResource(R.mipmap.indicator_image_unavailable)
	}

	private fun showLoading() {
		binding.loadingImageView.visibility = View.VISIBLE
		binding.previewImageView.visibility = View.GONE

		Glide.with(context!!)
			.load(R.drawable.animation_asset_loading)
			.into(binding.loadingImageView)
	}

	/**
	 * A null uri means the download task failed, so it falls back to the unavailable state.
	 */
	private fun showPreview(uri: Uri?) {
		if (uri != null) {
			binding.loadingImageView.visibility = View.GONE
			binding.previewImageView.visibility = View.VISIBLE
			binding.previewImageView.setImageURI(uri)
		} else {
			showUnavailable()
		}
	}

	/**
	 * Only an HTTP 200 with a body and a non-empty signedUrl starts the download; every other
	 * branch, and onFailure, shows the unavailable icon.
	 */
	private val responseCallback = object : Callback<SignedUrlResponse> {
		override fun onResponse(
			call: Call<SignedUrlResponse>,
			response: Response<SignedUrlResponse>

			) {
				if (response.code() == HttpURLConnection.HTTP_OK) {
					val body = response.body()
					if (body != null) {
						val url = body.signedUrl
						if (!url.isNullOrEmpty()) {
							// Runs on the thread-pool executor rather than AsyncTask's default
							// serial executor, so it does not queue behind other tasks. Media name
							// and type choose the temp file.
							MediaDownloadTask(
								activity,
								url,
								body.media?.name,
								body.media?.type,
								this@AssetMediaFragment
							).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
						} else {
							showUnavailable()
						}
					} else {
						showUnavailable()
					}
				} else {
					showUnavailable()
				}
		}

		override fun onFailure(call: Call<SignedUrlResponse>, t: Throwable) {
			showUnavailable()
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding =
				DataBindingUtil.inflate(inflater, R.layout.fragment_asset_media_preview, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		placeholderDrawable = RoundedBitmapDrawableFactory.create(
			resources,
			BitmapFactory.decodeResource(resources, R.mipmap.indicator_image_unavailable)
		)

		arguments?.let {
			// A missing id reads as -1, and only ids of 0 or more trigger loading; otherwise the
			// views stay as inflated.
			val mediaId = it.getInt(ARG_PARAM, -1)
			if (mediaId > -1) {
				showLoading()
				fetchDownloadUrl(mediaId.toLong())
			}
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	// Downloads the signed URL into a temp file and hands back a content URI for it
	private class MediaDownloadTask(
	    private val context: Context,
	    private val url: String?,
	    private val name: String?,
	    private val type: String?,
	    private val fragment: AssetMediaFragment?
	) : AsyncTask<Void, String, Uri?>() {

	    override fun doInBackground(vararg voids: Void): Uri? {
	        val file = ResourceUtils.getTempFile(context, name, type)
	        if (file != null) {
	            // Removes any earlier file at the temp path before the new download is written.
	            if (file.exists()) {
	                file.delete()
	            }
	            var input: BufferedInputStream? = null
	            var output: FileOutputStream? = null
	            try {
	                val container = URL(url)
	                // This connection is used only for the content length; the bytes themselves
	                // come from a second stream opened by container.openStream().
	                val connection = container.openConnection()
	                connection.connect()
	                val fileLength = connection.contentLength
	                input = BufferedInputStream(container.openStream(), 8192)
	                output = FileOutputStream(file)
	                val data = ByteArray(1024)
	                var total: Long = 0
	                var count: Int
	                while (input.read(data).also { count = it } != -1) {
	                    total += count.toLong()
	                    // Publishes the percentage as a string, e.g. 512 bytes read of 2048 gives
	                    // 512*100/2048 = 25.
	                    publishProgress((total * 100 / fileLength).toInt().toString())
	                    output.write(data, 0, count)
	                }
	                output.flush()
	                output.close()
	                input.close()
	                // The authority is the package name plus ".provider", so it must match a
	                // FileProvider declared in the manifest, or getUriForFile throws.
	                return FileProvider.getUriForFile(
	                    context, context.applicationContext.packageName.toString() + ".provider", file
	                )
	            } catch (e: IOException) {
	                // Closes both streams quietly and returns null, which showPreview renders as
	                // unavailable.
	                try { input?.close() } catch (ignored: IOException) {}
	                try { output?.close() } catch (ignored: IOException) {}
	                return null
	            }
	        }
	        return null
	    }

	    /**
	     * Runs on the main thread, so it can update the fragment's views directly.
	     */
	    override fun onPostExecute(result: Uri?) {
	        super.onPostExecute(result)
	        fragment?.showPreview(result)
	    }
	}
}
