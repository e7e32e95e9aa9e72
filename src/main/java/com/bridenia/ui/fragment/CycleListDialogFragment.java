/*
 * Shows a dialog pinned to the bottom of the screen that lists cycle entries for one pid, with
 * pull-to-refresh and load-more paging. newInstance stores the pid in the arguments, and
 * onViewCreated reads it back, wires the views and requests data. Each request sends the saved
 * token, the pid and the current page. Page 1 replaces the adapter's list and later pages are
 * appended to it. A failed request steps the page back, and finishAllRefreshState closes whichever
 * spinner is still running.
 */
package com.bridenia.ui.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.CycleListBean;
import com.bridenia.bean.CycleListData;
import com.bridenia.ui.adapter.CycleListDialogAdapter;
import com.bridenia.widget.LinearLineItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.utils.SPUtils;
import common.utils.Utils;

import java.util.ArrayList;

public class CycleListDialogFragment extends DialogFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Argument key under which newInstance stores the pid and onViewCreated reads it back.
     */
    private static final String TAG_POID = "TAG_POID";
    private RecyclerView rv;
    private SmartRefreshLayout srf;
    private Gson gson;
    /**
     * Page number sent with each request, starting at 1. onRefresh resets it, onLoadMore advances
     * it, and a failed response undoes the advance.
     */
    private int page = 1;
    private int pid;
    private CycleListDialogAdapter cycleListDialogAdapter;

    /**
     * The pid travels in the arguments Bundle rather than a field set by the caller, because a
     * fragment recreated by the framework keeps only its arguments.
     */
    public static CycleListDialogFragment newInstance(int pid) {
        Bundle args = new Bundle();
        CycleListDialogFragment fragment = new CycleListDialogFragment();
        args.putInt(TAG_POID, pid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is sized in onStart, once the dialog has its window: full width and anchored
        // to the bottom edge.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        // The multiplication happens before the integer division, so a 1920-pixel screen gives
        // 1920*3/5 = 1152 and a 1000-pixel screen gives 600.
        params.height = height * 3 / 5;

        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0));//取消白色圆角
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() is null when the fragment is not shown as a dialog, so the animation is only
        // set when there is a window to apply it to.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.pop_voice_animation);//动画
        }
        return inflater.inflate(R.layout.dialog_cycle_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments the pid stays 0 and is sent as it is.
        if (arguments != null) pid = arguments.getInt(TAG_POID);
        gson = new Gson();
        initView(view);
        initSmartRefreshLayout();
        initRecyclerView();
        getCycleListData();
    }

    private void initView(View view) {
        srf = view.findViewById(R.id.srf);
        rv = view.findViewById(R.id.rv);
        AppCompatTextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initSmartRefreshLayout() {
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
        srf.setEnableRefresh(true);
        srf.setEnableLoadMore(true);
        // autoRefresh shows the header and, through the listener set just above, runs onRefresh.
        // The listener must therefore be registered first.
        srf.autoRefresh();

    }

    private void initRecyclerView() {
        cycleListDialogAdapter = new CycleListDialogAdapter(R.layout.cycle_item_layout);
        rv.setAdapter(cycleListDialogAdapter);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The divider thickness comes from the px2 dimension resource, truncated to whole pixels.
        // The other two arguments are 0.
        rv.addItemDecoration(new LinearLineItemDecoration((int) (Utils.getApp().getResources().getDimension(R.dimen.px2)), 0, 0));//横向item分隔线
    }

    private void getCycleListData() {
        // The callback has three outcomes: a 200 flag with data, a 200 flag whose data serialises
        // to an empty string, and any other flag or an error. Only the last case undoes the page
        // step.
        RequestManager.getInstance().planCycleList(getActivity(), "https://app.shop.example/index.php/index/Plan/cycle", getToken(), pid, page, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int flag, Object obj) {
                BaseObtain baseRequest = (BaseObtain) obj;
                if (flag == 200) {
                    Object data = baseRequest.getData();
                    // The response data arrives as a generic object, so it is round-tripped
                    // through JSON to map it onto CycleListBean.
                    String dataJson = gson.toJson(data);
                    if (!TextUtils.isEmpty(dataJson)) {
                        CycleListBean cycleListBean = gson.fromJson(dataJson, CycleListBean.class);
                        if (cycleListBean != null) {
                            ArrayList<CycleListData> listData = cycleListBean.getData();
                            // Page 1 replaces the list. A null list becomes an empty one, so
                            // earlier results are cleared rather than kept.
                            if (page == 1) {
                                if (listData != null) {
                                    cycleListDialogAdapter.setNewData(listData);
                                } else {
                                    cycleListDialogAdapter.setNewData(new ArrayList<CycleListData>());
                                }
                                srf.finishRefresh();
                            } else {
                                // Later pages are appended. A null list leaves the current items
                                // alone and only ends the load-more spinner.
                                if (listData != null) cycleListDialogAdapter.addData(listData);
                                srf.finishLoadMore();
                            }
                        }
                    } else {
                        cycleListDialogAdapter.notifyDataSetChanged();
                        finishAllRefreshState();
                    }
                } else {
                    // This undoes the load-more increment. If page 3 fails, page returns to 2 and
                    // the next load-more asks for 3 again. Page 1 is never decremented.
                    if (page > 1) page--;
                    finishAllRefreshState();
                }
            }

            @Override
            public void onResponseError(Throwable throwable) {
                if (page > 1) page--;
                finishAllRefreshState();
            }
        });
    }


    /**
     * The token is read from shared preferences on every request, so a newly saved token is used
     * by the next page.
     */
    protected String getToken() {
        return SPUtils.getString(getContext(), "token", "");
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        getCycleListData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        page++;
        getCycleListData();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Closing the dialog also stops any running refresh or load-more animation.
        finishAllRefreshState();
    }

    /**
     * Finishes the active refresh or load-more with success false. It does nothing when the layout
     * is idle, or when srf has not been set yet because the view was never created.
     */
    protected void finishAllRefreshState() {
        if (srf == null) return;
        if (srf.getState() == RefreshState.Refreshing) {
            srf.finishRefresh(false);
        } else if (srf.getState() == RefreshState.Loading) {
            srf.finishLoadMore(false);
        }
    }

}
