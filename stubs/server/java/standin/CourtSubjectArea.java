/*
 * Part of the server stand-in (stubs/server): the court app's entrusted objects, auctions and seals (issue 10).
 */
package standin;

final class CourtSubjectArea {
    void register(StandInServer server) {
        Store store = server.store;
    }
}
