package Sct.TestFramework;

import Sct.File.ObjectManagerFile;
import Sct.Name;
import Sct.SerializableWrapper;
import Sct.Streamable;

import java.io.File;
import java.io.IOException;

import junit.framework.TestCase;

/**
   This class can be used to test objects which can be streamed
 
   It provides default tests streaming the object through a TestObjectManager object and through an
   ObjectManagerFile object, each followed by a data compare to ensure we read back what we wrote.

   Use getStreamable to provide a Streamable to test.
 */

public abstract class StreamableTestCase extends TestCase
{
    /** Derived classes should return an object which they wish to be streamed */
    public abstract Streamable getStreamable();

    /**
     * Fails the test with the full failure chain rather than returning false, so callers asserting
     * on the result only ever see true.
     */
    protected boolean compare(Object o1, Object o2) throws NoSuchFieldException
    {
        boolean ret = DataCompare.compare(o1, o2);
        
        if(!ret)
        {
            fail(DataCompare.lastFailure.toString());
        }

        return ret;
    }

    public void testStreamable() throws IOException, NoSuchFieldException
    {
        Streamable testClass = getStreamable();
        
        // In-memory round trip, compared field by field against the original object.
        TestObjectManager manager = new TestObjectManager();
        manager.writeStreamable(testClass);
        Object out = manager.readStreamable();
        
        assertTrue(compare(testClass, out));
    }


    /**
     * Round trip through the file object manager; the result is unwrapped from its
     * SerializableWrapper, and the file is deleted only after the comparison passes, because fail
     * throws first.
     */
    public void testViaFile() throws IOException, NoSuchFieldException
    {
        Streamable testClass = getStreamable();
        SerializableWrapper obj = new SerializableWrapper(testClass);
        ObjectManagerFile  manager = ObjectManagerFile.getInstance();

        Name name = manager.writeObject(obj);

        Object in = manager.readObject(name.getName());
        assertTrue(compare(testClass, ((SerializableWrapper)in).get()));   
        new File(name.getName()).delete();
    }
}
