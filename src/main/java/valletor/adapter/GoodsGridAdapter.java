/*
 * Binds each ShopBean.DataBean into one grid cell of a BaseQuickAdapter list. A cell shows the
 * first image from simg, a name prefixed by one of two icons, the merchant, a discounted price in
 * two font sizes, the struck-through original price, the coupon, lmoney and the sales count.
 * convert runs on every bind, so each view it touches is rewritten from the current item.
 */
package valletor.adapter;

import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valletor.R;

import common.utils.ImageLoaderUtils;
import common.utils.LogUtil;
import common.utils.StringUtils;

import java.util.List;

import valletor.bean.ShopBean;
import valletor.utils.SpanUtils;

/**
 * 商品-网格
 */
public class GoodsGridAdapter extends BaseQuickAdapter<ShopBean.DataBean, BaseViewHolder> {
    /**
     * layoutResId is the cell layout, and data is handed to BaseQuickAdapter as the list that
     * cells bind from.
     */
    public GoodsGridAdapter(int layoutResId, List<ShopBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean.DataBean item) {
        // simg may hold several images, but only element 0 of StringUtils.split(images) is logged
        // and shown.
        String images = item.getSimg();

        LogUtil.d(TAG, "images=" + StringUtils.split(images)[0]);

        //商品图片
        ImageLoaderUtils.display(mContext, (ImageView) helper.getView(R.id.iv_goods_img), StringUtils.split(images)[0]);

        // The icon and the name go into one span string, so they share a single TextView. A
        // getTmall() of 0 picks one mipmap icon, and any other value picks the other.
        SpannableStringBuilder sb1 = new SpanUtils()
                .appendImage(item.getTmall() == 0 ? R.mipmap.icon_yg_taobao : R.mipmap.icon_yg_tmall)
                .append(item.getName()).create();
        TextView tv_goods_des = (TextView) helper.getView(R.id.tv_goods_des);
        tv_goods_des.setText(sb1);

        //商店名称
        helper.setText(R.id.tv_shop_name, StringUtils.isEmpty(item.getMerchant()));

        // The label and the amount are appended as two parts, with setFontSize 11 after the first
        // and 15 after the second.
        SpannableStringBuilder sb2 = new SpanUtils()
                .append("券后价¥").setFontSize(11, true)
                .append(StringUtils.isEmptyReturnZero(item.getTprice())).setFontSize(15, true)
                .create();
        //折扣
        TextView tv_money_discount = (TextView) helper.getView(R.id.tv_money_discount);
        tv_money_discount.setText(sb2);

        //原价
        helper.setText(R.id.tv_money_original, String.format("原价¥%s", StringUtils.isEmptyReturnZero(item.getPrice())));
        //优惠券
        helper.setText(R.id.tv_shop_ticket, "券¥" + StringUtils.isEmptyParseInt(item.getCoupon()));
        //原价添加中划线
        TextView tv_money_original = (TextView) helper.getView(R.id.tv_money_original);
        // Strike-through is added to the view's flag set, keeping the others. It is set on every
        // bind, so recycled cells keep it.
        tv_money_original.setPaintFlags(tv_money_original.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        //摇金
        helper.setText(R.id.tv_shop_yaojin, "摇金: ¥" + StringUtils.isEmptyReturnZero(item.getLmoney() + ""));
        //已售
        helper.setText(R.id.tv_sales, String.format("已售%s", "" + item.getSale()));
    }
}
