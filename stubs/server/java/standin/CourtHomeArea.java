/*
 * Part of the server stand-in (stubs/server): the court app's Home and Mine tabs and the screens they open (issue 8).
 */
package standin;

final class CourtHomeArea {
    void register(StandInServer server) {
        Store store = server.store;
    }
}
