/*
 * Part of the server stand-in (stubs/server): the service app's key, auction-management, viewing-task and field-task modules (issue 6).
 * Keys: the key-use records. Auctions: the list with its filters, the detail and its editing, the customers signed up
 * for an auction's viewings. Viewing plans (visit_tasks): per auction, per day (mine / my department's), creating,
 * editing, assigning and finishing them, their punch records (read from the home area's sign records), customer
 * sign-in by code, the sign-in QR code and the viewing summary. Field tasks (inquest_tasks, type 1 inquest, type 5
 * notice posting): per day, assigning, the detail, and the notice's photos and remark, which finish the task.
 * Courts come from the service area's service_courts, staff from core's users.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Predicate;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;
import static standin.Store.number;
import static standin.Store.text;

final class TaskArea {
    private static final Map<String, String> CLASSES = Map.of("house", "住宅用房", "business", "商业用房",
            "industry", "工业用房", "land", "土地", "car", "机动车", "assets", "资产", "other", "其他");
    private static final Map<String, String> STATUS = Map.of("todo", "即将开始", "doing", "正在进行", "done", "已成交",
            "pause", "暂缓", "failure", "流拍", "break", "中止", "revocation", "撤回", "debt", "以物抵债");
    private static final Map<String, String> PLATFORMS = Map.of("taobao", "淘宝", "jingdong", "京东", "rmfysszcw", "诉讼资产网",
            "gongpai", "公拍网", "zgpmhyxhw", "中拍网", "bjcqjys", "北交", "reg", "融e购");
    private static final Map<String, String> ROUNDS = Map.of("1", "一拍", "2", "二拍", "4", "重拍", "5", "变卖");
    private static final Map<String, String> VISIT_STATUS = Map.of("0", "已安排", "1", "不安排", "2", "待安排");
    private static final String[] AUCTION_FIELDS = {"bid_times", "start_price", "deal_price", "appraise_price", "market_price",
            "start_time", "bid_period", "bid_type", "bond_price", "priority", "bid_records", "increase_rate", "auction_status",
            "org_account", "org_bank", "org_account_num"};
    private static final String[] SUMMARY_FIELDS = {"account", "tax", "property", "purchase", "loan", "object", "case", "summary"};

    private StandInServer server;
    private Store store;

    void register(StandInServer server) {
        this.server = server;
        this.store = server.store;
        keys();
        auctions();
        visits();
        fieldTasks();
    }

    // ---- key-use records (keycollectionlistpage) ----
    private void keys() {
        server.signedIn("apiv4/ObjectKeyLog/get_key_use_list", (request, session) -> {
            String name = request.param("name", ""), court = request.param("court_id", ""), back = request.param("if_back", "");
            List<JsonObject> uses = store.where("task_key_uses", u -> text(u, "object_title").contains(name)
                    && (court.isEmpty() || court.equals(text(u, "court_id"))) && (back.isEmpty() || back.equals(text(u, "if_back")))
                    && inRange(text(u, "get_time"), request));
            uses.sort(Comparator.comparing((JsonObject u) -> text(u, "get_time")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject use : page(uses, request)) {
                JsonObject row = copy(use, "id", "key_id", "get_time", "object_id", "object_title", "use_place", "use_desc");
                row.addProperty("if_back", number(text(use, "if_back")));
                row.addProperty("if_back_text", "1".equals(text(use, "if_back")) ? "已归还" : "未归还");
                row.addProperty("court_id", number(text(use, "court_id")));
                row.addProperty("court_name", courtName(text(use, "court_id")));
                list.add(row);
            }
            return ok(list, uses.size());
        });
    }

    // ---- auctions (auctionmanagementpage) ----
    private void auctions() {
        server.signedIn("apiV4/Auction/auction_list", (request, session) -> {
            String name = request.param("name", "");
            List<JsonObject> found = store.where("task_auctions", a -> text(a, "object_title").contains(name)
                    && matches(a, "second_class", request) && matches(a, "court_id", request) && matches(a, "auction_status", request)
                    && matches(a, "from_where", request) && matches(a, "bid_times", request)
                    && (request.param("visit_status", "").isEmpty() || request.param("visit_status").equals(visitStatus(a)))
                    && inRange(text(a, "start_time"), request));
            found.sort(Comparator.comparing((JsonObject a) -> text(a, "create_time")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject auction : page(found, request)) {
                JsonObject row = auctionHeader(auction);
                row.add("start_price", auction.get("start_price"));
                row.add("start_time", auction.get("start_time"));
                row.add("create_time", auction.get("create_time"));
                row.add("auction_status", auction.get("auction_status"));
                row.addProperty("auction_status_text", STATUS.getOrDefault(text(auction, "auction_status"), ""));
                row.add("court_id", auction.get("court_id"));
                row.add("object_id", auction.get("object_id"));
                row.add("is_public", auction.get("is_public"));
                list.add(row);
            }
            return ok(list, found.size());
        });
        server.signedIn("apiV4/Auction/auction_detail", (request, session) -> {
            JsonObject auction = store.find("task_auctions", "auction_id", request.param("auction_id"));
            if (auction == null) return fail(300, "拍卖不存在");
            JsonObject data = auctionHeader(auction);
            data.addProperty("auction_id", number(text(auction, "auction_id")));
            data.addProperty("bid_times", number(text(auction, "bid_times")));
            data.addProperty("visit_num", number(text(data, "visit_num")));
            data.addProperty("visit_status", number(text(data, "visit_status")));
            return ok(data);
        });
        server.signedIn("apiV4/Auction/auction_base", (request, session) -> {
            JsonObject auction = store.find("task_auctions", "auction_id", request.param("auction_id"));
            if (auction == null) return fail(300, "拍卖不存在");
            JsonObject data = copy(auction, "object_id", "object_title", "from_where", "from_where_url", "period_type", "auction_id");
            for (String field : AUCTION_FIELDS) data.add(field, auction.get(field));
            data.add("should_know", auction.get("should_know"));
            data.add("announcement", auction.get("announcement"));
            return ok(data);
        });
        server.signedIn("apiV4/Auction/auction_save", (request, session) -> {
            JsonObject auction = store.find("task_auctions", "auction_id", request.param("auction_id"));
            if (auction == null) return fail(300, "拍卖不存在");
            for (String field : new String[]{"org_account", "org_bank", "org_account_num", "bid_times", "bid_type", "start_time",
                    "auction_status", "start_price", "bid_period", "increase_rate"}) {
                if (request.param(field, "").isEmpty()) return fail(300, "请填写完整的拍卖信息");
            }
            for (String field : AUCTION_FIELDS) auction.addProperty(field, request.param(field, ""));
            return ok(null);
        });
        server.signedIn("apiV4/Auction/visit_customer", (request, session) -> {
            String auction = request.param("auction_id", "");
            List<JsonObject> found = store.where("task_visit_customers", c -> {
                JsonObject plan = store.find("visit_tasks", "id", text(c, "plan_id"));
                return plan != null && auction.equals(text(plan, "auction_id"));
            });
            return ok(customers(page(found, request)), found.size());
        });
    }

    // ---- viewing plans (auctionmanagementpage, timeviewingsamplepage, InquestDetailPage) ----
    private void visits() {
        server.signedIn("apiV4/Task/auction_visit", (request, session) -> {
            List<JsonObject> plans = store.where("visit_tasks", p -> request.param("auction_id", "").equals(text(p, "auction_id")));
            plans.sort(Comparator.comparing(p -> text(p, "start_time")));
            JsonArray list = new JsonArray();
            for (JsonObject plan : page(plans, request)) list.add(planRow(plan));
            return ok(list, plans.size());
        });
        server.signedIn("apiV4/Task/visit_show", (request, session) -> {
            JsonObject auction = store.find("task_auctions", "auction_id", request.param("auction_id"));
            if (auction == null) return fail(300, "拍卖不存在");
            JsonObject data = copy(auction, "object_title", "object_id");
            data.addProperty("court_id", number(text(auction, "court_id")));
            data.addProperty("auction_id", number(text(auction, "auction_id")));
            return ok(data);
        });
        server.signedIn("apiV4/Task/visit_add", (request, session) -> {
            if (store.find("task_auctions", "auction_id", request.param("auction_id")) == null) return fail(300, "拍卖不存在");
            String invalid = invalidPlan(request);
            if (invalid != null) return fail(300, invalid);
            JsonObject plan = new JsonObject();
            plan.addProperty("auction_id", request.param("auction_id"));
            plan.addProperty("user_id", "");
            plan.addProperty("if_done", 0);
            plan.addProperty("is_entrust", 1);
            plan.addProperty("creator_id", text(session.user, "id"));
            plan.addProperty("create_time", LocalDate.now() + " 00:00:00");
            setPlan(plan, request);
            store.insert("visit_tasks", plan);
            return ok(null);
        });
        server.signedIn("apiV4/Task/visit_detail", (request, session) -> {
            JsonObject plan = store.find("visit_tasks", "id", request.param("plan_id"));
            if (plan == null) return fail(300, "看样任务不存在");
            JsonObject auction = auctionOf(plan);
            JsonObject data = copy(plan, "start_time", "address", "type_id", "is_realon", "max_count");
            data.addProperty("object_id", text(auction, "object_id"));
            data.addProperty("object_title", text(auction, "object_title"));
            data.addProperty("auction_id", number(text(plan, "auction_id")));
            data.addProperty("plain_id", number(text(plan, "id")));
            data.add("status", plan.get("if_done"));
            return ok(data);
        });
        server.signedIn("apiV4/Task/visit_save", (request, session) -> {
            JsonObject plan = store.find("visit_tasks", "id", request.param("plan_id"));
            if (plan == null) return fail(300, "看样任务不存在");
            String invalid = invalidPlan(request);
            if (invalid != null) return fail(300, invalid);
            setPlan(plan, request);
            return ok(null);
        });
        server.signedIn("apiV4/Task/task_visit", (request, session) -> {
            String user = request.param("user_id", text(session.user, "id"));
            return dayList("visit_tasks", request, p -> user.equals(text(p, "user_id")), this::planRow);
        });
        server.signedIn("apiV4/Task/date_visit", (request, session) ->
                dayList("visit_tasks", request, team(session.user), this::planRow));
        server.signedIn("apiV4/Task/task_visit_sign", (request, session) ->
                markedDays("visit_tasks", request, p -> text(session.user, "id").equals(text(p, "user_id"))));
        server.signedIn("apiV4/Task/date_visit_sign", (request, session) ->
                markedDays("visit_tasks", request, team(session.user)));
        server.signedIn("apiV4/Task/assign_page", (request, session) -> {
            JsonArray staff = new JsonArray();
            for (JsonObject user : store.where("users", u -> text(u, "company_id").equals(text(session.user, "company_id")))) {
                JsonObject row = new JsonObject();
                row.add("id", user.get("id"));
                row.add("realname", user.get("nickname"));
                row.addProperty("img_url", full(text(user, "face_url")));
                staff.add(row);
            }
            return ok(staff);
        });
        server.signedIn("apiV4/Task/visit_people", (request, session) ->
                assign("visit_tasks", request.param("plan_id"), request.param("id")));
        server.signedIn("apiV4/Task/visit_base", (request, session) -> {
            JsonObject plan = store.find("visit_tasks", "id", request.param("plan_id"));
            if (plan == null) return fail(300, "看样任务不存在");
            JsonObject data = planRow(plan);
            JsonObject auction = auctionOf(plan);
            data.addProperty("img_path", full(text(auction, "img_path")));
            data.add("second_class", auction.get("second_class"));
            data.addProperty("second_class_text", CLASSES.getOrDefault(text(auction, "second_class"), ""));
            return ok(data);
        });
        server.signedIn("apiV4/Task/task_sign", (request, session) -> {
            List<JsonObject> signs = store.where("home_sign_records", s -> request.param("task_id", "").equals(text(s, "task_id")));
            signs.sort(Comparator.comparing(s -> text(s, "sign_time")));
            JsonArray list = new JsonArray();
            for (JsonObject sign : signs) {
                JsonObject row = copy(sign, "sign_time", "sign_address");
                row.addProperty("task_type", number(text(sign, "task_type")));
                row.addProperty("task_type_text", HomeArea.signKind(text(sign, "task_type")));
                list.add(row);
            }
            return ok(list);
        });
        server.signedIn("apiV4/Task/visit_over", (request, session) -> {
            JsonObject plan = store.find("visit_tasks", "id", request.param("plan_id"));
            if (plan == null) return fail(300, "看样任务不存在");
            if (!text(session.user, "id").equals(text(plan, "user_id"))) return fail(300, "只有外勤人员可以完成任务");
            plan.addProperty("if_done", 1);
            return ok(null);
        });
        server.signedIn("apiV4/Task/visit_customer", (request, session) ->
                ok(customers(store.where("task_visit_customers", c -> request.param("plan_id", "").equals(text(c, "plan_id"))))));
        server.signedIn("apiV4/Task/visit_sign", (request, session) -> {
            JsonObject customer = store.where("task_visit_customers", c -> request.param("plan_id", "").equals(text(c, "plan_id"))
                    && request.param("code", "").equals(text(c, "code"))).stream().findFirst().orElse(null);
            if (customer == null) return fail(300, "验证码错误");
            if ("1".equals(text(customer, "if_signed"))) return fail(300, "该客户已签到");
            customer.addProperty("if_signed", 1);
            return ok(null);
        });
        server.signedIn("apiV4/Task/code_img", (request, session) -> {
            JsonObject plan = store.find("visit_tasks", "id", request.param("plan_id"));
            if (plan == null) return fail(300, "看样任务不存在");
            JsonObject data = new JsonObject();
            data.addProperty("plan_id", text(plan, "id"));
            data.addProperty("object_id", request.param("object_id", ""));
            data.addProperty("url", server.baseUrl() + "visit_sign/?plan_id=" + text(plan, "id"));
            return ok(data);
        });
        server.signedIn("apiV4/Task/get_visit_info", (request, session) -> {
            JsonObject summary = store.find("task_visit_summaries", "plan_id", request.param("plan_id"));
            if (summary == null) return ok(null);
            JsonObject data = summary.deepCopy();
            data.addProperty("plan_id", number(text(summary, "plan_id")));
            data.addProperty("id", number(text(summary, "id")));
            return ok(data);
        });
        server.signedIn("apiV4/Task/add_visit_info", (request, session) -> {
            if (store.find("visit_tasks", "id", request.param("plan_id")) == null) return fail(300, "看样任务不存在");
            JsonObject sent = JsonParser.parseString(request.param("content", "{}")).getAsJsonObject();
            JsonObject content = new JsonObject();
            for (String field : SUMMARY_FIELDS) content.addProperty(field, sent.has(field) ? sent.get(field).getAsString() : "");
            JsonObject summary = store.find("task_visit_summaries", "plan_id", request.param("plan_id"));
            long now = System.currentTimeMillis() / 1000;
            if (summary == null) {
                summary = new JsonObject();
                summary.addProperty("plan_id", request.param("plan_id"));
                summary.addProperty("creator_id", text(session.user, "id"));
                summary.addProperty("create_time", now);
                store.insert("task_visit_summaries", summary);
            }
            summary.add("content", content);
            summary.addProperty("update_time", now);
            JsonObject answer = ok(null);
            answer.addProperty("message", "看样小结保存成功");
            return answer;
        });
    }

    // ---- field tasks (workpage, InquestDetailPage) ----
    private void fieldTasks() {
        server.signedIn("apiV4/Task/task_inquest_new", (request, session) -> {
            String user = request.param("user_id", text(session.user, "id"));
            return dayList("inquest_tasks", request, t -> user.equals(text(t, "user_id")), this::fieldRow);
        });
        server.signedIn("apiV4/Task/date_inquest_new", (request, session) ->
                dayList("inquest_tasks", request, team(session.user), this::fieldRow));
        server.signedIn("apiV4/Task/task_inquest_sign_new", (request, session) ->
                markedDays("inquest_tasks", request, t -> text(session.user, "id").equals(text(t, "user_id"))));
        server.signedIn("apiV4/Task/date_inquest_sign_new", (request, session) ->
                markedDays("inquest_tasks", request, team(session.user)));
        server.signedIn("apiV4/Task/assign_people", (request, session) ->
                assign("inquest_tasks", request.param("assign_id"), request.param("id")));
        server.signedIn("apiV4/Task/inquest_base", (request, session) -> {
            JsonObject task = store.find("inquest_tasks", "id", request.param("assign_id"));
            if (task == null) return fail(300, "任务不存在");
            JsonObject data = fieldRow(task);
            data.addProperty("assign_id", number(text(task, "id")));
            data.addProperty("object_id", number(text(task, "object_id")));
            data.add("user_id", task.get("user_id"));
            data.add("user_name", data.get("user_real_name"));
            data.add("second_class", task.get("second_class"));
            data.addProperty("second_class_text", CLASSES.getOrDefault(text(task, "second_class"), ""));
            data.addProperty("img_path", full(text(task, "img_path")));
            return ok(data);
        });
        server.signedIn("apiV4/Task/get_notice_task", (request, session) -> {
            JsonObject task = store.find("inquest_tasks", "id", request.param("task_id"));
            if (task == null || !"5".equals(text(task, "type_id"))) return fail(300, "公告任务不存在");
            JsonObject data = copy(task, "remark", "address");
            JsonArray images = new JsonArray();
            int n = 0;
            for (JsonElement path : task.getAsJsonArray("img")) {
                JsonObject image = new JsonObject();
                image.addProperty("img_id", ++n);
                image.addProperty("url", full(path.getAsString()));
                images.add(image);
            }
            data.add("img_path", images);
            return ok(data);
        });
        server.signedIn("apiv4/Task/set_notice_task", (request, session) -> {
            JsonObject task = store.find("inquest_tasks", "id", request.param("task_id"));
            if (task == null || !"5".equals(text(task, "type_id"))) return fail(300, "公告任务不存在");
            if (!text(session.user, "id").equals(text(task, "user_id"))) return fail(300, "只有外勤人员可以上传公告照片");
            JsonArray images = new JsonArray();
            for (JsonElement image : JsonParser.parseString(request.param("img", "[]")).getAsJsonArray()) {
                images.add(text(image.getAsJsonObject(), "url").replace(server.baseUrl(), ""));
            }
            if (images.size() == 0) return fail(300, "请上传图片");
            task.add("img", images);
            task.addProperty("remark", request.param("remark", ""));
            task.addProperty("if_done", 1);
            return ok(null);
        });
    }

    // ---- helpers ----
    private JsonObject auctionHeader(JsonObject auction) {
        JsonObject row = copy(auction, "auction_id", "object_title", "from_where", "from_where_url", "second_class", "bid_times");
        row.addProperty("court_name", courtName(text(auction, "court_id")));
        row.addProperty("img_path", full(text(auction, "img_path")));
        row.addProperty("from_where_text", PLATFORMS.getOrDefault(text(auction, "from_where"), ""));
        row.addProperty("second_class_text", CLASSES.getOrDefault(text(auction, "second_class"), ""));
        row.addProperty("bid_times_text", ROUNDS.getOrDefault(text(auction, "bid_times"), ""));
        row.addProperty("visit_num", String.valueOf(store.where("visit_tasks", p -> text(auction, "auction_id").equals(text(p, "auction_id"))).size()));
        row.addProperty("visit_status", visitStatus(auction));
        row.addProperty("visit_status_text", VISIT_STATUS.get(visitStatus(auction)));
        return row;
    }

    /** An auction with viewing plans is arranged (0); otherwise its stored state (1 not arranged, 2 to arrange). */
    private String visitStatus(JsonObject auction) {
        boolean planned = !store.where("visit_tasks", p -> text(auction, "auction_id").equals(text(p, "auction_id"))).isEmpty();
        return planned ? "0" : text(auction, "visit_status");
    }

    private JsonObject auctionOf(JsonObject plan) {
        JsonObject auction = store.find("task_auctions", "auction_id", text(plan, "auction_id"));
        return auction != null ? auction : new JsonObject();
    }

    /** A viewing plan as the lists, the detail header and the assignment show it. */
    private JsonObject planRow(JsonObject plan) {
        JsonObject auction = auctionOf(plan);
        JsonObject row = copy(plan, "start_time", "type_id", "if_done", "is_entrust");
        row.addProperty("plan_id", text(plan, "id"));
        row.addProperty("visit_id", number(text(plan, "user_id")));
        row.add("auction_id", plan.get("auction_id"));
        row.addProperty("object_id", text(auction, "object_id"));
        row.addProperty("object_title", text(auction, "object_title"));
        row.addProperty("court_id", number(text(auction, "court_id")));
        row.addProperty("court_name", courtName(text(auction, "court_id")));
        doneAndPerson(row, plan);
        return row;
    }

    /** A field task as the day lists show it. */
    private JsonObject fieldRow(JsonObject task) {
        JsonObject row = copy(task, "object_id", "object_title", "court_id", "type_id", "start_time", "if_done", "is_entrust");
        row.addProperty("assign_id", text(task, "id"));
        row.addProperty("inquest_id", text(task, "id"));
        row.addProperty("court_name", courtName(text(task, "court_id")));
        row.addProperty("type_id_text", "5".equals(text(task, "type_id")) ? "张贴公告" : "勘验");
        doneAndPerson(row, task);
        return row;
    }

    private void doneAndPerson(JsonObject row, JsonObject task) {
        JsonObject user = store.find("users", "id", text(task, "user_id"));
        row.addProperty("if_done_text", "1".equals(text(task, "if_done")) ? "已完成" : "未完成");
        row.addProperty("is_entrust_text", "1".equals(text(task, "is_entrust")) ? "委托" : "非委托");
        row.addProperty("user_real_name", user == null ? "未指派" : text(user, "nickname"));
        row.addProperty("user_img_url", user == null ? "" : full(text(user, "face_url")));
    }

    /** The tasks of the request's day ("time", e.g. 2026-12-8) that the test accepts, by start time, paged. */
    private JsonObject dayList(String table, Request request, Predicate<JsonObject> who, java.util.function.Function<JsonObject, JsonObject> row) {
        LocalDate day = day(request.param("time", ""));
        if (day == null) return fail(300, "请选择日期");
        List<JsonObject> tasks = store.where(table, t -> who.test(t) && text(t, "start_time").startsWith(day.toString()));
        tasks.sort(Comparator.comparing(t -> text(t, "start_time")));
        JsonArray list = new JsonArray();
        for (JsonObject task : page(tasks, request)) list.add(row.apply(task));
        return ok(list, tasks.size());
    }

    /** The days (yyyy-MM-dd) of the request's month that have tasks the test accepts, in the calendar's envelope. */
    private JsonObject markedDays(String table, Request request, Predicate<JsonObject> who) {
        LocalDate day = day(request.param("time", ""));
        if (day == null) return fail(300, "请选择日期");
        String month = day.toString().substring(0, 8);
        TreeSet<String> days = new TreeSet<>();
        for (JsonObject task : store.where(table, t -> who.test(t) && text(t, "start_time").startsWith(month))) {
            days.add(text(task, "start_time").substring(0, 10));
        }
        JsonArray list = new JsonArray();
        days.forEach(list::add);
        return ok(list);
    }

    /** The user's department: tasks assigned to its members, and tasks not yet assigned. */
    private Predicate<JsonObject> team(JsonObject me) {
        return task -> {
            JsonObject user = store.find("users", "id", text(task, "user_id"));
            return user == null || text(user, "depart_id").equals(text(me, "depart_id"));
        };
    }

    private JsonObject assign(String table, String taskId, String userId) {
        JsonObject task = store.find(table, "id", taskId);
        if (task == null) return fail(300, "任务不存在");
        if (store.find("users", "id", userId) == null) return fail(300, "请选择指派人员");
        if ("1".equals(text(task, "if_done"))) return fail(300, "任务已完成，不能指派");
        task.addProperty("user_id", userId);
        return ok(null);
    }

    private static String invalidPlan(Request request) {
        if (day(request.param("start_time", "")) == null) return "请选择时间";
        if (!request.param("type_id", "").matches("[23]")) return "请选择看样类型";
        if (request.param("address", "").isEmpty()) return "请填写看样地址";
        if (!request.param("max_count", "").matches("[1-9][0-9]*")) return "请填写人数限制";
        return null;
    }

    private static void setPlan(JsonObject plan, Request request) {
        plan.addProperty("start_time", request.param("start_time"));
        plan.addProperty("address", request.param("address"));
        plan.addProperty("type_id", Integer.parseInt(request.param("type_id")));
        plan.addProperty("is_realon", "1".equals(request.param("is_realon")) ? 1 : 0);
        plan.addProperty("max_count", Integer.parseInt(request.param("max_count")));
    }

    private JsonArray customers(List<JsonObject> found) {
        JsonArray list = new JsonArray();
        for (JsonObject customer : found) {
            JsonObject row = copy(customer, "real_name", "phone_num", "id_card_number");
            row.addProperty("id", number(text(customer, "id")));
            row.addProperty("if_signed", number(text(customer, "if_signed")));
            row.addProperty("if_signed_text", "1".equals(text(customer, "if_signed")) ? "已签到" : "未签到");
            list.add(row);
        }
        return list;
    }

    private String courtName(String id) {
        JsonObject court = store.find("service_courts", "id", id);
        return court == null ? "" : text(court, "court_name");
    }

    private String full(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : server.baseUrl() + path;
    }

    private static boolean matches(JsonObject row, String field, Request request) {
        String wanted = request.param(field, "");
        return wanted.isEmpty() || wanted.equals(text(row, field));
    }

    /** Whether the time's day lies in the request's start_time..end_time (either may be absent). */
    private static boolean inRange(String time, Request request) {
        String day = time.length() >= 10 ? time.substring(0, 10) : time;
        LocalDate start = day(request.param("start_time", "")), end = day(request.param("end_time", ""));
        return (start == null || day.compareTo(start.toString()) >= 0) && (end == null || day.compareTo(end.toString()) <= 0);
    }

    /** The day a text starts with: 2026-12-08, 2026-12-8, 2026-12-0800:00:00 or 2026-12-08 10:00:00; null if none. */
    static LocalDate day(String text) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^(\\d{4})-(\\d{1,2})-(\\d{1,2})").matcher(text);
        if (!m.find()) return null;
        try {
            return LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        } catch (java.time.DateTimeException e) {
            return null;
        }
    }

    private static List<JsonObject> page(List<JsonObject> rows, Request request) {
        return Store.page(rows, request.intParam("pageNum", 1), request.intParam("numPerPage", 10));
    }

    private static JsonObject copy(JsonObject from, String... fields) {
        JsonObject row = new JsonObject();
        for (String field : fields) row.add(field, from.has(field) ? from.get(field).deepCopy() : null);
        return row;
    }
}
