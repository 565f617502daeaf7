package unnamed;

public final class ProfileEntry {
    public final db0 a = new db0();

    public ProfileValue l(String key) {
        return a.get(key);
    }
}
