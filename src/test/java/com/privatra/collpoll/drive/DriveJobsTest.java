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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DriveJobsTest {

    /** D1, D2: the drive from the drawer, into a folder and its sub-folder, and one image previewed. */
    @Test
    public void studentBrowsesFoldersAndPreviewsAnImage() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        DriveHomeActivity drive = Steps.openDrawerItem(home, R.id.driveLinearLayout, DriveHomeActivity.class);
        assertNotNull(drive);
        assertTrue(Host.screenText(drive), Steps.waitForText(drive, "Timetable semester 5.pdf", 10000));
        Steps.tapText(drive, "Semester 5");
        assertTrue(Host.screenText(drive), Steps.waitForText(drive, "Data Structures", 10000));
        Steps.tapText(drive, "Data Structures");
        assertTrue(Host.screenText(drive), Steps.waitForText(drive, "BST notes.pdf", 10000));
        Steps.tapText(drive, "Tree rotations.png");
        DriveMediaPreviewActivity preview = Host.nextOf(DriveMediaPreviewActivity.class, 5000);
        assertNotNull(preview);
        assertEquals("Tree rotations.png", preview.getIntent().getStringExtra("mediaName"));
    }

    /** D1: a file's options offer delete; the file leaves the drive and the list. */
    @Test
    public void studentDeletesAFile() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        DriveHomeActivity drive = Steps.openDrawerItem(home, R.id.driveLinearLayout, DriveHomeActivity.class);
        assertNotNull(drive);
        assertTrue(Host.screenText(drive), Steps.waitForText(drive, "Timetable semester 5.pdf", 10000));
        View row = Steps.findText(drive.getWindow().getDecorView(), "Timetable semester 5.pdf");
        while (row.findViewById(R.id.options_image_view) == null) {
            row = (View) row.getParent();
        }
        Host.tap(row.findViewById(R.id.options_image_view));
        DialogFragment options = (DialogFragment) drive.getSupportFragmentManager().findFragmentByTag("DriveOptionsFragment");
        assertNotNull(options);
        Dialog sheet = options.getDialog();
        Host.tap(sheet.findViewById(R.id.deleteTextView));
        assertTrue(Host.screenText(drive), Host.waitFor(() -> Host.screenText(drive).contains("File deleted successfully")
                && !Host.screenText(drive).contains("Timetable semester 5.pdf"), 10000));
        String token = Steps.signInElsewhere("asha.rao@riverside.example", "Asha@2024", "91-9876500001");
        assertFalse(Steps.call("GET", "/rest/service/users/5001/drive", token, null).toString()
                .contains("Timetable semester 5.pdf"));
    }
}
