/*
 * Shows phone and SMS retry actions for an IVR request above a list of its logs, and unlocks those
 * actions only once 60 seconds have passed since the newest log. newInstance packs the logs and
 * two flags into arguments and onCreate reads them back. onCreateView finds the newest log time,
 * then either enables the actions or starts a countdown that updates retry labels each second and
 * enables them when it ends. Taps reach the listener only while the matching text view is
 * activated, and a completed request keeps both actions disabled. updateLogAt edits the same list
 * the adapter shows and then refreshes the list views.
 */
package com.privatra.collpoll.campushelpcenter.fragment

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.campushelpcenter.dto.IvrLogsDTO
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutIvrActionsBinding
import com.privatra.collpoll.databinding.LayoutIvrLogItemBinding
import java.util.Locale

class IvrActionsFragment : AbstractFragment() {
    private lateinit var binding: LayoutIvrActionsBinding
    private lateinit var logs: ArrayList<IvrLogsDTO>
    /**
     * Set in onAttach and read with !! when drawables are loaded, so those calls need the fragment
     * to be attached.
     */
    private var context: Context? = null
    private var listener: OnActionInteractionListener? = null
    private var adapter: IvrLogsBottomSheetAdapter? = null
    private var lastActionType: String? = null
    private var latestLogTime: Long = 0
    private var remainingSeconds:Long = 0
    private var countDownTimer: CountDownTimer? = null
    private var isCompleted = false
    private var approvalBySms = false

    companion object {
        fun newInstance(
            logs: ArrayList<IvrLogsDTO>?,
            isCompleted: Boolean,
            approvalBySms: Boolean
        ): IvrActionsFragment {
            val fragment = IvrActionsFragment()
            val args = Bundle()
            // A null list is stored as an empty one, so the !! in onCreate holds for fragments
            // built here.
            args.putParcelableArrayList("logs", logs ?: arrayListOf())
            args.putBoolean("isCompleted", isCompleted)
            args.putBoolean("approvalBySms", approvalBySms)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            logs = it.getParcelableArrayList("logs")!!
            isCompleted = it.getBoolean("isCompleted", false)
            approvalBySms = it.getBoolean("approvalBySms", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_ivr_actions,
            container,
            false
        )
        // When approval is by SMS the phone option is hidden, but its activated state is still
        // updated below.
        binding.phoneContainer.visibility = if (approvalBySms) View.GONE else View.VISIBLE
        updateLatestLog(logs)
        // Actions are available again once 60 seconds have passed since the latest log
        val secondsPassed = getElapsedSeconds()
        // Example: a latest log 45 s old gives a 15 s countdown with actions disabled. With no
        // logs, latestLogTime stays 0, the elapsed time is huge and actions are enabled. At
        // exactly 60 the countdown gets zero length and finishes at once.
        if (secondsPassed > 60) {
            updateActionState(true)
        } else {
            // A completed request gets no countdown, and updateActionState disables it either way.
            if(!isCompleted)startCountdown(60 - secondsPassed)
            updateActionState(false)
        }
        refreshLogViews()
        binding.phoneContainer.setOnClickListener(this::onPhoneContainerClick)
        binding.actionPhoneTextView.setOnClickListener(this::onPhoneTextClick)
        binding.smsContainer.setOnClickListener(this::onSmsContainerClick)
        binding.actionSmsTextView.setOnClickListener(this::onSmsTextClick)
        return binding.root
    }

    /**
     * The switcher toggles between its two children with showPrevious and showNext, so the
     * recycler view is shown only when there are logs. The adapter is created once around the logs
     * list itself, so later calls only need notifyDataSetChanged.
     */
    private fun refreshLogViews() {
        val isLogsHidden = logs.isEmpty()
        if (!isLogsHidden && binding.ivrLogsViewSwitcher.currentView?.id != R.id.ivr_logs_recycler_view) {
            binding.ivrLogsViewSwitcher.showPrevious()
        } else if (isLogsHidden && binding.ivrLogsViewSwitcher.currentView?.id == R.id.ivr_logs_recycler_view) {
            binding.ivrLogsViewSwitcher.showNext()
        }
        if (adapter == null) {
            adapter = IvrLogsBottomSheetAdapter(context, logs)
            binding.ivrLogsRecyclerView.adapter = adapter
            binding.ivrLogsRecyclerView.layoutManager = LinearLayoutManager(activity)
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Picks the log with the largest parsed time. Example: times 1000, 3000 and 2000 give index 1.
     * A tie keeps the earlier entry, and if no time is above 0 the first log's type is used while
     * latestLogTime becomes 0.
     */
    private fun updateLatestLog(logs: ArrayList<IvrLogsDTO>?) {
        if (logs != null && logs.isNotEmpty()) {
            var maxLogTime = 0L
            var logIndex = 0
            for (index in logs.indices) {// Iterating all logs to find the latest entry
                val logTime =
                    Utils.getMillis(Utils.getTSkippedDateTime(logs[index].datetime), null)
                if (logTime > maxLogTime) {
                    logIndex = index
                    maxLogTime = logTime
                }
            }
            // Updating the latest time and its type as we found it
            latestLogTime = maxLogTime
            lastActionType = logs[logIndex].type
        }
    }

    /**
     * A valid position is replaced in place. A null or out-of-range position, or an empty list,
     * leaves the list holding only the new log. latestLogTime, lastActionType and the action state
     * are not recomputed here.
     */
    fun updateLogAt(position: Int?, ivrLog: IvrLogsDTO) {
        if (!logs.isNullOrEmpty() && position != null && position < logs.size) {
            logs.removeAt(position)
            logs.add(position, ivrLog)
        } else {
            // This clears the list the adapter holds. It does not replace that list.
            logs.clear()
            logs.add(ivrLog)
        }
        refreshLogViews()
    }

    /**
     * Uses the device clock, so a latest log ahead of it gives a negative value and a countdown
     * longer than 60 seconds.
     */
    private fun getElapsedSeconds(): Long {
        return (System.currentTimeMillis() - latestLogTime) / 1000
    }

    /**
     * The container and its text view both take taps. Each handler forwards only while the text
     * view is activated, and the listener stays null until setListener is called.
     */
    private fun onPhoneContainerClick(view: View) {
        if (binding.actionPhoneTextView.isActivated) {
            this.listener?.onPhoneSelected()
        }
    }

    private fun onPhoneTextClick(view: View) {
        if (binding.actionPhoneTextView.isActivated) {
            this.listener?.onPhoneSelected()
        }
    }

    private fun onSmsContainerClick(view: View) {
        if (binding.actionSmsTextView.isActivated) {
            this.listener?.onSmsSelected()
        }
    }

    private fun onSmsTextClick(view: View) {
        if (binding.actionSmsTextView.isActivated) {
            this.listener?.onSmsSelected()
        }
    }

    /**
     * isCompleted is checked first, so a completed request stays disabled even when isActionable
     * is true. The activated flags set here are what the click handlers test.
     */
    private fun updateActionState(isActionable: Boolean) {
        when {
            isCompleted -> {
                binding.phoneContainer.background =
                    ContextCompat.getDrawable(context!!, R.drawable.border_remind_me)
                binding.smsContainer.background =
                    ContextCompat.getDrawable(context!!, R.drawable.border_remind_me)
                binding.actionPhoneTextView.isActivated = false
                binding.actionSmsTextView.isActivated = false
            }
            isActionable -> {
                binding.phoneContainer.background =
                    ContextCompat.getDrawable(context!!, R.drawable.border_remind_me_clickable)
                binding.smsContainer.background =
                    ContextCompat.getDrawable(context!!, R.drawable.border_remind_me_clickable)
                binding.actionPhoneTextView.isActivated = true
                binding.actionSmsTextView.isActivated = true
            }
            else -> {
                binding.phoneContainer.background =
                    ContextCompat.getDrawable(context!!, R.drawable.border_remind_me)
                binding.smsContainer.background =
                    ContextCompat.getDrawable(context!!, R.drawable.border_remind_me)
                binding.actionPhoneTextView.isActivated = false
                binding.actionSmsTextView.isActivated = false
            }
        }
    }

    /**
     * Labels change only when the last action type contains "sms" or "call", ignoring case, and
     * then both labels change together. The countdown text reads remainingSeconds, which onTick
     * sets just before calling this, so it equals timeLeft there.
     */
    private fun updateRetryLabels(timeLeft:Long) {
        val type = lastActionType ?: return
        if (type.isEmpty()) return
        if (!type.contains("sms", true) && !type.contains("call", true)) return
        if(timeLeft > 0) {
            binding.actionSmsTextView.text = "Retry in $remainingSeconds sec"
            binding.actionPhoneTextView.text = "Retry in $remainingSeconds sec"
        } else {
            binding.actionSmsTextView.text = "Resend SMS"
            binding.actionPhoneTextView.text = "Call Again"
        }
    }

    private fun startCountdown(timeLeft: Long) {
        // Both arguments are in milliseconds, so a timeLeft of 45 runs 45 one-second ticks. The
        // timer is cancelled when the view is destroyed.
        countDownTimer?.cancel()
        // onFinish resets the labels before enabling the actions. The countdown is only started
        // for requests that are not completed, so updateActionState(true) does enable them here.
        countDownTimer = object : CountDownTimer(timeLeft  * 1000L, 1000L) {
            override fun onFinish() {
                updateRetryLabels(0L)
                updateActionState(true)
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the value. Example: 14999 ms left shows "Retry in 14
                // sec".
                remainingSeconds = millisUntilFinished / 1000
                updateRetryLabels(remainingSeconds)
            }
        }.start()
    }

    override fun onDestroyView() {
        // Cancelled before the view is torn down, so no later tick or finish writes to a binding
        // whose view is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    /**
     * The bottom sheet fragment is stored as the listener, so that type has to implement
     * OnActionInteractionListener.
     */
    fun setListener(fragment: IvrActionsBottomSheetFragment) {
        this.listener = fragment
    }

    interface OnActionInteractionListener {
        fun onPhoneSelected()

        fun onSmsSelected()
    }

    /**
     * Holds the fragment's list by reference, so changes made by updateLogAt appear after a notify
     * without building a new adapter.
     */
    internal class IvrLogsBottomSheetAdapter(
        val context: Context?,
        private val entries: ArrayList<IvrLogsDTO>?
    ) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            // The bounds check skips binding for any position outside the list instead of
            // throwing.
            if (entries != null && position > -1 && position < entries.size) {
                val ivrLogViewHolder = viewHolder as IvrLogViewHolder
                val ivrLog = entries[position]
                ivrLogViewHolder.bind(ivrLog, position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding: LayoutIvrLogItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.layout_ivr_log_item,
                parent,
                false
            )
            // The context is non-null only when it was set in the fragment's onAttach before the
            // adapter was built.
            return IvrLogViewHolder(context!!, binding)
        }

        override fun getItemCount(): Int {
            return entries?.size ?: 0
        }
    }

    internal class IvrLogViewHolder(
        val context: Context,
        private val ivrLogItemView: LayoutIvrLogItemBinding
    ) :
        RecyclerView.ViewHolder(ivrLogItemView.root) {
        /**
         * Example: a datetime, status "Answered" and action taken type "positive" give the
         * formatted time followed by " [Answered]" wrapped in a font colour tag, which
         * Utils.fromHtml renders. Without a datetime the text still starts with the space before
         * the bracket, and an empty status adds nothing.
         */
        private fun buildDetailText(
            dateTime: String?,
            status: String?,
            actionTakenType: String?
        ): String {
            var actionDetails = ""
            if (!dateTime.isNullOrEmpty()) {
                actionDetails += Utils.getFormattedTimeStamp(
                    Utils.getTSkippedDateTime(dateTime),
                    false
                )
            }
            if (!status.isNullOrEmpty()) {
                var statusText = " [$status]"
                if (actionTakenType == "positive") {
                    statusText = "<font color='#19b939'>$statusText</font>"
                }
                actionDetails += statusText
            }
            return actionDetails
        }

        fun bind(ivrLog: IvrLogsDTO, position: Int) {
            // Passes the receiver number to the item layout through its key binding variable.
            ivrLogItemView.key = ivrLog.receiverNumber
            // A type of "call", in any case, gets the phone icon and any other non-empty type gets
            // the message icon. A null or empty type falls back to the phone icon.
            ivrLog.type?.takeIf { it.isNotEmpty() }?.let {
                when (it.toLowerCase(Locale.ROOT)) {
                    "call" -> ivrLogItemView.actionNameTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_indicator_phone_black
                        ), null, null, null
                    )
                    else -> ivrLogItemView.actionNameTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_indicator_message_black
                        ), null, null, null
                    )
                }
            } ?: kotlin.run {
                ivrLogItemView.actionNameTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.ic_indicator_phone_black),
                    null,
                    null,
                    null
                )
            }
            ivrLogItemView.actionDetailsTextView.text = Utils.fromHtml(
                buildDetailText(
                    ivrLog.datetime,
                    ivrLog.status,
                    ivrLog.actionTakenType
                )
            )
            // Rows alternate by position: even rows are white and odd rows use the grey colour.
            // The position == 0 test is already covered by the modulo check.
            if (position == 0 || position % 2 == 0) ivrLogItemView.parentContainer.background =
                ContextCompat.getDrawable(context, R.color.white)
            else {
                ivrLogItemView.parentContainer.background = ContextCompat.getDrawable(
                    context,
                    R.color.color_gray_f5
                )
            }
        }

    }
}
