/*
 * Gives SectionAdapter a sectioned list of ShopBean.DataBean rows that use the passed layout.
 * convert reads nothing from the item, so each row keeps the content of its inflated layout.
 */
package valletor.adapter;

import android.content.Context;

import common.widget.xrecyclerview.adapter.SectionAdapter;
import common.widget.xrecyclerview.other.ViewHolderHelper;
import common.widget.xrecyclerview.support.SectionSupport;

import java.util.List;

import valletor.bean.ShopBean;

/**
 * 大家都在买
 */
public class YGGoodsDetailGridAdapter extends SectionAdapter<ShopBean.DataBean> {

    public YGGoodsDetailGridAdapter(Context context, int layoutId, List<ShopBean.DataBean> datas, SectionSupport<ShopBean.DataBean> support) {
        super(context, layoutId, datas, support);
    }

    @Override
    public void convert(ViewHolderHelper helper, ShopBean.DataBean data) {
    }
}
