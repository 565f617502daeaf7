// Stand-in for the core library's font-provider helper interface (CryptoFactory's package-signature role).
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public interface ProviderRole {
    Signature[] getSignatures(PackageManager manager, String packageName) throws PackageManager.NameNotFoundException;
}
