package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Provider;

public final class SettingsStore
        implements MenuModelCallback, MenuPresenterListener, MenuHoverListener, ErrorListener, ContentInfoAccess, TimeIndexMapper, ListenerAction, RejectionCallback, ResultCallback, EventHandler, FileSupplier, SampleConsumer, ServiceCall, LazySupplier {
   public Object delegate;
   public final int kind;
   public static SettingsStore instance;

   public static final SettingsStore getInstance(Context context) {
      SettingsStore store;
      synchronized(SettingsStore.class) {
         store = instance;
         if (store == null) {
            store = new SettingsStore(context, 0);
            instance = store;
         }
      }

      return store;
   }

   public SettingsStore(Context context, int kind) {
      this.kind = kind;
      switch (kind) {
         default:
            AdPreferenceStore store = AdPreferenceStore.instance;
            if (store == null) {
               store = new AdPreferenceStore(context, 3);
               AdPreferenceStore.instance = store;
            }

            this.delegate = store;
            return;

         case 10:
            // Encrypted preferences; on failure the key sets are cleared and creation is retried once
            try {
               KeySpecBuilder builder = new KeySpecBuilder('\u0000', 4);
               context.getApplicationContext();
               builder.build();
               this.delegate = SecurePreferences.create(context, MasterKeyFactory.create(builder));
               return;
            } catch (Throwable initError) {
               Log.e("AO3_INIT_FAIL", Log.getStackTraceString(initError));

               try {
                  context.getSharedPreferences("EncryptedSecuredPreferences", 0).edit().clear().commit();
                  context.getSharedPreferences("__androidx_security_crypto_encrypted_prefs_key_keyset__", 0).edit().clear().commit();
                  context.getSharedPreferences("__androidx_security_crypto_encrypted_prefs_value_keyset__", 0).edit().clear().commit();
                  KeySpecBuilder retryBuilder = new KeySpecBuilder('\u0000', 4);
                  context.getApplicationContext();
                  retryBuilder.build();
                  this.delegate = SecurePreferences.create(context, MasterKeyFactory.create(retryBuilder));
                  return;
               } catch (Throwable retryError) {
                  Log.e("AO3_RETRY_FAIL", Log.getStackTraceString(retryError));

                  try {
                     this.delegate = new SecurePreferences(context.getSharedPreferences("EncryptedSecuredPreferences", 0), null, null);
                     return;
                  } catch (Throwable fallbackError) {
                  }
                  return;
               }
            }
      }
   }

   @Override
   public File getFile() {
      return (File)this.delegate;
   }

   public void flushAndRelease() {
      ((ReleasableHost)this.delegate).target.release();
   }

   @Override
   public void handle(EventData event) {
      ((EventForwarder)this.delegate).handle(event);
   }

   @Override
   public void onRejected() {
      AdLog.debug("Rejecting reference for JS Engine.");
      ConfigFlag flag = ConfigFlags.JS_ENGINE_FAILURE_CALLBACK_ENABLED;
      if ((Boolean)AdsClient.instance.flags.get(flag)) {
         ((JsEngineReference)this.delegate).setFailure("SdkJavascriptFactory.createNewReference.FailureCallback", new IllegalStateException("Unable to create JS engine reference."));
      } else {
         ((JsEngineReference)this.delegate).complete();
      }
   }

   @Override
   public Object get() {
      Context context = ((ContextModule)((ModuleHolder)this.delegate).module).context;
      int uid = android.os.Process.myUid();
      int pid = android.os.Process.myPid();
      StringBuilder prefix = new StringBuilder("UID: [");
      prefix.append(uid);
      prefix.append("]  PID: [");
      prefix.append(pid);
      prefix.append("] ");
      prefix.toString().concat("AppUpdateListenerRegistry");
      new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS");
      UpdateListenerRegistry registry = new UpdateListenerRegistry();
      new HashSet<>();
      context.getApplicationContext();
      return registry;
   }

   @Override
   public void onClose(MenuModel menu, boolean allMenusAreClosing) {
      ((ActivityDelegate)this.delegate).closeActionMenu(menu);
   }

   @Override
   public long indexForTime(long timeMs) {
      FrameTimeline timeline = (FrameTimeline)this.delegate;
      timeline.getClass();
      return Math.max(0L, Math.min(timeMs * timeline.frameRate / 1000000L, timeline.frameCount + -1L));
   }

   @Override
   public boolean onSubMenuOpened(MenuModel menu) {
      Window.Callback callback = ((ActivityDelegate)this.delegate).window.getCallback();
      if (callback != null) {
         callback.onMenuOpened(108, menu);
      }

      return true;
   }

   @Override
   public int getSource() {
      return ((ContentInfo)this.delegate).getSource();
   }

   @Override
   public ClipData getClip() {
      return ((ContentInfo)this.delegate).getClip();
   }

   @Override
   public void consume(long timeUs, ParsableBytes data) {
      CaptionUtil.consume(timeUs, data, (TrackSink[])((TrackSinkHolder)this.delegate).sinks);
   }

   @Override
   public void onHoverExit(MenuModel menu, MenuItem item) {
      ((CascadingPopup)this.delegate).handler.removeCallbacksAndMessages(menu);
   }

   @Override
   public void onHoverEnter(MenuModel menu, MenuModelItem item) {
      CascadingPopup popup = (CascadingPopup)this.delegate;
      Handler handler = popup.handler;
      handler.removeCallbacksAndMessages((Object)null);
      ArrayList menus = popup.showingMenus;
      int size = menus.size();

      int index;
      for(index = 0; index < size; ++index) {
         if (menu == ((PopupMenuInfo)menus.get(index)).menu) {
            break;
         }
      }

      if (index >= size) {
         index = -1;
      }

      if (index == -1) {
         return;
      }

      ++index;
      PopupMenuInfo next;
      if (index < menus.size()) {
         next = (PopupMenuInfo)menus.get(index);
      } else {
         next = null;
      }

      handler.postAtTime(new HoverSubmenuRunnable(this, next, item, menu), menu, (long)200 + SystemClock.uptimeMillis());
   }

   @Override
   public void apply(Object listener) {
      ((RequestListener)listener).onRequest((ServiceRequest)this.delegate);
   }

   @Override
   public int getFlags() {
      return ((ContentInfo)this.delegate).getFlags();
   }

   @Override
   public ContentInfo getWrapped() {
      return (ContentInfo)this.delegate;
   }

   public Renderer[] createRenderers(Handler handler, RendererListener secondaryListener, RendererListener primaryListener) {
      Context context = ((ContextProvider)this.delegate).context;
      PipelineBuilder builder = new PipelineBuilder(context);
      Checks.checkState(!builder.built);
      builder.built = true;
      if (builder.stageChain == null) {
         ProcessingStage[] stages = new ProcessingStage[0];
         builder.stageChain = new StageChain(stages);
      }

      PipelineConfig config = builder.config;
      ContextResource resource = builder.resource;
      if (config == null) {
         if (resource == null) {
            builder.resource = new ContextResource(context);
         }

         if (builder.defaultOption == null) {
            builder.defaultOption = OptionDefaults.STANDARD;
         }

         CompatHolder holder = new CompatHolder(context);
         ConfigCallback noCallback = null;
         TimeSource timeSource = context != null ? null : builder.timeSource;
         Context holderContext = (Context)holder.context;
         if (holderContext == null) {
            holder.timeSource = timeSource;
         }

         if ((holder.resource = builder.resource) == null) {
            holder.resource = new ContextResource(holderContext);
         }

         PipelineConfig newConfig = new PipelineConfig();
         Context configContext = newConfig.context = (Context)holder.context;
         ContextResource holderResource = (ContextResource)holder.resource;
         holderResource.getClass();
         newConfig.resource = holderResource;
         newConfig.timeSource = (TimeSource)holder.timeSource;
         newConfig.callback = configContext != null ? new ConfigCallback(12, newConfig) : noCallback;
         newConfig.mode = ModeDefaults.STANDARD;
         builder.config = newConfig;
      } else {
         Checks.checkState(resource == null);
         Checks.checkState(builder.defaultOption == null);
      }

      Pipeline pipeline = new Pipeline(builder);
      ContextTask task = new ContextTask(context, 4);
      PrimaryRenderer primary = new PrimaryRenderer(context, task, handler, primaryListener, pipeline);
      SecondaryRendererBuilder secondaryBuilder = new SecondaryRendererBuilder(context);
      secondaryBuilder.handler = handler;
      secondaryBuilder.listener = secondaryListener;
      Checks.checkState(!secondaryBuilder.built);
      Handler builderHandler = (Handler)secondaryBuilder.handler;
      // handler and listener must be set together or not at all
      Checks.checkState(builderHandler == null && (RendererListener)secondaryBuilder.listener == null || builderHandler != null && (RendererListener)secondaryBuilder.listener != null);
      secondaryBuilder.built = true;
      return new Renderer[]{primary, new SecondaryRenderer(secondaryBuilder)};
   }

   @Override
   public void onSuccess(Object result) {
      switch (this.kind) {
         case 21:
            ServiceCallRegistry.pendingResults.remove((PendingResult)this.delegate);
            return;

         case 25:
            try {
               JsMessageTarget target = (JsMessageTarget)((List)result).get(0);
               if (target != null) {
                  DisplayTaskHost host = (DisplayTaskHost)this.delegate;
                  DisplayTask displayTask = new DisplayTask(target, 5);
                  host.executor.execute(displayTask);
               }
            } catch (IndexOutOfBoundsException | ClassCastException e) {
               ConfigFlag flag = ConfigFlags.OMID_NATIVE_DISPLAY_EXCEPTION_LOGGING;
               if ((Boolean)AdsClient.instance.flags.get(flag)) {
                  AdsRuntime.instance.exceptionReporter.reportException("omid native display exp", e);
               }
            }
            return;

         case 26:
            ((JsMessageTarget)result).sendMessage("sendMessageToNativeJs", (Map)this.delegate);
            return;

         default:
            ((RequestState)result).completed = true;
            ((RequestController)this.delegate).listener.onCompleted();
      }
   }

   @Override
   public boolean onItemSelected(MenuModel menu, MenuItem item) {
      ActionMenuView menuView = (ActionMenuView)this.delegate;
      MenuItemClickListener listener = menuView.mOnMenuItemClickListener;
      if (listener != null) {
          Toolbar toolbar = (Toolbar)((ToolbarClickBridge)listener).toolbar;
          Iterator providers = toolbar.mMenuHostHelper.mMenuProviders.iterator();
          boolean handled = false;
          while (providers.hasNext()) {
              if (((MenuProviderEntry)providers.next()).handler.handleSelection()) {
                  handled = true;
                  break;
              }
          }
          if (handled) {
              return true;
          }

          ToolbarItemClickListener itemListener = toolbar.mOnMenuItemClickListener;
          if (itemListener != null) {
              handled = ((ToolbarActionHost)((ToolbarClickAdapter)itemListener).host).windowCallback.onMenuItemSelected(0, item);
          }
          if (handled) {
              return true;
          }
      }
      return false;
   }

   public void savePaidOptionState(boolean enabled) {
      synchronized(SettingsStore.class) {
         AdPreferenceStore store = (AdPreferenceStore)this.delegate;
         store.putBoolean("paidv2_publisher_option", enabled);
         if (!enabled) {
            store.remove("paidv2_creation_time");
            store.remove("paidv2_id");
            store.remove("vendor_scoped_gpid_v2_id");
            store.remove("vendor_scoped_gpid_v2_creation_time");
         }
      }
   }

   @Override
   public void onModeChange(MenuModel menu) {
      MenuModelCallback callback = ((ActionMenuView)this.delegate).mMenuBuilderCallback;
      if (callback != null) {
         callback.onModeChange(menu);
      }
   }

   @Override
   public void onError(AdLoadError error) {
      try {
         ((ErrorReceiver)this.delegate).onErrorReceived(error.toParcel());
      } catch (RemoteException e) {
         AdLog.logRemoteException();
      }
   }

   public Boolean getBooleanOrNull(String key) {
      Object store = this.delegate;
      if (store == null) {
         return Boolean.FALSE;
      } else {
         try {
            return Boolean.valueOf(((SecurePreferences)store).contains(key));
         } catch (Throwable e) {
            return Boolean.FALSE;
         }
      }
   }

   public int getIntOrZero(String key) {
      Object store = this.delegate;
      if (store == null) {
         return 0;
      } else {
         try {
            return ((SecurePreferences)store).getInt(key, 0);
         } catch (Throwable e) {
            return 0;
         }
      }
   }

   public void putBoolean(String key, boolean value) {
      Object store = this.delegate;
      if (store == null) {
         return;
      }

      try {
         SecurePreferencesEditor editor = (SecurePreferencesEditor)((SecurePreferences)store).edit();
         editor.putBoolean(key, value);
         editor.apply();
      } catch (Throwable e) {
      }
   }

   public void putInt(int value, String key) {
      Object store = this.delegate;
      if (store == null) {
         return;
      }

      try {
         SecurePreferencesEditor editor = (SecurePreferencesEditor)((SecurePreferences)store).edit();
         editor.putInt(key, value);
         editor.apply();
      } catch (Throwable e) {
      }
   }

   public void putString(String key, String value) {
      Object store = this.delegate;
      if (store == null) {
         return;
      }

      try {
         SecurePreferencesEditor editor = (SecurePreferencesEditor)((SecurePreferences)store).edit();
         editor.putString(key, value);
         editor.apply();
      } catch (Throwable e) {
      }
   }

   private void onFailureIgnored(Throwable error) {
   }

   private void onErrorIgnored(Throwable error) {
   }

   @Override
   public void onFailure(Throwable error) {
      switch (this.kind) {
         case 21:
            ServiceCallRegistry.pendingResults.remove((PendingResult)this.delegate);
            break;
         case 25:
            ConfigFlag flag = ConfigFlags.OMID_NATIVE_DISPLAY_EXCEPTION_LOGGING;
            if ((Boolean)AdsClient.instance.flags.get(flag)) {
               AdsRuntime.instance.exceptionReporter.reportException("omid native display exp", error);
            }
      }
   }

   @Override
   public PendingResult call(ServiceRequest request) {
      return ((RemoteService)((Provider)((ServiceCallFactory)this.delegate).serviceProvider).get()).submit(request, Binder.getCallingUid());
   }

   @Override
   public String toString() {
      switch (this.kind) {
         case 4:
            return "ContentInfoCompat{" + (ContentInfo)this.delegate + "}";
         default:
            return super.toString();
      }
   }

   public SettingsStore(int kind, Object delegate) {
      this.kind = kind;
      this.delegate = delegate;
   }

   public SettingsStore(Object owner, int kind, Object delegate) {
      this.kind = kind;
      this.delegate = delegate;
   }

   public SettingsStore() {
      this.kind = 14;
      this.delegate = new CopyOnWriteArrayList<>();
   }

   public SettingsStore(int kind) {
      this.kind = kind;
   }

   public SettingsStore(JsEngineFactory factory, JsEngineReference reference) {
      this.kind = 19;
      this.delegate = reference;
      Objects.requireNonNull(factory);
   }

   public SettingsStore(ServiceCallRegistry registry, PendingResult result) {
      this.kind = 21;
      this.delegate = result;
      Objects.requireNonNull(registry);
   }

   public SettingsStore(NativeJsMessenger messenger, Map message) {
      this.kind = 26;
      this.delegate = message;
      Objects.requireNonNull(messenger);
   }

   public SettingsStore(Uri contentUri, ClipDescription description, Uri linkUri) {
      this.kind = 6;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
         this.delegate = new ContentUriInfoImpl(contentUri, description, linkUri);
      } else {
         this.delegate = new CompatHolder(4, contentUri, description, linkUri);
      }
   }

   public SettingsStore(ContentInfo info) {
      this.kind = 4;
      info.getClass();
      this.delegate = info;
   }
}
