/*
 * Checks four small helpers in isolation: byte-array keys with a fixed ordering, a Gson URI
 * adapter, equality of keyed entries, and an iterable that maps either characters or another
 * sequence.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.gson.JsonIOException;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;

public class SmallUtilitiesTest {
    @Test
    public void byteArrayWrapperOrdersByLengthThenSignedBytes() {
        byte[] source = {1, (byte) 0xab};
        ByteArrayWrapper copy = new ByteArrayWrapper(source);
        // Changing the source after construction must not show in copy, which the sorted output
        // below still prints as 01ab.
        source[0] = 9;
        TreeSet<ByteArrayWrapper> sorted = new TreeSet<>(Arrays.asList(copy,
                new ByteArrayWrapper(new byte[]{(byte) 0x80, 0}), new ByteArrayWrapper(new byte[]{127})));
        // Length 1 sorts first. Of the two 2-byte arrays, 0x80 is -128 as a signed byte and so
        // falls below 1, which puts 8000 before 01ab.
        assertEquals("[7f, 8000, 01ab]", sorted.toString());
        assertEquals(copy, new ByteArrayWrapper(new byte[]{1, (byte) 0xab}));
        assertEquals(copy.hashCode(), new ByteArrayWrapper(new byte[]{1, (byte) 0xab}).hashCode());
    }

    @Test
    public void uriTypeAdapterReadsNullAndWritesAscii() throws Exception {
        UriTypeAdapter adapter = new UriTypeAdapter();
        assertNull(adapter.fromJson("null"));
        // A JSON string holding the text null also reads as null, not as a relative URI.
        assertNull(adapter.fromJson("\"null\""));
        assertEquals(URI.create("http://h/p"), adapter.fromJson("\"http://h/p\""));
        try {
            adapter.fromJson("\"a b\"");
            fail();
        } catch (JsonIOException e) {
            assertTrue(e.getCause() instanceof URISyntaxException);
        }
        // The non-ASCII path character is written as its percent-encoded UTF-8 bytes, so é becomes
        // %C3%A9.
        assertEquals("\"http://h/%C3%A9\"", adapter.toJson(new URI("http", "h", "/\u00e9", null)));
        assertEquals("null", adapter.toJson(null));
    }

    @Test
    public void keyedEntryEqualsByKeyWithExactClass() {
        KeyedEntry entry = new KeyedEntry("k");
        KeyedEntry other = new KeyedEntry("k");
        // active differs, yet equality and hash still hold, so only the key takes part.
        other.active = true;
        assertEquals(entry, other);
        assertEquals(entry.hashCode(), other.hashCode());
        assertNotEquals(entry, new KeyedEntry("j"));
        assertNotEquals(entry, "k");
    }

    @Test
    public void multiIterableMapsCharactersOrSourceElements() {
        List<Object> out = new ArrayList<>();
        new MultiIterable("ab", c -> "<" + c + ">").iterator().forEachRemaining(out::add);
        SourceSequence source = () -> Arrays.asList(1, 2).iterator();
        Iterator mapped = new MultiIterable(source, n -> (Integer) n * 10).iterator();
        mapped.forEachRemaining(out::add);
        assertEquals(Arrays.asList("<a>", "<b>", 10, 20), out);
        try {
            // A null character sequence is rejected at construction, before any iterator exists.
            new MultiIterable((CharSequence) null, c -> c);
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
