/*
 * Binds each historical coupon record into a SuperTextView row: the name, the coupon amount, the
 * month-day date and weekday from ptime, and a right-bottom text chosen by status. Statuses 3, 4,
 * 5 and 7 show 去领取 as a rounded color_f00e33 badge, and all other statuses show (已购买). Tapping the
 * right-bottom text passes the record's jump value to YGUtil.toWebViewActivity.
 */
package valletor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.allen.library.SuperTextView;
import com.valletor.R;

import common.utils.StringUtils;
import common.utils.TimeUtil;
import common.widget.xrecyclerview.adapter.SectionAdapter;
import common.widget.xrecyclerview.other.ViewHolderHelper;
import common.widget.xrecyclerview.support.SectionSupport;

import java.util.List;

import valletor.bean.OrderHistoryCouponBean;
import valletor.utils.YGUtil;
import valletor.widget.RoundBackgroundColorSpan;

/**
 * 历史优惠券
 */
public class HistoryCouponAdapter extends SectionAdapter<OrderHistoryCouponBean.DataBean> {
    public HistoryCouponAdapter(Context context, int layoutId, List<OrderHistoryCouponBean.DataBean> datas, SectionSupport support) {
        super(context, layoutId, datas, support);
    }

    @Override
    public void convert(ViewHolderHelper helper, OrderHistoryCouponBean.DataBean historyCouponBean) {
        SuperTextView stv_coupon = (SuperTextView) helper.getView(R.id.stv_coupon);
        //标题
        stv_coupon.setCenterString(historyCouponBean.getName());
        //优惠券
        stv_coupon.setRightTopString(String.format("优惠券%s元", StringUtils.isEmptyReturnZero(historyCouponBean.getCoupon())));

        // The weekday below is derived from this formatted string with the same dateFormatM_D
        // pattern.
        String dateStr = TimeUtil.formatData(TimeUtil.dateFormatM_D, historyCouponBean.getPtime());

        //底部日期
        stv_coupon.setLeftBottomString(dateStr);

        //顶部星期
        stv_coupon.setLeftTopString(TimeUtil.getWeekNumberNomal(dateStr, TimeUtil.dateFormatM_D, "周"));

        //底部文本
        AppCompatTextView rightBottomTextView = stv_coupon.getRightBottomTextView();
        //订单状态 1未确认，2确认收货，3审核通过，4审核未通过，5付款成功，6拼单成功，7已付款，8未付款
        int status = historyCouponBean.getStatus();
        // setText("") first empties the view, so append adds the badge to nothing left over from a
        // recycled row. For example, status 5 gets the badge and status 2 gets (已购买).
        if (status==3 || status==4 || status==5 || status==7){
            rightBottomTextView.setText("");
            rightBottomTextView.append(formatBackgroundString(historyCouponBean, "去领取"));
        }else {
            rightBottomTextView.setText("(已购买)");
        }

        //底部文本点击
        stv_coupon.getRightBottomTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener replaces the previous one on each bind and is set for every
                // status, so the (已购买) text also responds to taps. historyCouponBean is the record
                // of this bind.
                YGUtil.toWebViewActivity(mContext, historyCouponBean.getJump(), "选择打开的应用");
            }
        });
    }

    /**
     * 设置圆角背景文字
     *
     * @param historyCouponBean
     * @param str
     */
    private Spannable formatBackgroundString(OrderHistoryCouponBean.DataBean historyCouponBean, String str) {
        // The span covers the whole string, from 0 to str.length(), with a color_f00e33 background
        // and white text. SPAN_EXCLUSIVE_EXCLUSIVE keeps any text inserted at either end outside
        // the span.
        SpannableString spannableString = new SpannableString(str);

        spannableString.setSpan(new RoundBackgroundColorSpan(mContext.getResources().getColor(R.color.color_f00e33), Color.WHITE),
                0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }
}
