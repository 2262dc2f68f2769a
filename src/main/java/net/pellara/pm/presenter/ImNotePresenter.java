/*
 * Pages through the current user's IM notes and also deletes one chat, clears all notes and
 * updates a chat, each through ImService with the user id from UserManager. Paging state lives in
 * PagedPresenter: setPage stores the offset and page size before loading, while refresh loads from
 * whatever offset is stored. Each successful load calls advanceOffset. The two delete calls call
 * hideLoading before the request and showLoading once it succeeds or fails.
 */
package net.pellara.pm.presenter;

import net.pellara.pm.contract.MessageListContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.convert.ImMessageMapper;
import net.pellara.proto.api.ImService;
import net.pellara.proto.entity.ImChatDeleteResponse;
import net.pellara.proto.entity.ImNoteDeleteAllResponse;
import net.pellara.proto.entity.ListImNoteResponse;
import net.pellara.proto.entity.UpdateImChatRequest;
import net.pellara.proto.entity.UpdateImChatResponse;

public class ImNotePresenter extends PagedPresenter<MessageListContract.View> implements MessageListContract.Presenter {

    /**
     * rl is handed unchanged to showMessages as its second argument: setPage passes true and
     * refresh passes false.
     */
    private void loadNotes(boolean rl, final int offset, final int pageSize) {
        addDisposable(RetrofitClient.createService(ImService.class)
                .listNotes(UserManager.getInstance().getUserId(),
                        offset, pageSize)
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<ListImNoteResponse>() {
                    protected void handleResponse(ListImNoteResponse dataOrNull) {
                        if (dataOrNull != null) {
                            // The offset moves on only after a non-null page arrives, so a null
                            // response leaves the next refresh at the same offset. Failures get
                            // only the inherited ApiObserver handling, since no onHandleError is
                            // overridden here.
                            advanceOffset();
                            // showProgress receives whether the reported total has been reached,
                            // as decided by hasReachedTotal.
                            view.showProgress(hasReachedTotal(dataOrNull.getTotal()));
                            view.showMessages(ImMessageMapper.toMessageEntities(dataOrNull.getNotices()), rl);
                        }
                    }

                    @Override
                    protected void onHandleSuccess(ListImNoteResponse dataOrNull) {
                        handleResponse(dataOrNull);
                    }

                }));
    }

    public void refresh() {
        // Reads the stored paging values, which earlier successful loads have moved on through
        // advanceOffset.
        loadNotes(false, getOffset(), getPageSize());
    }

    /**
     * The paging values are stored before loading, so later refresh calls continue from this page.
     */
    public void setPage(final int offset, final int pageSize) {
        setPageSize(pageSize);
        setOffset(offset);
        loadNotes(true, offset, pageSize);
    }


    public void deleteChat(String id, final int position) {
        // Both the success and the error path below call showLoading to pair with this call.
        view.hideLoading();
        addDisposable(RetrofitClient.createService(ImService.class)
                .deleteChat(UserManager.getInstance().getUserId(), id)
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<ImChatDeleteResponse>() {
                    @Override
                    protected void onHandleSuccess(ImChatDeleteResponse dataOrNull) {
                        handleResponse(dataOrNull);
                    }

                    protected void handleResponse(ImChatDeleteResponse dataOrNull) {
                        view.showLoading();
                        // position goes to showCount only when the server confirms the delete with
                        // isFlag; a null or false result changes nothing beyond the showLoading
                        // call.
                        if (dataOrNull != null && dataOrNull.isFlag()) {
                            view.showCount(position);
                        }
                    }

                    @Override
                    protected void onHandleError(String msg, int r) {
                        view.showLoading();
                        super.onHandleError(msg, r);
                    }

                }));

    }

    public void updateChat(String chatId, final int position) {
        UpdateImChatRequest data = new UpdateImChatRequest()
                .userId(UserManager.getInstance().getUserId())
                .chatId(chatId);
        addDisposable(RetrofitClient.createService(ImService.class)
                .updateChat(data)
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<UpdateImChatResponse>() {
                    @Override
                    protected void onHandleSuccess(UpdateImChatResponse dataOrNull) {
                        handleResponse(dataOrNull);
                    }

                    // A successful update triggers no view call.
                    protected void handleResponse(UpdateImChatResponse dataOrNull) {

                    }
                }));

    }

    public void deleteAllNotes(final int position) {
        view.hideLoading();
        addDisposable(RetrofitClient.createService(ImService.class)
                .clearNotes(UserManager.getInstance().getUserId())
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<ImNoteDeleteAllResponse>() {
                    @Override
                    protected void onHandleSuccess(ImNoteDeleteAllResponse dataOrNull) {
                        handleResponse(dataOrNull);
                    }

                    protected void handleResponse(ImNoteDeleteAllResponse dataOrNull) {
                        view.showLoading();
                        // showEmpty runs only when the server confirms the clear; position is not
                        // used here.
                        if (dataOrNull != null && dataOrNull.isFlag()) {
                            view.showEmpty();
                        }
                    }

                    @Override
                    protected void onHandleError(String msg, int r) {
                        view.showLoading();
                        super.onHandleError(msg, r);
                    }

                }));

    }
}
