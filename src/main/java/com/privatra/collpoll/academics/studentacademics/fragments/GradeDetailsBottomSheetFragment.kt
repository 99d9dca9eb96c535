/*
 * Shows one grade entry in a bottom sheet. newInstance stores a header string and a JSON entry in
 * the arguments. onCreate then turns the entry into a StudentResult for "cgpa" or a SemesterResult
 * for "sgpa", using the application's Gson. onCreateView binds the uppercased header, the
 * specialisation name and the HTML grade line into the layout. Both computed properties read
 * result, so onCreate must run before onCreateView.
 */
package com.privatra.collpoll.academics.studentacademics.fragments

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.academics.studentacademics.dto.SemesterResult
import com.privatra.collpoll.academics.studentacademics.dto.StudentResult
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.FragmentGradeDetailsBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import org.apache.commons.lang3.StringUtils
import java.util.Locale

class GradeDetailsBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Matched without regard to case in onCreate, and shown uppercased in onCreateView.
     */
    private var header: String? = null
    /**
     * Holds a StudentResult, a SemesterResult or null, so the computed properties branch on its
     * runtime type.
     */
    private var result: Any? = null
    private var binding: FragmentGradeDetailsBinding? = null
    /**
     * Fetched from the application singleton when the fragment is constructed, not when it is
     * attached.
     */
    private val gson: Gson = CollPollApplication.getInstance().gson
    /**
     * Lateinit, so reading it before onAttach throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    // HTML text for the grade line; re-exam grades take precedence over regular ones
    private val gradeText: String
        get() = when (result) {
                is StudentResult -> {
                    // An explicit cast is needed because result is a mutable property, which
                    // Kotlin will not smart-cast after the is check.
                    with(result as StudentResult) {
                        when {
                            // The label is the specialisation type lowercased with its first
                            // letter capitalised, e.g. "MAJOR" becomes "Major". Without a type the
                            // label is the fixed "CGPA".
                            !specialisationType.isNullOrEmpty() -> {
                                when {
                                    // Each grade must be both non-null and above zero to be
                                    // chosen. For example, reExamCgpa 0.0 with cgpa 6.2 skips this
                                    // branch and shows 6.2. If both grades are null or at most
                                    // zero, the line reads "Major : -".
                                    reExamCgpa != null && reExamCgpa!! > 0.0 -> String.format(
                                            Locale.getDefault(),
                                            "%s : <b>%s</b>",
                                            StringUtils.capitalize(
                                                    specialisationType!!.lowercase(Locale.ROOT)
                                            ),
                                            Utils.removeTrailingZero(reExamCgpa ?: 0.0)
                                    )

                                    // The branch below for no specialisation type ignores
                                    // reExamCgpa. A null cgpa there is printed as 0.0 rather than
                                    // "-".
                                    cgpa != null && cgpa!! > 0.0 -> String.format(
                                            Locale.getDefault(),
                                            "%s : <b>%s</b>",
                                            StringUtils.capitalize(
                                                    specialisationType!!.lowercase(Locale.ROOT)
                                            ),
                                            Utils.removeTrailingZero(cgpa ?: 0.0)
                                    )

                                    else -> String.format(
                                            Locale.getDefault(),
                                            "%s : -",
                                            StringUtils.capitalize(
                                                    specialisationType!!.lowercase(Locale.ROOT)
                                            )
                                    )
                                }
                            }

                            else -> String.format(
                                    Locale.getDefault(),
                                    "CGPA : <b>%s</b>",
                                    Utils.removeTrailingZero(cgpa ?: 0.0)
                            )
                        }
                    }
                }

                is SemesterResult -> {
                    // Mirrors the StudentResult case with sgpa and reExamSgpa and the fixed label
                    // "SGPA", and casts explicitly for the same reason.
                    with(result as SemesterResult) {
                        when {
                            !specialisationType.isNullOrEmpty() -> {
                                when {
                                    // A re-exam SGPA of zero or below counts as absent, so the
                                    // regular sgpa is tried next.
                                    reExamSgpa != null && reExamSgpa!! > 0.0 -> String.format(
                                            Locale.getDefault(),
                                            "%s : <b>%s</b>",
                                            StringUtils.capitalize(
                                                    specialisationType!!.lowercase(Locale.ROOT)
                                            ),
                                            Utils.removeTrailingZero(reExamSgpa ?: 0.0)
                                    )

                                    sgpa != null && sgpa!! > 0.0 -> String.format(
                                            Locale.getDefault(),
                                            "%s : <b>%s</b>",
                                            StringUtils.capitalize(
                                                    specialisationType!!.lowercase(Locale.ROOT)
                                            ),
                                            Utils.removeTrailingZero(sgpa ?: 0.0)
                                    )

                                    else -> String.format(
                                            Locale.getDefault(),
                                            "%s : -",
                                            StringUtils.capitalize(
                                                    specialisationType!!.lowercase(Locale.ROOT)
                                            )
                                    )
                                }
                            }

                            else -> String.format(
                                    Locale.getDefault(),
                                    "SGPA : <b>%s</b>",
                                    Utils.removeTrailingZero(sgpa ?: 0.0)
                            )
                        }
                    }
                }

                else -> ""
            }

    /**
     * Gives an empty string for a null specialisation name, and also when result is null or of
     * another type.
     */
    private val specialisation: String
        get() = when (result) {
                is StudentResult -> {
                    (result as StudentResult).specialisationName ?: ""
                }

                is SemesterResult -> {
                    (result as SemesterResult).specialisationName ?: ""
                }

                else -> ""
            }

    override fun onAttach(context: Context) {
        // Stored before super.onAttach, so mContext is available as soon as attachment begins.
        mContext = context
        super.onAttach(context)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null only when the fragment was built without newInstance. Then header and
        // result stay null and the sheet shows an empty header and grade line.
        if (arguments != null) {
            header = requireArguments().getString("header")

            if (!header.isNullOrEmpty()) {
                // lowercase() without a locale converts the same way in every locale, so "CGPA"
                // and "Cgpa" both match. Any other header leaves result null, and gradeText
                // becomes empty.
                result = when (header!!.lowercase()) {
                    "cgpa" -> gson.fromJson(requireArguments().getString("entry"), StudentResult::class.java)

                    "sgpa" -> gson.fromJson(requireArguments().getString("entry"), SemesterResult::class.java)

                    else -> null
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        binding = DataBindingUtil.inflate<FragmentGradeDetailsBinding>(inflater,
                R.layout.fragment_grade_details, container, false)
        // An empty or missing header is bound as an empty string rather than null.
        val headerText = if (!header.isNullOrEmpty()) {
            header!!.uppercase()
        } else {
            ""
        }

        binding?.header = headerText

        binding?.specialisation = specialisation

        // The single-argument Html.fromHtml turns the <b> tags from gradeText into bold spans.
        binding?.studentCgpaTextView?.text = Html.fromHtml(gradeText)

        // Null only if inflation left binding null.
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Lets Java callers use GradeDetailsBottomSheetFragment.newInstance without going through
         * the Companion.
         */
        @JvmStatic
        fun newInstance(header: String,
                        entry: String): GradeDetailsBottomSheetFragment {
            val fragment = GradeDetailsBottomSheetFragment()
            val args = Bundle()
            // These keys must match the ones onCreate reads. The entry must be JSON for
            // StudentResult when the header is "cgpa" and for SemesterResult when it is "sgpa".
            args.putString("header", header)
            args.putString("entry", entry)
            fragment.arguments = args
            return fragment
        }
    }
}
