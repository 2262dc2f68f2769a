/*
 * Runs one HTTP server on a free local port for the whole class and points pellara.api.url at it.
 * Requests are routed by path: /v2/qn/ answers token requests with a token whose upload host is
 * this same server, other /v2/ paths take post creation, and every other path takes uploads. Each
 * handler records its request in shared lists, and uploadStatus and createApiCode steer failures.
 * setUp resets that state and installs callbacks that append to events. Each test then starts a
 * publish and polls with await, which idles the main looper so posted callbacks run, before
 * comparing the recorded requests and bodies.
 */
package net.pellara.pm.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.DraftBoxEntity;
import net.pellara.pm.entity.PLoginEntity;
import net.pellara.pm.entity.PVideoPublishEntity;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.video.download.db.DraftBoxManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The publish pipeline (PublishManager, ImageUploader): upload tokens, Qiniu uploads and the post created after them,
 * against a local server standing in for both the backend (pellara.api.url) and the upload host the token names.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishManagerTest {

    private static HttpServer server;
    /** "METHOD path" of each request, uploads as "upload <file content>" */
    private static final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Parsed JSON bodies of token requests, in arrival order.
     */
    private static final List<JsonObject> tokenBodies = new CopyOnWriteArrayList<>();
    /**
     * Parsed JSON bodies of create requests. The list is not cleared between the phases of one
     * test, so retries add to it.
     */
    private static final List<JsonObject> created = new CopyOnWriteArrayList<>();
    /**
     * Source of upload keys: it is reset to 0 in setUp, so a test's first successful upload gets
     * k1 and the next gets k2.
     */
    private static final AtomicInteger keys = new AtomicInteger();
    /**
     * HTTP status given to uploads; any value but 200 sends an error body instead of a key. It is
     * volatile because server threads read it while the test thread changes it.
     */
    private static volatile int uploadStatus = 200;
    /**
     * apiCode put in the header of the create answer. The HTTP status stays 200, so a failure is
     * carried only in the JSON.
     */
    private static volatile int createApiCode = 200;

    /**
     * A fresh list for each test instance, appended to by the callbacks and read by await and
     * ended.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        com.qiniu.android.collect.Config.isRecord = false;
        // Port 0 lets the system pick a free port, which the next line reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        // The upload token is built as three colon-separated parts, with this URL-safe, unwrapped
        // Base64 JSON policy last.
        String policy = Base64.encodeToString("{\"scope\":\"pm\",\"deadline\":4102444800}".getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP);
        String tokenAnswer = "{\"header\":{\"apiCode\":200},\"token\":\"ak:sign:" + policy + "\",\"upHost\":\"" + host.substring(7)
                + "\",\"domain\":\"http://cdn.test\"}";
        // HttpServer dispatches to the longest matching context path, so token requests reach this
        // handler before the /v2/ one, and / catches only what neither of them matches.
        server.createContext("/v2/qn/", exchange -> {
            tokenBodies.add(new JsonParser().parse(read(exchange)).getAsJsonObject());
            requests.add("token " + exchange.getRequestURI().getPath());
            answer(exchange, 200, tokenAnswer);
        });
        server.createContext("/v2/", exchange -> {
            created.add(new JsonParser().parse(read(exchange)).getAsJsonObject());
            requests.add("create " + exchange.getRequestURI().getPath());
            // A failing create answers with the header alone; a success carries id f1 and a feed
            // by user 42.
            answer(exchange, 200, createApiCode != 200 ? "{\"header\":{\"apiCode\":" + createApiCode + "}}"
                    : "{\"header\":{\"apiCode\":200},\"id\":\"f1\",\"feed\":{\"id\":\"f1\",\"userId\":\"42\",\"title\":\"t\"}}");
        });
        server.createContext("/", exchange -> {
            String body = read(exchange);
            // The text between the first "content-" (8 characters) and "-end" is the marker file()
            // wrote, so file("a") is recorded as "upload a".
            requests.add("upload " + body.substring(body.indexOf("content-") + 8, body.indexOf("-end")));
            answer(exchange, uploadStatus, uploadStatus == 200 ? "{\"key\":\"k" + keys.incrementAndGet() + "\",\"hash\":\"h\"}"
                    : "{\"error\":\"expired token\"}");
        });
        server.start();
        // Set once, before the first setUp calls RetrofitClient.init.
        System.setProperty("pellara.api.url", host + "/");
    }

    @AfterClass
    public static void stopServer() {
        // Cleared so that later test classes in the same JVM do not inherit the local address.
        System.clearProperty("pellara.api.url");
        server.stop(0);
    }

    /**
     * Reads until read returns no more bytes, then decodes the whole body as UTF-8.
     */
    private static String read(HttpExchange exchange) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Sends a JSON answer with its exact length and a per-response X-Reqid header; closing the
     * exchange ends it.
     */
    private static void answer(HttpExchange exchange, int status, String json) throws java.io.IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.getResponseHeaders().add("X-Reqid", "req" + System.nanoTime());
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /**
     * Runs before each test and saves a logged-in user with id 42. It clears the recorded requests
     * and restores success answers. It cancels any publish still running before installing a
     * VideoCallback. That callback's onComplete is recorded as "start", because the tests expect
     * it as the first event. The publish callback is cleared so that only the VideoCallback
     * reports.
     */
    @Before
    public void setUp() {
        RetrofitClient.init(RuntimeEnvironment.getApplication());
        PLoginEntity.LoginInfo info = new PLoginEntity.LoginInfo();
        info.token = "user-token";
        info.info = new PLoginEntity.UserInfo();
        info.info.id = "42";
        info.info.nickname = "Ann";
        info.info.avatar_url = "http://cdn.test/ann.png";
        UserManager.getInstance().saveLoginInfo(info);
        requests.clear();
        tokenBodies.clear();
        created.clear();
        keys.set(0);
        uploadStatus = 200;
        createApiCode = 200;
        PublishManager.getInstance().cancel();
        PublishManager.getInstance().setCallback(new PublishManager.VideoCallback() {
            @Override
            public void onProgress(String path, double progress) {
                events.add("progress " + progress);
            }

            @Override
            public void onSuccess(PmFeedEntity entity) {
                events.add("success " + entity.id + " by " + entity.nickname);
            }

            @Override
            public void onComplete() {
                events.add("start");
            }

            @Override
            public void onError(int code, String error) {
                events.add("error " + code);
            }
        });
        PublishManager.getInstance().setPublishCallback(null);
    }

    /**
     * Writes "content-<marker>-end" to a temp file so that the upload handler can recover the
     * marker; the file is deleted when the JVM exits.
     */
    private static String file(String content) throws Exception {
        File file = File.createTempFile("media", ".bin");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("content-" + content + "-end").getBytes(StandardCharsets.UTF_8));
        }
        return file.getPath();
    }

    /**
     * Polls up to 1000 times, sleeping 10 ms and idling the main looper each round so posted
     * callbacks run. If the condition never holds, it fails with the events and requests.
     */
    private void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out: " + events + " " + requests, done.getAsBoolean());
    }

    /**
     * True once the last event is a success or an error, the two ways a publish ends.
     */
    private boolean ended() {
        return !events.isEmpty() && (events.get(events.size() - 1).startsWith("success")
                || events.get(events.size() - 1).startsWith("error"));
    }

    @Test
    public void videoIsUploadedWithAVideoTokenThenCreatedWithItsKeyAndItsDraftRemoved() throws Exception {
        DraftBoxEntity draft = new DraftBoxEntity();
        draft.videoPath = "/draft/video.mp4";
        DraftBoxManager.getInstance().save(draft);
        PVideoPublishEntity entity = new PVideoPublishEntity();
        entity.videoPath = file("video");
        entity.title = "t";
        entity.content = "c";
        entity.music_id = "m1";
        entity.key_frame_time = 1500;
        // The draft's id is taken from the saved entry, so the manager can remove that draft after
        // a success.
        entity.draftId = String.valueOf(DraftBoxManager.getInstance().getDrafts().get(0).id);

        PublishManager manager = PublishManager.getInstance();
        manager.submit(entity);
        assertTrue(manager.isVideo());
        manager.publish(1);
        assertTrue(manager.isUploading());
        await(this::ended);

        assertEquals(Arrays.asList("token /v2/qn/video/token", "upload video", "create /v2/video/create"), requests);
        JsonObject request = created.get(0);
        // A video's url is the bare upload key with no domain, unlike image urls.
        assertEquals("k1", request.get("url").getAsString());
        assertEquals("t", request.get("title").getAsString());
        assertEquals("c", request.get("content").getAsString());
        assertEquals("m1", request.get("musicId").getAsString());
        // The key frame time is sent as a string, and feedType comes out as 1, the value passed to
        // publish.
        assertEquals("1500", request.get("keyFrameTime").getAsString());
        assertEquals("42", request.get("userId").getAsString());
        assertEquals(1, request.get("feedType").getAsInt());
        assertEquals("start", events.get(0));
        assertTrue(events.get(1).startsWith("progress"));
        assertEquals("success f1 by Ann", events.get(events.size() - 1));
        assertFalse(manager.isUploading());
        assertFalse(manager.isVideo());
        assertTrue(DraftBoxManager.getInstance().getDrafts().isEmpty());
    }

    @Test
    public void imagesAreUploadedInOrderThenCreatedWithTheirJoinedUrlsInTheGroup() throws Exception {
        PVideoPublishEntity entity = new PVideoPublishEntity();
        entity.imgList = Arrays.asList(file("a"), file("b"));
        entity.publishType = 2;
        entity.group_id = "g1";
        entity.tid = "t1";
        entity.feed_type = 2;
        PublishManager manager = PublishManager.getInstance();
        // With the VideoCallback removed, only the PublishCallback below records events.
        manager.setCallback(null);
        manager.setPublishCallback(new PublishManager.PublishCallback() {
            @Override
            public void onPublishStart() {
                events.add("start");
            }

            @Override
            public void onPublishProgress(String path, double percent) {
                events.add("progress " + percent);
            }

            @Override
            public void onPublishSuccess(PmFeedEntity feed) {
                events.add("success " + feed.id);
            }

            @Override
            public void onPublishFailed(int code, String msg) {
                events.add("error " + code);
            }
        });
        manager.publishImages(entity);
        // publishImages leaves an image draft, which publishDraft(2) then sends.
        assertTrue(manager.hasImageDraft());
        manager.publishDraft(2);
        await(this::ended);

        // Each image asks for its own token before its upload, and b's token is requested only
        // after a's upload.
        assertEquals(Arrays.asList("token /v2/qn/image/token", "upload a", "token /v2/qn/image/token", "upload b",
                "create /v2/image/create"), requests);
        assertEquals(2, tokenBodies.get(0).get("type").getAsInt());
        JsonObject request = created.get(0);
        // Keys k1 and k2 are prefixed with the token's domain and joined with commas, in image
        // order.
        assertEquals("http://cdn.test/k1,http://cdn.test/k2", request.get("url").getAsString());
        assertEquals("g1", request.get("groupId").getAsString());
        assertEquals("t1", request.get("tid").getAsString());
        assertEquals(2, request.get("feedType").getAsInt());
        // Progress is the fraction of images done: 0.5 after the first of two, and 1.0 after the
        // second.
        assertEquals(Arrays.asList("start", "progress 0.5", "progress 1.0", "success f1"), events);
    }

    @Test
    public void aFailedUploadOrCreateReportsTheErrorAndKeepsTheDraftForTheRetry() throws Exception {
        PVideoPublishEntity entity = new PVideoPublishEntity();
        entity.videoPath = file("video");
        PublishManager manager = PublishManager.getInstance();
        manager.submit(entity);

        // The upload is answered with 401, so no create follows, and the reported code is the
        // upload's HTTP status.
        uploadStatus = 401;
        manager.publish(1);
        await(this::ended);
        assertEquals(Arrays.asList("token /v2/qn/video/token", "upload video"), requests);
        assertEquals("error 401", events.get(events.size() - 1));
        assertFalse(manager.isUploading());
        // The video state stays, so the same draft can be published again.
        assertTrue(manager.isVideo());

        uploadStatus = 200;
        // Now the upload succeeds, but the create header carries apiCode 13, which is reported as
        // the error code.
        createApiCode = 13;
        events.clear();
        manager.publish(1);
        await(this::ended);
        assertEquals("error 13", events.get(events.size() - 1));
        assertTrue(manager.isVideo());

        createApiCode = 200;
        events.clear();
        manager.publish(1);
        await(this::ended);
        assertEquals("success f1 by Ann", events.get(events.size() - 1));
        // Two creates are recorded: the failed one with code 13, and this one.
        assertEquals(2, created.size());
        assertFalse(manager.isVideo());
    }

    @Test
    public void textIsCreatedWithoutUpload() throws Exception {
        PVideoPublishEntity entity = new PVideoPublishEntity();
        entity.content = "hello";
        entity.publishType = 3;
        PublishManager manager = PublishManager.getInstance();
        manager.publishText(entity);
        assertTrue(manager.isText());
        manager.publishText();
        await(this::ended);

        // A text post skips the token and the upload, goes to the image create path, and has no
        // url field.
        assertEquals(Arrays.asList("create /v2/image/create"), requests);
        assertEquals("hello", created.get(0).get("content").getAsString());
        assertFalse(created.get(0).has("url"));
    }

    @Test
    public void imageUploaderGivesEachImageItsUrlOrTheFailure() throws Exception {
        ImageUploader uploader = new ImageUploader(RuntimeEnvironment.getApplication());
        uploader.addImage(file("a"), 2);
        uploader.addImage(file("b"), 2);
        uploader.upload(new ImageUploader.ImageUploadListener() {
            @Override
            public void onSuccess(String url) {
                events.add(url);
            }

            @Override
            public void onError(int code, String msg) {
                events.add("error " + code);
            }
        });
        await(() -> events.size() == 2);
        // The two uploads may finish in either order, so only membership is checked; each url is
        // the domain plus its key.
        assertTrue(events.containsAll(Arrays.asList("http://cdn.test/k1", "http://cdn.test/k2")));

        uploadStatus = 401;
        events.clear();
        // The single-image form upload(path, type) reports the 401 through onError.
        uploader.upload(file("c"), 2);
        await(() -> events.size() == 1);
        assertEquals("error 401", events.get(0));
    }
}
