/*
 * Connects a TopicActivity's view fields to the views in a layout and later releases them,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by resource id
 * inside the given source view, casts it to the field's type and writes it straight into the
 * activity, so those fields must be visible to this class. unbind clears the same fields and the
 * stored target, and each binding can be released only once: a second call throws.
 */
package net.pellara.pm.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pellara.pm.R;

public class TopicActivity_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; nulling it in unbind is how a repeated unbind is
     * detected.
     */
    private TopicActivity target;

    public TopicActivity_ViewBinding(TopicActivity target, View source) {
        this.target = target;

        // Each lookup throws, with a message naming the quoted field, if the id is absent from
        // source or the view has another type, so the layout must contain every id below with a
        // matching view class.
        target.rvTopicVideo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_topic_video_list, "field 'rvTopicVideo'", RecyclerView.class);
        target.ablTopicTitleBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.abl_topic_title_bar, "field 'ablTopicTitleBar'", AppBarLayout.class);
        target.tvTopicToolbarTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_topic_toolbar_title, "field 'tvTopicToolbarTitle'", TextView.class);
        target.tvTopicTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tvTopicTitle'", TextView.class);
        target.tvTopicContext = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_topic_context, "field 'tvTopicContext'", TextView.class);
        target.tvTopicTitleState = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_topic_title_state, "field 'tvTopicTitleState'", TextView.class);
        target.tabTopic = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tab_topic, "field 'tabTopic'", CommonTabLayout.class);
        target.ivTopicImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_topic_image, "field 'ivTopicImage'", ImageView.class);
        target.ivBack = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivTopicShare = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_topic_share, "field 'ivTopicShare'", ImageView.class);
        // The refresh layout is looked up under the swipeRefreshLayout id, not an id built from
        // the field name.
        target.srlRefresh = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.addLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TopicActivity target = this.target;
        // Reading the target into a local before nulling the field keeps it usable for the
        // clearing below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the view tree, so any use of them
        // after unbind sees null.
        target.rvTopicVideo = null;
        target.ablTopicTitleBar = null;
        target.tvTopicToolbarTitle = null;
        target.tvTopicTitle = null;
        target.tvTopicContext = null;
        target.tvTopicTitleState = null;
        target.tabTopic = null;
        target.ivTopicImage = null;
        target.ivBack = null;
        target.ivTopicShare = null;
        target.srlRefresh = null;
        target.addLayout = null;
    }
}
