/*
 * Is the contract that a Streamable's write and static read receive, so nested objects go through
 * the same manager as their parent. readObject(String...) and writeObject(Serializable) work on
 * whole stored objects; the three stream methods work inside an open stream.
 */
package Sct;

import java.io.IOException;

/**
 * Writes and reads whole objects. A Serializable is stored on its own and found again by its name,
 * or by unique ID and class name; a Streamable nested inside another goes into its parent's stream.
 */
public interface ObjectManager
{
    public Serializable readObject(String name) throws IOException;

    public Serializable readObject(String uniqueID, String className) throws IOException;

    /** Reads the class name from the stream, then the object */
    public Streamable readObject(IStream stream, String name) throws IOException;

    public Streamable readObject(IStream stream, String name, String className) throws IOException;

    /**
     * writeClassName true must be matched by the two-argument stream read, and false by the
     * three-argument read that is given the class name.
     */
    public void writeObject(OStream stream, String name, Streamable object, boolean writeClassName) throws IOException;

    public Name writeObject(Serializable object) throws IOException;
}
