/*
 * Feeds an ExpandableListView in which each string in titleList becomes one group header and each
 * group expands to one child row. Group positions index titleList directly, and getChild uses the
 * same title as its key into dataList. Views are inflated through the activity's layout inflater
 * service.
 */
package com.privatra.collpoll.payments.instalments.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutGroupUserItemBinding
import com.privatra.collpoll.payments.instalments.PayInInstalmentsActivity

class InstalmentsExpandableListAdapter(private val activity: PayInInstalmentsActivity, private val titleList: ArrayList<String>, private val dataList: HashMap<String, Any>) : BaseExpandableListAdapter() {

    /**
     * A new LayoutGroupUserItemBinding is inflated on every call with attachToParent false, so the
     * list adds the row itself; name and regID get fixed strings, so every group shows the same
     * child.
     */
    override fun getChildView(listPosition: Int, expandedListPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val binding: LayoutGroupUserItemBinding = LayoutGroupUserItemBinding.inflate(activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,  parent, false)
        binding.name = "test"
        binding.regID = "test 123"
        val view = binding.root
        return view
    }

    /**
     * Every group reports exactly one child, so expandedListPosition is only ever 0.
     */
    override fun getChildrenCount(listPosition: Int): Int {
        return 1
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

    override fun getGroupView(listPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val listTitle: String = getGroup(listPosition) as String

        
        // A recycled header is reused as it is, and only a missing one is inflated, without a
        // parent.
        if (convertView == null) {
            val layoutInflater: LayoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = layoutInflater.inflate(R.layout.layout_group_header_item, null)
        }
        val listTitleTextView = convertView!!.findViewById(R.id.groupNameTextView) as TextView
        listTitleTextView.text = listTitle
        return convertView
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        return true
    }

    /**
     * The group's title is looked up in dataList, and a title with no entry there throws
     * NullPointerException.
     */
    override fun getChild(listPosition: Int, expandedListPosition: Int): Any {
        return this.dataList[this.titleList[listPosition]]!!
    }

    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long {
        return expandedListPosition.toLong()
    }
}
