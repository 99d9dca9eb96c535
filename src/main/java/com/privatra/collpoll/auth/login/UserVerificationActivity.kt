/*
 * Shows the signed-in user an email-verification screen and lets them request a verification
 * email. onCreate greets the user by name, shows their email inside a message, and wires the
 * button and the verified text. It also observes three LiveData values from
 * UserVerificationViewModel: email sent, already verified and error. Pressing the button disables
 * it and asks the view model to send, and only an error enables it again. Leaving through back, up
 * or the verified text finishes with RESULT_OK when the activity was started for a result.
 */
package com.privatra.collpoll.auth.login

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.auth.login.viewmodel.UserVerificationViewModel
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.databinding.ActivityUserVerificationBinding
import com.google.android.material.snackbar.Snackbar

class UserVerificationActivity : AbstractActivity() {
    private var binding: ActivityUserVerificationBinding? = null
    private var viewModel: UserVerificationViewModel? = null
    /**
     * Read once at construction from the application singleton; the screen shows this user's names
     * and email.
     */
    var user: User = CollPollApplication.getInstance().user

    /**
     * Example: ("Ana", "", "Roy", "x") gives "Ana Roy". A null or empty first name skips the
     * middle and last names and returns name, which the template turns into the text "null" if
     * name is also null.
     */
    private fun buildDisplayName(fName: String?, mName: String?, lName: String?, name: String?): String {
        var result = ""
        if (fName?.isNotEmpty() == true) {
            result = "$result$fName"
            if (mName?.isNotEmpty() == true) {
                result = "$result $mName"
            }
            if (lName?.isNotEmpty() == true) {
                result = "$result $lName"
            }
        }

        return if (result.isEmpty()) "$result$name"
        else result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_verification)
        viewModel = ViewModelProvider(this).get(UserVerificationViewModel::class.java)

        // Newlines become <br> because Html.fromHtml treats plain line breaks as spaces. The
        // string's format placeholder then receives the email wrapped in a red font tag.
        val emailMessage = getString(R.string.message_email_unverified)
                .replace("\n", "<br>")
        binding?.userFullNameTextView?.text = Html.fromHtml(String.format("Hi <b>%s!</b>",
                buildDisplayName(user.firstName, user.middleName, user.lastName, user.name)))
        binding?.userEmailTextView?.text = Html.fromHtml(String.format(emailMessage,
                "<font color='#FF0000'> " + user.email + "</font>"))
        binding?.emailVerifiedButton?.setOnClickListener { view: View -> onVerifyEmailClicked(view) }
        // These observers are bound to this activity's lifecycle, so updates arrive only while it
        // is active.
        viewModel?.emailSent?.observe(this) { b: Boolean? -> onEmailSentChanged(b) }
        viewModel?.alreadyVerified?.observe(this) { b: Boolean? -> onAlreadyVerifiedChanged(b) }
        viewModel?.onError?.observe(this) { s: String? -> onErrorChanged(s) }
        binding?.userVerifiedTextView?.setOnClickListener { view: View -> onVerifiedTextClicked(view) }
        setupActionBar()
    }

    private fun setupActionBar() {
        val actionBar = supportActionBar
        actionBar?.title = "Email Verification"
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowTitleEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onVerifiedTextClicked(view: View) {
        finishWithResult()
    }

    /**
     * Back goes through finishWithResult so that a waiting caller receives RESULT_OK instead of a
     * cancel.
     */
    override fun onBackPressed() {
        finishWithResult()
    }

    private fun onVerifyEmailClicked(view: View) {
        // Disabling the button stops repeated sends while a request is pending. A successful send
        // leaves it disabled, and only onErrorChanged enables it again.
        binding?.emailVerifiedButton?.isEnabled = false
        viewModel?.sendVerificationEmail()
    }

    private fun onEmailSentChanged(b: Boolean?) {
        if (b == true) showSnackbar("Verification email link is shared with you.", resources.getColor(R.color.material_green))
    }

    private fun onAlreadyVerifiedChanged(b: Boolean?) {
        if (b == true) showSnackbar("Your email is already verified!", resources.getColor(R.color.material_green))
    }

    private fun onErrorChanged(s: String?) {
        // A null or empty message is ignored and leaves the button as it is.
        if (s?.isNotEmpty()==true) {
            binding?.emailVerifiedButton?.isEnabled = true
            showSnackbar(s, resources.getColor(R.color.primary_color))
        }
    }

    private fun showSnackbar(content: String, color: Int) {
        val snackbar = Snackbar.make(findViewById(android.R.id.content), content, Snackbar.LENGTH_LONG)
        snackbar.setBackgroundTint(color)
        snackbar.show()
    }

    private fun finishWithResult() {
        // Without a caller waiting for a result, this falls back to the normal back behaviour.
        if (callingActivity != null) {
            val resultIntent = Intent().setComponent(callingActivity)
            setResult(RESULT_OK, resultIntent)
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
