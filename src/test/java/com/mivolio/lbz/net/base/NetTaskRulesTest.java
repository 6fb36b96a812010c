/*
 * Checks the base net task rules against an HttpServer that this class starts on a free local
 * port, with the server's address written into the lbz.server system property. The server answers
 * every path with mAnswer and logs each request's method, URI and body in mRequests. The callback
 * from record logs each outcome in mResults and keeps a success's data in mData. Each step sets
 * mAnswer, runs a task, waits with TestServer.await and reads those lists by position.
 * LoginBiz.exit runs before and after each test so no key carries over.
 */
package com.mivolio.lbz.net.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.mivolio.lbz.MainActivity;
import com.mivolio.lbz.TestServer;
import com.mivolio.lbz.domain.IPEntity;
import com.mivolio.lbz.domain.ListChatEntity;
import com.mivolio.lbz.domain.SignInData;
import com.mivolio.lbz.net.LoginBiz;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.ChatListTask;
import com.mivolio.lbz.net.task.CheckCaptchaTask;
import com.mivolio.lbz.net.task.IPTask;
import com.mivolio.lbz.net.task.SignInTask;
import com.mivolio.lbz.net.task.WalletTask;
import com.mivolio.lbz.ui.activity.sign.SignInActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The rules every net call rests on: BaseNetTask's envelope, TempNetTask's bare body, the token,
 * and the lbz.server setting, against a small HTTP server of this test.
 */
@RunWith(RobolectricTestRunner.class)
public class NetTaskRulesTest {

    private HttpServer mServer;
    /**
     * Body returned for every request. It is read when a request arrives, so it must be set before
     * execute.
     */
    private String mAnswer;
    /**
     * One entry per request received: method, URI and body joined by spaces.
     */
    private final List<String> mRequests = new ArrayList<>();
    /**
     * One entry per callback in arrival order; the tests index it by how many tasks ran before.
     */
    private final List<String> mResults = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        // Port 0 picks a free port, and backlog 0 takes the system default.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                mRequests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
                byte[] answer = mAnswer.getBytes(StandardCharsets.UTF_8);
                // Always status 200 with the exact length. Success and error are told apart by the
                // envelope's code, as the tests show.
                exchange.sendResponseHeaders(200, answer.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(answer);
                }
            }
        });
        mServer.start();
        System.setProperty("lbz.server", "http://127.0.0.1:" + mServer.getAddress().getPort());
        LoginBiz.get().exit();
    }

    @After
    public void tearDown() {
        mServer.stop(0);
        LoginBiz.get().exit();
    }

    /**
     * Callback that logs empty, error:<msg>, cancel or success; success also stores the response
     * in mData.
     */
    private <T> LoadingCallBack<T> record() {
        return new LoadingCallBack<T>() {
            @Override
            public void onEmpty() {
                mResults.add("empty");
            }

            @Override
            public void onError(String errorMsg) {
                mResults.add("error:" + errorMsg);
            }

            @Override
            public void onCancel() {
                mResults.add("cancel");
            }

            @Override
            public void onSuccess(T response) {
                mResults.add("success");
                mData = response;
            }
        };
    }

    /**
     * Last success payload; each test casts it to the type of the task it just ran.
     */
    private Object mData;

    @Test
    public void envelopeGivesEntityMessageOrEmpty() {
        // Code 0 with an object in data is parsed into the entity, and userId 7 comes back as the
        // long 7.
        mAnswer = "{\"code\":\"0\",\"msg\":\"\",\"data\":{\"key\":\"k1\",\"userId\":7}}";
        new SignInTask(this.<SignInData>record(), this).execute("13800000000", "pw", "cid");
        TestServer.await();
        assertEquals("success", mResults.get(0));
        assertEquals("k1", ((SignInData) mData).getKey());
        assertEquals(7L, ((SignInData) mData).getUserId());
        // Sign-in posts a JSON body to /v1/login/token.
        assertTrue(mRequests.get(0), mRequests.get(0).startsWith("POST /v1/login/token {"));

        mAnswer = "{\"code\":\"0\",\"msg\":\"\",\"data\":{\"a\":1}}";
        // For a String task, the data object is delivered as its JSON text.
        new CheckCaptchaTask(this.<String>record(), this).execute("13800000000", "1234", "1");
        TestServer.await();
        assertEquals("success", mResults.get(1));
        assertEquals("{\"a\":1}", mData);

        // Code 1 with a msg is reported through onError with that msg.
        mAnswer = "{\"code\":\"1\",\"msg\":\"密码错误\"}";
        new SignInTask(this.<SignInData>record(), this).execute("13800000000", "pw", "cid");
        TestServer.await();
        assertEquals("error:密码错误", mResults.get(2));

        // A body that is not JSON ends in onEmpty, not onError.
        mAnswer = "<html>busy</html>";
        new SignInTask(this.<SignInData>record(), this).execute("13800000000", "pw", "cid");
        TestServer.await();
        assertEquals("empty", mResults.get(3));
    }

    @Test
    public void failedConnectionGivesNullMessage() throws IOException {
        int closedPort;
        // Binding port 0 and closing the socket leaves a port with nothing listening.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("lbz.server", "http://127.0.0.1:" + closedPort);
        new SignInTask(this.<SignInData>record(), this).execute("13800000000", "pw", "cid");
        TestServer.await();
        // The failed connection reaches onError with a null message, logged as error:null.
        assertEquals("error:null", mResults.get(0));
    }

    @Test
    public void tokenTaskWaitsForSignInThenSendsToken() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Clears whatever the main screen requested while it was built, so only the wallet task's
        // traffic counts.
        mRequests.clear();
        // With no key, a token task returns null from execute, sends no request and starts
        // SignInActivity.
        assertNull(new WalletTask(this.<com.mivolio.lbz.domain.WalletEntity>record(), this).execute("1"));
        TestServer.await();
        assertTrue(mRequests.isEmpty());
        assertEquals(SignInActivity.class.getName(), Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());

        // With a device id and key set, the body's token field is Base64 of a JSON object holding
        // both; it is decoded and compared below.
        LoginBiz.get().setDeviceId("d1");
        LoginBiz.get().setKey("k1");
        mAnswer = "{\"code\":\"0\",\"msg\":\"\",\"data\":[{\"id\":1},{\"id\":2}]}";
        new ChatListTask(this.<List<ListChatEntity>>record(), this).execute();
        TestServer.await();
        assertEquals(2, ((List<?>) mData).size());
        // Log entries are method, URI and body, so the body starts at the first brace.
        String body = mRequests.get(0).substring(mRequests.get(0).indexOf('{'));
        String token = new String(Base64.decode(new JSONObject(body).getString("token"), Base64.DEFAULT));
        assertEquals("{\"deviceId\":\"d1\",\"key\":\"k1\"}", token);
    }

    @Test
    public void tempTaskTakesBareBodyFromAppHostAtSetting() {
        // The IP answer has a numeric code and is parsed as the bare body, with no envelope
        // unwrapping.
        mAnswer = "{\"code\":0,\"data\":{\"ip\":\"1.2.3.4\"}}";
        new IPTask(this.<IPEntity>record(), this).execute("1.2.3.4");
        TestServer.await();
        assertEquals("success", mResults.get(0));
        // The IP request goes to the lbz.server host as a GET with the ip in the query string.
        assertTrue(mRequests.get(0), mRequests.get(0).startsWith("GET /service/getIpInfo.php?"));
        assertTrue(mRequests.get(0), mRequests.get(0).contains("ip=1.2.3.4"));

        // A body that is not JSON again ends in onEmpty.
        mAnswer = "not json";
        new IPTask(this.<IPEntity>record(), this).execute("1.2.3.4");
        TestServer.await();
        assertEquals("empty", mResults.get(1));
    }
}
