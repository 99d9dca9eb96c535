/*
 * Lets the user pay one due, passed in through the launching intent, by entering an amount that is
 * checked as it is typed. The user can then request a payment order and is handed off to the
 * confirmation screen. A text watcher writes a pair of an enabled flag and an error message into a
 * state flow, and an observer started in onResume turns that pair into the pay button state and
 * the error text. The pay button builds an order request from the due and the signed-in user, then
 * shows a non-cancellable dialog. It enqueues a call whose callback either opens the confirmation
 * activity with the order id, or shows an error with an Ok button.
 */
package com.privatra.collpoll.payments.fragment.pendingDuesFragmentV2

import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.common.CommonUtils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.databinding.ActivityDuesV2PaymentBinding
import com.privatra.collpoll.network.RetrofitClient
import com.privatra.collpoll.payments.PaymentOrderConfirmationActivity
import com.privatra.collpoll.payments.PaymentService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DuesV2PaymentActivity : AppCompatActivity() {

    private val paymentService: PaymentService = RetrofitClient.getRetrofit().create(PaymentService::class.java)
    /**
     * Read once when the activity is built; if it is null, requestPayment does nothing at all.
     */
    private val user: User? = CollPollApplication.getInstance().getUser()

    private val binding by lazy {
        ActivityDuesV2PaymentBinding.inflate(layoutInflater)
    }

    private val dueModel by lazy {
        // API 33 and above use the typed overload, older releases the generic one; either way the
        // result is null when the extra is absent.
        if (Build.VERSION.SDK_INT >= 33)
            intent.getParcelableExtra("DUE_MODEL", DueModel::class.java)
        else
            intent.getParcelableExtra<DueModel>("DUE_MODEL")
    }

    private val currency by lazy {
        intent.getStringExtra("CURRENCY")
    }

    /**
     * One dialog serves for both progress and errors; since it cannot be cancelled, the user
     * leaves it only through Ok.
     */
    private val progressDialog by lazy {
        AlertDialog.Builder(this)
                .setCancelable(false)
                .setPositiveButton("Ok") { dialog, which ->
                    dialog.dismiss()
                }
                .create()
    }

    private fun requestPayment(dueModel: DueModel, amount: Double = 0.0) {
        user?.run {
            // A missing dueId is sent as -1 in the id list, and the user's ukid and departmentId
            // are narrowed to Int.
            val paymentRequest = PaymentOrderRequest(arrayListOf(dueModel.dueId ?: -1L), "Dues Payment For Department ${dueModel.departmentName}",
                    amount, ukid.toInt(), departmentId.toInt())
            val call = paymentService.createOrder(CommonUtils.getToken(this@DuesV2PaymentActivity), paymentRequest)
            with(progressDialog) {
                setMessage("Processing payment order")
                show()
                // The "Ok" button stays hidden until the order request finishes
                getButton(AlertDialog.BUTTON_POSITIVE).visibility = View.INVISIBLE
            }
            call.enqueue(orderCallback)
        }
    }

    private val amountWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        // Example with 500 pending: "600" gives the pending-amount error, "0.5" gives the
        // less-than-one error, and "250" gives (true, ""). Text that does not parse, such as ".",
        // counts as 0.0 and fails the less-than-one check.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (!s.isNullOrEmpty()) {
                val currentAmount = s.toString().toDoubleOrNull() ?: 0.0
                val pending = dueModel?.pendingAmount ?: 0.0
                if (currentAmount > pending) {
                    paymentState.value = Pair(false, "Amount cannot be more than pending amount")
                } else if (currentAmount > (dueModel?.pendingAmount ?: 0.0)) {
                    paymentState.value = Pair(false, "Amount cannot be more than excess amount")
                } else if (currentAmount < 1.0) {
                    paymentState.value = Pair(false, "Amount cannot be less than one")
                } else
                    paymentState.value = Pair(true, "")
            } else {
                paymentState.value = Pair(false, "Amount cannot empty")
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * The starting value keeps the pay button disabled, with no message shown, until the user
     * types.
     */
    private val paymentState = MutableStateFlow(Pair(false, ""))

    private val orderCallback = object : Callback<Long> {
        override fun onFailure(call: Call<Long>, t: Throwable) {
            progressDialog.run {
                setMessage("Unable to get Order Id")
                // Revealing Ok lets the user close the dialog and stay on this screen to try
                // again.
                getButton(AlertDialog.BUTTON_POSITIVE).visibility = View.VISIBLE
            }
        }

        override fun onResponse(call: Call<Long>, response: Response<Long>) {
            val orderId = response.body()
            if (orderId != null) {
                val paymentIntent = Intent(this@DuesV2PaymentActivity, PaymentOrderConfirmationActivity::class.java)
                paymentIntent.putExtra("orderId", orderId)
                paymentIntent.putExtra("fromActivity", "academicFee")
                startActivity(paymentIntent)
                // Finishing here means going back from the confirmation screen does not return to
                // this form.
                this@DuesV2PaymentActivity.finish()
                progressDialog.dismiss()
            } else {
                progressDialog.run {
                    setMessage("Payment Order Id not received")
                    getButton(AlertDialog.BUTTON_POSITIVE).visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        with(supportActionBar!!) {
            setTitle(R.string.payments_title)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        with(binding) {
            amountInput.addTextChangedListener(amountWatcher)
            // The text is the department name, a space, a newline and the details; only the name's
            // own characters, from 0 to its length, are bolded.
            with(SpannableString("${dueModel?.departmentName ?: ""} \n${dueModel?.details ?: ""}")) {
                if ((dueModel?.departmentName ?: "").isNotEmpty()) {
                    setSpan(StyleSpan(Typeface.BOLD), 0, (dueModel?.departmentName ?: "").length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                dueDetails.text = this
            }
            totalDueText.text = "Total Due: ${DueFormatter.formatAmount(currency, dueModel?.pendingAmount)}"
            payButton.setOnClickListener {
                // The button is enabled only after the watcher has accepted the text as a number
                // from 1 up to the pending amount.
                this@DuesV2PaymentActivity.requestPayment(dueModel!!, amountInput.text.toString().toDouble())
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar up arrow acts the same as the back button.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // Observing with this activity as owner applies updates only while it is started;
            // INVISIBLE keeps the error text's space in the layout when there is no message.
            paymentState.asLiveData().observe(this@DuesV2PaymentActivity) {
                binding.payButton.isEnabled = it.first
                binding.errorText.visibility = if (it.second.isEmpty()) View.INVISIBLE else View.VISIBLE
                binding.errorText.text = it.second
            }
        }
    }
}
