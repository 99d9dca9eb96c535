/*
 * Scans QR codes through the Play services vision camera pipeline, decrypts each scanned value and
 * sends it either to a redirect or to a dialog that lets scanning resume. initCameraSource builds
 * a barcode detector and camera source. Its tracker factory passes each new barcode to the UI
 * thread, where handleBarcode stops the preview and handleDecode decrypts, parses and checks the
 * payload. Two payload shapes are told apart by a version key, and each is checked for user type
 * and for a time window against the device clock. Lifecycle callbacks start, stop and release the
 * preview, and each retry handler restarts it through startPreview, which builds the camera source
 * first when there is none.
 */
package com.privatra.collpoll.zxing;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.awslogs.RegisterLog;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.dto.QRCodeData;
import com.privatra.collpoll.common.dto.QRCodeDataV2;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.messconsole.fragments.CameraSourcePreview;
import com.privatra.collpoll.util.AESUtils;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.zxing.utils.BeepManager;
import com.privatra.collpoll.zxing.utils.InactivityTimer;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Implements the preview's camera error listener so that a failure to open the camera reaches
 * onCameraError, which shows a dialog.
 */
public class QRCodeScannerActivity extends AbstractActivity implements CameraSourcePreview.OnCameraErrorListener {

    public static final String RESULT_QR_CODE_SCANNER = "RESULT_QR_CODE_SCANNER";
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private CameraSourcePreview cameraPreview;
    /**
     * Stays null until initCameraSource gets an operational detector. While it is null,
     * startPreview calls initCameraSource again in place of starting the preview.
     */
    private CameraSource cameraSource;
    /**
     * Boxed facing value that starts at the back camera. Only the switch menu item flips it, and
     * it is read when the camera source is rebuilt.
     */
    private Integer cameraFacing = CameraSource.CAMERA_FACING_BACK;
    /**
     * Read once when the activity object is created, so a later change of user is not seen here.
     * The two getters below check it for null.
     */
    private final User user = CollPollApplication.getInstance().getUser();
    private final Gson gson = CollPollApplication.getInstance().getGson();

    /**
     * The dismiss-only handlers close their dialog without restarting the preview. Scanning stays
     * stopped until something else calls startPreview, such as onResume or a granted permission.
     */
    private static void dismissCameraErrorDialog(DialogInterface dialog,
                                                 int which) {
        dialog.dismiss();
    }

    private static void dismissClockWarningDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissLowStorageDialog(DialogInterface dialog,
                                                int which) {
        dialog.dismiss();
    }

    private static void dismissDependenciesDialog(DialogInterface dialog,
                                                  int which) {
        dialog.dismiss();
    }

    private static void dismissPermissionDialog(DialogInterface dialog,
                                                int which) {
        dialog.dismiss();
    }

    /**
     * Each retry handler dismisses its dialog and restarts the preview that handleBarcode stopped.
     * Scanning resumes after a rejected or expired code.
     */
    private void retryAfterNotEligible(DialogInterface dialog, int which) {
        dialog.dismiss();
        startPreview();
    }

    private void retryAfterExpired(DialogInterface dialog, int which) {
        dialog.dismiss();
        startPreview();
    }

    private void retryAfterInaccurateTime(DialogInterface dialog, int which) {
        dialog.dismiss();
        startPreview();
    }

    /**
     * Stops the preview before decoding, and only the retry handlers start it again. The success
     * paths hand off to the redirect helper with the preview still stopped.
     */
    private void handleBarcode(Barcode barcode) {
        cameraPreview.stop();
        handleDecode(barcode.displayValue);
    }

    /**
     * MultiProcessor calls this factory for each barcode it begins to track, off the main thread.
     * The barcode is posted to the UI thread because handleDecode shows dialogs. The returned base
     * Tracker has empty callbacks, so later updates for the same barcode do nothing.
     */
    private Tracker<Barcode> createBarcodeTracker(Barcode barcode) {
        runOnUiThread(() -> handleBarcode(barcode));
        return new Tracker<>();
    }

    private void retryAfterInvalidQr(DialogInterface dialog, int which) {
        dialog.dismiss();
        startPreview();
    }

    private void initCameraSource() {
        BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(
                getApplicationContext()).setBarcodeFormats(0)
                                                    .build();

        MultiProcessor.Factory<Barcode> barcodeFactory =
                barcode -> createBarcodeTracker(barcode);

        Detector.Processor<Barcode> barcodeProcessor = new MultiProcessor.Builder<>(
                barcodeFactory).build();

        // The processor is attached before any camera source is built on this detector, so every
        // frame's results go through the tracker factory above.
        barcodeDetector.setProcessor(barcodeProcessor);

        // A detector that is not operational cannot scan. A dialog is shown, the detector is
        // released, and the method returns with cameraSource still null, so the next startPreview
        // tries the whole build again.
        if (!barcodeDetector.isOperational()) {
            IntentFilter lowStorageFilter = new IntentFilter(
                    Intent.ACTION_DEVICE_STORAGE_LOW);
            // Registering a null receiver registers nothing and returns the current sticky
            // broadcast for the filter. A non-null result means the storage-low broadcast is
            // present, which selects the low-storage message over the dependencies one.
            boolean lowStorage =
                    getApplicationContext().registerReceiver(null, lowStorageFilter) != null;

            if (lowStorage) {
                AlertUtil.getAlertDialog(QRCodeScannerActivity.this,
                        getString(R.string.invalid_qr),
                        getString(R.string.camera_error_low_storage),
                        null
                        ).setPositiveButton(R.string.action_ok,
                        (dialog, which) -> dismissLowStorageDialog(dialog, which)
                                          )
                                    .show();
            } else {
                AlertUtil.getAlertDialog(QRCodeScannerActivity.this,
                        getString(R.string.invalid_qr),
                        getString(R.string.camera_error_dependencies),
                        null
                        ).setPositiveButton(R.string.action_ok,
                        (dialog, which) -> dismissDependenciesDialog(dialog, which)
                                          )
                                    .show();
            }

            barcodeDetector.release();
            return;
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Height is passed as the requested width and width as the height, so on a portrait screen
        // the request is the screen's landscape size. The source uses the current cameraFacing, so
        // switching cameras needs a rebuild.
        cameraSource = new CameraSource.Builder(getApplicationContext(),
                barcodeDetector)
                .setFacing(cameraFacing)
                .setRequestedPreviewSize(metrics.heightPixels, metrics.widthPixels)
                .setRequestedFps(20.0f)
                .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
                .build();

        // Starts the preview at once, so onCreate already begins scanning before onResume calls
        // startPreview again.
        startPreview();
    }

    /**
     * Shared by unknown types, rejected modules, missing module data and any exception. OK
     * restarts the preview.
     */
    private void showInvalidQrDialog() {
        AlertUtil.getAlertDialog(this, getString(R.string.invalid_qr),
                getString(R.string.invalid_qr_message), null)
                .setPositiveButton(R.string.action_ok,
                        (dialog, which) -> retryAfterInvalidQr(dialog, which))
                .show();
    }

    /**
     * Starts the preview when a camera source exists, and otherwise tries to build one.
     * initCameraSource starts the preview itself when it succeeds, and shows a dialog when it does
     * not.
     */
    private void startPreview() {
        if (cameraSource != null) {
            cameraPreview.start(cameraSource);
        } else {
            initCameraSource();
        }
    }

    private void retryAfterNotEligibleLegacy(DialogInterface dialog, int which) {
        dialog.dismiss();
        startPreview();
    }

    private void retryAfterExpiredLegacy(DialogInterface dialog, int which) {
        dialog.dismiss();
        startPreview();
    }

    private void retryAfterInaccurateTimeLegacy(DialogInterface dialog, int which) {
        dialog.dismiss();
        startPreview();
    }

    @Nullable
    public String getCollegeName() {
        return user != null ? user.getCollegeName() : null;
    }

    /**
     * Returns null when there is no user or no ukid, and otherwise the ukid as text. Log calls
     * accept the null.
     */
    @Nullable
    public String getUserId() {
        return user != null && user.getUkid() != null ? String.valueOf(user.getUkid()) : null;
    }

    /**
     * Handles one decoded value. It decrypts the text to JSON and picks the payload shape by the
     * presence of a version key. It then switches on the lower-cased type, so "CHC" and "chc"
     * match alike. Each branch ends in exactly one of these: a redirect, a retry dialog, or the
     * invalid-QR dialog.
     */
    public void handleDecode(String resultProto) {
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
        try {
            // A value that fails to decrypt or is not JSON throws here, and the catch at the end
            // shows the invalid-QR dialog.
            AESUtils aesUtils = new AESUtils("SHA-256");
            String resultString = aesUtils.decrypt(resultProto);
            JSONObject resultObj = new JSONObject(resultString);
            if (resultObj.has("version")) {
                // An anonymous TypeToken subclass keeps the generic type at runtime for Gson. The
                // JSON is parsed a second time, now into the versioned object.
                Type type = new TypeToken<QRCodeDataV2>() { }.getType();
                QRCodeDataV2 qrCodeData =
                        CollPollApplication.getInstance().getGson().fromJson(resultString, type);
                // When module or its type is missing, the invalid-QR dialog is shown so scanning
                // can resume.
                if (qrCodeData.getModule() != null && qrCodeData.getModule().getType() != null) {
                    switch (qrCodeData.getModule().getType().toLowerCase()) {
                        case "staff_attendance": {
                            // A missing interval counts as 0, so the code is valid only while the
                            // device clock is still before current_millis.
                            long intervalMillis = qrCodeData.getInterval_millis() != null
                                                          ? qrCodeData.getInterval_millis().intValue()
                                                          : 0L;
                            // Matching is exact against the lower-cased user type. A user with
                            // type "Staff" passes only if the allowed list holds "staff". A null
                            // user type or a null list means not eligible.
                            if (user.getUserType() != null
                                        && qrCodeData.getAllowed_user_types() != null
                                        && qrCodeData.getAllowed_user_types().contains(user.getUserType().toLowerCase())) {
                                // The code is valid while current_millis + interval is still after
                                // the device time. For example, 1,000,000 + 30,000 - 1,020,000 =
                                // 10,000 > 0 passes. At a device time of 1,040,000 the result is
                                // -10,000, the code counts as expired, and so does a missing
                                // current_millis.
                                if (qrCodeData.getCurrent_millis() != null &&  qrCodeData.getCurrent_millis() + intervalMillis
                                                  - System.currentTimeMillis() > 0) {
                                    // Only this staff path and its legacy twin log a success. The
                                    // chc paths redirect without a log.
                                    QRCodeRedirectionHelper.redirectScannedQRCode(qrCodeData,
                                            QRCodeScannerActivity.this);
                                    RegisterLog.Companion
                                            .registerInfoLog("QRCodeScannerActivity",
                                                    AnalyticsTypes.QR_CODE_METRICS,
                                                    "QR Success!", getUserId(),
                                                    getCollegeName());
                                } else {
                                    // Replaces the code's timestamp with the device time before
                                    // serialising. The failure log then records the device clock
                                    // value rather than the one from the QR.
                                    qrCodeData.setCurrent_millis(System.currentTimeMillis());
                                    AlertUtil.getAlertDialog(QRCodeScannerActivity.this,
                                            "Expired QR!",
                                            getString(R.string.inaccurate_time_qr_message),
                                            null
                                                            ).setPositiveButton(R.string.action_ok,
                                            (dialog, which) -> retryAfterInaccurateTimeLegacy(
                                                    dialog,
                                                    which
                                                        )
                                                                              )
                                            .show();
                                    RegisterLog.Companion
                                            .registerWarningLog("QRCodeScannerActivity",
                                                    AnalyticsTypes.QR_CODE_SCAN_FAILURE,
                                                    gson.toJson(qrCodeData), getUserId(),
                                                    getCollegeName());
                                }
                            } else {
                                // The user type is not in the allowed list. OK restarts scanning.
                                AlertUtil.getAlertDialog(QRCodeScannerActivity.this,
                                        "Invalid QR",
                                        getString(R.string.not_eligible_qr_message),
                                        null
                                                        ).setPositiveButton(R.string.action_ok,
                                        (dialog, which) -> retryAfterNotEligible(
                                                dialog,
                                                which
                                                                                )
                                                                          )
                                        .show();
                                RegisterLog.Companion
                                        .registerWarningLog("QRCodeScannerActivity",
                                                AnalyticsTypes.QR_CODE_SCAN_FAILURE,
                                                "Not eligible for staff attendance",
                                                getUserId(),
                                                getCollegeName());
                            }
                            break;
                        }
                        case "marketplace": {
                            // Marketplace codes are always rejected by this scanner, whatever
                            // their payload.
                            showInvalidQrDialog();
                            RegisterLog.Companion
                                    .registerWarningLog("QRCodeScannerActivity",
                                            AnalyticsTypes.QR_CODE_SCAN_FAILURE,
                                            "Feature not allowed: Marketplace",
                                            getUserId(),
                                            getCollegeName());
                            break;
                        }
                        case "chc": {
                            // Uses the same validity window as staff attendance, but has no
                            // user-type check.
                            long intervalMillis = qrCodeData.getInterval_millis() != null
                                                          ? qrCodeData.getInterval_millis().intValue()
                                                          : 0L;
                            if (qrCodeData.getCurrent_millis() != null && qrCodeData.getCurrent_millis() + intervalMillis
                                        - System.currentTimeMillis() > 0) {
                                QRCodeRedirectionHelper.redirectScannedQRCode(qrCodeData,
                                        QRCodeScannerActivity.this);
                            }  else {
                                qrCodeData.setCurrent_millis(System.currentTimeMillis());
                                AlertUtil.getAlertDialog(QRCodeScannerActivity.this,
                                        "Expired QR!",
                                        getString(R.string.expired_qr_message), null
                                                ).setPositiveButton(R.string.action_ok,
                                        (dialog, which) -> retryAfterExpiredLegacy(dialog, which)
                                                                  )
                                        .show();
                                RegisterLog.Companion
                                        .registerWarningLog("QRCodeScannerActivity",
                                                AnalyticsTypes.QR_CODE_SCAN_FAILURE,
                                                gson.toJson(qrCodeData), getUserId(),
                                                getCollegeName());
                            }
                            break;
                        }
                        default: {
                            showInvalidQrDialog();
                            RegisterLog.Companion
                                    .registerWarningLog("QRCodeScannerActivity",
                                            AnalyticsTypes.QR_CODE_SCAN_FAILURE,
                                            "Unknown QR",
                                            getUserId(),
                                            getCollegeName());
                        }
                    }
                } else {
                    showInvalidQrDialog();
                }
            } else {
                // Payloads without a version key are parsed into the legacy shape, which has a
                // flat type, an allowed user type and an expiry in seconds.
                Type type = new TypeToken<QRCodeData>() { }.getType();
                QRCodeData qrCodeData =
                        CollPollApplication.getInstance().getGson().fromJson(resultString, type);
                // A legacy payload with no type throws a NullPointerException here. The catch
                // turns it into the invalid-QR dialog.
                switch (qrCodeData.getType().toLowerCase()) {
                    case "staff_attendance": {
                        if (user.getUserType() != null && qrCodeData.getAllowed_user_type() != null
                                    && qrCodeData.getAllowed_user_type().contains(user.getUserType().toLowerCase())) {
                            // Legacy expiry is in whole seconds, so the device time in
                            // milliseconds is divided by 1000 before comparing.
                            long currentTimeStamp = System.currentTimeMillis() / 1000L;
                            // Valid while the expiry is after the current second. Expiry 1,700
                            // with a device time of 1,650,000 ms gives 1,700 - 1,650 = 50 > 0 and
                            // passes. When the expiry equals the current second, the code already
                            // counts as expired.
                            if (qrCodeData.getExpire_timestamp() - currentTimeStamp > 0) {
                                QRCodeRedirectionHelper.redirectScannedQRCode(qrCodeData,
                                        QRCodeScannerActivity.this);
                                RegisterLog.Companion
                                        .registerInfoLog("QRCodeScannerActivity",
                                                AnalyticsTypes.QR_CODE_METRICS,
                                                "QR Success!", getUserId(),
                                                getCollegeName());
                            } else {
                                // Stores the device's current second in the payload, so the
                                // failure log shows it beside the expiry.
                                qrCodeData.setCurrent_timestamp(currentTimeStamp);
                                AlertUtil.getAlertDialog(QRCodeScannerActivity.this,
                                        "Expired QR!",
                                        getString(R.string.inaccurate_time_qr_message),
                                        null
                                                        ).setPositiveButton(R.string.action_ok,
                                        (dialog, which) -> retryAfterInaccurateTime(
                                                dialog,
                                                which
                                                                                   )
                                                                          )
                                        .show();
                                RegisterLog.Companion
                                        .registerWarningLog("QRCodeScannerActivity",
                                                AnalyticsTypes.QR_CODE_SCAN_FAILURE,
                                                gson.toJson(qrCodeData), getUserId(),
                                                getCollegeName());
                            }

                        } else {
                            AlertUtil.getAlertDialog(QRCodeScannerActivity.this,
                                    "Invalid QR",
                                    getString(R.string.not_eligible_qr_message),
                                    null
                                                    ).setPositiveButton(R.string.action_ok,
                                    (dialog, which) -> retryAfterNotEligibleLegacy(
                                                                 dialog,
                                                                 which
                                                                 )
                                                                      )
                                    .show();
                            RegisterLog.Companion
                                    .registerWarningLog("QRCodeScannerActivity",
                                            AnalyticsTypes.QR_CODE_SCAN_FAILURE,
                                            "Not eligible for staff attendance",
                                            getUserId(),
                                            getCollegeName());
                        }
                        break;
                    }
                    case "marketplace": {
                        showInvalidQrDialog();
                        RegisterLog.Companion
                                .registerWarningLog("QRCodeScannerActivity",
                                        AnalyticsTypes.QR_CODE_SCAN_FAILURE,
                                        "Feature not allowed: Marketplace", getUserId(),
                                        getCollegeName());
                        break;
                    }
                    // The legacy detail-page type uses the seconds-based expiry and no user-type
                    // check.
                    case "chc_detail_page": {
                        long currentTimeStamp = System.currentTimeMillis() / 1000L;
                        if (qrCodeData.getExpire_timestamp() - currentTimeStamp > 0) {
                            QRCodeRedirectionHelper.redirectScannedQRCode(qrCodeData,
                                    QRCodeScannerActivity.this);
                        }  else {
                            qrCodeData.setCurrent_timestamp(currentTimeStamp);
                            AlertUtil.getAlertDialog(QRCodeScannerActivity.this,
                                    "Expired QR!",
                                    getString(R.string.expired_qr_message), null
                                            ).setPositiveButton(R.string.action_ok,
                                    (dialog, which) -> retryAfterExpired(dialog, which)
                                                              )
                                    .show();
                            RegisterLog.Companion
                                    .registerWarningLog("QRCodeScannerActivity",
                                            AnalyticsTypes.QR_CODE_SCAN_FAILURE,
                                            gson.toJson(qrCodeData), getUserId(),
                                            getCollegeName());
                        }
                        break;
                    }
                    default: {
                        showInvalidQrDialog();
                        RegisterLog.Companion
                                .registerWarningLog("QRCodeScannerActivity",
                                        AnalyticsTypes.QR_CODE_SCAN_FAILURE,
                                        "Unknown QR", getUserId(), getCollegeName());
                    }
                }
            }
        } catch (Exception e) {
            // Catches every failure above: decryption, JSON or Gson parsing, and null fields that
            // are dereferenced. The exception message is logged, and OK on the dialog resumes
            // scanning.
            showInvalidQrDialog();
            RegisterLog.Companion
                    .registerWarningLog("QRCodeScannerActivity",
                            AnalyticsTypes.QR_CODE_SCAN_FAILURE, e.getMessage(),
                            getUserId(), getCollegeName());
        }
    }

    @Override
    public void onCameraError() {
        // Only dismisses the dialog. It does not retry the camera, so the preview restarts only on
        // a later startPreview call.
        AlertUtil.getAlertDialog(QRCodeScannerActivity.this,
                getString(R.string.invalid_qr),
                getString(R.string.camera_error_open),
                null
                ).setPositiveButton(R.string.action_ok,
                (dialog, which) -> dismissCameraErrorDialog(dialog, which)
                                  )
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this activity is visible, so the screen does not time out
        // during scanning.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_qrcode_scanner);
        cameraPreview = findViewById(R.id.capture_preview);
        // The timer and beeper are created before initCameraSource, because that call may start
        // the preview, and a detected barcode reaches handleDecode, which uses both.
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
        initCameraSource();

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.qr_code_scanner_title));
        setSupportActionBar(toolbar);
        // Throws if the toolbar did not become the support action bar, rather than failing later
        // on a null.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        cameraPreview.setOnCameraErrorListener(this);
        try {
            // The expiry checks compare against the device clock. A warning is shown when either
            // automatic time or automatic time zone is switched off, meaning the setting reads 0.
            if (Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME) == 0
                        || Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME_ZONE) == 0) {
                AlertUtil.getAlertDialog(QRCodeScannerActivity.this,
                        "Warning",
                        "Please adjust your clock to give network provided time and zone!",
                        null
                                        ).setPositiveButton(R.string.action_ok,
                        (dialog, which) -> dismissClockWarningDialog(dialog, which)
                                                  )
                        .show();
            }
        } catch (Settings.SettingNotFoundException e) {
            // A missing setting is only logged, and scanning goes on without the warning.
            RegisterLog.Companion
                    .registerWarningLog("QRCodeScannerActivity",
                            AnalyticsTypes.SYSTEM_EVENT_ERROR, e.getMessage(),
                            getUserId(), getCollegeName());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_student_qr_scanner, menu);
        // Inflates the scanner menu, which supplies the switch-camera item handled below.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Releases the preview's camera resources and shuts down the inactivity timer when the
        // activity is finished.
        super.onDestroy();
        if (cameraPreview != null) {
            cameraPreview.release();
        }
        inactivityTimer.shutdown();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.action_switch) {
            // The old source is released before the rebuild, so two sources are never open at
            // once.
            if (cameraSource != null) {
                cameraSource.release();
            }
            // A null facing is treated as non-zero and switches back to the back camera.
            if (cameraFacing != null && cameraFacing == CameraSource.CAMERA_FACING_BACK) {
                cameraFacing = CameraSource.CAMERA_FACING_FRONT;
            } else {
                cameraFacing = CameraSource.CAMERA_FACING_BACK;
            }
            // Rebuilds the detector and source with the new facing, and starts the preview when
            // the detector is operational.
            initCameraSource();
        }
        // Returns false for every item, including the two that were handled here.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the preview while the activity is not in the foreground. onResume restarts it.
        if (cameraPreview != null) {
            cameraPreview.stop();
        }
        inactivityTimer.onPause();
        beepManager.close();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NotNull final String[] permissions, @NotNull final int[] grantResults) {
        // Only the camera permission request code is handled. A granted result starts the preview,
        // while a denial or an empty result, as on a cancelled request, shows the permission
        // dialog.
        if (requestCode == CameraSourcePreview.PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startPreview();
            } else {
                AlertUtil.getAlertDialog(QRCodeScannerActivity.this,
                        getString(R.string.invalid_qr),
                        getString(R.string.camera_permission_required),
                        null
                        ).setPositiveButton(R.string.action_ok,
                        (dialog, which) -> dismissPermissionDialog(dialog, which)
                                          )
                        .show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the preview that onPause stopped, or builds the camera source if earlier
        // attempts left it null.
        startPreview();
        inactivityTimer.onResume();
    }
}
