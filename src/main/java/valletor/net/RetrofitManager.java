/*
 * Supplies the shop module's Retrofit setup as a lazily created singleton and fixes its default
 * API host.
 */
package valletor.net;

import common.api.AbsRetrofitManager;

public class RetrofitManager extends AbsRetrofitManager {
    /**
     * Double-checked locking: the lock is taken only while the inherited static field is null, and
     * the second check stops two threads from each creating a manager.
     */
    public static AbsRetrofitManager getInstance(){
        if (retrofitManager == null) {
            synchronized (AbsRetrofitManager.class) {
                if (retrofitManager == null) {
                    retrofitManager = new RetrofitManager();
                }
            }
        }
        return retrofitManager;
    }

    //线上环境
    private final static String BASE_NIUPAI_URL = "https://app.shopserver.example/index.php/index/";

    @Override
    public String getDefaultApiHost() {
        return BASE_NIUPAI_URL;
    }
}
