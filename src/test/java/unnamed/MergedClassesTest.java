package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.ContentInfo;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.ListPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.ixronor.vpn.MainApplication;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.crypto.KeyAgreement;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Provider;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MergedClassesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> seen = new ArrayList<>();

    final class Menu extends SubMenuModel {
        Menu(Menu parent, int itemId) {
            parentMenu = parent;
            item = new MenuModelItem(itemId);
        }

        public MenuModel getRootMenu() { return parentMenu == null ? this : super.getRootMenu(); }
        public void close(boolean all) { seen.add(item.itemId + " close " + all); }
        public boolean performIdentifierAction(int id, int flags) { return seen.add(item.itemId + " perform " + id + " " + flags); }
        public MenuItem add(CharSequence t) { return null; }
        public MenuItem add(int t) { return null; }
        public MenuItem add(int g, int i, int o, CharSequence t) { return null; }
        public MenuItem add(int g, int i, int o, int t) { return null; }
        public SubMenu addSubMenu(CharSequence t) { return null; }
        public SubMenu addSubMenu(int t) { return null; }
        public SubMenu addSubMenu(int g, int i, int o, CharSequence t) { return null; }
        public SubMenu addSubMenu(int g, int i, int o, int t) { return null; }
        public int addIntentOptions(int g, int i, int o, ComponentName c, Intent[] s, Intent n, int f, MenuItem[] m) { return 0; }
        public void removeItem(int i) { }
        public void removeGroup(int g) { }
        public void clear() { }
        public void setGroupCheckable(int g, boolean c, boolean e) { }
        public void setGroupVisible(int g, boolean v) { }
        public void setGroupEnabled(int g, boolean e) { }
        public boolean hasVisibleItems() { return false; }
        public MenuItem findItem(int i) { return null; }
        public int size() { return 0; }
        public MenuItem getItem(int i) { return null; }
        public void close() { }
        public boolean performShortcut(int k, KeyEvent e, int f) { return false; }
        public boolean isShortcutKey(int k, KeyEvent e) { return false; }
        public void setQwertyMode(boolean q) { }
    }

    @After
    public void forgetMasterKeys() {
        MasterKeyFactory.keys.clear();
    }

    @Test
    public void holderReadsWhatTheSharedHelperStoresEncrypted() {
        ConfigBuilder holder = new ConfigBuilder(7);
        holder.setVpnMode(2);
        holder.setServerPort("44321");
        MainApplication.sharedHelper.putString("SERVER_HOST", "plain-host");
        MainApplication.sharedHelper.putString("USERNAME_SERVER", Base64.encodeToString("typed-user".getBytes(), Base64.DEFAULT));
        assertEquals(2, holder.getVpnMode());
        assertEquals("44321", holder.getServerPort());
        assertEquals("plain-host", holder.getServerHost());
        assertEquals("typed-user", holder.getUsername());
        String raw = context.getSharedPreferences("EncryptedSecuredPreferences", 0).getAll().toString();
        for (String plain : new String[] {"SERVER_HOST", "VPNMode", "plain-host", "44321", "typed-user"}) {
            assertFalse(raw, raw.contains(plain));
        }
    }

    @Test
    public void lostMasterKeyClearsAndRetriesThenAnUnusableOneFallsBackToPlain() {
        MainApplication.sharedHelper.putString("SERVER_HOST", "before");
        MasterKeyFactory.keys.clear();
        SettingsStore retried = new SettingsStore(context, 10);
        assertNotNull(((SecurePreferences) retried.delegate).keyKey);
        assertFalse(retried.getBooleanOrNull("SERVER_HOST"));

        MasterKeyFactory.keys.put("\u0000:4", new SecretKeySpec(new byte[5], "AES"));
        SettingsStore plain = new SettingsStore(context, 10);
        assertNull(((SecurePreferences) plain.delegate).keyKey);
        plain.putInt(3, "PROXYMode");
        assertEquals(3, context.getSharedPreferences("EncryptedSecuredPreferences", 0).getInt("PROXYMode", 0));
    }

    private RecyclerView list(int... positions) {
        RecyclerView view = new RecyclerView(context);
        for (int position : positions) {
            ItemHolder holder = new ItemHolder(new View(context));
            holder.position = position;
            ItemLayoutParams params = new ItemLayoutParams(1, 1);
            params.holder = holder;
            holder.itemView.setLayoutParams(params);
            view.addView(holder.itemView);
        }
        return view;
    }

    private static ItemHolder cached(RecyclerView view, int position) {
        ItemHolder holder = new ItemHolder(new View(view.getContext()));
        holder.position = position;
        view.recycler.cachedViews.add(holder);
        return holder;
    }

    private static String positions(RecyclerView view) {
        String out = "";
        for (int i = 0; i < view.getChildCount(); i++) {
            out += RecyclerView.getChildViewHolderInt(view.getChildAt(i)).position;
        }
        return out;
    }

    @Test
    public void listRolesShiftMarkDispatchAndFind() {
        RecyclerView inserted = list(4, 5, 6);
        ItemHolder cachedAfter = cached(inserted, 5);
        new ConfigBuilder(0, inserted).offsetPositionsForInsert(5, 2);
        assertEquals("478", positions(inserted));
        assertEquals(7, cachedAfter.position);
        RecyclerView moved = list(0, 1, 2, 3, 4, 5, 6);
        ItemHolder cachedMoved = cached(moved, 5);
        new ConfigBuilder(0, moved).offsetPositionsForMove(5, 2);
        assertEquals("0134526", positions(moved));
        assertEquals(2, cachedMoved.position);

        RecyclerView marked = list(2, 3, 4, 5);
        ItemHolder cachedIn = cached(marked, 4);
        ConfigBuilder changes = new ConfigBuilder(0, marked);
        changes.markRangeChanged(3, "payload", 2);
        changes.markRangeChanged(4, null, 1);
        changes.markRangeChanged(4, "dropped", 1);
        ItemHolder four = RecyclerView.getChildViewHolderInt(marked.getChildAt(2));
        assertEquals(List.of("payload"), four.unmodifiablePayloads);
        assertEquals(1026, four.flags);
        assertEquals(List.of(cachedIn), marked.recycler.recycledPool);

        marked.setLayoutManager(new RecyclerView.LayoutManager() {
            public void onItemsMoved(int from, int to) { seen.add(from + ">" + to); }
        });
        changes.dispatchUpdate(new UpdateOp(8, 3, 1));
        assertEquals(List.of("3>1"), seen);
        assertSame(four, changes.findViewHolderForPosition(4));
    }

    @Test
    public void contentInfoBuilderWrapsTheBuiltInfo() {
        ClipData clip = ClipData.newPlainText("label", "text");
        ConfigBuilder builder = new ConfigBuilder(clip, ContentInfo.SOURCE_CLIPBOARD);
        builder.setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT);
        SettingsStore info = (SettingsStore) builder.build().compat;
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, info.getSource());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, info.getFlags());
        assertSame(clip, info.getClip());
    }

    private Window.Callback windowCallback() {
        return (Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {Window.Callback.class},
                (proxy, method, args) -> seen.add(method.getName() + " " + args[0]) ? Boolean.TRUE : null);
    }

    @Test
    public void menuRolesReachTheirCallbacksAndHoverOpensTheSubmenuLater() {
        Menu root = new Menu(null, 1);
        Menu sub = new Menu(root, 5);
        ActivityDelegate delegate = new ActivityDelegate();
        delegate.window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        delegate.window.setCallback(windowCallback());
        new SettingsStore(0, delegate).onSubMenuOpened(root);
        new SettingsStore(0, delegate).onClose(root, true);
        Toolbar toolbar = new Toolbar(context);
        ToolbarActionHost host = new ToolbarActionHost();
        host.windowCallback = windowCallback();
        toolbar.mOnMenuItemClickListener = new ToolbarClickAdapter(host);
        ActionMenuView menuView = new ActionMenuView(context);
        menuView.mOnMenuItemClickListener = new ToolbarClickBridge(toolbar);
        assertTrue(new SettingsStore(0, menuView).onItemSelected(root, null));

        ActionMenuController controller = new ActionMenuController();
        controller.menu = root;
        controller.callback = new MenuCallback() {
            public void onNavigationChanged(MenuModel menu, boolean all) { seen.add("changed"); }
            public boolean handleNavigation(MenuModel menu) { return seen.add("navigate"); }
        };
        ConfigBuilder presenter = new ConfigBuilder(0, controller);
        assertFalse(presenter.handleNavigation(root));
        assertTrue(presenter.handleNavigation(sub));
        assertEquals(5, controller.openSubMenuId);
        presenter.onNavigationChanged(sub, true);

        Menu next = new Menu(null, 2);
        sub.item.subMenu = sub;
        CascadingPopup popup = new CascadingPopup(new Handler(Looper.getMainLooper()));
        popup.showingMenus.add(new PopupMenuInfo(root));
        popup.showingMenus.add(new PopupMenuInfo(next));
        new SettingsStore(0, popup).onHoverEnter(root, sub.item);
        ShadowLooper.idleMainLooper(199, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(List.of("onMenuOpened 108", "onPanelClosed 108", "onMenuItemSelected 0", "navigate", "1 close false", "changed"), seen);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(List.of("2 close false", "1 perform 5 4"), seen.subList(6, 8));
    }

    @Test
    public void mediaRolesFeedCaptionsMapTimeAndBuildRenderers() {
        MediaExtractor extractor = new MediaExtractor();
        extractor.captionOutputs = new TrackSink[] {(t, d, o, l) -> seen.add(t + ":" + new String(d, o, l))};
        ParsableBytes bytes = new ParsableBytes("xxcc".getBytes());
        bytes.position = 2;
        new ConfigBuilder(14, extractor).writeData(9L, bytes);
        assertEquals(List.of("9:cc"), seen);

        FrameTimeline timeline = new FrameTimeline();
        timeline.frameRate = 30;
        timeline.frameCount = 100;
        SettingsStore mapper = new SettingsStore(0, timeline);
        assertEquals(15, mapper.indexForTime(500_000L));
        assertEquals(99, mapper.indexForTime(60_000_000L));
        assertEquals(0, mapper.indexForTime(-5L));

        PrimaryRenderer primary = (PrimaryRenderer) new SettingsStore(0, new ContextProvider(context)).createRenderers(null, null, null)[0];
        assertSame(context, primary.pipeline.config.context);
    }

    @Test
    public void networkRetriesAuthOnceMergesNotModifiedAndFailsClientErrors() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            seen.add(path + " " + exchange.getRequestHeaders().getFirst("If-None-Match"));
            exchange.getResponseHeaders().add("ETag", "new");
            int code = path.equals("/ok") ? 200 : path.equals("/same") ? 304 : path.equals("/auth") ? 401 : 404;
            exchange.sendResponseHeaders(code, code == 200 ? 2 : -1);
            exchange.getResponseBody().write(code == 200 ? "hi".getBytes() : new byte[0]);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        ConfigBuilder network = new ConfigBuilder((HttpStack) null);
        try {
            assertEquals("hi", new String(network.performRequest(new NetRequest(base + "/ok", new RetryState(2500))).data));
            NetRequest same = new NetRequest(base + "/same", new RetryState(2500));
            same.cacheEntry = new CacheEntry();
            same.cacheEntry.etag = "old";
            same.cacheEntry.data = "cached".getBytes();
            same.cacheEntry.headers.put("ETAG", "old");
            same.cacheEntry.headers.put("X-Cached", "1");
            NetResponse notModified = network.performRequest(same);
            assertEquals("cached", new String(notModified.data));
            String merged = "";
            for (Header header : notModified.allHeaders) merged += header.name.toLowerCase() + "=" + header.value + ";";
            assertTrue(merged, merged.contains("etag=new;") && merged.contains("x-cached=1;") && !merged.contains("old"));

            NetRequest auth = new NetRequest(base + "/auth", new RetryState(2500));
            assertThrows(AuthError.class, () -> network.performRequest(auth));
            assertEquals(List.of("auth-retry [timeout=2500]", "auth-timeout-giveup [timeout=5000]"), auth.markers);
            assertThrows(ClientError.class, () -> network.performRequest(new NetRequest(base + "/no", new RetryState(2500))));
            assertEquals(List.of("/ok null", "/same old", "/auth null", "/auth null", "/no null"), seen);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void signalsGoToTheirHandlerKindOrListener() throws Exception {
        SignalPayloadHolder payloads = new SignalPayloadHolder();
        DeviceTierStore tiers = new DeviceTierStore(context);
        HandlerRegistry consent = new HandlerRegistry();
        consent.listeners = (ConsentListener) (npa, time) -> seen.add(npa + "@" + time);
        HandlerRegistry registry = new HandlerRegistry();
        registry.handlers = Map.of("payload", new SignalHandler(0, payloads), "tiers", new SignalHandler(1, tiers), "consent", new SignalHandler(2, consent));
        registry.listeners = Map.of("payload", (SignalListener) seen::add, "other", (SignalListener) seen::add);
        JSONObject payload = new JSONObject("{}");
        SignalBatch batch = new SignalBatch();
        batch.entries.items.add(new SignalEntry("payload", payload));
        batch.entries.items.add(new SignalEntry("tiers", new JSONObject("{\"AvailableMemoryTier\":2,\"AdvertisedMemoryTier\":3}")));
        batch.entries.items.add(new SignalEntry("consent", new JSONObject("{\"npa\":true,\"timestamp\":5}")));
        batch.entries.items.add(new SignalEntry("other", new JSONObject("{\"n\":7}")));
        new ConfigBuilder(0, new SignalProcessor(registry)).applyConfigUpdate(batch);
        assertSame(payload, payloads.payload);
        assertEquals(AvailableMemoryTier.MEDIUM, tiers.availableMemoryTier.get());
        assertEquals(3, context.getSharedPreferences("admob", 0).getInt("advertised_memory_tier", 0));
        assertEquals("[1@5, {n=7}]", seen.toString());
    }

    @Test
    public void loaderAndJsRolesCompleteTheirResults() throws Exception {
        SessionLoader loader = new SessionLoader();
        loader.connection = () -> seen.add("connect");
        ConfigBuilder loading = new ConfigBuilder(0, loader);
        LoadRequest first = new LoadRequest();
        assertSame(loading.loadAsync(first), loading.loadAsync(new LoadRequest()));
        loader.result.set("session");
        assertFalse(loader.loading);
        loader.state = 3;
        ExecutionException failed = assertThrows(ExecutionException.class, () -> loading.loadAsync(first).get());
        assertEquals(2, ((SessionException) failed.getCause()).code);

        SessionHolder holder = new SessionHolder();
        new ConfigBuilder(new SessionFactory(), holder).applyToTarget(new JsEngine());
        assertTrue(((SettableResult) holder.result).get() instanceof JsSession);

        SettableResult pending = new SettableResult();
        ServiceCallRegistry.pendingResults.add(pending);
        new SettingsStore(new ServiceCallRegistry(), pending).onSuccess(null);
        assertFalse(ServiceCallRegistry.pendingResults.contains(pending));
        new SettingsStore(new NativeJsMessenger(), Map.of()).onSuccess((JsMessageTarget) (name, message) -> seen.add(name));
        ServiceCallFactory calls = new ServiceCallFactory();
        calls.serviceProvider = (Provider) () -> (RemoteService) (request, uid) -> pending;
        assertSame(pending, new SettingsStore(0, calls).call(new ServiceRequest()));
        assertEquals(List.of("connect", "sendMessageToNativeJs"), seen);

        SettingsStore options = SettingsStore.getInstance(context);
        SharedPreferences prefs = ((AdPreferenceStore) options.delegate).prefs;
        prefs.edit().putString("paidv2_id", "id").apply();
        options.savePaidOptionState(false);
        assertFalse(prefs.getBoolean("paidv2_publisher_option", true));
        assertNull(prefs.getString("paidv2_id", null));
    }

    @Test
    public void cryptoFactoryRoles() throws Exception {
        assertTrue(CryptoFactory.keyAgreementFactory.createPrimitive("ECDH", null) instanceof KeyAgreement);
        assertTrue(CryptoFactory.keyPairGeneratorFactory.createPrimitive("EC", null) instanceof KeyPairGenerator);
        assertTrue(CryptoFactory.digestFactory.createPrimitive("SHA-256", null) instanceof MessageDigest);
        PackageInfo installed = new PackageInfo();
        installed.packageName = "p.fonts";
        installed.signatures = new Signature[] {new Signature("0a0b")};
        shadowOf(context.getPackageManager()).installPackage(installed);
        assertEquals(installed.signatures[0], new CryptoFactory(0).getSignatures(context.getPackageManager(), "p.fonts")[0]);
        assertEquals("p.fonts", new ConfigBuilder(0, context).fetchPackageInfo(0, "p.fonts").packageName);
        assertTrue(new CryptoFactory(0).messageInfoFor(ProtoRecord.class) instanceof RawMessageInfo);

        ListPreference preference = new ListPreference(context);
        preference.mEntries = new CharSequence[] {"One", ""};
        preference.mEntryValues = new CharSequence[] {"1", "2"};
        preference.mValue = "1";
        assertEquals("One", new CryptoFactory(0).provideSummary(preference));
        preference.mValue = "2";
        assertEquals("Not set", new CryptoFactory(0).provideSummary(preference));

        OpenHelperConfig config = new OpenHelperConfig();
        config.context = context;
        config.name = "notes.db";
        config.useNoBackupDirectory = true;
        config.callback = new OpenHelper.Callback() {
            public int version() { return 1; }
            public void onCreate(SQLiteDatabase db) { db.execSQL("CREATE TABLE notes (text TEXT)"); }
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }
        };
        SQLiteDatabase db = new CryptoFactory(0).create(config).getWritableDatabase();
        db.execSQL("INSERT INTO notes VALUES ('kept')");
        assertEquals(new File(context.getNoBackupFilesDir(), "notes.db").getPath(), db.getPath());
    }
}
