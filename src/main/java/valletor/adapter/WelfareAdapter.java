/*
 * Binds each WelfareTagBean to a numbered row with a title, content and a button labelled from
 * btnString. Taps on stv_btn go to the adapter's child-click callback.
 */
package valletor.adapter;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valletor.R;

import java.util.List;

import valletor.bean.WelfareTagBean;

/**
 * 等级福利
 */
public class WelfareAdapter extends BaseQuickAdapter<WelfareTagBean,BaseViewHolder>{

    public WelfareAdapter(int layoutResId, List<WelfareTagBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, WelfareTagBean item) {
        // Numbering is 1-based from the adapter position. It is built as a String so that setText
        // receives text rather than an int resource id.
        helper.setText(R.id.tv_position,""+(helper.getAdapterPosition()+1));
        helper.setText(R.id.tv_title,item.title);
        helper.setText(R.id.tv_content,item.content);
        SuperButton stv_btn=helper.getView(R.id.stv_btn);
        stv_btn.setText(item.btnString);
        helper.addOnClickListener(R.id.stv_btn);
    }
}
