// Stand-in for NetEase NIM SDK's SDKOptions, which no registry serves: the in-process SDK needs no option.
package com.netease.nimlib.sdk;

/**
 * This stub has no fields, unlike the SDK's SDKOptions, which carries settings such as appKey.
 */
public class SDKOptions {
}
