/*
 * Is the read side that a static read(IStream, ObjectManager) uses, and the counterpart of
 * OStream. Values must be read in the order and with the types they were written. name is the name
 * given at write time; implementations may check it, while IStreamFile ignores it.
 */
package Sct;

import java.io.IOException;

/** Reads named, typed values back in the order they were written to an OStream */
public interface IStream
{
    public boolean   readBoolean(String name) throws IOException;
    /**
     * An array comes back whole, with the length it was written with.
     */
    public boolean[] readBooleanArray(String name) throws IOException;
    public byte      readByte(String name) throws IOException;
    public byte[]    readByteArray(String name) throws IOException;
    public double    readDouble(String name) throws IOException;
    public double[]  readDoubleArray(String name) throws IOException;
    public float     readFloat(String name) throws IOException;
    public float[]   readFloatArray(String name) throws IOException;
    public int       readInt(String name) throws IOException;
    public int[]     readIntArray(String name) throws IOException;
    public long      readLong(String name) throws IOException;
    public long[]    readLongArray(String name) throws IOException;
    public short     readShort(String name) throws IOException;
    public short[]   readShortArray(String name) throws IOException;
    public String    readString(String name) throws IOException;
    public String[]  readStringArray(String name) throws IOException;
}
