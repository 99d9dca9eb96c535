/*
 * Exercises the drive against the test backend: it browses into nested folders and previews an
 * image, and it deletes a file from its options sheet in three cases. deleteFromOptions is the
 * shared path for deletion. It signs in, opens the drive, enters each given folder in order, opens
 * the named file's options sheet, runs beforeDelete, and taps delete. It then returns the drive
 * activity so the caller can wait on the result. deleteElsewhere removes a file through the REST
 * API using a second session, so when the app's delete request follows, the file is already gone.
 */
package com.privatra.collpoll.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.campus.Steps;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DriveJobsTest {

    /** The drive from the drawer, into a folder and its sub-folder, and one image previewed. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void studentBrowsesFoldersAndPreviewsAnImage() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        DriveHomeActivity drive = Steps.openDrawerItem(home, R.id.driveLinearLayout, DriveHomeActivity.class);
        assertNotNull(drive);
        assertTrue(Host.screenText(drive), Steps.waitForText(drive, "Timetable semester 5.pdf", 10000));
        // Each folder tap is followed by a wait for something inside that folder, so the next tap
        // finds its text on the new list.
        Steps.tapText(drive, "Semester 5");
        assertTrue(Host.screenText(drive), Steps.waitForText(drive, "Data Structures", 10000));
        Steps.tapText(drive, "Data Structures");
        assertTrue(Host.screenText(drive), Steps.waitForText(drive, "BST notes.pdf", 10000));
        // The image sits in the same sub-folder list whose contents the previous wait confirmed.
        Steps.tapText(drive, "Tree rotations.png");
        DriveMediaPreviewActivity preview = Host.nextOf(DriveMediaPreviewActivity.class, 5000);
        assertNotNull(preview);
        // The preview gets the file name through the intent extra "mediaName".
        assertEquals("Tree rotations.png", preview.getIntent().getStringExtra("mediaName"));
        android.widget.ImageView image = preview.findViewById(R.id.imagePreviewZoomableImageView);
        // The seeded image (plain green, 20 x 12) replaces the loading mark, fitted to the screen.
        assertTrue(Host.waitFor(() -> image.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap().getPixel(4, 4) == 0xff3c8d5a, 10000));
        android.graphics.Bitmap shown = ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap();
        // Cross-multiplying checks the 20:12 shape without division. For example, a 1000 x 600
        // bitmap gives 20 * 600 = 12 * 1000 = 12000, while any other proportion fails.
        assertEquals(20 * shown.getHeight(), 12 * shown.getWidth());
    }

    /** Asha's other phone deletes the file from her drive. */
    private static void deleteElsewhere(int fileId) {
        try {
            // The file id goes in the query string of the user's drive address, the same address
            // the app deletes through.
            HttpURLConnection c = (HttpURLConnection) new URL(Host.baseUrl() + "/rest/service/users/5001/drive?fileId="
                    + fileId).openConnection();
            c.setRequestMethod("DELETE");
            // The token comes from a separate sign-in with another phone number, so the app's own
            // session stays signed in.
            c.setRequestProperty("Auth-Token", Steps.signInElsewhere("asha.rao@riverside.example", "Asha@2024", "91-9876500001"));
            // Any status below 300 counts as the server having taken the delete.
            assertTrue(c.getResponseCode() < 300);
        } catch (IOException e) {
            // The checked exception is wrapped so this method can run inside a Runnable.
            throw new IllegalStateException(e);
        }
    }

    /** Opens the drive from the drawer, then these folders, and taps delete in the options of the file with this name. */
    private static DriveHomeActivity deleteFromOptions(String name, Runnable beforeDelete, String... folders) {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        DriveHomeActivity drive = Steps.openDrawerItem(home, R.id.driveLinearLayout, DriveHomeActivity.class);
        assertNotNull(drive);
        // Folders are opened in the order given; with none, the file is looked up at the drive's
        // root.
        for (String folder : folders) {
            assertTrue(Host.screenText(drive), Steps.waitForText(drive, folder, 10000));
            Steps.tapText(drive, folder);
        }
        assertTrue(Host.screenText(drive), Steps.waitForText(drive, name, 10000));
        View row = Steps.findText(drive.getWindow().getDecorView(), name);
        // The loop climbs from the text view to the row that holds the options icon.
        while (row.findViewById(R.id.options_image_view) == null) {
            row = (View) row.getParent();
        }
        Host.tap(row.findViewById(R.id.options_image_view));
        DialogFragment options = (DialogFragment) drive.getSupportFragmentManager().findFragmentByTag("DriveOptionsFragment");
        assertNotNull(options);
        // The sheet is taken before beforeDelete runs, so the app has already listed the file and
        // offered delete when the file may vanish on the server.
        Dialog sheet = options.getDialog();
        beforeDelete.run();
        Host.tap(sheet.findViewById(R.id.deleteTextView));
        return drive;
    }

    /** A file's options offer delete; the file leaves the drive and the list. */
    @Test
    public void studentDeletesAFile() {
        DriveHomeActivity drive = deleteFromOptions("Timetable semester 5.pdf", () -> { });
        // The deletion and the list reload are asynchronous, so the wait needs both the success
        // message and the file's absence from the screen.
        assertTrue(Host.screenText(drive), Host.waitFor(() -> Host.screenText(drive).contains("File deleted successfully")
                && !Host.screenText(drive).contains("Timetable semester 5.pdf"), 10000));
        // A fresh session then confirms that the server's drive listing no longer has the file.
        String token = Steps.signInElsewhere("asha.rao@riverside.example", "Asha@2024", "91-9876500001");
        assertFalse(Steps.call("GET", "/rest/service/users/5001/drive", token, null).toString()
                .contains("Timetable semester 5.pdf"));
    }

    /** A file already deleted from another device can't be deleted again: the error notice, and the list reloads without it. */
    @Test
    public void deletingAFileGoneElsewhereShowsTheError() {
        // 9601 is the backend's id for this file, the same number that appears in its media
        // address, so the server copy is gone before delete is tapped.
        DriveHomeActivity drive = deleteFromOptions("Timetable semester 5.pdf", () -> deleteElsewhere(9601));
        // The longer wait covers the failed delete followed by the reload of the list.
        assertTrue(Host.screenText(drive), Host.waitFor(() -> Host.screenText(drive).contains("Cannot delete file. Try again")
                && !Host.screenText(drive).contains("Timetable semester 5.pdf"), 20000));
    }

    /** Deleting a file in a sub-folder reloads that folder, not the drive's root. */
    @Test
    public void deletingInASubFolderStaysInIt() {
        DriveHomeActivity drive = deleteFromOptions("BST notes.pdf", () -> { }, "Semester 5", "Data Structures");
        // The sibling "Tree rotations.png" must still show, which proves the reloaded list is the
        // sub-folder.
        assertTrue(Host.screenText(drive), Host.waitFor(() -> Host.screenText(drive).contains("File deleted successfully")
                && !Host.screenText(drive).contains("BST notes.pdf") && Host.screenText(drive).contains("Tree rotations.png"), 10000));
        // A root-level file staying absent shows that the root was not reloaded in place of the
        // sub-folder.
        assertFalse(Host.screenText(drive), Host.screenText(drive).contains("Timetable semester 5.pdf"));
    }
}
