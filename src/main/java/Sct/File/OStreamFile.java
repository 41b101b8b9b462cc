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
        file.getParentFile().mkdirs();
        out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
    }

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
        for(int iam = 0; iam < value.length; iam++) out.writeBoolean(value[iam]);
    }

    public void writeByte(String name, byte value, boolean signed) throws IOException
    {
        out.writeByte(value);
    }

    public void writeByteArray(String name, byte[] value, boolean signed) throws IOException
    {
        out.writeInt(value.length);
        out.write(value);
    }

    public void writeDouble(String name, double value) throws IOException
    {
        out.writeDouble(value);
    }

    public void writeDoubleArray(String name, double[] value) throws IOException
    {
        out.writeInt(value.length);
        for(int iam = 0; iam < value.length; iam++) out.writeDouble(value[iam]);
    }

    public void writeFloat(String name, float value) throws IOException
    {
        out.writeFloat(value);
    }

    public void writeFloatArray(String name, float[] value) throws IOException
    {
        out.writeInt(value.length);
        for(int iam = 0; iam < value.length; iam++) out.writeFloat(value[iam]);
    }

    public void writeInt(String name, int value, boolean signed) throws IOException
    {
        out.writeInt(value);
    }

    public void writeIntArray(String name, int[] value, boolean signed) throws IOException
    {
        out.writeInt(value.length);
        for(int iam = 0; iam < value.length; iam++) out.writeInt(value[iam]);
    }

    public void writeLong(String name, long value, boolean signed) throws IOException
    {
        out.writeLong(value);
    }

    public void writeLongArray(String name, long[] value, boolean signed) throws IOException
    {
        out.writeInt(value.length);
        for(int iam = 0; iam < value.length; iam++) out.writeLong(value[iam]);
    }

    public void writeShort(String name, short value, boolean signed) throws IOException
    {
        out.writeShort(value);
    }

    public void writeShortArray(String name, short[] value, boolean signed) throws IOException
    {
        out.writeInt(value.length);
        for(int iam = 0; iam < value.length; iam++) out.writeShort(value[iam]);
    }

    public void writeString(String name, String value) throws IOException
    {
        out.writeUTF(value);
    }

    public void writeStringArray(String name, String[] value) throws IOException
    {
        out.writeInt(value.length);
        for(int iam = 0; iam < value.length; iam++) out.writeUTF(value[iam]);
    }
}
