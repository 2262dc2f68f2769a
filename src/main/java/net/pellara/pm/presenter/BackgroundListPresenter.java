/*
 * Loads the user's background-image catalogue one page at a time and reshapes it for a
 * three-column grid. reload resets paging to offset 0 with 20 per page and then calls
 * loadBackgrounds. loadBackgrounds requests a page from AccountService, maps each category through
 * EntityMapper, and has splitIntoRows cut each category's items into rows. The view receives both
 * the row list and a map from category id to that category's full item list. The paging state is
 * then advanced, and load-more progress is shown only while the server total has not been reached.
 */
package net.pellara.pm.presenter;

import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.pellara.pm.contract.BackgroundEditContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.BackgroundEditEntity;
import net.pellara.pm.entity.PmBackgroundEntity;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.convert.EntityMapper;
import net.pellara.proto.api.AccountService;
import net.pellara.proto.entity.BgImgCateInfo;
import net.pellara.proto.entity.ListAccountBgImgResponse;

public class BackgroundListPresenter
        extends PagedPresenter<BackgroundEditContract.View>
        implements BackgroundEditContract.Presenter {
    @Inject
    public BackgroundListPresenter() {
        super();
    }

    /**
     * Appends one entity per three items to entities, tagging each with the category id and a
     * zero-based row index; only the first row of a category carries the title. Example: 7 items
     * give i = 0, 3, 6, so rows 0 and 1 are full and row 2 holds only res_1, leaving res_2 and
     * res_3 unset. An empty list adds nothing.
     */
    private void splitIntoRows(List<PmBackgroundEntity.ItemsBean> items,
                               List<BackgroundEditEntity> entities,
                               String title, int categoryId) {
        int size = items.size();
        for (int i = 0; i < size; i += 3) {
            BackgroundEditEntity entity = new BackgroundEditEntity();

            entity.cateId = categoryId;
            entity.row = i / 3;
            if ((i == 0)) {
                entity.title = title;
            }
            entity.res_1 = items.get(i);
            // The nested checks stop a short last row from reading past the end of items.
            if (i + 1 < size) {
                entity.res_2 = items.get(i + 1);
                if (i + 2 < size) {
                    entity.res_3 = items.get(i + 2);
                }
            }
            entities.add(entity);
        }
    }

    @Override
    public void reload() {
        setOffset(0);
        setPageSize(20);
        loadBackgrounds();
    }

    @Override
    public void loadBackgrounds() {
        addDisposable(RetrofitClient.createService(AccountService.class)
                .getBgImgList(UserManager.getInstance().getUserId(), getOffset(), getPageSize())
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<ListAccountBgImgResponse>() {
                    @Override
                    protected void onHandleSuccess(ListAccountBgImgResponse response) {
                        view.showLoading();
                        // showLoading has already been called, so an empty response still updates
                        // the view but leaves the paging state untouched.
                        if (response == null) {
                            return;
                        }
                        List<BgImgCateInfo> data = response.getCateInfos();
                        if (data == null) {
                            return;
                        }
                        List<PmBackgroundEntity.DataBean> backgrounds = new ArrayList<>();
                        for (BgImgCateInfo info : data) {
                            backgrounds.add(EntityMapper.toBackgroundEntity(info));
                        }
                        ArrayMap<Integer, ArrayList<PmBackgroundEntity.ItemsBean>> backgroundMap = new ArrayMap<>();

                        ArrayList<BackgroundEditEntity> entities = new ArrayList<>();
                        // Categories with null items get neither rows nor a map entry; two
                        // categories with the same id both add rows, but the later one replaces
                        // the map entry.
                        for (int i = 0; i < backgrounds.size(); i++) {
                            PmBackgroundEntity.DataBean bean = backgrounds.get(i);
                            ArrayList<PmBackgroundEntity.ItemsBean> items = bean.items;
                            if (items != null) {
                                splitIntoRows(bean.items, entities, bean.name, bean.id);
                                backgroundMap.put(bean.id, items);
                            }
                        }
                        view.showBackgrounds(backgroundMap, entities);
                        advanceOffset();
                        view.showProgress(!hasReachedTotal(response.getTotal()));
                    }

                    @Override
                    protected void onHandleError(String message, int code) {
                        super.onHandleError(message, code);
                        view.showLoading();
                    }
                }));
    }
}
