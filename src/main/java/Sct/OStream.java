/*
 * Is the write side that Streamable.write uses; an IStream reads the values back in the same
 * order. Each value carries a name that an implementation may keep and check on reading. The
 * integer types carry the signed flag for formats that need it. OStreamFile uses neither the name
 * nor the flag.
 */
package Sct;

import java.io.IOException;

/** Writes named, typed values. For the integer types, signed tells whether the value is signed. */
public interface OStream
{
    public void writeBoolean(String name, boolean value) throws IOException;
    public void writeBooleanArray(String name, boolean[] value) throws IOException;
    /**
     * IStream has a single read per type with no flag, so signed never changes how a value is read
     * back.
     */
    public void writeByte(String name, byte value, boolean signed) throws IOException;
    public void writeByteArray(String name, byte[] value, boolean signed) throws IOException;
    public void writeDouble(String name, double value) throws IOException;
    public void writeDoubleArray(String name, double[] value) throws IOException;
    public void writeFloat(String name, float value) throws IOException;
    public void writeFloatArray(String name, float[] value) throws IOException;
    public void writeInt(String name, int value, boolean signed) throws IOException;
    public void writeIntArray(String name, int[] value, boolean signed) throws IOException;
    public void writeLong(String name, long value, boolean signed) throws IOException;
    public void writeLongArray(String name, long[] value, boolean signed) throws IOException;
    public void writeShort(String name, short value, boolean signed) throws IOException;
    public void writeShortArray(String name, short[] value, boolean signed) throws IOException;
    public void writeString(String name, String value) throws IOException;
    public void writeStringArray(String name, String[] value) throws IOException;
}
