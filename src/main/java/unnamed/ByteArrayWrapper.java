/*
 * Wraps a private copy of a byte array so it can act as a map key or sorted element by content.
 * equals and hashCode both go through Arrays on the copy, and compareTo returns 0 exactly when
 * contents match.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayWrapper implements Comparable {
   public final byte[] bytes;

   /**
    * The copy means later writes to the caller's array can't change this key's hash or order.
    */
   public ByteArrayWrapper(byte[] source) {
      this.bytes = Arrays.copyOf(source, source.length);
   }

   public final int compareTo(Object other) {
      ByteArrayWrapper otherWrapper = (ByteArrayWrapper)other;
      byte[] ownBytes = this.bytes;
      int length = ownBytes.length;
      byte[] otherBytes = otherWrapper.bytes;
      // Length decides first, so any 1-byte array sorts before any 2-byte array.
      if (length != otherBytes.length) {
         return ownBytes.length - otherBytes.length;
      } else {
         int index = 0;

         while(true) {
            byte[] current = this.bytes;
            if (index >= current.length) {
               return 0;
            }

            byte own = current[index];
            byte theirs = otherWrapper.bytes[index];
            if (own != theirs) {
               // Bytes compare as signed values, so 0x80 (-128) against 0x01 gives -129 and sorts
               // first.
               return own - theirs;
            }

            ++index;
         }
      }
   }

   public final boolean equals(Object other) {
      if (!(other instanceof ByteArrayWrapper)) {
         return false;
      } else {
         ByteArrayWrapper otherWrapper = (ByteArrayWrapper)other;
         byte[] ownBytes = this.bytes;
         byte[] otherBytes = otherWrapper.bytes;
         return Arrays.equals(ownBytes, otherBytes);
      }
   }

   public final int hashCode() {
      return Arrays.hashCode(this.bytes);
   }

   public final String toString() {
      return ByteFormatter.format(this.bytes);
   }
}
