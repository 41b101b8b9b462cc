/*
 * Checks that NameIS yields the same class name, unique ID, server and full name whether built
 * from a Serializable, from a class name and unique ID, or from a full name. The expected full
 * name is the server "Default", a dot, the class name with each dot written as "::", a dot and the
 * unique ID.
 */
package Sct.IS;

import Sct.OStream;
import Sct.ObjectManager;
import Sct.Serializable;

import java.io.IOException;

import junit.framework.TestCase;

/** Class to test the NameIS object */
public class NameISTest extends TestCase
{
    public void testSerializableConstructor() {
        
        compare(new NameIS(new SerializableDummy()));
    }

    public void testStringsConstructor() {

        compare(new NameIS("Sct.IS.SerializableDummy", "SomeUniqueID.1.2.3"));
    }

    public void testISNameConstructor() {

        compare(new NameIS("Default.Sct::IS::SerializableDummy.SomeUniqueID.1.2.3"));
    }

    private void compare(NameIS name) {

        assertEquals("Sct.IS.SerializableDummy", name.getClassName());
        assertEquals("SomeUniqueID.1.2.3", name.getUniqueID());
        assertEquals("Default", name.getISServer());
        assertEquals("Default.Sct::IS::SerializableDummy.SomeUniqueID.1.2.3", name.getName());
    }

    private class SerializableDummy implements Serializable {

        public String     getClassName() { return "Sct.IS.SerializableDummy"; }
        public String     getUniqueID()  { return "SomeUniqueID.1.2.3"; }
        public void       write(OStream stream, ObjectManager manager) throws IOException { }
    }
}
