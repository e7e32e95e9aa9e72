/*
 * Shows the frag_new_home layout and nothing more: initView and onRefreshData are empty, so no
 * data is loaded.
 */
package com.bridenia.ui.fragment;

import com.bridenia.R;

import common.base.BaseFragment;

/**
 * @desc   新首页
 */
public class HomeNewFragment extends BaseFragment {
    public static HomeNewFragment newInstance() {
        HomeNewFragment fragment = new HomeNewFragment();
        return fragment;
    }
    @Override
    protected int setLayoutId() {
        return R.layout.frag_new_home;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onRefreshData() {

    }
}
