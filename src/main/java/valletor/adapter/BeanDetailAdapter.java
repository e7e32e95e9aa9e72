/*
 * Binds each bean-balance record into a list row: a signed amount, a month-day-hour-minute
 * timestamp and a type label chosen from the record's ytype code.
 */
package valletor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valletor.R;

import common.utils.TimeUtil;

import valletor.bean.BeanDetailBean;

public class BeanDetailAdapter extends BaseQuickAdapter<BeanDetailBean.DataBean, BaseViewHolder> {
    public BeanDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper,  BeanDetailBean.DataBean beanBalanceBean) {
        // An isinc of exactly 1 marks income and gets a plus sign, and every other value gets a
        // minus. For example, isinc 0 with num 5 shows "-5".
        helper.setText(R.id.tv_number, beanBalanceBean.getIsinc() == 1 ? "+" + beanBalanceBean.getNum() : "-" + beanBalanceBean.getNum());
        helper.setText(R.id.tv_time, TimeUtil.formatData(TimeUtil. dateFormatMDHM, beanBalanceBean.getTime()));

        // Only ytype codes 1 to 7 set a label. Any other code leaves tv_type with whatever text
        // the recycled row last held.
        switch (beanBalanceBean.getYtype()) {
            case 1:
                helper.setText(R.id.tv_type, "每日签到");
                break;
            case 2:
                helper.setText(R.id.tv_type, "签到额外奖励");
                break;
            case 3:
                helper.setText(R.id.tv_type, "摇购奖励");
                break;
            case 4:
                helper.setText(R.id.tv_type, "分享奖励");
                break;
            case 5:
                helper.setText(R.id.tv_type, "购买");
                break;
            case 6:
                helper.setText(R.id.tv_type, "参与摇购");
                break;
            case 7:
                helper.setText(R.id.tv_type, "摇购退还");
                break;
        }
    }

}
