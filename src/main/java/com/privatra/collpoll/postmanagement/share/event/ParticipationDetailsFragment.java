/*
 * Lets a user choose single or team participation for an event timing. The user then enters either
 * a seat count, or a team count with minimum and maximum team sizes, and the numbers are stored in
 * the EventTiming passed to newInstance. onCreateView prefills the form from that EventTiming, and
 * the spinner listener keeps participationTypeFlag and the visible section in step with the
 * selection. onSaveClicked checks the fields required by the current flag, writes them into the
 * EventTiming, notifies the host activity through SaveParticipationDetailsListener, then goes
 * back.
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
import butterknife.Unbinder;

import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.postmanagement.dto.EventTiming;

import java.util.ArrayList;

public class ParticipationDetailsFragment extends AbstractFragment {

    String participationType = "Single";
    private EventTiming eventTiming;
    @BindView(R.id.participationTypeSpinner)
    Spinner participationTypeSpinner;
    @BindView(R.id.numOfSeatsRelativeLayout)
    RelativeLayout numOfSeatsRelativeLayout;
    @BindView(R.id.numOfSeatsEditText)
    EditText numOfSeatsEditText;
    @BindView(R.id.numOfTeamsRelativeLayout)
    RelativeLayout numOfTeamsRelativeLayout;
    @BindView(R.id.numOfTeamsEditText)
    EditText numOfTeamsEditText;
    @BindView(R.id.minTeamSizeEditText)
    EditText minTeamSizeEditText;
    @BindView(R.id.maxTeamSizeEditText)
    EditText maxTeamSizeEditText;
    @BindView(R.id.saveParticipationDetailsTextView)
    TextView saveParticipationDetailsTextView;
    private SaveParticipationDetailsListener listener;
    private Unbinder unbinder;

    /**
     * 0 for "Single" and 1 for "Team Based". The value itself is saved as the EventTiming's
     * isTeam.
     */
    int participationTypeFlag = 0;

    public interface SaveParticipationDetailsListener {
        void onSaveParticipationDetailsClicked(EventTiming eventTiming);
    }

    public ParticipationDetailsFragment() {
        // Required empty public constructor
    }

    public static ParticipationDetailsFragment newInstance(EventTiming eventTiming) {
        ParticipationDetailsFragment fragment = new ParticipationDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable("eventTiming_object", eventTiming);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host does not implement the listener, so listener is set
        // before save can be clicked.
        if (context instanceof SaveParticipationDetailsListener) {
            listener = (SaveParticipationDetailsListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement SaveParticipationDetailsListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes any items the activity added, leaving only the home button.
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        eventTiming = (EventTiming) getArguments().getSerializable("eventTiming_object");
        View view = inflater.inflate(R.layout.fragment_participation_details, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The index order matches the flag and isTeam values: index 0 is "Single" (0) and index 1
        // is "Team Based" (1). The restore code depends on this.
        ArrayList<String> participationTypes = new ArrayList<>();
        participationTypes.add("Single");
        participationTypes.add("Team Based");

        ArrayAdapter<String> participationTypesDataAdapter =
                new ArrayAdapter(activity, R.layout.custom_simple_spinner_item, participationTypes);
        participationTypesDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        participationTypeSpinner.setAdapter(participationTypesDataAdapter);

        participationTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                participationType = parent.getSelectedItem().toString();

                // Only one section is visible at a time. A hidden section keeps its text, but
                // onSaveClicked ignores it because it branches on the flag.
                if (participationType.equals("Single")) {
                    numOfSeatsRelativeLayout.setVisibility(View.VISIBLE);
                    numOfTeamsRelativeLayout.setVisibility(View.GONE);
                    participationTypeFlag = 0;
                } else if (participationType.equals("Team Based")) {
                    numOfTeamsRelativeLayout.setVisibility(View.VISIBLE);
                    numOfSeatsRelativeLayout.setVisibility(View.GONE);
                    participationTypeFlag = 1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // setSelection also runs the listener above, which sets participationTypeFlag. Counts of
        // zero or less leave the fields blank. For example, noOfTeams 4, min 2 and max 5 prefill
        // "4", "2" and "5".
        if (eventTiming != null) {
            if (eventTiming.getIsTeam() == 1) {
                participationTypeSpinner.setSelection(1);
                if (eventTiming.getNoOfTeams() > 0) {
                    // Concatenating with "" turns the int into text. Passing an int to setText
                    // would instead be read as a string resource id.
                    numOfTeamsEditText.setText("" + eventTiming.getNoOfTeams());
                    minTeamSizeEditText.setText("" + eventTiming.getMinTeamLimit());
                    maxTeamSizeEditText.setText("" + eventTiming.getMaxTeamLimit());
                }
                numOfTeamsRelativeLayout.setVisibility(View.VISIBLE);
            } else {
                participationTypeSpinner.setSelection(0);
                if (eventTiming.getNoOfSeats() > 0) {
                    numOfSeatsEditText.setText("" + eventTiming.getNoOfSeats());
                }
                numOfSeatsRelativeLayout.setVisibility(View.VISIBLE);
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
        // The cast assumes the host is a CreateEventActivity.
        setFragmentAlive(true);
        CreateEventActivity activity = (CreateEventActivity) getActivity();
        activity.setActionBarTitle(getString(R.string.fab_participation_details));
        super.onResume();
    }

    @OnClick(R.id.saveParticipationDetailsTextView)
    public void onSaveClicked() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        // Single participation needs only the seat count. Empty input shows a dialog and saves
        // nothing.
        if (participationTypeFlag == 0) {
            if (numOfSeatsEditText.getText().toString().isEmpty()) {
                // code for prompt
                builder.setMessage(R.string.create_ticket_incomplete_details_warning);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            } else {
                // Only isTeam and the seat count are written here, so the team fields already in
                // the EventTiming keep their values.
                eventTiming.setIsTeam(participationTypeFlag);
                eventTiming.setNoOfSeats(Integer.parseInt(numOfSeatsEditText.getText().toString()));
                listener.onSaveParticipationDetailsClicked(eventTiming);
                activity.onBackPressed();
            }
        } else {
            // Team participation needs all three numbers before any parsing happens.
            if (minTeamSizeEditText.getText().toString().isEmpty()
                    || maxTeamSizeEditText.getText().toString().isEmpty()
                    || numOfTeamsEditText.getText().toString().isEmpty()) {
                // code for prompt
                builder.setMessage(R.string.create_ticket_incomplete_details_warning);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            } else {
                // The minimum size may equal the maximum but not exceed it. For example, min 6
                // with max 4 shows a dialog, while min 4 with max 4 is saved.
                if (Integer.parseInt(minTeamSizeEditText.getText().toString())
                        > Integer.parseInt(maxTeamSizeEditText.getText().toString())) {
                    // code for prompt
                    builder.setMessage(R.string.min_greater_than_max_message);
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                } else {
                    // The seat count is left unchanged on this path.
                    eventTiming.setIsTeam(participationTypeFlag);
                    eventTiming.setNoOfTeams(Integer.parseInt(numOfTeamsEditText.getText().toString()));
                    eventTiming.setMinTeamLimit(Integer.parseInt(minTeamSizeEditText.getText().toString()));
                    eventTiming.setMaxTeamLimit(Integer.parseInt(maxTeamSizeEditText.getText().toString()));
                    // The listener is notified before the screen is left, so the host receives the
                    // updated EventTiming while this fragment is still attached.
                    listener.onSaveParticipationDetailsClicked(eventTiming);
                    activity.onBackPressed();
                }
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
