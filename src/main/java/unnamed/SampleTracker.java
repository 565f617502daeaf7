/*
 * Records timed value pairs and thins them into three lists: recent ones in recentSamples, at most
 * one per minute in samples, and at most one per hour in longTermSamples. record stamps a sample
 * with the current time and builds a window against the latest earlier sample. It then passes the
 * sample to addSample, which promotes it by minute, then by hour. writeToParcel must write the
 * five fields in the order the Parcel constructor reads them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.AbstractCollection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

public final class SampleTracker implements Parcelable {
   public static final Creator<SampleTracker> CREATOR = new IndexedCreator(25);
   public final LinkedList recentSamples = new LinkedList<>();
   public final LinkedList samples = new LinkedList<>();
   public final LinkedList longTermSamples = new LinkedList<>();
   public TimedSample lastMinuteSample;
   public TimedSample lastHourSample;

   public SampleTracker(Parcel parcel) {
      parcel.readList(this.recentSamples, SampleTracker.class.getClassLoader());
      parcel.readList(this.samples, SampleTracker.class.getClassLoader());
      parcel.readList(this.longTermSamples, SampleTracker.class.getClassLoader());
      this.lastMinuteSample = parcel.readParcelable(SampleTracker.class.getClassLoader());
      this.lastHourSample = parcel.readParcelable(SampleTracker.class.getClassLoader());
   }

   public SampleTracker() {}

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeList(this.recentSamples);
      parcel.writeList(this.samples);
      parcel.writeList(this.longTermSamples);
      parcel.writeParcelable(this.lastMinuteSample, 0);
      parcel.writeParcelable(this.lastHourSample, 0);
   }

   public TaggedTuple record(long firstValue, long secondValue) {
      TimedSample sample = new TimedSample(firstValue, secondValue, System.currentTimeMillis());
      // The window is built before the sample is appended. It therefore pairs the previous latest
      // sample, or a zero sample at the current time if there is none, with the new one.
      TaggedTuple window = this.buildWindow(sample);
      this.recentSamples.add(sample);
      // Zero-time markers put the first sample in a later minute and hour bucket, so it is
      // promoted into both coarser lists.
      if(this.lastMinuteSample == null) {
         this.lastMinuteSample = new TimedSample(0, 0, 0);
         this.lastHourSample = new TimedSample(0, 0, 0);
      }

      this.addSample(sample, true);
      return window;
   }

   public TaggedTuple buildWindow(TimedSample reference) {
      TimedSample latest;
      if(this.recentSamples.size() == 0) {
         latest = new TimedSample(0, 0, System.currentTimeMillis());
      }
      else {
         latest = (TimedSample) this.recentSamples.getLast();
      }

      // Without a reference, the second-to-last sample is used, or the latest itself when fewer
      // than two exist.
      if(reference == null) {
         if(this.recentSamples.size() < 2) {
            reference = latest;
         }
         else {
            // Skip the latest sample and take the one before it.
            Iterator iterator = this.recentSamples.descendingIterator();
            iterator.next();
            reference = (TimedSample) iterator.next();
         }
      }

      return new TaggedTuple(11, latest, reference, false);
   }

   // Keeps one sample per minute and one per hour; samples five or more intervals old are dropped from the finer list.
   public void addSample(TimedSample sample, boolean perMinute) {
      long time = sample.time;
      HashSet expired = new HashSet<>();
      new Vector<>();
      LinkedList target = this.samples;
      TimedSample last;
      long interval;
      AbstractCollection source;
      if(perMinute) {
         last = this.lastMinuteSample;
         interval = 60000L;
         source = this.recentSamples;
      }
      else {
         last = this.lastHourSample;
         interval = 3600000L;
         source = this.samples;
         target = this.longTermSamples;
      }

      // A sample is promoted only when its time falls in a later bucket than the last promoted
      // one. For example, time 1,000,000 (minute 16) against a marker at 940,000 (minute 15) is
      // promoted, but a later sample at 1,010,000 is not.
      if(time / interval > last.time / interval) {
         target.add(sample);
         if(perMinute) {
            this.lastMinuteSample = sample;
            // The hour check only ever sees samples that have already passed the minute check.
            this.addSample(sample, false);
         }
         else {
            this.lastHourSample = sample;
         }

         for(TimedSample old : (AbstractCollection<TimedSample>) source) {
            // Ages use integer division. At time 1,000,000, a sample at 700,000 is 5 minutes old
            // and dropped, while one at 760,000 is 4 and kept. Pruning runs only when a new bucket
            // is entered.
            if((time - old.time) / interval >= 5L) {
               expired.add(old);
            }
         }
         source.removeAll(expired);
      }
   }
}
