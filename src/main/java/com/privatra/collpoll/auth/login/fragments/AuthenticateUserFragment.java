/*
 * Runs a login screen that signs a user in to the chosen institution by login id and password, by
 * Azure AD or by Google, and hands the result to the host activity. The newInstance arguments set
 * the institution, a prefilled id, a restricted-login flag and a provider list. In restricted
 * mode, sign-in goes through AwsCognitoClient; otherwise it goes through LoginApiService requests
 * and, for Azure popup mode, through MSAL. Each request carries a string tag, and
 * onSuccessResponse, onErrorResponse and onNoNetworkConnection switch on that tag to route the
 * result. Text-change handlers keep a two-bit validation mask and login-type flags that signIn
 * reads.
 */
package com.privatra.collpoll.auth.login.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.cognito.AwsCognitoClient;
import com.privatra.collpoll.auth.forgotpassword.ForgotPasswordActivity;
import com.privatra.collpoll.auth.login.AzureLoginActivity;
import com.privatra.collpoll.auth.login.GoogleSignInActivity;
import com.privatra.collpoll.auth.login.LoginApiService;
import com.privatra.collpoll.auth.login.dto.AuthParameter;
import com.privatra.collpoll.auth.login.dto.AuthProvider;
import com.privatra.collpoll.auth.support.SupportActivity;
import com.privatra.collpoll.auth.support.dto.CollegeDetail;
import com.privatra.collpoll.awslogs.RegisterLog;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.LoginResponse;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.dto.ApiError;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ResponseListener so the request helpers this is passed to can report back. Their
 * callbacks share one progress dialog, which is shown before a request and dismissed when a
 * response arrives.
 */
public class AuthenticateUserFragment extends AbstractFragment implements ResponseListener {

    /**
     * Contract the host context must implement; onAttach throws if it does not, so listener is
     * non-null between onAttach and onDetach.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives a login response as a JSON string and the id to remember for the user.
         */
        void onUserAuthenticated(String userDetailsString, String loginCredential);

        void onMfaEnabled(LoginResponse loginResponse);

        /**
         * Called when the phone-login link is tapped.
         */
        void onLoginByPhoneClick();

        /**
         * Asks the host to show institution selection, both from the select button and from
         * forgot-password when no institution URL is known.
         */
        void onCollegeNameClick();
    }

    /**
     * Tag for user-details requests; the response is routed to handleUserDetails. It is public so
     * code outside this class can send requests that land in the same switch cases.
     */
    public static final String GET_USER_DETAILS = "userDetails";
    /**
     * Argument keys written by newInstance and read back in onCreate; each key is checked with
     * containsKey before its value is read.
     */
    private static final String ARG_COLLEGE_DETAIL = "param1";
    private static final String ARG_LOGIN_ID = "param2";
    private static final String ARG_IS_RESTRICTED = "param3";
    private static final String ARG_PROVIDERS = "param4";
    /**
     * Request code for GoogleSignInActivity, matched in onActivityResult.
     */
    private static final int RC_GOOGLE_SIGN_IN = 120;
    /**
     * Request code for AzureLoginActivity. That activity is started through the host activity, so
     * its result goes to the host rather than to this fragment's onActivityResult.
     */
    private static final int RC_AZURE_SIGN_IN = 94;
    @BindView(R.id.loginIdEditText)
    EditText loginIdEditText;

    @BindView(R.id.loginIdTextInputLayout)
    TextInputLayout loginIdTextInputLayout;

    @BindView(R.id.passwordEditText)
    EditText passwordEditText;

    @BindView(R.id.azureSignInButton)
    TextView azureSignInButton;
    @BindView(R.id.collegeNameEditText)
    EditText collegeNameEditText;
    @BindView(R.id.loginPhoneTextView)
    TextView loginPhoneTextView;
    @BindView(R.id.partnerLoginContainer)
    LinearLayout partnerLoginContainer;
    @BindView(R.id.googleSignIn)
    SignInButton googleSignIn;
    @BindView(R.id.azureSignIn)
    LinearLayout azureSignIn;

    /**
     * Captured in signIn just before a request is sent, because syncCognitoLogin needs the
     * password again after a restricted login succeeds.
     */
    private String password;
    /**
     * Mobile digits left after onLoginIdChanged strips a matched prefix; non-restricted signIn
     * sends them as "91-" plus these digits.
     */
    private String mobileNumber;
    /**
     * Holds a login id that is neither an email nor a mobile pattern; signIn sends it in the
     * argument slot after the mobile number.
     */
    private String loginEmail;
    private CollegeDetail collegeDetail;
    private String prefilledLoginId;

    private OnFragmentInteractionListener listener;
    /**
     * One non-cancelable dialog shared by every flow. Each flow dismisses it before showing it
     * again, so it never shows twice.
     */
    private ProgressDialog progressDialog;
    private Gson gson;

    /**
     * Set only in MSAL's onCreated callback; the sign-in and sign-out helpers return early while
     * it is null.
     */
    private ISingleAccountPublicClientApplication msalApplication;
    /**
     * Set by handleProviders only. openGooglePage in non-restricted mode does nothing until it is
     * set.
     */
    private AuthProvider googleAuthProvider;
    /**
     * Provider array JSON from the arguments, used only in restricted mode by applyProviders.
     */
    private String providersJson;

    /**
     * These tags are both sent with requests and used as switch labels. They work as case labels
     * because they are final with constant values. onErrorResponse matches this one as the literal
     * "loginRequestTag", so both must change together.
     */
    private final String loginRequestTag = "loginRequestTag";
    private final String getProvidersTag = "getProvidersTag";
    private final String authenticateUserTag = "authenticateUser";
    private final String googleSignInTag = "googleSignIn";

    /**
     * Permission scope requested from MSAL in the interactive signIn call.
     */
    private final String[] scopes = {"User.Read"};

    /**
     * Bit 0x1 is set while the login id is non-empty and bit 0x2 while the password is non-empty.
     * signIn switches on the whole value, so 3 means both are filled.
     */
    private int validationFlags = 0x0;
    /**
     * Reset on every login-id change and set again by whichever pattern matches; when neither is
     * true, the id is sent as loginEmail.
     */
    private boolean isEmailLogin = false;
    private boolean isMobileLogin = false;
    private boolean isPasswordVisible = false;
    /**
     * Set by handleProviders from the Azure provider's parameter type; when true, openAzurePage
     * uses MSAL instead of AzureLoginActivity.
     */
    private boolean usePopupAzure = false;
    /**
     * Chooses the Cognito-based flows and the V3 endpoint throughout, and shows the phone-login
     * link.
     */
    private boolean isRestrictedLogin = false;

    public AuthenticateUserFragment() {
    }

    /**
     * Builds an MSAL single-account client from parameters.json. sendAzureAuthConfig must have
     * written that file before this runs, which handleProviders does when Azure popup mode is
     * enabled.
     */
    private void initMsalApplication() {
        //Init MSAL
        File mFile = new File(activity.getFilesDir(), "parameters.json");
        // Creation is asynchronous; success continues into signInAzureSilently, and failure ends
        // the attempt.
        PublicClientApplication.createSingleAccountPublicClientApplication(activity,
                mFile, new IPublicClientApplication.ISingleAccountApplicationCreatedListener() {
                    @Override
                    public void onCreated(ISingleAccountPublicClientApplication application) {
                        msalApplication = application;
                        signInAzureSilently();
                    }

                    @Override
                    public void onError(MsalException exception) {
                        // The dialog is dismissed even when the fragment is paused, but the alert
                        // is shown only while it is resumed.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if (isFragmentAlive) {
                            AlertUtil.getAlertDialog(activity, null,
                                    getString(R.string.azure_error),
                                    getString(android.R.string.ok))
                                    .setPositiveButton(android.R.string.ok, (arg0, arg1) -> arg0.dismiss()).show();
                        }
                        RegisterLog.Companion.registerWarningLog(AuthenticateUserFragment.class.getSimpleName(), AnalyticsTypes.LOGIN_AZURE_FAILURE, exception.getMessage(), null, collegeDetail != null ? collegeDetail.getName() : null);
                    }
                });
    }

    /**
     * Loads the current MSAL account, then starts an interactive signIn with no login hint, so the
     * user picks the account. The loaded account itself is not used.
     */
    private void signInAzureSilently() {
        if (msalApplication == null) {
            return;
        }
        msalApplication.getCurrentAccountAsync(new ISingleAccountPublicClientApplication.CurrentAccountCallback() {
            @Override
            public void onAccountLoaded(@Nullable IAccount activeAccount) {
                // Checked again inside the async callback before signIn is called on the client.
                if (msalApplication != null) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // The dialog is dismissed first because signIn opens a browser or broker page;
                    // createAuthCallback shows it again once a token arrives.
                    msalApplication.signIn(activity, null, scopes, createAuthCallback());
                }
            }

            @Override
            public void onAccountChanged(@Nullable IAccount priorAccount, @Nullable IAccount currentAccount) {

            }

            @Override
            public void onError(@NonNull MsalException exception) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                RegisterLog.Companion.registerWarningLog(AuthenticateUserFragment.class.getSimpleName(), AnalyticsTypes.LOGIN_AZURE_FAILURE, exception.getMessage(), null, collegeDetail != null ? collegeDetail.getName() : null);
            }
        });
    }

    /**
     * Clears the MSAL account after the backend answers an Azure login, on both success and error,
     * so the next attempt does not reuse it. A failure is only logged.
     */
    private void signOutAzure() {
        if (msalApplication == null) {
            return;
        }
        msalApplication.signOut(new ISingleAccountPublicClientApplication.SignOutCallback() {
            @Override
            public void onSignOut() {
            }

            @Override
            public void onError(@NonNull MsalException exception) {
                RegisterLog.Companion.registerWarningLog(AuthenticateUserFragment.class.getSimpleName(), AnalyticsTypes.LOGIN_AZURE_FAILURE, exception.getMessage(), null, collegeDetail != null ? collegeDetail.getName() : null);
            }
        });
    }

    /**
     * Turns an MSAL token into a backend login: the access token goes to authenticateAzureLogin
     * under authenticateUserTag, and the response returns through onSuccessResponse or
     * onErrorResponse.
     */
    private AuthenticationCallback createAuthCallback() {
        return new AuthenticationCallback() {
            @Override
            public void onSuccess(IAuthenticationResult authenticationResult) {
                // Successfully got a token, authenticate it with the backend
                if (progressDialog != null && isFragmentAlive) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    progressDialog.setMessage(getString(R.string.signing_in));
                    progressDialog.show();
                }
                LoginApiService.authenticateAzureLogin(authenticateUserTag, collegeDetail.getUrl(), authenticationResult.getAccessToken(), AuthenticateUserFragment.this, activity);
            }

            @Override
            public void onError(MsalException exception) {
                // The dialog is dismissed only while the fragment is added; the error is logged in
                // every case.
                if (progressDialog != null && progressDialog.isShowing() && isAdded()) {
                    progressDialog.dismiss();
                }
                RegisterLog.Companion.registerWarningLog(AuthenticateUserFragment.class.getSimpleName(), AnalyticsTypes.LOGIN_AZURE_FAILURE, exception.getMessage(), null, collegeDetail != null ? collegeDetail.getName() : null);
            }

            @Override
            public void onCancel() {
                // User canceled the authentication
            }
        };
    }

    /*
        Parses the college's auth providers, writes the MSAL config for popup Azure login
        and shows the matching partner sign-in buttons
     */
    private void handleProviders(String providersString) {
        // A null or empty body leaves the partner buttons as they are.
        if (providersString == null || providersString.isEmpty()) {
            return;
        }
        try {
            ArrayList<AuthProvider> providers;
            // Expects an object whose "providers" value is an array. getString returns that
            // array's JSON text, and Gson then parses it into the list. If the key is missing or
            // null, no button visibility changes.
            JSONObject providersJsonObj = new JSONObject(providersString);

            boolean hasAzure = false;
            boolean hasGoogle = false;

            if (providersJsonObj.has("providers") && !providersJsonObj.isNull("providers")) {
                providers = gson.fromJson(providersJsonObj.getString("providers"), new TypeToken<ArrayList<AuthProvider>>() {
                }.getType());
                AuthProvider provider = null;

                if (providers != null && providers.size() > 0) {
                    // Later entries for the same provider replace earlier ones. The last azure_ad
                    // entry decides hasAzure, the popup flag and the config, and the last google
                    // entry decides hasGoogle and googleAuthProvider.
                    for (AuthProvider authProvider : providers) {
                        if (authProvider.getProvider() != null && authProvider.getProvider().equals("azure_ad")) {
                            provider = authProvider;
                            hasAzure = authProvider.isEnabled();
                            if (authProvider.getParameters() != null) {
                                usePopupAzure = authProvider.getParameters().getType().equalsIgnoreCase("popup");
                            }
                        } else if (authProvider.getProvider() != null && authProvider.getProvider().equals("google")) {
                            String clientId = "";
                            if (authProvider.getParameters() != null && authProvider.getParameters().getClientId() != null) {
                                clientId = authProvider.getParameters().getClientId();
                            }
                            // Google is shown only when it is enabled and has a non-empty client
                            // id. For example, an enabled entry with no parameters keeps clientId
                            // at "" and stays hidden.
                            hasGoogle = authProvider.isEnabled() && clientId != null && !clientId.isEmpty();
                            googleAuthProvider = authProvider;
                        }
                    }
                }

                // The MSAL config file is written only for popup mode; the other Azure route,
                // AzureLoginActivity, does not read it.
                if (hasAzure && usePopupAzure) {
                    sendAzureAuthConfig(provider);
                }

                // The container is hidden only when both providers are off, so its frame never
                // shows around two hidden buttons.
                if (!hasAzure && !hasGoogle) {
                    partnerLoginContainer.setVisibility(View.GONE);
                } else {
                    partnerLoginContainer.setVisibility(View.VISIBLE);
                }
                setAzureSignInVisible(hasAzure);
                setGoogleSignInVisible(hasGoogle);
            }
        } catch (JSONException e) {
            // A malformed outer object is only printed, and all visibility stays unchanged.
            e.printStackTrace();
        }

    }

    /**
     * Builds the MSAL configuration JSON from the provider's client id and tenant, and writes it
     * over parameters.json for initMsalApplication to read.
     */
    private void sendAzureAuthConfig(AuthProvider provider) {
        if (provider == null || provider.getParameters() == null) {
            return;
        }
        AuthParameter parameters = provider.getParameters();

        JSONArray authenticationAuthoritiesJsonArray = new JSONArray();
        JSONObject workAndPersonalAccountJsonObject = new JSONObject();
        JSONObject accountTypeJsonObject = new JSONObject();
        JSONObject accountConfigJsonObject = new JSONObject();
        // The result has client_id, redirect_uri, account_mode SINGLE, authorization_user_agent
        // DEFAULT, broker_redirect_uri_registered true, and one AAD authority whose audience holds
        // the type and the tenant_id.
        try {
            accountConfigJsonObject.put("client_id", parameters.getClientId());
            accountConfigJsonObject.put("redirect_uri", "msauth://com.privatra.collpoll/tX5YBSE%2FnLtenDrVdwZZ5g30zac%3D");
            accountConfigJsonObject.put("account_mode", "SINGLE");
            accountConfigJsonObject.put("authorization_user_agent", "DEFAULT");
            accountConfigJsonObject.put("broker_redirect_uri_registered", true);
            workAndPersonalAccountJsonObject.put("type", "AAD");
            accountTypeJsonObject.put("type", "AzureADandPersonalMicrosoftAccount");
            accountTypeJsonObject.put("tenant_id", parameters.getTenant());
            workAndPersonalAccountJsonObject.put("audience", accountTypeJsonObject);
            authenticationAuthoritiesJsonArray.put(workAndPersonalAccountJsonObject);
            accountConfigJsonObject.put("authorities", authenticationAuthoritiesJsonArray);
        } catch (JSONException e) {
            // If a put fails, whatever was built up to that point is still serialized and saved
            // below.
            e.printStackTrace();
        }
        String messageToParamsFile = accountConfigJsonObject.toString();
        saveMsalParameters(messageToParamsFile);
    }

    /**
     * Restricted-login success path: parses the login response and hands the credential, the
     * password captured in signIn and the raw response to AwsCognitoClient, which reports to the
     * host through the listener cast.
     */
    private void syncCognitoLogin(String responseString) {
        LoginResponse loginResponse = gson.fromJson(responseString, LoginResponse.class);
        String credential = AwsCognitoClient.Companion.getLoginCredential(loginResponse);

        // When no credential can be taken from the response, the trimmed text of the login-id
        // field is used instead.
        if (credential == null) {
            credential = loginIdEditText.getText().toString().trim();
        }

        AwsCognitoClient.Companion.syncWithCognito(
                credential,
                password,
                responseString,
                (OnFragmentInteractionListener) activity,
                activity
        );
    }

    /**
     * GONE rather than INVISIBLE, so a hidden button takes no space in the partner container.
     */
    private void setAzureSignInVisible(boolean isVisible) {
        if (isVisible) azureSignIn.setVisibility(View.VISIBLE);
        else azureSignIn.setVisibility(View.GONE);
    }

    private void setGoogleSignInVisible(boolean isVisible) {
        if (isVisible) googleSignIn.setVisibility(View.VISIBLE);
        else googleSignIn.setVisibility(View.GONE);
    }

    /**
     * Restricted-mode version of handleProviders. It expects a bare provider array rather than a
     * wrapping object, and sets only visibility. It does not set googleAuthProvider or
     * usePopupAzure, because restricted sign-in goes through AwsCognitoClient and does not read
     * them.
     */
    private void applyProviders(String providersString) {
        boolean hasAzure = false;
        boolean hasGoogle = false;
        // Gson returns null for a null string, so missing providers argument hides both buttons
        // and the container.
        ArrayList<AuthProvider> providers = gson.fromJson(providersString, new TypeToken<ArrayList<AuthProvider>>() {
        }.getType());

        if (providers != null && providers.size() > 0) {
            for (AuthProvider authProvider : providers) {
                if (authProvider.getProvider() != null && authProvider.getProvider().equals("azure_ad")) {
                    hasAzure = authProvider.isEnabled();
                } else if (authProvider.getProvider() != null && authProvider.getProvider().equals("google")) {
                    hasGoogle = authProvider.isEnabled();
                }
            }
        }

        if (!hasAzure && !hasGoogle) {
            partnerLoginContainer.setVisibility(View.GONE);
        } else {
            partnerLoginContainer.setVisibility(View.VISIBLE);
        }
        setAzureSignInVisible(hasAzure);
        setGoogleSignInVisible(hasGoogle);
    }

    /**
     * Handles GET_USER_DETAILS responses: overwrites the response's token with the ID token held
     * by AWSMobileClient, re-serializes the response and passes it to the host with a login id.
     */
    private void handleUserDetails(String responseString) {
        String loginId;
        AWSMobileClient awsMobileClient = AWSMobileClient.getInstance();
        LoginResponse loginResponse = gson.fromJson(responseString, LoginResponse.class);

        // If the client has no tokens or reading them throws, the exception is printed and the
        // token parsed from the response is kept.
        try {

            loginResponse.setToken(awsMobileClient.getTokens().getIdToken().getTokenString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        loginId = AwsCognitoClient.Companion.getLoginCredential(loginResponse);

        if (loginId == null) {
            loginId = loginIdEditText.getText().toString().trim();
        }

        listener.onUserAuthenticated(gson.toJson(loginResponse), loginId);
    }

    /**
     * Writes with append set to false, so the file is truncated and holds only this message.
     */
    private void saveMsalParameters(String message) {
        File parametersFile = new File(activity.getFilesDir(), "parameters.json");
        try {
            FileWriter fileWriter = new FileWriter(parametersFile, false);
            fileWriter.append(message);
            fileWriter.flush();
            fileWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * collegeDetailJson is the college detail JSON, loginId a prefilled login id, isRestricted the
     * restricted-login flag (unboxed, so null throws), and providersJson the providers JSON array.
     */
    public static AuthenticateUserFragment newInstance(String collegeDetailJson, String loginId, Boolean isRestricted, String providersJson) {
        // The arguments travel in a Bundle that onCreate reads back. A null isRestricted fails
        // here, on unboxing, before the fragment exists.
        AuthenticateUserFragment fragment = new AuthenticateUserFragment();
        Bundle args = new Bundle();
        args.putString(ARG_COLLEGE_DETAIL, collegeDetailJson);
        args.putString(ARG_LOGIN_ID, loginId);
        args.putBoolean(ARG_IS_RESTRICTED, isRestricted);
        args.putString(ARG_PROVIDERS, providersJson);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Non-restricted mode asks the server for the institution's providers; the response is handled
     * by handleProviders. Without an institution, no request is made and the buttons keep their
     * layout state.
     */
    private void fetchAuthProviders() {
        if (collegeDetail == null) {
            return;
        }
        LoginApiService.getAuthProviders(getProvidersTag, collegeDetail.getUrl(), collegeDetail.getId(), this, activity);
    }

    /**
     * Sends the Google authorization code from GoogleSignInActivity to the backend under
     * googleSignInTag, with the signing-in dialog shown while it runs.
     */
    private void authenticateGoogle(String code) {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) progressDialog.dismiss();
            progressDialog.setMessage(getString(R.string.signing_in));
            progressDialog.show();
        }
        LoginApiService.authenticateGoogleLogin(googleSignInTag, collegeDetail.getUrl(), Utils.sanitizeHtmlStringOrReturn(code), collegeDetail.getId(), this, activity);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String authCode = data.getStringExtra("authCode");
                authenticateGoogle(authCode);
            } else {
                RegisterLog.Companion.registerWarningLog(AuthenticateUserFragment.class.getSimpleName(), AnalyticsTypes.LOGIN_GOOGLE_FAILURE, "Google sign-in failed!", null, collegeDetail != null ? collegeDetail.getName() : null);
            }
        }
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            // ADJUST_NOTHING keeps the window from resizing or panning when the keyboard opens on
            // this screen.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        if (getArguments() != null) {
            if (getArguments().containsKey(ARG_COLLEGE_DETAIL)) {
                // The college detail argument is parsed by Utils.getLoggedInCollegeDetails; later
                // code checks collegeDetail for null in several places.
                collegeDetail = Utils.getLoggedInCollegeDetails(getArguments().getString(ARG_COLLEGE_DETAIL));
            }
            if (getArguments().containsKey(ARG_LOGIN_ID)) {
                prefilledLoginId = getArguments().getString(ARG_LOGIN_ID, "");
            }
            if (getArguments().containsKey(ARG_IS_RESTRICTED)) {
                isRestrictedLogin = getArguments().getBoolean(ARG_IS_RESTRICTED);
            }
            if (getArguments().containsKey(ARG_PROVIDERS)) {
                providersJson = getArguments().getString(ARG_PROVIDERS);
            }
        }
        // Created here, before any view exists, so every flow can reuse it. Because it is not
        // cancelable, only code dismisses it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        gson = CollPollApplication.getInstance().getGson();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_authenticate_user, container, false);
        // ButterKnife binds the annotated views and the click, touch and text handlers to this
        // view tree.
        ButterKnife.bind(this, v);
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Segoe-UI.ttf");
        Drawable drawable = AppCompatResources.getDrawable(activity, R.drawable.logo_microsoft);
        azureSignInButton.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        azureSignInButton.setTypeface(typeface, Typeface.BOLD);
        // The institution field is shown only when a non-empty name is known.
        if (collegeDetail != null && collegeDetail.getName() != null && !collegeDetail.getName().isEmpty()) {
            collegeNameEditText.setVisibility(View.VISIBLE);
            collegeNameEditText.setText(collegeDetail.getName());
        } else {
            collegeNameEditText.setVisibility(View.GONE);
        }

        if (isRestrictedLogin) {
            loginIdTextInputLayout.setHint(activity.getString(R.string.login_hint_restricted));
        } else {
            loginIdTextInputLayout.setHint(activity.getString(R.string.login_hint_email));
        }
        loginIdEditText.setText(prefilledLoginId == null ? "" : prefilledLoginId);

        // Restricted mode uses the providers passed in the arguments, with no network call. Other
        // modes fetch them, and the buttons update when getProvidersTag responds.
        if (isRestrictedLogin) {
            loginPhoneTextView.setVisibility(View.VISIBLE);
            applyProviders(providersJson);
        } else {
            loginPhoneTextView.setVisibility(View.GONE);
            fetchAuthProviders();
        }

        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, the response handlers that call listener would hit null.
        listener = null;
    }

    @Override
    public void onErrorResponse(VolleyError networkResponse, String tag) {
        ProgressDialog pDialog = progressDialog;
        if (pDialog != null && pDialog.isShowing() && isAdded()) {
            pDialog.dismiss();
        }
        // Read before the alive check. A VolleyError that has no network response gives a null
        // status code.
        Integer statusCode = networkResponse.networkResponse != null ? networkResponse.networkResponse.statusCode : null;
        if (isFragmentAlive) {
            String msg;
            switch (tag) {
                case "loginRequestTag":
                    try {
                        // If there is no network response, this line throws and the catch falls
                        // back to the generic server error. The status code read above stays null
                        // in that case.
                        ApiError error = CollPollApplication.getInstance().getGson().fromJson(new String(networkResponse.networkResponse.data), new TypeToken<ApiError>() {
                        }.getType());
                        msg = error != null && (error.getMessage() != null && !error.getMessage().isEmpty()) ?
                                error.getMessage() :
                                getResources().getString(R.string.server_error);

                    } catch (Exception e) {
                        msg = getResources().getString(R.string.server_error);
                    }
                    AlertUtil.getAlertDialog(activity, null,
                            msg,
                            getString(android.R.string.ok))
                            .setNegativeButton(android.R.string.ok, (dialog1, which) -> {
                                dialog1.dismiss();
                            })
                            .setPositiveButton(R.string.try_again, (dialog1, which) -> {
                                signIn();
                            })
                            .show();
                    RegisterLog.Companion.registerErrorLog(AuthenticateUserFragment.class.getSimpleName(), AnalyticsTypes.LOGIN_AUTHENTICATE_FAILURE, statusCode, msg, null, collegeDetail != null ? collegeDetail.getName() : null);
                    break;
                // Shows a plain alert with no retry, because this fragment has no method to
                // re-send this request.
                case GET_USER_DETAILS:
                    try {
                        ApiError error = CollPollApplication.getInstance().getGson().fromJson(new String(networkResponse.networkResponse.data), new TypeToken<ApiError>() {
                        }.getType());
                        msg = error != null && (error.getMessage() != null && !error.getMessage().isEmpty()) ?
                                error.getMessage() :
                                getResources().getString(R.string.server_error);

                    } catch (Exception e) {
                        msg = getResources().getString(R.string.server_error);
                    }
                    AlertUtil.getAlertDialog(activity, null,
                            msg,
                            getString(android.R.string.ok)).show();
                    RegisterLog.Companion.registerErrorLog(AuthenticateUserFragment.class.getSimpleName(), AnalyticsTypes.LOGIN_AUTHENTICATE_FAILURE, statusCode, msg, null, collegeDetail != null ? collegeDetail.getName() : null);
                    break;
                case authenticateUserTag:
                    // The MSAL account is cleared before the error is shown, so a retry starts a
                    // fresh Azure sign-in.
                    signOutAzure();
                    // Gson returns null for a null body, so an error without a response falls to
                    // the generic message.
                    msg = networkResponse.networkResponse != null ? new String(networkResponse.networkResponse.data) : null;
                    try {
                        ApiError error = CollPollApplication.getInstance().getGson().fromJson(msg, new TypeToken<ApiError>() {
                        }.getType());
                        msg = error != null && (error.getMessage() != null && !error.getMessage().isEmpty()) ?
                                error.getMessage() :
                                getResources().getString(R.string.server_error);

                    } catch (Exception e) {
                        msg = getResources().getString(R.string.server_error);
                    }
                    AlertUtil.getAlertDialog(activity, null,
                            msg, null)
                            .setPositiveButton(android.R.string.yes, (arg0, arg1) -> arg0.dismiss()).show();
                    RegisterLog.Companion.registerErrorLog(AuthenticateUserFragment.class.getSimpleName(), AnalyticsTypes.LOGIN_AZURE_FAILURE, statusCode, msg, null, collegeDetail != null ? collegeDetail.getName() : null);
                    break;
                case googleSignInTag:
                    // Shows a fixed message; the server's error body is not read for Google.
                    AlertUtil.getAlertDialog(activity, null, getString(R.string.google_error), null).setPositiveButton(android.R.string.yes, (arg0, arg1) -> arg0.dismiss()).show();

                    RegisterLog.Companion.registerWarningLog(AuthenticateUserFragment.class.getSimpleName(), AnalyticsTypes.LOGIN_GOOGLE_FAILURE, "Authenticate api failed!", null, collegeDetail != null ? collegeDetail.getName() : null);
                    break;
            }
        }
    }

    /**
     * Toggles the password mask when the touch is released over the end drawable. Index 2 of
     * getCompoundDrawables is the right-side drawable. For a 600-pixel field with a 48-pixel icon,
     * a release at x of 552 or more toggles.
     */
    @OnTouch(R.id.passwordEditText)
    boolean onEyeClick(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (passwordEditText.getCompoundDrawables()[2] != null) {
                // A release counts as a toggle only when its x within the field falls within the
                // icon's width from the field's right edge.
                if (event.getX() >= (passwordEditText.getWidth() - passwordEditText.getCompoundDrawables()[2].getBounds().width())) {
                    if (isPasswordVisible) {
                        passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        passwordEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.mipmap.ic_indicator_eye_default), null);
                        isPasswordVisible = false;
                    } else {
                        // The visible-password variation shows the typed text unmasked.
                        passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        passwordEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.mipmap.ic_indicator_eye_pressed), null);
                        isPasswordVisible = true;
                    }
                    // Consuming the event keeps the tap on the icon from also moving the cursor.
                    // Returning false lets other touches reach the EditText as usual.
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Classifies the trimmed login id on every change. Email is tried first, then the four mobile
     * patterns in order, and the first match wins. Any other non-empty text becomes loginEmail,
     * and empty text clears bit 0x1.
     */
    @OnTextChanged(value = R.id.loginIdEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onLoginIdChanged(CharSequence text) {
        isEmailLogin = false;
        isMobileLogin = false;
        text = text.toString().trim();

        if (Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
            validationFlags = validationFlags | 0x1;
            loginIdEditText.setError(null);
            isEmailLogin = true;
        } else if (Constants.mobilePatternZero.matcher(text).find()) {
            // Drops the first character, for example "09876543210" becomes "9876543210". find
            // matches anywhere in the text, so the pattern itself decides how strict this is.
            mobileNumber = text.subSequence(1, text.length()).toString();
            validationFlags = validationFlags | 0x1;
            loginIdEditText.setError(null);
            isMobileLogin = true;
        } else if (Constants.mobilePatternPlus91.matcher(text).find()) {
            // Drops the first three characters, for example "+919876543210" becomes "9876543210".
            mobileNumber = text.subSequence(3, text.length()).toString();
            validationFlags = validationFlags | 0x1;
            loginIdEditText.setError(null);
            isMobileLogin = true;
        } else if (Constants.mobilePattern91.matcher(text).find()) {
            // Drops the first two characters, for example "919876543210" becomes "9876543210".
            mobileNumber = text.subSequence(2, text.length()).toString();
            validationFlags = validationFlags | 0x1;
            loginIdEditText.setError(null);
            isMobileLogin = true;
        } else if (Constants.mobilePattern.matcher(text).find()) {
            mobileNumber = text.toString();
            validationFlags = validationFlags | 0x1;
            loginIdEditText.setError(null);
            isMobileLogin = true;
        } else if (!text.toString().isEmpty()) {
            loginEmail = text.toString();
            validationFlags = validationFlags | 0x1;
            loginIdEditText.setError(null);
        } else {
            validationFlags = validationFlags & ~0x1;
        }
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        ProgressDialog pDialog = progressDialog;

        if (pDialog != null && pDialog.isShowing() && isAdded()) {
            pDialog.dismiss();
        }

        // Alerts and logs happen only while the fragment is resumed; a failure that arrives while
        // it is paused leaves no trace beyond the dismissed dialog.
        if (isFragmentAlive) {
            switch (tag) {
                case loginRequestTag:
                    AlertUtil.getAlertDialog(activity, null, getString(R.string.network_not_available_error), getString(android.R.string.ok))
                            .setNegativeButton(android.R.string.ok, (dialog1, which) -> {
                                dialog1.dismiss();
                            })
                            .setPositiveButton(R.string.try_again, (dialog1, which) -> {
                                signIn();
                            }).show();

                    RegisterLog.Companion.registerInfoLog(AuthenticateUserFragment.class.getSimpleName(), AnalyticsTypes.LOGIN_AUTHENTICATE_FAILURE, "No internet", null, collegeDetail != null ? collegeDetail.getName() : null);

                    break;
                case GET_USER_DETAILS:
                    AlertUtil.getAlertDialog(activity, null, getString(R.string.network_not_available_error), getString(android.R.string.ok)).show();
                    break;
                case authenticateUserTag:
                    AlertUtil.getAlertDialog(activity, null, getString(R.string.network_not_available_error), getString(android.R.string.ok))
                            .setNegativeButton(android.R.string.ok, (dialog1, which) -> {
                                dialog1.dismiss();
                            })
                            .setPositiveButton(R.string.try_again, (dialog1, which) -> {
                                openAzurePage();
                            }).show();

                    RegisterLog.Companion.registerInfoLog(AuthenticateUserFragment.class.getSimpleName(), AnalyticsTypes.LOGIN_AZURE_FAILURE, "No internet", null, collegeDetail != null ? collegeDetail.getName() : null);
                    break;
                case googleSignInTag:
                    AlertUtil.getAlertDialog(activity, null, getString(R.string.network_not_available_error), getString(android.R.string.ok))
                            .setNegativeButton(android.R.string.ok, (dialog1, which) -> {
                                dialog1.dismiss();
                            })
                            .setPositiveButton(R.string.try_again, (dialog1, which) -> {
                                openGooglePage();
                            }).show();

                    RegisterLog.Companion.registerInfoLog(AuthenticateUserFragment.class.getSimpleName(), AnalyticsTypes.LOGIN_GOOGLE_FAILURE, "No internet", null, collegeDetail != null ? collegeDetail.getName() : null);
                    break;
            }
        }
    }

    @OnTextChanged(value = R.id.passwordEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onPasswordChanged(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            validationFlags = validationFlags | 0x2;
            passwordEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.mipmap.ic_indicator_eye_default), null);
            passwordEditText.setError(null);
        } else {
            validationFlags = validationFlags & ~0x2;
            passwordEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the flag that the response handlers check before showing dialogs.
        setFragmentAlive(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        setFragmentAlive(true);
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        ProgressDialog pDialog = progressDialog;
        if (pDialog != null && pDialog.isShowing() && isAdded()) {
            pDialog.dismiss();
        }
        // The dialog is dismissed while added, and the result is handled even when paused. The
        // listener is set until onDetach, so responses arriving after detach would hit a null
        // listener.
        switch (tag) {
            case loginRequestTag:
                // Restricted logins must also be synced with Cognito before the host is told.
                // Other logins pass the raw response and the field text to the host directly.
                if (isRestrictedLogin) {
                    syncCognitoLogin(response);
                } else {
                    listener.onUserAuthenticated(response, loginIdEditText.getText().toString());
                }
                break;
            case getProvidersTag:
                // Providers fetched in onCreateView arrive here and update the partner buttons.
                handleProviders(response);
                break;
            case GET_USER_DETAILS:
                handleUserDetails(response);
                break;
            case googleSignInTag:
                listener.onUserAuthenticated(response, loginIdEditText.getText().toString());
                break;
            case authenticateUserTag:
                // The MSAL account is cleared once the backend has accepted the Azure token.
                signOutAzure();
                listener.onUserAuthenticated(response, loginIdEditText.getText().toString());
                break;
        }
    }

    @OnClick(R.id.azureSignIn)
    void openAzurePage() {
        if (isRestrictedLogin) {
            AwsCognitoClient.Companion.initiateAzureLogin(collegeDetail.getUrl(), this, activity);
        } else if (usePopupAzure) {
            initMsalApplication();
        } else {
            Intent intent = new Intent(activity, AzureLoginActivity.class);
            intent.putExtra("collegeDetail", collegeDetail);
            activity.startActivityForResult(intent, RC_AZURE_SIGN_IN);
        }
    }

    @OnClick(R.id.forgotPassword)
    void openForgotPasswordActivity() {
        if (collegeDetail == null || collegeDetail.getUrl() == null) {
            listener.onCollegeNameClick();
            Toast.makeText(activity, getString(R.string.slect_institute_warning), Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(activity, ForgotPasswordActivity.class);
            intent.putExtra("collegeDetail", collegeDetail);
            // NEW_TASK is added to the intent before it is started through the fragment.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @OnClick(R.id.googleSignIn)
    void openGooglePage() {
        if (isRestrictedLogin) {
            AwsCognitoClient.Companion.initiateGoogleLogin(collegeDetail.getUrl(), this, activity);
        } else {
            if (googleAuthProvider != null) {
                Intent intent = new Intent(activity, GoogleSignInActivity.class);
                intent.putExtra("clientId", googleAuthProvider.getParameters().getClientId());
                intent.putExtra("redirectUrl", "http://localhost");
                startActivityForResult(intent, RC_GOOGLE_SIGN_IN);
            }
        }
    }

    @OnClick(R.id.loginSupport)
    void openSupportPage() {
        Intent intent = new Intent(activity, SupportActivity.class);
        intent.putExtra("supportType", "Login");
        // Unlike the other intents, the college detail is sent here as a Gson JSON string.
        intent.putExtra("collegeDetail", gson.toJson(collegeDetail));
        startActivity(intent);
    }

    @OnClick(R.id.loginButton)
    void signIn() {
        switch (validationFlags) {
            case 0:
                loginIdEditText.setError(getString(R.string.login_fill_login_id));
                passwordEditText.setError(getString(R.string.login_fill_password));
                break;
            case 1:
                passwordEditText.setError(getString(R.string.login_fill_password));
                break;
            case 2:
                loginIdEditText.setError(getString(R.string.login_fill_login_id));
                break;
            case 3:
                if (collegeDetail == null || collegeDetail.getUrl() == null) {
                    return;
                }
                if (progressDialog != null) {

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    progressDialog.setMessage(getString(R.string.signing_in));
                    progressDialog.show();
                }

                // Stored in a field because the restricted success path reuses it in
                // syncCognitoLogin.
                password = passwordEditText.getText().toString();

                if (isRestrictedLogin) {
                    if (isEmailLogin) {
                        LoginApiService.authenticateV3(loginRequestTag, collegeDetail.getUrl(), loginIdEditText.getText().toString().trim(), null, null, password, this, activity);
                    } else if (isMobileLogin) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        loginIdEditText.setError("Please enter your Reg Id/Email");
                    } else {
                        LoginApiService.authenticateV3(loginRequestTag, collegeDetail.getUrl(), null, null, loginEmail, password, this, activity);
                    }

                } else {
                    if (isEmailLogin) {
                        LoginApiService.authenticateV2(loginRequestTag, collegeDetail.getUrl(), loginIdEditText.getText().toString().trim(), null, null, password, this, activity);
                    } else if (isMobileLogin) {
                        // The stripped digits are sent with a "91-" prefix, for example
                        // "91-9876543210".
                        LoginApiService.authenticateV2(loginRequestTag, collegeDetail.getUrl(), null, String.format("91-%s", mobileNumber), null, password, this, activity);
                    } else {
                        LoginApiService.authenticateV2(loginRequestTag, collegeDetail.getUrl(), null, null, loginEmail, password, this, activity);
                    }
                }
                break;
        }
    }

    @OnClick(R.id.loginViaPhoneTextView)
    void loginViaPhoneClick() {
        listener.onLoginByPhoneClick();
    }

    @OnClick(R.id.loginSelectCollegeButton)
    void openCollegeSelectionPage() {
        listener.onCollegeNameClick();
    }
}
