/*
 * Runs a camera preview that reads barcodes with the Play Services vision detector, decrypts each
 * value, and passes it on to QRCodeRedirectionHelper only if it is a marketplace status-change
 * code for the shop named by the launching intent. onCreate reads the admin and coordinator flags
 * and the filterId extra, then setupCamera builds the detector and camera source, and startCamera
 * hands that source to CameraSourcePreview. Each detection stops the preview and runs handleDecode
 * on the UI thread. A rejected code shows a dialog whose OK button restarts the camera, and it
 * logs a warning. onResume restarts scanning, onPause stops it, and the switch menu item rebuilds
 * the source with the other camera.
 */
package com.privatra.collpoll.marketplace.liveconsole

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager

import androidx.appcompat.widget.Toolbar

import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.dto.QRCodeData
import com.privatra.collpoll.common.dto.QRCodeDataV2
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.messconsole.fragments.CameraSourcePreview
import com.privatra.collpoll.util.AESUtils
import com.privatra.collpoll.util.AlertUtil
import com.privatra.collpoll.zxing.QRCodeRedirectionHelper
import com.privatra.collpoll.zxing.utils.BeepManager
import com.privatra.collpoll.zxing.utils.InactivityTimer
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.Tracker
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Locale

import org.json.JSONObject

/**
 * Implements CameraSourcePreview.OnCameraErrorListener so the preview can report camera-open
 * failures to onCameraError.
 */
class MarketplaceQRScannerActivity : AbstractActivity(), CameraSourcePreview.OnCameraErrorListener {
    private var inactivityTimer: InactivityTimer? = null
    private var beepManager: BeepManager? = null

    private var cameraSource: CameraSource? = null
    private var cameraPreview: CameraSourcePreview? = null
    private var sharedPreferences: SharedPreferences? = null
    /**
     * Read once in onCreate. Every redirect path requires at least one of these two flags to be
     * true.
     */
    private var isAdmin = false
    private var isCoordinator = false
    /**
     * The shop id that a scanned code's shop must equal. It keeps -1 when the intent carries no
     * "filterId" extra.
     */
    private var filterId: Int? = -1
    /**
     * Starts on the front camera. The switch menu item toggles it, and setupCamera reads it every
     * time it builds a source.
     */
    private var cameraFacing = CameraSource.CAMERA_FACING_FRONT
    /**
     * Taken from the application when the activity is constructed. The user supplies userId and
     * collegeName for every failure log.
     */
    private val user: User? = CollPollApplication.getInstance().user
    private val gson : Gson? = CollPollApplication.getInstance().gson

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_qrcode_scanner)
        // Keys missing from the "SharedPrefCollPoll" preferences default to false, so the user is
        // treated as holding neither role.
        sharedPreferences =
            CollPollApplication.getInstance().getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE)
        if (sharedPreferences != null) {
            isAdmin = sharedPreferences!!.getBoolean("isAdmin", false)
            isCoordinator = sharedPreferences!!.getBoolean("isCoordinator", false)
        }
        if (intent.extras != null && intent.hasExtra("filterId")) {
            filterId = intent.getIntExtra("filterId", -1)
        }
        cameraPreview = findViewById(R.id.capture_preview)
        // The timer and beep manager must exist before setupCamera, because a detection reaches
        // handleDecode, which dereferences both with !!.
        inactivityTimer = InactivityTimer(this)
        beepManager = BeepManager(this)
        setupCamera()
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = getString(R.string.qr_code_scanner_title)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        cameraPreview?.setOnCameraErrorListener(this)
    }

    /**
     * Builds a detector for all barcode formats and wires it to the processor below. If the
     * detector cannot run, it shows a dialog and returns with cameraSource still null. Otherwise
     * it builds the camera source and starts it through startCamera.
     */
    private fun setupCamera() {
        val barcodeDetector = BarcodeDetector.Builder(applicationContext)
            .setBarcodeFormats(Barcode.ALL_FORMATS)
            .build()
        // Each newly detected barcode stops the preview and is decoded on the UI thread
        barcodeDetector.setProcessor(MultiProcessor.Builder<Barcode> { barcode ->
            runOnUiThread {
                // Stopping the preview before decoding keeps more frames from reaching the
                // detector while this result and any dialog are handled. Scanning resumes only
                // through startCamera.
                cameraPreview!!.stop()
                handleDecode(barcode.displayValue)
            }
            // Each barcode gets a plain Tracker with no callbacks, so all the work happens in this
            // factory, which runs when a barcode is first detected.
            Tracker<Barcode>()
        }.build())
        // A detector that is not operational cannot decode. Passing a null receiver returns the
        // sticky low-storage broadcast only while that condition holds, which picks the storage
        // message over the dependency message.
        if (!barcodeDetector.isOperational) {
            val lowStorageFilter = IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW)
            val hasLowStorage = applicationContext.registerReceiver(null, lowStorageFilter) != null

            if (hasLowStorage) {
                AlertUtil.getAlertDialog(
                    this,
                    getString(R.string.invalid_qr),
                    getString(R.string.camera_error_low_storage),
                    null
                ).setPositiveButton(R.string.action_ok) { dialog, _ ->
                    dialog.dismiss()
                }.show()
            } else {
                AlertUtil.getAlertDialog(
                    this,
                    getString(R.string.invalid_qr),
                    getString(R.string.camera_error_dependencies),
                    null
                ).setPositiveButton(R.string.action_ok) { dialog, _ ->
                    dialog.dismiss()
                }.show()
            }
            // Returning leaves cameraSource null, so the next startCamera call, for example from
            // onResume, runs setupCamera again and retries.
            return
        }

        // The display's height is passed as the requested preview width and its width as the
        // height. For example, a 1080×2340 display requests a 2340×1080 preview.
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        cameraSource = CameraSource.Builder(applicationContext, barcodeDetector)
            .setFacing(cameraFacing)
            .setRequestedPreviewSize(metrics.heightPixels, metrics.widthPixels)
            .setRequestedFps(20f)
            .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
            .build()
        startCamera()
    }

    /**
     * Reuses the built source when there is one. Otherwise it falls back to setupCamera, which
     * itself calls back here once a source exists.
     */
    private fun startCamera() {
        if (cameraSource != null) {
            cameraPreview!!.start(cameraSource)
        } else {
            setupCamera()
        }
    }

    /**
     * Marks activity on the inactivity timer and beeps, then decrypts the raw value with AESUtils
     * and picks a format by whether the JSON has a "version" key. Decryption errors, malformed
     * JSON and non-numeric ids all throw and end in the catch block.
     */
    private fun handleDecode(result: String?) {
        inactivityTimer!!.onActivity()
        beepManager!!.playBeepSoundAndVibrate()
        try {
            val aesUtils = AESUtils("SHA-256")
            val decryptedData = aesUtils.decrypt(result)
            // For example, decrypted text {"version":2,"module":{...}} is parsed as QRCodeDataV2,
            // while text without "version" is parsed as the flat QRCodeData.
            if(JSONObject(decryptedData).has("version")) {
                val qrCodeData = CollPollApplication.getInstance().gson.fromJson<QRCodeDataV2>(decryptedData, object : TypeToken<QRCodeDataV2>() {}.type)
                if(qrCodeData.module != null && qrCodeData.module!!.type != null) {
                    if(qrCodeData.module!!.type!!.lowercase(Locale.getDefault()) == "marketplace") {
                        if(qrCodeData.module != null && qrCodeData.module!!.details != null && (isAdmin || isCoordinator)) {
                            // Ids arrive as strings in the details map and are converted with
                            // toInt. For example, "shop_id":"12" becomes 12. A missing or null
                            // entry becomes -1, and a non-numeric one throws into the catch block.
                            val shopId = if(qrCodeData.module!!.details!!.containsKey("shop_id") && qrCodeData.module!!.details!!["shop_id"] != null) qrCodeData.module!!.details!!["shop_id"]!!.toInt() else -1
                            val orderId = if(qrCodeData.module!!.details!!.containsKey("order_id") && qrCodeData.module!!.details!!["order_id"] != null) qrCodeData.module!!.details!!["order_id"]!!.toInt() else -1
                            // For example, with filterId 12, details shop_id "12" and order_id
                            // "345", and sub_type "STATUS_CHANGE" (compared ignoring case), the
                            // code is redirected. Shop "13" or a missing order id falls to the
                            // dialog instead.
                            if (orderId > -1 && filterId != null && filterId == shopId && qrCodeData.module!!.sub_type != null && qrCodeData.module!!.sub_type.equals("status_change", true)) {
                                QRCodeRedirectionHelper.redirectScannedQRCode(qrCodeData, this)
                            } else {
                                AlertUtil.getAlertDialog(
                                    this,
                                    getString(R.string.invalid_qr),
                                    getString(R.string.invalid_qr_message),
                                    null
                                ).setPositiveButton(R.string.action_ok) { dialog, _ ->
                                    dialog.dismiss()
                                    // The camera restarts only when the user dismisses the dialog,
                                    // so scanning stays paused while it is shown.
                                    startCamera()
                                }.show()
                                RegisterLog.registerWarningLog(
                                    MarketplaceQRScannerActivity::class.java.simpleName,
                                    AnalyticsTypes.QR_CODE_SCAN_FAILURE,
                                    "Invalid Order ID",
                                    userId,
                                    collegeName
                                )
                            }
                        }
                        else {
                            // Reached when the module has no details or the user has neither role.
                            // It is still logged as "Invalid Order ID".
                            AlertUtil.getAlertDialog(
                                this,
                                getString(R.string.invalid_qr),
                                getString(R.string.invalid_qr_message),
                                null
                            ).setPositiveButton(R.string.action_ok) { dialog, _ ->
                                dialog.dismiss()
                                startCamera()
                            }.show()
                            RegisterLog.registerWarningLog(
                                MarketplaceQRScannerActivity::class.java.simpleName,
                                AnalyticsTypes.QR_CODE_SCAN_FAILURE,
                                "Invalid Order ID",
                                userId,
                                collegeName
                            )
                        }
                    }
                    else {
                        // A module whose type is not "marketplace" (case-insensitive) is logged as
                        // "Unknown QR".
                        AlertUtil.getAlertDialog(
                            this,
                            getString(R.string.invalid_qr),
                            getString(R.string.invalid_qr_message),
                            null
                        ).setPositiveButton(R.string.action_ok) { dialog, _ ->
                            dialog.dismiss()
                            startCamera()
                        }.show()
                        RegisterLog.registerWarningLog(
                            MarketplaceQRScannerActivity::class.java.simpleName,
                            AnalyticsTypes.QR_CODE_SCAN_FAILURE,
                            "Unknown QR",
                            userId,
                            collegeName
                        )
                    }
                } else {
                    // A module that is missing, or has no type, is logged as "Unknown QR".
                    AlertUtil.getAlertDialog(
                        this,
                        getString(R.string.invalid_qr),
                        getString(R.string.invalid_qr_message),
                        null
                    ).setPositiveButton(R.string.action_ok) { dialog, _ ->
                        dialog.dismiss()
                        startCamera()
                    }.show()
                    RegisterLog.registerWarningLog(
                        MarketplaceQRScannerActivity::class.java.simpleName,
                        AnalyticsTypes.QR_CODE_SCAN_FAILURE,
                        "Unknown QR",
                        userId,
                        collegeName
                    )
                }
            }
            else {
                // Codes without a version use top-level type, id, shop_id and subtype fields. Here
                // the role check sits in the same condition as the id and shop checks.
                val qrCodeData = gson!!.fromJson<QRCodeData>(decryptedData, object : TypeToken<QRCodeData>() {}.type)
                if (qrCodeData.type.lowercase(Locale.getDefault()) == "marketplace") {
                    // A null id becomes -1, which fails the orderId > -1 test, so the code is
                    // rejected.
                    val orderId = if(qrCodeData.id != null) qrCodeData.id!!.toInt() else -1
                    val shopId = qrCodeData.shop_id
                    if (orderId > -1 && (isAdmin || isCoordinator) && filterId != null && filterId == shopId && qrCodeData.subtype.equals("status_change", true)) {
                        QRCodeRedirectionHelper.redirectScannedQRCode(qrCodeData, this)
                    } else {
                        AlertUtil.getAlertDialog(
                            this,
                            getString(R.string.invalid_qr),
                            getString(R.string.invalid_qr_message),
                            null
                        ).setPositiveButton(R.string.action_ok) { dialog, _ ->
                            dialog.dismiss()
                            startCamera()
                        }.show()
                        RegisterLog.registerWarningLog(
                            MarketplaceQRScannerActivity::class.java.simpleName,
                            AnalyticsTypes.QR_CODE_SCAN_FAILURE,
                            "Invalid Order ID",
                            userId,
                            collegeName
                        )
                    }
                } else {
                    AlertUtil.getAlertDialog(
                        this,
                        getString(R.string.invalid_qr),
                        getString(R.string.invalid_qr_message),
                        null
                    ).setPositiveButton(R.string.action_ok) { dialog, _ ->
                        dialog.dismiss()
                        startCamera()
                    }.show()
                    RegisterLog.registerWarningLog(
                        MarketplaceQRScannerActivity::class.java.simpleName,
                        AnalyticsTypes.QR_CODE_SCAN_FAILURE,
                        "Unknown QR",
                        userId,
                        collegeName
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception from decrypting, parsing or converting ids ends here. The exception's
            // message becomes the log text.
            AlertUtil.getAlertDialog(this, getString(R.string.invalid_qr), getString(R.string.invalid_qr_message), null)
                .setPositiveButton(R.string.action_ok) { dialog, _ ->
                    dialog.dismiss()
                    startCamera()
                }.show()
            RegisterLog.registerWarningLog(
                MarketplaceQRScannerActivity::class.java.simpleName,
                AnalyticsTypes.QR_CODE_SCAN_FAILURE,
                e.message,
                userId,
                collegeName
            )
        }
    }

    /**
     * The inflated menu supplies the action_switch item handled in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_student_qr_scanner, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Releases the preview's camera and shuts down the inactivity timer when the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        cameraPreview?.release()
        inactivityTimer!!.shutdown()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.action_switch) {
            // The old source is released before setupCamera builds a new one with the toggled
            // facing and starts it through startCamera.
            cameraSource?.release()
            cameraFacing = if (cameraFacing == CameraSource.CAMERA_FACING_FRONT) CameraSource.CAMERA_FACING_BACK else CameraSource.CAMERA_FACING_FRONT
            setupCamera()
        }
        return false
    }

    /**
     * Stops the preview, pauses the timer and closes the beep manager while the activity is in the
     * background. onResume restarts the camera.
     */
    override fun onPause() {
        super.onPause()
        cameraPreview?.stop()
        inactivityTimer!!.onPause()
        beepManager!!.close()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only results that carry CameraSourcePreview's permission code are handled. A grant
        // starts the camera, and a denial leaves it stopped and shows why.
        if (CameraSourcePreview.PERMISSION_CODE != null && requestCode == CameraSourcePreview.PERMISSION_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera()
            } else {
                AlertUtil.getAlertDialog(
                    this,
                    getString(R.string.invalid_qr),
                    getString(R.string.camera_permission_required),
                    null
                ).setPositiveButton(R.string.action_ok) { dialog, _ ->
                    dialog.dismiss()
                }.show()
            }
        }
    }

    /**
     * Restarts the preview with the existing source, or retries setupCamera if the detector was
     * unavailable earlier.
     */
    override fun onResume() {
        super.onResume()
        startCamera()
        inactivityTimer!!.onResume()
    }

    /**
     * The user's ukid as a string, used in failure logs. It is null when there is no user.
     */
    val userId: String?
        get() = user?.ukid?.toString()

    /**
     * Only explains that the camera could not open. The camera is not restarted here.
     */
    override fun onCameraError() {
        AlertUtil.getAlertDialog(
            this,
            getString(R.string.invalid_qr),
            getString(R.string.camera_error_open),
            null
        ).setPositiveButton(R.string.action_ok
        ) { dialog, _ -> dialog.dismiss() }.show()
    }

    /**
     * The user's college name, passed to every failure log. It is null when there is no user.
     */
    val collegeName: String?
        get() = user?.collegeName
}
