/*
 * Bottom sheet that shows a header and a message passed through its arguments. newInstance stores
 * both under "header" and "message", onCreate reads them back, and onViewCreated writes them into
 * the inflated views. The sheet's container background is made transparent once the activity is
 * created.
 */
package com.privatra.collpoll.components.widgets

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.FragmentSingleMessageBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SingleMessageBottomSheetFragment : BottomSheetDialogFragment() {
    lateinit var mContext: Context
    private var header: String? = null
    private var message: String? = null

    private var binding: FragmentSingleMessageBinding? = null

    /**
     * Runs after onViewCreated, so requireView() returns a view. Its parent is the bottom sheet
     * container, whose background would otherwise be drawn behind the layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireView().parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onAttach(context: Context) {
        // Stored before super.onAttach so it is set as early as possible; it is not read elsewhere
        // in this class.
        mContext = context
        super.onAttach(context)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            header = requireArguments().getString("header")
            message = requireArguments().getString("message")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentSingleMessageBinding? = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_single_message,
            container,
            false
        )
        this.binding = binding
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header is parsed as HTML so its tags render as styling, while the message is set as
        // plain text and shows any tags as typed.
        binding?.headerTextView?.text = Html.fromHtml(header)
        binding?.messageTextView?.text = message
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment SingleMessageBottomSheetFragment.
         */
        @JvmStatic
        fun newInstance(header: String, message: String?) = SingleMessageBottomSheetFragment().apply {
            arguments = Bundle().apply {
                // These keys must match the ones read in onCreate; a null message is stored as
                // null and leaves the message view empty.
                putString("header", header)
                putString("message", message)
            }
        }
    }
}
