/*
 * Drives DispatchRunnable through Robolectric; it takes an integer code and a target and does a
 * different job per code. The jobs covered are activity recreation, worker delegation and
 * cancellation, emoji font loading, lifecycle stepping, side-sheet settling and ads
 * initialization. Each test sets the target's fields by hand and runs the dispatcher directly on
 * the test thread. It then asserts on the target's fields, so a maintainer changing one code's
 * branch can find its expected effects in one test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.work.CoroutineWorker;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.ixronor.vpn.MainApplication;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {

    @Test
    public void recreateReplacesTheActivityUnlessItIsFinishing() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity first = controller.get();
        new DispatchRunnable(0, first).run();
        // Idling the main looper lets work queued by the recreation finish before the controller's
        // current activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Activity second = controller.get();
        assertNotSame(first, second);
        second.finish();
        // Once the activity is finishing, code 0 is expected to leave it in place, so the
        // controller still returns the same instance.
        new DispatchRunnable(0, second).run();
        assertSame(second, controller.get());
    }

    @Test
    public void workSchedulerPassesResultRetriesWhenUnmetAndCancels() throws Exception {
        SettableFuture delegate = new SettableFuture();
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker(() -> true, () -> delegate);
        // Code 5 starts the worker with constraints met; the delegate future is completed only
        // afterwards, and its value is expected to reach the worker's own future.
        new DispatchRunnable(5, worker).run();
        delegate.set("done");
        assertEquals("done", worker.future.get());

        ConstraintTrackingWorker unmet = new ConstraintTrackingWorker(() -> true, () -> delegate);
        unmet.areConstraintsUnmet = true;
        // With constraints marked unmet, running the task is expected to resolve the worker's
        // future to RETRY instead of the delegate's result.
        new TaskRunnable(unmet, 3, delegate).run();
        assertEquals(ConstraintTrackingWorker.RETRY, unmet.future.get());

        FutureTask<Object> tracking = new FutureTask<>(() -> null);
        new DispatchRunnable(6, new TrackingJob(tracking)).run();
        CoroutineWorker coroutine = new CoroutineWorker();
        coroutine.job = new FutureTask<>(() -> null);
        coroutine.future.cancel(true);
        new DispatchRunnable(7, coroutine).run();
        // Codes 6 and 7 are both cancellation paths: code 6 is expected to cancel the tracked
        // task, and code 7, run after the coroutine worker's future is cancelled, to cancel its
        // job.
        assertTrue(tracking.isCancelled() && coroutine.job.isCancelled());
    }

    @Test
    public void emojiFontLoadsMetadataOrReportsFailure() throws Exception {
        // The buffer is laid out as a small font image whose table ends in a three-byte payload;
        // the loader is expected to expose exactly those three bytes as the metadata buffer.
        ByteBuffer font = ByteBuffer.allocate(59);
        font.putInt(0x00010000).putShort((short) 1).position(12);
        font.putInt(0x6d657461).putInt(0).putInt(28).putInt(31);
        font.putInt(1).putInt(0).putInt(0).putInt(1).putInt(0x456d6a69).putInt(28).putInt(3).put("abc".getBytes());
        File file = File.createTempFile("emoji", ".ttf");
        Files.write(file.toPath(), font.array());
        Object[] seen = new Object[2];
        FontLoadCallback callback = new FontLoadCallback() {
            public void onLoaded(EmojiCompatConfig config) { seen[0] = config; }
            public void onFailed(Throwable error) { seen[1] = error; }
        };
        FontLoader loader = new FontLoader(RuntimeEnvironment.getApplication(), Uri.fromFile(file), callback);
        new DispatchRunnable(8, loader).run();
        assertEquals(3, ((EmojiCompatConfig) seen[0]).metadata.remaining());
        // After a successful load the loader is expected to have dropped its reference to the
        // callback.
        assertNull(loader.callback);

        file.delete();
        new DispatchRunnable(8, new FontLoader(RuntimeEnvironment.getApplication(), Uri.fromFile(file), callback)).run();
        // With the file deleted, loading fails and the error reaches onFailed; the test only
        // checks that its message contains "(1)".
        assertTrue(((Throwable) seen[1]).getMessage().contains("(1)"));
    }

    @Test
    public void lifecycleGateSendsPauseThenStop() {
        LifecycleTracker tracker = new LifecycleTracker();
        tracker.moveTo(LifecycleState.RESUMED);
        LifecycleGate gate = new LifecycleGate();
        gate.registry = tracker;
        gate.paused = false;
        gate.stopped = false;
        // With a start count of 1, code 13 is expected only to pause, taking the tracker from
        // RESUMED to STARTED with stopped still false; at a count of 0 it also stops, reaching
        // CREATED.
        gate.startCount = 1;
        new DispatchRunnable(13, gate).run();
        assertEquals(LifecycleState.STARTED, tracker.state);
        assertFalse(gate.stopped);
        gate.startCount = 0;
        new DispatchRunnable(13, gate).run();
        assertEquals(LifecycleState.CREATED, tracker.state);
        assertTrue(gate.paused && gate.stopped);
    }

    @Test
    public void sideSheetSettlesStepByStepThenTakesTargetState() {
        View sheet = new View(RuntimeEnvironment.getApplication());
        SideSheetBehavior behavior = new SideSheetBehavior(sheet);
        behavior.state = 2;
        behavior.viewDragHelper = new SideSheetDragger(sheet, 25, 10);
        SelectorLoop loop = new SelectorLoop();
        loop.channel = behavior;
        // The loop's selector is a code-16 DispatchRunnable pointing back at the loop, so each run
        // performs one settling step, and rerunning it continues until running turns false.
        loop.selector = new DispatchRunnable(16, loop);
        loop.selectionKey = 3;
        ((Runnable) loop.selector).run();
        assertTrue(loop.running);
        // After the first step the sheet is still settling, so state stays 2; only when the loop
        // ends does it take the target state 3 with the left edge at 25.
        assertEquals(2, behavior.state);
        while (loop.running) {
            ((Runnable) loop.selector).run();
        }
        assertEquals(25, sheet.getLeft());
        assertEquals(3, behavior.state);
    }

    @Test
    public void adsInitRunsOnceAndLaterCallersOnlyQueue() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        new DispatchRunnable(10, app).run();
        AdsManager manager = AdsManager.getInstance();
        assertTrue(manager.initialized);
        AdPreloader interstitial = manager.interstitialAd;
        assertNotNull(interstitial);
        int queued = manager.pendingCallbacks.size();
        // A second code-10 run must not rebuild the interstitial preloader; it is expected only to
        // queue one more pending callback.
        new DispatchRunnable(10, app).run();
        assertSame(interstitial, manager.interstitialAd);
        assertEquals(queued + 1, manager.pendingCallbacks.size());
    }
}
