/*
 * Part of the server stand-in (stubs/server): the court app's log-in, its update check and the
 * day's sign-ins the home screen shows on opening.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

final class CourtCore {
    /** The attendance types (on / off duty at the post); every other type is field work. */
    private static final List<String> ATTENDANCE = List.of("4", "5");

    void register(StandInServer server) {
        Store store = server.store;
        server.open("Service/login", (request, session) -> {
            JsonObject user = store.find("users", "account", request.param("user_name", ""));
            if (user == null || !Store.text(user, "password").equals(request.param("password", ""))) {
                return fail(400, "用户名或密码错误");
            }
            user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            return ok(ServiceAppCore.publicUser(user));
        });
        server.signedIn("Serviceitem/app_update", (request, session) -> {
            JsonObject newest = store.where("app_versions", v -> "court".equals(Store.text(v, "app"))).stream()
                    .max(Comparator.comparingInt(v -> v.get("internal_v").getAsInt())).orElse(null);
            return newest == null ? fail(400, "没有版本信息") : ok(newest.deepCopy());
        });
        server.signedIn("Serviceitem/index", (request, session) -> {
            String user = Store.text(session.user, "id");
            LocalDate day = Store.day(request.param("sign_time", ""));
            if (day == null) return fail(300, "日期格式错误");
            JsonArray work = new JsonArray();
            JsonArray field = new JsonArray();
            for (JsonObject row : store.where("sign_ins", s -> user.equals(Store.text(s, "user_id"))
                    && Store.text(s, "sign_time").startsWith(day.toString()))) {
                (ATTENDANCE.contains(Store.text(row, "task_type")) ? work : field).add(row.deepCopy());
            }
            JsonObject sign = new JsonObject();
            sign.add("work", work);
            sign.add("sign", field);
            return ok(sign);
        });
    }
}
