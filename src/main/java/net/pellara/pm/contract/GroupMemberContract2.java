package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.presenter.PresenterLifecycle;
import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.dto.PmGroupMemberEntity;

public interface GroupMemberContract2 {

    interface View2 extends LoadView {

        void onStart();

        void onPageChanged(int page);

        void onKeywordChanged(String keyword);

        void showMembers(List<PmGroupMemberEntity> items);

    }

    interface Presenter extends PresenterLifecycle {

    }

}
