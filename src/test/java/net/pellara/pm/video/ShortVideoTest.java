/*
 * Drives real screens end to end under Robolectric. Each test builds an activity and triggers it
 * with synthetic touches or clicks. It takes the intent that activity starts through open, which
 * checks the target screen before building it, and passes results back by hand with receiveResult.
 * hold advances the wall clock by sleeping and the main looper by idling, in the same 100 ms
 * steps, and await repeats hold until a condition is met. The publish helper sends the resulting
 * draft through PublishManager, and the tests download the returned urls to compare them with the
 * local files.
 */
package net.pellara.pm.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import net.pellara.pm.AppDriver;
import net.pellara.pm.R;
import net.pellara.pm.controller.VideoRecordController;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.ui.activity.ImageEditActivity;
import net.pellara.pm.ui.activity.ImagePublishActivity;
import net.pellara.pm.ui.activity.VideoCoverActivity;
import net.pellara.pm.ui.activity.VideoEditActivity;
import net.pellara.pm.ui.activity.VideoMixRecordActivity;
import net.pellara.pm.ui.activity.VideoPublishActivity;
import net.pellara.pm.ui.activity.VideoRecordActivity;
import net.pellara.pm.utils.RichTextUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * The short-video jobs against the stand-in server: record → edit → publish, the duet, the photo post. The app's
 * code measures a section on the wall clock and the recorder on the looper's, so the waits let both pass. The
 * publish step is what the home feed does on the publish event (10006): PublishManager.publish.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {

    @Before
    public void firstRun() throws Exception {
        AppDriver.firstRun();
    }

    @Test
    public void twoSectionsEditedWithAFilterAndACoverArePublishedAsAVideoPost() throws Exception {
        AppDriver.logIn("13800000003");
        Activity record = Robolectric.buildActivity(VideoRecordActivity.class).setup().get();
        AppDriver.run(record);
        View button = record.findViewById(R.id.rv_video_record);
        ImageView icon = button.findViewById(R.id.iv_record_btn);
        // A drawable wider than one pixel shows that the button's icon actually loaded.
        assertTrue(AppDriver.onScreen(button) && icon.getDrawable().getIntrinsicWidth() > 1);   // it shows
        for (int i = 0; i < 2; i++) {   // 单击拍: a tap starts a section, the next ends it
            tap(button, 10);
            // Each section lasts about two seconds on both clocks before the tap that ends it.
            hold(2000);
            tap(button, 10);
            AppDriver.run(record);
        }
        record.findViewById(R.id.iv_save).performClick();
        // AppDriver.run returns the intent the recorder started after saving, and open checks that
        // it targets the editor.
        Activity edit = open(AppDriver.run(record), VideoEditActivity.class);

        edit.findViewById(R.id.tv_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog filter = ShadowDialog.getLatestDialog();
        RecyclerView filters = filter.findViewById(R.id.rv_filter);
        // The filter strip lists one entry for each mood word.
        assertEquals(RichTextUtils.moodWords.length, filters.getAdapter().getItemCount());
        // Scrolling and idling first lets position 1 be laid out, since
        // findViewHolderForAdapterPosition gives null for a position with no bound view.
        filters.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        filters.findViewHolderForAdapterPosition(1).itemView.performClick();
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            filter.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));   // 返回 leaves the strip open
        }
        assertTrue(filter.isShowing());
        AppDriver.tapOutside(filter);   // a tap beside it closes it, and the editor's controls come back
        assertTrue(!filter.isShowing() && AppDriver.onScreen(edit.findViewById(R.id.tv_next)));

        edit.findViewById(R.id.tv_select_cover).performClick();
        ShadowActivity.IntentForResult coverRequest = shadowOf(edit).getNextStartedActivityForResult();
        Activity cover = open(coverRequest.intent, VideoCoverActivity.class);
        // A tap at x 100 on the frame strip picks the frame whose offset comes back in the result.
        tap(cover.findViewById(R.id.rv_frame), 100);
        cover.findViewById(R.id.tv_next).performClick();   // 完成
        // The result is read only once the cover screen is finishing.
        await(cover::isFinishing);
        Intent chosen = shadowOf(cover).getResultIntent();
        // The cover screen's own result code and intent are handed back to the editor under the
        // original request.
        shadowOf(edit).receiveResult(coverRequest.intent, shadowOf(cover).getResultCode(), chosen);

        edit.findViewById(R.id.tv_next).performClick();
        Activity publish = open(AppDriver.run(edit), VideoPublishActivity.class);
        publish.findViewById(R.id.fl_publish).performClick();
        // The path is read before publishing, because after a successful publish the manager no
        // longer holds a video draft.
        File video = new File(PublishManager.getInstance().getVideoDraft().videoPath);
        PmFeedEntity post = publish(1);

        byte[] uploaded = read(post.urls.get(0));
        assertTrue(uploaded.length > 0);
        // The downloaded bytes must match the local video's length, so the upload carried the
        // whole file.
        assertEquals(video.length(), uploaded.length);
        // The cover url must end with /offset/ followed by the offset the cover screen returned,
        // and a -1 there would show the extra was missing. The url itself is the failure message.
        assertTrue(post.coverUrls.get(0), post.coverUrls.get(0).endsWith(
                "/offset/" + chosen.getLongExtra("key_common_long", -1)));
    }

    @Test
    public void aDuetRecordedToItsLengthIsSavedAndOpensTheEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A 1000-byte file of zeros serves as the duet source. The shadow retriever is given its
        // 1500 ms length and 540 by 960 size for that path, since the bytes hold no real video.
        File source = new File(app.getFilesDir(), "source.mp4");
        try (FileOutputStream out = new FileOutputStream(source)) {
            out.write(new byte[1000]);
        }
        ShadowMediaMetadataRetriever.addMetadata(source.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1500");
        ShadowMediaMetadataRetriever.addMetadata(source.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "540");
        ShadowMediaMetadataRetriever.addMetadata(source.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "960");
        // The source path travels in the key_common_string extra.
        Intent intent = new Intent(app, VideoMixRecordActivity.class).putExtra("key_common_string", source.getPath());
        Activity duet = Robolectric.buildActivity(VideoMixRecordActivity.class, intent).setup().get();
        AppDriver.run(duet);
        duet.findViewById(R.id.tv_more).performClick();   // 更多 (flash, timer), closed by a tap beside it
        Dialog more = ShadowDialog.getLatestDialog();
        AppDriver.tapOutside(more);
        assertFalse(more.isShowing());

        tap(duet.findViewById(R.id.rv_video_record), 10);
        Thread.sleep(1500);   // until the source's length, where the recorder stops by itself
        AppDriver.run(duet);
        duet.findViewById(R.id.iv_save).performClick();

        // After saving, the screen started must be the video editor.
        Intent next = AppDriver.run(duet);
        assertEquals(VideoEditActivity.class.getName(), next.getComponent().getClassName());
        // The recorded file at VideoRecordController.videoPath must have the source's byte length.
        assertEquals(source.length(), new File(VideoRecordController.videoPath).length());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the photo is saved and read back as a real JPEG
    public void aPhotoTakenInPhotoModeIsPublishedAsAnImagePost() throws Exception {
        AppDriver.logIn("13800000005");
        Activity record = Robolectric.buildActivity(VideoRecordActivity.class).setup().get();
        AppDriver.run(record);
        View modes = record.findViewById(R.id.tv_picker);
        for (int i = 0; i < 2; i++) {   // 长按拍 → 单击拍 → 拍照
            long now = SystemClock.uptimeMillis();
            // Each pass swipes from x 200 to x 100 with one shared timestamp, moving the picker by
            // one mode.
            modes.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 10, 0));
            modes.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 10, 0));
        }
        // In photo mode a tap takes the picture, and the recorder then starts the image editor.
        tap(record.findViewById(R.id.rv_video_record), 10);
        Intent editRequest = AppDriver.run(record);
        Activity edit = open(editRequest, ImageEditActivity.class);
        AppDriver.run(edit);
        edit.findViewById(R.id.tv_filter).performClick();   // 滤镜 hides 下一步 until a tap beside the strip closes it
        shadowOf(Looper.getMainLooper()).idle();
        Dialog filter = ShadowDialog.getLatestDialog();
        ((RecyclerView) filter.findViewById(R.id.rv_filter)).findViewHolderForAdapterPosition(1).itemView.performClick();
        AppDriver.tapOutside(filter);
        assertTrue(AppDriver.onScreen(edit.findViewById(R.id.tv_next)));
        edit.findViewById(R.id.tv_next).performClick();   // 下一步
        await(edit::isFinishing);
        // The editor's result code goes back with no data, and the recorder then starts the
        // publish screen.
        shadowOf(record).receiveResult(editRequest, shadowOf(edit).getResultCode(), null);

        Activity publish = open(shadowOf(record).getNextStartedActivity(), ImagePublishActivity.class);
        AppDriver.run(publish);
        hold(500);   // 发布 ignores a tap within half a second of the last (ClickUtils)
        publish.findViewById(R.id.fl_publish).performClick();
        // The photo path is read from the image draft before publish(2).
        File photo = new File(PublishManager.getInstance().getImageDraft().imgList.get(0));
        PmFeedEntity post = publish(2);

        assertEquals(1, post.urls.size());
        // Exactly one url comes back, and its download matches the saved JPEG's length.
        assertEquals(photo.length(), read(post.urls.get(0)).length);
    }

    /**
     * Fails at once if the intent targets another screen; otherwise builds and sets up that screen
     * with the intent.
     */
    private static Activity open(Intent intent, Class<? extends Activity> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * DOWN and UP share one timestamp at y 10, so the view sees an instant tap at the given x.
     */
    private static void tap(View view, int x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
    }

    /** Lets the time pass on the wall clock and on the looper's. */
    private static void hold(long ms) throws InterruptedException {
        // Runs in 100 ms steps, so a length that is not a multiple of 100 rounds up: hold(150)
        // waits 200 ms.
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Allows up to 200 rounds of hold(100), about 20 seconds on each clock, before the final
     * assertion fails.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            hold(100);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Publishes the draft the publish screen left, as the home feed does on its event, and returns the post. */
    private static PmFeedEntity publish(int type) throws InterruptedException {
        AtomicReference<PmFeedEntity> post = new AtomicReference<>();
        PublishManager publisher = PublishManager.getInstance();
        publisher.cancel();   // an upload a home feed left by another test may have begun
        // Only onSuccess fills the reference that await polls, and an error is turned into an
        // AssertionError carrying its code and message.
        publisher.setCallback(new PublishManager.VideoCallback() {
            @Override
            public void onProgress(String path, double progress) {
            }

            @Override
            public void onSuccess(PmFeedEntity entity) {
                post.set(entity);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(int code, String error) {
                throw new AssertionError(code + " " + error);
            }
        });
        // type is passed straight to publish: 1 for the video post, 2 for the photo post.
        publisher.publish(type);
        await(() -> post.get() != null);
        return post.get();
    }

    /**
     * Downloads the whole body of the url.
     */
    private static byte[] read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
