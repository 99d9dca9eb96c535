package com.privatra.collpoll.zxing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.CHCRequestDetailsActivity;
import com.privatra.collpoll.settings.Steps;
import com.privatra.collpoll.util.AESUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * G1-28: the QR scanner from the home toolbar. The device's camera is the stand-in's: it shows the scanner the code
 * the host puts in front of it ("camera.scene"), here a help-centre desk's code naming the user's request.
 */
@RunWith(RobolectricTestRunner.class)
public class QRScanJobsTest {

    @After
    public void clearScene() {
        System.clearProperty("camera.scene");
    }

    /** The code as the college prints it: the request's details, encrypted as the app's QR codes are. */
    private static String deskCode(long issuedMillis) throws Exception {
        String json = "{\"version\":2,\"current_millis\":" + issuedMillis + ",\"interval_millis\":600000,"
                + "\"module\":{\"type\":\"chc\",\"details\":{\"request_id\":\"3001\"}}}";
        return new AESUtils("SHA-256").encrypt(json);
    }

    private static Activity scan(String code) {
        System.setProperty("camera.scene", code);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        Steps.menu(home, R.id.action_qr_code_scan);
        QRCodeScannerActivity scanner = Host.nextOf(QRCodeScannerActivity.class, 5000);
        assertNotNull(scanner);
        // The device gives the preview its surface.
        SurfaceView surface = (SurfaceView) ((ViewGroup) scanner.findViewById(R.id.capture_preview)).getChildAt(0);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        return scanner;
    }

    /** A valid code opens the request it names. */
    @Test
    public void scannedCodeOpensRequest() throws Exception {
        scan(deskCode(System.currentTimeMillis()));
        CHCRequestDetailsActivity request = Host.nextOf(CHCRequestDetailsActivity.class, 10000);
        assertNotNull(request);
        assertTrue(Host.screenText(request), Steps.shows(request, "The ceiling fan stopped working."));
    }

    /** A code older than its validity window is refused. */
    @Test
    public void expiredCodeIsRefused() throws Exception {
        scan(deskCode(System.currentTimeMillis() - 3600000));
        assertTrue(Steps.dialogShows("Expired QR!"));
    }
}
