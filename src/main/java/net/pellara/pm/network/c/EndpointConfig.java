/*
 * A lazily created singleton that chooses the API base URL and builds page URLs. getBaseUrl uses
 * the pellara.api.url system property when it is set. Otherwise it reads the saved dev_type index
 * through SpHelper and looks it up in ApiUrls.BASE_URLS. setDevType saves that index, so later
 * getBaseUrl calls pick it up. The page URLs are all built on the fixed host from getHostUrl.
 */
package net.pellara.pm.network.c;

import java.util.Map;

import net.pellara.pm.common.ApiUrls;
import net.pellara.pm.utils.SpHelper;

public class EndpointConfig<T> {
    private static EndpointConfig sInstance = null;

    public static EndpointConfig getInstance() {
        // Every call takes the class lock, so only one instance is ever created, even under
        // concurrent first calls.
        synchronized (EndpointConfig.class) {
            if (sInstance == null) {
                sInstance = new EndpointConfig();
            }
        }
        return sInstance;
    }

    private int devType = 0;
    private Map<Integer, String> baseUrls = ApiUrls.BASE_URLS;

    private EndpointConfig() {

    }

    public String getBaseUrl() {
        // 本机测试服务器：-Dpellara.api.url=http://127.0.0.1:8080/
        String localUrl = System.getProperty("pellara.api.url");
        if (localUrl != null) {
            return localUrl;
        }
        int type = SpHelper.getInt("dev_type", 0);
        // The range check treats the map keys as 0 to size-1. With three URLs, a stored 5 or -1
        // resolves to the entry for key 0.
        if (type < 0 || type > baseUrls.size() - 1) {
            type = 0;
        }
        return baseUrls.get(type);
    }

    /**
     * dev_type区分环境
     */
    public void setDevType(int type) {
        // getBaseUrl reads the saved preference, not this field.
        this.devType = type;
        SpHelper.put("dev_type", type);
    }

    /**
     * 获取用户隐私协议地址
     * @return 地址
     */
    public String getUserProtocolUrl(){
        return getHostUrl() + "mobile/video-detail#/userProtocol";
    }

    /**
     * 获取圈子设置地址
     * @return 地址
     */
    public String getCommunitySetUrl(){
        return getHostUrl() + "mobile/video-detail#/pmLiteCommunitySet";
    }

    /**
     * 获取通知地址
     * @return 地址
     */
    public String getNoticeUrl(){
        return getHostUrl() + "mobile/video-detail#/pmNotice";
    }

    public String getHostUrl() {
        return "https://portal.example/";
    }
}
