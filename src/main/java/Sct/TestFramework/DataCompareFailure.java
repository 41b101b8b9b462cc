package Sct.TestFramework;

import java.lang.reflect.Field;

/** Class which represents a failure in DataCompare. The text member should contain useful relevent text, and
    the cause member should be of the same form. The o1 and field members relate to the exact things
    causing the failure */
public class DataCompareFailure
{
    public DataCompareFailure(Object o1, Object o2, Field field, String text)
    {
        this.o1 = o1;
        this.o2 = o2;
        this.field = field;
        this.text  = text;
    }

    /**
     * Each cause is appended under "Caused by:", so a nested failure prints from the outermost
     * object down to the innermost mismatch.
     */
    public String toString()
    {
        String ret = "Objects " + o1 + " and " + o2 + "\n not equal due to field: " +  field + "\n For this reason:\n" + text;
        if(cause != null) ret += "\nCaused by:\n" + cause;

        return ret;
    }

    public Object o1, o2;
    public Field  field;
    public String text;
    public DataCompareFailure cause;
}
