// Stands in for the ad SDK's coded ad error.
package unnamed;

public final class e93 extends Exception {
    public final int code;

    public e93(int code, String message) {
        super(message);
        this.code = code;
    }
}
