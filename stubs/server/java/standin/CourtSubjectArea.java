/*
 * Part of the server stand-in (stubs/server): the court app's entrusted objects, auctions and seals (issue 10).
 * The user's company's entrusted objects (court_objects) with their pickers (regions, courts, judges), the
 * inquests, viewing plans and auctions created for them, the auction-platform lot parser (court_lots, answered
 * bare, not in the envelope) and the seals (court_seals). The photos come through ScheduleArea's Court/assist_upload;
 * the schedule screens read the objects, inquests and viewing plans created here.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;
import static standin.Store.number;
import static standin.Store.text;

final class CourtSubjectArea {
    private static final int PAGE_SIZE = 10;
    /** The list's label of an auction state. */
    private static final Map<String, String> AUCTION_STATES = Map.of("todo", "即将开拍", "doing", "拍卖中", "done", "已结束",
            "failure", "流拍", "break", "中止", "revocation", "撤回");
    private StandInServer server;
    private Store store;

    void register(StandInServer server) {
        this.server = server;
        this.store = server.store;
        pickers();
        objects();
        plans();
        auctions();
        seals();
    }

    // ---- regions, courts, judges ----
    private void pickers() {
        // the children of a province (parent_id) or of a city (region_id); the provinces without either
        server.signedIn("Court/address_list", (request, session) ->
                ok(regions(request.param("region_id", request.param("parent_id", "")))));
        server.signedIn("Court/province_list", (request, session) -> ok(regions(request.param("province", ""))));
        server.signedIn("Court/court_list", (request, session) -> {
            String province = request.param("province", "");
            String city = request.param("city", "");
            JsonArray courts = new JsonArray();
            for (JsonObject c : store.where("court_courts", c -> (province.isEmpty() || province.equals(text(c, "province_code")))
                    && (city.isEmpty() || city.equals(text(c, "city_code"))))) {
                JsonObject court = new JsonObject();
                court.add("djlsh", c.get("id"));
                court.add("court_name", c.get("court_name"));
                courts.add(court);
            }
            return ok(courts);
        });
        server.signedIn("Court/judge_list", (request, session) -> {
            JsonArray judges = new JsonArray();
            for (JsonObject j : store.where("court_judges", j -> text(j, "court_id").equals(request.param("court_id", "")))) {
                JsonObject judge = new JsonObject();
                judge.add("judge_id", j.get("id"));
                judge.add("real_name", j.get("real_name"));
                judges.add(judge);
            }
            return ok(judges);
        });
    }

    private JsonArray regions(String parentId) {
        JsonArray regions = new JsonArray();
        for (JsonObject r : store.where("court_regions", r -> text(r, "parent_id").equals(parentId))) {
            JsonObject region = r.deepCopy();
            region.remove("parent_id");
            regions.add(region);
        }
        return regions;
    }

    // ---- entrusted objects ----
    private void objects() {
        server.signedIn("Court/object_list", (request, session) -> {
            String keyword = request.param("keyword", "");
            List<JsonObject> found = store.where("court_objects", o -> ours(o, session) && (keyword.isEmpty()
                    || (text(o, "object_title") + text(o, "perform_no") + courtName(o)).contains(keyword)));
            found.sort(Comparator.comparingLong((JsonObject o) -> Long.parseLong(text(o, "id"))).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject o : Store.page(found, request.intParam("page", 1), PAGE_SIZE)) {
                String id = text(o, "id");
                List<JsonObject> invests = byObject("court_invests", id);
                JsonObject subject = new JsonObject();
                subject.addProperty("object_id", id);
                subject.add("object_title", o.get("object_title"));
                subject.add("grabtype", o.get("grabtype"));
                subject.add("is_start", o.get("is_start"));
                subject.addProperty("court_name", courtName(o));
                subject.addProperty("open_list_sum", invests.size());
                subject.addProperty("auction_sum", byObject("court_auctions", id).size());
                subject.addProperty("visit_list_sum", byObject("court_looks", id).size());
                subject.addProperty("open_id", invests.isEmpty() ? "" : text(invests.get(invests.size() - 1), "id"));
                list.add(subject);
            }
            return ok(list, found.size());
        });
        server.signedIn("Court/object_detail", (request, session) -> {
            JsonObject o = object(request.param("object_id"), session);
            if (o == null) return fail(201, "标的物不存在");
            JsonObject detail = new JsonObject();
            detail.add("object_id", o.get("id"));
            for (String field : List.of("object_title", "object_address", "perform_no", "grabtype", "court_id", "company_id",
                    "applicant", "applicant_phone", "applicant_idcode", "buyer_name", "buyer_idcode", "buyer_tel")) {
                detail.add(field, o.get(field));
            }
            detail.addProperty("court_name", courtName(o));
            List<String> judges = new ArrayList<>();
            for (JsonElement id : o.getAsJsonArray("judge_ids")) {
                JsonObject judge = store.find("court_judges", "id", id.getAsString());
                if (judge != null) judges.add(text(judge, "real_name"));
            }
            detail.addProperty("judge_name", String.join("、", judges));
            return ok(detail);
        });
        server.signedIn("Court/save_object", (request, session) -> {
            JsonObject o = object(request.param("object_id"), session);
            if (o == null) return fail(201, "标的物不存在");
            for (String field : List.of("applicant", "applicant_phone", "applicant_idcode", "buyer_name", "buyer_idcode", "buyer_tel")) {
                if (request.json.has(field)) o.add(field, request.json.get(field));
            }
            return ok(null);
        });
        server.signedIn("Court/add_object", (request, session) -> {
            JsonObject body = request.json;
            JsonObject court = store.find("court_courts", "id", request.param("court_id"));
            if (request.param("object_title", "").isEmpty()) return fail(201, "请输入标的物名称");
            if (court == null) return fail(201, "请选择法院和法官");
            JsonObject o = new JsonObject();
            o.add("company_id", session.user.get("company_id"));
            for (String field : List.of("object_title", "grabtype", "court_id", "perform_no", "province_code", "city_code",
                    "area_code", "applicant", "applicant_phone", "applicant_idcode")) {
                o.addProperty(field, request.param(field, ""));
            }
            o.addProperty("is_start", 0);
            List<String> address = new ArrayList<>();
            for (String level : List.of("province_code", "city_code", "area_code")) {
                JsonObject region = store.find("court_regions", "code", request.param(level));
                if (region != null) address.add(text(region, "value"));
            }
            o.addProperty("object_address", String.join(" ", address));
            JsonArray judges = new JsonArray();
            for (JsonElement judge : body.getAsJsonArray("judge_id")) judges.add(judge.getAsJsonObject().get("id"));
            o.add("judge_ids", judges);
            for (String kind : List.of("assist", "doc")) {
                JsonArray paths = new JsonArray();
                for (JsonElement image : body.getAsJsonArray(kind)) paths.add(image.getAsJsonObject().get("img_bak"));
                o.add(kind, paths);
            }
            for (String field : List.of("buyer_name", "buyer_idcode", "buyer_tel")) o.addProperty(field, "");
            store.insert("court_objects", o);
            return ok(null);
        });
    }

    // ---- the inquests and viewing plans of an object ----
    private void plans() {
        server.signedIn("Court/auction_invest_info", (request, session) -> {
            JsonObject o = object(request.param("object_id"), session);
            return o == null ? fail(201, "标的物不存在") : ok(objectHead(o));
        });
        server.signedIn("Court/add_auction_invest", (request, session) -> {
            JsonObject o = object(request.param("object_id"), session);
            if (o == null) return fail(201, "标的物不存在");
            JsonObject invest = new JsonObject();
            invest.add("object_id", o.get("id"));
            for (String field : List.of("assign_day", "assign_time", "open_address", "open_standard", "if_done", "user_id", "user_group_id")) {
                invest.add(field, request.json.get(field));
            }
            store.insert("court_invests", invest);
            return ok(invest.deepCopy());
        });
        server.signedIn("Court/auction_look_list", (request, session) -> {
            JsonArray looks = new JsonArray();
            for (JsonObject l : byObject("court_looks", request.param("object_id", ""))) {
                JsonObject look = new JsonObject();
                look.add("plan_id", l.get("id"));
                for (String field : List.of("user_real_name", "plan_visit_date", "plan_visit_address")) look.add(field, l.get(field));
                looks.add(look);
            }
            return ok(looks);
        });
        server.signedIn("Court/auction_look_info", (request, session) -> {
            JsonObject o = object(request.param("object_id"), session);
            if (o == null) return fail(201, "标的物不存在");
            JsonObject info = objectHead(o);
            JsonObject next = nextAuction(text(o, "id"));
            info.addProperty("auction_id", next == null ? "" : text(next, "id"));
            info.addProperty("start_time", next == null ? "" : text(next, "start_time"));
            return ok(info);
        });
        server.signedIn("Court/add_auction_look", (request, session) -> {
            JsonObject o = object(request.param("object_id"), session);
            if (o == null) return fail(201, "标的物不存在");
            JsonObject look = new JsonObject();
            look.add("object_id", o.get("id"));
            for (String field : List.of("auction_id", "visit_type", "if_end", "is_realon", "plan_visit_date", "plan_visit_address",
                    "max_count", "visit_custom_count", "assign_custom_count", "user_id", "user_group_id", "user_real_name")) {
                look.add(field, request.json.get(field));
            }
            store.insert("court_looks", look);
            return ok(null);
        });
        server.signedIn("Court/auction_look_detail", (request, session) -> {
            JsonObject l = store.find("court_looks", "id", request.param("plan_id"));
            JsonObject o = l == null ? null : object(text(l, "object_id"), session);
            if (o == null) return fail(201, "看样计划不存在");
            JsonObject detail = l.deepCopy();
            detail.remove("id");
            detail.add("plan_id", l.get("id"));
            detail.add("object_title", o.get("object_title"));
            detail.addProperty("court_name", courtName(o));
            JsonObject auction = store.find("court_auctions", "id", text(l, "auction_id"));
            detail.addProperty("start_time", auction == null ? "" : text(auction, "start_time"));
            return ok(detail);
        });
    }

    // ---- the auctions of an object and the lot parser ----
    private void auctions() {
        server.signedIn("Court/auction_list", (request, session) -> {
            JsonArray auctions = new JsonArray();
            for (JsonObject a : byObject("court_auctions", request.param("object_id", ""))) {
                JsonObject auction = new JsonObject();
                auction.add("auction_id", a.get("id"));
                auction.add("rounds", a.get("bid_times"));
                auction.addProperty("status", AUCTION_STATES.getOrDefault(text(a, "auction_status"), ""));
                auction.add("start_time", a.get("start_time"));
                auction.add("bond_price", a.get("bond_price"));
                auction.add("increase_price", a.get("increase_rate"));
                auction.add("start_price", a.get("start_price"));
                auctions.add(auction);
            }
            return ok(auctions);
        });
        server.signedIn("Court/auction_detail", (request, session) -> {
            JsonObject a = store.find("court_auctions", "id", request.param("auction_id"));
            JsonObject o = a == null ? null : object(text(a, "object_id"), session);
            if (o == null) return fail(201, "拍卖不存在");
            JsonObject info = a.deepCopy();
            info.add("object_title", o.get("object_title"));
            return ok(info);
        });
        server.signedIn("Court/save_auction", (request, session) -> {
            JsonObject a = store.find("court_auctions", "id", request.param("id"));
            if (a == null || object(text(a, "object_id"), session) == null) return fail(201, "拍卖不存在");
            for (Map.Entry<String, JsonElement> field : request.json.entrySet()) {
                if (!Set.of("id", "object_id", "object_title").contains(field.getKey())) a.add(field.getKey(), field.getValue());
            }
            return ok(null);
        });
        server.signedIn("Court/auction_info", (request, session) -> {
            JsonObject o = object(request.param("object_id"), session);
            return o == null ? fail(201, "标的物不存在") : ok(objectHead(o));
        });
        // the lot published at the url, read off the platform's page: the bare record. The app binds
        // the answer without reading an envelope, so an unknown lot is refused with HTTP 404 too.
        server.signedIn("Court/parse_object_url", (request, session) -> {
            JsonObject lot = store.find("court_lots", "url", request.param("url"));
            if (lot == null) throw new StandInServer.Refused(404, "没有获取到数据");
            JsonObject info = lot.deepCopy();
            info.remove("url");
            return info;
        });
        server.signedIn("Court/create_auction", (request, session) -> {
            JsonObject o = object(request.param("object_id"), session);
            if (o == null) return fail(201, "标的物不存在");
            JsonObject auction = request.json.deepCopy();
            auction.remove("id");
            auction.remove("object_title");
            store.insert("court_auctions", auction);
            return ok(null);
        });
    }

    // ---- seals ----
    private void seals() {
        server.signedIn("Court/seal_list", (request, session) -> {
            String keyword = request.param("keyword", "");
            List<JsonObject> found = store.where("court_seals", s -> ours(s, session) && (keyword.isEmpty()
                    || (text(s, "title") + text(s, "award") + courtName(s)).contains(keyword)));
            found.sort(Comparator.comparingLong((JsonObject s) -> Long.parseLong(text(s, "id"))).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject s : Store.page(found, request.intParam("page", 1), PAGE_SIZE)) list.add(seal(s));
            return ok(list, found.size());
        });
        server.signedIn("Court/add_seal", (request, session) -> {
            if (request.param("title", "").isEmpty()) return fail(201, "请输入名称");
            JsonObject seal = new JsonObject();
            seal.add("company_id", session.user.get("company_id"));
            store.insert("court_seals", seal);
            return saveSeal(seal, request);
        });
        server.signedIn("Court/modify_seal", (request, session) -> {
            JsonObject seal = store.find("court_seals", "id", request.param("id"));
            if (seal == null || !ours(seal, session)) return fail(201, "记录不存在");
            return saveSeal(seal, request);
        });
    }

    private JsonObject saveSeal(JsonObject seal, Request request) {
        for (String field : List.of("title", "award", "court_id", "judge_id", "seizure_time", "year", "month")) {
            seal.addProperty(field, request.param(field, ""));
        }
        seal.addProperty("assets_type", request.intParam("assets_type", 0));
        String image = request.param("seal_img", "");
        seal.addProperty("seal_img", image.startsWith(server.baseUrl()) ? image.substring(server.baseUrl().length()) : image);
        return ok(null);
    }

    /** A seal as the app reads it: names, the term ("3年6月") and its end, the photo's url. */
    private JsonObject seal(JsonObject s) {
        JsonObject seal = s.deepCopy();
        seal.remove("company_id");
        seal.addProperty("court_name", courtName(s));
        JsonObject judge = store.find("court_judges", "id", text(s, "judge_id"));
        seal.addProperty("judge_name", judge == null ? "" : text(judge, "real_name"));
        int years = number(text(s, "year").trim());
        int months = number(text(s, "month").trim());
        seal.addProperty("seizure_years", years + "年" + months + "月");
        LocalDate start = Store.day(text(s, "seizure_time"));
        seal.addProperty("end_time", start == null ? "" : start.plusYears(years).plusMonths(months).toString());
        String image = text(s, "seal_img");
        seal.addProperty("seal_img", image.isEmpty() ? "" : server.baseUrl() + image);
        return seal;
    }

    /** A record of the signed-in user's company. */
    private static boolean ours(JsonObject row, StandInServer.Session session) {
        return text(row, "company_id").equals(text(session.user, "company_id"));
    }

    private JsonObject object(String id, StandInServer.Session session) {
        JsonObject o = store.find("court_objects", "id", id);
        return o != null && ours(o, session) ? o : null;
    }

    /** What the create screens show of an object: its id, title and court. */
    private JsonObject objectHead(JsonObject o) {
        JsonObject head = new JsonObject();
        head.add("object_id", o.get("id"));
        head.add("object_title", o.get("object_title"));
        head.add("court_id", o.get("court_id"));
        head.addProperty("court_name", courtName(o));
        return head;
    }

    private List<JsonObject> byObject(String table, String objectId) {
        return store.where(table, r -> text(r, "object_id").equals(objectId));
    }

    /** The object's auction still to come (the latest one when none is). */
    private JsonObject nextAuction(String objectId) {
        List<JsonObject> auctions = byObject("court_auctions", objectId);
        return auctions.stream().filter(a -> "todo".equals(text(a, "auction_status"))).findFirst()
                .orElse(auctions.isEmpty() ? null : auctions.get(auctions.size() - 1));
    }

    private String courtName(JsonObject row) {
        JsonObject court = store.find("court_courts", "id", text(row, "court_id"));
        return court == null ? "" : text(court, "court_name");
    }
}
