package unnamed;

import java.util.LinkedHashMap;

public final class db0 extends LinkedHashMap<String, ProfileValue> {
}
