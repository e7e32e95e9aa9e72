/*
 * Adapts the image picker's loader interface to Glide, so picked images are shown by loading their
 * local file path.
 */
package common.utils;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // path is read as a file on disk, not a URL, and width and height are ignored, so Glide
        // sizes the image from the view.
        Glide.with(activity)//配置上下文
                .load(Uri.fromFile(new File(path)))//加载图片
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {

    }

    @Override
    public void clearMemoryCache() {

    }
}
