// Stand-in for the ads' request builder: d holds the test-device ids.
package c.c.b.a.i.a;

import java.util.HashSet;
import java.util.Set;

public class hm2 {
    public final Set<String> d = new HashSet<>();
}
