/*
 * Converts between bitmaps and Base64 text and renders a view into a new bitmap. The two Base64
 * methods work as a pair, since the encoder writes WEBP bytes that BitmapFactory can decode back
 * into a bitmap.
 */
package common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 图片工具类
 */
public class BitmapUtils {

    /**
     * bitmap转base64
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        // Stays null, and is returned as null, for a null bitmap or when writing fails.
        String result = null;
        ByteArrayOutputStream baos = null;

        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // WEBP at quality 100; DEFAULT Base64 output is wrapped with line breaks, which
                // decoding with DEFAULT accepts.
                bitmap.compress(Bitmap.CompressFormat.WEBP, 100, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                result = android.util.Base64.encodeToString(bitmapBytes, android.util.Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * base64转bitmap
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        // Malformed Base64 makes decode throw IllegalArgumentException, and bytes that are not an
        // image make decodeByteArray return null.
        byte[] bytes = android.util.Base64.decode(base64Data, android.util.Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    // 生成bitmap
    public static Bitmap loadBitmapFromView(View view) {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */
        view.draw(c);
        return bmp;
    }

}
