package me.ixrotia.textbanner.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter of a text banner: each page shows one string of data in the TextView textViewId.
 */
public class SimpleTextBannerAdapter {
    private final int textViewId;
    private final List<String> mData;

    public SimpleTextBannerAdapter(Context context, int textViewId, List<String> data) {
        this.textViewId = textViewId;
        this.mData = data;
    }

    /**
     * child is the page view or holds the TextView; it shows data.get(position).
     */
    public void onBindViewData(View child, int position) {
        ((TextView) child.findViewById(textViewId)).setText(mData.get(position));
    }
}
