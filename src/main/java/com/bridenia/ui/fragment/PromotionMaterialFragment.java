/*
 * Shows a promotion poster fetched from the server and lets the user save it with a long press.
 * initData requests the poster address through RequestManager while a loading indicator is shown.
 * On code 200 with a non-empty string, the address is loaded into ivQrCode. A long press asks for
 * confirmation and then saves what the image view currently draws. onRefreshData has an empty
 * body.
 */
package com.bridenia.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.google.gson.Gson;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.utils.ConfigUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import common.base.BaseFragment;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.utils.BitmapUtils;
import common.utils.ImageLoaderUtils;
import common.utils.PhotoBitmapUtils;
import common.utils.Utils;
import common.widget.MultipleStatusView;

/**
 * 推广素材
 */
public class PromotionMaterialFragment extends BaseFragment {
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;

    private Gson gson;
    @BindView(R.id.msv)
    MultipleStatusView msv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;

    public static PromotionMaterialFragment newInstance() {
        return new PromotionMaterialFragment();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.frag_promotion_material;
    }

    @Override
    protected void initView() {
        gson = new Gson();

        ivQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The bitmap is captured from the view when OK is pressed. It is whatever the view
                // shows at that moment, not the downloaded file.
                MessageDialog.show((AppCompatActivity) getActivity(),"是否保存?",null,"保存","取消")
                        .setOkButton(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                //保存到本地
                                PhotoBitmapUtils.savePhotoToSD(BitmapUtils.loadBitmapFromView(ivQrCode), Utils.getApp());
                                return false;
                            }
                        });
                // Returning false leaves the long-press event unconsumed.
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        getPosterList();
    }

    private void getPosterList() {
        final String url = "https://app.promo.example/index.php/index/Index/wxPubinfo";
        showBigLoadingProgress();
        // ConfigUtils.getType() and the address are both handed to RequestManager, which delivers
        // the result to this listener.
        RequestManager.getInstance().promotionPubinfo(ConfigUtils.getType(), url, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int requestId, Object resultObj) {
                closeLoading();
                BaseObtain bas = (BaseObtain) resultObj;
                // requestId is compared with 200 as the success code. The data is cast to String,
                // so any other type would throw here.
                if(requestId == 200){
                    String posterUrl = (String) bas.getData();
                    if(!TextUtils.isEmpty(posterUrl)){
                        ImageLoaderUtils.display(mContext,ivQrCode,posterUrl);
                    }
                }
            }

            @Override
            public void onResponseError(Throwable error) {
                // The loading indicator is closed on both the success and the error path.
                closeLoading();
                showToast("网络错误，请稍后重试");
            }
        });
    }

    @Override
    protected void onRefreshData() {

    }
}
