// Stands in for the ad SDK's dialog controller; reportEvent keeps the events it would report to the ad service.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AdDialogController {
    public final AdNoticeTracker noticeTracker = new AdNoticeTracker();
    public String adId;
    public final List<Object[]> events = new ArrayList<>();

    public AdDialogController(String adId) {
        this.adId = adId;
    }

    public void reportEvent(String id, String event, Map params) {
        events.add(new Object[]{id, event, params});
    }
}
