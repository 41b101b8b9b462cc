/*
 * Wraps a Streamable so it can be stored on its own. write puts the inner object into the stream
 * with its class name, and read rebuilds it through the manager.
 */
package Sct;

import java.io.IOException;
import java.util.UUID;

/** Lets any Streamable be stored by an ObjectManager as a Serializable with a unique ID of its own */
public class SerializableWrapper implements Serializable
{
    private Streamable object;
    /**
     * Each wrapper gets a new random ID, so a wrapper made by read has a new ID, not the one it
     * was written with.
     */
    private String uniqueID = UUID.randomUUID().toString();

    public SerializableWrapper(Streamable object)
    {
        this.object = object;
    }

    public Streamable get()
    {
        return object;
    }

    public String getClassName()
    {
        // Returns the wrapper's own class, so the manager finds this class's static read rather
        // than the inner object's.
        return getClass().getName();
    }

    public String getUniqueID()
    {
        return uniqueID;
    }

    public void write(OStream stream, ObjectManager manager) throws IOException
    {
        manager.writeObject(stream, "Object", object, true);
    }

    public static SerializableWrapper read(IStream stream, ObjectManager manager) throws IOException
    {
        return new SerializableWrapper(manager.readObject(stream, "Object"));
    }
}
