/*
 * Binds each yaojin record into one SuperTextView row of a sectioned list. A row shows the name,
 * the smoney amount, ptime as a month-day date with its weekday, the ordering user's name with a
 * round avatar, and a status label. Glide loads the avatar into a SimpleTarget kept in the
 * TextView's tag, so the next bind of the same row can clear that load first. The status sets both
 * the label text and its colour.
 */
package valletor.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valletor.R;

import common.utils.StringUtils;
import common.utils.TimeUtil;
import common.widget.xrecyclerview.adapter.SectionAdapter;
import common.widget.xrecyclerview.other.ViewHolderHelper;
import common.widget.xrecyclerview.support.SectionSupport;

import java.util.List;

import valletor.bean.GoodsHistoryYaojinBean;

/**
 * 商品：摇金记录
 */
public class GoodsYaojinAdapter extends SectionAdapter<GoodsHistoryYaojinBean.DataBean> {
    /**
     * The context, layout id, records and section support all go straight to SectionAdapter.
     */
    public GoodsYaojinAdapter(Context context, int layoutId, List<GoodsHistoryYaojinBean.DataBean> datas, SectionSupport support) {
        super(context, layoutId, datas, support);
    }

    @Override
    public void convert(ViewHolderHelper helper, GoodsHistoryYaojinBean.DataBean data) {
        SuperTextView stv_coupon = (SuperTextView) helper.getView(R.id.stv_coupon);
        //标题
        stv_coupon.setCenterTopString(data.getName());
        //摇金
        stv_coupon.setRightTopString(String.format("摇金%s元", StringUtils.isEmptyReturnZero(data.getSmoney())));

        // The weekday below is parsed back out of dateStr with the same dateFormatM_D pattern, so
        // both calls must keep that one format.
        String dateStr = TimeUtil.formatData(TimeUtil.dateFormatM_D, data.getPtime());

        //底部日期
        stv_coupon.setLeftBottomString(dateStr);

        //顶部星期
        stv_coupon.setLeftTopString(TimeUtil.getWeekNumberNomal(dateStr, TimeUtil.dateFormatM_D, "周"));

        //下单用户
        AppCompatTextView leftBottomTextView = stv_coupon.getCenterBottomTextView();
        leftBottomTextView.setText(StringUtils.isEmpty(data.getUname()));
        // A recycled row drops the avatar and any load still pending from its earlier data.
        leftBottomTextView.setCompoundDrawables(null, null, null, null);
        Object previousTarget = leftBottomTextView.getTag();
        if (previousTarget instanceof SimpleTarget) {
            Glide.with(mContext).clear((SimpleTarget) previousTarget);
        }

        // onResourceReady attaches the avatar only once the bitmap is ready, and it draws on the
        // TextView captured for this bind.
        SimpleTarget simpleTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                //圆形头像
                RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                roundedBitmapDrawable.setCircular(true);
                // setCompoundDrawables draws a drawable at its own bounds, so the bounds are set
                // here to the drawable's minimum size. Without them the avatar has no size.
                roundedBitmapDrawable.setBounds(0, 0, roundedBitmapDrawable.getMinimumWidth(), roundedBitmapDrawable.getMinimumHeight());

                leftBottomTextView.setCompoundDrawables(roundedBitmapDrawable, null, null, null);
                // This puts 20 pixels of space between the avatar and the user name.
                leftBottomTextView.setCompoundDrawablePadding(20);
            }
        };

        //加载图片
        leftBottomTextView.setTag(simpleTarget);
        // The target goes into the tag before the load starts, so a later bind can clear it.
        // override(70, 70) asks Glide for a 70 by 70 bitmap.
        Glide.with(mContext).asBitmap().load(data.getHead_img()).override(70, 70).into(simpleTarget);

        //底部文字颜色
        stv_coupon.setRightBottomTextColor(mContext.getResources().getColor(R.color.color_66));
        // The colour is reset to color_66 before this switch because cases 3, 4, 7 and 8 turn it
        // red, and a recycled row would otherwise stay red. For example, status 6 shows 待结算 in
        // color_66 and status 8 shows 已取消 in color_f00e33. Values outside 1 to 8 match no case and
        // set no text here.
        switch (data.getStatus()) {
            case 1:
                //已结算(1)
                stv_coupon.setRightBottomString("已结算");
                break;
            case 2:
                //未到账(2)
                stv_coupon.setRightBottomString("未到账");
                break;
            case 5:
                //待结算(5) 待结算（商品订单-待收货、待评价；拼团待开团、拼团中、拼团成功）
            case 6:
                stv_coupon.setRightBottomString("待结算");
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
                stv_coupon.setRightBottomString("已取消");
                break;
        }
    }
}
