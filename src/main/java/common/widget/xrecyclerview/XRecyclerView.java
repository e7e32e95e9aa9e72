/*
 * Shows header views in rows ahead of a caller's adapter by wrapping that adapter. addHeaderView
 * appends to the header list, and setIAdapter builds a HeaderAdapter around the given adapter and
 * installs it. The wrapper reads that same list on every count, type, create and bind call, so
 * inner positions are shifted by the header count in both directions. Change events from the inner
 * adapter are passed on with the same shift, so callers keep notifying their own adapter as usual.
 */
package common.widget.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持头部 View 的 RecyclerView：setIAdapter 包装适配器，头部排在最前
 */
public class XRecyclerView extends RecyclerView {
    /**
     * List order is header order: header i is shown at row i and has view type Integer.MIN_VALUE +
     * i.
     */
    private final List<View> mHeaders = new ArrayList<>();
    private HeaderAdapter mHeaderAdapter;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Before setIAdapter no notify is needed, because the wrapper reads the list when asked for
     * its count. After it, a full refresh is sent, since a new header shifts every inner row down
     * by one.
     */
    public void addHeaderView(View header) {
        mHeaders.add(header);
        if (mHeaderAdapter != null) {
            mHeaderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each call builds a new wrapper, and that wrapper registers one more observer on the given
     * adapter.
     */
    public void setIAdapter(Adapter adapter) {
        mHeaderAdapter = new HeaderAdapter(adapter);
        setAdapter(mHeaderAdapter);
    }

    /**
     * Header i has view type Integer.MIN_VALUE + i; the wrapped adapter's rows follow the headers.
     */
    private class HeaderAdapter extends Adapter<ViewHolder> {
        private final Adapter mInner;

        HeaderAdapter(Adapter inner) {
            mInner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    // Inner positions become list rows by adding the header count; e.g. with 2
                    // headers, a change at 0 for 3 items is sent as rows 2 to 4.
                    notifyItemRangeChanged(positionStart + mHeaders.size(), itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + mHeaders.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + mHeaders.size(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // Only the from and to positions are shifted, and they are sent on as a single
                    // move.
                    notifyItemMoved(fromPosition + mHeaders.size(), toPosition + mHeaders.size());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mHeaders.size() + mInner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            // With 2 headers, position 1 gets type MIN_VALUE + 1, and position 5 asks the inner
            // adapter about its position 3.
            return position < mHeaders.size() ? Integer.MIN_VALUE + position : mInner.getItemViewType(position - mHeaders.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any type below MIN_VALUE plus the header count is treated as a header, and
            // subtracting MIN_VALUE gives its list index; e.g. MIN_VALUE + 1 gives header 1.
            if (viewType < Integer.MIN_VALUE + mHeaders.size()) {
                View header = mHeaders.get(viewType - Integer.MIN_VALUE);
                if (header.getLayoutParams() == null) {
                    // A header with no layout params of its own gets full width and wraps its
                    // content in height.
                    header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                // An empty anonymous subclass is used because ViewHolder is abstract; it just
                // holds the fixed header view.
                return new ViewHolder(header) {
                };
            }
            return mInner.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Header rows keep their own view and get no binding; inner rows are bound at position
            // minus the header count.
            if (position >= mHeaders.size()) {
                mInner.onBindViewHolder(holder, position - mHeaders.size());
            }
        }
    }
}
