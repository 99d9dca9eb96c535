/*
 * Shows a dialog whose QR code carries an encrypted snapshot of an order or coupon request, the
 * signed-in user and the device. newInstance packs the request fields into a Bundle under string
 * keys, and onCreate copies them back into fields, so both sides must use the same keys.
 * onCreateView inflates the layout and calls renderQrCode. That method sets a logo and content on
 * the helper, generates the bitmap and puts it in the image view. buildQrContent fills user,
 * module and device sections into a version 2 object, turns it into JSON with the application's
 * Gson and encrypts that JSON.
 */
package com.privatra.collpoll.components.views

import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.QRCodeDataV2
import com.privatra.collpoll.common.dto.QRDeviceData
import com.privatra.collpoll.common.dto.QRModuleData
import com.privatra.collpoll.common.dto.QRUserData
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.databinding.LayoutQrDialogBinding
import com.privatra.collpoll.util.AESUtils
import com.privatra.collpoll.zxing.QRCodeGeneratorHelper

class QRDialogFragment : DialogFragment() {

    private var type: String? = null
    private var subType: String? = null
    private var couponCode: String? = null
    private var requestId: Int = 0
    private var shopId: Int = 0
    private var autoApproval: Boolean = false
    private var orderStatus: String? = null
    private var binding: LayoutQrDialogBinding? = null
    /**
     * One helper per fragment instance; renderQrCode sets its logo and content before calling
     * generate.
     */
    private val qrCodeHelper = QRCodeGeneratorHelper.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the fields keep their defaults, so the payload then carries "0" for
        // both ids, "false" for auto approval and null for the strings.
        arguments?.let {
            type = requireArguments().getString("QR_CODE_TYPE")
            subType = requireArguments().getString("QR_CODE_SUBTYPE")
            couponCode = requireArguments().getString("COUPON_CODE")
            requestId = requireArguments().getInt("REQUEST_ID")
            shopId = requireArguments().getInt("SHOP_ID")
            autoApproval = requireArguments().getBoolean("QR_AUTO_APPROVAL")
            orderStatus = requireArguments().getString("QR_ORDER_STATUS")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned before renderQrCode because that method reaches the image view through binding;
        // the non-null assertion on return relies on this inflate result.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_qr_dialog, container, false)
        renderQrCode()
        return binding?.root!!
    }

    private fun renderQrCode() {
        qrCodeHelper.setLogo(
            BitmapFactory.decodeResource(
                resources,
                R.mipmap.ic_launcher_logo
            )
        )
        qrCodeHelper.setContent(buildQrContent())
        binding?.qrCodeImageView?.setImageBitmap(qrCodeHelper.generate())
    }

    // Builds the encrypted JSON payload that is encoded into the QR code.
    private fun buildQrContent(): String {
        val qrCodeData = QRCodeDataV2()

        qrCodeData.version = 2
        // Read each time content is built, so every new view gets a different payload even for the
        // same request.
        qrCodeData.current_millis = System.currentTimeMillis()

        val user = QRUserData()
        val userDetails: User = Utils.getUserDetails(context)
        user.id = userDetails.ukid
        user.name = userDetails.name
        user.user_type = userDetails.userType
        user.college_id = userDetails.collegeId
        qrCodeData.user = user

        val module = QRModuleData()
        module.type = type
        module.sub_type = subType
        // Ints and the Boolean become strings; for example requestId 42 and autoApproval true are
        // stored as "42" and "true", while a null coupon or order status stays null.
        val details = HashMap<String, String?>()
        details["order_id"] = requestId.toString()
        details["shop_id"] = shopId.toString()
        details["coupon_code"] = couponCode
        details["auto_approval_status"] = autoApproval.toString()
        details["order_status"] = orderStatus
        module.details = details
        qrCodeData.module = module

        val device = QRDeviceData()
        device.name = Build.MODEL
        device.os_version = Build.VERSION.SDK_INT.toString()
        device.app_version = "1.114.1"
        qrCodeData.device = device

        val gson = CollPollApplication.getInstance().gson
        // The encrypted string, not the plain JSON, becomes the QR content passed to the helper.
        return AESUtils("SHA-256").encrypt(gson.toJson(qrCodeData))
    }

    companion object {
        /**
         * Uses the same Bundle keys that onCreate reads back, so a key renamed here must also be
         * renamed there.
         */
        fun newInstance(
            type: String?,
            subType: String?,
            coupon: String?,
            requestId: Int,
            shopId: Int,
            autoApproval: Boolean,
            orderStatus: String?
        ): QRDialogFragment {
            val fragment = QRDialogFragment()
            val bundle = Bundle()
            bundle.putString("QR_CODE_TYPE", type)
            bundle.putString("QR_CODE_SUBTYPE", subType)
            bundle.putString("COUPON_CODE", coupon)
            bundle.putInt("REQUEST_ID", requestId)
            bundle.putInt("SHOP_ID", shopId)
            bundle.putBoolean("QR_AUTO_APPROVAL", autoApproval)
            bundle.putString("QR_ORDER_STATUS", orderStatus)
            fragment.arguments = bundle
            return fragment
        }
    }
}
