/*
 * Shows the goods list published by a parent StoreFragment in a two-column grid and opens the
 * order screen for a tapped item. initView casts the parent and observes its LiveData, so each
 * list the parent publishes replaces the adapter's items while this fragment is active. A tap
 * takes the item at that position, serialises it with the shared Gson and passes it, together with
 * its lprice, to IntentManager.
 */
package com.bridenia.ui.fragment;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.bridenia.IntentManager;
import com.bridenia.R;
import com.bridenia.bean.ShopGoodsBean;
import com.bridenia.ui.adapter.GoodsGridAdapter;
import com.bridenia.widget.GridSpacingItemDecoration;

import common.base.BaseFragment;

import java.util.List;

public class GoodsFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;

    private GoodsGridAdapter goodsGridAdapter;
    private int index = 0;
    /**
     * This must equal the 2 passed to GridLayoutManager so the spacing decoration works on the
     * same columns.
     */
    private int spanCount = 2;
    private int spacing = 20;//item间的间隔
    private boolean includeEdge = false;
    private Gson gson;

    public static GoodsFragment newInstance() {
        return new GoodsFragment();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.frag_goods;
    }

    @Override
    protected void initView() {
        gson = new Gson();
        initViewRecycler();

        // The fragment must be hosted by a StoreFragment. Any other parent throws
        // ClassCastException here, and a null parent fails on the next line.
        StoreFragment parentFragment = (StoreFragment) getParentFragment();
        // Using this fragment as the lifecycle owner stops updates once it is destroyed. LiveData
        // also delivers its latest value on subscribing, so a list the parent published earlier
        // still appears.
        parentFragment.getLiveData().observe(this, new Observer<List<ShopGoodsBean.DataBean>>() {
            @Override
            public void onChanged(List<ShopGoodsBean.DataBean> dataBeans) {
                goodsGridAdapter.setNewData(dataBeans);
            }
        });

        goodsGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current list, which is the one set by the
                // last onChanged.
                ShopGoodsBean.DataBean dataBean = (ShopGoodsBean.DataBean) adapter.getData().get(position);
                // The same lprice value fills both price arguments, and the whole item goes along
                // as JSON.
                IntentManager.toGoodsOrderActivity(getActivity(), 0, dataBean.getLprice(), dataBean.getLprice(), gson.toJson(dataBean));
            }
        });

    }

    @Override
    protected void onRefreshData() {

    }


    private void initViewRecycler() {
        // An anonymous subclass is used so that vertical scrolling can be switched off.
        GridLayoutManager mRealmGridLayoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                //禁止列表自身纵向滚动
                return false;
            }
        };
        mRealmGridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(mRealmGridLayoutManager);
        rv.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        goodsGridAdapter = new GoodsGridAdapter(R.layout.item_grid_goods, null);
        rv.setAdapter(goodsGridAdapter);
    }

}
