/*
 * Runs the account verification flow. It first asks the server whether the user's section has a
 * CR, then shows mode selection, then image selection. The picked or captured picture is cropped
 * and uploaded as a multipart POST with the verification token and a channel, and a confirmation
 * screen is built from the server's reply. The step field tracks which screen is showing so back
 * navigation can return to mode selection. Mode, channel and picture locations live in fields
 * between the fragment callbacks and the activity results that read them.
 */
package com.privatra.collpoll.auth.verification;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.verification.fragments.ConfirmationFragment;
import com.privatra.collpoll.auth.verification.fragments.ImageSelectionFragment;
import com.privatra.collpoll.auth.verification.fragments.VerificationModeSelectionFragment;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.MultipartRequestHelper;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.usermanagement.profilepic.ProfilePicUtils;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.LoggerUtil;
import com.soundcloud.android.crop.Crop;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class VerificationActivity extends AbstractActivity implements VerificationModeSelectionFragment.ModeSelectionListener, ImageSelectionFragment.LocationChooseListener, ResponseListener {

    private static final String TAG3 = "VerificationActivity";
    /**
     * Built once when the class loads, from the clock. The same value must appear in contentType
     * and in every part delimiter written by uploadPicture, or the server cannot split the body.
     */
    private static final String boundary = "----androidClient" + System.currentTimeMillis();
    private static final String contentType = String.format("multipart/form-data;boundary=%s", boundary);
    private FragmentManager fragmentManager;
    private String verificationMode;
    private Uri pictureUri;
    private Uri sourceUri;
    private String imagePath;
    private String verificationHash;
    private String channel;
    private ProgressDialog progressDialog;
    /**
     * 0, 1 or 2 for the mode-selection, image-selection and confirmation screens; onBackPressed
     * switches on it.
     */
    private int step;
    /**
     * Kept so that going back rebuilds mode selection with the same CR answer the server gave.
     */
    private boolean crAvailable = false;
    private Integer sectionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            verificationHash = getIntent().getStringExtra("userVerificationHash");
            // -1 when the extra is absent; the value goes into the hasCR URL as it is.
            sectionId = getIntent().getIntExtra("sectionId", -1);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }
        // Shown while the CR check and the upload run; the response paths of both dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        // Nothing is shown in the content frame until this request answers. Its callbacks end in
        // showModeSelection, except a success reply whose res is missing or JSON null.
        requestCrAvailability();
    }

    private void requestCrAvailability() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        VerificationApiService.checkCRAvailability("crAvailabilityRequest", sectionId, this, this);
    }

    private void showModeSelection(boolean crAvailable) {
        // fragmentManager is assigned only here, so onModeSelected and onBackPressed rely on this
        // running first. It uses add because the frame is still empty at this point.
        fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().add(R.id.contentFrame, VerificationModeSelectionFragment.newInstance(crAvailable)).commit();
        step = 0;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    @Override
    public void setActionBarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void onModeSelected(String mode) {
        verificationMode = mode;
        // Any other mode leaves channel, screen and step unchanged. scan_id maps to SUPPORT and
        // ask_friend to CR, and the channel is later sent as a form field.
        if (mode.equals("ask_friend") || mode.equals("scan_id")) {
            if (mode.equals("scan_id")) {
                channel = "SUPPORT";
            } else {
                channel = "CR";
            }
            fragmentManager.beginTransaction().replace(R.id.contentFrame, ImageSelectionFragment.newInstance(mode)).commit();
            step = 1;
        }
    }

    @Override
    public void onLocationChosen(String location, boolean isContentUri) {
        // Fills exactly one of the two fields. The camera branch of onActivityResult reads
        // sourceUri, but on SDK 23 and below it rebuilds sourceUri from imagePath first.
        if (isContentUri) {
            sourceUri = Uri.parse(location);
        } else {
            imagePath = location;
        }
    }

    /**
     * Reads the whole picture into memory, wraps it with the token and channel in a
     * multipart/form-data body, and hands it to MultipartRequestHelper with uploadListener and
     * errorListener. If reading fails the dialog is dismissed and no request is sent.
     */
    private void uploadPicture(int method, String url, final Uri uri, Response.Listener<NetworkResponse> listener) {

        ContentResolver cr = getContentResolver();
        byte[] fileInBytes;
        try (InputStream is = cr.openInputStream(uri)) {

            fileInBytes = Utils.readBytes(Objects.requireNonNull(is));
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
            fileInBytes = null;
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (OutOfMemoryError o) {
            Toast.makeText(this, "There isn't enough memory to complete this action", Toast.LENGTH_SHORT).show();
            fileInBytes = null;
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(byteArrayOutputStream);

        if (fileInBytes != null) {
            try {
                dos.writeBytes("--" + boundary + "\r\n");
                dos.writeBytes("Content-Disposition: form-data; name=\"file\"; filename=\"blob\"\r\n");
                dos.writeBytes("Content-Type: " + Utils.getMimeTypeFromUri(this, uri) + "\r\n");
                dos.writeBytes("\r\n");
                // At this point the stream holds only the first part's headers, so only those are
                // logged.
                LoggerUtil.i(TAG3, "multipartBody: " + new String(byteArrayOutputStream.toByteArray()));

                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(fileInBytes);

                final int MAX_BUFFER_SIZE = 1024 * 1024;
                int bytesAvailable = byteArrayInputStream.available();

                // Copies in chunks of at most 1 MiB. A 2.5 MiB file goes as 1 MiB, 1 MiB, then 0.5
                // MiB; the stream is then exhausted, read returns no positive count and the loop
                // stops. An empty file writes no bytes into the file part.
                int bufferSize = Math.min(bytesAvailable, MAX_BUFFER_SIZE);
                byte[] buffer = new byte[bufferSize];

                int bytesRead = byteArrayInputStream.read(buffer, 0, bufferSize);

                while (bytesRead > 0) {
                    dos.write(buffer, 0, bufferSize);
                    bytesAvailable = byteArrayInputStream.available();
                    bufferSize = Math.min(bytesAvailable, MAX_BUFFER_SIZE);
                    bytesRead = byteArrayInputStream.read(buffer, 0, bufferSize);
                }
                // Each part's content ends with CRLF before the next delimiter line.
                dos.writeBytes("\r\n");


                dos.writeBytes("--" + boundary + "\r\n");
                dos.writeBytes("Content-Disposition: form-data; name=\"token\"\r\n");
                dos.writeBytes("\r\n");
                dos.writeBytes(verificationHash + "\r\n");


                dos.writeBytes("--" + boundary + "\r\n");
                dos.writeBytes("Content-Disposition: form-data; name=\"channel\"\r\n");
                dos.writeBytes("\r\n");
                dos.writeBytes(channel + "\r\n");

                // The trailing two dashes mark the end of the whole body.
                dos.writeBytes("--" + boundary + "--\r\n");

                byte[] multipartBody = byteArrayOutputStream.toByteArray();
                // The full body carries the verification token, so only its size is logged
                LoggerUtil.i(TAG3, "multipartBody: " + multipartBody.length + " bytes");

                MultipartRequestHelper.performRequest(method, url, null, contentType, multipartBody, listener, errorListener, Request.Priority.IMMEDIATE, null, "pictureUploadRequest", this);
            } catch (IOException i) {
                i.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (OutOfMemoryError o) {
                Toast.makeText(this, "There isn't enough memory to complete this action", Toast.LENGTH_SHORT).show();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }

    }

    /**
     * Where the crop step writes the picture: above Android M a content URI of the app's own file
     * provider, as the camera step uses (the media store no longer takes a file path from apps);
     * below it the media store's URI of the file.
     */
    private Uri croppedPictureUri(File savedFile) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            return FileProvider.getUriForFile(this, getPackageName() + ".provider", savedFile);
        }
        return Utils.getImageContentUri(this, savedFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the current screen as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // picture picked from the gallery
                case 12:
                    if (data != null) {
                        Uri selectedImageUri = data.getData();
                        // The pattern yyyyMMdd_HHmmss with Locale.ENGLISH gives a timestamp in
                        // ASCII digits, so crops made in different seconds get different files.
                        File savedFile = ProfilePicUtils.createImageFile(this, "CroppedPicture_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()));
                        pictureUri = croppedPictureUri(savedFile);
                        // Crop output is square and at most 512 by 512. Its result comes back as
                        // Crop.REQUEST_CROP, which uploads from the pictureUri field set just
                        // above.
                        Crop.of(selectedImageUri, pictureUri).asSquare().withMaxSize(512, 512).start(this);
                    } else {
                        Toast.makeText(this, "Sorry, couldn't load image", Toast.LENGTH_SHORT).show();
                    }
                    break;
                // picture taken with the camera
                case 13:
                    // 23 is Android M, matching the version split in croppedPictureUri. On these
                    // versions the location is taken from imagePath and turned into a media store
                    // content URI.
                    if (Build.VERSION.SDK_INT <= 23) {
                        sourceUri = Utils.getImageContentUri(this, new File(imagePath));
                    }
                    File savedFile = ProfilePicUtils.createImageFile(this, "CroppedPicture_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()));
                    pictureUri = croppedPictureUri(savedFile);
                    Crop.of(sourceUri, pictureUri).asSquare().withMaxSize(512, 512).start(this);
                    break;
                // cropped picture ready
                case Crop.REQUEST_CROP:
                    // The token from the launching intent is a required form field. Without it no
                    // upload is attempted, and the dialog's button sends the user back.
                    if (verificationHash != null) {
                        progressDialog.show();
                        uploadPicture(Request.Method.POST, String.format(Locale.ENGLISH, "%s/rest/service/verificationRequests", CollPollApplication.getInstance().getRootUrl()), pictureUri, uploadListener);
                    } else {
                        AlertUtil.getAlertDialog(this, null, getString(R.string.server_no_verification_hash_response), getString(android.R.string.ok)).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                onBackPressed();
                            }
                        }).show();
                    }
                    break;
            }
        }

    }

    @Override
    public void onBackPressed() {
        // At step 0 the activity closes. From image selection or confirmation, the user returns to
        // mode selection instead of leaving.
        switch (step) {
            case 0:
                super.onBackPressed();
                break;
            case 1:
            case 2:
                fragmentManager.beginTransaction().replace(R.id.contentFrame, VerificationModeSelectionFragment.newInstance(crAvailable)).commit();
                step = 0;
                break;
        }
    }

    /**
     * Maps the server's res value to a message and, when one is chosen, shows the confirmation
     * screen at step 2. FAILURE shows an error dialog and leaves the screen as it is, and an
     * unknown value does nothing. A missing res throws JSONException, which is only printed.
     */
    private Response.Listener<NetworkResponse> uploadListener = new Response.Listener<NetworkResponse>() {
        @Override
        public void onResponse(NetworkResponse response) {
            progressDialog.dismiss();
            if (response.data != null) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(response.data));
                    String message = null;
                    switch (jsonObject.getString("res")) {
                        case "ALREADY-VERIFIED":
                            message = getString(R.string.sign_up_already_verified);
                            break;
                        case "VERIFICATION-SENT":
                            // scan_id requests go to support, so they get the support wording;
                            // VERIFICATION-SENT and SUCCESS are handled the same way.
                            if (verificationMode.equals("scan_id")) {
                                message = getString(R.string.support_report_success);
                            } else {
                                message = getString(R.string.sign_up_verification_sent);
                            }
                            break;
                        case "SUCCESS":
                            if (verificationMode.equals("scan_id")) {
                                message = getString(R.string.support_report_success);
                            } else {
                                message = getString(R.string.sign_up_verification_sent);
                            }
                            break;
                        case "NO-CRS":
                            message = getString(R.string.sign_up_no_crs);
                            break;
                        case "FAILURE":
                            AlertUtil.getAlertDialog(VerificationActivity.this, null, getString(R.string.server_error), getString(android.R.string.ok)).show();
                            break;

                    }
                    if (message != null) {
                        fragmentManager.beginTransaction().replace(R.id.contentFrame, ConfirmationFragment.newInstance(message, verificationMode)).commit();
                        step = 2;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    private Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // isActivityAlive is cleared in onPause and set in onResume, so no alert is shown
            // while the activity is paused. The progress dialog is still dismissed.
            if (isActivityAlive) {
                // A networkResponse means the server answered with an error status; its absence is
                // reported as no network.
                if (error.networkResponse != null) {
                    AlertUtil.getAlertDialog(VerificationActivity.this, null, getString(R.string.server_error), getString(android.R.string.ok)).show();
                    LoggerUtil.e(TAG3, "CR verification picture upload failed: " + new String(error.networkResponse.data));

                } else {
                    AlertUtil.getAlertDialog(VerificationActivity.this, null, getString(R.string.network_not_available_error), getString(android.R.string.ok)).show();
                    LoggerUtil.e(TAG3, "CR verification picture upload failed.");
                }
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        setActivityAlive(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setActivityAlive(true);
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        progressDialog.dismiss();
        switch (tag) {
            case "crAvailabilityRequest":
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (!jsonObject.isNull("res")) {
                        // Boolean.parseBoolean gives true only for the text true in any letter
                        // case; any other value hides the CR option.
                        crAvailable = Boolean.parseBoolean(jsonObject.getString("res"));
                        showModeSelection(crAvailable);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not valid JSON counts as no CR, so the flow can still go on.
                    crAvailable = false;
                    showModeSelection(crAvailable);
                }
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, String errorTag) {
        progressDialog.dismiss();
        switch (errorTag) {
            case "crAvailabilityRequest":
                // A failed request falls back to no CR rather than leaving the screen empty.
                crAvailable = false;
                showModeSelection(crAvailable);
                break;
        }
    }

    @Override
    public void onNoNetworkConnection(String errorTag) {
        progressDialog.dismiss();
        switch (errorTag) {
            case "crAvailabilityRequest":
                // Same fallback as a failed request.
                crAvailable = false;
                showModeSelection(crAvailable);
                break;
        }
    }
}
