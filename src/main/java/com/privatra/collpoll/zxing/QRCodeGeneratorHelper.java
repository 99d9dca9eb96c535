/*
 * Builds a QR code bitmap from the content string and can stamp a logo in its centre. Callers
 * chain newInstance, setContent and setLogo, then call generate. generate asks ZXing for a bit
 * matrix at the fixed 400x400 size and turns each module into a black or white pixel. When a logo
 * is set, overlayLogo draws it on a white backing square, shrunk about the code's centre.
 */
package com.privatra.collpoll.zxing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QRCodeGeneratorHelper {
    public static final String TAG = "QRCodeGeneratorHelper";

    private String content = "CollPoll";
    private Bitmap logo;

    /**
     * Requested matrix size in pixels; generate also uses these as the pixel buffer's stride and
     * row count.
     */
    private int width = 400;
    private int height = 400;
    /**
     * Quiet-zone width sent to ZXing as the MARGIN hint; it stays 0 unless assigned, so the code
     * is drawn with no border.
     */
    private int margin;

    /**
     * Returns a new ARGB copy of bmp1 with bmp2 scaled down and centred over it; neither input
     * bitmap is changed.
     */
    private Bitmap overlayLogo(@NonNull Bitmap bmp1, @NonNull Bitmap bmp2) {

        int bmp1Width = bmp1.getWidth();
        int bmp1Height = bmp1.getHeight();
        int bmp2Width = bmp2.getWidth();
        int bmp2Height = bmp2.getHeight();

        final Bitmap dest = Bitmap.createBitmap(bmp1Width, bmp1Height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(dest);

        // Without this copy, transparent parts of the logo would show the QR modules behind them.
        Bitmap filteredBmp2 = Bitmap.createBitmap(bmp2.getWidth(), bmp2.getHeight(), bmp2.getConfig());
        Canvas filteredCanvas = new Canvas(filteredBmp2);
        filteredCanvas.drawColor(Color.WHITE); // White background behind a transparent logo

        filteredCanvas.drawBitmap(bmp2, 0, 0, null);

        canvas.drawBitmap(bmp1, 0f, 0f, null);
        canvas.save();

        // Halve the logo until it fits within a fifth of the code's size
        float scale;
        // Worked case: a 400 px code gives a limit of 400/5 = 80; a 300 px logo tries 300, 150,
        // then 75, so scale ends at 4. The float division keeps odd sizes exact.
        for (scale = 1.0f; bmp2Width/scale > bmp1Width/5 || bmp2Height/scale > bmp1Height/5; scale*=2) {
        }
        float invertedScale = 1.0f / scale;

        // Scaling about the code's centre means the unscaled centred draw below lands in the
        // middle at the reduced size: the logo starts at (400-300)/2 = 50, which maps to a 75 px
        // square centred at 200.
        canvas.scale(invertedScale, invertedScale, bmp1Width / 2, bmp1Height / 2);

        canvas.drawBitmap(filteredBmp2, (bmp1Width - bmp2Width) / 2, (bmp1Height - bmp2Height) / 2, null);
        // Drops the scale so that anything drawn on this canvas later would use unscaled
        // coordinates.
        canvas.restore();
        return dest;
    }

    /**
     * Returns null when ZXing rejects the content, for example when it is too long for a QR code.
     */
    public Bitmap generate() {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

        // Level H lets a scanner recover about 30% of damaged modules, so a centred logo can cover
        // part of the code and it still reads.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

        hints.put(EncodeHintType.MARGIN, margin);

        QRCodeWriter writer = new QRCodeWriter();
        try {
            BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height, hints);

            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        // 0 carries no alpha; the RGB_565 bitmap below stores no alpha, so these
                        // pixels show as black.
                        pixels[y * width + x] = 0;
                    } else {
                        pixels[y * width + x] = Color.WHITE;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);

            if(logo != null) bitmap = overlayLogo(bitmap, logo);

            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static QRCodeGeneratorHelper newInstance() {
        return new QRCodeGeneratorHelper();
    }

    public QRCodeGeneratorHelper setContent(String content) {
        this.content = content;
        return this;
    }

    public QRCodeGeneratorHelper setLogo(Bitmap logo) {
        this.logo = logo;
        return this;
    }
}
