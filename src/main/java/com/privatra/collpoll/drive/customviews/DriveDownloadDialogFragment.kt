/*
 * Downloads one file from a URL passed in its arguments into a temporary file while showing a
 * non-cancelable dialog, then hands a content URI for it to the host. newInstance stores name,
 * location and type; onCreate reads them back together with user details used for logging, and
 * onCreateDialog starts the download unless Android M to P still lacks storage write permission,
 * in which case it requests the permission and closes. DownloadFileTask streams the file on a
 * background thread and returns a FileProvider URI, or null on I/O failure; onPostExecute passes
 * the result through notifyPreviewGenerated to the DriveDownloadListener, which is set in onAttach
 * and cleared in onDetach.
 */
package com.privatra.collpoll.drive.customviews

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
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.components.widgets.utils.ResourceUtils
import com.google.gson.Gson
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

/**
 * A simple [Fragment] subclass.
 * Use the [DriveDownloadDialogFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class DriveDownloadDialogFragment : DialogFragment() {

    /**
     * Set in onAttach; startDownload and onCreateDialog dereference it with !!, so they need the
     * fragment attached.
     */
    private var context: Context? = null;
    private var gson: Gson = CollPollApplication.getInstance().gson;
    /**
     * Holds a single permission, read as storagePermissions[0] in the version check.
     */
    private var storagePermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE);

    /**
     * Stays null when the host does not implement DriveDownloadListener, and is reset to null in
     * onDetach.
     */
    private var listener: DriveDownloadListener? = null;

    private var mediaName: String? = null
    private var mediaLocation: String? = null
    private var mediaType: String? = null

    /**
     * Used only as context for the warning log when the URL is missing.
     */
    private var ukid: String? = null;
    private var collegeName: String? = null;

    /**
     * A null or empty location does not start a task; instead it shows a toast, logs a warning
     * with the user identifiers and closes the dialog.
     */
    private fun startDownload() {
        if (!mediaLocation.isNullOrEmpty()) {
            // Passes the fragment to the task, which calls back into it after it may already be
            // detached. In that case the listener is null and the dismiss is skipped.
            DownloadFileTask(context!!, mediaLocation, mediaName, mediaType, this@DriveDownloadDialogFragment)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        } else {
            Toast.makeText(context, "Invalid URI", Toast.LENGTH_LONG).show()
            RegisterLog.registerWarningLog(
                    "DriveDownloadDialogFragment",
                    AnalyticsTypes.DRIVE_DOWNLOAD_FAILURE,
                    "Signed url is empty",
                    ukid,
                    collegeName
            )
            dismissAllowingStateLoss()
        }
    }

    /**
     * uri is null when the download failed, and the listener receives that null as well; the
     * isAdded check skips the dismiss once the fragment is no longer attached.
     */
    private fun notifyPreviewGenerated(uri: Uri?) {
        listener?.onPreviewGenerated(uri, mediaType)
        if (isAdded) dismissAllowingStateLoss();
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context;
        if (context is DriveDownloadListener) {
            this.listener = context;
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mediaName = it.getString(ARG_MEDIA_NAME);
            mediaLocation = it.getString(ARG_MEDIA_LOCATION);
            mediaType = it.getString(ARG_MEDIA_TYPE);
        }
        Utils.getUserDetails(getContext())?.run {
            // ukid is converted to a string only when present, while collegeName is copied as is
            // and may be null.
            if (this.ukid != null) this@DriveDownloadDialogFragment.ukid = ukid.toString()
            this@DriveDownloadDialogFragment.collegeName = collegeName
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false;
        val inflater = LayoutInflater.from(context);
        val view = inflater.inflate(R.layout.fragment_drive_download, null);
        val message = view.findViewById<TextView>(R.id.messageTextView);

        // Runtime permissions start at M, so below M the download starts directly; from Q on, the
        // write permission check is skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            message.text = getContext()?.getText(R.string.generating_preview_please_wait);
            startDownload();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (context!!.checkSelfPermission(storagePermissions[0])
                            == PackageManager.PERMISSION_DENIED) {
                // Request code 124 identifies this request in the activity's permission result
                // callback; the cast requires the attached context to be an Activity, and the
                // dialog closes without downloading.
                ActivityCompat.requestPermissions(context as Activity, storagePermissions, 124)
                dismissAllowingStateLoss()
            } else {
                message.text = getContext()?.getText(R.string.generating_preview_please_wait);
                startDownload();
            }
        } else {
            message.text = getContext()?.getText(R.string.generating_preview_please_wait);
            startDownload();
        }

        val builder = AlertDialog.Builder(context!!)
        builder.setView(view)
        builder.setCancelable(false)
        return builder.create();
    }

    override fun onDetach() {
        super.onDetach();
        listener = null;
    }

    companion object {
        /**
         * Bundle keys under which newInstance stores the three values that onCreate reads back.
         */
        private const val ARG_MEDIA_NAME = "param1"
        private const val ARG_MEDIA_LOCATION = "param2"
        private const val ARG_MEDIA_TYPE = "param3"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment DriveDownloadDialogFragment.
         */
        @JvmStatic
        fun newInstance(mediaName: String?, mediaLocation: String?, mediaType: String?) =
                DriveDownloadDialogFragment().apply {
                    // Passing values as fragment arguments lets them be read again when the
                    // fragment is recreated.
                    arguments = Bundle().apply {
                        putString(ARG_MEDIA_NAME, mediaName)
                        putString(ARG_MEDIA_LOCATION, mediaLocation)
                        putString(ARG_MEDIA_TYPE, mediaType)
                    }
                }
    }

    /**
     * Keeps the fragment so onPostExecute can report back through it.
     */
    private class DownloadFileTask(private val context: Context,
                                   private val url: String?,
                                   private val name: String?,
                                   private val type: String?,
                                   private val fragment: DriveDownloadDialogFragment?)
        : AsyncTask<Void, String, Uri?>() {

        override fun doInBackground(vararg params: Void?): Uri? {
            // A null temp file skips the download and returns null; an earlier file at that path
            // is deleted first.
            val file: File? = ResourceUtils.getTempFile(context, name, type)
            file?.run {
                if (file.exists()) {
                    file.delete()
                }
                var input: BufferedInputStream? = null
                var output: FileOutputStream? = null
                try {
                    val url = URL(this@DownloadFileTask.url);
                    // This connection is used only for the content length; url.openStream opens a
                    // separate connection for the data.
                    val connection = url.openConnection();
                    connection.connect();
                    val fileLength = connection.contentLength
                    var total = 0L;
                    input = BufferedInputStream(url.openStream(), 8192);
                    output = FileOutputStream(file);
                    val byteArray = ByteArray(1024);
                    do {
                        val byteCount = input.read(byteArray);
                        if (byteCount == -1) {
                            break;
                        }
                        total += byteCount.toLong();
                        // Example: with fileLength 2048 and total 1024, the published progress is
                        // "50".
                        publishProgress(((total * 100) / fileLength).toInt().toString());
                        output.write(byteArray, 0, byteCount);
                    } while (true)
                    output.flush();
                    output.close();
                    input.close();
                    // The authority is the package name plus ".provider", which must match a
                    // FileProvider declared by the app, or getUriForFile throws.
                    return FileProvider.getUriForFile(context, context.applicationContext.packageName + ".provider", file);
                } catch (e: IOException) {
                    try { input?.close() } catch (ignored: IOException) {}
                    try { output?.close() } catch (ignored: IOException) {}
                    return null;
                }
            }
            return null;
        }

        /**
         * Runs on the main thread, so the fragment's callback and dismiss happen on the UI thread.
         */
        override fun onPostExecute(result: Uri?) {
            super.onPostExecute(result)
            fragment?.notifyPreviewGenerated(result);
        }
    }

    interface DriveDownloadListener {
        /**
         * signedUri is null when the download failed or no temp file was available.
         */
        fun onPreviewGenerated(signedUri: Uri?, mediaType: String?)
    }
}
