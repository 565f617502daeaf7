// Stand-in for androidx's AppCompatActivity/ComponentActivity base: result registry, lifecycle and toolbar.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.LifecycleState;
import unnamed.LifecycleTracker;
import unnamed.ResultRegistry;

public abstract class AppCompatActivity extends Activity {
    public final ResultRegistry activityResultRegistry = new ResultRegistry(this);
    public final AtomicInteger nextLocalRequestCode = new AtomicInteger();
    public final LifecycleTracker lifecycleRegistry = new LifecycleTracker();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only the framework's handling of savedInstanceState runs here; unlike androidx
        // ComponentActivity, nothing restores saved registry state or pending result registrations
        // from it.
        super.onCreate(savedInstanceState);
        lifecycleRegistry.moveTo(LifecycleState.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.moveTo(LifecycleState.STARTED);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleRegistry.moveTo(LifecycleState.RESUMED);
    }

    @Override
    public void onPause() {
        lifecycleRegistry.moveTo(LifecycleState.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleRegistry.moveTo(LifecycleState.CREATED);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        lifecycleRegistry.moveTo(LifecycleState.DESTROYED);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    // The toolbar shows the activity's title, as the support action bar would.
    public void setupToolbar(ViewGroup toolbar) {
        TextView title = new TextView(this);
        title.setText(getTitle());
        toolbar.addView(title);
    }
}
