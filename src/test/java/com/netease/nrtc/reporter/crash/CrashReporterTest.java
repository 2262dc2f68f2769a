/*
 * Robolectric tests for crash reporting: CrashReporter writes a log named by the stripped stack
 * trace, zips the crash directory, records that key in the "crashSP" preferences and judges from
 * an HTTP result whether the upload counted. CrashHandler installs itself as the default uncaught
 * exception handler and uploads logs left from an earlier run. Each test starts with mounted
 * storage and ends by disposing the handler and restoring the previous default handler, because
 * both are process-wide state shared between tests.
 */
package com.netease.nrtc.reporter.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.netease.nrtc.base.http.HttpUtils;
import com.netease.nrtc.engine.impl.EngineConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {
    private Application app;
    private File crashDir;
    /**
     * Saved before each test so tearDown can put back whatever default handler was in place, even
     * when a test fails midway.
     */
    private Thread.UncaughtExceptionHandler originalHandler;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        crashDir = new File(app.getFilesDir(), "crash");
        originalHandler = Thread.getDefaultUncaughtExceptionHandler();
        // writeCrashLog returns null without writing when storage is not mounted, so every test
        // starts mounted and only writesNoLogWithoutMountedStorage changes that.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        CrashHandler.dispose();
        // Resetting after dispose still restores the saved handler when a test installed its own
        // default before calling init.
        Thread.setDefaultUncaughtExceptionHandler(originalHandler);
    }

    /**
     * Reads the JSON array under "crash_md5"; a missing key gives the empty string, which is
     * swapped for "[]" because org.json cannot parse an empty string as an array.
     */
    private JSONArray storedRecords() throws Exception {
        String stored = app.getSharedPreferences("crashSP", Context.MODE_PRIVATE).getString("crash_md5", "");
        return new JSONArray(stored.isEmpty() ? "[]" : stored);
    }

    /**
     * Lets the reporter fill a fresh event and returns its "crash" object, which holds the uid and
     * the "id" array of crash keys to upload.
     */
    private JSONObject crashEvent(CrashReporter reporter) throws Exception {
        JSONObject event = new JSONObject();
        reporter.addPrivateFiled(event);
        return event.getJSONObject("crash");
    }

    @Test
    public void recordsANewCrashOnceWithItsLogAndZip() throws Exception {
        EngineConfig.uid = 42L;
        Throwable error = new IllegalStateException("boom");
        // The expected key is the stack trace after stripArguments; the log, the stored record and
        // the event id below are all found under this same string.
        String md5 = CrashUtils.stripArguments(CrashUtils.stackTraceToString(error));

        CrashReporter first = new CrashReporter(app, Thread.currentThread(), crashDir.getPath(), error);
        first.prepare();

        File log = new File(crashDir, md5 + ".crashlog");
        String text = new String(Files.readAllBytes(log.toPath()), "UTF-8");
        assertTrue(text.contains("time: "));
        assertTrue(text.contains("java.lang.IllegalStateException: boom"));
        assertTrue(new File(crashDir.getPath() + "_crash.zip").isFile());
        JSONArray records = storedRecords();
        assertEquals(1, records.length());
        assertEquals(md5, records.getJSONObject(0).getString("md5"));
        assertEquals(CrashReporter.VERSION_CRASH, records.getJSONObject(0).getInt("version"));
        assertEquals(42L, crashEvent(first).getLong("uid"));
        assertEquals(md5, crashEvent(first).getJSONArray("id").getString(0));

        // A second reporter for the same error finds the key already recorded, so it reports no
        // ids and adds no second record.
        CrashReporter again = new CrashReporter(app, Thread.currentThread(), crashDir.getPath(), error);
        again.prepare();

        assertEquals(0, crashEvent(again).getJSONArray("id").length());
        assertEquals(1, storedRecords().length());
    }

    @Test
    public void theSameTraceAtOtherLinesIsTheSameCrash() {
        // Only the line number differs, so both traces must strip to the same key; a different
        // method name must give another key, and an empty trace yields null.
        String atLine10 = CrashUtils.stripArguments("at com.example.Player.play(Player.java:10)");
        assertEquals(atLine10, CrashUtils.stripArguments("at com.example.Player.play(Player.java:12)"));
        assertNotEquals(atLine10, CrashUtils.stripArguments("at com.example.Player.stop(Player.java:10)"));
        assertNull(CrashUtils.stripArguments(""));
    }

    @Test
    public void writesNoLogWithoutMountedStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);

        // With storage removed, the write returns null and leaves no file, although the directory,
        // trace and key are all valid.
        assertNull(CrashUtils.writeCrashLog(crashDir.getPath(), "trace", "abc"));
        assertFalse(new File(crashDir, "abc.crashlog").exists());
    }

    @Test
    public void countsAsReportedOnlyOn200AndThenDeletesItsFiles() throws Exception {
        CrashReporter reporter = new CrashReporter(app, Thread.currentThread(), crashDir.getPath(),
                new RuntimeException("lost"));
        reporter.prepare();
        HttpUtils.Response response = new HttpUtils.Response();
        response.code = 500;

        assertFalse(reporter.checkResult(null));
        assertFalse(reporter.checkResult(response));
        response.code = 200;
        assertTrue(reporter.checkResult(response));

        // Once a report has counted, dispose empties the crash directory and deletes the zip that
        // sits beside it.
        reporter.dispose();
        assertEquals(0, crashDir.list().length);
        assertFalse(new File(crashDir.getPath() + "_crash.zip").exists());
    }

    @Test
    public void handlerKeepsThisVersionsRecordsAndPassesOtherCrashesOn() throws Exception {
        SharedPreferences prefs = app.getSharedPreferences("crashSP", Context.MODE_PRIVATE);
        // Seeds two records, one at the current VERSION_CRASH and one at version 1; after init
        // only the first is expected to remain.
        prefs.edit().putString("crash_md5", "[{\"md5\":\"a\",\"version\":" + CrashReporter.VERSION_CRASH + "},"
                + "{\"md5\":\"b\",\"version\":1}]").commit();
        Throwable[] passedOn = new Throwable[1];
        // A one-slot array lets the lambda hand back the throwable it receives, since a lambda
        // cannot assign a local variable.
        Thread.UncaughtExceptionHandler previous = (thread, error) -> passedOn[0] = error;
        Thread.setDefaultUncaughtExceptionHandler(previous);
        assertTrue(crashDir.mkdirs());

        CrashHandler.init(app, crashDir.getPath());
        assertNotSame(previous, Thread.getDefaultUncaughtExceptionHandler());

        assertEquals(1, storedRecords().length());
        assertEquals("a", storedRecords().getJSONObject(0).getString("md5"));
        Throwable elsewhere = new RuntimeException("not ours");
        // This throwable's only frame is in org.example.App; the handler is expected to pass it on
        // to the previous handler, write no log and leave the stored records alone.
        elsewhere.setStackTrace(new StackTraceElement[] {new StackTraceElement("org.example.App", "run", "A.java", 1)});
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), elsewhere);
        assertSame(elsewhere, passedOn[0]);
        assertEquals(0, crashDir.list().length);
        assertEquals(1, storedRecords().length());

        CrashHandler.dispose();
        assertSame(previous, Thread.getDefaultUncaughtExceptionHandler());
    }

    @Test
    public void handlerZipsAndPostsThePendingLogsOnItsNextStart() throws Exception {
        // A log already in the directory before init stands for a crash from an earlier run that
        // has not been uploaded yet.
        assertTrue(crashDir.mkdirs());
        Files.write(new File(crashDir, "abc.crashlog").toPath(), "trace".getBytes("UTF-8"));
        // the statistics host, reached through a proxy on this machine
        BlockingQueue<String> posts = new LinkedBlockingQueue<>();
        HttpServer statistics = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        statistics.createContext("/statics/report/common/form", exchange -> {
            // ISO-8859-1 maps each byte to one char, so the zip's binary bytes in the multipart
            // body survive as text and can be searched.
            posts.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        statistics.start();
        // Java's URL connections honour these properties, so the upload is expected to reach the
        // local server; finally clears them so later tests do not use a stopped proxy.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(statistics.getAddress().getPort()));
        try {
            CrashHandler.init(app, crashDir.getPath());

            // Waits up to 20 seconds for a request body, which the server's handler adds to the
            // queue from its own thread.
            String post = posts.poll(20, TimeUnit.SECONDS);
            // The body should name the pending key, attach the zip under the file name
            // "_crash.zip" and contain the log's name from inside the zip.
            assertTrue(post, post.contains("\"id\":[\"abc\"]"));
            assertTrue(post.contains("filename=\"_crash.zip\""));
            assertTrue(post.contains("abc.crashlog"));   // the zip's entry
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            statistics.stop(0);
        }
    }
}
