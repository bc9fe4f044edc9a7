/*
 * Checks TextHelper's string builders, its reading of a binder from a Parcel, and its logging of a
 * remote failure together with the exception it returns.
 */
package com.alrelix.cube2d;

import static org.junit.Assert.*;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import app.util.text.TextHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class TextHelperTest extends GameTestBase {
    @Test
    public void helpersBuildStringsInOrder() {
        StringBuilder b = new StringBuilder("x");
        assertEquals("xab", TextHelper.appendTwo(b, "a", "b"));
        // A null argument is expected to count as 4, before the offset 2 is added.
        assertEquals(4 + 2, TextHelper.lengthWithOffset(null, 2));
        // Each int after a string is printed right behind it, while the leading 1 does not appear
        // in the result.
        assertEquals("a1b2", TextHelper.buildStringFive(1, "a", 1, "b", 2));
        assertEquals("abcd", TextHelper.createBuilderFour(1, "a", "b", "c", "d").toString());
    }

    @Test
    public void readInterfaceAnswersTheBindersInterface() {
        c.c.b.a.f.a_2.a_3 service = new c.c.b.a.f.a_2.a_3() { };
        Parcel parcel = Parcel.obtain();
        // Read back in the same process, the very object written comes out, which assertSame
        // checks.
        parcel.writeStrongBinder(service);
        parcel.setDataPosition(0);
        assertSame(service, TextHelper.readInterface(parcel));

        Parcel empty = Parcel.obtain();
        empty.writeStrongBinder(null);
        empty.setDataPosition(0);
        // A null binder reads back as null.
        assertNull(TextHelper.readInterface(empty));
    }

    @Test
    public void remoteErrorLogsAndAnswersAnException() {
        Throwable cause = new IllegalStateException("boom");
        assertTrue(TextHelper.remoteError("call failed", cause) instanceof RemoteException);
        // The last log entry must be an error with the same message and the same cause.
        ShadowLog.LogItem logged = ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1);
        assertEquals(Log.ERROR, logged.type);
        assertEquals("call failed", logged.msg);
        assertSame(cause, logged.throwable);
    }
}
