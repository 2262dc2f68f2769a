/*
 * Fetches universities for the view in pages. With no keyword it lists city universities, and with
 * a keyword it runs a keyword search. Both branches read the offset and page size from
 * PagedPresenter and advance the offset on success. loadFirstPage only resets that offset and
 * sends no request, so loadUniversities must follow it. The stream and its observer are chosen
 * first and subscribed together at the end.
 */
package net.pellara.pm.presenter;

import android.text.TextUtils;

import io.reactivex.disposables.Disposable;

import net.pellara.pm.contract.UniversityContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.StringUtils;
import net.pellara.proto.api.SearchApi;
import net.pellara.proto.api.UniversityApi;
import net.pellara.proto.entity.ListCityUniversityResponse;
import net.pellara.proto.entity.ListSearchUniversityResponse;

public class UniversityPresenter extends PagedPresenter<UniversityContract.View> implements UniversityContract.Presenter {
    public void loadFirstPage() {
        setOffset(0);
    }

    public void loadUniversities(String keyword, String cityName) {
        // Raw types let either branch assign its own response-typed stream and observer to these
        // shared variables.
        io.reactivex.Observable source;
        ApiObserver apiObserver;
        // A null or empty keyword selects the listing request; any other keyword goes to search,
        // which also sends the user ID and device token.
        if (TextUtils.isEmpty(keyword)) {
            source = RetrofitClient.createService(UniversityApi.class)
                    .listCityUniversities(3, keyword, getOffset(), getPageSize())
                    .compose(RxTransformers.flowableTransformer());
            apiObserver = new ApiObserver<ListCityUniversityResponse>() {
                @Override
                protected void onHandleSuccess(ListCityUniversityResponse response) {
                    advanceOffset();
                    // The flag is true when this page is null or holds no universities; the search
                    // branch passes hasReachedTotal of the reply's total instead.
                    view.dispatchVisibility(response.getUniversities() == null || response.getUniversities().isEmpty());
                    view.showCityUniversities(response);
                }

                @Override
                protected void onHandleError(String code, int httpCode) {
                    super.onHandleError(code, httpCode);
                    view.showToast(code);
                }
            };
        } else {
            source = RetrofitClient.createService(SearchApi.class)
                    .searchUniversity(StringUtils.zeroIfEmpty(UserManager.getInstance().getUserId()),
                            UserManager.getInstance().getDeviceToken(),
                            keyword, getOffset(), getPageSize())
                    .compose(RxTransformers.flowableTransformer());
            // Unlike the listing branch, this observer does not override onHandleError, so search
            // failures get only ApiObserver's default handling and no toast.
            apiObserver = new ApiObserver<ListSearchUniversityResponse>() {
                @Override
                protected void onHandleSuccess(ListSearchUniversityResponse response) {
                    advanceOffset();
                    view.dispatchVisibility(hasReachedTotal(response.getTotal()));
                    view.showUniversities(response.getUniversityInfos());
                }
            };
        }
        // The raw subscribeWith call returns the observer typed only by its erased bound, so it is
        // cast to Disposable for addDisposable.
        addDisposable((Disposable) source.subscribeWith(apiObserver));
    }
}
