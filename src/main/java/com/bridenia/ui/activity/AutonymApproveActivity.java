/*
 * Collects the data for real-name verification and submits it: real name, ID number, front and
 * back ID photos, an image captcha and the login password. On start the captcha is fetched. Its
 * Base64 data becomes the bitmap in ivLogoCode, and its message is kept in graphMess. Each upload
 * button first asks for permissions, then opens the camera on a file Uri. onActivityResult reads
 * that Uri back, stores the photo as an encoded string in id_img1 or id_img2, shows a preview and
 * writes a rotated copy on a worker thread. The save button runs checkData, which validates the
 * fields in a fixed order and posts them. On code 200 it moves to CollectionAccountActivity and
 * finishes.
 */
package com.bridenia.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.bridenia.IntentManager;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.RequestAuthenBean;
import com.bridenia.bean.Token;
import com.bridenia.event.AuthenticEvent;
import com.bridenia.utils.Base64Utils;
import com.bridenia.widget.ClearEditText;
import com.tbruyelle.rxpermissions2.RxPermissions;

import common.base.BaseActivity;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.utils.IDCardUtils;
import common.utils.PhotoBitmapUtils;
import common.utils.SystemUtils;
import common.widget.TopBar;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("CheckResult")
public class AutonymApproveActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.et_forgot_name)
    ClearEditText etForgotName;
    @BindView(R.id.et_card_id)
    ClearEditText etCardId;
    @BindView(R.id.tv_if_deposit_cards)
    AppCompatTextView tvIfDepositCards;
    @BindView(R.id.stv_upload_front)
    SuperTextView stvUploadFront;
    @BindView(R.id.stv_upload_verso)
    SuperTextView stvUploadVerso;
    @BindView(R.id.et_input_phone)
    ClearEditText etInputPhone;
    @BindView(R.id.et_logov)
    ClearEditText etLogov;
    @BindView(R.id.iv_logo_code)
    ImageView ivLogoCode;
    @BindView(R.id.iv_refresh_code)
    ImageView ivRefreshCode;
    @BindView(R.id.ll_logo_code)
    LinearLayout llLogoCode;
    @BindView(R.id.et_login_psd)
    ClearEditText etLoginPsd;
    @BindView(R.id.stv_save)
    SuperTextView stvSave;

    /**
     * Message returned with the last captcha image. checkData compares the typed code against it
     * ignoring case, so while no captcha has loaded it is null and every typed code is rejected.
     */
    private String graphMess;
    @BindView(R.id.iv_front_img)
    AppCompatImageView iv_front_img;
    @BindView(R.id.iv_verso_img)
    AppCompatImageView iv_verso_img;
    /**
     * Uri given to the camera as EXTRA_OUTPUT and reopened in onActivityResult to read the photo;
     * front and back captures share it, so each new capture replaces the previous target.
     */
    private Uri imageUri;
    /**
     * Path of the file the camera writes into; the background rotate step also reads this path.
     */
    private String photoFileName;
    /**
     * Encoded front photo sent as id_img1; checkData refuses to submit while it is null or empty.
     */
    private String id_img1;
    private String id_img2;

    /**
     * Request codes passed from the upload buttons through checkPermissions to
     * startActivityForResult, so onActivityResult knows which side was captured.
     */
    private static final int TAKE_FRONT_PHOTO = 1;
    private static final int TAKE_VERSO_PHOTO = 2;

    /**
     * Path returned by the rotate step; it is set to empty before that step starts, and a preview
     * tap treats empty as still saving.
     */
    private String fileFrontpath;
    private String fileversopath;

    public static Intent getLaunchIntent(Context mContext) {
        return new Intent(mContext, AutonymApproveActivity.class);
    }


    @Override
    public int bindLayout() {
        return R.layout.act_autonym_approve;
    }

    @Override
    public void initView() {
        // The title is set before the first captcha request starts.
        initTopBar();
        getGraphCode();
    }

    private void initTopBar() {
        topbar.setCenterText("实名认证");
    }

    /**
     * Sends the session token to the captcha endpoint. For code 200 it stores the message and
     * decodes the data string from Base64 into the captcha bitmap. For any other code the old
     * image and graphMess stay as they were.
     */
    private void getGraphCode() {
        Token token = new Token();
        token.setToken(getToken());
        String url = "https://api.service.example/index.php/index/Login/captcha";
        RequestManager.getInstance().logoVerify(this, url, token, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int code, Object data) {
                closeLoading();
                BaseObtain bean = (BaseObtain) data;
                if (code == 200) {
                    graphMess = bean.getMess();
                    String code_str = (String) bean.getData();
                    try {
                        byte[] imgBt = Base64Utils.decode(code_str);
                        ByteArrayInputStream bais = new ByteArrayInputStream(imgBt);
                        Bitmap bitmap = BitmapFactory.decodeStream(bais);
                        ivLogoCode.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast("验证码加载失败，请点击刷新");
                    }
                }
            }

            @Override
            public void onResponseError(Throwable ex) {
                showToast("网络错误，请稍后重试");
            }
        });
    }

    @OnClick({R.id.iv_front_img, R.id.iv_verso_img, R.id.ll_logo_code, R.id.iv_refresh_code, R.id.stv_upload_front, R.id.stv_upload_verso, R.id.stv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_front_img:
                // Empty means either no photo has been taken or the rotate thread has not yet
                // finished writing the file.
                if (TextUtils.isEmpty(fileFrontpath))
                    showToast("正在保存中...");
                else
                    IntentManager.toImageGalleryActivity(this, fileFrontpath);
                break;
            case R.id.iv_verso_img:
                if (TextUtils.isEmpty(fileversopath))
                    showToast("正在保存中...");
                else
                    IntentManager.toImageGalleryActivity(this, fileversopath);
                break;
            // Both the refresh icon and the captcha row fetch a new captcha, which replaces
            // graphMess, so a code typed for the old image no longer matches.
            case R.id.iv_refresh_code:
            case R.id.ll_logo_code:
                getGraphCode();
                break;
            // The request code goes through the permission check so that onActivityResult can tell
            // front from back.
            case R.id.stv_upload_front://存压缩图片
                checkPermissions(TAKE_FRONT_PHOTO);
                break;
            case R.id.stv_upload_verso://存压缩图片
                checkPermissions(TAKE_VERSO_PHOTO);
                break;
            case R.id.stv_save:
                checkData();
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void checkPermissions(final int type) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    startOpenCamera(type);
                }
            }
        });
    }

    /**
     * Creates an empty file at a path from PhotoBitmapUtils, wraps it in a Uri and starts the
     * system capture intent with the given request code. If createNewFile throws, the error is
     * printed and the camera still starts.
     */
    public void startOpenCamera(int requestCode) {
        photoFileName = PhotoBitmapUtils.getPhotoFileName(this);
        File PhotoFile = new File(photoFileName);
        if (!PhotoFile.exists()) {
            try {
                PhotoFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
            imageUri = FileProvider.getUriForFile(this, SystemUtils.getAppProcessName(mContext) + ".provider", PhotoFile);
        } else {
            imageUri = Uri.fromFile(PhotoFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_FRONT_PHOTO:
                if (resultCode == RESULT_OK) {
                    try {
                        Bitmap bitmap;
                        InputStream in = this.getContentResolver().openInputStream(imageUri);
                        try {
                            bitmap = BitmapFactory.decodeStream(in);
                        } finally {
                            // Closing the stream in finally releases it even when decoding throws.
                            if (in != null) in.close();
                        }
                        id_img1 = PhotoBitmapUtils.bitMaptoString(bitmap, 800, 800);

                        final Bitmap finalBitmap = PhotoBitmapUtils.base64ToBitmap(id_img1);
                        Log.i("fengL", "id_img1 updated");
                        iv_front_img.setImageBitmap(finalBitmap);

                        // Cleared before the worker starts, so a preview tap during rotation shows
                        // the saving toast instead of opening an older file.
                        fileFrontpath = "";
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Gives the worker thread a Looper, which Android requires before
                                // a Handler can be created on that thread.
                                Looper.prepare();
                                fileFrontpath = PhotoBitmapUtils.amendRotatePhoto(photoFileName, finalBitmap, AutonymApproveActivity.this);
                                Log.i("fengL", "fileFrontpath=" + fileFrontpath);
                            }
                        }).start();
                    } catch (Exception e) {
                        // Any failure while reading or encoding resets id_img1 to null, so
                        // checkData asks for a new front photo.
                        e.printStackTrace();
                        id_img1 = null;
                        showToast("图片处理失败，请重新拍摄");
                    }
                }
                break;
            case TAKE_VERSO_PHOTO:
                if (resultCode == RESULT_OK) {
                    try {
                        Bitmap bitmap;
                        InputStream in = this.getContentResolver().openInputStream(imageUri);
                        try {
                            bitmap = BitmapFactory.decodeStream(in);
                        } finally {
                            if (in != null) in.close();
                        }
                        id_img2 = PhotoBitmapUtils.bitMaptoString(bitmap, 800, 800);

                        final Bitmap finalBitmap = PhotoBitmapUtils.base64ToBitmap(id_img2);
                        Log.i("fengL", "id_img2 updated");
                        iv_verso_img.setImageBitmap(finalBitmap);

                        fileversopath = "";
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Looper.prepare();
                                fileversopath = PhotoBitmapUtils.amendRotatePhoto(photoFileName, finalBitmap, AutonymApproveActivity.this);
                            }
                        }).start();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Same reset for the back photo, so a failed capture cannot leave a stale
                        // id_img2 that passes validation.
                        id_img2 = null;
                        showToast("图片处理失败，请重新拍摄");
                    }
                }
                break;
        }
    }

    /**
     * Validates in a fixed order: name, ID number, front photo, back photo, captcha present,
     * captcha match, then password. The first failure shows its toast and returns. Only when every
     * check passes are the request bean and network call built.
     */
    private void checkData() {
        final String forgotName = etForgotName.getText().toString().trim();
        final String cardId = etCardId.getText().toString().trim();
        String logoCode = etLogov.getText().toString().trim();
        String loginPsd = etLoginPsd.getText().toString().trim();

        if (TextUtils.isEmpty(forgotName)) {
            showToast("请输入真实姓名");
            return;
        }

        if (TextUtils.isEmpty(cardId)) {
            showToast("请输入身份证号码");
            return;
        } else {
            try {
                // An ID number that fails IDCardValidate and one whose parsing throws
                // ParseException get the same error toast.
                if (!IDCardUtils.IDCardValidate(cardId)) {
                    showToast("身份证号码错误，请重新输入");
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                showToast("身份证号码错误，请重新输入");
                return;
            }
        }

        if (TextUtils.isEmpty(id_img1)) {
            showToast("请上传身份证正面照");
            return;
        }

        if (TextUtils.isEmpty(id_img2)) {
            showToast("请上传身份证反面照");
            return;
        }

        if (TextUtils.isEmpty(logoCode)) {
            showToast("请输入图形验证码");
            return;
        }
        // Case is ignored, so typing "ab3D" passes when graphMess is "AB3d".
        if (!logoCode.equalsIgnoreCase(graphMess)) {
            showToast(getString(R.string.logov_input_error));
            return;
        }
        if (TextUtils.isEmpty(loginPsd)) {
            showToast("请输入登录密码");
            return;
        }

        // The loading dialog appears only after validation passes, and both response callbacks
        // close it.
        showBigLoadingProgress();
        RequestAuthenBean authenBean = new RequestAuthenBean();
        authenBean.setCaptcha(logoCode);
        authenBean.setName(forgotName);
        authenBean.setId(cardId);
        authenBean.setPasswd(loginPsd);
        authenBean.setId_img1(id_img1);
        authenBean.setId_img2(id_img2);
        authenBean.setToken(getToken());

        String url = "https://api.service.example/index.php/index//User/Authentic";
        RequestManager.getInstance().authentic(this, url, authenBean, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int code, Object data) {
                closeLoading();
                BaseObtain baseObtain = (BaseObtain) data;
                showToast(baseObtain.getMess());
                if (code == 200) {
                    Intent intent = new Intent(AutonymApproveActivity.this,CollectionAccountActivity.class);
                    intent.putExtra("TAG_NAME",forgotName);
                    startActivity(intent);
                    EventBus.getDefault().post(new AuthenticEvent());
                    finish();
                }
            }

            @Override
            public void onResponseError(Throwable ex) {
                closeLoading();
                showToast("网络错误，请稍后重试");
            }
        });
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_faf7fa;
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
