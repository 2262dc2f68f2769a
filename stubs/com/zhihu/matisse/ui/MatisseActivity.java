// Stand-in for Matisse 0.5.x (com.zhihu.matisse), which no registry serves: the picker, a grid of the
// device's MediaStore images and videos (only the chosen types if showSingleMediaType), of which only
// the chosen types can be picked; returns the picked Uris and file paths.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import java.util.ArrayList;
import java.util.List;

public class MatisseActivity extends Activity {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    private static final int REQUEST_CODE_CAPTURE = 24;
    private static final int SPAN_COUNT = 3;

    private SelectionSpec mSpec;
    private final List<Item> mItems = new ArrayList<>();
    private final List<String> mPaths = new ArrayList<>();
    private final List<Integer> mSelected = new ArrayList<>();
    private MediaStoreCompat mMediaStoreCompat;
    private BaseAdapter mAdapter;
    private TextView mApply;
    private int mCellSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mSpec = SelectionSpec.getInstance();
        if (mSpec.themeId != 0) {
            setTheme(mSpec.themeId);
        }
        super.onCreate(savedInstanceState);
        if (mSpec.orientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            setRequestedOrientation(mSpec.orientation);
        }
        mCellSize = getResources().getDisplayMetrics().widthPixels / SPAN_COUNT;

        // One grid of all the loaded media stands in for Matisse's album list and preview screen.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        GridView grid = new GridView(this);
        grid.setNumColumns(SPAN_COUNT);
        mAdapter = new MediaAdapter();
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(position));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // Capture is a button in the bottom bar, not the first cell of the grid as in Matisse.
        if (mSpec.capture) {
            TextView capture = new TextView(this);
            capture.setText("拍照");
            capture.setOnClickListener(v -> capture());
            bar.addView(capture, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        mApply = new TextView(this);
        mApply.setGravity(Gravity.END);
        mApply.setOnClickListener(v -> applySelection());
        bar.addView(mApply, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        setContentView(root);
        updateApply();
        // The load runs on a bare thread, and mSelected is not kept in onSaveInstanceState. A
        // recreated picker, after a rotation for example, reloads and starts with nothing picked,
        // unlike Matisse, which keeps the selection.
        new Thread(this::loadMedia).start();
    }

    private void loadMedia() {
        List<Item> items = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.SIZE, "duration", MediaStore.MediaColumns.DATA};
        Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"), projection,
                MediaStore.Files.FileColumns.MEDIA_TYPE + " IN (1,3) AND " + MediaStore.MediaColumns.SIZE + ">0",
                null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String mimeType = cursor.getString(1);
                if (!mSpec.showSingleMediaType || isChosen(mimeType)) {
                    items.add(new Item(cursor.getLong(0), mimeType, cursor.getLong(2), cursor.getLong(3)));
                    paths.add(cursor.getString(4));
                }
            }
            cursor.close();
        }
        runOnUiThread(() -> {
            mItems.addAll(items);
            mPaths.addAll(paths);
            mAdapter.notifyDataSetChanged();
        });
    }

    private boolean isChosen(String mimeType) {
        for (MimeType type : mSpec.mimeTypeSet) {
            if (type.toString().equals(mimeType)) {
                return true;
            }
        }
        return false;
    }

    private void toggle(int position) {
        if (mSelected.contains(position)) {
            mSelected.remove(Integer.valueOf(position));
        } else if (!isChosen(mItems.get(position).mimeType)) {
            Toast.makeText(this, "不支持的文件类型", Toast.LENGTH_SHORT).show();
            return;
        } else if (mSelected.size() < mSpec.maxSelectable) {
            mSelected.add(position);
        } else {
            Toast.makeText(this, "最多只能选择 " + mSpec.maxSelectable + " 个文件", Toast.LENGTH_SHORT).show();
            return;
        }
        mAdapter.notifyDataSetChanged();
        updateApply();
    }

    private void updateApply() {
        mApply.setText("使用(" + mSelected.size() + ")");
        mApply.setEnabled(!mSelected.isEmpty());
    }

    private void applySelection() {
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (int position : mSelected) {
            uris.add(mItems.get(position).uri);
            paths.add(mPaths.get(position));
        }
        finishWith(uris, paths);
    }

    private void finishWith(ArrayList<Uri> uris, ArrayList<String> paths) {
        Intent result = new Intent();
        result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris);
        result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths);
        setResult(RESULT_OK, result);
        finish();
    }

    private void capture() {
        if (mMediaStoreCompat == null) {
            mMediaStoreCompat = new MediaStoreCompat(this);
            mMediaStoreCompat.setCaptureStrategy(mSpec.captureStrategy);
        }
        mMediaStoreCompat.dispatchCaptureIntent(this, REQUEST_CODE_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAPTURE && resultCode == RESULT_OK) {
            ArrayList<Uri> uris = new ArrayList<>();
            uris.add(mMediaStoreCompat.getCurrentPhotoUri());
            ArrayList<String> paths = new ArrayList<>();
            paths.add(mMediaStoreCompat.getCurrentPhotoPath());
            finishWith(uris, paths);
        }
    }

    private class MediaAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return mItems.get(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(MatisseActivity.this);
                ImageView thumbnail = new ImageView(MatisseActivity.this);
                thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(thumbnail, new FrameLayout.LayoutParams(mCellSize, mCellSize));
                TextView check = new TextView(MatisseActivity.this);
                check.setTextColor(Color.WHITE);
                cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            Item item = mItems.get(position);
            ImageView thumbnail = (ImageView) cell.getChildAt(0);
            int resize = (int) (mCellSize * mSpec.thumbnailScale);
            ColorDrawable placeholder = new ColorDrawable(Color.LTGRAY);
            if (MimeType.GIF.toString().equals(item.mimeType)) {
                mSpec.imageEngine.loadGifThumbnail(MatisseActivity.this, resize, placeholder, thumbnail, item.uri);
            } else {
                mSpec.imageEngine.loadThumbnail(MatisseActivity.this, resize, placeholder, thumbnail, item.uri);
            }
            int index = mSelected.indexOf(position);
            ((TextView) cell.getChildAt(1)).setText(index < 0 ? "○" : mSpec.countable ? String.valueOf(index + 1) : "✓");
            return cell;
        }
    }
}
