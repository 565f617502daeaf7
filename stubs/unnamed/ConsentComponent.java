// Stand-in for the consent SDK's component: one consent information per process and a background executor.
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Provider;

public final class ConsentComponent {
    public static ConsentComponent instance;
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final Provider infoProvider;

    public ConsentComponent() {
        ConsentInfo info = new ConsentInfo(this);
        infoProvider = () -> info;
    }

    public static synchronized ConsentComponent get(Context context) {
        if (instance == null) instance = new ConsentComponent();
        return instance;
    }
}
