/*
 * Checks that a Sample holding a long array and a nested Part comes back equal after a write and a
 * read, and that bad reads fail with the expected exception types and messages. getStreamable
 * supplies the object for the inherited round trips; the other tests drive TestObjectManager,
 * TestStreamData and ObjectManagerFile directly. The file test writes into NameFile's default
 * folder and deletes the file it truncates.
 */
package Sct.TestFramework.Test;

import Sct.File.NameFile;
import Sct.File.ObjectManagerFile;
import Sct.IStream;
import Sct.Name;
import Sct.OStream;
import Sct.ObjectManager;
import Sct.Serializable;
import Sct.Streamable;
import Sct.TestFramework.StreamableTestCase;
import Sct.TestFramework.TestObjectManager;
import Sct.TestFramework.TestStreamData;

import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.StreamCorruptedException;

/**
 * Runs StreamableTestCase's round trips, in memory and through a file, on a Streamable with a
 * nested part, and checks the error paths of the object managers and TestStreamData.
 */
public class StreamableRoundTripTest extends StreamableTestCase
{
    public Streamable getStreamable()
    {
        // The unique ID holds a dot, so file names must split at the first dot after the class
        // name; the negative long and short exercise signed values.
        return new Sample("SampleID.1", 42, 2.5, "Wibble", new long[] {3, -7, 11}, new Part((short) -4, true));
    }

    public void testSerializableByName() throws IOException, NoSuchFieldException
    {
        Sample sample = (Sample)getStreamable();
        TestObjectManager manager = new TestObjectManager();
        manager.writeObject(sample);

        // TestObjectManager finds a Serializable by uniqueID$className, here SampleID.1$ followed
        // by the class name.
        assertTrue(compare(sample, manager.readObject(sample.getUniqueID() + "$" + sample.getClassName())));
    }

    public void testStreamDataErrors() throws IOException
    {
        TestStreamData data = new TestStreamData();
        data.add("Written", Integer.valueOf(1));
        try { data.get("Other"); fail("read under another name"); }
        catch (IOException e) { assertTrue(e.getMessage().startsWith("Tried to read wrong data item")); }

        // The failed read used up the only item
        try { data.get("Written"); fail("more reads than writes"); }
        catch (IOException e) { assertEquals("Tried to read too many items.", e.getMessage()); }
    }

    public void testObjectManagerErrors() throws IOException
    {
        TestObjectManager manager = new TestObjectManager();
        try { manager.writeObject(null, "Part", null, false); fail("null written"); }
        catch (InvalidObjectException e) { }

        // The only write so far threw, so reading a Streamable must fail with
        // StreamCorruptedException.
        try { manager.readStreamable(); fail("more reads than writes"); }
        catch (StreamCorruptedException e) { assertTrue(e.getMessage().indexOf("wasn't written") >= 0); }

        Sample sample = (Sample)getStreamable();
        manager.writeObject(sample);
        try { manager.readObject("OtherID$" + sample.getClassName()); fail("wrong unique ID"); }
        catch (StreamCorruptedException e) { assertTrue(e.getMessage().startsWith("Incorrect uniqueID")); }

        // Without the $ separator the name is not found, and the test expects
        // FileNotFoundException.
        try { manager.readObject(sample.getUniqueID()); fail("name without $"); }
        catch (FileNotFoundException e) { }

        try { manager.readObject(null, "Other", sample.getClassName()); fail("read under another name"); }
        catch (StreamCorruptedException e) { assertTrue(e.getMessage().startsWith("Incorrect name")); }
    }

    /** A class that can't be found, or has no static read, is named in the error */
    public void testCreateObjectErrors() throws IOException
    {
        // java.lang.String exists but has no read(IStream, ObjectManager), so it tests the missing
        // method apart from the missing class.
        String classNames[] = {"Sct.NoSuchClass", "java.lang.String"};
        for(int i = 0; i < classNames.length; i++)
        {
            Sample sample = (Sample)getStreamable();
            // A fresh manager and sample for each class name keep the two cases apart.
            TestObjectManager manager = new TestObjectManager();
            manager.writeObject(sample);
            try { manager.readObject(sample.getUniqueID(), classNames[i]); fail(classNames[i]); }
            catch (IOException e) { assertTrue(e.getMessage().indexOf(classNames[i]) >= 0); }
        }
    }

    public void testFileErrors() throws IOException
    {
        ObjectManagerFile manager = ObjectManagerFile.getInstance();
        // No file exists under the default path for this name, so opening it throws
        // FileNotFoundException before any read.
        try { manager.readObject(new NameFile("Sct.NeverWritten", "NoSuchID").getName()); fail("never written"); }
        catch (FileNotFoundException e) { }

        // An IOException thrown inside read reaches the caller as itself
        Name name = manager.writeObject((Sample)getStreamable());
        // Truncates the written file to zero bytes, so the first readString in Sample.read hits
        // the end and throws EOFException.
        new FileOutputStream(name.getName()).close();
        try { manager.readObject(name.getName()); fail("empty file read"); }
        catch (EOFException e) { }
        finally { new File(name.getName()).delete(); }
    }

    public static class Sample implements Serializable
    {
        private String uniqueID;
        private int count;
        private double ratio;
        private String text;
        private long values[];
        private Part part;

        public Sample(String uniqueID, int count, double ratio, String text, long values[], Part part)
        {
            this.uniqueID = uniqueID;
            this.count = count;
            this.ratio = ratio;
            this.text = text;
            this.values = values;
            this.part = part;
        }

        public String getClassName() { return getClass().getName(); }
        public String getUniqueID()  { return uniqueID; }

        public void write(OStream stream, ObjectManager manager) throws IOException
        {
            // Sample.write writes no class name of its own; a file read takes the class from the
            // file name.
            stream.writeString("UniqueID", uniqueID);
            stream.writeInt("Count", count, true);
            stream.writeDouble("Ratio", ratio);
            stream.writeString("Text", text);
            stream.writeLongArray("Values", values, true);
            // true writes Part's class name first, which the two-argument readObject in read
            // expects.
            manager.writeObject(stream, "Part", part, true);
        }

        public static Sample read(IStream stream, ObjectManager manager) throws IOException
        {
            // Java evaluates arguments left to right, so the reads run in the order write used;
            // changing either order shifts every later value.
            return new Sample(stream.readString("UniqueID"), stream.readInt("Count"), stream.readDouble("Ratio"),
                              stream.readString("Text"), stream.readLongArray("Values"),
                              (Part)manager.readObject(stream, "Part"));
        }
    }

    public static class Part implements Streamable
    {
        private short level;
        private boolean flag;

        public Part(short level, boolean flag)
        {
            this.level = level;
            this.flag = flag;
        }

        public String getClassName() { return getClass().getName(); }

        public void write(OStream stream, ObjectManager manager) throws IOException
        {
            // signed is true here, but OStreamFile writes the same bytes either way.
            stream.writeShort("Level", level, true);
            stream.writeBoolean("Flag", flag);
        }

        public static Part read(IStream stream, ObjectManager manager) throws IOException
        {
            return new Part(stream.readShort("Level"), stream.readBoolean("Flag"));
        }
    }
}
