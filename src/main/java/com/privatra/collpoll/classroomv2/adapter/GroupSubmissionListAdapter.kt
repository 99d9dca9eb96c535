/*
 * Feeds an ExpandableListView whose groups are the strings in titleList, each holding the
 * GroupUserCardVM rows stored under that string in dataList. A header's details control passes its
 * group index back to the activity through OnGroupInteractionListener. A tap on a child row starts
 * FiltersActivity for that user. Every title needs an entry in dataList, since the lookups
 * force-unwrap it.
 */
package com.privatra.collpoll.classroomv2.adapter

import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.privatra.collpoll.R
import com.privatra.collpoll.classroomv2.GroupSubmissionsListActivity
import com.privatra.collpoll.classroomv2.dto.GroupUserCardVM
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutGroupUserItemBinding
import com.privatra.collpoll.feedmanagement.FiltersActivity
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

class GroupSubmissionListAdapter(
    private val activity: GroupSubmissionsListActivity,
    private val titleList: ArrayList<String>,
    private val dataList: HashMap<String, ArrayList<GroupUserCardVM>>,
    private val expanded: Boolean
) : BaseExpandableListAdapter() {
    /**
     * The constructor's parameter type already implements OnGroupInteractionListener, so the
     * activity is assigned here without a cast.
     */
    private val listener: OnGroupInteractionListener = activity
    /**
     * One listener is shared by every child row; the row clicked is identified by its view tag
     * rather than captured.
     */
    private val clickListener = View.OnClickListener { v -> openFilters(v) }

    interface OnGroupInteractionListener {
        fun onGroupDetailsClick(position: Int)
    }

    private fun handleGroupDetailsClick(v: View) {
        // The tag is the group index stored on the details view in getGroupView.
        val position = v.tag as Int
        listener.onGroupDetailsClick(position)
    }

    private fun openFilters(v: View) {
        // The row container's tag is set to its GroupUserCardVM in getChildView; the intent
        // carries that user's ukid and name.
        val vm = v.tag as GroupUserCardVM

        val filtersIntent = Intent(activity, FiltersActivity::class.java)
        filtersIntent.putExtra(
            "filterType", 1
        )
        filtersIntent.putExtra("filterId", vm.ukid)
        filtersIntent.putExtra("filterName", vm.name)
        filtersIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(filtersIntent)
    }

    override fun getChild(listPosition: Int, expandedListPosition: Int): Any {
        // Resolves the group's title, then that title's list; a title missing from dataList throws
        // NullPointerException.
        return dataList[titleList[listPosition]]!![expandedListPosition]
    }

    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long {
        return expandedListPosition.toLong()
    }

    override fun getChildView(
        listPosition: Int,
        expandedListPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        var vw: View?

        val viewBinding = LayoutGroupUserItemBinding
            .inflate(activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                parent, false)

        val vm = getChild(listPosition, expandedListPosition) as GroupUserCardVM

        viewBinding.name = vm.name
        viewBinding.regID = vm.registrationId

        // For example, grade "A" gives "Grade : " followed by a bold, dark A; a null submission,
        // or a null or empty grade, gives plain "Not graded".
        val gradeHTML = if (vm.submission?.grade.isNullOrEmpty())
            "Not graded"
        else
            String.format(
                Locale.ENGLISH,
                "Grade : <font color='#222222'><b>%s</b></font>",
                vm.submission?.grade
            )

        viewBinding.userGradeTextView.text = Html.fromHtml(gradeHTML)

        // For example, rollNumber "17" binds "Roll No: 17"; a null or empty value binds null
        // instead of a label with no number.
        if (!vm.rollNumber.isNullOrEmpty())
            viewBinding.rollNumber = "Roll No: ${vm.rollNumber}"
        else
            viewBinding.rollNumber = null

        // The photo is center-cropped and then given 16 px rounded corners; the profile
        // placeholder shows while loading and stays if the load fails.
        val requestOptions = RequestOptions()
            .transforms(CenterCrop(), RoundedCorners(16))
        Glide.with(activity)
            .load(Utils.sanitizeUrl(vm.photo))
            .placeholder(R.mipmap.ic_indicator_profile_pic)
            .error(R.mipmap.ic_indicator_profile_pic)
            .apply(requestOptions)
            .into(viewBinding.userPicImageView)

        viewBinding.parentContainer.tag = vm
        viewBinding.parentContainer.setOnClickListener(clickListener)

        vw = viewBinding.root
        return vw
    }

    override fun getChildrenCount(listPosition: Int): Int {
        return dataList[titleList[listPosition]]!!.size
    }

    override fun getGroup(listPosition: Int): Any {
        return titleList[listPosition]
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
        val groupTitle = getGroup(listPosition) as String
        var nameTextView: TextView
        var detailsButton: TextView
        if (vw == null) {
            val layoutInflater =
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            vw = layoutInflater.inflate(R.layout.layout_group_header_item, null)
        }
        nameTextView = vw!!.findViewById(R.id.groupNameTextView)
        detailsButton = vw.findViewById(R.id.groupDetailTextView)
        // The arrow points up for an expanded group and down for a collapsed one; a group with no
        // children gets none, and clearing it matters because header views are reused.
        if (getChildrenCount(listPosition) > 0) {
            nameTextView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (isExpanded) R.drawable.ic_arrow_up_red_24dp else R.drawable.ic_arrow_down_red_24dp,
                0
            )
        } else {
            nameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        nameTextView.text = groupTitle
        // The tag and listener are set on every bind, because a reused header may have belonged to
        // another group.
        detailsButton.tag = listPosition
        detailsButton.setOnClickListener { this.handleGroupDetailsClick(it) }
        // With expanded set, each group expands as its header is drawn, so groups open without
        // taps; the cast requires the parent to be an ExpandableListView.
        if (expanded)
            (parent as ExpandableListView).expandGroup(listPosition)
        return vw
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        return true
    }
}
