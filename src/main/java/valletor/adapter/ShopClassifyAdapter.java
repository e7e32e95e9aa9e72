/*
 * Binds each ShopClassifyBean to a cell, using getIcon() as the image resource for iv_icon and
 * getString() as the text of tv_name.
 */
package valletor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valletor.R;

import java.util.List;

import valletor.bean.ShopClassifyBean;

/**
 * 分类
 */
public class ShopClassifyAdapter extends BaseQuickAdapter<ShopClassifyBean,BaseViewHolder>{

    public ShopClassifyAdapter(int layoutResId, List<ShopClassifyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopClassifyBean item) {
        helper.setImageResource(R.id.iv_icon,item.getIcon());
        helper.setText(R.id.tv_name,item.getString());
    }
}
