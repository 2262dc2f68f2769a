/*
 * Singleton that gives access to the locally stored effects; both methods pass straight through to
 * the EffectDao singleton.
 */
package net.pellara.pm.video.download.manager;

import java.util.List;

import net.pellara.pm.entity.PmEffectEntity;
import net.pellara.pm.video.download.db.EffectDao;

/**
 * 已下载的道具：列表来自本地道具表
 */
public class EffectManager {

    private EffectManager() {
    }

    private static class Holder {
        private static final EffectManager INSTANCE = new EffectManager();
    }

    public static EffectManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Returns whatever list the DAO produces, without copying or filtering.
     */
    public List<PmEffectEntity> getEffectList() {
        return EffectDao.getInstance().getAllEffects();
    }

    /**
     * 删除道具页：移除该道具的记录
     */
    public void applyEffect(int id) {
        EffectDao.getInstance().deleteEffect(id);
    }
}
