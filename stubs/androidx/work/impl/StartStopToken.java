// Stand-in for androidx.work's StartStopToken: the handle of one started work.
package androidx.work.impl;

public final class StartStopToken {
    public final String workSpecId;

    public StartStopToken(String workSpecId) {
        this.workSpecId = workSpecId;
    }
}
