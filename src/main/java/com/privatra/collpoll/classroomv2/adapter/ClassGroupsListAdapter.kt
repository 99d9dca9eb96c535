/*
 * Shows course groups in a RecyclerView and reports which row was tapped to the owning fragment.
 * onBindViewHolder hands each CourseDetailsVM, the fragment listener, the row position and the
 * search query to the holder's bind. bind fills the course name, the class name with a coloured
 * type label, and the faculty name, highlighting the query in each. bind also stores the position
 * as the row container's tag, and the click handler reads that tag back to report the row.
 */
package com.privatra.collpoll.classroomv2.adapter

import android.app.Activity
import android.text.Html
import android.text.SpannableStringBuilder
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.classroomv2.dto.CourseDetailsVM
import com.privatra.collpoll.classroomv2.fragment.ClassGroupsFragment
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.databinding.LayoutClassGroupsItemBinding
import com.privatra.collpoll.feedmanagement.FeedUtils
import java.util.Locale

class ClassGroupsListAdapter(val fragment: ClassGroupsFragment, val groups: List<CourseDetailsVM>, val query: String?, val activity: Activity) : RecyclerView.Adapter<ClassGroupsListAdapter.ClassGroupsListViewHolder>() {

    /**
     * The fragment itself receives the callbacks, so ClassGroupsFragment must implement
     * OnClassGroupInteractionListener for this assignment to compile.
     */
    private val listener: OnClassGroupInteractionListener = fragment

    override fun onBindViewHolder(holder: ClassGroupsListViewHolder, position: Int) {
        // The position is passed on so that bind can store it as the container tag, which the
        // click handler later reads.
        val detailsVM = groups[position]

        holder.bind(detailsVM,
                listener,
                position,
                query)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): ClassGroupsListViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val binding = LayoutClassGroupsItemBinding.inflate(layoutInflater, viewGroup, false)
        return ClassGroupsListViewHolder(binding, activity)
    }

    override fun getItemCount(): Int {
        // Both branches give the list size, so an empty list yields 0.
        return if (groups.isEmpty()) 0 else groups.size
    }

    interface OnClassGroupInteractionListener {
        fun onClassGroupSelected(position: Int)
    }

    class ClassGroupsListViewHolder(val binding: LayoutClassGroupsItemBinding,
                                    val activity: Activity) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The user is read once, when the holder is created, so the userType check in bind uses
         * that snapshot for every row this holder later shows.
         */
        val user: User = CollPollApplication.getInstance().user
        val displayMetrics: DisplayMetrics = activity.resources.displayMetrics

        private fun onGroupClicked(listener: OnClassGroupInteractionListener, view: View) {
            // The tag must be the Int that bind stored on parentContainer, so the reported
            // position is the one from the holder's last bind.
            listener.onClassGroupSelected(view.tag as Int)
        }

        /**
         * Builds an HTML fragment, not plain text: a coloured dash, then the type upper-cased in
         * the colour typeColor picks for its lower-case form. For example, "Lab" gives "LAB" in
         * the "lab" colour, and a null or empty type gives "".
         */
        private fun formatTypeLabel(type: String?): String {
            return if (type.isNullOrEmpty()) "" else "<font color='#555555'>- </font>" +
                    "<font color='${typeColor(type.lowercase(Locale.ROOT))}'>${type.uppercase(Locale.ROOT)}</font>"
        }

        fun bind(detailsVM: CourseDetailsVM, listener: OnClassGroupInteractionListener, position: Int, query: String?) {
            binding.parentContainer.tag = position
            // A null query is replaced by an empty string before highlighting, and the same
            // applies to the class and faculty names below.
            binding.courseNameTextView.text = FeedUtils.getQueryHighlightedContent(detailsVM.courseName, query
                    ?: "")
            if (!detailsVM.className.isNullOrEmpty()) {
                binding.classNameTextView.visibility = View.VISIBLE
                val formatedTypeName = formatTypeLabel(detailsVM.type)
                val classNameHighlight = FeedUtils.getQueryHighlightedContent(detailsVM.className, query ?: "")
                val builder = SpannableStringBuilder()
                builder.append(classNameHighlight)
                builder.append(" ")
                // Html.fromHtml turns the font tags into coloured spans appended after the
                // highlighted class name. With no type, only the trailing space is added.
                builder.append(Html.fromHtml(formatedTypeName))
                binding.classNameTextView.text = builder
            } else {
                binding.classNameTextView.visibility = View.GONE
            }
            // The faculty line appears only when userType is null or exactly "student" and a
            // faculty name exists; for every other user type it is hidden.
            if (user.userType == null || user.userType == "student") {
                if (!detailsVM.faculty.isNullOrEmpty()) {
                    binding.facultyNameTextView.visibility = View.VISIBLE
                    binding.facultyNameTextView.text = FeedUtils.getQueryHighlightedContent(detailsVM.faculty, query
                            ?: "")
                } else {
                    binding.facultyNameTextView.visibility = View.GONE
                }
            } else {
                binding.facultyNameTextView.visibility = View.GONE
            }

            // The listener is set again on each bind, and it reads the position from the tag at
            // click time rather than capturing it.
            binding.parentContainer.setOnClickListener { view -> onGroupClicked(listener, view) }
        }

        /**
         * Matches exact lower-case strings only. Any other type, such as "seminar", falls through
         * to the default colour.
         */
        private fun typeColor(type: String): String {
            return when (type) {
                "lab" -> {
                    "#f0ad4e"
                }
                "practical" -> {
                    "#5cb85c"
                }
                "theory" -> {
                    "#5bc0de"
                }
                else -> {
                    "#0275d8"
                }
            }
        }
    }

}
