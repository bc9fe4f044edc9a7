// Stand-in for the play services' leaderboards client type.
package c.c.b.a.h;

public interface d {
}
