/*
 * Shows each video entry as a play-list row. A row holds a group tag, the author's avatar and
 * name, a follow button, a location with its distance from the last known device position, a
 * rich-text caption with @-mentions, a music line, the like state and a thumbnail. convert hands
 * off to bindVideo, which sets every part of the row. Because views are recycled, it also resets
 * state that an earlier item may have left, such as the text, the expanded panel and the arrow
 * rotation. Taps on child views go to the adapter's child-click handling. Taps on an @-mention go
 * through atUserCallback to onUserClick, which needs setUserInfoNavigator to be called first.
 */
package net.pellara.pm.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.GlideApp;
import net.pellara.pm.R;
import net.pellara.pm.callback.UserInfoNavigator;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.VideoEntity;
import net.pellara.pm.network.c.JsonUtils;
import net.pellara.pm.utils.ImageSizeAdjuster;
import net.pellara.pm.utils.LocationHelper;
import net.pellara.pm.utils.RichTextUtils;
import net.pellara.pm.utils.UrlCacheKey;
import net.pellara.pm.widget.like.LikeButton;
import net.pellara.pm.widget.rich.RichTextView;
import net.pellara.pm.widget.rich.UserModel;
import net.pellara.pm.widget.rich.callback.AtUserCallback;

public class VideoPlayListAdapter extends BaseQuickAdapter<VideoEntity, BaseViewHolder> {
    private UserInfoNavigator userInfoNavigator;
    private int mode = 0;
    /**
     * One placeholder colour drawable is created in the constructor and shared by every thumbnail
     * load.
     */
    private Drawable placeholderDrawable;

    public VideoPlayListAdapter(int mode) {
        super(R.layout.item_video_play_list);
        this.mode = mode;
        placeholderDrawable = new ColorDrawable(Color.parseColor("#09090a"));
    }

    /**
     * Returns an empty string when either coordinate of the item is 0. Distances above 1000 are
     * divided by 1000 and shown as km with one decimal; other distances are shown as whole metres.
     * For example, 1534 becomes "1.5km", 850.4 becomes "850m", and exactly 1000 stays "1000m".
     */
    private String formatDistance(VideoEntity item, double longitude, double latitude) {
        if (item.lon == 0 || item.lat == 0) {
            return "";
        }
        double distance = RichTextUtils.calculateDistance(longitude, latitude, item.lon, item.lat);


        String str = "m";
        if (distance > 1000) {
            distance /= 1000;
            str = "km";
            return new DecimalFormat("0.0").format(distance) + str;
        }
        return new DecimalFormat("0").format(distance) + str;
    }

    /**
     * The highlight colour is set to transparent so the tapped span keeps no coloured background.
     * The call then goes to the navigator, which must not be null at this point.
     */
    private void onUserClick(View textView, UserModel userModel) {
        if (textView instanceof TextView) {
            ((TextView) textView).setHighlightColor(Color.TRANSPARENT);
        }
        userInfoNavigator.toGoUserInfo(userModel);
    }


    protected void bindVideo(BaseViewHolder helper, VideoEntity item) {

        // In BaseViewHolder, setGone(id, true) makes the view VISIBLE and false makes it GONE, so
        // the group row appears only when group info exists.
        if (item.groupInfo != null) {
            helper.setGone(R.id.ll_group, true);
            helper.setText(R.id.tv_group_name, item.groupInfo.name);
        } else {
            helper.setGone(R.id.ll_group, false);
        }

        // A missing author or a blank URL is turned into an empty string, so a load is still
        // started for this view and the placeholder resource is set.
        String avatar = item.authorInfo != null ? item.authorInfo.avatarUrl : "";
        if (TextUtils.isEmpty(avatar)) {
            avatar = "";
        }
        GlideApp.with(mContext).load(avatar)
                .placeholder(R.drawable.icon_user_photo)
                .into((ImageView) helper.getView(R.id.civ_personal_center));

        // The follow button is shown only when the video is not the current user's and the author
        // is either unknown or not already followed.
        if (!UserManager.isCurrentUser(item.userId) && (item.authorInfo == null || !item.authorInfo.focusFlag)) {
            helper.setGone(R.id.iv_follow_add, true);
        } else {
            helper.setGone(R.id.iv_follow_add, false);
        }


        helper.setText(R.id.tv_video_author, item.getAuthorName());

        // The array holds longitude then latitude. A 0 in either one is treated as an unknown
        // position.
        double[] location = LocationHelper.getLastLocation();
        double longitude = location[0];
        double latitude = location[1];

        String loc = (item.location != null) ? item.location : "";
        // The location row needs both location text and known device coordinates. Otherwise it is
        // hidden, together with its distance.
        if (TextUtils.isEmpty(loc) || longitude == 0 || latitude == 0) {
            helper.setGone(R.id.rl_location, false);
        } else {
            helper.setGone(R.id.rl_location, true);
            helper.setText(R.id.tv_location, loc);
            helper.setText(R.id.tv_distance, formatDistance(item, longitude, latitude));
        }


        RichTextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setAtColor(mContext.getResources().getColor(R.color.color_F8D65D));
        tvContent.setSpanAtUserCallBackListener(atUserCallback);
        // The text is cleared before it is rebound so a recycled row never shows the previous
        // item's caption.
        tvContent.setText("");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tvContent.setLetterSpacing(.05f);
        }

        String title = item.title;
        String content = item.content;
        boolean hasContent = !TextUtils.isEmpty(content) || !TextUtils.isEmpty(title);
        if (!hasContent) {
            // 没有文本
            tvContent.setVisibility(View.GONE);
        } else {
            // The title is the text that is shown. The content is only parsed for @-mentioned
            // users. If there are no mentions and the title is blank or only whitespace, the
            // caption stays hidden. For example, a title of "  " with no mentions hides it.
            List<UserModel> atList = content == null ? new ArrayList<>()
                    : JsonUtils.parseAtUsers(content);
            if ((atList == null || atList.isEmpty()) &&
                    (TextUtils.isEmpty(title) || title.trim().length() == 0)) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setRichText(title, atList, null);
                tvContent.setVisibility(View.VISIBLE);
            }
        }


        if (item.musicInfo != null && !TextUtils.isEmpty(item.musicInfo.id)) {
            helper.setVisible(R.id.ll_music, true);
            // Setting a TextView to selected is what lets a marquee ellipsize scroll the song
            // name.
            helper.getView(R.id.tv_music_name).setSelected(true);
            helper.setText(R.id.tv_music_name, item.musicInfo.name);
        } else {
            helper.setGone(R.id.ll_music, false);
        }

        // The row starts with the more-info panel collapsed, and the arrow goes back to 0° with no
        // animation.
        helper.setGone(R.id.ll_more, false);
        helper.getView(R.id.iv_more_info).animate().rotation(0).setDuration(0).start();
        helper.setImageResource(R.id.iv_more_info, R.drawable.icon_video_info_more_up);
        ((LikeButton) helper.getView(R.id.btn_like)).setLiked(item.likeFlag);

        final ImageView thumb = helper.getView(R.id.img_thumb);
        // FIT_CENTER is used until the image arrives. The listener then passes the drawable's
        // intrinsic width and height to ImageSizeAdjuster to choose the scale type.
        thumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // resize the thumbnail view to the loaded image's dimensions
        GlideApp.with(mContext)
                .load(new UrlCacheKey(item.imgUrl))
                .placeholder(placeholderDrawable)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide carry on with its usual failure handling for
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        ImageSizeAdjuster.setImageScaleType(thumb, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                        // Returning false lets Glide still place the drawable into the thumbnail
                        // after the scale type is set.
                        return false;
                    }
                })
                .into(thumb);


        // Registers these child views so the host's item-child click listener receives their taps.
        helper.addOnClickListener(R.id.tv_group_name);
        helper.addOnClickListener(R.id.civ_personal_center);
        helper.addOnClickListener(R.id.ll_comments);
        helper.addOnClickListener(R.id.iv_follow_add);
        helper.addOnClickListener(R.id.ll_share);
        helper.addOnClickListener(R.id.btn_like);
        helper.addOnClickListener(R.id.tv_video_author);
        helper.addOnClickListener(R.id.fl_onclick);
        helper.addOnClickListener(R.id.ll_music);
        helper.addOnClickListener(R.id.iv_more_info);
    }

    public void setUserInfoNavigator(UserInfoNavigator userInfoNavigator) {
        this.userInfoNavigator = userInfoNavigator;
    }

    /**
     * A method reference to onUserClick, set when the adapter is created and given to every
     * caption view.
     */
    AtUserCallback atUserCallback = this::onUserClick;

    @Override
    protected void convert(BaseViewHolder helper, VideoEntity item) {
        bindVideo(helper, item);
    }
}
