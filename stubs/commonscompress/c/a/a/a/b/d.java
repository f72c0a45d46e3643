// Stand-in for the obfuscated stream utility (c.a.a.a.b.d) that app.backup.TarUtils calls:
// commons-compress's IOUtils.copy under that name.
package c.a.a.a.b;

import org.apache.commons.compress.utils.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class d {

    private d() {
    }

    /** IOUtils.copy: all of in into out; returns the byte count. */
    public static long a(InputStream in, OutputStream out) throws IOException {
        return IOUtils.copy(in, out);
    }
}
