// Stand-in for the view drag helper's settle: moves the sheet one step toward its final left edge.
package unnamed;

import android.view.View;

public final class SideSheetDragger {
    public final View view;
    public final int finalLeft;
    public final int step;

    public SideSheetDragger(View view, int finalLeft, int step) {
        this.view = view;
        this.finalLeft = finalLeft;
        this.step = step;
    }

    public boolean isSettling() {
        int dx = finalLeft - view.getLeft();
        if (dx == 0) {
            return false;
        }
        view.offsetLeftAndRight(Math.abs(dx) <= step ? dx : Integer.signum(dx) * step);
        return view.getLeft() != finalLeft;
    }
}
