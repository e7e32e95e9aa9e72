/*
 * Binds an avatar strip where rows of view type 1 show a circular user image, using icon_yg_add as
 * placeholder and fallback. Depending on position and the type flag, a row is pulled under the
 * next avatar with a negative right margin.
 */
package valletor.adapter;

import android.content.Context;

import com.allen.library.CircleImageView;
import com.valletor.R;

import common.widget.xrecyclerview.ImageLoaderUtils;
import common.widget.xrecyclerview.adapter.MultiItemRecycleViewAdapter;
import common.widget.xrecyclerview.other.ViewHolderHelper;
import common.widget.xrecyclerview.support.MultiItemTypeSupport;

import java.util.List;

import valletor.bean.YagoListtBean;
import valletor.utils.ImageUtils;

public class FaceAdapter extends MultiItemRecycleViewAdapter<YagoListtBean.ListBean> {
    /**
     * Sets the overlap depth: 0 gives a right margin of -8, and any other value gives -30.
     */
    private int type = 0;

    public FaceAdapter(Context context, List<YagoListtBean.ListBean> datas, MultiItemTypeSupport<YagoListtBean.ListBean> typeSupport, int type) {
        super(context, datas, typeSupport);
        this.type = type;
    }

    @Override
    public void convert(ViewHolderHelper helper, YagoListtBean.ListBean item) {
        if (helper.getItemViewType() == 1) {
            CircleImageView iv_kj_crowd_header = (CircleImageView) helper.getView(R.id.iv_kj_header);
            ImageLoaderUtils.display(mContext, iv_kj_crowd_header, item.getUserImg(), R.mipmap.icon_yg_add, R.mipmap.icon_yg_add
            );
            // Positions 0 and mDatas.size() - 2 keep their margins. With five items, positions 1,
            // 2 and 4 get the negative margin.
            if (helper.getAdapterPosition() != 0 && helper.getAdapterPosition() != mDatas.size() - 2) {
                if (type == 0) {
                    ImageUtils.setMargins(helper.itemView, 0, 0, -8, 0);
                } else {
                    ImageUtils.setMargins(helper.itemView, 0, 0, -30, 0);
                }
            }
        }

    }
}
