/*
 * Shows a dialog that previews a list of questions and reports a confirmation back to its host
 * activity. newInstance puts an array of MultipleQuestionBody into the arguments bundle and sets
 * the dialog style. onCreate reads that array back, and onCreateView keeps only its
 * MultipleQuestionBody elements and passes them to PreviewRecyclerViewAdapter. The host receives
 * onSubmit only if it implements OnPopupInteractionListener, and the reference is kept only
 * between onAttach and onDetach.
 */
package com.privatra.collpoll.components.widgets

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.feedmanagement.dto.MultipleQuestionBody

internal class PreviewDialogFragment : DialogFragment() {
    /**
     * Typed as Parcelable because that is what the bundle returns; it is narrowed to
     * MultipleQuestionBody in onCreateView.
     */
    private var values: Array<out Parcelable>? = null
    private var recyclerView: RecyclerView? = null
    private var actionContainer: LinearLayout? = null
    private var negativeAction: TextView? = null
    private var positiveAction: TextView? = null
    private var listener: OnPopupInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface leaves listener null, so the positive
        // button then only dismisses.
        if (context is OnPopupInteractionListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            values = it.getParcelableArray(ARG_VALUE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.layout_popup_list, null)
        recyclerView = view.findViewById(R.id.previewRecyclerView)
        actionContainer = view.findViewById(R.id.actionContainer)
        negativeAction = view.findViewById(R.id.negativeAction)
        positiveAction = view.findViewById(R.id.positiveAction)
        positiveAction?.setOnClickListener(positiveClickListener)
        negativeAction?.setOnClickListener(negativeClickListener)
        // With a null or empty array no adapter is set, so the list stays blank while both buttons
        // still work.
        if(!values.isNullOrEmpty()) {
            val multipleQuestionBodies: MutableList<MultipleQuestionBody> = mutableListOf()
            values?.forEach {
                // Other Parcelable types are skipped, e.g. an array of three with one foreign
                // element gives two rows.
                if(it is MultipleQuestionBody) {
                    multipleQuestionBodies.add(it)
                }
            }
            // The adapter needs an Activity, so this relies on the fragment being attached when
            // its view is created.
            val previewRecyclerViewAdapter = PreviewRecyclerViewAdapter(activity!!, multipleQuestionBodies)
            recyclerView?.adapter = previewRecyclerViewAdapter
            recyclerView?.layoutManager = LinearLayoutManager(context)
        }
        return view
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    fun interface OnPopupInteractionListener {
        fun onSubmit()
    }

    companion object {
        private const val ARG_VALUE = "value"
        fun newInstance(value: Array<MultipleQuestionBody>): PreviewDialogFragment {
            val previewDialogFragment = PreviewDialogFragment()
            // The style is set before the dialog is built, so the CustomDialog theme applies when
            // it is shown.
            previewDialogFragment.setStyle(STYLE_NORMAL, R.style.CustomDialog)
            val args = Bundle()
            args.putParcelableArray(ARG_VALUE, value)
            previewDialogFragment.arguments = args
            return previewDialogFragment
        }
    }

    private val positiveClickListener = View.OnClickListener {
        // onSubmit runs before dismiss, so the host gets the callback while the dialog is still
        // showing.
        listener?.onSubmit()
        dismiss()
    }

    private val negativeClickListener = View.OnClickListener {
        dismiss()
    }
}
