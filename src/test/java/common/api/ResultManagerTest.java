/*
 * Runs server replies through ResultManager on Robolectric and checks the outcomes. The
 * applySchedulers transformer emits the data for code 200 and fails with a ServerResultException
 * for any other code; code 300 also sends an offline broadcast. The subscriber from
 * createSubscriber turns code 100 into an update broadcast, passes other replies to the listener
 * unchanged, and reports an HTTP error whose body holds code 401 as a success with no response.
 * Both scheduler hooks are set before each test and reset after it.
 */
package common.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import common.api.exception.ServerResultException;
import common.base.BaseObtain;
import common.base.ConstantsCommon;
import common.interfaces.HttpResponseListener;
import common.utils.Optional;
import common.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResultManagerTest {
    /**
     * Stays -1 until onResponseSuccess runs, so a test can tell that the listener was never
     * called.
     */
    private int listenerCode = -1;
    private Object listenerResponse;
    /**
     * Records successes only; onResponseError does nothing, so an error path leaves listenerCode
     * at -1.
     */
    private final HttpResponseListener<Object> listener = new HttpResponseListener<Object>() {
        @Override
        public void onResponseSuccess(int requestCode, Object response) {
            listenerCode = requestCode;
            listenerResponse = response;
        }

        @Override
        public void onResponseError(Throwable ex) {
        }
    };

    @Before
    public void setUp() {
        // The broadcasts checked below are read from the shadow of this same application.
        Utils.init(RuntimeEnvironment.getApplication());
        // Trampoline runs scheduled work at once on the calling thread, so test() already holds
        // the outcome when it returns and no looper has to be idled.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Resetting the hooks keeps the trampoline from carrying over into other test classes in
        // the same JVM.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * The TypeToken gives Gson the full generic type, so the data field is read as a String.
     */
    private static BaseObtain<String> obtain(String json) {
        return new Gson().fromJson(json, new TypeToken<BaseObtain<String>>() {
        }.getType());
    }

    /**
     * Subscribes a TestObserver, which records every emitted value and error of the transformed
     * stream.
     */
    private static TestObserver<Optional<String>> apply(BaseObtain<String> obtain) {
        return Observable.just(obtain).compose(new ResultManager().<String>applySchedulers()).test();
    }

    /**
     * Every broadcast the application sent during this test, in the order they were sent.
     */
    private static List<Intent> broadcasts() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    }

    @Test
    public void code200DeliversTheData() {
        TestObserver<Optional<String>> observer = apply(obtain("{\"code\":200,\"mess\":\"ok\",\"data\":\"abc\"}"));
        observer.assertNoErrors();
        assertEquals("abc", observer.values().get(0).get());
    }

    @Test
    public void otherCodeFailsWithTheServerMessage() {
        apply(obtain("{\"code\":500,\"mess\":\"余额不足\",\"data\":null}")).assertError(e ->
                e instanceof ServerResultException && ((ServerResultException) e).getCode() == 500 && "余额不足".equals(e.getMessage()));
        // A plain failure code such as 500 sends no broadcast.
        assertTrue(broadcasts().isEmpty());
    }

    @Test
    public void code300BroadcastsOfflineAndFails() {
        apply(obtain("{\"code\":300,\"mess\":\"登录失效\",\"data\":null}")).assertError(ServerResultException.class);
        // Code 300 both fails the stream and sends the offline broadcast.
        assertEquals(ConstantsCommon.STATUS_OFFLINE, broadcasts().get(0).getAction());
    }

    @Test
    public void subscriberTurnsCode100IntoUpdateBroadcastInsteadOfListenerCall() {
        Observer<BaseObtain> subscriber = new ResultManager().createSubscriber(listener);
        // For code 100 the mess field carries the download address, which ends up in the URL
        // extra.
        subscriber.onNext(obtain("{\"code\":100,\"mess\":\"https://app.example/app.apk\",\"data\":null}"));
        assertEquals(-1, listenerCode);
        Intent intent = broadcasts().get(0);
        assertEquals(ConstantsCommon.STATUS_UPDATE, intent.getAction());
        assertEquals("https://app.example/app.apk", intent.getStringExtra(ConstantsCommon.URL));
    }

    @Test
    public void subscriberHandsOtherCodesToTheListener() {
        BaseObtain<String> obtain = obtain("{\"code\":200,\"mess\":\"ok\",\"data\":\"abc\"}");
        new ResultManager().createSubscriber(listener).onNext(obtain);
        assertEquals(200, listenerCode);
        // The listener receives the same parsed object, not just its data.
        assertSame(obtain, listenerResponse);
    }

    @Test
    public void httpErrorWhoseBodySays401ReachesTheListenerAsSuccessWithoutBody() {
        ResponseBody body = ResponseBody.create(MediaType.get("application/json"), "{\"code\":401}");
        // Response.error builds a non-2xx reply with this JSON body. onError is called directly,
        // as the stream would call it for such a reply.
        new ResultManager().createSubscriber(listener).onError(new HttpException(Response.error(401, body)));
        assertEquals(401, listenerCode);
        // The code is taken from the error body, and no response object is passed on.
        assertNull(listenerResponse);
    }
}
