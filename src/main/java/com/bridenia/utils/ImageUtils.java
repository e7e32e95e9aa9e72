/*
 * Downloads an image by URL with Glide off the main thread, then saves the bitmap through
 * PhotoBitmapUtils.
 */
package com.bridenia.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import common.utils.PhotoBitmapUtils;
import common.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ImageUtils {

    /**
     * 下载网络图片并保存到相册
     */
    public static Disposable saveImage(final Context context, final String url) {
        // submit().get() blocks until Glide has the bitmap, which is why it runs on the io
        // scheduler. Saving and the failure toast happen on the main thread, and disposing the
        // returned handle drops the result.
        return Observable.fromCallable(() -> Glide.with(context).asBitmap().load(url).submit().get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> PhotoBitmapUtils.savePhotoToSD(bitmap, context),
                        throwable -> ToastUtils.showToast(context, "保存失败"));
    }
}
