/*
 * Shows share text for one item and lets the user copy it or send it to WeChat or QQ. The item
 * identifiers arrive as intent extras read in initView. doBusiness packs them into a
 * RequestShareBean and asks ShareViewModel for the content. The observer set up in initViewModel
 * then closes the loading dialog and puts the result into tvContent. doBusiness needs viewModel
 * and the extras already in place, so initViewModel and initView must run before it.
 */
package valletor.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.valletor.R;

import common.base.BaseActivity;
import common.utils.StringUtils;
import common.utils.ViewModelUtils;
import common.widget.TopBar;

import valletor.bean.RequestShareBean;
import valletor.bean.ShareBean;
import valletor.utils.ShareUtil;
import valletor.viewmodel.ShareViewModel;

/**
 * 分享商品
 */
public class ShareActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tv_content)
    AppCompatTextView tvContent;
    @BindView(R.id.tv_fx_title_label)
    AppCompatTextView tvFxTitleLabel;

    /**
     * Each id keeps -1 until initView reads the extras, and an int extra missing from the intent
     * also leaves -1.
     */
    private int ygid=-1;
    private int goods_type=-1;
    private int pnum=-1;
    private String tao_id="";
    private ShareViewModel viewModel;

    @Override
    public int bindLayout() {
        return R.layout.activity_share;
    }

    @Override
    protected void initViewModel() {
        viewModel= ViewModelUtils.getViewModel(this,ShareViewModel.class,loadingDialog);
        // The observer is registered with this activity as lifecycle owner, so updates stop
        // reaching it once the activity is destroyed.
        viewModel.getShareMutableLiveData().observe(this, new Observer<ShareBean>() {
            @Override
            public void onChanged(ShareBean shareBean) {
                closeLoading();
                tvContent.setText(StringUtils.isEmpty(shareBean.getContent()));
            }
        });
    }

    @Override
    public void initView() {
        // ygid is read from the extra keyed "TAG_NAME", while the other three use their own names
        // as keys.
        ygid=getIntent().getIntExtra("TAG_NAME",-1);
        goods_type=getIntent().getIntExtra("goods_type",-1);
        pnum=getIntent().getIntExtra("pnum",-1);
        tao_id=getIntent().getStringExtra("tao_id");

        initToBar();
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_f00e33;
    }

    private void initToBar() {
        topbar.setLeftIcon(R.mipmap.wite_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setCenterTextColor(R.color.white);
        topbar.setCenterText("分享商品");
    }

    @Override
    public void doBusiness(Context mContext) {
        RequestShareBean bean=new RequestShareBean();
        bean.setYgid(ygid);
        // Source is 1 only when goods_type is 2; any other value, including the -1 default, gives
        // 2.
        bean.setSource(goods_type == 2 ? 1:2);
        // Example: ygid 5, pnum 3 and tao_id "ab" give the string "ygid=5,pnum=3,tao_id=ab".
        bean.setParame("ygid="+ygid+",pnum="+pnum+",tao_id="+tao_id);
        viewModel.share(bean);
    }

    @OnClick({R.id.tv_fuzhitaokoling, R.id.tv_fx_wx, R.id.tv_fx_qq, R.id.tv_fx_copy})
    public void onViewClicked(View view) {
        int id=view.getId();
        // tv_fuzhitaokoling and tv_fx_copy both lead to copy(). The two share branches read
        // tvContent at click time, so before a response arrives they send whatever text the view
        // already holds.
        if (id==R.id.tv_fuzhitaokoling){
            copy();
        }else if (id==R.id.tv_fx_wx){
            ShareUtil.shareWechatFriend(mContext,tvContent.getText().toString());
        }else if (id==R.id.tv_fx_qq){
            ShareUtil.shareQQ(mContext,tvContent.getText().toString());
        }else if (id==R.id.tv_fx_copy){
            copy();
        }
    }

    /**
     * Puts tvContent's current text on the system clipboard and confirms with a toast, whether or
     * not that text is empty.
     */
    private void copy() {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将内容放到系统剪贴板里。
        cm.setText(tvContent.getText());
        showToast("复制成功");
    }
}
