/*
 * Fetches a base64 seed header when a feature and config flag allow it, then parses it into a
 * SeedProto and optionally a SemiParsedSeed. start triggers the first load at most once. Each
 * successful load can schedule the next one on the executor.
 */
package unnamed;

import android.util.Base64;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VariationsSeedLoader {
   public String seed;
   public final ScheduledExecutorService executor;
   public SeedProto seedProto;
   public SemiParsedSeed semiParsedSeedProto;
   public final AtomicBoolean fetchStarted = new AtomicBoolean(false);

   public VariationsSeedLoader(ScheduledExecutorService executor) {
      this.executor = executor;
   }

   public final void start() {
      ConfigFlag enabledFlag = ConfigFlags.VARIATIONS_ENABLED;
      // getAndSet flips the flag atomically, so repeated or concurrent start calls begin only one
      // load chain.
      if ((Boolean)AdsClient.instance.flags.get(enabledFlag) && !this.fetchStarted.getAndSet(true)) {
         this.loadSeed();
      }
   }

   public final void loadSeed() {
      try {
         String header;
         if (FeatureSupport.isSupported("GET_VARIATIONS_HEADER")) {
            header = VariationsHeader.get();
         } else {
            header = null;
         }

         // A null or empty header keeps the earlier values and schedules nothing, which ends the
         // reload chain.
         if (header != null && !header.isEmpty()) {
            this.seed = header;
            // Base64.decode throws IllegalArgumentException on bad input, caught below. By then
            // seed is already updated, while seedProto keeps its old value.
            byte[] seedBytes = Base64.decode(header, 10);
            this.seedProto = SeedProto.parseFrom(seedBytes, ProtoRegistry.empty());
            ConfigFlag semiParseFlag = ConfigFlags.VARIATIONS_SEMI_PARSE_ENABLED;
            AdsClient client = AdsClient.instance;
            FlagStore flags = client.flags;
            FlagStore refreshFlags = client.flags;
            if ((Boolean)flags.get(semiParseFlag)) {
               this.semiParsedSeedProto = SemiParsedSeed.parseFrom(seedBytes, ProtoRegistry.empty());
            }

            if ((Boolean)refreshFlags.get(ConfigFlags.VARIATIONS_REFRESH_ENABLED) && (Boolean)refreshFlags.get(ConfigFlags.VARIATIONS_ENABLED)) {
               // Reloads only after a successful parse with both the refresh and enabled flags on,
               // after the configured number of minutes.
               this.executor.schedule(this::loadSeed, ((Integer)refreshFlags.get(ConfigFlags.VARIATIONS_REFRESH_MINUTES)).intValue(), TimeUnit.MINUTES);
               return;
            }
         }
      } catch (IllegalArgumentException e) {
         AdsRuntime.instance.exceptionReporter.reportException("ChromeVariations", e);
      } catch (ProtoParseException e) {
         AdsRuntime.instance.exceptionReporter.reportException("ChromeVariations", e);
      }
   }
}
