/*
 * Scans barcodes with the Play Services vision camera and routes each result. A detected barcode
 * stops the preview, beeps, and goes to handleDecode, which first tries to read it as an encrypted
 * asset-management payload and otherwise passes the raw text to the redirection helper.
 * createCameraSource builds the camera source and starts it through startCameraPreview, which
 * rebuilds the source whenever it is null. onResume, the permission callback and the invalid-code
 * dialog all restart the preview, while onPause stops it. inactivityTimer and beepManager are
 * created in onCreate and later read with !!, so every other lifecycle method depends on onCreate
 * having run first.
 */
package com.privatra.collpoll.assetmanagement

import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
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
import com.google.gson.reflect.TypeToken
import java.util.Locale

class AssetQRScannerActivity : AbstractActivity(), CameraSourcePreview.OnCameraErrorListener {
    private var inactivityTimer: InactivityTimer? = null
    private var beepManager: BeepManager? = null
    private var cameraSource: CameraSource? = null
    private var cameraPreview: CameraSourcePreview? = null
    private var cameraFacing = CameraSource.CAMERA_FACING_BACK
    /**
     * Read once when the activity is constructed, so userId and collegeName keep this user even if
     * the application's user changes later.
     */
    private val user: User? = CollPollApplication.getInstance().user

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_qrcode_scanner)
        // Must be assigned before createCameraSource, because that call starts the preview through
        // cameraPreview!!.
        cameraPreview = findViewById(R.id.capture_preview)
        inactivityTimer = InactivityTimer(this)
        beepManager = BeepManager(this)
        createCameraSource()

        val mToolbar = findViewById<Toolbar>(R.id.toolbar)
        mToolbar.title = getString(R.string.qr_code_scanner_title)
        setSupportActionBar(mToolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        cameraPreview?.setOnCameraErrorListener(this)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_student_qr_scanner, menu)
        return super.onCreateOptionsMenu(menu)
    }

    private fun handleDecode(displayValue: String?) {
        inactivityTimer!!.onActivity()
        beepManager!!.playBeepSoundAndVibrate()
        // Keeps the raw scanned text so the catch branch can redirect it as a plain code when
        // decryption or parsing fails.
        var scanResult = displayValue
        // A new QRCode has been scanned
        // Check if it is a valid Code from collpoll
        try {
            // Any throw here or below, from decryption, JSON parsing, the non-null cast or toInt,
            // drops to the catch and treats the scan as plain text.
            val decryptedData = AESUtils().decrypt(displayValue)
            val type = object : TypeToken<QRCodeDataV2>() {}.type
            val qrCodeDataV2 = (CollPollApplication.getInstance().gson
                .fromJson<Any>(decryptedData, type)) as QRCodeDataV2
            // The module type is compared case-insensitively, so "Asset_Management" matches. A
            // payload that decrypts but has another version or type gets the invalid dialog, not a
            // redirect.
            if (qrCodeDataV2.version == 2 && qrCodeDataV2.module?.type != null &&
                    qrCodeDataV2.module?.type!!.lowercase(Locale.getDefault()).equals("asset_management")) {
                // Handle QR Type for asset management
                val assetId = qrCodeDataV2.module?.details?.get("asset_id")?.toInt() ?: -1
                // A missing asset_id becomes -1 and shows the dialog. "12" becomes 12 and
                // redirects. A non-numeric value such as "abc" throws, so the catch redirects the
                // raw string.
                if (assetId > -1) {
                    QRCodeRedirectionHelper.redirectScannedQRCode(qrCodeDataV2, this)
                } else {
                    showInvalidCodeDialog()
                }
            } else {
                showInvalidCodeDialog()
            }
        } catch (exception: Exception) {
            if (!scanResult.isNullOrEmpty()) {
                QRCodeRedirectionHelper.redirectScannedQRCode(scanResult, this)
            } else {
                showInvalidCodeDialog()
            }
        }
    }

    private fun createCameraSource() {
        val barcodeDetector = BarcodeDetector.Builder(applicationContext)
                .setBarcodeFormats(Barcode.ALL_FORMATS)
                .build()
        // MultiProcessor calls create once for each newly tracked barcode. The returned plain
        // Tracker ignores later updates, so only the first sighting triggers handling.
        val mFactory: MultiProcessor.Factory<Barcode> = object : MultiProcessor.Factory<Barcode> {
            override fun create(barcode: Barcode): Tracker<Barcode> {
                runOnUiThread {
                    // Stopping the preview first halts further frames while the result is handled.
                    // The preview restarts only through onResume or the invalid-code dialog.
                    cameraPreview!!.stop()
                    handleDecode(barcode.displayValue)
                }
                return Tracker()
            }
        }
        val processor = MultiProcessor.Builder(mFactory).build()
        barcodeDetector.setProcessor(processor)
        // The detector is not operational until its native dependencies are available on the
        // device.
        if (!barcodeDetector.isOperational) {
            val lowStorageFilter = IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW)
            // A null receiver returns the sticky low-storage broadcast if one is current, so a
            // non-null result means storage is low.
            val hasLowStorage = applicationContext.registerReceiver(null, lowStorageFilter) != null
            if (hasLowStorage) {
                AlertUtil.getAlertDialog(this, getString(R.string.invalid_code),
                        getString(R.string.camera_error_low_storage), null)
                        .setPositiveButton(R.string.action_ok) { dialog, _ -> dialog.dismiss() }.show()
            } else {
                AlertUtil.getAlertDialog(this, getString(R.string.invalid_code),
                        getString(R.string.camera_error_dependencies), null)
                        .setPositiveButton(R.string.action_ok) { dialog, _ -> dialog.dismiss() }.show()
            }
            // Returning here leaves cameraSource unassigned, so a later startCameraPreview call
            // tries to build it again.
            return
        }
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        // The display height becomes the requested width and the display width the requested
        // height. A 1080x2340 portrait screen therefore requests 2340x1080.
        val width: Int = dm.heightPixels
        val height: Int = dm.widthPixels
        cameraSource = CameraSource.Builder(applicationContext, barcodeDetector)
                .setFacing(cameraFacing)
                .setRequestedPreviewSize(width, height)
                .setRequestedFps(20.0f)
                .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
                .build()
        startCameraPreview()
    }

    private fun showInvalidCodeDialog() {
        AlertUtil.getAlertDialog(this, getString(R.string.invalid_code),
                getString(R.string.invalid_code_message), null)
                .setPositiveButton(R.string.action_ok) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    // Dismissing the dialog restarts the preview that the detection callback
                    // stopped.
                    startCameraPreview()
                }
                .show()
        // The warning is logged every time this dialog is shown, including for codes that are not
        // asset codes.
        RegisterLog.registerWarningLog("AssetQRScannerActivity", AnalyticsTypes.QR_CODE_SCAN_FAILURE,
                "Invalid Asset ID", userId, collegeName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the preview's camera; the activity's own cameraSource is released only when the
        // camera is switched.
        cameraPreview?.release()
        inactivityTimer!!.shutdown()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.action_switch) {
            // The old source is released before a new one is built with the flipped facing;
            // createCameraSource then starts the new preview.
            cameraSource?.release()
            cameraFacing = if (cameraFacing == CameraSource.CAMERA_FACING_BACK) {
                CameraSource.CAMERA_FACING_FRONT
            } else {
                CameraSource.CAMERA_FACING_BACK
            }
            createCameraSource()
        }
        return false
    }

    override fun onPause() {
        super.onPause()
        // Stopping here frees the camera while the activity is in the background; onResume starts
        // it again.
        cameraPreview?.stop()
        inactivityTimer!!.onPause()
        beepManager!!.close()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        // Only the permission request made by CameraSourcePreview is handled. A grant starts the
        // preview, and a denial shows a dialog without asking again.
        if (CameraSourcePreview.PERMISSION_CODE != null && requestCode == CameraSourcePreview.PERMISSION_CODE) {
            if (grantResults.isNotEmpty() &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCameraPreview()
            } else {
                AlertUtil.getAlertDialog(this, getString(R.string.invalid_code),
                        getString(R.string.camera_permission_required), null)
                        .setPositiveButton(R.string.action_ok) { dialog, _ -> dialog.dismiss() }.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        startCameraPreview()
        inactivityTimer!!.onResume()
    }

    private fun startCameraPreview() {
        // The source is null when the detector was unavailable at build time, and rebuilding
        // retries that setup.
        if (cameraSource != null) {
            cameraPreview!!.start(cameraSource)
        } else {
            createCameraSource()
        }
    }

    /**
     * The user's ukid as text, or null when there is no logged-in user.
     */
    val userId: String?
        get() = user?.ukid?.toString()

    /**
     * @return college name for current logged in user
     */
    val collegeName: String?
        get() = user?.collegeName

    /**
     * Called when there is an error with the Camera.
     */
    override fun onCameraError() {
        // Only shows a dialog; the preview is not restarted from here.
        AlertUtil.getAlertDialog(this, getString(R.string.invalid_code),
                getString(R.string.camera_error_open), null)
                .setPositiveButton(R.string.action_ok) { dialog, _ -> dialog.dismiss() }.show()
    }
}
