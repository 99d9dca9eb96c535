/*
 * Runs a search screen whose mode and context come from intent extras, which it copies into an
 * AssetSearchViewModel that does the loading. Results are shown in a RecyclerView with
 * pull-to-refresh and paging that is triggered by scrolling. onCreate fills the view model and
 * then calls setupListeners, which starts the first fetch and observes the infoMessage,
 * errorMessage and emptyMessage LiveData to switch between the content and error containers. The
 * text listeners and the scroll listener share the view model's query, page, count, isLoading and
 * isMoreAvailable state. Picking an entry either returns it to the calling activity as a result or
 * opens AssetDetailsActivity for an asset.
 */
package com.privatra.collpoll.assetmanagement

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.assetmanagement.adapter.AssetSearchRecyclerAdapter
import com.privatra.collpoll.assetmanagement.dto.AssetDetail
import com.privatra.collpoll.assetmanagement.dto.AssetSearchType
import com.privatra.collpoll.assetmanagement.dto.CollegeDepartment
import com.privatra.collpoll.assetmanagement.viewmodel.AssetSearchViewModel
import com.privatra.collpoll.campushelpcenter.dto.UserCard
import com.privatra.collpoll.databinding.ActivityAssetSearchBinding
import com.privatra.collpoll.payments.dto.HostelOption

class AssetSearchActivity : AbstractActivity(),
    AssetSearchRecyclerAdapter.OnSearchInteractionListener {
    private lateinit var binding: ActivityAssetSearchBinding
    private var viewModel: AssetSearchViewModel? = null
    private var adapter: AssetSearchRecyclerAdapter? = null
    /**
     * First completely visible position seen by the previous onScrolled call. It starts at -1 so
     * that the first scroll always counts as moving downward.
     */
    private var lastFirstVisibleItem = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_asset_search)
        viewModel = ViewModelProvider(this).get(AssetSearchViewModel::class.java)
        setSupportActionBar(findViewById(R.id.toolbar))
        setupActionBar()
        // Each extra is copied only when its key is present, so the view model's own defaults stay
        // otherwise. This must happen before updateSearchHint and setupListeners, because both
        // read type.
        if (intent.extras?.containsKey("filterType") == true) {
            // The cast throws if the extra is not an AssetSearchType.
            viewModel?.type = intent.getSerializableExtra("filterType") as AssetSearchType
        }
        if (intent.extras?.containsKey("shouldPaginate") == true) {
            viewModel?.shouldPaginate = intent.getBooleanExtra("shouldPaginate",false)
        }

        if (intent.extras?.containsKey("sessionId") == true) {
            // The -1 fallback applies only when the key exists but holds no int.
            viewModel?.selectedId = intent.getIntExtra("sessionId", -1)
        }
        if (intent.extras?.containsKey("categoryName") == true) {
            viewModel?.subCategoryName = intent.getStringExtra("categoryName")
        }
        if (intent.extras?.containsKey("data") == true) {
            viewModel?.productInfo = intent.getParcelableExtra("data")
        }
        updateSearchHint()
        setupListeners()
    }

    private fun setupActionBar() {
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(true)
        }
    }

    /**
     * The guard skips setting a spinner state that is already active, and hideRefreshing mirrors
     * it.
     */
    private fun showRefreshing() {
        if (!binding.assetSearchSwipeRefreshLayout.isRefreshing) {
            binding.assetSearchSwipeRefreshLayout.isRefreshing = true
        }
    }


    /**
     * Builds a title from name and code. For example, "Printer" and "P1" give "Printer - P1", and
     * both null or empty give "Asset Details". When only one is present, that one is returned.
     */
    private fun buildTitle(name: String?, code: String?): String? {
        var title: String? = if (name.isNullOrEmpty()) code else name
        if (name.isNullOrEmpty() && code.isNullOrEmpty()) {
            title = "Asset Details"
        } else if (!name.isNullOrEmpty() && !code.isNullOrEmpty()) {
            title = "$name - $code"
        }
        return title
    }


    private fun hideRefreshing() {
        if (binding.assetSearchSwipeRefreshLayout.isRefreshing) {
            binding.assetSearchSwipeRefreshLayout.isRefreshing = false
        }
    }

    private fun setupListeners() {
        binding.assetSearchSwipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_red_light,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_blue_light
        )
        // Posting waits until the refresh layout is attached, so the spinner can show for the
        // first fetch. That fetch passes false, like the paging path, while pull-to-refresh and
        // new searches pass true.
        binding.assetSearchSwipeRefreshLayout.post {
            showRefreshing()
            viewModel?.fetchData(false)

        }
        binding.assetSearchSwipeRefreshLayout.setOnRefreshListener {
            viewModel?.fetchData(true)
        }

        // true means new data is in masterData. Whatever the value, every one of these observers
        // stops the spinner.
        viewModel?.infoMessage?.observe(this, Observer {
            if (it == true) {
                showContent()
            }
            hideRefreshing()
        })

        // errorMessage and emptyMessage share the error container and differ only in the message
        // text.
        viewModel?.errorMessage?.observe(this, Observer {
            if (it == true) {
                binding.errorContainer.visibility = View.VISIBLE
                binding.contentContainer.visibility = View.GONE
                binding.error = "No data found. Please try again"
            }
            hideRefreshing()
        })

        viewModel?.emptyMessage?.observe(this, Observer {
            if (it == true) {
                binding.errorContainer.visibility = View.VISIBLE
                binding.contentContainer.visibility = View.GONE
                binding.error = "No result found. Please try a different search"
            }
            hideRefreshing()
        })



        // Only clearing the field has an effect. The query is reset to null and the unfiltered
        // list is reloaded. Typing non-empty text waits for the search action.
        binding.assetSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    viewModel?.query = null
                    showRefreshing()
                    // MEMBER refetches without touching the page. ASSET first resets page to 1 so
                    // results start over. Every other type calls performFiltering instead of
                    // fetching.
                    if (viewModel?.type != null && viewModel?.type == AssetSearchType.MEMBER) {
                        viewModel?.fetchData(true)
                    } else if (viewModel?.type != null && viewModel?.type == AssetSearchType.ASSET) {
                        viewModel?.page = 1
                        viewModel?.fetchData(true)
                    } else {
                        viewModel?.performFiltering()
                    }

                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        // The query is copied from the field before actionId is checked, so any editor action
        // updates it. Only IME_ACTION_SEARCH starts a search, and the action is consumed by
        // returning true; other actions return false.
        binding.assetSearchEditText.setOnEditorActionListener { v, actionId, event ->
            viewModel?.query = binding.assetSearchEditText.text.toString()
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                showRefreshing()
                if (viewModel !=null && viewModel?.type == AssetSearchType.MEMBER) {
                    viewModel?.fetchData(true)
                    true
                } else if (viewModel != null && viewModel?.type == AssetSearchType.ASSET) {
                    viewModel?.page = 1
                    viewModel?.fetchData(true)
                    true
                }else {
                    viewModel?.performFiltering()
                    true
                }
            } else {
                false
            }
        }

        binding.productAssetsRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // Runs on every scroll step. It decides whether pull-to-refresh is allowed and whether
            // the next page should load.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val mLayoutManager: LinearLayoutManager? =
                    recyclerView.layoutManager as LinearLayoutManager?
                var lastCompletelyVisibleItem = 0
                var firstVisibleItemIndex = 0
                if (mLayoutManager != null) {
                    // The first index needs a completely visible item, but the last index counts a
                    // partly visible one, so the last row only has to peek in. Both are -1 when no
                    // item qualifies.
                    firstVisibleItemIndex = mLayoutManager.findFirstCompletelyVisibleItemPosition()
                    lastCompletelyVisibleItem = mLayoutManager.findLastVisibleItemPosition()
                }
                // Offset of the first attached child's top edge. It is 0 for an empty list, so an
                // empty list still allows pull-to-refresh.
                val topRowVerticalPosition =
                    if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top

                // Pull-to-refresh only when the list is scrolled to the very top
                binding.assetSearchSwipeRefreshLayout.isEnabled =
                    firstVisibleItemIndex == 0 && topRowVerticalPosition >= 0
                // Load the next page when scrolling down reaches the last entry
                if (firstVisibleItemIndex >= lastFirstVisibleItem) {
                    // A first index that has not decreased stands in for scrolling downward. For
                    // example, with count 20 the next page loads once position 19 becomes visible,
                    // provided no load is running and more data is available.
                    if (viewModel?.count != null && lastCompletelyVisibleItem == viewModel?.count!! - 1) {
                        val loading: Boolean = viewModel?.isLoading!!
                        if (!loading && viewModel?.isMoreAvailable!!) {
                            // The footer loader shown here is hidden again in showContent once the
                            // page arrives.
                            binding.loadingAnimationView.visibility = View.VISIBLE
                            viewModel?.fetchData(false)
                        }
                    }
                }
                // Saved so the next onScrolled call can compare directions.
                lastFirstVisibleItem = firstVisibleItemIndex
            }
        })
    }

    /**
     * The adapter is created only once, bound to masterData and given a layout manager. Later
     * results go through updateEntries with the current page. The containers switch to content
     * only when masterData is non-empty, so an empty result leaves whatever state the observers
     * set.
     */
    private fun showContent() {
        if (viewModel?.masterData!!.size > 0) {
            if (adapter == null) {
                adapter = AssetSearchRecyclerAdapter(this, viewModel?.masterData!!)
                binding.productAssetsRecyclerView.adapter = adapter
                binding.productAssetsRecyclerView.layoutManager = LinearLayoutManager(this)
            } else {
                adapter?.updateEntries(viewModel?.page, viewModel?.masterData!!)
            }
            binding.errorContainer.visibility = View.GONE
            binding.contentContainer.visibility = View.VISIBLE
        }
        // A first page, or no page at all, means a fresh result set, so the list returns to the
        // top. Later pages keep the scroll position.
        if (viewModel?.page == null || viewModel?.page == 1) {
            binding.productAssetsRecyclerView.smoothScrollToPosition(0)
        }
        if (binding.loadingAnimationView.visibility == View.VISIBLE) {
            binding.loadingAnimationView.visibility = View.GONE
        }
    }


    /**
     * The else branch of the when covers DEPARTMENT and any other type, and a null type gives a
     * plain "Search" hint.
     */
    private fun updateSearchHint() {
        if (viewModel?.type != null) {
            binding.assetSearchEditText.hint = when (viewModel?.type) {
                AssetSearchType.ASSET -> "Search Asset by Name or Code"
                AssetSearchType.LOCATION -> "Search Location by Name"
                AssetSearchType.MEMBER -> "Search Member by Name or Email"
                else -> "Search Department by Name"
            }
        } else {
            binding.assetSearchEditText.hint = "Search"
        }
    }


    /**
     * A result is set only when the screen was started for a result, which is when callingActivity
     * is non-null. The entry is cast to the class the mode implies: UserCard for MEMBER,
     * CollegeDepartment for DEPARTMENT and HostelOption for every other type. A mismatch throws.
     * finish runs in every case, even with a null type, in which case no result is set.
     */
    override fun onEntrySelected(entry: Any) {
        if (viewModel?.type != null) {
            when (viewModel?.type) {
                AssetSearchType.MEMBER -> {
                    if (callingActivity != null) {
                        val intent =
                            Intent().setComponent(callingActivity)
                        intent.putExtra("data", entry as UserCard)
                        // The mode is returned with the entry so the caller can tell which kind of
                        // data it received.
                        intent.putExtra("filterType", viewModel?.type)
                        setResult(RESULT_OK, intent)
                    }
                }
                AssetSearchType.DEPARTMENT -> {
                    if (callingActivity != null) {
                        val intent =
                            Intent().setComponent(callingActivity)
                        intent.putExtra("data", entry as CollegeDepartment)
                        intent.putExtra("filterType", viewModel?.type)
                        setResult(RESULT_OK, intent)
                    }
                }
                else -> {
                    if (callingActivity != null) {
                        val intent =
                            Intent().setComponent(callingActivity)
                        intent.putExtra("data", entry as HostelOption)
                        intent.putExtra("filterType", viewModel?.type)
                        setResult(RESULT_OK, intent)
                    }
                }
            }
        }
        finish()
    }


    /**
     * Opens the detail screen with the asset id and a title from buildTitle. It also passes on the
     * categoryName and data extras that onCreate stored in the view model.
     */
    override fun onAssetSelected(asset: AssetDetail) {
        val assetDetailsIntent = Intent(this, AssetDetailsActivity::class.java)
        assetDetailsIntent.putExtra("filterId", asset.id)
        assetDetailsIntent.putExtra("filterName",buildTitle(asset.name,asset.code))
        assetDetailsIntent.putExtra("categoryName",viewModel?.subCategoryName)
        assetDetailsIntent.putExtra("data",viewModel?.productInfo)
        startActivity(assetDetailsIntent)
    }

    /**
     * The toolbar's up arrow is handled as a back press. Every other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
