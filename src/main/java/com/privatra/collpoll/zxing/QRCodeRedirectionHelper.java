/*
 * Opens the screen that matches a scanned code. The first overload reads the flat QRCodeData
 * fields, and the second reads the QRCodeDataV2 module type plus a details map of string values.
 * The third takes a plain barcode string. Marketplace codes go one of two ways. Orders still
 * awaiting auto-approval open the live console result screen with the shop id; settled ones open
 * the order details screen. Both marketplace paths and the barcode path finish the calling
 * activity; the other paths leave it on the back stack. Any type not listed does nothing.
 */
package com.privatra.collpoll.zxing;

import android.app.Activity;
import android.content.Intent;

import com.privatra.collpoll.academics.attendance.facultyattendance.StaffAttendanceFaceScanActivity;
import com.privatra.collpoll.assetmanagement.AssetDetailsActivity;
import com.privatra.collpoll.campushelpcenter.CHCRequestDetailsActivity;
import com.privatra.collpoll.common.dto.QRCodeData;
import com.privatra.collpoll.common.dto.QRCodeDataV2;
import com.privatra.collpoll.common.dto.QRModuleData;
import com.privatra.collpoll.marketplace.liveconsole.MarketplaceQrResultActivity;
import com.privatra.collpoll.marketplace.student.MarketplaceOrderDetailsActivity;

public class QRCodeRedirectionHelper {

    /**
     * An order counts as settled when auto-approval is absent or false. Otherwise it is settled
     * only once its status is "delivered" or "cancelled", in any letter case.
     */
    private static Boolean isOrderSettled(QRCodeData data) {

        if(data.getAuto_approval_status() == null)
            return true;

        if(!data.getAuto_approval_status())
            return true;

        if(data.getOrder_status().equalsIgnoreCase("delivered") || data.getOrder_status().equalsIgnoreCase("cancelled"))
            return true;

        return false;
    }

    /**
     * Same rule as isOrderSettled, read from the V2 details map. A missing or non-"true"
     * auto_approval_status defaults to false and so counts as settled. Only an auto-approved order
     * whose status is neither delivered nor cancelled returns false.
     */
    private static Boolean isOrderSettledV2(QRCodeDataV2 data) {

        Boolean isSettled = false;
        QRModuleData module = data.getModule();

        Boolean auto_approval_status = false;
        String order_status = "";

        if(module != null && data.getModule().getDetails() != null) {

            // Boolean.parseBoolean is true only for "true", ignoring case, so "1" or "yes" counts
            // as not auto-approved.
            if(data.getModule().getDetails().containsKey("auto_approval_status") && data.getModule().getDetails().get("auto_approval_status") != null
                && Boolean.parseBoolean((String) data.getModule().getDetails().get("auto_approval_status")))
                auto_approval_status = true;

            if(data.getModule().getDetails().containsKey("order_status") && data.getModule().getDetails().get("order_status") != null)
                order_status = (String) data.getModule().getDetails().get("order_status");

        }

        if(!auto_approval_status)
            isSettled = true;

        if (order_status != null && (order_status.equalsIgnoreCase("delivered") || order_status.equalsIgnoreCase("cancelled")))
            isSettled = true;

        return isSettled;
    }

    /**
     * Matches the type field without regard to case; the first matching branch wins.
     */
    public static void redirectScannedQRCode(QRCodeData data, Activity activity) {

        if(data.getType().equalsIgnoreCase("chc_detail_page")) {

            Intent intent = new Intent(activity, CHCRequestDetailsActivity.class);
            intent.putExtra("requestId", data.getId());
            activity.startActivity(intent);
        }
        else if(data.getType().equalsIgnoreCase("staff_attendance")) {

            // The scan time in milliseconds is passed under the "data" key to the face scan
            // screen.
            Long time = System.currentTimeMillis();
            Intent intent = new Intent(activity, StaffAttendanceFaceScanActivity.class);
            intent.putExtra("userId", data.getUser_id());
            intent.putExtra("data", time);
            activity.startActivity(intent);
        }
        else if(data.getType().equalsIgnoreCase("marketplace")) {

            Intent intent;
            if(!isOrderSettled(data)) {
                intent = new Intent(activity, MarketplaceQrResultActivity.class);
                intent.putExtra("categoryId", data.getShop_id());
            }
            else {
                intent = new Intent(activity, MarketplaceOrderDetailsActivity.class);
            }

            // Both marketplace targets get the QR mode flag and the order id as filterId.
            intent.putExtra("modeOfOperation", "QR");
            intent.putExtra("filterId", data.getId());
            activity.startActivity(intent);
            activity.finish();

        }
    }

    public static void redirectScannedQRCode(QRCodeDataV2 data, Activity activity) {

        // Returns before any lookup when the payload or its module type is absent, so a malformed
        // V2 scan opens nothing.
        if(data == null || data.getModule() == null || data.getModule().getType() == null)
            return;

        if(data.getModule().getType().equalsIgnoreCase("chc")) {

            Intent intent = new Intent(activity, CHCRequestDetailsActivity.class);

            // Details values are cast to String and parsed. A value that is not a String raises
            // ClassCastException, and a non-numeric one raises NumberFormatException. When the key
            // is missing, the extra is simply left out.
            if(data.getModule().getDetails() != null && data.getModule().getDetails().containsKey("request_id") && data.getModule().getDetails().get("request_id") != null)
                intent.putExtra("requestId", Integer.parseInt((String) data.getModule().getDetails().get("request_id")));

            activity.startActivity(intent);
        }
        else if(data.getModule().getType().equalsIgnoreCase("staff_attendance")) {

            Long time = System.currentTimeMillis();
            Intent intent = new Intent(activity, StaffAttendanceFaceScanActivity.class);

            // Without a user, the face scan screen still opens, but with no userId extra.
            if(data.getUser() != null) {
                intent.putExtra("userId", data.getUser().getId());
            }

            intent.putExtra("data", time);
            activity.startActivity(intent);
        }
        else if(data.getModule().getType().equalsIgnoreCase("marketplace")) {

            Intent intent;

            if(!isOrderSettledV2(data)) {

                intent = new Intent(activity, MarketplaceQrResultActivity.class);

                // shop_id is added only on the unsettled path, matching the categoryId that the
                // first overload passes.
                if(data.getModule().getDetails() != null && data.getModule().getDetails().containsKey("shop_id") && data.getModule().getDetails().get("shop_id") != null)
                    intent.putExtra("categoryId", Integer.parseInt((String) data.getModule().getDetails().get("shop_id")));
            }
            else
                intent = new Intent(activity, MarketplaceOrderDetailsActivity.class);

            intent.putExtra("modeOfOperation", "QR");

            // The order id is sent to either marketplace screen as filterId, the same key the
            // first overload uses.
            if(data.getModule().getDetails() != null && data.getModule().getDetails().containsKey("order_id") && data.getModule().getDetails().get("order_id") != null)
                intent.putExtra("filterId", Integer.parseInt((String) data.getModule().getDetails().get("order_id")));

            activity.startActivity(intent);
            activity.finish();

        }

        else if(data.getModule().getType().equalsIgnoreCase("asset_management")) {

            Intent intent = new Intent(activity, AssetDetailsActivity.class);

            // The asset id goes in filterId; the barcode overload instead opens the same screen
            // with couponCode.
            if(data.getModule().getDetails() != null && data.getModule().getDetails().containsKey("asset_id") && data.getModule().getDetails().get("asset_id") != null)
                intent.putExtra("filterId", Integer.parseInt((String) data.getModule().getDetails().get("asset_id")));

            activity.startActivity(intent);
        }
    }

    /**
     * Treats any non-QR scan as an asset barcode, opening asset details in BARCODE mode with the
     * raw text.
     */
    public static void redirectScannedQRCode(String barcode, Activity activity) {

        Intent intent = new Intent(activity, AssetDetailsActivity.class);
        intent.putExtra("modeOfOperation", "BARCODE");
        intent.putExtra("couponCode", barcode);
        activity.startActivity(intent);
        activity.finish();
    }
}
