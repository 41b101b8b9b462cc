/*
 * Checks that NameFile builds the same name whether given a Serializable, a class name and unique
 * ID, or a full file name. Every test funnels into compare, which by default expects the path
 * NameFile.getDefaultPath(). testScratchDirProperty sets the Sct.Scratch.Dir system property and
 * calls NameFile.reset first, then expects that directory instead. The expected file name is the
 * path, a slash, the class name with each dot written as "::", a dot and the unique ID.
 */
package Sct.File;

import Sct.OStream;
import Sct.ObjectManager;
import Sct.Serializable;

import java.io.IOException;

import junit.framework.TestCase;

/** Class to test the NameFile object */
public class NameFileTest extends TestCase {

    public void testSerializableConstructor() {
        
        compare(new NameFile(new SerializableDummy()));
    }

    public void testStringsConstructor() {

        compare(new NameFile("Sct.File.SerializableDummy", "SomeUniqueID.1.2.3"));
    }

    public void testFilenameConstructor() {

        compare(new NameFile(NameFile.getDefaultPath() + 
                "/Sct::File::SerializableDummy.SomeUniqueID.1.2.3"));
    }

    public void testScratchDirProperty() {

        String dir = "/tmp/myscratch/MyDir";
        System.getProperties().setProperty("Sct.Scratch.Dir", dir);

        // Need to reset NameFile to pick up the new path
        NameFile.reset();

        compare(new NameFile(new SerializableDummy()), dir);
        compare(new NameFile("Sct.File.SerializableDummy", "SomeUniqueID.1.2.3"), dir);
        compare(new NameFile(dir +
                "/Sct::File::SerializableDummy.SomeUniqueID.1.2.3"), dir);
    }

    private void compare(NameFile nf) {

        compare(nf, NameFile.getDefaultPath());
    }
    
    private void compare(NameFile nf, String path)
    {
        assertEquals("Sct.File.SerializableDummy", nf.getClassName());
        assertEquals("SomeUniqueID.1.2.3", nf.getUniqueID());
        assertEquals(path, nf.getPath());
        assertEquals(path + "/Sct::File::SerializableDummy.SomeUniqueID.1.2.3", nf.getName());
    }

    /**
     * Returns the same class name and unique ID that the strings constructor is given, so all
     * three constructors must agree; write is empty because no test writes the object.
     */
    private class SerializableDummy implements Serializable {

        public String     getClassName() { return "Sct.File.SerializableDummy"; }
        public String     getUniqueID()  { return "SomeUniqueID.1.2.3"; }
        public void       write(OStream stream, ObjectManager manager) throws IOException { }
    }
}
