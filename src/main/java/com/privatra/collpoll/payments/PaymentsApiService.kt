/*
 * Builds authenticated HTTP calls for dues, payment orders, payment history, cost centers and
 * academic fees, and hands each one to RequestHelper.performRequest. Every function joins
 * CollPollApplication.instance.rootUrl with a fixed path, puts the caller's token in an Auth-Token
 * header, and sends the request at IMMEDIATE priority with the caller's tag and context. Results
 * reach the caller only through the ResponseListener callback; nothing is returned. GET calls
 * leave the body slot null, while POST calls send either a JSON string made here with Gson or a
 * string the caller has already built. No state is kept between calls, so they can be made in any
 * order.
 */
package com.privatra.collpoll.payments

import android.content.Context
import android.net.Uri
import com.android.volley.Request
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.common.volley.RequestHelper
import com.privatra.collpoll.common.volley.ResponseListener
import java.util.HashMap
import java.util.Locale

class PaymentsApiService {

    /**
     * The functions live in the companion object, so callers use them through the class name;
     * there is no instance state.
     */
    companion object {

        /**
         * This is a plain GET with no body and no query string, and the token is its only header.
         */
        fun getUserDues(requestTag: String, token: String, callback: ResponseListener, context: Context) {
            val url = CollPollApplication.instance.rootUrl + "/rest/duesManagement/getUserDues"
            // A new HashMap is made on every call, so headers set for one request never carry over
            // to another.
            val headers: MutableMap<String, String> = HashMap()
            headers["Auth-Token"] = token
            // Every call passes arguments in the same order: method, URL, null, headers, null,
            // body, priority, null, callback, tag, context. Only the method, URL, headers and body
            // change between functions.
            RequestHelper.performRequest(
                Request.Method.GET,
                url,
                null,
                headers,
                null,
                null,
                Request.Priority.IMMEDIATE,
                null,
                callback,
                requestTag,
                context
            )
        }

        /**
         * Builds the order's description text into the query string and sends the selected due ids
         * as the POST body.
         */
        fun createDuesOrder(requestTag: String, token: String, duesIds: List<Int?>, department: String?, callback: ResponseListener, context: Context) {
            // A null or empty department gets the all-departments description. Otherwise the
            // department is percent-encoded and appended after an already-encoded prefix. For example,
            // "Hostel" gives "...Department%20-%20Hostel".
            val url = if (department === null || department.isEmpty()) {
                (CollPollApplication.instance.rootUrl + "/rest/duesManagement/createOrder?description=Dues%20Payment%20For%20All%20Departments")
            } else {
                (CollPollApplication.instance.rootUrl + "/rest/duesManagement/createOrder?description=Dues%20Payment%20For%20All%20Department%20-%20" + Uri.encode(department))
            }
            // Gson turns the ids into a JSON array. For example, listOf(3, 7) becomes "[3,7]", and
            // an empty list becomes "[]".
            val payload = CollPollApplication.instance.gson.toJson(duesIds)
            val headers: MutableMap<String, String> = HashMap()
            headers["Auth-Token"] = token
            RequestHelper.performRequest(
                Request.Method.POST,
                url,
                null,
                headers,
                null,
                payload,
                Request.Priority.IMMEDIATE,
                null,
                callback,
                requestTag,
                context
            )
        }

        /**
         * The page size is fixed at 10 in the URL, and only the start offset varies. For example,
         * start = 20 gives "myOrders?limit=10&start=20".
         */
        fun getPaymentHistory(requestTag: String, token: String, start: Int?, callback: ResponseListener, context: Context) {
            val url = String.format(Locale.US,
                CollPollApplication.instance.rootUrl + "/rest/payments/myOrders?limit=10&start=%d",
                start
            )
            val headers: MutableMap<String, String> = HashMap()
            headers["Auth-Token"] = token
            RequestHelper.performRequest(
                Request.Method.GET,
                url,
                null,
                headers,
                null,
                null,
                Request.Priority.IMMEDIATE,
                null,
                callback,
                requestTag,
                context
            )
        }

        /**
         * The body goes out exactly as the caller built it; this function does no serialization or
         * checking.
         */
        fun submitOrderDetails(requestTag: String, token: String, body: String, callback: ResponseListener, context: Context) {
            val url = CollPollApplication.instance.rootUrl + "/rest/payments/orders"
            val headers: MutableMap<String, String> = HashMap()
            headers["Auth-Token"] = token
            RequestHelper.performRequest(
                Request.Method.POST,
                url,
                null,
                headers,
                null,
                body,
                Request.Priority.IMMEDIATE,
                null,
                callback,
                requestTag,
                context
            )
        }

        /**
         * The order id is formatted into the last path segment. For example, 1234 gives
         * "/rest/payments/orders/1234".
         */
        fun fetchOrderDetails(requestTag: String, token: String, orderId: Long?, callback: ResponseListener, context: Context) {
            val url = String.format(Locale.US,
                CollPollApplication.instance.rootUrl + "/rest/payments/orders/%d",
                orderId
            )
            val headers: MutableMap<String, String> = HashMap()
            headers["Auth-Token"] = token
            RequestHelper.performRequest(
                Request.Method.GET,
                url,
                null,
                headers,
                null,
                null,
                Request.Priority.IMMEDIATE,
                null,
                callback,
                requestTag,
                context
            )
        }

        /**
         * Unlike the dues and order calls, this one also sends Accept: application/json.
         */
        fun getAcademicFees(requestTag: String, token: String, callback: ResponseListener, context: Context) {
            val url = CollPollApplication.instance.rootUrl + "/rest/fees/studentFees/details"
            val headers: MutableMap<String, String> = HashMap()
            headers["Auth-Token"] = token
            headers["Accept"] = "application/json"
            RequestHelper.performRequest(
                Request.Method.GET,
                url,
                null,
                headers,
                null,
                null,
                Request.Priority.IMMEDIATE,
                null,
                callback,
                requestTag,
                context
            )
        }

        /**
         * Posts a body the caller has already serialized. Unlike createDuesOrder, it adds no
         * description query and no Gson step.
         */
        fun createPartialDuesOrder(requestTag: String, token: String, body: String, callback: ResponseListener, context: Context) {
            val url = CollPollApplication.instance.rootUrl + "/rest/duesManagement/payments"
            val headers: MutableMap<String, String> = HashMap()
            headers["Auth-Token"] = token
            RequestHelper.performRequest(
                Request.Method.POST,
                url,
                null,
                headers,
                null,
                body,
                Request.Priority.IMMEDIATE,
                null,
                callback,
                requestTag,
                context
            )
        }

        /**
         * A POST with the caller's body to the fees payment path. It sends no Accept header,
         * unlike getAcademicFees.
         */
        fun fetchAcademicFeeOrderDetails(requestTag: String, token: String, body: String, callback: ResponseListener, context: Context) {
            val url = CollPollApplication.instance.rootUrl + "/rest/fees/studentFees/payment"
            val headers: MutableMap<String, String> = HashMap()
            headers["Auth-Token"] = token
            RequestHelper.performRequest(
                Request.Method.POST,
                url,
                null,
                headers,
                null,
                body,
                Request.Priority.IMMEDIATE,
                null,
                callback,
                requestTag,
                context
            )
        }

        // V2 academic fee APIs
        fun getAcademicFeesV2(requestTag: String, token: String, callback: ResponseListener, context: Context) {
            // The request has the same shape and headers as getAcademicFees, but the path is under
            // /api/academicFee/v2 instead of /rest.
            val url = CollPollApplication.instance.rootUrl + "/api/academicFee/v2/student/studentFees/details"
            val headers: MutableMap<String, String> = HashMap()
            headers["Auth-Token"] = token
            headers["Accept"] = "application/json"
            RequestHelper.performRequest(
                Request.Method.GET,
                url,
                null,
                headers,
                null,
                null,
                Request.Priority.IMMEDIATE,
                null,
                callback,
                requestTag,
                context
            )
        }

        /**
         * This matches fetchAcademicFeeOrderDetails, including having no Accept header, but
         * targets the v2 payment path.
         */
        fun fetchAcademicFeeV2OrderDetails(requestTag: String, token: String, body: String, callback: ResponseListener, context: Context) {
            val url = CollPollApplication.instance.rootUrl + "/api/academicFee/v2/student/payment"
            val headers: MutableMap<String, String> = HashMap()
            headers["Auth-Token"] = token
            RequestHelper.performRequest(
                Request.Method.POST,
                url,
                null,
                headers,
                null,
                body,
                Request.Priority.IMMEDIATE,
                null,
                callback,
                requestTag,
                context
            )
        }

        /**
         * A plain GET with no parameters. The cost center ids it returns feed getCostCenterItems.
         */
        fun getCostCenters(requestTag: String, token: String, callback: ResponseListener, context: Context) {
            val url = CollPollApplication.instance.rootUrl + "/rest/payments/costCenters"
            val headers: MutableMap<String, String> = HashMap()
            headers["Auth-Token"] = token
            RequestHelper.performRequest(
                Request.Method.GET,
                url,
                null,
                headers,
                null,
                null,
                Request.Priority.IMMEDIATE,
                null,
                callback,
                requestTag,
                context
            )
        }

        fun getCostCenterItems(
            requestTag: String,
            token: String,
            costCenterId: Int?,
            callback: ResponseListener,
            context: Context
        ) {
            // The cost center id goes in as a query parameter. For example, 5 gives
            // "costItems?costCenterId=5".
            val url = String.format(Locale.US,
                CollPollApplication.instance.rootUrl + "/rest/payments/pay/costItems?costCenterId=%d",
                costCenterId
            )
            val headers: MutableMap<String, String> = HashMap()
            headers["Auth-Token"] = token
            RequestHelper.performRequest(
                Request.Method.GET,
                url,
                null,
                headers,
                null,
                null,
                Request.Priority.IMMEDIATE,
                null,
                callback,
                requestTag,
                context
            )
        }

        fun getDynamicComponents(
            requestTag: String,
            token: String,
            studentFeeId: Int,
            callback: ResponseListener, context: Context
        ) {
            // This path starts directly with /fees, with no /rest or /api prefix. studentFeeId is
            // a non-null Int, so the query always holds a number.
            val url = String.format(Locale.US,
                CollPollApplication.instance.rootUrl + "/fees/v2/studentFee/dynamicComponents?studentFeeId=%d",
                studentFeeId
            )
            val headers: MutableMap<String, String> = HashMap()
            headers["Auth-Token"] = token
            headers["Accept"] = "application/json"
            RequestHelper.performRequest(
                Request.Method.GET,
                url,
                null,
                headers,
                null,
                null,
                Request.Priority.IMMEDIATE,
                null,
                callback,
                requestTag,
                context
            )
        }

        fun getExternalPayments(
            requestTag: String,
            token: String,
            feePlanId: Int,
            callback: ResponseListener, context: Context
        ) {
            // The fee plan id is the final path segment. For example, 12 gives
            // ".../externalPaymentGateways/12".
            val url = String.format(Locale.US,
                CollPollApplication.instance.rootUrl + "/rest/finance/configuration/feeConfiguration/externalPaymentGateways/%d",
                feePlanId
            )
            val headers: MutableMap<String, String> = HashMap()
            headers["Auth-Token"] = token
            headers["Accept"] = "application/json"
            RequestHelper.performRequest(
                Request.Method.GET,
                url,
                null,
                headers,
                null,
                null,
                Request.Priority.IMMEDIATE,
                null,
                callback,
                requestTag,
                context
            )
        }

        /**
         * Puts the order id into the path the same way fetchOrderDetails does, but targets the
         * gateway disclaimer resource.
         */
        fun getGatewayDisclaimer(requestTag: String, token: String, orderId: Long?, callback: ResponseListener, context: Context) {
            val url = String.format(Locale.US,
                CollPollApplication.instance.rootUrl + "/rest/payments/gatewayDisclaimer/%d",
                orderId
            )
            val headers: MutableMap<String, String> = HashMap()
            headers["Auth-Token"] = token
            RequestHelper.performRequest(
                Request.Method.GET,
                url,
                null,
                headers,
                null,
                null,
                Request.Priority.IMMEDIATE,
                null,
                callback,
                requestTag,
                context
            )
        }
    }
}
