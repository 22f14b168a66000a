/*
 * Part of the server stand-in (stubs/server): the service app's service fees, goods, precise matching, KR, attendance and service orders (issue 7).
 */
package standin;

final class ServiceArea {
    void register(StandInServer server) {
        Store store = server.store;
    }
}
