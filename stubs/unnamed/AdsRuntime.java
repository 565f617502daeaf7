// Stands in for the ad SDK runtime singleton holding the exception reporter.
package unnamed;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();
    public final ExceptionReporter exceptionReporter = new ExceptionReporter();
}
