/*
 * Builds the multi-type feed list adapter: the factory methods pick a mode (1 default, 2 user, 3
 * group, 4 compact) that is passed to every content provider and decides which extra providers
 * exist. The constructor stages providers in a SparseArray keyed by item type, and
 * registerItemProvider moves them into the library's provider delegate, after which the staging
 * array is null. Every setter and getter reads providers from the delegate, so they find anything
 * only after registration, and setters for a type the current mode lacks silently do nothing.
 */
package net.pellara.pm.ui.adapter.feed;

import android.util.SparseArray;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.pellara.pm.callback.UserInfoNavigator;

/**
 * 信息流列表adapter
 */
public class FeedListAdapter extends MultipleItemRvAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Only providers whose key appears here are visited by setActionListener and setShareEnabled;
     * 201, 202 and 203 are excluded.
     */
    private Integer[] itemTypes = new Integer[]{0, 1, 2, 4, 5, 102};
    private List<Integer> itemTypeList = Arrays.asList(itemTypes);
    /**
     * Holds providers only between the constructor and registerItemProvider; it is null
     * afterwards.
     */
    private SparseArray<BaseItemProvider> providers;

    /**
     * 创建feed管理器
     */
    public static FeedListAdapter createDefault() {
        // Mode 1 is the only mode that adds the recommend-user (201) and banner (203) providers.
        return createFeedAdapter(1, false);
    }

    /**
     * 创建用户信息流显示
     */
    public static FeedListAdapter createUserFeed(boolean isOtherDetail) {
        // isOtherDetail is passed straight through as hideMoreButton.
        return createFeedAdapter(2, isOtherDetail);
    }

    /**
     * 创建紧凑视图显示
     */
    public static FeedListAdapter createCompactFeed() {
        return createFeedAdapter(4, false);
    }

    /**
     * 创建小组信息流
     */
    public static FeedListAdapter createGroupFeed() {
        // Mode 3 is the only mode that adds FeedGroupProvider (202).
        return createFeedAdapter(3, false);
    }

    /**
     * 创建feed管理器
     */
    public static FeedListAdapter createFeedAdapter(final int mode, boolean hideMoreButton) {
        return new FeedListAdapter(mode, hideMoreButton);
    }

    /**
     * The four content providers are registered in every mode and all share the same mode and
     * hideMoreButton; keys match viewType() where shown, e.g. 2 for UserFeedProvider and 202 for
     * FeedGroupProvider.
     */
    private FeedListAdapter(final int mode, boolean hideMoreButton) {
        super(new ArrayList<>());
        providers = new SparseArray<>();
        providers.put(0, new FeedProvider(mode).setHideMoreButton(hideMoreButton));
        providers.put(1, new FeedNormalProvider(mode).setHideMoreButton(hideMoreButton));
        providers.put(2, new UserFeedProvider(mode).setHideMoreButton(hideMoreButton));
        providers.put(4, new FeedCardProvider(mode).setHideMoreButton(hideMoreButton));
        if (mode == 3) {
            providers.put(202, new FeedGroupProvider());
        }
        if (mode == 1) {
            providers.put(201, new FeedRecommendUserProvider());
            providers.put(203, new FeedShakeBannerProvider());
        }
    }

    protected int resolveItemType(MultiItemEntity multiItemEntity) {
        return multiItemEntity.getItemType();
    }

    /**
     * SparseArray.get returns null for a missing key, so outside mode 1 this does nothing.
     */
    public void setUpdateCallback(Runnable emptyCallback) {
        BaseItemProvider itemProvider = mProviderDelegate.getItemProviders().get(201);
        if (itemProvider != null) {
            FeedRecommendUserProvider userProvider = (FeedRecommendUserProvider) itemProvider;
            userProvider.emptyCallback = emptyCallback;
        }
    }

    /**
     * 设置动作监听
     */
    public void setActionListener(UserInfoNavigator listener) {
        // Key 2 passes the instanceof test too, because UserFeedProvider extends FeedProvider.
        SparseArray<BaseItemProvider> itemProviders = mProviderDelegate.getItemProviders();
        for (int i = 0; i < itemProviders.size(); i++) {
            int itemType = itemProviders.keyAt(i);
            if (itemTypeList.contains(itemType)) {
                BaseItemProvider provider = itemProviders.get(itemType);
                if (provider instanceof FeedProvider) {
                    ((FeedProvider) provider).setActionListener(listener);
                }
            }
        }
    }

    /**
     * 设置小组监听
     */
    public void setGroupListener(FeedGroupProvider.OnGroupActionListener listener) {
        // Present only in mode 3; in other modes the listener is dropped.
        BaseItemProvider itemProvider = mProviderDelegate.getItemProviders().get(202);
        if (itemProvider != null) {
            FeedGroupProvider provider = (FeedGroupProvider) itemProvider;
            provider.groupActionListener = listener;
        }
    }

    /**
     * 设置点击图片监听
     */
    public void setImageClickListener(FeedProvider.OnImageClickListener listener) {
        // Both lookups exist in every mode but are null before registerItemProvider, so this must
        // be called after registration.
        getUserItemProvider().setImageClickListener(listener);
        getPostProvider().setImageClickListener(listener);
    }

    /**
     * 设置attention点击
     */
    public void setAttentionListener(FeedRecommendUserProvider.OnAttentionClickListener listener) {
        // Present only in mode 1; in other modes the listener is dropped.
        BaseItemProvider itemProvider = mProviderDelegate.getItemProviders().get(201);
        if (itemProvider != null) {
            FeedRecommendUserProvider provider = (FeedRecommendUserProvider) itemProvider;
            provider.attentionListener = listener;
        }
    }

    /**
     * 设置可以分享
     */
    public void setShareEnabled(boolean shareEnabled) {
        SparseArray<BaseItemProvider> itemProviders = mProviderDelegate.getItemProviders();
        for (int i = 0; i < itemProviders.size(); i++) {
            int itemType = itemProviders.keyAt(i);
            if (itemTypeList.contains(itemType)) {
                BaseItemProvider provider = itemProviders.get(itemType);
                if (provider instanceof FeedProvider) {
                    ((FeedProvider) provider).setShareEnabled(shareEnabled);
                }
            }
        }
    }

    /**
     * 获取用户显示provider
     */
    public UserFeedProvider getUserItemProvider() {
        // Key 2 always holds a UserFeedProvider, so the cast holds once providers are registered.
        return (UserFeedProvider) mProviderDelegate.getItemProviders().get(2);
    }

    /**
     * 获取贴子显示的provider
     */
    public FeedNormalProvider getPostProvider() {
        return (FeedNormalProvider) mProviderDelegate.getItemProviders().get(1);
    }

    @Override
    protected int getViewType(MultiItemEntity o) {
        // The entity's own item type selects the provider, so an entity must report one of the
        // registered keys.
        return resolveItemType(o);
    }

    @Override
    public void registerItemProvider() {
        // The staged array is cleared and nulled afterwards, so this may run only once; a second
        // call would dereference null.
        for (int i = 0; i < providers.size(); i++) {
            int type = providers.keyAt(i);
            mProviderDelegate.registerProvider(providers.get(type));
        }
        providers.clear();
        providers = null;
    }
}
