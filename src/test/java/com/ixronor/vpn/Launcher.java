/*
 * Runs as a Robolectric test method. The stub server starts first and stops in a finally block, so
 * it never outlives the run. In between, the activity is built, driven, dumped and torn down.
 * print walks the view tree depth-first, writing one line per visible view with its class,
 * resource name, text and state flags, and indents two spaces per level.
 */
package com.ixronor.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ixronor.vpn.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.AppContextHolder;
import unnamed.StubServer;

/**
 * The start, run by the README's command: starts the key/update stand-ins, lets
 * Robolectric create MainApplication from the manifest, starts MainActivity as Android would,
 * prints the visible views and any open dialog, and ends. Not a test: its name keeps it out of
 * the suite.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        StubServer server = new StubServer();
        server.start();
        try {
            // Creates and attaches the AppContextHolder provider, so its onCreate has run before
            // MainActivity is built.
            Robolectric.setupContentProvider(AppContextHolder.class);
            // setup() drives create, start, postCreate, resume and visible, matching a normal
            // launch.
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity activity = controller.get();
            // The automatic update check and the consent request run on their own threads.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            System.out.println("== " + activity.getClass().getSimpleName() + " ("
                    + activity.getApplication().getClass().getSimpleName() + ")");
            print(activity.getWindow().getDecorView(), "");
            // Only the most recent dialog is printed, and only while it is still showing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== dialog");
                print(dialog.getWindow().getDecorView(), "");
            }
            // Takes the activity through the rest of its lifecycle before the stub server goes
            // down.
            controller.pause().stop().destroy();
        } finally {
            server.stop();
        }
    }

    private static void print(View view, String indent) {
        // An invisible or gone view ends the walk for its whole subtree, so nothing beneath a
        // hidden container is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        try {
            // Ids with no resource entry throw NotFoundException and are printed without a name.
            if (view.getId() != View.NO_ID) line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        } catch (Resources.NotFoundException ignored) {
        }
        // Empty text is skipped; a Button reading "Connect" prints as Button, its #name, then
        // "Connect" in quotes.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        // CompoundButton is a TextView, so a checkbox line carries both its text and [on] or
        // [off].
        if (view instanceof CompoundButton) line.append(((CompoundButton) view).isChecked() ? " [on]" : " [off]");
        if (!view.isEnabled()) line.append(" [disabled]");
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
