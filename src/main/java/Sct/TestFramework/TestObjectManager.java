/*
 * Keeps written objects in memory as a queue of headers, each holding a name, a class name and the
 * TestStreamData the object wrote into. Reads hand the objects back in the same order. writeObject
 * queues a header before calling the object's write, so objects written from inside it follow
 * their parent. readObject removes the head, checks its name, builds the object from a TestIStream
 * over its data, and then checks the class name. The primary entry points record the uniqueID and
 * className that later reads are checked against.
 */
package Sct.TestFramework;

import Sct.AbstractObjectManager;
import Sct.IStream;
import Sct.Name;
import Sct.OStream;
import Sct.Serializable;
import Sct.Streamable;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.InvalidObjectException;
import java.io.StreamCorruptedException;
import java.util.LinkedList;
import java.util.NoSuchElementException;

public class TestObjectManager extends AbstractObjectManager
{
    /**
     * FIFO of ClassData headers shared by all write and read calls; each read removes exactly one
     * header.
     */
    private LinkedList list;
    private String uniqueID;
    private String className;


    public TestObjectManager()
    {
        list = new LinkedList();
    }


    public Serializable readObject(String name) throws IOException
    {
        // Splits at the first "$": "42$Shape" gives uniqueID "42" and className "Shape", while
        // "a$b$c" gives "a" and "b$c".
        int index = name.indexOf("$");

        if(index == -1)
            throw new FileNotFoundException("Invalid name - expected $ separator: " + name);

        return readObject(name.substring(0, index), name.substring(index + 1));
    }

    public Serializable readObject(String uniqueID, String className) throws IOException
    {
        if(!this.uniqueID.equals(uniqueID))
            throw new StreamCorruptedException("Incorrect uniqueID.\nWas asked for uniqueID: " + uniqueID + "\tClassName: " +
                className + "\nHave className: " + this.className + "\tuniqueID: " + this.uniqueID);

        Serializable object = (Serializable)readObject(null, "PrimarySerializableObject", className);

        if(!this.className.equals(object.getClassName()))
            throw new InvalidClassException(className, "Incorrect className.\nWas asked for uniqueID: " + uniqueID + "\tClassName: " +
                className + "\nHave className: " + this.className + "\tuniqueID: " + this.uniqueID + "\nGot class: " +
                object.getClass().getName());

        return object;
    }

    public Streamable readObject(IStream stream, String name) throws IOException
    {
        return readObject(stream, name, readClassName(stream));
    }

    public Streamable readObject(IStream stream, String name, String className) throws IOException
    {
        try
        {
            // Removing the head instead of searching by name means reads must come in the order
            // the writes queued them; an empty list ends in the StreamCorruptedException in the
            // catch below.
            ClassData header = (ClassData)list.removeFirst();

            if(!header.name.equals(name))
                throw new StreamCorruptedException("Incorrect name.\nWas asked for className: " + className + "\tName: " + name +
                    "\nHave className: " + header.className + "\tName: " + header.name);

            // The object is built from the requested className, but it is then checked against the
            // className recorded at write time.
            Streamable object = createObject(new TestIStream(header.data), className);

            if(!header.className.equals(object.getClassName()))
                throw new InvalidClassException(className, "Incorrect className.\nWas asked for className: " + className + "\tName: " +
                    name + "\nHave className: " + header.className + "\tName: " + header.name + "\nGot className: " +
                    object.getClassName());

            return object;
        }
        catch (NoSuchElementException e)
        {
            throw new StreamCorruptedException("Tried to read in an object that wasn't written.\nName: " + name + "\nClassName: " + className);
        }
    }

    public void writeObject(OStream stream, String name, Streamable object, boolean writeClassName) throws IOException
    {
        if(object == null)
            throw new InvalidObjectException("Cannot write a null object.\nName: " + name);

        if(writeClassName)
            writeClassName(stream, object.getClassName());

        TestOStream ostream = new TestOStream();
        ClassData header = new ClassData();
        header.className = object.getClassName();
        header.name = name;
        header.data = ostream.getData();
        // Queued before object.write so that nested objects written during write land after this
        // one, in the order readObject consumes them.
        list.add(header);
        object.write(ostream, this);
    }



    public Name writeObject(Serializable object) throws IOException
    {
        uniqueID = object.getUniqueID();
        className = object.getClassName();
        // The primary object is written with no stream and no class name, under the fixed name
        // that readObject(String, String) reads back.
        writeObject(null, "PrimarySerializableObject", object, false);
        return null;
    }

    public Streamable readStreamable() throws IOException
    {
        // Uses the className saved by the most recent writeStreamable or
        // writeObject(Serializable).
        return readObject(null, "PrimaryStreamableObject", className);
    }

    public void writeStreamable(Streamable object) throws IOException
    {
        className = object.getClassName();
        writeObject(null, "PrimaryStreamableObject", object, false);
    }




    private class ClassData
    {
        String className;
        String name;
        TestStreamData data;
    }
}
