/*
 * Shows the purchasable VIP gift packs as a sectioned list under a header image and opens the
 * order screen for a chosen pack. initView builds the adapter over goodList, then getVipList
 * fetches the tiers, flattens each tier's goods into goodList with that tier's vip level and
 * price, and refreshes the adapter. Section titles come from each item's vip level. Scrolling
 * fades the top bar's background from transparent to opaque over the first 640 pixels. Tapping pay
 * passes the item on as JSON, first showing a confirmation dialog for levels 2 to 4 when
 * ConfigUtils.isZXG() holds.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.bridenia.IntentManager;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.GoodBean;
import com.bridenia.bean.VipListBean;
import com.bridenia.utils.ConfigUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import common.base.BaseActivity;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.utils.ImageLoaderUtils;
import common.widget.TopBar;
import common.widget.xrecyclerview.XRecyclerView;
import common.widget.xrecyclerview.adapter.SectionAdapter;
import common.widget.xrecyclerview.other.ViewHolderHelper;
import common.widget.xrecyclerview.support.SectionSupport;

import java.util.ArrayList;
import java.util.List;

/**
 *   @desc:    开通会员
 */
public class BuyVipActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.rcy)
    XRecyclerView rcy;

    /**
     * Scroll distance in pixels over which the top bar's alpha rises from 0 to 255.
     */
    private int height = 640;
    /**
     * Running sum of the vertical scroll deltas received by onScrolled; it starts at 0 with the
     * list at its top.
     */
    private int overallXScroll = 0;
    private Gson gson;

    private BuyVipAdapter buyVipAdapter;
    /**
     * The adapter receives this same list object. getVipList therefore clears and refills it in
     * place, so notifyDataSetChanged picks up the new items.
     */
    private List<GoodBean> goodList = new ArrayList<>();

    public static Intent getLaunchIntent(Context context) {
        Intent intent = new Intent(context, BuyVipActivity.class);
        return intent;
    }

    @Override
    public void initView() {
        // Gson must exist before getVipList runs and before any pay click, since both use it.
        gson = new Gson();
        initTopBar();
        // initRcy creates buyVipAdapter, which the getVipList callback refreshes, so it has to run
        // first.
        initRcy();
        getVipList();
    }

    private void initTopBar() {
        topbar.setLeftIcon(R.drawable.wite_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setCenterTextColor(R.color.white);
        topbar.setCenterText("购买会员礼包");
    }


    private void getVipList() {
        showBigLoadingProgress();
        RequestManager.getInstance().vipList(mContext, "https://app.store.example/index.php/index/User/vipList", getToken(), new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int what, Object baseObtain) {
                BaseObtain obtain = (BaseObtain) baseObtain;
                // Branches on the callback's what value, not on the body's code. Any other value
                // skips the list update but still closes the loading indicator.
                if (what == 200) {
                    goodList.clear();
                    Object data = obtain.getData();
                    // The response data arrives as a plain Object. It is serialized back to JSON
                    // and parsed again into typed VipListBean objects.
                    String json = gson.toJson(data);
                    if (!TextUtils.isEmpty(json)) {
                        List<VipListBean> vipListBeans = gson.fromJson(json, new TypeToken<List<VipListBean>>() {
                        }.getType());
                        if (vipListBeans != null && vipListBeans.size() > 0) {
                            // Flattens the tiers into one list. Example: two tiers with 3 and 2
                            // goods give 5 entries, each stamped with its tier's vip level and
                            // vmoney, so the section title and the price can be read from the item
                            // alone.
                            for (int i = 0; i < vipListBeans.size(); i++) {
                                VipListBean vipListBean = vipListBeans.get(i);
                                List<GoodBean> goodBeans = vipListBean.getGoods();
                                if (goodBeans!=null&&goodBeans.size()>0){
                                    for (int j = 0; j < goodBeans.size(); j++) {
                                        GoodBean goodBean= goodBeans.get(j);
                                        goodBean.setVip(vipListBean.getVip());
                                        goodBean.setVmoney(vipListBean.getVmoney());
                                        goodList.add(goodBean);
                                    }
                                }
                            }
                        }
                        // The refresh runs even when no goods were added, so a reply with empty
                        // tiers clears the shown list.
                        buyVipAdapter.notifyDataSetChanged();
                    }

                }
                closeLoading();
            }

            @Override
            public void onResponseError(Throwable exception) {
                closeLoading();
                showToast("网络错误, 请稍后重试");
            }
        });
    }

    private void initRcy() {
        // The section title depends only on the item's vip level: 2, 3 and 4 each have their own
        // title, and any other level gets the ordinary pack title.
        final SectionSupport sectionSupport = new SectionSupport<GoodBean>() {

            @Override
            public int sectionHeaderLayoutId() {
                return R.layout.vip_item_heard;
            }

            @Override
            public int sectionTitleTextViewId() {
                return R.id.tv_vip_type;
            }

            @Override
            public String getTitle(GoodBean goodBean) {
                int vip = goodBean.getVip();
                if (vip == 2) {
                    return "钻石会会员大礼包";
                } else if(vip == 3) {
                    return "黄金会员大礼包";
                } else if(vip == 4) {
                    return "白银会员大礼包";
                } else {
                    return "普通会员大礼包";
                }
            }
        };

        buyVipAdapter = new BuyVipAdapter(this, R.layout.buy_vip_item, goodList, sectionSupport);
        // The header image view is added before the adapter is set, so it sits above the sections.
        View heardView = View.inflate(mContext, R.layout.vip_img_layout, null);
        rcy.addHeaderView(heardView);
        rcy.setIAdapter(buyVipAdapter);
        rcy.setLayoutManager(new LinearLayoutManager(this));
        rcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive while the content moves up, so the sum measures how far the list
                // has scrolled from its top.
                overallXScroll = overallXScroll + dy;//dy正数往上滚动，负数往下滚动
                // Example with height 640: a sum of 320 gives scale 0.5 and alpha 127 after the
                // int cast. A sum of 0 or less is fully transparent, and above 640 is fully
                // opaque. The colour channels stay fixed at 252, 71, 41.
                if (overallXScroll <= 0) {
                    topbar.setBackgroundColor(Color.argb(0, 252, 71, 41));
                } else if (overallXScroll > 0 && overallXScroll <= height) {
                    float scale = (float) overallXScroll / height;
                    float alpha = (255 * scale);
                    topbar.setBackgroundColor(Color.argb((int) alpha, 252, 71, 41));
                } else {
                    topbar.setBackgroundColor(Color.argb(255, 252, 71, 41));
                }
            }
        });

    }

    @Override
    protected boolean fitsSystemWindows() {
        return false;
    }


    @Override
    public void doBusiness(Context mContext) {
        showBigLoadingProgress();
    }

    @Override
    public int bindLayout() {
        return R.layout.act_buy_vip;
    }


    private class BuyVipAdapter extends SectionAdapter<GoodBean> {
        public BuyVipAdapter(Context context, int layoutId, List<GoodBean> datas, SectionSupport sectionSupport) {
            super(context, layoutId, datas, sectionSupport);
        }

        @Override
        public void convert(ViewHolderHelper helper, GoodBean item) {
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_assistant, item.getAssistant());
            // The price shown is the tier's vmoney, copied onto the item in getVipList.
            helper.setText(R.id.tv_money, "¥"+item.getVmoney());
            RoundedImageView imageView = helper.getView(R.id.iv_goods_img);
            String img = item.getImg();
            ImageLoaderUtils.display(mContext, imageView, img);
            helper.getView(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirmation dialog appears only when isZXG() is true and the level is
                    // 2, 3 or 4; in every other case the order screen opens directly. The dialog's
                    // %s is filled with the item's vmoney.
                    if (ConfigUtils.isZXG()&&(item.getVip()==2||item.getVip() ==3||item.getVip() ==4)) {
                        String message = "";
                        if (item.getVip()==2){
                            message = "您购买¥%s大礼包同时享受摇摇购、智选购收益福利!";
                        } else if(item.getVip()==3||item.getVip()==4){
                            message = "您购买¥%s大礼包只能享受智选购收益福利!";
                        }
                        MessageDialog.show(BuyVipActivity.this, "", String.format(message,item.getVmoney()))
                                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        // The item is passed as JSON, including the vip and vmoney
                                        // values set during loading.
                                        IntentManager.toVipOrderActivity(BuyVipActivity.this,gson.toJson(item));
                                        return false;
                                    }
                                }).setOkButton("确定").setCancelButton("取消");
                    }else {
                        IntentManager.toVipOrderActivity(BuyVipActivity.this,gson.toJson(item));
                    }
                }
            });
        }
    }
}
