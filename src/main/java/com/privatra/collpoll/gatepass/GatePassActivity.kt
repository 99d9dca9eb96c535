/*
 * Shows a live list of gate pass entries and keeps it current from two sources: a web socket whose
 * address the view model fetches, and an in-app broadcast of punches. On start the activity
 * registers the punch receiver, clears the retry flag and asks the view model for a socket URL.
 * The socketUrl observer then opens the socket with a listener that sends an init message and
 * passes each incoming message to handleSocketMessage, which turns it into an entry for the view
 * model. The entry list LiveData drives both the empty view and the adapter. On stop the receiver
 * is unregistered and the socket is closed.
 */
package com.privatra.collpoll.gatepass

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.CollPollFeatures
import com.privatra.collpoll.databinding.ActivityGatePassBinding
import com.privatra.collpoll.feedmanagement.HomeActivity
import com.privatra.collpoll.gatepass.adapter.GatePassEntryAdapter
import com.privatra.collpoll.gatepass.dto.GatePassEntry
import com.privatra.collpoll.gatepass.viewmodel.GatePassEntryVM
import com.privatra.collpoll.gatepass.viewmodel.GatePassViewModel
import com.privatra.collpoll.util.AlertUtil
import com.google.android.material.snackbar.Snackbar
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONException
import org.json.JSONObject

class GatePassActivity : AbstractActivity() {

    private var binding: ActivityGatePassBinding? = null
    private var viewModel: GatePassViewModel? = null
    /**
     * Latest list from the view model's LiveData; null until the first emission, then handed to
     * the adapter.
     */
    private var entries: List<GatePassEntryVM>? = null
    private var adapter: GatePassEntryAdapter? = null
    /**
     * Set from the launching intent's extra; decides whether a confirmed back press opens
     * HomeActivity or goes back normally.
     */
    private var leadsToHome = false
    private var httpClient: OkHttpClient? = null
    /**
     * Assigned in connectSocket and cleared in onStop; the punch receiver handles broadcasts only
     * while this is null.
     */
    private var webSocket: WebSocket? = null
    private var socketUrl: String? = null

    private val punchReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Broadcast punches are only handled while no web socket has been opened
            if (webSocket == null) {
                val entryJson = intent.getStringExtra("content")
                if(!entryJson.isNullOrEmpty()) {
                    // The punch payload is JSON for a GatePassEntry, parsed with the application's
                    // shared Gson.
                    val entry: GatePassEntry = CollPollApplication.getInstance().gson.fromJson(entryJson, GatePassEntry::class.java)
                    viewModel?.updateEntry(GatePassEntryVM(entry, application))
                }

                // Clearing retry before the fetch marks this as a fresh attempt, and the listener
                // reads it to choose its failure message.
                viewModel?.retry = false
                showSnackbar(this@GatePassActivity, "Establishing a connection. Please wait...", Snackbar.LENGTH_SHORT)
                viewModel?.fetchSocketUrl()
            }
        }
    }

    private fun initiateCallback() {
        if (leadsToHome) {
            val intent = Intent(this, HomeActivity::class.java)
            // Clearing the task leaves HomeActivity as the only screen, so back from there leaves
            // the app instead of returning here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
            startActivity(intent)
            finish()
        } else {
            // Calls the superclass back handling directly, because this class's own onBackPressed
            // only shows the confirmation dialog and would lead back here.
            super.onBackPressed()
        }
    }

    /**
     * Holds the activity as a plain Context and casts it back to reach showSnackbar,
     * handleSocketMessage and the view model, so it must always be built with a GatePassActivity.
     */
    private class EchoWebSocketListener(
            private val context: Context,
            private var viewModel: GatePassViewModel?
    )
        : WebSocketListener() {

        private fun buildInitMessage(): String {
            val jsonObject = JSONObject()

            try {
                jsonObject.put("authToken", Utils.getToken(context))
                jsonObject.put("featureEventType", "GATE_PASS_MANAGEMENT")
                jsonObject.put("messageType", "INIT_CONNECTION")
            } catch (e:JSONException) {
                e.printStackTrace()
                // On a JSON error the init message becomes an empty string, and onOpen still sends
                // it.
                return ""
            }

            return jsonObject.toString()
        }

        override fun onOpen(webSocket: WebSocket, response: Response?) {
            // The first frame after the handshake is the init message carrying the auth token and
            // feature type; send returns false if OkHttp could not queue it.
            val successful = webSocket.send(buildInitMessage())

            if (successful) {
                RegisterLog.registerInfoLog("GatePassActivity", AnalyticsTypes.GATE_PASS_CONSOLE,
                        "Connection established.", viewModel?.getUserId(), viewModel?.getCollegeName() ?: null)
                (context as GatePassActivity).showSnackbar(context, "Connection established", Snackbar.LENGTH_LONG)
            } else {
                RegisterLog.registerWarningLog("GatePassActivity", AnalyticsTypes.GATE_PASS_CONSOLE,
                        "Connection request failed", viewModel?.getUserId(), viewModel?.getCollegeName() ?: null)
                (context as GatePassActivity).showSnackbar(context, "Unable to establish connection. Please try again!", Snackbar.LENGTH_LONG)
            }
            (context as GatePassActivity).viewModel?.retry = false
        }

        override fun onMessage(webSocket: WebSocket?, text: String) {
            (context as GatePassActivity).handleSocketMessage(text)
        }

        override fun onMessage(webSocket: WebSocket?, bytes: ByteString) {
            (context as GatePassActivity).handleSocketMessage(bytes.hex())
        }

        /**
         * On a server close the listener asks for a new URL right away; the resulting socketUrl
         * emission reopens the socket through connectSocket, and setting retry makes a following
         * failure use the "try again" message.
         */
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            if ((context as GatePassActivity).webSocket !== webSocket) return
            (context as GatePassActivity).showSnackbar(context, "Connection closed. Retrying...", Snackbar.LENGTH_LONG)
            viewModel?.fetchSocketUrl()
            (context as GatePassActivity).viewModel?.retry = true
        }

        override fun onFailure(webSocket: WebSocket?, t: Throwable, response: Response?) {
            // retry chooses the message: false (the first failure after a start or open) gives
            // "Retrying...", and true (a failure following an earlier retry) gives "try again".
            // The !! requires the activity's view model to be set.
            if(!(context as GatePassActivity).viewModel?.retry!!) {
                (context as GatePassActivity).showSnackbar(context, "Connection closed. Retrying...", Snackbar.LENGTH_LONG)
            } else {
                (context as GatePassActivity).showSnackbar(context, "Unable to establish connection. Please try again!", Snackbar.LENGTH_LONG)
            }
            // Every failure requests a fresh URL, so reconnecting continues through the socketUrl
            // observer.
            viewModel?.fetchSocketUrl()
            (context as GatePassActivity).viewModel?.retry = true
        }
    }

    private fun connectSocket() {
        // A null or empty URL opens nothing and leaves any current socket reference in place.
        if(!socketUrl.isNullOrEmpty()) {
            val request: Request = Request.Builder().url(socketUrl!!).build()
            val listener = EchoWebSocketListener(this, viewModel)
            // httpClient is created in onCreate, before any socketUrl emission can arrive.
            // newWebSocket connects asynchronously and reports the result to the listener.
            webSocket?.close(1000, null)
            webSocket = httpClient!!.newWebSocket(request, listener)
        }
    }

    private fun updateEntryList() {
        // The adapter and layout manager are set up once, on the first non-empty list; later lists
        // go through updateViews instead of a new adapter.
        if (adapter == null) {
            adapter = entries?.let { GatePassEntryAdapter(this, it, viewModel) }
            binding!!.gatePassEntryRecyclerView.adapter = adapter
            binding!!.gatePassEntryRecyclerView.layoutManager = LinearLayoutManager(this)
        } else {
            adapter?.updateViews(entries)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent != null && intent.extras != null) {
            val extras = intent.extras!!
            if (extras.containsKey("backButtonLeadsToHomeActivity")) {
                // The default of false keeps normal back navigation when the extra is present but
                // not a boolean.
                this.leadsToHome = extras.getBoolean("backButtonLeadsToHomeActivity", false)
            }
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_gate_pass)
        httpClient = OkHttpClient()
        setHeaderTitle()

        // Scoped to this activity, so the view model and its LiveData survive configuration
        // changes.
        viewModel = ViewModelProvider(this).get(GatePassViewModel::class.java)
        binding?.viewModel = viewModel
        binding?.errorTextView?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_no_transactions_yet, 0, 0)

        viewModel?.gatePassEntryList?.observe(this, {
            entries = it
            // A null or empty list shows the error view, which has the no-transactions icon set
            // above its text.
            if (it != null && it.size > 0) {
                binding?.errorTextView?.visibility = View.GONE
                binding?.gatePassEntryRecyclerView?.visibility = View.VISIBLE
                updateEntryList()
            } else {
                binding?.errorTextView?.visibility = View.VISIBLE
                binding?.gatePassEntryRecyclerView?.visibility = View.GONE
            }
        })

        // Each new URL opens another socket, and the webSocket field then refers to the newest
        // one.
        viewModel?.socketUrl?.observe(this, Observer {
            socketUrl = it
            connectSocket()
        })

        viewModel?.connectionFailed?.observe(this, Observer {
            if (it == true) {
                showSnackbar(this@GatePassActivity, "Unable to establish connection. Please try again!", Snackbar.LENGTH_LONG)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Shuts down the executor of OkHttp's dispatcher so that it accepts no new calls once the
        // activity is destroyed.
        httpClient?.dispatcher()?.executorService()?.shutdown()
    }

    override fun onStart() {
        super.onStart()
        registerPunchReceiver()
        viewModel?.retry = false
        // Each start reconnects from scratch: retry is cleared, then a URL fetch whose result
        // opens the socket.
        showSnackbar(this, "Establishing a connection. Please wait...", Snackbar.LENGTH_SHORT)
        viewModel?.fetchSocketUrl()
    }

    private fun registerPunchReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.privatra.collpoll.ACTION_GATE_PASS_PUNCH")
        // Not exported, so only broadcasts from inside the app reach the receiver; registering
        // here pairs with the unregister call in onStop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(punchReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(punchReceiver, intentFilter)
        }
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(punchReceiver)
        // 1000 is the WebSocket normal-closure status code.
        webSocket?.close(1000, null);
        webSocket = null
    }

    fun showSnackbar(activity: Activity, message: String, length: Int) {
        // The message is shown as a Snackbar on the given activity's content root view.
        Snackbar.make(activity.findViewById(android.R.id.content), message, length).show()
    }

    private fun handleSocketMessage(messageString: String?) {
        // Only text that starts like a JSON object is parsed. Byte frames arrive as hex and never
        // start with "{", so they are dropped here.
        if (!messageString.isNullOrEmpty() && messageString.startsWith("{") && viewModel != null) {
            val jsonMessage = JSONObject(messageString)
            // Messages without responseObject are ignored; its string value is parsed into a
            // single GatePassEntry, which the view model merges into the list.
            if (jsonMessage.has("responseObject")) {
                val entry = CollPollApplication.getInstance().gson.fromJson(
                        jsonMessage.getString("responseObject"), GatePassEntry::class.java)
                viewModel?.updateEntry(GatePassEntryVM(entry, application))
            }
        }
    }

    private fun setHeaderTitle() {
        val customFeatureName = Utils.getCustomFeatureName(this, CollPollFeatures.GATE_PASS_MANAGEMENT)
        // A college-specific feature name, when set, replaces the default title.
        if (!customFeatureName.isNullOrEmpty()) {
            binding?.headerTextView?.text = customFeatureName
        } else {
            binding?.headerTextView?.text = getString(R.string.title_activity_gate_pass)
        }
    }

    override fun onBackPressed() {
        // Back only asks for confirmation; the screen is left through initiateCallback when the
        // user chooses yes.
        val alertDialog = AlertUtil.getAlertDialog(this, null, this.getString(R.string.mess_exit_warning), this.getString(R.string.yes))
        alertDialog.setPositiveButton(R.string.yes) { _, _ ->
            initiateCallback()
        }
        alertDialog.setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }.show()
    }
}
