// Stand-in for the constraint layout's per-view visibility record (bundled fragment).
package unnamed;

public final class ViewDimensions {
    public int visibility;
    public int visibilityMode;
    public float alpha;
    public float progress;
}
