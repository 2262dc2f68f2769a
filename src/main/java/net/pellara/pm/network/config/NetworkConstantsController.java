/*
 * Singleton that hands out page addresses. Each getter reads the EndpointConfig singleton at call
 * time, so no URL is cached here.
 */
package net.pellara.pm.network.config;

import net.pellara.pm.network.c.EndpointConfig;

/**
 * H5页面地址
 */
public class NetworkConstantsController {
    private static final NetworkConstantsController instance = new NetworkConstantsController();

    public static NetworkConstantsController getInstance() {
        return instance;
    }

    /**
     * 用户协议（类型 10004）
     */
    public String getPrivacyTermsUrl() {
        return EndpointConfig.getInstance().getUserProtocolUrl();
    }

    /**
     * PM公约（类型 40000）
     */
    public String getHelpFeedbackUrl() {
        // Returns EndpointConfig's community set URL.
        return EndpointConfig.getInstance().getCommunitySetUrl();
    }

    /**
     * 类型 50000
     */
    public String getScoreDetailsUrl() {
        // Returns EndpointConfig's notice URL, whatever the method name suggests.
        return EndpointConfig.getInstance().getNoticeUrl();
    }
}
