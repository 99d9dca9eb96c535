/*
 * Shows the fee instalments passed in the launching intent, sorted by their sequence and tagged
 * with a currency. onCreate reads the currency and instalment list extras and sorts a copy with
 * SequenceComparator. It then either binds a vertical RecyclerView through InstallmentAdapter or,
 * for an empty list, hides the list and shows a fixed message.
 */
package com.privatra.collpoll.paymentsv2.installmentBreakupActivity

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.databinding.InstallmentBreakupBinding
import com.privatra.collpoll.paymentsv2.dto.AcademicFeeInstalmentDto
import java.util.Comparator

class InstallmentBreakupActivity: AppCompatActivity() {

    lateinit var binding: InstallmentBreakupBinding
    lateinit var curency: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InstallmentBreakupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.y("View Instalments")
        supportActionBar!!.o(true)
        supportActionBar!!.q(true)
        // An absent extra becomes an empty string, which the adapter still receives.
        curency = intent.getStringExtra("currency") ?: ""
        // API 33 and above use the typed overload; older versions fall back to the generic call.
        val installmentList = if(Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableArrayListExtra("installments", AcademicFeeInstalmentDto::class.java)
        } else {
            intent.getParcelableArrayListExtra<AcademicFeeInstalmentDto>("installments")
        }
        // A missing extra leaves the screen as inflated, with neither the list nor the empty
        // message changed.
        installmentList?.let { list ->
            val sortedList = list.sortedWith(SequenceComparator())
            if (sortedList.isNotEmpty()) {
                binding.installmentsRecyclerView.layoutManager = LinearLayoutManager(this)
                binding.installmentsRecyclerView.adapter = InstallmentAdapter(sortedList, curency, this)
            } else {
                binding.installmentsRecyclerView.visibility = View.GONE
                binding.emptyText.visibility = View.VISIBLE
                binding.emptyText.text = "No active instalments right now."
            }
        }
    }

    /**
     * Orders by sequence ascending through compareValues, which puts null sequences first;
     * sortedWith is stable, so equal sequences keep their intent order.
     */
    class SequenceComparator : Comparator<AcademicFeeInstalmentDto> {
        override fun compare(o1: AcademicFeeInstalmentDto, o2: AcademicFeeInstalmentDto): Int {
            return compareValues(o1.sequence, o2.sequence)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar's home arrow takes the same route as the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
