// Stands in for the ad SDK's tracker of open ad dialogs (type of AdDialogController.noticeTracker); close removes one.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class AdNoticeTracker {
    public final Set<String> open = new HashSet<>();

    public void close(String id) {
        open.remove(id);
    }
}
