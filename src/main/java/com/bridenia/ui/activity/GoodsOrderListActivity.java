/*
 * Hosts a GoodsOrderListOuterFragment in a FrameLayout container; the fragment supplies the
 * screen's content, and doBusiness does nothing.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bridenia.R;
import com.bridenia.ui.fragment.GoodsOrderListOuterFragment;

import common.base.BaseActivity;

public class GoodsOrderListActivity extends BaseActivity {

    @BindView(R.id.container)
    FrameLayout container;

    public static Intent getLaunchIntent(Context context) {
        Intent intent = new Intent(context, GoodsOrderListActivity.class);
        return intent;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_goods_order_list;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initView() {
        // Adds the fragment only when the container is empty, so a recreated activity keeps the
        // fragment the FragmentManager restored instead of stacking a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, GoodsOrderListOuterFragment.newInstance())
                    .commit();
        }
    }
}
