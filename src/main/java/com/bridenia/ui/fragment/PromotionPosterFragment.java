/*
 * Shows a swipeable carousel of poster images whose URLs come from a server request, with
 * pull-to-refresh and long-press saving. `initView` creates the shared `Gson`, configures the
 * banner and refresh layout and sets the tip text. `initData` then calls `autoRefresh`, which
 * reaches `onRefresh` and `getPosterList`, the same path a manual pull takes. The response data is
 * turned into a `List<String>` and fed to the banner. `msv` switches between content, empty and
 * no-network states according to the outcome. A long press on a poster opens a confirm dialog that
 * hands the image URL to `ImageUtils.saveImage`.
 */
package com.bridenia.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.ui.adapter.ImageResourceViewHolder;
import com.bridenia.utils.ConfigUtils;
import com.bridenia.utils.ImageUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;

import common.base.BaseFragment;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.widget.MultipleStatusView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：我的推广
 */
public class PromotionPosterFragment extends BaseFragment implements OnRefreshListener {

    /**
     * Filled by `PromotionPosterFragment_ViewBinding` from `R.id.banner_view`; each page shows one
     * poster URL through `ImageResourceViewHolder`.
     */
    @BindView(R.id.banner_view)
    BannerViewPager<String, ImageResourceViewHolder> mBannerViewPager;
    @BindView(R.id.msv)
    MultipleStatusView msv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.tv_tips)
    AppCompatTextView tv_tips;

    /**
     * Used both to serialise the untyped response data and to parse it back as a string list; it
     * is null until `initView` runs.
     */
    private Gson gson;

    public static PromotionPosterFragment newInstance() {
        return new PromotionPosterFragment();
    }

    @Override
    protected void onRefreshData() {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.frag_promotion_poster;
    }

    @Override
    protected void initView() {
        // Must be created before `initData` triggers the first refresh, because the response
        // callback uses `gson` directly.
        gson = new Gson();
        initViewPager();
        initSmartRefreshLayout();
        // The tip sentence is built at runtime so it ends with the app's name from resources.
        String format = "邀请好友通过微信扫一扫加入" + getResources().getString(R.string.appName);
        tv_tips.setText(format);
    }

    @Override
    protected void initData() {
        // `autoRefresh` shows the refresh header and calls the registered `onRefresh`, so the
        // first load goes through `getPosterList` like a manual pull.
        srf.autoRefresh();
    }

    /**
     * 初始化刷新控件
     */
    private void initSmartRefreshLayout() {
        srf.setOnRefreshListener(this);
        srf.setEnableRefresh(true);
        // Load-more is off, so only the Refreshing state normally needs finishing in
        // `finishAllRefreshState`.
        srf.setEnableLoadMore(false);
    }


    /**
     * 初始化海报轮播，长按图片可保存
     */
    private void initViewPager() {
        // One holder instance is returned for every page, so the long-click listener set on it
        // below covers all posters.
        ImageResourceViewHolder viewHolder = new ImageResourceViewHolder(BannerUtils.dp2px(5));
        mBannerViewPager.setIndicatorSlideMode(2)
                .setCanLoop(true)
                .setAutoPlay(false)
                .setHolderCreator(() -> viewHolder)
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {
                    }
                })
                .setInterval(5000);
        mBannerViewPager.setIndicatorVisibility(View.GONE);
        mBannerViewPager.setPageMargin(BannerUtils.dp2px(10))
                .setRevealWidth(BannerUtils.dp2px(40))
                .setPageStyle(8);
        // A long press passes the pressed image's URL; confirming "保存" starts the save, and the
        // returned work is registered with `addSubscription`.
        viewHolder.setOnImageLongClick(new ImageResourceViewHolder.OnImageLongClick() {
            @Override
            public void imageLongClick(View view, String url) {
                MessageDialog.show((AppCompatActivity) getActivity(), "是否保存?",
                                null, "保存", "取消")
                        .setOkButton(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                addSubscription(ImageUtils.saveImage(getContext(), url));
                                return false;
                            }
                        });
            }
        });
    }

    /**
     * Returns a new empty list when `data` is null and otherwise returns the same list object, so
     * the banner is never created with null.
     */
    private List<String> getMDrawableList(List<String> data) {
        ArrayList<String> drawableIds = new ArrayList<>();
        if (data == null) {
            return drawableIds;
        } else {
            return data;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Each pull refetches the whole poster list; nothing is paged or appended.
        getPosterList();
    }

    private void getPosterList() {
        String path = "https://app.poster-service.example/index.php/index/Index/posterShare";
        RequestManager.getInstance().promotionCenter(ConfigUtils.getType(), path, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int tag, Object o) {
                BaseObtain res = (BaseObtain) o;
                if (tag == 200) {
                    srf.finishRefresh();
                    Object data = res.getData();
                    // `getData()` is an untyped `Object`, so it is written back to JSON and
                    // re-read with a `List<String>` `TypeToken`. For example, null data gives
                    // "null" and an empty array gives "[]"; both lead to the empty view, while
                    // `["a","b"]` yields two pages.
                    String jsonData = gson.toJson(data);
                    if (!TextUtils.isEmpty(jsonData) && !"null".equals(jsonData) && !"[]".equals(jsonData)) {
                        msv.showContent();
                        Type jsonType = new TypeToken<List<String>>() {
                        }.getType();
                        List<String> midList = gson.fromJson(jsonData, jsonType);
                        mBannerViewPager.create(getMDrawableList(midList));
                    } else {
                        msv.showEmpty();
                    }
                }
            }

            @Override
            public void onResponseError(Throwable e) {
                // On failure the no-network view is shown, any running refresh spinner is stopped
                // as failed, and a toast is shown.
                msv.showNoNetwork();
                finishAllRefreshState();
                showToast("网络错误，请稍后重试");
            }
        });
    }

    /**
     * Finishes whichever spinner is active and marks it unsuccessful. The null check covers calls
     * made after `unbind` has cleared `srf`.
     */
    protected void finishAllRefreshState() {
        if (null == srf)
            return;
        if (srf.getState() == RefreshState.Refreshing)
            srf.finishRefresh(false);
        else if (srf.getState() == RefreshState.Loading)
            srf.finishLoadMore(false);
    }
}
