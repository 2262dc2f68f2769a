/*
 * Shows a list of image URLs or paths in a swipeable pager, with one ImageDisplayFragment per
 * page, under a title bar that has a page counter and a more button. Launch extras supply the
 * list, the title, the start page and a feed context. initViewsAndEvents builds the adapter and
 * selects the start page. For a logged-in user viewing feed images, it also sends a scan request
 * whose subscription is disposed in onDestroy. The fragments map, which the adapter keeps current,
 * lets the more menu find the fragment on screen so that its saveImage can run once storage
 * permission is granted.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.yanzhenjie.permission.Permission;

import java.util.List;
import java.util.Locale;

import net.pellara.pm.R;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.ui.activity.base.BaseActivity;
import net.pellara.pm.ui.activity.base.BaseAppCompatActivity;
import net.pellara.pm.ui.fragment.ImageDisplayFragment;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.PermissionUtils;
import net.pellara.pm.utils.RxUtils;
import net.pellara.pm.utils.StatusBarUtils;
import net.pellara.pm.utils.StringUtils;
import net.pellara.pm.widget.dialog.list.ListDialog;
import net.pellara.proto.api.ScanApi;
import net.pellara.proto.entity.FeedScanImageTextRequest;
import net.pellara.proto.entity.FeedScanImageTextResponse;

/**
 * <p>
 * 图片显示
 */
public class ImageDisplayActivity extends BaseActivity {

  ViewPager viewPager;
  android.support.v4.app.FragmentStatePagerAdapter pagerAdapter;

  TextView tvCount;
  TextView tvTitle;
  ImageView ivMore;
  io.reactivex.disposables.Disposable disposable;

  private String title; // 名称
  private int id;
  private int type;
  private String feedId;
  private int flag;

  private List<String> imageList; // 图片列表
  private int startPosition = 0;
  /**
   * Maps each page index to the live fragment at that index; the adapter writes an entry when a
   * page is created and sets it to null when the page is destroyed.
   */
  ArrayMap<Integer, ImageDisplayFragment> fragments = new ArrayMap<>();

  @Override
  protected void getBundleExtras(Bundle extras) {
    // Only the image list has no default, and when it is absent the adapter reports zero pages;
    // type 0 marks feed images, the only case that uses the scan request and the feed action in
    // the menu.
    imageList = extras.getStringArrayList("key_common_entity");
    type = extras.getInt("key_common_type", 0);
    id = extras.getInt("key_common_id", 0);
    title = extras.getString("key_common_string", "");
    startPosition = extras.getInt("key_common_long", 0);
    feedId = extras.getString("key_video_inidex");
    flag = extras.getInt("key_common_string_two");
  }

  @Override
  protected boolean isBindEventBusHere() {
    return false;
  }

  @Override
  protected boolean isApplyStatusBarTranslucency() {
    return true;
  }

  @Override
  protected void onEventComing(Result result) {

  }

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_image_display;
  }

  @Override
  protected View getLoadingTargetView() {
    return null;
  }

  @Override
  protected void initViewsAndEvents() {
    StatusBarUtils.fitStatusBarMargin(mContext, findViewById(R.id.rl_title_bar));
    tvCount = findViewById(R.id.tv_count);
    tvTitle = findViewById(R.id.tv_title);
    ivMore = findViewById(R.id.iv_more);
    viewPager = findViewById(R.id.vp_image);

    // The counter stays empty for zero or one image; with two or more it starts at 1/N, for
    // example 1/5.
    tvCount.setText((imageList != null && imageList.size() >= 2) ? "1/" + imageList.size() : "");
    tvTitle.setText(title);
    pagerAdapter = new android.support.v4.app.FragmentStatePagerAdapter(getSupportFragmentManager()) {
      @Override
      public Fragment getItem(int position) {
        ImageDisplayFragment f = ImageDisplayFragment.newInstance(type, imageList.get(position), id);
        fragments.put(position, f);
        return f;
      }

      @Override
      public Object instantiateItem(ViewGroup container, int position) {
        // Fragments restored by the fragment manager come back through here without calling
        // getItem, so the map is refreshed on every instantiation, not only on creation.
        Object f = super.instantiateItem(container, position);
        fragments.put(position, (ImageDisplayFragment) f);
        return f;
      }

      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // The key is kept with a null value so that saveImage can tell a page that was dropped
        // from memory and skip it.
        fragments.put(position, null);
      }

      @Override
      public int getCount() {
        return imageList != null ? imageList.size() : 0;
      }
    };
    viewPager.setAdapter(pagerAdapter);
    // The listener is registered before setCurrentItem so that a non-zero start position fires
    // onPageSelected, which shows 3/5 for index 2 of five images.
    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        tvCount.setText(String.format(Locale.CHINA, "%d/%d", position + 1, imageList.size()));
      }
    });
    viewPager.setCurrentItem(startPosition);
    ivMore.setOnClickListener(this::onMoreClick);
    // The scan request is sent only for type 0 with a feed id that is neither empty nor zero, a
    // flag equal to 1 and a logged-in user; it carries the feed id and the current user id.
    if (type == 0 && StringUtils.isNotEmptyAndNotZero(feedId) && 1 == flag && UserManager.getInstance()
      .isLoggedIn()) {
      disposable =
        RetrofitClient.createService(ScanApi.class)
          .scanFeedImageText(
            new FeedScanImageTextRequest().id(feedId).userId(UserManager.getInstance().getUserId()))
          .compose(RxTransformers.flowableTransformer())
          .subscribeWith(new ApiObserver<FeedScanImageTextResponse>() {
            @Override
            protected void onHandleSuccess(FeedScanImageTextResponse feedScanImageTextResponse) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            protected void onHandleError(String errorMessage, int errorCode) {
            }
          });
    }
  }

  private void onMoreClick(View v) {
    // With no images the button hides itself on the first tap instead of opening the menu.
    if (imageList == null || imageList.size() == 0) {
      ivMore.setVisibility(View.GONE);
    } else {
      this.showMoreDialog();
    }
  }

  /**
   * 更多
   */
  public void showMoreDialog() {
    // Type 1 gets a single save item at index 0, while any other type puts the feed action at
    // index 0 and save at index 1, and the click handler relies on this layout.
    ListDialog dialog = new ListDialog(this.mContext,
      type == 1 ? new String[]{"本地保存"} : new String[]{"举报", "本地保存"}, null);
    dialog.setShowCancel(false);
    dialog.show();
    dialog.setOnItemClickListener(this::onMoreDialogItemClick);
  }

  private void onMoreDialogItemClick(AdapterView<?> parent, View view, int position, long id) {
    switch (position) {
      case 0:
        // The break sits inside this if, so for any type other than 0, index 0 falls through to
        // case 1 and saves, which matches the one-item menu for type 1.
        if (this.type == 0) {
          if (!UserManager.getInstance().isLoggedIn()) {
            ActivityLauncher.openLoginActivity(mContext);
          } else {
            PmFeedEntity item = new PmFeedEntity();
            item.id = feedId;
            item.type = 2;
            ActivityLauncher.openFeedDetailByType(mContext, item);
          }
          break;
        }
      case 1:
        saveImage();
        break;
    }
  }

  private void saveImage() {
    // If the visible page was never recorded or has since been destroyed, nothing happens.
    ImageDisplayFragment fragment = fragments.get(viewPager.getCurrentItem());
    if (fragment == null) {
      return;
    }
    // The fragment's own saveImage is passed as the action to run once the storage permission
    // group is obtained, and the string is the message given to the permission helper.
    PermissionUtils.requestPermissionsWithToast(mContext, Permission.Group.STORAGE, "请开启文档存储权限", fragment::saveImage);
  }


  @Override
  protected boolean toggleOverridePendingTransition() {
    return false;
  }

  @Override
  protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
    return BaseAppCompatActivity.TransitionMode.FADE;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The scan subscription stays null when the request conditions were not met.
    RxUtils.dispose(disposable);
  }
}
