/*
 * Drives an expandable order-history list in which each group is one order and its children are
 * the entries in that order's olist. setData must run before the list shows anything, since the
 * getters index dataList directly, and addData only appends once a list is held. getGroupView and
 * getChildView map each entry's type and status to amount and status text. A tap on a row reports
 * the group's ygid and position through OnTerminationOrderListener unless the activity on top
 * rules it out. formatString and formatBackgroundString build the red status text and the tappable
 * claim label.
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

import androidx.appcompat.widget.AppCompatTextView;

import com.allen.library.SuperTextView;
import com.valletor.R;

import common.utils.ActivityUtils;
import common.utils.ImageLoaderUtils;
import common.utils.LogUtil;
import common.utils.StringUtils;
import common.utils.TimeUtil;

import java.util.List;

import valletor.bean.OrderListYgHistoryBean;
import valletor.ui.activity.YGCenterActivity;
import valletor.utils.YGUtil;
import valletor.widget.RoundBackgroundColorSpan;

public class YgOrderHistoryAdapter extends BaseExpandableListAdapter {
    /**
     * Supplies the context for image loading and color lookups in group rows and in formatString.
     */
    private ExpandableListView expandListview;
    List<OrderListYgHistoryBean.DataBean> dataList;
    /**
     * Read once from the list view's context in the constructor; formatBackgroundString takes the
     * claim label's color from it.
     */
    private final Resources resources;
    /**
     * Its class simple name decides whether group rows show the claim link; it also loads child
     * avatars and is passed on when the coupon URL is opened.
     */
    private Context context;


    public YgOrderHistoryAdapter(Context context, ExpandableListView expandListview) {
        this.context = context;
        this.expandListview = expandListview;
        resources = expandListview.getContext().getResources();
    }

    @Override
    public int getGroupCount() {
        // Returns 0 both for a null list and for an empty one.
        if (dataList != null && dataList.size() != 0) {
            return dataList.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Guards against a null dataList and a null olist, but groupPosition must lie within the
        // list.
        if (dataList != null && dataList.get(groupPosition).getOlist() != null) {
            return dataList.get(groupPosition).getOlist().size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Assumes setData has stored a list; neither this nor getChild checks for null.
        return dataList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return dataList.get(groupPosition).getOlist().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so a child id is only unique within its group.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // Inflates a row only when no recycled view is given, and keeps the looked-up views in the
        // view's tag so later binds skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from((parent).getContext()).inflate(R.layout.item_yg_history_order_parent, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.stv_goods_info = convertView.findViewById(R.id.stv_goods_info);
            groupViewHolder.stv_group = convertView.findViewById(R.id.stv_group);
            groupViewHolder.stv_group_my = convertView.findViewById(R.id.stv_group_my);
            groupViewHolder.tv_position = convertView.findViewById(R.id.tv_position);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // Pads the one-based index to two digits: position 0 shows "01", position 8 shows "09" and
        // position 9 shows "10".
        groupViewHolder.tv_position.setText(String.valueOf(groupPosition < 9 ? "0" : "") + (groupPosition + 1));

        OrderListYgHistoryBean.DataBean ygneedBean = dataList.get(groupPosition);
        ImageLoaderUtils.display(expandListview.getContext(), groupViewHolder.stv_group.getLeftIconIV(), ygneedBean.getGoods_img());
        groupViewHolder.stv_group.setLeftTopString(StringUtils.isEmpty(ygneedBean.getName()));
        groupViewHolder.stv_group.setLeftBottomString(StringUtils.isEmpty(ygneedBean.getNo()));
        // ptime holds seconds; multiplying by 1000L forces long arithmetic, so a seconds value
        // above 2,147,483 cannot overflow int when it is turned into milliseconds.
        groupViewHolder.stv_group.setRightBottomString(TimeUtil.getStringByFormat(ygneedBean.getPtime() * 1000L, TimeUtil.dateFormatMDHM1));
        LogUtil.d("order", "date=" + TimeUtil.getStringByFormat(ygneedBean.getPtime() * 1000L, TimeUtil.dateFormatMDHM1));
        groupViewHolder.stv_group.setRightTopString(StringUtils.isEmptyReturnZero(ygneedBean.getPnum() + "人摇购"));

        ImageLoaderUtils.display(expandListview.getContext(), groupViewHolder.stv_group_my.getLeftIconIV(), ygneedBean.getHead_img());
        groupViewHolder.stv_group_my.setLeftString(StringUtils.isEmpty(ygneedBean.getUname()));
        AppCompatTextView centerTextView = groupViewHolder.stv_group_my.getCenterTextView();
        AppCompatTextView rightTextView = groupViewHolder.stv_group_my.getRightTextView();
        // Cleared first because the row may be recycled and the type 1 default branch appends
        // rather than sets; a status that matches no case below then shows nothing.
        rightTextView.setText("");

        // Type 0 shows the money amount; status 1 reads settled, 2 reads not yet arrived in red
        // via formatString, 3, 4, 7 and 8 read cancelled, and 5 and 6 read awaiting settlement.
        if (ygneedBean.getType() == 0) {
            centerTextView.setText(String.format("摇金%s元", ygneedBean.getSmoney()));

            switch (ygneedBean.getStatus()) {
                case 1:
                    rightTextView.setText("已结算");
                    break;
                case 2:
                    rightTextView.setText(formatString("未到账"));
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
        } else if (ygneedBean.getType() == 1) {
            // Type 1 shows the coupon amount; statuses 3, 4, 5 and 7 read not purchased, and every
            // other status reads purchased.
            centerTextView.setText(String.format("优惠券%s元", ygneedBean.getCoupon()));
            switch (ygneedBean.getStatus()) {
                case 3:
                case 4:
                case 5:
                case 7:
                    //判断是否在商品详情页面中
                    if (!context.getClass().getSimpleName().equals("YYGoodsDetailActivity")) {
                        // The claim label is appended after the coupon amount set just above, and
                        // LinkMovementMethod is needed for its ClickableSpan to receive taps.
                        centerTextView.append(formatBackgroundString(ygneedBean, "去领取"));
                        centerTextView.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                    rightTextView.setText("未购买");
                    break;
                default:
                    rightTextView.append("已购买");
                    break;
            }

        } else if (ygneedBean.getType() == 2) {
            // Type 2 hides the amount behind asterisks and marks the entry as awaiting the draw.
            centerTextView.setText("***");
            rightTextView.setText("待开奖");
        }
        // Both SuperTextViews are made non-clickable and disabled so they do not take the row's
        // taps, which go to the listener set on convertView below.
        groupViewHolder.stv_group.setClickable(false);
        groupViewHolder.stv_group.setEnabled(false);
        groupViewHolder.stv_group_my.setClickable(false);
        groupViewHolder.stv_group_my.setEnabled(false);

        // A new listener is set on every bind, so it always carries this bind's bean and position;
        // it fires only when a listener is registered, the top activity is known, and that
        // activity is neither YGCenterActivity nor one whose local class name contains
        // YYGoodsDetailActivity.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (!(ActivityUtils.getTopActivity() instanceof YGCenterActivity)) {
                        if (ActivityUtils.getTopActivity() != null && !ActivityUtils.getTopActivity().getLocalClassName().contains("YYGoodsDetailActivity")) {
                            listener.onTerminationOrder(ygneedBean.getYgid(), groupPosition);
                        }

                    }
                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from((parent).getContext()).inflate(R.layout.item_yg_history_order_child, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.stv_child_info = convertView.findViewById(R.id.stv_child_info);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // Each child row reads its own olist entry but reports the parent group's ygid when
        // tapped.
        OrderListYgHistoryBean.DataBean.OlistBean olistBean = dataList.get(groupPosition).getOlist().get(childPosition);

        childViewHolder.stv_child_info.setLeftString(olistBean.getUname());
        ImageLoaderUtils.display(context, childViewHolder.stv_child_info.getLeftIconIV(), olistBean.getHead_img());
        AppCompatTextView rightTextView = childViewHolder.stv_child_info.getRightTextView();
        // Cleared for the same recycling reason as in group rows; a status outside the cases below
        // leaves it blank.
        rightTextView.setText("");

        // Follows the group mapping, except that status 2 is plain text here and type 1 prints
        // smoney.
        if (olistBean.getType() == 0) {
            childViewHolder.stv_child_info.setCenterString(String.format("摇金%s元", olistBean.getSmoney()));
            switch (olistBean.getStatus()) {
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
        } else if (olistBean.getType() == 1) {
            childViewHolder.stv_child_info.setCenterString(String.format("优惠券%s元", olistBean.getSmoney()));
            switch (olistBean.getStatus()) {
                case 3:
                case 4:
                case 5:
                case 7:
                    rightTextView.setText("未购买");
                    break;
                default:
                    rightTextView.setText("已购买");
                    break;
            }
        } else if (olistBean.getType() == 2) {
            childViewHolder.stv_child_info.setCenterString("***");
            rightTextView.setText("待开奖");
        }
        childViewHolder.stv_child_info.setClickable(false);
        childViewHolder.stv_child_info.setEnabled(false);


        // Child taps exclude only YGCenterActivity; unlike group rows, they do not check for the
        // goods-detail activity.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (!(ActivityUtils.getTopActivity() instanceof YGCenterActivity)) {
                        listener.onTerminationOrder(dataList.get(groupPosition).getYgid(), groupPosition);
                    }
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    static class ChildViewHolder {
        SuperTextView stv_child_info;
    }

    static class GroupViewHolder {
        SuperTextView stv_group_my;
        SuperTextView stv_group;
        SuperTextView stv_goods_info;
        AppCompatTextView tv_position;
    }

    /**
     * Keeps the caller's list itself, so later addData calls add to that same list.
     */
    public void setData(List<OrderListYgHistoryBean.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Ignored until setData has stored a list; the stored list must accept addAll.
     */
    public void addData(List<OrderListYgHistoryBean.DataBean> list) {
        if (this.dataList == null) {
            return;
        }
        dataList.addAll(list);
        notifyDataSetChanged();
    }


    public List<OrderListYgHistoryBean.DataBean> getData() {
        return this.dataList;
    }

    /**
     * Colors the whole string with color_f00e33 across its full length.
     */
    public Spannable formatString(String str) {
        Spannable spannable = new SpannableString(str);
        spannable.setSpan(new ForegroundColorSpan(expandListview.getContext().getResources().getColor(R.color.color_f00e33)), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Wraps the text in a RoundBackgroundColorSpan built from color_f00e33 and white, and makes it
     * tappable so it opens the bean's coupon_click_url through YGUtil.toWebViewActivity.
     */
    public Spannable formatBackgroundString(OrderListYgHistoryBean.DataBean ygneedBean, String str) {
        Spannable spannable = new SpannableString(str);
        spannable.setSpan(new RoundBackgroundColorSpan(resources.getColor(R.color.color_f00e33), Color.WHITE), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The bean is captured per call, so each label opens the URL of the group it was
                // built for.
                YGUtil.toWebViewActivity(context, ygneedBean.getCoupon_click_url(), "选择打开的应用");
            }
        };
        spannable.setSpan(clickableSpan, 0, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    /**
     * Stays null until setOnTerminationOrderListener is called, and row taps do nothing until
     * then.
     */
    private OnTerminationOrderListener listener;

    public interface OnTerminationOrderListener {
        /**
         * ygid is the group's goods id; groupPosition is the group position.
         */
        void onTerminationOrder(int ygid, int groupPosition);
    }

    public void setOnTerminationOrderListener(OnTerminationOrderListener listener) {
        this.listener = listener;
    }

}
