package valletor.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * Timers whose callbacks run on the main thread. cancel() stops every timer started here, so
 * callers cancel before starting the same timer again.
 */
public class RxTimerUtil {
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Calls next every milliseconds, first after one period; number counts from 0.
     */
    public void interval(long milliseconds, IRxNext next) {
        start(Observable.interval(milliseconds, TimeUnit.MILLISECONDS), next);
    }

    /**
     * Calls next once after milliseconds.
     */
    public void timer(long milliseconds, IRxNext next) {
        start(Observable.timer(milliseconds, TimeUnit.MILLISECONDS), next);
    }

    private void start(Observable<Long> source, final IRxNext next) {
        disposables.add(source.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long number) {
                next.doNext(number);
            }
        }));
    }

    public void cancel() {
        disposables.clear();
    }

    public interface IRxNext {
        void doNext(long number);
    }
}
