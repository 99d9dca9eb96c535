/*
 * Shows a "Session Expired" screen whose only exit is the log-in button, which broadcasts the
 * logout action, resets the application's retry count and dialog-visible flag, and then finishes.
 */
package com.privatra.collpoll.auth.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;

public class SessionExpiredDialogActivity extends AbstractActivity {

    private void logoutAndClose(View view) {
        Intent intent = new Intent();
        intent.setAction("com.privatra.collpoll.ACTION_LOGOUT");
        sendBroadcast(intent);

        CollPollApplication.getInstance().setMRetryCount(0);
        CollPollApplication.getInstance().setIsDialogVisible(Boolean.FALSE);
        finish();
    }

    /**
     * The method is left empty so the back key cannot dismiss the screen without going through
     * logout.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session_expired_dialog);
        TextView textView = (TextView) findViewById(R.id.sessionExpiredContentTextView);
        setTitle("Session Expired");
        textView.setText("You have been logged out. Please login again.");
        // Touches outside the window do not finish it either.
        setFinishOnTouchOutside(false);

        ((Button) findViewById(R.id.button_log_in)).setOnClickListener(this::logoutAndClose);
    }
}
