/*
 * Shows a mixed list of folder and file entries, choosing a folder or file layout for each
 * position from the entry's runtime type and sending taps back to an OnDriveInteractionListener.
 * All rows share three click listeners, which read the clicked view's tag as an index into data,
 * so they depend on the view holders tagging views with the position passed to them at bind time.
 * updateEntries replaces the list for the first page and appends for later pages, then redraws
 * every row.
 */
package com.privatra.collpoll.drive.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutDriveFileBinding
import com.privatra.collpoll.databinding.LayoutDriveFolderBinding
import com.privatra.collpoll.drive.dto.DriveFileDetails
import com.privatra.collpoll.drive.dto.DriveFolderDetails
import com.privatra.collpoll.drive.viewholder.DriveFileViewHolder
import com.privatra.collpoll.drive.viewholder.DriveFolderViewHolder

class UserDriveRecyclerAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds DriveFolderDetails and DriveFileDetails objects together; an entry of any other type
     * gets the file view type but is bound to nothing.
     */
    var data: ArrayList<Any>? = null
    var activity: Activity? = null
    var mListener: OnDriveInteractionListener? = null

    /**
     * A null tag ends the listener early, and the index is checked against the current list size,
     * so a tap on a row whose entry has since been removed calls nothing.
     */
    private val folderClickListener = View.OnClickListener {
        val index = it.tag as Int? ?: return@OnClickListener
        data?.run {
            if (isNotEmpty() && index < size) mListener?.onFolderSelected(this[index])
        }
    }

    private val fileClickListener = View.OnClickListener {
        val index = it.tag as Int? ?: return@OnClickListener
        data?.run {
            if (isNotEmpty() && index < size) mListener?.onFileSelected(this[index])
        }
    }

    private val optionsClickListener = View.OnClickListener {
        val index = it.tag as Int? ?: return@OnClickListener
        data?.run {
            if (isNotEmpty() && index < size) mListener?.onOptionsSelected(this[index])
        }
    }

    /**
     * Copies the entries into a new list, so later changes to the caller's list do not reach the
     * adapter; the activity must implement OnDriveInteractionListener, or the cast throws.
     */
    constructor(activity: Activity, data: ArrayList<Any>) : this() {
        this.activity = activity
        this.data = arrayListOf()
        this.data!!.addAll(data)
        this.mListener = activity as OnDriveInteractionListener
    }

    /**
     * Returns 0 when data is null, for example with the no-arg constructor before data is set.
     */
    override fun getItemCount(): Int = data?.run {
        return if (isNotEmpty()) size else 0
    } ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType comes from getItemViewType, so DriveFolderDetails entries get the folder layout
        // and everything else gets the file layout.
        return if (viewType == VIEW_TYPE_FOLDER) {
            val layoutBinding: LayoutDriveFolderBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.layout_drive_folder,
                parent,
                false
            )
            DriveFolderViewHolder(layoutBinding, activity)
        } else {
            val layoutBinding: LayoutDriveFileBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.layout_drive_file,
                parent,
                false
            )
            DriveFileViewHolder(layoutBinding, activity)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        data?.run {
            if (position != RecyclerView.NO_POSITION && position < size) {
                if (holder.itemViewType == VIEW_TYPE_FOLDER) bindFolderViewHolder(
                    holder as DriveFolderViewHolder,
                    position
                )
                else bindFileViewHolder(holder as DriveFileViewHolder, position)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        data?.run {
            if (position != RecyclerView.NO_POSITION && position < size) {
                // For data = [folder, file], position 0 gives VIEW_TYPE_FOLDER and position 1
                // gives VIEW_TYPE_FILE.
                return if (data?.get(position) is DriveFolderDetails) VIEW_TYPE_FOLDER
                else VIEW_TYPE_FILE
            }
        }
        // Reached when data is null or the position is out of range.
        return VIEW_TYPE_FILE
    }

    /**
     * With page null or 1 the list is cleared before adding, so [a, b] plus page 1 of [c] gives
     * [c], while page 2 of [c] gives [a, b, c]; when data is null nothing is added.
     */
    fun updateEntries(page: Int?, entries: ArrayList<Any>) {
        if (page == null || page == 1) {
            data?.clear()
        }
        data?.addAll(entries)
        notifyDataSetChanged()
    }

    private fun bindFolderViewHolder(viewHolder: DriveFolderViewHolder, position: Int) {
        data?.run {
            if (position != RecyclerView.NO_POSITION && position < size) {
                val value = this[position]
                // The type check skips entries that are not folders, so the cast holder is never
                // bound with the wrong type.
                if (value is DriveFolderDetails) {
                    viewHolder.bind(value)
                    viewHolder.setClickListener(folderClickListener, position)
                }
            }
        }
    }

    private fun bindFileViewHolder(viewHolder: DriveFileViewHolder, position: Int) {
        data?.run {
            if (position != RecyclerView.NO_POSITION && position < size) {
                val value = this[position]
                if (value is DriveFileDetails) {
                    viewHolder.bind(value)
                    viewHolder.setClickListener(fileClickListener, position)
                    // Only file rows get the options listener; folder rows support selection only.
                    viewHolder.setOptionsClickListener(optionsClickListener, position)
                }
            }
        }
    }

    interface OnDriveInteractionListener {
        fun onFileSelected(entry: Any)
        fun onFolderSelected(entry: Any)
        fun onOptionsSelected(entry: Any)
    }

    companion object {

        private const val VIEW_TYPE_FOLDER = 1
        private const val VIEW_TYPE_FILE = 2
    }
}
