package com.privatra.collpoll.components.widgets

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.components.widgets.dto.ProfileCardEntry
import com.privatra.collpoll.databinding.FragmentProfileCardBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A simple [Fragment] subclass.
 * Use the [ProfileCardBottomSheetFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 * @property binding             Holds the data binding of the fragment.
 * @property mContext            Holds the context of the fragment.
 * @property mediaId             Holds the circular image id.
 * @property entries             Holds the list of entries.
 * @property user                Holds the user data.
 */
class ProfileCardBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Set to -1 when the arguments carry no id; read here but not used by the view.
     */
    private var mediaId: Int? = null
    private var entries: ArrayList<ProfileCardEntry>? = null
    private var binding: FragmentProfileCardBinding? = null
    lateinit var mContext: Context
    private var user: User? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view!!.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onAttach(context: Context) {
        // Stored before super so the context is set for anything triggered during attachment.
        mContext = context
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mediaId = it.getInt(MEDIA_ID, -1)
            // Null when the key is absent, in which case the empty state is shown.
            entries = it.getParcelableArrayList(ENTRIES)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_profile_card, container, false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header image comes from the logged-in user, not from the mediaId argument; -1 is
        // passed when there is no user.
        user = CollPollApplication.getInstance().user
        binding?.apply {
            profileIconImageView?.setImageUrl(user?.mediaId ?: -1, null)
        }
        if (!entries.isNullOrEmpty()) {
            // The flag drives the layout's empty state through data binding; it must be set on
            // both branches.
            binding?.setListEmpty(false)
            val multipleCardBottomSheetAdapter =
                ProfileCardBottomSheetAdapter(
                    mContext,
                    entries
                )
            binding?.simpleEntriesRecyclerView?.apply {
                adapter = multipleCardBottomSheetAdapter
                layoutManager = LinearLayoutManager(activity)
            }
        } else {
            binding?.setListEmpty(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val MEDIA_ID = "mediaId"
        private const val ENTRIES = "entries"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param mediaId   Holds the circular image id.
         * @param entries   List of entries.
         *
         * @return [ProfileCardBottomSheetFragment]   Fragment instance
         */
        @JvmStatic
        fun newInstance(
            mediaId: Int?,
            entries: ArrayList<ProfileCardEntry>?
        ): ProfileCardBottomSheetFragment {
            val fragment = ProfileCardBottomSheetFragment()
            val args = Bundle()
            // A null id is stored as -1 because a Bundle int cannot hold null.
            args.putInt(MEDIA_ID, mediaId ?: -1)
            args.putParcelableArrayList(ENTRIES, entries)
            fragment.arguments = args
            return fragment
        }
    }
}
