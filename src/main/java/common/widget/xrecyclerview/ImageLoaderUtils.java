/*
 * Both overloads pass their arguments unchanged to the matching overload of
 * common.utils.ImageLoaderUtils, so any change to loading behaviour belongs there.
 */
package common.widget.xrecyclerview;

import android.content.Context;
import android.widget.ImageView;

/**
 * 与 common.utils.ImageLoaderUtils 相同，转交给它加载
 */
public class ImageLoaderUtils {

    public static void display(Context context, ImageView imageView, String url) {
        common.utils.ImageLoaderUtils.display(context, imageView, url);
    }

    /**
     * placeholderRes and errorRes are passed on as given, with no checking here.
     */
    public static void display(Context context, ImageView imageView, String url, int placeholderRes, int errorRes) {
        common.utils.ImageLoaderUtils.display(context, imageView, url, placeholderRes, errorRes);
    }
}
