/*
 * Binds one banner page from a plain image URL string, loading it into the banner image and
 * writing a one-based "position/size" counter, for example "2/5" at position 1 of 5.
 */
package valletor.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.valletor.R;
import com.zhpan.bannerview.holder.ViewHolder;

import common.CommonApp;
import common.utils.ImageLoaderUtils;

public class YgImageResViewHolder implements ViewHolder<String> {
    private int roundCorner;

    public YgImageResViewHolder(int roundCorner) {
        this.roundCorner = roundCorner;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_banner_yg;
    }

    @Override
    public void onBind(View itemView, String data, int position, int size) {
        ImageView bannerImageView = itemView.findViewById(R.id.banner_image);
        // 根据业务需求，这里可以替换成自己项目中的图片加载框架
        ImageLoaderUtils.display(CommonApp.getInstance().getContext(), bannerImageView, data);
        AppCompatTextView text = itemView.findViewById(R.id.tv_number);
        // This counter stays visible even when the banner has only one page.
        text.setText((position + 1) + "/" + size);
    }
}
