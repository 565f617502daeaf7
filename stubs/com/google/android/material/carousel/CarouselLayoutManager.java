// Stand-in for material's CarouselLayoutManager: l0 refreshes the carousel's layout.
package com.google.android.material.carousel;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public void l0() {
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }
}
