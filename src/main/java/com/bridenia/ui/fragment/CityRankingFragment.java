/*
 * Shows a paged list for one type value taken from the arguments, with pull-to-refresh and
 * load-more. Both gestures call getLairdList, which posts the token, page and type. The shared
 * page counter decides whether a reply replaces the list (page 1) or is appended to it. Response
 * data is mapped to a LairBean through a Gson round trip, and a MultipleStatusView switches
 * between content, empty and no-network states. Tapping a row opens a ranking screen for that
 * row's cid and cname.
 */
package com.bridenia.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.bridenia.IntentManager;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.LairBean;
import com.bridenia.bean.LairListBean;
import com.bridenia.bean.RequestLandBean;
import com.bridenia.ui.adapter.CityRankingAdapter;
import com.bridenia.widget.LinearLineItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import common.base.BaseFragment;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.utils.Utils;
import common.widget.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

public class CityRankingFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.msv)
    MultipleStatusView msv;

    /**
     * Read from the arguments in initView, so an instance needs the bundle that newInstance sets;
     * sent with every request.
     */
    private int type;

    /**
     * 1-based page of the request in flight or last sent; refresh sets it back to 1.
     */
    private int page = 1;

    private CityRankingAdapter cityRankingAdapter;
    private Gson gson;

    public static CityRankingFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("TAG_TYPE", type);
        CityRankingFragment cityRankingFragment = new CityRankingFragment();
        cityRankingFragment.setArguments(bundle);
        return cityRankingFragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.frag_city_ranking_layout;
    }

    @Override
    protected void initView() {
        // Gson is created before initSmartRefreshLayout, whose autoRefresh starts a request whose
        // callback uses it.
        type = getArguments().getInt("TAG_TYPE");
        gson=new Gson();
        initRcy();
        initSmartRefreshLayout();
    }


    private void initRcy() {
        cityRankingAdapter = new CityRankingAdapter(R.layout.city_ranking_item);
        rcy.setAdapter(cityRankingAdapter);
        rcy.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Dimensions are read as pixels from the application's resources; the px30 value fills two
        // of the decoration's three arguments.
        int px = (int) Utils.getApp().getResources().getDimension(R.dimen.px30);
        rcy.addItemDecoration(new LinearLineItemDecoration((int) Utils.getApp().getResources().getDimension(R.dimen.px2), px, px));
        cityRankingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List data = adapter.getData();
                if (data!=null) {
                    // The adapter holds only the LairListBean items that getLairdList sets or
                    // adds, so this cast matches what it stores.
                    LairListBean landBean = ((LairListBean) data.get(position));
                    String cname = landBean.getCname();
                    IntentManager.toLairdRankingActivity(mContext, landBean.getCid(),cname);
                }
            }
        });
    }

    private void initSmartRefreshLayout() {
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
        srf.setEnableRefresh(true);
        srf.setEnableLoadMore(true);
        // Fires the refresh callback without a user gesture, so page 1 loads as soon as the view
        // is set up.
        srf.autoRefresh();
    }

    /**
     * Closes whichever indicator is active and marks it failed; when the layout is neither
     * refreshing nor loading it does nothing, and a null layout is skipped.
     */
    protected void finishAllRefreshState() {
        if (srf == null) {
            return;
        }
        if (srf.getState() == RefreshState.Refreshing) {
            srf.finishRefresh(false);
        } else if (srf.getState() == RefreshState.Loading) {
            srf.finishLoadMore(false);
        }
    }

    @Override
    protected void onRefreshData() {

    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset before the request so its callback treats the reply as a replacement, not an
        // append.
        page = 1;
        getLairdList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is advanced before the request is sent and is stepped back when the request fails.
        page += 1;
        getLairdList();
    }

    private void getLairdList() {
        RequestLandBean requestLandBean=new RequestLandBean();
        requestLandBean.setToken(getToken());
        requestLandBean.setPage(page);
        requestLandBean.setType(type);
        RequestManager.getInstance().getLandList(mContext, "https://app.mall.example/index.php/index/Landlord/landList", requestLandBean, new HttpResponseListener() {
            @Override
            public void onResponseError(Throwable mThrowable) {
                closeLoading();
                // Steps back only after a load-more: page 3 failing returns to 2, so the next
                // load-more asks for 3 again; a failed refresh stays at 1.
                if (page > 1) {
                    page -= 1;
                }
                finishAllRefreshState();
                // Swaps the list area for the no-network view even when earlier rows were loaded.
                msv.showNoNetwork();
            }

            @Override
            public void onResponseSuccess(int index, Object object) {
                closeLoading();
                BaseObtain baseObtain = (BaseObtain) object;
                // For any other index, the list is left as it is and the indicator is finished.
                if (index == 200) {
                    Object data = baseObtain.getData();
                    String dataObjStr = gson.toJson(data);
                    if (!TextUtils.isEmpty(dataObjStr)) {
                        LairBean LairBean = gson.fromJson(dataObjStr, LairBean.class);
                        if (LairBean != null) {
                            ArrayList<LairListBean> landList = LairBean.getData();
                            // Page 1 replaces the adapter's data, with an empty list when the
                            // server sends none, so rows from before the refresh disappear.
                            if (page == 1) {
                                if (landList != null) {
                                    cityRankingAdapter.setNewData(landList);
                                } else {
                                    cityRankingAdapter.setNewData(new ArrayList<LairListBean>());
                                }
                                srf.finishRefresh();
                            } else {
                                // Later pages append. A null list adds nothing but still ends
                                // load-more as a success, and page keeps its advanced value.
                                if (landList != null) {
                                    cityRankingAdapter.addData(landList);
                                }
                                srf.finishLoadMore();
                            }
                        } else {
                            finishAllRefreshState();
                        }

                        // The status view follows the adapter's whole content, not this page
                        // alone: if page 2 brings nothing, the existing rows keep the content
                        // view.
                        List<LairListBean> data1 = cityRankingAdapter.getData();

                        if (data1 != null&&data1.size()>0) {
                            msv.showContent();
                        }else {
                            msv.showEmpty();
                        }
                    } else {
                        cityRankingAdapter.notifyDataSetChanged();
                        finishAllRefreshState();
                    }
                } else {
                    if (page > 1) {
                        page -= 1;
                    }
                    finishAllRefreshState();
                }
            }
        });
    }
}
