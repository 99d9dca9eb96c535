/*
 * Fills one opportunity row in a RecyclerView: the company logo, the company name and designation
 * with the search query highlighted, a salary (CTC) line, and an HTML deadline or
 * application-status line. bind is the entry point. It calls getCtcText and getDeadlineText, whose
 * strings are rendered through Utils sanitising and Html.fromHtml. The bound opportunity is stored
 * in the root layout's tag, so the companion's openOpportunity can read it on tap and open
 * OpportunityActivity for a result. For an ineligible user whose deadline has not passed, an info
 * icon opens a popup listing the unmet criteria.
 */
package com.privatra.collpoll.placementv2.ui.main.viewholder

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Constants
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutOpportunityEntryBinding
import com.privatra.collpoll.feedmanagement.FeedUtils
import com.privatra.collpoll.placement.OpportunityActivity
import com.privatra.collpoll.placementv2.ui.main.viewmodel.OpportunityDetailsVM
import org.apache.commons.lang3.StringEscapeUtils
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.util.Locale

class OpportunityEntryViewHolder(val binding: LayoutOpportunityEntryBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Builds an HTML snippet, checking in this order: an existing application shows its status, an
     * ineligible user before the deadline sees a grey notice, and everyone else gets a countdown.
     * Any exception falls back to plain text holding the raw lastDate.
     */
    private fun getDeadlineText(opportunity: OpportunityDetailsVM): String {
        try {
            // if user has already applied don't show deadline, show application status instead
            if(opportunity.applicationId != null && opportunity.applicationId != 0) {
                // The status name is coloured by getStatusColor. An application with no status
                // name shows a blue "Applied" instead.
                if(opportunity.status !=null && !opportunity.status?.name.isNullOrEmpty()) {
                    val statusName = opportunity.status?.name ?: ""
                    return String.format("<font color='%s'>%s</font>", getStatusColor(statusName), statusName)
                }
                return String.format("<font color='#2196F3'>%s</font>", "Applied")
            } else if(opportunity.eligible == false && !isDeadlinePassed(opportunity.lastDate)) {
                // isDeadlinePassed compares against the end of lastDate's day, while the countdown
                // below uses the exact timestamp. A parse failure there is caught by the outer
                // catch.
                return String.format(
                    "<font color='#CCCCCC'>%s</font>",
                    "Not eligible to apply"
                )
            }
            var lastDate = opportunity.lastDate ?: ""

            // Strips the trailing ".0" so the text matches the pattern below. If lastDate is null
            // or has no ".0", lastIndexOf gives -1, substring throws, and the catch returns the
            // fallback text.
            lastDate = lastDate.substring(0, lastDate.lastIndexOf(".0"))

            // The code treats a positive result as time still remaining before lastDate.
            val timeLeft = Utils.getDurationBetweenDatesInSeconds(
                DateTime.now(),
                DateTime.parse(lastDate, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))
            )

            // timeLeft is in seconds. For 90061 s, min = 1501, hrs = 25 and days = 1, so the text
            // reads "1 day to apply". The "Last day" form only appears under 24 hours remaining.
            return if (timeLeft > 0) {
                val min = (timeLeft / 60).toInt()
                val hrs = min / 60
                val days = hrs / 24


                // Days are checked before hours, and singular forms before plural ones. For 3600
                // s, min = 60, hrs = 1 and days = 0, giving "1 Hr left". For 59 s, min = 0, so the
                // seconds branch prints "59 Sec left".
                when {
                    days > 1 -> String.format(Locale.getDefault(), "<font color='#f44336'>%d days</font> to apply", days)
                    days == 1 -> String.format(Locale.getDefault(), "<font color='#f44336'>%d day</font> to apply", days)
                    hrs == 1 -> String.format(Locale.getDefault(),"<font color='#f44336'>Last day</font> to apply. %d Hr left", hrs)
                    hrs > 1 -> String.format(Locale.getDefault(),"<font color='#f44336'>Last day</font> to apply. %d Hrs left", hrs)
                    min == 1 -> String.format(Locale.getDefault(),"<font color='#f44336'>Last day</font> to apply. %d Min left", min)
                    min > 1 -> String.format(Locale.getDefault(),"<font color='#f44336'>Last day</font> to apply. %d Mins left", min)
                    else -> String.format(Locale.getDefault(),"<font color='#f44336'>Last day</font> to apply. %d Sec left", timeLeft)
                }
            } else {
                // Reached when timeLeft is zero or negative.
                String.format("<font color='#CCCCCC'>Application Closed</font>")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return "Last date to apply ${opportunity.lastDate}"
        }
    }

    /**
     * Matching ignores case. Any status other than the two named ones gets the neutral grey.
     */
    private fun getStatusColor(status: String): String {
        return when(status.lowercase()) {
            "selected"     -> "#4CAF50"
            "not selected" -> "#f44336"
            else -> "#4d4d4d"
        }
    }

    /**
     * Returns null when there is nothing to show. Otherwise it returns either a
     * currency-plus-range string or a currency-plus-amount string, with the CTC type value
     * appended.
     */
    private fun getCtcText(opportunity: OpportunityDetailsVM): String? {
        var ctcSalary: String? = null

        // Continues only if a fixed ctc, type and currency are all present, or if isCtcInRange is
        // true with both type and currency present.
        if(opportunity.ctc == null || opportunity.ctcType == null || opportunity.ctcCurrencyName == null) {
            if(opportunity.isCtcInRange == null || opportunity.isCtcInRange == false || opportunity.ctcType == null || opportunity.ctcCurrencyName == null) {
                return ctcSalary
            }
        }

        try {
            // If a fixed ctc is present but isCtcInRange is null, or the range bounds are null,
            // the `!!` throws and the catch below is used.
            if(opportunity.isCtcInRange!!) {
                ctcSalary = String.format(
                    Locale.getDefault(),
                    "%s %s-%s %s",
                    opportunity.ctcCurrencyName,
                    Utils.getGlobalCurrencyFormat(opportunity.minimumCtcRange!!.toDouble()),
                    Utils.getGlobalCurrencyFormat(opportunity.maximumCtcRange!!.toDouble()),
                    opportunity.ctcType?.value
                )
            } else {
                // There is no separator between the formatted amount and the ctcType value.
                ctcSalary = "${opportunity.ctcCurrencyName} ${Utils.getGlobalCurrencyFormat(opportunity.ctc!!.toDouble())}${opportunity.ctcType?.value}"
            }
        } catch (exception: Exception) {
            // The fallback leaves out the currency and uses the unformatted ctc.
            ctcSalary = "${opportunity.ctc}${opportunity.ctcType?.value}"
        }
        return ctcSalary
    }

    private fun getEligibilityMessage(eligibilityCriterias: ArrayList<String>?): String {
        var eligibilityMessage = "You are not eligible for this opportunity because of \n"

        if(!eligibilityCriterias.isNullOrEmpty()) {
            for(criteria in eligibilityCriterias) {
                eligibilityMessage += "\n\\u2022 $criteria"
            }
        } else {
            eligibilityMessage += "\n\\u2022 Year or Programme Requirement"
        }

        return eligibilityMessage
    }

    /**
     * Returns true only for a non-empty lastDate whose day has fully ended; null or empty input
     * counts as not passed. Unlike getDeadlineText, it strips ".0" only when present. A parse
     * failure propagates to the caller.
     */
    private fun isDeadlinePassed(lastDate: String?): Boolean {
        if(!lastDate.isNullOrEmpty()) {
            var everydayLastDate = lastDate
            val indexOfDot = everydayLastDate.lastIndexOf(".0")
            if (indexOfDot > -1) {
                everydayLastDate = everydayLastDate.substring(0, indexOfDot)
            }
            val timeLeft = Utils.getDurationBetweenDatesInSeconds(
                DateTime.now(),
                Utils.withTimeAtEndOfDay(DateTime.parse(everydayLastDate, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")))
            )

            if(timeLeft <= 0)
                return true
        }
        return false
    }

    private fun showEligibilityTooltip(anchor: View, activity: Activity, eligibilityCriterias: ArrayList<String>?) {
        // Create the popup and inflate the tooltip layout
        val popupWindow = PopupWindow(anchor.context)
        // Lets a touch outside the popup dismiss it.
        popupWindow.isOutsideTouchable = true
        val popupLayout = LayoutInflater.from(anchor.context).inflate(R.layout.layout_tooltip, null)

        // Set the inflated layout as the content view of the popup menu window
        popupWindow.contentView = popupLayout

        // measure the view to work out its size
        popupLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

        popupWindow.contentView.background = ContextCompat.getDrawable(activity, android.R.color.transparent)

        val eligibilityMessage = getEligibilityMessage(eligibilityCriterias)

        popupLayout.findViewById<TextView>(R.id.content_text_view).text = StringEscapeUtils.unescapeJava(eligibilityMessage)

        // Get the anchor view position on the screen
        val anchorLocation = IntArray(2)
        anchor.getLocationOnScreen(anchorLocation)

        // Example: tooltip width 300 and anchor width 48 give offsetX = 126. That centres the
        // popup over the icon, and subtracting tooltipHeight from the anchor's y places it just
        // above the icon.
        val tooltipWidth = popupWindow.contentView.measuredWidth
        val tooltipHeight = popupWindow.contentView.measuredHeight

        // Calculate how much the popup's x will be shifted
        // to make the tooltip appear to horizontal center of the icon
        val offsetX: Int = (tooltipWidth - anchor.width) / 2

        popupWindow.showAtLocation(anchor, Gravity.TOP or Gravity.START, anchorLocation[0] - offsetX, anchorLocation[1] - tooltipHeight)
    }

    fun bind(opportunity: OpportunityDetailsVM, activity: Activity, query: String?) {
        // openOpportunity reads this tag when the row is tapped.
        binding.parentLinearLayout.tag = opportunity
        binding.dateOfVisitTextView.visibility = View.GONE
        // Trimmed so highlighting ignores surrounding spaces. With no query it is empty.
        val searchQuery = if(!query.isNullOrEmpty()) query.trim() else ""

        // When there is no logo the URL stays empty, and Glide's error drawable shows the default
        // company image.
        var companyLogoUrl: String? = ""
        if(opportunity.logo != null && !opportunity.logo!!.mediaLocation.isNullOrEmpty()) {
            companyLogoUrl = Utils.sanitizeUrl(opportunity.logo!!.mediaLocation)
        }

        // The radius is passed straight to RoundedCorners, which takes pixels.
        val cornerRadius = 16
        val requestOptions = RequestOptions().transforms(CenterCrop(), RoundedCorners(cornerRadius))
        Glide.with(activity)
            .load(companyLogoUrl)
            .placeholder(R.drawable.ic_company_default)
            .error(R.drawable.ic_company_default)
            .apply(requestOptions)
            .into(binding.opportunityLogoImageView)

        binding.companyNameTextView.text = FeedUtils.getQueryHighlightedContent(opportunity.placementOrganization?.name, searchQuery)

        if(!opportunity.designation.isNullOrEmpty()) {
            binding.designationTextView.text = FeedUtils.getQueryHighlightedContent(opportunity.designation, searchQuery)
            binding.designationTextView.visibility = View.VISIBLE
        } else {
            binding.designationTextView.visibility = View.GONE
        }

        val ctcText = getCtcText(opportunity)
        if(!ctcText.isNullOrEmpty()) {
            binding.ctcTextView.text = Utils.sanitizeHtmlStringOrReturn(ctcText)
            binding.ctcTextView.visibility = View.VISIBLE
        } else {
            binding.ctcTextView.visibility = View.GONE
        }

        val dateMessage = getDeadlineText(opportunity)
        // Each branch of getDeadlineText returns non-empty text. The visibility reset in the else
        // still matters for recycled rows.
        if(dateMessage.isNotEmpty()) {
            binding.opportunityDeadlineTextView.visibility = View.VISIBLE
            // The snippet's font tags carry the colours set in getDeadlineText.
            binding.opportunityDeadlineTextView.text = Html.fromHtml(dateMessage)

            // Mirrors the ineligible branch in getDeadlineText. runCatching treats an unparsable
            // date as "passed", so the icon stays hidden.
            if(opportunity.eligible != null && opportunity.eligible == false && runCatching { !isDeadlinePassed(opportunity.lastDate) }.getOrDefault(false)) {
                binding.opportunityInfoImageView.visibility = View.VISIBLE
                binding.opportunityInfoImageView.setOnClickListener {
                    showEligibilityTooltip(it, activity, opportunity.eligibilityCriteria)
                }
            } else {
                binding.opportunityInfoImageView.visibility = View.GONE
            }
        } else {
            binding.opportunityDeadlineTextView.visibility = View.GONE
        }

        // Set on every bind, so a recycled row never keeps an earlier listener's behaviour.
        binding.parentLinearLayout.setOnClickListener { openOpportunity(activity, it) }
    }

    companion object {

        /**
         * Expects the view's tag to hold the OpportunityDetailsVM set in bind; any other tag makes
         * the cast throw. The result is delivered to the activity under
         * REQUEST_CODE_OPPORTUNITY_DETAIL_ACTIVITY.
         */
        private fun openOpportunity(activity: Activity, view: View) {
            val opportunity = view.tag as OpportunityDetailsVM
            val intent = Intent(activity, OpportunityActivity::class.java)
            intent.putExtra("opportunityID", opportunity.id)
            // An empty title is sent when the organisation or its name is missing.
            intent.putExtra("opportunityTitle", opportunity.placementOrganization?.name ?: "")
            activity.startActivityForResult(intent, Constants.REQUEST_CODE_OPPORTUNITY_DETAIL_ACTIVITY)
        }
    }
}
