// Stand-in for the obfuscated tar entry class (c.a.a.a.a.a.a) that app.backup.TarUtils calls:
// commons-compress's TarArchiveEntry under that name, with the two short names TarUtils uses.
package c.a.a.a.a.a;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;

import java.io.File;

public class a_2 extends TarArchiveEntry {

    public a_2(File file, String name) {
        super(file, name);
    }

    a_2(TarArchiveEntry entry) {
        super(entry.getName());
    }

    /** isDirectory */
    public boolean j() {
        return isDirectory();
    }

    /** getName */
    public String h() {
        return getName();
    }
}
