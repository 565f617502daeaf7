/*
 * Checks three media helpers: equality and hashing of a chapter table-of-contents frame,
 * time-to-byte mapping in a constant-bitrate seeker, and a sample tracker that fills several time
 * windows and survives a Parcel round trip. The seeker cases are worked numbers for one stream of
 * known length and one of unknown length.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaPiecesTest {

    @Test
    public void chapterTocFramesCompareAllFieldsAndHashFlagsAndId() {
        ChapterTocFrame frame = new ChapterTocFrame("toc", true, false, new String[] {"c1"}, new MetadataFrame[0]);
        ChapterTocFrame same = new ChapterTocFrame("toc", true, false, new String[] {"c1"}, new MetadataFrame[0]);
        ChapterTocFrame otherChildren = new ChapterTocFrame("toc", true, false, new String[] {"c2"}, new MetadataFrame[0]);
        assertEquals("CTOC", frame.id);
        assertEquals(frame, same);
        assertEquals(frame.hashCode(), same.hashCode());
        assertNotEquals(frame, otherChildren);
        // Children take part in equality but not in the hash, so frames that differ only in
        // children collide. The flags and id do feed the hash, and a null id makes hashCode throw.
        assertEquals(frame.hashCode(), otherChildren.hashCode());
        assertNotEquals(frame, new ChapterTocFrame("toc", false, false, new String[] {"c1"}, new MetadataFrame[0]));
        assertNotEquals(frame.hashCode(), new ChapterTocFrame("toc", true, true, null, null).hashCode());
        assertThrows(NullPointerException.class, () -> new ChapterTocFrame(null, true, false, null, null).hashCode());
    }

    @Test
    public void constantBitrateSeekerMapsTimesAndPositions() {
        ConstantBitrateSeeker seeker = new ConstantBitrateSeeker(1_000_100L, 100L, 128_000, 417, true);
        // Duration: (1,000,100 − 100) bytes × 8 × 1,000,000 / 128,000 bps = 62,500,000 µs.
        assertEquals(62_500_000L, seeker.getDurationUs());
        assertTrue(seeker.canSeek());
        assertEquals(1_000_100L, seeker.getEndPosition());
        assertEquals(0L, seeker.getTimeUsAtPosition(50L));
        // Position 16,100 is 16,000 bytes past the start: 16,000 × 8,000,000 / 128,000 = 1,000,000
        // µs. Position 50 lies before the data start and maps to 0.
        assertEquals(1_000_000L, seeker.getTimeUsAtPosition(16_100L));

        SeekPoints middle = seeker.getSeekPoints(1_000_000L);
        // At 1,000,000 µs the byte offset is 16,000, rounded down to whole 417-byte frames: 38 ×
        // 417 = 15,846. Adding the start of 100 gives 15,946, whose time is 15,846 × 62.5 =
        // 990,375 µs. The second point is one frame later, at 16,363.
        assertEquals(15_946L, middle.first.position);
        assertEquals(990_375L, middle.first.timeUs);
        assertEquals(16_363L, middle.second.position);
        SeekPoints start = seeker.getSeekPoints(0L);
        // Seeking to time 0 lands on the data start and yields a single point.
        assertSame(start.first, start.second);
        assertEquals(100L, start.first.position);
        SeekPoints end = seeker.getSeekPoints(100_000_000L);
        assertSame(end.first, end.second);
        // Past the end, the offset is clamped to the last full frame, 1,000,000 − 417 = 999,583,
        // which gives position 999,683 and a single point.
        assertEquals(999_683L, end.first.position);

        ConstantBitrateSeeker unknown = new ConstantBitrateSeeker(-1L, 100L, 128_000, -1, false);
        // An unknown frame size of -1 is expected to become 1. Unknown length gives an unset
        // duration, no seeking, an end of -1, and seek points that only offer time 0 at the data
        // start.
        assertEquals(1, unknown.frameSize);
        assertEquals(-9223372036854775807L, unknown.getDurationUs());
        assertFalse(unknown.canSeek());
        assertEquals(-1L, unknown.getEndPosition());
        SeekPoints none = unknown.getSeekPoints(5_000_000L);
        assertEquals(0L, none.first.timeUs);
        assertEquals(100L, none.second.position);
    }

    @Test
    public void sampleTrackerRecordsIntoItsWindowsAndSurvivesAParcel() {
        SampleTracker tracker = new SampleTracker();
        TaggedTuple first = tracker.record(1, 2);
        assertEquals(0L, ((TimedSample) first.first).first);
        TimedSample recorded = (TimedSample) first.second;
        assertEquals(2L, recorded.second);
        assertSame(recorded, tracker.lastMinuteSample);
        assertSame(recorded, tracker.samples.getLast());
        assertSame(recorded, tracker.longTermSamples.getLast());
        // The returned tuple's first item is the previous sample, so a second record hands back
        // the first recorded sample there, and both samples sit in recentSamples.
        assertSame(recorded, tracker.record(3, 4).first);
        assertEquals(2, tracker.recentSamples.size());

        SampleTracker aged = new SampleTracker();
        aged.recentSamples.add(new TimedSample(0, 0, 60_000L));
        aged.lastMinuteSample = new TimedSample(0, 0, 60_000L);
        aged.lastHourSample = new TimedSample(0, 0, 60_000L);
        // A sample five minutes after the aged ones is expected to empty recentSamples and
        // longTermSamples while leaving exactly one entry in samples.
        aged.addSample(new TimedSample(5, 5, 6 * 60_000L), true);
        assertTrue(aged.recentSamples.isEmpty());
        assertEquals(1, aged.samples.size());
        assertTrue(aged.longTermSamples.isEmpty());

        Parcel parcel = Parcel.obtain();
        tracker.writeToParcel(parcel, 0);
        // The read position must be reset to 0 before the parcel can be read back from where
        // writing began.
        parcel.setDataPosition(0);
        SampleTracker copy = SampleTracker.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(2, copy.recentSamples.size());
        assertEquals(4L, ((TimedSample) copy.recentSamples.getLast()).second);
        assertEquals(tracker.samples.size(), copy.samples.size());
        assertEquals(tracker.longTermSamples.size(), copy.longTermSamples.size());
        assertEquals(recorded.time, copy.lastMinuteSample.time);
        assertEquals(recorded.time, copy.lastHourSample.time);
    }
}
