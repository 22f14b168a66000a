/*
 * Part of the server stand-in (stubs/server): the service app's Home, Contacts and Mine tabs and the screens they open (issue 4).
 * Home: the dashboard counts and latest notice, the weather (AMap's web API), the day's punch records, punching in with
 * the server time and an uploaded photo, confirming a web log-in by QR code, today's deals with their fee receipts and
 * the notices. Contacts: the company's colleagues. Mine: scores, messages, push switches, password and phone changes,
 * orders, and the upgrade check of the Bugly stand-in.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;
import static standin.Store.text;

final class HomeArea {
    /** The punch kinds by the task_type SignActivity sends, as the lists show them (the task area's lists too). */
    static String signKind(String taskType) {
        switch (taskType) {
            case "4": return "考勤签到";
            case "6": return "拜访法院";
            case "7": return "拜访合作方";
            case "8": return "其他事项";
            case "9": return "张贴公告签到";
            case "1": return "勘验签到";
            default: return "看样签到";
        }
    }

    void register(StandInServer server) {
        Store store = server.store;

        // ---- Home tab ----
        server.signedIn("apiV4/Home/index", (request, session) -> {
            String company = text(session.user, "company_id");
            String today = LocalDate.now().toString();
            String yesterday = LocalDate.now().minusDays(1).toString();
            List<JsonObject> ended = store.where("home_auctions", a -> company.equals(text(a, "company_id"))
                    && today.equals(text(a, "end_time")));
            // the entrust and task areas' records: objects entrusted by the company's staff, the user's field work of the day
            String me = text(session.user, "id");
            int inquests = store.where("inquest_tasks", t -> me.equals(text(t, "user_id")) && text(t, "start_time").startsWith(today)).size();
            int plans = store.where("visit_tasks", t -> me.equals(text(t, "user_id")) && text(t, "start_time").startsWith(today)).size();
            JsonObject count = new JsonObject();
            count.addProperty("today_entrust", String.valueOf(entrusted(store, company, today)));
            count.addProperty("ye_entrust", String.valueOf(entrusted(store, company, yesterday)));
            count.addProperty("today_deal", String.valueOf(ended.stream().filter(a -> "1".equals(text(a, "is_deal"))).count()));
            count.addProperty("over_today", String.valueOf(ended.size()));
            count.addProperty("inquest_count_today", String.valueOf(inquests));
            count.addProperty("plan_count_today", String.valueOf(plans));
            count.addProperty("today_task", String.valueOf(inquests + plans));
            List<JsonObject> notices = notices(store, company);
            JsonObject msg = new JsonObject();
            msg.addProperty("title", notices.isEmpty() ? "" : text(notices.get(0), "title"));
            msg.addProperty("content", notices.isEmpty() ? "" : text(notices.get(0), "content"));
            JsonObject data = new JsonObject();
            data.add("msg", msg);
            data.add("count", count);
            return ok(data);
        });
        server.signedIn("apiv4/Home/msglist", (request, session) -> ok(Store.array(notices(store, text(session.user, "company_id")))));
        server.open("v3/weather/weatherInfo", (request, session) -> {
            // Only the city parameter is read, so the key and extensions parameters are ignored:
            // any key or none is accepted, and live weather is always what comes back. AMap's
            // weather API, by contrast, rejects a missing or invalid key, and when extensions is
            // all it answers with forecasts instead of lives.
            JsonObject live = store.find("home_weather", "adcode", request.param("city", ""));
            JsonObject answer = new JsonObject();
            // Here status is a JSON number, while AMap's weather API sends it as a string ("1" or
            // "0"), as this code already does for count.
            answer.addProperty("status", live == null ? 0 : 1);
            answer.addProperty("count", live == null ? "0" : "1");
            answer.addProperty("info", live == null ? "INVALID_PARAMS" : "OK");
            answer.addProperty("infocode", live == null ? "20000" : "10000");
            JsonArray lives = new JsonArray();
            if (live != null) lives.add(live.deepCopy());
            answer.add("lives", lives);
            return answer;
        });

        // ---- punching in ----
        server.signedIn("apiV4/Home/sign_list", (request, session) -> {
            LocalDate day = Store.day(request.param("sign_time", ""));
            if (day == null) return fail(300, "日期格式错误");
            String id = text(session.user, "id");
            List<JsonObject> signs = store.where("home_sign_records", s -> id.equals(text(s, "user_id"))
                    && text(s, "sign_time").startsWith(day.toString()));
            signs.sort(Comparator.comparing(s -> text(s, "sign_time")));
            JsonArray list = new JsonArray();
            for (JsonObject sign : signs) {
                JsonObject row = new JsonObject();
                row.addProperty("sign_time", text(sign, "sign_time"));
                row.addProperty("sign_url", text(sign, "sign_url"));
                row.addProperty("sign_address", text(sign, "sign_address"));
                row.addProperty("task_type", signKind(text(sign, "task_type")));
                list.add(row);
            }
            return ok(list, list.size());
        });
        server.signedIn("apiv4/PickList/getServerTime", (request, session) -> ok(null));
        server.signedIn("apiV4/PickList/uploadImg", (request, session) -> {
            if (request.uploads.isEmpty()) return fail(300, "请选择图片");
            JsonArray urls = new JsonArray();
            for (Request.Upload upload : request.uploads) urls.add(server.baseUrl() + store.putFile(upload.fileName, upload.bytes));
            JsonObject data = new JsonObject();
            data.add("url", urls);
            return ok(data);
        });
        server.signedIn("apiV4/Home/law_sign", (request, session) -> {
            if (request.param("sign_time", "").isEmpty()) return fail(300, "签到失败!请退出重新签到!");
            if (request.param("sign_address", "").isEmpty() || request.param("sign_url", "").isEmpty()) {
                return fail(300, "请填写签到地址和照片");
            }
            JsonObject sign = new JsonObject();
            sign.addProperty("user_id", text(session.user, "id"));
            for (String field : new String[]{"sign_time", "sign_address", "longitude", "latitude", "sign_url", "task_type", "task_id", "app_type"}) {
                sign.addProperty(field, request.param(field, ""));
            }
            store.insert("home_sign_records", sign);
            return ok(null);
        });

        // ---- scanning a web log-in code ----
        server.signedIn("Api/Public/qrCodeLogin", (request, session) -> {
            JsonObject login = store.find("home_qr_logins", "code", request.param("code", ""));
            if (login == null || !"waiting".equals(text(login, "status"))) return fail(300, "二维码已失效，请刷新后重新扫描");
            login.addProperty("status", "confirmed");
            login.addProperty("user_id", text(session.user, "id"));
            return ok(null);
        });

        // ---- today's deals and their fee receipts ----
        server.signedIn("apiv4/Home/object_deal_list", (request, session) -> {
            String company = text(session.user, "company_id");
            String today = LocalDate.now().toString();
            String name = request.param("name", "");
            List<JsonObject> deals = store.where("home_auctions", a -> company.equals(text(a, "company_id"))
                    && today.equals(text(a, "end_time")) && "1".equals(text(a, "is_deal")) && text(a, "object_title").contains(name));
            JsonArray list = new JsonArray();
            for (JsonObject deal : Store.page(deals, request.intParam("page", 1), request.intParam("size", 8))) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"object_id", "auction_id", "deal_price", "object_title", "court_id", "court_name"}) {
                    row.add(field, deal.get(field));
                }
                row.addProperty("auction_img", image(server, deal));
                list.add(row);
            }
            return ok(list, deals.size());
        });
        server.signedIn("apiv4/Home/object_deal_detail", (request, session) -> {
            JsonObject deal = store.find("home_auctions", "auction_id", request.param("auction_id", ""));
            if (deal == null || !text(deal, "company_id").equals(text(session.user, "company_id"))) return fail(300, "成交信息不存在");
            JsonObject detail = deal.deepCopy();
            detail.remove("id");
            detail.addProperty("auction_img", image(server, deal));
            return ok(detail);
        });
        server.signedIn("Servicelaw/receipt_audit", (request, session) -> {
            JsonObject deal = store.find("home_auctions", "receipt_id", request.param("receipt_id", ""));
            if (deal == null || !text(deal, "company_id").equals(text(session.user, "company_id"))) return fail(300, "服务费单不存在");
            String status = text(deal, "receipt_status");
            if (!"2".equals(status) && !"9".equals(status)) return fail(300, "服务费单已提交，不能重复提交");
            Integer fee = amount(request.param("service_fee")), cut = amount(request.param("reduction_amount", "0"));
            Integer real = amount(request.param("real_receivables"));
            if (fee == null || cut == null || real == null) return fail(300, "请填写正确的金额");
            deal.addProperty("service_fee", fee);
            deal.addProperty("reduction_amount", cut);
            deal.addProperty("real_receivables", real);
            deal.addProperty("receipt_status", 0);
            return ok(null);
        });

        // ---- Contacts tab ----
        server.signedIn("apiV4/Home/call_center", (request, session) -> {
            String company = text(session.user, "company_id");
            String name = request.param("name", "");
            List<JsonObject> colleagues = store.where("users", u -> company.equals(text(u, "company_id"))
                    && text(u, "nickname").contains(name));
            colleagues.sort(Comparator.comparing(u -> text(u, "pinyin_code")));
            JsonArray list = new JsonArray();
            for (JsonObject user : colleagues) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"id", "nickname", "phone_num", "user_job", "pinyin_code"}) row.add(field, user.get(field));
                String face = text(user, "face_url");
                row.addProperty("img_url", store.file(face) == null ? "" : server.baseUrl() + face);
                list.add(row);
            }
            return ok(list, list.size());
        });

        // ---- Mine tab: scores ----
        server.signedIn("apiv4/UserCenter/getScoreCenter", (request, session) -> {
            String company = text(session.user, "company_id");
            String id = text(session.user, "id");
            LocalDate now = LocalDate.now();
            JsonObject answer = ok(null);
            answer.add("sum", scoreSummary(store, company, id, s -> true));
            answer.add("month", scoreSummary(store, company, id, s -> text(s, "create_year").equals(String.valueOf(now.getYear()))
                    && text(s, "create_month").equals(String.valueOf(now.getMonthValue()))));
            return answer;
        });
        server.signedIn("apiv4/UserCenter/getScoreList", (request, session) -> {
            String id = text(session.user, "id");
            String month = request.param("create_time", "");
            List<JsonObject> scores = store.where("home_scores", s -> id.equals(text(s, "user_id"))
                    && (month.isEmpty() || month.equals(String.format("%s-%02d", text(s, "create_year"), Integer.parseInt(text(s, "create_month"))))));
            scores.sort(Comparator.comparing((JsonObject s) -> Integer.parseInt(text(s, "create_year")) * 100 + Integer.parseInt(text(s, "create_month"))).reversed());
            return ok(Store.array(Store.page(scores, request.intParam("pageNum", 1), request.intParam("numPerPage", 8))), scores.size());
        });

        // ---- Mine tab: messages ----
        server.signedIn("apiv4/UserCenter/getMessageList", (request, session) -> {
            String id = text(session.user, "id");
            List<JsonObject> messages = store.where("messages", m -> id.equals(text(m, "user_id")));
            messages.sort(Comparator.comparing((JsonObject m) -> text(m, "create_time")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject message : Store.page(messages, request.intParam("pageNum", 1), request.intParam("numPerPage", 10))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", Integer.parseInt(text(message, "id")));
                row.addProperty("user_id", Integer.parseInt(id));
                row.add("type", message.get("type"));
                row.addProperty("content", text(message, "content"));
                row.addProperty("creator_name", text(message, "creator_name"));
                row.addProperty("link_id", text(message, "link_id"));
                row.addProperty("status", "0".equals(text(message, "is_read")) ? 1 : 2);
                row.addProperty("create_time", text(message, "create_time"));
                list.add(row);
                // a message listed to its user has been read
                message.addProperty("is_read", "1");
            }
            return ok(list, messages.size());
        });

        // ---- Mine tab: settings ----
        server.signedIn("apiv4/UserCenter/getPushSwitchStatus", (request, session) -> {
            String id = text(session.user, "id");
            JsonArray list = new JsonArray();
            for (int type = 1; type <= 4; type++) {
                JsonObject row = new JsonObject();
                row.addProperty("type", type);
                JsonObject saved = pushSwitch(store, id, type);
                row.addProperty("status", saved == null ? 1 : saved.get("status").getAsInt());
                list.add(row);
            }
            return ok(list);
        });
        server.signedIn("apiv4/UserCenter/setPushSwitchStatus", (request, session) -> {
            int type = request.intParam("type", 0), status = request.intParam("status", 0);
            if (type < 1 || type > 4 || (status != 1 && status != 2)) return fail(300, "参数错误");
            String id = text(session.user, "id");
            JsonObject row = pushSwitch(store, id, type);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("user_id", id);
                row.addProperty("type", type);
                store.table("home_push_switches").add(row);
            }
            row.addProperty("status", status);
            return ok(null);
        });
        server.signedIn("apiV4/UserCenter/user_pass", (request, session) -> {
            if (!md5(request.param("oldpass", "")).equals(text(session.user, "password"))) return fail(300, "原密码错误");
            String newPass = request.param("newpass", "");
            if (!newPass.matches("(?=^.{8,16}$)(?=.*\\d)(?=.*[A-Z])(?=.*[a-z])[A-Za-z0-9]+")) return fail(300, "新密码格式不正确");
            session.user.addProperty("password", md5(newPass));
            return ok(null);
        });
        server.signedIn("apiV4/UserCenter/user_phone", (request, session) -> {
            String old = request.param("phonenum", ""), fresh = request.param("phoneword", "");
            if (!old.equals(text(session.user, "phone_num"))) return fail(300, "原手机号码不正确");
            if (!request.param("msgcode", "").equals(store.smsCodes.get(old))) return fail(300, "验证码错误");
            if (!fresh.matches("1\\d{10}")) return fail(300, "请输入正确的新手机号码");
            if (store.find("users", "phone_num", fresh) != null) return fail(300, "该手机号已被使用");
            store.smsCodes.remove(old);
            session.user.addProperty("phone_num", fresh);
            return ok(null);
        });

        // ---- Mine tab: orders ----
        server.signedIn("apiv4/UserCenter/product_show", (request, session) -> {
            String name = request.param("name", "");
            int channel = request.intParam("channel", 0);
            List<JsonObject> products = store.where("home_products", p -> text(p, "name").contains(name)
                    && (channel == 0 || String.valueOf(channel).equals(text(p, "channel"))));
            JsonArray list = new JsonArray();
            for (JsonObject product : Store.page(products, request.intParam("page", 1), request.intParam("numPerPage", 20))) {
                JsonObject row = product.deepCopy();
                row.addProperty("img_url", imageUrl(server, text(product, "img_url")));
                list.add(row);
            }
            return ok(list, products.size());
        });
        server.signedIn("apiV4/UserCenter/order_list", (request, session) -> {
            String id = text(session.user, "id");
            String month = request.param("time_start", ""), product = request.param("product_id", "0");
            List<JsonObject> orders = store.where("home_orders", o -> id.equals(text(o, "user_id"))
                    && text(o, "order_time").startsWith(month) && ("0".equals(product) || product.equals(text(o, "goods_id"))));
            orders.sort(Comparator.comparing((JsonObject o) -> text(o, "order_time")).reversed());
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject order : orders) total = total.add(new BigDecimal(text(order, "fact_price")));
            JsonArray list = new JsonArray();
            for (JsonObject order : Store.page(orders, request.intParam("page", 1), request.intParam("numPerPage", 8))) {
                JsonObject row = order.deepCopy();
                row.addProperty("img_url", imageUrl(server, text(order, "img_url")));
                list.add(row);
            }
            JsonObject answer = ok(list);
            JsonObject count = new JsonObject();
            count.addProperty("count_sum", String.valueOf(orders.size()));
            count.addProperty("price_sum", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
            answer.add("count", count);
            return answer;
        });
        server.signedIn("apiV4/UserCenter/order_detail", (request, session) -> {
            JsonObject order = store.find("home_orders", "id", request.param("id", ""));
            if (order == null || !text(order, "user_id").equals(text(session.user, "id"))) return fail(300, "订单不存在");
            JsonObject detail = order.deepCopy();
            detail.addProperty("goods_num", text(order, "goods_num"));
            detail.addProperty("img_url", imageUrl(server, text(order, "img_url")));
            return ok(detail);
        });

        // ---- the upgrade check of the Bugly stand-in (Beta.checkUpgrade) ----
        server.open("beta/upgrade", (request, session) -> {
            int version = request.intParam("version_code", 0);
            JsonObject newest = null;
            for (JsonObject upgrade : store.where("home_upgrades", u -> text(u, "app_id").equals(request.param("app_id", ""))
                    && u.get("versionCode").getAsInt() > version)) {
                if (newest == null || upgrade.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt()) newest = upgrade;
            }
            if (newest == null) return ok(null);
            JsonObject info = newest.deepCopy();
            info.remove("app_id");
            info.addProperty("apkUrl", imageUrl(server, text(newest, "apkUrl")));
            return ok(info);
        });
    }

    /** The company's notices, newest first. */
    private static List<JsonObject> notices(Store store, String company) {
        List<JsonObject> notices = store.where("home_notices", n -> company.equals(text(n, "company_id")));
        notices.sort(Comparator.comparing((JsonObject n) -> text(n, "create_time")).reversed());
        return notices;
    }

    /** Objects entrusted on the day by staff of the company (the entrust area's records). */
    private static int entrusted(Store store, String company, String day) {
        return store.where("entrust_objects", o -> {
            JsonObject owner = store.find("users", "id", text(o, "user_id"));
            return owner != null && company.equals(text(owner, "company_id")) && text(o, "create_time").startsWith(day);
        }).size();
    }

    private static String image(StandInServer server, JsonObject deal) {
        return imageUrl(server, text(deal, "auction_img"));
    }

    /** A stored path answered as a full url (empty stays empty). */
    private static String imageUrl(StandInServer server, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : server.baseUrl() + path;
    }

    /** A whole amount of yuan as the app types it ("12000", "70.0"), or null. */
    private static Integer amount(String text) {
        try {
            return new BigDecimal(text == null || text.trim().isEmpty() ? "0" : text.trim()).setScale(0, RoundingMode.HALF_UP).intValueExact();
        } catch (NumberFormatException | ArithmeticException e) {
            return null;
        }
    }

    /** Score total and extra score over the user's records, and the share of the best colleague's total in percent. */
    private static JsonObject scoreSummary(Store store, String company, String userId, Predicate<JsonObject> when) {
        int best = 0, mine = 0, extra = 0;
        for (JsonObject user : store.where("users", u -> company.equals(text(u, "company_id")))) {
            String id = text(user, "id");
            int sum = 0;
            for (JsonObject score : store.where("home_scores", s -> id.equals(text(s, "user_id")) && when.test(s))) {
                sum += Integer.parseInt(text(score, "score_sum"));
                if (id.equals(userId)) extra += Integer.parseInt(text(score, "additional_score"));
            }
            best = Math.max(best, sum);
            if (id.equals(userId)) mine = sum;
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("score_sum", mine);
        summary.addProperty("additional_score", extra);
        summary.addProperty("percent", best == 0 ? 0 : mine * 100 / best);
        return summary;
    }

    private static JsonObject pushSwitch(Store store, String userId, int type) {
        List<JsonObject> rows = store.where("home_push_switches", r -> userId.equals(text(r, "user_id"))
                && String.valueOf(type).equals(text(r, "type")));
        return rows.isEmpty() ? null : rows.get(0);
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
