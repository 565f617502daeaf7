/*
 * Drives the main VPN screen: it binds the layout views, seeds default settings, and on creation
 * starts a permission request on Android 13 and later, a consent update, a battery-exemption
 * prompt and a remote config fetch. The user then picks a network and a server and starts or stops
 * a tunnel. Those choices live as indices in prefs; refreshSelection checks them against the
 * profile groups and redraws the rows, with refreshServerDetails drawing the server row. A stored
 * expiry timestamp, extended by addTime and capped three days ahead, drives a SessionTimer through
 * startCountdown. connect and disconnect pick one of four services by configBuilder's VPN mode,
 * and the activity registers on ConnectionStatus in onResume and unregisters in onDestroy.
 */
package com.ixronor.vpn.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.ixronor.vpn.OtpKeyAuthManager;
import com.ixronor.vpn.OtpUpdateManager;
import com.ixronor.vpn.R;
import com.ixronor.vpn.service.v2ray.V2RayConfigManager;
import com.ixronor.vpn.service.vpn.OpenVPNService;
import com.ixronor.vpn.service.vpn.SSHCoreService;
import com.ixronor.vpn.service.vpn.UDPCoreService;
import com.ixronor.vpn.service.vpn.V2RayVpnService;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.Queue;

import javax.inject.Provider;

import unnamed.AdRequestBuilder;
import unnamed.AppContextHolder;
import unnamed.ViewLookup;
import android.content.SharedPreferences;
import unnamed.CryptoFactory;
import unnamed.ExecutorListener;
import unnamed.AdLoadRequest;
import unnamed.LifecycleState;
import unnamed.Callbacks;
import unnamed.DispatchRunnable;
import unnamed.DialogParams;
import unnamed.ConfigDecoder;
import unnamed.VpnStateListener;
import unnamed.TrafficPoint;
import unnamed.MainClickListener;
import unnamed.ConnectionStatus;
import unnamed.BannerListener;
import unnamed.ResultRegistry;
import unnamed.MainBinding;
import unnamed.ConnectionLog;
import unnamed.PermissionCallback;
import unnamed.ConsentHolder;
import unnamed.CredentialWatcher;
import unnamed.ByteFormatter;
import unnamed.AppDialog;
import unnamed.AdViewBase;
import unnamed.BackgroundTask;
import unnamed.UpdateComponent;
import unnamed.SessionTimer;
import unnamed.Strings;
import unnamed.UiRunnable;
import unnamed.ResultContract;
import unnamed.LifecycleTracker;
import unnamed.BottomNavigationHandler;
import unnamed.ResultObserver;
import unnamed.ProfileGroup;
import unnamed.SettingsStore;
import unnamed.ResultLauncher;
import unnamed.ContextModule;
import unnamed.ServiceRegistry;
import unnamed.ConsentSuccessListener;
import unnamed.ConfigRepository;
import unnamed.PermissionRequest;
import unnamed.DialogBuilder;
import unnamed.VpnInterface;
import unnamed.LifecycleContainer;
import unnamed.VpnActivity;
import unnamed.PendingTask;
import unnamed.ProfileEntry;
import unnamed.ColorResolver;
import unnamed.ProfileRepository;
import unnamed.ByteCountListener;
import unnamed.ProfileRepositoryHolder;
import unnamed.MainExecutors;
import unnamed.ConsentInfo;
import unnamed.ServerStatusLoader;
import unnamed.TrafficDiff;
import unnamed.ErrorUtils;
import unnamed.NetworkMonitor;
import unnamed.TaskExecutor;
import unnamed.ConsentComponent;
import unnamed.ServiceLauncher;
import unnamed.TaskRunnable;
import unnamed.MainCallback;

/**
 * Receives state messages and traffic totals that may arrive off the main thread, and redraws them
 * only through main-looper posts.
 */
public class MainActivity extends VpnActivity implements VpnStateListener, ByteCountListener {

    public static final int DEFAULT_STATE;

    /**
     * Process-wide traffic counters shared by every instance; disconnect sets both back to zero
     * whatever the mode.
     */
    public static long uploadBytes;
    public static long downloadBytes;

    public MainBinding binding;
    public double scale;
    public NetworkMonitor networkMonitor;
    public ConfigRepository configRepository;

    /**
     * Both handlers post to the main looper; mainHandler carries the repeating updateTimerTask and
     * uiHandler carries state messages from onStateChanged.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler uiHandler = new Handler(Looper.getMainLooper());

    public SessionTimer countDownTimer;
    public final long sessionDurationMs; // 8 hours
    public final long maxAddTimeMs; // 3 days
    public final long addTimeStepMs; // 5 minutes
    public final long resetTimeMs; // 5 minutes
    /**
     * 252,000,000 ms is 70 hours, that is 70 × 3,600,000.
     */
    public final long timeLimitMs;

    /**
     * Registered in the constructor, before the activity reaches STARTED, and launched by connect
     * with the VpnService consent intent.
     */
    public final ResultLauncher vpnPermissionLauncher;
    /**
     * Posted one second ahead by connect, and by onResume while connected; onDestroy removes any
     * pending post.
     */
    public final DispatchRunnable updateTimerTask;

    static {
        DEFAULT_STATE = 0;
        Strings.decode(-47653140506994L);
        uploadBytes = 0L;
        downloadBytes = 0L;
    }

    public MainActivity() {
        Strings.decode(-42443345176946L);
        countDownTimer = null;
        sessionDurationMs = 28_800_000L;
        maxAddTimeMs = 259_200_000L;
        addTimeStepMs = 300_000L;
        resetTimeMs = 300_000L;
        timeLimitMs = 252_000_000L;

        // Register the launcher for the VPN permission result.
        ResultContract contract = new ResultContract(1);
        // MainCallback with index 0 receives the result delivered for this registration's key.
        MainCallback resultCallback = new MainCallback(this, 0);
        ResultRegistry registry = this.activityResultRegistry;
        // Each registration gets its own key from the shared counter, which is incremented on
        // every call.
        String key = "activity_rq#" + nextLocalRequestCode.getAndIncrement();
        HashMap containers = registry.lifecycleContainers;
        LifecycleTracker lifecycle = this.lifecycleRegistry;
        // Registration is refused once the lifecycle is at or past STARTED; the constructor runs
        // before the activity is created, so the check passes here.
        if (lifecycle.state.compareTo(LifecycleState.STARTED) >= 0) {
            throw new IllegalStateException("LifecycleOwner " + this
                    + " is attempting to register while current state is " + lifecycle.state
                    + ". LifecycleOwners must call register before they are STARTED.");
        }
        registry.registerKey(key);
        // Reuses the container already stored for this key, if any, so observers added by an
        // earlier registration stay attached.
        LifecycleContainer container = (LifecycleContainer) containers.get(key);
        if (container == null) {
            container = new LifecycleContainer(lifecycle);
        }
        ResultObserver observer = new ResultObserver(registry, key, resultCallback, contract);
        container.lifecycle.addObserver(observer);
        container.observers.add(observer);
        containers.put(key, container);
        // The launcher keeps the registry, key and contract so that launch routes the intent and
        // its result through this registration.
        vpnPermissionLauncher = new ResultLauncher(registry, key, contract);
        updateTimerTask = new DispatchRunnable(9, this);
    }

    /**
     * Inflates the progress layout into a cancelable dialog and gives its window a transparent
     * background so only the layout's own shape shows. The window is read after show. A null root
     * throws a NullPointerException naming rootView instead of returning a dialog.
     */
    public final AppDialog showProgressDialog(Context context) {
        View view = getLayoutInflater().inflate(R.layout.activity_progress, null, false);
        if (view != null) {
            RelativeLayout layout = (RelativeLayout) view;
            DialogBuilder builder = new DialogBuilder(context);
            DialogParams params = (DialogParams) builder.params;
            params.view = layout;
            params.cancelable = true;
            AppDialog dialog = builder.create();
            dialog.show();
            Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            return dialog;
        }
        ErrorUtils.throwNullPointer("rootView");
        return null;
    }

    /**
     * Builds the screen and starts startup work in a fixed order: views are found and checked,
     * defaults are written, the service is bound, then come the permission request, consent,
     * battery exemption, remote config, click listeners, ads and the update check.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // i always holds the ID of the view being looked up, so a failed lookup breaks out with i
        // naming the first missing view for the error thrown after the block.
        int i = R.id.adView;
        found:
        {
            AdView adView = (AdView) ViewLookup.findChildViewById(view, R.id.adView);
            if (adView == null) break found;
            i = R.id.appbar;
            if ((AppBarLayout) ViewLookup.findChildViewById(view, R.id.appbar) == null) break found;
            i = R.id.bottomContainer;
            if ((LinearLayout) ViewLookup.findChildViewById(view, R.id.bottomContainer) == null) break found;
            i = R.id.bottomNavigationView;
            BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewLookup.findChildViewById(view,
                    R.id.bottomNavigationView);
            if (bottomNavigationView == null) break found;
            i = R.id.btnAddTime;
            MaterialButton btnAddTime = (MaterialButton) ViewLookup.findChildViewById(view, R.id.btnAddTime);
            if (btnAddTime == null) break found;
            i = R.id.config_version;
            TextView configVersion = (TextView) ViewLookup.findChildViewById(view, R.id.config_version);
            if (configVersion == null) break found;
            i = R.id.connectStatus;
            TextView connectStatus = (TextView) ViewLookup.findChildViewById(view, R.id.connectStatus);
            if (connectStatus == null) break found;
            i = R.id.groupNetwork;
            LinearLayout groupNetwork = (LinearLayout) ViewLookup.findChildViewById(view, R.id.groupNetwork);
            if (groupNetwork == null) break found;
            i = R.id.groupServer;
            if ((LinearLayout) ViewLookup.findChildViewById(view, R.id.groupServer) == null) break found;
            i = R.id.groupUserpass;
            LinearLayout groupUserpass = (LinearLayout) ViewLookup.findChildViewById(view, R.id.groupUserpass);
            if (groupUserpass == null) break found;
            // The inflated root is the ConstraintLayout itself.
            ConstraintLayout root = (ConstraintLayout) view;
            i = R.id.password;
            EditText password = (EditText) ViewLookup.findChildViewById(view, R.id.password);
            if (password == null) break found;
            i = R.id.profileEmpty;
            LinearLayout profileEmpty = (LinearLayout) ViewLookup.findChildViewById(view, R.id.profileEmpty);
            if (profileEmpty == null) break found;
            i = R.id.profile_notEmpty;
            LinearLayout profileNotEmpty = (LinearLayout) ViewLookup.findChildViewById(view, R.id.profile_notEmpty);
            if (profileNotEmpty == null) break found;
            i = R.id.recycler_network;
            LinearLayout recyclerNetwork = (LinearLayout) ViewLookup.findChildViewById(view, R.id.recycler_network);
            if (recyclerNetwork == null) break found;
            i = R.id.recycler_server;
            LinearLayout recyclerServer = (LinearLayout) ViewLookup.findChildViewById(view, R.id.recycler_server);
            if (recyclerServer == null) break found;
            i = R.id.starterButtonMain;
            MaterialButton starterButtonMain = (MaterialButton) ViewLookup.findChildViewById(view,
                    R.id.starterButtonMain);
            if (starterButtonMain == null) break found;
            i = R.id.status_duration;
            TextView statusDuration = (TextView) ViewLookup.findChildViewById(view, R.id.status_duration);
            if (statusDuration == null) break found;
            i = R.id.status_network;
            TextView statusNetwork = (TextView) ViewLookup.findChildViewById(view, R.id.status_network);
            if (statusNetwork == null) break found;
            i = R.id.timerTextView;
            TextView timerTextView = (TextView) ViewLookup.findChildViewById(view, R.id.timerTextView);
            if (timerTextView == null) break found;
            i = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewLookup.findChildViewById(view, R.id.toolbar);
            if (toolbar == null) break found;
            i = R.id.username;
            EditText username = (EditText) ViewLookup.findChildViewById(view, R.id.username);
            if (username == null) break found;

            // Every required view has been found at this point, so the binding is built and the
            // root shown before any later code reads binding.
            binding = new MainBinding(root, adView, bottomNavigationView, btnAddTime, configVersion,
                    connectStatus, groupNetwork, groupUserpass, password, profileEmpty,
                    profileNotEmpty, recyclerNetwork, recyclerServer, starterButtonMain,
                    statusDuration, statusNetwork, timerTextView, toolbar, username);
            setContentView(root);
            setupToolbar(binding.toolbar);
            hideSystemBars();

            // Write default settings that are not stored yet.
            if (!prefs.getBooleanOrNull(Strings.decode(-50264480622962L)))
                ((SettingsStore) configBuilder.target).putBoolean("forwardDNS", true);
            if (!prefs.getBooleanOrNull(Strings.decode(-50311725263218L)))
                ((SettingsStore) configBuilder.target).putBoolean("compression", true);
            if (!prefs.getBooleanOrNull(Strings.decode(-50449164216690L)))
                prefs.putBoolean(Strings.decode(-50449164216690L), configBuilder.getForwardDns());
            // The stored string depends on the compression setting, which the step above defaults
            // to true when absent, so a fresh install stores the first of the two strings.
            if (!prefs.getBooleanOrNull(Strings.decode(-50608078006642L)))
                prefs.putString(Strings.decode(-50608078006642L),
                        Strings.decode(((SharedPreferences) ((SettingsStore) configBuilder.target).delegate)
                                .getBoolean("compression", true) ? -50681092450674L : -50698272319858L));
            if (!prefs.getBooleanOrNull(Strings.decode(-50754106894706L)))
                prefs.putString(Strings.decode(-50754106894706L), Strings.decode(-50797056567666L));
            if (!prefs.getBooleanOrNull(Strings.decode(-50857186109810L)))
                prefs.putString(Strings.decode(-50857186109810L), Strings.decode(-50878660946290L));
            if (!prefs.getBooleanOrNull(Strings.decode(-50968855259506L)))
                prefs.putString(Strings.decode(-50968855259506L), Strings.decode(-51024689834354L));
            if (!prefs.getBooleanOrNull(Strings.decode(-51140653951346L)))
                prefs.putString(Strings.decode(-51140653951346L), Strings.decode(-51248028133746L));
            if (!prefs.getBooleanOrNull(Strings.decode(-51402646956402L)))
                prefs.putBoolean(Strings.decode(-51402646956402L), true);

            // BIND_AUTO_CREATE creates OpenVPNService if it is not running; onDestroy unbinds only
            // when vpnService was set.
            bindService(new Intent(MainActivity.this, OpenVPNService.class)
                    .setAction(Strings.decode(-48228666124658L)), serviceConnection, Context.BIND_AUTO_CREATE);

            // Only on Android 13 and later; older releases skip this request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PermissionRequest request = new PermissionRequest();
                request.listener = new PermissionCallback();
                request.permissions = new String[]{Strings.decode(-42834187200882L)};
                String[] permissions = (String[]) request.permissions;
                Context requestContext = (Context) request.context;
                // Both checks mirror the library's builder; when either fails, the return also
                // ends onCreate, so nothing below runs.
                if ((PermissionCallback) request.listener == null) {
                    Callbacks.fail("You must setPermissionListener() on TedPermission");
                    return;
                }
                if (Strings.isEmpty(permissions)) {
                    Callbacks.fail("You must setPermissions() on TedPermission");
                    return;
                }
                Intent intent = new Intent(requestContext, TedPermissionActivity.class);
                intent.putExtra("permissions", (String[]) request.permissions);
                intent.putExtra("rationale_title", (CharSequence) null);
                intent.putExtra("rationale_message", (CharSequence) null);
                intent.putExtra("deny_title", (CharSequence) null);
                intent.putExtra("deny_message", (CharSequence) null);
                intent.putExtra("package_name", requestContext.getPackageName());
                intent.putExtra("setting_button", request.hasSettingButton);
                intent.putExtra("denied_dialog_close_text", (CharSequence) (String) request.deniedCloseText);
                intent.putExtra("rationale_confirm_text", (CharSequence) (String) request.rationaleConfirmText);
                intent.putExtra("setting_button_text", (CharSequence) null);
                intent.putExtra("screen_orientation", request.screenOrientation);
                // NEW_TASK lets a context that is not an activity start the permission screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                PermissionCallback callback = (PermissionCallback) request.listener;
                // TedPermissionActivity reads its listener from this static stack, so the callback
                // is pushed before the activity starts; the stack is created on first use.
                ArrayDeque deque = TedPermissionActivity.permissionListenerStack;
                if (deque == null) {
                    deque = new ArrayDeque<>();
                    TedPermissionActivity.permissionListenerStack = deque;
                }
                deque.push(callback);
                requestContext.startActivity(intent);
                String[] requested = (String[]) request.permissions;
                // Each requested permission is marked as already asked in the library's preference
                // file, under IS_FIRST_REQUEST_ followed by the permission name.
                for (String permission : requested) {
                    AppContextHolder.context.getSharedPreferences("PREFS_NAME_PERMISSION", 0).edit()
                            .putBoolean("IS_FIRST_REQUEST_" + permission, false).apply();
                }
            }

            // Request a consent information update in the background.
            ConsentHolder consentHolder = new ConsentHolder(4);
            // The consent info comes from ConsentComponent's provider for this activity.
            ConsentInfo consentInfo = (ConsentInfo) ConsentComponent.get(this).infoProvider.get();
            consentHolder.consentInfo = consentInfo;
            CryptoFactory requestParams = new CryptoFactory(14);
            ConsentSuccessListener successListener = new ConsentSuccessListener(consentHolder, this);
            Callbacks failureListener = new Callbacks(consentHolder, 14);
            // requestPending is set under the info's own lock before the task is queued, so code
            // that locks on the same object sees it.
            synchronized (consentInfo.lock) {
                consentInfo.requestPending = true;
            }
            ((Queue) consentInfo.requestLog.timestamps.get()).add(System.currentTimeMillis());
            ConsentComponent component = consentInfo.component;
            BackgroundTask consentTask = new BackgroundTask(component, this, requestParams, successListener,
                    failureListener, 7);
            // The update runs on the component's executor; the success and failure listeners both
            // wrap consentHolder.
            component.executor.execute(consentTask);

            // Ask to be excluded from battery optimizations.
            Intent intent = new Intent();
            String packageName = getPackageName();
            // The system settings screen opens only while the app is not yet exempt, so launches
            // after an exemption skip it.
            if (!getSystemService(PowerManager.class)
                    .isIgnoringBatteryOptimizations(packageName)) {
                intent.setAction(Strings.decode(-42563604261234L));
                intent.setData(Uri.parse(new StringBuilder(Strings.decode(-42795532495218L))
                        .append(packageName).toString()));
                startActivity(intent);
            }

            UpdateComponent updateComponent;
            // updateComponent is a lazily created singleton guarded by the Strings class lock; the
            // application context is preferred, with this activity as the fallback when it is
            // null.
            synchronized (Strings.class) {
                updateComponent = Strings.updateComponent;
                if (updateComponent == null) {
                    Context applicationContext = getApplicationContext();
                    ContextModule module = new ContextModule(applicationContext == null ? this : applicationContext);
                    updateComponent = Strings.updateComponent = new UpdateComponent(module);
                }
            }
            configRepository = (ConfigRepository) ((Provider) updateComponent.managerProvider).get();
            // fetch returns a pending task; the listener is queued with the main-thread executor
            // and flush is called afterwards, so callback 4 is dispatched through that executor.
            PendingTask task = configRepository.fetch();
            MainCallback configCallback = new MainCallback(this, 4);
            TaskExecutor executor = MainExecutors.mainThread;
            ExecutorListener listener = new ExecutorListener(executor, configCallback);
            task.listeners.enqueue(listener);
            task.flush();

            // Each row and button gets its own MainClickListener with a distinct index: 0 for the
            // server row, 1 for the network row, 2 for the start button and 3 for the add-time
            // button below.
            binding.recyclerServer.setOnClickListener(new MainClickListener(this, 0));
            binding.recyclerNetwork.setOnClickListener(new MainClickListener(this, 1));
            binding.starterButtonMain.setOnClickListener(new MainClickListener(this, 2));

            binding.bottomNavigationView.setOnItemSelectedListener(new BottomNavigationHandler(this));
            // Formatting uses the English locale, so the text does not change with the device
            // locale.
            binding.statusDuration.setText(String.format(Locale.ENGLISH, getString(R.string.status_duration),
                    Strings.decode(-42499179751794L)));

            binding.btnAddTime.setOnClickListener(new MainClickListener(this, 3));

            // The banner follows the activity lifecycle: paused in onPause, resumed in onResume
            // and destroyed in onDestroy.
            AdViewBase banner = binding.adView;
            AdRequestBuilder adRequestBuilder = new AdRequestBuilder(1);
            banner.loadAd(new AdLoadRequest(adRequestBuilder));
            binding.adView.setAdListener(new BannerListener());
            // false asks for a non-compulsory update check.
            checkUpdate(false);
            return;
        }
        // Reached only after a lookup broke out of the block; getResourceName turns i into the
        // missing view's resource name.
        ErrorUtils.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Delegates to OtpUpdateManager; onCreate passes false.
     */
    public final void checkUpdate(boolean isCompulsory) {
        OtpUpdateManager.checkForUpdate(this, isCompulsory);
    }

    /**
     * Undoes what onCreate and onResume set up: the ad, the pending timer post, both
     * ConnectionStatus listeners and the service binding.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        binding.adView.destroy();
        mainHandler.removeCallbacks(updateTimerTask);
        ConnectionStatus.removeListener(this);
        synchronized (ConnectionStatus.class) {
            // Removed under the same class lock that onResume holds while adding it.
            ConnectionStatus.byteCountListeners.remove(this);
        }
        Strings.decode(-48336040307058L);
        Strings.decode(-48409054751090L);
        // vpnService is cleared after unbinding, so a second call does not unbind again.
        if (vpnService != null) {
            unbindService(serviceConnection);
            vpnService = null;
        }
    }

    @Override
    public final void onPause() {
        // The ad is paused before super.onPause, and onResume resumes it after super.onResume.
        binding.adView.pause();
        super.onPause();
    }

    /**
     * Runs on every return to the screen: auth check, ad resume, selection redraw, listener
     * registration, traffic snapshot, timer restart and a new config fetch handled by callback 3.
     */
    @Override
    public final void onResume() {
        super.onResume();
        OtpKeyAuthManager.checkAuth(this);
        binding.adView.resume();
        refreshSelection();
        ConnectionStatus.addListener(this);
        synchronized (ConnectionStatus.class) {
            // The latest traffic point is read under the ConnectionStatus class lock, which is
            // still held when this activity is added as a byte-count listener, so the snapshot and
            // the registration happen in one locked step. Only the point's cumulative in and out
            // totals are shown.
            TrafficDiff diff = ConnectionStatus.trafficHistory.getLastDiff(null);
            TrafficPoint current = diff.current;
            long in = current.inBytes;
            long out = current.outBytes;
            Math.max(0L, in - diff.previous.inBytes);
            Math.max(0L, diff.current.outBytes - diff.previous.outBytes);
            Resources resources = getResources();
            String inText = ByteFormatter.format(in, resources);
            String outText = ByteFormatter.format(out, resources);
            // UiRunnable with index 2 is also what updateByteCount posts, so both paths draw the
            // same formatted pair.
            runOnUiThread(new UiRunnable(2, this, inText, outText));
            ConnectionStatus.byteCountListeners.add(this);
        }

        if (ConnectionStatus.isConnected()) {
            // Removing before posting leaves at most one pending updateTimerTask, even after
            // several resumes in a row.
            mainHandler.removeCallbacks(updateTimerTask);
            mainHandler.postDelayed(updateTimerTask, 1000);
        }

        PendingTask task = configRepository.fetch();
        MainCallback configCallback = new MainCallback(this, 3);
        TaskExecutor executor = MainExecutors.mainThread;
        ExecutorListener listener = new ExecutorListener(executor, configCallback);
        task.listeners.enqueue(listener);
        task.flush();
    }

    /**
     * Redraws the network and server rows from the indices stored in prefs and repairs the server
     * index when it no longer points at a matching server. It also refreshes the credentials, the
     * sign-in group, the session timer and the config version. With no server group it only
     * switches to the empty layout.
     */
    public final void refreshSelection() {
        ProfileGroup profileGroup = profileSource.getServerConfigs();
        MainBinding currentBinding = binding;
        if (profileGroup != null) {
            currentBinding.profileNotEmpty.setVisibility(View.VISIBLE);
            binding.profileEmpty.setVisibility(View.GONE);
            applySelectedProfile();
            refreshServerDetails();

            // Network section
            TextView networkName = findViewById(R.id.networkName);
            TextView networkInfo = findViewById(R.id.networkInfo);
            ImageView networkImage = findViewById(R.id.networkImage);
            ImageView networkIndicator = findViewById(R.id.layout_indicator_network);

            networkIndicator.setImageResource(R.drawable.ic_dropdown);

            // A missing stored index reads as zero, which selects the first network.
            int selectedProfile = prefs.getIntOrZero(Strings.decode(-43577216543090L));

            // Verify the selection is within bounds of the network group.
            ProfileGroup nwGroup = profileSource.getNetworkConfigs();
            // An out-of-range index skips the network row and the server check below; the server
            // row has already been drawn above.
            if (nwGroup != null && selectedProfile >= 0 && selectedProfile < nwGroup.items.size()) {
                ProfileEntry currentNetworkEntry = nwGroup.getItem(selectedProfile).getProfile();
                String networkTitle = getConfigValue(currentNetworkEntry, Strings.decode(-43650230987122L));
                String imagePath = getConfigValue(currentNetworkEntry, Strings.decode(-43701770594674L));
                String networkDetails = getConfigValue(currentNetworkEntry, Strings.decode(-43753310202226L));

                networkName.setText(networkTitle);
                networkIndicator.setImageResource(R.drawable.ic_dropdown);

                if (!TextUtils.isEmpty(networkDetails)) {
                    networkInfo.setVisibility(View.VISIBLE);
                    networkInfo.setText(networkDetails);
                } else {
                    networkInfo.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(imagePath)) {
                    networkImage.setVisibility(View.VISIBLE);
                    // The asset path is a fixed prefix, the profile's image name and a fixed
                    // suffix; a missing or unreadable file hides the image instead of failing, and
                    // try-with-resources closes the stream.
                    try (InputStream ims = getAssets().open(Strings.decode(-43804849809778L) + imagePath + Strings.decode(-43843504515442L))) {
                        Drawable d = Drawable.createFromStream(ims, imagePath);
                        networkImage.setImageDrawable(d);
                    } catch (IOException ex) {
                        networkImage.setVisibility(View.GONE);
                    }
                } else {
                    networkImage.setVisibility(View.GONE);
                }

                String modeValue = getConfigValue(currentNetworkEntry, Strings.decode(-43864979351922L));
                String extraValue = getConfigValue(currentNetworkEntry, Strings.decode(-43937993795954L));

                // For the five listed mode values, the extra value is appended after a separator;
                // any other mode is stored alone.
                if (Strings.decode(-43976648501618L).equals(modeValue) || Strings.decode(-44006713272690L).equals(modeValue) ||
                        Strings.decode(-44053957912946L).equals(modeValue) || Strings.decode(-44152742160754L).equals(modeValue) || Strings.decode(-44187101899122L).equals(modeValue)) {
                    prefs.putString(Strings.decode(-44221461637490L), modeValue + Strings.decode(-44273001245042L) + extraValue);
                } else {
                    prefs.putString(Strings.decode(-44221461637490L), modeValue);
                }

                // Keep the selected server within the servers that pass the stored filter.
                String filter = ((SharedPreferences) prefs.delegate).getString(Strings.decode(-44333130787186L), null);
                ProfileGroup serverGroup = profileSource.getServerConfigs();
                if (serverGroup != null) {
                    ArrayList items = serverGroup.items;
                    if (!items.isEmpty()) {
                        ArrayList<ProfileEntry> servers = new ArrayList<>(items.size());
                        for (int i = 0; i < items.size(); i++) {
                            servers.add(serverGroup.getItem(i).getProfile());
                        }
                        ArrayList<ProfileEntry> matching = new ArrayList<>();
                        // An absent or empty filter lets every server match.
                        if (filter != null && !filter.isEmpty()) {
                            String[] parts = filter.split(Strings.decode(-44453389871474L));
                            String filterValue = parts.length >= 2 ? parts[1] : null;
                            for (ProfileEntry server : servers) {
                                if (matchesFilter(server, filter, filterValue)) {
                                    matching.add(server);
                                }
                            }
                        } else {
                            matching.addAll(servers);
                        }
                        // With no match the index becomes -1, which refreshServerDetails treats as
                        // out of range, so it shows the none label.
                        if (matching.isEmpty()) {
                            // putInt takes the value first and the key second.
                            prefs.putInt(-1, Strings.decode(-44384670394738L));
                            refreshServerDetails();
                        } else {
                            ProfileEntry selectedServer = null;
                            int selectedIndex = prefs.getIntOrZero(Strings.decode(-44384670394738L));
                            // An index outside the list leaves selectedServer null, and that is
                            // handled like a selection that does not match.
                            if (selectedIndex >= 0 && selectedIndex < servers.size()) {
                                selectedServer = servers.get(selectedIndex);
                            }
                            // The first matching server's index is stored and the method runs
                            // again. The recursion ends because on the second pass the stored
                            // index points at a matching server. Example: stored 7 with three
                            // servers gives null, index 0 is stored, and the next pass finds
                            // server 0 valid.
                            if (selectedServer == null || !matching.contains(selectedServer)) {
                                int index = servers.indexOf(matching.get(0));
                                if (index != -1) {
                                    prefs.putInt(index, Strings.decode(-44384670394738L));
                                    refreshSelection();
                                }
                            }
                        }
                    } else {
                        prefs.putInt(-1, Strings.decode(-44384670394738L));
                        refreshServerDetails();
                    }
                } else {
                    prefs.putInt(-1, Strings.decode(-44384670394738L));
                    refreshServerDetails();
                }
            }

            // The credential group is shown only when ENABLE_SIGNIN is false and no connection is
            // up.
            if (!((SharedPreferences) ((SettingsStore) configBuilder.target).delegate).getBoolean("ENABLE_SIGNIN", false)
                    && !ConnectionStatus.isConnected()) {
                binding.groupUserpass.setVisibility(View.VISIBLE);
            } else {
                binding.groupUserpass.setVisibility(View.GONE);
            }

            binding.username.setText(((SharedPreferences) prefs.delegate).getString(Strings.decode(-45973808294258L), Strings.decode(-46029642869106L)));
            binding.password.setText(((SharedPreferences) prefs.delegate).getString(Strings.decode(-46033937836402L), Strings.decode(-46089772411250L)));

            binding.username.addTextChangedListener(new CredentialWatcher(this, 0));
            binding.password.addTextChangedListener(new CredentialWatcher(this, 1));

            binding.groupNetwork.setVisibility(View.VISIBLE);

            // A stored flag makes the five-minute grant happen once: the first pass adds
            // addTimeStepMs and sets the flag, and later passes skip it.
            if (!((SharedPreferences) prefs.delegate).getBoolean(Strings.decode(-45806304569714L), false)) {
                addTime(addTimeStepMs);
                prefs.putBoolean(Strings.decode(-45806304569714L), true);
            }
            // Runs after the grant, so the timer reads the extended expiry.
            startCountdown();

            TextView config_version = binding.configVersion;
            // Falls back to 1.0 when no config version has been stored.
            config_version.setText(((SharedPreferences) prefs.delegate).getString(Strings.decode(-45926563654002L), "1.0"));

        } else {
            // Without a server group only the layouts are swapped; credentials, timer and network
            // rows are left as they were.
            currentBinding.profileNotEmpty.setVisibility(View.GONE);
            binding.profileEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restarts the session timer from the stored expiry, cancelling any running timer first so
     * only one counts down. An expired or missing expiry is replaced by now plus resetTimeMs and
     * saved; for example, a stored 0 gives a negative remaining time and a new five-minute window.
     */
    public final void startCountdown() {
        CountDownTimer timer = countDownTimer;
        if (timer != null) {
            timer.cancel();
            countDownTimer = null;
        }

        long expiry = ((SharedPreferences) prefs.delegate).getLong(Strings.decode(-46845686655346L), 0L);
        long remaining = expiry - System.currentTimeMillis();

        if (remaining <= 0) {
            String key = Strings.decode(-46845686655346L);
            long now = System.currentTimeMillis();
            remaining = resetTimeMs;
            SharedPreferences.Editor edit = ((SharedPreferences) prefs.delegate).edit();
            edit.putLong(key, now + remaining);
            edit.apply();
        }
        countDownTimer = new SessionTimer(this, remaining);
        countDownTimer.start();
    }

    // Show all servers.
    public static boolean matchesFilter(ProfileEntry profile, String filterType, String filterValue) {
        // filterType and filterValue are not read, so in refreshSelection the matching list equals
        // the server list even when a filter is stored.
        return true;
    }

    @Override
    public final void onStateChanged(String msg) {
        // The message is posted to the main looper, so onStateChanged can be called from any thread.
        TaskRunnable runnable = new TaskRunnable(this, 5, msg);
        uiHandler.post(runnable);
    }

    @Override
    public final void updateByteCount(long in, long out, long diffIn, long diffOut) {
        Resources resources = getResources();
        runOnUiThread(new UiRunnable(2, this, ByteFormatter.format(in, resources), ByteFormatter.format(out, resources)));
    }

    public final void connect() {
        // Without an allowed plan the VPN is not started.
        if (!OtpKeyAuthManager.isConnectAllowed(this)) return;

        // prepare returns an intent while the user has not yet approved this app as a VPN; the
        // intent is launched and connect returns without starting anything. A missing system
        // activity is ignored.
        Intent vpnIntent = VpnService.prepare(this);
        if (vpnIntent != null) {
            try {
                vpnPermissionLauncher.launch(vpnIntent);
            } catch (ActivityNotFoundException ignored) {
            }
            return;
        }
        // A new attempt starts with an empty connection log and a single timer post one second
        // out.
        ConnectionLog.entries.clear();
        mainHandler.removeCallbacks(updateTimerTask);
        mainHandler.postDelayed(updateTimerTask, 1000);

        ProfileRepositoryHolder container = ProfileRepositoryHolder.getInstance();
        ProfileRepository repo;
        // The repository is read under the holder's lock and updated under its own lock;
        // connectedSince uses elapsedRealtime, which counts from boot and does not follow
        // wall-clock changes.
        synchronized (container) {
            repo = (ProfileRepository) container.repository;
        }
        synchronized (repo) {
            repo.connected = true;
            repo.connectedSince = SystemClock.elapsedRealtime();
        }

        // Mode 0 goes through callback 1 (disconnect stops OpenVPNService for it), 1 starts the
        // SSH service, 2 starts the V2Ray service with a converted config, and 3 starts the UDP
        // service; any other value starts no service.
        int profileType = configBuilder.getVpnMode();

        if (profileType == 0) {
            MainCallback connectTask = new MainCallback(this, 1);
            new Handler();
            // An empty NAME_SERVER passes null to the callback; any stored value passes one fixed
            // string instead.
            if (((SharedPreferences) ((SettingsStore) configBuilder.target).delegate).getString("NAME_SERVER", "").isEmpty()) {
                connectTask.accept(null);
            } else
                connectTask.accept(Strings.decode(-50178581277042L));

        } else if (profileType == 1) {
            toggleSshService(true);
        } else if (profileType == 2) {
            // The stored V2RAY_CONTENT is decoded and converted; when conversion yields null, no
            // service is started.
            String safUri = ((SharedPreferences) ((SettingsStore) configBuilder.target).delegate).getString("V2RAY_CONTENT", "");
            String config = ConfigDecoder.decode(safUri);
            config = V2RayConfigManager.convertToConfig(config, true);
            if (config != null) {
                ServiceLauncher.startForeground(this, new Intent(this, V2RayVpnService.class).putExtra(Strings.decode(-46592283584882L), config));
            }
        } else if (profileType == 3) {
            ServiceLauncher.startForeground(this, new Intent(this, UDPCoreService.class));
        }
    }

    public final void disconnect() {
        // Both counters are zeroed before the mode is read, so this happens for every mode.
        uploadBytes = downloadBytes = 0;
        int profileType = configBuilder.getVpnMode();
        if (profileType == 0) {
            // OpenVPNService receives a command through startService, with an action and a true
            // boolean extra, instead of being stopped directly.
            startService(new Intent(this, OpenVPNService.class)
                    .setAction(Strings.decode(-40630868978034L))
                    .putExtra(Strings.decode(-50071207094642L), true));
        } else if (profileType == 1) {
            toggleSshService(false);
        } else if (profileType == 2) {
            // If no V2RayVpnService reference is stored, or it was cleared, nothing is stopped and
            // no Disconnected state is reported.
            SoftReference softReference = ServiceRegistry.serviceRef;
            V2RayVpnService service = softReference != null ? (V2RayVpnService) softReference.get() : null;
            if (service != null) {
                // The core is stopped before the tunnel interface is closed, and the Disconnected
                // state is reported only after both.
                service.stopCore();
                VpnInterface vpnInterface = service.tunInterface;
                if (vpnInterface != null) {
                    vpnInterface.close();
                }
                ConnectionStatus.updateState(Strings.decode(-47288068286834L), "Disconnected");
            }
        } else if (profileType == 3) {
            // UDPCoreService is stopped directly.
            stopService(new Intent(this, UDPCoreService.class));
        }
    }

    /**
     * Starts SSHCoreService as a foreground service to connect, or sends it the disconnect action.
     */
    public final void toggleSshService(boolean connect) {
        Intent intent = new Intent(this, SSHCoreService.class);
        if (connect) {
            ServiceLauncher.startForeground(this, intent.setAction(Strings.decode(-46545038944626L)));
        } else {
            startService(intent.setAction(Strings.decode(-46570808748402L)));
        }
    }

    /**
     * Extends the stored expiry from the later of the stored value and now, so time that has
     * already run out is not counted back in, and caps the result at now plus maxAddTimeMs.
     * Example: an expiry of now plus 2 days 23 h 58 min plus 5 minutes gives now plus 3 days 3
     * min, clamped to now plus 3 days. An expiry one hour in the past plus 5 minutes gives now
     * plus 5 min.
     */
    public final void addTime(long additionalTime) {
        long current = ((SharedPreferences) prefs.delegate).getLong(Strings.decode(-46845686655346L), 0L);
        long now = System.currentTimeMillis();
        long baseTime = Math.max(current, now);
        long newTime = baseTime + additionalTime;
        long maxAllowed = now + maxAddTimeMs;
        if (newTime > maxAllowed) newTime = maxAllowed;
        String key = Strings.decode(-46845686655346L);
        SharedPreferences.Editor edit = ((SharedPreferences) prefs.delegate).edit();
        edit.putLong(key, newTime);
        edit.apply();
    }

    /**
     * Draws the server row from the stored index; an index out of range, including -1, shows the
     * none label and hides the info text and image.
     */
    public final void refreshServerDetails() {
        TextView itemName = findViewById(R.id.itemName);
        TextView tvrecycle = findViewById(R.id.itemInfo);
        ImageView itemImage = findViewById(R.id.itemImage);
        ImageView itemIndicator = findViewById(R.id.layout_indicator_server);

        itemIndicator.setImageResource(R.drawable.ic_dropdown);

        int selectedProfile = prefs.getIntOrZero(Strings.decode(-44384670394738L));

        // Verify the selection is within bounds of the server group.
        ProfileGroup group = profileSource.getServerConfigs();
        if (group != null && selectedProfile >= 0 && selectedProfile < group.items.size()) {
            ProfileEntry currentServiceProfile = group.getItem(selectedProfile).getProfile();
            String serverTitle = getConfigValue(currentServiceProfile, Strings.decode(-43336698374514L));
            String lookupValue = getConfigValue(currentServiceProfile, Strings.decode(-43383943014770L));
            String imagePath = getConfigValue(currentServiceProfile, Strings.decode(-43422597720434L));

            itemName.setText(serverTitle);
            itemIndicator.setImageResource(R.drawable.ic_dropdown);

            // The tag records which server index this text belongs to; the text starts as zero
            // counts in the inactive color before being handed to ServerStatusLoader with the same
            // index.
            tvrecycle.setTag(selectedProfile);
            tvrecycle.setText(String.format(Locale.ENGLISH, getString(R.string.detail_user), 0, 0));
            tvrecycle.setTextColor(ColorResolver.getColor(MainActivity.this, R.color.colorTextTintFalse));

            // ServerStatusLoader gets its own preference file, the profile's lookup value, the
            // info view and the selected index.
            ServerStatusLoader.load(this, getSharedPreferences(Strings.decode(-43469842360690L), 0), lookupValue, tvrecycle, selectedProfile);

            if (TextUtils.isEmpty(imagePath)) {
                itemImage.setVisibility(View.GONE);
            } else {
                itemImage.setVisibility(View.VISIBLE);
                // Same asset path pattern as the network image; a missing or unreadable file hides
                // the image.
                try (InputStream ims = getAssets().open(Strings.decode(-43525676935538L) + imagePath + Strings.decode(-43555741706610L))) {
                    Drawable d = Drawable.createFromStream(ims, imagePath);
                    itemImage.setImageDrawable(d);
                } catch (IOException ex) {
                    itemImage.setVisibility(View.GONE);
                }
            }
        } else {
            itemName.setText(R.string.detail_none);
            tvrecycle.setVisibility(View.GONE);
            itemImage.setVisibility(View.GONE);
        }
    }
}
