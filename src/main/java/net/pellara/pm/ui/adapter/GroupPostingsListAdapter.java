/*
 * Binds group recommendation entities into fixed-size cards in a list built on BaseQuickAdapter.
 * Each convert call runs bindItem, which does several things in order. It sizes the card and
 * chooses between a normal group card and a create card. It fills in the name, school, counts and
 * avatar, wires the click handlers, previews the latest post, applies the expand state and picks a
 * background. Taps go to an OnPostingsActionListener set through the chainable setters. The
 * adapter only reads the entity's isShow flag and never writes it.
 */
package net.pellara.pm.ui.adapter;

import android.animation.LayoutTransition;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import net.pellara.pm.GlideApp;
import net.pellara.pm.R;
import net.pellara.pm.entity.PmGroupRecommendsEntity;

public class GroupPostingsListAdapter extends BaseQuickAdapter<PmGroupRecommendsEntity, BaseViewHolder> {
    /**
     * Palette of seven color resources that normal cards cycle through by adapter position.
     */
    public static final int[] colors = {
            R.color.color_FFA898E5,
            R.color.color_FFFFBEC6,
            R.color.color_FF6BBEC4,
            R.color.color_FFFFBE6E,
            R.color.color_FFFF8B82,
            R.color.color_FFBBDF6E,
            R.color.color_FF75CEA3
    };

    /**
     * When this equals "this_school", every card shows the same fixed school label instead of the
     * entity's university name.
     */
    private String schoolType;
    /**
     * item回调
     */
    private OnPostingsActionListener listener;

    /**
     * Card width and base height in pixels, passed straight into LayoutParams.
     */
    private int itemSize;


    public GroupPostingsListAdapter(int itemSize, int layoutResId) {
        super(layoutResId);
        this.itemSize = itemSize;
    }

    public GroupPostingsListAdapter setSchoolType(String schoolType) {
        this.schoolType = schoolType;
        return this;
    }

    public GroupPostingsListAdapter setListener(OnPostingsActionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Ignores taps when the group has no posts. Otherwise it hands the listener the card, toggle
     * icon and progress bar views along with the item's adapter position.
     */
    private void onOpenClick(PmGroupRecommendsEntity entity, BaseViewHolder helper, View view) {
        if (entity.postCount < 1) {
            return;
        }
        listener.onShowPostings(
                helper.getView(R.id.ll_group),
                helper.getView(R.id.iv_is_show_postings),
                helper.getView(R.id.pb_postings),
                entity,
                helper.getAdapterPosition());
    }

    /**
     * Taps on the preview area are forwarded only when the entity carries a post.
     */
    private void onContentClick(PmGroupRecommendsEntity entity, View view) {
        if (entity.pmPostListEntity != null) {
            listener.onPostingsClick(entity);
        }
    }

    private void onNameClick(PmGroupRecommendsEntity entity, View view) {
        listener.onNameClick(entity);
    }

    /**
     * Only "create_group" cards react, so a "create_view" card ignores taps even though it is
     * visible.
     */
    private void onCreateClick(PmGroupRecommendsEntity entity, View view) {
        if (!TextUtils.isEmpty(entity.isCreateTopicType) && entity.isCreateTopicType.equals("create_group")) {
            listener.onCreateTopic();
        }
    }

    /**
     * Runs for every bind, including recycled holders, so each step must set every view it
     * touches, not only the ones that differ from the defaults.
     */
    protected void bindItem(BaseViewHolder helper, PmGroupRecommendsEntity entity) {
        RelativeLayout llGroup = helper.getView(R.id.ll_group);
        RelativeLayout rlCreateGroup = helper.getView(R.id.rl_create_group);
        ViewGroup.LayoutParams params = llGroup.getLayoutParams();
        if (params == null) {
            // With no params yet, the card becomes itemSize by itemSize. Otherwise only the height
            // is reset, because a previous bind may have shrunk it.
            params = new RelativeLayout.LayoutParams(itemSize, itemSize);
        } else {
            params.height = itemSize;
        }
        // Both views receive the same params object until bindPostings gives ll_group a fresh one.
        rlCreateGroup.setLayoutParams(params);
        llGroup.setLayoutParams(params);

        bindCreateState(helper, entity); // 新建圈子状态
        bindInfo(helper, entity);
        bindToggle(helper, entity);
        bindPostingsContent(helper, entity);
        bindPostings(helper, entity);
        bindBackground(helper, entity);
    }

    private void bindBackground(BaseViewHolder helper, PmGroupRecommendsEntity entity) {
        RoundRelativeLayout groupPostingsBg = (RoundRelativeLayout) helper.getView(R.id.rl_group_postings_bg);
        if (TextUtils.isEmpty(entity.isCreateTopicType)) {
            // For example, position 9 gives 9 % 7 = 2, the third palette entry. Create cards get a
            // transparent background instead.
            int color = colors[helper.getAdapterPosition() % colors.length];
            groupPostingsBg.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, color));
        } else {
            groupPostingsBg.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        }
    }

    private void bindPostings(BaseViewHolder helper, PmGroupRecommendsEntity entity) {
        if (entity.postCount > 0) {
            // BaseViewHolder.setGone shows the view for true and sets it to GONE for false. The
            // toggle icon and post count appear only when there is at least one post.
            helper.setGone(R.id.iv_is_show_postings, true);
            helper.setGone(R.id.tv_group_postings_number, true);
        } else {
            helper.setGone(R.id.tv_group_postings_number, false);
            helper.setGone(R.id.iv_is_show_postings, false);
        }

        RelativeLayout rlPostings = (RelativeLayout) helper.getView(R.id.rl_show_group_postings);
        LayoutTransition layoutTransition = rlPostings.getLayoutTransition();
        // Turns on the disappearing animation of the container's existing LayoutTransition, so
        // collapsing the panel animates.
        layoutTransition.enableTransitionType(LayoutTransition.DISAPPEARING);
        rlPostings.setLayoutTransition(layoutTransition);
        // The expanded panel is visible only when isShow is true and a post entity exists.
        helper.setGone(R.id.rl_show_group_postings, !entity.isShow ? false : entity.pmPostListEntity != null);
        helper.setGone(R.id.pb_postings, false);

        RelativeLayout llGroup = (RelativeLayout) helper.getView(R.id.ll_group);
        RelativeLayout.LayoutParams params;
        // An expanded card gives up 100 pixels of height to the panel. For example, itemSize 360
        // yields 360 by 260. Any other state restores the full square.
        if (entity.isShow && entity.postCount > 0 && entity.pmPostListEntity != null) {
            int size = itemSize;
            params = new RelativeLayout.LayoutParams(size, size - 100);
        } else {
            int size = itemSize;
            params = new RelativeLayout.LayoutParams(size, size);
        }
        llGroup.setLayoutParams(params);
    }

    /**
     * 新建圈子状态
     */
    private void bindCreateState(BaseViewHolder helper, PmGroupRecommendsEntity entity) {
        // Both create variants show the create card and hide the normal group card. Only
        // "create_group" shows the background image and label.
        if (!TextUtils.isEmpty(entity.isCreateTopicType) && entity.isCreateTopicType.equals("create_group")) {
            helper.setGone(R.id.rl_create_group, true);
            helper.setGone(R.id.iv_create_postings_bg, true);
            helper.setGone(R.id.tv_create_postings, true);
        } else if (!TextUtils.isEmpty(entity.isCreateTopicType) && entity.isCreateTopicType.equals("create_view")) {
            helper.setGone(R.id.rl_create_group, true);
            helper.setGone(R.id.iv_create_postings_bg, false);
            helper.setGone(R.id.tv_create_postings, false);
        } else {
            helper.setGone(R.id.ll_group, true);
            helper.setGone(R.id.rl_create_group, false);
            // Normal cards return early so the final line does not hide ll_group again.
            return;
        }
        helper.setGone(R.id.ll_group, false);
    }

    /**
     * 绑定点击事件
     */
    private void bindToggle(BaseViewHolder helper, PmGroupRecommendsEntity entity) {
        // Without a listener, no click handlers are installed and the toggle icon keeps whatever
        // drawable it had before.
        if (listener == null) {
            return;
        }
        helper.getView(R.id.rl_open).setOnClickListener((view) -> onOpenClick(entity, helper, view));
        helper.getView(R.id.ll_content).setOnClickListener((view) -> onContentClick(entity, view));
        helper.getView(R.id.tv_contacts_name).setOnClickListener((view) -> onNameClick(entity, view));
        helper.getView(R.id.rl_create_group).setOnClickListener((view) -> onCreateClick(entity, view));

        int res = R.drawable.icon_school_list_open;
        // The close icon means the panel is expanded. It matches the visibility rule used for the
        // panel in bindPostings.
        if (entity.isShow && entity.pmPostListEntity != null) {
            res = R.drawable.icon_school_list_close;
        }
        helper.setImageDrawable(R.id.iv_is_show_postings, ContextCompat.getDrawable(mContext, res));
    }

    private void bindInfo(BaseViewHolder helper, PmGroupRecommendsEntity entity) {
        helper.setText(R.id.tv_contacts_name, entity.tname);
        String univName;
        // The else branch clears the text so a recycled holder does not keep another group's
        // school.
        if (!TextUtils.isEmpty(schoolType) && "this_school".equals(schoolType)) {
            univName = "来自本校";
            helper.setText(R.id.tv_school_name, univName);
        } else if (!TextUtils.isEmpty(entity.universityName)) {
            univName = String.format("来自%s", entity.universityName);
            helper.setText(R.id.tv_school_name, univName);
        } else {
            helper.setText(R.id.tv_school_name, "");
        }
        helper.setText(R.id.tv_group_postings_number, "圈子动态" + entity.postCount + "条");
        GlideApp.with(mContext)
                .load(entity.icon)
                .placeholder(R.drawable.icon_group_default_img)
                .into((CircleImageView) helper.getView(R.id.iv_contacts_img));
        // Counts are shown as raw numbers with a unit suffix, for example 12 members becomes
        // "12人".
        helper.setText(R.id.tv_group_number, entity.memberCount + "人");
    }

    private void bindPostingsContent(BaseViewHolder helper, PmGroupRecommendsEntity entity) {
        // The image count badge starts hidden and only the image branch may show it again.
        helper.setGone(R.id.tv_count_postings, false);
        if (entity.pmPostListEntity != null) {
            String text = entity.pmPostListEntity.title;
            // Type 2 is an image post: the image container is shown and iv_postings is hidden when
            // urls exist.
            if (2 == entity.pmPostListEntity.type) { // 图片
                helper.setGone(R.id.rl_postings_img, true);
                if (entity.pmPostListEntity.urls != null) {
                    helper.setGone(R.id.iv_postings, false);
                    if (entity.pmPostListEntity.urls.size() > 0) {
                        loadCover(entity.pmPostListEntity.urls.get(0), helper.getView(R.id.iv_postings_img));
                    }
                    // The badge appears only for several images. Three urls show "3", while a
                    // single url keeps it hidden.
                    helper.setGone(R.id.tv_count_postings, entity.pmPostListEntity.urls.size() > 1);
                    helper.setText(R.id.tv_count_postings, "" + entity.pmPostListEntity.urls.size());
                }
                text = TextUtils.isEmpty(text) ? mContext.getString(R.string.placeholder_post_type_image) : text;
            } else if (1 == entity.pmPostListEntity.type) {
                helper.setGone(R.id.iv_postings, true);
                helper.setGone(R.id.rl_postings_img, true);
                if (entity.pmPostListEntity.coverUrls.size() > 0) {
                    loadCover(entity.pmPostListEntity.coverUrls.get(0), helper.getView(R.id.iv_postings_img));
                }
                text = TextUtils.isEmpty(text) ? mContext.getString(R.string.placeholder_post_type_video) : text;
            } else if (4 == entity.pmPostListEntity.type) {
                helper.setGone(R.id.iv_postings, false);
                helper.setGone(R.id.rl_postings_img, false);
            }
            helper.setText(R.id.tv_postings_content, text);
        }
    }

    /**
     * 加载封面
     */
    private void loadCover(String url, ImageView imageView) {
        // The same placeholder is used while loading and when the load fails.
        GlideApp.with(mContext)
                .load(url)
                .placeholder(R.drawable.icon_feed_list_placeholder)
                .error(R.drawable.icon_feed_list_placeholder)
                .into(imageView);
    }

    @Override
    protected void convert(BaseViewHolder helper, PmGroupRecommendsEntity item) {
        bindItem(helper, item);
    }

    /**
     * Callbacks for card taps. Each one receives the bound entity, not a copy made by the adapter.
     */
    public interface OnPostingsActionListener {
        /**
         * 控制帖子列表显示隐藏
         */
        void onShowPostings(View group, View iconView, View pbView, PmGroupRecommendsEntity recommendsEntity, int position);

        /**
         * Called only when the tapped entity has a post to open.
         */
        void onPostingsClick(PmGroupRecommendsEntity recommendsEntity);

        /**
         * Called from taps on the group name text for any card that has handlers installed.
         */
        void onNameClick(PmGroupRecommendsEntity recommendsEntity);

        /**
         * 创建圈子
         */
        void onCreateTopic();
    }

}
