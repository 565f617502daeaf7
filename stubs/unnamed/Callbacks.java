// Stand-in for the library checks (tedpermission) and the consent request's failure listener.
package unnamed;

public final class Callbacks {
    public final Object holder;
    public final int kind;

    public Callbacks(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
