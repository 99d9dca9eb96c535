package com.privatra.collpoll.auth.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.gson.JsonObject;
import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.verification.VerificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A student whose identity the college has not verified yet signs in and sends a photo: of the ID card to the
 * support desk (picked from the gallery), or of themselves to the section's class representative (taken with the
 * camera). The photo and the crop come back as the picker, camera and crop apps answer; the app uploads the crop.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentityVerificationTest {

    /** By photo: "Scan your ID", a picture from the gallery, cropped, sent to the support desk. */
    @Test
    public void idCardPhotoFromGallerySentToSupport() throws IOException {
        VerificationActivity verify = verificationScreen();
        String modes = Host.screenText(verify);
        assertTrue(modes, modes.contains("Scan ID Card") && modes.contains("Confirm with a Friend"));
        Host.tap(verify, R.id.scanIDCardView);
        Host.tap(verify, R.id.chooseGalleryCardView);
        ShadowActivity.IntentForResult picker = shadowOf(verify).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        File photo = new File(verify.getExternalCacheDir(), "id_card.jpg");
        write(new FileOutputStream(photo));
        shadowOf(verify).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        crop(verify);
        assertTrue(Host.waitFor(() -> Host.screenText(verify).contains(verify.getString(R.string.support_report_success)), 10000));
    }

    /**
     * By class representative: "Ask a friend" (the section has someone to verify), a photo taken with the
     * camera, cropped and sent; the section's faculty then finds the student among the requests to verify.
     */
    @Test
    public void selfieSentToClassRepresentative() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp());
        VerificationActivity verify = verificationScreen();
        assertTrue(verify.findViewById(R.id.askFriendCardView).isShown());
        Host.tap(verify, R.id.askFriendCardView);
        Host.tap(verify, R.id.chooseCameraCardView);
        ShadowActivity.IntentForResult camera = shadowOf(verify).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri shot = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        write(verify.getContentResolver().openOutputStream(shot));
        shadowOf(verify).receiveResult(camera.intent, Activity.RESULT_OK, null);
        crop(verify);
        assertTrue(Host.waitFor(() -> Host.screenText(verify).contains(verify.getString(R.string.sign_up_verification_sent)), 10000));
        String faculty = com.privatra.collpoll.campus.Steps.signInElsewhere("meera.iyer@riverside.example", "Meera@2024", null);
        JsonObject pending = com.privatra.collpoll.campus.Steps.call("GET", "/rest/service/sections/31/pendingVerifications", faculty, null);
        assertTrue(pending.toString(), pending.toString().contains("\"ukid\":5108"));
    }

    /** From the launcher, the unverified student signs in; the app opens the verification screen's choices. */
    private static VerificationActivity verificationScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Steps.signIn(Steps.loginForm(), "nikhil.joshi@mail.example", "Nikhil@2024");
        VerificationActivity verify = Host.nextOf(VerificationActivity.class, 10000);
        assertNotNull(verify);
        assertTrue(Host.waitFor(() -> verify.findViewById(R.id.scanIDCardView) != null, 10000));
        return verify;
    }

    /** The crop app the app starts: it writes the cropped square to the place the app named and says done. */
    private static void crop(VerificationActivity verify) throws IOException {
        ShadowActivity.IntentForResult crop = shadowOf(verify).getNextStartedActivityForResult();
        assertEquals(6709, crop.requestCode);
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        write(verify.getContentResolver().openOutputStream(output));
        shadowOf(verify).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
    }

    private static void write(OutputStream out) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        try (OutputStream o = out) {
            o.write(jpeg.toByteArray());
        }
    }

    private static ResolveInfo cameraApp() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.camera";
        info.activityInfo.name = "com.example.camera.CaptureActivity";
        return info;
    }
}
