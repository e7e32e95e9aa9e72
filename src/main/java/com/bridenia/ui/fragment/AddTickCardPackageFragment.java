/*
 * Shows the user's saved cards in a paged pull-to-refresh list, and lets the user delete a card,
 * add one, or pick one to return to the calling activity. initView registers for EventBus, asks
 * the server for the value kept in rName, and wires up the list and its footer. Pull-down and
 * pull-up reset or advance page and then call getCardList, which replaces the list on page 1 and
 * appends on later pages. The shared page field also drives failure handling, because
 * onCardListFailed reads it to decide which indicator to stop. Events from elsewhere in the app
 * trigger a full reload or a new rName lookup.
 */
package com.bridenia.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.bridenia.IntentManager;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.CardPackageBean;
import com.bridenia.bean.CollectionBean;
import com.bridenia.bean.RefreshListBean;
import com.bridenia.event.AuthenticEvent;
import com.bridenia.event.VerifyEvent;
import com.bridenia.ui.activity.AddBankActivity;
import com.bridenia.ui.adapter.CardPackageAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import common.base.BaseFragment;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.widget.MultipleStatusView;
import common.widget.SlideRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddTickCardPackageFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rcy)
    SlideRecyclerView rcy;
    @BindView(R.id.msv)
    MultipleStatusView msv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;

    /**
     * Next page to request: 1 means the list is rebuilt from scratch, and any higher value means
     * the result is appended.
     */
    private int page = 1;
    private CardPackageAdapter cardPackageAdapter;
    /**
     * Filled asynchronously by getRealInfo and empty until that succeeds; while it is empty the
     * footer opens the approval screen instead of AddBankActivity.
     */
    private String rName;
    private Gson gson;

    public static AddTickCardPackageFragment newInstance() {
        return new AddTickCardPackageFragment();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.frag_add_tick_card;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy, so VerifyEvent and AuthenticEvent reach this
        // fragment for its whole lifetime.
        EventBus.getDefault().register(this);
        getRealInfo();
        gson = new Gson();
        initSmartRefreshLayout();
        cardPackageAdapter = new CardPackageAdapter(R.layout.card_package_item_layout);
        rcy.setAdapter(cardPackageAdapter);
        rcy.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The add-card entry is an adapter footer, so it is laid out after the last card.
        View footerView = View.inflate(mContext, R.layout.card_package_list_footer, null);
        LinearLayout llAddCard = footerView.findViewById(R.id.ll_add_card);
        cardPackageAdapter.addFooterView(footerView);

        llAddCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rName is known only after getRealInfo's response; a later AuthenticEvent fetches
                // it again.
                if (TextUtils.isEmpty(rName)) {
                    IntentManager.toAutonymApproveActivity(getActivity());
                } else {
                    Intent intent = new Intent(getActivity(), AddBankActivity.class);
                    intent.putExtra("TAG_NAME", rName);
                    startActivity(intent);
                }
            }
        });

        cardPackageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking applies only when the host was started with TAG_GET_CARD true; otherwise
                // a tap does nothing. The tapped item is serialized to JSON, attached to the
                // host's own launch intent, and returned with result code 2001 before the host
                // finishes.
                Intent intent = getActivity().getIntent();
                if (intent != null) {
                    boolean getBankCard = intent.getBooleanExtra("TAG_GET_CARD", false);
                    if (getBankCard) {
                        Object sData = adapter.getData().get(position);
                        String json = gson.toJson(sData);
                        intent.putExtra("TAG_CARD_JSON", json);
                        getActivity().setResult(2001, intent);
                        getActivity().finish();
                    }
                }
            }
        });

        cardPackageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.tv_delete) {

                    // The index is captured when the dialog opens, so the OK handler deletes
                    // whatever item sits at that position when OK is pressed.
                    MessageDialog.show((AppCompatActivity) getActivity(), "确定要删除该银行卡吗?", null, "确定", "取消")
                            .setOnOkButtonClickListener((baseDialog, v) -> {
                                CardPackageBean cpBean = (CardPackageBean) adapter.getData().get(position);
                                deleteCard(cpBean.getPaid(), position);
                                return false;
                            })
                            .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    // Closing the swiped-open row menu hides the delete button
                                    // again.
                                    rcy.closeMenu();
                                    return false;
                                }
                            });
                }
            }
        });
    }

    private void initSmartRefreshLayout() {
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
        srf.setEnableRefresh(true);
        srf.setEnableLoadMore(true);
        // autoRefresh calls onRefresh, which makes the first getCardList request for page 1.
        srf.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getCardList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised before the request and lowered again if the request fails.
        page++;
        getCardList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //获取真实姓名
    private void getRealInfo() {
        // The untyped data is round-tripped through Gson, with toJson then fromJson, to get a
        // CollectionBean. An error is ignored and leaves rName as it was.
        RequestManager.getInstance().getRealService(mContext, "https://backend.example/index.php/index/User/getReal", getToken(), new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int flag, Object o) {
                BaseObtain obtain = (BaseObtain) o;
                Object data = obtain.getData();
                String json = gson.toJson(data);
                if (!TextUtils.isEmpty(json)) {
                    CollectionBean cBean = gson.fromJson(json, CollectionBean.class);
                    if (cBean != null) {
                        rName = cBean.getName();
                    }
                }
            }

            @Override
            public void onResponseError(Throwable e) {

            }
        });
    }

    //删除卡信息
    private void deleteCard(int paid, final int position) {
        // The overlay is closed in both callbacks. The row is removed locally only when the flag
        // is 200, so a refused delete leaves the list unchanged, and the server's message is shown
        // either way.
        showBigLoadingProgress();
        RequestManager.getInstance().deleteCard(mContext, "https://backend.example/index.php/index/User/delCard", paid, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int flag, Object o) {
                BaseObtain obtain = (BaseObtain) o;
                closeLoading();
                showToast(obtain.getMess());
                if (flag == 200) {
                    cardPackageAdapter.remove(position);
                    cardPackageAdapter.notifyDataSetChanged();
                    rcy.closeMenu();
                }
            }

            @Override
            public void onResponseError(Throwable e) {
                closeLoading();
                showToast("网络错误，请稍后重试");
            }
        });
    }

    private void getCardList() {
        // Sends page with a fixed extra argument of 1; the reply's data is converted the same way
        // as in getRealInfo.
        RequestManager.getInstance().cardPackage(mContext, "https://backend.example/index.php/index/Index/pack",
                getToken(), page, 1, new HttpResponseListener() {
                    @Override
                    public void onResponseSuccess(int flag, Object o) {
                        BaseObtain obtain = (BaseObtain) o;
                        if (flag == 200) {
                            //获取data对应的json
                            Object data = obtain.getData();
                            String json = gson.toJson(data);
                            // A null data is written by Gson as the text null, which is not empty.
                            // fromJson turns that back into null, and the listBean check below
                            // catches it.
                            if (!TextUtils.isEmpty(json)) {
                                RefreshListBean listBean = gson.fromJson(json, RefreshListBean.class);
                                if (listBean != null) {
                                    ArrayList<CardPackageBean> cpbData = listBean.getData();
                                    // Page 1 replaces the whole list, using an empty list when
                                    // none was sent, and stops the pull-down indicator; later
                                    // pages append and stop the load-more indicator.
                                    if (page == 1) {
                                        if (cpbData != null) {
                                            cardPackageAdapter.setNewData(cpbData);
                                        } else {
                                            cardPackageAdapter.setNewData(new ArrayList<>());
                                        }
                                        srf.finishRefresh();
                                    } else {
                                        if (cpbData != null) {
                                            cardPackageAdapter.addData(cpbData);
                                        }
                                        srf.finishLoadMore();
                                    }
                                }
                            } else {
                                cardPackageAdapter.notifyDataSetChanged();
                            }

                        } else {
                            // A non-200 flag is handled the same way as a network error.
                            onCardListFailed();
                        }
                    }

                    @Override
                    public void onResponseError(Throwable e) {
                        onCardListFailed();
                    }
                });
    }

    private void onCardListFailed() {
        // Only a failed load-more rolls page back; for example, a failed page 3 returns it to 2,
        // so the next pull-up asks for page 3 again. A failed first page stays at 1.
        if (page == 1) {
            srf.finishRefresh();
        } else {
            page--;
            srf.finishLoadMore();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(VerifyEvent verifyEvent) {
        // Reloads from page 1 through the same autoRefresh path that is used at startup.
        srf.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetAuthenMessage(AuthenticEvent authenticEvent) {
        // Fetches rName again, so the footer can open AddBankActivity without the screen being
        // reopened.
        getRealInfo();
    }


    @Override
    protected void onRefreshData() {

    }

}
