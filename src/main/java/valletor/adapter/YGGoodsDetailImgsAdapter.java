/*
 * Shows product-detail image URLs in SimpleDraweeView rows and reports row heights to an
 * OnItemHeightListener. convert sets the URI, hands the URL and the screen width to
 * FrescoUtils.setControllerListener, and then has getMeasureHeight read the row's height after its
 * next layout. The height field is shared by all rows and keeps a running total from one bind to
 * the next.
 */
package valletor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valletor.R;

import common.CommonApp;
import common.utils.DisplayUtil;
import common.widget.xrecyclerview.adapter.SectionAdapter;
import common.widget.xrecyclerview.other.ViewHolderHelper;
import common.widget.xrecyclerview.support.SectionSupport;

import java.util.List;

import valletor.utils.FrescoUtils;

/**
 * 商品详情图片
 */
public class YGGoodsDetailImgsAdapter extends SectionAdapter<String> {
    public YGGoodsDetailImgsAdapter(Context context, int layoutId, List<String> datas, SectionSupport<String> support) {
        super(context, layoutId, datas, support);
    }

    @Override
    public void convert(ViewHolderHelper helper, String data) {
        SimpleDraweeView iv_goods_img = (SimpleDraweeView) helper.getView(R.id.iv_goods_img);
        iv_goods_img.setImageURI(data);
        FrescoUtils.setControllerListener((SimpleDraweeView) helper.getView(R.id.iv_goods_img), data,
                DisplayUtil.getScreenWidth(CommonApp.getInstance().getContext()));

        int type = 0;//是否是最后一项
        getMeasureHeight(helper.itemView, type);
    }

    /**
     * 获取高度
     * @param view
     * @param type
     */
    public void getMeasureHeight(View view, int type) {
        // The listener is added on every bind and removes itself after its first layout pass.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first limits the callback to one run per registration.
                // With a listener set and type 0, a first row of 300 px only stores 300 and
                // reports nothing; a next row of 400 px brings the total to 700 and reports 700.
                // With no listener, height is left unchanged.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (listener != null) {
                    if (type == 0) {//不是最后一项
                        if (height != 0) {
                            height = (height + view.getHeight());
                            listener.setOnItemHeightListener(height, type);
                        } else {
                            height = view.getHeight();
                        }
                    } else {//是最后一项，是占位图，特殊处理
                        listener.setOnItemHeightListener(view.getHeight(), type);
                    }
                }
            }
        });
    }

    /**
     * recycleview Item高度回调
     */
    public interface OnItemHeightListener {
        void setOnItemHeightListener(int pos, int type);
    }

    private OnItemHeightListener listener;
    /**
     * height holds the running sum of row heights, and 0 means nothing has been stored yet.
     */
    private int height = 0;

    public void setListener(OnItemHeightListener listener) {
        this.listener = listener;
    }
}
