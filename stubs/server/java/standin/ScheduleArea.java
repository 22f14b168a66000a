/*
 * Part of the server stand-in (stubs/server): the court app's schedules, inquests, viewings and tasks (issue 9).
 * The entrusted objects (court_objects, grabtype house/car/assets/land, with court_courts), their inquests
 * (court_invests, the assign_id; an object's latest is its current one) and viewing plans (court_looks, the
 * plan_id) are the subject area's records, which it creates; here they are listed by day (the company's) and
 * as my tasks (the signed-in user's), assigned to a person of a group (schedule_groups, schedule_people),
 * given an accompanying person, finished and signed in on site (written to court's sign_ins, which the home
 * screen reads). Also photos by position (schedule_positions; schedule_photos, a plan's under its plan_id, one
 * cover per object or plan), panoramas, the viewing customers' sign-in by code, and the inquest forms
 * (schedule_forms, one record per form and object). Times are "yyyy-MM-dd HH:mm" in this machine's zone.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;
import static standin.Store.text;

final class ScheduleArea {
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
    /** The detail screen a list row opens (img_status): 0 house, 1 car, 2 assets, 3 land. */
    private static final Map<String, Integer> TYPES = Map.of("house_detail", 0, "car_detail", 1, "assets_detail", 2, "land_detail", 3);
    /** The inquest forms: load route -> save route. */
    private static final Map<String, String> FORMS = Map.of("house_info", "save_house_info", "certificate", "save_certificate",
            "arrear", "save_arrear", "support", "save_support", "package", "save_package", "external", "save_external",
            "internal", "save_internal", "assets_invest", "save_assets_invest", "land_invest", "save_land_invest");
    private static final int PAGE = 10;

    private StandInServer server;
    private Store store;

    void register(StandInServer server) {
        this.server = server;
        this.store = server.store;
        lists();
        assigning();
        details();
        images();
        customers();
        forms();
    }

    // ---- schedules by day, my tasks ----
    private void lists() {
        server.signedIn("Court/schedule_list", (request, session) -> {
            List<JsonObject> found = inquests(epochDay(request.param("time")), null, session);
            JsonArray list = new JsonArray();
            for (JsonObject inquest : Store.page(found, request.intParam("page", 1), PAGE)) {
                JsonObject row = inquestRow(inquest);
                row.addProperty("assign_date", iso(time(inquest)));
                row.addProperty("inquest_id", Long.parseLong(text(inquest, "id")));
                list.add(row);
            }
            return ok(list, found.size());
        });
        server.signedIn("Court/look_list", (request, session) -> {
            List<JsonObject> found = plans(epochDay(request.param("time")), null, session);
            JsonArray list = new JsonArray();
            for (JsonObject plan : Store.page(found, request.intParam("page", 1), PAGE)) {
                JsonObject row = planRow(plan);
                row.addProperty("plan_visit_date", iso(text(plan, "plan_visit_date")));
                row.addProperty("visit_id", text(plan, "id"));
                row.addProperty("img_status", type(object(plan)));
                list.add(row);
            }
            return ok(list, found.size());
        });
        server.signedIn("Court/invest_task_list", (request, session) -> {
            List<JsonObject> found = inquests(request.param("time", ""), text(session.user, "id"), session);
            Collections.reverse(found);
            JsonArray list = new JsonArray();
            for (JsonObject inquest : Store.page(found, request.intParam("page", 1), PAGE)) {
                JsonObject row = inquestRow(inquest);
                row.addProperty("assign_date", time(inquest));
                row.addProperty("image", cover(text(inquest, "object_id"), ""));
                list.add(row);
            }
            return ok(list, found.size());
        });
        server.signedIn("Court/look_task_list", (request, session) -> {
            List<JsonObject> found = plans(request.param("time", ""), text(session.user, "id"), session);
            Collections.reverse(found);
            JsonArray list = new JsonArray();
            for (JsonObject plan : Store.page(found, request.intParam("page", 1), PAGE)) {
                JsonObject row = planRow(plan);
                row.add("plan_visit_date", plan.get("plan_visit_date"));
                row.addProperty("image", cover(text(plan, "object_id"), text(plan, "id")));
                list.add(row);
            }
            return ok(list, found.size());
        });
    }

    /** The inquests of the user's company on the day (all days for ""), of the assignee if given, earliest first. */
    private List<JsonObject> inquests(String day, String userId, StandInServer.Session session) {
        List<JsonObject> found = store.where("court_invests", i -> time(i).startsWith(day) && ours(object(i), session)
                && (userId == null || userId.equals(text(i, "user_id"))));
        found.sort(Comparator.comparing(ScheduleArea::time));
        return found;
    }

    private List<JsonObject> plans(String day, String userId, StandInServer.Session session) {
        List<JsonObject> found = store.where("court_looks", p -> text(p, "plan_visit_date").startsWith(day) && ours(object(p), session)
                && (userId == null || userId.equals(text(p, "user_id"))));
        found.sort(Comparator.comparing(p -> text(p, "plan_visit_date")));
        return found;
    }

    private static boolean ours(JsonObject object, StandInServer.Session session) {
        return text(object, "company_id").equals(text(session.user, "company_id"));
    }

    /** An inquest's time, "yyyy-MM-dd HH:mm". */
    private static String time(JsonObject inquest) {
        return text(inquest, "assign_day") + " " + text(inquest, "assign_time");
    }

    private JsonObject inquestRow(JsonObject inquest) {
        JsonObject object = object(inquest);
        JsonObject row = new JsonObject();
        row.addProperty("assign_id", text(inquest, "id"));
        row.addProperty("object_id", text(inquest, "object_id"));
        row.addProperty("object_title", text(object, "object_title"));
        row.addProperty("user_real_name", personName(text(inquest, "user_id")));
        row.addProperty("img_status", type(object));
        row.addProperty("if_done", number(inquest, "if_done"));
        return row;
    }

    private JsonObject planRow(JsonObject plan) {
        JsonObject row = new JsonObject();
        row.addProperty("plan_id", text(plan, "id"));
        row.addProperty("object_id", text(plan, "object_id"));
        row.addProperty("object_title", text(object(plan), "object_title"));
        row.addProperty("user_real_name", personName(text(plan, "user_id")));
        row.addProperty("if_end", number(plan, "if_end"));
        row.addProperty("visit_type", number(plan, "visit_type"));
        return row;
    }

    // ---- groups and people; assigning an inquest or a viewing plan ----
    private void assigning() {
        server.signedIn("Court/assign_list", (request, session) -> {
            JsonArray list = new JsonArray();
            for (JsonObject group : store.table("schedule_groups")) list.add(assign(text(group, "id"), null, text(group, "name")));
            return ok(list);
        });
        server.signedIn("Court/assign_group", (request, session) -> {
            String group = request.param("group_id", "");
            JsonArray list = new JsonArray();
            for (JsonObject person : store.where("schedule_people", p -> group.equals(text(p, "group_id")))) {
                list.add(assign(null, text(person, "user_id"), text(person, "name")));
            }
            return ok(list);
        });
        server.signedIn("Court/assign_people", (request, session) -> assignTo(request.param("assign_id"), "court_invests",
                request.param("group_id"), request.param("user_id")));
        server.signedIn("Court/assign_visit_people", (request, session) -> assignTo(request.param("plan_id"), "court_looks",
                request.param("group_id"), request.param("user_id")));
    }

    private static JsonObject assign(String groupId, String userId, String name) {
        JsonObject row = new JsonObject();
        row.addProperty("group_id", groupId);
        row.addProperty("user_id", userId);
        row.addProperty("name", name);
        return row;
    }

    private JsonObject assignTo(String id, String table, String groupId, String userId) {
        JsonObject task = store.find(table, "id", id);
        if (task == null) return fail(400, "安排不存在");
        JsonObject person = store.find("schedule_people", "user_id", userId);
        if (person == null || !text(person, "group_id").equals(groupId)) return fail(400, "该人员不在所选小组");
        task.addProperty("user_id", userId);
        task.addProperty("user_group_id", groupId);
        if (task.has("user_real_name")) {
            task.addProperty("user_real_name", text(person, "name"));
            task.addProperty("group_name", text(store.find("schedule_groups", "id", groupId), "name"));
        }
        return ok(null);
    }

    // ---- base info, accompanying person, finishing, on-site sign-in ----
    private void details() {
        server.signedIn("Court/schedule_base_info", (request, session) -> {
            JsonObject inquest = currentInquest(request.param("object_id"));
            if (inquest == null) return fail(400, "该标的没有勘验安排");
            JsonObject object = object(inquest);
            JsonObject data = copy(object, "object_title", "grabtype", "court_id");
            data.addProperty("court_name", courtName(object));
            data.add("open_address", inquest.get("open_address"));
            data.add("assign_day", inquest.get("assign_day"));
            data.add("assign_time", inquest.get("assign_time"));
            data.addProperty("accompany_name", text(inquest, "accompany_name"));
            return ok(data);
        });
        server.signedIn("Court/look_detail", (request, session) -> {
            JsonObject plan = store.find("court_looks", "id", request.param("plan_id"));
            if (plan == null || !text(plan, "object_id").equals(request.param("object_id"))) return fail(400, "看样计划不存在");
            JsonObject object = object(plan);
            JsonObject data = copy(object, "object_title", "grabtype");
            data.addProperty("court_name", courtName(object));
            data.add("plan_visit_address", plan.get("plan_visit_address"));
            data.add("start_time", plan.get("plan_visit_date"));
            data.addProperty("accompany_name", text(plan, "accompany_name"));
            return ok(data);
        });
        server.signedIn("Court/sign_list", (request, session) -> {
            String task = request.param("task_id", "");
            List<JsonObject> signs = store.where("sign_ins", s -> task.equals(text(s, "task_id")));
            signs.sort(Comparator.comparing(s -> text(s, "sign_time")));
            JsonArray list = new JsonArray();
            for (JsonObject sign : signs) list.add(copy(sign, "sign_time", "sign_address", "task_type"));
            return ok(list);
        });
        server.signedIn("Court/add_accompany", (request, session) -> {
            JsonObject task = task(request);
            if (task == null) return fail(400, "任务不存在");
            JsonObject person = store.find("schedule_people", "user_id", request.param("person_id"));
            if (person == null) return fail(400, "人员不存在");
            task.addProperty("accompany_id", text(person, "user_id"));
            task.addProperty("accompany_name", text(person, "name"));
            task.addProperty("accompany_time", request.param("task_time", ""));
            return ok(null);
        });
        server.signedIn("Court/delete_accompany", (request, session) -> {
            JsonObject task = task(request);
            if (task == null) return fail(400, "任务不存在");
            task.remove("accompany_id");
            task.remove("accompany_name");
            task.remove("accompany_time");
            return ok(null);
        });
        server.signedIn("Court/finish_schedule", (request, session) -> {
            JsonObject inquest = currentInquest(request.param("object_id"));
            if (inquest == null) return fail(400, "该标的没有勘验安排");
            inquest.addProperty("if_done", 1);
            return ok(null);
        });
        server.signedIn("Court/finish_look", (request, session) -> {
            JsonObject plan = store.find("court_looks", "id", request.param("plan_id"));
            if (plan == null) return fail(400, "看样计划不存在");
            plan.addProperty("if_end", 1);
            return ok(null);
        });
        server.signedIn("Court/object_sign", (request, session) -> {
            String type = request.param("task_type", "");
            String table = "1".equals(type) ? "court_invests" : "2".equals(type) ? "court_looks" : null;
            if (table == null || store.find(table, "id", request.param("task_id")) == null) return fail(400, "任务不存在");
            JsonObject sign = new JsonObject();
            sign.addProperty("user_id", text(session.user, "id"));
            sign.addProperty("sign_time", LocalDateTime.now().format(MINUTE));
            for (String field : new String[]{"sign_address", "longitude", "latitude", "task_id", "sign_url", "remark"}) {
                sign.addProperty(field, request.param(field, ""));
            }
            sign.addProperty("task_type", Integer.parseInt(type));
            store.insert("sign_ins", sign);
            return ok(sign.deepCopy());
        });
        server.signedIn("Court/assist_upload", (request, session) -> {
            if (request.uploads.isEmpty()) return fail(400, "请选择图片");
            String path = store.putFile(request.uploads.get(0).fileName, request.uploads.get(0).bytes);
            JsonObject data = new JsonObject();
            data.addProperty("url", server.baseUrl() + path);
            data.addProperty("img_bak", path);
            return ok(data);
        });
    }

    /** An object's latest inquest, the one its detail shows (as the object list's open_id). */
    private JsonObject currentInquest(String objectId) {
        List<JsonObject> inquests = store.where("court_invests", i -> text(i, "object_id").equals(objectId));
        return inquests.isEmpty() ? null : inquests.get(inquests.size() - 1);
    }

    /** The inquest (task_type 0) or viewing plan (1) of a request's task_id and object_id. */
    private JsonObject task(Request request) {
        String table = "0".equals(request.param("task_type")) ? "court_invests" : "court_looks";
        JsonObject task = store.find(table, "id", request.param("task_id"));
        return task == null || !text(task, "object_id").equals(request.param("object_id")) ? null : task;
    }

    // ---- photos by position, panoramas ----
    private void images() {
        server.signedIn("Court/schedule_images", (request, session) -> positions(request.param("object_id"), ""));
        server.signedIn("Court/look_images", (request, session) -> {
            JsonObject plan = store.find("court_looks", "id", request.param("plan_id"));
            return plan == null ? fail(400, "看样计划不存在") : positions(text(plan, "object_id"), text(plan, "id"));
        });
        server.signedIn("Court/schedule_photos", (request, session) -> photos(p -> text(p, "object_id").equals(request.param("object_id"))
                && text(p, "plan_id").isEmpty() && text(p, "position_id").equals(request.param("position_id"))));
        server.signedIn("Court/look_photos", (request, session) -> photos(p -> text(p, "plan_id").equals(request.param("plan_id"))
                && text(p, "position_id").equals(request.param("position_id"))));
        server.signedIn("Court/upload_photo", (request, session) ->
                upload(request, request.param("object_id"), "", request.param("position_id")));
        server.signedIn("Court/upload_visit_photo", (request, session) -> {
            JsonObject plan = store.find("court_looks", "id", request.param("plan_id"));
            return plan == null ? fail(400, "看样计划不存在") : upload(request, text(plan, "object_id"), text(plan, "id"), request.param("position_id"));
        });
        server.signedIn("Court/delete_photo", (request, session) -> deletePhoto(request.param("id"), false));
        server.signedIn("Court/delete_look_image", (request, session) -> deletePhoto(request.param("id"), true));
        server.signedIn("Court/set_cover", (request, session) -> {
            JsonObject photo = store.find("schedule_photos", "id", request.param("id"));
            if (photo == null) return fail(400, "图片不存在");
            for (JsonObject p : store.where("schedule_photos", p -> text(p, "object_id").equals(text(photo, "object_id"))
                    && text(p, "plan_id").equals(text(photo, "plan_id")))) {
                p.addProperty("cover", p == photo ? 1 : 0);
            }
            return ok(null);
        });
        server.signedIn("Court/panoramic_list", (request, session) -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : store.where("schedule_panoramics", p -> text(p, "object_id").equals(request.param("object_id")))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", text(p, "id"));
                row.addProperty("full_url", server.baseUrl() + text(p, "path"));
                list.add(row);
            }
            return ok(list);
        });
        server.signedIn("Court/upload_full_photo", (request, session) -> {
            if (request.uploads.isEmpty() || object(request.param("object_id")) == null) return fail(400, "上传失败");
            JsonObject panoramic = new JsonObject();
            panoramic.addProperty("object_id", request.param("object_id"));
            panoramic.addProperty("path", store.putFile(request.uploads.get(0).fileName, request.uploads.get(0).bytes));
            store.insert("schedule_panoramics", panoramic);
            return ok(null);
        });
        server.signedIn("Court/delete_full_photo", (request, session) -> {
            JsonObject panoramic = store.find("schedule_panoramics", "id", request.param("id"));
            if (panoramic == null || !text(panoramic, "object_id").equals(request.param("object_id"))) return fail(400, "全景图不存在");
            store.delete("schedule_panoramics", text(panoramic, "id"));
            return ok(null);
        });
    }

    /** The photo positions of an object's type, each with its cover (or latest) photo of the object or plan. */
    private JsonObject positions(String objectId, String planId) {
        JsonObject object = object(objectId);
        if (object == null) return fail(400, "标的不存在");
        JsonArray list = new JsonArray();
        for (JsonObject position : store.where("schedule_positions", p -> text(p, "grabtype").equals(text(object, "grabtype")))) {
            List<JsonObject> photos = store.where("schedule_photos", p -> text(p, "object_id").equals(objectId)
                    && text(p, "plan_id").equals(planId) && text(p, "position_id").equals(text(position, "id")));
            JsonObject row = new JsonObject();
            row.addProperty("id", text(position, "id"));
            row.addProperty("title", text(position, "title"));
            row.addProperty("object_id", objectId);
            row.addProperty("plan_id", planId);
            row.addProperty("images", photos.stream().max(Comparator.comparing((JsonObject p) -> text(p, "cover"))
                    .thenComparing(p -> Long.parseLong(text(p, "id")))).map(p -> server.baseUrl() + text(p, "path")).orElse(""));
            list.add(row);
        }
        return ok(list);
    }

    private JsonObject photos(java.util.function.Predicate<JsonObject> which) {
        JsonArray list = new JsonArray();
        for (JsonObject photo : store.where("schedule_photos", which)) {
            JsonObject row = new JsonObject();
            row.addProperty("url", server.baseUrl() + text(photo, "path"));
            row.addProperty("img_id", text(photo, "id"));
            list.add(row);
        }
        return ok(list);
    }

    private JsonObject upload(Request request, String objectId, String planId, String positionId) {
        if (request.uploads.isEmpty() || object(objectId) == null || store.find("schedule_positions", "id", positionId) == null) {
            return fail(400, "上传失败");
        }
        JsonObject photo = new JsonObject();
        photo.addProperty("object_id", objectId);
        photo.addProperty("plan_id", planId);
        photo.addProperty("position_id", positionId);
        photo.addProperty("path", store.putFile(request.uploads.get(0).fileName, request.uploads.get(0).bytes));
        photo.addProperty("cover", 0);
        store.insert("schedule_photos", photo);
        return ok(null);
    }

    private JsonObject deletePhoto(String id, boolean ofPlan) {
        JsonObject photo = store.find("schedule_photos", "id", id);
        if (photo == null || text(photo, "plan_id").isEmpty() == ofPlan) return fail(400, "图片不存在");
        store.delete("schedule_photos", id);
        return ok(null);
    }

    /** The url of the cover (or latest) photo of an object ("" plan) or a plan, or "". */
    private String cover(String objectId, String planId) {
        return store.where("schedule_photos", p -> text(p, "object_id").equals(objectId) && text(p, "plan_id").equals(planId))
                .stream().max(Comparator.comparing((JsonObject p) -> text(p, "cover")).thenComparing(p -> Long.parseLong(text(p, "id"))))
                .map(p -> server.baseUrl() + text(p, "path")).orElse("");
    }

    // ---- the viewing's customers and their sign-in code ----
    private void customers() {
        server.signedIn("Court/code_image", (request, session) -> {
            JsonObject plan = store.find("court_looks", "id", request.param("plan_id"));
            if (plan == null || !text(plan, "object_id").equals(request.param("object_id"))) return fail(400, "看样计划不存在");
            JsonObject data = new JsonObject();
            data.addProperty("url", server.baseUrl() + "index.php/Court/look_sign_up?plan_id=" + text(plan, "id"));
            return ok(data);
        });
        server.signedIn("Court/customer_list", (request, session) -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : store.where("schedule_customers", c -> text(c, "plan_id").equals(request.param("plan_id")))) {
                JsonObject row = c.deepCopy();
                row.remove("look_code");
                list.add(row);
            }
            return ok(list);
        });
        server.signedIn("Court/sign_look", (request, session) -> {
            String code = request.param("look_code", "");
            List<JsonObject> found = store.where("schedule_customers", c -> text(c, "plan_id").equals(request.param("plan_id"))
                    && text(c, "look_code").equalsIgnoreCase(code));
            if (found.isEmpty()) return fail(400, "签到码错误");
            if (number(found.get(0), "if_signed") == 1) return fail(400, "该客户已签到");
            found.get(0).addProperty("if_signed", 1);
            return ok(null);
        });
    }

    // ---- the inquest forms: one record per form and object ----
    private void forms() {
        for (Map.Entry<String, String> form : FORMS.entrySet()) {
            server.signedIn("Court/" + form.getKey(), (request, session) -> {
                JsonObject object = object(request.param("object_id"));
                if (object == null) return fail(400, "标的不存在");
                JsonObject data = new JsonObject();
                data.addProperty("object_id", text(object, "id"));
                data.add("object_name", object.get("object_title"));
                JsonObject saved = form(form.getKey(), text(object, "id"));
                if (saved != null) {
                    for (Map.Entry<String, JsonElement> e : saved.entrySet()) {
                        if (!e.getKey().equals("id") && !e.getKey().equals("form")) data.add(e.getKey(), e.getValue());
                    }
                }
                return ok(data);
            });
            server.signedIn("Court/" + form.getValue(), (request, session) -> {
                JsonObject body = request.json;
                if (body == null || object(text(body, "object_id")) == null) return fail(400, "标的不存在");
                JsonObject saved = form(form.getKey(), text(body, "object_id"));
                if (saved == null) {
                    saved = new JsonObject();
                    saved.addProperty("form", form.getKey());
                    store.insert("schedule_forms", saved);
                }
                for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                    if (!e.getKey().equals("id") && !e.getKey().equals("object_name")) saved.add(e.getKey(), e.getValue());
                }
                return ok(null);
            });
        }
    }

    private JsonObject form(String form, String objectId) {
        List<JsonObject> found = store.where("schedule_forms", f -> text(f, "form").equals(form) && text(f, "object_id").equals(objectId));
        return found.isEmpty() ? null : found.get(0);
    }

    // ---- helpers ----
    private JsonObject object(String id) {
        return store.find("court_objects", "id", id);
    }

    private JsonObject object(JsonObject task) {
        JsonObject object = object(text(task, "object_id"));
        return object == null ? new JsonObject() : object;
    }

    private String courtName(JsonObject object) {
        JsonObject court = store.find("court_courts", "id", text(object, "court_id"));
        return court == null ? "" : text(court, "court_name");
    }

    /** A numeric field (0 when absent or not a number). */
    private static int number(JsonObject row, String field) {
        try {
            return Integer.parseInt(text(row, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int type(JsonObject object) {
        return TYPES.getOrDefault(text(object, "grabtype"), -1);
    }

    private String personName(String userId) {
        JsonObject person = store.find("schedule_people", "user_id", userId);
        return person == null ? "" : text(person, "name");
    }

    /** The day (yyyy-MM-dd, this machine's zone) of a time in seconds; today without one. */
    private static String epochDay(String seconds) {
        try {
            return Instant.ofEpochSecond(Long.parseLong(seconds)).atZone(ZoneId.systemDefault()).toLocalDate().toString();
        } catch (NumberFormatException e) {
            return LocalDate.now().toString();
        }
    }

    /** A stored "yyyy-MM-dd HH:mm" as ISO 8601 with this machine's offset, as the app's Date fields read it. */
    private static String iso(String minute) {
        return LocalDateTime.parse(minute, MINUTE).atZone(ZoneId.systemDefault()).format(ISO);
    }

    private static JsonObject copy(JsonObject from, String... fields) {
        JsonObject row = new JsonObject();
        for (String field : fields) row.add(field, from.get(field));
        return row;
    }
}
