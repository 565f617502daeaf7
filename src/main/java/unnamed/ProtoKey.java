/*
 * Holds a serialized key: its id string with matching ASCII bytes, serialized parameters, material
 * kind, output prefix type and an optional id requirement.
 */
package unnamed;

import com.google.protobuf.ByteString;

public final class ProtoKey implements SerializedKey {
   public final Bytes keyData;
   public final Integer idRequirement;
   public final PrefixType outputPrefixType;
   public final MaterialKind cipherParams;
   public final String idString;
   public final ByteString keyParams;

   public ProtoKey(String idString, ByteString keyParams, MaterialKind cipherParams, PrefixType outputPrefixType, Integer idRequirement) {
      this.idString = idString;
      // The byte form is derived here from idString, so both fields describe the same id.
      this.keyData = AsciiBytes.fromPrintable(idString);
      this.keyParams = keyParams;
      this.cipherParams = cipherParams;
      this.outputPrefixType = outputPrefixType;
      this.idRequirement = idRequirement;
   }

   /**
    * Enforces that RAW keys have no id requirement and every other prefix type has one. A breach
    * is reported through Failures.failArgument, and null is returned if that returns.
    */
   public static ProtoKey create(String idString, ByteString keyParams, MaterialKind cipherParams, PrefixType outputPrefixType, Integer idRequirement) {
      if (outputPrefixType == PrefixType.RAW) {
         if (idRequirement != null) {
            Failures.failArgument("Keys with output prefix type raw should not have an id requirement.");
            return null;
         }
      } else if (idRequirement == null) {
         Failures.failArgument("Keys with output prefix type different from raw should have an id requirement.");
         return null;
      }

      return new ProtoKey(idString, keyParams, cipherParams, outputPrefixType, idRequirement);
   }
}
