/*
 * Protocol-buffer style message holding two booleans and an int bit field; its default instance is
 * created and registered with GeneratedMessageBase when the class is initialised.
 */
package unnamed;

public final class ProtoRecord extends GeneratedMessageBase {
   private static final ProtoRecord DEFAULT_INSTANCE;
   private int bitField0;
   private boolean isActive;
   private boolean isEnabled;

   static {
      ProtoRecord defaultInstance = new ProtoRecord();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageBase.registerDefaultInstance(ProtoRecord.class, defaultInstance);
   }

   @Override
   public final Object dynamicMethod(int method) {
      // Example mappings: code 1 returns the byte 1, code 3 the message info, code 4 a new empty
      // record, code 5 a builder over the default instance and code 6 the default instance itself.
      // Code 2 and every other value reach throw null, which raises NullPointerException.
      int methodIndex = method - 1;
      if (methodIndex != 0) {
         if (methodIndex != 2) {
            if (methodIndex != 3) {
               if (methodIndex != 4) {
                  if (methodIndex == 5) {
                     return DEFAULT_INSTANCE;
                  } else {
                     throw null;
                  }
               } else {
                  return new MessageBuilder(DEFAULT_INSTANCE);
               }
            } else {
               return new ProtoRecord();
            }
         } else {
            Object[] fieldInfo = new Object[]{"", "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
         }
      } else {
         return (byte)1;
      }
   }
}
