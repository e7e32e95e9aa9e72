/*
 * Binds a promotion list row from a MySpreadBean with the name, join time, invite ID, phone, a VIP
 * badge beside the name, and an avatar. The avatar comes in the item as a Base64 string and is
 * decoded here into a bitmap, not loaded from a URL.
 */
package com.bridenia.ui.adapter;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridenia.R;
import com.bridenia.bean.MySpreadBean;
import com.bridenia.utils.Base64Utils;
import com.makeramen.roundedimageview.RoundedImageView;

import common.utils.TimeUtil;

import java.io.ByteArrayInputStream;

/**
 * 我的推广---adapter
 */
public class MySpreadAdapter extends BaseQuickAdapter<MySpreadBean, BaseViewHolder> {
    private int uid;

    public MySpreadAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySpreadBean item) {
        helper.setText(R.id.tv_name, item.getUname());
        long addtime = item.getAddtime();
        // An addtime of 0 hides the time view instead of formatting it.
        if (addtime != 0) {
            helper.setVisible(R.id.tv_time, true);
            helper.setText(R.id.tv_time, TimeUtil.formatData(TimeUtil.dateFormatYMDHMS, addtime));
        } else {
            helper.setVisible(R.id.tv_time, false);
        }
        helper.setText(R.id.tv_spread_type, "ID " + item.getInvite());
        helper.setText(R.id.tv_phone, item.getPhones());
        RoundedImageView iv_user_heard = helper.getView(R.id.iv_user_heard);
        TextView tv_name = helper.getView(R.id.tv_name);
        Drawable drawable;
        int vip = item.getVip();
        // vip 0 and 5 get no badge; any other value puts new_vip_icon at the right of the name.
        if (vip == 0 || vip == 5) {
            tv_name.setCompoundDrawables(null, null, null, null);
        } else {
            drawable = mContext.getResources().getDrawable(R.drawable.new_vip_icon);
            // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to
            // its minimum size first. Without this the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_name.setCompoundDrawables(null, null, drawable, null);
        }
        String head_img = item.getHead_img();
        try {
            if (!TextUtils.isEmpty(head_img)) {
                // The decoded bytes are turned into a bitmap right here. Bytes that are not an
                // image give a null bitmap, which clears the view, and an exception from decoding
                // is caught below and logged.
                byte[] bytes = Base64Utils.decode(head_img);
                iv_user_heard.setImageBitmap(BitmapFactory.decodeStream(new ByteArrayInputStream(bytes)));
            } else {
                iv_user_heard.setImageDrawable(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUid(int mUid) {
        this.uid = mUid;
    }
}
