/*
 * Lets the user pick an opening bank from a list fetched from the server and returns the chosen
 * name to the caller. initView reads the current name into def_bank_name, shows a loading
 * indicator, builds the list and starts the request; doBusiness does nothing. The inner adapter
 * reads the activity's def_bank_name field, so the row with that name shows the iv_yet mark. A tap
 * stores the name, returns it under bankName with RESULT_OK and finishes.
 */
package com.bridenia.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.widget.LinearLineItemDecoration;

import common.base.BaseActivity;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.utils.Utils;
import common.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

public class SelectOpenBankActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    private SelectOpenBankAdapter selectOpenBankAdapter;
    /**
     * Bank name to mark in the list; it is set from the launch intent and replaced by the name of
     * a tapped row.
     */
    private String def_bank_name;
    private Gson gson;

    @Override
    public void initView() {
        def_bank_name = getIntent().getStringExtra("def_bank_name");
        showBigLoadingProgress();
        gson = new Gson();
        topbar.setCenterText("选择开户银行");
        initRcy();
        setDefaultCard();
    }


    private void initRcy() {
        selectOpenBankAdapter = new SelectOpenBankAdapter(R.layout.select_open_bank_item);
        int px30 = (int) Utils.getApp().getResources().getDimension(R.dimen.px30);
        rcy.addItemDecoration(new LinearLineItemDecoration((int) Utils.getApp().getResources().getDimension(R.dimen.px2),
                px30, px30));
        rcy.setAdapter(selectOpenBankAdapter);
        rcy.setLayoutManager(new LinearLayoutManager(this));
        selectOpenBankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's own data is read, so the name comes from the list currently shown.
                List<String> data = selectOpenBankAdapter.getData();
                if (data != null && data.size() > 0) {
                    String bankName = data.get(position);
                    def_bank_name = bankName;
                    selectOpenBankAdapter.notifyDataSetChanged();
                    Intent intent = new Intent();
                    intent.putExtra("bankName", bankName);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }


    /**
     * 选择开户银行
     */
    private void setDefaultCard() {
        // The payload is turned back into JSON and parsed as a list of strings. The loading
        // indicator closes on every reply, and a code other than 200 changes nothing else.
        RequestManager.getInstance().getBankList(mContext, "https://app.store.example/index.php/index/User/bankList", getToken(), new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int whichApi, Object data) {
                closeLoading();
                BaseObtain baseObtain = (BaseObtain) data;
                if (whichApi == 200) {
                    Object data1 = baseObtain.getData();
                    // Gson writes a null payload as the text null, which parses back to null, so
                    // that case reaches the branch that sets an empty list and the empty view.
                    String json = gson.toJson(data1);
                    if (!TextUtils.isEmpty(json)) {
                        List<String> bankList = gson.fromJson(json, new TypeToken<List<String>>() {
                        }.getType());
                        if (bankList != null) {
                            selectOpenBankAdapter.setNewData(bankList);
                        } else {
                            selectOpenBankAdapter.setNewData(new ArrayList<String>());
                            emptyView();
                        }
                    } else {
                        emptyView();
                    }
                }
            }

            @Override
            public void onResponseError(Throwable throwable) {
                closeLoading();
                // A failed request swaps the adapter's empty view for the no-network layout, so
                // the list area shows that layout instead of rows.
                noNetworkView();
            }
        });
    }

    private void emptyView() {
        View view = LayoutInflater.from(this).inflate(R.layout.empty_view, null, false);
        selectOpenBankAdapter.setEmptyView(view);
    }

    private void noNetworkView() {
        View view = LayoutInflater.from(this).inflate(R.layout.no_network_view, null, false);
        selectOpenBankAdapter.setEmptyView(view);
    }

    @Override
    public int bindLayout() {
        return R.layout.act_select_open_bank;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Binds each bank name string to tv_bank_name in select_open_bank_item rows.
     */
    private class SelectOpenBankAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public SelectOpenBankAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_bank_name, item);
            // When no default name is set, iv_yet stays hidden as the layout has it.
            if (!TextUtils.isEmpty(def_bank_name)) {
                // Example: when def_bank_name matches the name in the third row, only that row
                // shows iv_yet; rows are bound again after notifyDataSetChanged in the click
                // handler.
                if (def_bank_name.equals(item)) {
                    helper.setVisible(R.id.iv_yet, true);
                } else {
                    helper.setVisible(R.id.iv_yet, false);
                }
            }
        }
    }
}
