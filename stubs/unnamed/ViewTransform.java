// Stand-in for the constraint layout's per-view transform record (bundled fragment).
package unnamed;

public final class ViewTransform {
    public float rotation, rotationX, rotationY, scaleX, scaleY, transformPivotX, transformPivotY;
    public float translationX, translationY, translationZ, elevation;
    public boolean applyElevation;
}
