/*
 * Fetches the current user's report options from the report API and shows the returned strings
 * through the attached view's showTags. The request is registered with addDisposable, and
 * ApiObserver's success callback casts the result and hands it to handleResponse.
 */
package net.pellara.pm.presenter;

import java.util.List;

import net.pellara.pm.contract.TagListContract;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.controller.UserManager;
import net.pellara.proto.api.ReportApi;
import net.pellara.proto.entity.ListReportOptionResponse;

public class ReportOptionsPresenter extends BasePresenter<TagListContract.View> implements TagListContract.Presenter {

    public void loadReportOptions() {
        // The user id is read from UserManager on each call, so a reload sends whichever user is
        // current at that moment.
        addDisposable(RetrofitClient.createService(ReportApi.class)
                .getReportOptions(UserManager.getInstance().getUserId())
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver() {
                    protected void handleResponse(ListReportOptionResponse result) {
                        // A null response or null option list is dropped without a call to the
                        // view, so the view keeps the tags it already showed.
                        if (result != null && result.getOptions() != null) {
                            List<String> reportList = result.getOptions();
                            if (reportList != null) {
                                view.showTags(reportList);
                            }
                        }
                    }

                    @Override
                    protected void onHandleError(String message, int code) {
                        super.onHandleError(message, code);
                    }

                    @Override
                    protected void onHandleSuccess(Object result) {
                        // The cast assumes the success payload is a ListReportOptionResponse; any
                        // other type throws ClassCastException here.
                        handleResponse((ListReportOptionResponse) result);
                    }
                }));
    }
}
