/*
 * Shows orders as an expandable list: each group is one combined order, and its children are the
 * products in that order's plist. The list holds no data until setData assigns one; addData then
 * appends pages to that same list, and both call notifyDataSetChanged so the view redraws. Group
 * rows carry two action buttons whose clicks go to the OnTerminationOrderListener with the order's
 * pid and group position. Tapping the group body expands or collapses it through the held
 * SlideExpandableListView, depending on the type given at construction.
 */
package com.bridenia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.SuperTextView;
import com.bridenia.R;
import com.bridenia.bean.OrderListBean;

import common.utils.ImageLoaderUtils;
import common.utils.TimeUtil;
import common.widget.SlideExpandableListView;

import java.util.List;

/**
 * 自定义扩张适配器
 *
 */
public class ExpandableListViewAdapter extends BaseExpandableListAdapter {

    /**
     * Used only for loading the product images in child rows.
     */
    private Context context;

    /**
     * The list view this adapter drives; group-body taps call its expandGroup and collapseGroup
     * directly.
     */
    private SlideExpandableListView expandListview;

    /**
     * Backing data, null until setData runs. The adapter keeps the caller's list itself, so later
     * changes to it show after the next notifyDataSetChanged.
     */
    List<OrderListBean.DataBean> dataList;
    /**
     * Mode flag: 3 hides the delete button and sets no expand/collapse handler on the group body;
     * any other value shows the button and wires the toggle.
     */
    private int type;

    public ExpandableListViewAdapter(Context context, SlideExpandableListView expandListview, int type) {
        this.context = context;
        this.expandListview = expandListview;
        this.type = type;
    }

    @Override
    public int getGroupCount() {
        // A null or empty list yields 0 groups, so the list stays empty before setData.
        if (dataList == null || dataList.size() == 0) {
            return 0;
        }
        return dataList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (dataList != null && dataList.get(groupPosition) != null) {
            // Assumes every group has a non-null plist; the count is the number of products in
            // that order.
            return dataList.get(groupPosition).getPlist().size();
        }

        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return dataList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return dataList.get(groupPosition).getPlist().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids come from the order pid, so with hasStableIds true each id follows its order
        // across reloads; this relies on pids being distinct.
        return dataList.get(groupPosition).getPid();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are plain positions, so they stay stable only while a group's product list
        // keeps its order.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // View-holder pattern: a fresh view is inflated and its subviews are looked up once and
        // stored as the tag; recycled views reuse the tagged holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_order_parent_list, parent, false);
            groupViewHolder = new GroupViewHolder();

            groupViewHolder.iv_arrow = convertView.findViewById(R.id.iv_arrow);
            groupViewHolder.stv_bank = convertView.findViewById(R.id.stv_bank);

            groupViewHolder.tv_parent_title = convertView.findViewById(R.id.tv_parent_title);
            groupViewHolder.tv_parent_order_no = convertView.findViewById(R.id.tv_parent_order_no);
            groupViewHolder.tv_parent_money = convertView.findViewById(R.id.tv_parent_money);


            groupViewHolder.tv_parent_ave_money = convertView.findViewById(R.id.tv_parent_ave_money);
            groupViewHolder.tv_parent_yunfei_money = convertView.findViewById(R.id.tv_parent_yunfei_money);
            groupViewHolder.tv_parent_termination_order = convertView.findViewById(R.id.tv_parent_termination_order);
            groupViewHolder.tv_delete = convertView.findViewById(R.id.tv_delete);
            groupViewHolder.cons_pitem = convertView.findViewById(R.id.cons_pitem);

            groupViewHolder.tv_parent_stime = convertView.findViewById(R.id.tv_parent_stime);
            groupViewHolder.tv_parent_etime = convertView.findViewById(R.id.tv_parent_etime);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        OrderListBean.DataBean entity = dataList.get(groupPosition);
        groupViewHolder.stv_bank.setLeftString(entity.getBname() + " " + entity.getCardno());
        groupViewHolder.stv_bank.setRightString("下单时间 " + TimeUtil.formatData(TimeUtil.dateFormatMDHM, entity.getAddtime()));
        // The title counts the products; for example, a plist of 3 gives "组合产品-3件".
        groupViewHolder.tv_parent_title.setText(String.format("组合产品-%s件",entity.getPlist().size()));
        groupViewHolder.tv_parent_order_no.setText(entity.getOrder_no());
        groupViewHolder.tv_parent_money.setText("￥" + entity.getCount());
        groupViewHolder.tv_parent_yunfei_money.setText("￥" + entity.getCharge());
        groupViewHolder.tv_parent_ave_money.setText("￥" + entity.getPrincipal());
        // stilltime and totime are shown as year-month-day dates only.
        groupViewHolder.tv_parent_stime.setText(TimeUtil.formatData(TimeUtil.dateFormatYMD, entity.getStilltime()));
        groupViewHolder.tv_parent_etime.setText(TimeUtil.formatData(TimeUtil.dateFormatYMD, entity.getTotime()));
        // The termination button is hidden first, so a recycled view never keeps it from an
        // earlier group; only statuses 3 and 5 show it again.
        groupViewHolder.tv_parent_termination_order.setVisibility(View.GONE);
        // The status is cast to int so it can drive the switch; cases 1 and 2 keep the button
        // hidden.
        int status = (int) entity.getStatus();
        switch (status) {
            case 1:
                break;
            case 2:
                break;
            case 3:
                groupViewHolder.tv_parent_termination_order.setVisibility(View.VISIBLE);
                break;
            case 5:
                groupViewHolder.tv_parent_termination_order.setVisibility(View.VISIBLE);
                break;
        }


        // 打开/关闭箭头
        if (isExpanded) {
            groupViewHolder.iv_arrow.setImageResource(R.mipmap.icon_arrow_top);
        } else {
            groupViewHolder.iv_arrow.setImageResource(R.mipmap.icon_arrow_bottom);
        }

        // Listeners are set on every bind, so the captured entity and position match the row
        // currently shown.
        groupViewHolder.tv_parent_termination_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTerminationOrder(entity.getPid(), groupPosition);
                }
            }
        });

        // Outside type 3, the delete button is shown and tapping the group body toggles the group.
        // isExpanded is the state when this view was bound, so a tap collapses an open group and
        // expands a closed one with animation.
        if (type != 3) {
            groupViewHolder.tv_delete.setVisibility(View.VISIBLE);

            groupViewHolder.cons_pitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isExpanded) {
                        expandListview.collapseGroup(groupPosition);
                    } else {
                        expandListview.expandGroup(groupPosition, true);
                    }
                }
            });
        } else {
            groupViewHolder.tv_delete.setVisibility(View.GONE);
        }

        // The delete click is wired in every mode; in type 3 the button is gone, so it cannot be
        // tapped.
        groupViewHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.delOrder(entity.getPid(), groupPosition);
                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        // Same view-holder reuse as the group rows, with the child layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_order_child_list, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.stv_child_info = convertView.findViewById(R.id.stv_child_info);
            childViewHolder.tv_yunfei_money = convertView.findViewById(R.id.tv_yunfei_money);
            childViewHolder.tv_child_button = convertView.findViewById(R.id.tv_child_button);
            childViewHolder.tv_endtime = convertView.findViewById(R.id.tv_endtime);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        final OrderListBean.DataBean.PlistBean info = dataList.get(groupPosition).getPlist().get(childPosition);
        childViewHolder.stv_child_info.setLeftString(info.getTitle());
        childViewHolder.stv_child_info.setRightString("￥" + info.getMoney());
        childViewHolder.tv_yunfei_money.setText("￥" + info.getCharge());
        // An endtime of 0 means no payment time yet and shows "未支付" (unpaid) instead of a
        // formatted date.
        String endtime = info.getEndtime() == 0 ? "未支付" : TimeUtil.formatData(TimeUtil.dateFormatMDHM, info.getEndtime());
        childViewHolder.tv_endtime.setText(endtime);


        // The product image is drawn into the left icon of the info row.
        ImageLoaderUtils.display(context,childViewHolder.stv_child_info.getLeftIconIV(), info.getImg());

        int status = info.getStatus();
        // Each status from 1 to 6 sets its own button text; other values leave the text unchanged.
        switch (status) {
            case 1:
                childViewHolder.tv_child_button.setText("退款已成功");
                break;
            case 2:
                childViewHolder.tv_child_button.setText("已取消");
                break;
            case 3:
                childViewHolder.tv_child_button.setText("待支付");
                break;
            case 4:
                childViewHolder.tv_child_button.setText("支付失败");
                break;
            case 5:
                childViewHolder.tv_child_button.setText("待发货");
                break;
            case 6:

                childViewHolder.tv_child_button.setText("退款失败");
                break;
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 提供外部刷新数据时调用
     */
    public void setData(List<OrderListBean.DataBean> data) {
        // Replaces the backing list with the caller's list.
        this.dataList = data;
        notifyDataSetChanged();
    }

    /**
     * 加载更多数据
     */
    public void addData(List<OrderListBean.DataBean> datas) {
        // Appends to the current list, so setData must have run first, and the list given to
        // setData must support addAll.
        dataList.addAll(datas);
        notifyDataSetChanged();
    }

    public List<OrderListBean.DataBean> getData() {
        // Returns the backing list itself, not a copy.
        return dataList;
    }


    /**
     * Cached subviews of one group row, stored as that row view's tag.
     */
    static class GroupViewHolder {
        AppCompatImageView iv_arrow;
        ConstraintLayout cons_pitem;
        SuperTextView stv_bank;
        AppCompatTextView tv_parent_title, tv_parent_order_no, tv_parent_money, tv_parent_ave_money, tv_parent_yunfei_money, tv_parent_termination_order, tv_delete;
        AppCompatTextView tv_parent_stime, tv_parent_etime;
    }

    /**
     * Cached subviews of one product row, stored as that row view's tag.
     */
    static class ChildViewHolder {
        SuperTextView stv_child_info;
        AppCompatTextView tv_yunfei_money, tv_child_button,tv_endtime;
    }

    /**
     * Receives both group-row actions; clicks are ignored while it is null.
     */
    private OnTerminationOrderListener listener;

    public void setOnTerminationOrderListener(OnTerminationOrderListener listener) {
        this.listener = listener;
    }

    public interface OnTerminationOrderListener {
        /**
         * Called when the termination button of an order in status 3 or 5 is tapped.
         */
        void onTerminationOrder(int pid, int groupPosition);

        /**
         * Called when the delete button is tapped, which can happen only outside type 3.
         */
        void delOrder(int pid, int groupPosition);

    }

}
