/*
 * Shows a gateway disclaimer inside a bottom sheet, with the disclaimer passed in as an HTML
 * string through the fragment arguments. newInstance stores the string under the "disclaimer" key,
 * onCreate reads it back into the disclaimer field, and onCreateView renders it into the text
 * view, so the argument has to be set before the fragment is created.
 */
package com.privatra.collpoll.payments.fragment

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.privatra.collpoll.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class GatewayDisclaimerBottomSheetFragment : BottomSheetDialogFragment() {

    var disclaimer: String? = null
    var mContext: Context? = null

    override fun onAttach(context: Context) {
        this.mContext = context
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            disclaimer = it.getString("disclaimer")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_gateway_disclaimer, container, false)
        val disclaimerTV: TextView = view.findViewById(R.id.disclaimerTextView)
        // A null or empty disclaimer leaves the text view blank, and such a value is never passed
        // to Html.fromHtml.
        if (disclaimer != null && disclaimer!!.isNotEmpty()) {
            disclaimerTV.text = Html.fromHtml(disclaimer)
        } else {
            disclaimerTV.text = ""
        }
        // LinkMovementMethod makes the link spans that come from the HTML respond to taps; without
        // it, anchors would show but do nothing.
        disclaimerTV.movementMethod = LinkMovementMethod.getInstance()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(gatewayDisclaimer: String?): GatewayDisclaimerBottomSheetFragment {
            val fragment = GatewayDisclaimerBottomSheetFragment()
            val args = Bundle()
            args.putString("disclaimer", gatewayDisclaimer)
            fragment.arguments = args
            return fragment
        }
    }
}
