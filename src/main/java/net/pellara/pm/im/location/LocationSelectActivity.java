/*
 * Lets the user pick a point on an AMap map, with a list of nearby places, and passes the choice
 * back through a static callback. start() stores the callback and launches the screen. onCreate
 * builds the map, starts continuous positioning, and wires the location, touch, camera and
 * reverse-geocode listeners. A first fix, a cached last position, a map touch or a result from the
 * search screen recenters the map and refills the list, either by reverse geocoding or by a paged
 * keyword search. List taps, map touches and search results all write the shared cameraLatLng,
 * selectLatLng and selectLatLngString, and the send button reads them.
 */
package net.pellara.pm.im.location;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.api.model.location.LocationProvider;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.BaseActivity;
import net.pellara.pm.utils.LocationHelper;
import net.pellara.pm.utils.LogUtils;

public class LocationSelectActivity extends BaseActivity implements AMapLocationListener {

    private MapView mMapView;
    private AMap aMap;
    private View ivMyLocation, tvSend;
    private RecyclerView rvLocation;
    private Adapter mAdapter;

    /**
     * Latest successful fix; it stays null until the first one arrives, which disables the
     * my-location button and makes the first fix start the nearby lookup.
     */
    private AMapLocation aMapLocation;
    /**
     * Set by the map's LocationSource.activate and cleared by deactivate; onLocationChanged
     * ignores fixes while it is null.
     */
    private LocationSource.OnLocationChangedListener mLocationChangedListener;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationClientOption;
    private PoiSearch poiSearch;
    private PoiSearch.Query query;
    private GeocodeSearch geocodeSearch;
    /**
     * cameraLatLng follows the camera target and search results; selectLatLng is the point sent
     * back, set by list taps, map touch release and search results.
     */
    private LatLng cameraLatLng, selectLatLng;
    /**
     * Category filter for keyword searches, with categories separated by '|'.
     */
    private String type = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施|事件活动|通行设施";
    /**
     * Zero-based page of the current keyword search; it only advances when a full page comes back.
     */
    private int currentPage = 0;
    private int poiPageSize = 20;
    /**
     * City that limits the keyword search; it comes from the search screen, or from the current
     * fix's city when that is empty.
     */
    private String searchCity = "";
    /**
     * Set after a short first page of keyword results so that the next reverse-geocode result is
     * appended to the list instead of replacing it.
     */
    private boolean isPOI = false;
    /**
     * One-shot flag so that the camera move caused by the my-location button refreshes the nearby
     * list.
     */
    private boolean myLocationClick = false;
    private String selectLatLngString; //选中位置的文字描述

    /**
     * Static so that start() can store it before any instance exists; every instance shares it and
     * the latest start() wins.
     */
    private static LocationProvider.Callback mLocationCallback;

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_location_select;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Opens the search screen with the current city, or "" before any fix, and request code
        // 1000, which onActivityResult matches.
        findViewById(R.id.ll_search).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, LocationSearchActivity.class);
            intent.putExtra("key_common_string", aMapLocation == null ? "" : aMapLocation.getCity());
            startActivityForResult(intent, 1000);
        });
        ivMyLocation = findViewById(R.id.iv_my_location);
        rvLocation = (RecyclerView) findViewById(R.id.rv_location);
        tvSend = findViewById(R.id.tv_send);
        // If nothing was picked but the list has places, the camera center is sent. The callback
        // takes longitude before latitude, and the screen closes even when nothing was sent.
        tvSend.setOnClickListener(v -> {
            if (mLocationCallback != null){
                if (selectLatLng == null && mAdapter.getData().size() > 0){
                    selectLatLng = cameraLatLng;
                }
                if (selectLatLng != null){
                    mLocationCallback.onSuccess(selectLatLng.longitude, selectLatLng.latitude, selectLatLngString);
                }
            }
            finish();
        });
        ivMyLocation.setOnClickListener(v -> {
            // Does nothing before the first fix. The flag is set before the camera moves so that
            // the camera listener refreshes the nearby places.
            if (aMapLocation == null){
                return;
            }
            myLocationClick = true;
            LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        });
        rvLocation.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new Adapter();
        rvLocation.setAdapter(mAdapter);
        // Clears the old check mark, marks the tapped row, and makes its point and title the
        // selection. The camera move here does not start a new lookup, because myLocationClick is
        // false.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            PoiItem poiItem = mAdapter.getItem(position);
            if (poiItem == null){
                return;
            }
            //刷新选中状态
            mAdapter.notifyItemChanged(mAdapter.checkedPos);
            mAdapter.checkedPos = position;
            mAdapter.notifyItemChanged(position);

            LatLng latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
            aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            selectLatLngString = poiItem.getTitle();
            selectLatLng = latLng;
        });
    }

    /**
     * Needs aMap to be set, so onCreate calls this only after getMap().
     */
    private void initMapLocation(){
        LogUtils.logError("LocationSelectActivity", "initMapLocation()");

        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17.0F));

        // Continuous high-accuracy positioning every 2000 ms with a 30 s HTTP timeout. The
        // listener and options are set before startLocation so that the fixes reach
        // onLocationChanged.
        mLocationClient = new AMapLocationClient(mContext);
        mLocationClientOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationClientOption.setGpsFirst(false);
        // 设置网络请求超时时间
        mLocationClientOption.setHttpTimeOut(30000);
        // 设置定位间隔,单位毫秒
        mLocationClientOption.setInterval(2000);
        // 设置是否返回地址信息
        mLocationClientOption.setNeedAddress(true);
        // 设置是否只定位一次
        mLocationClientOption.setOnceLocation(false);
        mLocationClientOption.setOnceLocationLatest(false);
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        // 不使用设备传感器
        mLocationClientOption.setSensorEnable(false);
        // 允许扫描WIFI
        mLocationClientOption.setWifiScan(true);
        // 设置是否开启缓存
        mLocationClientOption.setLocationCacheEnable(true);

        mLocationClient.setLocationListener(this);
        mLocationClient.setLocationOption(mLocationClientOption);
        mLocationClient.startLocation();
        // The map calls activate once my-location display is enabled in showMyLocation. deactivate
        // stops and destroys the client and nulls it, so that onDestroy does not destroy it again.
        aMap.setLocationSource(new LocationSource() {

            @Override
            public void activate(OnLocationChangedListener listener) {
                LogUtils.logError("LocationSelectActivity", "activate()");
                mLocationChangedListener = listener;
            }

            @Override
            public void deactivate() {
                LogUtils.logError("LocationSelectActivity", "deactivate()");
                mLocationChangedListener = null;
                if (mLocationClient != null) {
                    mLocationClient.stopLocation();
                    mLocationClient.onDestroy();
                }
                mLocationClient = null;
            }
        });
        // On finger release, looks up places around the latest camera target and selects that
        // target. Before any camera change cameraLatLng is null, and onCameraChange then returns
        // without doing anything.
        aMap.setOnMapTouchListener(motionEvent -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP){
                onCameraChange(cameraLatLng);
                selectLatLng = cameraLatLng; //选中
            }
        });
        //逆地理编码
        geocodeSearch = new GeocodeSearch(mContext);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                LogUtils.logError("geocodeSearch", "onRegeocodeSearched() :: " + rCode);
                // 1000 is the success code of AMap services. A normal result replaces the list and
                // checks the first row. After a short keyword page (isPOI), the result is appended
                // and the check mark is left where it was. In both cases the first returned
                // place's title becomes the description, and load-more is turned off.
                if (rCode == 1000){
                    List<PoiItem> poiItems = regeocodeResult.getRegeocodeAddress().getPois(); //PoiItem
                    if (poiItems != null && poiItems.size() > 0){
                        if (isPOI) {
                            isPOI = false;
                            mAdapter.addData(poiItems);
                        } else {
                            mAdapter.setNewData(poiItems);
                            mAdapter.checkedPos = 0;
                        }
                        rvLocation.scrollToPosition(0);
                        selectLatLngString = poiItems.get(0).getTitle();
                    }
                }
                mAdapter.setEnableLoadMore(false);
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

            }
        });

        //初始化一个经纬度位置
        double[] lastLocation = LocationHelper.getLastLocation();
        double longitude = lastLocation[0];
        double latitude = lastLocation[1];
        if (longitude != 0 && latitude != 0){
            onCameraChange(new LatLng(latitude, longitude));
        }
        // Only records the camera target. A camera move refreshes the list only when it follows a
        // my-location click.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                cameraLatLng = cameraPosition.target;
                // 点击定位按钮后，视角移到当前位置时刷新周边数据
                if (myLocationClick){
                    myLocationClick = false;
                    LocationSelectActivity.this.onCameraChange(cameraLatLng);
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {

            }
        });
    }

    /**
     * Clears the description, recenters the map, and starts an asynchronous reverse geocode within
     * 2000 m using the "autonavi" coordinate type. The result arrives in onRegeocodeSearched,
     * which sets the description again.
     */
    private void onCameraChange(LatLng latLng){
        if (latLng == null){
            return;
        }
        selectLatLngString = "";
        //设置中心点并移动到该位置
        aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 2000, "autonavi");

        geocodeSearch.getFromLocationAsyn(query); //创建一个异步请求，并开始执行
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComing(Result eventCenter) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 1000 the result intent is expected to carry the point, the keyword and a
        // city. The point becomes both the camera target and the selection before the keyword
        // search starts.
        if (resultCode != RESULT_OK){
            return;
        }
        if (requestCode == 1000){ //位置搜索
            LatLonPoint latLonPoint = data.getParcelableExtra("key_common_entity");
            String searchStr = data.getStringExtra("key_common_string");
            searchCity = data.getStringExtra("key_common_string_two");
            cameraLatLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
            selectLatLng = cameraLatLng; //选中
            selectLatLngString = "";
            aMap.moveCamera(CameraUpdateFactory.newLatLng(selectLatLng));
            search(searchStr);
        }
    }

    /**
     * Starts a fresh paged keyword search. The PoiSearch object is reused, and the load-more
     * listener calls searchPOIAsyn again with the same query, whose page number the result
     * callback has advanced.
     */
    private void search(String search) {
        currentPage = 0;
        if (TextUtils.isEmpty(searchCity)){
            if (aMapLocation != null){
                searchCity = aMapLocation.getCity();
            }
        }
        query = new PoiSearch.Query(search, type, searchCity);
        query.setPageSize(poiPageSize);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页
        // currentPage was just reset to 0, so the list and check mark are always cleared here.
        if (currentPage == 0){
            mAdapter.checkedPos = 0; //重置
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        if (poiSearch == null){
            poiSearch = new PoiSearch(this, query);
        } else {
            poiSearch.setQuery(query);
        }
        mAdapter.setOnLoadMoreListener(() -> poiSearch.searchPOIAsyn(), rvLocation);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                LogUtils.logError("poiSearch", "onPoiSearched() :: " + rCode);
                mAdapter.loadMoreComplete();
                if (rCode == 1000) {
                    if (result != null && result.getQuery() != null) {
                        // Results from an earlier query are dropped by comparing them with the
                        // current query.
                        if (result.getQuery().equals(query)) { // 是否是同一条
                            List<PoiItem> items = result.getPois(); //得到的poiItems
                            result.getSearchSuggestionCitys();
                            if (items != null && items.size() > 0) {
                                rvLocation.setVisibility(View.VISIBLE);
                                mAdapter.addData(items);
                                if (currentPage == 0){
                                    selectLatLngString = items.get(0).getTitle();
                                }
                                // A full page may have more after it. For example, 20 results with
                                // a page size of 20 move the page to 1 and keep load-more on,
                                // while 13 results turn load-more off and leave the page
                                // unchanged.
                                boolean enableNext = items.size() >= poiPageSize;
                                mAdapter.setEnableLoadMore(enableNext);
                                if (enableNext){
                                    currentPage ++;
                                    query.setPageNum(currentPage);
                                }
                                // Still 0 only when the first page was short. The nearby places
                                // around the search point are then appended by a reverse geocode.
                                // With a full first page, the page is already 1 and no reverse
                                // geocode runs.
                                if (currentPage == 0){
                                    isPOI = true;
                                    onCameraChange(cameraLatLng);//设置默认显示中心点以及其周边数据
                                }
                            } else {
                                showToast("对不起，没有搜索到相关数据！");
                            }
                        } else {
                            return;
                        }
                    } else {
                        showToast("对不起，没有搜索到相关数据！");
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode) {

            }
        });
        poiSearch.searchPOIAsyn();
    }

    /**
     * Shows a check mark on the row whose adapter position equals checkedPos; callers must notify
     * both the old and the new row when it changes.
     */
    class Adapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

        int checkedPos = 0;

        public Adapter() {
            super(R.layout.item_location_search);
        }

        @Override
        protected void convert(BaseViewHolder helper, PoiItem item) {
            helper.setVisible(R.id.iv_checked, checkedPos == helper.getAdapterPosition());
            helper.setText(R.id.tv_name, item.getTitle()); //名字
            helper.setText(R.id.tv_address, item.getSnippet()); //地址
        }
    }

    /**
     * Stores the callback before launching, so it is in place when the send button runs.
     */
    public static void start(Context context, LocationProvider.Callback callback){
        mLocationCallback = callback;
        context.startActivity(new Intent(context, LocationSelectActivity.class));
    }

    /**
     * Custom location icon, transparent accuracy circle, 2000 ms interval. Enabling my-location
     * makes the map call activate on the LocationSource set in initMapLocation.
     */
    private void showMyLocation(){
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point)); //设置自定义定位蓝点图标
        // 自定义精度范围的圆形边框颜色 都为0则透明
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        //连续定位间隔时间
        myLocationStyle.interval(2000L);
        //设置定位蓝点的Style
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);
        // 设置定位监听
        aMap.setMyLocationEnabled(true);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are ignored until the map has activated the source, and errorCode 0 means success.
        // Only the first successful fix starts a nearby lookup; later fixes only move the dot and
        // replace the stored fix.
        if (mLocationChangedListener != null && amapLocation != null) {
            LogUtils.logError("LocationSelectActivity", "onLocationChanged() :: " + amapLocation.getPoiName());
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                mLocationChangedListener.onLocationChanged(amapLocation);  // 显示系统小蓝点
                if (aMapLocation == null){
                    onCameraChange(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
                }
                aMapLocation = amapLocation;
            }
        }
    }

    //=================================高德地图===================================================

    /**
     * 方法必须重写
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view must be created and aMap set before initMapLocation and showMyLocation,
        // because both use aMap.
        mMapView = (MapView) findViewById(R.id.map);
        mMapView.onCreate(savedInstanceState); // 此方法必须重写
        aMap = mMapView.getMap();
        initMapLocation();
        showMyLocation();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // The client may already be destroyed and nulled by deactivate, hence the null check.
        if (mLocationClient != null){
            mLocationClient.onDestroy();
        }
    }
}
