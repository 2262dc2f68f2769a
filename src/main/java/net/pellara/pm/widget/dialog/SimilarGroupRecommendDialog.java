/*
 * Shows groups recommended as similar to a source group and lets the user join one. createView
 * builds the list and starts loading. The user's university recommendations are tried first, with
 * a fallback to country-wide ones when the user has no valid university id or the university list
 * comes back empty. Tapping a row opens a GroupJoinDialog whose listener closes this dialog once
 * the user moves on to an application or the team screen. bindView fills the description and title
 * from the values set through the constructor and setters.
 */
package net.pellara.pm.widget.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import net.pellara.pm.GlideApp;
import net.pellara.pm.R;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.SimilarRecommendGroupEntity;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.RxUtils;
import net.pellara.pm.utils.StringUtils;
import net.pellara.pm.utils.ToastUtils;
import net.pellara.pm.utils.convert.GroupConverter;
import net.pellara.pm.widget.dialog.base.core.BaseAlertDialog;
import net.pellara.proto.api.RecommendApi;
import net.pellara.proto.entity.AppSimilarityCountryGroupRecommendResponse;
import net.pellara.proto.entity.AppSimilarityUniversityGroupRecommendResponse;
import net.pellara.proto.entity.GroupRecommend;

/**
 * 群聊被解散提示框
 */
public class SimilarGroupRecommendDialog extends BaseAlertDialog<SimilarGroupRecommendDialog> {
    private SimilarGroupAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Holds whichever recommend request started last; after a fallback it is the country request,
     * and that is the one dismiss disposes.
     */
    private Disposable disposable;
    /**
     * Group id sent as the recommendation source; DefaultGroupJoinListener passes the dissolved
     * group's id here.
     */
    private String recommendSource;
    /**
     * When true, bindView hides the description and shows the fixed dissolved title.
     */
    private boolean dissolved = false;
    /**
     * Sent with every recommend request; it stays "0" unless setPageToken replaces it.
     */
    private String pageToken = "0";
    private String description;

    public SimilarGroupRecommendDialog(Context context, String recommendSource) {
        super(context);
        this.recommendSource = recommendSource;
    }

    public SimilarGroupRecommendDialog(Context context, String recommendSource, String description) {
        this(context, recommendSource);
        this.description = description;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the adapter field rather than the parameter; a null item is ignored.
        SimilarRecommendGroupEntity entity = this.adapter.getItem(position);
        if (entity == null) {
            return;
        }
        joinGroup(entity);
    }

    private void joinGroup(SimilarRecommendGroupEntity group) {
        // Joins with the current user id and the tapped group's id and tid; polling is on through
        // the two-argument constructor.
        GroupJoinDialog joinDialog = new GroupJoinDialog(context,
                GroupJoinDialog.createEntity(UserManager.getInstance().getUserId(), group.id, group.tid));
        // Four of the five defaults are overridden. Apply and jump-team keep the default
        // navigation, then close this dialog. Dissolve and verify-failed show a toast instead of
        // the default, which would open another recommendation dialog or the group page over this
        // one. Verify-success keeps the default toast and leaves this dialog open.
        joinDialog.setListener(new GroupJoinDialog.DefaultGroupJoinListener() {
            @Override
            public void onGroupApply(Context ctx, String tid, String id) {
                super.onGroupApply(ctx, tid, id);
                SimilarGroupRecommendDialog.this.dismiss();
            }

            @Override
            public void onGroupDissolve(Context ctx, String tid, String id, String message) {
                ToastUtils.showToast(message, 2000);
            }

            @Override
            public void onJumpTeamAct(Context ctx, String tid, String id) {
                super.onJumpTeamAct(ctx, tid, id);
                SimilarGroupRecommendDialog.this.dismiss();
            }

            @Override
            public void onVerifyFailed(Context ctx, String tid, String id, String message) {
                ToastUtils.showToast(message, 2000);
            }
        });
        joinDialog.show();
    }

    private void loadRecommend() {
        String universityId = UserManager.getInstance().getUniversityId();
        // Example: an invalid university id goes straight to the country request. A valid id whose
        // response has an empty list leads to a second, country request.
        if (!UserManager.getInstance().isValidUserId(universityId)) {
            // 加载全国数据
            loadCountryRecommend();
        } else {
            disposable = RetrofitClient.createService(RecommendApi.class).getSimilarityUniversityGroupRecommend(
                    UserManager.getInstance().getUserId(),
                    3,
                    0,
                    universityId,
                    StringUtils.emptyIfNull(recommendSource),
                    StringUtils.emptyIfNull(pageToken))
                    .compose(RxTransformers.flowableTransformer())
                    .subscribeWith(new ApiObserver<AppSimilarityUniversityGroupRecommendResponse>() {
                        @Override
                        protected void onHandleSuccess(AppSimilarityUniversityGroupRecommendResponse response) {
                            // A null response shows nothing and does not fall back.
                            if (response == null) {
                                return;
                            }
                            List<GroupRecommend> list = response.getGroupRecommends();
                            // A null or empty list triggers the country fallback; otherwise each
                            // recommendation is converted and shown.
                            if (list == null || list.isEmpty()) {
                                // 加载全国数据
                                loadCountryRecommend();
                            } else {
                                List<SimilarRecommendGroupEntity> entityList = new ArrayList<>();
                                for (GroupRecommend recommend : list) {
                                    entityList.add(GroupConverter.toSimilarRecommendGroupEntity(recommend));
                                }
                                showGroups(entityList);
                            }
                        }

                        @Override
                        protected void onHandleError(String errorMessage, int errorCode) {
                            super.onHandleError(errorMessage, errorCode);
                        }
                    });
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Same user id, source and page token as the university request, without a university id. A
     * null response or empty list leaves the list unchanged.
     */
    private void loadCountryRecommend() {
        disposable = RetrofitClient.createService(RecommendApi.class).getSimilarityCountryGroupRecommend(
                UserManager.getInstance().getUserId(),
                3,
                0,
                StringUtils.emptyIfNull(recommendSource),
                StringUtils.emptyIfNull(pageToken))
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<AppSimilarityCountryGroupRecommendResponse>() {
                    @Override
                    protected void onHandleSuccess(AppSimilarityCountryGroupRecommendResponse response) {
                        if (response == null) {
                            return;
                        }
                        List<GroupRecommend> list = response.getGroupRecommends();
                        if (list != null && !list.isEmpty()) {
                            List<SimilarRecommendGroupEntity> entityList = new ArrayList<>();
                            for (GroupRecommend recommend : list) {
                                entityList.add(GroupConverter.toSimilarRecommendGroupEntity(recommend));
                            }
                            showGroups(entityList);
                        }
                    }

                    @Override
                    protected void onHandleError(String errorMessage, int errorCode) {
                        super.onHandleError(errorMessage, errorCode);
                    }
                });
    }

    @Override
    public View createView() {
        // Outside taps do not close the dialog; the close text view does.
        setCanceledOnTouchOutside(false);
        View view = View.inflate(context, R.layout.dialog_group_dismiss, null);
        view.findViewById(R.id.tv_close).setOnClickListener(this::onCloseClick);
        recyclerView = view.findViewById(R.id.rv_group);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Declares that adapter content changes do not alter the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        adapter = new SimilarGroupAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        // Loading starts while the view is built, so the list stays empty until the first
        // non-empty response.
        loadRecommend();
        return view;
    }

    /**
     * Read when the requests are sent from createView, so it must be set before that.
     */
    public SimilarGroupRecommendDialog setPageToken(String pageToken) {
        this.pageToken = pageToken;
        return this;
    }

    /**
     * Read in bindView, so it must be set before bindView runs.
     */
    public SimilarGroupRecommendDialog setDissolved(boolean dissolved) {
        this.dissolved = dissolved;
        return this;
    }

    @Override
    public void bindView(View view) {
        // An empty description keeps the layout's own text. dissolved then hides the description
        // view even if text was set.
        super.bindView(view);
        TextView tvDesc = view.findViewById(R.id.tv_desc);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(description)) {
            tvDesc.setText(description);
        }
        if (dissolved) {
            tvDesc.setVisibility(View.GONE);
            tvTitle.setText("该圈子已被解散或删除");
        }
    }

    public void showGroups(List<SimilarRecommendGroupEntity> groups) {
        // Replaces the adapter's data; needs createView first, since the adapter is created there.
        adapter.setNewData(groups);
    }

    @Override
    public void dismiss() {
        // Disposing first keeps a pending recommend response from filling the list after close.
        RxUtils.dispose(disposable);
        super.dismiss();
    }

    @Override
    public void onViewReady() {

    }

    /**
     * Binds each recommended group to a row showing its name, its member count in parentheses and
     * its icon.
     */
    static class SimilarGroupAdapter extends BaseQuickAdapter<SimilarRecommendGroupEntity, BaseViewHolder> {

        public SimilarGroupAdapter() {
            super(R.layout.item_feed_group_recommand);
        }

        @Override
        protected void convert(BaseViewHolder helper, SimilarRecommendGroupEntity item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, SimilarRecommendGroupEntity item) {
            helper.setText(R.id.tv_group_name, item.name);
            // Example: a memberCount of 12 shows as (12人).
            helper.setText(R.id.tv_count, String.format("(%s人)", item.memberCount));
            // The icon falls back to the default group image while loading and on error;
            // dontAnimate turns off Glide's transition when the image is set.
            GlideApp.with(mContext)
                    .load(item.icon)
                    .placeholder(R.drawable.icon_group_default_img)
                    .error(R.drawable.icon_group_default_img)
                    .dontAnimate()
                    .into(((ImageView) helper.getView(R.id.iv_group)));
        }
    }
}
