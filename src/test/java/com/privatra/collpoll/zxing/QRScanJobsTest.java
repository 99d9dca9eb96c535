package com.privatra.collpoll.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.attendance.facultyattendance.StaffAttendanceFaceScanActivity;
import com.privatra.collpoll.campushelpcenter.CHCRequestDetailsActivity;
import com.privatra.collpoll.settings.Steps;
import com.privatra.collpoll.util.AESUtils;
import com.privatra.collpoll.util.FilePickerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The QR scanner from the home toolbar. The device's camera is the stand-in's: it shows the scanner the code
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

    private static Activity scan(String code) throws Exception {
        return scan("asha.rao@riverside.example", "Asha@2024", () -> code);
    }

    /** The code is made when the user has signed in and holds the camera to it (a live code is valid for seconds). */
    private static Activity scan(String loginId, String password, Callable<String> code) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity home = Host.signIn(loginId, password);
        System.setProperty("camera.scene", code.call());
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

    /** A student who holds neither QR role is not offered the scanner. */
    @Test
    public void studentWithoutRolesHasNoScanner() {
        Activity home = Host.signIn("rohan.das@riverside.example", "Rohan@2024");
        AssertionError refused = assertThrows(AssertionError.class, () -> Host.menu(home, R.id.action_qr_code_scan));
        assertTrue(refused.getMessage(), refused.getMessage().endsWith("it is hidden"));
    }

    /**
     * A staff member punches in by scanning the code the administrator's staff-attendance screen shows (built
     * as that screen builds it), then hands the face picker a photo; the photo goes up to the signed address and the
     * scan is matched.
     */
    @Test
    public void staffPunchesInByScanningAdminCode() throws Exception {
        scan("arjun.nair@riverside.example", "Arjun@2024", () -> new AESUtils("SHA-256").encrypt(
                "{\"version\":2,\"current_millis\":" + System.currentTimeMillis() + ",\"interval_millis\":15000,"
                + "\"allowed_user_types\":[\"faculty\",\"administrator\"],"
                + "\"user\":{\"id\":7001,\"name\":\"Ravi Shankar\",\"college_id\":101,\"user_type\":\"administrator\"},"
                + "\"module\":{\"type\":\"staff_attendance\",\"sub_type\":\"facial_scan\"}}"));
        StaffAttendanceFaceScanActivity faceScan = Host.nextOf(StaffAttendanceFaceScanActivity.class, 10000);
        assertNotNull(Host.dialogText(), faceScan);
        // The face picker the scanner screen opens answers with the photo the user takes.
        ShadowActivity.IntentForResult[] picker = new ShadowActivity.IntentForResult[1];
        assertTrue(Host.waitFor(() -> (picker[0] = shadowOf(faceScan).getNextStartedActivityForResult()) != null, 5000));
        assertEquals(FilePickerActivity.class.getName(), picker[0].intent.getComponent().getClassName());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpg");
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F', 0,
                1, 1, 0, 0, 1, 0, 1, 0, 0, (byte) 0xFF, (byte) 0xD9});
        Intent result = new Intent()
                .putExtra("inputUri", FileProvider.getUriForFile(faceScan, "com.privatra.collpoll.provider", photo).toString())
                .putExtra("fileName", "face.jpg");
        shadowOf(faceScan).receiveResult(picker[0].intent, Activity.RESULT_OK, result);
        assertTrue(Host.screenText(faceScan), Host.waitFor(() -> Host.screenText(faceScan).contains("Punched in."), 15000));
        Object store = Host.backend().getState().area(
                Class.forName("com.privatra.collpoll.stub.backend.AcademicsRoutes$Store"), "academics");
        synchronized (store) {
            // Arjun's days: the newest is today's, punched in by this scan and not yet out.
            Object today = null;
            for (Object punch : (List<?>) field(store, "punches")) {
                if (Integer.valueOf(6002).equals(field(punch, "ukid"))
                        && (today == null || ((String) field(punch, "date")).compareTo((String) field(today, "date")) > 0)) {
                    today = punch;
                }
            }
            assertNotNull(today);
            assertNotNull(field(today, "arrivalTime"));
            assertEquals(null, field(today, "departureTime"));
        }
    }

    private static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** A versioned code that names no module is refused, so the user can scan again. */
    @Test
    public void codeWithoutModuleIsRefused() throws Exception {
        scan(new AESUtils("SHA-256").encrypt("{\"version\":2,\"current_millis\":" + System.currentTimeMillis() + "}"));
        assertTrue(Steps.dialogShows("This QR code is not valid."));
    }

    /** A code older than its validity window is refused. */
    @Test
    public void expiredCodeIsRefused() throws Exception {
        scan(deskCode(System.currentTimeMillis() - 3600000));
        assertTrue(Steps.dialogShows("Expired QR!"));
    }
}
