/*
 * Decides whether two objects hold equal data by reflecting over their fields. The static compare
 * settles nulls, class mismatch, Strings and arrays itself. Any other object gets a new
 * DataCompare that sorts the non-static fields of its class and superclasses into primitive,
 * object and array lists, which compareRecurse checks in that order, recursing through compare.
 * The first mismatch ends the walk: it goes into the static lastFailure, and each enclosing level
 * wraps it as the cause of a new failure. The static debug flag and lastFailure are shared by all
 * calls.
 */
package Sct.TestFramework;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** A class which enables data comparison of objects by reflecting over their fields */
public class DataCompare
{
    public static boolean compare(Object o1, Object o2)
    {        
        return compare(o1, o2, new HashSet());
    }

    /**
     * Elements are compared with equals one by one; on false, lastFailure holds the reason.
     */
    public static boolean compare(String []o1, String [] o2)
    {
        if(o1 == null && o2 == null) return true;
        if(o1 == null || o2 == null)
        {
            lastFailure = new DataCompareFailure(o1, o2, null, "One array is null, the other aint");
            return false;
        }
        
        if(o1.length != o2.length)
        {
            lastFailure = new DataCompareFailure(o1, o2, null,
                                                 "Arrays different lengths: " + o1.length + " and " + o2.length);
            return false;
        }
        
        for(int i = 0; i < o1.length; i++) {
            String s1 = o1[i];
            String s2 = o2[i];
            if(!s1.equals(s2))
            {
                lastFailure = new DataCompareFailure(o1, o2, null,
                                                     "Element " + i + " not equal: " + s1 + " and " + s2);
                return false;
            }
        }
        return true;
    }

    /**
     * The ignore set holds Field objects to skip; it is handed on to every nested object and to
     * arrays reached through fields.
     */
    public static boolean compare(Object o1, Object o2, Set ignore)
    {
        if(debug) System.out.println("Compare: " + o1 + " and " + o2);

        if(o1 == null)
            if(o2 == null) return true;
            else
            {
                lastFailure = new DataCompareFailure(o1, o2, null, "One object is null and the other aint");
                return false;
            }
        if(o2 == null)
        {
            lastFailure = new DataCompareFailure(o1, o2, null, "One object is null and the other aint");
            return false;
        }

        // Had better be of the same class
        if(!o1.getClass().equals(o2.getClass()))
        {
            lastFailure = new DataCompareFailure(o1, o2, null, "Objects are of different classes");
            return false;
        }

        // Strings are compared by value, as their cached hash may be set on one side only
        if(o1 instanceof String)
        {
            if(o1.equals(o2)) return true;
            lastFailure = new DataCompareFailure(o1, o2, null, "Strings aren't equal " + o1 + " and " + o2);
            return false;
        }

        // Arrays are compared with a fresh ignore set
        if(o1.getClass().isArray())
            return compareArrays(o1, o2, new HashSet());

        // Each nested object gets its own instance, so field lists are rebuilt by reflection on
        // every visit; the ignore set is passed on unchanged.
        return new DataCompare(o1.getClass(), ignore).compareRecurse(o1, o2);
    }

    protected DataCompare(Class clazz, Set ignore)
    {
        this.ignore = ignore;
        getAllFields(clazz);
    }

    /**
     * Walks from clazz up through each superclass until getSuperclass returns null, so for B
     * extends A the fields of B, then A, then Object are collected, including private inherited
     * ones.
     */
    protected void getAllFields(Class clazz)
    {
        if(debug)
        {
            System.out.println("Getting All fields for " + clazz + "\n");
        }
        getFields(clazz);
        Class superclass = clazz;
        do {
            superclass = superclass.getSuperclass();
            if(superclass == null)
            {
                if(debug)
                {
                    System.out.println("Got " + primitiveFields.size() + " primitive fields");
                    System.out.println("Got " + objectFields.size() + " object fields");
                    System.out.println("Got " + arrayFields.size() + " array fields");
                    System.out.println("\n\n\n");
                }
                return;
            }
            getFields(superclass);
        } while(true);
    }

    protected void getFields(Class clazz)
    {
        if(debug)
        {
            System.out.println("Get fields for " + clazz);
        }
        // getDeclaredFields lists private fields but not inherited ones, which is why getAllFields
        // calls this once per class in the chain; an ignored field matches by Field.equals, that
        // is, by declaring class, name and type.
        Field fields[] = clazz.getDeclaredFields();
        for(int i = 0; i < fields.length; i++)
        {
            if(Modifier.isStatic(fields[i].getModifiers()) ||
               ignore.contains(fields[i])) continue;
            String name = fields[i].getName();
            // Java field names contain no '.', so dot is -1 and substring(dot+1) is the whole
            // name.
            int dot = name.lastIndexOf('.');

            // Skip references to enclosing instances
            if(name.substring(dot+1).startsWith("this$")) continue;

            if(debug)
            {
                System.out.println("Got field: " + fields[i]);
            }

            // Needed so Field.get can read private fields; otherwise it throws
            // IllegalAccessException, which the compare loops log and skip.
            fields[i].setAccessible(true);

            Class type = fields[i].getType();
            // Arrays are tested first because an array type is never primitive: int[] goes to
            // arrayFields, int to primitiveFields, and Integer or String to objectFields.
            if(type.isArray()) arrayFields.add(fields[i]);
            else {
                if(type.isPrimitive())
                    primitiveFields.add(fields[i]);
                else objectFields.add(fields[i]);
            }
        }
    }

    protected boolean comparePrimitives(Object o1, Object o2)
    {
        for(int i = 0; i < primitiveFields.size(); i++)
        {
            try {
                // Field.get boxes primitives, so equals below compares boxed values; for doubles
                // that makes NaN equal NaN and 0.0 differ from -0.0.
                Object value1 = ((Field)primitiveFields.get(i)).get(o1);
                Object value2 = ((Field)primitiveFields.get(i)).get(o2);
                
                if(!value1.equals(value2))
                {
                    lastFailure = new DataCompareFailure(o1, o2, (Field)primitiveFields.get(i), 
                            "Primitives aren't equal " + value1 + " and " + value2);
                    return false;
                }
            } catch(IllegalAccessException err) {
                // An unreadable field is logged and skipped, so it counts as equal.
                System.out.println("Unable to access Field: " + primitiveFields.get(i));
                err.printStackTrace();
            }
        }
        return true;
    }

    protected boolean compareAllArrays(Object o1, Object o2)
    {
        for(int i = 0; i < arrayFields.size(); i++)
        {
            try {
                if(!compareArrays(((Field)arrayFields.get(i)).get(o1), 
                                  ((Field)arrayFields.get(i)).get(o2)))
                {
                    // compareArrays records failures with no owner, so the objects and field are
                    // filled in here before compareRecurse wraps this failure.
                    lastFailure.o1 = o1;
                    lastFailure.o2 = o2;
                    lastFailure.field = (Field)arrayFields.get(i);

                    return false;
                }
            } catch(IllegalAccessException err) {
                System.out.println("Unable to access Field: " + arrayFields.get(i));
                err.printStackTrace();
            }
        }
        return true;
    }

    protected boolean compareArrays(Object o1, Object o2)
    {
        return compareArrays(o1, o2, ignore);
    }

    /**
     * Static so the top-level compare can check arrays without an instance; the component type
     * decides whether elements are matched with equals or compared recursively.
     */
    protected static boolean compareArrays(Object o1, Object o2, Set ignore)
    {
        if(o1 == null)
        {
            if(o2 == null) return true;
            else
            {
                lastFailure = new DataCompareFailure(null, null, null, "One array is null, the other aint");
                return false;
            }
        }

        if(o2 == null)
        {
            lastFailure = new DataCompareFailure(null, null, null, "One array is null, the other aint");
            return false;
        }

        int lengtho1 = Array.getLength(o1);

        boolean primitive = o1.getClass().getComponentType().isPrimitive();

        if(lengtho1 != Array.getLength(o2))
        {
            lastFailure = new DataCompareFailure(null, null, null, 
                                                 "Arrays different lengths: " + lengtho1 + " and " + Array.getLength(o2));

            return false;
        }
        for(int i = 0; i < lengtho1; i++)
        {
            Object io1 = Array.get(o1, i);
            Object io2 = Array.get(o2, i);

            if(primitive)
            {
                if(!io1.equals(io2))
                {
                    lastFailure = new DataCompareFailure(null, null, null, 
                                                         "Primitive element " + i + " not equal: " + 
                                                         io1 + " and " + io2);
                    return false;
                }
            } else {
                
                if(!compare(io1, io2, ignore))
                {
                    // The inner failure is saved before lastFailure is replaced, then kept as the
                    // cause so the detail survives in toString.
                    DataCompareFailure err = lastFailure;
                    lastFailure = new DataCompareFailure(null, null, null, 
                                                         "Object element " + i + " not equal: " + 
                                                         io1 + " and " + io2);
                    lastFailure.cause = err;
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Checks primitives, then object fields, then array fields, returning at the first mismatch;
     * each failing stage replaces lastFailure with a summary whose cause is the detailed failure
     * beneath it.
     */
    protected boolean compareRecurse(Object o1, Object o2)
    {
        if(!comparePrimitives(o1, o2))
        {
            DataCompareFailure err = lastFailure;
            lastFailure = new DataCompareFailure(o1, o2, null, "Primitives not equal");
            lastFailure.cause = err;
            return false;
        }

        for(int i = 0; i < objectFields.size(); i++)
        {
            try {
                // Field values go back through the static compare, which repeats the null, class,
                // String and array checks before reflecting into them.
                if(!compare(((Field)objectFields.get(i)).get(o1), 
                            ((Field)objectFields.get(i)).get(o2), ignore)) {
                    DataCompareFailure err = lastFailure;
                    lastFailure = new DataCompareFailure(o1, o2, (Field)objectFields.get(i), 
                                                         "Objects not equal");
                    lastFailure.cause = err;
                    return false;
                }
            } catch(IllegalAccessException err) {
                System.out.println("Unable to access Field: " + objectFields.get(i));
                err.printStackTrace();
            }
        }

        if(!compareAllArrays(o1, o2)) {
            DataCompareFailure err = lastFailure;
            lastFailure = new DataCompareFailure(o1, o2, null, "Arrays not equal");
            lastFailure.cause = err;
            return false;
        }
        
        return true;
    }

    /**
     * When true, the Object compare and field collection print a trace to System.out.
     */
    public static boolean debug = false;
    /**
     * Only meaningful right after a false result; a true result leaves the previous failure in
     * place.
     */
    public static DataCompareFailure lastFailure;

    protected List primitiveFields = new ArrayList(), 
    objectFields    = new ArrayList(), 
    arrayFields     = new ArrayList();
    protected Set ignore;
}
