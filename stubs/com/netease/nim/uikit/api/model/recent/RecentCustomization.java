// Stand-in for NetEase NIM UIKit's RecentCustomization, which no registry serves: the app only declares a field of it.
package com.netease.nim.uikit.api.model.recent;

public class RecentCustomization {
}
