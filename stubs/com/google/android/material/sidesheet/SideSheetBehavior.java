// Stand-in for material's SideSheetBehavior: h is the state (2 = settling), i the settle helper, x sets the state.
package com.google.android.material.sidesheet;

import android.view.View;

import unnamed.SideSheetDragger;

public class SideSheetBehavior {
    public final View view;
    public int h;
    public SideSheetDragger i;

    public SideSheetBehavior(View view) {
        this.view = view;
    }

    public void x(int state) {
        h = state;
    }
}
