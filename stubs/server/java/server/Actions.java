/*
 * Stand-in for the backend's action handlers: one table of action path -> handler. Each handler
 * takes the decoded request JSON and answers from the Store; queries filter and page rows, writes
 * change the store, and a wrong input gets a non-zero retCode with a message.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import static server.Store.num;
import static server.Store.str;

/**
 * Unlike the backend it imitates, nothing leaves this process: an SMS code is only kept in codes,
 * opening an order's pay address marks the order paid, and the OCR answer is seeded rows plus any
 * JSON text found in the uploaded image, not text read from a picture.
 */
class Actions {
    final Store store;
    /** phone -> last SMS code issued */
    final Map<String, String> codes = new ConcurrentHashMap<>();
    final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Function<JsonObject, JsonObject>> handlers = new LinkedHashMap<>();
    private final Random random = new Random();
    /** The stand-in's own address ("http://host:port/"), where the pay addresses of submitOrder lead. */
    String base = "";
    /** Actions answered without a known agent; any other call naming an unknown agent gets retCode 13. */
    private static final Set<String> OPEN = Set.of("pmsMerchantInfoAction/merchantLogin.action",
            "pmsMerchantInfoAction/merchantRegister.action", "pmsMessageAction/captchaValidation.action",
            "pmsMerchantInfoAction/changePassword.action", "sessionDealAction/clearSession.action");

    Actions(Store store) {
        this.store = store;
        account();
        home();
        terminals();
        profitModels();
        customers();
    }

    boolean knows(String path) {
        return path.endsWith(".json") || path.equals(PAY) || resolve(path) != null;
    }

    /** The registered action that the path names: equal to it, or ending in "/" + it (longest wins). */
    private String resolve(String path) {
        String best = null;
        for (String key : handlers.keySet()) {
            if ((path.equals(key) || path.endsWith("/" + key)) && (best == null || key.length() > best.length())) {
                best = key;
            }
        }
        return best;
    }

    JsonObject call(String path, JsonObject req) {
        String key = resolve(path);
        if (key == null) {
            return fail(404, "接口不存在：" + path);
        }
        calls.add(key);
        synchronized (store) {
            String number = agent(req);
            if (!OPEN.contains(key) && !number.isEmpty() && agentRow(number) == null) {
                return fail(13, "登录已失效，请重新登录");
            }
            return handlers.get(key).apply(req);
        }
    }

    private void on(String path, Function<JsonObject, JsonObject> handler) {
        handlers.put(path, handler);
    }

    // ---------------------------------------------------------------- answers

    static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("retCode", 0);
        o.addProperty("retMessage", message);
        return o;
    }

    static JsonObject ok() {
        return ok("成功");
    }

    static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("retCode", code);
        o.addProperty("retMessage", message);
        return o;
    }

    static JsonObject fail(String message) {
        return fail(1, message);
    }

    /** Copies every field of each source into target (later sources win). */
    static JsonObject merge(JsonObject target, JsonObject... sources) {
        for (JsonObject source : sources) {
            for (Map.Entry<String, JsonElement> e : source.entrySet()) {
                target.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return target;
    }

    static String s(JsonObject req, String field) {
        return str(req, field).trim();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    /** The period shown as timeScope: the month asked (monthField), one day, "from~to", or 累计 for all time. */
    static String scope(String[] period, JsonObject req, String monthField) {
        if (monthField != null && period[0].equals(s(req, monthField) + "-01")) {
            return s(req, monthField);
        }
        if (period[0].isEmpty() && period[1].isEmpty()) {
            return "累计";
        }
        return period[0].equals(period[1]) ? period[0] : period[0] + "~" + period[1];
    }

    /**
     * The first and last day (yyyy-MM-dd, "" for open) of the period a screen's date type names: "0" today,
     * "1" yesterday, "2" this month, lastMonth (the screen's code, or null) the month before, "4" the month
     * (yyyy-MM) in the request's monthField when the screen has one, "-1" the request's startDate to endDate;
     * any other type is all time.
     */
    static String[] period(String type, JsonObject req, String monthField, String lastMonth) {
        LocalDate today = LocalDate.now();
        if (type.equals(lastMonth)) {
            LocalDate first = today.withDayOfMonth(1).minusMonths(1);
            return new String[]{first.toString(), first.plusMonths(1).minusDays(1).toString()};
        }
        switch (type) {
            case "0":
                return new String[]{today.toString(), today.toString()};
            case "1":
                return new String[]{today.minusDays(1).toString(), today.minusDays(1).toString()};
            case "2":
                return new String[]{today.withDayOfMonth(1).toString(), today.toString()};
            case "-1":
                return new String[]{s(req, "startDate"), s(req, "endDate")};
            case "4":
                return monthField == null ? new String[]{"", ""} : new String[]{s(req, monthField) + "-01", s(req, monthField) + "-31"};
            default:
                return new String[]{"", ""};
        }
    }

    /** Whether a date (yyyy-MM-dd, a time may follow) lies in the period; an undated row only in all time. */
    static boolean within(String date, String[] period) {
        String day = date.length() > 10 ? date.substring(0, 10) : date;
        return (period[0].isEmpty() || day.compareTo(period[0]) >= 0)
                && (period[1].isEmpty() || !day.isEmpty() && day.compareTo(period[1]) <= 0);
    }

    /** The sum of a field over the rows whose dateField lies in the period. */
    static double sum(List<JsonObject> rows, String field, String dateField, String[] period) {
        double sum = 0;
        for (JsonObject row : rows) {
            sum += within(str(row, dateField), period) ? num(row, field) : 0;
        }
        return sum;
    }

    /** The day a terminal counts in a period: its activation's, or while not active the day it came into stock. */
    static String terminalDay(JsonObject t) {
        return "1".equals(str(t, "activeStatus")) ? str(t, "activeDate") : str(t, "indate");
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        rows.forEach(r -> out.add(r.deepCopy()));
        return out;
    }

    static List<String> strings(JsonObject req, String field) {
        List<String> out = new ArrayList<>();
        if (req.get(field) != null && req.get(field).isJsonArray()) {
            for (JsonElement e : req.getAsJsonArray(field)) {
                out.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- queries

    /** The caller's agent number: agentNumber, agentNo or agent_no, else the agent owning mobilePhone/agentPhone. */
    String agent(JsonObject req) {
        for (String f : new String[]{"agentNumber", "agentNo", "agent_no"}) {
            if (!s(req, f).isEmpty()) {
                return s(req, f);
            }
        }
        for (String f : new String[]{"mobilePhone", "agentPhone"}) {
            JsonObject a = store.find("agents", "creationName", s(req, f));
            if (a != null) {
                return str(a, "agentNumber");
            }
        }
        return "";
    }

    JsonObject agentRow(String agentNumber) {
        return store.find("agents", "agentNumber", agentNumber);
    }

    /** Display name of an agent: its short name, else its login phone. */
    static String name(JsonObject agent) {
        return str(agent, "shortName").isEmpty() ? str(agent, "creationName") : str(agent, "shortName");
    }

    List<JsonObject> subAgents(String agentNumber) {
        return store.rows("agents", a -> str(a, "refereeAgentNo").equals(agentNumber) && !agentNumber.isEmpty());
    }

    /**
     * Rows of a table that match the request. Each spec names a request field that must equal the
     * row field of the same name when the request gives a non-empty value: "req:row" maps names,
     * a trailing "~" matches a substring, "!v" names a request value meaning "all". The spec
     * "agent" compares the caller's agent number with the row's agentNumber (a row may say "*").
     * A row value "*" matches any request value.
     */
    List<JsonObject> match(String table, JsonObject req, String... specs) {
        return store.rows(table, row -> {
            for (String spec : specs) {
                if (!test(row, req, spec)) {
                    return false;
                }
            }
            return true;
        });
    }

    private boolean test(JsonObject row, JsonObject req, String spec) {
        String all = null;
        int bang = spec.indexOf('!');
        if (bang >= 0) {
            all = spec.substring(bang + 1);
            spec = spec.substring(0, bang);
        }
        boolean like = spec.endsWith("~");
        if (like) {
            spec = spec.substring(0, spec.length() - 1);
        }
        String[] names = spec.split(":");
        String rowField = names.length > 1 ? names[1] : names[0].equals("agent") ? "agentNumber" : names[0];
        String have = str(row, rowField);
        if (names[0].equals("agent")) {
            String want = agent(req);
            return have.equals("*") || have.equals(want) && !want.isEmpty();
        }
        String want = s(req, names[0]);
        if (want.isEmpty() || want.equals(all) || have.equals("*")) {
            return true;
        }
        return like ? have.contains(want) : have.equals(want);
    }

    /** Answers one page of the matching rows under key. */
    Function<JsonObject, JsonObject> list(String table, String key, String... specs) {
        return req -> {
            JsonObject r = ok();
            r.add(key, Store.page(match(table, req, specs), req));
            return r;
        };
    }

    /** Answers the fields of the first matching row, rows without "*" first (ok with no fields when none matches). */
    Function<JsonObject, JsonObject> doc(String table, String... specs) {
        return req -> {
            List<JsonObject> rows = match(table, req, specs);
            rows.sort(Comparator.comparingLong(r -> r.entrySet().stream()
                    .filter(e -> e.getValue().isJsonPrimitive() && e.getValue().getAsString().equals("*")).count()));
            JsonObject r = rows.isEmpty() ? ok() : merge(ok(), rows.get(0));
            r.entrySet().removeIf(e -> e.getValue().isJsonPrimitive() && e.getValue().getAsString().equals("*"));
            return r;
        };
    }

    /** Answers of several handlers merged; the first failing one wins. */
    @SafeVarargs
    static Function<JsonObject, JsonObject> both(Function<JsonObject, JsonObject>... parts) {
        return req -> {
            JsonObject r = ok();
            for (Function<JsonObject, JsonObject> part : parts) {
                JsonObject one = part.apply(req);
                if (one.get("retCode").getAsInt() != 0) {
                    return one;
                }
                merge(r, one);
            }
            return r;
        };
    }

    JsonObject require(JsonObject req, String... fieldsAndMessages) {
        for (int i = 0; i < fieldsAndMessages.length; i += 2) {
            if (s(req, fieldsAndMessages[i]).isEmpty()) {
                return fail(fieldsAndMessages[i + 1]);
            }
        }
        return null;
    }

    int nextId(String table, String field) {
        int max = 0;
        for (JsonObject row : store.table(table)) {
            max = Math.max(max, (int) num(row, field));
        }
        return max + 1;
    }

    // ---------------------------------------------------------------- account

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean isPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    /** Checks and consumes the SMS code issued for the phone. */
    private boolean codeMatches(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    private JsonObject profile(JsonObject agent) {
        JsonObject out = agent.deepCopy();
        out.remove("password");
        JsonObject referee = agentRow(str(agent, "refereeAgentNo"));
        out.addProperty("refereeAgentPhone", referee == null ? "" : str(referee, "creationName"));
        return out;
    }

    private void account() {
        on("pmsMerchantInfoAction/merchantLogin.action", req -> {
            String name = s(req, "creationName");
            String password = str(req, "password");
            if (name.isEmpty() || password.isEmpty()) {
                return fail("请输入账号和密码");
            }
            JsonObject agent = store.find("agents", "creationName", name);
            if (agent == null) {
                agent = store.find("agents", "agentNumber", name);
            }
            if (agent == null) {
                return fail("账号不存在");
            }
            String stored = str(agent, "password");
            if (!password.equals(stored) && !password.equalsIgnoreCase(md5(stored))) {
                return fail(2, "密码错误");
            }
            List<JsonObject> config = store.table("appConfig");
            return merge(ok("登录成功"), config.isEmpty() ? new JsonObject() : config.get(0), profile(agent));
        });
        on("pmsMessageAction/captchaValidation.action", req -> {
            String phone = s(req, "mobilePhone");
            if (!isPhone(phone)) {
                return fail("请输入正确的手机号");
            }
            if ("0".equals(s(req, "mark")) && store.find("agents", "creationName", phone) != null) {
                return fail("该手机号已注册");
            }
            // The six-digit code is only stored in codes, where merchantRegister and
            // changePassword check it and remove it on a match. No SMS is sent even though the
            // answer says one was, so the code can only be read from this map.
            codes.put(phone, String.format("%06d", random.nextInt(1000000)));
            return ok("验证码已发送");
        });
        on("pmsMerchantInfoAction/merchantRegister.action", req -> {
            String phone = s(req, "mobilePhone");
            JsonObject missing = require(req, "mobilePhone", "请输入手机号", "messageAuthenticationCode", "请输入验证码",
                    "password", "请输入密码", "refereeAgentNo", "请输入推荐码");
            if (missing != null) {
                return missing;
            }
            if (store.find("agents", "creationName", phone) != null) {
                return fail("该手机号已注册");
            }
            JsonObject referee = agentRow(s(req, "refereeAgentNo"));
            if (referee == null) {
                referee = store.find("agents", "creationName", s(req, "refereeAgentNo"));
            }
            if (referee == null) {
                return fail("推荐人不存在");
            }
            if (!codeMatches(phone, s(req, "messageAuthenticationCode"))) {
                return fail("验证码错误");
            }
            List<JsonObject> template = store.table("newAgent");
            JsonObject agent = template.isEmpty() ? new JsonObject() : template.get(0).deepCopy();
            String number = String.valueOf(nextId("agents", "agentNumber"));
            agent.addProperty("agentNumber", number);
            agent.addProperty("creationName", phone);
            agent.addProperty("telePhone", phone);
            agent.addProperty("corporationPhone", phone);
            agent.addProperty("password", str(req, "password"));
            agent.addProperty("mccCd", s(req, "mccCd"));
            agent.addProperty("refereeAgentNo", str(referee, "agentNumber"));
            agent.addProperty("createTime", now());
            store.insert("agents", agent);
            JsonObject r = ok("注册成功");
            r.addProperty("agentNumber", number);
            return r;
        });
        on("pmsMerchantInfoAction/changePassword.action", req -> {
            String phone = s(req, "mobilePhone");
            JsonObject agent = store.find("agents", "creationName", phone);
            if (agent == null) {
                return fail("该手机号未注册");
            }
            String password = s(req, "newPassword");
            if (password.isEmpty()) {
                return fail("请填写新密码");
            }
            if (!password.equals(s(req, "confirmPassword"))) {
                return fail("两次输入的密码不一致");
            }
            if (!codeMatches(phone, s(req, "messageAuthenticationCode"))) {
                return fail("验证码错误");
            }
            agent.addProperty("password", password);
            return ok("密码修改成功");
        });
        on("sessionDealAction/clearSession.action", req -> ok("退出成功"));
        on("ViewKyMerchantinfoAction/merchantQuery.action", req -> {
            // mobilePhone carries the login name, which may be the agent number (as login accepts)
            JsonObject agent = agent(req).isEmpty() ? agentRow(s(req, "mobilePhone")) : agentRow(agent(req));
            return agent == null ? fail("用户不存在") : merge(ok(), profile(agent));
        });
        on("pmsMerchantInfoAction/saveRealNameAuthenticationInformation.action", req -> {
            JsonObject agent = agentRow(agent(req));
            if (agent == null) {
                return fail("用户不存在");
            }
            JsonObject missing = require(req, "agentName", "请输入姓名", "corporationIdenNumber", "请输入身份证号",
                    "positiveUrl", "请上传身份证正面照", "backUrl", "请上传身份证反面照");
            if (missing != null) {
                return missing;
            }
            if (!s(req, "corporationIdenNumber").matches("\\d{17}[\\dXx]")) {
                return fail("身份证号格式不正确");
            }
            String name = s(req, "agentName");
            for (String f : new String[]{"shortName", "agentName", "corporationName"}) {
                agent.addProperty(f, name);
            }
            agent.addProperty("crpId", s(req, "corporationIdenNumber"));
            agent.addProperty("userNo", s(req, "type"));
            agent.addProperty("type", s(req, "type"));
            agent.addProperty("status", "1");
            agent.addProperty("agentLevel", "1");
            store.remove("realNames", r -> str(r, "agentNumber").equals(str(agent, "agentNumber")));
            JsonObject record = merge(new JsonObject(), req);
            record.addProperty("shortName", name);
            record.addProperty("crpIdNo", s(req, "corporationIdenNumber"));
            record.addProperty("regDate", now());
            store.insert("realNames", record);
            return ok("提交成功");
        });
        on("saveRealNameAuthenticationInformation.action",
                handlers.get("pmsMerchantInfoAction/saveRealNameAuthenticationInformation.action"));
        // checkStatus in words, as the result screens show it, from the agent's state (status 0 to 3)
        on("pmsMerchantInfoAction/saveRealNameMessage.action", req -> {
            List<JsonObject> rows = match("realNames", req, "agent");
            if (rows.isEmpty()) {
                return fail("暂无实名信息");
            }
            JsonObject r = merge(ok(), store.table("agreements").isEmpty() ? new JsonObject() : store.table("agreements").get(0), rows.get(0));
            int status = (int) Math.max(0, Math.min(3, num(agentRow(agent(req)), "status")));
            r.addProperty("checkStatus", new String[]{"未认证", "已认证", "审核中", "已驳回"}[status]);
            return r;
        });
        on("pic/FileEnterpriseAuthImgUpload", req -> {
            JsonArray files = req.has("_files") ? req.getAsJsonArray("_files") : new JsonArray();
            if (files.size() == 0) {
                return fail("请选择上传的图片");
            }
            String phone = s(req, "mobilePhone");
            JsonObject r = ok("上传成功");
            for (JsonElement f : files) {
                String file = f.getAsString();
                String key = file.replaceFirst("\\.[^.]*$", "");
                String url = "http://" + s(req, "_host") + "/upload/" + phone + "/" + file;
                JsonObject row = new JsonObject();
                row.addProperty("mobilePhone", phone);
                row.addProperty("file", file);
                row.addProperty("url", url);
                store.insert("uploads", row);
                r.addProperty(key, url);
            }
            return r;
        });
        on("pmsMerchantBankAction/selectBankForPublicAndPrivate.action", doc("banks", "agent"));
        on("pmsMerchantBankAction/updateBank.action", req -> {
            JsonObject missing = require(req, "headquartersName", "请选择开户银行", "bankCardNumber", "请输入银行卡号");
            if (missing != null) {
                return missing;
            }
            if (!s(req, "bankCardNumber").equals(s(req, "bankCardNumberTwo"))) {
                return fail("两次输入的卡号不一致");
            }
            String number = agent(req);
            JsonObject agent = agentRow(number);
            if (agent == null) {
                return fail("用户不存在");
            }
            JsonObject bank = own("banks", req);
            boolean pub = "2".equals(s(req, "type")); // type 1: 对私卡, 2: 对公卡
            String side = pub ? "Public" : "Private";
            String holder = pub ? s(req, "accountName") : s(req, "agentName");
            bank.addProperty("bankname" + side, s(req, "headquartersName"));
            bank.addProperty("clrMerc" + side, s(req, "bankCardNumber"));
            bank.addProperty("name" + side, holder.isEmpty() ? name(agent) : holder);
            bank.addProperty("bankCode", s(req, "bankCode"));
            bank.addProperty("type", pub ? "1" : "2");
            bank.addProperty("creatDate", now());
            agent.addProperty("contracttype", "1");
            return ok("绑定成功");
        });
        on("payCmmtufitAction/searchBankList.action", list("bankList", "list", "bankname~"));
    }

    // ---------------------------------------------------------------- home, messages, notices

    private void home() {
        on("PmsVersionUpgradeAction/queryviewKyMerchantinfo.action", doc("version", "appType", "versionType"));
        // the agent's figures of the period asked (dateType 0 today, 1 yesterday, 2 this month, 3 last month, else all):
        // its earnings, its terminals activated and its merchants' trades; curMonthProfit is this month's earnings
        on("cloudFirstPageDetailAction/searchPageDetail.action", req -> {
            String[] period = period(s(req, "dateType"), req, null, "3");
            List<JsonObject> earnings = match("earnings", req, "agent");
            List<JsonObject> active = match("terminals", req, "agent");
            active.removeIf(t -> !"1".equals(str(t, "activeStatus")) || !within(str(t, "activeDate"), period));
            JsonObject info = new JsonObject();
            info.addProperty("profitSum", money(sum(earnings, "amount", "profitDate", period)));
            info.addProperty("posActiveNew", String.valueOf(active.size()));
            info.addProperty("transAmount", money(sum(match("mercTrades", req, "agent"), "value", "date", period)));
            JsonObject r = doc("homePage", "agent").apply(req);
            r.add("transInfo", info);
            r.addProperty("curMonthProfit", money(sum(earnings, "amount", "profitDate", period("2", req, null, null))));
            return r;
        });
        on("cloudFirstPageDetailAction/selectProfitInfo.action", doc("homePage", "agent"));
        on("cloudFirstPageDetailAction/selectMenu.action", doc("menus", "type", "model"));
        on("pmsOrderMainAction/incomeDetail.action", req -> {
            JsonObject menu = new JsonObject();
            menu.addProperty("type", "transType");
            return doc("menus", "type").apply(menu);
        });
        on("cloudFirstPageDetailAction/selectPopupTips.action", doc("popupTips", "type"));
        on("pmsSignInfoAction/querySignStatus.action", doc("signs", "agent"));
        on("pmsSignInfoAction/sign.action", req -> {
            JsonObject sign = sign(req);
            sign.addProperty("signStatus", "2");
            return merge(ok("签约已发起"), sign);
        });
        on("pmsSignInfoAction/positionInfo.action", req -> {
            JsonObject missing = require(req, "province", "请选择所在地区", "contractId", "签约信息不存在");
            if (missing != null) {
                return missing;
            }
            JsonObject sign = sign(req);
            for (String f : new String[]{"areaCode", "province", "city", "area"}) {
                sign.addProperty(f, s(req, f));
            }
            sign.addProperty("signStatus", "3");
            return ok("保存成功");
        });
        on("pmsMerchantInfoAction/serarchMerchantNotice.action", list("messages", "listnotice", "agent", "noticeType", "status"));
        on("pmsMerchantInfoAction/popularActivities.action", list("notices", "infos", "agent", "noticeType"));
        on("pmsAppNoticeAction/info.action", list("notices", "infos", "agent", "noticeType"));
        on("cloudAppNoticeAction/goods.action", list("goods", "contentList"));
        on("pmsOrderMainAction/machineApplication.action", doc("discounts", "agent"));
        on("pmsAgentInfoAction/merchantFeedback.action", req -> {
            String text = s(req, "opinon");
            if (text.isEmpty()) {
                return fail("反馈意见不能为空");
            }
            JsonObject row = new JsonObject();
            row.addProperty("agentNumber", agent(req));
            row.addProperty("opinon", text);
            row.addProperty("createTime", now());
            store.insert("feedback", row);
            return ok("提交成功");
        });
        on("pmsMerchantAddressAction/selectAddress.action", list("addresses", "merchantAddress", "agent"));
        String[] addressFields = {"name", "mobile", "city", "address", "status"};
        on("pmsMerchantAddressAction/addAddress.action", req -> {
            JsonObject missing = require(req, "name", "请输入收货人", "mobile", "请输入手机号码", "city", "请输入所在地区",
                    "address", "请输入详细地址");
            if (missing != null) {
                return missing;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(nextId("addresses", "id")));
            row.addProperty("agentNumber", agent(req));
            for (String f : addressFields) {
                row.addProperty(f, s(req, f));
            }
            store.insert("addresses", row);
            return ok("添加成功");
        });
        // with an id: edit that address; without: find it by its fields (set as default)
        on("pmsMerchantAddressAction/updateAddress.action", req -> {
            List<JsonObject> rows = s(req, "id").isEmpty() ? match("addresses", req, "agent", "name", "mobile", "city", "address")
                    : match("addresses", req, "agent", "id");
            if (rows.isEmpty()) {
                return fail("地址不存在");
            }
            if ("1".equals(s(req, "status"))) {
                for (JsonObject a : match("addresses", req, "agent")) {
                    a.addProperty("status", "0");
                }
            }
            for (String f : addressFields) {
                if (!s(req, f).isEmpty()) {
                    rows.get(0).addProperty(f, s(req, f));
                }
            }
            return ok("保存成功");
        });
        on("pmsMerchantAddressAction/deleteAddress.action", req ->
                store.remove("addresses", a -> str(a, "id").equals(s(req, "id")) && !s(req, "id").isEmpty())
                        ? ok("删除成功") : fail("地址不存在"));
        // totals of the agent's invoices: the amounts awaiting review and passed, how many await review and how many were reviewed
        on("ControInvoicesAction/ControInvoices.action", req -> {
            List<JsonObject> rows = match("invoices", req, "agent");
            double waiting = 0;
            double passed = 0;
            int waitCount = 0;
            for (JsonObject row : rows) {
                boolean wait = "待审核".equals(str(row, "status"));
                waiting += wait ? num(row, "billAmount") : 0;
                passed += "已通过".equals(str(row, "status")) ? num(row, "billAmount") : 0;
                waitCount += wait ? 1 : 0;
            }
            JsonObject r = list("invoices", "list", "agent").apply(req);
            r.addProperty("invoiceBalance", money(waiting));
            r.addProperty("invoicedBalance", money(passed));
            r.addProperty("waitAudit", String.valueOf(waitCount));
            r.addProperty("alreadyAudit", String.valueOf(rows.size() - waitCount));
            return r;
        });
        on("ControInvoicesAction/invoiceRecord.action", list("invoices", "list", "agent"));
        on("pmsOrderMainAction/orderList.action", list("orders", "list", "agent", "status"));
        // a new order waits for payment ("0") until its pay address is opened (pay); one the vouchers cover is paid ("1");
        // the vouchers used leave the balance
        on("pmsOrderMainAction/submitOrder.action", req -> {
            JsonObject missing = require(req, "tgName", "请选择收货地址", "id", "请选择机具");
            if (missing != null) {
                return missing;
            }
            if (num(req, "num") < 1) {
                return fail("请输入购买数量");
            }
            JsonObject discount = own("discounts", req);
            if (num(req, "ticket") > num(discount, "ticketBalance")) {
                return fail("购机券余额不足");
            }
            discount.addProperty("ticketBalance", money(num(discount, "ticketBalance") - num(req, "ticket")));
            JsonObject order = merge(new JsonObject(), req);
            order.addProperty("agentNumber", agent(req));
            order.addProperty("goodsId", s(req, "id"));
            order.addProperty("id", "DD" + System.currentTimeMillis());
            order.addProperty("factAmount", money(num(req, "factAmount")));
            order.addProperty("status", num(req, "factAmount") > 0 ? "0" : "1");
            order.addProperty("createTime", now());
            store.table("orders").add(0, order);
            JsonObject r = ok("下单成功");
            r.addProperty("id", str(order, "id"));
            r.addProperty("url", base + PAY + "?orderNumber=" + str(order, "id"));
            r.addProperty("factAmount", str(order, "factAmount"));
            return r;
        });
        on("pmsOrderMainAction/queryPayStatus.action", req -> {
            JsonObject order = store.find("orders", "id", s(req, "orderNumber"));
            return order == null ? fail("订单不存在") : "0".equals(str(order, "status")) ? fail(2, "订单尚未支付") : ok("支付成功");
        });
        on("PmsStartUpAdAction/queryStartUpAd.action", doc("startUpAds", "appType", "versionType"));
        // an empty createTime (a new invoice) answers only the billing details
        on("ControInvoicesAction/ControInvoicesDetail.action", req -> {
            if (s(req, "createTime").isEmpty()) {
                return doc("invoiceBilling", "agent").apply(req);
            }
            List<JsonObject> rows = match("invoices", req, "agent", "createTime:creationDate");
            return rows.isEmpty() ? fail("发票不存在") : merge(ok(), rows.get(0));
        });
        // multipart: file part "file" (the invoice photo, absent when the stored one is kept) and requestData;
        // an empty createTime adds a pending invoice, else edits the pending one created then
        String[] sendFields = {"billAmount", "sender", "sendMobile", "trackingNumber", "trackingConpany"};
        on("ControInvoicesAction/saveInvoices.action", req -> {
            JsonObject missing = require(req, "billAmount", "请输入开票金额", "sender", "请输入寄件人",
                    "sendMobile", "请输入寄件人电话", "trackingNumber", "请输入快递单号", "trackingConpany", "请输入快递公司");
            if (missing != null) {
                return missing;
            }
            if (num(req, "billAmount") <= 0) {
                return fail("请输入正确的开票金额");
            }
            JsonArray files = req.has("_files") ? req.getAsJsonArray("_files") : new JsonArray();
            String image = files.size() == 0 ? s(req, "imageUrl")
                    : "http://" + s(req, "_host") + "/upload/" + agent(req) + "/" + files.get(0).getAsString();
            if (image.isEmpty()) {
                return fail("请拍摄发票照片");
            }
            JsonObject row;
            if (s(req, "createTime").isEmpty()) {
                row = doc("invoiceBilling", "agent").apply(req);
                row.remove("retCode");
                row.remove("retMessage");
                String time = now();
                row.addProperty("agentNumber", agent(req));
                row.addProperty("creationDate", time);
                row.addProperty("createTime", time);
                row.addProperty("rejectReason", "");
                store.insert("invoices", row);
            } else {
                List<JsonObject> rows = match("invoices", req, "agent", "createTime:creationDate");
                if (rows.isEmpty() || !"待审核".equals(str(rows.get(0), "status"))) {
                    return fail("发票不存在或已审核");
                }
                row = rows.get(0);
            }
            for (String f : sendFields) {
                row.addProperty(f, s(req, f));
            }
            row.addProperty("invoicesBalance", money(num(req, "billAmount")));
            row.addProperty("billAmount", money(num(req, "billAmount")));
            row.addProperty("billCheckAmount", money(num(req, "billAmount")));
            row.addProperty("imageUrl", image);
            row.addProperty("status", "待审核");
            return ok("提交成功");
        });
        on("cloudInstallment/installmentUpDetail.action", req -> {
            List<JsonObject> rows = match("installments", req, "agent:subAgentNumber");
            double sum = 0;
            double paid = 0;
            for (JsonObject row : rows) {
                sum += num(row, "amount");
                paid += num(row, "paid");
            }
            JsonObject r = ok();
            r.add("installmentList", array(rows));
            r.addProperty("present", (sum > 0 ? Math.round(paid * 100 / sum) : 0) + "%");
            r.addProperty("asum", money(sum));
            r.addProperty("apaid", money(paid));
            r.addProperty("asupple", money(sum - paid));
            return r;
        });
        // records of the caller's installments (as superior or subordinate): "deduction" or "supplement" ones
        on("cloudInstallment/deductMoneyRecord.action", req -> {
            String me = agent(req);
            List<String> mine = new ArrayList<>();
            for (JsonObject i : store.table("installments")) {
                if (str(i, "agentNumber").equals(me) || str(i, "subAgentNumber").equals(me)) {
                    mine.add(str(i, "orderno"));
                }
            }
            List<JsonObject> rows = match("deductRecords", req, "installmentOrderNO", "remark");
            rows.removeIf(d -> !mine.contains(str(d, "installmentOrderNO")));
            JsonObject r = ok();
            r.add("datalist", Store.page(rows, req));
            return r;
        });
        on("cloudInstallment/selectSubAgent.action", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject sub : subAgents(agent(req))) {
                JsonObject one = new JsonObject();
                one.addProperty("agentNumber", str(sub, "agentNumber"));
                one.addProperty("agentName", name(sub));
                one.addProperty("agentMobile", str(sub, "creationName"));
                out.add(one);
            }
            JsonObject r = ok();
            r.add("subAgentList", out);
            return r;
        });
        on("cloudInstallment/setSubInstallment.action", req -> {
            String me = agent(req);
            String sub = s(req, "subAgentNumber");
            JsonObject subAgent = agentRow(sub);
            if (subAgent == null || !str(subAgent, "refereeAgentNo").equals(me)) {
                return fail("请选择下级服务商");
            }
            if (num(req, "Amount") <= 0) {
                return fail("请输入正确的代扣金额");
            }
            // the app sends the picker's label, e.g. "3期"
            String periods = s(req, "number").replaceFirst("\\D.*$", "");
            if (periods.isEmpty() || Integer.parseInt(periods) < 1) {
                return fail("请输入代扣期数");
            }
            JsonObject row = merge(new JsonObject(), req);
            row.remove("Amount");
            row.addProperty("number", periods);
            row.addProperty("orderno", "DK" + System.currentTimeMillis());
            row.addProperty("amount", money(num(req, "Amount")));
            row.addProperty("paid", "0.00");
            row.addProperty("date", s(req, "effectDate"));
            row.addProperty("superiorName", name(agentRow(me)));
            row.addProperty("createTime", now());
            store.insert("installments", row);
            return ok("设置成功");
        });
        on("pmsAgentInfoAction/drawingsShow.action", doc("accounts", "agent"));
        on("pmsAgentInfoAction/drawingsShowInvisible.action", req -> {
            JsonObject r = doc("accounts", "agent").apply(req);
            List<JsonObject> banks = match("banks", req, "agent");
            if (!banks.isEmpty()) {
                String pub = str(banks.get(0), "clrMercPublic");
                String pri = str(banks.get(0), "clrMercPrivate");
                r.addProperty("publicClrMerc", pub);
                r.addProperty("publicBankTail", pub.length() > 4 ? pub.substring(pub.length() - 4) : pub);
                r.addProperty("privateClrMerc", pri);
                r.addProperty("privateBankTail", pri.length() > 4 ? pri.substring(pri.length() - 4) : pri);
            }
            JsonObject agent = agentRow(agent(req));
            if (agent != null) {
                r.addProperty("agenttype", str(agent, "type"));
                r.addProperty("conname", str(agent, "shortName"));
            }
            return r;
        });
        on("CashProfitAction/ForProfitToCash.action", req -> {
            JsonObject cash = req.has("cashprofit") ? req.getAsJsonObject("cashprofit") : new JsonObject();
            JsonObject agent = store.find("agents", "creationName", s(cash, "mobilePhone"));
            if (agent == null) {
                return fail("用户不存在");
            }
            if (!str(cash, "password").equals(str(agent, "password"))) {
                return fail("登录密码错误");
            }
            if (s(cash, "cardNo").isEmpty()) {
                return fail("请先绑定提现银行卡");
            }
            double amount = num(cash, "amount");
            int kind = (int) Math.max(0, Math.min(2, num(cash, "type")));
            String field = new String[]{"serviceCharge", "dayBalance", "monthBalance"}[kind];
            if (amount <= 0) {
                return fail("请输入正确的提现金额");
            }
            JsonObject query = new JsonObject();
            query.addProperty("agentNumber", str(agent, "agentNumber"));
            JsonObject account = own("accounts", query);
            if (amount > num(account, field)) {
                return fail("余额不足");
            }
            account.addProperty(field, money(num(account, field) - amount));
            account.addProperty("sumBalance", money(num(account, "sumBalance") - amount));
            String cardNo = s(cash, "cardNo");
            JsonObject row = new JsonObject();
            row.addProperty("agentNumber", str(agent, "agentNumber"));
            row.addProperty("orderNum", "TX" + System.currentTimeMillis());
            row.addProperty("amount", money(amount));
            row.addProperty("fee", "0.00");
            row.addProperty("factAmount", money(amount));
            JsonObject bank = store.find("banks", "agentNumber", str(agent, "agentNumber"));
            row.addProperty("bankName", str(bank, "1".equals(s(cash, "cardType")) ? "banknamePublic" : "banknamePrivate"));
            row.addProperty("tail", cardNo.length() > 4 ? cardNo.substring(cardNo.length() - 4) : cardNo);
            row.addProperty("paytime", now());
            row.addProperty("profitDate", now());
            row.addProperty("time", now());
            row.addProperty("payType", s(cash, "cardType"));
            row.addProperty("type", new String[]{"服务费提现", "交易分润提现", "激活返现提现"}[kind]);
            row.addProperty("profitType", new String[]{"3", "1", "2"}[kind]);
            row.addProperty("status", "处理中");
            store.table("drawings").add(0, row);
            return ok("提现申请已提交");
        });
        on("pmsAgentInfoAction/drawingsDetail.action", req -> {
            // queryType 2 lists the cash-outs, any other the earnings; of the period "type" names (5: last month,
            // 4: the month queryMonth, -1: startDate to endDate)
            List<JsonObject> rows = match("2".equals(s(req, "queryType")) ? "drawings" : "earnings", req, "agent", "profitType");
            String[] period = period(s(req, "type"), req, "queryMonth", "5");
            rows.removeIf(row -> !within(str(row, "profitDate"), period));
            JsonObject r = doc("drawingTypes").apply(req);
            r.add("drawing", Store.page(rows, req));
            r.addProperty("amountSum", money(sum(rows, "amount", "profitDate", period)));
            return r;
        });
    }

    /** The caller's own row of a table; made from the "*" row (or empty) when missing. */
    private JsonObject own(String table, JsonObject req) {
        String number = agent(req);
        JsonObject row = store.find(table, "agentNumber", number);
        if (row == null) {
            JsonObject all = store.find(table, "agentNumber", "*");
            row = store.insert(table, all == null ? new JsonObject() : all.deepCopy());
            row.addProperty("agentNumber", number);
        }
        return row;
    }

    private JsonObject sign(JsonObject req) {
        JsonObject row = own("signs", req);
        if (s(row, "contractId").isEmpty()) {
            row.addProperty("contractId", "HT" + System.currentTimeMillis());
        }
        return row;
    }

    // ---------------------------------------------------------------- terminals

    /** Terminal counts as the inventory screens read them. */
    static JsonObject counts(List<JsonObject> terminals) {
        int bound = 0;
        int active = 0;
        for (JsonObject t : terminals) {
            bound += "1".equals(str(t, "bindStatus")) ? 1 : 0;
            active += "1".equals(str(t, "activeStatus")) ? 1 : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("terminalNums", String.valueOf(terminals.size()));
        o.addProperty("bindedNums", String.valueOf(bound));
        o.addProperty("unbindedNums", String.valueOf(terminals.size() - bound));
        o.addProperty("activedNums", String.valueOf(active));
        return o;
    }

    /** The owner's terminals matching the request's type/model/SN filters, sorted by SN. */
    List<JsonObject> terminals(String owner, JsonObject req, boolean unboundOnly) {
        List<JsonObject> rows = match("terminals", req, "queryPosType:posType!0", "terminalModeName", "querySN:sn~", "sn~");
        rows.removeIf(t -> !str(t, "agentNumber").equals(owner) || unboundOnly && "1".equals(str(t, "bindStatus")));
        rows.sort(Comparator.comparing(t -> str(t, "sn")));
        return rows;
    }

    /** From startSN on: up to endSN when given, else numberOperation terminals. */
    static List<JsonObject> range(List<JsonObject> sorted, JsonObject req) {
        String start = s(req, "startSN");
        String end = s(req, "endSN");
        int count = (int) num(req, "numberOperation");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : sorted) {
            String sn = str(t, "sn");
            if (sn.compareTo(start) < 0 || !end.isEmpty() && sn.compareTo(end) > 0 || end.isEmpty() && out.size() >= count) {
                continue;
            }
            out.add(t);
        }
        return out;
    }

    static List<JsonObject> bySn(List<JsonObject> terminals, List<String> sns) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : terminals) {
            if (sns.contains(str(t, "sn"))) {
                out.add(t);
            }
        }
        return out;
    }

    /** Sets the named request fields on each terminal (request name:terminal field). */
    static JsonObject set(List<JsonObject> terminals, JsonObject req, String... fields) {
        if (terminals.isEmpty()) {
            return fail("未找到可设置的终端");
        }
        for (JsonObject t : terminals) {
            for (String f : fields) {
                String[] names = f.split(":");
                if (req.has(names[0])) {
                    t.addProperty(names.length > 1 ? names[1] : names[0], s(req, names[0]));
                }
            }
        }
        return ok("设置成功，共" + terminals.size() + "台");
    }

    private JsonObject startSn(String owner, JsonObject req) {
        List<JsonObject> rows = terminals(owner, req, true);
        JsonObject r = ok();
        r.addProperty("DefaultStartSN", rows.isEmpty() ? "" : str(rows.get(0), "sn"));
        return r;
    }

    /** Moves terminals between the caller and a direct sub-agent and records the operation. */
    private JsonObject distribute(JsonObject req, boolean byList) {
        String me = agent(req);
        String other = s(req, "receiveAgentnumber");
        JsonObject otherRow = agentRow(other);
        if (otherRow == null || !str(otherRow, "refereeAgentNo").equals(me)) {
            return fail("请选择渠道");
        }
        boolean back = "2".equals(s(req, "typeOperation"));
        String from = back ? other : me;
        List<JsonObject> pool = terminals(from, req, true);
        List<JsonObject> moved = byList ? bySn(pool, strings(req, "snList")) : range(pool, req);
        if (moved.isEmpty()) {
            return fail("未找到可划拨的终端");
        }
        if (byList && moved.size() != strings(req, "snList").size()) {
            return fail("部分终端不可划拨");
        }
        JsonArray sns = new JsonArray();
        for (JsonObject t : moved) {
            t.addProperty("agentNumber", back ? me : other);
            sns.add(str(t, "sn"));
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", nextId("distributions", "id"));
        record.addProperty("agentNumber", me);
        record.addProperty("agentNumberReceive", back ? me : other);
        record.addProperty("receiver", name(otherRow));
        record.addProperty("typeOperation", back ? "2" : "1");
        record.addProperty("numsTerminalOperation", moved.size());
        record.addProperty("timeOperation", now());
        record.addProperty("startSN", str(moved.get(0), "sn"));
        record.addProperty("endSN", str(moved.get(moved.size() - 1), "sn"));
        record.addProperty("posType", posTypeName(str(moved.get(0), "posType")));
        record.add("snList", sns);
        store.table("distributions").add(0, record);
        return ok((back ? "回拨" : "划拨") + "成功，共" + moved.size() + "台");
    }

    String posTypeName(String code) {
        JsonObject type = store.find("posTypes", "code", code);
        return type == null ? code : str(type, "type");
    }

    private void terminals() {
        on("cloudTerminalInventorAction/EntranceT.action", req -> {
            String me = agent(req);
            List<JsonObject> direct = terminals(me, req, false);
            List<JsonObject> indirect = new ArrayList<>();
            for (JsonObject sub : subAgents(me)) {
                indirect.addAll(terminals(str(sub, "agentNumber"), req, false));
            }
            List<JsonObject> total = new ArrayList<>(direct);
            total.addAll(indirect);
            JsonObject r = doc("inventorySwitches", "agent").apply(req);
            r.add("ctirdTotal", counts(total));
            r.add("ctirdDirect", counts(direct));
            r.add("ctirdIndirect", counts(indirect));
            return r;
        });
        on("CloudTerminalServiceAction/EntranceT.action", req -> merge(ok(), counts(terminals(agent(req), req, false))));
        on("CloudTerminalServiceAction/modelTerminalList.action", list("terminalModels", "cloudAgentInfos", "queryPosType:posType!0"));
        on("CloudTerminalServiceAction/selectUnusedSN.action", req -> {
            List<JsonObject> rows = terminals(agent(req), req, "1".equals(s(req, "methodType")));
            JsonObject r = ok();
            r.addProperty("terminalNums", String.valueOf(rows.size()));
            r.add("pmsPosInfoList", Store.page(rows, req));
            return r;
        });
        on("CloudTerminalServiceAction/selectStartSN.action", req -> startSn(agent(req), req));
        on("CloudTerminalServiceAction/terminalDistribute.action", req ->
                set(range(terminals(agent(req), req, false), req), req, "terminalMode", "agentservice"));
        on("CloudTerminalServiceAction/terminalSelfDistribute.action", req ->
                set(bySn(terminals(agent(req), req, false), strings(req, "snList")), req, "terminalMode", "agentservice"));
        String[] rates = {"creditRate", "addFee", "scanRate", "scanaddfee", "discountRate", "discountaddFee"};
        on("CloudTerminalServiceAction/updateStartSN.action", req ->
                set(range(terminals(agent(req), req, false), req), req, rates));
        on("CloudTerminalServiceAction/updateSNforRate.action", req ->
                set(bySn(terminals(agent(req), req, false), strings(req, "snList")), req, rates));
        on("CloudTerminalServiceAction/selectSNforRate.action", doc("priceRates", "mercModel"));
        on("CloudTerminalServiceAction/updateDataRate.action", req ->
                set(bySn(terminals(agent(req), req, false), strings(req, "snList")), req, "dataRate:dataFee"));
        on("CloudTerminalServiceAction/updateDataRateBySection.action", req ->
                set(range(terminals(agent(req), req, false), req), req, "dataFee"));
        on("cloudTerminalInventorAction/selectPosTypeList.action", list("posTypes", "posTypeList"));
        on("cloudTerminalInventorAction/selectUnusedSN.action", req -> {
            String me = agent(req);
            List<JsonObject> rows = new ArrayList<>();
            if ("2".equals(s(req, "typeOperation"))) {
                for (JsonObject sub : subAgents(me)) {
                    rows.addAll(terminals(str(sub, "agentNumber"), req, true));
                }
            } else {
                rows = terminals(me, req, true);
            }
            JsonArray sns = new JsonArray();
            for (JsonElement t : Store.page(rows, req)) {
                sns.add(str(t.getAsJsonObject(), "sn"));
            }
            JsonObject r = ok();
            r.add("searchPosList", sns);
            return r;
        });
        on("cloudTerminalInventorAction/selectStartSN.action", req -> {
            if (!"2".equals(s(req, "typeOperation"))) {
                return startSn(agent(req), req);
            }
            // a recall starts from the sub-agents' unbound terminals
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject sub : subAgents(agent(req))) {
                rows.addAll(terminals(str(sub, "agentNumber"), req, true));
            }
            rows.sort(Comparator.comparing(t -> str(t, "sn")));
            JsonObject r = ok();
            r.addProperty("DefaultStartSN", rows.isEmpty() ? "" : str(rows.get(0), "sn"));
            return r;
        });
        on("cloudTerminalInventorAction/terminalDistribute.action", req -> distribute(req, false));
        on("cloudTerminalInventorAction/terminalSelfDistribute.action", req -> distribute(req, true));
        on("cloudTerminalInventorAction/selectAgentOne.action", req -> {
            String query = s(req, "query");
            JsonArray out = new JsonArray();
            for (JsonObject sub : subAgents(agent(req))) {
                if (query.isEmpty() || name(sub).contains(query) || str(sub, "creationName").contains(query)) {
                    JsonObject one = new JsonObject();
                    one.addProperty("agentNumber", str(sub, "agentNumber"));
                    one.addProperty("agentName", name(sub));
                    one.addProperty("agentMobile", str(sub, "creationName"));
                    out.add(one);
                }
            }
            JsonObject r = ok();
            r.add("selectableAgentList", out);
            return r;
        });
        on("cloudTerminalInventorAction/distributionRecord.action", req -> {
            String me = agent(req);
            String type = s(req, "typeOperation");
            List<JsonObject> rows = match("distributions", req, "query:receiver~");
            // 1: my allocations, 2: my recalls, 3: what others allocated to me (receiver then names the sender)
            rows.removeIf(d -> !("3".equals(type) ? str(d, "agentNumberReceive").equals(me) && !str(d, "agentNumber").equals(me)
                    : str(d, "agentNumber").equals(me) && str(d, "typeOperation").equals("2".equals(type) ? "2" : "1")));
            JsonArray page = Store.page(rows, req);
            if ("3".equals(type)) {
                page.forEach(d -> d.getAsJsonObject().addProperty("receiver", name(agentRow(str(d.getAsJsonObject(), "agentNumber")))));
            }
            JsonObject r = ok();
            r.add("distributionRecordList", page);
            return r;
        });
        on("cloudTerminalInventorAction/distributionRecordUpDetail.action", req -> {
            JsonObject d = store.find("distributions", "id", s(req, "id"));
            if (d == null) {
                return fail("记录不存在");
            }
            JsonObject r = ok();
            r.addProperty("factNum", str(d, "numsTerminalOperation"));
            r.addProperty("terminalType", str(d, "posType"));
            r.addProperty("time", str(d, "timeOperation"));
            JsonObject entry = new JsonObject();
            entry.addProperty("agentName", "3".equals(s(req, "typeOperation")) ? name(agentRow(str(d, "agentNumber"))) : str(d, "receiver"));
            entry.add("snList", d.has("snList") ? d.get("snList").deepCopy() : new JsonArray());
            entry.addProperty("snNum", str(d, "numsTerminalOperation"));
            JsonArray list = new JsonArray();
            list.add(entry);
            r.add("nameSnList", list);
            return r;
        });
        on("cloudTerminalInventorAction/terminalActivateDetailsT.action", req -> {
            String me = agent(req);
            List<JsonObject> rows = terminals(me, req, false);
            // of the period "type" names (3: all time, 4: the month thisMonth, -1: startDate to endDate)
            String[] period = period(s(req, "type"), req, "thisMonth", null);
            rows.removeIf(t -> !within(terminalDay(t), period));
            JsonObject r = ok();
            r.add("ctirdDirect", counts(rows));
            rows.removeIf(t -> !test(t, req, "activeStatus") || !test(t, req, "queryService:service"));
            JsonArray out = new JsonArray();
            for (JsonElement e : Store.page(rows, req)) {
                JsonObject t = e.getAsJsonObject();
                JsonObject one = new JsonObject();
                one.addProperty("posSN", str(t, "sn"));
                one.addProperty("agentNumber", str(t, "agentNumber"));
                one.addProperty("agentName", name(agentRow(str(t, "agentNumber"))));
                one.addProperty("activeStatus", "1".equals(str(t, "activeStatus")) ? "已激活" : "未激活");
                one.addProperty("service", "1".equals(str(t, "service")) ? "已收服务费" : "未收服务费");
                out.add(one);
            }
            r.add("posActivedDetailsList", out);
            r.addProperty("timeScope", scope(period, req, "thisMonth"));
            return r;
        });
        on("cloudTerminalInventorAction/EntranceTInDirect.action", req -> {
            String query = s(req, "queryAgentName");
            List<JsonObject> details = new ArrayList<>();
            List<JsonObject> all = new ArrayList<>();
            String[] period = period(s(req, "type"), req, "thisMonth", null);
            for (JsonObject sub : subAgents(agent(req))) {
                List<JsonObject> ts = terminals(str(sub, "agentNumber"), req, false);
                ts.removeIf(t -> !test(t, req, "activeStatus") || !test(t, req, "queryService:service")
                        || !within(terminalDay(t), period));
                all.addAll(ts);
                if (query.isEmpty() || name(sub).contains(query)) {
                    JsonObject one = new JsonObject();
                    one.addProperty("agentNumber", str(sub, "agentNumber"));
                    one.addProperty("agentName", name(sub));
                    one.addProperty("terminalNums", String.valueOf(ts.size()));
                    details.add(one);
                }
            }
            JsonObject c = counts(all);
            JsonObject r = ok();
            r.add("terminalNums", c.get("terminalNums"));
            r.add("bindedNums", c.get("bindedNums"));
            r.add("unbindedNums", c.get("unbindedNums"));
            r.add("ActivedNums", c.get("activedNums"));
            r.add("CurrentACTIVEDNUMS", c.get("activedNums"));
            r.addProperty("timeScope", scope(period, req, "thisMonth"));
            r.add("agentActiveDetails", Store.page(details, req));
            return r;
        });
        on("cloudTerminalInventorAction/terminalDetails.action", req -> {
            JsonObject t = store.find("terminals", "sn", s(req, "sn"));
            if (t == null) {
                return fail("终端不存在");
            }
            JsonObject r = merge(ok(), t);
            r.addProperty("terminalType", posTypeName(str(t, "posType")));
            r.addProperty("mercmodel", str(t, "terminalModeName"));
            r.addProperty("terminalmode", str(t, "maker"));
            r.addProperty("terminalStatus", "1".equals(str(t, "activeStatus")) ? "已激活"
                    : "1".equals(str(t, "bindStatus")) ? "已绑定" : "未绑定");
            return r;
        });
        on("pmsAgentInfoAction/terminalSelect.action", req -> {
            List<JsonObject> rows = terminals(agent(req), req, false);
            rows.removeIf(t -> !"1".equals(str(t, "bindStatus")));
            JsonArray out = new JsonArray();
            for (JsonElement e : Store.page(rows, req)) {
                JsonObject t = e.getAsJsonObject();
                t.addProperty("posSn", str(t, "sn"));
                out.add(t);
            }
            JsonObject r = ok();
            r.add("terminalList", out);
            return r;
        });
        on("pmsAgentInfoAction/terminalUpdateBatch.action", req -> {
            JsonArray list = req.has("showList") ? req.getAsJsonArray("showList") : new JsonArray();
            int done = 0;
            for (JsonElement e : list) {
                JsonObject one = e.getAsJsonObject();
                for (JsonObject t : store.table("terminals")) {
                    boolean same = str(t, "id").equals(str(one, "id")) || str(t, "sn").equals(str(one, "posSn"));
                    if (same && "1".equals(str(t, "bindStatus")) && str(t, "agentNumber").equals(str(one, "agentNumber"))) {
                        t.addProperty("bindStatus", "0");
                        t.addProperty("activeStatus", "0");
                        t.addProperty("mercId", "");
                        done++;
                    }
                }
            }
            return done == 0 ? fail("请先选择终端") : ok("解绑成功，共" + done + "台");
        });
        // alerts of the caller's terminals whose POS type has activation terms (alertTerms): bound but not active
        // (activeType "0", 伪激活) or not bound ("1", 未激活); the trade amount is the bound merchant's (customers' field2)
        on("pmsterminalbinding/selectEarlyWarningInfo.action", req -> {
            boolean pseudo = "0".equals(s(req, "activeType"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : terminals(agent(req), req, false)) {
                JsonObject terms = store.find("alertTerms", "posType", str(t, "posType"));
                if (terms == null || "1".equals(str(t, "activeStatus")) || pseudo != "1".equals(str(t, "bindStatus"))
                        || !str(t, "sn").contains(s(req, "serialno"))) {
                    continue;
                }
                String amount = money(num(store.find("customers", "id", str(t, "mercId")), "field2"));
                long days = java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(str(terms, "cutOffTime")));
                JsonObject one = new JsonObject();
                one.addProperty("agentNumber", str(t, "agentNumber"));
                one.addProperty("serialno", str(t, "sn"));
                one.addProperty("title", pseudo ? "伪激活预警" : "未激活预警");
                one.addProperty("merchantcode", str(t, "mercId"));
                one.addProperty("posType", posTypeName(str(t, "posType")));
                one.addProperty("descriptionStr", str(terms, "descriptionStr"));
                one.addProperty("cutOffTime", str(terms, "cutOffTime"));
                one.addProperty("returnTime", str(terms, "cutOffTime"));
                one.addProperty("returnTimeDesc", "返现截止");
                one.addProperty("returnDay", String.valueOf(Math.max(0, days)));
                one.addProperty("returnDayDesc", "剩余天数");
                one.addProperty("transamt", amount);
                one.addProperty("transamtDesc", "达标交易额：");
                one.addProperty("maxValue", str(terms, "maxValue"));
                rows.add(one);
            }
            JsonObject r = ok();
            r.addProperty("totalQuantity", String.valueOf(rows.size()));
            r.add("generalModelList", Store.page(rows, req));
            return r;
        });
    }

    // ---------------------------------------------------------------- profit models

    /** profitDetail groups of the rule for the request's posType/activityType, tariffRate from the model's entries. */
    private JsonArray profitDetail(JsonObject req, JsonObject model) {
        JsonObject query = new JsonObject();
        query.addProperty("posType", s(req, "posType"));
        query.addProperty("activityType", model != null ? str(model, "activityType")
                : !s(req, "activityType").isEmpty() ? s(req, "activityType") : !s(req, "organCode").isEmpty()
                ? s(req, "organCode") : s(req, "activeType"));
        List<JsonObject> rules = match("profitRules", query, "posType", "activityType");
        JsonArray groups = rules.isEmpty() ? new JsonArray() : rules.get(0).getAsJsonArray("profitDetail").deepCopy();
        for (JsonElement g : groups) {
            for (JsonElement v : g.getAsJsonObject().getAsJsonArray("value")) {
                JsonObject item = v.getAsJsonObject();
                if (model != null) {
                    for (JsonElement e : model.getAsJsonArray("entries")) {
                        if (str(e.getAsJsonObject(), "profitType").equals(str(item, "profitType"))) {
                            item.addProperty("tariffRate", str(e.getAsJsonObject(), "tariffRate"));
                        }
                    }
                }
                item.addProperty("myProfit", money(num(item, "standardRate") - num(item, "tariffRate")));
                item.addProperty("activityType", str(query, "activityType"));
            }
        }
        return groups;
    }

    private JsonObject saveModel(JsonObject req, boolean create) {
        JsonArray entries = req.has("cloudAgentProfitDetail") ? req.getAsJsonArray("cloudAgentProfitDetail") : new JsonArray();
        if (entries.size() == 0) {
            return fail("请设置分润");
        }
        JsonObject first = entries.get(0).getAsJsonObject();
        if (s(first, "modelName").isEmpty()) {
            return fail("请输入模板名称");
        }
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            // MPOS and big-POS templates hold only a name and a start date: no profit item to rate.
            if (entry.has("profitType") && s(entry, "tariffRate").isEmpty()) {
                return fail(s(entry, "profitName") + "不能为空");
            }
        }
        List<JsonObject> same = match("profitModels", first, "agentNo", "modelName", "posType", "activityType");
        if (create && !same.isEmpty()) {
            return fail("模板名称已存在");
        }
        if (!create && same.isEmpty()) {
            return fail("模板不存在");
        }
        JsonObject model = create ? new JsonObject() : same.get(0);
        if (create) {
            model.addProperty("id", nextId("profitModels", "id"));
            for (String f : new String[]{"modelName", "agentNo", "posType", "activityType"}) {
                model.addProperty(f, s(first, f));
            }
            model.addProperty("createTime", now());
            model.addProperty("beginTime", s(first, "beginTime").isEmpty() ? now().substring(0, 10) : s(first, "beginTime"));
            store.table("profitModels").add(0, model);
        }
        model.add("entries", entries.deepCopy());
        return ok(create ? "创建成功" : "修改成功");
    }

    private void profitModels() {
        on("cloudGeneralParamtetrrAction/selectCloudGeneralParamtetr.action", req -> {
            JsonObject r = ok();
            r.add("profitDetail", profitDetail(req, null));
            return r;
        });
        // an agent's rule: the template its superior applied to it for the POS type (updateSetUpProfit), else the general one
        on("cloudAgentProfitDetail/selectAgentProfitRule.action", req -> {
            JsonObject agent = agentRow(s(req, "agentNo"));
            JsonObject query = new JsonObject();
            query.addProperty("agentNo", str(agent, "refereeAgentNo"));
            query.addProperty("modelName", str(agent, "profitModel" + s(req, "posType")));
            query.addProperty("posType", s(req, "posType"));
            query.addProperty("activityType", s(req, "activeType"));
            List<JsonObject> applied = s(query, "modelName").isEmpty() ? new ArrayList<>()
                    : match("profitModels", query, "agentNo", "modelName", "posType", "activityType");
            JsonObject r = ok();
            r.add("profitDetail", profitDetail(req, applied.isEmpty() ? null : applied.get(0)));
            return r;
        });
        on("cloudGeneralParamtetrrAction/selectModelType.action", list("activityTypes", "cloudGeneralParameter", "posType"));
        on("cloudAgentProfitDetail/insertAgentProfitDetail.action", req -> saveModel(req, true));
        on("cloudAgentProfitDetail/updateAgentProfitDetail.action", req -> saveModel(req, false));
        on("cloudAgentProfitDetail/selectAgentProfitDetail.action", req -> {
            List<JsonObject> rows = match("profitModels", req, "agentNo", "posType!0", "modelName~");
            JsonArray out = new JsonArray();
            for (JsonElement e : Store.page(rows, req)) {
                e.getAsJsonObject().remove("entries");
                out.add(e);
            }
            JsonObject r = ok();
            r.add("cloudAgentProfitDetail", out);
            return r;
        });
        on("cloudAgentProfitDetail/selectByNameAgentProfitDetail.action", req -> {
            List<JsonObject> rows = match("profitModels", req, "agentNo", "modelName", "posType", "activityType");
            if (rows.isEmpty()) {
                return fail("模板不存在");
            }
            JsonObject r = ok();
            r.add("profitDetail", profitDetail(req, rows.get(0)));
            return r;
        });
        on("cloudAgentProfitDetail/deleteTemplate.action", req -> {
            JsonObject missing = require(req, "modelName", "模板不存在");
            return missing != null ? missing : store.remove("profitModels", m ->
                    match("profitModels", req, "agentNo", "modelName", "posType", "activityType").contains(m))
                    ? ok("删除成功") : fail("模板不存在");
        });
        on("cloudAgentProfitDetail/updateSetUpProfit.action", req -> {
            if (match("profitModels", req, "agentNo", "modelName", "posType", "activityType").isEmpty()) {
                return fail("模板不存在");
            }
            JsonObject sub = agentRow(s(req, "lowerAgentNo"));
            if (sub == null || !str(sub, "refereeAgentNo").equals(s(req, "agentNo"))) {
                return fail("请选择下级服务商");
            }
            sub.addProperty("3".equals(s(req, "posType")) ? "dPosRule" : "ePosRule", "1");
            sub.addProperty("profitModel" + s(req, "posType"), s(req, "modelName"));
            return ok("设置成功");
        });
    }

    // ---------------------------------------------------------------- customers, earnings, trades

    private void customers() {
        on("PmsMyMerchantInfoAction/myRecomMercV2.action", req -> {
            // the customers of the period, by the time each row shows
            String[] period = period(s(req, "type"), req, "thisMonth", null);
            List<JsonObject> mine = match("customers", req, "agent");
            mine.removeIf(c -> !within(str(c, "field3"), period));
            List<JsonObject> rows = match("customers", req, "agent", "showType:posType!0", "mercName:field0~", "mercType!0", "mercModel", "mercRate",
                    "addfee", "activeStatus", "standardStatus");
            rows.removeIf(c -> !within(str(c, "field3"), period));
            int active = 0;
            for (JsonObject c : mine) {
                active += "1".equals(str(c, "activeStatus")) ? 1 : 0;
            }
            JsonObject r = doc("customerFilters").apply(req);
            r.addProperty("recommendCount", String.valueOf(mine.size()));
            r.addProperty("activateCount", String.valueOf(active));
            r.addProperty("nonactivateCount", String.valueOf(mine.size() - active));
            r.addProperty("timeScope", scope(period, req, "thisMonth"));
            r.add("mercDataList", Store.page(rows, req));
            return r;
        });
        on("cloudAgentRecommendAction/getMercInfo.action", req -> customer(req, "data", "info", "picUrl", "picUrl"));
        on("cloudAgentRecommendAction/getMercBasicInfo.action", req ->
                customer(req, "dto", "basic", "dtoRate", "rates", "activationDate", "activationDate", "miaoShua", "miaoShua"));
        on("cloudAgentRecommendAction/getTransInfo.action", req -> {
            JsonObject r = customer(req, "data", "transTop", "transTitle", "transTitle");
            JsonObject c = store.find("customers", "id", s(req, "mercId"));
            if (c != null) {
                List<JsonObject> trans = new ArrayList<>();
                c.getAsJsonArray("trans").forEach(t -> trans.add(t.getAsJsonObject()));
                // currentMonth "1" this month, "0" last month, none all
                String month = s(req, "currentMonth");
                String[] period = period("1".equals(month) ? "2" : month, req, null, "0");
                trans.removeIf(t -> !within(str(t, "date"), period));
                if (!s(req, "currentMonth").isEmpty()) {
                    // the month's total leads "data" for the month tabs
                    JsonObject total = new JsonObject();
                    total.addProperty("key", "交易总额");
                    total.addProperty("value", money(sum(trans, "value", "date", period)));
                    JsonArray data = new JsonArray();
                    data.add(total);
                    r.add("data", data);
                }
                r.add("transDetail", Store.page(trans, req));
                r.add("datas", r.get("transDetail"));
            }
            return r;
        });
        on("cloudAgentRecommendAction/setMercRate.action", req -> {
            JsonObject c = store.find("customers", "id", s(req, "merc_id"));
            if (c == null) {
                return fail("商户不存在");
            }
            if (s(req, "rate").isEmpty()) {
                return fail("请选择费率");
            }
            for (JsonElement e : c.getAsJsonArray("rates")) {
                JsonObject rate = e.getAsJsonObject();
                if (str(rate, "cardType").equals(s(req, "cardType"))) {
                    rate.addProperty("value", s(req, "rate") + (s(req, "addFee").isEmpty() ? "" : "+" + s(req, "addFee")));
                    return ok("设置成功");
                }
            }
            return fail("卡类型不存在");
        });
        on("PmsAgentEarningsAction/myEarnings.action", earnings("earnings", "agent", "posType!0", "profitType"));
        on("PmsAgentEarningsAction/myAgentEarnings.action", earnings("agentEarnings", "agent", "posType!0", "profitType", "agentName~"));
        on("providerAction/selectProviderInfo.action", req -> {
            // the sub-agents created in the period
            String[] period = timesPeriod(req, "month");
            List<JsonObject> subs = subAgents(agent(req));
            subs.removeIf(a -> !within(str(a, "createTime"), period));
            int real = 0;
            for (JsonObject a : subs) {
                real += "1".equals(str(a, "status")) ? 1 : 0;
            }
            JsonObject query = req.deepCopy();
            query.remove("agentNumber");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : subs) {
                if (test(a, query, "corporationName:shortName~") && test(a, query, "agentLevel:status")) {
                    JsonObject one = profile(a);
                    one.addProperty("corporationName", str(a, "corporationName"));
                    one.addProperty("corporationPhone", str(a, "creationName"));
                    rows.add(one);
                }
            }
            JsonObject r = ok();
            r.addProperty("allProvider", String.valueOf(subs.size()));
            r.addProperty("realName", String.valueOf(real));
            r.addProperty("notRealName", String.valueOf(subs.size() - real));
            r.addProperty("timeScope", scope(period, req, "month"));
            r.add("list", Store.page(rows, req));
            return r;
        });
        // each sub-agent with the sum of its merchants' trades of the period
        on("cloudTransDetailAction/selectTransDetail.action", req -> {
            String[] period = timesPeriod(req, "thisMonth");
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject sub : subAgents(agent(req))) {
                JsonObject one = new JsonObject();
                one.addProperty("agentNo", str(sub, "agentNumber"));
                one.addProperty("agentName", name(sub));
                one.addProperty("agentPhone", str(sub, "creationName"));
                if (test(one, req, "agentName~") && test(one, req, "corporationPhone:agentPhone~")) {
                    JsonObject query = req.deepCopy();
                    query.addProperty("agentNumber", str(sub, "agentNumber"));
                    List<JsonObject> trades = match("mercTrades", query, "agent", "posType!0", "transType");
                    trades.removeIf(t -> !within(str(t, "date"), period));
                    one.addProperty("his_trans_amount", money(sum(trades, "value", "date", period)));
                    all.addAll(trades);
                    rows.add(one);
                }
            }
            JsonObject r = tradeSums(all, period, req);
            r.add("transDetailList", Store.page(rows, req));
            return r;
        });
        on("cloudTransDetailAction/selectMercTransDetail.action", req -> {
            String[] period = timesPeriod(req, "thisMonth");
            List<JsonObject> rows = match("mercTrades", req, "agent", "posType", "transType", "agentName:name~");
            rows.removeIf(t -> !within(str(t, "date"), period));
            JsonObject r = tradeSums(rows, period, req);
            r.add("mercTransDetail", Store.page(rows, req));
            return r;
        });
        on("cloudTransDetailAction/transactionDetails.action", req -> {
            JsonObject t = store.find("mercTrades", "orderNo", s(req, "orderNo"));
            return t == null ? fail("交易不存在") : merge(ok(), t);
        });
    }

    /** The period of a screen's "type" (4: the month in monthField), startTime to endTime for -1 or, with times, no type. */
    private static String[] timesPeriod(JsonObject req, String monthField) {
        JsonObject query = req.deepCopy();
        query.addProperty("startDate", s(req, "startTime"));
        query.addProperty("endDate", s(req, "endTime"));
        boolean range = s(req, "type").isEmpty() && !(s(req, "startTime") + s(req, "endTime")).isEmpty();
        return period(range ? "-1" : s(req, "type"), query, monthField, null);
    }

    /** The header of a trade list: the trades' total, its credit (cardType 1) and debit parts, and the period. */
    private static JsonObject tradeSums(List<JsonObject> trades, String[] period, JsonObject req) {
        double credit = 0;
        double all = 0;
        for (JsonObject t : trades) {
            all += num(t, "value");
            credit += "1".equals(str(t, "cardType")) ? num(t, "value") : 0;
        }
        JsonObject r = ok();
        r.addProperty("monthSum", money(all));
        r.addProperty("creditMonthSum", money(credit));
        r.addProperty("debitMonthSum", money(all - credit));
        r.addProperty("timeScope", scope(period, req, "thisMonth"));
        return r;
    }

    private JsonObject customer(JsonObject req, String... answerAndRow) {
        JsonObject c = store.find("customers", "id", !s(req, "mercId").isEmpty() ? s(req, "mercId") : s(req, "merc_id"));
        if (c == null) {
            return fail("商户不存在");
        }
        JsonObject r = ok();
        for (int i = 0; i < answerAndRow.length; i += 2) {
            if (c.has(answerAndRow[i + 1])) {
                r.add(answerAndRow[i], c.get(answerAndRow[i + 1]).deepCopy());
            }
        }
        return r;
    }

    /** Earnings of the period "type" names (5: all time, 4: the month thisMonth, -1: startDate to endDate). */
    private Function<JsonObject, JsonObject> earnings(String table, String... specs) {
        return req -> {
            List<JsonObject> rows = match(table, req, specs);
            String[] period = period(s(req, "type"), req, "thisMonth", null);
            rows.removeIf(row -> !within(str(row, "profitDate"), period));
            double trade = 0;
            double other = 0;
            for (JsonObject row : rows) {
                if ("1".equals(str(row, "profitType"))) {
                    trade += num(row, "amount");
                } else {
                    other += num(row, "amount");
                }
            }
            JsonObject r = ok();
            r.addProperty("amountSum", money(trade + other));
            r.addProperty("tradeProfit", money(trade));
            r.addProperty("otherProfit", money(other));
            r.addProperty("myProfitSum", money(trade + other));
            r.addProperty("dateRange", scope(period, req, "thisMonth"));
            r.add("drawing", Store.page(rows, req));
            return r;
        };
    }

    // ---------------------------------------------------------------- payment page

    /** The path of the payment page: submitOrder's pay address is base + PAY + "?orderNumber=" + the order's id. */
    static final String PAY = "pay";

    /**
     * A plain stand-in of the payment service: opening an order's pay address (HTTP GET) pays that order
     * at once, and the page says so.
     */
    String pay(String orderNumber) {
        synchronized (store) {
            JsonObject order = store.find("orders", "id", orderNumber);
            if (order == null) {
                return "订单不存在";
            }
            if ("0".equals(str(order, "status"))) {
                order.addProperty("status", "1");
            }
            return "订单" + orderNumber + "已支付";
        }
    }

    // ---------------------------------------------------------------- cloud OCR

    /** Cloud OCR stand-in: the fields written in the picture when it holds JSON text, else the seed answer. */
    static JsonObject ocr(String path, JsonObject req, Store store) {
        boolean bank = path.contains("bank_card");
        String side = "face";
        try {
            side = JsonParser.parseString(str(req, "configure")).getAsJsonObject().get("side").getAsString();
        } catch (RuntimeException ignored) {
            // no side given
        }
        String kind = bank ? "bank_card" : side;
        List<JsonObject> seed = store.rows("ocr", r -> str(r, "kind").equals(kind));
        JsonObject out = seed.isEmpty() ? new JsonObject() : seed.get(0).deepCopy();
        out.remove("kind");
        try {
            String text = new String(org.apache.commons.codec.binary.Base64.decodeBase64(str(req, "image")), StandardCharsets.UTF_8);
            JsonElement written = JsonParser.parseString(text.trim());
            if (written.isJsonObject()) {
                merge(out, written.getAsJsonObject());
            }
        } catch (RuntimeException ignored) {
            // a real picture: keep the seed answer
        }
        out.addProperty("success", true);
        return out;
    }
}
