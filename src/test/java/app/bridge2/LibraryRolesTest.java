/*
 * Robolectric tests of library callback roles run through CallbackTask and PluginHandler. They
 * cover WebView client callbacks, which reach Dart only once the client is a known instance, and a
 * stack of scope numbers with its checks and error messages. They also cover a menu presenter's
 * callbacks.
 */
package app.bridge2;

import static org.junit.Assert.*;

import android.os.Message;

import app.plugin.PluginHandler;
import io.flutter.embedding.engine.dart.DartExecutor;

import java.io.IOException;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import menu.MenuPresenterCallback;
import menu.SubMenuBuilder;
import webview.InstanceManager;
import webview.ProxyApiRegistrar;
import webview.WebViewClientApi;
import webview.WebViewClientImpl;

@RunWith(RobolectricTestRunner.class)
public class LibraryRolesTest {
    @Test
    public void webViewCallbacksWaitForTheInstance() {
        DartExecutor dart = new DartExecutor();
        InstanceManager instances = new InstanceManager();
        WebViewClientImpl client = new WebViewClientImpl(new WebViewClientApi(new ProxyApiRegistrar(dart, instances)));
        Message dont = Message.obtain(), resend = Message.obtain();
        // The first pass runs before the client is registered and sends nothing, as the second
        // pass's empty check shows; only the second pass's four calls reach Dart.
        for (int pass = 0; pass < 2; pass++) {
            assertTrue(dart.sentToDart.isEmpty());
            // Kinds 1 to 4 pick the callback, and only kind 1 gets the two messages.
            for (int k = 1; k <= 4; k++) new CallbackTask(client, null, k == 1 ? dont : null, k == 1 ? resend : null, k).run();
            instances.instances.add(client);
        }
        String p = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.";
        String[] names = {"onFormResubmission", "onReceivedSslError", "onReceivedRequestError", "onReceivedHttpError"};
        for (int i = 0; i < 4; i++) assertEquals(p + names[i], dart.sentToDart.get(i)[0]);
        // The first call's arguments are the client, a null, and then the two messages in order.
        assertEquals(Arrays.asList(client, null, dont, resend), dart.sentToDart.get(0)[1]);
    }

    @Test
    public void scopeStack() throws IOException {
        PluginHandler s = new PluginHandler(8);
        ArrayDeque<Long> stack = (ArrayDeque<Long>) s.payload;
        s.checkStackEmpty();
        // An empty stack peeks as 0.
        assertEquals(0, s.peekScope());
        stack.push(5L);
        // A top of 5 accepts scope 7, whereas a negative top such as -2 accepts only itself.
        s.checkScope(7);
        stack.push(-2L);
        s.checkScope(-2);
        try {
            s.checkScope(3);
            fail();
        } catch (IOException e) {
            assertEquals("expected non-string scope or scope 3 but found -2", e.getMessage());
        }
        try {
            // Leaving items on the stack fails with the stack's size and its top scope.
            s.checkStackEmpty();
            fail();
        } catch (IOException e) {
            assertEquals("data item not completed, stackSize: 2 scope: -2", e.getMessage());
        }
    }

    @Test
    public void menuCallbacks() {
        actionmenu.OverflowPresenter pr = new actionmenu.OverflowPresenter();
        PluginHandler m = new PluginHandler(0, pr);
        SubMenuBuilder sub = new SubMenuBuilder();
        sub.z = new menu.MenuModel();
        pr.l = new menu.MenuModel();
        // Without a callback on the presenter, p refuses the submenu.
        assertFalse(m.p(sub));
        List<Object> seen = new ArrayList<>();
        pr.n = new MenuPresenterCallback() {
            public void d(menu.MenuModel x, boolean all) { seen.add(all); }
            public boolean p(menu.MenuModel x) { return seen.add(x); }
        };
        // The presenter's own menu is refused even with a callback, while the submenu gets the
        // callback's answer.
        assertFalse(m.p(pr.l));
        assertTrue(m.p(sub));
        // This closes sub.z rather than sub itself and passes true on to the callback.
        m.d(sub, true);
        assertTrue(sub.z.closed && !sub.closed);
        assertEquals(List.of(sub, true), seen);
    }
}
