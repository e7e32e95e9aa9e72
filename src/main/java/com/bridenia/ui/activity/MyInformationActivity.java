/*
 * Drives the profile screen. On start it fills the rows from a UserInfoBean passed in the launch
 * intent under "TAG_BEAN", the current cache size and the app version, then routes each row tap
 * through onViewClicked. An avatar change goes through HeadModifyFragmentDialog to an image picker
 * and comes back in onActivityResult. There the path is stored in SPUtils under "head_str" and
 * handed to showHead, which displays it and uploads the image as a string. Logout (exitLogin) and
 * account cancellation (logOut then callLogOut) both post the token to a server endpoint. On flag
 * 200 each stops push, ends the TaoBaoUtils session, opens the login screen and finishes.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.bridenia.ApplicationLike;
import com.bridenia.IntentManager;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.UserInfoBean;
import com.bridenia.ui.fragment.HeadModifyFragmentDialog;
import com.bridenia.utils.TaoBaoUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import common.base.BaseActivity;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.utils.DataCleanManager;
import common.utils.ImageLoaderUtils;
import common.utils.PhotoBitmapUtils;
import common.utils.SPUtils;
import common.utils.SystemUtils;
import common.widget.TopBar;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MyInformationActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.stv_head)
    SuperTextView stvHead;
    @BindView(R.id.stv_nick_name)
    SuperTextView stvNickName;
    @BindView(R.id.stv_referer_id)
    SuperTextView stvRefererId;
    @BindView(R.id.stv_bind_phone)
    SuperTextView stvBindPhone;
    @BindView(R.id.stv_modify_password)
    SuperTextView stvModifyPassword;
    @BindView(R.id.stv_bind_alipay)
    SuperTextView stvBindAlipay;
    @BindView(R.id.stv_wx_author)
    SuperTextView stvWxAuthor;
    @BindView(R.id.stv_taobao_author)
    SuperTextView stvTaobaoAuthor;
    @BindView(R.id.stv_clear_cache)
    SuperTextView stvClearCache;
    @BindView(R.id.stv_version)
    SuperTextView stvVersion;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    /**
     * Holds the cache size measured on the latest clear-cache tap and is used as the confirmation
     * dialog's title. If measuring throws, it keeps whatever it held before.
     */
    private String cacheSize = "";

    /**
     * Builds an explicit intent with no extras. Callers that want the profile rows filled must add
     * a UserInfoBean under "TAG_BEAN" themselves, since intData reads nothing else from the
     * intent.
     */
    public static Intent getLaunchIntent(Context context) {
        Intent intent = new Intent(context, MyInformationActivity.class);
        return intent;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_my_information;
    }

    @Override
    public void initView() {
        // The top bar is set up before the rows are filled, and both steps rely on the bound view
        // fields already being assigned.
        initTopBar();
        intData();
    }

    /**
     * Without a "TAG_BEAN" extra, the name, phone, referrer and avatar rows keep their layout
     * defaults, but the cache and version rows are still set. A failure while measuring the cache
     * is only printed, so the version row is filled either way.
     */
    private void intData() {
        UserInfoBean bean = getIntent().getParcelableExtra("TAG_BEAN");
        if (bean != null) {
            stvNickName.setRightString(bean.getUname());
            stvBindPhone.setRightString(bean.getPhone());
            stvRefererId.setRightString(bean.getInvite());
            ImageLoaderUtils.display(this, stvHead.getLeftIconIV(), bean.getHead_img());
        }
        try {
            String totalCacheSize = DataCleanManager.getTotalCacheSize(getApplicationContext());
            stvClearCache.setRightString(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The label is "当前版本" followed by the version name, so a version name of 1.2.0 shows as
        // 当前版本1.2.0.
        stvVersion.setRightString(String.format("当前版本%s", SystemUtils.getVersionName(getApplicationContext())));
    }

    private void initTopBar() {
        // The back icon only finishes this activity, returning to whatever screen started it.
        topbar.setLeftIcon(R.drawable.wite_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        topbar.setCenterTextColor(R.color.white);
        topbar.setCenterText("个人资料");
        topbar.setRightTextColor(R.color.white);
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_f00e33;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * One handler serves every listed row and dispatches on the view id. An id with no matching
     * case passes through the switch with no effect.
     */
    @OnClick({R.id.stv_head, R.id.stv_bind_phone, R.id.stv_clear_cache, R.id.stv_modify_password
            , R.id.stv_wx_author, R.id.stv_bind_alipay, R.id.stv_version, R.id.tv_quit, R.id.stv_logout, R.id.stv_protocol
            , R.id.stv_privacy_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_head:
                showHeadModifyDialog();
                break;
            case R.id.stv_modify_password:
                IntentManager.toModifyPasswordActivity(this);
                break;
            case R.id.stv_bind_phone:
                IntentManager.toModifyPhoneActivity(this);
                break;
            case R.id.stv_wx_author:
                break;
            case R.id.stv_bind_alipay:
                break;
            case R.id.stv_clear_cache:
                try {
                    // The size is measured again on each tap, so the dialog shows the cache as it
                    // is now rather than the value written to the row when the screen opened.
                    cacheSize = DataCleanManager.getTotalCacheSize(getApplicationContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MessageDialog.show(this, cacheSize, "是否清除缓存?", "确定", "取消")
                        .setOkButton(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // Clearing and re-measuring touch the disk, so they run on a new
                                // thread. The new size is delivered on the main thread, where the
                                // row can be updated and Glide's memory cache, which must be
                                // cleared on the main thread, is emptied.
                                Observable.create(new ObservableOnSubscribe<String>() {
                                    @Override
                                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                        DataCleanManager.clearAllCache(getApplicationContext());
                                        String totalCacheSize = DataCleanManager.getTotalCacheSize(getApplicationContext());
                                        emitter.onNext(totalCacheSize);
                                    }
                                }).subscribeOn(Schedulers.newThread())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<String>() {
                                            @Override
                                            public void accept(String s) throws Exception {
                                                Glide.get(getApplicationContext()).clearMemory();
                                                stvClearCache.setRightString(s);
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                throwable.printStackTrace();
                                            }
                                        });
                                return false;
                            }
                        });
                break;
            case R.id.stv_version:
                break;
            case R.id.tv_quit:
                exitLogin();
                break;
            case R.id.stv_logout:
                logOut();
                break;
            case R.id.stv_protocol:
                IntentManager.toWebViewActivity(this, "https://app.shop.example/index.php/index/Message/clause", "用户协议");
                break;
            case R.id.stv_privacy_policy:
                IntentManager.toWebViewActivity(this, "https://app.shop.example/index.php/index/Message/privacy", "隐私政策");
                break;
        }
    }

    /**
     * Asks for confirmation first. Only a tap on the confirming button wipes all SPUtils data and
     * then calls the cancellation endpoint.
     */
    private void logOut() {
        MessageDialog.show(this, "", "注销将会删除当前账号所有信息", "注销", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                SPUtils.clear(mContext);
                callLogOut();
                return false;
            }
        });
    }

    /**
     * The server message is toasted whatever the flag. Session teardown and the move to the login
     * screen happen only on flag 200, so on any other flag the user stays on this screen.
     */
    private void callLogOut() {
        RequestManager.getInstance().UserOut(getApplicationContext(), "https://app.shop.example/index.php/index/User/userCancel", getToken(), new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int flag, Object object) {
                BaseObtain baseObtain = (BaseObtain) object;
                showToast(baseObtain.getMess());
                if (flag == 200) {
                    //remove info
                    TaoBaoUtils.logout();
                    //去登陆页面
                    IntentManager.toLoginActivity(MyInformationActivity.this);
                    ApplicationLike.stopJPush();
                    finish();
                }
            }

            @Override
            public void onResponseError(Throwable throwable) {
                // A network failure leaves local state untouched apart from the SPUtils wipe
                // already done in logOut.
                showToast("网络错误,退出异常");
            }
        });
    }

    /**
     * Each choice starts ImageGridActivity for a result under its own request code and then closes
     * the dialog. The camera choice also passes "TAKE" as true.
     */
    private void showHeadModifyDialog() {
        HeadModifyFragmentDialog headModifyDialog = new HeadModifyFragmentDialog();
        headModifyDialog.show(getSupportFragmentManager());
        headModifyDialog.setOnPayClickListener(new HeadModifyFragmentDialog.OnPayClickListener() {
            @Override
            public void onClickPZ() {
                Intent intentPZ = new Intent(MyInformationActivity.this, ImageGridActivity.class);
                intentPZ.putExtra("TAKE", true); // 是否是直接打开相机
                startActivityForResult(intentPZ, REQUEST_CODE_SELECT);
                headModifyDialog.dismiss();
            }

            @Override
            public void onClickXC() {
                Intent intentXC = new Intent(MyInformationActivity.this, ImageGridActivity.class);
                startActivityForResult(intentXC, IMAGE_PICKER);
                headModifyDialog.dismiss();
            }
        });
    }


    /**
     * Only result code 1004 is acted on. The first picked image's path is saved under "head_str"
     * for showHead to display, and its decoded bitmap is turned into a string by PhotoBitmapUtils
     * for upload. The path comes from the "extra_result_items" list, so at least one item is
     * expected in it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1004) {
            //添加图片返回
            if (data != null && requestCode == IMAGE_PICKER || requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                String imageNetPath = images.get(0).path;
                Bitmap bitmapHEAD = BitmapFactory.decodeFile(images.get(0).path);
                String headImgStr = PhotoBitmapUtils.bitMaptoString(bitmapHEAD);
                SPUtils.putString(getApplicationContext(), "head_str", imageNetPath);
                showHead(headImgStr);
                Log.i("images", "images=" + images.size() + "  images.get(0).path" + images.get(0).path);
            }
        }
    }

    /**
     * The avatar is loaded from the path saved under "head_str" and falls back to the default head
     * image if loading fails. This happens before the upload finishes, and a failed upload only
     * shows a toast without reverting the image.
     */
    private void showHead(String headImgStr) {
        String head_str = SPUtils.getString(getApplicationContext(), "head_str", "");
        Glide.with(this).load(head_str).error(R.mipmap.my_default_head)
                .into(stvHead.getLeftIconIV());
        RequestManager.getInstance().modifyHeadImg(getApplicationContext(), "https://app.shop.example/index.php/index/User/headImg", headImgStr, getToken(), new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int flag, Object object) {
                BaseObtain baseObtain = (BaseObtain) object;
                showToast(baseObtain.getMess());
            }

            @Override
            public void onResponseError(Throwable throwable) {
                showToast("网络错误，请稍后重试");
            }
        });
    }

    /**
     * On flag 200, "TAG_NAME" and "agree_protocol" are read before SPUtils.clear and written back
     * after it, so those two entries survive logout while everything else is wiped. For example, a
     * stored agree_protocol of true is still true after logout.
     */
    private void exitLogin() {
        RequestManager.getInstance().UserOut(getApplicationContext(), "https://app.shop.example/index.php/index/User/userOut", getToken(), new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int flag, Object object) {
                BaseObtain baseObtain = (BaseObtain) object;
                // The server message toast appears only on API 17 and above, so older devices see
                // no message.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    showToast(baseObtain.getMess());
                }
                if (flag == 200) {
                    String tagName = SPUtils.getString(mContext, "TAG_NAME", "");
                    boolean isReadProtocol = SPUtils.getBoolean(mContext, "agree_protocol", false);
                    //清除数据
                    SPUtils.clear(mContext);
                    SPUtils.putString(mContext, "TAG_NAME", tagName);
                    SPUtils.putBoolean(mContext, "agree_protocol", isReadProtocol);
                    //退出极光推送
                    ApplicationLike.stopJPush();
                    //remove info
                    TaoBaoUtils.logout();
                    //去登陆页面
                    IntentManager.toLoginActivity(MyInformationActivity.this);
                    finish();
                }
            }

            @Override
            public void onResponseError(Throwable throwable) {
                showToast("网络错误,退出异常");
            }
        });
    }

    /**
     * These are the request codes for the two picker launches: album selection uses IMAGE_PICKER
     * and direct camera capture uses REQUEST_CODE_SELECT.
     */
    private static final int IMAGE_PICKER = 1;
    private static final int REQUEST_CODE_SELECT = 2;
}
