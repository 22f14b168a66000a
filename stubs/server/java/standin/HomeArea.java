/*
 * Part of the server stand-in (stubs/server): the service app's Home, Contacts and Mine tabs and the screens they open (issue 4).
 */
package standin;

final class HomeArea {
    void register(StandInServer server) {
        Store store = server.store;
    }
}
