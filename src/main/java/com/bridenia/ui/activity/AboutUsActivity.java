/*
 * Loads the about-us entries once, when the view is built, and shows them in a vertical list.
 * initView creates Gson and the adapter before getAboutUs runs, because the response callback uses
 * both. The request shows a loading indicator, and both the success and error callbacks close it.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.AboutUsBean;
import com.bridenia.ui.adapter.AboutUsAdapter;
import com.bridenia.utils.ConfigUtils;

import common.base.BaseActivity;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.widget.TopBar;

import java.util.List;

/**
 * 关于我们：图片、标题、副标题、介绍的列表
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    private AboutUsAdapter aboutUsAdapter;
    private Gson gson;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, AboutUsActivity.class);
    }

    @Override
    public int bindLayout() {
        return R.layout.act_about_us;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_ff7458;
    }

    @Override
    public void initView() {
        gson = new Gson();
        topbar.setLeftIcon(R.drawable.wite_back, v -> finish());
        topbar.setCenterTextColor(R.color.white);
        topbar.setCenterText("关于我们");
        // Starts with no data. Rows appear only after setNewData runs on the success path.
        aboutUsAdapter = new AboutUsAdapter(R.layout.item_about_us, null);
        rcy.setLayoutManager(new LinearLayoutManager(this));
        rcy.setAdapter(aboutUsAdapter);
        getAboutUs();
    }

    private void getAboutUs() {
        showBigLoadingProgress();
        // getAboutUs(context, type, url, token, listener)
        RequestManager.getInstance().getAboutUs(mContext, ConfigUtils.getType(), "https://api.shop.example/index.php/index/Message/aboutUs", getToken(), new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int code, Object obj) {
                closeLoading();
                BaseObtain baseObtain = (BaseObtain) obj;
                // Only code 200 fills the list. Any other code leaves the list as it was and shows
                // the server's message.
                if (code == 200) {
                    // getData is turned back into JSON and parsed with a TypeToken. The list's
                    // element type is erased at run time, so it must be supplied explicitly to get
                    // AboutUsBean items.
                    List<AboutUsBean> list = gson.fromJson(gson.toJson(baseObtain.getData()), new TypeToken<List<AboutUsBean>>() {
                    }.getType());
                    aboutUsAdapter.setNewData(list);
                } else {
                    showToast(baseObtain.getMess());
                }
            }

            @Override
            public void onResponseError(Throwable throwable) {
                closeLoading();
                // A failed request leaves the list unchanged.
                showToast("网络错误，请稍后重试");
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
    }
}
