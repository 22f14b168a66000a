/*
 * Part of the server stand-in (stubs/server): the service app's subject, inquest and viewing screens (issue 5, ui/subject):
 * creating a subject with its pickers, auction records imported through the auction-platform lot parser, an inquest
 * task's survey data, photo galleries and panoramas and finishing it, and a viewing's photo galleries.
 * Subjects are the entrust area's entrust_objects plus those created here (subject_objects); inquest tasks
 * (inquest_tasks) and auctions (task_auctions) are the task area's; uploads are the home area's.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;
import static standin.Store.now;
import static standin.Store.text;

final class SubjectArea {
    private StandInServer server;
    private Store store;

    void register(StandInServer server) {
        this.server = server;
        this.store = server.store;
        subjects();
        auctions();
        inquests();
        photos("inquest", "object_id", "apiV4/Task/inquest_cover", "apiV4/Task/inquest_photo",
                "apiv4/Task/inquest_upload", "apiv4/Task/photo_del");
        photos("visit", "plan_id", "apiV4/Task/visit_cover", "apiV4/Task/visit_photo",
                "apiv4/Task/visit_upload", "apiv4/Task/visit_del");
    }

    // ---- creating a subject (SubjectCreateActivity) ----
    private void subjects() {
        server.signedIn("apiV4/PickList/get_grabtype", (request, session) -> ok(Store.array(store.table("subject_grabtypes"))));
        server.signedIn("apiV4/PickList/court_city", (request, session) -> {
            Map<String, JsonObject> provinces = new LinkedHashMap<>();
            for (JsonObject court : store.table("subject_courts")) {
                JsonObject province = provinces.computeIfAbsent(text(court, "province_code"), code -> {
                    JsonObject p = new JsonObject();
                    p.addProperty("province_code", code);
                    p.add("province_name", court.get("province_name"));
                    p.add("court", new JsonArray());
                    return p;
                });
                JsonObject c = new JsonObject();
                c.add("court_id", court.get("id"));
                c.add("court_name", court.get("court_name"));
                c.add("code_name", court.get("code_name"));
                province.getAsJsonArray("court").add(c);
            }
            return ok(Store.array(new ArrayList<>(provinces.values())));
        });
        server.signedIn("apiV4/PickList/org_judge", (request, session) -> {
            JsonArray judges = new JsonArray();
            for (JsonObject j : store.where("subject_judges", j -> text(j, "court_id").equals(request.param("court_id", "")))) {
                JsonObject judge = new JsonObject();
                judge.add("judge_id", j.get("id"));
                judge.add("real_name", j.get("real_name"));
                judge.add("seal_day", j.get("seal_day"));
                judges.add(judge);
            }
            return ok(judges);
        });
        server.signedIn("apiV4/SasObject/object_add", (request, session) -> {
            JsonObject court = store.find("subject_courts", "id", request.param("court_id"));
            if (request.param("object_title", "").isEmpty()) return fail(201, "请输入标的物名称");
            if (court == null) return fail(201, "请选择所属法院");
            JsonObject subject = request.json.deepCopy();
            subject.add("court_name", court.get("court_name"));
            subject.add("user_id", session.user.get("id"));
            subject.addProperty("create_time", now());
            store.insert("subject_objects", subject);
            return ok(null);
        });
    }

    // ---- importing an auction record (AuctionCreateActivity) ----
    private void auctions() {
        // The auction-platform lot parser (its own host in the app): the lot published at the url.
        server.open("obj", (request, session) -> {
            JsonObject lot = store.find("subject_platform_lots", "url", request.param("url"));
            JsonObject result = new JsonObject();
            result.addProperty("code", lot == null ? 404 : 200);
            result.addProperty("message", lot == null ? "未找到拍品信息" : "返回数据");
            result.add("data", lot == null ? JsonNull.INSTANCE : lot.deepCopy());
            return result;
        });
        server.signedIn("apiV4/Auction/create_auction", (request, session) -> {
            JsonObject subject = store.find("entrust_objects", "id", request.param("object_id"));
            if (subject == null) subject = store.find("subject_objects", "id", request.param("object_id"));
            if (subject == null) return fail(201, "标的物不存在");
            long last = 0;
            for (JsonObject a : store.table("task_auctions")) last = Math.max(last, Long.parseLong(text(a, "auction_id")));
            JsonObject auction = request.json.deepCopy();
            auction.addProperty("auction_id", String.valueOf(last + 1));
            auction.add("court_id", subject.get("court_id"));
            auction.add("second_class", subject.get("grabtype"));
            auction.addProperty("img_path", text(subject, "img_path"));
            auction.addProperty("visit_status", "2");
            auction.addProperty("create_time", now());
            store.table("task_auctions").add(auction);
            return ok(null);
        });
    }

    // ---- an inquest task (InquestDetailActivity): survey data, panoramas, finishing ----
    private void inquests() {
        // The survey fields of the subject's class (served by the law portal's host in the app).
        server.open("Api/Public/getInquestDetailField", (request, session) -> {
            JsonObject inquest = inquest(request.param("object_id"));
            String kind = inquest == null ? null : text(inquest, "second_class");
            JsonArray groups = new JsonArray();
            for (JsonObject group : store.where("subject_inquest_fields", g -> text(g, "second_class").equals(kind))) {
                groups.add(group.deepCopy());
            }
            return groups;
        });
        server.signedIn("apiV4/Task/inquest_fact", (request, session) -> {
            JsonObject fact = store.find("subject_inquest_facts", "object_id", request.param("object_id"));
            return ok(fact == null ? null : fact.get("values"));
        });
        server.signedIn("apiV4/Task/inquest_save", (request, session) -> {
            String objectId = request.param("object_id", "");
            if (inquest(objectId) == null) return fail(201, "勘验任务不存在");
            JsonObject fact = store.find("subject_inquest_facts", "object_id", objectId);
            if (fact == null) {
                fact = new JsonObject();
                fact.addProperty("object_id", objectId);
                fact.add("values", new JsonObject());
                store.insert("subject_inquest_facts", fact);
            }
            for (Map.Entry<String, JsonElement> field : request.json.entrySet()) {
                if (!field.getKey().equals("object_id")) fact.getAsJsonObject("values").add(field.getKey(), field.getValue());
            }
            return ok(null);
        });
        server.signedIn("apiV4/Task/inquest_over", (request, session) -> {
            List<JsonObject> open = store.where("inquest_tasks", t -> "1".equals(text(t, "type_id"))
                    && text(t, "object_id").equals(request.param("object_id", "")) && "0".equals(text(t, "if_done")));
            if (open.isEmpty()) return fail(201, "勘验任务已完成");
            for (JsonObject inquest : open) inquest.addProperty("if_done", 1);
            return ok(null);
        });
        server.signedIn("apiV4/Task/full_list", (request, session) -> {
            JsonArray panoramas = new JsonArray();
            for (JsonObject p : store.where("subject_panoramas", p -> text(p, "object_id").equals(request.param("object_id", "")))) {
                JsonObject panorama = new JsonObject();
                panorama.add("id", p.get("id"));
                panorama.addProperty("img_path", url(text(p, "img_path")));
                panoramas.add(panorama);
            }
            return ok(panoramas);
        });
        server.signedIn("apiv4/Task/full_photo", (request, session) -> {
            String objectId = request.param("object_id", "");
            if (objectId.isEmpty()) return fail(201, "缺少标的物");
            for (String path : uploadedPaths(request)) {
                JsonObject panorama = new JsonObject();
                panorama.addProperty("object_id", objectId);
                panorama.addProperty("img_path", path);
                store.insert("subject_panoramas", panorama);
            }
            return ok(null);
        });
        server.signedIn("apiv4/Task/full_del", (request, session) -> {
            JsonObject panorama = store.find("subject_panoramas", "id", request.param("id"));
            if (panorama == null || !text(panorama, "object_id").equals(request.param("object_id"))) return fail(201, "全景图不存在");
            store.delete("subject_panoramas", request.param("id"));
            return ok(null);
        });
    }

    /**
     * The photo galleries of an inquest (by subject) or a viewing (by plan): one gallery per kind in
     * subject_gallery_kinds, holding the photos uploaded to it; its tile shows the cover photo, else the first.
     */
    private void photos(String task, String owner, String coverRoute, String photoRoute, String uploadRoute, String deleteRoute) {
        String table = "subject_" + task + "_images";
        server.signedIn(coverRoute, (request, session) -> {
            String id = request.param(owner, "");
            JsonArray galleries = new JsonArray();
            for (JsonObject kind : store.table("subject_gallery_kinds")) {
                List<JsonObject> images = store.where(table, i -> text(i, owner).equals(id) && text(i, "gallery_id").equals(text(kind, "id")));
                JsonObject cover = images.stream().filter(i -> text(i, "is_cover").equals("1")).findFirst()
                        .orElse(images.isEmpty() ? null : images.get(0));
                JsonObject gallery = new JsonObject();
                gallery.add("id", kind.get("id"));
                gallery.add("title", kind.get("title"));
                gallery.addProperty("object_id", request.param("object_id", ""));
                gallery.addProperty("images", cover == null ? "" : url(text(cover, "url")));
                gallery.addProperty("count", String.valueOf(images.size()));
                galleries.add(gallery);
            }
            return ok(galleries);
        });
        server.signedIn(photoRoute, (request, session) -> {
            String id = request.param(owner, "");
            JsonArray out = new JsonArray();
            for (JsonObject i : store.where(table, i -> text(i, owner).equals(id) && text(i, "gallery_id").equals(request.param("id", "")))) {
                JsonObject image = new JsonObject();
                image.add("img_id", i.get("id"));
                image.addProperty("url", url(text(i, "url")));
                out.add(image);
            }
            return ok(out);
        });
        server.signedIn(uploadRoute, (request, session) -> {
            String id = request.param(owner, "");
            if (id.isEmpty() || store.find("subject_gallery_kinds", "id", request.param("photo_id")) == null) return fail(201, "缺少必要参数");
            for (String path : uploadedPaths(request)) {
                JsonObject image = new JsonObject();
                image.addProperty(owner, id);
                image.addProperty("gallery_id", request.param("photo_id"));
                image.addProperty("url", path);
                image.addProperty("is_cover", 0);
                image.addProperty("create_time", now());
                store.insert(table, image);
            }
            return ok(null);
        });
        server.signedIn(deleteRoute, (request, session) ->
                store.delete(table, request.param("img_id")) ? ok(null) : fail(201, "图片不存在"));
        if (task.equals("inquest")) {
            server.signedIn("apiv4/Task/set_cover", (request, session) -> {
                JsonObject image = store.find(table, "id", request.param("img_id"));
                if (image == null) return fail(201, "图片不存在");
                for (JsonObject i : store.where(table, i -> text(i, owner).equals(text(image, owner))
                        && text(i, "gallery_id").equals(text(image, "gallery_id")))) {
                    i.addProperty("is_cover", i == image ? 1 : 0);
                }
                return ok(null);
            });
        }
    }

    /** The subject's inquest task. */
    private JsonObject inquest(String objectId) {
        return store.where("inquest_tasks", t -> "1".equals(text(t, "type_id")) && text(t, "object_id").equals(objectId))
                .stream().findFirst().orElse(null);
    }

    /** The paths of an "img" parameter: a JSON text [{"url": ...}, ...] of uploaded files. */
    private List<String> uploadedPaths(Request request) {
        List<String> paths = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(request.param("img", "[]")).getAsJsonArray()) {
            String path = e.getAsJsonObject().get("url").getAsString();
            paths.add(path.startsWith(server.baseUrl()) ? path.substring(server.baseUrl().length()) : path);
        }
        return paths;
    }

    private String url(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : server.baseUrl() + path;
    }
}
