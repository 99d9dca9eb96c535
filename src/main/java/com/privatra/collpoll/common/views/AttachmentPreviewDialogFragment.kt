/*
 * Shows a non-cancelable wait dialog while a file at a signed URL downloads into a temp file, then
 * reports the outcome. newInstance stores the name, URL and type as arguments, and onCreate reads
 * them back. onCreateDialog checks storage permission on API levels M through P, then starts a
 * DownloadTask on the thread pool. The task streams the response into the file from
 * ResourceUtils.getTempFile and returns a FileProvider content Uri, or null on failure.
 * onPostExecute calls onPreviewResult, which passes the Uri to the host's listener or shows a
 * toast, then dismisses the dialog.
 */
package com.privatra.collpoll.common.views

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment

import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.components.widgets.utils.ResourceUtils

import java.io.BufferedInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URL

class AttachmentPreviewDialogFragment : DialogFragment() {

    private var mediaName: String? = null
    private var signedUrl: String? = null
    private var mediaType: String? = null
    /**
     * Set only when the host context implements AttachmentPreviewListener. onDetach clears it, so
     * a result that arrives after detach reaches no one.
     */
    private var listener: AttachmentPreviewListener? = null
    private var userId: String? = null
    private var collegeName: String? = null
    /**
     * The host context captured in onAttach. It is used to inflate the view, check permission,
     * build the dialog and show the toast.
     */
    private var mContext: Context? = null
    /**
     * The single permission, which is checked only on API levels M up to, but not including, Q.
     */
    private val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        if (context is AttachmentPreviewListener) {
            listener = context
        }
    }

    /**
     * Arguments come from newInstance, and a missing key leaves its field null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mediaName = it.getString(ARG_PARAM1)
            signedUrl = it.getString(ARG_PARAM2)
            mediaType = it.getString(ARG_PARAM3)
        }
        val user: User? = Utils.getUserDetails(getContext())
        if (user != null) {
            // ukid is turned into a string only when it is non-null.
            if (user.ukid != null) userId = user.ukid.toString()
            collegeName = user.collegeName
        }
    }

    /**
     * Building the dialog also starts the download as a side effect. The inflated view is shown
     * whichever branch runs.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the Builder class for convenient dialog construction
        isCancelable = false
        val inflater = LayoutInflater.from(mContext)
        val v: View =
            inflater.inflate(R.layout.fragment_drive_download, null)
        val textView: TextView = v.findViewById(R.id.messageTextView)
        // Below M, permissions are granted at install time. From Q on, no check is made here, so
        // both of these branches download right away.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            textView.text = context?.getText(R.string.generating_preview_please_wait)
            startDownload()
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // If permission is denied, the activity asks for it with request code 125 and the
            // dialog closes at once, so nothing downloads on this pass. The cast requires the host
            // to be an Activity.
            if (mContext!!.checkSelfPermission(permissions[0]) == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(mContext as Activity, permissions, 125)
                dismissAllowingStateLoss()
            } else {
                textView.text = context?.getText(R.string.generating_preview_please_wait)
                startDownload()
            }
        } else {
            textView.text = context?.getText(R.string.generating_preview_please_wait)
            startDownload()
        }
        val builder = AlertDialog.Builder(mContext!!)
        builder.setView(v)
        builder.setCancelable(false)
        return builder.create()
    }

    private fun startDownload() {
        // Passing the fragment lets onPostExecute send the result back. THREAD_POOL_EXECUTOR lets
        // this task run in parallel instead of on AsyncTask's serial default executor.
        DownloadTask(mContext!!, signedUrl, mediaName, mediaType, this)
            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface AttachmentPreviewListener {
        fun onPreviewGenerated(signedUri: Uri?, mediaType: String?)
    }

    /**
     * AsyncTask types: no input params, progress given as percent strings, and a Uri or null as
     * the result.
     */
    private class DownloadTask internal constructor(
        private val context: Context,
        private val url: String?,
        private val mediaName: String?,
        private val mediaType: String?,
        private val fragment: AttachmentPreviewDialogFragment?
    ) : AsyncTask<Void?, String?, Uri?>() {

        override fun doInBackground(vararg params: Void?): Uri? {
            // If getTempFile returns null, the task returns null and the user sees the error
            // toast.
            val tempFile = ResourceUtils.getTempFile(context, mediaName, mediaType)
            if (tempFile != null) {
                // Any file left from an earlier run is deleted, so the new bytes are not mixed
                // with old ones.
                if (tempFile.exists()) tempFile.delete()
                var input: InputStream? = null
                var output: OutputStream? = null
                try {
                    val url = URL(url)
                    // The connection is used only to read contentLength. The bytes themselves are
                    // read through a separate url.openStream call.
                    val connection = url.openConnection()
                    connection.connect()
                    val fileLength = connection.contentLength
                    input = BufferedInputStream(url.openStream(), 8192)
                    output = FileOutputStream(tempFile)
                    val data = ByteArray(1024)
                    var total: Long = 0
                    var count: Int
                    // read returns -1 at end of stream. Otherwise count holds the number of bytes
                    // in this chunk, at most 1024.
                    while (input.read(data).also { count = it } != -1) {
                        total += count.toLong()
                        // Percent is total*100/fileLength. For example, 512 of 2048 bytes gives
                        // 25.
                        publishProgress("" + (total * 100 / fileLength).toInt())
                        output.write(data, 0, count)
                    }
                    output.flush()
                    output.close()
                    input.close()
                    // The authority is the package name plus ".provider". A FileProvider with that
                    // authority must be declared and must cover the temp file's directory, or this
                    // call throws.
                    return FileProvider.getUriForFile(
                        context,
                        context.applicationContext.packageName.toString() + ".provider",
                        tempFile
                    )
                } catch (exception: IOException) { /*Let the user know that some error happened*/
                    // On an IOException both streams are closed quietly and null is returned,
                    // which leads to the toast.
                    try { input?.close() } catch (ignored: IOException) {}
                    try { output?.close() } catch (ignored: IOException) {}
                    return null
                }
            }
            return null
        }

        override fun onPostExecute(result: Uri?) {
            super.onPostExecute(result)
            // This runs on the main thread, so the fragment's UI methods can be called from here.
            fragment?.onPreviewResult(result)
        }

    }

    /**
     * A non-null Uri goes to the listener along with the stored mediaType. Either way, the dialog
     * closes afterwards.
     */
    private fun onPreviewResult(uri: Uri?) {
        if (uri != null) {
            listener?.onPreviewGenerated(uri, mediaType)
        } else
            showPreviewError()
        // The isAdded check skips dismissing a fragment that has already been removed, for example
        // after a denied permission closed it.
        if (isAdded) dismissAllowingStateLoss()
    }

    private fun showPreviewError() {
        Toast.makeText(
            mContext,
            "Unable to preview this file. You'll have to download the file to view it.",
            Toast.LENGTH_SHORT
        ).show()
    }

    companion object {

        /**
         * The Bundle keys that newInstance writes and onCreate reads. The two must stay in sync.
         */
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val ARG_PARAM3 = "param3"

        fun newInstance(mediaName: String?, signedUrl: String?, mediaType: String?): AttachmentPreviewDialogFragment {
            val fragment = AttachmentPreviewDialogFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, mediaName)
            args.putString(ARG_PARAM2, signedUrl)
            args.putString(ARG_PARAM3, mediaType)
            fragment.arguments = args
            return fragment
        }
    }
}
