/*
 * Shows the user's wallet: a header with name, photo, balance and account number, and a list of
 * transactions below it. Loading issues two requests through WalletApiService, one for the balance
 * and one for statements, with this activity as the listener. Every callback tells the two apart
 * by the tag string passed in, so the request tags and the switch cases must match. The balance
 * response fills walletBalance, which bindHeader then reads. The statements response is parsed
 * into a list shown through a single reused adapter, and each request's failure hides the header
 * or swaps the list for an error text independently.
 */
package com.privatra.collpoll.feedmanagement.wallet;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.CollPollFeatures;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.dto.WalletBalance;
import com.privatra.collpoll.feedmanagement.dto.WalletTransaction;
import com.privatra.collpoll.feedmanagement.wallet.adapter.WalletTransactionRecyclerAdapter;
import com.privatra.collpoll.util.AlertUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;

public class CollPollWalletActivity extends AbstractActivity implements ResponseListener {
  @BindView(R.id.headerRelativeLayout)
  RelativeLayout headerRelativeLayout;
  @BindView(R.id.accountNumberTextView)
  TextView accountNumberTextView;
  @BindView(R.id.balanceAmountTextView)
  TextView balanceAmountTextView;
  @BindView(R.id.transactionsRecyclerView)
  RecyclerView transactionsRecyclerView;
  @BindView(R.id.userNameTextView)
  TextView userNameTextView;
  @BindView(R.id.userPictureCircularImageView)
  CircularImageView userPictureCircularImageView;
  @BindView(R.id.swipeRefreshLayout)
  SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.statementsErrorTextView)
  TextView statementsErrorTextView;

  private User user;
  private Gson gson;
  private WalletTransactionRecyclerAdapter transactionAdapter;
  private WalletBalance walletBalance;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_coll_poll_wallet);
    ButterKnife.bind(this);

    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeButtonEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(true);
      getSupportActionBar().setTitle(resolveTitle());
    }

    gson = CollPollApplication.getInstance().getGson();
    user = CollPollApplication.getInstance().getUser();

    // Posted so that the first load, with its spinner, starts after the layout is attached rather
    // than during onCreate.
    swipeRefreshLayout.post(this::refreshWalletData);
    // The pull gesture shows its own spinner, so the swipe path calls reloadWalletData, which does
    // not call setRefreshing.
    swipeRefreshLayout.setOnRefreshListener(this::reloadWalletData);
    swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
        android.R.color.holo_green_light, android.R.color.holo_orange_light,
        android.R.color.holo_blue_light);

    transactionsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Pull-to-refresh only while the list is scrolled to its top
        int top = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 :
            recyclerView.getChildAt(0).getTop();
        // For example, a first visible child whose top is -40 means the list is scrolled, so
        // pull-to-refresh is disabled; a top of 0 enables it again. An empty list counts as top 0.
        swipeRefreshLayout.setEnabled(top >= 0);
      }

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }
    });
  }

  /**
   * Uses the custom name configured for the wallet feature when one exists, and falls back to the
   * default wallet title string when that name is null or empty.
   */
  private String resolveTitle() {
    final String title = Utils.getCustomFeatureName(this, CollPollFeatures.TA_WALLET);
    if (title == null || title.isEmpty()) {
      return getString(R.string.wallet_title);
    } else {
      return title;
    }
  }

  private void refreshWalletData() {
    swipeRefreshLayout.setRefreshing(true);
    // Both requests share this listener, and whichever callback arrives first stops the spinner.
    WalletApiService.getBalance("getBalanceRequestTag",
        Utils.getToken(this), this, this);
    WalletApiService.getStatements("getStatementsRequestTag",
        Utils.getToken(this), this, this);
  }

  private void reloadWalletData() {
    WalletApiService.getBalance("getBalanceRequestTag",
        Utils.getToken(this), this, this);
    WalletApiService.getStatements("getStatementsRequestTag",
        Utils.getToken(this), this, this);
  }

  /**
   * Must only be called when walletBalance is non-null, which onSuccessResponse ensures before
   * calling it. The user's name and photo are set only when present; otherwise the layout keeps
   * its defaults.
   */
  private void bindHeader() {
    if (user != null) {
      if (user.getName() != null) {
        userNameTextView.setText(user.getName());
      }
      if (user.getPhoto() != null && !user.getPhoto().isEmpty()) {
        Glide.with(getApplicationContext()).load(Utils.sanitizeUrl(user.getPhoto()))
            .placeholder(R.mipmap.ic_indicator_profile_pic).
            error(R.mipmap.ic_indicator_profile_pic)
            .into(userPictureCircularImageView);
      }
    }
    final String currencyCode = Utils.getUnicodeFromStandardWithReturn(walletBalance
        .getCurrencyUnicode(), walletBalance.getCurrency());
    // The %d format needs an integral amount. For example, an amount of 250 shows as the currency
    // string, a space, and 250. A null amount clears the text.
    if (walletBalance.getAmount() != null) {
      balanceAmountTextView.setText(String.format(Locale.getDefault(),
          "%s %d", currencyCode, walletBalance.getAmount()));
    } else {
      balanceAmountTextView.setText("");
    }
    if (walletBalance.getAccountNumber() != null) {
      // For example, account number 1234 shows as "A/C - 1234". A null account number leaves the
      // previous text unchanged.
      accountNumberTextView.setText(String.format(Locale.getDefault(),
          "A/C - %s", walletBalance.getAccountNumber()));
    }
  }

  private void showTransactions(ArrayList<Object> listItems) {
    // The adapter and layout manager are created only on the first successful load. Later
    // refreshes hand the new list to the same adapter.
    if (transactionAdapter == null) {
      transactionAdapter = new WalletTransactionRecyclerAdapter(this, listItems);
      transactionsRecyclerView.setAdapter(transactionAdapter);
      transactionsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    } else {
      transactionAdapter.updateTransactionList(listItems);
    }
  }

  /**
   * Passing true shows the error text and hides the list, and false does the reverse, so exactly
   * one of the two is visible.
   */
  private void setStatementsErrorVisible(boolean visibility) {
    transactionsRecyclerView.setVisibility(visibility ? View.GONE : View.VISIBLE);
    statementsErrorTextView.setVisibility(visibility ? View.VISIBLE : View.GONE);
  }
  @Override
  public void onErrorResponse(VolleyError error, String requestTag) {
    if (swipeRefreshLayout.isRefreshing()) {
      swipeRefreshLayout.setRefreshing(false);
    }
    switch (requestTag) {
      case "getBalanceRequestTag":
        headerRelativeLayout.setVisibility(View.GONE);
        break;
      case "getStatementsRequestTag":
        setStatementsErrorVisible(true);
        break;
      default:
        break;
    }
  }

  @Override
  public void onNoNetworkConnection(String requestTag) {
    if (swipeRefreshLayout.isRefreshing()) {
      swipeRefreshLayout.setRefreshing(false);
    }
    switch (requestTag) {
      // Only the balance failure shows the no-network dialog, so a refresh that loses both
      // requests shows one dialog, not two.
      case "getBalanceRequestTag":
        headerRelativeLayout.setVisibility(View.GONE);
        AlertUtil.getAlertDialog(this,
            null, getString(R.string.network_not_available_error),
            getString(android.R.string.ok)).show();
        break;
      case "getStatementsRequestTag":
        setStatementsErrorVisible(true);
        break;
      default:
        break;
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      this.onBackPressed();
    }
    // Returns false even after handling the home button.
    return false;
  }

  @Override
  public void onSuccessResponse(String response, String requestTag) {
    if (swipeRefreshLayout.isRefreshing()) {
      swipeRefreshLayout.setRefreshing(false);
    }

    switch (requestTag) {
      case "getBalanceRequestTag":
        if (response == null || response.isEmpty()) {
          headerRelativeLayout.setVisibility(View.GONE);
          break;
        }
        // A body that parses to null, such as the JSON literal null, also hides the header.
        walletBalance = gson.fromJson(response, WalletBalance.class);
        if (walletBalance != null) {
          headerRelativeLayout.setVisibility(View.VISIBLE);
          bindHeader();
        } else {
          headerRelativeLayout.setVisibility(View.GONE);
        }
        break;
      case "getStatementsRequestTag":
        try {
          // Parsing into a JSONArray first makes anything that is not a JSON array throw, which
          // lands in the catch and shows the error text.
          JSONArray jsonArray = new JSONArray(response);
          Type transactionListType = new TypeToken<ArrayList<WalletTransaction>>() {}.getType();
          ArrayList<WalletTransaction> transactions = gson
              .fromJson(jsonArray.toString(), transactionListType);
          if (transactions != null && transactions.size() > 0) {
            setStatementsErrorVisible(false);
            ArrayList<Object> listItems = new ArrayList<>();
            // The list given to the adapter starts with the string "header", followed by the
            // transactions. Three transactions therefore make four items, with the transactions at
            // positions 1 to 3.
            listItems.add("header");
            listItems.addAll(transactions);
            showTransactions(listItems);
          } else {
            setStatementsErrorVisible(true);
          }
        } catch (Exception e) {
          e.printStackTrace();
          setStatementsErrorVisible(true);
        }
        break;
      default:
        break;
    }
  }
}
