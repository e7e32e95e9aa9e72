/*
 * Lists four fixed reward entries and asks the view model to claim one when its button is tapped.
 * initView builds the list and its adapter. A tap on an item's stv_btn calls yagoList with the
 * item's one-based index. The observer registered in initViewModel shows the message of each
 * WelfareBean the view model publishes as a toast. The tap handler reads viewModel, so
 * initViewModel must have run before any tap.
 */
package valletor.ui.activity;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valletor.R;

import common.base.BaseActivity;
import common.utils.ViewModelUtils;
import common.widget.MultipleStatusView;
import common.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

import valletor.adapter.WelfareAdapter;
import valletor.bean.WelfareBean;
import valletor.bean.WelfareTagBean;
import valletor.viewmodel.WelfareViewMoel;

/**
 * @Description:福利页面
 */
public class WelfareActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.msv)
    MultipleStatusView msv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;

    private WelfareAdapter adapter;
    private WelfareViewMoel viewModel;

    @Override
    public int bindLayout() {
        return R.layout.activity_welfare;
    }

    /**
     * Loads nothing; the screen's content comes only from the fixed list built in initView.
     */
    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void initViewModel() {
        viewModel= ViewModelUtils.getViewModel(this,WelfareViewMoel.class,loadingDialog);
        ViewModelUtils.bindObserve(viewModel, this, srf);

        viewModel.getWelfareBeanMutableLiveData().observe(this, new Observer<WelfareBean>() {
            @Override
            public void onChanged(WelfareBean welfareBean) {
                // Only the message is used; the list is not changed after a claim, so the same
                // button can be tapped again.
                showToast(welfareBean.getMess());
            }
        });
    }

    @Override
    public void initView() {
        initToBar();
        initViewRecycler();
    }

    private void initToBar() {
        topbar.setLeftIcon(R.mipmap.wite_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setCenterTextColor(R.color.white);
    }

    private void initViewRecycler() {
        // Order matters: an entry's position plus one is the value sent to yagoList, so reordering
        // or inserting entries changes what each button claims.
        List<WelfareTagBean> list=new ArrayList<>();
        list.add(new WelfareTagBean("注册送摇豆20个","","立即领取"));
        list.add(new WelfareTagBean("每日登陆","（签到送摇豆5-10个）","立即领取"));
        list.add(new WelfareTagBean("邀请好友送摇豆","（直接推荐10个/人,间接推荐5个/人）","立即领取"));
        list.add(new WelfareTagBean("玩游戏送摇豆","（即将开放）","立即领取"));
        adapter=new WelfareAdapter(R.layout.item_welfare,list);
        LinearLayoutManager lm=new LinearLayoutManager(mContext);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(lm);
        rv.setAdapter(adapter);

        // The id check limits claims to the stv_btn child view; clicks on other registered
        // children of an item do nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.stv_btn) {
                    // Example: tapping the button on the third entry (position 2) calls
                    // yagoList(3), and the first entry sends 1.
                    viewModel.yagoList(position+1);
                }
            }
        });
    }

    @Override
    protected boolean fitsSystemWindows() {
        return false;
    }

}
