/*
 * Part of the server stand-in (stubs/server): the court app's Home and Mine tabs and the screens they open (issue 8).
 * Home: the call-center contacts, signing in with an uploaded photo (into CourtCore's sign_ins), the Lingling QR-code
 * server (a door QR code for the user's doors) and the door-open log, which counts as attendance. Mine: the month's KPI
 * from the user's entrusted objects, messages by type, the user's and the group's work logs, and the password change.
 * The weather (AMap's web API) is HomeArea's.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;
import static standin.Store.text;

final class CourtHomeArea {
    private static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    void register(StandInServer server) {
        Store store = server.store;

        // ---- Home tab ----
        server.signedIn("Serviceitem/call_center", (request, session) -> {
            String company = text(session.user, "company_id");
            List<JsonObject> contacts = store.where("court_home_contacts", c -> company.equals(text(c, "company_id")));
            contacts.sort(Comparator.comparing(c -> text(c, "pinyin_code")));
            JsonArray list = new JsonArray();
            for (JsonObject contact : contacts) {
                JsonObject row = contact.deepCopy();
                row.addProperty("img_url", url(server, text(contact, "img_url")));
                list.add(row);
            }
            return ok(list, list.size());
        });
        server.signedIn("Serviceitem/assist_upload", (request, session) -> {
            if (request.uploads.isEmpty()) return fail(300, "请选择图片");
            Request.Upload image = request.uploads.get(0);
            JsonObject uploaded = new JsonObject();
            uploaded.addProperty("url", server.baseUrl() + store.putFile(image.fileName, image.bytes));
            return ok(uploaded);
        });
        server.signedIn("Serviceitem/object_sign", (request, session) -> {
            int type = request.intParam("task_type", 0);
            if (type < 4 || type > 8) return fail(300, "请选择打卡事项");
            JsonObject sign = new JsonObject();
            sign.addProperty("user_id", text(session.user, "id"));
            sign.addProperty("sign_time", LocalDateTime.now().format(MINUTES));
            sign.addProperty("sign_address", request.param("sign_address", ""));
            sign.addProperty("longitude", request.param("longitude", "0"));
            sign.addProperty("latitude", request.param("latitude", "0"));
            sign.addProperty("sign_url", request.param("sign_url", ""));
            sign.addProperty("task_type", type);
            store.insert("sign_ins", sign);
            return ok(null);
        });

        // ---- the Lingling door-lock service: QR codes (one route per operator's open key) and the open log ----
        for (JsonObject account : store.table("court_home_lock_accounts")) {
            String openKey = text(account, "openkey");
            server.open("cgi-bin/qrcode/addOwnerQrCode/" + openKey, (request, session) -> {
                JsonObject known = store.find("court_home_lock_accounts", "openkey", openKey);
                JsonObject message;
                try {
                    message = JsonParser.parseString(request.param("MESSAGE", "")).getAsJsonObject();
                } catch (RuntimeException e) {
                    return lingLing(90001, null);
                }
                JsonObject header = message.getAsJsonObject("header");
                JsonObject param = message.getAsJsonObject("requestParam");
                if (header == null || param == null) return lingLing(90002, null);
                if (known == null || !text(known, "signature").equals(text(header, "signature"))
                        || !text(known, "token").equals(text(header, "token"))) {
                    return lingLing(90003, null);
                }
                JsonArray keys = param.getAsJsonArray("sdkKeys");
                boolean doors = keys != null && keys.size() > 0 && store.find("users", "lingLingId", text(param, "lingLingId")) != null;
                for (int i = 0; doors && i < keys.size(); i++) doors = known.getAsJsonArray("sdk_keys").contains(keys.get(i));
                if (!doors) return lingLing(10001, null);
                JsonObject code = param.deepCopy();
                code.addProperty("qrcodeKey", UUID.randomUUID().toString().replace("-", "").toUpperCase());
                String id = store.insert("court_home_qr_codes", code);
                JsonObject result = new JsonObject();
                result.addProperty("codeId", id);
                result.addProperty("qrcodeKey", text(code, "qrcodeKey"));
                return lingLing(1, result);
            });
        }
        server.open("Web/InterfaceV2/openDoorLog", (request, session) -> {
            JsonObject user = store.find("users", "lingLingId", request.param("lingLingId", ""));
            JsonObject door = store.find("court_home_doors", "device_id", request.param("deviceId", ""));
            if (user == null || door == null) return fail(300, "没有关联到设备");
            String id = text(user, "id");
            String now = LocalDateTime.now().format(MINUTES);
            JsonObject log = new JsonObject();
            log.addProperty("device_id", text(door, "device_id"));
            log.addProperty("user_id", id);
            log.addProperty("open_time", now);
            store.insert("court_home_door_logs", log);
            // opening the post's door is the day's attendance: the first sign of the day is 上班, later ones 下班
            String today = LocalDate.now().toString();
            boolean onDuty = !store.where("sign_ins", s -> id.equals(text(s, "user_id")) && text(s, "sign_time").startsWith(today)
                    && "4".equals(text(s, "task_type"))).isEmpty();
            JsonObject sign = new JsonObject();
            sign.addProperty("user_id", id);
            sign.addProperty("sign_time", now);
            sign.addProperty("sign_address", text(door, "address"));
            sign.addProperty("task_type", onDuty ? 5 : 4);
            store.insert("sign_ins", sign);
            return ok(log);
        });

        // ---- Mine tab ----
        server.signedIn("Serviceitem/kpi_show", (request, session) -> {
            String id = text(session.user, "id");
            String month = YearMonth.now().toString();
            List<JsonObject> objects = store.where("court_home_objects", o -> id.equals(text(o, "user_id"))
                    && text(o, "entrust_time").startsWith(month));
            Map<String, List<JsonObject>> byCourt = new LinkedHashMap<>();
            for (JsonObject object : objects) byCourt.computeIfAbsent(text(object, "court_name"), k -> new ArrayList<>()).add(object);
            JsonObject kpi = figures(objects, 1);
            kpi.addProperty("return_money", sum(objects, "payback").toPlainString());
            kpi.addProperty("total_amount", sum(objects, "deal_price").toPlainString());
            JsonObject average = figures(objects, Math.max(1, byCourt.size()));
            JsonObject target = store.find("court_home_targets", "user_id", id);
            average.addProperty("target_value", target == null ? "0%" : text(target, "target_value"));
            kpi.add("court_average", average);
            JsonArray courts = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> court : byCourt.entrySet()) {
                JsonObject row = figures(court.getValue(), 1);
                row.addProperty("court_name", court.getKey());
                courts.add(row);
            }
            kpi.add("court_value", courts);
            return ok(kpi);
        });
        server.signedIn("Serviceitem/msglist", (request, session) -> {
            Map<String, JsonObject> byType = new LinkedHashMap<>();
            for (JsonObject message : messages(store, session, null)) {
                JsonObject row = byType.get(text(message, "type_id"));
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("id", text(message, "type_id"));
                    row.addProperty("count", 0);
                    row.addProperty("title", text(message, "title"));
                    row.addProperty("creater", text(message, "creater"));
                    row.addProperty("time", text(message, "create_time"));
                    byType.put(text(message, "type_id"), row);
                }
                if ("0".equals(text(message, "is_read"))) row.addProperty("count", row.get("count").getAsInt() + 1);
            }
            JsonArray list = new JsonArray();
            byType.values().forEach(list::add);
            return ok(list, list.size());
        });
        server.signedIn("Serviceitem/msgdetail", (request, session) -> {
            List<JsonObject> messages = messages(store, session, request.param("type_id", ""));
            JsonArray list = new JsonArray();
            for (JsonObject message : messages) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"title", "content", "creater", "create_time"}) row.add(field, message.get(field));
                list.add(row);
                message.addProperty("is_read", "1");
            }
            return ok(list, list.size());
        });
        server.signedIn("Serviceitem/log_self", (request, session) ->
                workLogs(store, w -> text(session.user, "id").equals(text(w, "user_id"))));
        server.signedIn("Serviceitem/log_group", (request, session) ->
                workLogs(store, w -> text(session.user, "depart_id").equals(text(w, "depart_id"))));
        server.signedIn("Serviceitem/add_work_log", (request, session) -> {
            JsonObject work = new JsonObject();
            work.addProperty("user_id", text(session.user, "id"));
            work.addProperty("depart_id", text(session.user, "depart_id"));
            work.addProperty("creator", text(session.user, "nickname"));
            work.addProperty("address", text(session.user, "address"));
            for (String field : new String[]{"today_work", "tomorrow_plan", "communicate_content"}) {
                work.addProperty(field, request.param(field, ""));
            }
            work.addProperty("create_time", Store.now());
            store.insert("court_home_work_logs", work);
            return ok(null);
        });
        server.signedIn("Serviceitem/user_pass", (request, session) -> {
            // the app sends both passwords as typed; the account keeps their MD5, as log-in sends it
            if (!md5(request.param("oldpass", "")).equals(text(session.user, "password"))) return fail(300, "原密码错误");
            String newPass = request.param("newpass", "");
            if (newPass.isEmpty()) return fail(300, "新密码不能为空");
            session.user.addProperty("password", md5(newPass));
            return ok(null);
        });
    }

    /** The answer of the Lingling QR-code server: statusCode 1 with the result, or an error code. */
    private static JsonObject lingLing(int status, JsonElement result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("statusCode", status);
        answer.add("responseResult", result);
        return answer;
    }

    /** The user's messages (of one type, or all), newest first. */
    private static List<JsonObject> messages(Store store, StandInServer.Session session, String type) {
        String id = text(session.user, "id");
        List<JsonObject> messages = store.where("court_home_messages", m -> id.equals(text(m, "user_id"))
                && (type == null || type.equals(text(m, "type_id"))));
        messages.sort(Comparator.comparing((JsonObject m) -> text(m, "create_time")).reversed());
        return messages;
    }

    private static JsonObject workLogs(Store store, Predicate<JsonObject> whose) {
        List<JsonObject> logs = store.where("court_home_work_logs", whose);
        logs.sort(Comparator.comparing((JsonObject w) -> text(w, "create_time")).reversed());
        return ok(Store.array(logs), logs.size());
    }

    /**
     * The figures of a set of entrusted objects: counts (divided by the number of courts for an average), the share
     * put up for auction, the share of those dealt, the payback of the deal amount and the premium over the start
     * prices of the deals, as whole percents.
     */
    private static JsonObject figures(List<JsonObject> objects, int courts) {
        List<JsonObject> auctioned = objects.stream().filter(o -> "1".equals(text(o, "auctioned"))).toList();
        List<JsonObject> dealt = objects.stream().filter(o -> !text(o, "deal_price").isEmpty()).toList();
        Function<Integer, String> count = n -> new BigDecimal(n).divide(new BigDecimal(courts), 1, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
        BigDecimal start = sum(dealt, "start_price");
        JsonObject row = new JsonObject();
        row.addProperty("object_num", count.apply(objects.size()));
        row.addProperty("object_done", count.apply(dealt.size()));
        row.addProperty("auc_obj_rate", percent(new BigDecimal(auctioned.size()), new BigDecimal(objects.size())));
        row.addProperty("object_deal_rate", percent(new BigDecimal(dealt.size()), new BigDecimal(auctioned.size())));
        row.addProperty("return_rate", percent(sum(dealt, "payback"), sum(dealt, "deal_price")));
        row.addProperty("rate", percent(sum(dealt, "deal_price").subtract(start), start));
        return row;
    }

    private static BigDecimal sum(List<JsonObject> objects, String field) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject object : objects) {
            if (!text(object, field).isEmpty()) total = total.add(new BigDecimal(text(object, field)));
        }
        return total;
    }

    private static String percent(BigDecimal part, BigDecimal whole) {
        return whole.signum() == 0 ? "0%" : part.multiply(new BigDecimal(100)).divide(whole, 0, RoundingMode.HALF_UP) + "%";
    }

    /** A stored path answered as a full url (empty stays empty). */
    private static String url(StandInServer server, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : server.baseUrl() + path;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
