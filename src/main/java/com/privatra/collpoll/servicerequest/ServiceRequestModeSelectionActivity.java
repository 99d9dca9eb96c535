/*
 * Decides which request-history view a user opens based on their service-request role. onCreate
 * reads a role cached by Utils. If none is cached, it shows the spinner and asks
 * ServiceRequestApiService for the role, and the success callback uppercases, caches and routes on
 * it. MEMBER and ADMIN users see two mode cards and choose one; every other role, and any network
 * error or missing connection, is treated as STUDENT and sent straight to RequestHistoryActivity
 * in my_request mode. The backPressHome flag is read from the incoming intent and passed on to the
 * history screen; when it is set, back here opens HomeActivity in a fresh task.
 */
package com.privatra.collpoll.servicerequest;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.HomeActivity;
import com.privatra.collpoll.servicerequest.requesthistory.RequestHistoryActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceRequestModeSelectionActivity extends AbstractActivity implements ResponseListener {

    @BindView(R.id.loadingProgressBar)
    ProgressBar loadingProgressBar;
    @BindView(R.id.mode1CardView)
    CardView mode1CardView;
    @BindView(R.id.mode2CardView)
    CardView mode2CardView;
    /**
     * Set just before openRequestHistory and forwarded as its "mode" extra, either "admin" or
     * "my_request".
     */
    private String mode;
    private User user;
    /**
     * Null until it is read from the cache or the server; openRequestHistory and routeByRole call
     * methods on it directly.
     */
    private String userRole;
    private boolean backPressHome = false;

    private void fetchUserRole() {

        if (loadingProgressBar != null && !loadingProgressBar.isShown()) {
            loadingProgressBar.setVisibility(View.VISIBLE);
        }

        String cookie = Utils.getToken(this);
        // Every callback receives this request tag, which the handlers compare against
        // "getUserRoleRequestTag" to choose a branch; the ukid is passed as null when no user
        // details are stored.
        ServiceRequestApiService.getUserRole("getUserRoleRequestTag", cookie, user != null ? user.getUkid() : null,this, this);
    }

    private void openRequestHistory(){
        Intent intent = new Intent(this, RequestHistoryActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("backPressHome", backPressHome);
        startActivity(intent);

        // Students do not come back to this screen on back; members and admins keep it so they can
        // return and pick the other mode.
        if(userRole.equals("STUDENT")){
            this.finish();
        }

    }

    private void routeByRole(){
        switch (userRole){
            case "MEMBER":
            case "ADMIN":
                setModeCardsVisibility(View.VISIBLE);
                break;
            case "STUDENT":
                mode = "my_request";
                openRequestHistory();
                break;
            // Any unrecognised role is rewritten to STUDENT and routed again, so the recursion
            // ends after one step. Example: a role of "TEACHER" becomes "STUDENT" and opens
            // my_request history.
            default:
                userRole = "STUDENT";
                routeByRole();
        }
    }

    private void setModeCardsVisibility(int visibility){
        mode1CardView.setVisibility(visibility);
        mode2CardView.setVisibility(visibility);
    }

    public void onBackPressed(){
        if(backPressHome) {
            Intent intent = new Intent(this, HomeActivity.class);
            // Clearing the task leaves HomeActivity as the only screen, instead of returning to
            // whatever launched this one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_request_mode_selection);

        ButterKnife.bind(this);

        user = Utils.getUserDetails(this);

        if(getSupportActionBar() != null){
            getSupportActionBar().setTitle(getString(R.string.menu_home_service_request_mode_selection));
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        if(getIntent() != null){
            if(getIntent().hasExtra("backPressHome")){
                backPressHome = getIntent().getBooleanExtra("backPressHome", false);
            }
        }

        // The assignment inside the condition both loads the cached role and tests it; only a
        // missing role triggers a network request.
        if((userRole = Utils.getServiceRequestUserRole(this)) == null) {
            fetchUserRole();
        }else{
            routeByRole();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, String requestTag) {
        if (loadingProgressBar != null && loadingProgressBar.isShown()) {
            loadingProgressBar.setVisibility(View.GONE);
        }
        switch (requestTag) {
            case "getUserRoleRequestTag":
                // A failed role lookup falls back to student access, so my_request history opens.
                mode = "my_request";
                userRole = "STUDENT";
                openRequestHistory();
        }
    }

    @OnClick({R.id.mode1CardView, R.id.mode2CardView})
    void onMyServiceClick(View view){

        switch(view.getId()){
            case R.id.mode1CardView:
                mode = "admin";
                Utils.logEvents(AnalyticsTypes.CHC_viewasadmin,new Bundle());
                break;
            case R.id.mode2CardView:
                mode = "my_request";
                break;
        }
        openRequestHistory();

    }

    @Override
    public void onNoNetworkConnection(String requestTag) {
        if (loadingProgressBar != null && loadingProgressBar.isShown()) {
            loadingProgressBar.setVisibility(View.GONE);
        }
        switch (requestTag) {
            case "getUserRoleRequestTag":
                mode = "my_request";
                userRole = "STUDENT";
                openRequestHistory();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return  false;
    }

    @Override
    public void onSuccessResponse(String response, String requestTag) {
        if (loadingProgressBar != null && loadingProgressBar.isShown()) {
            loadingProgressBar.setVisibility(View.GONE);
        }
        switch (requestTag){
            case "getUserRoleRequestTag":
                try{
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing or JSON-null role counts as STUDENT; other roles are uppercased so
                    // that "admin" matches the ADMIN case.
                    if(jsonObject.has("role") && !jsonObject.isNull("role")){
                        userRole = jsonObject.getString("role").toUpperCase();
                    }else{
                        userRole = "STUDENT";
                    }
                    // Caching the role lets later launches skip the request and route at once in
                    // onCreate.
                    Utils.commitServiceRequestUserRole(this,userRole);
                    routeByRole();
                }catch (JSONException JE){
                    JE.printStackTrace();
                    mode = "my_request";
                    userRole = "STUDENT";
                    openRequestHistory();
                }
                break;
        }
    }
}
