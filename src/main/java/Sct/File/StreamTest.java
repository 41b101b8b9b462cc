/*
 * Round-trips single values and arrays of byte, short, int, long, float, double and String through
 * OStreamFile and IStreamFile. Each test calls startWrite to open an output on a /tmp file named
 * after the test, then writes a named value and a named array. It then calls endWrite, which
 * closes the output and opens an input on the same file. Values are read back in the order written
 * and checked with assertEquals or DataCompare. The in and out fields carry the open streams from
 * these helpers to tearDown, which closes the input and deletes the files.
 */
package Sct.File;

import Sct.TestFramework.DataCompare;

import java.io.File;
import java.io.IOException;

import junit.framework.TestCase;

/** Class to test the IStream and OStream classes */
public class StreamTest extends TestCase {

    /**
     * Both start null in each test, since JUnit 3 runs every test method on a fresh instance; in
     * stays null if a test fails before endWrite.
     */
    IStreamFile   in;
    OStreamFile  out;

    public void testByte() throws IOException {

        int id = 3;
        byte iab[] = {3, 6, 27, -57};

        startWrite("Byte");
        out.writeByte("Byte",  (byte) id, true);
        out.writeByteArray("Bytes", iab, true);
        endWrite("Byte");
       
        byte      od = in.readByte("Byte");
        byte oab[] = in.readByteArray("Bytes");

        assertEquals((byte) id, od);
        // A byte array is an Object, so this takes DataCompare's Object overload, which compares
        // the arrays element by element as boxed values and leaves the reason in lastFailure on a
        // mismatch.
        if(!DataCompare.compare(iab, oab)) fail(DataCompare.lastFailure.toString());
    }

    public void testInt() throws IOException {

        int id = 5;
        int iai[] = {3, 65, 7, 9};

        startWrite("Int");
        out.writeInt("Int",  id, true);
        out.writeIntArray("Ints", iai, true);
        endWrite("Int");
       
        int      od = in.readInt("Int");
        int oai[] = in.readIntArray("Ints");

        assertEquals(id, od);
        if(!DataCompare.compare(iai, oai)) fail(DataCompare.lastFailure.toString());
    }

    public void testLong() throws IOException {

        long id = 10;
        long ial[] = {302, 565, 77, 899};

        startWrite("Long");
        out.writeLong("Long",  id, true);
        out.writeLongArray("Longs", ial, true);
        endWrite("Long");
       
        long      od = in.readLong("Long");
        long oal[] = in.readLongArray("Long");

        assertEquals(id, od);
        if(!DataCompare.compare(ial, oal)) fail(DataCompare.lastFailure.toString());
    }

    public void testShort() throws IOException {

        short id = 1;
        short ias[] = {32, 635, 427, 97};

        startWrite("Short");
        out.writeShort("Short",  id, true);
        out.writeShortArray("Shorts", ias, true);
        endWrite("Short");
       
        short      od = in.readShort("Short");
        short oas[] = in.readShortArray("Short");

        assertEquals(id, od);
        if(!DataCompare.compare(ias, oas)) fail(DataCompare.lastFailure.toString());
    }

    public void testFloat() throws IOException {

        float id = 55.7F;
        float ifa[] = {23.3F, 65.53F, 7.2F, 97.1F};

        startWrite("Float");
        out.writeFloat("Float",  id);
        out.writeFloatArray("Floats", ifa);
        endWrite("Float");
       
        float      od = in.readFloat("Float");
        float ofa[] = in.readFloatArray("Floats");

        // Both floats widen to double, and near 55.7 adjacent floats are about 3.8e-6 apart, so
        // this 1e-10 tolerance in effect demands the exact value back.
        assertEquals(id, od, 0.0000000001);
        if(!DataCompare.compare(ifa, ofa)) fail(DataCompare.lastFailure.toString());
    }

    public void testDouble() throws IOException {

        double id = 5.4;
        double ida[] = {312.3, 6565.34, 7.45, 9.9};

        startWrite("Double");
        out.writeDouble("Double",  id);
        out.writeDoubleArray("Doubles", ida);
        endWrite("Double");
       
        double      od = in.readDouble("Double");
        double oda[] = in.readDoubleArray("Doubles");

        assertEquals(id, od, 0.0000000001);
        if(!DataCompare.compare(ida, oda)) fail(DataCompare.lastFailure.toString());
    }


    public void testString() throws IOException {

        String is = "Wibble";
        String isa[] = {"One", "65", "Hi", "Ya"};

        startWrite("String");
        out.writeString("String",  is);
        out.writeStringArray("Strings", isa);
        endWrite("String");

        String      os = in.readString("String");
        String osa[] = in.readStringArray("Strings");

        assertEquals(is, os);

        DataCompare.debug = true;
        // With both arguments declared String[], Java picks DataCompare's String[] overload, which
        // matches elements with equals.
        boolean match =  DataCompare.compare(isa, osa);
        DataCompare.debug = false;
        if(!match) fail(DataCompare.lastFailure.toString());
    }

    public void testMixed() throws IOException {

        int mId = 2;
        float ifa[] = {1.2F, 4.5F, 5.6F};
        int iai[] = {3, 7, 8, 2};
        String isa[] = {"One", "65", "Hi", "Ya"};
        double ida[] = {2.6, 54.2, 65.78};
        long ial[] = {324, 55, 76532, 234};
        short ias[] = {2, 5, 7, 3};
        byte iab[] = {3, 6, 27, -57};
        String mS = "Hi";
        int mId2 = 5;

        startWrite("Mixed");
        // Two fields share the name "Byte", with values 2 here and 5 at the end; the reads below
        // take them in the same order and expect 2 then 5.
        out.writeByte("Byte",  (byte) mId, true);
        out.writeFloatArray("Floats", ifa);
        out.writeIntArray("Ints", iai,  true);
        out.writeStringArray("Strings", isa);
        out.writeDoubleArray("Doubles", ida);
        out.writeLongArray("Longs", ial, true);
        out.writeShortArray("Shorts", ias, true);
        out.writeByteArray("Bytes", iab,  true);
        out.writeString("String", mS);
        out.writeByte("Byte",  (byte) mId2, true);
        endWrite("Mixed");
       
        byte oID = in.readByte("Byte");
        float fa[] = in.readFloatArray("Floats");
        int iaa[] = in.readIntArray("Ints");
        String sra[] = in.readStringArray("Strings");
        double da[] = in.readDoubleArray("Doubles");
        long lai[] = in.readLongArray("Longs");
        short sa[] = in.readShortArray("Shorts");
        byte ab[] = in.readByteArray("Bytes");
        String s = in.readString("String");
        byte oID2 = in.readByte("Byte");

        assertEquals((byte) mId, oID);
        assertEquals((byte) mId2, oID2);
        assertEquals(mS, s);

        if(!DataCompare.compare(iai, iaa)) fail(DataCompare.lastFailure.toString());
        if(!DataCompare.compare(ifa, fa)) fail(DataCompare.lastFailure.toString());
        if(!DataCompare.compare(ida, da)) fail(DataCompare.lastFailure.toString());
        if(!DataCompare.compare(ial, lai)) fail(DataCompare.lastFailure.toString());
        if(!DataCompare.compare(ias, sa)) fail(DataCompare.lastFailure.toString());
        if(!DataCompare.compare(iab, ab)) fail(DataCompare.lastFailure.toString());
        if(!DataCompare.compare(isa, sra)) fail(DataCompare.lastFailure.toString());
    }

    /**
     * Closes the input opened by endWrite, then deletes every file any test might create, whether
     * or not that test ran; File.delete on a missing file just returns false.
     */
    public void tearDown() throws IOException {

        if(in != null) in.close();

        // Each entry is a postfix some test passes to startWrite; a new test using another postfix
        // needs it added here or its file is left in /tmp.
        String names[]= {"Byte", "Int", "Short", "Long", "Double", "Float", "String", "Mixed"};

        for(int i = 0; i < names.length; i++)
            new File("/tmp/DummyClass.DummyUniqueID" + names[i]).delete();
    }

    void startWrite(String postfix) throws IOException {

        // The file name is the fixed prefix plus the postfix, so startWrite("Byte") writes
        // /tmp/DummyClass.DummyUniqueIDByte; endWrite must get the same postfix to read that file
        // back.
        out = new OStreamFile(new NameFile("/tmp/DummyClass.DummyUniqueID" + postfix));
    }

    void endWrite(String postfix) throws IOException {

        // The output is closed before the same file is opened for reading, and startWrite must
        // have set out first.
        out.close();
        in = new IStreamFile(new NameFile("/tmp/DummyClass.DummyUniqueID" + postfix));
    }
}
