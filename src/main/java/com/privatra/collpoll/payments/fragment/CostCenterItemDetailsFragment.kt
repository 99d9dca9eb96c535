/*
 * Shows one cost center item's details and lets the user change quantity or amount, type a
 * message, attach a file and then proceed to order creation. All data comes from a
 * CostCenterItemsViewModel shared with the hosting activity, and the fragment only forwards user
 * actions to it. onCreateView binds the layout, asks the view model to set the details, then
 * observes them to rebind the view, choose the quantity or amount panel and rebuild the attachment
 * view. After each change to quantity, amount or attachment, the proceed button's enabled state is
 * recomputed from toggleProceedButton.
 */
package com.privatra.collpoll.payments.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.dto.UploadDetails
import com.privatra.collpoll.custom.widget.CollPollAttachmentView
import com.privatra.collpoll.databinding.FragmentCostCenterItemDetailsBinding
import com.privatra.collpoll.payments.CostCenterItemsActivity
import com.privatra.collpoll.payments.viewmodel.CostCenterItemDetailsVM
import com.privatra.collpoll.payments.viewmodel.CostCenterItemsViewModel
import com.privatra.collpoll.payments.viewmodel.UploadInfoVM
import com.privatra.collpoll.postmanagement.share.attachments.AttachmentUtils
import com.privatra.collpoll.util.AlertUtil
import com.privatra.collpoll.util.FilePickerActivity

class CostCenterItemDetailsFragment : AbstractFragment() {
    companion object {
        /**
         * Takes no arguments because every value the fragment shows is read from the
         * activity-scoped view model.
         */
        fun newInstance() = CostCenterItemDetailsFragment()

    }

    private var viewModel : CostCenterItemsViewModel? = null
    private lateinit var binding : FragmentCostCenterItemDetailsBinding
    /**
     * Latest value observed from costCenterItemDetails; the text watchers write amount and message
     * into it directly, so it stays null until the first observation arrives.
     */
    private var costCenterDetails : CostCenterItemDetailsVM? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_cost_center_item_details, container,false)

        // The view model is scoped to the activity, so the activity and any other fragment it
        // hosts see the same state; the cast throws if the fragment is attached to a different
        // activity type.
        viewModel = ViewModelProvider(activity as CostCenterItemsActivity).get(CostCenterItemsViewModel::class.java)
        // Runs before the observer is registered, so the observer receives the details set here as
        // soon as the view lifecycle starts.
        viewModel?.setCostCenterItemDetails()
        viewModel?.costCenterItemDetails?.observe(viewLifecycleOwner) {
            costCenterDetails = it
            binding.costCenter = it
            binding.viewModel=viewModel
            toggleQuantityAmountView(costCenterDetails?.amountPerUnit)
            showAttachment(costCenterDetails?.uploadInfo)
        }
        setQuantityButtonListeners()
        setAttachmentsTitleClickListener()
        setProceedClickListener()
        setAmountWatcher()
        setMessageWatcher()
        // An alert is shown only when invalidRequest emits true; a false emission does nothing.
        viewModel!!.invalidRequest.observe(viewLifecycleOwner){isInvalid->
            if (isInvalid){
                AlertUtil.getAlertDialog(activity, null, getString(R.string.chc_warning_mandatory_field), getString(android.R.string.ok)).show()
            }
        }
        return binding.root
    }

    /**
     * On a finished upload the status is set to true with the attachment's id; on cancel it is
     * reset to false with a null id. In both cases the proceed button is re-evaluated afterwards.
     */
    private val attachmentListener: CollPollAttachmentView.OnAttachmentViewInteractionListener = object : CollPollAttachmentView.OnAttachmentViewInteractionListener {
        override fun onAttachmentUploaded(attachmentView: CollPollAttachmentView, details: UploadDetails) {
            viewModel?.updateUploadStatus(true, attachmentView.attachment.id)
            binding.proceedTextView.isEnabled=viewModel!!.toggleProceedButton()
        }

        override fun onAttachmentCancelled(attachmentView: CollPollAttachmentView) {
            viewModel?.updateUploadStatus(false, null)
            binding.proceedTextView.isEnabled=viewModel!!.toggleProceedButton()
        }
    }

    private fun setAttachmentsTitleClickListener() {
        binding.attachmentsTitleTextView.setOnClickListener {
            val intent = Intent(
                activity,
                FilePickerActivity::class.java
            )
            // The picker is started through the activity, so the picked file is delivered to the
            // activity's result handler rather than to this fragment.
            activity?.startActivityForResult(intent, FilePickerActivity.FILE_PICKER_RESULT_CODE)
        }
    }

    private fun setQuantityButtonListeners(){
        binding.plusButton.setOnClickListener{
            viewModel?.updateQuantityAndAmount(true)
            binding.proceedTextView.isEnabled=viewModel!!.toggleProceedButton()
        }
        binding.minusButton.setOnClickListener {
            viewModel?.updateQuantityAndAmount(false)
            binding.proceedTextView.isEnabled=viewModel!!.toggleProceedButton()
        }
    }

    private fun setProceedClickListener() {
        binding.proceedTextView.setOnClickListener {
            viewModel?.createOrder()
        }
    }

    private fun setAmountWatcher(){
        binding.amountTextView.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (viewModel!=null) {
                    costCenterDetails?.amount = text?.toString()?.toDoubleOrNull()
                    viewModel?.updateAmount(text?.toString()?.toDoubleOrNull())
                    binding.proceedTextView.isEnabled=viewModel!!.toggleProceedButton()
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })
    }

    private fun setMessageWatcher(){
        binding.messageEditText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (viewModel!=null) {
                    // Editing the message does not recompute the proceed button, unlike amount
                    // edits.
                    costCenterDetails?.message = text?.toString()
                    viewModel?.updateMessage(text?.toString())
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })
    }

    private fun showAttachment(uploadInfo:UploadInfoVM?) {
        // The container is cleared on every call, so it never holds more than one attachment view,
        // even when details are observed again.
        binding.attachmentsContainer.removeAllViews()
        if(uploadInfo==null || uploadInfo.uri==null) {
            binding.attachmentsContainer.visibility = View.GONE
            return
        }
        binding.attachmentsContainer.visibility = View.VISIBLE
        val fileDetails = AttachmentUtils.getFileDetails(context, Uri.parse(uploadInfo.uri))
        fileDetails.shouldStream = false
        fileDetails.isSynchronous = false
        val attachmentView = CollPollAttachmentView(context)
        attachmentView.setPreviewRequired(false)
        attachmentView.setAttachment(fileDetails)
        // A false status starts uploading the file from the stored uri, while a true status only
        // marks the view as already uploaded.
        if(!uploadInfo.status!!)
            attachmentView.startUpload(Uri.parse(uploadInfo.uri))
        else
           attachmentView.setAttachmentAsUploaded()
        attachmentView.setOnAttachmentViewInteractionListener(attachmentListener)
        binding.attachmentsContainer.addView(attachmentView)
    }

    private fun toggleQuantityAmountView(amountPerUnit:Double?){
        // A positive price per unit, such as 50.0, shows the quantity panel; null or 0 shows the
        // amount panel. Checking the current child's id first keeps repeated observations from
        // flipping the switcher back and forth.
        if(amountPerUnit!=null && amountPerUnit > 0){
            val view = binding.quantityToAmountViewSwitcher
            if(view!=null && view.currentView?.id == R.id.amountContainer)
                view.showPrevious()
        } else {
            val view = binding.quantityToAmountViewSwitcher
            if(view!=null && view.currentView?.id == R.id.quantityContainer)
                view.showNext()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
