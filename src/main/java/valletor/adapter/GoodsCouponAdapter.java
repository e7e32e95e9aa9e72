/*
 * Binds each coupon-history record in a sectioned list into one SuperTextView: date and weekday,
 * coupon name and amount, a nickname with a circular Glide-loaded avatar, a status label, and a
 * tap target that opens the record's jump link. The pending avatar request is kept in the nickname
 * view's tag, so the next bind of that view can cancel it before starting its own.
 */
package valletor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import common.utils.StringUtils;
import common.utils.TimeUtil;
import common.widget.xrecyclerview.adapter.SectionAdapter;
import common.widget.xrecyclerview.other.ViewHolderHelper;
import common.widget.xrecyclerview.support.SectionSupport;

import java.util.List;

import valletor.bean.GoodsHistoryCouponBean;
import valletor.utils.YGUtil;

public class GoodsCouponAdapter extends SectionAdapter<GoodsHistoryCouponBean.DataBean> {

    public GoodsCouponAdapter(Context context, int layoutResId, List<GoodsHistoryCouponBean.DataBean> datas, SectionSupport sectionSupport) {
        super(context, layoutResId, datas, sectionSupport);
    }

    @Override
    public void convert(ViewHolderHelper helper, GoodsHistoryCouponBean.DataBean item) {
        final GoodsHistoryCouponBean.DataBean historyCouponBean = item;
        SuperTextView stv_lottery_people = (SuperTextView) helper.getView(com.valletor.R.id.stv_coupon);

        //优惠卷名字
        stv_lottery_people.setCenterTopString(historyCouponBean.getName());
        //优惠卷金额
        stv_lottery_people.setRightTopString(String.format("优惠券%s元", StringUtils.isEmptyReturnZero(historyCouponBean.getCoupon())));

        //周几
        String time = TimeUtil.formatData(TimeUtil.dateFormatM_D, historyCouponBean.getPtime());
        // The weekday label below is computed from this same formatted month-day string, so both
        // use one date format.
        stv_lottery_people.setLeftBottomString(time);

        stv_lottery_people.setLeftTopString(TimeUtil.getWeekNumberNomal(time, TimeUtil.dateFormatM_D, "周"));

        final AppCompatTextView centerBottomTextView = stv_lottery_people.getCenterBottomTextView();
        centerBottomTextView.setText(StringUtils.isEmpty(historyCouponBean.getUname()));
        // Drawables are cleared first so a recycled row does not show the previous record's avatar
        // while the new one loads.
        centerBottomTextView.setCompoundDrawables(null, null, null, null);
        Object previousTarget = centerBottomTextView.getTag();
        // Cancelling the earlier request stops a slow load for a previous record from setting its
        // avatar on this row after it has been rebound.
        if (previousTarget instanceof SimpleTarget) {
            Glide.with(mContext).clear((SimpleTarget) previousTarget);
        }

        SimpleTarget target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                // setCompoundDrawables draws with the drawable's own bounds, so without these
                // bounds the avatar would have zero size and not appear.
                circularBitmapDrawable.setBounds(0, 0, circularBitmapDrawable.getMinimumWidth(), circularBitmapDrawable.getMinimumHeight());

                centerBottomTextView.setCompoundDrawables(circularBitmapDrawable, null, null, null);
                // The 20 sets the gap between the avatar and the nickname text.
                centerBottomTextView.setCompoundDrawablePadding(20);
            }
        };
        // The image is requested as a bitmap at 70 by 70 pixels before it is made circular.
        Glide.with(mContext)
                .asBitmap()
                .load(historyCouponBean.getHead_img())
                .override(70, 70).into(target);
        // Stored so the next convert on this view can find and clear this request.
        centerBottomTextView.setTag(target);

        AppCompatTextView rightBottomTextView = stv_lottery_people.getRightBottomTextView();
        // Statuses 3, 4, 5 and 7 show the unused label, and every other code shows the used label.
        switch (historyCouponBean.getStatus()) {
            case 3:
            case 4:
            case 5:
            case 7:
                rightBottomTextView.setText("未使用");
                break;
            default:
                rightBottomTextView.setText("(已使用)");
                break;
        }

        // The listener captures this record, so the click passes its own jump value to YGUtil
        // along with a fixed title string.
        stv_lottery_people.getRightBottomTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               YGUtil.toWebViewActivity(mContext, historyCouponBean.getJump(),"选择打开的应用");
            }
        });
    }
}
