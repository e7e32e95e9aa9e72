/*
 * Shows one image per banner page from a URL string and reports long presses. The banner library
 * inflates the poster layout and calls onBind with each page's URL. onBind logs the URL, loads it
 * through ImageLoaderUtils with the application context, and attaches a long-press listener that
 * forwards the view and URL to the registered OnImageLongClick.
 */
package com.bridenia.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bridenia.R;
import com.zhpan.bannerview.holder.ViewHolder;

import common.utils.ImageLoaderUtils;
import common.utils.LogUtil;
import common.utils.Utils;

/**
 * <p>banner 图片加载</p>
 */
public class ImageResourceViewHolder implements ViewHolder<String> {
    private int roundCorner;

    public ImageResourceViewHolder(int roundCorner) {
        this.roundCorner = roundCorner;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_banner_poster;
    }


    @Override
    public void onBind(View itemView, String data, int position, int size) {
        LogUtil.d("url", "url=" + data);
        ImageView imageView = itemView.findViewById(R.id.banner_image);

        // The load uses the application context rather than the item view's context.
        ImageLoaderUtils.display(Utils.getApp(), imageView, data);

        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if (longClick != null) {
                    longClick.imageLongClick(v, data);
                }


                // Returning false leaves the long press unconsumed, so the view's own long-click
                // handling can still follow.
                return false;
            }
        });

    }


    public interface OnImageLongClick {
        void imageLongClick(View imageView, String imageurl);
    }

    /**
     * Optional callback; long presses are reported only while it is set.
     */
    private OnImageLongClick longClick;

    public void setOnImageLongClick(OnImageLongClick longClick) {
        this.longClick = longClick;
    }
}
