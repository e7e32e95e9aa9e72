/*
 * Sets all four margins on a view in pixels and requests a new layout. Views whose layout params
 * carry no margins are left unchanged.
 */
package valletor.utils;

import android.view.View;
import android.view.ViewGroup;

public class ImageUtils {
    public static void setMargins(View view, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        // Any exception is printed and swallowed, so callers get no failure signal.
        try {
            if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
                view.requestLayout();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
