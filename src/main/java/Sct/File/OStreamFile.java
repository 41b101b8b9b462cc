/*
 * Writes each value as big-endian binary through a buffered DataOutputStream, in the layout
 * IStreamFile reads back. A single value is written as its bytes, an array as an int length and
 * then its elements, and a string in writeUTF's length-prefixed form. The name and signed
 * arguments fit OStream and never change the bytes. Because output is buffered, close must be
 * called for the last values to reach the file.
 */
package Sct.File;

import Sct.OStream;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes values to the file that a NameFile names, binary and in order: an array is its length,
 * then its elements. Names are not stored, and every bit is kept whether a value is signed or not.
 */
public class OStreamFile implements OStream
{
    private DataOutputStream out;

    /** Makes the file's folder when it does not exist yet */
    public OStreamFile(NameFile name) throws IOException
    {
        File file = new File(name.getName());
        // getParentFile is not null here, since getName always puts a "/" before the class name.
        // If mkdirs fails, opening the file below throws FileNotFoundException.
        file.getParentFile().mkdirs();
        // An existing file of the same name is truncated and replaced.
        out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
    }

    /**
     * Flushes the buffer and closes the file; ObjectManagerFile does this in a finally block, even
     * when write throws.
     */
    public void close() throws IOException
    {
        out.close();
    }

    public void writeBoolean(String name, boolean value) throws IOException
    {
        out.writeBoolean(value);
    }

    public void writeBooleanArray(String name, boolean[] value) throws IOException
    {
        out.writeInt(value.length);
        for(int i = 0; i < value.length; i++) out.writeBoolean(value[i]);
    }

    public void writeByte(String name, byte value, boolean signed) throws IOException
    {
        // Only the low eight bits are written: a signed -1 and an unsigned 255 are both the byte
        // 0xFF, and both read back as -1.
        out.writeByte(value);
    }

    public void writeByteArray(String name, byte[] value, boolean signed) throws IOException
    {
        out.writeInt(value.length);
        // The whole array follows its length in one call; an empty array is just the int 0.
        out.write(value);
    }

    public void writeDouble(String name, double value) throws IOException
    {
        out.writeDouble(value);
    }

    public void writeDoubleArray(String name, double[] value) throws IOException
    {
        out.writeInt(value.length);
        for(int i = 0; i < value.length; i++) out.writeDouble(value[i]);
    }

    public void writeFloat(String name, float value) throws IOException
    {
        out.writeFloat(value);
    }

    public void writeFloatArray(String name, float[] value) throws IOException
    {
        out.writeInt(value.length);
        for(int i = 0; i < value.length; i++) out.writeFloat(value[i]);
    }

    public void writeInt(String name, int value, boolean signed) throws IOException
    {
        out.writeInt(value);
    }

    public void writeIntArray(String name, int[] value, boolean signed) throws IOException
    {
        out.writeInt(value.length);
        for(int i = 0; i < value.length; i++) out.writeInt(value[i]);
    }

    public void writeLong(String name, long value, boolean signed) throws IOException
    {
        out.writeLong(value);
    }

    public void writeLongArray(String name, long[] value, boolean signed) throws IOException
    {
        out.writeInt(value.length);
        for(int i = 0; i < value.length; i++) out.writeLong(value[i]);
    }

    public void writeShort(String name, short value, boolean signed) throws IOException
    {
        out.writeShort(value);
    }

    public void writeShortArray(String name, short[] value, boolean signed) throws IOException
    {
        out.writeInt(value.length);
        for(int i = 0; i < value.length; i++) out.writeShort(value[i]);
    }

    public void writeString(String name, String value) throws IOException
    {
        // writeUTF throws UTFDataFormatException when the encoded string is longer than 65535
        // bytes.
        out.writeUTF(value);
    }

    public void writeStringArray(String name, String[] value) throws IOException
    {
        out.writeInt(value.length);
        for(int i = 0; i < value.length; i++) out.writeUTF(value[i]);
    }
}
