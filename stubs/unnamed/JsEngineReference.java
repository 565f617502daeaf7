// Stand-in for the ad SDK's JS engine reference: completes, or fails with the place that failed it.
package unnamed;

public final class JsEngineReference {
    public final SettableResult result = new SettableResult();
    public String failedAt;

    public void setFailure(String place, Throwable error) {
        failedAt = place;
        result.setException(error);
    }

    public void complete() {
        result.set(this);
    }
}
