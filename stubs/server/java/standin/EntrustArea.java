/*
 * Part of the server stand-in (stubs/server): the service app's workbench and entrusted-object screens (issue 5,
 * ui/qspage/entrustedobjectpage): the object list with its filters, an object's header and base info (area, address,
 * case number, applicants) and their editing, its field tasks (creating, editing, deleting with a reason), its keys
 * (adding, editing their storage state, deleting), the keys' use records and its auctions.
 * Objects are entrust_objects plus those created through object_add (the subject area's subject_objects); field tasks
 * are the task area's inquest_tasks, key-use records its task_key_uses, auctions its task_auctions; courts come from
 * the service area's service_courts, judges from the subject area's subject_judges, staff from core's users.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;
import static standin.Store.now;
import static standin.Store.number;
import static standin.Store.text;

final class EntrustArea {
    private static final Map<String, String> CLASSES = Map.of("house", "住宅用房", "business", "商业用房",
            "industry", "工业用房", "land", "土地", "car", "机动车", "assets", "资产", "other", "其他");
    private static final Map<String, String> KEY_STATES = Map.of("0", "未入库", "1", "已入库", "9", "已出库");
    private static final Map<String, String> STATUS = Map.of("todo", "即将开始", "doing", "正在进行", "done", "已成交",
            "pause", "暂缓", "failure", "流拍", "break", "中止", "revocation", "撤回", "debt", "以物抵债");
    private static final Map<String, String> PLATFORMS = Map.of("taobao", "淘宝", "jingdong", "京东", "rmfysszcw", "诉讼资产网",
            "gongpai", "公拍网", "zgpmhyxhw", "中拍网", "bjcqjys", "北交", "reg", "融e购");
    private static final Map<String, String> ROUNDS = Map.of("1", "一拍", "2", "二拍", "4", "重拍", "5", "变卖");
    private static final String[] BASE_FIELDS = {"province_code", "city_code", "area_code", "object_address", "case_year",
            "court_code", "case_type", "case_code", "other_info"};

    private StandInServer server;
    private Store store;

    void register(StandInServer server) {
        this.server = server;
        this.store = server.store;
        objectRoutes();
        fieldTasks();
        keys();
        keyUses();
        server.signedIn("apiV4/Auction/auction_obj", (request, session) -> {
            String objectId = request.param("object_id", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : store.table("task_auctions")) if (objectId.equals(text(a, "object_id"))) found.add(auctionRow(a));
            found.sort(Comparator.comparing((JsonObject a) -> text(a, "start_time")).reversed());
            return ok(Store.array(page(found, request)), found.size());
        });
    }

    // ---- objects: the list, the header, the base info ----
    private void objectRoutes() {
        server.signedIn("apiV4/SasObject/get_collateral_list", (request, session) -> {
            String name = request.param("name", ""), start = day(request.param("start_time", "")), end = day(request.param("end_time", ""));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : objects()) {
                String created = day(text(o, "create_time"));
                if (text(o, "object_title").contains(name) && matches(request, "second_class", text(o, "grabtype"))
                        && matches(request, "court_id", text(o, "court_id"))
                        && matches(request, "havekey", keysOf(o).isEmpty() ? "0" : "1")
                        && matches(request, "isinquest", inquestsOf(o, "1").isEmpty() ? "0" : "1")
                        && (start.isEmpty() || created.compareTo(start) >= 0) && (end.isEmpty() || created.compareTo(end) <= 0)) {
                    found.add(o);
                }
            }
            found.sort(Comparator.comparing((JsonObject o) -> text(o, "create_time")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject o : page(found, request)) {
                JsonObject row = header(o);
                row.add("court_id", o.get("court_id"));
                row.add("create_time", o.get("create_time"));
                row.add("label", labels(o));
                list.add(row);
            }
            return ok(list, found.size());
        });
        server.signedIn("apiV4/SasObject/object_detail", (request, session) -> {
            JsonObject o = object(request.param("object_id"));
            return o == null ? fail(300, "标的物不存在") : ok(header(o));
        });
        server.signedIn("apiV4/SasObject/object_base", (request, session) -> {
            JsonObject o = object(request.param("object_id"));
            if (o == null) return fail(300, "标的物不存在");
            JsonObject data = new JsonObject();
            data.addProperty("object_id", text(o, "id"));
            for (String field : BASE_FIELDS) data.addProperty(field, text(o, field));
            data.addProperty("address", areaText(o));
            data.add("applicant", o.has("applicant_array") ? o.get("applicant_array").deepCopy() : new JsonArray());
            return ok(data);
        });
        server.signedIn("apiV4/SasObject/object_save", (request, session) -> {
            JsonObject o = object(request.param("object_id"));
            if (o == null) return fail(300, "标的物不存在");
            for (JsonElement a : applicants(request)) {
                JsonObject applicant = a.getAsJsonObject();
                if (text(applicant, "applicant").isEmpty() || text(applicant, "applicant_phone").isEmpty()
                        || text(applicant, "applicant_type").isEmpty()) return fail(300, "请填写完整的申请人信息");
            }
            for (String field : BASE_FIELDS) o.addProperty(field, request.param(field, ""));
            o.add("applicant_array", applicants(request));
            return ok(null);
        });
    }

    /** An object as the list rows and the detail header show it. */
    private JsonObject header(JsonObject o) {
        JsonObject row = new JsonObject();
        row.addProperty("object_id", text(o, "id"));
        row.add("object_title", o.get("object_title"));
        row.add("grabtype", o.get("grabtype"));
        row.add("second_class", o.get("grabtype"));
        row.addProperty("second_class_text", CLASSES.getOrDefault(text(o, "grabtype"), "其他"));
        JsonObject court = store.find("service_courts", "id", text(o, "court_id"));
        row.addProperty("court_name", court != null ? text(court, "court_name") : text(o, "court_name"));
        JsonObject judge = store.find("subject_judges", "id", text(o, "judge_id"));
        row.addProperty("judge_name", judge != null ? text(judge, "real_name") : text(o, "judge_name"));
        row.addProperty("img_path", full(image(o)));
        return row;
    }

    /** The object's picture: its own, else the first assist photo uploaded when it was created. */
    private static String image(JsonObject o) {
        if (!text(o, "img_path").isEmpty() || !o.has("assist") || o.getAsJsonArray("assist").size() == 0) return text(o, "img_path");
        return text(o.getAsJsonArray("assist").get(0).getAsJsonObject(), "url");
    }

    /** The tags of a list row: the class, the keys' state and the inquest's state. */
    private JsonArray labels(JsonObject o) {
        JsonArray labels = new JsonArray();
        labels.add(label(CLASSES.getOrDefault(text(o, "grabtype"), "其他")));
        List<JsonObject> keys = keysOf(o);
        boolean inUse = keys.stream().anyMatch(k -> !store.where("task_key_uses", u -> text(u, "key_id").equals(text(k, "id"))
                && "0".equals(text(u, "if_back"))).isEmpty());
        String key = inUse ? "钥匙使用中" : keys.stream().anyMatch(k -> "1".equals(text(k, "key_state"))) ? "钥匙已入库"
                : keys.stream().anyMatch(k -> "9".equals(text(k, "key_state"))) ? "钥匙已出库" : "钥匙未入库";
        labels.add(label(key));
        List<JsonObject> inquests = inquestsOf(o, "1");
        labels.add(label(inquests.isEmpty() ? "勘验未创建"
                : inquests.stream().anyMatch(i -> "0".equals(text(i, "if_done"))) ? "勘验未完成" : "勘验已完成"));
        return labels;
    }

    private static JsonObject label(String key) {
        JsonObject label = new JsonObject();
        label.addProperty("key", key);
        label.addProperty("value", 1);
        return label;
    }

    /** "省 市 区" from the codes, as the area picker names them. */
    private String areaText(JsonObject o) {
        StringBuilder area = new StringBuilder();
        for (String field : new String[]{"province_code", "city_code", "area_code"}) {
            JsonObject region = store.find("entrust_regions", "code", text(o, field));
            if (region != null) area.append(area.length() == 0 ? "" : " ").append(text(region, "name"));
        }
        return area.toString();
    }

    private static JsonArray applicants(Request request) {
        JsonElement sent = request.json == null ? null : request.json.get("applicant_array");
        return sent != null && sent.isJsonArray() ? sent.getAsJsonArray().deepCopy() : new JsonArray();
    }

    // ---- an object's field tasks (inquest 1, notice posting 5) ----
    private void fieldTasks() {
        server.signedIn("apiV4/Task/object_inquest_new", (request, session) -> {
            JsonObject o = object(request.param("object_id"));
            if (o == null) return fail(300, "标的物不存在");
            List<JsonObject> tasks = inquestsOf(o, null);
            tasks.sort(Comparator.comparing((JsonObject t) -> text(t, "start_time")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject t : page(tasks, request)) {
                JsonObject row = new JsonObject();
                row.addProperty("assign_id", number(text(t, "id")));
                row.addProperty("inquest_id", number(text(t, "id")));
                row.addProperty("object_id", number(text(t, "object_id")));
                row.addProperty("type_id", text(t, "type_id"));
                row.addProperty("type_id_text", "5".equals(text(t, "type_id")) ? "张贴公告" : "实勘");
                row.add("start_time", t.get("start_time"));
                row.addProperty("if_done", number(text(t, "if_done")));
                row.addProperty("if_done_text", "1".equals(text(t, "if_done")) ? "已完成" : "未完成");
                row.addProperty("is_entrust", number(text(t, "is_entrust")));
                row.addProperty("is_entrust_text", "1".equals(text(t, "is_entrust")) ? "委托" : "非委托");
                row.addProperty("user_real_name", text(store.find("users", "id", text(t, "user_id")), "nickname"));
                list.add(row);
            }
            return ok(list, tasks.size());
        });
        server.signedIn("apiV4/Task/inquest_del", (request, session) -> {
            JsonObject task = store.find("inquest_tasks", "id", request.param("assign_id"));
            if (task == null) return fail(300, "任务不存在");
            if ("1".equals(text(task, "if_done"))) return fail(300, "任务已完成，不能删除");
            if (request.param("delete_remark", "").trim().isEmpty()) return fail(300, "请填写删除原因");
            JsonObject deletion = task.deepCopy();
            deletion.addProperty("delete_remark", request.param("delete_remark"));
            deletion.add("delete_user_id", session.user.get("id"));
            deletion.addProperty("delete_time", now());
            store.table("entrust_deleted_tasks").add(deletion);
            store.delete("inquest_tasks", text(task, "id"));
            return ok(null);
        });
        server.signedIn("apiV4/Task/inquest_detail", (request, session) -> {
            JsonObject task = store.find("inquest_tasks", "id", request.param("assign_id"));
            if (task == null) return fail(300, "任务不存在");
            JsonObject data = new JsonObject();
            for (String field : new String[]{"object_id", "object_title", "address", "type_id", "user_id", "start_time", "open_standard"}) {
                data.addProperty(field, text(task, field));
            }
            data.addProperty("assign_id", text(task, "id"));
            data.addProperty("user_real_name", text(store.find("users", "id", text(task, "user_id")), "nickname"));
            return ok(data);
        });
        server.signedIn("apiV4/Task/inquest_add", (request, session) -> {
            JsonObject o = object(request.param("object_id"));
            if (o == null) return fail(300, "标的物不存在");
            String invalid = invalidTask(request);
            if (invalid != null) return fail(300, invalid);
            JsonObject task = new JsonObject();
            task.addProperty("object_id", text(o, "id"));
            task.add("object_title", o.get("object_title"));
            task.addProperty("court_id", text(o, "court_id"));
            task.addProperty("second_class", text(o, "grabtype"));
            task.addProperty("img_path", image(o));
            task.addProperty("if_done", 0);
            task.addProperty("is_entrust", 1);
            task.addProperty("remark", "");
            task.add("img", new JsonArray());
            task.add("creator_id", session.user.get("id"));
            task.addProperty("create_time", now());
            setTask(task, request);
            store.insert("inquest_tasks", task);
            return ok(null);
        });
        server.signedIn("apiV4/Task/inquest_set", (request, session) -> {
            JsonObject task = store.find("inquest_tasks", "id", request.param("assign_id"));
            if (task == null) return fail(300, "任务不存在");
            if ("1".equals(text(task, "if_done"))) return fail(300, "任务已完成，不能修改");
            String invalid = invalidTask(request);
            if (invalid != null) return fail(300, invalid);
            setTask(task, request);
            return ok(null);
        });
    }

    private String invalidTask(Request request) {
        if (day(request.param("start_time", "")).isEmpty()) return "请选择时间";
        if (!request.param("type_id", "").matches("[15]")) return "请选择任务类型";
        if (request.param("address", "").isEmpty()) return "请填写地址";
        if (store.find("users", "id", request.param("user_id")) == null) return "请选择外勤人员";
        return null;
    }

    private static void setTask(JsonObject task, Request request) {
        for (String field : new String[]{"type_id", "start_time", "address", "open_standard", "user_id"}) {
            task.addProperty(field, request.param(field, ""));
        }
    }

    // ---- an object's keys ----
    private void keys() {
        server.signedIn("apiv4/ObjectKey/get_key_list", (request, session) -> {
            JsonObject o = object(request.param("object_id"));
            if (o == null) return fail(300, "标的物不存在");
            List<JsonObject> keys = keysOf(o);
            keys.sort(Comparator.comparing((JsonObject k) -> text(k, "arrive_time")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject k : page(keys, request)) {
                JsonObject row = new JsonObject();
                row.addProperty("key_id", number(text(k, "id")));
                row.addProperty("object_id", number(text(k, "object_id")));
                row.add("key_desc", k.get("key_desc"));
                row.add("arrive_time", k.get("arrive_time"));
                row.addProperty("key_state", number(text(k, "key_state")));
                row.addProperty("key_state_text", KEY_STATES.get(text(k, "key_state")));
                list.add(row);
            }
            return ok(list, keys.size());
        });
        server.signedIn("apiv4/ObjectKey/add_key", (request, session) -> {
            if (object(request.param("object_id")) == null) return fail(300, "标的物不存在");
            if (day(request.param("arrive_time", "")).isEmpty()) return fail(300, "请选择入库时间");
            if (request.param("key_desc", "").isEmpty()) return fail(300, "请填写钥匙描述");
            JsonObject key = new JsonObject();
            key.addProperty("object_id", request.param("object_id"));
            key.addProperty("arrive_time", request.param("arrive_time"));
            key.addProperty("key_desc", request.param("key_desc"));
            key.addProperty("key_state", 1);
            key.addProperty("back_court_time", "");
            key.addProperty("back_methond", "");
            key.addProperty("back_desc", "");
            key.add("creator_id", session.user.get("id"));
            store.insert("entrust_keys", key);
            return ok(null);
        });
        server.signedIn("apiv4/ObjectKey/get_key", (request, session) -> {
            JsonObject key = store.find("entrust_keys", "id", request.param("key_id"));
            if (key == null) return fail(300, "钥匙不存在");
            JsonObject data = new JsonObject();
            data.addProperty("key_id", number(text(key, "id")));
            data.addProperty("key_state", number(text(key, "key_state")));
            for (String field : new String[]{"arrive_time", "key_desc", "back_court_time", "back_methond", "back_desc"}) {
                data.addProperty(field, text(key, field));
            }
            return ok(data);
        });
        server.signedIn("apiv4/ObjectKey/set_key", (request, session) -> {
            JsonObject key = store.find("entrust_keys", "id", request.param("key_id"));
            if (key == null) return fail(300, "钥匙不存在");
            String state = request.param("key_state", "");
            if (!KEY_STATES.containsKey(state)) return fail(300, "请选择钥匙状态");
            if ("1".equals(state) && (request.param("arrive_time", "").isEmpty() || request.param("key_desc", "").isEmpty())) {
                return fail(300, "请填写入库时间和钥匙描述");
            }
            if ("9".equals(state) && (request.param("back_court_time", "").isEmpty() || request.param("back_desc", "").isEmpty()
                    || request.param("back_methond", "").isEmpty())) return fail(300, "请填写出库时间、出库描述和出库方式");
            key.addProperty("key_state", Integer.parseInt(state));
            for (String field : new String[]{"arrive_time", "key_desc", "back_court_time", "back_methond", "back_desc"}) {
                key.addProperty(field, request.param(field, ""));
            }
            return ok(null);
        });
        server.signedIn("apiv4/ObjectKey/del_key", (request, session) -> {
            JsonObject key = store.find("entrust_keys", "id", request.param("key_id"));
            if (key == null) return fail(300, "钥匙不存在");
            if (!store.where("task_key_uses", u -> text(u, "key_id").equals(text(key, "id")) && "0".equals(text(u, "if_back"))).isEmpty()) {
                return fail(300, "钥匙使用中，不能删除");
            }
            store.delete("entrust_keys", text(key, "id"));
            return ok(null);
        });
    }

    // ---- the use records of a key ----
    private void keyUses() {
        server.signedIn("apiv4/ObjectKeyLog/get_obj_key_use", (request, session) -> {
            JsonObject key = store.find("entrust_keys", "id", request.param("key_id"));
            if (key == null) return fail(300, "钥匙不存在");
            String id = request.param("id", "");
            List<JsonObject> uses = store.where("task_key_uses", u -> text(u, "key_id").equals(text(key, "id"))
                    && (id.isEmpty() || id.equals(text(u, "id"))));
            uses.sort(Comparator.comparing((JsonObject u) -> text(u, "get_time")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject u : page(uses, request)) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"id", "key_id", "user_id", "court_id", "object_id", "if_back"}) {
                    row.addProperty(field, number(text(u, field)));
                }
                for (String field : new String[]{"key_quantity", "use_place", "get_time", "back_time", "expect_back_time", "use_desc", "object_title"}) {
                    row.addProperty(field, text(u, field));
                }
                row.addProperty("if_back_text", "1".equals(text(u, "if_back")) ? "已归还" : "未归还");
                row.addProperty("key_state", number(text(key, "key_state")));
                row.addProperty("key_state_text", KEY_STATES.get(text(key, "key_state")));
                row.addProperty("user_real_name", text(store.find("users", "id", text(u, "user_id")), "nickname"));
                row.addProperty("court_name", text(store.find("service_courts", "id", text(u, "court_id")), "court_name"));
                list.add(row);
            }
            return ok(list, uses.size());
        });
        server.signedIn("apiv4/ObjectKeyLog/add_key_use", (request, session) -> {
            JsonObject key = store.find("entrust_keys", "id", request.param("key_id"));
            if (key == null) return fail(300, "钥匙不存在");
            String invalid = invalidUse(request);
            if (invalid != null) return fail(300, invalid);
            JsonObject o = object(text(key, "object_id"));
            JsonObject use = new JsonObject();
            use.addProperty("key_id", text(key, "id"));
            use.addProperty("object_id", text(key, "object_id"));
            use.addProperty("object_title", o == null ? "" : text(o, "object_title"));
            use.addProperty("court_id", o == null ? "" : text(o, "court_id"));
            use.add("user_id", session.user.get("id"));
            setUse(use, request);
            store.insert("task_key_uses", use);
            return ok(null);
        });
        server.signedIn("apiv4/ObjectKeyLog/set_key_use", (request, session) -> {
            JsonObject use = store.find("task_key_uses", "id", request.param("id"));
            if (use == null) return fail(300, "领用记录不存在");
            String invalid = invalidUse(request);
            if (invalid != null) return fail(300, invalid);
            setUse(use, request);
            return ok(null);
        });
        server.signedIn("apiv4/ObjectKeyLog/del_key_use", (request, session) ->
                store.delete("task_key_uses", request.param("id")) ? ok(null) : fail(300, "领用记录不存在"));
    }

    private static String invalidUse(Request request) {
        if (!request.param("key_quantity", "").matches("[1-9][0-9]*")) return "请输入钥匙数量";
        if (day(request.param("get_time", "")).isEmpty()) return "请选择领用时间";
        if ("1".equals(request.param("if_back")) && day(request.param("back_time", "")).isEmpty()) return "请选择实际归还时间";
        return null;
    }

    private static void setUse(JsonObject use, Request request) {
        for (String field : new String[]{"key_quantity", "get_time", "expect_back_time", "back_time", "use_desc", "use_place"}) {
            use.addProperty(field, request.param(field, ""));
        }
        use.addProperty("if_back", "1".equals(request.param("if_back")) ? 1 : 0);
    }

    // ---- helpers ----
    private JsonObject auctionRow(JsonObject a) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"auction_id", "object_id", "start_price", "start_time", "auction_status", "bid_times", "from_where",
                "from_where_url", "create_time"}) {
            row.addProperty(field, text(a, field));
        }
        row.addProperty("court_id", text(a, "court_id"));
        row.addProperty("court_name", text(store.find("service_courts", "id", text(a, "court_id")), "court_name"));
        row.addProperty("auction_status_text", STATUS.getOrDefault(text(a, "auction_status"), ""));
        row.addProperty("bid_times_text", ROUNDS.getOrDefault(text(a, "bid_times"), ""));
        row.addProperty("from_where_text", PLATFORMS.getOrDefault(text(a, "from_where"), ""));
        return row;
    }

    private List<JsonObject> objects() {
        List<JsonObject> all = new ArrayList<>(store.table("entrust_objects"));
        all.addAll(store.table("subject_objects"));
        return all;
    }

    private JsonObject object(String id) {
        JsonObject o = store.find("entrust_objects", "id", id);
        return o != null ? o : store.find("subject_objects", "id", id);
    }

    private List<JsonObject> keysOf(JsonObject o) {
        return store.where("entrust_keys", k -> text(k, "object_id").equals(text(o, "id")));
    }

    /** The object's field tasks, of one type or (null) all. */
    private List<JsonObject> inquestsOf(JsonObject o, String type) {
        return store.where("inquest_tasks", t -> text(t, "object_id").equals(text(o, "id")) && (type == null || type.equals(text(t, "type_id"))));
    }

    private String full(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : server.baseUrl() + path;
    }

    private static boolean matches(Request request, String param, String value) {
        String wanted = request.param(param, "");
        return wanted.isEmpty() || wanted.equals(value);
    }

    /** The yyyy-MM-dd a time text starts with, or "". */
    private static String day(String time) {
        return time.matches("^\\d{4}-\\d{2}-\\d{2}.*") ? time.substring(0, 10) : "";
    }

    private static List<JsonObject> page(List<JsonObject> rows, Request request) {
        return Store.page(rows, request.intParam("pageNum", 1), request.intParam("numPerPage", 10));
    }
}
