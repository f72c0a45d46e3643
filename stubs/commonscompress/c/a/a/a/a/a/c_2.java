// Stand-in for the obfuscated tar output stream (c.a.a.a.a.a.c) that app.backup.TarUtils calls:
// commons-compress's TarArchiveOutputStream under that name, with its setters and entry calls
// under the short names TarUtils uses.
package c.a.a.a.a.a;

import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;

import java.io.IOException;
import java.io.OutputStream;

public class c_2 extends TarArchiveOutputStream {

    public c_2(OutputStream out) {
        super(out);
    }

    /** setLongFileMode */
    public void a(int mode) {
        setLongFileMode(mode);
    }

    /** setBigNumberMode */
    public void b(int mode) {
        setBigNumberMode(mode);
    }

    /** setAddPaxHeadersForNonAsciiNames */
    public void a(boolean add) {
        setAddPaxHeadersForNonAsciiNames(add);
    }

    /** putArchiveEntry */
    public void a(a_2 entry) throws IOException {
        putArchiveEntry(entry);
    }

    /** closeArchiveEntry */
    public void a() throws IOException {
        closeArchiveEntry();
    }
}
