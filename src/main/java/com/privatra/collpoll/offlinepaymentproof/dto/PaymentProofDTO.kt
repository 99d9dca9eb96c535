package com.privatra.collpoll.offlinepaymentproof.dto

/**
 * Class to hold the details of a payment proof.
 */

data class PaymentProofDTO(
        var id : Int?,
        var ukid : Int?,
        var paymentEntityId : Int?,
        var entity : String?,
        var orderEntityId : Int?,
        var amount : Double?,
        var status : String?,
        var mode : String?,
        var demandDraftFeePaymentDetails: DemandDraftPaymentDetailsDTO?,
        var chequeFeePaymentDetails: ChequePaymentDetailsDTO?,
        var cashFeePaymentDetails: CashPaymentDetailsDTO?,
        var neftFeePaymentDetails: NEFTPaymentDetailsDTO?,
        var rtgsFeePaymentDetails: RTGSPaymentDetailsDTO?,
        var impsFeePaymentDetails: IMPSPaymentDetailsDTO?,
        var posFeePaymentDetails: POSPaymentDetailsDTO?,
        var upiFeePaymentDetails: UPIPaymentDetailsDTO?,
        var miscellaneousPaymentDetails: MiscellaneousPaymentDetailsDTO?,
        var paymentMediaId : Int?,
        var paymentMedia: MediaObjectDTO?,
        var additionalAttachment : Int?,
        var additionalAttachmentMedia: MediaObjectDTO?,
        var receiver : String?,
        var comments : String?,
        var bankSettlementDate : String?,
        var actionTakenBy: Int?,
        var createdTimestamp : String?,
        var modifiedTimestamp : String?,
        var externalPaymentGatewayId: Int?,
        var externalPaymentGatewayName: String?
)
