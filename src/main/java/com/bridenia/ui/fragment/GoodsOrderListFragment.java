/*
 * Shows a paged list of plan orders of one type in an expandable list, with pull-to-refresh,
 * load-more and empty or no-network states. It must sit inside GoodsOrderListOuterFragment:
 * requests take the start and end time from that parent, and terminations report back to it.
 * setType must be called before initView, because initListView reads the type and hands it to the
 * adapter. The first load is a delayed auto-refresh. Each response replaces or appends items by
 * page, and the server's current and last page decide whether load-more stays open. Deleting a row
 * removes it locally and, inside GoodsOrderListActivity, posts an event to refresh all lists.
 */
package com.bridenia.ui.fragment;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.OrderListBean;
import com.bridenia.event.OrderListRefreshAllEvent;
import com.bridenia.ui.activity.GoodsOrderListActivity;
import com.bridenia.ui.adapter.ExpandableListViewAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import common.base.BaseFragment;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.widget.MultipleStatusView;
import common.widget.SlideExpandableListView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class GoodsOrderListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.msv)
    MultipleStatusView msv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.expand_listview)
    SlideExpandableListView expandListview;
    private ExpandableListViewAdapter adapter;
    private Gson gson;
    /**
     * Pending timer that starts the first refresh. It is disposed in onDestroy so it cannot fire
     * after the fragment is gone.
     */
    private Disposable subscribe;
    /**
     * Starts at 0 and becomes 1 on the first onRefresh. Load-more increments it, and a failure
     * steps it back.
     */
    private int page;
    /**
     * Order type sent with every request. Only type 3 leaves the list enabled and requests without
     * a date range.
     */
    private int type;

    public static GoodsOrderListFragment newInstance() {
        return new GoodsOrderListFragment();
    }


    @Override
    protected int setLayoutId() {
        return R.layout.frag_goods_order_list;
    }

    @Override
    protected void initView() {
        gson = new Gson();
        initListView();
        initSmartRefreshLayout();
    }

    @Override
    protected void initData() {

        // Waits 200 ms, then calls autoRefresh on the main thread, which runs onRefresh and loads
        // page 1.
        subscribe = Observable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(l -> {
            srf.autoRefresh();
        });
    }

    @Override
    protected void onRefreshData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscribe != null) subscribe.dispose();
    }

    private void initListView() {
        if (type != 3) {
            expandListview.setEnabled(false);
        }
        // Removes the default group indicator drawn beside each group.
        expandListview.setGroupIndicator(null);
        adapter = new ExpandableListViewAdapter(getActivity(), expandListview, type);
        expandListview.setAdapter(adapter);
        for (int i = 0; i < adapter.getGroupCount(); i++)
            expandListview.collapseGroup(i);

        // Row actions coming from the adapter: termination calls delPlan and deletion calls
        // setDel. Each receives the plan's pid and its row position.
        adapter.setOnTerminationOrderListener(new ExpandableListViewAdapter.OnTerminationOrderListener() {
            @Override
            public void onTerminationOrder(int pid, int position) {
                delPlan(pid, position);
            }

            @Override
            public void delOrder(int pid, int position) {
                setDel(pid, position);
            }
        });

    }

    private void initSmartRefreshLayout() {
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
        srf.setEnableRefresh(true);
        srf.setEnableLoadMore(true);
    }

    /**
     * 把所有已经被触发还在加载中的刷新状态统一进行关闭
     */
    protected void finishAllRefreshState() {
        if (srf == null) return;
        if (srf.getState() == RefreshState.Refreshing) {
            srf.finishRefresh(false);
        } else if (srf.getState() == RefreshState.Loading) {
            srf.finishLoadMore(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getData();
    }

    /**
     * Reloads using the current page value without resetting it.
     */
    public void getData() {
        getLairdList();
    }

    public void setType(int type) {
        this.type = type;
    }

    private void getLairdList() {
        // If the fragment has no parent, it returns without sending a request and without closing
        // a running spinner.
        GoodsOrderListOuterFragment parentFragment = (GoodsOrderListOuterFragment) getParentFragment();
        if (parentFragment == null) {
            return;
        }
        String stime = null;
        String etime = null;
        // Type 3 keeps both times null, so that list is requested without a date range.
        if (type != 3) {
            stime = parentFragment.getStartTime();
            etime = parentFragment.getEndTime();
        }
        RequestManager.getInstance().planList(stime, etime, "https://app.shop.example/index.php/index/Plan/planList", type, page, getToken(), new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int flag, Object obj) {
                closeLoading();
                BaseObtain baseRequest = (BaseObtain) obj;
                String json = gson.toJson(baseRequest.getData());
                if (flag == 200) {
                    if (!TextUtils.isEmpty(json)) {
                        OrderListBean orderListBean = gson.fromJson(json, OrderListBean.class);
                        if (orderListBean != null) {
                            List<OrderListBean.DataBean> datas = orderListBean.getData();
                            // Page 1 either replaces the data or switches to the empty view. An
                            // empty result leaves the old adapter data in place behind the empty
                            // view.
                            if (page == 1) {
                                if (datas != null && datas.size() > 0) {
                                    msv.showContent();
                                    adapter.setData(datas);
                                } else {
                                    msv.showEmpty();
                                }
                                srf.finishRefresh();
                            } else {
                                // Later pages only append. The load-more state is closed by the
                                // paging check below.
                                if (datas != null && datas.size() > 0) adapter.addData(datas);
                            }
                            // The server's paging drives load-more. current_page 2 of last_page 5
                            // allows more pages; 5 of 5, or a page past the last, shows no-more-data.
                            if (orderListBean.getCurrent_page() < orderListBean.getLast_page()) {
                                srf.finishLoadMore();
                            } else {
                                //第几页==尾页数
                                srf.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        // A 200 flag whose data serialises to an empty string just stops the
                        // spinners and leaves the page unchanged.
                        finishAllRefreshState();
                    }
                } else {
                    // Any non-200 flag undoes a load-more step. If page 4 fails, page returns to 3
                    // and the next load-more asks for 4 again.
                    if (page > 1) page--;
                    finishAllRefreshState();
                }
            }

            @Override
            public void onResponseError(Throwable throwable) {
                closeLoading();
                if (page > 1) page--;
                finishAllRefreshState();
                showToast("网络错误，请稍后重试");
                // A network error switches the whole view to the no-network state, whichever page
                // was loading.
                msv.showNoNetwork();
            }
        });
    }

    private void setDel(int pid, int position) {
        RequestManager.getInstance().delPlan(mContext, "https://app.shop.example/index.php/index/Plan/setDel", pid, getToken(), new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int flag, Object obj) {
                closeLoading();
                BaseObtain baseRequest = (BaseObtain) obj;
                gson.toJson(baseRequest.getData());
                if (flag == 200) {
                    // The row is removed by the position the adapter reported, so that position
                    // must still index adapter.getData() when the response arrives.
                    adapter.getData().remove(position);
                    adapter.notifyDataSetChanged();
                    showToast(baseRequest.getMess());
                    finishAllRefreshState();
                    // Closes the list's open slide menu before the refresh event is posted.
                    expandListview.closeMenu();
                    refreshAllData();
                }
            }

            @Override
            public void onResponseError(Throwable throwable) {
                closeLoading();
                finishAllRefreshState();
                showToast("网络错误，请稍后重试");
            }
        });
    }

    private void delPlan(int pid, int position) {
        RequestManager.getInstance().delPlan(mContext, "https://app.shop.example/index.php/index/Plan/delPlan", pid, getToken(), new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int flag, Object obj) {
                closeLoading();
                BaseObtain baseRequest = (BaseObtain) obj;
                gson.toJson(baseRequest.getData());
                if (flag == 200) {
                    adapter.getData().remove(position);
                    adapter.notifyDataSetChanged();
                    showToast(baseRequest.getMess());
                    finishAllRefreshState();

                    GoodsOrderListOuterFragment goodsOrderListOuterFragment = (GoodsOrderListOuterFragment) getParentFragment();
                    if (goodsOrderListOuterFragment != null) {
                        // Unlike setDel, a termination also calls the parent's
                        // notifyFragmentUpdate, passing 1.
                        goodsOrderListOuterFragment.notifyFragmentUpdate(1);
                    }

                    refreshAllData();
                }
            }

            @Override
            public void onResponseError(Throwable throwable) {
                closeLoading();
                finishAllRefreshState();
                showToast("网络错误，请稍后重试");
            }
        });
    }

    private void refreshAllData() {
        // The event is posted only when the host is GoodsOrderListActivity. In any other activity
        // only the local removal is shown.
        if (getActivity() instanceof GoodsOrderListActivity) {
            EventBus.getDefault().post(new OrderListRefreshAllEvent());
        }
    }

}
