/*
 * Combines RxJava streams and sets their threads. concatFlowables subscribes to the given
 * Observables one after another. mergeObservables subscribes to all of them at once and
 * interleaves their items. flowableTransformer works on Observable streams and
 * observableTransformer on Flowable streams. Both transformers delegate to a private helper, for
 * use with compose().
 */
package net.pellara.pm.network;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class RxTransformers {

    public static <T> Observable<T> concatFlowables(Observable<? extends T> ...flowables) {
        return Observable.concatArray(flowables);
    }

    public static <T> Observable<T> mergeObservables(ObservableSource<? extends T> ...observables) {
        return Observable.mergeArray(observables);
    }

    /**
     * Subscription and upstream work run on the io scheduler, and items reach downstream on the
     * Android main thread.
     */
    private static ObservableSource applyFlowableSchedulers(Observable flowable) {
        return flowable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> flowableTransformer() {
        return flowable -> applyFlowableSchedulers(flowable);
    }

    private static Publisher applyObservableSchedulers(Flowable observable) {
        return observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> FlowableTransformer<T, T> observableTransformer() {
        return observable -> applyObservableSchedulers(observable);
    }

}
