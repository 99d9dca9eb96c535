/*
 * Wraps one offline payment proof for the UI layer as an AndroidViewModel. The constructor takes a
 * PaymentProofDTO, and the init block copies each of its properties into a same-named mutable
 * property here. The DTO itself is not stored, so after construction the view model is read and
 * changed only through its own properties.
 */
package com.privatra.collpoll.offlinepaymentproof.dto

import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.CollPollApplication

/**
 * proofDTO is a plain constructor parameter, not a property, so only init can read it. The
 * constructor also needs this DTO, so the default AndroidViewModelFactory, which passes only an
 * Application, cannot create this class.
 */
class PaymentProofVM(proofDTO: PaymentProofDTO, application: CollPollApplication) :
    AndroidViewModel(application) {
    /**
     * Each property starts as null and then takes the DTO's value in init; a null in the DTO stays
     * null here, so readers must handle null for every field.
     */
    var id: Int? = null
    var ukid: Int? = null
    var paymentEntityId: Int? = null
    var entity: String? = null
    var orderEntityId: Int? = null
    var amount: Double? = null
    var status: String? = null
    var mode: String? = null
    /**
     * init assigns the DTO's detail objects as they are, without cloning, so any other holder of
     * the same instance sees changes to its var fields.
     */
    var demandDraftFeePaymentDetails: DemandDraftPaymentDetailsDTO? = null
    var chequeFeePaymentDetails: ChequePaymentDetailsDTO? = null
    var cashFeePaymentDetails: CashPaymentDetailsDTO? = null
    var neftFeePaymentDetails: NEFTPaymentDetailsDTO? = null
    var rtgsFeePaymentDetails: RTGSPaymentDetailsDTO? = null
    var impsFeePaymentDetails: IMPSPaymentDetailsDTO? = null
    var posFeePaymentDetails: POSPaymentDetailsDTO? = null
    var upiFeePaymentDetails: UPIPaymentDetailsDTO? = null
    var miscellaneousPaymentDetails: MiscellaneousPaymentDetailsDTO? = null
    var paymentMediaId: Int? = null
    var paymentMedia: MediaObjectDTO? = null
    var additionalAttachment: Int? = null
    var additionalAttachmentMedia: MediaObjectDTO? = null
    var receiver: String? = null
    var comments: String? = null
    var bankSettlementDate: String? = null
    var actionTakenBy: Int? = null
    var createdTimestamp: String? = null
    var modifiedTimestamp: String? = null
    var externalPaymentGatewayId: Int? = null
    var externalPaymentGatewayName: String? = null

    /**
     * Runs after the null initializers above because it comes later in the class body, so these
     * values win; reassigning a property later never writes back to proofDTO.
     */
    init {
        this.id = proofDTO.id
        this.ukid = proofDTO.ukid
        this.paymentEntityId = proofDTO.paymentEntityId
        this.entity = proofDTO.entity
        this.orderEntityId = proofDTO.orderEntityId
        this.amount = proofDTO.amount
        this.status = proofDTO.status
        this.mode = proofDTO.mode
        this.demandDraftFeePaymentDetails = proofDTO.demandDraftFeePaymentDetails
        this.chequeFeePaymentDetails = proofDTO.chequeFeePaymentDetails
        this.cashFeePaymentDetails = proofDTO.cashFeePaymentDetails
        this.neftFeePaymentDetails = proofDTO.neftFeePaymentDetails
        this.rtgsFeePaymentDetails = proofDTO.rtgsFeePaymentDetails
        this.impsFeePaymentDetails = proofDTO.impsFeePaymentDetails
        this.posFeePaymentDetails = proofDTO.posFeePaymentDetails
        this.upiFeePaymentDetails = proofDTO.upiFeePaymentDetails
        this.miscellaneousPaymentDetails = proofDTO.miscellaneousPaymentDetails
        this.paymentMediaId = proofDTO.paymentMediaId
        this.paymentMedia = proofDTO.paymentMedia
        this.additionalAttachment = proofDTO.additionalAttachment
        this.additionalAttachmentMedia = proofDTO.additionalAttachmentMedia
        this.receiver = proofDTO.receiver
        this.comments = proofDTO.comments
        this.bankSettlementDate = proofDTO.bankSettlementDate
        this.actionTakenBy = proofDTO.actionTakenBy
        this.createdTimestamp = proofDTO.createdTimestamp
        this.modifiedTimestamp = proofDTO.modifiedTimestamp
        this.externalPaymentGatewayId = proofDTO.externalPaymentGatewayId
        this.externalPaymentGatewayName = proofDTO.externalPaymentGatewayName
    }
}
