/*
 * Singleton around an AMap location client that gets one position fix, stores longitude and
 * latitude in SpHelper, and then notifies a single registered callback. Callers use getInstance,
 * then setCallback, then startLocation, and may later call clearCallback. The client is configured
 * for continuous updates, but onLocationChanged stops it on the first result. A null result, a
 * non-zero error code or a missing permission all store 0.0 for both values and still call
 * onLocationSuccess, so the callback means "finished", not "found". getLastLocation reads the
 * stored pair back.
 */
package net.pellara.pm.utils;

import android.content.Context;
import android.location.LocationManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import net.pellara.pm.PApplication;

public class LocationHelper {

    private static final String TAG = "s";
    /**
     * Field initializers run before the constructor body, so this bound listener already exists
     * when the constructor registers it.
     */
    private AMapLocationListener locationListener = this::onLocationChanged;

    private static LocationHelper instance;
    private static LocationManager locationManager;
    private AMapLocationClient locationClient;
    private LocationCallback callback;

    private LocationHelper(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        locationClient = new AMapLocationClient(context);
        locationClient.setLocationOption(buildOptions());
        locationClient.setLocationListener(locationListener);
    }

    /**
     * Only the context from the first call builds the instance; contexts passed in later calls are
     * ignored.
     */
    public static LocationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper(context);
                }
            }
        }
        return instance;
    }

    private void onLocationChanged(AMapLocation aMapLocation) {
        // Stopping first turns the continuous 2000 ms update mode into one fix per startLocation
        // call.
        stopLocation();

        if (aMapLocation != null) {
            // An error code of 0 is AMap's success value; any other value is handled as a failure.
            if (aMapLocation.getErrorCode() == 0) {
                double lng = aMapLocation.getLongitude();
                double lat = aMapLocation.getLatitude();

                SpHelper.putDouble("longitude", lng);
                SpHelper.putDouble("latitude", lat);
                LogUtils.logDebug(TAG, "lng:" + lng + " lat:" + lat);
                if (callback != null) {
                    callback.onLocationSuccess();
                }
            } else {

                LogUtils.logError(TAG, "");
                // A failed fix overwrites any earlier stored position with zeros.
                SpHelper.putDouble("longitude", 0.0);
                SpHelper.putDouble("latitude", 0.0);
                if (callback != null) {
                    callback.onLocationSuccess();
                }
            }
            // The detailed dump is built only when debug logging is on, so normal runs skip the
            // string work.
            if (LogUtils.isDebugEnabled()) {
                StringBuilder sb = new StringBuilder();
                if (aMapLocation.getErrorCode() == 0) {
                    sb.append("定位成功\n");
                    sb.append("定位类型: " + aMapLocation.getLocationType() + "\n");
                    sb.append("经    度    : " + aMapLocation.getLongitude() + "\n");
                    sb.append("纬    度    : " + aMapLocation.getLatitude() + "\n");
                    sb.append("精    度    : " + aMapLocation.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + aMapLocation.getProvider() + "\n");

                    sb.append("速    度    : " + aMapLocation.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + aMapLocation.getBearing() + "\n");
                    sb.append("星    数    : " + aMapLocation.getSatellites() + "\n");
                    sb.append("国    家    : " + aMapLocation.getCountry() + "\n");
                    sb.append("省            : " + aMapLocation.getProvince() + "\n");
                    sb.append("市            : " + aMapLocation.getCity() + "\n");
                    sb.append("区            : " + aMapLocation.getDistrict() + "\n");

                    sb.append("地    址    : " + aMapLocation.getAddress() + "\n");
                    sb.append("兴趣点    : " + aMapLocation.getPoiName() + "\n");
                } else {
                    sb.append("定位失败\n");
                    sb.append("错误码:" + aMapLocation.getErrorCode() + "\n");
                    sb.append("错误信息:" + aMapLocation.getErrorInfo() + "\n");
                    sb.append("错误描述:" + aMapLocation.getLocationDetail() + "\n");
                }

                LogUtils.logDebug(TAG, "location result" + sb.toString());
            }

        } else {
            LogUtils.logError(TAG, "location error");
            SpHelper.putDouble("longitude", 0.0);
            SpHelper.putDouble("latitude", 0.0);
            if (callback != null) {
                callback.onLocationSuccess();
            }
        }

    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Returns true if either the GPS provider or the network provider is enabled.
        boolean isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return isOpen;
    }

    /***
     * 获取上次保存的经纬度
     *
     * @return {经度, 纬度}
     */
    public static double[] getLastLocation() {
        // The 0L defaults widen to 0.0; the array order is {longitude, latitude}.
        return new double[]{
                SpHelper.getDouble("longitude", 0L),
                SpHelper.getDouble("latitude", 0L)};
    }


    /**
     * Options request high-accuracy continuous fixes every 2000 ms, with a 30 s network timeout,
     * address lookup and cached results allowed.
     */
    private AMapLocationClientOption buildOptions() {
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否gps优先
        mLocationOption.setGpsFirst(false);
        //设置网络请求超时时间，单位毫秒
        mLocationOption.setHttpTimeOut(30000);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(false);
        //设置是否使用传感器
        mLocationOption.setSensorEnable(false);
        //设置是否开启wifi扫描
        mLocationOption.setWifiScan(true);
        mLocationOption.setOnceLocationLatest(false);
        mLocationOption.setLocationCacheEnable(true);
        //定位请求协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        return mLocationOption;
    }

    public void startLocation() {
        if (locationClient != null) {
            // The permission check uses the application instance, not the constructor's context.
            if (AndPermission.hasPermissions(PApplication.getInstance(), Permission.Group.LOCATION)) {
                locationClient.startLocation();
            } else {
                // Without the location permission, zeros are stored and the callback fires at
                // once, inside this call.
                SpHelper.putDouble("longitude", 0.0);
                SpHelper.putDouble("latitude", 0.0);
                LogUtils.logDebug(TAG, "location has no permission");
                if (callback != null) {
                    callback.onLocationSuccess();
                }
            }
        }
    }

    /**
     * Only one callback is held; setting a new one replaces the old.
     */
    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    public void clearCallback() {
        if (callback != null) {
            callback = null;
        }
    }

    /**
     * Called after every outcome, including failures and a missing permission.
     */
    public interface LocationCallback {
        /***
         * 定位执行完毕
         */
        void onLocationSuccess();
    }
}
