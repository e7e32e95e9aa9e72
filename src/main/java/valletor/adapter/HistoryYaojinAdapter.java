/*
 * Binds each historical yaojin record into a SuperTextView row: the name, the smoney amount, the
 * month-day date and weekday from ptime, and a bracketed status label. convert sets the label
 * colour to grey first, and only the cancelled group of statuses turns it red.
 */
package valletor.adapter;

import android.content.Context;

import com.allen.library.SuperTextView;
import com.valletor.R;

import common.utils.StringUtils;
import common.utils.TimeUtil;
import common.widget.xrecyclerview.adapter.SectionAdapter;
import common.widget.xrecyclerview.other.ViewHolderHelper;
import common.widget.xrecyclerview.support.SectionSupport;

import java.util.List;

import valletor.bean.OrderHistoryYaojinBean;

/**
 * 历史摇金
 */
public class HistoryYaojinAdapter extends SectionAdapter<OrderHistoryYaojinBean.DataBean> {
    public HistoryYaojinAdapter(Context context, int layoutId, List<OrderHistoryYaojinBean.DataBean> datas, SectionSupport support) {
        super(context, layoutId, datas, support);
    }

    @Override
    public void convert(ViewHolderHelper helper, OrderHistoryYaojinBean.DataBean historyYaojinBean) {
        SuperTextView stv_coupon = (SuperTextView) helper.getView(R.id.stv_coupon);
        //标题
        stv_coupon.setCenterString(historyYaojinBean.getName());
        //摇金
        stv_coupon.setRightTopString(String.format("摇金%s元", StringUtils.isEmptyReturnZero(historyYaojinBean.getSmoney())));

        // The weekday is parsed back from this formatted string, so both calls share
        // dateFormatM_D.
        String dateStr = TimeUtil.formatData(TimeUtil.dateFormatM_D, historyYaojinBean.getPtime());

        //底部日期
        stv_coupon.setLeftBottomString(dateStr);

        //顶部星期
        stv_coupon.setLeftTopString(TimeUtil.getWeekNumberNomal(dateStr, TimeUtil.dateFormatM_D, "周"));

        //底部文本颜色
        stv_coupon.setRightBottomTextColor(mContext.getResources().getColor(R.color.color_66));

        // The grey set just above is needed on every bind, because red from a cancelled record
        // would otherwise stay on a recycled row. For example, status 1 shows (已结算) in color_66,
        // while 3, 4, 7 or 8 show (已取消) in color_f00e33. Values outside 1 to 8 set no text.
        switch (historyYaojinBean.getStatus()) {
            case 1:
                //已结算(1)
                stv_coupon.setRightBottomString("(已结算)");
                break;
            case 2:
                //未到账(2)
                stv_coupon.setRightBottomString("(未到账)");
                break;
            case 5:
                //待结算(5) 待结算（商品订单-待收货、待评价；拼团待开团、拼团中、拼团成功）
            case 6:
                stv_coupon.setRightBottomString("(待结算)");
                break;
            case 3:
                //退单(3)
            case 4:
                //扣款(4)
            case 7:
                //售后（商品订单：售后中）
            case 8:
                //（商品订单-已取消、拼团失败；）
                stv_coupon.setRightBottomTextColor(mContext.getResources().getColor(R.color.color_f00e33));
                stv_coupon.setRightBottomString("(已取消)");
                break;
        }

    }
}
