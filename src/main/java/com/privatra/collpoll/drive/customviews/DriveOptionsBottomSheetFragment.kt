/*
 * Shows a bottom sheet of download and delete options for one drive file and hands the chosen
 * action back to the host activity. newInstance puts the file in the arguments, onCreate reads it
 * back, and onAttach takes the host as listener if it implements OnDriveOptionSelectionListener.
 * onViewCreated sets the title and download row from the file and wires both clicks. Each click
 * reports its action and then dismisses the sheet. onDetach clears the listener.
 */
package com.privatra.collpoll.drive.customviews

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.FragmentDriveOptionsBinding
import com.privatra.collpoll.drive.dto.DriveAction
import com.privatra.collpoll.drive.dto.DriveFileDetails
import com.privatra.collpoll.util.MediaUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DriveOptionsBottomSheetFragment : BottomSheetDialogFragment() {

    private var fileDetails: DriveFileDetails? = null
    private var binding: FragmentDriveOptionsBinding? = null

    /**
     * Sends DOWNLOAD with the file details to the listener and then closes the sheet, even when no
     * listener is attached. The file details may be null if the sheet was created without
     * arguments.
     */
    private fun onDownloadClicked(view: View) {
        listener?.onDriveOptionSelected(DriveAction.DOWNLOAD, fileDetails)
        dismissAllowingStateLoss()
    }

    private fun onDeleteClicked(view: View) {
        listener?.onDriveOptionSelected(DriveAction.DELETE, fileDetails)
        dismissAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireView().parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    lateinit var mContext: Context

    override fun onAttach(context: Context) {
        mContext = context
        super.onAttach(context)
        // A host that does not implement the interface gets no callbacks, and clicks only dismiss
        // the sheet.
        if (context is OnDriveOptionSelectionListener) {
            listener = context
        }
    }

    private var listener: OnDriveOptionSelectionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The key must match the one newInstance writes, or fileDetails stays null and the
            // title is hidden.
            fileDetails = requireArguments().getParcelable("fileInfo")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_drive_options, container, false)
        // The dialog window is resized, not panned, when the soft keyboard opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return binding?.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fileDetails?.let { fileInfo ->
            if (fileInfo.mediaName.isNullOrEmpty()) {
                binding?.titleTextView?.visibility = View.GONE
            }
            binding?.header = fileInfo.mediaName ?: ""

            // Download is hidden only when the media type is non-empty and MediaUtil reports a
            // video. Any other type, or no type at all, shows it.
            if (!fileInfo.mediaType.isNullOrEmpty() && MediaUtil.isAttachmentAVideo(fileInfo.mediaType)) {
                binding?.downloadTextView?.visibility = View.GONE
            } else {
                binding?.downloadTextView?.visibility = View.VISIBLE
            }
        } ?: run {
            // With no file details, only the title is hidden, and the download row keeps its
            // layout default.
            binding?.titleTextView?.visibility = View.GONE
        }

        binding?.downloadTextView?.setOnClickListener { onDownloadClicked(it) }
        binding?.deleteTextView?.setOnClickListener { onDeleteClicked(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(fileInfo: DriveFileDetails): DriveOptionsBottomSheetFragment {
            val fragment = DriveOptionsBottomSheetFragment()
            val args = Bundle()
            args.putParcelable("fileInfo", fileInfo)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Implemented by the host activity. fileInfo is null when the sheet had no file details.
     */
    interface OnDriveOptionSelectionListener {
        fun onDriveOptionSelected(action: DriveAction, fileInfo: DriveFileDetails?)
    }
}
