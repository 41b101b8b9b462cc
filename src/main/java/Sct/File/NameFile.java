/*
 * Builds and parses the file names of stored objects, so the name from getName parses back into
 * the same path, class name and unique ID. Because each "." of the class name is written as "::",
 * the first dot after the last slash is always the split between class name and ID.
 */
package Sct.File;

import Sct.Name;
import Sct.Serializable;

/**
 * The file of an object: path, "/", the class name with each "." as "::", ".", then the unique ID,
 * e.g. /tmp/Sct::File::SerializableDummy.SomeUniqueID.1.2.3
 */
public class NameFile implements Name
{
    /**
     * Shared by every instance made from a class name and unique ID; after reset, the next call
     * reads the property again.
     */
    private static String defaultPath;

    private String path;
    private String className;
    private String uniqueID;

    public NameFile(Serializable object)
    {
        this(object.getClassName(), object.getUniqueID());
    }

    public NameFile(String className, String uniqueID)
    {
        this.path = getDefaultPath();
        this.className = className;
        this.uniqueID = uniqueID;
    }

    /** The path ends at the last "/", the class name at the next "."; the unique ID may hold dots */
    public NameFile(String fileName)
    {
        // The name must hold a "/" with a "." after it. For example, /tmp/Sct::File::X.ID.1 gives
        // slash 4 and dot 17, so the path is /tmp, the class is Sct.File.X and the ID is ID.1.
        int slash = fileName.lastIndexOf('/');
        int dot = fileName.indexOf('.', slash + 1);

        path = fileName.substring(0, slash);
        className = fileName.substring(slash + 1, dot).replace("::", ".");
        uniqueID = fileName.substring(dot + 1);
    }

    public String getName()
    {
        // This is the inverse of the string constructor: class Sct.File.X with ID ID.1 under /tmp
        // becomes /tmp/Sct::File::X.ID.1.
        return path + "/" + className.replace(".", "::") + "." + uniqueID;
    }

    public String getClassName()
    {
        return className;
    }

    public String getUniqueID()
    {
        return uniqueID;
    }

    public String getPath()
    {
        return path;
    }

    /** The system property Sct.Scratch.Dir, else /tmp; read once and kept until reset is called */
    public static synchronized String getDefaultPath()
    {
        if(defaultPath == null)
            defaultPath = System.getProperty("Sct.Scratch.Dir", "/tmp");

        return defaultPath;
    }

    public static synchronized void reset()
    {
        defaultPath = null;
    }
}
