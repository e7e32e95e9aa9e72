/*
 * Binds each ranking entry to a row with a rank number taken from the adapter position, the
 * head_img avatar, the user name, num and money.
 */
package valletor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valletor.R;

import common.utils.ImageLoaderUtils;
import common.utils.StringUtils;

import java.util.List;

import valletor.bean.YaojinRankingtBean;

/**
 * 摇金排行榜
 */
public class YaojinRankingAdapter extends BaseQuickAdapter<YaojinRankingtBean.DataBean, BaseViewHolder> {

    public YaojinRankingAdapter(int layoutResId, List<YaojinRankingtBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YaojinRankingtBean.DataBean item) {
        TextView icon_medal = (TextView) helper.getView(R.id.icon_medal);

        // The rank is 1-based, so position 0 shows 1. The rank and num are both turned into
        // Strings before setText, because an int argument would be read as a string resource id.
        icon_medal.setText(""+(helper.getAdapterPosition()+1));

        ImageView image = (ImageView) helper.getView(R.id.iv_head_img);
        ImageLoaderUtils.display(mContext, image, item.getHead_img());

        //收益用户名
        helper.setText(R.id.tv_title, item.getUname());
        //收益人数
        helper.setText(R.id.tv_number_people,  item.getNum()+"");
        //累计收益
        helper.setText(R.id.tv_awards, "¥"+StringUtils.isEmptyReturnZero(item.getMoney()));
    }
}
