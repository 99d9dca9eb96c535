/*
 * Shows the outcome of a staff attendance face scan and sends the user either home or back to
 * scanning. The factory packs a FaceMatchInfo and a message into the fragment arguments. onCreate
 * attaches to the FaceScanViewModel shared with the host activity. onViewCreated copies the
 * arguments into that view model before populateViews reads isSuccess and its formatted texts back
 * out. Success shows user details and a single exit action; failure shows error comments with exit
 * and scan-again actions.
 */
package com.privatra.collpoll.academics.attendance.facultyattendance.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.academics.attendance.facultyattendance.StaffAttendanceFaceScanActivity
import com.privatra.collpoll.academics.attendance.facultyattendance.dto.FaceMatchInfo
import com.privatra.collpoll.academics.attendance.facultyattendance.viewmodel.FaceScanViewModel
import com.privatra.collpoll.databinding.FragmentStaffAttendanceConfirmationBinding
import com.privatra.collpoll.feedmanagement.HomeActivity

class ScanConfirmationFragment : AbstractFragment() {

    /**
     * Null until onCreateView inflates the layout, which is why every view access goes through a
     * safe call.
     */
    private var binding: FragmentStaffAttendanceConfirmationBinding? = null
    private var viewModel: FaceScanViewModel? = null
    private var backPressedListener: OnBackPressedListener? = null

    companion object {
        /**
         * Either value may be null: a null faceInfo is still stored under its key but skipped in
         * onViewCreated, and a null or empty message is skipped as well.
         */
        fun newInstance(faceInfo: FaceMatchInfo?, message: String?) =
                ScanConfirmationFragment().apply {
                    arguments = Bundle().apply {
                      putParcelable("faceInfo", faceInfo)
                      putString("message", message)
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to the activity, not the fragment, so this fragment reads and
        // writes the same FaceScanViewModel instance the activity holds. The host must be
        // StaffAttendanceFaceScanActivity, or both casts throw ClassCastException.
        viewModel = ViewModelProvider(activity as StaffAttendanceFaceScanActivity).get(FaceScanViewModel::class.java)
        // The host activity is also the listener, so scan-again requests go straight to it.
        backPressedListener = activity as StaffAttendanceFaceScanActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<FragmentStaffAttendanceConfirmationBinding>(inflater,
                R.layout.fragment_staff_attendance_confirmation,
                container,
                false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model has to be updated from the arguments before populateViews runs, because
        // every text and branch there is read from the view model.
        if (arguments != null) {
            if (arguments?.containsKey("faceInfo")!!) {
                if (arguments?.get("faceInfo") != null) {
                    val faceMatchInfo = arguments?.getParcelable<FaceMatchInfo>("faceInfo")!!
                    viewModel?.updateFaceInfo(faceMatchInfo, activity)
                }
            }
            if (arguments?.containsKey("message")!!) {
                // Only a non-empty message replaces the view model's error message; an empty
                // string leaves the previous one in place.
                if (!arguments?.getString("message").isNullOrEmpty()) {
                    val message = arguments?.getString("message")!!
                    viewModel?.updateErrorMessage(message)
                }
            }
        }

        populateViews()

        binding?.negativeActionTextView?.setOnClickListener {
            navigateToHome()
        }

        binding?.positiveActionTextView?.setOnClickListener {
            onPositiveActionClick()
        }
    }

    /**
     * The positive button's meaning follows the labels set in populateViews. On success it reads
     * Exit and goes home; on failure it reads Scan again and hands control to the host activity.
     */
    private fun onPositiveActionClick() {
        if(viewModel?.isSuccess!!) {
            navigateToHome()
        } else {
            backPressedListener?.onScanAgain()
        }
    }

    private fun populateViews() {
        // Centre-crops the photo and then rounds its corners with a 16 pixel radius.
        val options = RequestOptions().transforms(CenterCrop(), RoundedCorners(16))

        binding?.actionContainer?.visibility = View.VISIBLE

        if (viewModel?.isSuccess!!) {

            val statusIconDrawable = AppCompatResources.getDrawable(activity, R.drawable.ic_indicator_tick_green)


            binding?.currentDateTextView?.visibility = View.VISIBLE
            binding?.userDetailsContainer?.visibility = View.VISIBLE

            binding?.currentDateTextView?.text = viewModel?.readableCurrentDate
            binding?.statusIconImageView?.setImageDrawable(statusIconDrawable)
            binding?.statusTextView?.setTextColor(resources.getColor(R.color.material_green))
            binding?.positiveActionTextView?.visibility = View.VISIBLE
            binding?.negativeActionTextView?.visibility = View.GONE
            binding?.commentsTextView?.visibility = View.GONE
            binding?.positiveActionTextView?.text = getString(R.string.action_exit)

            // The view model returns HTML markup here, and Html.fromHtml turns it into styled text
            // for the TextView.
            binding?.userIdTextView?.text = Html.fromHtml(viewModel?.getFormattedUserId())

            binding?.statusTextView?.text = viewModel?.getStatusText()

            binding?.punchInTextView?.text = Html.fromHtml(viewModel?.getHtmlFormattedPunchIn())

            binding?.punchOutTextView?.text = Html.fromHtml(viewModel?.getHtmlFormattedPunchOut())

            binding?.attendanceStatusTextView?.text = Html.fromHtml(viewModel?.getHtmlFormattedStatus())

            binding?.userNameTextView?.text = viewModel?.userName

            // The profile placeholder shows while the image loads, and the error drawable replaces
            // it when loading fails or userPhoto is null.
            Glide.with(activity)
                    .load(viewModel?.userPhoto)
                    .placeholder(R.mipmap.ic_indicator_profile_pic)
                    .error(R.mipmap.ic_indicator_profile_pic)
                    .apply(options)
                    .into(binding?.userPicImageView!!)

        } else {
            val statusIconDrawable = AppCompatResources.getDrawable(activity, R.drawable.ic_close_24px_red)

            // The failure branch hides the date and the whole user details block, so only the
            // status, the comments and both actions stay visible.
            binding?.currentDateTextView?.visibility = View.GONE
            binding?.statusIconImageView?.setImageDrawable(statusIconDrawable)
            binding?.statusTextView?.text = viewModel?.getStatusText()
            binding?.statusTextView?.setTextColor(resources.getColor(R.color.primary_color))

            binding?.userDetailsContainer?.visibility = View.GONE

            binding?.positiveActionTextView?.visibility = View.VISIBLE
            binding?.negativeActionTextView?.visibility = View.VISIBLE
            binding?.commentsTextView?.visibility = View.VISIBLE

            binding?.positiveActionTextView?.text = getString(R.string.action_scan_again)
            binding?.negativeActionTextView?.text = getString(R.string.action_exit)

            binding?.commentsTextView?.text = viewModel?.formattedErrorText
        }
    }

    private fun navigateToHome() {
        val intent = Intent(activity, HomeActivity::class.java)
        // NEW_TASK combined with CLEAR_TASK clears the existing task, so HomeActivity becomes its
        // root and Back cannot return to the scan screens.
        intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        startActivity(intent)
        // Finishes the host activity, which the cleared task would also have removed.
        activity.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Implemented by the host activity; onScanAgain is called only from the positive action after
     * a failed scan.
     */
    interface OnBackPressedListener {
        fun onScanAgain()
    }
}
