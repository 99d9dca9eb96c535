/*
 * Shows a month calendar in a three-page ViewPager and returns the picked day to the calling
 * activity as a year-month-day string. onCreate copies the index, filterId and data extras into
 * CHCCalendarViewModel, starts the form-details fetch, and fills pageDates with the previous,
 * current and next month around the selected date or now. Each time a swipe settles, the three
 * months shift by one, the adapter gets the array again and the pager jumps back to the centre, so
 * paging never runs out in either direction. When the view model reports that the fetch is
 * complete, the pages are refreshed and the progress bar is hidden.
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
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.calendar.CalendarUtils
import com.privatra.collpoll.campushelpcenter.adapter.CHCMonthPagerAdapter
import com.privatra.collpoll.campushelpcenter.customview.CHCCalendarView
import com.privatra.collpoll.campushelpcenter.dto.CHCCalendarDay
import com.privatra.collpoll.campushelpcenter.viewmodel.CHCCalendarViewModel
import com.privatra.collpoll.databinding.ActivityChcDatePickerBinding
import com.google.android.material.snackbar.Snackbar
import org.joda.time.DateTime
import java.util.Locale

class CHCDatePickerActivity : AbstractActivity(), CHCCalendarView.OnCalendarInteractionListener{

    private var viewModel: CHCCalendarViewModel? = null
    private var pagerAdapter: CHCMonthPagerAdapter? = null
    /**
     * Holds the months for the left, centre and right pages, and the adapter is given this same
     * array. Once a swipe settles, index 1 is the month on screen.
     */
    private val pageDates = arrayOfNulls<DateTime>(3)
    /**
     * Holds the page the pager last selected. It is read when scrolling goes idle to choose the
     * direction of the shift.
     */
    private var currentPageIndex = 1
    private lateinit var binding: ActivityChcDatePickerBinding

    /**
     * Initializes page dates
     * */
    private fun initPageDates() {
        // Falls back to the current time when no date was passed in through the data extra.
        val dateTime = viewModel?.selectedDateTime ?: DateTime()
        viewModel?.referenceDate = dateTime
        pageDates[0] = dateTime.minusMonths(1)
        pageDates[1] = dateTime
        pageDates[2] = dateTime.plusMonths(1)
        updateTitle(pageDates[1])
    }


    /**
     * View Pager Initialization
     * */
    private fun setupViewPager() {
        pagerAdapter = CHCMonthPagerAdapter(supportFragmentManager, pageDates)
        binding.viewPager.adapter = pagerAdapter
        // The limit covers all three pages, so the neighbouring months stay built while the user
        // swipes.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.currentItem = 1
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                currentPageIndex = position
                // Updates the title while the user is still on a side page, before the shift moves
                // that month into the centre.
                updateTitle(pageDates[position])
            }

            override fun onPageScrollStateChanged(state: Int) {
                /*this state means scroll has finished
                  at this point we know which page is in the center*/
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    //check which direction user wants to scroll
                    if (currentPageIndex == 0) {
                        // For example, if the pages are March, April and May and the user lands on
                        // March, they become February, March and April.
                        shiftPagesBackward(pageDates[0]!!, pageDates[1]!!)
                    } else if (currentPageIndex == 2) {
                        shiftPagesForward(pageDates[1]!!, pageDates[2]!!)
                    }
                    // The pages must be set before the jump back to the centre so that page 1
                    // already shows the month the user scrolled to. An idle state on page 1 shifts
                    // nothing but still re-sets the pages and refreshes.
                    pagerAdapter?.setPages(pageDates)
                    //reset to center
                    binding.viewPager.setCurrentItem(1, false)
                    pagerAdapter?.refreshPage()
                }
            }
        })
    }

    /**
     * Shifts pages to previous
     * */
    private fun shiftPagesBackward(leftPageDate: DateTime, centerPageDate: DateTime) {
        // user scrolled LEFT
        // shift to the left
        pageDates[2] = centerPageDate
        pageDates[1] = leftPageDate
        pageDates[0] = leftPageDate.minusMonths(1)
        // Keeps the view model's reference date on the centre month after every shift.
        viewModel?.referenceDate = pageDates[1]!!
    }
    /**
     * Shifts pages forward
     * */
    private fun shiftPagesForward(centerPageDate: DateTime, rightPageDate: DateTime) {
        // user scrolled RIGHT
        // shift pages to the right
        pageDates[0] = centerPageDate
        pageDates[1] = rightPageDate
        pageDates[2] = rightPageDate.plusMonths(1)
        viewModel?.referenceDate = pageDates[1]!!
    }

    /**
     * Returns the selected date to the calling activity
     * @param selectedDate
     * */
    private fun returnSelectedDate(selectedDate: String)
    {
        // Acts only when the activity was started for a result. Otherwise nothing is returned and
        // the activity stays open.
        if(callingActivity != null)
        {
            //Get calling activity and set it as the result's component
            val intent = Intent().setComponent(callingActivity)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Sends back the index received in the launching extras, together with the picked date
            // string.
            intent.putExtra("index", viewModel?.index)
            intent.putExtra("data", selectedDate)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Fetchs Form Details
     * */
    private fun fetchFormDetails() {
        binding.loadingMoreProgressBar.visibility = View.VISIBLE
        viewModel?.getFormDetails()
    }

    /**
     * Only a true value refreshes the pages and hides the bar. Null or false leaves the spinner
     * showing.
     */
    private fun onFetchCompleted(activity: CHCDatePickerActivity, isFetchCompleted: Boolean?) {
        if (isFetchCompleted != null) {
            if (isFetchCompleted) {
                activity.pagerAdapter?.refreshPage()
                activity.binding.loadingMoreProgressBar.visibility = View.GONE
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chc_date_picker)
        viewModel = ViewModelProvider(this).get(CHCCalendarViewModel::class.java)
        // The selected date must be stored before initPageDates runs, because that method centres
        // the pages on it.
        if(intent.extras !=null)
        {
            if(intent.extras!!.containsKey("index"))
                viewModel?.index = intent.getIntExtra("index",0)
            if(intent.extras!!.containsKey("filterId"))
                viewModel?.serviceId = intent.getIntExtra("filterId",0)
            if(intent.extras!!.containsKey("data"))
                viewModel?.selectedDateTime = viewModel?.getDateFromString(intent.getStringExtra("data"))
        }
        if (supportActionBar != null) {
            val dateTime = DateTime()
            val actionBar = supportActionBar
            actionBar!!.setDisplayShowTitleEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            // This title shows the current time only briefly, because initPageDates replaces it
            // with the selected month.
            actionBar.title = CalendarUtils.formatter.print(dateTime)
        }
        // The fetch starts before the pages exist, and the observer is attached last, after the
        // pager is set up.
        fetchFormDetails()
        initPageDates()
        setupViewPager()
        viewModel?.fetchComplete?.observe(
        this, { it -> onFetchCompleted(this, it) }
    )
    }

    /**
     * Callback for Option Menu Create
     * @param menu
     * */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_chc_calendar_home, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Callback for on date picked
     * */
    override fun onDateSelected(calendarDay: CHCCalendarDay?) {
        if (calendarDay != null) {
            // Pads to two digits, so month 3 becomes "03" while 11 stays "11". Day 7 of month 3 is
            // therefore returned as "<year>-03-07".
            val month = if (calendarDay.monthOfYear < 10) "0" + calendarDay.monthOfYear else calendarDay.monthOfYear
            val dayOfMonth = if (calendarDay.dayOfMonth < 10) "0" + calendarDay.dayOfMonth else calendarDay.dayOfMonth
            returnSelectedDate(calendarDay.year.toString() + "-" + month + "-" + dayOfMonth)
        } else {
            // A null day keeps the picker open and shows a short message instead of returning a
            // result.
            Snackbar.make(findViewById(android.R.id.content), "Invalid selection", Snackbar.LENGTH_SHORT)
                .setBackgroundTint(ContextCompat.getColor(this, R.color.primary_color)).show()
        }
    }

    /*
      updates toolbar title
    */
    private fun updateTitle(dateTime: DateTime?) {
        if (dateTime != null) {
            if (supportActionBar != null) {
                val now = DateTime()
                val title: String?
                title = if (dateTime.year != now.year) {
                    String.format(Locale.getDefault(), "%s, %d",
                        CalendarUtils.partFormatter.print(dateTime), dateTime
                            .year)
                } else {
                    CalendarUtils.formatter.print(dateTime)
                }
                supportActionBar!!.title = title
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            // Acts only when CalendarUtils.isToday says the centre date is not today. Otherwise
            // the pages are left as they are.
            R.id.today ->                 // this condition means user attempted to get back to today
                if (!CalendarUtils.isToday(pageDates[1]!!)) {
                    viewModel?.referenceDate = DateTime()
                    //get today's date
                    resetPageDatesToToday() //get today's page and 1 on each side of the list
                    // Follows the same order as the swipe handler: set the pages, jump to the
                    // centre without animation, then refresh.
                    pagerAdapter!!.setPages(pageDates)
                    binding.viewPager!!.setCurrentItem(1,
                        false) //reset to center
                    pagerAdapter!!.refreshPage()
                    updateTitle(pageDates[1])
                }
        }
        // The call reaches the superclass even after the Today item has been handled.
        return super.onOptionsItemSelected(item)
    }

    /**
     * It makes a list of pages to scroll through,
     * starts with the current month
     * and 1 month in the past and 1 month after
     */
    private fun resetPageDatesToToday() {
        // Builds the same three-month layout as initPageDates, but around now instead of the
        // selected date.
        val dateTime = DateTime()
        pageDates[0] = dateTime.minusMonths(1)
        pageDates[1] = dateTime
        pageDates[2] = dateTime.plusMonths(1)
        updateTitle(pageDates[1])
    }
}
