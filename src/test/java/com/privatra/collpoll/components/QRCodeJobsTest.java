/*
 * Signs in, opens the marketplace order history through the drawer and the options menu, taps an
 * order to show its QR image, and then taps that image to open it in a dialog. The dialog's bitmap
 * is copied into an ARGB pixel array and decoded with ZXing's QR reader. The decoded text is
 * decrypted with AESUtils, and the resulting JSON must name user 5001 and order 4001. The NATIVE
 * graphics mode makes bitmaps hold real drawn pixels, which the reader needs. The helper find
 * locates text on screen and tap climbs to the view that handles the click.
 */
package com.privatra.collpoll.components;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.marketplace.student.MarketplaceStudentHistoryActivity;
import com.privatra.collpoll.util.AESUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The user's QR code, shown for a marketplace order; it carries the user and the order, encrypted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeJobsTest {

    @Test
    public void orderQrCodeNamesUserAndOrder() throws Exception {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        Host.tapDrawerItem(home, R.id.marketplaceLinearLayout);
        // Host.next returns the next activity started within 5 seconds, which here is the
        // marketplace screen.
        Activity market = Host.next(5000);
        Host.menu(market, R.id.action_history);
        MarketplaceStudentHistoryActivity history = Host.nextOf(MarketplaceStudentHistoryActivity.class, 5000);
        assertTrue(Host.waitFor(() -> Host.screenText(history).contains("Order ID : 4001"), 10000));
        // find returns the TextView holding the text, which need not handle clicks itself, so tap
        // climbs to the row that does.
        tap(find(history.getWindow().getDecorView(), "Order ID : 4001"));
        // isShown is true only when the view and all of its ancestors are visible, so this waits
        // for the QR image to actually appear.
        assertTrue(Host.waitFor(() -> history.findViewById(R.id.qrCodeImageView) != null
                && history.findViewById(R.id.qrCodeImageView).isShown(), 10000));
        Host.tap(history.findViewById(R.id.qrCodeImageView));
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        ImageView image = ShadowDialog.getLatestDialog().findViewById(R.id.qrCodeImageView);
        // The image view is expected to hold a BitmapDrawable here, or the cast throws.
        Bitmap qr = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // With a stride equal to the width, the pixels fill the array row by row, for example
        // 90000 ints for a 300 x 300 code.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The payload holds the time, so each render differs, and the reader's general search misses a few of them
        // (about 3 in 100 on plain codes of this size); it is told that this is a clean, generated image.
        String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                java.util.Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // The QR text is the ciphertext, and decrypting it must give the JSON payload.
        String json = new AESUtils("SHA-256").decrypt(code);
        // Substring checks ignore key order and other fields, but they need the exact forms: id as
        // a number and order_id as a quoted string. The JSON is the assertion message, so a
        // failure shows what was decoded.
        assertTrue(json, json.contains("\"id\":5001") && json.contains("\"order_id\":\"4001\""));
    }

    /**
     * Depth-first search that returns the first TextView, in child order, whose text contains the
     * string rather than equals it, or null if no view matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text as a user does: the nearest view holding it that answers a tap. */
    private static void tap(View v) {
        // If no ancestor has a click listener, the climb ends with null once the parent is no
        // longer a View.
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        Host.tap(v);
    }
}
