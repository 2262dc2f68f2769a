/*
 * Reads the effect list from the shared EffectManager and shows it in the view, and forwards an
 * effect id to the same manager to apply it.
 */
package net.pellara.pm.presenter;

import java.util.List;

import net.pellara.pm.contract.EffectListContract;
import net.pellara.pm.entity.PmEffectEntity;
import net.pellara.pm.video.download.manager.EffectManager;

public class EffectListPresenter extends BasePresenter<EffectListContract.View> implements EffectListContract.Presenter {

    @Override
    public void loadEffects() {
        // Skips the lookup entirely when no view is attached.
        if (view == null) {
            return;
        }

        List<PmEffectEntity> list = EffectManager.getInstance().getEffectList();
        view.showEffects(list);
    }

    @Override
    public void applyEffect(int id) {
        // Unlike loadEffects, this does not check for an attached view.
        EffectManager.getInstance().applyEffect(id);
    }
}
