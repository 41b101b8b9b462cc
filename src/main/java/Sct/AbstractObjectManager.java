/*
 * Turns a class name into an object by reflection, and writes and reads the class name placed
 * before a nested object's data. Subclasses decide where objects are stored. Both sides use the
 * same "ClassName" entry, so what writeClassName writes is what readClassName returns.
 */
package Sct;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

/** What every ObjectManager shares: making objects from a stream and streaming class names */
public abstract class AbstractObjectManager implements ObjectManager
{
    /**
     * Calls the public static read(IStream, ObjectManager) of the class that className names, with
     * this manager. An IOException thrown inside read reaches the caller as itself.
     */
    protected Streamable createObject(IStream stream, String className) throws IOException
    {
        try
        {
            // invoke gets null as its target because read is static, and passing this lets read
            // pull nested objects from the same stream through the same manager.
            return (Streamable)Class.forName(className).getMethod("read", IStream.class, ObjectManager.class)
                .invoke(null, stream, this);
        }
        catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException e)
        {
            throw new IOException("Cannot create an object of class " + className + ": " + e, e);
        }
        catch (InvocationTargetException e)
        {
            // Unwrapping keeps an EOFException from a short stream as an EOFException, so callers
            // can catch it by type.
            if(e.getCause() instanceof IOException)
                throw (IOException)e.getCause();
            throw new IOException("Reading an object of class " + className + " failed", e.getCause());
        }
    }

    protected void writeClassName(OStream stream, String className) throws IOException
    {
        stream.writeString("ClassName", className);
    }

    protected String readClassName(IStream stream) throws IOException
    {
        return stream.readString("ClassName");
    }
}
