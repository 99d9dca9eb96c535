/*
 * Shows a dialog that obtains a six-digit OTP, either read from an incoming SMS or typed by the
 * user, and hands it to one listener. onAttach registers an OtpReceiver on the host activity for
 * SMS broadcasts. onCreateView wires the manual submit button and, on Android M and later, asks
 * for the SMS permission if it is missing. onDetach tells the listener the dialog has gone and
 * unregisters the receiver, which pairs with the registration in onAttach. The boolean passed to
 * onOtpReceived is true for typed codes and false for codes read from a message.
 */
package com.privatra.collpoll.auth.otp;

import android.Manifest;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OtpReaderDialogFragment extends DialogFragment {

  private static final String TAG = OtpReaderDialogFragment.class.getSimpleName();

  private static final String[] PERMISSIONS = {Manifest.permission.RECEIVE_SMS};
  /**
   * The anchors make find() accept only input that is exactly six digits: "123456" passes, but
   * "1234567" and "12 345" fail.
   */
  private static final Pattern OTP_PATTERN = Pattern.compile("^[0-9]{6}$");

  /**
   * This request code is passed to requestPermissions, so the activity's permission result
   * callback can recognise this request.
   */
  public static final int PERMISSION_CODE = 66;

  private OtpReaderDialogListener listener;
  private OtpReceiver otpReceiver;
  /**
   * This is the SMS path: it reports the code as not typed by hand and then closes the dialog.
   */
  private OtpReceiver.OnOtpReceivedListener otpReceivedListener = new OtpReceiver.OnOtpReceivedListener() {
    @Override
    public void onOtpReceived(String otp) {
      if (listener != null) {
        listener.onOtpReceived(otp, false);
      }
      dismiss();
    }
  };

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // Attach receiver to read OTP
    otpReceiver = new OtpReceiver();
    otpReceiver.setOnOtpReceivedListener(otpReceivedListener);
    IntentFilter filter = new IntentFilter();
    filter.addAction("android.provider.Telephony.SMS_RECEIVED");
    // Delivery is limited to senders holding BROADCAST_SMS. The receiver is registered on the
    // activity so that onDetach can unregister it from the same one.
    getActivity().registerReceiver(otpReceiver, filter, Manifest.permission.BROADCAST_SMS, null);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
    setCancelable(true);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_read_otp, container, false);

    EditText otpEditText = view.findViewById(R.id.otpEditText);
    Button submitOtpButton = view.findViewById(R.id.submitOtpButton);

    submitOtpButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String otp = otpEditText.getText().toString();
        Matcher otpMatcher = OTP_PATTERN.matcher(otp);
        // A failed match sets one of two errors, depending on whether the field is empty or just
        // malformed.
        if (otpMatcher.find()) {
          otpEditText.setError(null);
          if (listener != null) {
            listener.onOtpReceived(otp, true);
          }
          dismiss();
        } else {
          if (TextUtils.isEmpty(otp)) {
            otpEditText.setError(getString(R.string.sign_up_otp_empty));
          } else {
            otpEditText.setError(getString(R.string.sign_up_otp_incorrect));
          }
        }
      }
    });

    // Runtime permission checks exist only from Android M. Without RECEIVE_SMS the receiver gets
    // no messages, and only manual entry works.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      AbstractActivity activity = ((AbstractActivity) getActivity());
      if (activity != null) {
        if (activity.checkSelfPermission(PERMISSIONS[0]) == PackageManager.PERMISSION_DENIED) {
          ActivityCompat.requestPermissions(activity, PERMISSIONS, PERMISSION_CODE);
        }
      }
    }

    return view;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // The listener is notified before being cleared, so nothing is reported to it after detach.
    if (listener != null) {
      listener.onOtpReaderDialogDismissed();
    }
    listener = null;
    getActivity().unregisterReceiver(otpReceiver);
  }

  /**
   * The fragment has no arguments; the listener must be supplied separately through
   * setOtpReaderDialogListener.
   */
  public static OtpReaderDialogFragment newInstance() {
    return new OtpReaderDialogFragment();
  }

  public void setOtpReaderDialogListener(OtpReaderDialogListener listener) {
    this.listener = listener;
  }

  public interface OtpReaderDialogListener {
    /**
     * manuallyEntered is true when the code came from the text field and false when it came from
     * an SMS.
     */
    void onOtpReceived(String otp, boolean manuallyEntered);

    void onOtpReaderDialogDismissed();
  }
}
