/*
 * Runs the meal-code check screen: a code comes from a keypad child (onVerifyCode) or a QR scanner
 * child (onCodeScanned), is stored in messCode and sent to MessConsoleApiService. The
 * ResponseListener callbacks are routed by request tag, "verifyCodeTag" or "declineCodeTag", to
 * fill the diner card, colour the border, play a sound and reset whichever child is showing. The
 * switch swaps the two children inside contentFrameLayout, and currentFragmentTag records which
 * one is there so later child lookups can find it by tag. The options popup sends a decline for
 * the same stored code. The one progressDialog is shown before each request and dismissed in each
 * callback.
 */
package com.privatra.collpoll.messconsole.fragments;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.awslogs.RegisterLog;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.messconsole.MessConsoleApiService;
import com.privatra.collpoll.messconsole.adapter.CouponOptionsListAdapter;
import com.privatra.collpoll.messconsole.dto.CodeDetail;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.dto.ApiError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MessCodeFragment extends AbstractFragment implements ResponseListener,
        MessQRCodeFragment.OnScanCompleteListener, MessKeyPadFragment.OnCodeEnteredListener {

    @BindView(R.id.emailTexView)
    TextView emailTextView;
    @BindView(R.id.mealTypeTextView)
    TextView mealTypeTextView;
    @BindView(R.id.mealDateTextView)
    TextView mealDateTextView;
    @BindView(R.id.userImageCircularImageView)
    CircularImageView userImageCircularImageView;
    @BindView(R.id.nameTextView)
    TextView nameTextView;
    @BindView(R.id.registrationIdTextView)
    TextView registrationIdTextView;
    @BindView(R.id.phoneNoTextView)
    TextView phoneNoTextView;
    @BindView(R.id.borderImageView)
    ImageView borderImageView;
    @BindView(R.id.verifiedImageView)
    ImageView verifiedImageView;
    @BindView(R.id.modeSelectionSwitch)
    SwitchCompat modeSelectionSwitch;
    @BindView(R.id.cameraToggleButton)
    ImageView cameraToggleButton;
    @BindView(R.id.contentFrameLayout)
    FrameLayout contentFrameLayout;
    @BindView(R.id.optionsImageView)
    ImageView optionsImageView;

    /**
     * Read once in onCreateView; supplies the email header and is attached to the success log in
     * onSuccessResponse.
     */
    private User user;
    private Gson gson;
    private Drawable personIcon;
    private ProgressDialog progressDialog;
    /**
     * The most recently entered or scanned code; a decline from the options popup sends whatever
     * is stored here.
     */
    private String messCode;
    /**
     * Holds "KEY_PAD_FRAGMENT", "QR_CODE_FRAGMENT" or null until a child is shown.
     * resetChildFragment and onSuccessResponse switch on it, so it must be set before either runs.
     */
    private String currentFragmentTag;
    // Camera selector passed to the QR scanner, toggled between 0 and 1
    private Integer cameraMode = 1;
    /**
     * Child fragment manager set in onCreateView; showKeyPad and showQrScanner do nothing while it
     * is null.
     */
    private FragmentManager fragmentManager;


    public MessCodeFragment() {
    }

    /**
     * Puts the card back to its placeholder state. It runs when the scanner timer ends, when the
     * keypad asks to clear, and after a successful decline, and it also clears the keypad's status
     * line.
     */
    private void resetViews() {
        mealTypeTextView.setVisibility(View.VISIBLE);
        mealTypeTextView.setText(getString(R.string.mess_header_default));
        mealDateTextView.setText("");
        mealDateTextView.setVisibility(View.GONE);
        userImageCircularImageView.setImageResource(R.mipmap.ic_indicator_user);
        nameTextView.setText(getString(R.string.mess_name_default));
        registrationIdTextView.setText(getString(R.string.mess_regid_default));
        phoneNoTextView.setText(getString(R.string.mess_phone_default));
        borderImageView.setImageDrawable(null);
        verifiedImageView.setVisibility(View.GONE);
        optionsImageView.setVisibility(View.GONE);
        clearKeyPadStatus();
    }

    /**
     * Parses year-month-day and re-prints it as two-digit day, English short month and year. parse
     * reads only a leading match, so extra trailing text still parses. On a ParseException the raw
     * input is returned, so the caller shows it unchanged rather than blank.
     */
    private String formatDate(String inputDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date = sdf.parse(inputDate);
            return (new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return inputDate;
    }

    /**
     * A null detail leaves the card as it was. The photo is loaded only for a non-empty URL;
     * otherwise the image view keeps what it already showed. Passing null to showValidationStatus
     * marks the keypad as validated with no message and shows no toast in scanner mode.
     */
    private void showCodeDetails(CodeDetail data) {
        if (data != null) {
            showMealInfo(data.getMeal(), data.getDate());
            if (data.getUserPhotoUrl() != null && !data.getUserPhotoUrl().isEmpty()) {
                Glide.with(activity.getApplicationContext())
                        .load(Utils.sanitizeUrl(data.getUserPhotoUrl()))
                        .placeholder(R.mipmap.ic_indicator_user)
                        .error(R.mipmap.ic_indicator_user)
                        .into(userImageCircularImageView);
            }
            nameTextView.setText(Utils.sanitizeHtmlStringOrReturn(data.getUserFullName()));
            registrationIdTextView.setText(Utils.sanitizeHtmlStringOrReturn(data.getUserRegistrationId()));
            phoneNoTextView.setText(Utils.sanitizeHtmlStringOrReturn(data.getUserPhone()));
            optionsImageView.setVisibility(View.VISIBLE);
            showValidationStatus(null);
            setBorderState(true);
        }
    }

    /**
     * The date line is shown only when formatting gives a non-empty string. The header then
     * depends on both values: a non-empty meal is shown as is; an empty meal shows the default
     * header while the date is hidden, and hides the header while the date is visible.
     */
    private void showMealInfo(String meal, String date) {
        mealTypeTextView.setVisibility(View.VISIBLE);
        String outputDate = null;
        if (date != null) {
            outputDate = formatDate(date);
        }
        if (outputDate != null && !outputDate.isEmpty()) {
            mealDateTextView.setVisibility(View.VISIBLE);
            mealDateTextView.setText(outputDate);
        } else {
            // Only the text is cleared here; visibility stays as it was.
            mealDateTextView.setText("");
        }
        if (meal != null && !meal.isEmpty()) {
            mealTypeTextView.setText(meal);
        } else {
            // mealDateTextView is set back to GONE only by resetViews, so this test also depends
            // on its starting visibility in the layout.
            if (mealDateTextView.getVisibility() == View.GONE) {
                mealTypeTextView.setText(getString(R.string.mess_header_default));
            } else {
                mealTypeTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Acts only while the keypad is the current child; in scanner mode there is no status line to
     * clear.
     */
    private void clearKeyPadStatus() {
        if ("KEY_PAD_FRAGMENT".equals(currentFragmentTag)) {
            MessKeyPadFragment messKeyPadFragment =
                    (MessKeyPadFragment) fragmentManager.findFragmentByTag(currentFragmentTag);
            if (messKeyPadFragment != null) {
                messKeyPadFragment.setStatus("");
            }
        }
    }

    /**
     * In keypad mode the message goes to the keypad, even when it is null or empty. In scanner
     * mode it becomes a short toast, and only when non-empty.
     */
    private void showValidationStatus(String validationStatus) {
        if ("KEY_PAD_FRAGMENT".equals(currentFragmentTag)) {
            MessKeyPadFragment messKeyPadFragment =
                    (MessKeyPadFragment) fragmentManager.findFragmentByTag(currentFragmentTag);
            if (messKeyPadFragment != null) {
                messKeyPadFragment.setValidationStatus(true, validationStatus);
            }
        } else {
            if (validationStatus != null && !validationStatus.isEmpty()) {
                Toast.makeText(activity, validationStatus, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Adds into an empty container and replaces otherwise, so the container holds one child.
     * commit() is asynchronous, so a lookup by tag right after this can return null; the callers
     * check for that.
     */
    private void showKeyPad() {
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The camera flip button is hidden below because only the scanner uses it.
            if (contentFrameLayout.getChildCount() == 0) {
                transaction
                        .add(R.id.contentFrameLayout, new MessKeyPadFragment(),
                                "KEY_PAD_FRAGMENT").commit();
            } else {
                transaction
                        .replace(R.id.contentFrameLayout, new MessKeyPadFragment(),
                                "KEY_PAD_FRAGMENT").commit();
            }
            currentFragmentTag = "KEY_PAD_FRAGMENT";
            cameraToggleButton.setVisibility(View.GONE);
        }
    }

    /**
     * The popup width is measured from the adapter rows so the widest option fits. Every row leads
     * to onCouponOptionSelected, which does not look at the position.
     */
    private void showOptionsMenu(View view) {
        ListPopupWindow popupWindow = new ListPopupWindow(activity);
        popupWindow.setAnchorView(view);
        CouponOptionsListAdapter listAdapter =
                new CouponOptionsListAdapter(activity);
        popupWindow.setAdapter(listAdapter);
        popupWindow.setDropDownGravity(Gravity.END);
        popupWindow.setContentWidth(measureContentWidth(listAdapter));
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener((AdapterView<?> adapterView, View view1, int i, long l) ->
                onCouponOptionSelected(popupWindow, adapterView, view1, i, l));
        popupWindow.show();
    }

    /**
     * A new scanner instance is built on each call with the current cameraMode, so flipping the
     * camera recreates the child.
     */
    private void showQrScanner() {
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (contentFrameLayout.getChildCount() == 0) {
                transaction
                        .add(R.id.contentFrameLayout, MessQRCodeFragment.newInstance(cameraMode),
                                "QR_CODE_FRAGMENT").commit();
            } else {
                transaction.replace(R.id.contentFrameLayout, MessQRCodeFragment.newInstance(cameraMode),
                        "QR_CODE_FRAGMENT").commit();
            }
            currentFragmentTag = "QR_CODE_FRAGMENT";
            cameraToggleButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * true gives the green border and shows the verified tick; false gives the red border and
     * hides the tick.
     */
    private void setBorderState(boolean codeValidity) {
        Drawable drawableBorder =
                AppCompatResources.getDrawable(activity, (codeValidity) ?
                        R.drawable.border_mess_console_green : R.drawable.border_mess_console_red);
        borderImageView.setImageDrawable(drawableBorder);
        verifiedImageView.setVisibility((codeValidity) ? View.VISIBLE : View.GONE);
    }

    /**
     * Measures each row with no width or height limit and returns the widest; an empty adapter
     * gives 0. For example, rows of 120 and 180 px give 180.
     */
    private int measureContentWidth(ListAdapter listAdapter) {
        ViewGroup mMeasureParent = null;
        int maxWidth = 0;
        View itemView = null;
        int itemType = 0;

        final int widthMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int count = listAdapter.getCount();
        for (int i = 0; i < count; i++) {
            final int positionType = listAdapter.getItemViewType(i);
            // A row view is reused only between rows of the same view type, so getView never
            // receives a convert view of another type.
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }
            if (mMeasureParent == null) {
                mMeasureParent = new FrameLayout(activity);
            }
            itemView = listAdapter.getView(i, itemView, mMeasureParent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            final int itemWidth = itemView.getMeasuredWidth();
            maxWidth = Math.max(maxWidth, itemWidth);
        }
        return maxWidth;
    }

    /**
     * After a rejected code this makes the current child ready for the next one: the scanner
     * restarts its timer and the keypad clears its entry. An unknown tag does nothing.
     */
    private void resetChildFragment() {
        switch (currentFragmentTag) {
            case "QR_CODE_FRAGMENT":
                MessQRCodeFragment mealDetailsFragment =
                        (MessQRCodeFragment) fragmentManager.findFragmentByTag(currentFragmentTag);
                if (mealDetailsFragment != null) {
                    mealDetailsFragment.setupTimer();
                }
                break;
            case "KEY_PAD_FRAGMENT":
                MessKeyPadFragment messKeyPadFragment =
                        (MessKeyPadFragment) fragmentManager.findFragmentByTag(currentFragmentTag);
                if (messKeyPadFragment != null) {
                    messKeyPadFragment.resetCode();
                }
                break;
        }
    }

    /**
     * The person icon is set even when the email line is hidden.
     */
    private void showEmail() {
        emailTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(personIcon, null, null, null);
        if (user != null && user.getEmail() != null && !user.getEmail().isEmpty()) {
            emailTextView.setVisibility(View.VISIBLE);
            emailTextView.setText(user.getEmail());
        } else {
            emailTextView.setText("");
            emailTextView.setVisibility(View.GONE);
        }
    }

    /**
     * The request goes out under "verifyCodeTag", and the reply comes back with that tag to
     * onSuccessResponse, onErrorResponse or onNoNetworkConnection.
     */
    private void verifyCode() {
        progressDialog.setMessage(getString(R.string.mess_verify_code));
        progressDialog.show();
        if (messCode != null && !messCode.isEmpty()) {
            MessConsoleApiService.verifyMessCode("verifyCodeTag",
                    Utils.getToken(activity), messCode, this, activity);
        }
    }

    @OnClick(R.id.optionsImageView)
    void onOptionsClick(View view) {
        showOptionsMenu(view);
    }

    /**
     * Checked means scanner, unchecked means keypad.
     */
    private void onModeToggled(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            showQrScanner();
        } else {
            showKeyPad();
        }
    }

    /**
     * The row position and ids are ignored: any option sends a decline for messCode under
     * "declineCodeTag". The popup is dismissed after the request is queued.
     */
    private void onCouponOptionSelected(ListPopupWindow popupWindow, AdapterView<?> adapterView,
                                        View view, int i, long l) {
        progressDialog.setMessage(getString(R.string.mess_decline_code));
        progressDialog.show();
        if (messCode != null && !messCode.isEmpty()) {
            MessConsoleApiService.declineMessCode("declineCodeTag",
                    Utils.getToken(activity), messCode, this, activity);
        }
        popupWindow.dismiss();
    }

    /**
     * Flips the camera between 0 and 1, with null treated as not 0, so it becomes 0. It then
     * rebuilds the scanner through replace with the new mode.
     */
    @OnClick(R.id.cameraToggleButton)
    void onFlipCameraClick(View view) {
        if (cameraMode != null && cameraMode == 0) {
            cameraMode = 1;
        } else {
            cameraMode = 0;
        }
        showQrScanner();
    }

    public static MessCodeFragment newInstance() {
        return new MessCodeFragment();
    }

    /**
     * The order of steps matters: views must be bound before showEmail touches them, and
     * fragmentManager must be set before showKeyPad, which returns early while it is null.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mess_code, container, false);
        ButterKnife.bind(this, view);
        gson = CollPollApplication.getInstance().getGson();
        user = Utils.getUserDetails(activity);
        personIcon = AppCompatResources.getDrawable(activity, R.drawable.ic_drawable_person_black);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        showEmail();
        fragmentManager = getChildFragmentManager();
        // The keypad is added only on a first start. After a restore, the child manager brings
        // back whichever child was there, and currentFragmentTag is taken from that child.
        if (savedInstanceState == null) {
            showKeyPad();
        } else {
            Fragment child = fragmentManager.findFragmentById(R.id.contentFrameLayout);
            if (child != null) {
                currentFragmentTag = child.getTag();
            }
        }
        // The listener is attached after the first child is shown, so setting up the switch does
        // not start a second transaction.
        modeSelectionSwitch.setOnCheckedChangeListener((CompoundButton compoundButton, boolean isChecked) ->
                this.onModeToggled(compoundButton, isChecked));
        return view;
    }

    /**
     * Every error plays the unverified sound, declines included. A null networkResponse gives only
     * the sound.
     */
    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        // The dialog is dismissed whenever the fragment is added, so a reply that arrives after
        // onPause does not leave it on screen.
        if (progressDialog != null && progressDialog.isShowing() && isAdded()) {
            progressDialog.dismiss();
        }
        Utils.playCodeUnverifiedSound(activity);
        switch (tag) {
            case "verifyCodeTag":
                /* Validation error occurred */
                NetworkResponse response = error.networkResponse;
                if (response != null) {
                    switch (response.statusCode) {
                        case -1:
                            // No status code available, nothing is shown
                            break;
                        // A 400 reply body is read as an ApiError, and its message replaces the
                        // default invalid-code text when non-empty.
                        case 400:
                            String errorMessage = getString(R.string.mess_code_invalid);
                            // The body is decoded with the platform default charset before it is
                            // parsed as JSON.
                            ApiError apiError =
                                    CollPollApplication.getInstance().getGson().fromJson(new String(response.data),
                                            new TypeToken<ApiError>() {
                                            }.getType());
                            if (apiError != null && apiError.getMessage() != null &&
                                    !apiError.getMessage().isEmpty()) {
                                errorMessage = apiError.getMessage();
                            }
                            showValidationStatus(errorMessage);
                            setBorderState(false);
                            resetChildFragment();
                            RegisterLog.Companion.registerErrorLog("MessCodeFragment",
                                    AnalyticsTypes.MESS_CONSOlE_FAILURE,
                                    response.statusCode, errorMessage, null, null);
                            break;
                        case 404:
                            showValidationStatus(getString(R.string.mess_code_invalid));
                            setBorderState(false);
                            resetChildFragment();
                            RegisterLog.Companion.registerErrorLog("MessCodeFragment",
                                    AnalyticsTypes.MESS_CONSOlE_FAILURE,
                                    response.statusCode, "Invalid coupon", null,
                                    null);
                            break;
                        case 409:
                            showValidationStatus(getString(R.string.mess_code_already_used));
                            setBorderState(false);
                            resetChildFragment();
                            RegisterLog.Companion.registerErrorLog("MessCodeFragment",
                                    AnalyticsTypes.MESS_CONSOlE_FAILURE,
                                    response.statusCode, "Coupon already used", null,
                                    null);
                            break;
                        // For any other status, the border and the child are left as they were;
                        // only an alert is shown and the failure logged.
                        default:
                            AlertUtil.getAlertDialog(activity,
                                    null,
                                    getString(R.string.server_error),
                                    getString(android.R.string.ok)).show();
                            RegisterLog.Companion.registerErrorLog("MessCodeFragment",
                                    AnalyticsTypes.MESS_CONSOlE_FAILURE,
                                    response.statusCode, "Code verification failed", null,
                                    null);
                            break;
                    }
                }
                break;
            // A failed decline shows the generic server error alert and leaves the card unchanged.
            case "declineCodeTag":
                AlertUtil.getAlertDialog(activity,
                        null,
                        getString(R.string.server_error),
                        getString(android.R.string.ok)).show();
                break;
        }
    }

    /**
     * Both request tags show the same no-network alert. In scanner mode the scanner timer is
     * restarted so scanning can continue; the keypad keeps its entered code.
     */
    @Override
    public void onNoNetworkConnection(String tag) {
        if (progressDialog != null && progressDialog.isShowing() && isAdded()) {
            progressDialog.dismiss();
        }
        Utils.playCodeUnverifiedSound(activity);
        switch (tag) {
            case "verifyCodeTag":
            case "declineCodeTag":
                AlertUtil.getAlertDialog(activity,
                        null,
                        getString(R.string.network_not_available_error),
                        getString(android.R.string.ok)).show();
                break;
        }
        if ("QR_CODE_FRAGMENT".equals(currentFragmentTag)) {
            MessQRCodeFragment messQRCodeFragment =
                    (MessQRCodeFragment) fragmentManager.findFragmentByTag(currentFragmentTag);
            if (messQRCodeFragment != null) {
                messQRCodeFragment.setupTimer();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // isFragmentAlive comes from the parent class; it is false from pause until the next
        // resume.
        isFragmentAlive = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isFragmentAlive = true;
    }

    /**
     * The dialog is dismissed before the view goes away so its window does not outlive the
     * fragment's view.
     */
    @Override
    public void onDestroyView() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * A successful verify plays the success sound, fills the card from the JSON body, then readies
     * the current child and logs the success with user. A successful decline plays the declined
     * sound and clears the card.
     */
    @Override
    public void onSuccessResponse(String response, String tag) {
        if (progressDialog != null && progressDialog.isShowing() && isAdded()) {
            progressDialog.dismiss();
        }
        switch (tag) {
            case "verifyCodeTag":
                Utils.playSubmissionSuccessSound(activity);
                if (response != null && !response.isEmpty()) {
                    CodeDetail data =
                            gson.fromJson(response, CodeDetail.class);
                    showCodeDetails(data);
                }
                // Switches on currentFragmentTag without a null check, so a child must already
                // have been shown.
                switch (currentFragmentTag) {
                    case "QR_CODE_FRAGMENT":
                        MessQRCodeFragment mealDetailsFragment =
                                (MessQRCodeFragment) fragmentManager.findFragmentByTag(currentFragmentTag);
                        if (mealDetailsFragment != null) {
                            mealDetailsFragment.setupTimer();
                        }
                        break;
                    case "KEY_PAD_FRAGMENT":
                        MessKeyPadFragment messKeyPadFragment =
                                (MessKeyPadFragment) fragmentManager.findFragmentByTag(currentFragmentTag);
                        if (messKeyPadFragment != null) {
                            messKeyPadFragment.resetCode();
                        }
                        break;
                }
                RegisterLog.Companion.registerInfoLogV2(
                        "MessCodeFragment",
                        AnalyticsTypes.METRICS_MESS_CODE_SUCCESS,
                        "Code verified",
                        null,
                        user);
                break;
            case "declineCodeTag":
                Utils.playCodeDeclinedSound(activity);
                resetViews();
                clearKeyPadStatus();
                break;
            default:
                //DO NOTHING
                break;
        }
    }

    /**
     * An empty or null scan shows an invalid-QR toast and sends nothing. In both cases the scanner
     * timer is restarted if the scanner is the current child.
     */
    @Override
    public void onCodeScanned(String code) {
        if (code != null && !code.isEmpty()) {
            messCode = code;
            verifyCode();
        } else {
            Toast.makeText(activity, getString(R.string.invalid_qr), Toast.LENGTH_SHORT).show();
        }
        if ("QR_CODE_FRAGMENT".equals(currentFragmentTag)) {
            MessQRCodeFragment messQRCodeFragment =
                    (MessQRCodeFragment) fragmentManager.findFragmentByTag(currentFragmentTag);
            if (messQRCodeFragment != null) {
                messQRCodeFragment.setupTimer();
            }
        }
    }

    /**
     * Called by the scanner when its timer runs out, so a shown card is cleared after a while.
     */
    @Override
    public void onTimerEnded() {
        resetViews();
    }

    /**
     * Shows the camera error and switches to the other camera for next time; for example, mode 1
     * becomes 0. Unchecking the switch fires onModeToggled with false only if it was checked,
     * which moves the screen to the keypad.
     */
    @Override
    public void onCameraError(String status) {
        Toast.makeText(activity, status, Toast.LENGTH_SHORT).show();
        if (cameraMode != null && cameraMode == 1) {
            cameraMode = 0;
        } else {
            cameraMode = 1;
        }
        modeSelectionSwitch.setChecked(false);
    }

    /**
     * Called by the keypad with the typed code.
     */
    @Override
    public void onVerifyCode(String code) {
        this.messCode = code;
        verifyCode();
    }

    /**
     * Called by the keypad to clear the card.
     */
    @Override
    public void onClearDetails() {
        resetViews();
    }
}
