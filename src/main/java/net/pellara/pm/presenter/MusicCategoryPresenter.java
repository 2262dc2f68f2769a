/*
 * Fetches the music category list for the current user in one request and hands the view a
 * converted list.
 */
package net.pellara.pm.presenter;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.contract.MusicCategoryContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PMusicCateEntity;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.convert.MusicConverter;
import net.pellara.proto.api.MusicApi;
import net.pellara.proto.entity.MusicCategory;
import net.pellara.proto.entity.MusicCategoryResponse;

public class MusicCategoryPresenter extends BasePresenter<MusicCategoryContract.View> implements MusicCategoryContract.Presenter {
    @Override
    public void loadCategories() {
        // The fixed arguments 0 and 100 go with the user id; the presenter keeps no paging state,
        // so repeated calls send the same request.
        io.reactivex.Observable<MusicCategoryResponse> flowable = RetrofitClient.createService(MusicApi.class).getMusicCategories(0,100,UserManager.getInstance().getUserId());
        addDisposable(flowable.compose(RxTransformers.flowableTransformer()).subscribeWith(new ApiObserver() {
            @Override
            protected void onHandleSuccess(Object response) {
                onCategoriesLoaded((MusicCategoryResponse) response);
            }

            protected void onCategoriesLoaded(MusicCategoryResponse response) {
                // A null reply leaves the view untouched, whereas a reply without a category list
                // still calls showMusicCategories with an empty list.
                if (response == null) {
                    return;
                }

                List<MusicCategory> items = response.getCategories();
                if (items == null) {
                    items = new ArrayList<>();
                }
                List<PMusicCateEntity.MusicCateEntity> cates = new ArrayList<>();
                // Each category is converted one to one, in the order the reply lists them.
                for(MusicCategory item:items){
                    cates.add(MusicConverter.toMusicCateEntity(item));
                }
                view.showMusicCategories(cates);
            }
        }));
    }
}
