package com.privatra.collpoll.assetmanagement;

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

/** Asset management, from the drawer's asset management item. */
@RunWith(RobolectricTestRunner.class)
public class AssetJobsTest {

    static AssetCategoriesActivity categories() {
        Activity home = Host.signIn("admin@riverside.example", "Admin@2024");
        Host.tap(home, R.id.assetManagementLinearLayout);
        AssetCategoriesActivity categories = Host.nextOf(AssetCategoriesActivity.class, 5000);
        assertNotNull(categories);
        return categories;
    }

    /** A1, A4, A5: the first category's products, a product's assets, an asset's details. */
    @Test
    public void adminBrowsesProductsAssetsAndDetails() {
        AssetCategoriesActivity categories = categories();
        Steps.tapText(categories, "Dell Latitude 5420");
        ProductAssetListActivity assets = Host.nextOf(ProductAssetListActivity.class, 5000);
        assertNotNull(assets);
        Steps.tapText(assets, "LAP-DL5420-001");
        AssetDetailsActivity details = Host.nextOf(AssetDetailsActivity.class, 5000);
        assertNotNull(details);
        assertTrue(Host.screenText(details), Host.waitFor(() -> Host.screenText(details).contains("Dell Latitude 5420 - LAP-DL5420-001"), 10000));
        assertTrue(Host.screenText(details).contains("QR Code Generated"));
    }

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
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A7: the admin allots a returned laptop to a department, confirmed. */
    @Test
    public void adminAllotsAnAssetToADepartment() {
        AssetDetailsActivity details = details("LAP-DL5420-003");
        shadowOf(details).clickMenuItem(R.id.action_asset_allot);
        AllotAssetActivity allot = Host.nextOf(AllotAssetActivity.class, 5000);
        assertNotNull(allot);
        Host.tap(allot.findViewById(R.id.departmentLayout).findViewById(R.id.content_text_view));
        AssetSearchActivity search = Host.nextOf(AssetSearchActivity.class, 5000);
        assertNotNull(search);
        shadowOf(search).setCallingActivity(allot.getComponentName());
        Steps.tapText(search, "Electronics and Communication Engineering");
        assertTrue(search.isFinishing());
        returnResult(allot, search);
        assertTrue(Host.screenText(allot).contains("Electronics and Communication Engineering"));
        Steps.typeUnder(allot, "Purpose", "Signal processing lab");
        shadowOf(allot).clickMenuItem(R.id.action_confirmed_allotment);
        ProductAssetListActivity assets = Host.nextOf(ProductAssetListActivity.class, 5000);
        assertNotNull(assets);
        assertTrue(Host.screenText(assets).contains("Asset allotted successfully"));
        Steps.tapText(assets, "LAP-DL5420-003");
        AssetDetailsActivity allotted = Host.nextOf(AssetDetailsActivity.class, 5000);
        assertTrue(Host.waitFor(() -> Host.screenText(allotted).contains("LAP-DL5420-003"), 10000));
        Steps.tapText(allotted, "Allotment History");
        assertTrue(Host.screenText(allotted), Host.waitFor(() -> Host.screenText(allotted).contains("Electronics and Communication Engineering\nAllotted To"), 5000));
        assertTrue(Host.screenText(allotted).contains("CONFIRMED\nStatus\nALLOTED"));
    }

    /** A8: the admin records the return of a laptop allotted to a member. */
    @Test
    public void adminRecordsTheReturnOfAnAllottedAsset() {
        AssetDetailsActivity details = details("LAP-DL5420-002");
        shadowOf(details).clickMenuItem(R.id.action_asset_return);
        ReturnAssetActivity giveBack = Host.nextOf(ReturnAssetActivity.class, 5000);
        assertNotNull(giveBack);
        assertTrue(Host.screenText(giveBack).contains("Meera Iyer"));
        Steps.typeUnder(giveBack, "Notes", "Returned with its charger");
        shadowOf(giveBack).clickMenuItem(R.id.action_return_asset);
        ProductAssetListActivity assets = Host.nextOf(ProductAssetListActivity.class, 5000);
        assertNotNull(assets);
        assertTrue(Host.screenText(assets).contains("Asset returned successfully"));
        Steps.tapText(assets, "LAP-DL5420-002");
        AssetDetailsActivity returned = Host.nextOf(AssetDetailsActivity.class, 5000);
        assertTrue(Host.waitFor(() -> Host.screenText(returned).contains("LAP-DL5420-002"), 10000));
        Steps.tapText(returned, "Allotment History");
        assertTrue(Host.screenText(returned), Host.waitFor(() -> Host.screenText(returned).contains("Returned with its charger\nReturn Notes"), 5000));
        assertTrue(Host.screenText(returned).contains("RETURNED\nAllotted Status"));
    }
}
