/*
 * Part of the server stand-in (stubs/server): the court app's schedules, inquests, viewings and tasks (issue 9).
 */
package standin;

final class ScheduleArea {
    void register(StandInServer server) {
        Store store = server.store;
    }
}
