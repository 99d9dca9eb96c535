/*
 * Hosts the payment page in a full-screen WebView with JavaScript enabled and watches each URL it
 * navigates to. When a URL has a payment-result marker, the payment is marked completed and its id
 * and status are read from the query. On status "success" it opens PaymentStatusDisplayActivity
 * with the event details passed along and finishes. Until a result URL is seen, back asks for
 * confirmation before leaving.
 */
package com.privatra.collpoll.postmanagement;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PaymentWebViewActivity extends Activity {


    private WebView webView;

    @Override
    public void onBackPressed() {

        // paymentCompleted is set as soon as a result URL loads, even when its status is not
        // success, and from then on back leaves without asking.
        if (!paymentCompleted)
            new AlertDialog.Builder(this)
                    .setMessage("you still haven't purchased the ticket, Are you sure you want to go back?")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        else
            super.onBackPressed();
    }

    Uri paymentUri;

    private boolean paymentCompleted;

    private int feedId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();

        // The extras are used without a null check, so the launching intent must carry them.
        final String paymentUrl = extras.getString("paymentUrl");

        final String eventTitle = extras.getString("eventTitle");
        final String eventCost = extras.getString("eventCost");

        feedId = extras.getInt("feedId");

        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Either marker counts as a result page; any other URL is simply loaded in the
                // same WebView.
                if (url.contains("paymentSuccess") || url.contains("paymentInformation")) {
                    paymentCompleted = true;

                    // Text after '#' is a fragment and getQueryParameter reads only the query, so
                    // '#' becomes "%20"; e.g. "/done#?payment_id=7&status=success" turns into
                    // "/done%20?payment_id=7&status=success", whose query holds both values.
                    if(url.contains("#")) {
                        paymentUri = Uri.parse(url.replace("#", "%20"));
                    } else {
                        paymentUri = Uri.parse(url);
                    }

                    final String paymentId = paymentUri.getQueryParameter("payment_id");
                    final String status = paymentUri.getQueryParameter("status");

                    // With the constant first, a missing status (null) just fails the check.
                    if ("success".equals(status)) {

                        Intent intent = new Intent(PaymentWebViewActivity.this, PaymentStatusDisplayActivity.class);
                        intent.putExtra("payment_id", paymentId);
                        intent.putExtra("eventTitle", eventTitle);
                        intent.putExtra("eventCost", eventCost);
                        intent.putExtra("feedId", feedId);
                        startActivity(intent);
                        finish();
                    }
                }

                // Loading the URL here and returning true keeps every navigation inside this
                // WebView; on a success URL this load starts just after finish is requested.
                view.loadUrl(url);
                return true;
            }
        });

        // The load starts before the WebView is set as the content view.
        webView.loadUrl(paymentUrl);
        setContentView(webView);
    }
}
