/*
 * Lists either people or booth search results, depending on how the "searchType" extra compares
 * with two string resources. The matching list arrives as a parcelable extra and goes to its own
 * adapter. Tapping a row reads the name shown in that row. If the item has an id,
 * FeedUtils.startFiltersActivity is called with 1 and the person's ukid, or with 2 and the booth
 * id. Losing connectivity closes the screen.
 */
package com.privatra.collpoll.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.R;
import com.privatra.collpoll.feedmanagement.FeedUtils;
import com.privatra.collpoll.search.dto.BoothType;
import com.privatra.collpoll.search.dto.UserType;

import java.util.List;

public class PeopleBoothResultActivity extends AbstractActivity {
    @BindView(R.id.searchResultListView)
    ListView searchResultListView;
    @BindView(R.id.loadingMoreProgressBar)
    ProgressBar loadingMoreContentProgressBar;
    /**
     * Kept for onListItemClick. Only the list that matches it, userList or boothList, is ever set.
     */
    private String searchType;
    private List<UserType> userList;
    private List<BoothType> boothList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_booth_result);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        Intent intent = getIntent();
        if (intent != null) {
            searchResultListView.setVisibility(View.VISIBLE);
            searchType = intent.getStringExtra("searchType");
            String searchContent = intent.getStringExtra("searchContent");
            // The title is the "searchContent" extra.
            getSupportActionBar().setTitle(searchContent);
            // When the type matches neither resource, no adapter is set and the list stays empty,
            // but the spinner is still hidden below.
            if (searchType != null && searchType.equals(getString(R.string.search_people_header))) {
                userList = intent.getParcelableArrayListExtra("peopleListTag");
                SearchPeopleAdapter searchPeopleAdapter = new SearchPeopleAdapter(this, userList);
                searchResultListView.setAdapter(searchPeopleAdapter);
            } else if (searchType != null && searchType.equals(getString(R.string.search_booth_header))) {
                boothList = intent.getParcelableArrayListExtra("boothListTag");
                SearchBoothAdapter searchBoothAdapter = new SearchBoothAdapter(this, boothList);
                searchResultListView.setAdapter(searchBoothAdapter);
            }
            loadingMoreContentProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDisconnectedFromInternet() {
        super.onDisconnectedFromInternet();
        // Closes the screen right after the base class handles the loss of connectivity.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnItemClick(R.id.searchResultListView)
    public void onListItemClick(View view, int position) {
        // The name comes from the clicked row's view, not from the data item.
        TextView searchNameTextView = view.findViewById(R.id.searchItemNameTextView);
        String content = searchNameTextView.getText().toString();
        // Case labels are the literals "People" and "Booths". A click does anything only when
        // searchType equals one of them exactly.
        switch (searchType) {
            case "People":
                UserType selectedUser = userList.get(position);
                // A click is ignored unless the user has a ukid and the row shows a non-empty
                // name.
                if (selectedUser.getUkid() != null && !TextUtils.isEmpty(content)) {
                    FeedUtils.startFiltersActivity(this, 1, selectedUser.getUkid(), content);
                }
                break;
            case "Booths":
                BoothType selectedBooth = boothList.get(position);
                // Same check for booths, using getBooth_id and filter argument 2.
                if (selectedBooth.getBooth_id() != null && !TextUtils.isEmpty(content)) {
                    FeedUtils.startFiltersActivity(this, 2, selectedBooth.getBooth_id(), content);
                }
                break;
        }
    }
}
