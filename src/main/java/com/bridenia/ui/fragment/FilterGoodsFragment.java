/*
 * Shows goods filter items in a three-column grid whose content is supplied from outside through
 * setData. initView builds the grid layout, the spacing decoration and an adapter that starts with
 * no data. onRefreshData does nothing, so the items change only when another class calls setData.
 */
package com.bridenia.ui.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bridenia.R;
import com.bridenia.bean.GoodsFilterBean;
import com.bridenia.ui.adapter.GoodsChooseGridAdapter;
import com.bridenia.widget.GridSpacingItemDecoration;

import common.base.BaseFragment;

import java.util.List;

public class FilterGoodsFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;

    private GoodsChooseGridAdapter goodsGridAdapter;
    /**
     * This must match the column count of 3 given to GridLayoutManager below, or the spacing
     * decoration computes offsets for a different number of columns.
     */
    private int spanCount = 3;
    private int spacing = 44;//item间的间隔
    private boolean includeEdge = false;

    public static FilterGoodsFragment newInstance() {
        return new FilterGoodsFragment();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.frag_goods;
    }

    @Override
    protected void initView() {
        initViewRecycler();
    }

    @Override
    protected void onRefreshData() {

    }

    private void initViewRecycler() {
        GridLayoutManager mRealmGridLayoutManager = new GridLayoutManager(rv.getContext(), 3);
        mRealmGridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(mRealmGridLayoutManager);
        rv.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        // The adapter starts with null data and gets its items only through setData.
        goodsGridAdapter = new GoodsChooseGridAdapter(R.layout.item_grid_goods_filter, null);
        rv.setAdapter(goodsGridAdapter);
    }

    /**
     * Calls made before initView are dropped because the adapter does not exist yet. A null list
     * leaves the current items unchanged.
     */
    public void setData(List<GoodsFilterBean.PlistBean> newData) {
        if (goodsGridAdapter != null && newData != null) goodsGridAdapter.setNewData(newData);
    }

}
