/*
 * Lists the contacts passed in as ParentDetailsDTO entries, with one tappable row per person
 * showing the name and phone number, plus a back button. newInstance puts the list into the
 * arguments, onCreate reads it back, and onCreateView builds a row for each entry, tagging each
 * row with its list index. Taps go to the OnContactInteractionListener set through setListener: a
 * row reports its index and phone number, and the back button calls onBackPressed. The listener is
 * not kept in the arguments, so after recreation taps do nothing until setListener is called
 * again.
 */
package com.privatra.collpoll.campushelpcenter.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.campushelpcenter.dto.ParentDetailsDTO
import com.privatra.collpoll.databinding.LayoutChooseContactBinding
import com.privatra.collpoll.databinding.LayoutContactEntryBinding

class ChooseContactFragment : AbstractFragment() {
    private var rootBinding: LayoutChooseContactBinding? = null
    private var context: Context? = null
    private lateinit var parentDetails: ArrayList<ParentDetailsDTO>
    private var listener: OnContactInteractionListener? = null

    interface OnContactInteractionListener {
        fun onContactSelected(personPosition: Int, personContact: String?)
        fun onBackPressed()
    }

    /**
     * The tag is the row index set in onCreateView, so it maps straight back into parentDetails; a
     * view without a tag gives null and is ignored.
     */
    private fun onContactClick(view: View) {
        val personPosition: Int? = view.tag as Int?
        if (personPosition != null && personPosition > -1) {
            val parentDetailsDTO: ParentDetailsDTO = parentDetails[personPosition]
            listener?.onContactSelected(personPosition, parentDetailsDTO.phoneNumber)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept so onCreateView can build an inflater for the contact rows.
        this.context = context
    }

    /**
     * Only IvrActionsBottomSheetFragment can be passed here, which means that type implements
     * OnContactInteractionListener.
     */
    fun setListener(fragment: IvrActionsBottomSheetFragment) {
        this.listener = fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Whenever the fragment is made through newInstance, this list is present, because an
            // empty list is stored when the caller passes null.
            parentDetails = arguments!!.getParcelableArrayList(KEY_PARENT_DETAILS)!!
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        rootBinding = DataBindingUtil.inflate<LayoutChooseContactBinding>(inflater, R.layout.layout_choose_contact, container, false)
        // Clears any children the container already holds before one row per contact is added.
        rootBinding!!.contactsContainer.removeAllViews()
        if (parentDetails.isNotEmpty()) {
            for (i in parentDetails.indices) {
                val dto: ParentDetailsDTO = parentDetails[i]
                val contactsLayout = DataBindingUtil.inflate<LayoutContactEntryBinding>(LayoutInflater.from(context), R.layout.layout_contact_entry, null, false)
                // onContactClick uses this index to find the entry; for example, the third row
                // carries 2.
                contactsLayout.parentContactContainer.tag = i
                contactsLayout.parentNameTextView.text = dto.name
                contactsLayout.parentContactTextView.text = dto.phoneNumber
                contactsLayout.parentContactContainer.setOnClickListener { view -> onContactClick(view) }
                rootBinding!!.contactsContainer.addView(contactsLayout.root)
            }
        }
        rootBinding!!.backButtonImageView.setOnClickListener { view -> onBackClick(view) }
        return rootBinding!!.root
    }

    private fun onBackClick(view: View?) {
        listener?.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val KEY_PARENT_DETAILS = "parentDetails"

        fun newInstance(parentDetails: ArrayList<ParentDetailsDTO>?): ChooseContactFragment {
            val args = Bundle()
            // A null list is stored as an empty one, so onCreate always finds a list and the view
            // simply shows no rows.
            args.putParcelableArrayList(KEY_PARENT_DETAILS, parentDetails ?: ArrayList())
            val fragment = ChooseContactFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
