// Stand-in for the ad SDK's result factory.
package unnamed;

public final class ResultFactory {
    public static FailedResult failed(Throwable error) {
        FailedResult result = new FailedResult();
        result.setException(error);
        return result;
    }
}
