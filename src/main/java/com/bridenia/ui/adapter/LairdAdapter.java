/*
 * Binds each LairListBean row of the landlord and tycoon list, then uses the shared LairBean given
 * to setLairData to work out how many more promoted people are needed and which icon state the row
 * is in. The chosen state is written back into the item as its showtype. A tap on the icon passes
 * that showtype and the row's llid to the registered OnLairdClickListener.
 */
package com.bridenia.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridenia.R;
import com.bridenia.bean.LairBean;
import com.bridenia.bean.LairListBean;

import common.utils.TimeUtil;

/**
 * 地主/土豪列表
 */
public class LairdAdapter extends BaseQuickAdapter<LairListBean, BaseViewHolder> {
    /**
     * Shared data that every convert reads at bind time. Rows bound while it is null get no
     * difference text and no showtype here, so it should be set before binding or be followed by a
     * refresh.
     */
    private LairBean lairBean;
    private OnLairdClickListener onLairdClickListener;

    public LairdAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final LairListBean item) {
        if (!TextUtils.isEmpty(item.getUname())) {
            // The 钻石V3 suffix is always shown; an empty or null name leaves only the suffix.
            helper.setText(R.id.tv_name, item.getUname() + "   钻石V3");
        } else {
            helper.setText(R.id.tv_name, "钻石V3");
        }
        int type = item.getType();
        // Only type 1 labels the city name as 地主; any other type, 0 included, gets 土豪.
        if (type == 1) {
            helper.setText(R.id.tv_laird, item.getCname() + "地主");
        } else {
            helper.setText(R.id.tv_laird, item.getCname() + "土豪");
        }
        helper.setText(R.id.tv_current_money, "¥" + item.getProfit());
        long etime = item.getEtime();
        // An etime of 0 means no time, so the date view is hidden instead of being formatted.
        if (etime == 0) {
            helper.setVisible(R.id.tv_date, false);
        } else {
            helper.setVisible(R.id.tv_date, true);
            helper.setText(R.id.tv_date, "当前时间：" + TimeUtil.formatData(TimeUtil.dateFormatYMDHMS, etime));
        }
        int people = item.getPeople();
        helper.setText(R.id.tv_spread_num, "推广人数：" + people);
        if (lairBean != null) {
            int invitenum = lairBean.getInvitenum();
            // The difference is clamped at zero for display. With people 10 and invitenum 7 it
            // shows 3, and with people 5 and invitenum 7 it shows 0.
            int xc = people - invitenum;
            String xc_num = "";
            if (xc > 0) {
                xc_num = "相差人数：" + xc;
                helper.setText(R.id.tv_xc_num, xc_num);
            } else {
                xc_num = "相差人数：0";
                helper.setText(R.id.tv_xc_num, xc_num);
            }
            int llid = item.getLlid();
            int cllid = lairBean.getCllid();
            int bllid = lairBean.getBllid();
            int land = lairBean.getLand();
            // Checks run in order, so a row whose llid equals cllid gets showtype 4 even if it
            // also equals bllid. Showtypes 2 and 3 need land 1, both ids 0 and people at or below
            // invitenum, and they are split by type 1 versus any other type. Everything else gets
            // 1.
            if (llid == cllid) {
                item.setShowtype(4);
                helper.setImageResource(R.id.iv_icon, R.drawable.hxq_icon);
            } else if (llid == bllid) {
                item.setShowtype(5);
                helper.setImageResource(R.id.iv_icon, R.drawable.bhz_icon);
            } else if (land == 1 && type == 1 && people <= invitenum && bllid == 0 && cllid == 0) {
                helper.setImageResource(R.id.iv_icon, R.drawable.qa_dizhu);
                item.setShowtype(2);
            } else if (land == 1 && type != 1 && people <= invitenum && bllid == 0 && cllid == 0) {
                item.setShowtype(3);
                helper.setImageResource(R.id.iv_icon, R.drawable.qa_tuhao);
            } else {
                item.setShowtype(1);
                helper.setImageResource(R.id.iv_icon, R.drawable.zwag_icon);
            }
        }
        //点击图标
        helper.getView(R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both showtype and the listener field are read at tap time. The tap reports the
                // value the latest convert stored in this item, and a listener registered after
                // binding still receives it.
                int llid = item.getLlid();
                int showtype = item.getShowtype();
                if (onLairdClickListener != null) {
                    onLairdClickListener.onOneLairdClick(showtype, llid);
                }
            }
        });

    }

    public void setLairData(LairBean mLairBean) {
        this.lairBean = mLairBean;
    }

    public void setOnLairdClickListener(OnLairdClickListener mOnLairdClickListener) {
        this.onLairdClickListener = mOnLairdClickListener;
    }

    /**
     * showType is the value 1 to 5 that convert stored in the item.
     */
    public interface OnLairdClickListener {
        void onOneLairdClick(int showType, int llid);
    }
}
