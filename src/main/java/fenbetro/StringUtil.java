package fenbetro;

import com.kt.util.StringToken2;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Vector;

/**
 * Provide simple utilities for String.
 *
 */
public class StringUtil {
    public static final int MAX_FRACTION_DIGITS = 4;
    /**
     * create a new DecimalFormat without grouping.
     *
     * @param fdigit maximum fraction digits
     */
    protected static DecimalFormat createFormat(int fdigit) {
        DecimalFormat format = new DecimalFormat();
        format.setMaximumFractionDigits(fdigit);
        format.setMinimumFractionDigits(0);
        // Don't use grouping!
        format.setGroupingUsed(false);
        return format;
    }

    /**
     * format value to String.
     * use default number of fraction digits(MAX_FRACTION_DIGITS)
     * if raw is specified true, no formatting.
     *
     * @see #format(double, boolean, int)
     */
    public static String format(double value, boolean raw) {
        return format(value, raw, MAX_FRACTION_DIGITS);
    }

    /**
     * format value to String.
     * A new DecimalFormat is created for each call.
     *
     * @param value       double value to format
     * @param raw         if true, raw format by {@link Double#toString(double)}
     * @param maxfdigits  maximum digit number of fraction part
     */
    public static String format(double value, boolean raw, int maxfdigits) {
        if (!raw) {
            DecimalFormat format = createFormat(maxfdigits);
            return format.format(value);
        } else {
            return Double.toString(value);
        }
    }

    /*
     * format value with the given DecimalFormat unless raw is true.
     */
    protected static String format(double value, boolean raw, DecimalFormat format) {
        if (!raw) {
            return format.format(value);
        } else {
            return Double.toString(value);
        }
    }

    /**
     * parse string and create string array delimited by specified delimiters.
     */
    public static String[] parseStringArray(String str, String delim) {
        StringToken2 st = new StringToken2(str, delim);
        Vector ret = new Vector();
        while (st.hasMoreElements()) {
            ret.addElement(st.nextToken());
        }
        String[] newreal = new String[ret.size()];
        for (int i = 0; i < newreal.length; i++) {
            newreal[i] = (String)ret.elementAt(i);
        }
        return newreal;
    }

    /**
     * parse string and create float array with delimiter.
     */
    public static float[] parseFloatArray(String str, String delim) {
        String[] newreal = parseStringArray(str, delim);
        float[] arr = new float[newreal.length];
        for (int i = 0; i < arr.length; i++) {
            try {
                arr[i] = Float.parseFloat(newreal[i]);
            } catch (NumberFormatException e) {
                arr[i] = 0;
            }
        }
        return arr;
    }

    /**
     * parse string and create integer array with delimiter.
     */
    public static int[] parseIntArray(String str, String delim) {
        String[] newreal = parseStringArray(str, delim);
        int[] arr = new int[newreal.length];
        for (int i = 0; i < arr.length; i++) {
            try {
                arr[i] = Integer.parseInt(newreal[i]);
            } catch (NumberFormatException e) {
                arr[i] = 0;
            }
        }
        return arr;
    }

    /**
     * parse string and create boolean array with delimiter.
     *
     * {@link #parseStringArray(java.lang.String, java.lang.String)} is called.
     * Therefore,Treatment of special delimiter is like it.
     */
    public static boolean[] parseBoolArray(String str, String delim) {
        String[] newreal = parseStringArray(str, delim);
        boolean[] arr = new boolean[newreal.length];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = Boolean.parseBoolean(newreal[i]);
        }
        return arr;
    }
    public static String toString(float[] value, String delim) {
        return toString(value, delim, false);
    }

    public static String toString(float[] value, String delim, boolean salvage) {
        return toString(value, delim, salvage, MAX_FRACTION_DIGITS);
    }

    public static String toString(float[] value, String delim, boolean salvage, int fdigit) {
        StringBuffer buf = new StringBuffer();
        boolean firsted = false;
        DecimalFormat format = salvage ? null : createFormat(fdigit);
        for (float val : value) {
            if (firsted) {
                buf.append(delim);
            }
            buf.append(format(val, salvage, format));
            firsted = true;
        }
        return buf.toString();
    }
    public static String toString(double[] value, String delim) {
        return toString(value, delim, false);
    }

    public static String toString(double[] value, String delim, boolean salvage) {
        return toString(value, delim, salvage, MAX_FRACTION_DIGITS);
    }

    public static String toString(double[] value, String delim, boolean salvage, int fdigit) {
        StringBuffer buf = new StringBuffer();
        boolean firsted = false;
        DecimalFormat format = salvage ? null : createFormat(fdigit);
        for (double val : value) {
            if (firsted) {
                buf.append(delim);
            }
            buf.append(format(val, salvage, format));
            firsted = true;
        }
        return buf.toString();
    }

    public static String toString(int[] value, String delim) {
        StringBuffer buf = new StringBuffer();
        boolean firsted = false;
        for (int val : value) {
            if (firsted) {
                buf.append(delim);
            }
            buf.append(val);
            firsted = true;
        }
        return buf.toString();
    }
    public static String toString(boolean[] value, String delim) {
        StringBuffer buf = new StringBuffer();
        boolean firsted = false;
        for (boolean val : value) {
            if (firsted) {
                buf.append(delim);
            }
            buf.append(val);
            firsted = true;
        }
        return buf.toString();
    }

    public static String toString(List<String> lst, String delim){
        StringBuffer buf=new StringBuffer();
        boolean firsted=false;
        for(String val:lst){
            if(firsted){
                buf.append(delim);
            }
            buf.append(val);
            firsted=true;
        }
        return buf.toString();
    }

    /**
     * create token list by delim
     *
     * @param str creating target
     * @param delim	delimiter
     * @param lst	store this list.
     */
    public static void parseStringArray(String str, String delim, List<String> lst) {
        if (lst == null) {
            return;
        }
        StringToken2 st = new StringToken2(str, delim);
        lst.clear();
        while (st.hasMoreElements()) {
            lst.add(st.nextToken());
        }
    }
}
