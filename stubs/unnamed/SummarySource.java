// Stand-in for the preference library's summary provider (CryptoFactory).
package unnamed;

import androidx.preference.Preference;

public interface SummarySource {
    CharSequence provideSummary(Preference preference);
}
