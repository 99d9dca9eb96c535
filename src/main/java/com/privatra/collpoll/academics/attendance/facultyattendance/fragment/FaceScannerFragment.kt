/*
 * Runs one staff face scan. As soon as the view exists, it opens the file picker in face-scan
 * mode. When an image comes back, it shows the image, plays a scan animation and asks the view
 * model to upload it. Three LiveData streams from that view model, which is shared with the host
 * activity, drive an indefinite snackbar. The outcome reaches the activity through
 * OnFaceScanUploadListener as completion, failure or cancellation.
 */
package com.privatra.collpoll.academics.attendance.facultyattendance.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.academics.attendance.facultyattendance.StaffAttendanceFaceScanActivity
import com.privatra.collpoll.academics.attendance.facultyattendance.dto.FaceMatchInfo
import com.privatra.collpoll.academics.attendance.facultyattendance.dto.FilePickerModes
import com.privatra.collpoll.academics.attendance.facultyattendance.viewmodel.FaceScanViewModel
import com.privatra.collpoll.databinding.FragmentStaffAttendanceFaceBinding
import com.privatra.collpoll.util.FilePickerActivity
import com.google.android.material.snackbar.Snackbar
import java.util.Locale

class FaceScannerFragment : AbstractFragment() {
    private var binding: FragmentStaffAttendanceFaceBinding? = null
    private var viewModel: FaceScanViewModel? = null
    /**
     * The snackbar is created only in showVerificationProgress. Until then, the progress and
     * status handlers change nothing through it.
     */
    private var snackbar: Snackbar? = null
    private var uploadListener: OnFaceScanUploadListener? = null

    /**
     * The host activity implements these callbacks. Through them it learns whether the scan
     * matched, the upload failed with a message, or the picker returned no OK result.
     */
    interface OnFaceScanUploadListener {
        fun onFaceUploadComplete(faceInfo: FaceMatchInfo)

        fun onFaceUploadFailed(message: String?)

        fun onFaceScanFailed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because of this cast, hosting the fragment in any other activity throws
        // ClassCastException here.
        uploadListener = requireActivity() as StaffAttendanceFaceScanActivity
        // The view model is scoped to the activity, so the activity and this fragment share the
        // same instance.
        viewModel =
            ViewModelProvider(uploadListener as StaffAttendanceFaceScanActivity).get(
                FaceScanViewModel::class.java
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_staff_attendance_face,
            container,
            false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The picker is launched before the observers are attached. Its result comes back later
        // through onActivityResult.
        launchFilePicker()

        // These observers are tied to the view lifecycle. They stop when the view is destroyed and
        // are added again on the next onViewCreated.
        viewModel?.uploadProgress?.observe(viewLifecycleOwner) { handleUploadProgress(it) }
        viewModel?.uploadStatus?.observe(viewLifecycleOwner) { handleUploadStatus(it) }
        viewModel?.faceMatchInfo?.observe(viewLifecycleOwner) { handleFaceMatchInfo(it) }
    }

    private fun handleFaceMatchInfo(faceMatchInfo: FaceMatchInfo?) {
        faceMatchInfo?.let {
            snackbar?.dismiss()
            uploadListener?.onFaceUploadComplete(it)
        }
    }

    /**
     * The status is untyped. A String is treated as a failure message and an Int as an id passed
     * to getScanOutput. Null and any other type are ignored.
     */
    private fun handleUploadStatus(uploadStatus: Any?) {
        uploadStatus?.let {
            when (it) {
                is String -> {
                    snackbar?.dismiss()
                    uploadListener?.onFaceUploadFailed(it)
                }
                is Int -> {
                    snackbar?.setText("Processing your face scan. Please wait...")
                    viewModel?.getScanOutput(it)
                }
            }
        }
    }

    private fun launchFilePicker() {
        Intent(requireActivity(), FilePickerActivity::class.java).also {
            val argsBundle = Bundle()
            argsBundle.putString(
                "modeOfOperation",
                FilePickerModes.FACE_SCAN.name
            )
            it.putExtra("argsBundle", argsBundle)
            // The result is matched back in onActivityResult by this request code.
            startActivityForResult(it, REQUEST_CODE_FACE_PICKER)
        }
    }

    private fun showVerificationProgress() {
        binding?.lottieView?.setAnimation(R.raw.scan_effect)
        binding?.lottieView?.playAnimation()
        // LENGTH_INDEFINITE keeps the snackbar on screen until a match or a failure dismisses it.
        snackbar = Snackbar.make(
            requireActivity().findViewById(android.R.id.content),
            "Verifying your face scan (0%)",
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, whatever its request code, is reported to the host as a
        // failed scan.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_FACE_PICKER -> {
                    // inputUri and fileName must be set before loadPreviewImage and uploadImage
                    // read them from the view model.
                    viewModel?.inputUri = data!!.getStringExtra("inputUri")
                    viewModel?.fileName = data!!.getStringExtra("fileName")
                    loadPreviewImage()
                    viewModel?.uploadImage(requireActivity())
                }
            }
        } else {
            uploadListener?.onFaceScanFailed()
        }
    }

    /**
     * Shows the picked image, with a placeholder if it fails to load, then starts the scan
     * animation and the progress snackbar.
     */
    private fun loadPreviewImage() {
        Glide.with(requireActivity()).load(viewModel?.inputUri)
            .error(R.mipmap.indicator_image_unavailable)
            .into(binding?.previewImageView!!)
        showVerificationProgress()
    }

    /**
     * With progress 42, the text becomes "Verifying your face scan (42%)"; %% produces a literal
     * percent sign.
     */
    private fun handleUploadProgress(progress: Int?) {
        snackbar?.setText(
            String.format(
                Locale.getDefault(),
                "Verifying your face scan (%d%%)",
                progress
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * This binary literal equals 14. It is the request code that onActivityResult checks.
         */
        private const val REQUEST_CODE_FACE_PICKER = 0b1110
    }
}
