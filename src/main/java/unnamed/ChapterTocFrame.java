/*
 * Holds a table-of-contents frame tagged "CTOC" with an element id, ordered and top-level flags,
 * child element ids and nested frames, and gives it value equality over all of them.
 */
package unnamed;

import java.util.Arrays;

public final class ChapterTocFrame extends MetadataFrame {
   public final String[] childElementIds;
   public final String elementId;
   public final boolean isOrdered;
   public final boolean isTopLevel;
   public final MetadataFrame[] subFrames;

   public ChapterTocFrame(String elementId, boolean isOrdered, boolean isTopLevel, String[] childElementIds, MetadataFrame[] subFrames) {
      super("CTOC");
      this.elementId = elementId;
      this.isOrdered = isOrdered;
      this.isTopLevel = isTopLevel;
      this.childElementIds = childElementIds;
      this.subFrames = subFrames;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other != null) {
            Class otherClass = other.getClass();
            // Requires the exact class, so a subclass instance never equals one of these.
            if (ChapterTocFrame.class == otherClass) {
               ChapterTocFrame frame = (ChapterTocFrame)other;
               // Arrays compares child ids and nested frames element by element, using each
               // sub-frame's own equals.
               if (this.isOrdered == frame.isOrdered && this.isTopLevel == frame.isTopLevel && this.elementId.equals(frame.elementId) && Arrays.equals(this.childElementIds, frame.childElementIds) && Arrays.equals(this.subFrames, frame.subFrames)) {
                  return true;
               } else {
                  return false;
               }
            }
         }

         return false;
      }
   }

   public final int hashCode() {
      int orderedBit;
      if (this.isOrdered) {
         orderedBit = 1;
      } else {
         orderedBit = 0;
      }

      int seed = orderedBit + 527;
      int topLevelBit;
      if (this.isTopLevel) {
         topLevelBit = 1;
      } else {
         topLevelBit = 0;
      }

      // Only the flags and element id are hashed, which stays consistent with equals. Example:
      // ordered true, top-level false gives (528*31+0)*31 = 507408 plus the id's hash.
      return this.elementId.hashCode() + (seed * 31 + topLevelBit) * 31;
   }
}
