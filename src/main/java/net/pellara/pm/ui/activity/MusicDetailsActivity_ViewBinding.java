/*
 * Looks up twelve views of a MusicDetailsActivity layout by resource id and stores each in a field
 * of that activity. The unbind method clears those same fields again. The constructor runs every
 * lookup against one source view and keeps the activity so unbind can reach the fields later.
 * Unbind can succeed only once per binding, because it nulls that stored reference before clearing
 * anything.
 */
package net.pellara.pm.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

import net.pellara.pm.R;
import net.pellara.pm.widget.BaseViewPager;

public class MusicDetailsActivity_ViewBinding implements Unbinder {
	/**
	 * Set only between construction and unbind; null marks the bindings as cleared.
	 */
	private MusicDetailsActivity target;

	public MusicDetailsActivity_ViewBinding(MusicDetailsActivity target, View source) {
		this.target = target;

		// Each lookup throws if the id is not found under source or the view is not of the given
		// class; the quoted text names the field in that error.
		target.bvpMusic = Utils.findRequiredViewAsType(source, R.id.bvp_music, "field 'bvpMusic'", BaseViewPager.class);
		target.ablTopicTitleBar = Utils.findRequiredViewAsType(source, R.id.abl_topic_title_bar, "field 'ablTopicTitleBar'", AppBarLayout.class);
		target.tabMusicDetails = Utils.findRequiredViewAsType(source, R.id.tab_music_details, "field 'tabMusicDetails'", CommonTabLayout.class);
		target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
		target.ivMusicShare = Utils.findRequiredViewAsType(source, R.id.iv_music_share, "field 'ivMusicShare'", ImageView.class);
		target.ivMusicDetailsImg = Utils.findRequiredViewAsType(source, R.id.iv_music_details_img, "field 'ivMusicDetailsImg'", ImageView.class);
		target.ivMusicPlay = Utils.findRequiredViewAsType(source, R.id.iv_music_play, "field 'ivMusicPlay'", ImageView.class);
		target.ivMusicCollection = Utils.findRequiredViewAsType(source, R.id.iv_music_collection, "field 'ivMusicCollection'", ImageView.class);
		target.ivAnimationMusic = Utils.findRequiredViewAsType(source, R.id.iv_animation_music, "field 'ivAnimationMusic'", ImageView.class);
		target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
		target.tvMusicName = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tvMusicName'", TextView.class);
		target.tvUseCount = Utils.findRequiredViewAsType(source, R.id.tv_use_count, "field 'tvUseCount'", TextView.class);
	}

	@Override
	public void unbind() {
		MusicDetailsActivity target = this.target;
		// A second unbind call ends here, since the first one already set this.target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After these assignments the activity no longer holds any of the bound views.
		target.bvpMusic = null;
		target.ablTopicTitleBar = null;
		target.tabMusicDetails = null;
		target.ivBack = null;
		target.ivMusicShare = null;
		target.ivMusicDetailsImg = null;
		target.ivMusicPlay = null;
		target.ivMusicCollection = null;
		target.ivAnimationMusic = null;
		target.addLayout = null;
		target.tvMusicName = null;
		target.tvUseCount = null;
	}
}
