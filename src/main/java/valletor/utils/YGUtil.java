/*
 * Starts the web view screen for a URL and a title from any Context.
 */
package valletor.utils;

import android.content.Context;

import valletor.ui.WebViewActivity;

public class YGUtil {
    public static void toWebViewActivity(Context context, String url, String title) {
        context.startActivity(WebViewActivity.getLaunchIntent(context,url,title));
    }
}
