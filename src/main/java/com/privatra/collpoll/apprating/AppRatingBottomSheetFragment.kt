/*
 * Shows an app-rating bottom sheet with like and dislike buttons and passes the user's choice to
 * the hosting activity through OnAppRatingInteractionListener. newInstance stores a flag in the
 * arguments, and onCreateView reads it to show or hide a footer. onAttach picks up the listener
 * only if the host implements the interface, and onDetach clears it again. A button tap reports
 * like or dislike and then dismisses the sheet. A cancel reports a dismiss instead.
 */
package com.privatra.collpoll.apprating

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.databinding.FragmentBottomSheetRatingBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AppRatingBottomSheetFragment : BottomSheetDialogFragment() {

    private var binding: FragmentBottomSheetRatingBinding? = null
    private var attachedContext: Context? = null
    private var listener: OnAppRatingInteractionListener? = null
    /**
     * This is read once, when the fragment object is constructed, so a later change to the
     * application's user is not seen by this instance.
     */
    private val user: User? = CollPollApplication.getInstance().user

    private fun onLikeClicked(view: View) {
        listener?.onLikeSelected()
        // Dismissing this way does not call onCancel, so a like or dislike is never also reported
        // as a dismiss.
        dismissAllowingStateLoss()
    }

    private fun onDislikeClicked(view: View) {
        listener?.onDislikeSelected()
        dismissAllowingStateLoss()
    }

    fun getCollegeName(): String? = user?.collegeName

    /**
     * Gives null when there is no user or no ukid; otherwise it gives the ukid as text.
     */
    fun getUserId(): String? =
        if (user != null && user.ukid != null) user.ukid.toString() else null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val view = view!!
        val parent = view.parent as View
        // Clears the background of the sheet's parent container, so only the inflated layout's own
        // background shows.
        parent.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
        // If the host does not implement the interface, the listener stays null and the buttons
        // only close the sheet.
        if (context is OnAppRatingInteractionListener) {
            listener = context
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // This runs only on a cancel, such as a back press or a tap outside the sheet, not after a
        // button tap.
        listener?.onDismissSelected()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_sheet_rating, container, false)
        // A missing arguments bundle or a missing key both give false, which hides the footer;
        // newInstance(true) shows it.
        val showSentimentAnalysis = arguments?.getBoolean("showSentimentAnalysis", false) ?: false
        binding?.ratingFooterContainer?.visibility =
            if (showSentimentAnalysis) View.VISIBLE else View.GONE
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.dislikeButton?.setOnClickListener { onDislikeClicked(it) }
        binding?.likeButton?.setOnClickListener { onLikeClicked(it) }
    }

    interface OnAppRatingInteractionListener {
        fun onLikeSelected()
        fun onDislikeSelected()
        fun onDismissSelected()
    }

    companion object {
        fun newInstance(status: Boolean): AppRatingBottomSheetFragment {
            val fragment = AppRatingBottomSheetFragment()
            val args = Bundle().also {
                it.putBoolean("showSentimentAnalysis", status)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
