/*
 * Drives VariationsSeedLoader through a single-thread scheduled executor whose queue the test
 * inspects, with the header and flags set through shared static state. The first test walks the
 * flag combinations. It checks loading once variations are enabled, then semi-parsing and a queued
 * refresh with both extra flags on, then a refresh that reloads the current header and queues the
 * next. The second test feeds undecodable and truncated headers and checks that each is logged,
 * leaving no seed and no refresh.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VariationsSeedLoaderTest {
    private final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
    /**
     * These flags live on a static client instance. tearDown clears them along with the static
     * features and header, so no state carries into the next test.
     */
    private final FlagStore flags = AdsClient.instance.flags;

    @After
    public void tearDown() {
        executor.shutdownNow();
        flags.values.clear();
        FeatureSupport.features.clear();
        VariationsHeader.value = null;
    }

    /**
     * Field 1 is length-delimited with the 4 bytes "seed", then field 2 is a varint, 0x96 0x01,
     * which is 150.
     */
    private static final byte[] SEED = {0x0A, 0x04, 's', 'e', 'e', 'd', 0x10, (byte) 0x96, 0x01};

    private static String header(byte... seed) {
        return Base64.encodeToString(seed, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    @Test
    public void startsOnceParsesTheHeaderAndRefreshesOnlyWithBothFlags() {
        FeatureSupport.features.add("GET_VARIATIONS_HEADER");
        VariationsHeader.value = header(SEED);
        VariationsSeedLoader loader = new VariationsSeedLoader(executor);
        loader.start();
        assertNull(loader.seed);

        flags.values.put(ConfigFlags.VARIATIONS_ENABLED, true);
        loader.start();
        assertArrayEquals(SEED, loader.seedProto.bytes);
        assertNull(loader.semiParsedSeedProto);
        assertEquals(0, executor.getQueue().size());
        // After seed is cleared, another start leaves it null, so a repeat start does not load
        // again.
        loader.seed = null;
        loader.start();
        assertNull(loader.seed);

        flags.values.put(ConfigFlags.VARIATIONS_SEMI_PARSE_ENABLED, true);
        flags.values.put(ConfigFlags.VARIATIONS_REFRESH_ENABLED, true);
        loader.loadSeed();
        assertArrayEquals(SEED, loader.semiParsedSeedProto.bytes);
        assertEquals(1, executor.getQueue().size());

        VariationsHeader.value = header((byte) 0x10, (byte) 0x02);
        // The queued refresh is taken out and run on the test thread, so its effect can be checked
        // without waiting on the schedule. Running it queues one more.
        Runnable refresh = executor.getQueue().peek();
        executor.remove(refresh);
        refresh.run();
        assertArrayEquals(new byte[]{16, 2}, loader.seedProto.bytes);
        assertEquals(1, executor.getQueue().size());
    }

    @Test
    public void badHeadersAreReportedWithoutRefresh() {
        FeatureSupport.features.add("GET_VARIATIONS_HEADER");
        flags.values.put(ConfigFlags.VARIATIONS_REFRESH_ENABLED, true);
        flags.values.put(ConfigFlags.VARIATIONS_ENABLED, true);
        VariationsSeedLoader loader = new VariationsSeedLoader(executor);
        VariationsHeader.value = "not base64!";
        loader.loadSeed();
        // Tag 0x0A claims 5 bytes of data but none follow, which gives a parse failure rather than
        // a Base64 one.
        VariationsHeader.value = header((byte) 0x0A, (byte) 0x05);
        loader.loadSeed();
        assertNull(loader.seedProto);
        assertEquals(0, executor.getQueue().size());
        assertEquals(2, ShadowLog.getLogsForTag("ChromeVariations").size());
        assertTrue(ShadowLog.getLogsForTag("ChromeVariations").get(1).throwable instanceof ProtoParseException);
    }
}
