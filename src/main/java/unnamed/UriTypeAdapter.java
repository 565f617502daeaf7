package unnamed;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

public class UriTypeAdapter extends j61 {
    @Override // unnamed.j61
    public final Object b(s70 reader) {
        if (reader.U() == 9) {
            reader.Q();
            return null;
        }
        try {
            String string = reader.S();
            if (string.equals("null")) {
                return null;
            }
            return new URI(string);
        }
        catch (URISyntaxException e) {
            throw new o70(3, e);
        }
    }

    @Override // unnamed.j61
    public final void c(u70 writer, Object obj) throws IOException {
        URI uri = (URI) obj;
        writer.O(uri == null ? null : uri.toASCIIString());
    }
}
