/*
 * Shows items under group headers, using one item layout and one header layout. findSections walks
 * the data once and fills mRows, a flat map from each row to either an item index or a header.
 * Count, type and bind all read from that map. Only the full-change callback is observed, so after
 * editing mDatas the map is rebuilt by calling notifyDataSetChanged.
 */
package common.widget.xrecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import common.widget.xrecyclerview.inter.OnItemClickListener;
import common.widget.xrecyclerview.other.ViewHolderHelper;
import common.widget.xrecyclerview.support.SectionSupport;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 分组适配器：相邻条目的 getTitle 不同时，在前面插入一个分组头。
 * 数据列表按引用持有，notifyDataSetChanged 时重新分组
 */
public abstract class SectionAdapter<T> extends RecyclerView.Adapter<ViewHolderHelper> {
    /**
     * These are view types; the header layout comes from the SectionSupport and the item layout
     * from mLayoutId.
     */
    private static final int TYPE_SECTION = 0;
    private static final int TYPE_ITEM = 1;
    protected Context mContext;
    protected List<T> mDatas;
    private final int mLayoutId;
    private final SectionSupport<T> mSectionSupport;
    /**
     * One entry per row: an item's index in mDatas, or -(index + 1) for the header above it.
     */
    private final List<Integer> mRows = new ArrayList<>();
    /**
     * When set, item rows report taps with the item and its index in mDatas, not its row position;
     * header rows get no listeners.
     */
    private OnItemClickListener mOnItemClickListener;

    public SectionAdapter(Context context, int layoutId, List<T> datas, SectionSupport<T> sectionSupport) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mDatas = datas;
        this.mSectionSupport = sectionSupport;
        // Registered here so that every later notifyDataSetChanged rebuilds mRows before the list
        // asks for counts again.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                findSections();
            }
        });
        // The first build is done directly, because the observer only fires on later changes.
        findSections();
    }

    public abstract void convert(ViewHolderHelper helper, T item);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private void findSections() {
        mRows.clear();
        String lastTitle = null;
        for (int i = 0; i < mDatas.size(); i++) {
            String title = mSectionSupport.getTitle(mDatas.get(i));
            // The first item always opens a section, and Objects.equals lets null titles group
            // together. For titles A, A, B, mRows is [-1, 0, 1, -3, 2], which is five rows.
            if (i == 0 || !Objects.equals(title, lastTitle)) {
                mRows.add(-i - 1);
                lastTitle = title;
            }
            mRows.add(i);
        }
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A negative entry is a header and any other entry is an item, so with the example above
        // rows 0 and 3 are headers.
        return mRows.get(position) < 0 ? TYPE_SECTION : TYPE_ITEM;
    }

    @Override
    public ViewHolderHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = viewType == TYPE_SECTION ? mSectionSupport.sectionHeaderLayoutId() : mLayoutId;
        return new ViewHolderHelper(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolderHelper holder, int position) {
        final int row = mRows.get(position);
        if (row < 0) {
            // -row - 1 gives the first item of the section, whose title is shown; e.g. -3 gives
            // item 2.
            holder.setText(mSectionSupport.sectionTitleTextViewId(), mSectionSupport.getTitle(mDatas.get(-row - 1)));
            return;
        }
        final T item = mDatas.get(row);
        if (mOnItemClickListener != null) {
            // The captured row is the index in mDatas, so the listener's position skips over
            // header rows.
            holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick((ViewGroup) v.getParent(), v, item, row));
            holder.itemView.setOnLongClickListener(v -> mOnItemClickListener.onItemLongClick((ViewGroup) v.getParent(), v, item, row));
        }
        convert(holder, item);
    }
}
