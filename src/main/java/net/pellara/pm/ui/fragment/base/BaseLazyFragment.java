/*
 * Base for fragments shown through a visibility hint. It inflates the subclass layout, binds views
 * with ButterKnife, reads screen metrics, can register with EventBus for Result events, and turns
 * lifecycle and setUserVisibleHint calls into lazyLoad, onVisible and onInvisible. The first load
 * goes through loadDataIfNeeded, which must be called twice before lazyLoad runs: once from
 * onActivityCreated and once from the first true hint, in either order. Later hint changes and
 * resumes only report onVisible or onInvisible.
 */
package net.pellara.pm.ui.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.lang.reflect.Field;

import net.pellara.pm.event.Result;
import net.pellara.pm.utils.EventBusHelper;
import net.pellara.pm.widget.loading.LoadingLayout;

import org.greenrobot.eventbus.Subscribe;

/**
 * 懒加载基类
 * Fragment 实现类的基类
 * 可以对fragment的第一次的初始化进行保存操作，并重写了fragment的基本方法
 */
public abstract class BaseLazyFragment extends Fragment {

    /**
     * 封装的视图查找解绑接口
     */
    private Unbinder unbinder;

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
    protected boolean isFirstResume = true;

    /**
     * 第一次 可见
     */
    protected boolean isFirstVisible = true;

    /**
     * 第一次 不可见默认为true
     */
    private boolean isFirstHidden = true;

    /**
     * 整个界面切换的加载动画
     */
    private LoadingLayout loadingLayout = null;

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
     * 首次不可见
     */
    private void onFirstInvisible() {

    }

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

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If the hint is already true and no true hint has been handled, the first-visible step is
        // taken here. hasLoaded is then set so the call below loads at once; otherwise that call
        // only arms hasLoaded for the later hint.
        if (getUserVisibleHint() && isFirstVisible) {
            isFirstVisible = false;
            hasLoaded = true;
        }
        loadDataIfNeeded();
    }

    /**
     * 获取数据
     */
    private synchronized void loadDataIfNeeded() {
        // The first call only sets hasLoaded, and every later call runs lazyLoad. Example: a true
        // hint before activity creation goes setUserVisibleHint (no load), then onActivityCreated
        // (lazyLoad). A false hint at creation goes onActivityCreated (no load), then the first
        // true hint (lazyLoad).
        if (hasLoaded) {
            lazyLoad();
        } else {
            hasLoaded = true;
        }
    }

    /**
     * Set by whichever of the two entry points calls loadDataIfNeeded first; never cleared in this
     * class.
     */
    protected boolean hasLoaded;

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
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Clears the support Fragment's private child manager field through reflection; a
            // missing field or refused access is rethrown unchecked, so detach fails instead of
            // continuing.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    protected abstract void onEventComing(Result mEvent);

    @Subscribe
    public void onEventMainThread(Result mEvent) {
        if (mEvent != null) {
            // 子类来具体实现
            onEventComing(mEvent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.getUserVisibleHint()) {
            onInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped, so the first appearance is reported through loading; each
        // later resume with a true hint reports onVisible, pairing with onPause.
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }
        if (getUserVisibleHint()) {
            onVisible();
        }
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
        // The first true hint goes to loading, the first false hint goes to the empty
        // onFirstInvisible, and each later change goes to onVisible or onInvisible. These calls
        // can arrive before the view exists.
        if (isVisibleToUser) {
            if (isFirstVisible) {
                isFirstVisible = false;
                loadDataIfNeeded();
            } else {
                onVisible();
            }
        } else {
            if (isFirstHidden) {
                isFirstHidden = false;
                onFirstInvisible();
            } else {
                onInvisible();
            }
        }
    }
}
