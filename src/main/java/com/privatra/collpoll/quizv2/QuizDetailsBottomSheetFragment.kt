/*
 * A bottom sheet dialog that shows a quiz item's title, description and an optional resource
 * preview, all taken from arguments packed by newInstance. onCreate copies the bundle into fields,
 * and onCreateView hides each section whose value is null or empty and fills the others. The
 * preview needs a url and an attached context. The hosting activity must be
 * StudentQuizResultActivity or QuizAttemptV2Activity, because the context is cast to one of those.
 */
package com.privatra.collpoll.quizv2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.CollPollFeatures
import com.privatra.collpoll.components.views.CollPollResourcePreview
import com.privatra.collpoll.components.widgets.dto.ResourceEntry
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class QuizDetailsBottomSheetFragment : BottomSheetDialogFragment() {

    var title: String? = null
    var description: String? = null
    var id: Int? = null
    var name: String? = null
    var url: String? = null
    var type: String? = null
    var mContext: Context? = null

    override fun onAttach(context: Context) {
        // Kept only as a check in onCreateView that the fragment has been attached before the
        // preview is built.
        mContext = context
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            val bundle = arguments
            title = bundle?.getString("title")
            description = bundle?.getString("description")
            // Reads -1 when newInstance was given a null id, because putInt stored the -1
            // fallback.
            id = bundle?.getInt("id")
            name = bundle?.getString("name")
            url = bundle?.getString("url")
            type = bundle?.getString("type")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_quiz_bottom_sheet_dialog, container, false)
        val titleLayout = rootView.findViewById<LinearLayout>(R.id.titleContainer)
        val descriptionLayout = rootView.findViewById<LinearLayout>(R.id.descriptionContainer)
        val imageLayout = rootView.findViewById<LinearLayout>(R.id.imageContainer)
        val titleText = rootView.findViewById<TextView>(R.id.titleTextView)
        val descriptionText = rootView.findViewById<TextView>(R.id.descriptionTextView)

        // Both null and "" hide the section.
        if (title.isNullOrEmpty()) {
            titleLayout.visibility = View.GONE
        } else {
            titleLayout.visibility = View.VISIBLE
            titleText.text = Utils.sanitizeHtmlStringOrReturn(title)
        }

        if (description.isNullOrEmpty()) {
            descriptionLayout.visibility = View.GONE
        } else {
            descriptionLayout.visibility = View.VISIBLE
            descriptionText.text = Utils.sanitizeHtmlStringOrReturn(description)
        }

        // Show the resource preview when a url is present and the fragment is attached.
        if (!url.isNullOrEmpty() && mContext != null) {
            imageLayout.visibility = View.VISIBLE
            val entry = ResourceEntry()
            entry.mediaId = id
            entry.mediaName = name
            entry.mediaType = type
            entry.mediaLocation = url
            // The feature flag decides whether the preview offers a download.
            val downloadAllowed = Utils.isFeatureEnabled(context, CollPollFeatures.CLASSROOM_V2_DOWNLOAD_RESOURCES)
            val containerLayoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // These margins are raw pixels, not dp.
            containerLayoutParams.setMargins(8, 8, 8, 0)
            val view = CollPollResourcePreview(context!!)
            view.requiresFrame(true)
            // Kotlin's as throws ClassCastException for any host that is neither of these two
            // activities.
            if (context is StudentQuizResultActivity) {
                view.setResourceEntry(entry, downloadAllowed, (context as StudentQuizResultActivity))
            } else {
                view.setResourceEntry(entry, downloadAllowed, (context as QuizAttemptV2Activity))
            }
            imageLayout.addView(view, containerLayoutParams)
        } else {
            imageLayout.visibility = View.GONE
        }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(title: String?, description: String?, id: Int?, name: String?, url: String?, type: String?): QuizDetailsBottomSheetFragment {
            return QuizDetailsBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("description", description)
                    // A Bundle int cannot hold null, so a missing id is stored as -1.
                    putInt("id", id ?: -1)
                    putString("name", name)
                    putString("url", url)
                    putString("type", type)
                }
            }
        }
    }
}
