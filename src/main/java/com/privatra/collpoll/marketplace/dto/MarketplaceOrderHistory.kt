/*
 * Order view with the same shop, hostel, item and total fields as MarketplaceOrder, without the
 * user fields, plus auto-approval, payment mode, QR scan status and a status label.
 */
package com.privatra.collpoll.marketplace.dto

class MarketplaceOrderHistory{
    var autoApproved: Boolean? = null
    var currencyType: String? = null
    var hostelDetails: MarketplaceHostelDetail? = null
    var instruction: String? = null
    var items: ArrayList<MarketplaceOrderItem>? = null
    var orderId: Int? = null
    var orderedOn: String? = null
    var paymentMode: String? = null
    var paymentStatus: String? = null
    var qrCodeScanStatus: String? = null
    var shopId: Int? = null
    var shopName: String? = null
    var status: String? = null
    var statusLabel: String? = null
    var totalPrice: Double? = null
    var totalQuantity: Int? = null
}
