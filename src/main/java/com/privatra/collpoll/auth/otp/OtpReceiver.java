/*
 * Handles SMS_RECEIVED broadcasts by decoding each PDU into a message, and the SMS Retriever's
 * SMS_RETRIEVED broadcasts, which carry the message text, and searches the text for the phrase
 * followed by six digits. Each match is passed to the listener set through
 * setOnOtpReceivedListener, and messages without the phrase are ignored. A broadcast with several
 * PDUs can report more than once.
 */
package com.privatra.collpoll.auth.otp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.privatra.collpoll.util.LoggerUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Listens for incoming SMS messages and passes any OTP found in them to a listener.
 */
public class OtpReceiver extends BroadcastReceiver {

  private static final String TAG = OtpReceiver.class.getSimpleName();
  private static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";
  private OnOtpReceivedListener otpReceivedListener;

  @Override
  public void onReceive(Context context, Intent intent) {
    LoggerUtil.i(TAG, "onReceive");
    Bundle bundle = intent.getExtras();
    if (bundle != null) {
      // The "pdus" extra holds one raw byte array per message part.
      Object[] pdusObj = (Object[]) bundle.get("pdus");
      if (pdusObj != null) {
        for (Object p : pdusObj) {
          SmsMessage currentMessage;
          // From Android M a format must be given, and "3gpp" selects that PDU encoding.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            currentMessage = SmsMessage.createFromPdu((byte[]) p, "3gpp");
          } else {
            currentMessage = SmsMessage.createFromPdu((byte[]) p);
          }
          reportOtp(currentMessage.getDisplayMessageBody());
        }
      }
      // The SMS Retriever's SMS_RETRIEVED broadcast carries the whole message text instead of
      // PDUs.
      String retrievedMessage = bundle.getString(EXTRA_SMS_MESSAGE);
      if (retrievedMessage != null) {
        reportOtp(retrievedMessage);
      }
    }
  }

  private void reportOtp(String message) {
    // Group 1 captures only the digits, so "Your OTP is 123456 for login" yields "123456".
    // Because find() searches anywhere, text around the phrase is allowed, and "Your OTP is
    // 1234567" yields the first six digits.
    Pattern pattern = Pattern.compile("Your OTP is ([0-9]{6})");
    Matcher matcher = pattern.matcher(message);
    if (matcher.find()) {
      String otp = matcher.group(1);
      // With no listener set, a matched code is dropped.
      if (otpReceivedListener != null) {
        otpReceivedListener.onOtpReceived(otp);
      }
    }
  }

  public interface OnOtpReceivedListener {
    void onOtpReceived(String otp);
  }

  public void setOnOtpReceivedListener(OnOtpReceivedListener otpReceivedListener) {
    this.otpReceivedListener = otpReceivedListener;
  }
}
