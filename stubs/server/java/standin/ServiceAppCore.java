/*
 * Part of the server stand-in (stubs/server): the service app's log-in, SMS code, log-out and the
 * counts the main screen asks for on opening.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

final class ServiceAppCore {
    private final Random random = new Random();

    void register(StandInServer server) {
        Store store = server.store;
        server.open("apiV4/Login/getVerifyCode", (request, session) -> {
            String phone = request.param("phonenum", "");
            if (store.find("users", "phone_num", phone) == null) return fail(400, "该手机号未注册");
            String code = String.format("%06d", random.nextInt(1_000_000));
            store.smsCodes.put(phone, code);
            return ok(null);
        });
        server.open("apiV4/Login/login", (request, session) -> {
            String name = request.param("user_name", "");
            String code = request.param("code", "");
            JsonObject user;
            if (!code.isEmpty()) {
                user = store.find("users", "phone_num", name);
                if (user == null || !code.equals(store.smsCodes.get(name))) return fail(400, "验证码错误");
                store.smsCodes.remove(name);
            } else {
                user = store.find("users", "account", name);
                if (user == null) user = store.find("users", "phone_num", name);
                if (user == null || !Store.text(user, "password").equals(request.param("password", ""))) {
                    return fail(400, "用户名或密码错误");
                }
            }
            user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            user.addProperty("registration_id", request.param("registration_id", ""));
            return ok(publicUser(user));
        });
        server.signedIn("apiv4/UserCenter/logout", (request, session) -> {
            session.user.remove("token");
            return ok(null);
        });
        server.signedIn("apiv4/UserCenter/messageCount", (request, session) -> {
            String id = Store.text(session.user, "id");
            int unread = store.where("messages", m -> id.equals(Store.text(m, "user_id"))
                    && "0".equals(Store.text(m, "is_read"))).size();
            return ok(null, unread);
        });
        server.signedIn("apiv4/UserCenter/now_order_count", (request, session) -> {
            // a manager's orders wait for assignment in his company; anyone else's, assigned to him
            boolean manager = "3".equals(Store.text(session.user, "user_type"));
            String id = Store.text(session.user, "id");
            String company = Store.text(session.user, "company_id");
            int pending = store.where("service_task_orders", o -> manager
                    ? "1".equals(Store.text(o, "status")) && company.equals(Store.text(o, "reverse_company_id"))
                    : "2".equals(Store.text(o, "status")) && id.equals(Store.text(o, "user_id"))).size();
            return ok(null, pending);
        });
    }

    /** A user record as the apps see it: without the password. */
    static JsonElement publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }
}
