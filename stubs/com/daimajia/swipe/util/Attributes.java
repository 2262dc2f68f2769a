// Stand-in for AndroidSwipeLayout (com.daimajia.swipe), which no registry serves: whether one or many items of a
// list may be open at once.
package com.daimajia.swipe.util;

public class Attributes {
    public enum Mode {
        Single, Multiple
    }
}
