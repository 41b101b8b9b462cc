/*
 * Is the base type for anything written through an ObjectManager; getClassName gives the class
 * whose static read rebuilds the object.
 */
package Sct;

import java.io.IOException;

/**
 * An object that can be written to an OStream. A streamable class also offers
 * public static X read(IStream, ObjectManager), which AbstractObjectManager.createObject calls.
 */
public interface Streamable
{
    public String getClassName();

    public void write(OStream stream, ObjectManager manager) throws IOException;
}
