// Stands in for the ad SDK's coded ad error.
package unnamed;

public final class AdLoadException extends Exception {
    public final int code;

    public AdLoadException(int code, String message) {
        super(message);
        this.code = code;
    }
}
