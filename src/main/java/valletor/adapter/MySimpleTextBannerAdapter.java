/*
 * Extends SimpleTextBannerAdapter so that tapping a banner text child reports its position to an
 * OnItemClickListener.
 */
package valletor.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import me.ixrotia.textbanner.adapter.SimpleTextBannerAdapter;

public class MySimpleTextBannerAdapter extends SimpleTextBannerAdapter {
    public MySimpleTextBannerAdapter(Context context, int textViewId, List<String> data) {
        super(context, textViewId, data);
    }

    @Override
    public void onBindViewData(View child, int position) {
        // The click listener is attached only during binding, so setOnItemClickListener must be
        // called before children are bound. Children bound while the listener is null get no click
        // handler.
        super.onBindViewData(child, position);
        if (onItemClickListener != null) {
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(position);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
