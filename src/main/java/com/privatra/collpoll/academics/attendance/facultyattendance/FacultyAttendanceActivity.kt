/*
 * Shows a rotating QR code for staff attendance, built from content the view model generates, with
 * a countdown text beside it. onCreate shows the code only when both automatic network time and
 * automatic time zone are on. Otherwise it hides the content, shows the error layout and opens a
 * warning dialog. Once the code is shown, a 16-second timer updates the countdown every second.
 * When the timer finishes it regenerates the code and restarts itself, so the code keeps
 * refreshing while the timer runs.
 */
package com.privatra.collpoll.academics.attendance.facultyattendance

import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.text.Html
import android.view.MenuItem
import android.view.View
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.academics.attendance.facultyattendance.viewmodel.FacultyAttendanceViewModel
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.CollPollFeatures
import com.privatra.collpoll.databinding.ActivityFacultyAttendanceBinding
import com.privatra.collpoll.util.AlertUtil
import com.privatra.collpoll.zxing.QRCodeGeneratorHelper

class FacultyAttendanceActivity : AbstractActivity() {

    private var binding: ActivityFacultyAttendanceBinding? = null
    private var viewModel: FacultyAttendanceViewModel? = null
    /**
     * One helper is reused for every regeneration, so the logo set in showQrCode stays applied
     * when the timer only swaps the content.
     */
    private val qrHelper: QRCodeGeneratorHelper = QRCodeGeneratorHelper.newInstance()
    private var refreshTimer: CountDownTimer? = null

    /**
     * Falls back to the standard staff-attendance string when the custom feature name is null or
     * empty.
     */
    private val actionBarTitle: String
        get() {
            val customTitle = Utils.getCustomFeatureName(this, CollPollFeatures.STAFF_ATTENDANCE_FACE_RECOGNITION)
            return if (customTitle.isNullOrEmpty()) {
                getString(R.string.menu_staff_attendance)
            } else {
                customTitle
            }
        }

    /**
     * Draws the first code before starting the timer, so it appears at once instead of after the
     * first 16-second cycle.
     */
    private fun showQrCode() {
        qrHelper.setLogo(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_logo))
        qrHelper.setContent(viewModel?.generateQRContent())
        binding?.qrCodeImageView?.setImageBitmap(qrHelper.generate())
        startRefreshTimer()
    }

    private fun startRefreshTimer() {
        // 16000 ms in total with 1000 ms ticks gives about 16 onTick calls per cycle, and each
        // passes the remaining milliseconds to the view model for the countdown text.
        refreshTimer = object : CountDownTimer(16000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding?.refreshTimeTextView?.text = Html.fromHtml(viewModel?.getFormattedContent(millisUntilFinished))
            }

            /**
             * Clears the image first and then draws a fresh code. Calling start() on the same
             * timer begins the next 16-second cycle, so the cycles repeat one after another.
             */
            override fun onFinish() {
                binding?.qrCodeImageView?.setImageBitmap(null)
                qrHelper.setContent(viewModel?.generateQRContent())
                binding?.qrCodeImageView?.setImageBitmap(qrHelper.generate())
                start()
            }
        }.start()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display awake so the code stays scannable during the countdown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_faculty_attendance)
        viewModel = ViewModelProvider(this).get(FacultyAttendanceViewModel::class.java)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeButtonEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(true)
            supportActionBar?.title = actionBarTitle
        }
        // AUTO_TIME and AUTO_TIME_ZONE must both equal 1. Any other value takes an error branch
        // that shows the same warning dialog.
        val autoTimeGlobal: Int = Settings.Global.getInt(this.contentResolver, Settings.Global.AUTO_TIME)
        if (autoTimeGlobal == 1) {
            val autoTimeZoneGlobal: Int = Settings.Global.getInt(this.contentResolver, Settings.Global.AUTO_TIME_ZONE)
            if (autoTimeZoneGlobal == 1) {
                binding?.contentRelativeLayout?.visibility = View.VISIBLE
                binding?.errorLinearLayout?.visibility = View.GONE
                showQrCode()
            } else {
                binding?.contentRelativeLayout?.visibility = View.GONE
                binding?.errorLinearLayout?.visibility = View.VISIBLE
                val alertDialog = AlertUtil.getAlertDialog(this, "Warning",
                        "Please adjust your clock to give network provided time and zone!", null)
                alertDialog.setPositiveButton(R.string.action_ok) { dialog: DialogInterface, which: Int -> this.dismissAlert(dialog, which) }
                        .show()
            }
        } else {
            binding?.contentRelativeLayout?.visibility = View.GONE
            binding?.errorLinearLayout?.visibility = View.VISIBLE
            val alertDialog = AlertUtil.getAlertDialog(this, "Warning",
                    "Please adjust your clock to give network provided time and zone!", null)
            alertDialog.setPositiveButton(R.string.action_ok) { dialog: DialogInterface, which: Int -> this.dismissAlert(dialog, which) }
                    .show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            super.onBackPressed()
        }
        return false
    }

    private fun dismissAlert(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    override fun onDestroy() {
        refreshTimer?.cancel()
        super.onDestroy()
    }

}
