/*
 * Shows a QR code that encodes an encrypted JSON snapshot of the signed-in user, the request or
 * coupon being shown, and the device. onCreate first copies the identifiers from the Intent extras
 * into the fields. It then builds the QR through setUpQrCode only if automatic network time and
 * time zone are both on; otherwise it hides the content and shows a warning dialog. setUpQrCode
 * and the refresh button both call buildEncryptedData, which stamps the current time, so each
 * refresh yields a new payload. The fields must be filled before setUpQrCode runs, because the
 * label and the payload both read them.
 */
package com.privatra.collpoll.campushelpcenter

import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.View

import androidx.databinding.DataBindingUtil

import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.QRCodeDataV2
import com.privatra.collpoll.common.dto.QRDeviceData
import com.privatra.collpoll.common.dto.QRModuleData
import com.privatra.collpoll.common.dto.QRUserData
import com.privatra.collpoll.databinding.ActivityChcqrcodeBinding
import com.privatra.collpoll.util.AESUtils
import com.privatra.collpoll.util.AlertUtil
import com.privatra.collpoll.zxing.QRCodeGeneratorHelper

class CHCQRCodeActivity : AbstractActivity() {

    /**
     * Assigned in onCreate before setUpQrCode or the refresh listener can read it.
     */
    private lateinit var binding: ActivityChcqrcodeBinding
    /**
     * -1 marks an id that was not passed in the Intent; it still goes into the payload as the
     * string "-1".
     */
    private var requestId: Int = -1
    private var shopId: Int = -1
    private var couponCode: String? = ""
    private var title: String? = ""
    private var type: String? = ""
    private var subType: String? = ""

    /**
     * True in every case except type "reminders" with subType "reminder_coupon_code". For example,
     * type "chc" gives true, so the payload carries an interval of 30000 ms, while the reminder
     * coupon pair gives false and no interval.
     */
    private fun isIntervalEnabled(): Boolean {
        return (type.isNullOrEmpty() || subType.isNullOrEmpty() || (type != "reminders" || subType != "reminder_coupon_code"))
    }

    /**
     * Text bound under the QR. Type "chc" with requestId 12 gives "Request ID : 12", type
     * "reminders" shows the coupon code, and an empty or other type shows just the number.
     */
    private fun buildRequestLabel(): String {
        return when {
            type.isNullOrEmpty() -> requestId.toString()
            type == "chc" -> "Request ID : $requestId"
            type == "reminders" -> "Mess Code : $couponCode"
            else -> requestId.toString()
        }
    }

    private fun setUpQrCode() {
        val qrCodeHelper = QRCodeGeneratorHelper.newInstance()
        qrCodeHelper.setLogo(BitmapFactory.decodeResource(this.resources, R.mipmap.ic_launcher_logo))
        qrCodeHelper.setContent(buildEncryptedData())
        binding.user = Utils.getUserDetails(this)
        binding.chcRequestId = buildRequestLabel()
        binding.qrCodeImageView.setImageBitmap(qrCodeHelper.generate())
        // The listener captures the same helper, so the logo stays and only the content is
        // swapped. Each tap rebuilds the payload with a fresh current_millis, so the new code
        // differs from the last even when nothing else changed.
        binding.refreshButton.setOnClickListener { view ->
            binding.qrCodeImageView.setImageBitmap(null)
            qrCodeHelper.setContent(buildEncryptedData())
            binding.qrCodeImageView.setImageBitmap(qrCodeHelper.generate())
        }
    }


    /**
     * Fills QRCodeDataV2 from the activity's fields and the stored user details, serializes it
     * with the application's Gson and returns the AES-encrypted string. The !! makes a null
     * encryption result throw instead of reaching the QR generator.
     */
    private fun buildEncryptedData(): String {
        val data = QRCodeDataV2()
        data.version = 2
        data.current_millis = System.currentTimeMillis()

        // TIME_BIAS is in seconds, so 30 * 1000 gives 30000 milliseconds; the reminder coupon case
        // sends null instead.
        data.interval_millis = if (isIntervalEnabled()) TIME_BIAS * 1000 else null

        //user details
        val userData = QRUserData()
        val userDetails = Utils.getUserDetails(this)
        userData.id = userDetails.ukid
        userData.name = userDetails.name
        userData.user_type = userDetails.userType
        userData.college_id = userDetails.collegeId
        data.user = userData

        //module details
        val moduleData = QRModuleData()
        moduleData.type = type
        moduleData.sub_type = subType
        // All three keys are always present, even when their extras were absent. Ids then default
        // to "-1", and coupon_code may be empty or null.
        moduleData.details = hashMapOf(Pair("request_id", requestId.toString()),
            Pair("coupon_code", couponCode),
            Pair("shop_id", shopId.toString()))
        data.module = moduleData

        //device details
        val deviceData = QRDeviceData()
        deviceData.name = Build.MODEL
        deviceData.os_version = Build.VERSION.SDK_INT.toString()
        deviceData.app_version = "1.114.1"
        data.device = deviceData

        //serialize and encrypt the QR data
        return AESUtils("SHA-256").encrypt(CollPollApplication.getInstance().gson.toJson(data))!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Relates this class with its layout xml
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chcqrcode)

        // Each hasExtra guard keeps the field's default when its key is missing from the Intent.
        if (intent.hasExtra(KEY_REQUEST_ID)) {
            requestId = intent.getIntExtra(KEY_REQUEST_ID, -1)
        }

        if (intent.hasExtra(KEY_SHOP_ID)) {
            shopId = intent.getIntExtra(KEY_SHOP_ID, -1)
        }

        if (intent.hasExtra(KEY_COUPON_CODE)) {
            couponCode = intent.getStringExtra(KEY_COUPON_CODE)
        }

        if (intent.hasExtra(KEY_QR_CODE_TITLE)) {
            title = intent.getStringExtra(KEY_QR_CODE_TITLE)
        }

        if (intent.hasExtra(KEY_QR_CODE_TYPE)) {
            type = intent.getStringExtra(KEY_QR_CODE_TYPE)
        }

        if (intent.hasExtra(KEY_QR_CODE_SUBTYPE)) {
            subType = intent.getStringExtra(KEY_QR_CODE_SUBTYPE)
        }

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            it.setDisplayShowTitleEnabled(true)
            it.title = if (title.isNullOrEmpty()) getString(R.string.qr_code) else title
        }

        // The payload relies on the phone clock through current_millis, so the code is generated
        // only when both the network time and network zone settings equal 1.
        if (Settings.Global.getInt(contentResolver, Settings.Global.AUTO_TIME) == 1 && Settings.Global.getInt(contentResolver, Settings.Global.AUTO_TIME_ZONE) == 1) {
            binding.contentConstraintLayout.visibility = View.VISIBLE
            binding.errorLinearLayout.visibility = View.GONE
            setUpQrCode()
        } else {
            binding.contentConstraintLayout.visibility = View.GONE
            binding.errorLinearLayout.visibility = View.VISIBLE
            AlertUtil.getAlertDialog(this, "Warning", "Please adjust your clock to give network provided time and zone!", null)
                .setPositiveButton(R.string.action_ok, this@CHCQRCodeActivity::dismissDialog)
                .show()
        }

    }

    /**
     * The home/up item goes back through onBackPressed; every path returns false.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            onBackPressed()
            return false
        }
        return false
    }

    private fun dismissDialog(dialog: DialogInterface, i: Int) {
        dialog.dismiss()
    }

    /**
     * Intent extra keys that callers use to launch this screen, plus TIME_BIAS, the payload
     * interval in seconds.
     */
    companion object {
        const val KEY_REQUEST_ID = "REQUEST_ID"
        const val KEY_COUPON_CODE = "COUPON_CODE"
        const val KEY_SHOP_ID = "SHOP_ID"
        const val KEY_ORDER_STATUS = "QR_ORDER_STATUS"
        const val KEY_AUTO_APPROVAL = "QR_AUTO_APPROVAL"
        const val KEY_QR_CODE_TITLE = "QR_CODE_TITLE"
        const val KEY_QR_CODE_TYPE = "QR_CODE_TYPE"
        const val KEY_QR_CODE_SUBTYPE = "QR_CODE_SUBTYPE"
        const val TAG = "CHCQRCodeActivity"
        const val TIME_BIAS = 30
    }
}
