/*
 * Binds one banner page from layout item_banner_home: the Integer item is a drawable resource id
 * set on the image view, and a counter text shows which page this is out of all pages.
 */
package com.bridenia.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bridenia.R;
import com.zhpan.bannerview.holder.ViewHolder;

public class HomeImageResViewHolder implements ViewHolder<Integer> {

    private int roundCorner;

    public HomeImageResViewHolder(int roundCorner) {
        this.roundCorner = roundCorner;
    }


    @Override
    public void onBind(View itemView, Integer data, int position, int size) {
        ImageView imageView = itemView.findViewById(R.id.banner_image);
        imageView.setImageResource(data);
        AppCompatTextView tv_number = itemView.findViewById(R.id.tv_number);
        // position is zero-based, so one is added before display: the third of five pages shows
        // 3/5.
        tv_number.setText((position+1)+ "/" + size);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_banner_home;
    }
}
