/*
 * Binds an endlessly repeating list of applicants, each row showing an avatar, a name and a result
 * line chosen by the item's type. getItemCount reports Integer.MAX_VALUE, and getItem and
 * getItemViewType fold every position back onto the real data with a modulo, so the list wraps
 * around.
 */
package valletor.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valletor.R;

import common.CommonApp;
import common.utils.ImageLoaderUtils;
import common.utils.StringUtils;

import java.util.List;

import valletor.bean.YagoListtBean;

public class YgAlreadyApplyAdapter extends BaseQuickAdapter<YagoListtBean.OtherBean, BaseViewHolder> {
    public YgAlreadyApplyAdapter(int layoutResId, List<YagoListtBean.OtherBean> data) {
        super(layoutResId, data);
    }

    /**
     * Needs a non-empty data list: with 3 items, position 7 returns index 1, so scrolling past the
     * end starts again at the first item.
     */
    @Override
    public YagoListtBean.OtherBean getItem(int position) {
        int size = position % getData().size();
        return getData().get(size);
    }

    @Override
    public int getItemViewType(int position) {
        // The divisor is the header count plus the data size, replaced by 1 when that sum is zero
        // so the modulo never divides by zero.
        return super.getItemViewType(position % (getHeaderLayoutCount() + getData().size() <= 0 ? 1 : (getHeaderLayoutCount() + getData().size())));
    }

    @Override
    protected void convert(BaseViewHolder helper, YagoListtBean.OtherBean item) {
        ImageLoaderUtils.display(CommonApp.getInstance().getContext(), (ImageView) helper.getView(R.id.iv_kj_header), item.getUserImg());
        helper.setText(R.id.tv_already_apply_name, StringUtils.isEmpty(item.getUserName()));
        // Types other than 0, 1 and 2 keep this empty string, which also clears text left on a
        // recycled row.
        String info = "";
        if (item.getType() == 0) {
            info = String.format("摇中摇金%s元", StringUtils.isEmptyReturnZero(item.getSmoney()));
        } else if (item.getType() == 1) {
            info = String.format("摇中优惠券%s元", StringUtils.isEmptyReturnZero(item.getCoupon()));
        } else if (item.getType() == 2) {
            info = "报名成功";
        }
        helper.setText(R.id.tv_already_apply_info, info);
    }


    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }
}
