/*
 * Result subtype that carries a Throwable cause as a public final field.
 */
package unnamed;

public final class FailureHolder extends Result {
    public final Throwable cause;

    public FailureHolder(Throwable cause) {
        this.cause = cause;
    }
}
