/*
 * Writes a top-level object into a file named by its class and unique ID, and reads it back by
 * rebuilding that name. The top-level class name lives only in the file name. A nested object's
 * class name is written into the stream only when asked, so each write choice needs the matching
 * read overload.
 */
package Sct.File;

import Sct.AbstractObjectManager;
import Sct.IStream;
import Sct.Name;
import Sct.OStream;
import Sct.Serializable;
import Sct.Streamable;

import java.io.IOException;

/**
 * Stores each Serializable in a file of its own, named by NameFile. Objects nested inside it go
 * into the same file.
 */
public class ObjectManagerFile extends AbstractObjectManager
{
    /**
     * Created when the class loads; the private constructor makes this the only instance.
     */
    private static ObjectManagerFile instance = new ObjectManagerFile();

    private ObjectManagerFile()
    {
    }

    public static ObjectManagerFile getInstance()
    {
        return instance;
    }

    /** name is a full file name, as NameFile.getName gives it */
    public Serializable readObject(String name) throws IOException
    {
        NameFile file = new NameFile(name);
        // The file is opened before try, so a missing file throws FileNotFoundException and there
        // is nothing to close.
        IStreamFile stream = new IStreamFile(file);
        try
        {
            return (Serializable)createObject(stream, file.getClassName());
        }
        finally
        {
            stream.close();
        }
    }

    public Serializable readObject(String uniqueID, String className) throws IOException
    {
        return readObject(new NameFile(className, uniqueID).getName());
    }

    public Streamable readObject(IStream stream, String name) throws IOException
    {
        // Pairs with writeObject(..., true); after writeObject(..., false), the caller must give
        // the class name to the three-argument overload.
        return readObject(stream, name, readClassName(stream));
    }

    public Streamable readObject(IStream stream, String name, String className) throws IOException
    {
        return createObject(stream, className);
    }

    public void writeObject(OStream stream, String name, Streamable object, boolean writeClassName) throws IOException
    {
        if(writeClassName)
            writeClassName(stream, object.getClassName());

        object.write(stream, this);
    }

    public Name writeObject(Serializable object) throws IOException
    {
        NameFile name = new NameFile(object);
        OStreamFile stream = new OStreamFile(name);
        try
        {
            object.write(stream, this);
        }
        finally
        {
            stream.close();
        }
        return name;
    }
}
