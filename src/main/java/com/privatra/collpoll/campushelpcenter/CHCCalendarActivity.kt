/*
 * Shows a swipeable month calendar of service slots and, once a slot is picked, returns it to the
 * activity that started this one. On create it copies the intent extras into the view model,
 * starts the form-details fetch behind a progress bar and builds three month pages around the view
 * model's reference date. The pager always rests on the middle page. When a swipe settles on an
 * edge page, the array shifts by one month and the pager jumps back to the middle. Tapping a day
 * with events opens a slots sheet, and choosing a slot there finishes with a result.
 */
package com.privatra.collpoll.campushelpcenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.calendar.CalendarUtils
import com.privatra.collpoll.campushelpcenter.adapter.CHCMonthPagerAdapter
import com.privatra.collpoll.campushelpcenter.customview.CHCCalendarView
import com.privatra.collpoll.campushelpcenter.customview.CHCSlotsBottomSheetFragment
import com.privatra.collpoll.campushelpcenter.dto.CHCCalendarDay
import com.privatra.collpoll.campushelpcenter.viewmodel.CHCCalendarViewModel
import com.privatra.collpoll.databinding.ActivityChcCalendarBinding
import com.google.android.material.snackbar.Snackbar
import org.joda.time.DateTime
import java.util.Locale

class CHCCalendarActivity : AbstractActivity(),
    CHCCalendarView.OnCalendarInteractionListener,
    CHCSlotsBottomSheetFragment.OnSlotsInteractionListener {

    private lateinit var binding: ActivityChcCalendarBinding
    private var viewModel: CHCCalendarViewModel? = null
    private var pagerAdapter: CHCMonthPagerAdapter? = null
    /**
     * Index of the page the pager last selected. It starts at 1, the middle page.
     */
    private var currentPage = 1
    /**
     * Holds the previous, shown and next months. After every shift the middle entry equals the
     * view model's reference date.
     */
    private val pages = arrayOfNulls<DateTime>(3)


    private fun initPages() {
        val time: DateTime

        // The reference date is kept in the view model, so an existing value is reused. Null means
        // starting from the current time.
        if (viewModel?.referenceDate == null) {
            time = DateTime()
            viewModel?.referenceDate = time
        } else {
            time = viewModel?.referenceDate!!
        }

        pages[0] = time.minusMonths(1)
        pages[1] = time
        pages[2] = time.plusMonths(1)
    }

    private fun setupViewPager() {
        pagerAdapter = CHCMonthPagerAdapter(
            supportFragmentManager,
            pages
        )
        binding.viewPager.adapter = pagerAdapter
        // A limit of 3 keeps all three month fragments alive, so none is recreated while swiping.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.currentItem = 1
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {

                currentPage = position

                updateTitle(pages[position])

            }

            override fun onPageScrollStateChanged(state: Int) {

                // Recentres once a swipe has fully settled. For example, with pages Jan, Feb, Mar,
                // settling on index 2 gives Feb, Mar, Apr, and the jump to index 1 still shows
                // Mar.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (currentPage == 0) {
                        shiftPagesBackward(pages[0]!!, pages[1]!!)
                    } else if (currentPage == 2) {
                        shiftPagesForward(pages[1]!!, pages[2]!!)
                    }
                    pagerAdapter?.setPages(pages)
                    // Passing false skips the animation, so the jump back to the middle is not
                    // visible.
                    binding.viewPager.setCurrentItem(1, false)
                    pagerAdapter?.refreshPage()
                }

            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chc_calendar)

        viewModel =
            ViewModelProvider(this).get(CHCCalendarViewModel::class.java)

        if (intent.extras != null) {

            val extras = intent.extras!!

            // Each field is set only when its key is present, so the view model's own defaults
            // stand otherwise.
            if (extras.containsKey("filterId")) {
                viewModel?.serviceId = intent.getIntExtra("filterId", -1)
            }
            if (extras.containsKey("feedListPosition")) {
                viewModel?.formPosition = intent.getIntExtra("feedListPosition", -1)
            }
            if (extras.containsKey("selectedPosition")) {
                viewModel?.selectedPosition = intent.getIntExtra("selectedPosition", -1)
            }
            if (extras.containsKey("index")) {
                viewModel?.index = intent.getIntExtra("index", 0)
            }
        }


        supportActionBar?.apply {

            val time = DateTime()

            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // A first title from the current time. updateTitle replaces it once the pages exist.
            title = CalendarUtils.formatter.print(time)
        }

        // The fetch starts before the pages exist. onFetchComplete refreshes them once the data
        // arrives.
        showLoadingAndFetch()

        initPages()
        setupViewPager()
        updateTitle(pages[1])

        // Called with true when the fetch finishes; that refreshes the pages and hides the
        // progress bar.
        viewModel?.fetchComplete?.observe(this, Observer { onFetchComplete(it) })

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_chc_calendar_home, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * A day with events opens the slots sheet. A day without events only shows a message, and only
     * if it belongs to the shown month.
     */
    override fun onDateSelected(calendarDay: CHCCalendarDay?) {

        calendarDay?.apply {

            if (!events.isNullOrEmpty()) {

                // Zero-pads to two digits, so month 3 and day 7 become 03 and 07 in the
                // year-month-day key passed to the sheet.
                val formattedMonth = if (monthOfYear < 10) "0$monthOfYear" else "$monthOfYear"
                val formattedDay = if (dayOfMonth < 10) "0$dayOfMonth" else "$dayOfMonth"

                val date = "$year-$formattedMonth-$formattedDay"

                CHCSlotsBottomSheetFragment.newInstance(date, events)
                    .show(supportFragmentManager, "SlotsBottomSheetFragment")

                // Returning here skips the "not available" message below.
                return
            }
        }


        calendarDay?.apply {

            // Cells outside the shown month produce no message.
            if (isDayOfCurrentMonth) {

                // Falls back to a generic message when any part of the date is missing.
                if (dayOfMonth > 0 && !monthAsText.isNullOrEmpty() && year > 0) {
                    val msg = "Slots are not available for $dayOfMonth $monthAsText $year"
                    Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG)
                        .setBackgroundTint(ContextCompat.getColor(this@CHCCalendarActivity, R.color.primary_color)).show()
                } else {
                    Snackbar.make(findViewById(android.R.id.content), "Slots are not available for the day", Snackbar.LENGTH_LONG)
                        .setBackgroundTint(ContextCompat.getColor(this@CHCCalendarActivity, R.color.primary_color)).show()
                }
            }

        }


    }

    private fun returnResultToCaller(childPosition: Int) {

        // A result is set only when this activity was started for a result. Otherwise nothing
        // happens and the activity stays open.
        if (callingActivity != null) {

            val intent = Intent().setComponent(callingActivity)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("feedListPosition", viewModel?.formPosition)
            intent.putExtra("childPosition", childPosition)
            // The extras carry the caller's list position, the chosen slot's child position and
            // the slot amount kept in the view model.
            intent.putExtra("amount", viewModel?.slotAmount)

            setResult(Activity.RESULT_OK, intent)
            finish()

        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            android.R.id.home -> {
                onBackPressed()
                return true
            }

            R.id.today -> {

                // Only rebuilds when the middle page is not already today. Clearing the reference
                // date makes initPages start from the current time again.
                if (!CalendarUtils.isToday(pages[1])) {
                    viewModel?.referenceDate = null
                    initPages()
                    pagerAdapter!!.setPages(pages)
                    binding.viewPager.setCurrentItem(1, false)
                    pagerAdapter!!.refreshPage()
                    updateTitle(pages[1])
                }

            }

        }

        // The today item also falls through to the superclass handling.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Receives the old first and middle pages. The old first page becomes the new middle, and one
     * month before it is added at the front.
     */
    private fun shiftPagesBackward(page1: DateTime, page2: DateTime) {
        pages[2] = page2
        pages[1] = page1
        pages[0] = page1.minusMonths(1)

        viewModel?.referenceDate = pages[1]

    }

    /**
     * Mirror of the backward shift: the old last page becomes the middle, and one month after it
     * is appended.
     */
    private fun shiftPagesForward(page2: DateTime, page3: DateTime) {
        pages[0] = page2
        pages[1] = page3
        pages[2] = page3.plusMonths(1)

        viewModel?.referenceDate = pages[1]
    }


    private fun onFetchComplete(complete: Boolean?) {
        // Null or false is ignored, so the progress bar stays visible until a true value arrives.
        if (complete == true) {
            pagerAdapter?.refreshPage()
            binding.loadingMoreProgressBar.visibility = View.GONE
        }
    }

    private fun showLoadingAndFetch() {
        binding.loadingMoreProgressBar.visibility = View.VISIBLE

        viewModel?.getFormDetails()
    }

    private fun updateTitle(page: DateTime?) {

        if (page != null && supportActionBar != null) {

            val title: String
            val currentYear = DateTime().year

            // The year is added only for months outside the current year, using the shorter part
            // formatter.
            title = if (page.year != currentYear) {
                String.format(Locale.getDefault(), "%s, %d", CalendarUtils.partFormatter.print(page), page.year)
            } else { CalendarUtils.formatter.print(page) }

            supportActionBar?.title = title


        }
    }

    override fun onSlotSelected(date: String?, slotPosition: Int) {

        // The view model resolves the date key and position into a slot. A null result shows
        // "Invalid slot" and keeps the calendar open.
        val item = viewModel?.getSelectedSlot(date, slotPosition)

        if (item == null) {
            Snackbar.make(findViewById(android.R.id.content), "Invalid slot", Snackbar.LENGTH_LONG)
                .setBackgroundTint(ContextCompat.getColor(this@CHCCalendarActivity, R.color.material_green)).show()
        } else {
            returnResultToCaller(item.childPosition)
        }
    }


}
