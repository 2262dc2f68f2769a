/*
 * Lists the saved video drafts from DraftBoxManager and lets the user open one or pick several to
 * delete. Outside edit mode, tapping a draft copies its fields into VideoRecordController's static
 * fields and opens the publish screen. A draft flagged isLose instead offers to clear it. In edit
 * mode, taps toggle the draft in selectedDrafts and its isCheck flag, and the delete bar slides in
 * on the first pick and out when none remain. Each deletion reloads from the manager, which leaves
 * edit mode, or finishes with RESULT_OK once no drafts are left.
 */
package net.pellara.pm.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.pellara.pm.R;
import net.pellara.pm.callback.ButtonClickListener;
import net.pellara.pm.controller.VideoRecordController;
import net.pellara.pm.entity.DraftBoxEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.BaseActivity;
import net.pellara.pm.ui.adapter.DraftBoxAdapter;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.video.download.db.DraftBoxManager;

/**
 * 草稿箱
 */
public class DraftBoxActivity extends BaseActivity implements View.OnClickListener {

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_edit)
  TextView tvEdit;
  @BindView(R.id.tv_delete)
  TextView tvDelete;
  @BindView(R.id.ll_delete_parent)
  LinearLayout llDeleteParent;
  @BindView(R.id.rv_draft_box)
  RecyclerView rvDraftBox;

  /**
   * 记录选中草稿的 id 与视频路径
   */
  private Map<Integer, String> selectedDrafts = new LinkedHashMap<>();
  private DraftBoxAdapter adapter;

  /**
   * 是否编辑模式
   */
  private boolean editMode;

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_draft_box;
  }

  @Override
  protected View getLoadingTargetView() {
    return rvDraftBox;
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
  }

  @Override
  protected void initViewsAndEvents() {
    adapter = new DraftBoxAdapter(R.layout.item_draft_box);
    rvDraftBox.setLayoutManager(new LinearLayoutManager(this));
    rvDraftBox.setAdapter(adapter);
    // This must come after the adapter is created, because it registers the item click listener on
    // the adapter.
    bindListeners();
    List<DraftBoxEntity> drafts = DraftBoxManager.getInstance().getDrafts();
    // With no drafts, only the empty state is shown. The edit button still ignores taps through
    // its own empty-data check.
    if (drafts == null || drafts.isEmpty()) {
      toggleShowEmpty(true, "暂无草稿", null);
      return;
    }
    adapter.setNewData(drafts);
    // The footer is added only here; reloadDrafts swaps the data without adding it again.
    View footerView = View.inflate(this, R.layout.footer_draft_box, null);
    adapter.addFooterView(footerView);

    LogUtils.logDebug("TtsY", "drafts:" + drafts.toString());
  }

  private void bindListeners() {
    ivBack.setOnClickListener(this);
    tvDelete.setOnClickListener(this);
    tvEdit.setOnClickListener(this);
    adapter.setOnItemClickListener(this::onItemClick);
  }

  @Override
  protected void onEventComing(Result notice) {
  }

  @Override
  public void onClick(View v) {
    if (v == ivBack) {
      finish();
      return;
    }
    if (v == tvEdit) {
      // 切换编辑模式, 编辑按钮在选择/取消之间切换
      if (adapter == null || adapter.getData().isEmpty()) {
        return;
      }
      editMode = !editMode;
      // Entering or leaving edit mode clears every check mark. When leaving, updateEditButton also
      // empties selectedDrafts and hides the delete bar.
      for (DraftBoxEntity datum : adapter.getData()) {
        // 显示选择图标
        datum.isShow = editMode;
        // 重置选择的状态
        datum.isCheck = false;
      }
      adapter.notifyDataSetChanged();
      updateEditButton(editMode);
      return;
    }
    if (v == tvDelete) {
      // 删除
      showCommonAlertDialog("确定删除选中的草稿吗？", new String[]{"取消", "确定"}, false, null,
          new ButtonClickListener() {
            @Override
            public void onBtnClick() {
              // Only the map keys (draft ids) are read here. The reload then either refreshes the
              // list and leaves edit mode, or closes the screen if nothing remains.
              for (Map.Entry<Integer, String> entry : selectedDrafts.entrySet()) {
                DraftBoxManager.getInstance().removeDraft(entry.getKey());
              }
              reloadDrafts();
            }
          });
    }
  }

  private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    DraftBoxEntity item = (DraftBoxEntity) this.adapter.getItem(position);
    // A null item ends the click with no effect.
    if (item == null) {
      return;
    }
    if (!editMode) {
      // A lost draft has no local video to load, so the user is only offered to clear it.
      if (item.isLose) {
        // 草稿丢失
        confirmDelete(item.id);
        return;
      }
      // 载入草稿并跳转
      applyDraftToRecorder(item);
      // applyDraftToRecorder runs first, so VideoRecordController already holds this draft when
      // the publish screen opens.
      ActivityLauncher.openVideoPublish(this, 50001);
    } else {
      // 选中草稿, 记录选择草稿的id, 选择删除
      boolean isSelected;
      // Selections are keyed by draft id, so a second tap on the same draft removes it. For
      // example, tapping drafts 3, 5, then 3 leaves only 5 selected, and the button reads 删除(1).
      if (selectedDrafts.containsKey(item.id)) {
        // 取消选择
        selectedDrafts.remove(item.id);
        isSelected = false;
      } else {
        // 选中
        selectedDrafts.put(item.id, item.videoPath);
        isSelected = true;
      }
      item.isCheck = isSelected;
      // 只需刷新单个item即可
      this.adapter.notifyItemChanged(position);
      updateDeleteButton();
    }
  }

  private void confirmDelete(int id) {
    // Confirming removes just this one draft and then reloads the list.
    showCommonAlertDialog("本地视频已丢失,是否清除?", new String[]{"取消", "确定"}, false, null, () -> {
      deleteDraft(id);
    });
  }

  private void applyDraftToRecorder(DraftBoxEntity draftBoxEntity) {
    // Copies every draft field onto the controller's static state. Note that duration takes
    // videoCoverFrame, and draftId takes the numeric id as a string.
    VideoRecordController.videoPath = draftBoxEntity.videoPath;
    VideoRecordController.coverPath = draftBoxEntity.videoCoverPath;
    VideoRecordController.videoDraftTag = draftBoxEntity.videoDraftTag;
    VideoRecordController.videoPathArray = draftBoxEntity.videoPathArray;
    VideoRecordController.duration = draftBoxEntity.videoCoverFrame;
    VideoRecordController.draftId = String.valueOf(draftBoxEntity.id);
    VideoRecordController.isNativePath = draftBoxEntity.isNativePath;

    VideoRecordController.videoEditPath = draftBoxEntity.videoEditPath;
    VideoRecordController.musicId = draftBoxEntity.musicId;

    VideoRecordController.musicPath = draftBoxEntity.musicPath;
    VideoRecordController.musicName = draftBoxEntity.musicName;
    VideoRecordController.musicPosition = draftBoxEntity.musicPosition;
    VideoRecordController.musicDuration = draftBoxEntity.musicDuration;
    VideoRecordController.topicJson = draftBoxEntity.topicJson;
    VideoRecordController.schoolId = draftBoxEntity.schoolId;
    VideoRecordController.schoolName = draftBoxEntity.schoolName;
    VideoRecordController.title = draftBoxEntity.title;
    VideoRecordController.content = draftBoxEntity.content;

    // Both flags are set only after all the draft fields have been copied.
    VideoRecordController.isFromDraft = true;
    VideoRecordController.isDraftLoaded = true;
  }

  @Override
  protected void onNewIntent(Intent intent) {
    // Brought back with a new intent, the screen re-reads the drafts so changes made elsewhere
    // show up. An empty result finishes it.
    super.onNewIntent(intent);
    LogUtils.logDebug("TtsY", "onNewIntent: " + this);
    reloadDrafts();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops any slide of the delete bar still running. The null check covers the case where the
    // view was never bound.
    if (llDeleteParent != null) {
      llDeleteParent.clearAnimation();
    }
  }

  /**
   * 更新编辑和取消按钮
   */
  private void updateEditButton(boolean editMode) {
    tvEdit.setText(editMode ? "取消" : "选择");
    // Leaving edit mode drops every selection, then updates the bar with an empty map, which
    // slides it away.
    if (!editMode) {
      selectedDrafts.clear();
      updateDeleteButton();
    }
  }

  /**
   * 更新删除按钮, 选中个数为0时向下隐藏, 选中第一个时显示
   */
  private void updateDeleteButton() {
    int translationY = llDeleteParent.getHeight();
    // With nothing selected, the bar fades out and slides down by its own height over 500 ms, then
    // is set to GONE at the end.
    if (selectedDrafts.isEmpty()) {
      llDeleteParent.animate().alpha(0f)
          .translationY(llDeleteParent.getHeight()).setDuration(500)
          .withEndAction(new Runnable() {
            @Override
            public void run() {
              llDeleteParent.setVisibility(View.GONE);
            }
          })
          .start();
    } else if (selectedDrafts.size() == 1) {
      // Only the first selection animates the bar in: it fades in, becomes VISIBLE as the
      // animation starts, and its translation returns to 0. For two or more selections, only the
      // count text changes.
      llDeleteParent.animate().alpha(1f)
          .translationY(translationY == 0 ? -llDeleteParent.getHeight() : 0)
          .withStartAction(new Runnable() {
            @Override
            public void run() {
              llDeleteParent.setVisibility(View.VISIBLE);
            }
          })
          .start();
    }
    // The label always shows the current count, e.g. 删除(2) with two drafts picked.
    tvDelete.setText(String.format("删除(%s)", selectedDrafts.size()));
  }

  private void deleteDraft(int id) {
    DraftBoxManager.getInstance().removeDraft(id);
    reloadDrafts();
  }

  private void reloadDrafts() {
    List<DraftBoxEntity> drafts = DraftBoxManager.getInstance().getDrafts();
    if (drafts == null || drafts.isEmpty()) {
      // 草稿箱已空, DraftBoxActivity 收尾
      setResult(Activity.RESULT_OK);
      finish();
      return;
    }
    adapter.setNewData(drafts);
    // Reloading always leaves edit mode and clears the selection, so ids of deleted drafts do not
    // stay in selectedDrafts.
    editMode = false;
    updateEditButton(editMode);
  }
}
