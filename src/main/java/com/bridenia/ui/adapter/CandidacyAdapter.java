/*
 * Binds leaderboard rows. Each row shows a name and a people count, plus a rank: the top three
 * data rows get medal icons, and every other row shows its number.
 */
package com.bridenia.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridenia.R;
import com.bridenia.bean.CandidacyData;

/**
 * 排行榜
 */
public class CandidacyAdapter extends BaseQuickAdapter<CandidacyData, BaseViewHolder> {

    public CandidacyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CandidacyData item) {
        helper.setText(R.id.tv_name, item.getUname());
        // The count is followed by a unit label.
        helper.setText(R.id.tv_people_num, item.getPeople() + "人");

        // Subtracting the header count makes the first data row position 0, whatever headers the
        // list has.
        int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        // Data positions 0 to 2 show a drawable icon and hide the number text. Every other
        // position shows position + 1. For example, position 3 shows "4" and
        // position 4 shows "5".
        if (position == 0) {
            helper.setVisible(R.id.tv_number, false);
            helper.setVisible(R.id.iv_icon, true);
            helper.setImageResource(R.id.iv_icon, R.drawable.hxq_one);
        } else if (position == 1) {
            helper.setVisible(R.id.tv_number, false);
            helper.setVisible(R.id.iv_icon, true);
            helper.setImageResource(R.id.iv_icon, R.drawable.hxq_two);
        } else if (position == 2) {
            helper.setVisible(R.id.tv_number, false);
            helper.setVisible(R.id.iv_icon, true);
            helper.setImageResource(R.id.iv_icon, R.drawable.hxq_three);
        } else {
            helper.setVisible(R.id.tv_number, true);
            helper.setVisible(R.id.iv_icon, false);
            helper.setText(R.id.tv_number, position + 1 + "");
        }
    }
}
