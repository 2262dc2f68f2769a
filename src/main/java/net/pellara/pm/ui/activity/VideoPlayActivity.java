/*
 * Shows a single video by hosting VideoPlayFragment inside this activity. start() packs a type and
 * an entity into the launch intent, and initViewsAndEvents() hands that whole extras bundle to the
 * fragment. It also creates the ViewFlasher that screen touches resume and onDestroy() clears.
 */
package net.pellara.pm.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import net.pellara.pm.R;
import net.pellara.pm.entity.VideoPlayEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.BaseActivity;
import net.pellara.pm.ui.fragment.VideoPlayFragment;
import net.pellara.pm.utils.ViewFlasher;

/**
 * 视频播放
 */
public class VideoPlayActivity extends BaseActivity {

	/**
	 * Stays null until initViewsAndEvents() runs, which is why the touch and destroy handlers
	 * check it first.
	 */
	public ViewFlasher playbackHelper;

	/**
	 * 启动视频播放
	 *
	 * @param context 调用者
	 * @param type    视频类型
	 * @param entity  视频数据
	 */
	public static void start(Context context, int type, VideoPlayEntity entity) {
		Intent intent = new Intent(context, VideoPlayActivity.class);
		// VideoPlayFragment.newInstance receives the full extras bundle, so these three keys are
		// what it gets; this launcher always sends false for the boolean.
		intent.putExtra("key_common_boolean", false);
		intent.putExtra("key_common_type", type);
		intent.putExtra("key_common_entity", entity);
		context.startActivity(intent);
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_video_play;
	}

	@Override
	protected void initViewsAndEvents() {
		playbackHelper = new ViewFlasher();
		// The fragment goes into fl_fragment_container, so activity_video_play must contain that
		// id.
		getSupportFragmentManager().beginTransaction()
				.add(R.id.fl_fragment_container, VideoPlayFragment.newInstance(getIntent().getExtras()))
				.commit();
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected void getBundleExtras(Bundle extras) {
	}

	@Override
	protected void onEventComing(Result event) {
	}

	@Override
	protected boolean isApplyStatusBarTranslucency() {
		return false;
	}

	@Override
	protected boolean toggleOverridePendingTransition() {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 点击了一下屏幕
		if (playbackHelper != null) {
			// Every touch that reaches the activity resumes flashing, and the event is still
			// passed on to the default handling.
			playbackHelper.resumeFlashing();
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onDestroy() {
		if (playbackHelper != null) {
			// The helper is cleared before super.onDestroy() runs.
			playbackHelper.clear();
		}
		super.onDestroy();
	}
}
