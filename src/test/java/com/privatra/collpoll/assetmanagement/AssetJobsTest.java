package com.privatra.collpoll.assetmanagement;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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
}
