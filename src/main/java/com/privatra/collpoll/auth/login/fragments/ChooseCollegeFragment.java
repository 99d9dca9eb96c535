/*
 * Lets the user type a college subdomain, matches it against a list of colleges and fetches that
 * college's config. A proceed click finds the index, disables the inputs and calls
 * getCollegeConfig with this fragment as the listener. The success, error and no-network callbacks
 * all re-enable the inputs and report selectedIndex plus the Cognito settings to the host through
 * onFragmentInteraction. Only success refreshes those settings through applyCollegeConfig; on
 * failure the host gets the values from the last successful reply, which start as null and false.
 * requestInFlight blocks repeat submits while a request is out.
 */
package com.privatra.collpoll.auth.login.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.login.LoginApiService;
import com.privatra.collpoll.auth.login.dto.CollegeConfig;
import com.privatra.collpoll.auth.login.dto.FeatureFlagInfo;
import com.privatra.collpoll.auth.support.dto.CollegeDetail;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.ResponseListener;

import java.util.ArrayList;

public class ChooseCollegeFragment extends AbstractFragment implements ResponseListener {
    @BindView(R.id.domainNameEditText)
    EditText domainNameEditText;
    @BindView(R.id.selectCollegeTextView)
    TextView selectCollegeTextView;
    @BindView(R.id.errorTextView)
    TextView errorTextView;
    private OnFragmentInteractionListener listener;
    private ArrayList<CollegeDetail> colleges;
    /**
     * -1 means no college matched. Otherwise it is the list position that the current or last
     * request was made for.
     */
    private int selectedIndex = -1;
    /**
     * Parsed from "param1" and used only to prefill the domain field.
     */
    private CollegeDetail loggedInCollege;
    private String cognitoClientId = null;
    private String cognitoUserPoolId = null;
    private String cognitoDomainName = null;
    private String providersJson = null;
    private Boolean cognitoEnabled = false;
    private Boolean requestInFlight = false;

    /**
     * Gson turns a null provider list into the string "null". Utils.cacheCognitoInfo receives the
     * raw response, not the default JSON, even when the response was empty.
     */
    private void applyCollegeConfig(String response) {
        CollegeConfig collegeConfig = null;
        // Fall back to a default config when the response is empty
        if (response == null || response.isEmpty()) {
            collegeConfig = CollPollApplication.getInstance().getGson().fromJson("{\"timezone\":\"Asia/Kolkata\",\"currency\":\"INR\"}", CollegeConfig.class);
        } else {
            collegeConfig = CollPollApplication.getInstance().getGson().fromJson(response, CollegeConfig.class);
        }

        if (collegeConfig != null) {
            Utils.cacheCognitoInfo(this.activity, response);

            cognitoUserPoolId = collegeConfig.getCognitoUserPoolId();
            cognitoClientId = collegeConfig.getCognitoClientId();
            cognitoDomainName = collegeConfig.getCognitoDomainName();
            providersJson = CollPollApplication.getInstance().getGson().toJson(collegeConfig.getProviders());
            cognitoEnabled = false;

            if (collegeConfig.getCollegeFeatureFlags() != null && !collegeConfig.getCollegeFeatureFlags().isEmpty()) {
                for (FeatureFlagInfo feature : collegeConfig.getCollegeFeatureFlags()) {
                    // Cognito is turned on only by a "cognito" flag whose status is "open",
                    // compared without case. It is reset to false for each config, so a later
                    // config on this instance can turn it off.
                    if (feature.getFeature() != null && feature.getFeature().equalsIgnoreCase("cognito") &&
                            feature.getStatus() != null && feature.getStatus().equalsIgnoreCase("open")) {
                        cognitoEnabled = true;
                        break;
                    }
                }
            }
        }
    }

    private int findCollegeIndex(String domainName) {
        if (this.colleges == null || this.colleges.size() <= 0 || domainName == null || domainName.isEmpty())
            return -1;

        // The college address the typed name stands for; the "collegeUrlFormat" setting may name
        // another form of it (scheme, domain suffix, port) than the public one.
        String collpollDomain = String.format(CollPollApplication.getInstance().getSharedPreferences("SharedPrefServers", 0)
                .getString("collegeUrlFormat", "https://%s.collpoll.com"), domainName);
        String digiiCampusDomain = "https://" + domainName + ".digiicampus.com";

        for (int i = 0; i < this.colleges.size(); i++) {
            CollegeDetail detail = this.colleges.get(i);
            if (detail.getUrl() != null) {
                if (detail.getUrl().equalsIgnoreCase(digiiCampusDomain) || detail.getUrl().equalsIgnoreCase(collpollDomain)) {
                    return i;
                }
            }
        }
        return -1;
    }

    private String extractSubdomain() {
        String host = loggedInCollege.getUrl() != null ? loggedInCollege.getUrl() : "";
        // scheme
        if (host.contains("https://"))
            host = host.replace("https://", "");

        if (host.contains(".collpoll.com"))
            host = host.replace(".collpoll.com", "");
        else if (host.contains(".digiicampus.com"))
            host = host.replace(".digiicampus.com", "");
        else if (host.contains(".digitalcampus.com"))
            host = host.replace(".digitalcampus.com", "");

        return host;
    }

    /**
     * Returns false so the default editor handling still runs. An Enter key may arrive as both
     * down and up events and call onProceedClick twice; the requestInFlight check stops the second
     * call once a request has started.
     */
    private boolean onDomainEditorAction(TextView v, int actionId, KeyEvent event) {
        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_NEXT) {
            onProceedClick();
        }
        return false;
    }

    /**
     * The colleges list travels as Parcelables; status sets whether the proceed view starts
     * enabled.
     */
    public static ChooseCollegeFragment newInstance(String collegeJson, ArrayList<CollegeDetail> colleges, Boolean status) {
        ChooseCollegeFragment fragment = new ChooseCollegeFragment();
        Bundle args = new Bundle();
        args.putString("param1", collegeJson);
        args.putParcelableArrayList("param2", colleges);
        args.putBoolean("param3", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts as an empty list so that colleges is non-null before the arguments are read in
        // onCreateView.
        colleges = new ArrayList<>();
        // Resize mode shrinks the window for the keyboard so the field and the proceed view stay
        // reachable.
        if (getActivity() != null)
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_college, container, false);
        ButterKnife.bind(this, view);

        // The arguments are read here rather than in onCreate because toggleButtonStatus needs the
        // bound views. A false status is later overridden whenever a callback or a failed match
        // re-enables the view.
        if (getArguments() != null) {
            if (getArguments().containsKey("param1")) {
                String collegeArgument = getArguments().getString("param1");
                this.loggedInCollege = Utils.getLoggedInCollegeDetails(collegeArgument);
            }

            if (getArguments().containsKey("param2")) {
                ArrayList<CollegeDetail> colleges = getArguments().getParcelableArrayList("param2");
                if (colleges != null) {
                    this.colleges = colleges;
                }
            }

            if (getArguments().containsKey("param3")) {
                Boolean status = getArguments().getBoolean("param3");
                toggleButtonStatus(status);
            }
        }

        domainNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }

            // The placeholder hint is shown only while the field is empty, and any edit hides an
            // earlier no-match error.
            @Override
            public void afterTextChanged(final Editable s) {
                if (!TextUtils.isEmpty(domainNameEditText.getText().toString())) {
                    domainNameEditText.setHint("");
                } else {
                    domainNameEditText.setHint("your-institute");
                }

                setErrorVisible(false);
            }
        });

        // setText fires the TextWatcher above, which clears the hint and hides the error.
        if (loggedInCollege != null) {
            String host = extractSubdomain();
            if (!host.isEmpty()) {
                domainNameEditText.setText(host);
            }
        }

        domainNameEditText.setOnEditorActionListener((v, actionId, event) -> {
            return onDomainEditorAction(v, actionId, event);
        });
        domainNameEditText.requestFocus();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * The host is still notified after a failed request, with the index and the Cognito values
     * left over from before.
     */
    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        requestInFlight = false;
        listener.onFragmentInteraction(selectedIndex, this.cognitoUserPoolId, this.cognitoClientId, this.cognitoDomainName, cognitoEnabled, providersJson);
        selectCollegeTextView.setEnabled(true);
        domainNameEditText.setEnabled(true);
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        requestInFlight = false;
        listener.onFragmentInteraction(selectedIndex, this.cognitoUserPoolId, this.cognitoClientId, this.cognitoDomainName, cognitoEnabled, providersJson);
        selectCollegeTextView.setEnabled(true);
        domainNameEditText.setEnabled(true);
    }

    @OnClick(R.id.selectCollegeTextView)
    void onProceedClick() {
        // Prevent double submit
        if (requestInFlight)
            return;

        // Each accepted click recomputes the index from the current text; while a request is out
        // it stays fixed, because every path to this method is blocked by requestInFlight.
        selectedIndex = findCollegeIndex(domainNameEditText.getText().toString());
        if ((selectedIndex > -1) && this.colleges != null && selectedIndex < this.colleges.size()) {
            selectCollegeTextView.setEnabled(false);
            domainNameEditText.setEnabled(false);
            requestInFlight = true;
            // The request carries the matched college's URL and id; its reply arrives in one of
            // the three ResponseListener callbacks.
            LoginApiService.getCollegeConfig("getConfigTag", colleges.get(selectedIndex).getUrl(), colleges.get(selectedIndex).getId(), this, activity);
        } else {
            // A failed match leaves the inputs enabled and shows the error, so the user can
            // correct the text.
            selectCollegeTextView.setEnabled(true);
            domainNameEditText.setEnabled(true);
            setErrorVisible(true);
            requestInFlight = false;
        }
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        requestInFlight = false;
        applyCollegeConfig(response);

        listener.onFragmentInteraction(selectedIndex, this.cognitoUserPoolId, this.cognitoClientId, this.cognitoDomainName, cognitoEnabled, providersJson);
        selectCollegeTextView.setEnabled(true);
        domainNameEditText.setEnabled(true);
    }

    private void setErrorVisible(boolean status) {
        errorTextView.setVisibility(status ? View.VISIBLE : View.GONE);
    }

    /**
     * The views must already be bound, since selectCollegeTextView is null before onCreateView.
     */
    public void toggleButtonStatus(Boolean status) {
        selectCollegeTextView.setEnabled(status);
    }

    /**
     * A null or empty list makes every later findCollegeIndex return -1.
     */
    public void updateCollegeData(ArrayList<CollegeDetail> colleges) {
        this.colleges = colleges;
    }

    /**
     * The index is always the position the request was made for, because a request starts only
     * after a valid match.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int index, String awsUserPoolId, String cognitoClientId,
                                   String cognitoDomainName, Boolean cognitoStatus, String providers);
    }
}
