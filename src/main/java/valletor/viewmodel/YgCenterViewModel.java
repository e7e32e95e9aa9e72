/*
 * Backs the centre screen with eight independent requests: wallet balance, ranking, participation
 * carousel, joining, the product jump URL, sign-out, one product's detail and the play
 * instructions. Each method forwards its arguments to the shared ShopRequestManager and, on
 * success, writes the result into its own LiveData, so one request never overwrites another's
 * holder. Only onSuccess is overridden, so observers get no value for a failed call. String
 * results from participate, shopJumpUrl, signOutYg and yagoPlayDetail are posted raw, and parsing
 * them is left to the observer.
 */
package valletor.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import common.api.RequestCallback;
import common.base.BaseViewModel;

import valletor.bean.ShopBean;
import valletor.bean.YagoListtBean;
import valletor.bean.YaojinRankingtBean;
import valletor.bean.YgWalletBean;
import valletor.net.ShopRequestManager;

public class YgCenterViewModel extends BaseViewModel {

    /**
     * One holder per request below. Each keeps only the latest successful result.
     */
    private MutableLiveData<YgWalletBean> ygWalletBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<YaojinRankingtBean> yaojinRankingtBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<YagoListtBean> yagoListtBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<String> participateMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<String> shopJumpUrlMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<String> signOutMutableLiveData = new MutableLiveData<>();
    /**
     * Holds a single ShopBean.DataBean rather than a whole ShopBean, matching the type that
     * yagoOne delivers.
     */
    private MutableLiveData<ShopBean.DataBean> oneDataBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<String> playMutableLiveData = new MutableLiveData<>();
    private final Gson gson = new Gson();
    private final ShopRequestManager requestManager = ShopRequestManager.getInstance(this);

    /**
     * 获取个人中心账户余额等
     *
     * @param yoid
     */
    public void getFactor(int yoid) {
        // yoid goes through unchanged. The wallet result replaces any earlier value.
        requestManager.getFactor(yoid, new RequestCallback<YgWalletBean>() {
            @Override
            public void onSuccess(YgWalletBean ygWalletBean) {
                ygWalletBeanMutableLiveData.setValue(ygWalletBean);
            }
        });

    }

    /**
     * 瑶金商城中心排行榜
     *
     * @param ygid
     * @param page
     * @param type
     */
    public void yagoRankingList(int ygid, int page, int type) {
        // ygid, page and type go through unchanged. Only a successful response reaches observers.
        requestManager.yagoRanking(ygid, page, type, new RequestCallback<YaojinRankingtBean>() {
            @Override
            public void onSuccess(YaojinRankingtBean mYaojinRankingtBean) {
                yaojinRankingtBeanMutableLiveData.setValue(mYaojinRankingtBean);
            }
        });

    }

    /***
     * 获取瑶金商城我的参与轮播
     * @param ygid
     * @param pnum
     */
    public void yagoList(int ygid, int pnum) {
        // pnum is passed as given. Each response replaces the previous carousel data.
        requestManager.yagoList(ygid, pnum, new RequestCallback<YagoListtBean>() {
            @Override
            public void onSuccess(YagoListtBean shopBean) {
                yagoListtBeanMutableLiveData.setValue(shopBean);
            }
        });

    }

    /***
     * 瑶金商城立即参与
     * @param test
     * @param yoid
     * @param stype
     */
    public void participate(int test, int yoid, int stype) {
        // yoid and stype are not checked here. Zero or negative values go to the request as they
        // are.
        requestManager.participate(test, yoid, stype, new RequestCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The raw result string is posted. A repeated join posts again, and LiveData
                // notifies observers even when the string equals the last one.
                participateMutableLiveData.setValue(result);
            }
        });

    }

    /**
     * 获取商品详情跳转h5
     *
     * @param taoId
     */
    public void shopJumpUrl(String taoId) {
        // taoId is a String here, unlike the int ids of the other calls. The returned url string
        // is passed on unchanged.
        requestManager.shopJumpUrl(taoId, new RequestCallback<String>() {
            @Override
            public void onSuccess(String shopUrl) {
                // The URL string is posted without validation. An observer that opens it gets
                // exactly what the server returned.
                shopJumpUrlMutableLiveData.setValue(shopUrl);
            }
        });

    }

    /**
     * 瑶金商城注销用户
     *
     * @param yoid
     */
    public void signOutYg(int yoid) {
        // yoid is passed unchanged. The result stays in signOutMutableLiveData, because nothing in
        // this class clears it.
        requestManager.signOutYg(yoid, new RequestCallback<String>() {
            @Override
            public void onSuccess(String result) {
                signOutMutableLiveData.setValue(result);
            }
        });

    }

    /***
     * 查询一只商品详情
     * @param ygid
     */
    public void yagoOneGoodsDetail(int ygid) {
        // ygid selects one product. Each call replaces the previous detail, so quickly switching
        // products shows whichever response arrives last.
        requestManager.yagoOne(ygid, new RequestCallback<ShopBean.DataBean>() {
            @Override
            public void onSuccess(ShopBean.DataBean bean) {
                oneDataBeanMutableLiveData.setValue(bean);
            }
        });

    }

    /**
     * 玩法说明
     */
    public void yagoPlayDetail(){
        // Takes no arguments. The result string is posted as is.
        requestManager.yagoPlayDetail(new RequestCallback<String>() {
            @Override
            public void onSuccess(String result) {
                playMutableLiveData.setValue(result);
            }
        });
    }


    /**
     * Each getter returns the mutable holder itself, so callers can set values as well as observe
     * them.
     */
    public MutableLiveData<YgWalletBean> getYgWalletBeanMutableLiveData() {
        return ygWalletBeanMutableLiveData;
    }

    public MutableLiveData<YaojinRankingtBean> getYaojinRankingtBeanMutableLiveData() {
        return yaojinRankingtBeanMutableLiveData;
    }

    public MutableLiveData<YagoListtBean> getYagoListtBeanMutableLiveData() {
        return yagoListtBeanMutableLiveData;
    }

    public MutableLiveData<String> getParticipateMutableLiveData() {
        return participateMutableLiveData;
    }

    public MutableLiveData<String> getShopJumpUrlMutableLiveData() {
        return shopJumpUrlMutableLiveData;
    }

    public MutableLiveData<String> getSignOutMutableLiveData() {
        return signOutMutableLiveData;
    }

    public MutableLiveData<ShopBean.DataBean> getOneGoodsDataBeanMutableLiveData() {
        return oneDataBeanMutableLiveData;
    }

    public MutableLiveData<String> getPlayMutableLiveData() {
        return playMutableLiveData;
    }
}
