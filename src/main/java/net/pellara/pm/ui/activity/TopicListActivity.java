/*
 * Presents a list of topics to pick from and returns the tapped one to the caller as a result
 * under "key_common_entity". Topics the caller has already chosen arrive in the launch extras. A
 * tap on one of those, matched by id, shows a toast and keeps the screen open instead of
 * returning.
 */
package net.pellara.pm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import net.pellara.pm.R;
import net.pellara.pm.entity.PTopicEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.BaseActivity;
import net.pellara.pm.ui.adapter.TopicListAdapter;

public class TopicListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.rv_topic)
    RecyclerView rvTopic;

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    private String commonString;
    /**
     * Topics already chosen by the caller; it may be null when the extra is missing, and is then
     * treated as empty.
     */
    private ArrayList<PTopicEntity> selectedTopics;

    private TopicListAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_topic_list;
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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        commonString = extras.getString("key_common_string");
        selectedTopics = (ArrayList<PTopicEntity>) extras.getSerializable("key_common_entity");
    }

    @Override
    protected void initViewsAndEvents() {
        ivBack.setOnClickListener(this::onBackClicked);
        // Created before initItemClickListener runs, because that method attaches the click
        // handler to this instance.
        adapter = new TopicListAdapter(R.layout.item_topic_list);
        rvTopic.setLayoutManager(new LinearLayoutManager(this));
        rvTopic.setAdapter(adapter);
        initItemClickListener();
    }

    @Override
    protected void onEventComing(Result result) {

    }

    private void onBackClicked(View view) {
        finish();
    }

    private void initItemClickListener() {
        adapter.setOnItemClickListener(this::onTopicItemClick);
    }

    /**
     * Uses the activity's own adapter field rather than the callback parameter, and ignores
     * positions that have no item.
     */
    private void onTopicItemClick(BaseQuickAdapter adapter, View view, int position) {
        PTopicEntity topic = this.adapter.getItem(position);
        if (topic != null) {
            for (PTopicEntity t : selectedTopics != null ? selectedTopics : new ArrayList<PTopicEntity>()) {
                // Duplicates are found by id with TextUtils.equals, so two null ids also count as
                // a match.
                if (TextUtils.equals(t.id, topic.id)) {
                    showToast("该话题已添加，请选择新的话题");
                    return;
                }
            }

            Intent intent = new Intent();
            intent.putExtra("key_common_entity", topic);
            // RESULT_OK and the chosen entity go back to the caller, which reads the same
            // "key_common_entity" key used for the input list.
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
