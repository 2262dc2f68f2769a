/*
 * Asks the auth service whether a newer app version exists for this device token and build, shows
 * it to the view, and sends the device's last known location for the signed-in user. Both error
 * handlers are empty overrides, so ApiObserver's base error handling is skipped for both calls.
 */
package net.pellara.pm.presenter;

import net.pellara.pm.PApplication;
import net.pellara.pm.contract.VersionUpdateContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.dto.PmNewVersionEntity;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.LocationHelper;
import net.pellara.proto.api.AccountService;
import net.pellara.proto.api.AuthApi;
import net.pellara.proto.entity.UpdateAccountLocationRequest;
import net.pellara.proto.entity.UpdateAccountLocationResponse;
import net.pellara.proto.entity.VersionInfo;
import net.pellara.proto.entity.VisitorVersionResponse;

public class VersionCheckPresenter extends BasePresenter<VersionUpdateContract.View> implements VersionUpdateContract.Presenter {

    public void loadVersionInfo() {
        addDisposable((RetrofitClient.createService(AuthApi.class)).getVisitorVersion(UserManager.getInstance().getDeviceToken(), PApplication.versionCode).compose(RxTransformers.<VisitorVersionResponse>flowableTransformer()).subscribeWith(new ApiObserver<VisitorVersionResponse>() {
            @Override
            protected void onHandleSuccess(VisitorVersionResponse result) {
                // showError runs on every success before the null check, even when no version info
                // follows.
                view.showError("");
                if (result != null && result.getVersionInfo() != null) {
                    VersionInfo entity = result.getVersionInfo();
                    // The constructor arguments are positional: title, description, new flag,
                    // force flag, download URL and version. Swapping the two booleans would swap
                    // the new and forced meanings.
                    PmNewVersionEntity newEntity = new PmNewVersionEntity(entity.getTitle(), entity.getDescr(),entity.isNewFlag(),entity.isForceFlag(),
                            entity.getDownloadUrl(), entity.getVersion());
                    view.showNewVersion(newEntity);
                }
            }

            @Override
            protected void onHandleError(String errMsg, int errCode) {
            }
        }));
    }

    @Override
    public void uploadLocation(int type) {
        // getLastLocation must return at least two values, longitude at index 0 and latitude at
        // index 1. The builder then takes them in lat, lon order.
        double[] lastLocation = LocationHelper.getLastLocation();
        double lon = lastLocation[0];
        double lat = lastLocation[1];
        UpdateAccountLocationRequest request = new UpdateAccountLocationRequest().userId(UserManager.getInstance().getUserId())
                .lat(lat).lon(lon).type(type).appType("android");
        addDisposable((RetrofitClient.createService(AccountService.class)).updateLocation(request).compose(RxTransformers.<UpdateAccountLocationResponse>flowableTransformer())
                .subscribeWith(new ApiObserver<UpdateAccountLocationResponse>() {
                    @Override
                    protected void onHandleError(String s, int i) {

                    }

                    @Override
                    protected void onHandleSuccess(UpdateAccountLocationResponse updateAccountLocationResponse) {

                    }
                }));
    }
}
