/*
 * Gathers several small callback implementations in one class, with shared static instances each
 * fixed to a type code. Only createPrimitive reads the type, to choose which JCA engine class to
 * look up. The other methods ignore it. They build list-preference summaries, create an open
 * helper from a config, fetch message info for generated message classes, read package signatures
 * and answer menu callbacks with no-ops.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.ixronor.vpn.R;

import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Provider;

import javax.crypto.KeyAgreement;

public class CryptoFactory
   implements MessageInfoSource, MenuPresenterListener, PrimitiveFactory, SummarySource, OpenHelperFactory, ProviderRole {

   public static final CryptoFactory digestFactory = new CryptoFactory(0);
   public static final CryptoFactory keyAgreementFactory = new CryptoFactory(19);
   public static final CryptoFactory keyPairGeneratorFactory = new CryptoFactory(20);
   public static final CryptoFactory messageDigestFactory = new CryptoFactory(3);
   public static final CryptoFactory ecdhFactory = new CryptoFactory(4);
   public static final CryptoFactory ecdsaFactory = new CryptoFactory(5);
   public static final CryptoFactory hmacFactory = new CryptoFactory(6);
   public static final CryptoFactory aesFactory = new CryptoFactory(7);
   public static CryptoFactory instance;
   public final int type;

   public CryptoFactory(int type) {
      this.type = type;
   }

   @Override
   public Object createPrimitive(String algorithm, Provider provider) {
      try {
         // Type 19 asks for a KeyAgreement and 20 for a KeyPairGenerator. Every other code,
         // including 0 and 3 to 7 above, asks for a MessageDigest.
         switch(this.type) {
         case 19:
            // A null provider lets the JCA pick the first installed provider that supports the
            // algorithm.
            return provider == null ? KeyAgreement.getInstance(algorithm) : KeyAgreement.getInstance(algorithm, provider);
         case 20:
            return provider == null ? KeyPairGenerator.getInstance(algorithm) : KeyPairGenerator.getInstance(algorithm, provider);
         default:
            return provider == null ? MessageDigest.getInstance(algorithm) : MessageDigest.getInstance(algorithm, provider);
         }
      } catch (Throwable e) {
         // Lets checked lookup errors such as NoSuchAlgorithmException escape unwrapped, though
         // the method declares none.
         throw rethrow(e);
      }
   }

   @Override
   public OpenHelper create(OpenHelperConfig config) {
      return new FrameworkOpenHelper(config.context, config.name, config.callback, config.useNoBackupDirectory, config.allowDataLossOnRecovery);
   }

   public float scaleFactor(float first, float second) {
      // Returns 1.0 whatever the inputs.
      return 1.0F;
   }

   @Override
   public void onClose(MenuModel menu, boolean allMenusAreClosing) {
   }

   @Override
   public CharSequence provideSummary(Preference preference) {
      ListPreference listPreference = (ListPreference)preference;
      CharSequence[] entries = listPreference.mEntries;
      // Looks up the entry shown for the stored value. A value not found, or a null entry list,
      // leaves the entry null.
      int index = listPreference.findIndexOfValue(listPreference.mValue);
      CharSequence entry;
      if (index >= 0 && entries != null) {
         entry = entries[index];
      } else {
         entry = null;
      }

      // An empty or missing entry shows the not-set string resource instead of a blank summary.
      if (TextUtils.isEmpty(entry)) {
         return listPreference.mContext.getString(R.string.not_set);
      } else {
         index = listPreference.findIndexOfValue(listPreference.mValue);
         return index >= 0 && entries != null ? entries[index] : null;
      }
   }

   @Override
   public boolean onSubMenuOpened(MenuModel menu) {
      return false;
   }

   public Signature[] getSignatures(PackageManager manager, String packageName) throws PackageManager.NameNotFoundException {
      return manager.getPackageInfo(packageName, 64).signatures;
   }

   @Override
   public RawMessageInfo messageInfoFor(Class messageClass) {
      // Only generated message classes are handled. The result of dynamicMethod(3) on the default
      // instance is taken as the message info.
      if (GeneratedMessageBase.class.isAssignableFrom(messageClass)) {
         try {
            return (RawMessageInfo) GeneratedMessageBase.defaultInstanceOf(messageClass.asSubclass(GeneratedMessageBase.class)).dynamicMethod(3);
         } catch (Exception e) {
            StringBuilder message = new StringBuilder("Unable to get message info for ");
            message.append(messageClass.getName());
            // Failures.fail here and Unsupported.raise below report the problem, and null comes
            // back only if they return.
            Failures.fail(message.toString(), e);
            return null;
         }
      } else {
         StringBuilder message = new StringBuilder("Unsupported message type: ");
         message.append(messageClass.getName());
         Unsupported.raise(message.toString());
         return null;
      }
   }

   @Override
   public boolean supportsType(Class messageClass) {
      return GeneratedMessageBase.class.isAssignableFrom(messageClass);
   }

   /**
    * T is erased, so the cast does no check at run time. The throwable is thrown as it is, and
    * callers aren't forced to declare it.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
