/*
 * Shows a single zoomable image, either decoded from a drawable resource or loaded from a URL
 * through Glide, and can download that URL to external storage and add it to the gallery.
 * newInstance stores a display type, the URL and a resource id as arguments; onViewCreated reads
 * them, chooses the local or remote path, and shows a loading overlay until the Glide request
 * succeeds or fails. Tapping the image or the overlay finishes the host activity with its exit
 * transition. saveImage relies on imageUrl, which is set only in onViewCreated, so before the view
 * exists it returns without doing anything.
 */
package net.pellara.pm.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import net.pellara.pm.AppUtils;
import net.pellara.pm.GlideApp;
import net.pellara.pm.GlideRequestBuilder;
import net.pellara.pm.R;
import net.pellara.pm.utils.ImageUtils;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.utils.ToastUtils;

import okhttp3.Call;

public class ImageDisplayFragment extends Fragment {

    private String imageUrl;
    private boolean isFullSize = false;
    private View loadingView;
    private int placeholderId = 0;

    public ImageDisplayFragment() {
        // Required empty public constructor
    }

    /**
     * Type 1 selects the capped fit transform; id is a drawable resource shown directly when url
     * is empty and used as Glide's error image otherwise, with 0 meaning none.
     */
    public static ImageDisplayFragment newInstance(int type, String url, int id) {
        ImageDisplayFragment fragment = new ImageDisplayFragment();
        Bundle data = new Bundle();
        data.putInt("key_common_type", type);
        data.putString("key_common_string", url);
        data.putInt("key_common_id", id);
        fragment.setArguments(data);
        return fragment;
    }

    private void finishActivity(View source) {
        if (getActivity() != null) {
            getActivity().supportFinishAfterTransition();
        }
    }

    /**
     * A zero id means no resource, so the view stays empty; otherwise the bitmap is decoded on the
     * calling thread.
     */
    private void showLocalImage(PhotoView source, int imageResId) {
        if (imageResId == 0) {
            return;
        }
        source.setImageBitmap(BitmapFactory.decodeResource(getResources(), imageResId));
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    private void onFinishClick(View view) {
        if (getActivity() != null) {
            getActivity().supportFinishAfterTransition();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_image_display, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingView = view.findViewById(R.id.fl_loading);
        PhotoView photoView = view.findViewById(R.id.photo_view);
        if (getArguments() != null) {
            imageUrl = getArguments().getString("key_common_string");
            placeholderId = getArguments().getInt("key_common_id", 0);
            // Any other type, including a missing key read as 0, keeps the untransformed request.
            isFullSize = getArguments().getInt("key_common_type") == 1;
        }

        if (TextUtils.isEmpty(imageUrl)) {
            showLocalImage(photoView, this.placeholderId);
        } else {
            GlideRequestBuilder requestBuilder = GlideApp.with(this)
                    .loadString(imageUrl)
                    .overrideSize(AppUtils.screenHeight, AppUtils.screenHeight);
            if (isFullSize) {
                requestBuilder = requestBuilder.transform(new GlideFullSizeTransform());
            }
            if (placeholderId != 0) {
                requestBuilder = requestBuilder.error(placeholderId);
            }
            // The overlay is shown before the request starts; both callbacks below hide it and
            // return false, which under Glide's RequestListener contract lets the target still
            // display the loaded image or the error drawable.
            showLoading();
            requestBuilder.addThumbnailListener(new RequestListener<Drawable>() {

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                               DataSource dataSource, boolean isFirstResource) {
                    hideLoading();
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                            boolean isFirstResource) {
                    hideLoading();
                    return false;
                }
            }).into(photoView);
        }
        loadingView.setOnClickListener(this::onFinishClick);
        photoView.setOnClickListener(this::finishActivity);
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    public void saveImage() {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        // The millisecond timestamp gives saves made at different moments different names.
        final String imgName = "image" + System.currentTimeMillis() + ".jpg";
        final File file = new File(Environment.getExternalStorageDirectory(), "PellaRa/image/");
        // mkdir creates only the last path segment, so this depends on the parent directory
        // already existing.
        if (!file.exists()) {
            file.mkdir();
        }

        OkHttpUtils
                .get()//
                .url(imageUrl)
                .build()//
                .execute(new FileCallBack(file.getAbsolutePath(), imgName) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.logError("image", "download error " + e.getMessage());
                        // The download callback can arrive after the fragment is detached, when
                        // getContext returns null, so the toast is skipped.
                        if (getContext() == null) {
                            return;
                        }
                        ToastUtils.showToastWithContext(getContext(), "保存失败", 2000);
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        if (getContext() == null) {
                            return;
                        }
                        // The file is already written to the download folder; this step adds it to
                        // the gallery under the generated name.
                        ImageUtils.insertImageToGallery(getContext(),
                                response.getAbsolutePath(), imgName);
                        ToastUtils.showToastWithContext(getContext(), "保存成功", 2000);
                    }

                });
    }

    /**
     * The smaller requested side, capped at 500, becomes both target sides for fit-center scaling:
     * a 1080x1920 request becomes 500x500, and a 300x400 request becomes 300x300.
     */
    private class GlideFullSizeTransform extends com.bumptech.glide.load.resource.bitmap.FitCenter {

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform,
                                   int outWidth, int outHeight) {
            int halfSize = Math.min(outHeight, outWidth);
            halfSize = halfSize > 500 ? 500 : halfSize;
            return super.transform(pool, toTransform, halfSize, halfSize);
        }

    }
}
