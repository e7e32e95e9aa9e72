/*
 * Binds each profit entry of a sectioned list: a label for the entry type, the signed amount, the
 * order amount and the time. A tap opens the profit detail route through ARouter, passing the
 * entry's ypid under TAG_NAME.
 */
package valletor.adapter;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valletor.R;

import common.utils.StringUtils;
import common.utils.TimeUtil;
import common.widget.xrecyclerview.adapter.SectionAdapter;
import common.widget.xrecyclerview.other.ViewHolderHelper;
import common.widget.xrecyclerview.support.SectionSupport;

import java.util.List;

import valletor.bean.YgProfitBean;

public class YgProfitParticularsAdapter extends SectionAdapter<YgProfitBean.DataBean> {
    public YgProfitParticularsAdapter(Context ctx, int firstItemLayoutId, List<YgProfitBean.DataBean> datas, SectionSupport support) {
        super(ctx, firstItemLayoutId, datas, support);
    }

    @Override
    public void convert(ViewHolderHelper helper, YgProfitBean.DataBean item) {
        //正常item
        helper.itemView.setTag(helper.getAdapterPosition());
        // Types 1, 2 and 3 get a label; any other type leaves whatever a recycled row last showed.
        switch (item.getType()) {
            case 1:
                helper.setText(R.id.tv_sy,"摇金收益");
                break;

            case 2:
                helper.setText(R.id.tv_sy,"返佣金额收益");
                break;
            case 3:
                helper.setText(R.id.tv_sy,"提现收益");
                break;


        }
        // money must parse as a number: "5.5" gets a plus and shows "+5.5", "-3" keeps its own
        // minus, and "0" shows without a sign.
        helper.setText(R.id.tv_money,""+(Double.parseDouble(item.getMoney())>0?"+":"")+item.getMoney());
        helper.setText(R.id.tv_order_money,"¥"+StringUtils.isEmptyReturnZero(item.getSmoney()));
        long ptime = item.getPtime();
        // A ptime of 0 means there is no time, so the time view is hidden instead of showing a
        // formatted zero.
        if (ptime != 0) {
            helper.setVisible(R.id.tv_time,true);
            String time = TimeUtil.formatData(TimeUtil.dateFormatYMDHMS, ptime);
            helper.setText(R.id.tv_time,time);
        }else {
            helper.setVisible(R.id.tv_time,false);
        }
        helper.itemView.setOnClickListener(v -> {
            ARouter.getInstance().build("/app/ProfitParticularsDetailActivity").withInt("TAG_NAME",item.getYpid()).navigation();
        });
    }
}
