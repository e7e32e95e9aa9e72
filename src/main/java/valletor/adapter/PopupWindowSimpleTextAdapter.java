/*
 * Shows a list of strings in a RecyclerView, with one layout_list_item_popupwindow_text row per
 * string, and reports the position of a tapped row to an ItemClickListener. Each holder sets its
 * click listener once, when it is created, so that listener serves whatever item is later bound to
 * the holder.
 */
package valletor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valletor.R;

import java.util.List;

/**
 * PopupWindow的简单数据适配器
 */

public class PopupWindowSimpleTextAdapter extends RecyclerView.Adapter<PopupWindowSimpleTextAdapter.TextViewHoder> {

    private List<String> datas;
    private ItemClickListener mListener;

    /**
     * datas is a raw List stored as List<String>, and onBindViewHolder reads each entry as a
     * String. A null list gives an item count of 0.
     */
    public PopupWindowSimpleTextAdapter(List datas, ItemClickListener listener) {
        this.datas=datas;
        this.mListener = listener;
    }

    @Override
    public PopupWindowSimpleTextAdapter.TextViewHoder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = View.inflate(viewGroup.getContext(), R.layout.layout_list_item_popupwindow_text, null);
        TextViewHoder holder = new TextViewHoder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(PopupWindowSimpleTextAdapter.TextViewHoder viewHoder, int position) {
        viewHoder.setText(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class TextViewHoder extends RecyclerView.ViewHolder {

        TextView mTextView;

        public TextViewHoder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.tvName);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        // getLayoutPosition is read at click time, not at creation, so a recycled
                        // holder reports its current row. If mListener is null, taps do nothing.
                        mListener.onClick(getLayoutPosition());
                    }
                }
            });
        }

        public void setText(String text) {
            this.mTextView.setText(text);
        }
    }

    public interface ItemClickListener {
        void onClick(int position);
    }
}
