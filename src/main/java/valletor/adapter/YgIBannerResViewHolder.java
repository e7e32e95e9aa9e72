/*
 * Binds one banner page: it loads the picture from the item's value into the banner image and
 * shows a "current/total" counter, which is hidden when the banner holds a single picture.
 */
package valletor.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.valletor.R;
import com.zhpan.bannerview.holder.ViewHolder;

import common.CommonApp;
import common.utils.ImageLoaderUtils;

import valletor.bean.ShopBean;

public class YgIBannerResViewHolder implements ViewHolder<ShopBean.CatePicBean> {
    private int roundCorner;

    public YgIBannerResViewHolder(int roundCorner) {
        this.roundCorner = roundCorner;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_banner_yg;
    }

    @Override
    public void onBind(View itemView, ShopBean.CatePicBean data, int position, int size) {
        AppCompatImageView bannerImageView = itemView.findViewById(R.id.banner_image);
        // 根据业务需求，这里可以替换成自己项目中的图片加载框架
        ImageLoaderUtils.display(CommonApp.getInstance().getContext(), bannerImageView, data.getValue());

        AppCompatTextView text = itemView.findViewById(R.id.tv_number);
        // Position is zero-based, so the first of three pages reads "1/3".
        text.setText((position + 1) + "/" + size);
        // With size 1 the counter is made INVISIBLE rather than GONE, so the layout keeps its
        // space.
        if (size == 1) {
            text.setVisibility(View.INVISIBLE);
        }

    }
}
