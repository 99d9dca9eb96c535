/*
 * Shows the asset form fields for one position, taken from an AddAssetViewModel that is shared
 * through the host activity, as a vertical list, or a no-data message when there are none. The
 * position comes from the arguments that newInstance sets and is read in onCreateView before any
 * adapter is built. A field change is recorded first with notifyChanges and applied on the next
 * onResume by building a new adapter from the view model. refreshScreen instead rebinds and
 * scrolls to one row in the existing adapter without rebuilding it.
 */
package com.privatra.collpoll.assetmanagement.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.assetmanagement.adapter.AddAssetFormRecyclerAdapter
import com.privatra.collpoll.assetmanagement.dto.AssetFormEntry
import com.privatra.collpoll.assetmanagement.viewmodel.AddAssetViewModel
import com.privatra.collpoll.databinding.LayoutAddAssetFormBinding

class AddAssetFormFragment : AbstractFragment() {

    /**
     * Set in onCreateView; onResume and refreshScreen read it and rely on the view existing.
     */
    lateinit var clusterBinding: LayoutAddAssetFormBinding

    lateinit var viewModel: AddAssetViewModel

    /**
     * Holds -1 until onCreateView reads the argument; it is passed to every adapter built here, so
     * it must be set first.
     */
    private var currentPosition = -1
    /**
     * Index of a field changed while the screen was away, or -1 when nothing is pending.
     */
    private var pendingSelectedField = -1

    private var adapter: AddAssetFormRecyclerAdapter? = null

    /**
     * Builds a new adapter each time instead of updating the old one, so rows are rebound from the
     * list it is given.
     */
    private fun setupFormFieldsRecycler(fieldValues: ArrayList<AssetFormEntry>) {
        val context = activity
        adapter = AddAssetFormRecyclerAdapter(context, childFragmentManager, currentPosition,
            fieldValues, viewModel)
        clusterBinding.formFieldsRecyclerView.adapter = adapter
        clusterBinding.formFieldsRecyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().let {
            // Scoped to the activity, so this fragment sees the same form data as others in that
            // activity.
            viewModel = ViewModelProvider(it).get(AddAssetViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        clusterBinding = DataBindingUtil.inflate(inflater,
            R.layout.layout_add_asset_form, container, false)

        // Needs arguments as set by newInstance; if the key is absent, getInt returns 0.
        currentPosition = arguments?.getInt("position")!!
        val formFields = viewModel.getFormFieldsFromPosition(currentPosition)
        if (!formFields.isNullOrEmpty()) {
            clusterBinding.noDataFoundTextView.visibility = View.GONE
            clusterBinding.formFieldsRecyclerView.visibility = View.VISIBLE
            setupFormFieldsRecycler(formFields)
        } else {
            clusterBinding.noDataFoundTextView.visibility = View.VISIBLE
            clusterBinding.formFieldsRecyclerView.visibility = View.GONE
        }


        return clusterBinding.root
    }

    companion object {
        fun newInstance(position: Int): AddAssetFormFragment {
            val fragment = AddAssetFormFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // A field changed while away: rebuild the form list
        if (pendingSelectedField > -1) {
            pendingSelectedField = -1
            // Clears the flag before rebuilding, so the rebuild happens once per notifyChanges
            // call.
            setupFormFieldsRecycler(viewModel.getFormFieldsFromPosition(currentPosition)!!)
        }
    }

    fun notifyChanges(selectedField: Int?) {
        // A null field becomes -1, which onResume treats as nothing pending.
        pendingSelectedField = selectedField ?: run { -1 }
    }

    fun refreshScreen(selectedField: Int?) {

        // Does nothing before the list is first set up or when there were no fields to show.
        adapter?.let {
            if (null != selectedField) {
                it.notifyItemChanged(selectedField)
                clusterBinding.formFieldsRecyclerView.smoothScrollToPosition(selectedField)
            }
        }


    }

}
