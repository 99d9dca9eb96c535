/*
 * Fills one opportunity row in a RecyclerView from an OpportunityDetailsVM and opens the
 * opportunity screen when the row is tapped. bind stores the model as the row's tag, loads the
 * logo with Glide, highlights the search query in the company name and designation, and shows or
 * hides the CTC, deadline and visit-date views depending on whether their formatters return text.
 * The click handler reads the model back from that tag, so bind must run before any tap.
 */
package com.privatra.collpoll.placementv2.ui.main.viewholder

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.privatra.collpoll.R
import com.privatra.collpoll.cards.CardUtils
import com.privatra.collpoll.common.Constants
import com.privatra.collpoll.common.TimeFormatter
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutOpportunityEntryBinding
import com.privatra.collpoll.feedmanagement.FeedUtils
import com.privatra.collpoll.placement.OpportunityActivity
import com.privatra.collpoll.placementv2.ui.main.viewmodel.OpportunityDetailsVM
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.util.Locale

class MyOpportunityEntryViewHolder(val binding: LayoutOpportunityEntryBinding) : RecyclerView.ViewHolder(binding.root) {

	private fun launchOpportunity(activity: Activity, view: View) {
		// The cast depends on bind having put the model in the parent layout's tag.
		val tag = view.tag as OpportunityDetailsVM
		val opportunityIntent = Intent(activity, OpportunityActivity::class.java)
		opportunityIntent.putExtra("opportunityID", tag.id)
		opportunityIntent.putExtra("opportunityTitle", tag.placementOrganization?.name.orEmpty())
		// Started for a result so the hosting activity gets the outcome under this request code.
		activity.startActivityForResult(opportunityIntent, Constants.REQUEST_CODE_OPPORTUNITY_DETAIL_ACTIVITY)
	}

	private fun getDeadlineText(opportunity: OpportunityDetailsVM): String {
		return try {
			// An application id other than null or 0 takes priority over eligibility and dates:
			// status "Selected" gives green text, and a missing or empty status gives blue
			// "Applied".
			if(opportunity.applicationId != null && opportunity.applicationId != 0) {
				if (opportunity.status != null && !opportunity.status!!.name.isNullOrEmpty()) {
					String.format("<font color='%s'>%s</font>", getStatusColor(opportunity.status!!.name!!), opportunity.status!!.name)
				} else {
					String.format("<font color='#2196F3'>%s</font>", "Applied")
				}
			}
			else if(opportunity.eligible != null && !opportunity.eligible!! && !isLastDatePassed(opportunity.lastDate))
				String.format("<font color='#CCCCCC'>%s</font>", "Not eligible to apply")
			else{
				// lastDate is cut before its last ".0", parsed as yyyy-MM-dd HH:mm:ss and moved to
				// the end of that day, so the whole last day still counts as open.
				val durationInSeconds = Utils.getDurationBetweenDatesInSeconds(DateTime.now(),
						Utils.withTimeAtEndOfDay(DateTime.parse(opportunity.lastDate!!.substring(0, opportunity.lastDate!!.lastIndexOf(".0")),
								DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))))
				if (durationInSeconds > 0) {
					val duration = TimeFormatter.TimeFormatterBuilder.initializeWithSeconds(durationInSeconds)
					String.format("<font color='#f44336'>%s</font> %s", duration.daysReadable, "to apply")
				} else {
					String.format("<font color='#CCCCCC'>%s</font>", "Application Closed")
				}
			}
		} catch (e: Exception) {
			e.printStackTrace()
			"Last date to apply ${opportunity.lastDate}"
        }
    }

	/**
	 * Matching ignores case; any other status is shown in grey.
	 */
	private fun getStatusColor(status: String) : String{
		return when (status.lowercase()) {
			"selected" -> "#4CAF50"
			"not selected" -> "#f44336"
			else -> "#4d4d4d"
		}
	}

	private fun formatVisitDate(visitDate: String?) : String? {
		return if(!visitDate.isNullOrEmpty()){
			try {
				// If visitDate has no ".0", substring throws and the catch shows the raw string
				// instead.
				val substring = visitDate.substring(0, visitDate.lastIndexOf(".0"))
				String.format("%s %s", "Date of visit:", CardUtils.formatTime(substring, false, true))
			}
			catch (e : Exception){
				e.printStackTrace()
				String.format("%s %s", "Date of visit:", visitDate)
			}
		} else{
			null
		}
	}

	private fun formatCtc(opportunity: OpportunityDetailsVM) : String?{
		// Returns null unless there is either a single ctc, or a true range flag, together with
		// both a type and a currency name.
		if((opportunity.ctc==null || opportunity.ctcType==null || opportunity.ctcCurrencyName==null) && (opportunity.isCtcInRange==null || opportunity.isCtcInRange == false || opportunity.ctcType==null|| opportunity.ctcCurrencyName == null)){
			return null
		}
		return try{
			// A null isCtcInRange reaching here throws, and the catch shows the raw ctc followed
			// by the type value.
			if(!opportunity.isCtcInRange!!){
				"${opportunity.ctcCurrencyName} ${Utils.getGlobalCurrencyFormat(opportunity.ctc!!.toDouble())}${opportunity.ctcType?.value}"
			}
			else{
				// Range form is currency, min-max, then type, e.g. currency "INR", min 300000, max
				// 500000 gives "INR <min>-<max> <type>" with the numbers formatted by Utils.
				String.format(Locale.getDefault(), "%s %s-%s %s", opportunity.ctcCurrencyName, Utils.getGlobalCurrencyFormat(opportunity.minimumCtcRange!!.toDouble()), Utils.getGlobalCurrencyFormat(opportunity.maximumCtcRange!!.toDouble()), opportunity.ctcType?.value)
			}
		} catch (e : Exception){
			"${opportunity.ctc}${opportunity.ctcType?.value}"
		}
	}

	/**
	 * A null lastDate makes an empty string to parse, which throws; nothing here catches it, so
	 * callers must.
	 */
	private fun isLastDatePassed(lastDate : String?) : Boolean{
	val durationInSeconds = Utils.getDurationBetweenDatesInSeconds(DateTime.now(),
			Utils.withTimeAtEndOfDay(DateTime.parse(lastDate?.substring(0, lastDate.lastIndexOf(".0")) ?: "",
					DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))))
	// Zero or negative remaining seconds count as passed.
	return durationInSeconds <= 0
}

	fun bind(opportunity: OpportunityDetailsVM, activity: Activity, query: String?) {
		binding.parentLinearLayout.tag = opportunity
		// Load logo image if available.
		val logoUrl = opportunity.logo?.mediaLocation.let {
			if (it.isNullOrEmpty()) {
				""
			} else {
				Utils.sanitizeUrl(it)
			}
		}

		val roundCornerRadius = RequestOptions().transforms(CenterCrop(), RoundedCorners(16))

		Glide.with(activity)
			.load(logoUrl)
			.placeholder(R.drawable.ic_company_default)
			.error(R.drawable.ic_company_default)
			.apply(roundCornerRadius)
			.into(binding.opportunityLogoImageView)

		// Load org name in textView
		binding.companyNameTextView.text = FeedUtils.getQueryHighlightedContent(opportunity.placementOrganization?.name, query)

		// Load designation in its textView or hide if not available
		if (opportunity.designation.isNullOrEmpty().not()) {
			binding.designationTextView.text = FeedUtils.getQueryHighlightedContent(opportunity.designation, query)
			binding.designationTextView.visibility = View.VISIBLE
		} else {
			binding.designationTextView.visibility = View.GONE
		}

		// Load ctc in its textView or hide if not available
		val ctc = formatCtc(opportunity)
		if (ctc.isNullOrEmpty().not()) {
			binding.ctcTextView.text = Utils.sanitizeHtmlStringOrReturn(ctc)
			binding.ctcTextView.visibility = View.VISIBLE
		} else {
			binding.ctcTextView.visibility = View.GONE
		}

		// Load deadline in its textView or hide if not available
		val deadlineText = getDeadlineText(opportunity)
		if (deadlineText.isNullOrEmpty().not()) {
			// The deadline text carries font tags, so it is parsed as HTML to apply its colours.
			binding.opportunityDeadlineTextView.text = Html.fromHtml(deadlineText)
			binding.opportunityDeadlineTextView.visibility = View.VISIBLE
		} else {
			binding.opportunityDeadlineTextView.visibility = View.GONE
		}

		// Load dateOfVisit in its textView or hide if not available
		val dateOfVisit = formatVisitDate(opportunity.visitDate)
		if (dateOfVisit.isNullOrEmpty().not()) {
			binding.dateOfVisitTextView.text = dateOfVisit
			binding.dateOfVisitTextView.visibility = View.VISIBLE
		} else {
			binding.dateOfVisitTextView.visibility = View.GONE
		}

		// Click listener
		binding.parentLinearLayout.setOnClickListener {
			// it is the parent layout, whose tag holds the model set at the top of bind.
			launchOpportunity(activity, it)
		}
	}
}
