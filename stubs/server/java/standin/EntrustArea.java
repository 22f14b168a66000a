/*
 * Part of the server stand-in (stubs/server): the service app's workbench and entrusted-object screens (issue 5, ui/qspage/entrustedobjectpage).
 */
package standin;

final class EntrustArea {
    void register(StandInServer server) {
        Store store = server.store;
    }
}
