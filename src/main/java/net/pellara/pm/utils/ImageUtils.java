/*
 * Static image helpers that decode files at a reduced size, save bitmaps as JPEG files, render a
 * View into an image and add it to the gallery, and launch UCrop crop screens with preset options.
 * The crop launchers write their output to a timestamped JPEG in the activity's cache directory
 * and take their options either from the screen size (applyCropOptions) or from the caller's ratio
 * (buildCropOptions). saveViewAsImage chains drawing, saveBitmapToStorage and
 * insertImageToGallery. The class holds no state between calls.
 */
package net.pellara.pm.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.yalantis.ucrop.UCrop;

import net.pellara.pm.AppUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * <p>
 * Description:图像工具类
 */
public class ImageUtils {

    /**
     * 将图像根据指定大小来进行解码解压
     *
     * @param path      图像路径
     * @param reqWidth  指定宽
     * @param reqHeight 指定高
     * @return 解压的bitmap值
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight; decodeFile returns null here and loads
        // no pixels.
        options.inJustDecodeBounds = true;
        // 此时并没有将位图装载到内存
        BitmapFactory.decodeFile(path, options);
        // 获取原始图像的宽高
        final int picWidth = options.outWidth;
        final int picHeight = options.outHeight;
        // Integer division truncates, and a reqWidth or reqHeight of zero throws
        // ArithmeticException. Example: a 3000x2000 image with a 400x400 request gives 7 and 5, so
        // the larger value 7 is used.
        final int simpleWidth = picWidth / reqWidth;
        final int simpleHeight = picHeight / reqHeight;
        // 找到一个最大值
        int inSimpleSize = Math.max(simpleWidth, simpleHeight);
        // 如果不是2的次幂，就进行近似转换
        if ((inSimpleSize - 1 & inSimpleSize) != 0) {
            // The test above is (n - 1) & n, which is zero only for powers of two and for zero.
            // Other values round up to the next power of two, so 7 becomes 8 and the 3000x2000
            // example decodes at about 375x250. Values above 64 that are not powers of two are
            // left unchanged. A result of 0, when the image is smaller than requested, is treated
            // by BitmapFactory as 1.
            if (inSimpleSize < 4) {
                inSimpleSize = 4;
            } else if (inSimpleSize < 8) {
                inSimpleSize = 8;
            } else if (inSimpleSize < 16) {
                inSimpleSize = 16;
            } else if (inSimpleSize < 32) {
                inSimpleSize = 32;
            } else if (inSimpleSize < 64) {
                inSimpleSize = 64;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSimpleSize;
        options.inPurgeable = true;
        // The second pass decodes the pixels with the chosen sample size and returns null if the
        // file cannot be decoded.
        return BitmapFactory.decodeFile(path, options);
    }



    /**
     * 配置图片裁剪选项
     * @param aspectX 横向比例
     * @param aspectY 纵向比例
     * @return 配置好的 Options
     */
    public static UCrop.Options buildCropOptions(int aspectX, int aspectY) {
        UCrop.Options options = new UCrop.Options();

        // 配置压缩和质量
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        // Output is JPEG at quality 90, with the caller's ratio and a result no larger than
        // 512x512.
        options.setCompressionQuality(90);

        // 配置比例（动态传入）
        options.withAspectRatio((float) aspectX, (float) aspectY);

        // 配置最大分辨率
        options.withMaxResultSize(512, 512);

        // 设置空标题
        options.setToolbarTitle("");

        options.setToolbarColor(Color.BLACK);
        options.setStatusBarColor(Color.BLACK);

        // With the bottom controls hidden and free-style cropping off, the user cannot change the
        // crop ratio.
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);

        return options;
    }

    /**
     * Builds new options from the display size, with a ratio of width to one third of the height.
     * The division happens in int before the cast, so 1080x2340 gives 1080:780. Unlike
     * buildCropOptions, it sets a fixed toolbar title and no maximum result size.
     */
    private static UCrop applyCropOptions(Activity activity, UCrop ucrop) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int height = dm.heightPixels;
        int width = dm.widthPixels;
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(90);
        options.withAspectRatio((float) width, (float) (height / 3));
        options.setToolbarTitle("设置圈子图片");
        options.setToolbarColor(Color.BLACK);
        options.setStatusBarColor(Color.BLACK);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);
        return ucrop.withOptions(options);
    }


    /**
     * Save bitmap cover.
     *
     * @param bitmap the bitmap
     */
    public static String saveCoverBitmap(Bitmap bitmap) {
        // 首先保存图片
        File appDir = new File(AppUtils.getInternalDir("/cover/"));
        if (!appDir.exists()) {
            // mkdir creates only the last directory level; it fails if the parent is missing.
            appDir.mkdir();
        }
        // The file name is fixed, so each call overwrites the previous cover.
        File file = new File(appDir, "cover.jpg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // A null bitmap still leaves an empty cover.jpg behind.
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
            LogUtils.logDebug("ttsy", "bitmap:" + bitmap);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogUtils.logInfo("test", "length==" + file.length());
        // The absolute path is returned whether or not the write succeeded, so callers cannot
        // detect a failure from the result.
        return file.getAbsolutePath();

    }

    /**
     * Save bitmap to storage.
     *
     * @param bitmap   the bitmap
     * @param localPath the directory under external storage
     * @param fileName the file name
     * @return the file path
     */
    public static String saveBitmapToStorage(Bitmap bitmap, String localPath, String fileName) {
        String path;
        if (TextUtils.isEmpty(localPath)) {
            // A null or empty localPath falls back to a default folder under the external storage
            // root.
            path = "PellaRa/";
        } else {
            path = localPath;
        }
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), path);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The file is written as JPEG at quality 100, and any existing file with the same name is
        // overwritten.
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
            LogUtils.logDebug("ttsy", "bitmap:" + bitmap);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogUtils.logInfo("test", "length==" + file.length());
        return file.getAbsolutePath();
    }


    /**
     * 将View保存为图片并加入本地相册
     *
     * @param view          要保存的View
     * @param nameAfterSave 保存后的文件名
     */

    public static String saveViewAsImage(View view, String nameAfterSave) {

        if (null == view) {
            // Each failure case returns an empty string, not null.
            return "";
        }


        // A view that has not been measured yet reports 0 here, so the method returns "" without
        // saving.
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();


        if (width <= 0 || height <= 0) {
            return "";
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The view is drawn into an ARGB_8888 bitmap of its measured size, in its current state.
        view.draw(canvas);

        if (TextUtils.isEmpty(nameAfterSave)) {
            nameAfterSave = "myQrCode.jpg";
        }


        // The path is resolved against the external storage root, so the image lands in its
        // DCIM/Camera folder.
        String filePath = saveBitmapToStorage(bitmap, "/DCIM/Camera/", nameAfterSave);
        //最后通知图库更新
        if (filePath != null) {
            // Registers the saved file with the media store so that it shows up in the gallery.
            insertImageToGallery(view.getContext(), filePath, nameAfterSave);
        }
        return filePath;
    }



    public static void startCrop(Activity activity, Uri uri) {
        // A millisecond timestamp in the name keeps successive crops from overwriting one another
        // in the cache directory.
        String destinationFileName = "GroupImage" + System.currentTimeMillis() + ".jpg";
        File cacheDir = new File(activity.getCacheDir(), destinationFileName);
        Uri destinationUri = Uri.fromFile(cacheDir);

        UCrop ucrop = UCrop.of(uri, destinationUri);
        // Uses the screen-derived options rather than a caller-supplied ratio.
        ucrop = applyCropOptions(activity, ucrop);
        // UCrop delivers the cropped result to this activity's onActivityResult.
        ucrop.start(activity);
    }

    public static void startCropWithAspect(Activity activity, Uri sourceUri, int aspectX,
                                           int aspectY) {
        String destinationFileName = System.currentTimeMillis() + ".jpg";
        File cacheDir = new File(activity.getCacheDir(), destinationFileName);
        Uri destinationUri = Uri.fromFile(cacheDir);

        UCrop ucrop = UCrop.of(sourceUri, destinationUri);
        // Applies the caller's ratio, with output capped at 512x512.
        ucrop.withOptions(buildCropOptions(aspectX, aspectY)); // 动态配置比例

        ucrop.start(activity);
    }

    /**
     * Start crop from fragment.
     *
     * @param activity    the activity
     * @param fragment    the fragment
     * @param sourceUri   the source uri
     * @param aspectX     the aspect x
     * @param aspectY     the aspect y
     */
    public static void startCropFromFragment(Activity activity, Fragment fragment, Uri sourceUri,
                                             int aspectX, int aspectY) {
        // 以时间戳生成文件名
        String destinationFileName = System.currentTimeMillis() + ".jpg";
        // 构建输出文件路径
        File cacheDir = new File(activity.getCacheDir(), destinationFileName);
        Uri destinationUri = Uri.fromFile(cacheDir);

        // 创建 UCrop 构建器
        UCrop ucrop = UCrop.of(sourceUri, destinationUri);

        // 设置裁剪比例（根据传入的 aspectX, aspectY）
        ucrop.withOptions(buildCropOptions(aspectX, aspectY));

        // With the fragment passed in, the crop result is delivered to the fragment's
        // onActivityResult instead of the activity's.
        ucrop.start(activity, fragment);


    }

    /**
     * Insert image to gallery.
     *
     * @param context       上下文对象
     * @param fileName      文件的本地路径
     * @param nameAfterSave 保存后的文件名
     */
    public static void insertImageToGallery(Context context, String fileName, String
            nameAfterSave) {
        try {
            // Inserts the image into the media store with nameAfterSave as the title and no
            // description. A FileNotFoundException is only printed, and the scan broadcast below
            // is still sent.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    fileName, nameAfterSave, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 通知媒体扫描该文件
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scanner broadcast needs a file URI built from the same local path.
        Uri uri = Uri.fromFile(new File(fileName));
        intent.setData(uri);
        context.sendBroadcast(intent);

    }

    /**
     * 保存图片到指定路径
     * @param bitmap 图片
     * @param directoryPath 保存的目录路径
     * @param fileName 文件名
     */
    public static String saveBitmapToPath(Bitmap bitmap, String directoryPath, String fileName) {
        // 创建目录（如果目录不存在）
        File directory = new File(directoryPath);
        if (!directory.exists()) {
            // mkdirs creates every missing parent directory, unlike the other save methods.
            directory.mkdirs();
        }

        // 创建文件
        String filePath = directoryPath + fileName;
        // filePath is plain string concatenation, so directoryPath must end with a separator;
        // "/a/b/" plus "c.jpg" works, but "/a/b" gives "/a/bc.jpg". Unlike the other save methods,
        // this one returns null on an IOException.
        try {
            File file = new File(filePath);
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out); // 压缩为JPEG格式
            out.flush();
            out.close();
            return filePath;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 正方形裁剪（1:1比例）
     * @param activity 当前Activity
     * @param sourceUri 原始图片Uri
     */
    public static void startSquareCrop(Activity activity, Uri sourceUri) {
        // 直接使用统一的配置方法，比例为1:1
        startCropWithAspect(activity, sourceUri, 1, 1);
    }

}
