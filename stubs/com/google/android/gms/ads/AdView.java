// Stand-in for the ads SDK's banner view: a plain view that loads no ad (no ad service here).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.AdViewBase;

public final class AdView extends AdViewBase {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
