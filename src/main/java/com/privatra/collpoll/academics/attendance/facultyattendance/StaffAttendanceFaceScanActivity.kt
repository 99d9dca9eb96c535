/*
 * Hosts the staff face-scan flow as two fragments swapped in one container: the scanner first,
 * then a confirmation screen showing either the match result or an error message. The fragments
 * report back through listener callbacks, and those callbacks drive the swap. currentFragmentTag
 * records which fragment is showing, so back handling can decide whether to warn. The scan time
 * and admin user id from the launching intent are stored on the view model.
 */
package com.privatra.collpoll.academics.attendance.facultyattendance

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.academics.attendance.facultyattendance.dto.FaceMatchInfo
import com.privatra.collpoll.academics.attendance.facultyattendance.fragment.FaceScannerFragment
import com.privatra.collpoll.academics.attendance.facultyattendance.fragment.ScanConfirmationFragment
import com.privatra.collpoll.academics.attendance.facultyattendance.viewmodel.FaceScanViewModel
import com.privatra.collpoll.databinding.ActivityStaffAttendanceFaceScanBinding
import com.privatra.collpoll.feedmanagement.HomeActivity
import com.privatra.collpoll.util.AlertUtil

class StaffAttendanceFaceScanActivity : AbstractActivity(), FaceScannerFragment.OnFaceScanUploadListener, ScanConfirmationFragment.OnBackPressedListener {


    private var binding: ActivityStaffAttendanceFaceScanBinding? = null
    private var viewModel: FaceScanViewModel? = null
    private var fragmentManager: FragmentManager? = null
    /**
     * Set by the two show methods; onBackPressed warns only when it equals FACE_SCAN_FRAGMENT.
     */
    private var currentFragmentTag: String? = null

    private fun showScanConfirmation(faceMatchInfo: FaceMatchInfo?, errorMessage: String?) {
        fragmentManager?.let { fragmentManager ->
            val fragmentTransaction = fragmentManager.beginTransaction()
            // Adds the fragment when the container view has no children and replaces it otherwise,
            // so only one fragment sits under the tag. A new confirmation fragment is built on
            // every call.
            if (binding?.contentFrameLayout?.childCount == 0) {
                fragmentTransaction.add(R.id.contentFrameLayout,
                        ScanConfirmationFragment.newInstance(faceMatchInfo, errorMessage), "SUBMIT_ATTENDANCE_FRAGMENT").commit()
            } else {
                fragmentTransaction.replace(R.id.contentFrameLayout,
                        ScanConfirmationFragment.newInstance(faceMatchInfo, errorMessage), "SUBMIT_ATTENDANCE_FRAGMENT").commit()
            }
            currentFragmentTag = "SUBMIT_ATTENDANCE_FRAGMENT"
        }
    }

    private fun showFaceScanner() {
        fragmentManager?.let { fragmentManager ->
            val fragmentTransaction = fragmentManager.beginTransaction()
            if (binding?.contentFrameLayout?.childCount == 0) {
                fragmentTransaction.add(R.id.contentFrameLayout,
                        FaceScannerFragment(), "FACE_SCAN_FRAGMENT").commit()
            } else {
                fragmentTransaction.replace(R.id.contentFrameLayout,
                        FaceScannerFragment(), "FACE_SCAN_FRAGMENT").commit()
            }
            currentFragmentTag = "FACE_SCAN_FRAGMENT"
        }
    }

    override fun onBackPressed() {
        // isActivityAlive is false between onPause and onResume, so a back press in that window
        // skips the warning and goes straight home.
        if (isActivityAlive) {
            if (!currentFragmentTag.isNullOrEmpty() && currentFragmentTag == "FACE_SCAN_FRAGMENT") {
                val warningDialog = AlertUtil.getAlertDialog(this, null, getString(R.string.face_scan_exit_warning), getString(R.string.action_ok))
                // Yes runs the superclass back handling rather than this override, which skips the
                // HomeActivity redirect below. No only dismisses the dialog.
                warningDialog.setPositiveButton(R.string.yes) { _, _ -> super.onBackPressed() }.setNegativeButton(R.string.no) { dialog, which -> dismissAlert(dialog, which) }.show()
                return
            }
        }
        // Any back press not intercepted above, including one from the confirmation screen, starts
        // HomeActivity in a cleared new task and finishes this activity.
        val homeActivityIntent = Intent(this, HomeActivity::class.java)
        homeActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
        startActivity(homeActivityIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_staff_attendance_face_scan)
        viewModel = ViewModelProvider(this).get(FaceScanViewModel::class.java)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeButtonEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(true)
            supportActionBar?.title = getString(R.string.menu_staff_attendance)
        }
        if (intent != null && intent.hasExtra("data")) {
            // Both extras are read only when data is present, and -1 marks an absent value.
            viewModel?.scannedMillis = intent.getLongExtra("data", -1)
            viewModel?.adminUkid = intent.getIntExtra("userId", -1)
        }
        fragmentManager = supportFragmentManager
        // On recreation the fragment manager restores the existing fragment, so only a fresh start
        // adds the scanner. currentFragmentTag is then taken from the restored fragment.
        if (savedInstanceState == null) {
            showFaceScanner()
        } else {
            currentFragmentTag = fragmentManager?.findFragmentById(R.id.contentFrameLayout)?.tag
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Calls the superclass back handling directly, which bypasses both the exit warning
            // and the HomeActivity redirect.
            super.onBackPressed()
        }
        return false
    }

    override fun onPause() {
        super.onPause()
        isActivityAlive = false
    }

    override fun onResume() {
        super.onResume()
        isActivityAlive = true
    }

    private fun dismissAlert(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * onFaceScanFailed and onScanAgain both use the superclass back handling, which leaves without
     * the warning or the HomeActivity redirect.
     */
    override fun onFaceScanFailed() {
        super.onBackPressed()
    }

    override fun onFaceUploadComplete(faceInfo: FaceMatchInfo) {
        showScanConfirmation(faceInfo, null)
    }

    override fun onFaceUploadFailed(message: String?) {
        showScanConfirmation(null, message)
    }

    override fun onScanAgain() {
        super.onBackPressed()
    }

}
