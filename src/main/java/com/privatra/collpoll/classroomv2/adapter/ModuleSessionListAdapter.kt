/*
 * Feeds an ExpandableListView whose groups are CourseModuleVM entries and whose children are the
 * ModuleComponentVM lists mapped to each module in dataList. Each child row shows its component's
 * title, an icon picked from the component's type, and a check mark when the component is
 * selected. Group headers show the module title, with an up or down arrow when the module has
 * children. Views handed back by the list are reused and fully rebound, so every field is reset on
 * each bind.
 */
package com.privatra.collpoll.classroomv2.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.privatra.collpoll.R
import com.privatra.collpoll.classroomv2.dto.CourseModuleVM
import com.privatra.collpoll.classroomv2.dto.ModuleComponentVM
import com.privatra.collpoll.classroomv2.dto.SessionComponentVM
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

class ModuleSessionListAdapter(
    private val context: Context,
    private val titleList: ArrayList<CourseModuleVM>,
    private val dataList: HashMap<CourseModuleVM, ArrayList<ModuleComponentVM>>
) : BaseExpandableListAdapter() {

    /**
     * Matches the type case-insensitively, so "Online" becomes "online" and gives the live-online
     * icon; a null component, a null or empty type, or any unknown type falls back to the in-class
     * icon.
     */
    private fun getTypeIndicatorDrawable(sessionObject: SessionComponentVM?): Drawable? {
        val drawable: Drawable? = if (sessionObject?.type.isNullOrEmpty()) {
            ContextCompat.getDrawable(context, R.drawable.ic_indicator_in_class)
        } else {
            when (sessionObject?.type?.lowercase(Locale.getDefault())) {
                "in_class" -> {
                    ContextCompat.getDrawable(context, R.drawable.ic_indicator_in_class)
                }
                "pre_recorded" -> {
                    ContextCompat.getDrawable(context, R.drawable.ic_indicator_pre_recorded)
                }
                "online" -> {
                    ContextCompat.getDrawable(context, R.drawable.ic_indicator_live_online)
                }
                else -> {
                    ContextCompat.getDrawable(context, R.drawable.ic_indicator_in_class)
                }
            }
        }
        return drawable
    }

    override fun getChild(listPosition: Int, expandedListPosition: Int): Any {
        // The map is keyed by CourseModuleVM objects, so this lookup depends on that class's
        // equals and hashCode; a module with no entry throws NullPointerException.
        return dataList[titleList[listPosition]]!![expandedListPosition]
    }

    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long {
        // Ids are plain positions, which matches hasStableIds returning false.
        return expandedListPosition.toLong()
    }

    override fun getChildView(
        listPosition: Int,
        expandedListPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // A view passed in by the list is reused, and a new row is inflated only when none is
        // given.
        var vw = convertView
        val moduleSessionVM = getChild(listPosition, expandedListPosition) as ModuleComponentVM
        var sessionTypeImageView: ImageView?
        var selectionIndicatorImageView: ImageView?
        var sessionName: TextView?
        if (vw == null) {
            val layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            vw = layoutInflater.inflate(R.layout.layout_filter_child_view, null)
        }
        sessionTypeImageView = vw?.findViewById(R.id.sessionTypeImageView)
        selectionIndicatorImageView =
            vw?.findViewById(R.id.selectionIndicatorImageView)
        sessionName = vw?.findViewById(R.id.sessionNameTextView)
        sessionName?.text = moduleSessionVM.componentObject?.title
        // Setting null for an unselected component clears a check mark left by whatever component
        // was bound to a reused row before.
        selectionIndicatorImageView?.setImageDrawable(
            if (moduleSessionVM.isSelected)
                ContextCompat.getDrawable(context, R.drawable.ic_check_blue_24dp)
            else
                null
        )
        sessionTypeImageView?.setImageDrawable(
            getTypeIndicatorDrawable(
                moduleSessionVM.componentObject
            )
        )
        return vw!!
    }

    override fun getGroup(listPosition: Int): Any {
        return titleList[listPosition]
    }

    override fun getChildrenCount(listPosition: Int): Int {
        // Uses the same map lookup as getChild and fails the same way for a module without an
        // entry.
        return dataList[titleList[listPosition]]!!.size
    }

    override fun getGroupCount(): Int {
        return titleList.size
    }

    override fun getGroupId(listPosition: Int): Long {
        return listPosition.toLong()
    }

    override fun getGroupView(
        listPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        var vw = convertView
        val courseModuleVM = getGroup(listPosition) as CourseModuleVM
        var nameTextView: TextView
        if (vw == null) {
            val layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            vw = layoutInflater.inflate(R.layout.layout_filter_group_view, null)
        }
        nameTextView = vw!!.findViewById(R.id.groupNameTextView)
        // A module with children shows an up arrow when expanded and a down arrow when collapsed;
        // a module without children gets its arrow cleared, since the header view may be reused.
        if (getChildrenCount(listPosition) > 0) {
            nameTextView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (isExpanded)
                    R.drawable.ic_arrow_up_red_24dp
                else
                    R.drawable.ic_arrow_down_red_24dp,
                0
            )
        } else {
            nameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        // The title is rebound on every call because a reused header may still show another
        // module's name.
        nameTextView.text = courseModuleVM.title

        return vw
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        return true
    }
}
