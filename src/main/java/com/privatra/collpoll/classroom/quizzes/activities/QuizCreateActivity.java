/*
 * Hosts the quiz-creation web page for one class inside a CollPollWebView and closes itself once
 * that page navigates away. onCreate builds the page URL from the class id and seeds the page's
 * session storage with the current user as JSON. It also sets a cookie holding the login token,
 * then loads the page. The web view reports loading and navigation back through the listener
 * callbacks, which drive the progress bar and the exit. Files picked through onActivityResult are
 * passed to the web view, and onResume always hands it an empty selection afterwards.
 */
package com.privatra.collpoll.classroom.quizzes.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.components.views.CollPollWebView;
import com.privatra.collpoll.util.AlertUtil;

import java.util.HashMap;
import java.util.Locale;

public class QuizCreateActivity extends AbstractActivity implements CollPollWebView.OnWebViewInteractionListener {

    @BindView(R.id.createQuizWebView)
    CollPollWebView createQuizWebView;

    private Integer classId;

    @BindView(R.id.loadingProgressBar)
    ProgressBar loadingProgressBar;

    private boolean pendingLoad = true;

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {

        // Any visited URL without "createQuiz" means the web flow has left the creation route, so
        // the activity returns RESULT_OK and finishes. For example, moving from
        // …/#/classroom/12/createQuiz to …/#/classroom/12/quizzes ends it.
        if(!url.contains("createQuiz")) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored; only a non-empty "inputUri" string is parsed and
        // passed to the web view as a one-element array.
        if(resultCode == RESULT_OK) {

            // Check if the intent contains input uri Extra

            if(data != null && data.hasExtra("inputUri")) {

                String inputUri = data.getStringExtra("inputUri");

                if(inputUri != null && !inputUri.isEmpty()) {
                    Uri fileUri = Uri.parse(inputUri);
                    if(fileUri != null && createQuizWebView != null) {
                        createQuizWebView.onFileSelected(new Uri[] {fileUri});
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_create);

        ButterKnife.bind(this);

        if(getIntent() != null && getIntent().getExtras() != null) {
            // classId stays null when the intent carries no extras at all; with extras but no
            // "classId" key it becomes 0.
            classId = getIntent().getIntExtra("classId",0);
        }

        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle("Create Quiz");
        }

        // Locale.ENGLISH keeps the %d digits ASCII; class id 12 gives the root URL followed by
        // "/#/classroom/12/createQuiz".
        String url = String.format(Locale.ENGLISH,"%s/#/classroom/%d/createQuiz",CollPollApplication.getInstance().getRootUrl(),classId);

        User user = CollPollApplication.getInstance().getUser();

        HashMap<String,String> sessionStorage = new HashMap<>();
        sessionStorage.put("userInfo",CollPollApplication.getInstance().getGson().toJson(user));

        HashMap<String,String> cookieMap = new HashMap<>();
        cookieMap.put("user", Utils.getToken(this));

        // The listener is set before loading so the first page-start and page-finish callbacks
        // already reach this activity.
        createQuizWebView.setInteractionListener(this);
        createQuizWebView.loadWebPage(url,cookieMap,sessionStorage);

    }


    @Override
    public void onDisconnectedFromInternet() {
        super.onDisconnectedFromInternet();
        AlertUtil.getAlertDialog(this, null , getString(R.string.network_not_available_error), getString(android.R.string.ok)).show();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        return false;
    }

    @Override
    public void onLocalStorageDataFetched(String localStorageData) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The bar is hidden on finish and on error alike, so a failed load does not leave the
        // spinner running.
        loadingProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        loadingProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        loadingProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void shouldOverrideUrlLoading(WebView view, String url) {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Android delivers onActivityResult before onResume, so a file chosen there reaches the
        // web view before this empty selection is passed.
        if(createQuizWebView != null) {
            createQuizWebView.onFileSelected(new Uri[] {});
        }
    }
}
