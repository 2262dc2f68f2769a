// Stand-in for Matisse 0.5.x (com.zhihu.matisse), which no registry serves: why a filter refuses an item.
package com.zhihu.matisse.internal.entity;

public class IncapableCause {

    private final int mForm;
    private final String mMessage;

    public IncapableCause(int form, String message) {
        mForm = form;
        mMessage = message;
    }
}
