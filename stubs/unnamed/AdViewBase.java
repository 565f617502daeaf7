// Stand-in for the ads SDK's base banner view: keeps the request and listener, fetches no ad.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdViewBase extends FrameLayout {
    public AdLoadRequest request;
    public BannerListener listener;
    public boolean paused;
    public boolean destroyed;

    public AdViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdLoadRequest request) {
        this.request = request;
    }

    public void setAdListener(BannerListener listener) {
        this.listener = listener;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
    }
}
