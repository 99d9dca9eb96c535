/*
 * Shows a feedback bottom sheet for one request. The user picks a star count, types an optional
 * comment and submits. newInstance packs the request id and feedback items into the arguments,
 * onCreate reads them back, and onViewCreated sizes the rating bar to the item count and wires up
 * the buttons. A rating selects the item at that 1-based position into selectedItem, which
 * onSubmitClicked turns into a FeedbackRequestBody. Submit is disabled while the call runs.
 * submitCallback re-enables it on failure, or on a 200 response dismisses the sheet and notifies
 * the host.
 */
package com.privatra.collpoll.components.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.campushelpcenter.ChcApiInterface
import com.privatra.collpoll.campushelpcenter.dto.FeedbackFormItem
import com.privatra.collpoll.campushelpcenter.dto.FeedbackRequestBody
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.FragmentBottomSheetFeedbackBinding
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.util.dto.ApiError
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeedbackBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Implemented by the hosting context; onAttach registers it only when the context implements
     * this interface.
     */
    interface OnFeedbackSubmitListener {
        fun onFeedbackSubmitted()
    }

    /**
     * Filled only in onCreate from the arguments, so the fragment must be created through
     * newInstance before its view is built.
     */
    private lateinit var feedbackItems: ArrayList<FeedbackFormItem>
    private var binding: FragmentBottomSheetFeedbackBinding? = null
    private var context: Context? = null
    /**
     * Stays null until the user rates at least one star; submit refuses to send while it is null.
     */
    private var selectedItem: FeedbackFormItem? = null
    private var listener: OnFeedbackSubmitListener? = null
    private var user = CollPollApplication.getInstance().user
    private var gson: Gson = CollPollApplication.getInstance().gson
    /**
     * -1 means no request id; newInstance stores a null id as -1 too.
     */
    private var requestId: Int = -1

    companion object {
        fun newInstance(requestId: Int?, feedbackItems: ArrayList<FeedbackFormItem>): FeedbackBottomSheetFragment {
            val fragment = FeedbackBottomSheetFragment()
            val args = Bundle()
            args.putInt("requestId", requestId ?: -1)
            args.putParcelableArrayList("feedbackItems", feedbackItems)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_sheet_feedback, container, false)
        return binding!!.root
    }

    /**
     * Makes the sheet's parent container transparent so only the inflated layout's own background
     * shows.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view!!.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        // If the host does not implement the listener, a successful submit still dismisses and
        // shows the toast, but nobody is notified.
        if (context is OnFeedbackSubmitListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Throws if the items key is missing from the arguments.
            feedbackItems = it.getParcelableArrayList<FeedbackFormItem>("feedbackItems")!!
            requestId = it.getInt("requestId")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clears the listener so a response arriving after detach cannot call into the old host.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (binding == null) {
            return
        }

        // Loads the raw feedback animation into the icon, overriding the target so a GIF plays a
        // single loop.
        Glide.with(this)
                .load(R.raw.feedback)
                .into(object : DrawableImageViewTarget(binding!!.feedbackIconImageView) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        // Play the animation only once
                        if (resource is GifDrawable) {
                            val gifDrawable = resource
                            gifDrawable.setLoopCount(1)
                        }
                        super.onResourceReady(resource, transition)
                    }
                })



        binding?.dismissButton?.setOnClickListener {
            onDismissClicked(it)
        }

        // One star per feedback item; a step of 1 keeps ratings whole, so toInt in onRatingChanged
        // is exact. For example, five items give five stars.
        binding?.feedbackRatingBar?.numStars = feedbackItems.size
        binding?.feedbackRatingBar?.stepSize = 1f

        binding?.feedbackRatingBar?.onRatingBarChangeListener =
                RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
                    onRatingChanged(ratingBar, rating, fromUser)
                }

        binding?.submitTextView?.setOnClickListener {
            onSubmitClicked(view, it)
        }
    }

    private fun onDismissClicked(view: View?) {
        this.dismiss()
    }

    private fun onRatingChanged(bar: RatingBar, value: Float, fromUser: Boolean) {
        val rating = value.toInt()
        // Star count maps to a list index: 3 stars selects feedbackItems[2]. A rating of 0 keeps
        // the previous selection and label.
        if (rating > 0 && rating <= feedbackItems.size) {
            selectedItem = feedbackItems[rating - 1]
            binding?.ratingContentTextView?.text = selectedItem!!.title
        }
    }

    /**
     * view is the fragment root passed from onViewCreated; its enabled state gates the call, and
     * the submit button is disabled to block repeat taps until a result arrives.
     */
    private fun onSubmitClicked(view: View, textView: View) {
        val feedbackRequestBody = FeedbackRequestBody()
        if (selectedItem == null) {
            Toast.makeText(context, "Invalid selection!", Toast.LENGTH_SHORT).show()
            return
        }


        val comment = binding?.commentEditText?.text

        feedbackRequestBody.comment = comment.toString()
        feedbackRequestBody.feedbackScore = selectedItem!!.feedbackScore
        feedbackRequestBody.requestId = requestId
        feedbackRequestBody.serviceId = selectedItem!!.serviceId

        if (view.isEnabled) {
            binding?.submitTextView?.isEnabled = false
            try {
                // If building or enqueuing the call throws, the button is re-enabled and a warning
                // is logged with the user id and college name.
                val feedbackCall = ApiClient.getClient().create(ChcApiInterface::class.java)
                        .submitFeedback(Utils.getToken(getContext()), feedbackRequestBody)
                feedbackCall.enqueue(submitCallback)
            } catch (e: Exception) {
                binding?.submitTextView?.isEnabled = true
                RegisterLog.registerWarningLog("FeedbackBottomSheetFragment", AnalyticsTypes.CHC_FEEDBACK_FAILURE, e.message ?: e.toString(), getUserId(), getCollegeName())
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * One callback instance handles every submission from this fragment.
     */
    private val submitCallback = object : Callback<Void> {
        override fun onFailure(call: Call<Void>, t: Throwable) {
            binding?.submitTextView?.isEnabled = true
            RegisterLog.registerWarningLog("FeedbackBottomSheetFragment", AnalyticsTypes.CHC_FEEDBACK_FAILURE, "Feedback submission with ${t.message}", getUserId(), getCollegeName())
        }

        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            var message: String? = null
            var err: Number? = null
            // Only HTTP 200 counts as success; any other code, including other 2xx codes, takes
            // the error branch.
            if (response.code() == 200) {
                // Skips the dismiss, toast and listener when the fragment is no longer attached.
                if (!isAdded) {
                    return
                }
                dismiss()
                Toast.makeText(getContext(), "Thank you for your feedback!", Toast.LENGTH_LONG).show()
                listener?.onFeedbackSubmitted()
            } else {
                binding?.submitTextView?.isEnabled = true
                try {
                    // Parses the error body as ApiError. If the status field is absent, the HTTP
                    // code is used. A null or malformed body leaves message null.
                    val type = object : TypeToken<ApiError?>() {}.type
                    val apiError: ApiError = gson.fromJson(response.errorBody()?.string() ?: "", type)
                    message = apiError.message
                    err = apiError.status
                    if (err == null) {
                        err = response.code()
                    }
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                }
                // An error body with message "Closed" shows "Closed"; a missing or empty message
                // shows the generic retry text.
                val displayMessage = when {
                    message.isNullOrEmpty() -> "Submission failed. Try again later!"
                    else -> message
                }
                Toast.makeText(context, displayMessage, Toast.LENGTH_LONG).show()
                // Logs the parsed status if present, otherwise the HTTP code.
                RegisterLog.registerErrorLog("FeedbackBottomSheetFragment", AnalyticsTypes.CHC_FEEDBACK_FAILURE, err?.toInt() ?: response.code(), displayMessage, getUserId(), getCollegeName())
            }
        }
    }

    /**
     * Null when there is no current user or it has no ukid.
     */
    fun getUserId(): String? {
        return user?.ukid?.toString()
    }

    fun getCollegeName(): String? {
        return user?.collegeName
    }
}
