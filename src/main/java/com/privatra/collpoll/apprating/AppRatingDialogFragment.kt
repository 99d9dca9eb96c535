/*
 * Shows a modal rate-now / not-now dialog and passes the choice to a host that implements
 * OnRatingDialogInteractionListener, then closes itself. newInstance sets the custom style, the
 * click handlers are wired when the view is inflated, and the listener is held only between
 * onAttach and onDetach.
 */
package com.privatra.collpoll.apprating

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutAppRatingBinding

class AppRatingDialogFragment : DialogFragment() {

    private var listener: OnRatingDialogInteractionListener? = null
    private var binding: LayoutAppRatingBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_app_rating, container, false)
        binding?.rateNowTextView?.setOnClickListener { onRateNowClicked(it) }
        binding?.notNowTextView?.setOnClickListener { onNotNowClicked(it) }
        // Throws if inflation produced no binding.
        return binding?.root!!
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without a matching host, a tap only dismisses the dialog.
        if (context is OnRatingDialogInteractionListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    private fun onRateNowClicked(view: View) {
        listener?.onRateNowSelected()
        dismiss()
    }

    private fun onNotNowClicked(view: View) {
        listener?.onNotNowSelected()
        dismiss()
    }

    companion object {
        fun newInstance(): AppRatingDialogFragment {
            return AppRatingDialogFragment().also {
                // The style is set here, before any dialog is built, so that it takes effect.
                it.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog)
            }
        }
    }

    interface OnRatingDialogInteractionListener {
        fun onRateNowSelected()
        fun onNotNowSelected()
    }
}
