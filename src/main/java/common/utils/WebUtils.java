/*
 * Opens a URL in another app by wrapping an ACTION_VIEW intent in a system chooser with a Chinese
 * title.
 */
package common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class WebUtils {

    /**
     * 跳转第三方应用打开网页
     *
     * @param context
     * @param url
     */
    public static void toBrowser(Context context, String url) {
        Uri uri = Uri.parse(url);
        context.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, uri), "选择打开的应用"));
    }

}
