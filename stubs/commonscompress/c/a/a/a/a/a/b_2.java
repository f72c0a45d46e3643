// Stand-in for the obfuscated tar input stream (c.a.a.a.a.a.b) that app.backup.TarUtils calls:
// commons-compress's TarArchiveInputStream under that name.
package c.a.a.a.a.a;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;

import java.io.IOException;
import java.io.InputStream;

public class b_2 extends TarArchiveInputStream {

    public b_2(InputStream in) {
        super(in);
    }

    /** getNextTarEntry; null at the end of the archive. */
    public a_2 d() throws IOException {
        TarArchiveEntry entry = getNextTarEntry();
        if (entry == null) {
            return null;
        }
        a_2 copy = new a_2(entry);
        copy.setSize(entry.getSize());
        copy.setMode(entry.getMode());
        copy.setModTime(entry.getModTime());
        if (entry.isDirectory() && !copy.getName().endsWith("/")) {
            copy.setName(copy.getName() + "/");
        }
        return copy;
    }
}
