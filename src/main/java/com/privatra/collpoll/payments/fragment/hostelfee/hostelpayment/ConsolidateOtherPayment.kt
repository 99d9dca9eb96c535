/*
 * Shows a payment screen built from the props parcelable in the launching intent and lets the user
 * enter an amount. The summary and total come from props, and the total seeds the view model
 * before the amount field's watcher is attached. Each keystroke is forwarded to the view model.
 * Between onResume and onPause two collectors run: one drives the pay button and error text, the
 * other reacts to payment outcomes. The pay button asks the view model to start a payment with the
 * props' department and ukid.
 */
package com.privatra.collpoll.payments.fragment.hostelfee.hostelpayment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.ActivityConsolidateOtherPaymentBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ConsolidateOtherPayment : AppCompatActivity() {

    companion object {
        @JvmStatic
        val fromWhichScreenKey: String = "fromWhichScreen"

        @JvmStatic
        val propsKey: String = "props"
    }

    enum class PaymentType {
        HOSTEL,
        TRANSPORT
    }

    val binding by lazy { ActivityConsolidateOtherPaymentBinding.inflate(layoutInflater) }

    val viewModel: OtherPaymentViewModel by lazy {
        ViewModelProvider(this).get(OtherPaymentViewModel::class.java)
    }

    private var props: OtherPaymentProps? = null

    private var payStateJob: Job? = null
    private var paymentEventsJob: Job? = null

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        supportActionBar!!.title = getString(R.string.payments_title)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val extras = intent.extras
        if (extras != null) {
            props = extras.getParcelable(propsKey)
        }

        // Throws when extras are missing or hold nothing under propsKey. The local shadows the
        // field, so later lines see a non-null value, while the field stays set for onPayClicked.
        val props = props ?: throw IllegalArgumentException("HostelOtherPayment.kt require parameter PROPS")

        binding.summaryText.text = "${props.title}  \n${props.subtitle}"
        binding.totalAmountText.text = "Total Amount :${props.totalAmount}"

        viewModel.setInitialAmount(props.totalAmount)

        binding.descriptionText.setText(props.description)

        binding.amountInput.addTextChangedListener(watcher)

    }

    private fun onPayClicked(view: View) {
        // The -1 fallbacks are reachable only when props is null, which onCreate already rules out
        // by throwing.
        val departmentId = props?.departmentId ?: -1
        val ukid = props?.ukid ?: -1

        viewModel.startPayment(departmentId, ukid)
    }

    /**
     * Only onTextChanged does work: it passes the whole current text on each change, including an
     * empty string when the field is cleared.
     */
    private val watcher = object : TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable?) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            viewModel.onAmountTextChanged(s.toString())
        }
    }

    @Suppress("DEPRECATION")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home){
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // Launched on every resume and cancelled in onPause, so at most one collector per flow is
        // active and none touches the views while the activity is paused.
        payStateJob = lifecycleScope.launch {
            viewModel.payState().collect(PayStateCollector(this@ConsolidateOtherPayment))
        }

        binding.payButton.setOnClickListener(::onPayClicked)

        paymentEventsJob = lifecycleScope.launch {
            viewModel.paymentEvents().collect(PaymentEventCollector(this@ConsolidateOtherPayment))
        }

    }

    /**
     * Jobs are nulled after cancelling, so the next onResume starts fresh collectors.
     */
    override fun onPause() {
        payStateJob?.cancel()
        payStateJob = null
        paymentEventsJob?.cancel()
        paymentEventsJob = null
        super.onPause()
    }


}
