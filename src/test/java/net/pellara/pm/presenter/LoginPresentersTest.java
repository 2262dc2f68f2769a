package net.pellara.pm.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import net.pellara.pm.contract.EmptyActionContract;
import net.pellara.pm.contract.LoginContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PLoginEntity;
import net.pellara.pm.network.RetrofitClient;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The splash and login rules: the guest login and the splash delay (VisitorLoginPresenter), and what LoginPresenter
 * tells the login screen for the phone and WeChat logins, with the API answered by a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPresentersTest {

    private static HttpServer server;
    /** Answer and received request bodies per API path. */
    private static final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Request bodies are kept per path in the order they arrive.
     */
    private static final Map<String, List<String>> requests = new ConcurrentHashMap<>();

    private final List<String> events = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One context at "/" takes every path. A path without a set answer gets a bare apiCode 200
        // header.
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // The whole body is read before answering, so the recorded request is complete.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                requests.computeIfAbsent(path, k -> new ArrayList<>()).add(body.toString("UTF-8"));
            }
            byte[] answer = answers.getOrDefault(path, "{\"header\":{\"apiCode\":200}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        System.setProperty("pellara.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("pellara.api.url");
        server.stop(0);
    }

    @Before
    public void setUp() {
        // Trampoline schedulers run io and main-thread work inline, so each presenter call has
        // finished before the next assertion.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        RetrofitClient.init(RuntimeEnvironment.getApplication());
        UserManager.getInstance().clearLoginInfo();
        UserManager.getInstance().setTouristToken("guest");
        answers.clear();
        requests.clear();
    }

    @After
    public void tearDown() {
        // Resetting keeps the replaced schedulers, including the computation one set in a test,
        // from reaching other tests.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static int calls(String path) {
        // A path never called counts as 0.
        return requests.getOrDefault(path, new ArrayList<>()).size();
    }

    private VisitorLoginPresenter visitorLoginPresenter() {
        VisitorLoginPresenter presenter = new VisitorLoginPresenter();
        presenter.attach(new EmptyActionContract.View() {
            public void openNextScreen() {
                events.add("next screen");
            }

            public void showError(String errorMsg) {
            }

            public void hideLoading() {
            }
        });
        return presenter;
    }

    private LoginPresenter loginPresenter() {
        LoginPresenter presenter = new LoginPresenter();
        presenter.attach(new LoginContract.View() {
            public void showLoadingDialog() {
                events.add("dialog");
            }

            public void showCaptchaSent() {
                events.add("captcha sent");
            }

            public void showLoginSuccess(PLoginEntity.LoginInfo loginInfo) {
                // The event records the token, the user id and the new-user flag.
                events.add("success " + loginInfo.token + " " + loginInfo.info.id + " " + loginInfo.info.isNewFlag);
            }

            public void showLoginWithAccount(PLoginEntity.LoginInfo loginInfo, String imAccount) {
                // A null loginInfo means the answer held no account, so the WeChat code is passed
                // on to bind a phone.
                events.add(loginInfo == null ? "bind phone " + imAccount : "wechat " + loginInfo.info.id + " " + imAccount);
            }

            public void hideLoading() {
            }

            public void showError() {
                // The no-argument showError is logged as "dismiss"; it follows "dialog" in every
                // login flow below.
                events.add("dismiss");
            }

            public void showError(String errorMsg) {
            }
        });
        return presenter;
    }

    @Test
    public void guestLoginOnlyWithoutAGuestTokenAndTheSplashMovesOnAfterOneAndAHalfSeconds() {
        answers.put("/v2/visitor/login", "{\"header\":{\"apiCode\":200},\"data\":{\"token\":\"guest-new\"}}");
        visitorLoginPresenter().visitorLogin();
        // While a guest token is already held, visitorLogin sends no request.
        assertEquals(0, calls("/v2/visitor/login"));

        // An empty token counts as no token, so the visitor login is made and its token is stored.
        UserManager.getInstance().setTouristToken("");
        visitorLoginPresenter().visitorLogin();
        assertEquals(1, calls("/v2/visitor/login"));
        assertEquals("guest-new", UserManager.getInstance().getTouristToken());

        TestScheduler clock = new TestScheduler();
        // The splash delay runs on the computation scheduler, which this TestScheduler replaces so
        // time can be stepped by hand.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        visitorLoginPresenter().startDelay();
        // At 1499 ms nothing has happened yet; the next screen opens at exactly 1500 ms, and only
        // once.
        clock.advanceTimeBy(1499, TimeUnit.MILLISECONDS);
        assertTrue(events.isEmpty());
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList("next screen"), events);
    }

    @Test
    public void phoneLoginSucceedsOnlyWithAnAccountInTheAnswer() {
        answers.put("/v2/user/login", "{\"header\":{\"apiCode\":200},\"data\":{\"token\":\"t1\",\"info\":{\"id\":\"42\",\"newFlag\":true}}}");
        loginPresenter().login("13800000000", "1234");
        assertEquals(Arrays.asList("dialog", "dismiss", "success t1 42 true"), events);
        // The request carries the phone number, the code and the current guest token.
        String sent = requests.get("/v2/user/login").get(0);
        assertTrue(sent, sent.contains("\"mobile\":\"13800000000\"") && sent.contains("\"code\":\"1234\"")
                && sent.contains("\"token\":\"guest\""));

        events.clear();
        // An answer without info gives no success event, only the dialog and its dismissal.
        answers.put("/v2/user/login", "{\"header\":{\"apiCode\":200},\"data\":{\"token\":\"t1\"}}");
        loginPresenter().login("13800000000", "1234");
        assertEquals(Arrays.asList("dialog", "dismiss"), events);

        events.clear();
        // A non-200 apiCode gives no success event either.
        answers.put("/v2/user/login", "{\"header\":{\"apiCode\":10001}}");
        loginPresenter().login("13800000000", "0000");
        assertEquals(Arrays.asList("dialog", "dismiss"), events);
    }

    @Test
    public void wechatLoginWithoutAnAccountAsksToBindAPhone() {
        answers.put("/v2/visitor/loginWechat", "{\"header\":{\"apiCode\":200},\"data\":{\"token\":\"t2\"}}");
        // A WeChat answer without info asks to bind a phone, passing on the code that was sent.
        loginPresenter().loginByWechat("wx-code");
        assertEquals(Arrays.asList("dialog", "dismiss", "bind phone wx-code"), events);

        events.clear();
        answers.put("/v2/visitor/loginWechat", "{\"header\":{\"apiCode\":200},\"data\":{\"token\":\"t2\",\"info\":{\"id\":\"7\"}}}");
        loginPresenter().loginByWechat("wx-code");
        assertEquals(Arrays.asList("dialog", "dismiss", "wechat 7 wx-code"), events);
    }
}
