/*
 * Drives the asset management screens end to end under Robolectric: the admin signs in, opens the
 * categories screen from the drawer, and walks through products, assets, details, allotment,
 * return, the stepped add forms, date pickers and the photo preview. Helpers chain together:
 * categories() is the start of details() and addAssetForm(), and each returns the screen a test
 * carries on from. Every step waits with Host.nextOf or Host.waitFor for the next activity or text
 * before it acts. Screens that hand back a result are linked by setCallingActivity and then
 * returnResult. Form rows are found by their title through rowOf, with scrollOn moving lists on
 * until the row is there.
 */
package com.privatra.collpoll.assetmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Asset management, from the drawer's asset management item. */
@RunWith(RobolectricTestRunner.class)
public class AssetJobsTest {

    /**
     * Signs in as the admin, opens the drawer item, and waits up to 5000 ms for the categories
     * screen; the assertion fails the test when nextOf gives null.
     */
    static AssetCategoriesActivity categories() {
        Activity home = Host.signIn("admin@riverside.example", "Admin@2024");
        Host.tapDrawerItem(home, R.id.assetManagementLinearLayout);
        AssetCategoriesActivity categories = Host.nextOf(AssetCategoriesActivity.class, 5000);
        assertNotNull(categories);
        return categories;
    }

    /** The first category's products, a product's assets, an asset's details. */
    @Test
    public void adminBrowsesProductsAssetsAndDetails() {
        AssetCategoriesActivity categories = categories();
        // The categories screen lists products by name; tapping one opens that product's asset
        // list.
        Steps.tapText(categories, "Dell Latitude 5420");
        ProductAssetListActivity assets = Host.nextOf(ProductAssetListActivity.class, 5000);
        assertNotNull(assets);
        Steps.tapText(assets, "LAP-DL5420-001");
        AssetDetailsActivity details = Host.nextOf(AssetDetailsActivity.class, 5000);
        assertNotNull(details);
        // The details load after the screen opens, so the wait allows up to 10 s; screenText is
        // the failure message, so a failed run prints what was on screen.
        assertTrue(Host.screenText(details), Host.waitFor(() -> Host.screenText(details).contains("Dell Latitude 5420 - LAP-DL5420-001"), 10000));
        assertTrue(Host.screenText(details).contains("QR Code Generated"));
    }

    /**
     * Same path as the browsing test, but it opens the asset with the given code. It returns only
     * after that code shows on the details screen, so the caller's menu actions act on loaded
     * details.
     */
    static AssetDetailsActivity details(String code) {
        AssetCategoriesActivity categories = categories();
        Steps.tapText(categories, "Dell Latitude 5420");
        ProductAssetListActivity assets = Host.nextOf(ProductAssetListActivity.class, 5000);
        assertNotNull(assets);
        Steps.tapText(assets, code);
        AssetDetailsActivity details = Host.nextOf(AssetDetailsActivity.class, 5000);
        assertNotNull(details);
        assertTrue(Host.waitFor(() -> Host.screenText(details).contains(code), 10000));
        return details;
    }

    /** A screen started for a result has finished: its result goes back to the screen that started it. */
    static void returnResult(Activity caller, Activity finished) {
        // Under Robolectric the caller is handed the result explicitly: the finished screen's
        // intent, result code and result data go to the caller's onActivityResult.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        // Runs the work posted to the main looper, so the caller's screen is updated before the
        // test reads its text.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The admin allots a returned laptop to a department, confirmed. */
    @Test
    public void adminAllotsAnAssetToADepartment() {
        // The asset with code -003 is the one the allot tests use; the allot menu item opens the
        // allot form.
        AssetDetailsActivity details = details("LAP-DL5420-003");
        Host.menu(details, R.id.action_asset_allot);
        AllotAssetActivity allot = Host.nextOf(AllotAssetActivity.class, 5000);
        assertNotNull(allot);
        // The lookup is scoped to the department row, so it takes that row's text view even when
        // other rows use the same id; tapping it opens the search screen.
        Host.tap(allot.findViewById(R.id.departmentLayout).findViewById(R.id.content_text_view));
        AssetSearchActivity search = Host.nextOf(AssetSearchActivity.class, 5000);
        assertNotNull(search);
        // Gives the search screen a caller, as if the allot form had started it for a result;
        // otherwise its getCallingActivity would be null.
        shadowOf(search).setCallingActivity(allot.getComponentName());
        Steps.tapText(search, "Electronics and Communication Engineering");
        // Tapping an option finishes the search screen, and returnResult below delivers what it
        // set to the allot form.
        assertTrue(search.isFinishing());
        returnResult(allot, search);
        assertTrue(Host.screenText(allot).contains("Electronics and Communication Engineering"));
        Steps.typeUnder(allot, "Purpose", "Signal processing lab");
        Host.menu(allot, R.id.action_confirmed_allotment);
        ProductAssetListActivity assets = Host.nextOf(ProductAssetListActivity.class, 5000);
        assertNotNull(assets);
        assertTrue(Host.screenText(assets), Host.waitFor(() -> Host.screenText(assets).contains("Asset allotted successfully"), 5000));
        Steps.tapText(assets, "LAP-DL5420-003");
        AssetDetailsActivity allotted = Host.nextOf(AssetDetailsActivity.class, 5000);
        assertTrue(Host.waitFor(() -> Host.screenText(allotted).contains("LAP-DL5420-003"), 10000));
        Steps.tapText(allotted, "Allotment History");
        // The expected text puts each value on the line before its label. The match therefore ties
        // the department to the Allotted To field rather than finding the name anywhere on screen.
        assertTrue(Host.screenText(allotted), Host.waitFor(() -> Host.screenText(allotted).contains("Electronics and Communication Engineering\nAllotted To"), 5000));
        // The values and labels are checked in the order they appear on screen.
        assertTrue(Host.screenText(allotted).contains("CONFIRMED\nStatus\nALLOTED"));
    }

    /** To a member: the picked member's card replaces the empty field, and the allotment names the member. */
    @Test
    public void adminAllotsAnAssetToAMember() {
        AssetDetailsActivity details = details("LAP-DL5420-003");
        Host.menu(details, R.id.action_asset_allot);
        AllotAssetActivity allot = Host.nextOf(AllotAssetActivity.class, 5000);
        assertNotNull(allot);
        // The member radio button comes first, so the member row is the field used instead of the
        // department row.
        Host.tap(allot, R.id.member_radio_button);
        Host.tap(allot.findViewById(R.id.memberLayout).findViewById(R.id.content_text_view));
        AssetSearchActivity search = Host.nextOf(AssetSearchActivity.class, 5000);
        assertNotNull(search);
        shadowOf(search).setCallingActivity(allot.getComponentName());
        Steps.tapText(search, "Meera Iyer");
        returnResult(allot, search);
        // After the pick, the member's name and e-mail show on two lines where the empty field
        // was.
        assertTrue(Host.screenText(allot), Host.screenText(allot).contains("Meera Iyer\nmeera.iyer@riverside.example"));
        Steps.typeUnder(allot, "Purpose", "Project work");
        Host.menu(allot, R.id.action_confirmed_allotment);
        ProductAssetListActivity assets = Host.nextOf(ProductAssetListActivity.class, 5000);
        assertNotNull(assets);
        Steps.tapText(assets, "LAP-DL5420-003");
        AssetDetailsActivity allotted = Host.nextOf(AssetDetailsActivity.class, 5000);
        assertTrue(Host.waitFor(() -> Host.screenText(allotted).contains("LAP-DL5420-003"), 10000));
        Steps.tapText(allotted, "Allotment History");
        assertTrue(Host.screenText(allotted), Host.waitFor(() -> Host.screenText(allotted).contains("Meera Iyer\nComputer Science and Engineering\nAllotted To"), 5000));
    }

    /** The admin records the return of a laptop allotted to a member. */
    @Test
    public void adminRecordsTheReturnOfAnAllottedAsset() {
        AssetDetailsActivity details = details("LAP-DL5420-002");
        Host.menu(details, R.id.action_asset_return);
        ReturnAssetActivity giveBack = Host.nextOf(ReturnAssetActivity.class, 5000);
        assertNotNull(giveBack);
        assertTrue(Host.screenText(giveBack).contains("Meera Iyer"));
        Steps.typeUnder(giveBack, "Notes", "Returned with its charger");
        Host.menu(giveBack, R.id.action_return_asset);
        ProductAssetListActivity assets = Host.nextOf(ProductAssetListActivity.class, 5000);
        assertNotNull(assets);
        assertTrue(Host.screenText(assets), Host.waitFor(() -> Host.screenText(assets).contains("Asset returned successfully"), 5000));
        Steps.tapText(assets, "LAP-DL5420-002");
        AssetDetailsActivity returned = Host.nextOf(AssetDetailsActivity.class, 5000);
        assertTrue(Host.waitFor(() -> Host.screenText(returned).contains("LAP-DL5420-002"), 10000));
        Steps.tapText(returned, "Allotment History");
        assertTrue(Host.screenText(returned), Host.waitFor(() -> Host.screenText(returned).contains("Returned with its charger\nReturn Notes"), 5000));
        assertTrue(Host.screenText(returned).contains("RETURNED\nAllotted Status"));
    }

    /** Taps the drop-down of the form field under the given title and picks the option. */
    static void pickUnder(Activity a, String title, String option) {
        // A one-element array holds the row, because the lambda below cannot assign a local
        // variable.
        android.view.View[] row = new android.view.View[1];
        // rowOf is tried first. When it finds nothing, scrollOn runs and gives true, and && false
        // makes the condition false, so waitFor polls again. Each failed poll scrolls the lists
        // further until the row is found or 5000 ms pass.
        Host.waitFor(() -> (row[0] = rowOf(Steps.window(a), title)) != null || scrollOn(Steps.window(a)) && false, 5000);
        assertNotNull(title, row[0]);
        // The row's content text opens a selection sheet. The option is tapped on it, and its
        // submit control, looked up from Steps.window(a), confirms the choice.
        Host.tap(row[0].findViewById(R.id.contentTextView));
        Steps.tapText(a, option);
        Host.tap(Steps.window(a).findViewById(R.id.submitTextView));
    }

    /** Scrolls each shown list on by half a screen, as a user looking further down. */
    private static boolean scrollOn(android.view.View v) {
        // Only shown RecyclerViews scroll. They move by half their height but at least 100 px, so
        // a list 800 px high moves 400 px, while one 150 px high or not yet measured moves 100 px.
        if (v instanceof androidx.recyclerview.widget.RecyclerView && v.isShown()) {
            v.scrollBy(0, Math.max(v.getHeight() / 2, 100));
        }
        // Recurses into every child, so lists nested in other layouts are scrolled too.
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                scrollOn(g.getChildAt(i));
            }
        }
        // Always true, so callers can write scrollOn(...) && false to scroll without ending a
        // wait.
        return true;
    }

    /**
     * Depth-first search for the first text view with the title id whose text starts with the
     * given title; the row is that view's parent. Visibility is not checked. A title that is a
     * prefix of an earlier row's title matches that earlier row.
     */
    private static android.view.View rowOf(android.view.View v, String title) {
        if (v instanceof android.widget.TextView && v.getId() == R.id.title_text_view
                && ((android.widget.TextView) v).getText().toString().startsWith(title)) {
            return (android.view.View) v.getParent();
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View found = rowOf(g.getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The admin adds a laptop through the stepped form: its details, then its serial number. */
    @Test
    public void adminAddsAnAssetThroughTheSteppedForm() {
        AssetCategoriesActivity categories = categories();
        Steps.tapText(categories, "Dell Latitude 5420");
        ProductAssetListActivity assets = Host.nextOf(ProductAssetListActivity.class, 5000);
        assertNotNull(assets);
        // Waits for the first asset to show, scrolling if needed, so the list has loaded before
        // the add button is tapped.
        assertTrue(Host.waitFor(() -> Host.screenText(assets).contains("LAP-DL5420-001") || scrollOn(Steps.window(assets)) && false, 10000));
        Host.tap(assets, R.id.add_asset_floating_action_button);
        AddAssetActivity add = Host.nextOf(AddAssetActivity.class, 5000);
        assertNotNull(add);
        // The form builds its fields after it opens; typing only starts once the Asset Name field
        // shows.
        assertTrue(Host.waitFor(() -> Host.screenText(add).contains("Asset Name"), 10000));
        Steps.typeUnder(add, "Asset Name", "Dell Latitude 5420");
        Steps.typeUnder(add, "Asset Code", "LAP-DL5420-004");
        Steps.pass(600);
        pickUnder(add, "Vendor", "Sharma Computers");
        pickUnder(add, "Condition", "New");
        Steps.pass(600);
        ((com.google.android.material.tabs.TabLayout) add.findViewById(R.id.stepper_tab_layout)).getTabAt(1).select();
        // Tab index 1 selects the second step, which holds the Serial Number field typed next.
        Steps.pass(600);
        Steps.typeUnder(add, "Serial Number", "SN-4H7K9Z2");
        Steps.pass(600);
        Host.menu(add, R.id.action_add_asset);
        ProductAssetListActivity after = Host.nextOf(ProductAssetListActivity.class, 5000);
        // If the list screen does not follow, the message shows the form's text, which is still on
        // screen.
        assertNotNull(Host.screenText(add), after);
        assertTrue(Host.screenText(after), Host.waitFor(() -> Host.screenText(after).contains("Asset added successfully"), 5000));
        Steps.tapText(after, "LAP-DL5420-004");
        AssetDetailsActivity added = Host.nextOf(AssetDetailsActivity.class, 5000);
        assertTrue(Host.waitFor(() -> Host.screenText(added).contains("Dell Latitude 5420 - LAP-DL5420-004"), 10000));
        // The serial number is shown under the Field Details section, which is opened by tapping
        // its title.
        Steps.tapText(added, "Field Details");
        assertTrue(Host.screenText(added), Host.waitFor(() -> Host.screenText(added).contains("SN-4H7K9Z2"), 5000));
    }

    /** Opens the stepped form that adds a Dell Latitude 5420. */
    static AddAssetActivity addAssetForm() {
        // The same steps the add-asset test takes up to an open form, returned once its Asset Name
        // field shows.
        AssetCategoriesActivity categories = categories();
        Steps.tapText(categories, "Dell Latitude 5420");
        ProductAssetListActivity assets = Host.nextOf(ProductAssetListActivity.class, 5000);
        assertNotNull(assets);
        assertTrue(Host.waitFor(() -> Host.screenText(assets).contains("LAP-DL5420-001") || scrollOn(Steps.window(assets)) && false, 10000));
        Host.tap(assets, R.id.add_asset_floating_action_button);
        AddAssetActivity add = Host.nextOf(AddAssetActivity.class, 5000);
        assertNotNull(add);
        assertTrue(Host.waitFor(() -> Host.screenText(add).contains("Asset Name"), 10000));
        return add;
    }

    /** Taps a date field and confirms the picker it opens, on the given date or, with null, as it opened. */
    static void pickDate(android.view.View field, java.time.LocalDate date) {
        // Tapping the field opens a DatePickerDialog; the 200 ms settle lets it show before
        // getLatestDialog reads it.
        Host.tap(field);
        Host.settle(200);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (date != null) {
            // DatePicker months start at zero, so getMonthValue is reduced by one: March, value 3,
            // is passed as 2.
            picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        }
        // The positive button confirms the date. With a null date, nothing is changed first, so
        // the picker's opening date is confirmed as it stands.
        Steps.tapDialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
        Host.settle(200);
    }

    /** The admin turns on the generated code after typing one; the asset is added with a generated code. */
    @Test
    public void adminAddsAnAssetWithAGeneratedCode() {
        AddAssetActivity add = addAssetForm();
        Steps.typeUnder(add, "Asset Name", "Dell Latitude 5420");
        Steps.typeUnder(add, "Asset Code", "LAP-DL5420-009");
        Steps.pass(600);
        Host.tap(rowOf(Steps.window(add), "Asset Code").findViewById(R.id.auto_generate_switch));
        Steps.pass(600);
        pickUnder(add, "Vendor", "Sharma Computers");
        pickUnder(add, "Condition", "New");
        Steps.pass(600);
        ((com.google.android.material.tabs.TabLayout) add.findViewById(R.id.stepper_tab_layout)).getTabAt(1).select();
        Steps.pass(600);
        Steps.typeUnder(add, "Serial Number", "SN-8J2M4Q1");
        Steps.pass(600);
        Host.menu(add, R.id.action_add_asset);
        ProductAssetListActivity after = Host.nextOf(ProductAssetListActivity.class, 5000);
        assertNotNull(Host.screenText(add), after);
        assertTrue(Host.screenText(after), Host.waitFor(() -> Host.screenText(after).contains("Asset added successfully"), 5000));
        assertFalse(Host.screenText(after).contains("LAP-DL5420-009"));
    }

    /** A warranty's end date, opened again and confirmed as it stands, keeps its day. */
    @Test
    public void aWarrantyEndDateConfirmedAgainStaysTheSame() {
        AddAssetActivity add = addAssetForm();
        ((com.google.android.material.tabs.TabLayout) add.findViewById(R.id.stepper_tab_layout)).getTabAt(3).select();
        Steps.pass(600);
        // Today is taken in a fixed zone, so the dates do not depend on the machine's zone.
        java.time.LocalDate today = java.time.LocalDate.now(java.time.ZoneId.of("Asia/Kolkata"));
        pickDate(dateField(add, "Warranty Date - From"), today);
        pickDate(dateField(add, "Warranty Date - To"), today.plusYears(1));
        // The end date as shown after picking one year on; reopening the picker and confirming it
        // unchanged must give back the same text.
        String shown = Host.textOf(dateField(add, "Warranty Date - To"));
        pickDate(dateField(add, "Warranty Date - To"), null);
        assertEquals(shown, Host.textOf(dateField(add, "Warranty Date - To")));
    }

    /**
     * Finds a date row by title with the same scroll-and-wait as pickUnder, and returns the row's
     * content text view that opens the picker.
     */
    private static android.view.View dateField(Activity a, String title) {
        android.view.View[] row = new android.view.View[1];
        Host.waitFor(() -> (row[0] = rowOf(Steps.window(a), title)) != null || scrollOn(Steps.window(a)) && false, 5000);
        assertNotNull(title, row[0]);
        return row[0].findViewById(R.id.contentTextView);
    }

    /** A start date after the chosen end date is refused, and the allotment keeps its start. */
    @Test
    public void anAllotmentsStartCannotPassItsEnd() {
        AssetDetailsActivity details = details("LAP-DL5420-003");
        Host.menu(details, R.id.action_asset_allot);
        AllotAssetActivity allot = Host.nextOf(AllotAssetActivity.class, 5000);
        assertNotNull(allot);
        java.time.LocalDate today = java.time.LocalDate.now(java.time.ZoneId.of("Asia/Kolkata"));
        android.widget.TextView start = allot.findViewById(R.id.start_text_view);
        // The start date shown before any pick is what must remain after the refused pick.
        String shown = start.getText().toString();
        // The end is set 5 days ahead, then the start is set 10 days ahead; a start 5 days past
        // the end is refused with a toast.
        pickDate(allot.findViewById(R.id.end_text_view), today.plusDays(5));
        pickDate(start, today.plusDays(10));
        assertEquals(shown, start.getText().toString());
        assertEquals("Start date cannot be after end date", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The end date's picker, open when the phone turns, is shown again and sets the end date. */
    @Test
    public void anAllotmentsDatePickerOutlivesATurn() {
        AssetDetailsActivity details = details("LAP-DL5420-003");
        Host.menu(details, R.id.action_asset_allot);
        AllotAssetActivity allot = Host.nextOf(AllotAssetActivity.class, 5000);
        assertNotNull(allot);
        // Tapping the end date opens its picker before the activity is recreated.
        Host.tap(allot.findViewById(R.id.end_text_view));
        Host.settle(200);
        // Host.turn gives back the recreated activity; the end date is then read from that
        // instance, not the old one.
        AllotAssetActivity turned = Host.turn(allot);
        java.time.LocalDate end = java.time.LocalDate.now(java.time.ZoneId.of("Asia/Kolkata")).plusDays(5);
        // The latest dialog here is the picker as shown after the turn; it is set to five days
        // ahead and confirmed.
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateDate(end.getYear(), end.getMonthValue() - 1, end.getDayOfMonth());
        Steps.tapDialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
        Host.settle(200);
        // The expected text uses an English locale, so month abbreviations match. For example, the
        // 7th of September gives "Sep 07, " followed by the year.
        assertEquals(java.time.format.DateTimeFormatter.ofPattern("MMM dd, yyyy", java.util.Locale.ENGLISH).format(end),
                ((android.widget.TextView) turned.findViewById(R.id.end_text_view)).getText().toString());
    }

    /** Picks an option from the selection sheet a form field opens. */
    static void pick(Activity a, android.view.View field, String option) {
        // Like pickUnder, but the caller passes the field directly instead of finding it by title.
        Host.tap(field);
        Steps.tapText(a, option);
        Host.tap(Steps.window(a).findViewById(R.id.submitTextView));
    }

    /** The admin adds a product (no images) to a sub-category and finds it in the products list. */
    @Test
    public void adminAddsAProduct() {
        AssetCategoriesActivity categories = categories();
        // Waits until the product list has loaded before the add button is tapped.
        assertTrue(Host.waitFor(() -> Host.screenText(categories).contains("Dell Latitude 5420"), 10000));
        Host.tap(categories, R.id.addProductFloatingActionButton);
        AddProductActivity add = Host.nextOf(AddProductActivity.class, 5000);
        assertNotNull(add);
        // Sets the categories screen as the caller, so the result the add screen sets can be
        // handed back by returnResult.
        shadowOf(add).setCallingActivity(categories.getComponentName());
        Host.settle(500);
        // Company, category and sub-category are picked in this order, each from its own
        // container's content text view.
        pick(add, add.findViewById(R.id.company_container).findViewById(R.id.contentTextView), "Sharma Computers");
        pick(add, add.findViewById(R.id.category_container).findViewById(R.id.contentTextView), "IT Equipment");
        pick(add, add.findViewById(R.id.sub_category_container).findViewById(R.id.contentTextView), "Laptops");
        Steps.typeUnder(add, "Product Name", "HP EliteBook 840");
        Steps.typeUnder(add, "Product Code", "LAP-HP840");
        Steps.typeUnder(add, "Product Description", "14-inch laptop, Core i7, 16 GB RAM");
        // The unit row's text view uses the content_text_view id, not contentTextView like the
        // containers above.
        pick(add, add.findViewById(R.id.uom_container).findViewById(R.id.content_text_view), "Nos");
        Host.menu(add, R.id.action_add_product);
        // Saving finishes the add screen; only then is its result delivered to the categories
        // screen.
        assertTrue(Host.waitFor(add::isFinishing, 5000));
        returnResult(categories, add);
        // The new product is expected as its name followed by (0), with its code on the next line;
        // the list is scrolled until it shows.
        assertTrue(Host.screenText(categories), Host.waitFor(() -> Host.screenText(categories).contains("HP EliteBook 840 (0)\nLAP-HP840")
                || scrollOn(Steps.window(categories)) && false, 10000));
    }

    /**
     * The admin opens a laptop's photo from its details; the preview shows the file the stand-in served
     * (the seed's blue 24x16 PNG). The image view decodes it with ImageDecoder, which needs native graphics.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void adminPreviewsAnAssetsPhoto() {
        AssetCategoriesActivity categories = categories();
        Steps.tapText(categories, "Lenovo ThinkPad E14");
        ProductAssetListActivity assets = Host.nextOf(ProductAssetListActivity.class, 5000);
        assertNotNull(assets);
        Steps.tapText(assets, "LAP-TPE14-001");
        AssetDetailsActivity details = Host.nextOf(AssetDetailsActivity.class, 5000);
        assertNotNull(details);
        assertTrue(Host.waitFor(() -> Host.screenText(details).contains("Lenovo ThinkPad E14 - LAP-TPE14-001"), 10000));
        // Tapping the media container opens the preview screen for the asset's photo.
        Host.tap(details, R.id.asset_media_container);
        AssetMediaPreviewActivity preview = Host.nextOf(AssetMediaPreviewActivity.class, 5000);
        assertNotNull(preview);
        android.widget.ImageView photo = preview.findViewById(R.id.preview_image_view);
        // The image loads after the screen opens, so the wait allows for both the view being shown
        // and a drawable being set.
        assertTrue(Host.waitFor(() -> photo.isShown() && photo.getDrawable() != null, 10000));
        android.graphics.Bitmap shown = ((android.graphics.drawable.BitmapDrawable) photo.getDrawable()).getBitmap();
        // The decoded bitmap must keep the served file's 24 by 16 size. Pixel (12, 8) is its
        // centre, compared with an opaque ARGB value.
        assertEquals(24, shown.getWidth());
        assertEquals(16, shown.getHeight());
        assertEquals(0xff4a6fa5, shown.getPixel(12, 8));
        // Once the photo is in, the loading view is no longer shown.
        assertFalse(preview.findViewById(R.id.loading_image_view).isShown());
        // The photo must fill at least half the window height: with a 1920 px decor view, at least
        // 960 px. The message reports the actual height.
        assertTrue("the photo is " + photo.getHeight() + " px high", photo.getHeight() >= preview.getWindow().getDecorView().getHeight() / 2);
    }
}
