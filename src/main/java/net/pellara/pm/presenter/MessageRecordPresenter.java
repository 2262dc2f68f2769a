/*
 * Runs a combined contact and same-group search for a keyword, and pages further through either
 * kind of result. search fires both requests with the same offset and page size. showSearchResult
 * wraps each reply that comes back into a one-element list tagged by kind. The page counter is
 * shared state: search zeroes it, and each empty result bumps it before it is passed to the view.
 * The two load-more methods page from the offset held in the base class instead, and move it only
 * when a reply carries data.
 */
package net.pellara.pm.presenter;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.contract.MessageRecordContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PMessageRecordEntity;
import net.pellara.pm.entity.PMessageRecordListEntity;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.convert.ImMessageMapper;
import net.pellara.proto.api.SearchApi;
import net.pellara.proto.entity.AppSearchGroupSameGroupResponse;
import net.pellara.proto.entity.AppUserSearchContactResponse;

public class MessageRecordPresenter extends PagedPresenter<MessageRecordContract.View> implements MessageRecordContract.Presenter {
    /**
     * Counts empty search results since the last search call; search resets it, showSearchResult
     * increments it and passes it to view.showDeleteResult.
     */
    private int page = 0;

    private io.reactivex.Observable<AppUserSearchContactResponse> searchContacts(String search, int offset, int pageSize) {
        return RetrofitClient.createService(SearchApi.class).searchContact(UserManager.getInstance().getUserId(), search, offset, pageSize);
    }

    /**
     * Builds a single list entry from whichever response is non-null, with contacts taking
     * precedence; if both are null, the entry has no type and an empty entity list, so it goes to
     * the empty branch.
     */
    private void showSearchResult(String content, AppUserSearchContactResponse contactResponse, AppSearchGroupSameGroupResponse sameGroupResponse, boolean more) {
        List<PMessageRecordListEntity> records = new ArrayList<>();
        List<PMessageRecordEntity> entities = new ArrayList<>();

        PMessageRecordListEntity listEntity = new PMessageRecordListEntity();
        listEntity.isMore = more;
        if (contactResponse != null) {
            // Type 1 marks contacts and type 2 marks same groups; only the contact kind carries a
            // total.
            listEntity.type = 1;
            listEntity.total = contactResponse.getTotal();
            entities.addAll(ImMessageMapper.toContactRecords(contactResponse,1,1,content));
        } else if (sameGroupResponse != null) {
            listEntity.type = 2;
            entities.addAll(ImMessageMapper.toSameGroupRecords(sameGroupResponse,content));
        }
        listEntity.content = content;
        listEntity.entities = entities;

        records.add(listEntity);
        // The list holds only the entry built above. Example: two empty replies in a row make the
        // view receive 1 and then 2 through showDeleteResult, while a non-empty reply is shown
        // through showRecordList and leaves the counter alone.
        if (records.get(0).entities.size()>0) {
            view.showRecordList(records);
        } else {
            page++;
            view.showDeleteResult(page);
        }
    }

    private io.reactivex.Observable<AppSearchGroupSameGroupResponse> searchSameGroups(String search, int offset, int pageSize) {
        return RetrofitClient.createService(SearchApi.class).searchGroupSameGroup(UserManager.getInstance().getUserId(), search, offset, pageSize);
    }

    public void search(String content, int offset, int pageSize, boolean clean) {
        // Resets the empty-result counter so each new search counts from zero.
        page=0;
        // Both queries share the given offset and page size; every emission goes to one observer,
        // which tells them apart by runtime type and always flags the entry as having more.
        addDisposable((io.reactivex.disposables.Disposable) RxTransformers.concatFlowables(new io.reactivex.Observable[]{
                searchContacts(content, offset, pageSize).compose(RxTransformers.flowableTransformer()),
                searchSameGroups(content, offset, pageSize).compose(RxTransformers.flowableTransformer())
        }).subscribeWith(new ApiObserver<Object>() {
            @Override
            protected void onHandleSuccess(Object response) {
                if (response instanceof AppUserSearchContactResponse) {
                    AppUserSearchContactResponse re = (AppUserSearchContactResponse) response;
                    showSearchResult(content, re, null, true);
                } else if (response instanceof AppSearchGroupSameGroupResponse) {
                    AppSearchGroupSameGroupResponse re = (AppSearchGroupSameGroupResponse) response;
                    showSearchResult(content, null, re, true);
                }
            }
        })
        );
    }


    /**
     * 联系人记录分页
     */
    public void loadMoreContacts(String content, int offset, int pageSize, boolean clean) {
        // The paging position comes from the base class rather than from the arguments; the offset
        // moves only when the reply and its contact list are non-null, so a failed or empty reply
        // leaves the next call asking for the same page.
        addDisposable(searchContacts(content, getOffset(), getPageSize()).compose(RxTransformers.flowableTransformer()).subscribeWith(new ApiObserver() {
            @Override
            protected void onHandleSuccess(Object response) {
                handleContacts((AppUserSearchContactResponse) response);
            }

            protected void handleContacts(AppUserSearchContactResponse re) {
                if (re != null && re.getContacts() != null) {
                    advanceOffset();
                    view.showProgress(hasReachedTotal(re.getTotal()));
                    view.showRecords(ImMessageMapper.toContactRecords(re,1,1,content));
                }
            }
        })
        );
    }

    /**
     * 相同群组分页
     */
    public void loadMoreSameGroups(String content, int offset, int pageSize, boolean clean) {
        // Same paging rule as loadMoreContacts, applied to the same-group query and its list.
        addDisposable(searchSameGroups(content, getOffset(), getPageSize()).compose(RxTransformers.flowableTransformer()).subscribeWith(new ApiObserver() {
            @Override
            protected void onHandleSuccess(Object response) {
                handleSameGroups((AppSearchGroupSameGroupResponse) response);
            }

            protected void handleSameGroups(AppSearchGroupSameGroupResponse re) {
                if (re != null && re.getSameGroups() != null) {
                    advanceOffset();
                    view.showProgress(hasReachedTotal(re.getTotal()));
                    view.showRecords(ImMessageMapper.toSameGroupRecords(re,content));
                }
            }
        })
        );
    }
}
