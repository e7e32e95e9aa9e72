/*
 * Lists the user's shipping addresses and either returns a tapped address to the caller or opens
 * it for editing. A pull to refresh, the automatic refresh on start and an AddressNotifyEvent all
 * end in onRefresh, which requests the list and fills the adapter, while the MultipleStatusView
 * switches between content and empty states. When the launch intent carries TAG_GET_ADDRESS as
 * true, a tap puts the address JSON on that intent and returns result code 1001; otherwise the tap
 * opens the edit screen with the same JSON.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bridenia.IntentManager;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.ShippingAddressBean;
import com.bridenia.event.AddressNotifyEvent;
import com.bridenia.ui.adapter.ShippingAddressAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import common.base.BaseActivity;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.widget.MultipleStatusView;
import common.widget.TopBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShippingAddressActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.msv)
    MultipleStatusView msv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    /**
     * Adapter for the address rows; it is created with no data and filled by getAddressList.
     */
    private ShippingAddressAdapter systemNoticeAdapter;
    private Gson gson;

    public static Intent getLaunchIntent(Context context) {
        Intent intent = new Intent(context, ShippingAddressActivity.class);

        return intent;
    }

    /**
     * Asks the base class for event bus registration, which onGetMessage needs in order to receive
     * AddressNotifyEvent.
     */
    @Override
    public boolean registerEventBus() {
        return true;
    }

    @Override
    public void initView() {
        gson = new Gson();
        initTopBar();
        initSmartRefreshLayout();
        initRecyclerView();
    }

    private void initSmartRefreshLayout() {
        srf.setOnRefreshListener(this);
        srf.setEnableRefresh(true);//是否启用下拉刷新功能
        // autoRefresh runs the refresh animation and then onRefresh, so the first load goes
        // through the same path as a manual pull.
        srf.autoRefresh();
    }

    private void initTopBar() {
        topbar.setLeftIcon(R.drawable.wite_back, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
        topbar.setRightTextColor(R.color.white);
        topbar.setRightText("新增", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty string takes the place of the address JSON that row taps pass.
                IntentManager.toModifyShippingAddressActivity(ShippingAddressActivity.this,"");
            }
        });
        topbar.setCenterTextColor(R.color.white);
        topbar.setCenterText("我的地址");
    }
    private void initRecyclerView() {
        systemNoticeAdapter = new ShippingAddressAdapter(R.layout.item_shipping_address,null);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(systemNoticeAdapter);
        systemNoticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = getIntent();
                if (intent != null && intent.getBooleanExtra("TAG_GET_ADDRESS", false)) {// 如果来源是选择地址
                    // The address is written onto the activity's own launch intent, which is then
                    // sent back as the result.
                    intent.putExtra("TAG_ADDRESS_JSON", gson.toJson(adapter.getData().get(position)));
                    setResult(1001, intent);
                    finish();
                } else {
                    IntentManager.toModifyShippingAddressActivity(ShippingAddressActivity.this, gson.toJson(adapter.getData().get(position)));
                }
            }
        });
        systemNoticeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the iv_modify child reacts, and it opens the edit screen as a plain row tap
                // does when no address is being picked.
                switch(view.getId()) {
                    case R.id.iv_modify :
                        IntentManager.toModifyShippingAddressActivity(ShippingAddressActivity.this, gson.toJson(adapter.getData().get(position)));
                        break;
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(AddressNotifyEvent event) {
        // Other event fields are ignored; a list update reloads the list through autoRefresh and
        // onRefresh.
        if (event.getField() == AddressNotifyEvent.SHIPPING_ADDRESS_LIST_UPDATE) {
            srf.autoRefresh();
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getAddressList();
    }

    private void getAddressList() {
        RequestManager.getInstance().shippingAddress(mContext, "https://app.store.example/index.php/index/User/MyAddress", getToken(), new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int whichApi, Object data) {
                closeLoading();
                BaseObtain baseObtain = (BaseObtain) data;
                if (whichApi == 200) {
                    Object data1 = baseObtain.getData();
                    // A null payload becomes the text null and parses back to null, which leads to
                    // msv.showEmpty.
                    String json = gson.toJson(data1);
                    if (!TextUtils.isEmpty(json)) {
                        Type type = new TypeToken<ArrayList<ShippingAddressBean>>(){}.getType();
                        List<ShippingAddressBean> addressList = gson.fromJson(json, type);
                        // The refresh is finished before the choice between content and the empty
                        // state, so the spinner stops in both cases.
                        srf.finishRefresh();
                        if (addressList != null) {
                            msv.showContent();
                            systemNoticeAdapter.setNewData(addressList);
                        } else {
                            msv.showEmpty();
                        }
                    } else {
                        // With no JSON the rows are only redrawn, and any running refresh or
                        // load-more is ended as failed.
                        systemNoticeAdapter.notifyDataSetChanged();
                        finishAllRefreshState();
                    }
                }
            }

            @Override
            public void onResponseError(Throwable throwable) {
                closeLoading();
                // On a network error the refresh ends as failed and the earlier rows stay in the
                // adapter.
                finishAllRefreshState();
                showToast("网络错误，请稍后重试");
            }
        });
    }

    /**
     * Ends whichever gesture is active with a failure result. It returns at once when srf is null,
     * for example after the views are unbound, and does nothing when the layout is idle.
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
    protected int getStatusBarColor() {
        return R.color.color_ff7458;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_shipping_address;
    }

}
