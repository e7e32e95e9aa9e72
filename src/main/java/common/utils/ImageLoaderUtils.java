/*
 * Gives the app its entry points for showing images in ImageViews through Glide. Every
 * string-based method funnels into defaultDisplay, which applies one shared loading and error icon
 * and skips the request when the context is null. The File and resource-id overloads call Glide
 * directly, so they get no placeholder and no null-context guard. Every method except displayVideo
 * rejects a null ImageView with IllegalArgumentException before any loading starts.
 */
package common.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.common.R;

import common.CommonApp;

import java.io.File;

/**
 * 图片加载类
 */
public class ImageLoaderUtils {

    /**
     * 正常显示图片，尺寸参数不使用
     */
    public static void display(Context context, ImageView imageView, String imgUrl, int dp1, int dp2) {
        // dp1 and dp2 are not used, so the result matches the three-argument overload.
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        defaultDisplay(context, imageView, imgUrl);
    }

    /**
     * 正常显示图片
     */
    public static void display(Context context, ImageView imageView, String imgUrl) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        defaultDisplay(context, imageView, imgUrl);
    }

    /**
     * 正常显示图片 file
     */
    public static void display(Context context, ImageView imageView, File imgUrl) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        // There is no placeholder or error image here and no guard against a null context, unlike
        // the string overloads.
        Glide.with(context).load(imgUrl).into(imageView);
    }

    /**
     * 显示小图
     */
    public static void displaySmallPhoto(Context context, ImageView imageView, String picPath) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }

        // Small, big and plain display all share the same path, with no resizing applied.
        defaultDisplay(context, imageView, picPath);
    }

    /**
     * 显示大图片
     */
    public static void displayBigPhoto(Context context, ImageView imageView, String picPath) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        defaultDisplay(context, imageView, picPath);
    }

    /**
     * 显示资源图片
     */
    public static void display(Context context, ImageView imageView, int id) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(context).load(id).into(imageView);
    }


    /**
     * 显示图片
     */
    public static void displayRound(Context context, ImageView imageView, String imgUrl) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        // No rounding transform is applied, so the image appears exactly as display would show it.
        defaultDisplay(context, imageView, imgUrl);
    }

    /**
     * The same icon serves as the placeholder and as the error image, so a failed load looks the
     * same as one still in progress.
     */
    private static void defaultDisplay(Context context, ImageView imageView, String imgUrl) {
        if (context != null) {
            Glide.with(context).load(imgUrl).placeholder(R.mipmap.icon_yg_jiazai).error(R.mipmap.icon_yg_jiazai).into(imageView);
        } else {
            // A null context leaves the ImageView unchanged, and only this info log records it.
            Log.i("FileUtils", "Picture loading failed,context is null");
        }
    }

    /**
     * 显示视频首帧
     */
    public static void displayVideo(ImageView ivShow, String videoUrl) {
        // Unlike the other methods, a null view is ignored here instead of being rejected.
        if (ivShow == null) {
            return;
        }
        RequestOptions options = new RequestOptions();
        // RESOURCE caches the decoded result rather than the source data, so showing the same
        // video again avoids a second decode.
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        options.error(new ColorDrawable(CommonApp.getInstance().getContext().getResources().getColor(R.color.color_f6f6f6)));
        options.placeholder(new ColorDrawable(CommonApp.getInstance().getContext().getResources().getColor(R.color.color_f6f6f6)));
        options.centerCrop();
        // Uses the application context from CommonApp, so the request is not tied to an Activity
        // lifecycle, and asBitmap asks Glide for a still image of the video.
        Glide.with(CommonApp.getInstance().getContext())
                .asBitmap()
                .load(videoUrl)
                .apply(options)
                .into(ivShow);
    }

}
