/*
 * Drives an expandable list of order history where each group is either a month header or an
 * order. In an order group, the group record's own nickname, avatar and result form the group row,
 * and the records in its olist form the child rows. setData supplies the list and addData appends
 * to it, each followed by a redraw, while getGroupType tells the view which of the two group
 * layouts a position needs. The status text on order rows is plain, red via formatString, or a
 * clickable coupon badge built by formatBackgroundString. Tapping the right text of an order row
 * expands or collapses that group through the ExpandableListView passed at construction.
 */
package valletor.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.allen.library.SuperTextView;
import com.valletor.R;

import common.utils.ImageLoaderUtils;
import common.utils.StringUtils;
import common.utils.TimeUtil;
import common.utils.WebUtils;

import java.util.List;

import valletor.bean.OrderListYgHistoryBean;
import valletor.widget.RoundBackgroundColorSpan;

public class ExpandableLvYgHistoryAdapter extends BaseExpandableListAdapter {

    /**
     * Group kinds: a bean whose layoutId equals ITEM_TYPE_LABEL (1) is a month header, and any
     * other layoutId is an order row.
     */
    private static final int ITEM_TYPE_CONTENT = 0;
    private static final int ITEM_TYPE_LABEL = ITEM_TYPE_CONTENT + 1;
    private Context context;
    private ExpandableListView expandListview;
    /**
     * Taken once in the constructor from the list view's context and used for the coupon badge
     * colour.
     */
    private final Resources resources;
    /**
     * Null until setData is called. getGroupCount treats null as empty, but addData, getGroup,
     * getChild and the view builders need it set.
     */
    List<OrderListYgHistoryBean.DataBean> dataList;

    public ExpandableLvYgHistoryAdapter(Context context, ExpandableListView expandListview) {
        this.context = context;
        this.expandListview = expandListview;
        resources = expandListview.getContext().getResources();

    }

    @Override
    public int getGroupType(int groupPosition) {
        // Any layoutId other than 1, including 0, maps to ITEM_TYPE_CONTENT, so the list only sees
        // the two types promised by getGroupTypeCount.
        return dataList.get(groupPosition).getLayoutId() != ITEM_TYPE_LABEL ? ITEM_TYPE_CONTENT : ITEM_TYPE_LABEL;
    }

    @Override
    public int getGroupTypeCount() {
        // Must equal the number of distinct values getGroupType returns, so that recycled views
        // are only handed to groups of the same layout.
        return 2;
    }

    @Override
    public int getGroupCount() {
        return dataList != null && dataList.size() != 0 ? dataList.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with a null olist, such as a month header, reports zero children.
        return dataList != null && dataList.get(groupPosition).getOlist() != null ?
                dataList.get(groupPosition).getOlist().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return dataList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return dataList.get(groupPosition).getOlist().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }


    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Month headers are inflated fresh on every call and ignore convertView. They are made
        // non-clickable and disabled, unlike order rows.
        if (dataList.get(groupPosition).getLayoutId() == ITEM_TYPE_LABEL) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yg_history_month, parent, false);
            convertView.setClickable(false);
            convertView.setEnabled(false);
            TextView tvMonth = convertView.findViewById(R.id.tv_month);
            // For example, month 3 renders as "3月".
            tvMonth.setText(dataList.get(groupPosition).getMonth() + "月");
            return convertView;
        }

        YgOrderHistoryAdapter.GroupViewHolder holder;
        // Order rows reuse convertView when given, keeping their child views in a holder stored as
        // the view's tag so findViewById runs only on first inflation.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yg_history_order_parent, parent, false);
            holder = new YgOrderHistoryAdapter.GroupViewHolder();
            holder.stv_goods_info = (SuperTextView) convertView.findViewById(R.id.stv_goods_info);
            holder.stv_group = (SuperTextView) convertView.findViewById(R.id.stv_group);
            holder.stv_group_my = (SuperTextView) convertView.findViewById(R.id.stv_group_my);
            convertView.setTag(holder);
        } else {
            holder = (YgOrderHistoryAdapter.GroupViewHolder) convertView.getTag();
        }

        // The arrow icon follows the expansion state the list passes in, so it stays correct when
        // a recycled row is bound to another group.
        if (isExpanded) {
            //展开
            holder.stv_group_my.setRightTvDrawableLeft(ContextCompat.getDrawable(context, R.mipmap.icon_kj_open));
        } else {
            //合并
            holder.stv_group_my.setRightTvDrawableLeft(ContextCompat.getDrawable(context, R.mipmap.icon_kj_close));
        }

        final OrderListYgHistoryBean.DataBean dataBean = dataList.get(groupPosition);

        ImageLoaderUtils.display(expandListview.getContext(), holder.stv_goods_info.getLeftIconIV(), dataBean.getGoods_img());
        //设置商品信息
        holder.stv_goods_info.setLeftString(StringUtils.isEmpty(dataBean.getName()));

        //拼团信息
        holder.stv_group.setLeftBottomString(StringUtils.isEmpty(dataBean.getNo()));//期号
        holder.stv_group.setCenterBottomString(TimeUtil.formatData(TimeUtil.dateFormatMDHM1, dataBean.getPtime()));//产生时间
        // The count is joined to its suffix before the check. For example, pnum 12 gives "12人摇购".
        holder.stv_group.setRightBottomString(StringUtils.isEmptyReturnZero(dataBean.getPnum() + "人摇购"));//拼团人数

        // 拼团我的信息
        ImageLoaderUtils.display(expandListview.getContext(), holder.stv_group_my.getLeftIconIV(), dataBean.getHead_img());//头像

        holder.stv_group_my.setLeftString(StringUtils.isEmpty(dataBean.getUname()));//昵称

        AppCompatTextView tvCenter = holder.stv_group_my.getCenterTextView();

        // setText replaces earlier text first, so the suffixes appended below never pile up on a
        // recycled view. A type outside 0 to 2 leaves the previous text in place.
        if (dataBean.getType() == 0) {
            //金额
            tvCenter.setText(String.format("摇金%s元", dataBean.getSmoney()));

            // Money results: statuses 1, 2 (shown in red via formatString), 3/4/7/8 and 5/6 each
            // append their own bracketed label. Any other status appends nothing.
            switch (dataBean.getStatus()) {
                case 1:
                    tvCenter.append("(已结算)");
                    break;
                case 2:
                    Spannable weidaozhang = formatString("(未到账)");
                    tvCenter.append(weidaozhang);
                    break;
                case 3:
                case 4:
                case 7:
                case 8:
                    tvCenter.append("(已取消)");
                    break;
                case 5:
                case 6:
                    tvCenter.append("(待结算)");
                    break;
            }
        } else if (dataBean.getType() == 1) {//优惠卷
            tvCenter.setText(String.format("优惠券%s元", dataBean.getCoupon()));
            // Coupon statuses 3, 4, 5 and 7 append a red clickable badge that opens the coupon
            // link. Every other status appends the bought label.
            switch (dataBean.getStatus()) {
                case 3:
                case 4:
                case 5:
                case 7:
                    Spannable weilingqu = formatBackgroundString(dataBean, "去领取");
                    tvCenter.append(weilingqu);
                    //设置该控件可点击
                    tvCenter.setMovementMethod(LinkMovementMethod.getInstance());
                    break;
                default:
                    tvCenter.append("(已购买)");
                    break;
            }
        } else if (dataBean.getType() == 2) {//2待开奖
            tvCenter.setText("待开奖");
        }

        // A new listener is set on every bind, so the captured groupPosition matches the group
        // this row currently shows, not the one it was inflated for.
        holder.stv_group_my.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandListview.isGroupExpanded(groupPosition)) {
                    expandListview.collapseGroup(groupPosition);//合并
                } else {
                    // The second argument asks the list to animate the expansion.
                    expandListview.expandGroup(groupPosition, true);//展开
                }
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        YgOrderHistoryAdapter.ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yg_history_order_child, parent, false);

            holder = new YgOrderHistoryAdapter.ChildViewHolder();
            holder.stv_child_info = (SuperTextView) convertView.findViewById(R.id.stv_child_info);

            convertView.setTag(holder);
        } else {
            holder = (YgOrderHistoryAdapter.ChildViewHolder) convertView.getTag();
        }

        // Children are read straight from the group's olist. getChildrenCount bounds childPosition
        // to that list's size.
        final OrderListYgHistoryBean.DataBean.OlistBean dataBean = dataList.get(groupPosition).getOlist().get(childPosition);

        holder.stv_child_info.setLeftString(dataBean.getUname());//昵称
        ImageLoaderUtils.display(context, holder.stv_child_info.getLeftIconIV(), dataBean.getHead_img());

        AppCompatTextView rightTextView = holder.stv_child_info.getRightTextView();

        // Child rows follow the same status codes as the group row but write plain words into the
        // right text view instead of appending bracketed or styled text.
        if (dataBean.getType() == 0) {//金额
            holder.stv_child_info.setCenterString(String.format("摇金%s元", dataBean.getSmoney()));
            switch (dataBean.getStatus()) {
                case 1:
                    rightTextView.setText("已结算");
                    break;
                case 2:
                    rightTextView.setText("未到账");
                    break;
                case 3:
                case 4:
                case 7:
                case 8:
                    rightTextView.setText("已取消");
                    break;
                case 5:
                case 6:
                    rightTextView.setText("待结算");
                    break;
            }
        } else if (dataBean.getType() == 1) {//优惠卷
            holder.stv_child_info.setCenterString(String.format("优惠券%s元", dataBean.getSmoney()));
            switch (dataBean.getStatus()) {
                case 3:
                case 4:
                case 5:
                case 7:
                    rightTextView.setText("待领取");
                    break;
                default:
                    rightTextView.setText("已购买");
                    break;
            }
        } else if (dataBean.getType() == 2) {//2待开奖
            // Cleared so that a recycled child row does not keep an amount from its previous
            // binding.
            holder.stv_child_info.setCenterString("");
            rightTextView.setText("待开奖");
        }


        return convertView;
    }

    /**
     * Holder shape for an order row: goods info, round info, and the group record's own entry.
     */
    static class GroupViewHolder {
        SuperTextView stv_goods_info;
        SuperTextView stv_group;
        SuperTextView stv_group_my;
    }

    static class ChildViewHolder {  
        SuperTextView stv_child_info;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Stores the caller's list reference itself, so later addData calls append into that same list
     * object.
     */
    public void setData(List<OrderListYgHistoryBean.DataBean> homeBean) {
        this.dataList = homeBean;
        notifyDataSetChanged();
    }

    public void addData(List<OrderListYgHistoryBean.DataBean> homeBean) {
        // Requires an earlier setData with a non-null, mutable list. Otherwise addAll throws on a
        // null dataList or an unmodifiable list.
        this.dataList.addAll(homeBean);
        notifyDataSetChanged();
    }

    public List<OrderListYgHistoryBean.DataBean> getData() {
        // Returns the live list, so changes made through it reach the screen only after the next
        // notifyDataSetChanged.
        return dataList;
    }

    public Spannable formatString(String s) {
        Spannable spStr1 = new SpannableString(s);
        // Colours the whole string, from index 0 to its length, with color_f00e33.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(expandListview.getContext().getResources().getColor(R.color.color_f00e33));
        spStr1.setSpan(colorSpan, 0, s.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spStr1;
    }

    public Spannable formatBackgroundString(OrderListYgHistoryBean.DataBean dataBean, String s) {
        Spannable spannable = new SpannableString(s);
        /**
         * SPAN_EXCLUSIVE_EXCLUSIVE ： 在Span两端输入的文字都不应用新样式
         * SPAN_EXCLUSIVE_INCLUSIVE ：在Span前端输入的文字不应用新样式，在Span后端输入的文字应用新样式
         * SPAN_INCLUSIVE_EXCLUSIVE ：在Span前端输入的文字应用新样式，在Span后端输入的文字不应用新样式
         * SPAN_INCLUSIVE_INCLUSIVE ：在Span两端输入的文字都应用新样式
         */
        spannable.setSpan(new RoundBackgroundColorSpan(resources.getColor(R.color.color_f00e33), Color.WHITE),
                0, s.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Captures the bean, so each badge opens the coupon_click_url of the order it was built
        // for.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //设置文本的点击事件
                WebUtils.toBrowser(context, dataBean.getCoupon_click_url());
            }
        };
        // Covers the same range as the background span, so the whole badge is the tap target.
        spannable.setSpan(clickableSpan, 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    /**
     * Callback taking a group and child position pair. setOnTerminationOrderListener stores it in
     * listener.
     */
    public interface OnTerminationOrderListener {
        void onTerminationOrder(int groupPosition, int childPosition);
    }

    private OnTerminationOrderListener listener;

    public void setOnTerminationOrderListener(OnTerminationOrderListener listener) {
        this.listener = listener;
    }
}
