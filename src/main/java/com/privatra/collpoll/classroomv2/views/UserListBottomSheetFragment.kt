/*
 * Bottom sheet that shows a header and a list of users. newInstance puts the header and entries
 * into the fragment arguments, so they survive recreation, and onCreate reads them back.
 * onCreateView inflates and keeps the binding. onViewCreated sets the header, wires the close
 * indicator, and then either attaches a UserListBottomSheetAdapter or turns on the empty-state
 * flag.
 */
package com.privatra.collpoll.classroomv2.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.R
import com.privatra.collpoll.classroomv2.dto.GroupUserCard
import com.privatra.collpoll.databinding.FragmentUserListBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.ArrayList
import kotlin.jvm.JvmStatic

class UserListBottomSheetFragment : BottomSheetDialogFragment() {

    private var header: String? = null
    private var entries: ArrayList<GroupUserCard>? = null
    /**
     * This is assigned in onAttach, so it is ready by the time onViewCreated builds the adapter.
     */
    lateinit var mContext: Context
    private var binding: FragmentUserListBinding? = null

    override fun onAttach(context: Context) {
        mContext = context
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            header = it.getString(ARG_HEADER)
            // entries stays null if no list was passed to newInstance.
            entries = it.getParcelableArrayList(ARG_ENTRIES)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentUserListBinding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_user_list, container, false)
        // The binding is kept in a field so that onViewCreated can reach the inflated views.
        this.binding = binding;
        return this.binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.binding?.header = this.header
        this.binding?.closeIndicator?.setOnClickListener(this::dismissOnClick)
        // A null list and an empty list both set listEmpty to true. The adapter is only created
        // when there is at least one entry.
        if (this.entries != null && !this.entries!!.isEmpty()) {
            this.binding?.listEmpty = false;
            val adapter = UserListBottomSheetAdapter(mContext, this.entries)
            this.binding?.simpleEntriesRecyclerView?.adapter = adapter
            // The layout manager scrolls vertically by default.
            this.binding?.simpleEntriesRecyclerView?.layoutManager = LinearLayoutManager(this.activity)
        } else {
            this.binding?.listEmpty = true;
        }
    }

    /**
     * The signature matches View.OnClickListener, so it can be passed as a method reference.
     */
    private fun dismissOnClick(view: View) {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * These keys are shared by newInstance, which writes the arguments, and onCreate, which
         * reads them.
         */
        private val ARG_HEADER = "header"
        private val ARG_ENTRIES = "entries"

        @JvmStatic
        fun newInstance(header: String, entries: ArrayList<GroupUserCard>?): UserListBottomSheetFragment {
            val fragment = UserListBottomSheetFragment()
            val args = Bundle()

            args.putString(ARG_HEADER, header);
            // A null list is stored as it is, and the sheet then opens in its empty state.
            args.putParcelableArrayList(ARG_ENTRIES, entries)
            fragment.arguments = args
            return fragment
        }
    }
}
