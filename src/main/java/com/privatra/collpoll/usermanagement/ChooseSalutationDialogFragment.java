/*
 * A dialog that cannot be cancelled and makes the user pick a salutation from
 * Constants.SALUTATIONS, with a "--" placeholder in front. It is built with newInstance; onCreate
 * reads the token, ukid and name from the arguments, and onCreateView binds the views and fills
 * the spinner. Submit sends the choice through UserManagementApiService.setSalutation. Success,
 * error and no network all report the picked value to the listener and close the dialog.
 */
package com.privatra.collpoll.usermanagement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;

public class ChooseSalutationDialogFragment extends DialogFragment implements
        ResponseListener {

    private static final String TAG = ChooseSalutationDialogFragment.class.getSimpleName();
    @BindView(R.id.salutationAppCompatSpinner)
    AppCompatSpinner salutationAppCompatSpinner;
    @BindView(R.id.userNameTextView)
    TextView userNameTextView;
    private Integer ukid;
    private String token;
    private String userName;
    /**
     * The spinner's entries: the placeholder at index 0, then each configured salutation in order.
     */
    private String[] salutations;
    /**
     * Null until setListener is called; the response handlers skip the callback while it is null.
     */
    private ChooseSalutationDialogListener listener;


    public ChooseSalutationDialogFragment() {
        // Empty Constructor
    }

    /**
     * Static initializer to return the object of this class
     *
     * @param ukid - ukid
     * @return ChooseSalutationDialogFragment
     */
    public static ChooseSalutationDialogFragment newInstance(String token, Integer ukid,
            String userName) {
        ChooseSalutationDialogFragment fragment = new ChooseSalutationDialogFragment();
        Bundle args = new Bundle();
        args.putString("argParam1", token);
        args.putInt("argParam2", ukid);
        args.putString("argParam3", userName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, the token, ukid and name stay null, and the name view is set to null
        // text.
        if (getArguments() != null) {
            token = getArguments().getString("argParam1");
            ukid = getArguments().getInt("argParam2");
            userName = getArguments().getString("argParam3");
        }
        setStyle(DialogFragment.STYLE_NO_TITLE,
                android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        // Back presses and taps outside the dialog do not close it, so the dialog only goes away
        // through a server reply after submit.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_choose_salutation, container, false);
        ButterKnife.bind(this, rootView);
        // The array is one longer than the source so the placeholder can sit first. For example,
        // with three salutations the length is 4: index 0 is "--", and indices 1 to 3 copy source
        // indices 0 to 2.
        salutations = new String[Constants.SALUTATIONS.length + 1];
        salutations[0] = "--";
        for (int count = 1; count < salutations.length; count++) {
            salutations[count] = Constants.SALUTATIONS[count - 1];
        }
        ArrayAdapter<String> salutationArrayAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_dropdown_item_1line, salutations);
        salutationAppCompatSpinner.setAdapter(salutationArrayAdapter);
        userNameTextView.setText(userName);
        return rootView;
    }

    /**
     * Submit the chosen salutation
     *
     * @param view - View
     */
    @OnClick(R.id.submitSalutationButton)
    void onSubmitRatingClicked(View view) {
        // While the placeholder is still selected, submit only shows a hint and sends nothing.
        if (salutationAppCompatSpinner.getSelectedItem().toString().equals(salutations[0])) {
            Toast.makeText(getActivity(), R.string.choose_salutation, Toast.LENGTH_SHORT).show();
        } else {
            // The request carries only the ukid and the chosen salutation on an otherwise empty
            // User.
            User user = new User();
            user.setUkid(ukid);
            user.setSalutation(salutationAppCompatSpinner.getSelectedItem().toString());
            UserManagementApiService
                    .setSalutation("updateSalutationRequestTag", user, token, this, getActivity());
        }
    }

    @Override
    public void onSuccessResponse(String result, String callTag) {
        // Success reports the spinner's current selection, and the error and no-network handlers
        // do the same, so the caller gets the choice whether or not the server stored it.
        if (listener != null) {
            listener.onSalutationChosen(salutationAppCompatSpinner.getSelectedItem().toString());
        }
        dismiss();
    }

    @Override
    public void onErrorResponse(VolleyError error, String callTag) {
        if (listener != null) {
            listener.onSalutationChosen(salutationAppCompatSpinner.getSelectedItem().toString());
        }
        dismiss();
    }

    @Override
    public void onNoNetworkConnection(String callTag) {
        if (listener != null) {
            listener.onSalutationChosen(salutationAppCompatSpinner.getSelectedItem().toString());
        }
        dismiss();
    }


    public void setListener(Object listener) {
        // Any object that does not implement ChooseSalutationDialogListener makes this cast throw
        // ClassCastException; null is accepted and leaves callbacks off.
        this.listener = (ChooseSalutationDialogListener) listener;
    }

    public interface ChooseSalutationDialogListener {
        void onSalutationChosen(String salutation);
    }
}
