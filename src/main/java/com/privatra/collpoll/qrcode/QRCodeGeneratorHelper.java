/*
 * Turns a string into a 400×400 QR code bitmap with ZXing at the highest error-correction level,
 * and can stamp a logo in its centre. Callers chain newInstance, setContent and setLogo, then call
 * generate. generate encodes the content, copies the bit matrix into a pixel array, and builds a
 * bitmap from it. When a logo has been set, it passes that bitmap through overlayLogo before
 * returning it. The builder fields start at "CollPoll", no logo, 400, 400 and a margin of 0.
 */
package com.privatra.collpoll.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
  private int width = 400;
  private int height = 400;
  private int margin;

  /**
   * Draws bmp1 as the background, then draws bmp2 centred over it, shrunk by halving until it fits
   * within a fifth of bmp1 on both sides.
   */
  private Bitmap overlayLogo(@NonNull Bitmap bmp1, @NonNull Bitmap bmp2) {
    int bmp1Width = bmp1.getWidth();
    int bmp1Height = bmp1.getHeight();
    int bmp2Width = bmp2.getWidth();
    int bmp2Height = bmp2.getHeight();

    Bitmap bmOverlay = Bitmap.createBitmap(bmp1Width, bmp1Height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bmOverlay);

    // The copy starts filled with white before bmp2 is drawn onto it, so transparent parts of the
    // logo cover the QR modules instead of letting them show through.
    Bitmap updatedBmp2 = Bitmap.createBitmap(bmp2.getWidth(), bmp2.getHeight(), bmp2.getConfig());

    Canvas updatedBmp2Canvas = new Canvas(updatedBmp2);
    updatedBmp2Canvas.drawColor(Color.WHITE);
    updatedBmp2Canvas.drawBitmap(bmp2, 0, 0, null);

    canvas.drawBitmap(bmp1, 0, 0, null);
    canvas.save();

    float zoomFactor = 1.0f;

    //Adjust Zoom such that the logo covers 1/5th of QR Code
    while ((bmp2Width / zoomFactor > bmp1Width / 5) || (bmp2Height / zoomFactor > bmp1Height / 5)) {
      // With a 400×400 code and a 200×200 logo, the limit is 80: zoom 1 gives 200 and zoom 2 gives
      // 100, both too big, so zoom stops at 4, giving a 50 px logo.
      zoomFactor *= 2.0f;
    }

    // Scaling about the canvas centre keeps the logo, placed centred at full size on the next
    // line, centred after it shrinks.
    canvas.scale(1.0f / zoomFactor, 1.0f / zoomFactor, bmp1Width / 2, bmp1Height / 2);

    canvas.drawBitmap(updatedBmp2, (bmp1Width - bmp2Width) / 2, (bmp1Height - bmp2Height) / 2, null);

    canvas.restore();

    return bmOverlay;
  }

  public static QRCodeGeneratorHelper newInstance() {
    return new QRCodeGeneratorHelper();
  }

  @Nullable
  public Bitmap generate() {
    Map<EncodeHintType, Object> hintsMap = new HashMap<>();
    hintsMap.put(EncodeHintType.CHARACTER_SET, "utf-8");
    // Level H lets the code still scan even though the logo hides part of it.
    hintsMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
    hintsMap.put(EncodeHintType.MARGIN, margin);

    try {
      BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hintsMap);
      // Row-major layout: pixel (x, y) is at index y * width + x, matching the stride passed to
      // createBitmap.
      int[] pixels = new int[width * height];
      for (int y = 0; y < height; y++) {
        for (int x = 0; x < width; x++) {
          if (bitMatrix.get(x, y)) {
            // Set modules become 0, which RGB_565 drops the alpha from and shows as black; unset
            // modules become opaque white.
            pixels[y * width + x] = 0;
          } else {
            pixels[y * width + x] = 0xFFFFFFFF;
          }
        }
      }

      Bitmap bitmap = Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
      return this.logo != null ? overlayLogo(bitmap, this.logo) : bitmap;
    } catch (WriterException e) {
      e.printStackTrace();
    }

    // Only reached when encoding throws a WriterException; callers must handle a null result.
    return null;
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
