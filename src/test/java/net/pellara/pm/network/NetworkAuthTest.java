/*
 * Tests, under Robolectric, how the app's network layer recovers a lapsed guest token and which
 * auth headers it attaches, using an in-process HTTP server. Class setup starts the server and
 * points the app at it through a system property. Each test then resets the app to a guest holding
 * "guest-old" and clears what the server recorded. Retry tests wrap a stream that fails once in a
 * TokenRetryHandler, then check the result, the visitor login count and the stored token. Header
 * tests send a request through AuthHeaderInterceptor and read back the headers the server
 * captured.
 */
package net.pellara.pm.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import io.reactivex.Observable;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import net.pellara.pm.PApplication;
import net.pellara.pm.R;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PLoginEntity;
import net.pellara.pm.ui.activity.AboutActivity;
import net.pellara.pm.ui.activity.LoginActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The guest token refresh (TokenRetryHandler) and the auth headers (AuthHeaderInterceptor), against a local server
 * that the app reaches through the pellara.api.url setting.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkAuthTest {

    private static HttpServer server;
    private static String baseUrl;
    /**
     * Counts calls to the visitor login path; it is reset before each test so exact counts can be
     * asserted.
     */
    private static final AtomicInteger visitorLogins = new AtomicInteger();
    /**
     * Volatile since the server thread writes the latest login body and the test thread reads it.
     */
    private static volatile String visitorLoginBody;
    /**
     * The server thread appends each echo call's request headers; a copy-on-write list lets the
     * test thread read it without locking.
     */
    private static final List<Map<String, List<String>>> echoed = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v2/visitor/login", exchange -> {
            visitorLogins.incrementAndGet();
            visitorLoginBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The token "guest-new" is what the retry tests expect to find stored afterwards.
            byte[] body = "{\"header\":{\"apiCode\":200},\"data\":{\"token\":\"guest-new\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/echo", exchange -> {
            echoed.add(exchange.getRequestHeaders());
            // A length of -1 sends the status with no body, since only the request headers matter
            // here.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // The port is known only once the server is bound, so the URL is built from its address.
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("pellara.api.url", baseUrl);
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("pellara.api.url");
        server.stop(0);
    }

    @Before
    public void guest() {
        // This runs after class setup, so the API URL property already names the local server.
        RetrofitClient.init(RuntimeEnvironment.getApplication());
        UserManager.getInstance().clearLoginInfo();
        // Every test starts as a guest with this old token, so a changed token shows a visitor
        // login happened.
        UserManager.getInstance().setTouristToken("guest-old");
        visitorLogins.set(0);
        echoed.clear();
    }

    private static void logIn() {
        // The signed-in user gets token "user-token" and id "42", values the header test checks
        // for.
        PLoginEntity.LoginInfo info = new PLoginEntity.LoginInfo();
        info.token = "user-token";
        info.info = new PLoginEntity.UserInfo();
        info.info.id = "42";
        UserManager.getInstance().saveLoginInfo(info);
    }

    /** Fails once with the given error, then gives "ok". */
    private static Observable<String> failingOnceWith(Throwable error) {
        // The counter is local to each call, so each returned stream fails on its own first
        // subscription; defer reads it again on the resubscribe from retryWhen, which then gets
        // "ok".
        AtomicInteger calls = new AtomicInteger();
        return Observable.defer(() -> calls.incrementAndGet() == 1 ? Observable.<String>error(error) : Observable.just("ok"));
    }

    @Test
    public void guestGettingUnauthenticatedOrHttp401LogsInAsVisitorAgainAndReplays() {
        PApplication.deviceId = "9774d56d682e549c";   // this device's ANDROID_ID
        // For a guest, one visitor login is expected, then "guest-new" is stored and the
        // resubscribe yields "ok".
        String result = failingOnceWith(new ApiException("", ApiCode.UNAUTHENTICATED.getValue()))
                .retryWhen(new TokenRetryHandler(2, 1000)).blockingFirst();
        assertEquals("ok", result);
        assertEquals(1, visitorLogins.get());
        assertEquals("guest-new", UserManager.getInstance().getTouristToken());
        assertTrue(visitorLoginBody, visitorLoginBody.contains("\"deviceId\":\"9774d56d682e549c\""));

        UserManager.getInstance().setTouristToken("guest-old");
        // An HTTP 401 with an empty body, the second failure kind expected to trigger a visitor
        // login.
        HttpException unauthorized = new HttpException(Response.error(401, ResponseBody.create(null, "")));
        assertEquals("ok", failingOnceWith(unauthorized).retryWhen(new TokenRetryHandler(2, 1000)).blockingFirst());
        assertEquals(2, visitorLogins.get());
        assertEquals("guest-new", UserManager.getInstance().getTouristToken());

        // a replay that answers later than the retry delay still answers
        assertEquals("ok", failingOnceWith(unauthorized).delay(1500, TimeUnit.MILLISECONDS)
                .retryWhen(new TokenRetryHandler(2, 1000)).blockingFirst());
        // Each of the three failing streams should add one visitor login to the count reset in
        // setup.
        assertEquals(3, visitorLogins.get());
    }

    @Test
    public void loggedInUserAndOtherErrorsAreNotRetried() {
        logIn();
        // With a user logged in, the same unauthenticated error should reach the subscriber
        // without a retry.
        Throwable error = failingOnceWith(new ApiException("", ApiCode.UNAUTHENTICATED.getValue()))
                .retryWhen(new TokenRetryHandler(2, 1000)).test()
                .awaitDone(5, TimeUnit.SECONDS).errors().get(0);
        assertTrue(error instanceof ApiException);

        UserManager.getInstance().clearLoginInfo();
        // A guest with a different API code should also get the error, with no visitor login and
        // the old token kept.
        failingOnceWith(new ApiException("", 7)).retryWhen(new TokenRetryHandler(2, 1000)).test()
                .awaitDone(5, TimeUnit.SECONDS).assertError(ApiException.class);
        assertEquals(0, visitorLogins.get());
        assertEquals("guest-old", UserManager.getInstance().getTouristToken());
    }

    @Test
    public void aLoggedInUsersLapsedSessionAsksToLogInAgain() {
        logIn();
        Activity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
        failingOnceWith(new ApiException("", ApiCode.UNAUTHENTICATED.getValue()))
                .retryWhen(new TokenRetryHandler(2, 1000)).subscribe(new ApiObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String data) {
                    }
                });
        // Running queued main-thread work shows the dialog the test expects before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView logInAgain = ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm);
        assertEquals("重新登录", logInAgain.getText().toString());
        // Confirming is expected to clear the login and start LoginActivity from the open screen.
        logInAgain.performClick();
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private static Map<String, List<String>> headersSent() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AuthHeaderInterceptor()).build();
        client.newCall(new Request.Builder().url(baseUrl + "echo").build()).execute().close();
        // The last entry holds this call's headers, because execute is synchronous and the list is
        // cleared before each test.
        return echoed.get(echoed.size() - 1);
    }

    @Test
    public void authHeadersCarryTheUserTokenWhenLoggedInElseTheGuestToken() throws Exception {
        Map<String, List<String>> headers = headersSent();
        // As a guest, the guest token fills both token headers and the user id is "0".
        assertEquals("Bearer guest-old", headers.get("Authorization").get(0));
        assertEquals("guest-old", headers.get("X-token").get(0));
        assertEquals("0", headers.get("X-user-id").get(0));
        assertEquals("android", headers.get("X-app-type").get(0));

        logIn();
        headers = headersSent();
        // Once logged in, the user token replaces the guest token and the id set in logIn is sent.
        assertEquals("Bearer user-token", headers.get("Authorization").get(0));
        assertEquals("user-token", headers.get("X-token").get(0));
        assertEquals("42", headers.get("X-user-id").get(0));
    }
}
