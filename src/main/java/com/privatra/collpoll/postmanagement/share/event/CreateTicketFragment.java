/*
 * Lets a user mark an event timing as free or paid and, for a paid one, enter an amount and online
 * payment credentials, then writes those choices back into the EventTiming it was created with.
 * newInstance stores the EventTiming in the arguments. onCreateView reads it back, fills two
 * spinners and prefills the form from it. The spinner listeners keep paidEventFlag and
 * onlinePaymentFlag in step with the selections, and they show, hide and clear the dependent
 * sections. onSaveClicked reads the two flags to decide which fields to check and which
 * EventTiming fields to set, then goes back and passes the EventTiming to the host activity
 * through SavePaymentDetailsListener.
 */
package com.privatra.collpoll.postmanagement.share.event;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.postmanagement.dto.EventTiming;

import java.util.ArrayList;

public class CreateTicketFragment extends AbstractFragment {

    /**
     * These hold the text of the selected spinner items. The listeners compare them against the
     * same literal labels that are added to the adapters, so a label must be changed in both
     * places at once.
     */
    String eventType = "Non Paid Event";
    String paymentMode = "Offline";
    private EventTiming eventTiming;
    @BindView(R.id.eventTypeSpinner)
    Spinner eventTypeSpinner;
    @BindView(R.id.paymentModeRelativeLayout)
    RelativeLayout paymentModeRelativeLayout;
    @BindView(R.id.paymentModeSpinner)
    Spinner paymentModeSpinner;
    @BindView(R.id.amountRelativeLayout)
    RelativeLayout amountRelativeLayout;
    @BindView(R.id.amountEditText)
    EditText amountEditText;
    @BindView(R.id.onlinePaymentDetailsRelativeLayout)
    RelativeLayout onlinePaymentDetailsRelativeLayout;
    @BindView(R.id.xAPIKeyEditText)
    EditText xAPIKeyEditText;
    @BindView(R.id.authTokenEditText)
    EditText authTokenEditText;
    @BindView(R.id.saltEditText)
    EditText saltEditText;
    @BindView(R.id.paymentDetailsSaveButton)
    TextView paymentDetailsSaveButton;
    private SavePaymentDetailsListener listener;

    /**
     * Set to 1 while "Paid Event" is selected and 0 otherwise. onSaveClicked branches on this
     * flag, not on eventType.
     */
    int paidEventFlag = 0;
    /**
     * Set to 1 for "Online" or "Online & Offline" and 0 for "Offline". onSaveClicked reads it only
     * when paidEventFlag is 1.
     */
    int onlinePaymentFlag = 0;

    public interface SavePaymentDetailsListener {
        void onSavePaymentDetailsClicked(EventTiming eventTiming);
    }

    public CreateTicketFragment() {
        // Required empty public constructor
    }

    /**
     * The EventTiming must be Serializable to go into the Bundle. onCreateView reads it back under
     * the same "eventTiming_object" key.
     */
    public static CreateTicketFragment newInstance(EventTiming eventTiming) {
        CreateTicketFragment fragment = new CreateTicketFragment();
        Bundle args = new Bundle();
        args.putSerializable("eventTiming_object", eventTiming);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host activity does not implement the listener. This means
        // listener is set before any save click can reach it.
        if (context instanceof SavePaymentDetailsListener) {
            listener = (SavePaymentDetailsListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement SavePaymentDetailsListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the menu callbacks below are invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every item the activity put in the menu, which leaves only the home button
        // handled in onOptionsItemSelected.
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        eventTiming = (EventTiming) getArguments().getSerializable("eventTiming_object");
        View view = inflater.inflate(R.layout.fragment_create_ticket, container, false);
        // Assigns the @BindView fields and wires the @OnClick handler. The view fields are null
        // until this runs.
        ButterKnife.bind(this, view);

        // The order of the items matters because the restore code below selects by index. Index 0
        // is "Non Paid Event" and "Offline", and index 1 is "Paid Event" and "Online".
        ArrayList<String> eventTypes = new ArrayList<>();
        ArrayList<String> paymentModes = new ArrayList<>();

        eventTypes.add("Non Paid Event");
        eventTypes.add("Paid Event");
        ArrayAdapter<String> eventTypeDataAdapter =
                new ArrayAdapter<String>(activity, R.layout.custom_simple_spinner_item, eventTypes);
        eventTypeDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        eventTypeSpinner.setAdapter(eventTypeDataAdapter);

        paymentModes.add("Offline");
        paymentModes.add("Online");
        paymentModes.add("Online & Offline");
        ArrayAdapter<String> paymentModesDataAdapter =
                new ArrayAdapter<String>(activity, R.layout.custom_simple_spinner_item, paymentModes);
        paymentModesDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        paymentModeSpinner.setAdapter(paymentModesDataAdapter);

        eventTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                eventType = parent.getSelectedItem().toString();

                // Paid reveals the payment mode and amount sections. Non paid resets the payment
                // mode to index 0, hides everything and clears the amount and credentials, so
                // stale values cannot be saved with a free event.
                if (eventType.equals("Paid Event")) {
                    paidEventFlag = 1;
                    paymentModeRelativeLayout.setVisibility(View.VISIBLE);
                    amountRelativeLayout.setVisibility(View.VISIBLE);
                } else if (eventType.equals("Non Paid Event")) {
                    paidEventFlag = 0;
                    paymentModeSpinner.setSelection(0);
                    paymentModeRelativeLayout.setVisibility(View.GONE);
                    amountRelativeLayout.setVisibility(View.GONE);
                    onlinePaymentDetailsRelativeLayout.setVisibility(View.GONE);
                    xAPIKeyEditText.getText().clear();
                    authTokenEditText.getText().clear();
                    saltEditText.getText().clear();
                    amountEditText.getText().clear();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        paymentModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                paymentMode = parent.getSelectedItem().toString();

                // Both online modes need the credentials section.
                if (paymentMode.equals("Online") || paymentMode.equals("Online & Offline")) {
                    onlinePaymentFlag = 1;
                    onlinePaymentDetailsRelativeLayout.setVisibility(View.VISIBLE);
                } else if (paymentMode.equals("Offline")) {
                    onlinePaymentFlag = 0;
                    onlinePaymentDetailsRelativeLayout.setVisibility(View.GONE);
                    xAPIKeyEditText.getText().clear();
                    authTokenEditText.getText().clear();
                    saltEditText.getText().clear();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Restores earlier choices. A non-null cost means paid, and a non-null apiKey means
        // online. The setSelection calls also make the listeners run, and those runs set the two
        // flags. For example, cost "500" with an apiKey prefills "Paid Event", "Online", the
        // amount and all three credentials.
        if (eventTiming != null) {
            if (eventTiming.getCost() != null) {
                eventTypeSpinner.setSelection(1);
                amountEditText.setText(eventTiming.getCost());
                amountRelativeLayout.setVisibility(View.VISIBLE);

                if (eventTiming.getApiKey() != null) {
                    paymentModeSpinner.setSelection(1);
                    paymentModeRelativeLayout.setVisibility(View.VISIBLE);
                    xAPIKeyEditText.setText(eventTiming.getApiKey());
                    authTokenEditText.setText(eventTiming.getAuthToken());
                    saltEditText.setText(eventTiming.getSalt());
                    onlinePaymentDetailsRelativeLayout.setVisibility(View.VISIBLE);
                } else {
                    paymentModeSpinner.setSelection(0);
                    paymentModeRelativeLayout.setVisibility(View.VISIBLE);
                }

            } else {
                // A null cost restores the free option, index 0.
                eventTypeSpinner.setSelection(0);
            }
        }

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            activity.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        // The cast assumes the host is a CreateEventActivity, which owns the action bar title.
        setFragmentAlive(true);
        CreateEventActivity activity = (CreateEventActivity) getActivity();
        activity.setActionBarTitle(getString(R.string.fab_create_ticket));
        super.onResume();
    }

    @OnClick(R.id.paymentDetailsSaveButton)
    public void onSaveClicked() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        // Checks run in order: the amount first, then the three credentials only when a mode with
        // online payment is selected. Any empty required field shows a dialog and changes nothing
        // in eventTiming.
        if (paidEventFlag == 1) {
            if (amountEditText.getText().toString().isEmpty()) {
                // code for prompt
                builder.setMessage(R.string.amount_not_entered_message);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
                return;
            } else {
                if (onlinePaymentFlag == 1) {
                    if (xAPIKeyEditText.getText().toString().isEmpty()
                            || authTokenEditText.getText().toString().isEmpty()
                            || saltEditText.getText().toString().isEmpty()) {
                        // code for prompt
                        builder.setMessage(R.string.incomplete_instamojo_details_message);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                        return;
                    } else {
                        // The amount is stored as the entered text and is never parsed.
                        eventTiming.setCost(amountEditText.getText().toString());
                        eventTiming.setApiKey(xAPIKeyEditText.getText().toString());
                        eventTiming.setAuthToken(authTokenEditText.getText().toString());
                        eventTiming.setSalt(saltEditText.getText().toString());
                        eventTiming.setPaymentDetailsSaved(true);
                        activity.onBackPressed();
                    }
                } else if (onlinePaymentFlag == 0) {
                    // For an offline-only paid event, the credentials are set to null so that
                    // earlier online values do not survive. A null apiKey is how onCreateView
                    // later restores "Offline".
                    eventTiming.setCost(amountEditText.getText().toString());
                    eventTiming.setApiKey(null);
                    eventTiming.setAuthToken(null);
                    eventTiming.setSalt(null);
                    eventTiming.setPaymentDetailsSaved(true);
                    activity.onBackPressed();
                }
            }
        } else if (paidEventFlag == 0) {
            // A null cost is what onCreateView reads as "Non Paid Event" next time.
            eventTiming.setCost(null);
            eventTiming.setApiKey(null);
            eventTiming.setAuthToken(null);
            eventTiming.setSalt(null);
            eventTiming.setPaymentDetailsSaved(true);
            activity.onBackPressed();
        }

        // Passes this same EventTiming instance to the host activity.
        listener.onSavePaymentDetailsClicked(eventTiming);
    }
}
