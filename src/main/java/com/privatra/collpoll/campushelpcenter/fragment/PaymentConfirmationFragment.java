/*
 * Loads the web page for one order inside a CollPollWebView, passing the user's token as a cookie
 * and the user's JSON as local storage, and watches where the page navigates. When navigation
 * reaches a help-center request address, it opens that request's details screen once and closes
 * the host activity. The order id comes from the fragment arguments, and the page loads only while
 * online; offline, the error text replaces the web view.
 */
package com.privatra.collpoll.campushelpcenter.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.CHCRequestDetailsActivity;
import com.privatra.collpoll.campushelpcenter.CHCServiceListActivity;
import com.privatra.collpoll.campushelpcenter.viewmodel.ServiceListViewModel;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.components.views.CollPollWebView;
import com.privatra.collpoll.util.AlertUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PaymentConfirmationFragment extends AbstractFragment implements CollPollWebView.OnWebViewInteractionListener {
    @BindView(R.id.paymentsWebView)
    CollPollWebView paymentsWebView;
    @BindView(R.id.loadingProgressBar)
    ProgressBar loadingProgressBar;
    @BindView(R.id.errorTextView)
    TextView errorTextView;

    private Integer orderId;
    private Integer requestId = -1;
    /**
     * Set on the first redirect so later request URLs do not start the details screen again.
     */
    private boolean redirected = false;

    private void loadPaymentPage() {
        User loggedInUser = CollPollApplication.getInstance().getUser();
        // Locale.US keeps the order id in ASCII digits; orderId 15 gives the root URL followed by
        // /#/orders/15.
        String paymentUrl = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/#/orders/%d", orderId);
        HashMap<String, String> localStorageMap = new HashMap<>();
        // The user object is serialized with the app's Gson and sanitized before it is stored
        // under userInfo.
        localStorageMap.put("userInfo", Utils.sanitizeHtmlStringOrReturn(CollPollApplication.getInstance().getGson().toJson(loggedInUser)));
        HashMap<String, String> cookies = new HashMap<>();
        cookies.put("user", Utils.getToken(activity));
        paymentsWebView.setInteractionListener(this);
        paymentsWebView.loadWebPage(paymentUrl, cookies, localStorageMap);
    }

    /**
     * Returns whether url is a request page: an optional scheme and www, a host, an optional port,
     * then /#/helpCenter/request/ and one to six digits at the end. On a match the trailing digits
     * become requestId, so a URL ending in /helpCenter/request/42 sets 42; on no match requestId
     * keeps its previous value.
     */
    private boolean isRequestUrl(String url) {
        String urlPattern = "^(http://www\\.|https://www\\.|http://|https://)?[a-z0-9]+([\\-.][a-z0-9]+)*(\\.[a-z]{2,5})?(:[0-9]{1,5})?/#/helpCenter/request/[0-9]{1,6}?$";
        Pattern pattern = Pattern.compile(urlPattern);
        // The digits at the end of the URL are the request number.
        Pattern requestNumberPattern = Pattern.compile("\\d+$");
        Matcher matcher = pattern.matcher(url);
        boolean found = matcher.find();
        if (found) {
            matcher = requestNumberPattern.matcher(url.toLowerCase());
            if (matcher.find())
                requestId = Integer.parseInt(matcher.group(0));
        }
        return found;
    }

    public static PaymentConfirmationFragment newInstance(int orderId) {
        PaymentConfirmationFragment paymentConfirmationFragment = new PaymentConfirmationFragment();
        Bundle args = new Bundle();
        args.putInt("orderId", orderId);
        paymentConfirmationFragment.setArguments(args);
        return paymentConfirmationFragment;
    }

    /**
     * Steps the web view back when it has history and returns true; false means the caller should
     * handle back itself.
     */
    public boolean canWebViewGoBack() {
        boolean canGoBack = paymentsWebView != null && paymentsWebView.canGoBack();
        if (canGoBack)
            paymentsWebView.goBack();
        return canGoBack;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_confirmation, container, false);
        ButterKnife.bind(this, view);
        // The view model is scoped to the host activity, which must be a CHCServiceListActivity
        // for this cast.
        ServiceListViewModel viewModel = ViewModelProviders.of((CHCServiceListActivity) activity).get(ServiceListViewModel.class);
        if (getArguments() != null) {
            if (getArguments().containsKey("orderId"))
                orderId = getArguments().getInt("orderId", -1);
        }
        // A missing orderId argument is read as -1, and then no page is loaded.
        if (orderId != -1 && viewModel.isConnectedToInternet())
            loadPaymentPage();
        toggleErrorVisibility(!viewModel.isConnectedToInternet());
        return view;
    }

    @Override
    public void onDisconnectedFromInternet() {
        super.onDisconnectedFromInternet();
        AlertUtil.getAlertDialog(activity, null, getString(R.string.network_not_available_error), getString(android.R.string.ok)).show();
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
    }

    @Override
    public void onPageFinished(WebView paymentsWebView, String url) {
        loadingProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView paymentsWebView, String url, Bitmap favicon) {
        loadingProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView paymentsWebView, int erroCode, String desription, String url) {
        loadingProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void shouldOverrideUrlLoading(WebView webView, String url) {
        // Only the first request URL redirects; the details screen gets the parsed id, or -1 if
        // none was parsed.
        if (isRequestUrl(url) && !redirected) {
            redirected = true;
            Intent viewRequestIntent = new Intent(activity, CHCRequestDetailsActivity.class);
            viewRequestIntent.putExtra("requestId", requestId != null ? requestId : -1);
            startActivity(viewRequestIntent);
            activity.finish();
        }
    }

    @Override
    public void onLocalStorageDataFetched(String data) {
    }

    /**
     * Shows either the web view or the error text.
     */
    public void toggleErrorVisibility(boolean isShow) {
        paymentsWebView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        errorTextView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
