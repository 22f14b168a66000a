/*
 * Part of the server stand-in (stubs/server): the service app's service fees, goods, precise matching, KR, attendance and service orders (issue 7).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.function.Predicate;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;
import static standin.Store.now;
import static standin.Store.text;

final class ServiceArea {
    private static final String[] RECEIPT_STATUS = {"", "待申请", "申请中", "已审核", "", "已收款"};
    private static final String[] TEMPLATES = {"", "普通票据", "以物抵债票据", "流拍票据", "撤拍票据"};
    /** The receipt fields the edit and add screens send. */
    private static final String[] RECEIPT_FIELDS = {"auction_id", "court_id", "is_show_judge", "judge_info", "deal_time",
            "ruled_time", "deal_price", "debt_price", "template_id", "company_account_id", "object_title", "perform_no",
            "service_fee", "unlock_price", "clean_price", "transport_price", "storage_price", "enquiry_price",
            "aerial_photo_price", "panorama_photo_price", "other_price", "reduction_amount", "real_receivables",
            "receipt_remark", "finance_reduction_amount", "finance_remark"};

    private static final List<String> INT_FIELDS = List.of("auction_id", "court_id", "is_show_judge", "template_id",
            "company_account_id");

    /** The open token of the app's door-lock account (as written in the app). */
    private static final String OPEN_TOKEN = "YOUR_LINGLING_OPEN_TOKEN";

    private StandInServer server;
    private Store store;

    void register(StandInServer server) {
        this.server = server;
        this.store = server.store;
        server.signedIn("apiv4/PickList/get_user_to_court", (request, session) ->
                ok(Store.array(store.where("service_courts", c -> sameCompany(c, session.user)))));
        receipts();
        orders();
        kr();
        doorQrcode();
        goods();
        matching();
    }

    // ---- service-fee receipts (servicechargepage) ----
    private void receipts() {
        // the review list asks for the receipts applied for (receipt_status 2) in the same way
        server.signedIn("apiv4/ReceiptManage/get_receipt_list", this::receiptList);
        server.signedIn("apiv4/ReceiptManage/get_receipt_examine", this::receiptList);
        server.signedIn("apiv4/ReceiptManage/get_receipt_detail", (request, session) -> {
            JsonObject receipt = receipt(request, session);
            if (receipt == null) return fail(201, "票据不存在");
            JsonObject detail = receipt.deepCopy();
            JsonArray accounts = new JsonArray();
            for (JsonObject a : store.where("service_accounts", a -> sameCompany(a, session.user))) {
                JsonObject account = new JsonObject();
                account.add("account_id", a.get("id"));
                account.add("account_title", a.get("account_title"));
                accounts.add(account);
            }
            detail.add("account_info", accounts);
            return ok(detail);
        });
        server.signedIn("apiv4/ReceiptManage/get_auction", (request, session) -> {
            JsonObject auction = store.find("service_auctions", "id", request.param("auction_id"));
            if (auction == null || !sameCompany(auction, session.user)) return fail(201, "未找到该拍卖");
            JsonObject data = auction.deepCopy();
            data.add("auction_id", data.remove("id"));
            data.addProperty("court_name", field(store.find("service_courts", "id", text(auction, "court_id")), "court_name"));
            JsonArray accounts = new JsonArray();
            for (JsonObject a : store.where("service_accounts", a -> sameCompany(a, session.user))) {
                JsonObject account = new JsonObject();
                account.add("company_account_id", a.get("id"));
                account.add("account_title", a.get("account_title"));
                accounts.add(account);
            }
            data.add("account_info", accounts);
            return ok(data);
        });
        server.signedIn("apiv4/ReceiptManage/add_receipt", (request, session) -> {
            JsonObject auction = store.find("service_auctions", "id", request.param("auction_id"));
            if (auction == null || !sameCompany(auction, session.user)) return fail(201, "未找到该拍卖");
            JsonObject receipt = new JsonObject();
            copyFields(request, receipt);
            receipt.add("court_id", auction.get("court_id"));
            receipt.add("img_path", auction.get("img_path"));
            receipt.addProperty("receipt_status", 1);
            receipt.add("user_id", session.user.get("id"));
            receipt.add("company_id", session.user.get("company_id"));
            receipt.addProperty("create_time", now());
            store.insert("service_receipts", receipt);
            return ok(null);
        });
        server.signedIn("apiv4/ReceiptManage/set_receipt", (request, session) -> {
            JsonObject receipt = receipt(request, session);
            if (receipt == null) return fail(201, "票据不存在");
            if (!"1".equals(text(receipt, "receipt_status"))) return fail(201, "票据已申请，不能修改");
            copyFields(request, receipt);
            // set_type 1: apply for review
            if ("1".equals(request.param("set_type"))) receipt.addProperty("receipt_status", 2);
            return ok(null);
        });
        server.signedIn("apiv4/ReceiptManage/check_receipt", (request, session) -> {
            JsonObject receipt = receipt(request, session);
            if (receipt == null) return fail(201, "票据不存在");
            if (!"2".equals(text(receipt, "receipt_status"))) return fail(201, "票据不在审核中");
            // receipt_status 1: passed; 2: sent back to the applicant
            String result = request.param("receipt_status", "");
            if (!result.equals("1") && !result.equals("2")) return fail(201, "审核结果无效");
            receipt.addProperty("receipt_status", result.equals("1") ? 3 : 1);
            receipt.add("check_user_id", session.user.get("id"));
            receipt.add("check_user_name", session.user.get("nickname"));
            receipt.addProperty("audit_time", now());
            return ok(null);
        });
    }

    private JsonObject receiptList(Request request, StandInServer.Session session) {
        String name = request.param("name", "");
        String court = request.param("court_id", "");
        String wanted = request.param("receipt_status", "");
        String template = request.param("template_id", "");
        String from = request.param("start_time", "");
        String to = request.param("end_time", "");
        List<JsonObject> rows = store.where("service_receipts", r -> sameCompany(r, session.user)
                && (name.isEmpty() || text(r, "object_title").contains(name) || text(r, "auction_id").contains(name))
                && (court.isEmpty() || court.equals(text(r, "court_id")))
                && (wanted.isEmpty() || wanted.equals(text(r, "receipt_status")))
                && (template.isEmpty() || template.equals(text(r, "template_id")))
                && (from.isEmpty() || text(r, "deal_time").compareTo(from.substring(0, Math.min(10, from.length()))) >= 0)
                && (to.isEmpty() || text(r, "deal_time").compareTo(to.substring(0, Math.min(10, to.length()))) <= 0));
        JsonArray out = new JsonArray();
        for (JsonObject r : Store.page(rows, request.intParam("pageNum", 1), request.intParam("numPerPage", 8))) {
            JsonObject row = r.deepCopy();
            int st = r.get("receipt_status").getAsInt();
            row.add("receipt_id", r.get("id"));
            row.add("fee_id", r.get("id"));
            row.addProperty("status_code", st);
            row.addProperty("receipt_status_text", st < RECEIPT_STATUS.length ? RECEIPT_STATUS[st] : "已匹配");
            row.addProperty("template_id_text", TEMPLATES[r.get("template_id").getAsInt()]);
            LocalDate deal = Store.day(text(r, "deal_time").split(" ")[0]);
            row.addProperty("days", deal == null ? "" : ChronoUnit.DAYS.between(deal, LocalDate.now()) + "天");
            row.addProperty("court_name", field(store.find("service_courts", "id", text(r, "court_id")), "court_name"));
            row.addProperty("img_path", url(text(r, "img_path")));
            out.add(row);
        }
        return ok(out, rows.size());
    }

    private JsonObject receipt(Request request, StandInServer.Session session) {
        JsonObject receipt = store.find("service_receipts", "id", request.param("receipt_id"));
        return receipt != null && sameCompany(receipt, session.user) ? receipt : null;
    }

    private static void copyFields(Request request, JsonObject to) {
        for (String field : RECEIPT_FIELDS) {
            String value = request.param(field);
            // the numbers the app reads as int are kept only when given
            if (value != null && !(value.isEmpty() && INT_FIELDS.contains(field))) to.addProperty(field, value);
        }
    }

    // ---- value-added service orders (ServiceActivity and ui/Service*) ----
    private void orders() {
        server.signedIn("apiV4/OrderGoodsUse/order_task_list", (request, session) -> {
            JsonObject user = session.user;
            int status = request.intParam("status", 0);
            String name = request.param("name", "");
            List<JsonObject> rows = store.where("service_task_orders", o -> sees(user, o)
                    && (status == 0 || status == o.get("status").getAsInt())
                    && (name.isEmpty() || text(o, "g_name").contains(name) || text(o, "nick_name").contains(name)
                    || text(o, "order_num").contains(name)));
            JsonArray out = new JsonArray();
            for (JsonObject o : Store.page(rows, request.intParam("pageNum", 1), request.intParam("numPerPage", 10))) {
                JsonObject row = new JsonObject();
                for (String f : new String[]{"id", "service_id", "status", "g_name", "bind_time", "start_time", "end_time",
                        "nick_name", "nick_phone", "company_id", "reverse_company_id"}) {
                    row.add(f, o.get(f));
                }
                row.addProperty("img_url", url(text(o, "img_url")));
                row.addProperty("user_name", nickname(text(o, "user_id")));
                row.add("user_type", user.get("user_type"));
                row.addProperty("user_company_id", text(user, "company_id"));
                row.addProperty("now_order", waitsFor(user, o) ? "2" : "1");
                out.add(row);
            }
            // the open orders of each tab: unassigned and in progress for a manager, one's own in progress otherwise
            JsonArray counts = new JsonArray();
            if (manager(user)) counts.add(String.valueOf(count(user, 1)));
            counts.add(String.valueOf(count(user, 2)));
            JsonObject result = ok(out);
            result.add("user_type", user.get("user_type"));
            result.add("now_order_count", counts);
            return result;
        });
        server.signedIn("apiV4/OrderGoodsUse/order_task_details", (request, session) -> {
            JsonObject o = order(request, session);
            if (o == null) return fail(201, "订单不存在");
            JsonObject detail = o.deepCopy();
            detail.addProperty("img_url", url(text(o, "img_url")));
            detail.addProperty("image_url", url(text(o, "image_url")));
            detail.addProperty("user_name", text(o, "nick_name"));
            detail.addProperty("user_phone", text(o, "nick_phone"));
            detail.addProperty("service_name", nickname(text(o, "user_id")));
            detail.addProperty("appoint_name", nickname(text(o, "appoint_user_id")));
            detail.addProperty("operator_name", nickname(text(o, "operator_id")));
            detail.addProperty("company_name", companyName(text(o, "company_id")));
            detail.addProperty("reverse_company_name", companyName(text(o, "reverse_company_id")));
            detail.add("user_type", session.user.get("user_type"));
            detail.addProperty("user_company_id", text(session.user, "company_id"));
            return ok(detail);
        });
        server.signedIn("apiV4/OrderGoodsUse/order_task_assign_list", (request, session) -> {
            JsonArray staff = new JsonArray();
            for (JsonObject u : store.where("users", u -> sameCompany(u, session.user))) {
                JsonObject person = new JsonObject();
                person.add("id", u.get("id"));
                person.add("realname", u.get("nickname"));
                staff.add(person);
            }
            return ok(staff);
        });
        server.signedIn("apiV4/OrderGoodsUse/order_task_assign", (request, session) -> {
            JsonObject o = order(request, session);
            JsonObject consultant = store.find("users", "id", request.param("assign_id"));
            if (o == null || !manager(session.user) || !text(o, "reverse_company_id").equals(text(session.user, "company_id"))) {
                return fail(201, "无权指派该订单");
            }
            if (consultant == null || !sameCompany(consultant, session.user)) return fail(201, "请选择本单位的服务顾问");
            if (o.get("status").getAsInt() == 3) return fail(201, "订单已完成");
            o.add("user_id", consultant.get("id"));
            o.add("appoint_user_id", session.user.get("id"));
            if (o.get("status").getAsInt() == 1) {
                o.addProperty("status", 2);
                o.addProperty("start_time", now());
            }
            return ok(new JsonObject());
        });
        server.signedIn("apiV4/OrderGoodsUse/order_task_service_list", (request, session) ->
                ok(Store.array(store.where("service_companies", c -> !text(c, "id").equals(text(session.user, "company_id"))))));
        server.signedIn("apiV4/OrderGoodsUse/order_task_service", (request, session) -> {
            JsonObject o = order(request, session);
            String to = request.param("reverse_company_id", "");
            if (o == null || !manager(session.user) || o.get("status").getAsInt() != 1
                    || !text(o, "reverse_company_id").equals(text(session.user, "company_id"))) {
                return fail(201, "该订单不能流转");
            }
            if (store.find("service_companies", "id", to) == null) return fail(201, "请选择单位");
            o.addProperty("reverse_company_id", to);
            return ok(new JsonObject());
        });
        server.signedIn("apiV4/OrderGoodsUse/order_task_complete", (request, session) -> {
            JsonObject o = order(request, session);
            if (o == null || o.get("status").getAsInt() != 2) return fail(201, "订单不在服务中");
            if (request.param("image_url", "").isEmpty() || request.param("complete_remark", "").isEmpty()) {
                return fail(201, "请上传图片并填写备注");
            }
            String image = request.param("image_url");
            o.addProperty("image_url", image.startsWith(server.baseUrl()) ? image.substring(server.baseUrl().length()) : image);
            o.addProperty("complete_remark", request.param("complete_remark"));
            o.add("operator_id", session.user.get("id"));
            o.addProperty("status", 3);
            o.addProperty("end_time", now());
            return ok(new JsonObject());
        });
    }

    private static boolean manager(JsonObject user) {
        return "3".equals(text(user, "user_type"));
    }

    /** A manager sees his company's orders and those passed to it; anyone else the orders assigned to him. */
    private static boolean sees(JsonObject user, JsonObject order) {
        String company = text(user, "company_id");
        return manager(user) ? company.equals(text(order, "company_id")) || company.equals(text(order, "reverse_company_id"))
                : text(user, "id").equals(text(order, "user_id"));
    }

    /** The order waits for this user: to be assigned by the manager, or to be completed by the consultant. */
    private static boolean waitsFor(JsonObject user, JsonObject order) {
        int status = order.get("status").getAsInt();
        return manager(user) ? status < 3 && text(user, "company_id").equals(text(order, "reverse_company_id"))
                : status == 2 && text(user, "id").equals(text(order, "user_id"));
    }

    private int count(JsonObject user, int status) {
        return store.where("service_task_orders", o -> o.get("status").getAsInt() == status && waitsFor(user, o)).size();
    }

    private JsonObject order(Request request, StandInServer.Session session) {
        JsonObject o = store.find("service_task_orders", "id", request.param("id"));
        return o != null && sees(session.user, o) ? o : null;
    }

    private String companyName(String id) {
        return field(store.find("service_companies", "id", id), "company_name");
    }

    // ---- KR dashboard: the month's figures of the company, or of one court ----
    private void kr() {
        server.signedIn("apiv4/PickList/new_kr_show", (request, session) -> {
            String court = request.param("court_id", "");
            String month = request.param("time", "");
            JsonObject figures = null;
            for (JsonObject k : store.where("service_kr", k -> sameCompany(k, session.user)
                    && court.equals(text(k, "court_id")) && month.equals(text(k, "month")))) {
                figures = k;
            }
            JsonObject data = new JsonObject();
            data.add("duty", figures != null ? figures.get("duty") : new JsonObject());
            data.add("intention", figures != null ? figures.get("intention") : new JsonObject());
            data.add("auction", figures != null ? figures.get("auction") : new JsonArray());
            JsonArray courts = new JsonArray();
            for (JsonObject c : store.where("service_courts", c -> sameCompany(c, session.user))) {
                JsonObject row = new JsonObject();
                row.add("court_id", c.get("id"));
                row.add("court_name", c.get("court_name"));
                courts.add(row);
            }
            data.add("court", courts);
            JsonObject result = new JsonObject();
            result.addProperty("status", 200);
            result.add("data", data);
            return result;
        });
        server.signedIn("apiv4/PickList/kr_comScore", (request, session) -> {
            String court = request.param("court_id", "");
            String month = request.param("time", "");
            List<JsonObject> scores = store.where("service_judge_scores", j -> sameCompany(j, session.user)
                    && (court.isEmpty() || court.equals(text(j, "court_id"))) && month.equals(text(j, "month")));
            scores.sort((a, b) -> Double.compare(b.get("comment_score").getAsDouble(), a.get("comment_score").getAsDouble()));
            JsonArray data = new JsonArray();
            for (JsonObject j : Store.page(scores, request.intParam("page", 1), request.intParam("size", 10))) {
                JsonObject row = j.deepCopy();
                row.addProperty("court_name", field(store.find("service_courts", "id", text(j, "court_id")), "court_name"));
                data.add(row);
            }
            JsonObject result = new JsonObject();
            result.addProperty("status", 200);
            result.add("data", data);
            return result;
        });
    }

    // ---- the door-lock (LingLing) server: a one-use owner QR key for a user's LingLing id ----
    private void doorQrcode() {
        server.open("cgi-bin/qrcode/addOwnerQrCode/" + OPEN_TOKEN, (request, session) -> {
            JsonObject reply = new JsonObject();
            JsonObject param;
            try {
                param = com.google.gson.JsonParser.parseString(request.param("MESSAGE", "")).getAsJsonObject()
                        .getAsJsonObject("requestParam");
            } catch (RuntimeException e) {
                param = null;
            }
            if (param == null || !param.has("lingLingId") || !param.has("sdkKeys")) {
                reply.addProperty("statusCode", 90001);
                return reply;
            }
            if (store.find("users", "lingLingId", text(param, "lingLingId")) == null) {
                reply.addProperty("statusCode", 10001);
                return reply;
            }
            JsonObject code = new JsonObject();
            code.addProperty("lingling_id", text(param, "lingLingId"));
            code.addProperty("qrcode_key", java.util.UUID.randomUUID().toString().replace("-", "").toUpperCase());
            code.add("start_time", param.get("startTime"));
            code.add("effec_number", param.get("effecNumber"));
            String id = store.insert("service_door_codes", code);
            JsonObject result = new JsonObject();
            result.addProperty("codeId", id);
            result.add("qrcodeKey", code.get("qrcode_key"));
            reply.addProperty("statusCode", 1);
            reply.add("responseResult", result);
            return reply;
        });
    }

    // ---- goods (online / offline products) and their mini-program code ----
    private void goods() {
        server.signedIn("apiV4/orderGoodsUse/getGoodsList", (request, session) -> {
            String name = request.param("name", "");
            String channel = request.param("channel", "");
            List<JsonObject> goods = store.where("service_goods", g -> sameCompany(g, session.user)
                    && channel.equals(text(g, "channel")) && (name.isEmpty() || text(g, "name").contains(name)));
            JsonArray out = new JsonArray();
            for (JsonObject g : Store.page(goods, request.intParam("pageNum", 1), request.intParam("numPerPage", 8))) {
                JsonObject row = g.deepCopy();
                row.addProperty("img_url", url(text(g, "img_url")));
                out.add(row);
            }
            return ok(out, goods.size());
        });
        // the WeChat mini-program code of a page, as a PNG data URI
        server.open("wechat/qrcode_production", (request, session) -> {
            String scene = "oid:" + request.param("object_id", "0") + ",sid:" + request.param("share_id", "")
                    + ",id:" + request.param("id", "0");
            return ok("data:image/png;base64," + qrPng(request.param("page", "") + "?scene=" + scene,
                    request.intParam("width", 45) * 4));
        });
    }

    private static String qrPng(String content, int size) {
        try {
            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(content, com.google.zxing.BarcodeFormat.QR_CODE, size, size);
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(size, size,
                    java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < size; x++) {
                for (int y = 0; y < size; y++) image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            return java.util.Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (com.google.zxing.WriterException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- precise matching: assigned objects, their potential buyers and the buyers' analysis ----
    private static final String[] STATUS_CODES = {"todo", "doing", "done", "pause", "failure", "break", "revocation", "debt"};
    private static final String[] STATUS_TEXTS = {"即将开始", "正在进行", "已成交", "暂缓", "流拍", "中止", "撤回", "以物抵债"};
    private static final String[] TYPE_CODES = {"house", "business", "industry", "land", "car", "assets", "other"};
    private static final String[] TYPE_TEXTS = {"住宅用房", "商业用房", "工业用房", "土地", "机动车", "资产", "其他"};
    private static final String[] VISIT_KINDS = {"", "visit", "phone", "", "", "service", "master", "system"};
    /** The floor-area bands of the buyer query (1 to 6), in m². */
    private static final double[][] BANDS = {{0, 0}, {0, 70}, {70, 90}, {90, 120}, {120, 180}, {180, 300}, {300, 1e9}};

    private void matching() {
        server.signedIn("apiV4/AssignedObject/getAssignedObjectList", (request, session) -> {
            String name = request.param("name", "");
            List<JsonObject> rows = store.where("service_assigned_objects", o -> sameCompany(o, session.user)
                    && (name.isEmpty() || text(o, "object_title").contains(name))
                    && given(request, "second_class", o) && given(request, "court_id", o)
                    && given(request, "province_code", o) && given(request, "city_code", o)
                    && given(request, "auction_status", o) && given(request, "bid_times", o)
                    && number(o, "start_price") >= number(request.param("start_price_start", ""), 0)
                    && number(o, "start_price") <= number(request.param("start_price_end", ""), 1e15));
            JsonArray out = new JsonArray();
            for (JsonObject o : Store.page(rows, request.intParam("pageNum", 1), request.intParam("numPerPage", 8))) {
                JsonObject row = o.deepCopy();
                row.addProperty("second_class_text", label(TYPE_CODES, TYPE_TEXTS, text(o, "second_class")));
                row.addProperty("auction_status_text", label(STATUS_CODES, STATUS_TEXTS, text(o, "auction_status")));
                row.addProperty("bid_times_text", label(new String[]{"1", "2", "4", "5", "6"},
                        new String[]{"一拍", "二拍", "重拍", "变卖", "破产"}, text(o, "bid_times")));
                row.addProperty("court_name", field(store.find("service_courts", "id", text(o, "court_id")), "court_name"));
                row.addProperty("province_text", region(text(o, "province_code")));
                row.addProperty("city_text", region(text(o, "city_code")));
                row.addProperty("area_text", region(text(o, "area_code")));
                row.addProperty("img_path", url(text(o, "img_path")));
                out.add(row);
            }
            return ok(out, rows.size());
        });
        // the regions of the company's assigned objects, as a tree (code, value = name, children)
        server.signedIn("apiv4/AssignedObject/getSasUserArea", (request, session) -> {
            List<String> used = new java.util.ArrayList<>();
            for (JsonObject o : store.where("service_assigned_objects", o -> sameCompany(o, session.user))) {
                used.add(text(o, "province_code"));
                used.add(text(o, "city_code"));
                used.add(text(o, "area_code"));
            }
            return ok(regionTree("", used, "code", "value"));
        });
        // every region, as a tree (value = code, title = name, children)
        server.signedIn("apiv4/PickList/get_area", (request, session) -> ok(regionTree("", null, "value", "title")));
        server.signedIn("apiV4/PickList/load_area", (request, session) -> {
            JsonArray cities = new JsonArray();
            for (JsonObject r : store.where("service_regions", r -> text(r, "parent").equals(request.param("province_id", "-")))) {
                JsonObject city = new JsonObject();
                city.add("id", r.get("code"));
                city.add("code", r.get("code"));
                city.add("value", r.get("name"));
                city.addProperty("type", 2);
                cities.add(city);
            }
            return ok(cities);
        });
        server.signedIn("apiV4/AssignedObject/getCustomerList", (request, session) -> {
            JsonObject object = store.find("service_assigned_objects", "id", request.param("id"));
            if (object == null || !sameCompany(object, session.user)) return fail(201, "标的不存在");
            String type = request.param("second_class", text(object, "second_class"));
            String province = request.param("province_code", "");
            String city = province.isEmpty() ? text(object, "city_code") : request.param("city_code", "");
            List<JsonObject> buyers = buyers(session.user, t -> type.equals(text(t, "second_class"))
                    && (province.isEmpty() || province.equals(text(t, "province_code")))
                    && (city.isEmpty() || city.equals(text(t, "city_code")))
                    && given(request, "visit_type", t)
                    && within(request.param("floor_area", ""), t, "min_area", "max_area")
                    && within(request.param("price", ""), t, "min_price", "max_price"));
            int size = request.intParam("numPerPage", 10);
            JsonObject result = new JsonObject();
            result.addProperty("current_page", request.intParam("pageNum", 1));
            result.addProperty("last_page", Math.max(1, (buyers.size() + size - 1) / size));
            result.addProperty("per_page", size);
            result.addProperty("total", buyers.size());
            result.add("data", Store.array(Store.page(buyers, request.intParam("pageNum", 1), size)));
            return result;
        });
        StandInServer.Handler tags = (request, session) -> {
            JsonObject customer = store.find("service_customers", "id", request.param("id"));
            JsonObject result = new JsonObject();
            if (customer == null || !sameCompany(customer, session.user) || !text(customer, "phone_num").equals(request.param("phone"))) {
                result.addProperty("status", 201);
                result.addProperty("message", "客户不存在");
                return result;
            }
            JsonObject data = new JsonObject();
            for (String kind : new String[]{"visit", "phone", "service", "master", "system"}) data.add(kind, new JsonArray());
            for (JsonObject t : store.where("service_customer_tags", t -> text(t, "customer_id").equals(text(customer, "id")))) {
                String kind = VISIT_KINDS[t.get("visit_type").getAsInt()];
                JsonObject row = t.deepCopy();
                row.addProperty("second_class_text", label(TYPE_CODES, TYPE_TEXTS, text(t, "second_class")));
                row.addProperty("province_text", region(text(t, "province_code")));
                row.addProperty("city_text", region(text(t, "city_code")));
                row.addProperty("area_text", region(text(t, "area_code")));
                row.addProperty("record_url", url(text(t, "record_url")));
                data.getAsJsonArray(kind).add(row);
            }
            result.addProperty("status", 200);
            result.addProperty("message", "成功");
            result.add("data", data);
            return result;
        };
        server.signedIn("apiV4/AssignedObject/getTagsDetail", tags);
        server.signedIn("apiv4/AssignedObject/getTagsSearch", tags);
        // provinces by their number of potential buyers, and the two with most
        server.signedIn("apiv4/AssignedObject/getAreaDataList", (request, session) -> {
            JsonArray data = new JsonArray();
            List<JsonObject> provinces = store.where("service_regions", r -> text(r, "parent").isEmpty());
            for (JsonObject p : provinces) {
                JsonObject row = new JsonObject();
                row.add("id", p.get("code"));
                row.add("code", p.get("code"));
                row.add("province", p.get("name"));
                row.addProperty("num", buyers(session.user, t -> text(t, "province_code").equals(text(p, "code"))).size());
                data.add(row);
            }
            List<JsonObject> hot = new java.util.ArrayList<>();
            data.forEach(e -> hot.add(e.getAsJsonObject()));
            hot.sort((a, b) -> b.get("num").getAsInt() - a.get("num").getAsInt());
            JsonObject result = new JsonObject();
            result.addProperty("status", 200);
            result.addProperty("message", "成功");
            result.add("hot", Store.array(hot.subList(0, Math.min(2, hot.size()))));
            result.add("data", data);
            return result;
        });
        server.signedIn("apiv4/AssignedObject/getCustomerAnalysis", (request, session) -> {
            List<JsonObject> found = new java.util.ArrayList<>();
            List<JsonObject> buyers = buyers(session.user, t -> {
                boolean match = inQuery(request, t);
                if (match) found.add(t);
                return match;
            });
            JsonObject data = new JsonObject();
            data.addProperty("total", buyers.size());
            int[] levels = new int[3];
            for (JsonObject b : buyers) {
                double budget = 0;
                for (JsonObject t : found) {
                    if (text(t, "customer_id").equals(text(b, "id"))) budget = Math.max(budget, number(t, "max_price"));
                }
                levels[budget < 2_000_000 ? 0 : budget <= 3_000_000 ? 1 : 2]++;
            }
            for (int i = 0; i < 3; i++) {
                data.addProperty("level" + (i + 1), levels[i]);
                data.addProperty("level" + (i + 1) + "_rate", rate(levels[i], buyers.size()));
            }
            String[][] kinds = {{"residence", "house"}, {"commercial", "business"}, {"industrial", "industry"},
                    {"buildland", "land"}, {"otherhouse", "other"}, {"otherland", "-"}, {"contractland", "-"}, {"homestead", "-"}};
            int typed = 0;
            for (String[] kind : kinds) {
                int n = (int) found.stream().filter(t -> text(t, "second_class").equals(kind[1])).count();
                typed += n;
                data.addProperty(kind[0], n);
                data.addProperty(kind[0] + "_rate", rate(n, found.size()));
            }
            data.addProperty("other_rate", rate(found.size() - typed, found.size()));
            return ok(data);
        });
        // an object's figures, its interest, and the latest objects and deals of its city and type
        server.signedIn("apiV4/AssignedObject/trendChart", (request, session) -> {
            JsonObject o = store.find("service_assigned_objects", "id", request.param("id"));
            JsonObject result = new JsonObject();
            if (o == null || !sameCompany(o, session.user)) {
                result.addProperty("status", 201);
                result.addProperty("message", "标的不存在");
                return result;
            }
            JsonObject data = new JsonObject();
            data.addProperty("province", region(text(o, "province_code")));
            data.addProperty("city", region(text(o, "city_code")));
            data.addProperty("district", region(text(o, "area_code")));
            data.add("second_class", o.get("second_class"));
            data.addProperty("second_class_name", label(TYPE_CODES, TYPE_TEXTS, text(o, "second_class")));
            data.add("area_code", o.get("area_code"));
            data.addProperty("floor_area", text(o, "floor_area") + "m²");
            data.add("start_price", o.get("start_price"));
            JsonObject prices = new JsonObject();
            prices.add("start_price", o.get("start_price"));
            prices.add("appraise_price", o.get("appraise_price"));
            prices.add("expected_prices", o.get("expected_prices"));
            prices.addProperty("discount_rate", rate((int) number(o, "start_price"), (int) number(o, "appraise_price")) + "%");
            data.add("zc_cj_info", prices);
            JsonObject hot = o.getAsJsonObject("hot").deepCopy();
            hot.addProperty("crm_count", buyers(session.user, t -> text(t, "second_class").equals(text(o, "second_class"))
                    && text(t, "city_code").equals(text(o, "city_code"))).size());
            data.add("zc_hot_info", hot);
            List<JsonObject> near = store.where("service_assigned_objects", n -> sameCompany(n, session.user) && n != o
                    && text(n, "city_code").equals(text(o, "city_code")) && text(n, "second_class").equals(text(o, "second_class")));
            near.sort((a, b) -> text(b, "start_time").compareTo(text(a, "start_time")));
            JsonArray objects = new JsonArray();
            JsonArray deals = new JsonArray();
            for (JsonObject n : near) {
                JsonObject row = new JsonObject();
                row.add("object_title", n.get("object_title"));
                row.addProperty("org_name", field(store.find("service_courts", "id", text(n, "court_id")), "court_name"));
                row.addProperty("measure_area", text(n, "floor_area") + "m²");
                row.add("initial_price", n.get("start_price"));
                if ("done".equals(text(n, "auction_status"))) {
                    row.add("end_time", n.get("end_time"));
                    deals.add(row);
                } else {
                    row.add("start_time", n.get("start_time"));
                    objects.add(row);
                }
            }
            data.add("object_dynamic", objects);
            data.add("auction_dynamic", deals);
            result.addProperty("status", 200);
            result.addProperty("message", "成功");
            result.add("data", data);
            return result;
        });
        // sale figures of the type in the city (qw) and in the district (lp), for all time or the last 1, 3, 6, 12 months
        server.signedIn("apiv4/AssignedObject/getZcData", (request, session) -> {
            String district = request.param("area_code", "");
            JsonObject area = store.find("service_regions", "code", district);
            int[] months = {0, 1, 3, 6, 12};
            int day = Math.max(0, Math.min(4, request.intParam("day", 0)));
            String since = day == 0 ? "" : java.time.LocalDate.now().minusMonths(months[day]).toString();
            List<JsonObject> city = store.where("service_assigned_objects", n -> sameCompany(n, session.user)
                    && text(n, "city_code").equals(field(area, "parent")) && given(request, "second_class", n)
                    && text(n, "start_time").compareTo(since) >= 0);
            List<JsonObject> local = new java.util.ArrayList<>();
            for (JsonObject n : city) if (text(n, "area_code").equals(district)) local.add(n);
            JsonObject data = new JsonObject();
            data.add("qw_info", saleFigures(city, true));
            data.add("lp_info", saleFigures(local, false));
            JsonObject result = new JsonObject();
            result.addProperty("status", 200);
            result.addProperty("message", "成功");
            result.add("data", data);
            return result;
        });
        server.signedIn("apiv4/AssignedObject/getCustomerSearch", (request, session) -> {
            List<JsonObject> buyers = buyers(session.user, t -> inQuery(request, t));
            return ok(Store.array(Store.page(buyers, request.intParam("pageNum", 1), request.intParam("numPerPage", 8))), buyers.size());
        });
    }

    private static JsonObject saleFigures(List<JsonObject> objects, boolean withPrice) {
        int done = 0, failed = 0;
        double minArea = Double.MAX_VALUE, maxArea = 0, minPrice = Double.MAX_VALUE, maxPrice = 0;
        for (JsonObject n : objects) {
            if ("done".equals(text(n, "auction_status"))) done++;
            if ("failure".equals(text(n, "auction_status"))) failed++;
            minArea = Math.min(minArea, number(n, "floor_area"));
            maxArea = Math.max(maxArea, number(n, "floor_area"));
            minPrice = Math.min(minPrice, number(n, "start_price"));
            maxPrice = Math.max(maxPrice, number(n, "start_price"));
        }
        JsonObject figures = new JsonObject();
        figures.addProperty("is_start_num", objects.size());
        figures.addProperty("is_done_num", done);
        figures.addProperty("is_failure_num", failed);
        figures.addProperty("sale_rate", rate(done, objects.size()) + "%");
        figures.addProperty("area", objects.isEmpty() ? "-" : String.format("%.0f-%.0fm²", minArea, maxArea));
        if (withPrice) {
            figures.addProperty("price", objects.isEmpty() ? "-" : String.format("%.0f-%.0f万", minPrice / 10000, maxPrice / 10000));
        }
        return figures;
    }

    /** The company's customers with at least one demand (tag) that the test accepts. */
    private List<JsonObject> buyers(JsonObject user, Predicate<JsonObject> test) {
        List<String> ids = new java.util.ArrayList<>();
        for (JsonObject t : store.table("service_customer_tags")) if (test.test(t)) ids.add(text(t, "customer_id"));
        return store.where("service_customers", c -> sameCompany(c, user) && ids.contains(text(c, "id")));
    }

    /** A demand in the region, type and floor-area band of the buyer query. */
    private static boolean inQuery(Request request, JsonObject tag) {
        int band = request.intParam("floor_area", 0);
        return given(request, "province_code", tag) && given(request, "city_code", tag) && given(request, "second_class", tag)
                && (band < 1 || band > 6 || (number(tag, "max_area") >= BANDS[band][0] && number(tag, "min_area") < BANDS[band][1]));
    }

    /** The record matches the request's parameter, when it has one. */
    private static boolean given(Request request, String name, JsonObject row) {
        String wanted = request.param(name, "").trim();
        return wanted.isEmpty() || wanted.equals(text(row, name));
    }

    /** The number given (none: true) lies in the record's range. */
    private static boolean within(String value, JsonObject row, String min, String max) {
        double v = number(value, -1);
        return v < 0 || (v >= number(row, min) && v <= number(row, max));
    }

    private static double number(JsonObject row, String field) {
        return number(text(row, field), 0);
    }

    private static double number(String text, double fallback) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String rate(int part, int whole) {
        return whole == 0 ? "0.00" : String.format("%.2f", part * 100.0 / whole);
    }

    private static String label(String[] codes, String[] labels, String code) {
        int i = java.util.Arrays.asList(codes).indexOf(code);
        return i < 0 ? "" : labels[i];
    }

    private String region(String code) {
        return field(store.find("service_regions", "code", code), "name");
    }

    /** The regions below parent (only those listed in used, when given), with the app's key names. */
    private JsonArray regionTree(String parent, List<String> used, String codeKey, String nameKey) {
        JsonArray tree = new JsonArray();
        for (JsonObject r : store.where("service_regions", r -> text(r, "parent").equals(parent)
                && (used == null || used.contains(text(r, "code"))))) {
            JsonObject node = new JsonObject();
            node.add(codeKey, r.get("code"));
            node.add(nameKey, r.get("name"));
            JsonArray children = regionTree(text(r, "code"), used, codeKey, nameKey);
            node.add("children", children);
            tree.add(node);
        }
        return tree;
    }

    // ---- shared ----
    private String nickname(String userId) {
        return field(store.find("users", "id", userId), "nickname");
    }

    /** A field of a record that may be absent ("" then). */
    private static String field(JsonObject row, String name) {
        return row == null ? "" : text(row, name);
    }

    private static boolean sameCompany(JsonObject row, JsonObject user) {
        return text(row, "company_id").equals(text(user, "company_id"));
    }

    private String url(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : server.baseUrl() + path;
    }
}
