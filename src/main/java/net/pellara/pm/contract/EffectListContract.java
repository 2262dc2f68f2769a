/*
 * Declares the view before the presenter. The presenter loads PmEffectEntity items and applies one
 * by int id, and the view only receives the whole list.
 */
package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.PmEffectEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface EffectListContract {

    interface View extends LoadView {

        void showEffects(List<PmEffectEntity> effects);
    }

    interface Presenter extends PresenterLifecycle<EffectListContract.View> {

        void loadEffects();

        void applyEffect(int effectId);
    }
}
