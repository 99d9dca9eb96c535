/*
 * Shows a bottom sheet with a camera option and a files option, and reports the user's choice to
 * its host. The host context is captured in onAttach. Taps on either container and cancellation of
 * the sheet are passed to the host through OnDialogDismissListener, so the host decides what each
 * choice does.
 */
package com.privatra.collpoll.components.widgets.filepicker

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.FragmentFilePickerBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FilePickerBottomSheetFragment : BottomSheetDialogFragment() {
    private var binding: FragmentFilePickerBinding? = null
    /**
     * Set only in onAttach, and only when the host context implements OnDialogDismissListener; the
     * click and cancel handlers assume it was set.
     */
    lateinit var mListener: OnDialogDismissListener
    lateinit var mContext: Context

    interface OnDialogDismissListener {

        fun onCameraSelected()

        fun onStorageSelected()

        fun onDialogDismissed()
    }

    override fun onAttach(context: Context) {
        mContext = context
        super.onAttach(context)
        if (context is OnDialogDismissListener) {
            mListener = context
        }
    }

    /**
     * Runs when the sheet is cancelled, such as by a back press or a tap outside it, and tells the
     * host so that it can close.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        mListener.onDialogDismissed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog adds the returned root view itself.
        binding = DataBindingUtil.inflate<FragmentFilePickerBinding>(
            inflater,
            R.layout.fragment_file_picker,
            container,
            false
        )
        binding?.cameraContainer?.setOnClickListener { onCameraClick() }
        binding?.filesContainer?.setOnClickListener { onStorageClick() }

        return binding?.root
    }

    private fun onStorageClick() {
        mListener.onStorageSelected()
    }

    private fun onCameraClick() {
        mListener.onCameraSelected()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): FilePickerBottomSheetFragment {
            val args = Bundle()
            val fragment = FilePickerBottomSheetFragment()
            fragment.arguments = args
            return fragment
        }

    }
}
