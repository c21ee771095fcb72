/*
 * Robolectric tests of CancellationActivity against a stub account server that runs as a separate
 * Java process. The server prints "listening on PORT" once, then one line for each code it sends,
 * and a daemon thread queues those lines in sms. Each test opens the activity, moves to step 1 and
 * asks for a code. The tests cover a wrong and then a right code leading to LoginActivity, a
 * refused phone number, and a failed cancellation with an empty token.
 */
package com.cybelio.lionhunter.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import com.cybelio.lionhunter.R;
import com.cybelio.lionhunter.utils.HttpUtils;
import com.cybelio.lionhunter.utils.SpUtils;
import java.io.*;
import java.net.ServerSocket;
import java.util.concurrent.*;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class CancellationActivityTest {
    static Process server;
    static int port;
    static final BlockingQueue<String> sms = new LinkedBlockingQueue<>();
    CancellationActivity a;

    @BeforeClass
    public static void startServer() throws Exception {
        // Binding port 0 gets a free port from the system. The socket is closed at once so the
        // server process can bind it.
        try (ServerSocket s = new ServerSocket(0)) { port = s.getLocalPort(); }
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/server/AccountServer.java", "" + port)
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        BufferedReader r = new BufferedReader(new InputStreamReader(server.getInputStream()));
        // Blocks until the server reports it is ready, so no test sends a request too early.
        assertEquals("listening on " + port, r.readLine());
        Thread t = new Thread(() -> {
            // Drains the rest of the server's output into sms until the stream ends.
            try { for (String l; (l = r.readLine()) != null; ) sms.add(l); } catch (IOException e) { }
        });
        t.setDaemon(true);
        t.start();
    }

    @AfterClass
    public static void stopServer() { server.destroy(); }

    @After
    public void stopTimer() { if (a != null && a.timer != null) a.timer.cancel(); }

    /**
     * Points HttpUtils at the stub, sets the stored user, opens the activity, and moves from the
     * notice in layout 1 to the code step in layout 2.
     */
    void start(String token) {
        sms.clear();
        HttpUtils.server = "http://127.0.0.1:" + port + "/";
        SpUtils.userInfo.token = token;
        SpUtils.userInfo.phone = "13800138000";
        SpUtils.userInfo.lastTime = 123;
        a = Robolectric.buildActivity(CancellationActivity.class).setup().get();
        a.findViewById(R.id.cancellation_button).performClick();
        assertTrue(a.dialog.isShowing());
        vis(R.id.cancellation_layout1);
        ok();
        assertEquals(1, a.step);
        vis(R.id.cancellation_layout2);
    }

    void ok() { a.view.findViewById(R.id.cancellation_ok).performClick(); }

    void vis(int id) { assertEquals(View.VISIBLE, a.view.findViewById(id).getVisibility()); }

    static void waitFor(BooleanSupplier c) throws InterruptedException {
        // Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper each time so
        // posted network results run, then asserts one final time.
        for (int i = 0; i < 100 && !c.getAsBoolean(); i++) { Thread.sleep(50); ShadowLooper.idleMainLooper(); }
        assertTrue(c.getAsBoolean());
    }

    String code(String phone) throws Exception {
        a.tvGetCaptcha.performClick();
        String l = sms.poll(5, TimeUnit.SECONDS);
        assertNotNull(l);
        // A server line reads "captcha PHONE CODE", so the code is its last word.
        assertTrue(l, l.startsWith("captcha " + phone + " "));
        // Waits until the activity has stored the code from the server's reply.
        waitFor(() -> !a.captcha.isEmpty());
        return l.substring(l.lastIndexOf(' ') + 1);
    }

    @Test
    public void cancelsAccountAndReturnsToLogin() throws Exception {
        start("tok");
        String code = code("13800138000");
        a.tvCaptcha.setText("x");
        ok();
        // A wrong code shows a toast and leaves the user on step 1.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(1, a.step);
        a.tvCaptcha.setText(code);
        ok();
        assertEquals(2, a.step);
        vis(R.id.cancellation_layout3);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Nothing opens as soon as the progress dialog closes. LoginActivity is started only after
        // 2 s of main-looper time.
        assertNull(shadowOf(a).getNextStartedActivity());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), i.getComponent().getClassName());
        // The new task with a cleared stack means the back key cannot return to the cancelled
        // account.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, i.getFlags());
        // lastTime was 123 before, so reading 0 shows the activity wrote it back to the
        // preferences.
        assertEquals(0, a.getSharedPreferences("user", Context.MODE_PRIVATE).getLong("lastTime", -1));
    }

    @Test
    public void badNumberRefusedThenGoodNumberGetsCode() throws Exception {
        start("tok");
        a.tvPhone.setText("123");
        a.tvGetCaptcha.performClick();
        // "123" is refused with a toast before any code request is made.
        assertEquals("电话号码不正确", ShadowToast.getTextOfLatestToast());
        a.tvPhone.setText("13900139000");
        code("13900139000");
    }

    @Test
    public void refusedCancellationReturnsToNotice() throws Exception {
        // With an empty token the cancellation is expected to fail. The activity then shows the
        // network toast, closes the dialog and goes back to step 0 with the notice in layout 1.
        start("");
        a.tvCaptcha.setText(code("13800138000"));
        ok();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("网络异常, 请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(0, a.step);
        assertFalse(a.dialog.isShowing());
        vis(R.id.cancellation_layout1);
    }
}
