/*
 * Lets items in one list use different layouts, chosen by a MultiItemTypeSupport. getItemViewType
 * asks the support for a type from the position and the item, and onCreateViewHolder asks it for
 * that type's layout id and inflates it into a ViewHolderHelper. onBindViewHolder hands the item
 * to the subclass's convert. The list is read live, so after changing it the caller must send a
 * notify.
 */
package common.widget.xrecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import common.widget.xrecyclerview.other.ViewHolderHelper;
import common.widget.xrecyclerview.support.MultiItemTypeSupport;

import java.util.List;

/**
 * 多布局适配器：布局由 MultiItemTypeSupport 按类型决定。数据列表按引用持有
 */
public abstract class MultiItemRecycleViewAdapter<T> extends RecyclerView.Adapter<ViewHolderHelper> {
    protected Context mContext;
    protected List<T> mDatas;
    private final MultiItemTypeSupport<T> mMultiItemTypeSupport;

    public MultiItemRecycleViewAdapter(Context context, List<T> datas, MultiItemTypeSupport<T> multiItemTypeSupport) {
        this.mContext = context;
        this.mDatas = datas;
        this.mMultiItemTypeSupport = multiItemTypeSupport;
    }

    public abstract void convert(ViewHolderHelper helper, T item);

    public int getSize() {
        return mDatas.size();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The support gets both the position and the item, so a type can depend on either one.
        return mMultiItemTypeSupport.getItemViewType(position, mDatas.get(position));
    }

    @Override
    public ViewHolderHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false: the row gets the parent's layout params, and
        // RecyclerView attaches it itself.
        return new ViewHolderHelper(LayoutInflater.from(mContext).inflate(mMultiItemTypeSupport.getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolderHelper holder, int position) {
        convert(holder, mDatas.get(position));
    }
}
