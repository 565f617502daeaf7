// Stand-in for the ad SDK's application-scoped store.
package unnamed;

import android.app.Application;

public final class ApplicationStore {
    public final Application application;

    public ApplicationStore(Application application) {
        this.application = application;
    }
}
