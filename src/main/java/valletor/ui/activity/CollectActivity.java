/*
 * Lists the user's favourited goods in a pull-to-refresh list, opens a goods detail screen when a
 * row is tapped, and removes a row after the user confirms. Every resume calls autoRefresh, which
 * runs onRefresh with page 1, and onLoadMore moves page forward; both ask CollectViewModel for
 * that page. The list observer reads the shared page field to decide whether to replace the rows
 * or append to them. A delete stores the row index in deletePosition before it sends the request,
 * and the second observer removes that row when any reply arrives.
 */
package valletor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valletor.R;

import common.base.BaseActivity;
import common.utils.ViewModelUtils;
import common.widget.MultipleStatusView;
import common.widget.SlideRecyclerView;
import common.widget.TopBar;

import valletor.adapter.YGGoodsGridAdapter;
import valletor.bean.ShopBean;
import valletor.ui.fragment.YYGoodsListFragment;
import valletor.viewmodel.CollectViewModel;

/**
 * 收藏
 */
public class CollectActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rv)
    SlideRecyclerView rv;
    @BindView(R.id.msv)
    MultipleStatusView msv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.topbar)
    TopBar topbar;

    /**
     * Created in initViewRecycler with no rows. The list observer fills or extends it, and the
     * delete observer shrinks it.
     */
    private YGGoodsGridAdapter adapter;
    /**
     * Last page requested. A value of 1 makes the observer replace the list, and any higher value
     * makes it append. It stays 0 until the first refresh sets it to 1.
     */
    private int page;
    /**
     * Index of the row waiting to be removed. Only one pending delete is tracked, so a second
     * delete sent before the reply overwrites it.
     */
    private int deletePosition;
    private CollectViewModel viewModel;

    @Override
    public int bindLayout() {
        return R.layout.activity_collect;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_f00e33;
    }

    @Override
    protected void initViewModel() {
        viewModel = ViewModelUtils.getViewModel(this, CollectViewModel.class);
        ViewModelUtils.bindObserve(viewModel, this, srf);
        viewModel.getCollectMutableLiveData().observe(this, new Observer<ShopBean>() {
            @Override
            public void onChanged(ShopBean shopBean) {
                // If the first page is null or empty, the empty state is shown and the adapter is
                // left as it was. In both cases the refresh animation is ended.
                if (page == 1) {
                    if (shopBean.getData() != null && !shopBean.getData().isEmpty()) {
                        msv.showContent();
                        adapter.setNewData(shopBean.getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        msv.showEmpty();
                    }
                    srf.finishRefresh();
                } else {
                    // Later pages append whatever arrived. A null list adds nothing but still ends
                    // the load-more.
                    if (shopBean.getData() != null) {
                        adapter.addData(shopBean.getData());
                    }
                    // For example, current_page 2 of last_page 3 keeps load-more open, while 3 of
                    // 3 disables it, as does a current_page beyond last_page.
                    if (shopBean.getCurrent_page() < shopBean.getLast_page()) {
                        srf.finishLoadMore();
                    } else {
                        srf.finishLoadMoreWithNoMoreData();
                    }
                }

            }
        });
        // Any reply to the un-favourite request removes the row being deleted.
        viewModel.getIsCollectMutableLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String iscCollect) {
                closeLoading();
                // The bounds check stops remove from failing if a refresh shrank the list between
                // the dialog and the reply.
                if (deletePosition < adapter.getData().size()) {
                    adapter.remove(deletePosition);
                    adapter.notifyDataSetChanged();
                }
                // Closes the row's swiped-open menu once the reply has been handled.
                rv.closeMenu();
            }
        });
    }

    @Override
    public void initView() {
        // Builds the top bar, the list and the refresh layout, in that order.
        initToBar();
        initViewRecycler();
        initSmartRefreshLayout();
    }

    private void initToBar() {
        topbar.setLeftIcon(R.mipmap.wite_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon closes this screen.
                finish();
            }
        });
        topbar.setCenterTextColor(R.color.white);
        topbar.setCenterText("收藏列表");
    }

    private void initSmartRefreshLayout() {
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
        srf.setEnableRefresh(true);
        srf.setEnableLoadMore(true);
    }

    private void initViewRecycler() {
        // Starts with null data; the rows come from the first refresh.
        adapter = new YGGoodsGridAdapter(R.layout.item_collect, null);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(mContext,YYGoodsDetailActivity.class);
                // The cast requires every row to be Parcelable. The detail screen gets the bean
                // under TAG_BEAN and always gets the YYGoods type.
                intent.putExtra("TAG_BEAN",(Parcelable) adapter.getData().get(position));
                intent.putExtra("TAG_TYPE",YYGoodsListFragment.YYGoods);
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete button is handled; taps on other child views do nothing.
                if (view.getId() == R.id.tv_delete) {
                    MessageDialog.show(CollectActivity.this, "取消收藏?", null, "确定", "取消")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    // Reads the row at position when OK is pressed and passes its
                                    // ygid and ycollect, plus the position used later for removal.
                                    removeFavourite(((ShopBean.DataBean)adapter.getData().get(position)).getYgid(), ((ShopBean.DataBean)adapter.getData().get(position)).getYcollect(),position);
                                    return false;
                                }
                            }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            // Cancel only closes the slide menu and leaves the list unchanged.
                            rv.closeMenu();
                            return false;
                        }
                    });
                }
            }
        });
    }

    /**
     * Shows a loading dialog and sends the request with ygid and 2. When the result arrives, the
     * row at position is removed (the observer in initViewModel).
     */
    private void removeFavourite(int ygid,int collect, int position) {
        showBigLoadingProgress();
        // Stored before the request so that the observer knows which row to drop when the reply
        // comes back.
        deletePosition = position;
        viewModel.isCollect(ygid, 2);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to the first page makes the observer replace the rows instead of appending.
        page = 1;
        viewModel.collectList(page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request. For example, after a refresh (page 1) the first
        // load-more asks for page 2.
        page++;
        viewModel.collectList(page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh triggers onRefresh, so coming back from the detail screen reloads page 1 and
        // drops any appended pages.
        srf.autoRefresh();
    }


}
