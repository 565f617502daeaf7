/*
 * Stores views handed to the constructor, one public final field each; nothing is looked up,
 * checked or changed here, so a null view stays null.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

/**
 * The views of activity_main that the main screen keeps.
 */
public final class MainBinding {
    public final ConstraintLayout root;
    public final AdView adView;
    public final BottomNavigationView bottomNavigationView;
    public final MaterialButton btnAddTime;
    public final TextView configVersion;
    public final TextView connectStatus;
    public final LinearLayout groupNetwork;
    public final LinearLayout groupUserpass;
    public final EditText password;
    public final LinearLayout profileEmpty;
    public final LinearLayout profileNotEmpty;
    public final LinearLayout recyclerNetwork;
    public final LinearLayout recyclerServer;
    public final MaterialButton starterButtonMain;
    public final TextView statusDuration;
    public final TextView statusNetwork;
    public final TextView timerTextView;
    public final MaterialToolbar toolbar;
    public final EditText username;

    /**
     * Root comes first, then the other eighteen in alphabetical order of their names; adjacent
     * ones of one type, such as the four LinearLayouts from profileEmpty to recyclerServer, can be
     * swapped without a compile error.
     */
    public MainBinding(ConstraintLayout root, AdView adView, BottomNavigationView bottomNavigationView,
            MaterialButton btnAddTime, TextView configVersion, TextView connectStatus, LinearLayout groupNetwork,
            LinearLayout groupUserpass, EditText password, LinearLayout profileEmpty, LinearLayout profileNotEmpty,
            LinearLayout recyclerNetwork, LinearLayout recyclerServer, MaterialButton starterButtonMain,
            TextView statusDuration, TextView statusNetwork, TextView timerTextView, MaterialToolbar toolbar,
            EditText username) {
        this.root = root;
        this.adView = adView;
        this.bottomNavigationView = bottomNavigationView;
        this.btnAddTime = btnAddTime;
        this.configVersion = configVersion;
        this.connectStatus = connectStatus;
        this.groupNetwork = groupNetwork;
        this.groupUserpass = groupUserpass;
        this.password = password;
        this.profileEmpty = profileEmpty;
        this.profileNotEmpty = profileNotEmpty;
        this.recyclerNetwork = recyclerNetwork;
        this.recyclerServer = recyclerServer;
        this.starterButtonMain = starterButtonMain;
        this.statusDuration = statusDuration;
        this.statusNetwork = statusNetwork;
        this.timerTextView = timerTextView;
        this.toolbar = toolbar;
        this.username = username;
    }
}
