/*
 * Part of the server stand-in (stubs/server): the service app's key, auction-management, viewing-task and field-task modules (issue 6).
 */
package standin;

final class TaskArea {
    void register(StandInServer server) {
        Store store = server.store;
    }
}
