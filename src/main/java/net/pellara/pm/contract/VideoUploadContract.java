/*
 * Lets a presenter bound to this View drive a video upload screen: greetings, toasts, video detail
 * by id, video lists, counts, upload status and result, failures, errors, empty and retry. Upload
 * status and result both take an int status with a String id.
 */
package net.pellara.pm.contract;

import java.util.List;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.PmGreetEntity;
import net.pellara.pm.entity.VideoEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface VideoUploadContract {
    interface Presenter extends PresenterLifecycle<VideoUploadContract.View> {

    }

    interface View extends LoadView {

        void isParentInvisible();

        void isVisibleToUser();

        void showGreet(PmGreetEntity pmGreetEntity);

        void showToast(String string);

        void showVideoDetail(String videoId, VideoEntity foundVideo);

        void dispatchVisibility(boolean isInvisible);

        void showVideos(boolean isRef, List<VideoEntity> datas);

        /**
         * Gets a flag, an int code and a message, the same shape as showFeedError elsewhere.
         */
        void showUploadFailure(boolean isSuccess, int code, String string);

        void showCount(int size);

        void showUploadStatus(int paresStatus, String id);

        /**
         * success is a boxed Boolean, so it may be null and must be checked before unboxing.
         */
        void showUploadResult(int paresStatus, String id, Boolean success);

        void hideLoading();

        void showVideoError(String msg);

        void showEmpty();

        void onRetry();
    }
}
