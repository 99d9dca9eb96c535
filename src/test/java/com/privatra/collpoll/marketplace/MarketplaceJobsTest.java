package com.privatra.collpoll.marketplace;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.marketplace.liveconsole.AdminShopSelectionActivity;
import com.privatra.collpoll.marketplace.liveconsole.MarketplaceLiveConsoleActivity;
import com.privatra.collpoll.marketplace.student.MarketplaceStudentHomeActivity;
import com.privatra.collpoll.marketplace.student.VendorCategoryActivity;
import com.privatra.collpoll.payments.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The campus shops from the drawer: a student browses and orders, a shop's admin runs the order console. */
@RunWith(RobolectricTestRunner.class)
public class MarketplaceJobsTest {
    /** The shop types as tabs with their shops; a shop opens on its menu's categories. */
    @Test
    public void studentBrowsesShopsByType() {
        Activity market = openMarketplace();
        String screen = Host.screenText(market);
        assertTrue(screen, screen.contains("Food") && screen.contains("Stationery") && screen.contains("Juice Corner"));
        Activity shop = mainCanteen(market);
        screen = Host.screenText(shop);
        assertTrue(screen, screen.contains("Snacks") && screen.contains("Drinks"));
    }

    private static Activity openMarketplace() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        Host.tapDrawerItem(home, R.id.marketplaceLinearLayout);
        Activity market = Host.nextOf(MarketplaceStudentHomeActivity.class, 5000);
        assertNotNull(market);
        assertTrue(Steps.shows(market, "Main Canteen", 10000));
        return market;
    }

    /** The screen the marketplace's menu item opens. */
    private static Activity fromMenu(Activity market, int itemId, Class<? extends Activity> screen) {
        Host.menu(market, itemId);
        Activity opened = Host.nextOf(screen, 5000);
        assertNotNull(opened);
        return opened;
    }

    /** The Main Canteen's page from the shops, once it shows its menu's categories. */
    private static Activity mainCanteen(Activity market) {
        Steps.tapText(market, "Main Canteen");
        Activity shop = Host.nextOf(VendorCategoryActivity.class, 5000);
        assertNotNull(shop);
        assertTrue(Steps.shows(shop, "Meals", 10000));
        return shop;
    }

    /** The faculty member who runs shops picks from the drawer's dashboard: the list of their shops, once it shows the shop. */
    private static Activity adminShops(String shop) {
        Activity home = Host.signIn("meera.iyer@riverside.example", "Meera@2024");
        Host.tapDrawerItem(home, R.id.marketplaceDashboardLinearLayout);
        Activity shops = Host.nextOf(AdminShopSelectionActivity.class, 5000);
        assertNotNull(shops);
        assertTrue(Steps.shows(shops, shop, 10000));
        return shops;
    }

    /** The shop's live console, picked from the admin's shops. */
    private static Activity console(Activity shops, String shop) {
        Steps.tapText(shops, shop);
        Activity console = Host.nextOf(MarketplaceLiveConsoleActivity.class, 5000);
        assertNotNull(console);
        return console;
    }

    /** The search lists the shops (and dishes) that match; a dish found after an earlier search opens its shop. */
    @Test
    public void studentSearchesShops() {
        Activity market = openMarketplace();
        Activity search = fromMenu(market, R.id.action_search, com.privatra.collpoll.marketplace.student.MarketplaceVendorSearchActivity.class);
        assertTrue(Steps.shows(search, "Shops (3)", 10000));
        assertTrue(Host.screenText(search).contains("Juice Corner"));
        androidx.appcompat.widget.SearchView field = (androidx.appcompat.widget.SearchView) shadowOf(search).getOptionsMenu()
                .findItem(R.id.action_search).getActionView();
        field.setQuery("Juice", true);
        assertTrue(Host.screenText(search), Steps.shows(search, "Shops (1)", 10000));
        field.setQuery("thali", true);
        assertTrue(Host.screenText(search), Steps.shows(search, "Main Canteen", 10000));
        androidx.recyclerview.widget.RecyclerView list = search.findViewById(R.id.history_items_recycler_view);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(Host.screenText(search), Steps.shows(search, "Veg thali", 5000));
        Steps.tapText(search, "Veg thali");
        Activity shop = Host.nextOf(VendorCategoryActivity.class, 5000);
        assertNotNull(shop);
        assertTrue(Host.screenText(shop), Steps.shows(shop, "Meals", 10000));
    }

    /**
     * A dish added from a shop's menu goes to the cart, its count raised with + in the menu and again in the cart
     * (the row keeps its count, the total follows); the cart is paid from the wallet and the order is placed.
     */
    @Test
    public void studentOrdersFromAShopAndPaysFromTheWallet() {
        Activity market = openMarketplace();
        Activity shop = mainCanteen(market);
        Steps.tapText(shop, "Meals");
        assertTrue(Steps.shows(shop, "Veg thali", 10000));
        Steps.tapText(shop, "ADD");
        Host.tap(shop, R.id.plusButton);
        android.widget.TextView count = shop.findViewById(R.id.countTextView);
        assertTrue(count.isShown() && count.getText().toString().equals("2"));
        Host.tap(shop, R.id.footer_container);
        assertTrue(Steps.shows(shop, "INR 160", 5000));
        Host.tap(shop.findViewById(R.id.userCartRecyclerView).findViewById(R.id.plusButton));
        assertTrue(Host.screenText(shop), Steps.shows(shop, "INR 240", 5000));
        Host.tap(shop, R.id.walletTextView);
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(Host.dialogText(), Host.dialogText().contains("Total pay : INR 240"));
        Host.tap(confirm.findViewById(R.id.positiveAction));
        Activity history = Host.nextOf(com.privatra.collpoll.marketplace.student.MarketplaceStudentHistoryActivity.class, 10000);
        assertNotNull(history);
        assertTrue(Steps.shows(history, "WAITING FOR THE SHOP TO CONFIRM", 10000));
        assertTrue(Host.screenText(history).contains("INR 240.0"));
    }

    /** A dish taken down to none in the cart leaves it; the cart's total then counts only the dish left. */
    @Test
    public void studentRemovesADishFromTheCart() {
        Activity shop = mainCanteen(openMarketplace());
        Steps.tapText(shop, "Meals");
        assertTrue(Steps.shows(shop, "Paneer biryani", 10000));
        Steps.tapText(shop, "ADD");
        Steps.tapText(shop, "ADD");
        Host.tap(shop, R.id.footer_container);
        androidx.recyclerview.widget.RecyclerView cart = shop.findViewById(R.id.userCartRecyclerView);
        assertTrue(Host.screenText(shop), Host.waitFor(() -> Steps.find(cart, "INR 190") != null, 5000));
        Host.tap(cart.findViewById(R.id.minusButton));
        // The total is the cart's last row.
        assertTrue(Host.screenText(shop), Host.waitFor(() -> Steps.find(cart.findViewHolderForAdapterPosition(
                cart.getAdapter().getItemCount() - 1).itemView, "INR 110") != null, 5000));
    }

    /** The order history lists past orders; one opens with its details. */
    @Test
    public void studentSeesOrderHistory() {
        Activity market = openMarketplace();
        Activity history = fromMenu(market, R.id.action_history, com.privatra.collpoll.marketplace.student.MarketplaceStudentHistoryActivity.class);
        assertTrue(Steps.shows(history, "Order ID : 4001", 10000));
        String screen = Host.screenText(history);
        assertTrue(screen, screen.contains("COLLECTED") && screen.contains("Main Canteen"));
        Steps.tapText(history, "Order ID : 4001");
        assertTrue(Steps.shows(history, "No onions please", 10000));
        screen = Host.screenText(history);
        assertTrue(screen, screen.contains("Veg thali") && screen.contains("Masala chai"));
    }

    /**
     * A faculty member who runs two shops picks one and gets its live console (orders, items, history); the orders'
     * Ready tab lists the order waiting to be collected.
     */
    @Test
    public void shopAdminOpensTheLiveConsole() {
        Activity shops = adminShops("Juice Corner");
        assertTrue(Host.screenText(shops).contains("Main Canteen"));
        Activity console = console(shops, "Main Canteen");
        assertTrue(Host.screenText(console), Steps.shows(console, "Ready", 10000));
        String screen = Host.screenText(console);
        assertTrue(screen, screen.contains("Main Canteen") && screen.contains("Orders") && screen.contains("Items"));
        // The shop's admin turns to the day of the order waiting to be collected.
        Host.menu(console, R.id.action_calendar);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateDate(2024, 9, 6);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Steps.tapText(console, "Ready");
        assertTrue(Host.screenText(console), Steps.shows(console, "4002", 10000));
    }

    /**
     * The code a student's order shows (the app's QR dialog: the order, its shop and state, encrypted as the app's QR
     * codes are), as the shop's scanner camera sees it.
     */
    private static String orderCode(int orderId, int shopId, String orderStatus) throws Exception {
        String json = "{\"version\":2,\"current_millis\":" + System.currentTimeMillis()
                + ",\"user\":{\"id\":5001,\"name\":\"Asha Rao\",\"user_type\":\"student\",\"college_id\":101},"
                + "\"module\":{\"type\":\"marketplace\",\"sub_type\":\"status_change\",\"details\":{\"order_id\":\"" + orderId
                + "\",\"shop_id\":\"" + shopId + "\",\"auto_approval_status\":\"true\",\"order_status\":\"" + orderStatus + "\"}}}";
        return new com.privatra.collpoll.util.AESUtils("SHA-256").encrypt(json);
    }

    /** The shop's live console, its QR scanner opened from the menu, with the camera before the given code. */
    private static Activity scanAtConsole(String shop, String code) {
        System.setProperty("camera.scene", code);
        try {
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
            Activity console = console(adminShops(shop), shop);
            Host.menu(console, R.id.action_qr_code_scan);
            Activity scanner = Host.nextOf(com.privatra.collpoll.marketplace.liveconsole.MarketplaceQRScannerActivity.class, 5000);
            assertNotNull(scanner);
            // The device gives the camera preview its surface.
            android.view.SurfaceView surface = (android.view.SurfaceView) ((android.view.ViewGroup) scanner.findViewById(R.id.capture_preview)).getChildAt(0);
            for (android.view.SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceCreated(surface.getHolder());
            }
            return scanner;
        } finally {
            System.clearProperty("camera.scene");
        }
    }

    /** Scanning a student's ready order at the shop's console hands it over: the order is collected, the student shown. */
    @Test
    public void shopScansAStudentsOrderQrToHandItOver() throws Exception {
        scanAtConsole("Main Canteen", orderCode(4002, 11, "READY"));
        Activity result = Host.nextOf(com.privatra.collpoll.marketplace.liveconsole.MarketplaceQrResultActivity.class, 10000);
        assertNotNull(result);
        assertTrue(Host.screenText(result), Steps.shows(result, "Asha Rao", 10000));
        String screen = Host.screenText(result);
        assertTrue(screen, screen.contains("RIT21CS042") && screen.contains("Order status updated successfully."));
        org.junit.Assert.assertEquals("DELIVERED", orderStatus(4002));
    }

    /** A code for another shop's order is refused at this shop's scanner; the order stays as it was. */
    @Test
    public void anotherShopsOrderQrIsRefused() throws Exception {
        scanAtConsole("Juice Corner", orderCode(4002, 11, "READY"));
        assertTrue(Host.waitFor(() -> Host.dialogText() != null, 5000));
        assertTrue(Host.dialogText(), Host.dialogText().contains("This QR code is not valid."));
        org.junit.Assert.assertEquals("READY", orderStatus(4002));
    }

    /** An app code that names no module (a user's own code) is refused at the scanner with the same dialog. */
    @Test
    public void aCodeWithoutAModuleIsRefused() throws Exception {
        String json = "{\"version\":2,\"current_millis\":" + System.currentTimeMillis()
                + ",\"user\":{\"id\":5001,\"name\":\"Asha Rao\",\"user_type\":\"student\",\"college_id\":101}}";
        scanAtConsole("Main Canteen", new com.privatra.collpoll.util.AESUtils("SHA-256").encrypt(json));
        assertTrue(Host.waitFor(() -> Host.dialogText() != null, 5000));
        assertTrue(Host.dialogText(), Host.dialogText().contains("This QR code is not valid."));
    }

    /** What the stand-in's marketplace now holds for an order (its store is the routes' own, read by name). */
    private static String orderStatus(int orderId) {
        try {
            Class<?> store = Class.forName("com.privatra.collpoll.stub.backend.MarketplaceRoutes$Store");
            Object records = Host.backend().getState().area(store, "marketplace");
            return (String) store.getMethod("orderStatus", int.class).invoke(records, orderId);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
