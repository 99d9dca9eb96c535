/*
 * Shows one event participant's payment details as a vertical list of label and value rows.
 * newInstance stores the participant and the event as serializable arguments, onCreate reads them
 * back, onCreateView inflates the view binding, and onViewCreated then either shows the error
 * panel or builds the rows. showError and showPaymentDetails both use the binding, so they work
 * only after onCreateView has run. A row is added only when its value is present, so the list
 * holds at most six rows and can be empty.
 */
package com.privatra.collpoll.postmanagement.share.event.eventManagement.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.FragmentEventManagementPaymentDetailsBinding
import com.privatra.collpoll.postmanagement.share.event.eventManagement.adapter.ParticipantPaymentDetailAdapter
import com.privatra.collpoll.postmanagement.share.event.eventManagement.dto.EventDetailDto
import com.privatra.collpoll.postmanagement.share.event.eventManagement.dto.FieldValueDto
import com.privatra.collpoll.postmanagement.share.event.eventManagement.dto.ParticipantDetailsConsoleDto

class EventManagementPaymentDetailsFragment : AbstractFragment() {

    companion object {

        const val TAG = "EventManagementPaymentD"
        /**
         * Argument key for the participant; the event is stored under the literal key
         * "EventDetails", which onCreate must read with exactly the same string.
         */
        const val KEY_EVENT_PARTICIPANT = "key_event_participant"

        fun newInstance(
            participant: ParticipantDetailsConsoleDto,
            eventDetails: EventDetailDto
        ): EventManagementPaymentDetailsFragment {
            // Data goes through the arguments Bundle rather than constructor parameters, so the
            // framework can recreate the fragment with the same participant and event.
            val fragment = EventManagementPaymentDetailsFragment()
            val args = Bundle()
            args.putSerializable(KEY_EVENT_PARTICIPANT, participant)
            args.putSerializable("EventDetails", eventDetails)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays null until onCreate, and also when the arguments are missing or lack the key;
     * onViewCreated treats that as an error.
     */
    private var participantDetails: ParticipantDetailsConsoleDto? = null

    private var eventDetails: EventDetailDto? = null

    private lateinit var binding: FragmentEventManagementPaymentDetailsBinding

    private var paymentDetailsAdapter: ParticipantPaymentDetailAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The casts are to nullable types, so a missing key yields null instead of throwing.
        arguments?.let {
            participantDetails = it.getSerializable(KEY_EVENT_PARTICIPANT) as
                    ParticipantDetailsConsoleDto?
            eventDetails = it.getSerializable("EventDetails") as EventDetailDto?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEventManagementPaymentDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // If either value is missing, the network error text is shown and the list is never built.
        if (participantDetails == null || eventDetails == null) {
            showError(getString(R.string.error_network_error))
        } else {
            showPaymentDetails()
        }
    }

    /**
     * Hides the list and shows the error panel with the given message; the retry button is always
     * hidden here.
     */
    private fun showError(errorMessage: String) {
        binding.errorView.errorTextView.text = errorMessage
        binding.errorView.retryButton.visibility = View.GONE
        binding.paymentDetailsList.visibility = View.GONE
        binding.errorView.parentContainerLinearLayout.visibility = View.VISIBLE
    }

    /**
     * Builds rows in a fixed order: mode, price, name, status, received by, received on. The !!
     * dereferences rely on onViewCreated having checked both values for null first.
     */
    private fun showPaymentDetails() {
        val paymentDetails = ArrayList<FieldValueDto>()
        if (participantDetails!!.participant.paymentMode != null) {
            paymentDetails.add(
                FieldValueDto(
                    "Payment Mode",
                    participantDetails!!.participant.paymentMode
                )
            )
        }
        // An event whose cost is exactly 0.0, or that has no currency, gets no price row. For
        // example, currency "INR" and cost 250.0 give "INR 250.0", because a Kotlin Double always
        // prints with its decimal part.
        if (eventDetails!!.cost != 0.0 && eventDetails!!.currency != null) {
            val currency = eventDetails!!.currency + " " + eventDetails!!.cost
            paymentDetails.add(FieldValueDto("Payment Price", currency))
        }
        if (participantDetails!!.participant.name != null) {
            paymentDetails.add(
                FieldValueDto(
                    "Participant Name",
                    participantDetails!!.participant.name
                )
            )
        }
        if (participantDetails!!.participant.registrationStatus != null) {
            paymentDetails.add(
                FieldValueDto(
                    "Participant Status",
                    participantDetails!!.participant.registrationStatus
                )
            )
        }
        if (participantDetails!!.confirmedBy != null) {
            paymentDetails.add(FieldValueDto("Received By", participantDetails!!.confirmedBy))
        }
        // The raw timestamp is turned into display text by Utils.formatDateWeekDayFirst.
        if (participantDetails!!.offlinePaymentTimestamp != null) {
            paymentDetails.add(
                FieldValueDto(
                    "Received On",
                    Utils.formatDateWeekDayFirst(participantDetails!!.offlinePaymentTimestamp)
                )
            )
        }


        // The adapter is created once and kept in the field; later calls only replace its list.
        if (paymentDetailsAdapter == null) {
            paymentDetailsAdapter = ParticipantPaymentDetailAdapter()
            paymentDetailsAdapter!!.paymentDetailsList = paymentDetails
        } else {
            paymentDetailsAdapter!!.paymentDetailsList = paymentDetails
        }
        // A new LinearLayoutManager is set on every call, using the host activity as its context.
        binding.paymentDetailsList.layoutManager = LinearLayoutManager(activity)
        binding.paymentDetailsList.adapter = paymentDetailsAdapter
        // Reverses showError's visibility changes, so only one of the error panel or the list is
        // visible.
        binding.errorView.parentContainerLinearLayout.visibility = View.GONE
        binding.paymentDetailsList.visibility = View.VISIBLE
    }
}
