/*
 * Tests the ad plumbing classes one at a time, without a real ad service. The classes covered are
 * a future-mapping step, binder stubs and a binder proxy, a session signal, a dialog click
 * listener, a WebView JavaScript bridge and the keep-alive wake timer. The binder tests send
 * Parcels in process: they write an interface token and arguments, call transact with a code, and
 * read the recorded calls and the reply. Main-thread work is run by idling Robolectric's main
 * looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.common.util.concurrent.ListenableFuture;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdPlumbingTest {
    private static final String APP_OPEN = "com.google.android.gms.ads.internal.mediation.client.rtb.IAppOpenCallback";

    /**
     * readException rethrows any exception the stub wrote into the reply. It runs only when the
     * code was handled, since an unhandled code leaves the reply empty.
     */
    private static boolean transact(BinderStubBase stub, int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        boolean handled = stub.transact(code, data, reply, 0);
        if (handled) {
            reply.readException();
        }
        return handled;
    }

    private static Parcel token(String descriptor) {
        Parcel data = Parcel.obtain();
        // Each call opens with the interface descriptor, so the stub finds the token it expects
        // before any arguments.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    @Test
    public void responseMapperChainsRejectsNullAndPassesThrough() throws Exception {
        SettableResult source = new SettableResult();
        // With mode 0 a non-null input returns a new future that completes only when the source
        // does.
        ListenableFuture<Object> chained = new AdResponseMapper(0, source).apply("value");
        assertFalse(chained.isDone());
        source.set("response");
        assertTrue(chained.isDone());

        SettableResult failing = new SettableResult();
        ListenableFuture<Object> failedChain = new AdResponseMapper(0, failing).apply("value");
        // The source's failure passes through the chain unchanged, so get rethrows it with code 3
        // as the cause.
        failing.setException(new AdLoadException(3, "no fill"));
        try {
            failedChain.get();
            fail();
        } catch (ExecutionException e) {
            assertEquals(3, ((AdLoadException) e.getCause()).code);
        }

        try {
            // With mode 1 a null input gives a failed future whose cause has code 1.
            new AdResponseMapper(1, source).apply(null).get();
            fail();
        } catch (ExecutionException e) {
            assertEquals(1, ((AdLoadException) e.getCause()).code);
        }
        // With mode 1 and a non-null input, or mode 2 with any input, the source future itself is
        // returned.
        assertSame(source, new AdResponseMapper(1, source).apply("present"));
        assertSame(source, new AdResponseMapper(2, source).apply(null));
    }

    @Test
    public void appOpenStubDispatchesCodesTwoToFourAndRefusesOthers() throws Exception {
        List<String> calls = new ArrayList<>();
        AppOpenAdListener listener = new AppOpenAdListener() {
            @Override
            public void onAdFailedToLoad(AdErrorParcel error) {
                calls.add("error " + error.code + " " + error.message);
            }

            @Override
            public void onAdLoaded() {
                calls.add("loaded");
            }

            @Override
            public void onAdFailedToLoad(int code, String message) {
                calls.add("failed " + code + " " + message);
            }
        };
        AppOpenCallbackStub stub = new AppOpenCallbackStub(new AppOpenListenerHolder(listener));
        // Code 2 takes no arguments and maps to onAdLoaded.
        assertTrue(transact(stub, 2, token(APP_OPEN)));
        Parcel failed = token(APP_OPEN);
        failed.writeString("timeout");
        // Code 3 reads one string and calls the two-argument failure method with code 0.
        assertTrue(transact(stub, 3, failed));
        Parcel error = token(APP_OPEN);
        ParcelHelper.writeNullable(error, new AdErrorParcel(3, "no fill", "ads"));
        // Code 4 reads an error parcel written through ParcelHelper.writeNullable and passes it
        // whole to the listener.
        assertTrue(transact(stub, 4, error));
        // Any other code returns false, so the helper skips reading the reply.
        assertFalse(transact(stub, 7, token(APP_OPEN)));
        assertEquals(List.of("loaded", "failed 0 timeout", "error 3 no fill"), calls);
    }

    @Test
    public void remoteCallbackProxyWritesEventAndTransactsCodeOne() {
        List<Object> received = new ArrayList<>();
        BinderStubBase remote = new BinderStubBase("events") {
            @Override
            public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
                received.add(code);
                received.add(data.readInt());
                received.add(data.readString());
                reply.writeNoException();
                return true;
            }
        };
        // onEvent sends code 1 to the remote binder. The data after the token is the int 1
        // followed by the event's string.
        new RemoteCallbackProxy(remote, "events", 0).onEvent(new AdEventParcel("impression"));
        assertEquals(List.of(1, 1, "impression"), received);
    }

    @Test
    public void asyncLoadRequestReportsWhetherASessionWasGiven() throws Exception {
        assertTrue(((SessionSignal) new AsyncLoadRequest(new AdSessionInfo()).getSignal().get()).present);
        assertFalse(((SessionSignal) new AsyncLoadRequest(null).getSignal().get()).present);
    }

    @Test
    public void dialogClickRecordsDismissAndCallsBack() {
        AdDialogController controller = new AdDialogController("ad-1");
        // The ad id is marked open first, so the test can check that the click removes it.
        controller.noticeTracker.open.add("ad-1");
        List<String> closed = new ArrayList<>();
        // Mode 0 records a dialog_click event with dialog_action set to dismiss and runs the
        // callback. Mode 1 with no callback records an event with an empty name, and its null
        // callback must not be called.
        new DialogClickListener(controller, () -> closed.add("closed"), 0).onClick(null, 0);
        new DialogClickListener(controller, null, 1).onClick(null, 0);
        assertTrue(controller.noticeTracker.open.isEmpty());
        assertEquals(List.of("closed"), closed);
        assertEquals("dialog_click", controller.events.get(0)[1]);
        assertEquals(Collections.singletonMap("dialog_action", "dismiss"), controller.events.get(0)[2]);
        assertEquals("", controller.events.get(1)[1]);
    }

    @Test
    public void jsBridgePostsTheCallToItsHandler() {
        JsBridgeWebView view = new JsBridgeWebView(new MutableWebViewContext(RuntimeEnvironment.getApplication()), new Handler(Looper.getMainLooper()), new JsBridgeListener() { });
        view.invokeJsFunction("onAd", "1, 'a'");
        // The call is only posted to the handler, so nothing is evaluated until the main looper
        // runs.
        assertNull(shadowOf(view).getLastEvaluatedJavascript());
        shadowOf(Looper.getMainLooper()).idle();
        // The script is the function name, the argument text in parentheses, and a closing
        // semicolon.
        assertEquals("onAd(1, 'a');", shadowOf(view).getLastEvaluatedJavascript());
    }

    @Test
    public void keepAliveStartsAndStopsTheWakeTimer() {
        KeepAliveController controller = KeepAliveController.getInstance();
        // getInstance returns the same object on every call.
        assertSame(controller, KeepAliveController.getInstance());
        controller.setActive(true);
        // Turning the controller on creates the wake timer's handler and schedules a task at a
        // positive time.
        assertTrue(ScreenWakeHelper.timerHandler != null);
        assertTrue(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0);
        controller.setActive(false);
        assertNull(ScreenWakeHelper.timerHandler);
        // Turning it off clears the handler and removes the pending task, so the looper has
        // nothing scheduled.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
