// Stand-in for material's SideSheetBehavior: its state (2 = settling), settle helper and state setter.
package com.google.android.material.sidesheet;

import android.view.View;

import unnamed.SideSheetDragger;

public class SideSheetBehavior {
    public final View view;
    public int state;
    public SideSheetDragger viewDragHelper;

    public SideSheetBehavior(View view) {
        this.view = view;
    }

    public void setStateInternal(int state) {
        this.state = state;
    }
}
