// Stands in for the ad SDK's dialog controller; W3 keeps the events it would report to the ad service.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class c73 {
    public final AdNoticeTracker h = new AdNoticeTracker();
    public String q;
    public final List<Object[]> events = new ArrayList<>();

    public c73(String q) {
        this.q = q;
    }

    public void W3(String id, String event, Map params) {
        events.add(new Object[]{id, event, params});
    }
}
