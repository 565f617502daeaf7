// Stand-in for the V2Ray core and the UDP (hysteria-type) client binaries, which cannot run here:
// a shell process that exits at once with an empty config and otherwise runs until destroyed.
package unnamed;

import java.io.IOException;

public final class CoreProcess {
    public static Process start(String config) throws IOException {
        return new ProcessBuilder("sh", "-c", "test -n \"$1\" && exec cat", "core", config)
                .redirectErrorStream(true).start();
    }
}
