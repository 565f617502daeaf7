/*
 * Runs one of many unrelated tasks, chosen by the integer kind given at construction, against a
 * single target object. The task casts that object to whatever type it needs. Kinds 0, 8, 9 and 10
 * go to private helpers, which recreate an activity, load an emoji font, refresh the VPN status
 * and traffic display, or start ad initialization. Other kinds switch a hotspot toggle off,
 * dispatch pause and stop lifecycle events, run a selector loop, settle a side sheet, stop a
 * service, or wait for a child process to exit. The kind and the target's type must match, or the
 * cast throws ClassCastException when run executes.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.graphics.Typeface;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.os.Trace;

import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.ixronor.vpn.MainApplication;
import com.ixronor.vpn.R;
import com.ixronor.vpn.service.vpn.OpenVPNService;
import com.ixronor.vpn.service.vpn.V2RayVpnService;
import com.ixronor.vpn.ui.activity.MainActivity;
import com.ixronor.vpn.ui.activity.MainHotspot;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import net.openvpn.openvpn.ClientAPI_TransportStats;

public final class DispatchRunnable implements Runnable {

    /**
     * Nothing is checked here; the target is kept as a plain Object and cast only inside run, so a
     * mismatched pair fails late, on whatever thread runs this.
     */
    public DispatchRunnable(int a1, Object target) {
        this.target = target;
        kind = a1;
    }

    /**
     * Values 0 through 16 each select a named case in run; any other value reaches the default
     * case.
     */
    public final int kind;
    public final Object target;

    /**
     * Registers an initialization callback with the ads manager and, on first use, starts
     * initialization either on a background executor or on the calling thread, then creates
     * the loaders for the interstitial, rewarded and app-open formats.
     */
    private void initAds() {
        // The target must be the application, because it is the context passed to service loading,
        // ad configuration and the three preloaders.
        final MainApplication mainApplication = (MainApplication) this.target;
        InitializationCallback callback = new InitializationCallback();
        AdsManager adsManager = AdsManager.getInstance();

        // The check and the setting of initialized happen under one lock, so only one caller goes
        // on to the initialization block; callers that find the flag already set only queue their
        // callback.
        synchronized (adsManager.lock) {
            if (adsManager.initialized) {
                adsManager.pendingCallbacks.add(callback);
                return;
            }
            // In this branch the new callback is not queued, and the method returns without
            // initializing.
            if (adsManager.initializing) {
                final InitFailure adError = adsManager.getInitError();
                StringDecoder.decode(-3535236442482L);
                StringDecoder.decode(-3561006246258L);
                Objects.toString(adError.getMessage());
                return;
            }
            // The flag is set before the slow work below, so a concurrent second call queues its
            // callback instead of starting a second initialization.
            adsManager.initialized = true;
            adsManager.pendingCallbacks.add(callback);
        }

        // New initialization
        synchronized (adsManager.initLock) {
            // A RemoteException from loading the service or attaching listeners is swallowed, and
            // configuration and initialization still proceed.
            try {
                adsManager.loadService(mainApplication);

                // Listeners are attached only when loadService produced a service object.
                if (adsManager.mobileAdsService != null) {
                    adsManager.mobileAdsService.setOnInitialized(
                            new InitCallback(1, adsManager)
                    );
                    adsManager.mobileAdsService.setEventListener(new AdEventListener());
                }
            } catch (final RemoteException e) {
                AdLog.isLoggable(5);
            }
            AdConfig.initAdServices(mainApplication);
            boolean initOnBackground = false;

            // Two flag pairs pick the thread. If flag A and the remote initOnBackground value are
            // both true, InitTask mode 1 goes to the background executor; otherwise, if flag B and
            // the same remote value hold, mode 0 goes to the main executor. For example, with A
            // false, B true and the remote value true, the task is posted to the main executor and
            // no synchronous init happens.
            if ((Boolean) ConfigFlags.backgroundInitA.get()
                    && (Boolean) RemoteConfig.instance.configLoader.get(AdConfig.initOnBackground)) {
                AdLog.info("Initializing on bg thread");
                AdExecutors.backgroundExecutor.execute(new InitTask(adsManager, 1));
                initOnBackground = true;
            } else if ((Boolean) ConfigFlags.backgroundInitB.get()
                    && (Boolean) RemoteConfig.instance.configLoader.get(AdConfig.initOnBackground)) {
                AdExecutors.mainExecutor.execute(new InitTask(adsManager, 0));
                initOnBackground = true;
            }
            // If neither pair matched, initialization runs synchronously here while initLock is
            // still held.
            if (!initOnBackground) {
                AdLog.info("Initializing on calling thread");
                adsManager.initializeOnCurrentThread();
            }

            // Create instances
            adsManager.interstitialAd = new AdPreloader(mainApplication, AdType.INTERSTITIAL);
            // Like the interstitial preloader above, these are created under initLock whichever
            // thread runs initialization, so they can exist before a posted InitTask has run.
            adsManager.rewardedAd = new AdPreloader(mainApplication, AdType.REWARDED);
            adsManager.appOpenAd = new AdPreloader(mainApplication, AdType.APP_OPEN_AD);
        }
    }

    /**
     * Handles activity recreation with different strategies based on Android version.
     * Uses modern recreate() for Android 9+ or reflection for older versions with fallback strategies.
     */
    private void forceRecreate() {
        final Activity activity = (Activity) this.target;

        // A finishing activity is left alone, with no recreation attempted.
        if (activity.isFinishing()) {
            return;
        }

        // The handler and relaunch method come from cached reflection state; they are read before
        // the version check but used only on the pre-API-28 path.
        final Handler handler = ReflectionHelper.handler;
        final Method relaunchMethod = ReflectionHelper.relaunchMethod;

        // Modern approach
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and later the platform recreate is enough, so the reflective path is
            // skipped.
            activity.recreate();
            return;
        }

        // Fallback for older devices
        final boolean isO = (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1);
        // The reflective path needs at least one resolved record field, and on API 26/27 also the
        // relaunch method. For example, API 27 with relaunchMethod null fails this test and goes
        // straight to the plain recreate at the end.
        if ((!isO || relaunchMethod != null) && (ReflectionHelper.recordField != null || ReflectionHelper.recordFieldAlt != null)) {
            try {
                // The activity's token and thread object are read reflectively; if either is null,
                // control leaves this block and the plain recreate runs.
                final Object token = ReflectionHelper.tokenField.get(activity);
                if (token != null) {
                    final Object threadInstance = ReflectionHelper.threadField.get(activity);
                    if (threadInstance != null) {
                        final Application app = activity.getApplication();
                        final RecreationWatcher callbacks = new RecreationWatcher(activity);

                        // The watcher is registered before the relaunch. The kind-3 TaggedRunnable
                        // that takes the application and the watcher is posted in the finally
                        // block, so it is queued even when the relaunch throws.
                        app.registerActivityLifecycleCallbacks(callbacks);

                        handler.post(new TaggedRunnable(callbacks, 2, token));

                        try {
                            if (isO) {
                                // The thread object's relaunch method gets the token plus fixed
                                // nulls, 0, FALSE and two false flags; other pre-28 levels fall
                                // back to recreate.
                                relaunchMethod.invoke(
                                        threadInstance,
                                        token,
                                        null,
                                        null,
                                        0,
                                        Boolean.FALSE,
                                        null,
                                        null,
                                        false,
                                        false
                                );
                            } else {
                                activity.recreate();
                            }
                        } finally {
                            handler.post(new TaggedRunnable(app, 3, callbacks));
                        }
                        // Returning here keeps the final recreate from running a second time after
                        // a successful reflective relaunch.
                        return;
                    }
                }
            } catch (Throwable t) {
                // Falls through to the plain recreate below
            }
        }
        // Final fallback - just recreate
        activity.recreate();
    }

    /**
     * Updates the connection duration text and reports the traffic counters of the source
     * selected by the current traffic mode, then schedules itself again one second later.
     */
    private void refreshStatusAndTraffic() {
        final MainActivity activity = (MainActivity) this.target;

        // The duration text is refreshed only while the hub reports a connection.
        if (ConnectionStatus.isConnected()) {
            // Update status text
            final ProfileRepository connectionTracker = activity.appContainer;
            boolean connected;
            // The connected flag and the start time are read under the tracker's monitor, the same
            // object that guards the byte counters used in mode 1.
            synchronized (connectionTracker) {
                connected = connectionTracker.connected;
            }
            String elapsed;
            if (connected) {
                long elapsedMillis;
                synchronized (connectionTracker) {
                    elapsedMillis = SystemClock.elapsedRealtime() - connectionTracker.connectedSince;
                }
                // Worked example: 3,725,000 ms gives 1 hour; (3,725,000 − 3,600,000) / 60,000 = 2
                // minutes; (125,000 − 120,000) / 1000 = 5 seconds, formatted as 01:02:05. Hours
                // are not wrapped at 24, so 25 hours shows as 25.
                long hours = elapsedMillis / 3600000L;
                long minutes = (elapsedMillis - TimeUnit.HOURS.toMillis(hours)) / 60000L;
                long seconds = (elapsedMillis - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes)) / 1000L;
                // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
                elapsed = String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds);
            } else {
                // When the tracker is not connected, a fixed string from StringDecoder stands in
                // for the elapsed time.
                elapsed = StringDecoder.decode(-47614485801330L);
            }
            // The elapsed text is inserted into the status_duration format string.
            activity.binding.statusDuration.setText(String.format(
                    Locale.ENGLISH,
                    activity.getString(R.string.status_duration),
                    elapsed
            ));
        }

        // Update traffic data
        if (ConnectionStatus.isConnected()) {
            // The mode picks the counter source: 0 reads OpenVPN transport stats, 1 reads the
            // tracker's counters, and 3 derives counts from device-wide TrafficStats. Any other
            // mode reports nothing this tick but still reschedules below.
            final int trafficMode = activity.configBuilder.getVpnMode();
            switch (trafficMode) {
                case 0:
                    try {
                        TrafficSnapshot stats = null;
                        final OpenVPNService service = activity.vpnService;
                        if (service != null) {
                            stats = new TrafficSnapshot(0);
                            final ClientAPI_TransportStats transportStats = service.client
                                    .transport_stats();

                            // When the service exists but is not connected, zero is reported for
                            // both directions instead of the transport's counts.
                            if (service.isConnected) {
                                SystemClock.elapsedRealtime();

                                stats.bytesIn = transportStats.getBytesIn();
                                stats.bytesOut = transportStats.getBytesOut();
                                transportStats.getLastPacketReceived();
                            } else {
                                stats.bytesIn = 0;
                                stats.bytesOut = 0;
                            }
                        }
                        ConnectionStatus.reportTraffic(stats.bytesIn, stats.bytesOut);
                    } catch (Exception ignored) {
                    }
                    break;

                case 1:
                    final ProfileRepository tracker = activity.appContainer;
                    long downloadBytes;
                    // Each counter is read under its own acquisition of the tracker's lock, so
                    // download and upload are not taken as one atomic pair.
                    synchronized (tracker) {
                        downloadBytes = tracker.downloadBytes;
                    }
                    long uploadBytes;
                    synchronized (tracker) {
                        uploadBytes = tracker.uploadBytes;
                    }
                    ConnectionStatus.reportTraffic(downloadBytes, uploadBytes);
                    break;

                case 3:
                    final List<Long> stats = new ArrayList<>();
                    // A zero baseline is seeded with the current total, so the first tick yields a
                    // delta of 0 rather than the device's whole byte count. Example: the first
                    // tick sees rx 5,000, sets the baseline to 5,000, and adds 0; the next tick
                    // sees 5,800, adds 800, and moves the baseline to 5,800.
                    if (StringDecoder.rxBaseline == 0) StringDecoder.rxBaseline = TrafficStats.getTotalRxBytes();
                    if (StringDecoder.txBaseline == 0) StringDecoder.txBaseline = TrafficStats.getTotalTxBytes();

                    long totalDownload = TrafficStats.getTotalRxBytes();
                    long totalUpload = TrafficStats.getTotalTxBytes();

                    long downloadDelta = totalDownload - StringDecoder.rxBaseline;
                    long uploadDelta = totalUpload - StringDecoder.txBaseline;

                    // Moving the baselines each tick keeps every delta to the last interval, while
                    // the static MainActivity totals accumulate them for reporting.
                    StringDecoder.rxBaseline = totalDownload;
                    StringDecoder.txBaseline = totalUpload;

                    stats.add(downloadDelta);
                    stats.add(uploadDelta);

                    // Index 1 is the upload delta and index 0 the download delta, matching the
                    // order they were added.
                    MainActivity.uploadBytes += stats.get(1);
                    MainActivity.downloadBytes += stats.get(0);

                    ConnectionStatus.reportTraffic(MainActivity.downloadBytes, MainActivity.uploadBytes);
                    break;
            }
        }
        // Removing this task before posting it again leaves at most one pending timer task on the
        // handler, so repeated calls don't stack into several updates per second. The repost
        // happens even while disconnected, so the loop keeps ticking.
        activity.mainHandler.removeCallbacks(activity.updateTimerTask);
        activity.mainHandler.postDelayed(activity.updateTimerTask, 1000L);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.forceRecreate();
                return;
            case 1:
                ((CarouselLayoutManager) this.target).refreshKeylineState();
                return;
            case 2:
                ((OptionsMenuOwner) this.target).invalidateOptionsMenu();
                return;
            case 3:
                // The action runs before the field is cleared, so if it throws, pendingAction
                // stays set.
                ActionHolder self = (ActionHolder) this.target;
                Runnable action = self.pendingAction;
                if (action != null) {
                    action.run();
                    self.pendingAction = null;
                }
                return;
            case 4:
                ProfileCleaner.clean((ProfileCleaner) this.target);
                return;
            case 5:
                ConstraintTrackingWorker.setupAndRunConstraintTrackingWork((ConstraintTrackingWorker) this.target);
                return;
            case 6:
                ConstraintTrackingWorker.cancelTrackingJob((TrackingJob) this.target);
                return;
            case 7:
                CoroutineWorker.cancelJobIfCancelled((CoroutineWorker) this.target);
                return;
            case 8:
                this.loadEmojiFont((FontLoader) this.target);
                return;
            case 9:
                this.refreshStatusAndTraffic();
                return;
            case 10:
                this.initAds();
                return;
            case 11:
                // Cases 11 and 12 both turn the hotspot switch off: 11 reaches the activity
                // directly, and 12 reaches it through the holder's host.
                final MainHotspot hotspot = (MainHotspot) this.target;
                hotspot.hotspotBinding.hotspotSwitch.setChecked(false);
                return;
            case 12:
                ((MainHotspot) ((HotspotHolder) this.target).host).hotspotBinding.hotspotSwitch.setChecked(false);
                return;
            case 13:
                final LifecycleGate gate = (LifecycleGate) this.target;
                final LifecycleEventSink registry = gate.registry;
                // Pause is dispatched only when no resumes are outstanding. Stop additionally
                // needs no outstanding starts and paused set, so stop never comes before pause.
                // Example: resumeCount 0 and startCount 1 dispatch ON_PAUSE only.
                if (gate.resumeCount == 0) {
                    gate.paused = true;
                    registry.dispatchEvent0(LifecycleEvent.ON_PAUSE);
                }
                if (gate.startCount == 0 && gate.paused) {
                    registry.dispatchEvent0(LifecycleEvent.ON_STOP);
                    gate.stopped = true;
                }
                return;
            case 14:
                SelectorLoop selectorLoop = (SelectorLoop) this.target;
                // Loops until the channel or selector is null or the selector is closed; any other
                // exception is ignored and the loop selects again.
                while (true) {
                    // Channel and selector are read again on every pass, so setting either field
                    // to null ends the loop at the next pass.
                    ServerSocketChannel socketChannel = (ServerSocketChannel) selectorLoop.channel;
                    if (socketChannel == null) break;

                    Selector selector = (Selector) selectorLoop.selector;
                    if (selector == null) break;

                    try {
                        selector.select();
                        if (!((Selector) selectorLoop.selector).isOpen()) break;

                        // Each ready key goes to its attached KeyHandler, or to a fresh KeyHandler
                        // when the attachment is missing or of another type.
                        for (SelectionKey selectionKey : ((Selector) selectorLoop.selector).selectedKeys()) {
                            Object handler = selectionKey.attachment();

                            if (!(handler instanceof KeyHandler)) {
                                handler = new KeyHandler();
                            }

                            ((KeyHandler) handler).handle(selectionKey);
                        }
                        ((Selector) selectorLoop.selector).selectedKeys().clear();
                    } catch (Exception e) {
                        // A closed selector throws on every select, so the open check is made here too.
                        if (!selector.isOpen()) break;
                    }
                }
                // Running is cleared only after the loop exits, for any of its break reasons.
                selectorLoop.running = false;
                return;
            case 15: {
                Service service = ((ServiceHolder) this.target).service;
                // Passing true to stopForeground also removes the foreground notification before
                // the service stops itself.
                service.stopForeground(true);
                service.stopSelf();
                return;
            }
            case 16:
                // Here the loop object's channel field holds a side sheet behavior, and its
                // selectionKey field holds the state to apply.
                SelectorLoop loop = (SelectorLoop) this.target;
                loop.running = false;
                SideSheetBehavior behavior = (SideSheetBehavior) loop.channel;
                SideSheetDragger dragger = behavior.viewDragHelper;
                // If the drag helper is still settling, settling continues with the stored state;
                // otherwise the stored state is applied only when the behavior's state equals 2.
                if (dragger != null && dragger.isSettling()) {
                    loop.continueSettling(loop.selectionKey);
                } else if (behavior.state == 2) {
                    behavior.setStateInternal(loop.selectionKey);
                }
                return;
            default: {
                final V2RayVpnService service = (V2RayVpnService) this.target;
                service.getPackageName();

                final Process process = service.process;
                // A null process is reported through LateinitChecks.throwUninitialized under the
                // name process, before waitFor is reached.
                if (process == null) {
                    LateinitChecks.throwUninitialized("process");
                    throw null;
                }

                try {
                    // waitFor blocks whichever thread runs this until the child process exits.
                    process.waitFor();
                } catch (InterruptedException e) {
                    // Rethrown unchecked so the interruption reaches the caller of run()
                    throw sneakyThrow(e);
                }
                service.getPackageName();

                // The exit is passed on only while running is true; if running is false, the exit
                // leads to no further action.
                if (service.running) {
                    service.getPackageName();
                    service.onProcessExited();
                }
                return;
            }
        }
    }

    /**
     * Returns without calling finish when no callback is set at entry. After that, finish runs
     * once, on either the success path or the failure path.
     */
    private void loadEmojiFont(final FontLoader fontLoader) {
        synchronized (fontLoader.lock) {
            if (fontLoader.callback == null) {
                return;
            }
        }

        Throwable fail;
        try {
            final FontRequestResult result = fontLoader.fetchFonts();
            final int code = result.statusCode;
            if (code == 2) {
                // No retry is scheduled for this code; it is reported as a failure below
                synchronized (fontLoader.lock) {
                }
            }
            // Only status 0 is accepted. Any other code, 2 included, is thrown here, caught below
            // and passed to onFailed; for example, code 1 yields "fetchFonts result is not OK.
            // (1)".
            if (code != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + code + ")");
            }
            EmojiCompatConfig loaded;
            try {
                final int TRACE_EMOJI = TraceCategory.level;
                // The buildTypeface section is outer and MetadataRepo.create is nested inside it.
                // Each catch ends the section it belongs to before rethrowing, so on any path the
                // begin and end calls stay balanced.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                final Context context = fontLoader.context;
                final Typeface typeface2 = FontFamilyBuilder.instance.buildTypeface(context, new FontRequestResult[] { result }, 0);
                MappedByteBuffer byteBuffer = FileUtils.openFont(fontLoader.context, result.path);
                // Both the mapped font file and the built typeface must be present before the
                // metadata is parsed.
                if (byteBuffer == null || typeface2 == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    loaded = new EmojiCompatConfig(typeface2, MetadataParser.parse(byteBuffer));
                } catch (Throwable t) {
                    final int TRACE_EMOJI2 = TraceCategory.level;
                    Trace.endSection();
                    throw t;
                }
                Trace.endSection();
            } catch (Throwable t2) {
                final int TRACE_EMOJI = TraceCategory.level;
                Trace.endSection();
                throw t2;
            }
            Trace.endSection();
            final EmojiCompatConfig r = loaded;
            // The callback is read again under the lock instead of reusing the entry check, so one
            // cleared during the fetch is not invoked.
            synchronized (fontLoader.lock) {
                final FontLoadCallback callback = fontLoader.callback;
                if (callback != null) {
                    callback.onLoaded(r);
                }
            }
            fontLoader.finish();
            return;
        } catch (Throwable t2) {
            fail = t2;
        }
        synchronized (fontLoader.lock) {
            final FontLoadCallback callback = fontLoader.callback;
            if (callback != null) {
                callback.onFailed(fail);
            }
        }
        fontLoader.finish();
    }

    /**
     * The cast to T is erased at runtime, so the original checked exception is rethrown unwrapped.
     * The declared RuntimeException return type lets callers write throw sneakyThrow(e) to satisfy
     * flow analysis.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
