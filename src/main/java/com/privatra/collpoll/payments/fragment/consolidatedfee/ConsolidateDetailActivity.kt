/*
 * Shows one consolidated fee screen, chosen by a destination extra, inside a single fragment
 * container. onCreate reads two parcelable configuration objects and a currency from the launching
 * intent. It then matches the destination string against ConsolidatedFeeType names to build the
 * academic, hostel or transport fragment. Hostel and transport fragments receive the currency and
 * both configurations, while the academic fragment receives none. The companion exposes the extra
 * keys so callers can build a matching intent.
 */
package com.privatra.collpoll.payments.fragment.consolidatedfee

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.privatra.collpoll.databinding.ActivityConsolidateDetailBinding
import com.privatra.collpoll.payments.fragment.hostelfee.HostelFeeFragment
import com.privatra.collpoll.payments.fragment.transportfee.TransportFeeFragment
import com.privatra.collpoll.paymentsv2.fragment.AcademicFeeFragment
import consolidated.ConsolidatedConfig
import consolidated.ConsolidatedConfiguration

class ConsolidateDetailActivity : AppCompatActivity() {
    companion object {
        /**
         * The keys are private, so callers reach them only through the static getters below.
         */
        private const val destinationExtra = "Destination"
        private const val currencyExtra = "currency"
        private const val configurationExtra = "configuration"
        private const val consolidatedConfigExtra = "consolidatedConfig"

        @JvmStatic
        fun getDestinationKey(): String {
            return destinationExtra
        }

        @JvmStatic
        fun getCurrencyKey(): String {
            return currencyExtra
        }

        @JvmStatic
        fun getConfigurationKey(): String {
            return configurationExtra
        }

        @JvmStatic
        fun getConsolidatedConfigKey(): String {
            return consolidatedConfigExtra
        }
    }
    /**
     * Both stay null if the intent lacks the extra, and they are passed to the fragments as they
     * are.
     */
    private var consolidatedConfig: ConsolidatedConfig? = null
    private var configuration: ConsolidatedConfiguration? = null
    private val binding by lazy {
        ActivityConsolidateDetailBinding.inflate(layoutInflater)
    }

    /**
     * Lazy, so the intent is read at first use in onCreate; it defaults to "INR" when no currency
     * extra was sent.
     */
    private val currencyCode by lazy {
        intent.getStringExtra(currencyExtra) ?: "INR"
    }

    /**
     * The constant names are the accepted destination values, for example "TRANSPORT_FEE".
     */
    enum class ConsolidatedFeeType {
        ACADEMIC_FEE,
        HOSTEL_FEE,
        TRANSPORT_FEE,
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Requires a theme that provides an action bar; without one, the !! throws here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        // The typed getParcelableExtra overload exists only from API 33 on
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(consolidatedConfigExtra, ConsolidatedConfig::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<ConsolidatedConfig>(consolidatedConfigExtra)
        })
            ?.let {
                    config ->
                consolidatedConfig = config
            }

        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(configurationExtra, ConsolidatedConfiguration::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<ConsolidatedConfiguration>(configurationExtra)
        })
            ?.let {
                    config ->
                configuration = config
            }

        // A missing destination extra skips this block, which leaves the container empty and shows
        // no message.
        intent.getStringExtra(destinationExtra)?.apply {
            when (this) {
                // Matching on enum names is exact and case-sensitive; an unknown value builds no
                // fragment but still reaches the check below.
                ConsolidatedFeeType.ACADEMIC_FEE.name -> {
                    showAcademicFragment(AcademicFeeFragment())
                }
                ConsolidatedFeeType.HOSTEL_FEE.name -> {
                    showHostelFragment(
                        HostelFeeFragment.newInstance(currencyCode, configuration, consolidatedConfig)
                    )
                }
                ConsolidatedFeeType.TRANSPORT_FEE.name -> {
                    showTransportFragment(
                        TransportFeeFragment.newInstance(currencyCode, configuration, consolidatedConfig)
                    )
                }
            }
            // Only configuration is checked, not consolidatedConfig, and academic is exempt
            // because its fragment gets neither. A null configuration still opens the hostel or
            // transport fragment, and the toast appears alongside it.
            if (this != ConsolidatedFeeType.ACADEMIC_FEE.name && configuration == null) {
                Toast.makeText(
                    this@ConsolidateDetailActivity,
                    "Cannot get configuration from previous screen",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Each show method sets its own title and replaces the container's content, so at most one fee
     * fragment sits there; commit runs asynchronously.
     */
    private fun showAcademicFragment(fragment: Fragment) {
        supportActionBar!!.title = "Academic Fee"
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragment).commit()
    }

    private fun showHostelFragment(fragment: Fragment) {
        supportActionBar!!.title = "Hostel Fee"
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragment).commit()
    }

    private fun showTransportFragment(fragment: Fragment) {
        supportActionBar!!.title = "Transport Fee"
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragment).commit()
    }

    /**
     * The action bar's up arrow behaves like the back button instead of navigating to a parent
     * screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }
}
