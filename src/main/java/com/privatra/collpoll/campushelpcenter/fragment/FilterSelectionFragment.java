/*
 * Lets the user choose how to filter help-center requests (one of three search-by headers, a
 * service and, for services with slots, a date and slot), then returns that choice to the calling
 * activity as a result intent. The view model supplies the service list, slots, loading, error and
 * offline states through LiveData observed in onCreateView. Each callback rebuilds the mixed items
 * list or the slots list and hands it to one shared adapter. The layer field switches between the
 * service list (-1) and the slot list for a date (0), and the host is told when the slot layer
 * opens. Adapter clicks update the selection fields that onApplyClicked reads when it builds the
 * result.
 */
package com.privatra.collpoll.campushelpcenter.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.CHCDatePickerActivity;
import com.privatra.collpoll.campushelpcenter.CHCResolverHistoryActivity;
import com.privatra.collpoll.campushelpcenter.adapter.FilterRecyclerAdapter;
import com.privatra.collpoll.campushelpcenter.dto.CHCFilter;
import com.privatra.collpoll.campushelpcenter.dto.CHCHeaderItem;
import com.privatra.collpoll.campushelpcenter.dto.FilterHeader;
import com.privatra.collpoll.campushelpcenter.dto.SlotFilter;
import com.privatra.collpoll.campushelpcenter.viewmodel.FilterViewModel;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.util.AlertUtil;

import java.util.ArrayList;
import java.util.List;

public class FilterSelectionFragment extends AbstractFragment implements FilterRecyclerAdapter.OnFilterClickListener {
    private OnLayerChanged layerListener;
    /**
     * Mixed rows for the service layer, rebuilt by buildItems: section headers, the three
     * CHCHeaderItem search options, the All Services entry and the fetched CHCFilter services.
     */
    private ArrayList<Object> items;
    private ArrayList<CHCHeaderItem> headerItems;
    private ArrayList<CHCFilter> filterList;
    private ArrayList<Object> slots;
    /**
     * Position in items of the chosen service; 5 is the All Services row in the fixed layout that
     * buildItems creates, and -1 means none.
     */
    private int filterIndex = -1;
    /**
     * Chosen slot id, matched against SlotFilter ids in onApplyClicked; -1 means no slot.
     */
    private int slotId = -1;
    /**
     * -1 while the service list is shown, 0 while the slots for one service and date are shown;
     * updateView, loadData, onRefresh and showSlotForDate branch on it.
     */
    private int layer = -1;
    private boolean serviceSelected = false;
    private String filterName, requestType;
    private int serviceId = -1;
    private String selectedDate;
    private FilterViewModel viewModel;
    private FilterRecyclerAdapter adapter;
    /**
     * Currently chosen search-by header; starts as Creator and is overwritten by the filterType
     * argument.
     */
    private String selectedHeader = "Creator";
    /**
     * The search-by header passed in; onApplyClicked compares it with selectedHeader to decide
     * whether to clear the user extras.
     */
    private String filterType;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    TextView errorTextView;
    TextView applyButton;
    LinearLayout dateLayout;
    TextView dateTextView;

    /**
     * Shows the service name as the title only while a service with slots is selected; an empty
     * name or no selection falls back to the generic filter title.
     */
    private void updateTitle(String serviceName) {
        if (serviceSelected && !serviceName.isEmpty())
            activity.setTitle(serviceName);
        else {
            activity.setTitle(getString(R.string.title_chc_filter));
        }
    }

    /**
     * Rebuilds the three header options with only the one equal to selectedHeader marked, rebuilds
     * items, then finds the row of the service named filterName. Matching trims both sides and
     * ignores case, so " library " finds a service named "Library". With no name or no match,
     * filterIndex stays at 5, the All Services row, and serviceId is left unchanged.
     */
    private void buildHeaderItems() {
        int i;
        filterIndex = 5;
        headerItems.clear();
        headerItems.add(new CHCHeaderItem("Assigned To", selectedHeader != null && selectedHeader.equals("Assigned To")));
        headerItems.add(new CHCHeaderItem("Creator", selectedHeader != null && selectedHeader.equals("Creator")));
        headerItems.add(new CHCHeaderItem("Service Name", selectedHeader != null && selectedHeader.equals("Service Name")));
        buildItems();
        if (filterName == null || filterName.isEmpty() || items == null || items.size() <= 0)
            return;
        for (i = 0; i < items.size(); i++) {
            if ((items.get(i) instanceof CHCFilter)
                    && (((CHCFilter) items.get(i)).getServiceName().trim()
                    .equalsIgnoreCase(filterName.trim()))) {
                filterIndex = i;
                break;
            }
        }
        // The loop breaks at the match, so i is below items.size() only when a service was found;
        // that row's id becomes serviceId for later slot fetches.
        if (i < items.size())
            serviceId = ((CHCFilter) items.get(i)).getServiceId();
    }

    /**
     * Runs when the view model posts a new service list: clears any error message, takes the list
     * from the view model, rebuilds items around it and redraws the current layer without a new
     * fetch.
     */
    private void onFilterListChanged(ArrayList<CHCFilter> filtersList) {
        showMessage(false, null);
        filterList = viewModel.getFilterList().getValue();
        buildHeaderItems();
        updateView(false);
    }

    /**
     * Copies the posted slots into the shared slots list, clearing it first so a null or empty
     * post leaves it empty.
     */
    private void onSlotsChanged(ArrayList<Object> slotList) {
        slots.clear();
        if (slotList != null && !slotList.isEmpty())
            slots.addAll(slotList);
        updateView(false);
        // Must follow updateView, which hides the message at layer 0; an empty slot list then
        // shows the no-slots text in place of the list.
        showMessage(slots.size() == 0, "No slots found for the date");
    }

    /**
     * Packs the arguments that onCreateView reads back; serviceId is stored under filterId, which
     * onCreateView reads into slotId, and data carries the selected date.
     */
    public static FilterSelectionFragment newInstance(String requestType, String data, String filterType, Integer serviceId, String filterName) {
        FilterSelectionFragment filterSelectionFragment = new FilterSelectionFragment();
        Bundle args = new Bundle();
        args.putString("requestType", requestType);
        args.putString("filterType", filterType);
        args.putString("filterName", filterName);
        args.putString("data", data);
        args.putInt("filterId", serviceId);
        filterSelectionFragment.setArguments(args);
        return filterSelectionFragment;
    }

    /**
     * An explicit false stops the spinner; true or null starts it, posted to the layout's queue so
     * it runs after the current work on the UI thread.
     */
    private void onLoadingChanged(Boolean isLoading) {
        if(swipeRefreshLayout != null) {
            if (isLoading != null && !isLoading)
                swipeRefreshLayout.setRefreshing(false);

            else {
                FilterSelectionFragment self = this;
                swipeRefreshLayout.post(()->self.showRefreshing());
            }
        }
    }

    private void onErrorChanged(Boolean isError) {
        if (isError != null && isError) {
            // Shows the view model's API error message when one exists, else the generic server
            // error, then hides the list behind the error text.
            AlertUtil.getAlertDialog(activity, null,(viewModel.getApiError()!=null)?viewModel.getApiError().getMessage():getString(R.string.server_error), getString(android.R.string.ok)).show();
            showMessage(true, null);
        } else
            showMessage(false, null);
    }

    private void onNoInternetChanged(Boolean isDisconnected) {
        if (isDisconnected != null && isDisconnected) {
            AlertUtil.getAlertDialog(activity, null,
                    getString(R.string.network_not_available_error), getString(android.R.string.ok)).show();
            showMessage(true, null);
        } else
            showMessage(false, null);
    }

    /**
     * First load, posted from onCreateView: the service layer fetches the service list, and the
     * slot layer clears old slots and fetches the first page at selectedDate for serviceId.
     */
    private void loadData() {
        swipeRefreshLayout.setRefreshing(true);
        if (layer == -1)
            viewModel.getFilters();
        else {
            viewModel.clearSlots();
            viewModel.getSlots(true, selectedDate, viewModel.getPageStart(), requestType, serviceId);
        }
    }

    /**
     * Same fetch as loadData without turning the spinner on, since the swipe gesture has already
     * shown it.
     */
    private void onRefresh() {
        if (layer == -1)
            viewModel.getFilters();
        else {
            viewModel.clearSlots();
            viewModel.getSlots(true, selectedDate, viewModel.getPageStart(), requestType, serviceId);
        }
    }

    /**
     * Builds the result for the calling activity from the current selection and finishes it. items
     * is rebuilt first so that filterIndex indexes the current list. If filterIndex points at All
     * Services or at no service, empty filter and slot extras are sent with hasSlots false;
     * otherwise the CHCFilter, the matching SlotFilter (or empty) and the date are sent.
     */
    private void onApplyClicked(View view) {
        Intent resultIntent = new Intent(activity, CHCResolverHistoryActivity.class);


        // An empty or null header falls back to Creator.
        resultIntent.putExtra("filterType", selectedHeader != null && !selectedHeader.isEmpty() ? selectedHeader : "Creator");
        resultIntent.putExtra("requestType", requestType);
        buildItems();
        if (filterIndex > -1 && filterIndex < items.size()
                && items.get(filterIndex) instanceof CHCFilter) {
            CHCFilter filter = (CHCFilter) items.get(filterIndex);
            if (filter == null || filter.getServiceName() == null || filter.getServiceName()
                    .equals("All Services")) {
                resultIntent.putExtra("hasSlots", false);
                resultIntent.putExtra("selectedFilter", "");
                resultIntent.putExtra("selectedSlot", "");
            } else {
                resultIntent.putExtra("selectedFilter", filter);
                // Searches slots for the SlotFilter whose id equals slotId; rows of other types or
                // with a null id are skipped.
                if (slotId > -1 && slots != null && !slots.isEmpty()) {
                    int i;
                    for (i = 0; i < slots.size(); i++) {
                        if ((slots.get(i) instanceof SlotFilter)
                                && ((SlotFilter) slots.get(i)).getSlotId() != null && ((SlotFilter) slots
                                .get(i)).getSlotId() == slotId)
                            break;
                    }
                    // i == slots.size() means no slot had slotId; that case sends an empty slot.
                    if (i < slots.size())
                        resultIntent.putExtra("selectedSlot", (SlotFilter) slots.get(i));
                    else
                        resultIntent.putExtra("selectedSlot", "");
                } else
                    resultIntent.putExtra("selectedSlot", "");
                resultIntent.putExtra("data", selectedDate);
            }
        } else {
            resultIntent.putExtra("hasSlots", false);
            resultIntent.putExtra("selectedFilter", "");
            resultIntent.putExtra("selectedSlot", "");
        }
        // When the header differs from the one passed in, including when exactly one of them is
        // null, userId -1 and an empty userName are sent so the earlier user choice is cleared.
        if (selectedHeader != null ? !selectedHeader.equals(filterType) : filterType != null) {
            resultIntent.putExtra("userId", -1);
            resultIntent.putExtra("userName", "");
        }
        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.finish();
    }

    /**
     * Starts the date picker for a result under request code 97, passing the current layer,
     * serviceId and selectedDate.
     */
    private void openDatePicker(View view) {
        Intent chcDateIntent = new Intent(activity, CHCDatePickerActivity.class);
        chcDateIntent.putExtra("index", layer);
        chcDateIntent.putExtra("filterId", serviceId);
        chcDateIntent.putExtra("data", selectedDate);
        activity.startActivityForResult(chcDateIntent, 97);
    }

    /**
     * Redraws for the current layer. The service layer shows items with filterIndex selected and
     * hides the date bar. The slot layer sets the title and readable date, then either fetches
     * slots, whose result returns through onSlotsChanged, or shows the cached slots with slotId
     * selected. Any other layer value changes nothing.
     */
    private void updateView(boolean fetchFromServer) {
        if (layer == -1) {
            showMessage(false, null);
            setupAdapter(items, filterIndex);
            dateLayout.setVisibility(View.GONE);
        } else if (layer == 0) {
            updateTitle(filterName);
            showMessage(false, null);
            dateLayout.setVisibility(View.VISIBLE);
            dateTextView.setText(Utils.getReadableDate(selectedDate));
            if (fetchFromServer)
                viewModel.getSlots(true, selectedDate, viewModel.getPageStart(), requestType,
                        serviceId);
            else
                setupAdapter(slots, slotId);
        }
    }

    /**
     * Rebuilds items in a fixed order: a header at 0, the three search options at 1 to 3, a header
     * at 4, All Services at 5, then the fetched services from 6 on. Indexes such as filterIndex =
     * 5 depend on this order.
     */
    private void buildItems() {
        items = new ArrayList<>();
        items.add(new FilterHeader("Search By"));
        items.addAll(headerItems);
        items.add(new FilterHeader("Filter By Service"));
        items.add(new CHCFilter(-1, "All Services", null));
        items.addAll(filterList);
    }

    /**
     * Returns to All Services with no slot and today's date, and redraws the item list with the
     * date bar hidden; layer is not changed.
     */
    private void resetSelection() {
        filterIndex = 5;
        slotId = -1;
        selectedDate = Utils.getCurrentDate();
        showMessage(false, null);
        setupAdapter(items, filterIndex);
        dateLayout.setVisibility(View.GONE);
    }

    /**
     * Shows either the error text or the list, not both; a null message shows the default text.
     */
    private void showMessage(boolean isShow, String message) {
        errorTextView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        errorTextView.setText(message == null ? "Unable to fetch data" : message);
        recyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    /**
     * Creates the adapter and layout manager on the first call only; later calls pass the new list
     * and selected index to the same adapter, so the service and slot layers share one adapter.
     */
    private void setupAdapter(ArrayList<Object> items, int selectedIndex) {
        if (adapter == null) {
            adapter = new FilterRecyclerAdapter(activity, this, items, selectedIndex);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        } else
            adapter.updateRequestList(items, selectedIndex);
    }

    /**
     * The host must implement OnLayerChanged, since onServiceClick reports layer changes through
     * it; any other host throws at attach.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnLayerChanged)
            layerListener = (OnLayerChanged) context;
        else
            throw new RuntimeException(context.toString() + " must implement OnLayerChanged");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_selection, null);
        viewModel = ViewModelProviders.of(this).get(FilterViewModel.class);
        // The lists are created before the observers below are registered, because every callback
        // writes into them.
        filterList = new ArrayList<>();
        slots = new ArrayList<>();
        items = new ArrayList<>();
        headerItems = new ArrayList<>();
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.filtersSwipeRefreshLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.filtersRecyclerView);
        errorTextView = (TextView) view.findViewById(R.id.errorTextView);
        applyButton = (TextView) view.findViewById(R.id.applyButton);
        dateLayout = (LinearLayout) view.findViewById(R.id.chooseDateRelativeLayout);
        dateTextView = (TextView) view.findViewById(R.id.dateSelectionTextView);
        updateTitle("");
        if (getArguments() != null) {
            if (getArguments().containsKey("requestType"))
                requestType = getArguments().getString("requestType");
            if (getArguments().containsKey("data"))
                selectedDate = getArguments().getString("data");
            // The filterId argument fills slotId, with -1 when absent.
            if (getArguments().containsKey("filterId"))
                slotId = getArguments().getInt("filterId", -1);
            if (getArguments().containsKey("filterName"))
                filterName = getArguments().getString("filterName");

            // filterType sets both the initial and the selected header, so onApplyClicked sees
            // them equal until the user picks another header.
            if (getArguments().containsKey("filterType"))
                selectedHeader = filterType = getArguments().getString("filterType");
        }
        FilterSelectionFragment self = this;
        // Observers are tied to the view's lifecycle, so they stop receiving updates once the view
        // is destroyed.
        viewModel.getFilterList().observe(getViewLifecycleOwner(), (ArrayList<CHCFilter> filterList) -> {
            self.onFilterListChanged(filterList);
        });
        viewModel.getAvailableSlots().observe(getViewLifecycleOwner(), (slots) -> {
            self.onSlotsChanged(new ArrayList<>(slots));
        });
        viewModel.getIsLoading().observe(getViewLifecycleOwner(), (isLoading) -> {
            self.onLoadingChanged(isLoading);
        });
        viewModel.getIsError().observe(getViewLifecycleOwner(), (isError) -> {
            self.onErrorChanged(isError);
        });
        viewModel.getIsNoInternet().observe(getViewLifecycleOwner(), (isDisconnected) -> {
            self.onNoInternetChanged(isDisconnected);
        });
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_blue_light);
        // The first fetch is posted to run after the current view setup finishes.
        swipeRefreshLayout.post(()->self.loadData());
        swipeRefreshLayout.setOnRefreshListener(()->self.onRefresh());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Enables pull-to-refresh only when the first row is fully visible and its top is
                // not above the list top, so pulling down inside a scrolled list scrolls it rather
                // than refreshing.
                int topRowVerticalPosition = 0;
                int topItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findFirstCompletelyVisibleItemPosition();
                if (recyclerView.getChildCount() == 0)
                    topRowVerticalPosition = 0;
                else if (recyclerView.getChildAt(0) != null)
                    topRowVerticalPosition = recyclerView.getChildAt(0).getTop();
                swipeRefreshLayout.setEnabled((topItemPosition == 0
                        && topRowVerticalPosition >= 0) ? true : false);
            }
        });
        applyButton.setOnClickListener(clickedView -> self.onApplyClicked(clickedView));
        dateLayout.setOnClickListener(clickedView -> self.openDatePicker(clickedView));
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        layerListener = null;
    }

    /**
     * Marks the clicked search option as the only selected header, then returns to All Services
     * with today's date; resetSelection runs even when the position is not a header row.
     */
    @Override
    public void onHeaderItemClick(int position) {
        if (items != null && position > -1 && position < items.size() && items.get(position) instanceof CHCHeaderItem) {
            selectedHeader = ((CHCHeaderItem) items.get(position)).getContent();
            for (CHCHeaderItem header : headerItems) {
                if (header.getContent() != null && header.getContent().equals(selectedHeader))
                    header.setStatus(true);
                else
                    header.setStatus(false);
            }
        }
        resetSelection();
    }

    /**
     * Selects the service at position. The row is cast to CHCFilter, so position must point at a
     * service row, index 5 or above. A service without slots stays on the service layer with its
     * date and slot cleared; a service with slots opens the slot layer, fetches its slots, sets
     * the title and tells the host the layer is now 0.
     */
    @Override
    public void onServiceClick(int position) {
        filterIndex = position;

        if (position > -1 && items != null && position < items.size()) {
            CHCFilter filter = (CHCFilter) items.get(position);
            filterName = filter.getServiceName();
            serviceId = filter.getServiceId();
            List<?> slots = filter.getSlots();

            if (slots == null || slots.size() == 0) {
                serviceSelected = false;
                selectedDate = null;
                slotId = -1;
            } else {
                serviceSelected = true;
                layer = 0;
                updateView(true);
                updateTitle(filter.getServiceName());
                layerListener.updateLayer(layer);
            }
        } else {
            // An out-of-range position clears the service selection and name.
            serviceSelected = false;
            filterName = "";
        }
    }

    /**
     * Returns to the service layer: clears the title and slots and refetches services; the new
     * list arrives through onFilterListChanged, which rebuilds and redraws.
     */
    public void resetFilters() {
        layer = -1;
        updateTitle("");
        buildItems();
        viewModel.clearSlots();
        viewModel.getFilters();
    }

    /**
     * Takes the date picked for the slot layer: stores it, clears the old slot choice because that
     * id belongs to the previous date, and fetches slots for the new date. On the service layer it
     * refetches the service list instead.
     */
    public void showSlotForDate(String date) {
        selectedDate = date;
        swipeRefreshLayout.setRefreshing(true);
        if (layer == -1)
            viewModel.getFilters();
        else {
            slotId = -1;
            viewModel.clearSlots();
            viewModel.getSlots(true, date, viewModel.getPageStart(), requestType, serviceId);
        }
    }

    private void showRefreshing() {
        swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * Stores the tapped slot's id; onApplyClicked resolves it to a SlotFilter.
     */
    @Override
    public void onSlotClick(int slotId) {
        this.slotId = slotId;
    }

    /**
     * Implemented by the host activity to learn which layer is shown; onServiceClick reports 0
     * when the slot layer opens.
     */
    public interface OnLayerChanged {
        void updateLayer(int index);
    }

}
