/*
 * Maps between byte positions and playback time for a fixed-bitrate stream, treating the bytes
 * from the first frame to the input end as evenly spread. The constructor derives the data length
 * and duration once. Conversions use bytes * 8000000 / bitrate, the microseconds those bytes last
 * at bits per second. An input length of -1 marks an unknown length and turns seeking off.
 */
package unnamed;

public final class ConstantBitrateSeeker implements StreamSeeker, SeekIndex {
   public final long dataEnd;
   public final long dataSize;
   public final long dataStart;
   public final long durationUs;
   public final int frameSize;
   public final boolean isSeekable;
   public final long lastFramePosition;
   public final int sampleRate;
   public final long firstFramePosition;
   public final int bitrate;
   public final int channelCount;

   public ConstantBitrateSeeker(long inputLength, long firstFrame, int bitrate, int frameSize, boolean seekable) {
      this.dataSize = inputLength;
      this.dataStart = firstFrame;
      // A frame size of -1 becomes 1, so the rounding below works per byte instead of dividing by
      // -1.
      this.frameSize = frameSize == -1 ? 1 : frameSize;
      this.bitrate = bitrate;
      this.isSeekable = seekable;
      if (inputLength == -1L) {
         this.dataEnd = -1L;
         this.durationUs = -9223372036854775807L;
      } else {
         this.dataEnd = inputLength - firstFrame;
         // Example: 1000000 data bytes at 128000 bits per second gives 1000000*8000000/128000 =
         // 62500000 µs.
         this.durationUs = Math.max(0L, this.dataEnd) * 8000000L / (long)bitrate;
      }

      this.firstFramePosition = firstFrame;
      this.sampleRate = bitrate;
      this.channelCount = frameSize;
      this.lastFramePosition = inputLength == -1L ? -1L : inputLength;
   }

   @Override
   public final long getDurationUs() {
      return this.durationUs;
   }

   @Override
   public final boolean canSeek() {
      return this.dataEnd != -1L;
   }

   @Override
   public final int getRate() {
      return this.sampleRate;
   }

   @Override
   public final long getEndPosition() {
      return this.lastFramePosition;
   }

   @Override
   public final boolean isMarkedSeekable() {
      return this.isSeekable;
   }

   @Override
   public final long getTimeUsAtPosition(long position) {
      return Math.max(0L, position - this.dataStart) * 8000000L / (long)this.bitrate;
   }

   @Override
   public final SeekPoints getSeekPoints(long timeUs) {
      long end = this.dataEnd;
      long start = this.dataStart;
      if (end != -1L) {
         int rate = this.bitrate;
         long bytePosition = rate * timeUs / 8000000L;
         long frame = (long)this.frameSize;
         // Example: 128000 bps at 1000000 µs is byte 16000. With 417-byte frames that rounds down
         // to 38*417 = 15846, and the next line keeps it at least one frame before the end.
         long alignedPosition = bytePosition / frame * frame;
         long position = Math.max(end != -1L ? Math.min(alignedPosition, end - frame) : alignedPosition, 0L) + start;
         long seekTimeUs = Math.max(0L, position - start) * 8000000L / rate;
         SeekPoint point = new SeekPoint(seekTimeUs, position);
         // If the aligned point falls before the requested time (15846 bytes maps to 990375 µs),
         // the next frame is offered as the second point when it starts inside the input.
         if (end != -1L && seekTimeUs < timeUs) {
            long nextPosition = position + frame;
            if (nextPosition < this.dataSize) {
               long nextTimeUs = Math.max(0L, nextPosition - start) * 8000000L / rate;
               SeekPoint nextPoint = new SeekPoint(nextTimeUs, nextPosition);
               return new SeekPoints(point, nextPoint);
            }
         }

         return new SeekPoints(point, point);
      }

      // With an unknown length, the only point is the first frame at time 0.
      SeekPoint startPoint = new SeekPoint(0L, start);
      return new SeekPoints(startPoint, startPoint);
   }
}
