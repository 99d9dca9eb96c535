/*
 * Supplies a fixed one-entry option list, "Delete", to an AdapterView using the exam_options_item
 * layout. It always reports one view type and enabled items, and exposes no item objects or IDs.
 */
package com.privatra.collpoll.onlineexam.adapter

import android.content.Context
import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListAdapter
import android.widget.TextView

import com.privatra.collpoll.R

class ExamResourceOptionsListAdapter(
    val context: Context
) : ListAdapter {

    /**
     * Only position 0 exists, so getView indexes this array within range.
     */
    private var options: Array<String>? = arrayOf("Delete")

    override fun areAllItemsEnabled(): Boolean {
        return true
    }

    override fun isEnabled(position: Int): Boolean {
        return true
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun isEmpty(): Boolean {
        return false
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Reuses the recycled view when one is given, inflating a new row only otherwise.
        val converter = convertView
                ?: LayoutInflater.from(context).inflate(R.layout.exam_options_item, parent, false)

        val option = converter.findViewById<TextView>(R.id.commentOptionsTextView)
        options?.let {
            option.text = it[position]
        } ?: run {
            option.text = "Delete"
        }

        return converter
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getCount(): Int {
        if (options != null) return options!!.size
        return 0
    }

    /**
     * Observers are not stored; nothing in this class changes the options, so no change is ever
     * signalled.
     */
    override fun unregisterDataSetObserver(observer: DataSetObserver?) {

    }

    override fun registerDataSetObserver(observer: DataSetObserver?) {

    }
}
