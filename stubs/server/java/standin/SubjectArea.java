/*
 * Part of the server stand-in (stubs/server): the service app's subject, inquest and viewing screens (issue 5, ui/subject).
 */
package standin;

final class SubjectArea {
    void register(StandInServer server) {
        Store store = server.store;
    }
}
