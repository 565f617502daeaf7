/*
 * Adapts a single object to many callback, builder and loader interfaces. The constructor picks an
 * integer `kind` and stores a `target`, and each method casts `target` to the type it needs.
 * Methods cover several areas: RecyclerView holder position bookkeeping, reads and writes of VPN
 * settings, wrappers around a platform ContentInfo builder, dispatch of signal batches to
 * registered handlers, and an HTTP request loop with cache validation and one retry. Only
 * `writeData` and `applyToTarget` branch on `kind`; every other method assumes the constructor
 * stored a matching `target`, and otherwise fails with a ClassCastException.
 */
package unnamed;

import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.ContentInfo;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.util.concurrent.MoreExecutors;
import com.ixronor.vpn.MainApplication;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.WeakHashMap;

import org.json.JSONObject;

public class ConfigBuilder implements MenuCallback, ContentInfoBuilder, VideoViewCallback, LevelListener, CaptionConsumer,
        HttpNetwork, FutureListener, TouchObserver, StoreFactory, ByteSupplierFactory, SignalTransform, EventDispatcher,
        ReadyListener, AsyncLoader, JsonSource {

    /**
     * Static, so every ConfigBuilder instance shares this one monitor object.
     */
    public static final Object LOCK = new Object();

    /**
     * Set once by each constructor; `writeData` and `applyToTarget` switch on it to pick how
     * `target` is used.
     */
    public final int kind;
    /**
     * Holds whatever the chosen role works on, for example a RecyclerView, a SettingsStore, a
     * BufferPool or a ContentInfo.Builder.
     */
    public Object target;

    /**
     * Reads context, keyset name and preference file name from the builder, requires the name, and
     * keeps the builder's KeysetManager as `target`.
     */
    public ConfigBuilder(KeysetManagerBuilder builder) {
        this.kind = 1;
        Context context = (Context) builder.context;
        String keysetName = (String) builder.keysetName;
        String prefFileName = (String) builder.prefFileName;
        // A null keyset name is reported and then aborts construction, so no instance exists
        // without one.
        if (keysetName == null) {
            Checks.reportNull("keysetName cannot be null");
            throw null;
        }
        Context applicationContext = context.getApplicationContext();
        // With no file name the app's default shared preferences are opened; otherwise the named
        // file is opened in private mode (0).
        if (prefFileName == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        } else {
            applicationContext.getSharedPreferences(prefFileName, 0).edit();
        }
        this.target = (KeysetManager) builder.keysetManager;
    }

    /**
     * Has no JSON form and always returns null.
     */
    @Override
    public JSONObject toJson() {
        return null;
    }

    @Override
    public void writeData(long j, ParsableBytes bytes) {
        // Kind 14 reads caption outputs from a MediaExtractor target; every other kind treats the
        // target as a CaptionReader.
        switch (this.kind) {
            case 14:
                MediaExtractor extractor = (MediaExtractor) this.target;
                PlatformUtils.consumeCaptions(j, bytes, extractor.captionOutputs);
                return;
            default:
                PlatformUtils.consumeCaptions(j, bytes, (TrackSink[]) ((CaptionReader) this.target).outputs);
                return;
        }
    }

    /**
     * Builds the buffer pool that `performRequest` later uses to read response bodies; the stack
     * argument is not kept.
     */
    public ConfigBuilder(HttpStack stack) {
        this.kind = 16;
        BufferPool pool = new BufferPool(1);
        this.target = pool;
    }

    /**
     * Covers the half-open range [positionStart, positionStart + itemCount). For example,
     * positionStart = 3 and itemCount = 2 touch positions 3 and 4 only.
     */
    public void markRangeChanged(int positionStart, Object payload, int itemCount) {
        // First pass walks the attached children, including hidden ones, and marks each holder
        // whose position falls in the range.
        RecyclerView recyclerView = (RecyclerView) this.target;
        int count = recyclerView.childHelper.getUnfilteredChildCount();
        int positionEnd = positionStart + itemCount;
        for (int childIndex = 0; childIndex < count; childIndex++) {
            View child = recyclerView.childHelper.getUnfilteredChildAt(childIndex);
            ItemHolder holder = RecyclerView.getChildViewHolderInt(child);
            if (holder != null && !holder.shouldIgnore()) {
                int position = holder.position;
                if (position >= positionStart && position < positionEnd) {
                    holder.addFlags(2);
                    // A null payload adds flag 1024. Once 1024 is set, later non-null payloads are
                    // no longer collected for that holder, so it is rebound in full.
                    if (payload == null) {
                        holder.addFlags(1024);
                    } else if ((holder.flags & 1024) == 0) {
                        // The payload list is created on first use, together with an unmodifiable
                        // view that reflects later additions.
                        if (holder.payloads == null) {
                            holder.payloads = new ArrayList();
                            holder.unmodifiablePayloads = Collections.unmodifiableList(holder.payloads);
                        }
                        holder.payloads.add(payload);
                    }
                    ((ItemLayoutParams) child.getLayoutParams()).insetsDirty = true;
                }
            }
        }
        // Second pass drops cached holders in the range, so they are not reused with stale
        // content.
        ItemRecycler recycler = recyclerView.recycler;
        ArrayList cachedViews = recycler.cachedViews;
        // Walks from the end, so if recycling removes the entry at cacheIndex, the indexes still to
        // visit keep their positions.
        for (int cacheIndex = cachedViews.size() - 1; cacheIndex >= 0; cacheIndex--) {
            ItemHolder cached = (ItemHolder) cachedViews.get(cacheIndex);
            if (cached != null) {
                int position = cached.position;
                if (position >= positionStart && position < positionEnd) {
                    cached.addFlags(2);
                    recycler.recycleCachedViewAt(cacheIndex);
                }
            }
        }
        // Records that item content changed, for the next layout to act on.
        recyclerView.itemsChanged = true;
    }

    /**
     * Shifts every holder at or after positionStart by itemCount. Inserting 2 items at 5 moves a
     * holder at 5 to 7 and leaves one at 4 alone. Visible holders pass false and cached ones pass
     * true.
     */
    public void offsetPositionsForInsert(int positionStart, int itemCount) {
        // Only attached holders that are not ignored are shifted; holders before positionStart
        // keep their position.
        RecyclerView recyclerView = (RecyclerView) this.target;
        int count = recyclerView.childHelper.getUnfilteredChildCount();
        for (int childIndex = 0; childIndex < count; childIndex++) {
            ItemHolder holder = RecyclerView.getChildViewHolderInt(recyclerView.childHelper.getUnfilteredChildAt(childIndex));
            if (holder != null && !holder.shouldIgnore() && holder.position >= positionStart) {
                holder.offsetPosition(itemCount, false);
                // Set only when an attached holder actually moved, so an insert past every
                // attached holder leaves it false.
                recyclerView.state.structureChanged = true;
            }
        }
        // Cached holders get the same shift, so a later lookup by position still finds them.
        ArrayList cachedViews = recyclerView.recycler.cachedViews;
        int size = cachedViews.size();
        for (int cacheIndex = 0; cacheIndex < size; cacheIndex++) {
            ItemHolder cached = (ItemHolder) cachedViews.get(cacheIndex);
            if (cached != null && cached.position >= positionStart) {
                cached.offsetPosition(itemCount, true);
            }
        }
        // Schedules a layout pass and marks that the adapter's item set changed size.
        recyclerView.requestLayout();
        recyclerView.itemsAddedOrRemoved = true;
    }

    /**
     * Moves the item at position from to position to and shifts every holder between them one step
     * toward the gap. For 2→5, items 3..5 become 2..4 and item 2 becomes 5. For 5→2, items 2..4
     * become 3..5 and item 5 becomes 2.
     */
    public void offsetPositionsForMove(int from, int to) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int count = recyclerView.childHelper.getUnfilteredChildCount();
        // The defaults suit a backward move (from > to): the range is [to, from] and in-between
        // holders shift by +1. A forward move flips both.
        int inBetweenOffset = 1;
        int end = from;
        int start = to;
        int cachedOffset = -1;
        if (from < to) {
            inBetweenOffset = -1;
            start = from;
            end = to;
        }
        // The range is inclusive at both ends; the holder at `from` jumps by to - from, for
        // example +3 for 2→5 and -3 for 5→2.
        for (int childIndex = 0; childIndex < count; childIndex++) {
            ItemHolder holder = RecyclerView.getChildViewHolderInt(recyclerView.childHelper.getUnfilteredChildAt(childIndex));
            if (holder != null) {
                int position = holder.position;
                if (position >= start && position <= end) {
                    if (position == from) {
                        holder.offsetPosition(to - from, false);
                    } else {
                        holder.offsetPosition(inBetweenOffset, false);
                    }
                    recyclerView.state.structureChanged = true;
                }
            }
        }
        // The range and offset are worked out again for the cache pass; cachedOffset ends at -1
        // for forward moves and +1 for backward ones, matching inBetweenOffset.
        ArrayList cachedViews = recyclerView.recycler.cachedViews;
        if (from < to) {
            start = from;
            end = to;
        } else {
            cachedOffset = 1;
            end = from;
            start = to;
        }
        int size = cachedViews.size();
        for (int cacheIndex = 0; cacheIndex < size; cacheIndex++) {
            ItemHolder cached = (ItemHolder) cachedViews.get(cacheIndex);
            if (cached != null) {
                int position = cached.position;
                if (position >= start && position <= end) {
                    // The moved holder itself lands exactly on `to`; the other cached holders in
                    // the range shift one step toward the gap.
                    if (position == from) {
                        cached.offsetPosition(to - from, false);
                    } else {
                        cached.offsetPosition(cachedOffset, false);
                    }
                }
            }
        }
        recyclerView.requestLayout();
        recyclerView.itemsAddedOrRemoved = true;
    }

    /**
     * Stores the mode under key "VPNMode"; putInt takes the value first and the key second.
     */
    public void setVpnMode(int i) {
        ((SettingsStore) this.target).putInt(i, "VPNMode");
    }

    /**
     * Reads the stored username and passes it through TextCodec.decode; a missing key decodes from
     * an empty string.
     */
    public String getUsername() {
        return TextCodec.decode(((SecurePreferences) ((SettingsStore) this.target).delegate).getString("USERNAME_SERVER", ""));
    }

    /**
     * Forwards the link URI to the wrapped platform ContentInfo.Builder.
     */
    @Override
    public void setUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public void setFlags(int i) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.target, i);
    }

    /**
     * Walks every entry of the batch in order. An entry whose key has a registered handler and
     * whose payload is non-null goes to that handler; otherwise it may go to a listener. The same
     * batch object is returned.
     */
    @Override
    public Object applyConfigUpdate(Object obj) {
        SignalProcessor processor = (SignalProcessor) this.target;
        SignalBatch batch = (SignalBatch) obj;
        HandlerRegistry registry = processor.registry;
        ArrayList entries = batch.entries.items;
        int size = entries.size();
        int index = 0;
        while (index < size) {
            SignalEntry entry = (SignalEntry) entries.get(index);
            // The index advances before any `continue`, so each entry is visited exactly once.
            index++;
            Map map = (Map) registry.handlers;
            String key = entry.key;
            JSONObject payload = entry.payload;
            // A null payload skips the handler even when the key is registered, and the listener
            // check below sees the same null.
            if (map.containsKey(key) && payload != null) {
                SignalHandler handler = (SignalHandler) map.get(key);
                int i = handler.kind;
                // Handler kind 0 stores the raw payload, but only while the
                // SIGNALS_PAYLOAD_ENABLED flag is on. Either way the `continue` keeps the entry
                // from reaching a listener.
                if (i == 0) {
                    ConfigFlag flag = ConfigFlags.SIGNALS_PAYLOAD_ENABLED;
                    if (!(Boolean) AdsClient.instance.flags.get(flag)) {
                        continue;
                    }
                    SignalPayloadHolder holder = (SignalPayloadHolder) handler.target;
                    synchronized (holder) {
                        holder.payload = payload;
                    }
                    continue;
                } else if (i != 1) {
                    long optLong = payload.optLong("timestamp");
                    boolean optBoolean = payload.optBoolean("npa_reset");
                    int i2 = -1;
                    if (!optBoolean) {
                        i2 = payload.optBoolean("npa") ? 1 : 0;
                    }
                    ((ConsentListener) ((HandlerRegistry) handler.target).listeners).onConsentChanged(i2, optLong);
                    continue;
                } else {
                    // Kind 1 updates device tiers. Each key is optional, and each value is matched
                    // by linear search against the enum's `level` values.
                    if (payload.has("AvailableMemoryTier")) {
                        int optInt = payload.optInt("AvailableMemoryTier", -1);
                        AvailableMemoryTier memoryTier = null;
                        // When the value is not an int, optInt yields -1. If no enum constant has
                        // the requested level, the stored tier is left unchanged.
                        for (AvailableMemoryTier candidate : AvailableMemoryTier.values()) {
                            if (candidate.level == optInt) {
                                memoryTier = candidate;
                                break;
                            }
                        }
                        if (memoryTier != null) {
                            ((DeviceTierStore) handler.target).availableMemoryTier.set(memoryTier);
                        }
                    }
                    if (payload.has("AvailableProcessorTier")) {
                        int optInt2 = payload.optInt("AvailableProcessorTier", -1);
                        ProcessorTier processorTier = null;
                        for (ProcessorTier candidate : ProcessorTier.values()) {
                            if (candidate.level == optInt2) {
                                processorTier = candidate;
                                break;
                            }
                        }
                        if (processorTier != null) {
                            ((DeviceTierStore) handler.target).processorTier.set(processorTier);
                        }
                    }
                    if (payload.has("AdvertisedMemoryTier")) {
                        int optInt3 = payload.optInt("AdvertisedMemoryTier", -1);
                        AdvertisedMemoryTier advertisedTier = null;
                        for (AdvertisedMemoryTier candidate : AdvertisedMemoryTier.values()) {
                            if (candidate.level == optInt3) {
                                advertisedTier = candidate;
                                break;
                            }
                        }
                        // The advertised memory tier is also persisted as an int in the "admob"
                        // preferences. This happens under the store's lock, so the in-memory value
                        // and the saved value are updated together.
                        if (advertisedTier != null) {
                            DeviceTierStore store = (DeviceTierStore) handler.target;
                            synchronized (store) {
                                store.advertisedMemoryTier.set(advertisedTier);
                                store.context.getSharedPreferences("admob", 0).edit().putInt("advertised_memory_tier", advertisedTier.level).apply();
                            }
                        }
                    }
                    continue;
                }
            }
            // Reached only when no handler matched. A registered listener then receives the
            // payload flattened to a String map, with each value in optString form.
            Map listeners = (Map) registry.listeners;
            if (listeners.containsKey(key) && payload != null) {
                SignalListener listener = (SignalListener) listeners.get(key);
                HashMap hashMap = new HashMap();
                Iterator<String> keys = payload.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    String optString = payload.optString(next);
                    if (optString != null) {
                        hashMap.put(next, optString);
                    }
                }
                listener.onSignals(hashMap);
            }
        }
        return batch;
    }

    /**
     * Has no payload of its own and always returns null.
     */
    @Override
    public JSONObject getJsonPayload() {
        return null;
    }

    /**
     * Maps an update op to the layout manager: cmd 1 adds, 2 removes, 4 updates and 8 moves. Any
     * other cmd value is ignored.
     */
    public void dispatchUpdate(UpdateOp op) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int i = op.cmd;
        if (i != 1) {
            if (i != 2) {
                if (i == 4) {
                    recyclerView.layoutManager.onItemsUpdated(op.positionStart, op.itemCount);
                } else if (i == 8) {
                    // For a move, positionStart is the source and itemCount is passed in the
                    // target's place, as the op stores them.
                    recyclerView.layoutManager.onItemsMoved(op.positionStart, op.itemCount);
                }
            } else {
                recyclerView.layoutManager.onItemsRemoved(op.positionStart, op.itemCount);
            }
        } else {
            recyclerView.layoutManager.onItemsAdded(op.positionStart, op.itemCount);
        }
    }

    /**
     * Searches attached children for a holder that is not removed and sits at position i. It
     * prefers a holder whose view is not hidden.
     */
    public ItemHolder findViewHolderForPosition(int i) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int count = recyclerView.childHelper.getUnfilteredChildCount();
        ItemHolder found = null;
        for (int i2 = 0; i2 < count; i2++) {
            ItemHolder holder = RecyclerView.getChildViewHolderInt(recyclerView.childHelper.getUnfilteredChildAt(i2));
            if (holder != null && !holder.isRemoved() && holder.position == i) {
                ChildTracker tracker = recyclerView.childHelper;
                View itemView = holder.itemView;
                // A visible match ends the search at once. A hidden match is kept, but the search
                // goes on in case a visible one follows.
                if (!tracker.hiddenViews.contains(itemView)) {
                    found = holder;
                    break;
                }
                found = holder;
            }
        }
        // A holder found only among hidden views is not returned, so the result is either a
        // visible holder or null.
        if (found != null) {
            ChildTracker childTracker = recyclerView.childHelper;
            View foundView = found.itemView;
            if (!childTracker.hiddenViews.contains(foundView)) {
                return found;
            }
        }
        return null;
    }

    /**
     * Arguments come as (flags, package name) and are swapped into PackageManager's (name, flags)
     * order; an unknown package throws NameNotFoundException.
     */
    public ApplicationInfo fetchApplicationInfo(int i, String str) throws PackageManager.NameNotFoundException {
        return ((Context) this.target).getPackageManager().getApplicationInfo(str, i);
    }

    /**
     * Decoded like the username; an empty default is used when the key is absent.
     */
    public String getDnsttDns() {
        return TextCodec.decode(((SecurePreferences) ((SettingsStore) this.target).delegate).getString("DNSTT_DNS", ""));
    }

    /**
     * Sets the task's ready flag before releasing the queue's gate, so a waiter woken by the
     * release already finds the task ready.
     */
    @Override
    public void markReady(Object obj) {
        LoadTask task = (LoadTask) obj;
        task.ready = true;
        ((TaskQueue) this.target).gate.release();
    }

    /**
     * Defaults to true when the key has never been written.
     */
    public Boolean getForwardDns() {
        return ((SecurePreferences) ((SettingsStore) this.target).delegate).getBoolean("forwardDNS", true);
    }

    /**
     * Decoded through TextCodec like the other server strings.
     */
    public String getServerHost() {
        return TextCodec.decode(((SecurePreferences) ((SettingsStore) this.target).delegate).getString("SERVER_HOST", ""));
    }

    /**
     * Writes the port through the store's putString with no encoding step here.
     */
    public void setServerPort(String str) {
        ((SettingsStore) this.target).putString("SERVER_PORT", str);
    }

    /**
     * Forwards extras to the wrapped ContentInfo.Builder.
     */
    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    /**
     * Reads "PROXYMode" through getIntOrZero.
     */
    public int getProxyMode() {
        return ((SettingsStore) this.target).getIntOrZero("PROXYMode");
    }

    /**
     * Same argument swap as fetchApplicationInfo; it can throw NameNotFoundException.
     */
    public PackageInfo fetchPackageInfo(int i, String str) throws PackageManager.NameNotFoundException {
        return ((Context) this.target).getPackageManager().getPackageInfo(str, i);
    }

    /**
     * Returned as stored, without the TextCodec.decode step that host, username and DNS values go
     * through.
     */
    public String getServerPort() {
        return ((SecurePreferences) ((SettingsStore) this.target).delegate).getString("SERVER_PORT", "");
    }

    /**
     * Read back from the key that setVpnMode writes.
     */
    public int getVpnMode() {
        return ((SettingsStore) this.target).getIntOrZero("VPNMode");
    }

    /**
     * The factory must be non-null but is not kept; only the holder that receives new sessions is
     * stored.
     */
    public ConfigBuilder(SessionFactory factory, SessionHolder holder) {
        this.kind = 18;
        this.target = holder;
        Objects.requireNonNull(factory);
    }

    /**
     * Keeps only the callback, which `handleResult` later uses.
     */
    public ConfigBuilder(RemoteHost host, RemoteResultCallback callback) {
        this.kind = 19;
        this.target = callback;
    }

    /**
     * For a call from this app's own uid, the answer is whether this app is an instant app.
     */
    public boolean isCallerInstantApp() {
        Context context = (Context) this.target;
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return PlatformUtils.isInstantApp(context);
        }
        // For another caller on Android O or later, its uid is mapped to a package name and asked
        // about. Older releases, or a uid with no name, give false.
        if (SdkChecks.isAtLeastO()) {
            String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }

    @Override
    public void applyToTarget(Object obj) {
        // Kind 18 wraps the engine in a new JsSession and sets it as the session holder's result.
        // Kind 24 delivers the stored event to the target. Every other kind hands the stored
        // signal batch to the consumer.
        switch (this.kind) {
            case 18:
                JsEngine engine = (JsEngine) obj;
                AdLog.debug("Getting a new session for JS Engine.");
                Objects.requireNonNull(engine);
                ((SettableResult) ((SessionHolder) this.target).result).set(new JsSession(engine));
                return;
            case 24:
                ((AdEventTarget) obj).onEvent((AdEvent) this.target);
                return;
            default:
                ((SignalConsumer) obj).consume((SignalBatch) this.target);
                return;
        }
    }

    /**
     * Kind 17 starts from the shared empty list and kind 20 from a new WeakHashMap. Any other kind
     * uses the application's shared helper as its target.
     */
    public ConfigBuilder(int i) {
        switch (i) {
            case 17:
                this.kind = i;
                this.target = Collections.EMPTY_LIST;
                return;
            case 20:
                this.kind = i;
                this.target = new WeakHashMap();
                return;
            default:
                this.kind = i;
                this.target = MainApplication.sharedHelper;
                return;
        }
    }

    /**
     * Generic form: the caller picks the kind and supplies a target of the matching type.
     */
    public ConfigBuilder(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Failures are ignored.
     */
    @Override
    public void onFailure(Throwable th) {
    }

    /**
     * Sends the result to the remote callback as a parcel. A RemoteException is logged and
     * swallowed, so the caller never sees it.
     */
    @Override
    public void handleResult(ResultInfo result) {
        try {
            ((RemoteResultCallback) this.target).onResult(result.toParcel());
        } catch (RemoteException unused) {
            AdLog.logRemoteException();
        }
    }

    /**
     * Passes level changes straight to the forwarder.
     */
    @Override
    public void onLevelChanged(int i) {
        ((LevelForwarder) this.target).onLevelChanged(i);
    }

    /**
     * Passes detach straight to the forwarder.
     */
    @Override
    public void onDetached() {
        ((LevelForwarder) this.target).onDetached();
    }

    /**
     * With no controller attached, nothing happens. Otherwise the "_videoMediaView" entry is
     * removed under the controller's lock.
     */
    @Override
    public void removeVideoView() {
        NativeAdController controller = ((VideoAdHost) this.target).controller;
        if (controller != null) {
            synchronized (controller) {
                controller.viewRegistry.unregister("_videoMediaView");
            }
        }
    }

    /**
     * Only states 1 and 2 may start a load. Any other state gets an immediately failed result
     * carrying SessionException(2).
     */
    @Override
    public PendingResult loadAsync(LoadRequest request) {
        FailedResult failed;
        SessionLoader loader = (SessionLoader) this.target;
        // The checks and the state changes happen under the loader's lock, so two concurrent calls
        // cannot both start a connection.
        synchronized (loader.lock) {
            int i = loader.state;
            if (i == 1 || i == 2) {
                // A load already in flight is shared: later callers get the same pending result,
                // and their requests are not stored.
                if (loader.loading) {
                    return loader.result;
                }
                // Moves to state 2 and saves the request before connecting. A SessionTask then
                // runs on the calling thread once the result settles.
                loader.state = 2;
                loader.loading = true;
                loader.request = request;
                loader.connection.connect();
                SettableResult result = loader.result;
                result.addListener(new SessionTask(loader, 1), MoreExecutors.directExecutor());
                return result;
            }
            failed = ResultFactory.failed(new SessionException(2));
        }
        return failed;
    }

    /**
     * Builds the platform ContentInfo and wraps it in a SettingsStore inside a ContentPayload.
     */
    @Override
    public ContentPayload build() {
        return new ContentPayload(new SettingsStore(((ContentInfo.Builder) this.target).build()));
    }

    /**
     * Creates the platform builder from the clip and source value through ContentInfoHelper.
     */
    public ConfigBuilder(ClipData clipData, int i) {
        this.kind = 5;
        this.target = ContentInfoHelper.createBuilder(clipData, i);
    }

    /**
     * Wraps the holder's Application in a new store on each call.
     */
    @Override
    public Object createStore() {
        Application application = (Application) ((ApplicationHolder) this.target).application;
        return new ApplicationStore(application);
    }

    /**
     * Closing a submenu closes its whole root menu, not just the submenu. The event is then
     * forwarded when a callback is set.
     */
    @Override
    public void onNavigationChanged(MenuModel menu, boolean z) {
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
        }
        MenuCallback callback = ((ActionMenuController) this.target).callback;
        if (callback != null) {
            callback.onNavigationChanged(menu, z);
        }
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
    }

    /**
     * Any menu other than the controller's own is expected to be a SubMenuModel. Its item id is
     * remembered as the open submenu before the callback decides.
     */
    @Override
    public boolean handleNavigation(MenuModel menu) {
        ActionMenuController controller = (ActionMenuController) this.target;
        if (menu != controller.menu) {
            controller.openSubMenuId = ((SubMenuModel) menu).item.itemId;
            MenuCallback callback = controller.callback;
            if (callback != null) {
                return callback.handleNavigation(menu);
            }
        }
        // Navigation to the controller's own menu, or with no callback set, is not handled.
        return false;
    }

    /**
     * Wraps the field in a TextWatcherHelper with mode 5.
     */
    public ConfigBuilder(EditText editText) {
        this.kind = 6;
        this.target = new TextWatcherHelper(editText, 5);
    }

    /**
     * Sends the request and loops until it returns a response or throws. Each pass builds
     * cache-validation headers, executes the request, reads the body through the pooled buffers,
     * then either returns or goes back for a retry.
     */
    @Override
    public NetResponse performRequest(NetRequest request) {
        try {
            String url = request.url;
            RetryState retryPolicy = request.retryPolicy;
            Comparator comparator = String.CASE_INSENSITIVE_ORDER;
            // The start time is taken once, so the logged lifetime covers every attempt, not just
            // the last.
            long requestStart = SystemClock.elapsedRealtime();
            while (true) {
                HttpResult response = null;
                byte[] responseContents = null;
                NetError error;
                String reason;
                try {
                    CacheEntry cacheEntry = request.cacheEntry;
                    Map cacheHeaders;
                    // Without a cache entry no conditional headers are sent. With one, an ETag
                    // becomes If-None-Match, and a lastModified above 0 becomes If-Modified-Since
                    // in RFC 1123 GMT form.
                    if (cacheEntry == null) {
                        cacheHeaders = Collections.EMPTY_MAP;
                    } else {
                        HashMap headers = new HashMap<>();
                        String etag = cacheEntry.etag;
                        if (etag != null) {
                            headers.put("If-None-Match", etag);
                        }
                        long lastModified = cacheEntry.lastModified;
                        // A lastModified of 0 or less means unknown, so no If-Modified-Since
                        // header is sent.
                        if (lastModified > 0L) {
                            DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                            format.setTimeZone(TimeZone.getTimeZone("GMT"));
                            headers.put("If-Modified-Since", format.format(new Date(lastModified)));
                        }
                        cacheHeaders = headers;
                    }
                    response = HttpStack.execute(request, cacheHeaders);
                    int statusCode = response.statusCode;
                    List responseHeaders = Collections.unmodifiableList(response.headers);
                    // A 304 reply with no cache entry returns null data. With an entry, the cached
                    // body is returned along with the merged headers, and the notModified flag is
                    // true in both cases.
                    if (statusCode == 304) {
                        SystemClock.elapsedRealtime();
                        CacheEntry entry = request.cacheEntry;
                        if (entry == null) {
                            return new NetResponse(304, null, true, responseHeaders);
                        }
                        // Headers of the 304 reply take precedence over the cached ones
                        TreeSet names = new TreeSet(comparator);
                        if (!responseHeaders.isEmpty()) {
                            for (Header header : (List<Header>) responseHeaders) {
                                names.add(header.name);
                            }
                        }
                        // The merge keeps every header from the 304 reply, then adds cached
                        // headers whose names (compared case-insensitively) are not already
                        // present. The entry's header list is preferred over its header map.
                        ArrayList combined = new ArrayList<>(responseHeaders);
                        List allHeaders = entry.allHeaders;
                        if (allHeaders != null) {
                            if (!allHeaders.isEmpty()) {
                                for (Header header : entry.allHeaders) {
                                    if (!names.contains(header.name)) {
                                        combined.add(header);
                                    }
                                }
                            }
                        } else if (!entry.headers.isEmpty()) {
                            for (Map.Entry header : (Set<Map.Entry>) entry.headers.entrySet()) {
                                if (!names.contains(header.getKey())) {
                                    String name = (String) header.getKey();
                                    String value = (String) header.getValue();
                                    combined.add(new Header(name, value));
                                }
                            }
                        }
                        return new NetResponse(304, entry.data, true, combined);
                    }
                    // The body is copied in 1024-byte chunks into a pooled stream sized from the
                    // content length. A response with no stream yields an empty array.
                    InputStream content = response.content;
                    if (content != null) {
                        BufferPool pool = (BufferPool) this.target;
                        PooledByteStream stream = new PooledByteStream(pool, response.contentLength, (byte) 0);
                        byte[] buffer = null;
                        byte[] bytes;
                        try {
                            buffer = pool.getBuf(1024);
                            while (true) {
                                int read = content.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                stream.write(buffer, 0, read);
                            }
                            bytes = stream.toByteArray();
                        } finally {
                            try {
                                content.close();
                            } catch (IOException closeError) {
                                NetLog.error("Error occurred when closing InputStream");
                            }
                            pool.returnBuf(buffer);
                            stream.close();
                        }
                        responseContents = bytes;
                    } else {
                        responseContents = new byte[0];
                    }
                    // A call is logged when debug logging is on or when it took more than 3000 ms
                    // in total.
                    long lifetime = SystemClock.elapsedRealtime() - requestStart;
                    if (NetLog.debugEnabled || lifetime > 3000L) {
                        Object size;
                        if (responseContents != null) {
                            size = responseContents.length;
                        } else {
                            size = "null";
                        }
                        NetLog.debug("HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]",
                                new Object[] {request, lifetime, size, statusCode, retryPolicy.retryCount});
                    }
                    // A status outside 200–299 is turned into an IOException, so the shared catch
                    // below classifies it together with I/O failures.
                    if (statusCode < 200 || statusCode > 299) {
                        throw new IOException();
                    }
                    SystemClock.elapsedRealtime();
                    return new NetResponse(statusCode, responseContents, false, responseHeaders);
                } catch (IOException e) {
                    // A socket timeout counts as transient and is retried with the reason
                    // "socket".
                    if (e instanceof SocketTimeoutException) {
                        error = new TransientError();
                        reason = "socket";
                    } else {
                        // A malformed URL is reported and the method returns null without
                        // retrying.
                        if (e instanceof MalformedURLException) {
                            ErrorReporter.fail("Bad URL ".concat(String.valueOf(url)), e);
                            return null;
                        }
                        // No response at all means the connection failed, so a ConnectionError is
                        // thrown without retrying.
                        if (response == null) {
                            throw new ConnectionError(e);
                        }
                        int statusCode = response.statusCode;
                        NetLog.debug("Unexpected response code %d for %s", new Object[] {statusCode, url});
                        // With a body in hand, 401 and 403 are retried as auth errors. Any other
                        // 4xx throws a ClientError and any other code throws a TransientError,
                        // both without retrying; for example, 500 fails at once.
                        if (responseContents != null) {
                            List headers = Collections.unmodifiableList(response.headers);
                            SystemClock.elapsedRealtime();
                            if (headers != null) {
                                if (headers.isEmpty()) {
                                    Map map = Collections.EMPTY_MAP;
                                } else {
                                    TreeMap map = new TreeMap(comparator);
                                    for (Header header : (List<Header>) headers) {
                                        map.put(header.name, header.value);
                                    }
                                }
                            }
                            if (headers != null) {
                                Collections.unmodifiableList(headers);
                            }
                            if (statusCode != 401 && statusCode != 403) {
                                if (statusCode >= 400 && statusCode <= 499) {
                                    throw new ClientError();
                                }
                                throw new TransientError();
                            }
                            error = new AuthError();
                            reason = "auth";
                        } else {
                            // A response whose body was never read, such as one whose read threw,
                            // is retried with the reason "network".
                            error = new TransientError();
                            reason = "network";
                        }
                    }
                }
                // Doubles the timeout for the next attempt and gives up after the first retry
                int timeout = retryPolicy.timeoutMs;
                try {
                    // With retryCount 0 and timeoutMs 2500, the first failure leaves them at 1 and
                    // 5000 and the loop runs again. A second failure makes the count 2, and the
                    // error is thrown with a "-timeout-giveup [timeout=5000]" marker.
                    int attempt = ++retryPolicy.retryCount;
                    retryPolicy.timeoutMs = (int) (float) timeout + timeout;
                    if (attempt > 1) {
                        throw error;
                    }
                } catch (NetError giveUp) {
                    request.addMarker(new StringBuilder(reason).append("-timeout-giveup [timeout=").append(timeout).append("]").toString());
                    throw giveUp;
                }
                // The marker records the timeout the failed attempt used, before the doubling.
                request.addMarker(new StringBuilder(reason).append("-retry [timeout=").append(timeout).append("]").toString());
            }
        } catch (Throwable thrown) {
            // Every error, checked or not, leaves unchanged through sneakyThrow, even though the
            // method declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Wraps the stored byte array in a new supplier on each call.
     */
    @Override
    public ByteSupplier createByteSource() {
        return new ArrayByteSupplier((byte[]) this.target);
    }

    // Rethrows checked errors without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is and the
        // return type is never reached.
        throw (T) thrown;
    }
}
