/*
 * Static helpers join strings and numbers through StringBuilder or concatenation and return the
 * text; one wraps a binder read from a Parcel, and one logs an error and hands back a new
 * RemoteException. None keeps state between calls.
 */
package app.util.text;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.recyclerview.widget.RecyclerView;

import b.l.b.m;

import org.xmlpull.v1.XmlPullParser;

public class TextHelper {

    /**
     * The builder passed in is appended to and keeps the added text after the call returns.
     */
    public static String appendTwo(StringBuilder builder, String a, String c) { builder.append(a); builder.append(c); return builder.toString(); }

    public static String appendViewText(RecyclerView view, StringBuilder builder) { builder.append(view.A()); return builder.toString(); }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder builder, String s) { builder.append(parser.getPositionDescription()); builder.append(s); return builder.toString(); }

    /**
     * String.valueOf turns null into "null", so a null s with offset 10 gives 14.
     */
    public static int lengthWithOffset(String s, int offset) { return String.valueOf(s).length() + offset; }

    // Logs the error and returns a fresh RemoteException for the caller to throw.
    public static RemoteException remoteError(String msg, Throwable t) { c.c.b.a.c.a_2.e2(msg, t); return new RemoteException(); }

    /**
     * Plus-concatenation prints any null argument as "null".
     */
    public static String concatThree(String a, String b, String c) { return a + b + c; }
    public static String concatTwo(String a, String b) { return a + b; }

    /**
     * b is joined through its toString, or as "null" when b is null.
     */
    public static String concatWithObject(String a, m b, String c) { return a + b + c; }

    /**
     * The size argument is only the builder's starting capacity, so longer text still fits.
     */
    public static StringBuilder createBuilderFour(int size, String a, String b, String c, String d) { return new StringBuilder(size).append(a).append(b).append(c).append(d); }
    public static StringBuilder createBuilderFive(int size, String a, int b, String c, int d) { return new StringBuilder(size).append(a).append(b).append(c).append(d); }
    public static StringBuilder newBuilderFrom(String s) { return new StringBuilder().append(s); }

    public static String buildStringTwo(int size, String a, int b) { return new StringBuilder(size).append(a).append(b).toString(); }
    public static String buildStringThree(int size, String a, String b) { return new StringBuilder(size).append(a).append(b).toString(); }
    public static String buildStringFour(int size, String a, String b, String c) { return new StringBuilder(size).append(a).append(b).append(c).toString(); }
    public static String buildStringFive(int size, String a, int b, String c, int d) { return new StringBuilder(size).append(a).append(b).append(c).append(d).toString(); }

    // Reads a binder from the parcel, wraps it in its interface and recycles the parcel.
    public static c.c.b.a.f.a_2 readInterface(Parcel parcel)
    {
        // The parcel is recycled before returning, so callers must not read from it afterwards.
        IBinder binder = parcel.readStrongBinder();
        c.c.b.a.f.a_2 service = c.c.b.a.f.a_2.a_3.k0(binder);
        parcel.recycle();
        return service;
    }
}
