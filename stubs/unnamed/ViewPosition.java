// Stand-in for the constraint layout's per-view motion record (bundled fragment).
package unnamed;

public final class ViewPosition {
    public int animateRelativeTo;
    public int pathMotionArc;
    public float motionStagger;
    public float pathRotate;
}
