package net.pellara.pm.contract;

import net.pellara.pm.presenter.PresenterLifecycle;

public interface BaseContract extends PresenterLifecycle {

}
