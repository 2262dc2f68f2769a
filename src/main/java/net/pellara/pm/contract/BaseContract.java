/*
 * Presenter contract whose lifecycle is bound to BaseViewContract views, adding callbacks for
 * coded events and plain identity-tagged messages.
 */
package net.pellara.pm.contract;

import net.pellara.pm.presenter.PresenterLifecycle;

public interface BaseContract extends PresenterLifecycle<BaseViewContract> {

    void onEvent(int code, String identity, String data, int senderId);

    void onMessage(String identity, String data);

}
