/*
 * Base for fragments that load data the first time they are actually shown, tracking real
 * visibility across ViewPager hints, show/hide, pause/resume and nesting. Every source feeds
 * dispatchVisibility, which ignores repeats of the tracked state and holds back a show while a
 * parent of this type is not visible. It calls lazyLoad on the first show after each view creation
 * and onVisible after that, then forwards the change to visible children. Hints arriving before
 * onActivityCreated are only stored by the superclass. It also binds views, reads screen metrics,
 * manages EventBus registration, a LoadingLayout, toasts and Umeng page timing.
 */
package net.pellara.pm.ui.fragment.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.List;

import net.pellara.pm.event.Result;
import net.pellara.pm.utils.EventBusHelper;
import net.pellara.pm.utils.StringUtils;
import net.pellara.pm.utils.ToastUtils;
import net.pellara.pm.widget.loading.LoadingLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment 实现类的基类
 */
public abstract class BaseLazyLoadFragment extends Fragment {
    /**
     * 封装的视图查找解绑接口
     */
    private Unbinder unbinder;

    /**
     * Fragment的View加载完毕的标记
     */
    private boolean isViewCreated = false;

    /**
     * 对用户可见的标记
     */
    private boolean visibleToUser = false;

    /**
     * 屏幕宽度
     */
    protected int screenWidth = 0;

    /**
     * 屏幕高度
     */
    protected int screenHeight = 0;

    /**
     * 屏幕密度
     */
    protected float screenDensity = 0;

    /**
     * 上下文
     */
    protected Context context = null;

    /**
     * 第一次激活
     */
    protected boolean isAwaitingFirstResume = true;

    /**
     * 是否是第一次加载数据
     */
    protected boolean isFirstLoad = true;

    /**
     * 是否是第一次不可见
     */
    private boolean isFirstPause = true;

    /**
     * 整个界面切换的加载动画
     */
    private LoadingLayout loadingLayout = null;

    /**
     * 懒加载入口
     *
     * @param visible 是否可见
     */
    private void dispatchVisibility(boolean visible) {
        //如果父容器不可见则不需要继续分发事件
        if (visible && isParentInvisible()) {
            // A show is dropped while the parent is not visible; the parent can forward it later
            // through dispatchToChildren. A hide is never blocked by this check.
            return;
        }
        //对用户的可见等于设置的可见
        if (this.visibleToUser == visible) {
            return;
        }
        // Stored before any callback or child dispatch, so each child's isParentInvisible check
        // already sees this fragment as visible. On a show this fragment reacts before its
        // children; on a hide its children are told before its own onInvisible.
        this.visibleToUser = visible;
        if (visible) {
            // isFirstLoad is reset in onDestroyView, so a recreated view gets lazyLoad again
            // instead of onVisible.
            if (isFirstLoad) {
                isFirstLoad = false;
                lazyLoad();
            } else {
                onVisible();
            }
            dispatchToChildren(true);
        } else {
            dispatchToChildren(false);
            onInvisible();
        }
    }

    /**
     * 判断父容器是否不可见
     *
     * @return 不可见返回true
     */
    private boolean isParentInvisible() {
        Fragment parentFragment = getParentFragment();
        // Only a parent of this same base class is checked; any other parent, or none, counts as
        // visible.
        return parentFragment instanceof BaseLazyLoadFragment
                && !((BaseLazyLoadFragment) parentFragment).isVisibleToUser();
    }

    private void dispatchToChildren(boolean visibility) {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (!fragments.isEmpty()) {
            for (Fragment fragment : fragments) {
                if(fragment instanceof BaseLazyLoadFragment ){
                    final Boolean hidden = fragment.isHidden();
                    final boolean visibleToUser = fragment.getUserVisibleHint();
                    // Hidden children, or children whose hint is false, keep their own state and
                    // are dispatched only when their own hint or hidden flag changes.
                    if (!hidden && visibleToUser) {
                        ((BaseLazyLoadFragment) fragment).dispatchVisibility(visibility);
                    }
                }
            }
        }
    }

    private boolean isVisibleToUser() {
        return visibleToUser;
    }

    /**
     * 初始化视图，供子类实现.
     */
    protected abstract void initViews();

    /**
     * 获得要显示加载动画的视图，供子类实现.
     *
     * @return 要显示加载动画的视图
     */
    protected abstract View getLoadingTargetView();

    /**
     * 加载要显示的布局，供子类实现
     *
     * @return 布局文件ID
     */
    protected abstract int getLayoutResId();

    /**
     * 是否需要启用EventBus
     *
     * @return 是/否
     */
    protected abstract boolean needsEventBus();

    /**
     * 当前Fragment可见，供子类实现
     */
    protected abstract void onVisible();

    /**
     * 当前Fragment不可见，供子类实现
     */
    protected abstract void onInvisible();

    /**
     * 懒加载方法，供子类实现
     */
    protected abstract void lazyLoad();

    /**
     * 简单封装跳转页面
     *
     * @param activity 跳转的页面
     */
    protected void openActivity(Class<?> activity) {
        startActivity(new Intent(getActivity(), activity));
    }

    /**
     * 设置加载状态
     *
     * @param isLoading 是否正在加载
     * @param listener  重试点击事件
     */
    protected void setLoadingState(boolean isLoading, final View.OnClickListener listener) {
        // loadingLayout exists only if getLoadingTargetView returned a view in onViewCreated, so a
        // call before that point, or with no target, throws.
        if (null == loadingLayout) {
            throw new IllegalArgumentException("You must return a right target view for view_common_loading");
        }

        if (isLoading) {
            loadingLayout.showLoading(listener);
        } else {
            loadingLayout.hideLoading();
        }
    }

    protected void showShortToast(String msg) {
        // Passes 1000 as the duration argument to ToastUtils.
        showToast(msg, 1000);
    }

    /**
     * 提示信息
     *
     * @param msg      提示信息
     * @param duration 显示时间
     */
    protected void showToast(String msg, int duration) {
        // Null or empty text, or a fragment with no activity, shows nothing.
        if (!StringUtils.isEmptyOrNull(msg) && getActivity() != null) {
            ToastUtils.showToastWithContext(getActivity(), msg, duration);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //设置view已经创建完毕标记
        isViewCreated = true;
        // isHidden() 默认为false
        // getUserVisibleHint() 默认为true
        if (!isHidden() && getUserVisibleHint()) {
            // A hint given before this point did not dispatch, because isViewCreated was false; it
            // is picked up here.
            dispatchVisibility(true);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (needsEventBus()) {
            EventBusHelper.register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getLayoutResId() != 0) {
            return inflater.inflate(getLayoutResId(), null);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (needsEventBus()) {
            EventBusHelper.unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Resetting both flags makes later hints wait for the next onActivityCreated, and makes
        // the next show call lazyLoad again.
        isViewCreated = false;
        isFirstLoad = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Clears the support Fragment's private child manager field through reflection; a
            // missing field or refused access becomes a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    protected abstract void onEventComing(Result mEvent);


    /**
     * MAIN thread mode delivers on the main thread; null events are skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Result mEvent) {
        if (mEvent != null) {
            onEventComing(mEvent);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //如果当前fragment隐藏，则visible = false,否则 visible = true
        dispatchVisibility(!hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing counts as hiding only while tracked as visible with a true hint; the analytics
        // page end is recorded on every pause, keyed by the concrete class name.
        if (visibleToUser && getUserVisibleHint()) {
            dispatchVisibility(false);
        }
        MobclickAgent.onPageEnd(this.getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // This only restores visibility lost in onPause. It skips the case before the first load,
        // which onActivityCreated handles, and any fragment that is hidden, already visible, or
        // has a false hint. Example: returning from another activity finds visibleToUser false and
        // reaches onVisible, not lazyLoad.
        if (!isFirstLoad && !isHidden() && !visibleToUser && getUserVisibleHint()) {
            dispatchVisibility(true);
        }
        MobclickAgent.onPageStart(this.getClass().getName());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        if (getLoadingTargetView() != null) {
            loadingLayout = new LoadingLayout(getLoadingTargetView());
        }

        //屏幕宽高密度
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        screenDensity = metric.density;
        screenHeight = metric.heightPixels;
        screenWidth = metric.widthPixels;
        //初始化视图
        initViews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints dispatch only once the view exists, and only when they differ from the tracked
        // state.
        if (isViewCreated) {
            if (isVisibleToUser && !visibleToUser) {
                dispatchVisibility(true);
            } else if (!isVisibleToUser && visibleToUser) {
                dispatchVisibility(false);
            }
        }
    }

    protected FragmentManager getSupportFragmentManager2() {
        // Returns the host activity's manager, not this fragment's child manager; getActivity is
        // null once detached.
        return getActivity().getSupportFragmentManager();
    }
}
