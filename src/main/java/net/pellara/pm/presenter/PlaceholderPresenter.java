/*
 * Presenter that satisfies BaseContract for a BaseViewContract view but ignores every event and
 * message it receives, so nothing reaches the view through it.
 */
package net.pellara.pm.presenter;

import javax.inject.Inject;

import net.pellara.pm.contract.BaseContract;
import net.pellara.pm.contract.BaseViewContract;

public class PlaceholderPresenter extends BasePresenter<BaseViewContract> implements BaseContract {

    /**
     * Dagger can build this presenter through this no-argument constructor.
     */
    @Inject
    public PlaceholderPresenter() {
        super();
    }

    @Override
    public void onEvent(int code, String identity, String data, int senderId) {
    }

    @Override
    public void onMessage(String identity, String data) {
    }

}
