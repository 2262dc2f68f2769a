/*
 * Binds feed post entities into rows of a multi-type list adapter: convert casts each item and
 * bindItem runs a fixed series of binders for header fields, the content area, rich text, location
 * and counters. The integer mode picks the row and image layouts and changes what is shown; mode 2
 * uses the user layouts, a top divider and narrower images, modes 3 and 4 hide group names, and
 * mode 3 forces text open. Image carousels reuse the adapter already attached to each row's
 * RecyclerView, which records the page shown per row until releaseImageAdapters clears those
 * records. Taps on mentioned users and on images are passed to listeners set from outside.
 */
package net.pellara.pm.ui.adapter.feed;

import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.AppUtils;
import net.pellara.pm.GlideApp;
import net.pellara.pm.callback.UserInfoNavigator;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.network.c.JsonUtils;
import net.pellara.pm.ui.adapter.FeedImageAdapter;
import net.pellara.pm.utils.DateUtils;
import net.pellara.pm.utils.DensityUtils;
import net.pellara.pm.widget.ViewPagerLayoutManager;
import net.pellara.pm.widget.rich.ExpandableRichTextView;
import net.pellara.pm.widget.rich.RichTextView;
import net.pellara.pm.widget.rich.UserModel;
import net.pellara.pm.widget.rich.callback.AtUserCallback;

/**
 * 显示feed流
 */
public class FeedProvider extends BaseItemProvider {
    /**
     * Read by bindMoreButton when it sets the more button's visibility; set through the chainable
     * setHideMoreButton.
     */
    protected boolean hideMoreButton;
    private UserInfoNavigator actionListener;
    /**
     * Set by the constructor and checked throughout to choose layouts and which parts of a row are
     * shown.
     */
    protected int mode = 0;
    private OnImageClickListener imageClickListener;
    /**
     * Computed on the first image bind and then reused for every later row, so the width read from
     * AppUtils.screenWidth at that moment stays fixed for this provider.
     */
    private Integer IMAGE_VIEW_SIZE = null;
    private boolean shareEnabled = true;
    /**
     * Adapters met again when a recycled row is rebound, each kept once, so releaseImageAdapters
     * can clear their page records.
     */
    private List<FeedImageAdapter> imageAdapters = new ArrayList<>();
    /**
     * Built once in the constructor, so every bound content view shares one callback that routes
     * mention taps to onUserClick.
     */
    private AtUserCallback userClickCallback;

    public FeedProvider(int mode) {
        userClickCallback = (view, model) -> {
            this.onUserClick(view, model);
        };
        this.mode = mode;
    }

    /**
     * Passes the row position and the tapped image index on, and does nothing while no image
     * listener is set.
     */
    private void onImageItemClick(int position, BaseQuickAdapter adapter, View view, int index) {
        if (imageClickListener != null) {
            imageClickListener.onClick(position, index);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        PmFeedEntity entity = (PmFeedEntity) data;
        bindItem(helper, entity, position);
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        // Mode 2 rows use the user layout, and every other mode uses the plain feed layout.
        if (mode == 2) {
            return R.layout.item_feed_user;
        }
        return R.layout.item_feed;
    }

    /**
     * 设置隐藏更多按钮
     */
    public FeedProvider setHideMoreButton(boolean hideMoreButton) {
        this.hideMoreButton = hideMoreButton;
        return this;
    }

    protected void bindMoreButton(BaseViewHolder helper) {
        helper.setGone(R.id.iv_more, mode != 2 || hideMoreButton);
        helper.addOnClickListener(R.id.iv_more);
    }

    /**
     * 计算图片大小
     */
    private void bindImageSize(View view, FeedImageAdapter imageAdapter, PmFeedEntity entity) {
        // Square posts get a square box and fit-center images; all others get a 16:9 box, e.g. a
        // width of 1080 gives (int)(1080 / 16.0 * 9.0) = 607.
        imageAdapter.preferFitCenter = entity.isSquare();
        if (IMAGE_VIEW_SIZE == null) {
            IMAGE_VIEW_SIZE = computeImageSize();
        }
        int imageSize = IMAGE_VIEW_SIZE;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view with no layout params yet gets new ones, which are then sized below.
        if (params == null) {
            params = new ViewGroup.LayoutParams(imageSize, imageSize);
        }
        params.width = imageSize;
        if (imageAdapter.preferFitCenter) {
            params.height = imageSize;
        } else {
            params.height = (int) (imageSize / 16.0f * 9.0f);
        }
        view.setLayoutParams(params);
    }

    /**
     * 绑定通用字段
     */
    protected void bindCommonFields(BaseViewHolder helper, PmFeedEntity entity) {
        // Mode 2 rows skip the avatar and name binding.
        if (mode != 2) {
            bindAvatar(helper, entity);
        }
        bindMoreButton(helper);
        bindGroupName(helper, entity);
        bindAuditTag(helper, entity);
        bindTime(helper, entity);
    }

    /**
     * 绑定内容区域
     */
    protected void bindContentArea(BaseViewHolder helper, PmFeedEntity data, int position) {
        // Empties the shared content container so a recycled row keeps nothing from its last item;
        // image rows refill it through bindImages.
        ViewGroup flMultiContent = helper.getView(R.id.fl_multi_content);
        flMultiContent.removeAllViews();
    }

    /**
     * 设置可以分享
     */
    protected void setShareEnabled(boolean shareEnabled) {
        this.shareEnabled = shareEnabled;
    }

    /**
     * 是否显示小组名称
     */
    protected boolean shouldShowGroupName(PmFeedEntity entity) {
        // Needs a group post with a non-empty group name, and modes 3 and 4 hide the name in every
        // case.
        return mode != 3 && mode != 4 &&
                entity.isGroupPost() && !TextUtils.isEmpty(entity.group.name);
    }

    /**
     * 计算图片大小
     */
    protected int computeImageSize() {
        if (mode == 2) {
            // Mode 2 takes 56dp off the screen width, e.g. 1080px at density 3 gives 1080 - 168 =
            // 912.
            return AppUtils.screenWidth - DensityUtils.dp2px(mContext, 56);
        }
        return AppUtils.screenWidth;
    }

    /**
     * 绑定用户头像和名称
     */
    protected void bindAvatar(BaseViewHolder helper, PmFeedEntity entity) {
        GlideApp.with(mContext).load(entity.avatarUrl).placeholder(R.drawable.icon_user_photo).dontAnimate()
                .into((ImageView) helper.getView(R.id.iv_user_img));
        helper.setText(R.id.tv_video_author, entity.getDisplayName(mContext));
        helper.addOnClickListener(R.id.rl_user);
    }

    /**
     * 绑定条目
     */
    public void bindItem(BaseViewHolder helper, PmFeedEntity entity, int position) {
        // The top divider is bound only in mode 2.
        if (mode == 2) {
            bindTopLine(helper, position);
        }
        bindCommonFields(helper, entity);
        bindContentArea(helper, entity, position);
        bindExtraInfo(helper, entity);
        bindRichContent(helper, entity);
        bindLocation(helper, entity);
        bindCounters(helper, entity);
    }

    protected void bindCounters(BaseViewHolder helper, PmFeedEntity entity) {
        ImageView ivLike = helper.getView(R.id.iv_like);
        ivLike.setImageResource(entity.likeFlag ? R.drawable.icon_feed_list_like_selected
                : R.drawable.icon_feed_list_like);
        helper.setTextColor(R.id.tv_like_count, ContextCompat.getColor(mContext, entity.likeFlag ? R.color.color_ff286a : R.color.black));
        helper.setText(R.id.tv_like_count, "" + entity.likeCount);
        helper.setText(R.id.tv_comment_count, "" + entity.commentCount);
        helper.setText(R.id.tv_share_count, "" + entity.shareCount);
        // Starts from the provider-wide setting, but a post in a non-public group is greyed out
        // whatever shareEnabled holds.
        boolean shareDisabled = !shareEnabled;
        if (entity.isGroupPost() && !entity.isGroupPublic()) {
            shareDisabled = !entity.isGroupPublic();
        }
        helper.setTextColor(R.id.tv_share_count, ContextCompat.getColor(mContext, shareDisabled ? R.color.color_999999 :
                R.color.black));
        helper.setImageResource(R.id.iv_share, shareDisabled ? R.drawable.icon_feed_list_share_grey :
                R.drawable.icon_feed_list_share);
        // Each icon and its count are both registered, so a tap on either reaches the list
        // adapter's child click handler.
        helper.addOnClickListener(R.id.iv_like);
        helper.addOnClickListener(R.id.tv_like_count);
        helper.addOnClickListener(R.id.iv_comment);
        helper.addOnClickListener(R.id.tv_comment_count);
        helper.addOnClickListener(R.id.iv_share);
        helper.addOnClickListener(R.id.tv_share_count);
    }

    protected void bindLocation(BaseViewHolder helper, PmFeedEntity entity) {
        // The pin icon shows only when the first location is non-empty, and the text falls back to
        // "" when there are no locations.
        helper.setVisible(R.id.iv_location, entity.locations != null && !entity.locations.isEmpty() && !TextUtils.isEmpty(entity.locations.get(0)));
        helper.setText(R.id.tv_location, entity.locations == null || entity.locations.isEmpty() ? "" : entity.locations.get(0));
    }

    /**
     * 设置监听
     */
    protected void setActionListener(UserInfoNavigator listener) {
        this.actionListener = listener;
    }

    /**
     * 绑定图片显示
     */
    protected void bindImages(BaseViewHolder helper, PmFeedEntity data, final int position) {
        ViewGroup flMultiContent = helper.getView(R.id.fl_multi_content);
        // The image layout is inflated only when the container does not already hold it, so a
        // recycled image row keeps its carousel.
        if (flMultiContent.findViewById(R.id.fl_images) == null) {
            flMultiContent.removeAllViews();
            LayoutInflater.from(mContext).inflate(getImageLayoutId(), flMultiContent, true);
        }
        RecyclerView rvImages = helper.getView(R.id.rv_images);
        // The row position is stored on the view so the page listener, attached only once per
        // RecyclerView, reads the row bound now and not the one from its first bind.
        rvImages.setTag(R.id.rv_images, position);
        rvImages.setNestedScrollingEnabled(false);
        rvImages.setFocusable(false);
        rvImages.setFocusableInTouchMode(false);
        // A new list is made so the adapter holds its own list and not the entity's.
        List<String> imgList = new ArrayList<>(data.getCoverImageUrlList());
        final FeedImageAdapter imageAdapter;
        if (rvImages.getAdapter() == null) {
            imageAdapter = new FeedImageAdapter();
        } else {
            imageAdapter = (FeedImageAdapter) rvImages.getAdapter();
            trackImageAdapter(imageAdapter);
        }
        // The layout manager and its page listener are made once per RecyclerView; the listener
        // refers to the adapter from that first bind, which stays attached because a present
        // adapter is always reused.
        if (rvImages.getLayoutManager() == null) {
            ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(mContext, RecyclerView.HORIZONTAL);
            rvImages.setLayoutManager(layoutManager);
            layoutManager.setPageListener(new ViewPagerLayoutManager.EmptyPageChangeListener() {
                @Override
                public void onPageSelected(int cur, boolean isBottom) {
                    // Records the selected page for the current row and updates the counter, e.g.
                    // page index 2 of 5 images shows "3/5".
                    imageAdapter.setItemFlag((Integer) rvImages.getTag(R.id.rv_images), cur);
                    helper.setText(R.id.tv_count, "" + (cur + 1) + "/" + (imageAdapter.getData().size()));
                }
            });
        }
        rvImages.setAdapter(imageAdapter);
        bindImageSize(helper.getView(R.id.fl_images), imageAdapter, data);
        imageAdapter.setNewData(imgList);
        imageAdapter.setOnItemClickListener((adapter, view, positionInner) -> this.onImageItemClick(position, adapter, view, positionInner));

        if (!imgList.isEmpty()) {
            helper.setGone(R.id.fl_images, true);
            // Restores the page saved for this row; a saved index not below the image count
            // scrolls to the first image instead, e.g. saved 4 with 3 images scrolls to 0.
            int tagPosition = imageAdapter.getItemFlag(position);
            rvImages.scrollToPosition(imgList.size() > tagPosition ? tagPosition : 0);
            // The counter shows only for image posts with more than one image.
            helper.setVisible(R.id.tv_count, data.isTypeImage() && imgList.size() > 1);
            helper.setText(R.id.tv_count, "" + (tagPosition + 1) + "/" + (imgList.size()));
        } else {
            helper.setGone(R.id.fl_images, false);
        }
        helper.setVisible(R.id.iv_play, data.isTypeVideo());
    }

    private void trackImageAdapter(FeedImageAdapter imageAdapter2) {
        // The contains check keeps each adapter in the list at most once.
        if (imageAdapters.contains(imageAdapter2)) {
            return;
        }
        imageAdapters.add(imageAdapter2);
    }

    /**
     * 获取图片布局文件id
     */
    protected int getImageLayoutId() {
        return mode == 2 ? R.layout.view_feed_list_item_image_user : R.layout.view_feed_list_item_image;
    }

    /**
     * 绑定内容
     */
    protected void bindRichContent(BaseViewHolder helper, PmFeedEntity entity) {
        RichTextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setAtColor(ContextCompat.getColor(mContext, R.color.color_F8D65D));
        // setLetterSpacing exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tvContent.setLetterSpacing(0.05f);
        }
        ExpandableRichTextView expandableView = helper.getView(R.id.expandable_view);

        bindContent(entity, expandableView, tvContent, helper.getView(R.id.iv_more_text),
                helper.getView(R.id.view_text_cover));
        helper.addOnClickListener(R.id.iv_more_text);
        // Mode 3 hides the bottom line and forces the text open, overriding the saved state that
        // bindContent applied.
        if (mode == 3) {
            View bottomLine = helper.getView(R.id.bottom_line);
            bottomLine.setVisibility(View.INVISIBLE);
            expandableView.expand();
        }
    }

    private void bindExtraInfo(BaseViewHolder helper, PmFeedEntity entity) {
        //nothing
    }

    /**
     * 绑定审核相关信息
     */
    private void bindAuditTag(BaseViewHolder helper, PmFeedEntity entity) {
        RoundTextView textView = helper.getView(R.id.tv_without_audit);
        // The in-review label wins over the pinned label, and the pinned label shows only for
        // pinned group posts.
        if (entity.isWithoutAudit()) {
            textView.setVisibility(View.VISIBLE);
            textView.getDelegate().setStrokeWidth(1);
            textView.getDelegate().setBackgroundColor(Color.WHITE);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffff2853));
            textView.setText("审核中");
        } else if (entity.topFlag && entity.isGroupPost()) {
            textView.setVisibility(View.VISIBLE);
            textView.getDelegate().setStrokeWidth(0);
            textView.getDelegate().setBackgroundColor(Color.parseColor("#fffdd088"));
            textView.setTextColor(Color.WHITE);
            textView.setText("置顶");
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    private void bindTime(BaseViewHolder helper, PmFeedEntity entity) {
        // A null create time shows an empty string; otherwise the timestamp is turned into
        // milliseconds and formatted as relative time.
        String timeDesc = entity.createTime == null ? "" :
                DateUtils.formatRelativeTime(String.valueOf(DateUtils.timestampToMillis(entity.createTime)));
        helper.setText(R.id.tv_feed_time, timeDesc);
    }

    /**
     * 绑定小组名称显示情况
     */
    private void bindGroupName(BaseViewHolder helper, PmFeedEntity entity) {
        if (shouldShowGroupName(entity)) {
            helper.setGone(R.id.tv_group_name, true);
            helper.setGone(R.id.tv_group_name_from, true);
            helper.setText(R.id.tv_group_name, entity.group.name);
        } else {
            helper.setGone(R.id.tv_group_name, false);
            helper.setGone(R.id.tv_group_name_from, false);
        }
        // The listener is registered even when the group name is hidden.
        helper.addOnClickListener(R.id.tv_group_name);
    }

    private void bindTopLine(BaseViewHolder helper, int position) {
        // Every row but the first shows the top divider.
        helper.setVisible(R.id.line_top, position != 0);
    }

    public void setImageClickListener(OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    /**
     * 绑定内容
     */
    private void bindContent(PmFeedEntity entity, ExpandableRichTextView expandableRichTextView, RichTextView tvContent,
                             ImageView ivMoreText, View btn) {
        //1.清空富文本
        tvContent.setText("");
        // Clears old text and sets the mention callback first, so a recycled view shows no stale
        // spans.
        tvContent.setSpanAtUserCallBackListener(userClickCallback);
        //2.配置展开收起视图
        expandableRichTextView.setMoreView(ivMoreText, R.drawable.icon_feed_list_down_arrow,
                R.drawable.icon_feed_list_up_arrow, btn);
        // The more arrow and the cover view are hidden by default, so a recycled row does not keep
        // the last item's state.
        ivMoreText.setVisibility(View.GONE);
        btn.setVisibility(View.GONE);
        // Restores the expanded or collapsed state saved on the entity.
        if (entity.isExpand) {
            expandableRichTextView.expand();
        } else {
            expandableRichTextView.collapse();
        }
        String content = entity.content;
        String title = entity.title;
        expandableRichTextView.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(title)) {
            expandableRichTextView.setVisibility(View.GONE);
        } else {
            // Null content yields an empty mention list; otherwise mentioned users are parsed from
            // the content string.
            List<UserModel> userList = content == null ? new ArrayList<>() : JsonUtils.parseAtUsers(content);
            // The text view is hidden when there are no mentions and the title is empty or blank;
            // otherwise the title is set together with the mentions.
            if ((userList == null || userList.isEmpty()) && (TextUtils.isEmpty(title) || title.trim().length() == 0)) {
                expandableRichTextView.setVisibility(View.GONE);
            } else {
                tvContent.setRichText(title, userList, null);
            }
        }
        // Asks for a new layout so the changes in visibility and text are measured again.
        expandableRichTextView.requestLayout();
    }

    private void onUserClick(View view, UserModel model) {
        // Clears the text view's highlight color so the tapped span shows no tint.
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(Color.TRANSPARENT);
        }
        // setActionListener must be called before any mention can be tapped, since the listener is
        // used here with no check.
        actionListener.toGoUserInfo(model);
    }

    /**
     * 清除图片位置记录
     */
    public void releaseImageAdapters() {
        // Clears the saved pages of every tracked adapter and then drops the adapters themselves.
        for (FeedImageAdapter adapter : imageAdapters) {
            if (adapter != null) {
                adapter.itemFlags.clear();
            }
        }
        imageAdapters.clear();
    }

    /**
     * Called with the row position and the index of the tapped image in that row.
     */
    public interface OnImageClickListener {
        /**
         * 图片点击
         *  @param position 行
         * @param cur      列
         */
        void onClick(int position, int cur);
    }
}
