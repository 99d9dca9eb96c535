/*
 * Scans a QR code with the camera, decrypts its payload and passes a coupon code to the parent
 * fragment. onViewCreated reads the pause length from preferences, starts the scan-line animation
 * and calls setupCamera, which waits for the first layout to size a CameraSource and start the
 * preview. Each newly tracked barcode is posted to the UI thread, the preview stops, and
 * handleScannedText decodes it. A valid coupon goes to onCodeScanned; anything else shows a toast
 * and starts setupTimer, whose countdown keeps scanning off until it ends, when restart resumes it
 * and the parent gets onTimerEnded.
 */
package com.privatra.collpoll.messconsole.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.awslogs.RegisterLog;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.dto.QRCodeData;
import com.privatra.collpoll.common.dto.QRCodeDataV2;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.util.AESUtils;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.zxing.utils.BeepManager;
import com.privatra.collpoll.zxing.utils.InactivityTimer;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class MessQRCodeFragment extends AbstractFragment implements CameraSourcePreview.OnCameraErrorListener {

    private CameraSourcePreview cameraPreview;
    private OnScanCompleteListener listener;
    private CameraSource cameraSource;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private ImageView scanLineView;
    /**
     * True while the pause countdown runs; it blocks startCameraSource and causes detections to be
     * discarded.
     */
    private boolean scanPaused = false;
    private TextView timeOutTextView;
    private LinearLayout timerContainer;
    /**
     * Camera facing value from the arguments, passed to CameraSource.Builder.
     */
    private Integer cameraFacing;
    /**
     * The single active countdown; setupTimer cancels any previous one before creating a new one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Pause length in milliseconds; 6000 unless the messQrInterval preference overrides it in
     * onViewCreated.
     */
    private Long timeout = 6000L;
    /**
     * User read once when the fragment is created, for getUserId and getCollegeName.
     */
    private final User user = CollPollApplication.getInstance().getUser();


    /**
     * The facing is stored as the "cameraFacing" argument and read back in onViewCreated.
     */
    public static MessQRCodeFragment newInstance(Integer cameraFacing) {
        MessQRCodeFragment fragment = new MessQRCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cameraFacing", cameraFacing);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onBarcodeDetected(Barcode barcode) {
        // Stops the scan line and the preview on every detection, even while paused, so nothing
        // scans until restart or the end of the countdown.
        if (scanLineView != null && scanLineView.getAnimation() != null)
            scanLineView.getAnimation().cancel();
        cameraPreview.stop();
        // While the countdown runs, the barcode is discarded.
        if(!scanPaused)
            handleScannedText(barcode.displayValue);
    }

    private void handleScannedText(String text) {
        // The inactivity timer is notified and beepManager is triggered for every scan, valid or
        // not.
        this.inactivityTimer.onActivity();
        this.beepManager.playBeepSoundAndVibrate();
        try {
            // The scanned text is decrypted to a JSON string; a failure here, as anywhere in this
            // block, lands in the catch below.
            String jsonString = new AESUtils("SHA-256").decrypt(text);
            JSONObject qrCodeJson = new JSONObject(jsonString);
            // A payload with a "version" key is read as QRCodeDataV2, with the coupon in the
            // module details; otherwise it is read as QRCodeData with top-level fields.
            if(qrCodeJson.has("version")) {
                Type modelType = new TypeToken<QRCodeDataV2>() {}.getType();
                QRCodeDataV2 qrCodeDataV2 = CollPollApplication.getInstance().getGson().fromJson(jsonString, modelType);
                // Module, type, sub_type and details must all be present and details must contain
                // coupon_code, otherwise the code is rejected.
                if(qrCodeDataV2.getModule() != null && qrCodeDataV2.getModule().getType() != null && qrCodeDataV2.getModule().getSub_type() != null && qrCodeDataV2.getModule().getDetails() != null && qrCodeDataV2.getModule().getDetails().containsKey("coupon_code")){
                    String type = qrCodeDataV2.getModule().getType();
                    String subType = qrCodeDataV2.getModule().getSub_type();
                    // Both checks ignore case, so "Reminders" or "REMINDER_COUPON_CODE" also pass.
                    if (type != null && type.equalsIgnoreCase("reminders") && subType != null && subType.equalsIgnoreCase("reminder_coupon_code")) {
                        // A valid coupon goes to the parent; no timer starts, so the camera stays
                        // stopped until restart is called.
                        listener.onCodeScanned((String) qrCodeDataV2.getModule().getDetails().get("coupon_code"));
                    } else {
                        Toast.makeText(activity, getString(R.string.invalid_qr), Toast.LENGTH_SHORT).show();
                        setupTimer();
                    }
                } else {
                    Toast.makeText(activity, getString(R.string.invalid_qr), Toast.LENGTH_SHORT).show();
                    setupTimer();
                }
            } else {
                Type modelType = new TypeToken<QRCodeData>() {}.getType();
                QRCodeData qrCodeData = CollPollApplication.getInstance().getGson().fromJson(jsonString, modelType);
                // If type or subtype is null this line throws, and the catch treats it as an
                // invalid code.
                if (qrCodeData != null && qrCodeData.getType().equalsIgnoreCase("reminders") && qrCodeData.getSubtype().equalsIgnoreCase("reminder_coupon_code")) {
                    listener.onCodeScanned(qrCodeData.getCoupon_code());
                } else {
                    Toast.makeText(activity, getString(R.string.invalid_qr), Toast.LENGTH_SHORT).show();
                    setupTimer();
                }
            }
        } catch (Exception e) {
            // Any exception, from decryption, JSON parsing or model access, counts as an invalid
            // code; the toast appears only while the fragment is added, but the pause starts
            // either way.
            if (this.isAdded()) Toast.makeText(this.activity, getString(R.string.invalid_qr), Toast.LENGTH_SHORT).show();
            setupTimer();
        }

    }

    /**
     * Called by the MultiProcessor for each newly tracked barcode, off the UI thread; the handling
     * is posted to the UI thread, and the returned default tracker ignores later updates for that
     * barcode.
     */
    private Tracker trackBarcode(Barcode barcode) {
        activity.runOnUiThread(() -> onBarcodeDetected(barcode));
        return new Tracker<>();
    }

    private void setupCamera(@NonNull View view) {
        final Context context = view.getContext().getApplicationContext();
        // Every detected barcode is passed to trackBarcode, which hands it to the UI thread
        BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(
                context).build();
        barcodeDetector
                .setProcessor(new MultiProcessor.Builder<>(this::trackBarcode)
                        .build());
        if (!barcodeDetector.isOperational()) {
            // Detector not usable: report low storage if the device signals it, otherwise missing dependencies
            IntentFilter lowstorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
            // With a null receiver this returns the current sticky low-storage broadcast, if there
            // is one, without registering anything.
            Intent hasLowStorage = context.registerReceiver(null, lowstorageFilter);
            if (hasLowStorage != null) {
                listener.onCameraError(getString(R.string.camera_error_low_storage));
            } else
                listener.onCameraError(getString(R.string.camera_error_dependencies));
            // Returning here leaves cameraSource null, so startCameraSource does nothing
            // afterwards.
            return;
        }
        //Adjust the preview size on ready
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed first so the camera source is built only once, on the first
                        // layout pass.
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // The measured view size becomes the requested preview size; a view of
                        // zero width or height gets a toast and no camera source.
                        if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
                            CameraSource.Builder builder = new CameraSource.Builder(context, barcodeDetector)
                                    .setFacing(cameraFacing)
                                    .setRequestedPreviewSize(view.getMeasuredWidth(), view.getMeasuredHeight())
                                    .setRequestedFps(30.0f);
                            builder.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                            cameraSource = builder.build();
                            // startCameraSource still checks scanPaused, so a countdown that is
                            // already running keeps the preview off.
                            startCameraSource();

                        } else if (MessQRCodeFragment.this.isAdded()) {
                            Toast.makeText(activity, getString(R.string.camera_error_preview), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void resumeScanLineAnimation() {
        if (scanLineView != null) {
            // An existing animation is restarted from its beginning; otherwise a new one is
            // created.
            if (scanLineView.getAnimation() != null)
                scanLineView.getAnimation().startNow();
            else startScanLineAnimation();
        }

    }

    private void startScanLineAnimation() {
        // Moves the line from the top of its parent down by 90% of the parent's height, 2500 ms
        // each way, reversing without end.
        Animation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT,
                0.0F,
                Animation.RELATIVE_TO_PARENT,
                0.0F,
                Animation.RELATIVE_TO_PARENT,
                0.0F,
                Animation.RELATIVE_TO_PARENT,
                0.9F);

        translateAnimation.setDuration(2500L);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        scanLineView.startAnimation(translateAnimation);
    }

    private void startCameraSource() {
        // Does nothing until the layout listener has built cameraSource, and nothing while paused.
        if (cameraSource != null && !scanPaused)
            cameraPreview.start(cameraSource);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a parent fragment can be the listener; any other parent throws.
        if (getParentFragment() instanceof OnScanCompleteListener) {
            listener = (OnScanCompleteListener) getParentFragment();
        } else {
            throw new ClassCastException("MessCodeFragment must implement the OnScanCompleteListener");
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mess_qr_code, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SharedPreferences sharedPreferences = activity.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        // The interval is stored as a string of whole seconds.
        String scanInterval = sharedPreferences.getString("messQrInterval", null);

        if (scanInterval != null && !scanInterval.isEmpty()) {
            // One second is added and the result is in milliseconds; for example "5" gives (5 + 1)
            // * 1000 = 6000.
            timeout = (Integer.parseInt(scanInterval) + 1) * 1000L;
        }
        scanLineView = view.findViewById(R.id.capture_scan_line);
        timerContainer = view.findViewById(R.id.timerContainer);
        timeOutTextView = view.findViewById(R.id.time_out_text_view);
        if (getArguments() != null && getArguments().containsKey("cameraFacing")) {
            // The -1 default applies only when the key holds no int.
            cameraFacing = getArguments().getInt("cameraFacing", -1);
        }
        if (listener != null)
            listener.onClearDetails();
        startScanLineAnimation();
        this.inactivityTimer = new InactivityTimer(activity);
        this.beepManager = new BeepManager(activity);
        // The preview must be found before setupCamera, whose layout listener starts it.
        cameraPreview = view.findViewById(R.id.preview);
        cameraPreview.setOnCameraErrorListener(this);
        setupCamera(view);

        try {
            // A value of 0 means automatic network time or time zone is off, which brings up a
            // warning dialog.
            if (Settings.Global.getInt(activity.getContentResolver(), Settings.Global.AUTO_TIME) == 0
                    || Settings.Global.getInt(activity.getContentResolver(), Settings.Global.AUTO_TIME_ZONE) == 0) {
                AlertUtil.getAlertDialog(activity, "Warning", "Please adjust your clock to give network provided time and zone!", null)
                        .setPositiveButton(R.string.action_ok, MessQRCodeFragment::dismissDialog)
                        .show();
            }
        } catch (Exception e) {
            // A failed settings lookup is logged with the user id and college name, and view setup
            // is not interrupted.
            RegisterLog.Companion.registerWarningLog("MessQRCodeFragment", AnalyticsTypes.SYSTEM_EVENT_ERROR, e.getMessage(), getUserId(), getCollegeName());
        }
    }

    private static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the countdown was running when the fragment paused, it starts again from the full
        // timeout, because onPause cancelled it.
        startCameraSource();
        if (scanPaused)
            setupTimer();
        this.inactivityTimer.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cameraPreview != null)
            cameraPreview.stop();
        // Cancelling here leaves scanPaused true, so onResume starts the countdown again.
        if (countDownTimer != null)
            countDownTimer.cancel();
        this.inactivityTimer.onPause();
        this.beepManager.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The preview is null if the view was never created.
        if (this.cameraPreview != null)
            this.cameraPreview.release();
        this.inactivityTimer.shutdown();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Starts the preview and the scan line; the preview stays off while scanPaused is still true.
     */
    public void restart() {
        startCameraSource();
        resumeScanLineAnimation();
    }

    public void setupTimer() {
        // Set first so detections that arrive during the countdown are discarded.
        scanPaused = true;
        scanLineView.setVisibility(View.GONE);
        timerContainer.setVisibility(View.VISIBLE);

        if (countDownTimer != null)
            countDownTimer.cancel();

        // Ticks once per second for timeout milliseconds.
        countDownTimer = new CountDownTimer(timeout, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The seconds are padded to two digits; for example 12000 ms shows "00:12".
                timeOutTextView.setText(String.format(Locale.getDefault(), "00:%02d", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Cleared before restart, because startCameraSource will not start the preview
                // while paused.
                scanPaused = false;
                timeOutTextView.setText(activity.getString(R.string.timer_count_ends));
                restart();
                scanLineView.setVisibility(View.VISIBLE);
                timerContainer.setVisibility(View.GONE);
                // The listener is null if the fragment was detached during the countdown.
                if (listener != null)
                    listener.onTimerEnded();
            }
        }.start();
    }

    @Override
    public void onCameraError() {
        if (listener != null)
            listener.onCameraError(getString(R.string.camera_error_open));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        if (requestCode == CameraSourcePreview.PERMISSION_CODE) {
            // An empty result, as from a cancelled request, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                restart();
            } else {
                listener.onCameraError(getString(R.string.camera_permission_required));
            }
        }
    }

    public String getUserId() {
        // Null when there is no user or the user has no ukid.
        return user != null && user.getUkid() != null ? String.valueOf(user.getUkid()) : null;
    }

    public String getCollegeName() {
        return user != null ? user.getCollegeName() : null;
    }

    /**
     * Implemented by the parent fragment; every callback is meant for the UI thread.
     */
    public interface OnScanCompleteListener {
        @UiThread
        void onCodeScanned(String codeScanned);

        @UiThread
        void onClearDetails();

        @UiThread
        void onTimerEnded();

        @UiThread
        void onCameraError(String message);
    }


}
