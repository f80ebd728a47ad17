// Replacement of the app's back end (for runs and tests): the business endpoints (saves, lists, details...).
package stub.server;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.server.ReplacementServer.Reply;
import stub.server.ReplacementServer.Request;

/**
 * The app's endpoints mostly follow {@code <kind>/<verb>/<args>}: save|saveOrEdit keep what was
 * posted, list* answer a page of what was saved, show|detail answer one record, delete drops it.
 * The table below names only what differs from that: another kind, another reply shape, a filter.
 * <p>
 * Table line: {@code path action [kind|-] [shape] [options]}; a path ending in "#n" applies when n
 * arguments follow. Actions: S save, L list, D detail, X delete, M set a field, W works of several
 * kinds, C comment a record, Y approve (agree / disagree) a record, T toggle a like, N confirm a notice, V newest version, K config value, P default approvers,
 * R track (GET lists, POST saves), A attached files. Shapes: flat, obj ({data:{..}}), arr ({data:[..]}),
 * notice, circle, reply, trip. Options: mine (userId = me), to (addressed to me: cc / ids / approver), atme
 * (@ me), user (userId = the posted userId), tome (likes or replies on my records), topic,
 * arg=field (first path argument filters field), as=name (list field name), set=field:value,
 * month=field (the posted "2016-5月" keeps records of that month, of its year with listType 2).
 */
final class Endpoints {

    private static final String[] TABLE = {
            "announcement/detail D announcement arr", "at/list L reply - atme", "atWork/list W - - atme",
            "attendance/list L attendance - as=attendances", "calendar/list L calendar - mine",
            "calendar/saveOrEdit S calendar obj", "calendar/show D calendar trip", "competition/mark M competition - set=focus:1",
            "competition/unmark M competition - set=focus:0", "competition/saveContact S competition/contact",
            "competition/contactlist L competition/contact", "competition/showContact D competition/contact",
            "contract/show#3 D contract flat", "contract/qici L contract/backplan - arg=contractId",
            "cusCompany/myCuscom L cusCompany - mine", "cusCompany/saveOrEdit S cusCompany obj",
            "cusCompany/mark M cusCompany - set=focus:1", "cusCompany/unmark M cusCompany - set=focus:0",
            "cusCompany/cusLinkerList L linker", "linker/listAllByCusType L linker", "linker/saveOrEdit S linker arr",
            "linker/detail D linker arr", "holiday/show D holiday flat", "purchase/show D purchase flat",
            "share/show D share flat", "invite/save S invite obj", "like/likeornot T like",
            "like/likewho L like - mine", "like/wholike L like - tome", "marketing/detail D marketing arr",
            "saleSpace/show D saleSpace circle", "procurementSpace/show D procurementSpace circle",
            "marketSpace/show D marketSpace circle", "storeSpace/show D storeSpace circle",
            "mydoc/allmydoc A - - mine", "mydoc/catalogList L mydoc/catalog", "notice/list1 L notice - mine",
            "notice/list2 L notice - to", "notice/saveNotice S notice", "notice/showNoticeDetail D notice notice",
            "notice/confirm N notice", "order/report C order - list=orderComments",
            "report/comment C report - list=comments", "reply/save S reply reply", "reply/reply Y -",
            "Reply/approvel/reply L reply - tome", "performance/listMoney L performance - user month=pfeTime", "marketing/show D marketing flat", "personal/all W - - user",
            "personal/approve W - - user", "personal/share L share - user", "personal/report L report - user",
            "personal/order L order - user", "product/allList L product", "topic/show W - - topic",
            "trade/findTradeByCusId L trade", "visitApprove/findVisitByCusId L visitApprove",
            "work/myapply/appply W - - mine", "work/todeal/order L order - to", "work/todeal/report L report - to",
            "work/todeal/reply W - - to", "workSpace/list L workSpace - company", "version/new V version",
            "cxCfg/findByKey K cxCfg", "deftapprovalserver/deftapproval P deftapproval", "trackserver/track R track",
    };

    /** The verbs of the {@code <kind>/<verb>/<args>} pattern. */
    private static final Map<String, String> VERBS = new HashMap<String, String>();

    static {
        for (String v : "save saveOrEdit add".split(" ")) VERBS.put(v, "S");
        for (String v : "list list1 list2 listAll allList".split(" ")) VERBS.put(v, "L");
        for (String v : "show detail".split(" ")) VERBS.put(v, "D");
        VERBS.put("delete", "X");
    }

    /** List fields a list request may filter on (when the record has the field too). */
    private static final List<String> FILTERS = Arrays.asList("cusId", "cusCompId", "cusCompanyId", "customId",
            "contractId", "competitionId", "chanceId", "bid", "planId", "dictCode", "module", "productLine");

    /** Text fields a list request may search (the words are contained in the field). */
    private static final List<String> SEARCHED = Arrays.asList("title", "content");

    /** The work kinds (approvals, reports, shares...), their field names in SDMySendWork and their btype. */
    private static final String[][] WORKS = {
            {"holiday", "holidays", "17"}, {"order", "orders", "14"}, {"purchase", "purchases", "20"}, {"report", "reports", "16"},
            {"share", "shares", "15"}, {"specialworkreport", "workRepotSpecials", "23"}, {"workreport", "workRepots", "22"},
            {"traveltable", "travelTables", "21"},
    };

    private static final int PAGE_SIZE = 10;

    private final Store store;
    private final Map<String, String[]> table = new LinkedHashMap<String, String[]>();

    Endpoints(Store store) {
        this.store = store;
        for (String line : TABLE) {
            String[] p = line.split(" +");
            table.put(p[0], p);
        }
    }

    /** One resolved call: action, kind, shape, options and the path arguments. */
    private static final class Call {
        String action, kind, shape = "", options = "";
        List<String> args = new ArrayList<String>();

        boolean has(String option) {
            return (" " + options + " ").contains(" " + option + " ");
        }

        String option(String name) {
            for (String o : options.split(" ")) {
                if (o.startsWith(name + "=")) return o.substring(name.length() + 1);
            }
            return null;
        }
    }

    private Call resolve(List<String> segs) {
        for (int n = segs.size(); n > 0; n--) {
            String prefix = String.join("/", segs.subList(0, n));
            String[] entry = table.get(prefix + "#" + (segs.size() - n));
            if (entry == null) entry = table.get(prefix);
            if (entry != null) {
                Call c = new Call();
                c.action = entry[1];
                c.kind = entry.length > 2 && !entry[2].equals("-") ? entry[2] : String.join("/", segs.subList(0, n - 1));
                c.shape = entry.length > 3 && !entry[3].equals("-") ? entry[3] : "";
                c.options = entry.length > 4 ? String.join(" ", Arrays.asList(entry).subList(4, entry.length)) : "";
                c.args = segs.subList(n, segs.size());
                return c;
            }
        }
        for (int i = segs.size() - 1; i > 0; i--) {
            String action = VERBS.get(segs.get(i));
            if (action != null) {
                Call c = new Call();
                c.action = action;
                c.kind = String.join("/", segs.subList(0, i));
                c.shape = action.equals("D") ? "obj" : "";
                c.args = segs.subList(i + 1, segs.size());
                return c;
            }
        }
        return null;
    }

    Reply handle(Request req) {
        Call c = resolve(req.segments);
        if (c == null) {
            System.out.println("[server] no endpoint for /api/" + req.path());
            return Reply.error("没有此接口: " + req.path());
        }
        Map<String, Object> me = Accounts.currentUser(store, req);
        switch (c.action) {
            case "S": return save(c, req, me);
            case "L": return list(c, req, me);
            case "D": return detail(c, req, me);
            case "X": return delete(c, req);
            case "M": return mark(c, req);
            case "W": return works(c, req, me);
            case "T": return toggleLike(c, req, me);
            case "C": return comment(c, req, me);
            case "Y": return approve(req, me);
            case "N": return confirmNotice(c, req, me);
            case "V": return version();
            case "K": return config(req);
            case "P": return approvers(c, req);
            case "R": return "GET".equals(req.method) ? track(c, req) : save(c, req, me);
            case "A": return Reply.json(page(files(me, req.param("module")), req, null));
        }
        return Reply.error("没有此接口: " + req.path());
    }

    // ------------------------------------------------------------------ save

    private Reply save(Call c, Request req, Map<String, Object> me) {
        Map<String, Object> record = null;
        for (String key : Store.idKeys(c.kind)) {
            if (record == null && req.param(key) != null) record = store.find(c.kind, req.param(key));
        }
        boolean isNew = record == null;
        if (isNew) record = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, String> p : req.params.entrySet()) {
            if (isNew || !Store.idKeys(c.kind).contains(p.getKey())) {
                record.put(p.getKey(), Store.value(p.getKey(), p.getValue()));
            }
        }
        if (isNew) {
            if (me != null) {
                for (String key : new String[]{"userId", "uid", "applyUserId"}) {
                    if (record.get(key) == null || "".equals(record.get(key))) record.put(key, me.get("id"));
                }
                record.putIfAbsent("userName", me.get("realName"));
                record.putIfAbsent("companyId", me.get("companyId"));
            }
            store.insert(c.kind, record);
            if (c.kind.endsWith("workreport")) {
                // 事务 / 特殊事务：详情读正文 lecture、汇报时间 repotingTime
                record.putIfAbsent("lecture", record.get("content"));
                record.putIfAbsent("repotingTime", record.get("createTime"));
            }
        }
        relate(record, "customs", "cusCompany", "customIds", "customerids", "cusCompId", "compName");
        relate(record, "contacts", "linker", "contactIds", "contactids", "linkId", "realName");
        relate(record, "topics", "topic", "topic", "topicIds", "id", "title");
        circleNames(record);
        // 审阅人: the approver's name, as the approval details show it
        Map<String, Object> approver = store.find("user", String.valueOf(record.get("approvalUserId")));
        if (approver != null) record.put("approvalUserName", approver.get("realName"));
        // 执行人: an order's executor (actid), the first of those it was given to
        if (c.kind.equals("order") && record.get("man") instanceof List && !((List<?>) record.get("man")).isEmpty()) {
            record.put("actid", String.valueOf(Store.toLong(((List<?>) record.get("man")).get(0))));
        }
        if (c.kind.equals("linker")) linkCompany(record);
        if (c.kind.equals("competition/contact")) competitionName(record);
        if (c.kind.startsWith("visit")) visitNames(record);
        if (c.kind.equals("contract") && isNew) payPlans(record);
        List<String> paths = keepFiles(req, record);
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("status", c.shape.isEmpty() || c.shape.equals("reply") ? "200" : 200);
        r.put("msg", "操作成功");
        if (c.shape.equals("obj")) {
            r.put("data", answer(record));
        } else if (c.shape.equals("arr")) {
            r.put("data", Collections.singletonList(answer(record)));
        } else {
            for (String key : Store.idKeys(c.kind)) r.put(key, String.valueOf(record.get(key)));
            r.put("createTime", record.get("createTime"));
            if (c.shape.equals("reply")) {
                r.put("replyTime", record.get("createTime"));
                r.put("annex", paths);
            }
        }
        return Reply.json(r);
    }

    /**
     * The related records the app posts as ids (customIds, contactIds, topic) become the lists its
     * beans read (customs, contacts, topics): id, the id field and the name field of each.
     */
    private void relate(Map<String, Object> record, String to, String kind, String from1, String from2, String idField, String nameField) {
        Object ids = record.get(from1) != null ? record.get(from1) : record.get(from2);
        if (ids == null) return;
        Iterable<?> items = ids instanceof Iterable ? (Iterable<?>) ids : Arrays.asList(ids.toString().split(","));
        List<Object> related = new ArrayList<Object>();
        for (Object id : items) {
            Map<String, Object> r = store.find(kind, String.valueOf(id));
            if (r == null) continue;
            Map<String, Object> rel = new LinkedHashMap<String, Object>();
            rel.put("id", r.get("id"));
            rel.put(idField, r.get("id"));
            rel.put(nameField, r.get(nameField));
            rel.put("userId", r.get("userId"));
            related.add(rel);
        }
        record.put(to, related);
    }

    /**
     * A customer contact (linker) comes with its customer company's id as companyId; the contact
     * lists read the company as cusCompId, compName (comName) and the contact's name as linkName.
     */
    private void linkCompany(Map<String, Object> record) {
        record.put("linkName", record.get("realName"));
        Map<String, Object> company = record.get("companyId") == null ? null
                : store.find("cusCompany", String.valueOf(record.get("companyId")));
        if (company == null) return;
        record.put("cusCompId", company.get("id"));
        record.put("compName", company.get("compName"));
        record.put("comName", company.get("compName"));
    }

    /**
     * A contract's payment plans come as "arrange" (a JSON list of plans, which the contract keeps
     * as text); each is kept as a contract/backplan of the contract, and their periods joined as
     * the contract's "qici".
     */
    @SuppressWarnings("unchecked")
    private void payPlans(Map<String, Object> contract) {
        if (!(contract.get("arrange") instanceof List)) return;
        List<String> periods = new ArrayList<String>();
        for (Object o : (List<?>) contract.get("arrange")) {
            if (!(o instanceof Map)) continue;
            Map<String, Object> plan = new LinkedHashMap<String, Object>((Map<String, Object>) o);
            plan.remove("id");
            plan.put("contractId", contract.get("id"));
            plan.put("userId", contract.get("userId"));
            store.insert("contract/backplan", plan);
            periods.add(String.valueOf(plan.get("qici")));
        }
        contract.put("qici", String.join(",", periods));
        contract.put("arrange", Store.GSON.toJson(contract.get("arrange")));
    }

    /** A competitor's contact comes with its competitor's id; the lists and details read its name. */
    private void competitionName(Map<String, Object> record) {
        Map<String, Object> competitor = store.find("competition", String.valueOf(record.get("competitionId")));
        if (competitor != null) record.put("competitionName", competitor.get("name"));
    }

    /** A visit (plan or application) names its customer (cusCompanyName). */
    private void visitNames(Map<String, Object> record) {
        Map<String, Object> customer = store.find("cusCompany", String.valueOf(record.get("cusCompanyId")));
        if (customer != null) record.put("cusCompanyName", customer.get("compName"));
    }

    /** A share's circles (posted as "workspace" ids) as the names its detail shows ("workSpace"). */
    private void circleNames(Map<String, Object> record) {
        if (!(record.get("workspace") instanceof List)) return;
        List<Object> names = new ArrayList<Object>();
        for (Object id : (List<?>) record.get("workspace")) {
            Map<String, Object> circle = store.find("workSpace", String.valueOf(Store.toLong(id)));
            if (circle != null) names.add(circle.get("workspaceTitle"));
        }
        record.put("workSpace", names);
    }

    /** Uploaded files are kept below serverUrl and listed in the record's "annex". */
    @SuppressWarnings("unchecked")
    private List<String> keepFiles(Request req, Map<String, Object> record) {
        List<String> paths = new ArrayList<String>();
        if (req.files.isEmpty()) return paths;
        Object old = record.get("annex");
        List<Object> annex = old instanceof List ? (List<Object>) old : new ArrayList<Object>();
        for (Map.Entry<String, byte[]> f : req.files.entrySet()) {
            String name = req.fileNames.get(f.getKey());
            String path = "upload/" + record.get("id") + "/" + name;
            store.files.put(path, f.getValue());
            Map<String, Object> file = new LinkedHashMap<String, Object>();
            file.put("id", store.newId());
            file.put("srcName", f.getKey());
            file.put("path", path);
            file.put("pathSmall", path);
            file.put("fileSize", f.getValue().length);
            file.put("type", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "");
            file.put("annexWay", 1);
            file.put("userId", record.get("userId"));
            file.put("createTime", record.get("createTime"));
            annex.add(file);
            paths.add(path);
        }
        record.put("annex", annex);
        return paths;
    }

    // ------------------------------------------------------------------ lists

    private Reply list(Call c, Request req, Map<String, Object> me) {
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> r : store.all(c.kind)) {
            if (matches(c, req, me, r)) found.add(r);
        }
        // newest first; a dictionary in its values' order (the screens find a value's name by its position)
        if (!c.kind.equals("dictionary")) Collections.reverse(found);
        else found.sort(Comparator.comparingDouble(r -> Store.toDouble(r.get("dictValue"))));
        Map<String, Object> page = page(found, req, c.option("as"));
        if (c.kind.equals("notice") && me != null) {
            // Whether I have read each team notice ("1" / "0").
            for (Object item : (List<?>) page.get("data")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> notice = (Map<String, Object>) item;
                notice.put("readed", Store.listHolds(notice.get("readUids"), String.valueOf(me.get("id"))) ? "1" : "0");
            }
        }
        if (c.kind.equals("mydoc/catalog")) {
            // each folder of 我的文档 with the count of its files
            for (Object item : (List<?>) page.get("data")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> folder = (Map<String, Object>) item;
                folder.put("total", files(me, String.valueOf(Store.toLong(folder.get("module")))).size());
            }
        }
        if (c.has("atme")) {
            // The @ replies as SDAtToMeInReplyEntity reads them: r* of the reply; title, content, owner of its record.
            for (Object item : (List<?>) page.get("data")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> reply = (Map<String, Object>) item;
                Map<String, Object> target = store.findAny(String.valueOf(reply.get("bid")));
                reply.put("rContent", reply.get("content"));
                reply.put("rUid", reply.get("uid"));
                reply.put("rTime", reply.get("createTime"));
                reply.put("btype", reply.get("type"));
                if (target == null) continue;
                reply.put("title", target.get("title"));
                reply.put("content", target.get("content"));
                reply.put("uid", target.get("userId"));
            }
        }
        return Reply.json(page);
    }

    private boolean matches(Call c, Request req, Map<String, Object> me, Map<String, Object> r) {
        for (String key : FILTERS) {
            String want = req.param(key);
            if (want != null && !want.equals("0") && !want.equals("-1") && r.get(key) != null
                    && Store.toLong(r.get(key)) != Store.toLong(want) && !want.equals(String.valueOf(r.get(key)))) {
                return false;
            }
        }
        if (c.action.equals("L")) {
            // the search screens post the typed words under the searched field (title, content)
            for (String key : SEARCHED) {
                String words = req.param(key);
                if (words != null && r.get(key) != null && !String.valueOf(r.get(key)).contains(words)) return false;
            }
        }
        // a customer list holds one type of customers (1 channel, 2 direct, 3 public relations, 4 suppliers)
        if (c.kind.equals("cusCompany") && req.param("type") != null && !req.param("type").equals(String.valueOf(r.get("type")))) return false;
        String circle = req.param("workspaceId");
        if (circle != null && Store.toLong(circle) > 0 && r.get("workspace") != null
                && !Store.listHolds(r.get("workspace"), circle)) return false;
        for (String key : new String[]{"compName", "realName"}) {
            // the search screens post the typed words under the field they search in
            String words = req.param(key);
            if (words != null && r.get(key) != null && !String.valueOf(r.get(key)).contains(words)) return false;
        }
        String month = c.option("month");
        if (month != null && req.param(month) != null) {
            String[] ym = req.param(month).replaceAll("[^0-9-]", "").split("-");
            String prefix = "2".equals(req.param("listType")) || ym.length < 2 ? ym[0] + "-"
                    : ym[0] + "-" + (ym[1].length() == 1 ? "0" + ym[1] : ym[1]);
            if (!String.valueOf(r.get(month)).startsWith(prefix)) return false;
        }
        String arg = c.option("arg");
        if (arg != null && !c.args.isEmpty() && Store.toLong(r.get(arg)) != Store.toLong(c.args.get(0))) return false;
        String meId = me == null ? null : String.valueOf(me.get("id"));
        if (c.has("mine") && (meId == null || Store.toLong(r.get("userId")) != Store.toLong(meId))) return false;
        if (c.has("user") && req.param("userId") != null && Store.toLong(r.get("userId")) != Store.toLong(req.param("userId"))) return false;
        if (c.has("to") && !addressedTo(r, meId)) return false;
        if (c.has("atme") && !(Store.listHolds(r.get("atuids"), meId) || Store.listHolds(r.get("atuid"), meId))) return false;
        if (c.has("company") && me != null && r.get("companyId") != null
                && Store.toLong(r.get("companyId")) != Store.toLong(me.get("companyId"))) return false;
        if (c.has("tome")) {
            Map<String, Object> target = r.get("bid") == null ? null : store.findAny(String.valueOf(r.get("bid")));
            long owner = target != null ? Store.toLong(target.get("userId")) : Store.toLong(r.get("cuid"));
            if (meId == null || owner != Store.toLong(meId) || Store.toLong(r.get("userId")) == owner) return false;
        }
        if (c.has("topic") && !c.args.isEmpty() && !(Store.listHolds(r.get("topics"), c.args.get(0))
                || Store.listHolds(r.get("topic"), c.args.get(0)) || Store.listHolds(r.get("topicId"), c.args.get(0)))) {
            return false;
        }
        return true;
    }

    /** Addressed to me: I am in its cc, its approver, or a daily's reader (commentid). */
    private static boolean addressedTo(Map<String, Object> r, String meId) {
        if (meId == null) return false;
        if (Store.listHolds(r.get("cc"), meId) || Store.listHolds(r.get("ids"), meId)
                || Store.listHolds(r.get("commentid"), meId)) return true;
        for (String key : new String[]{"approvalUserId", "approveUserId", "approvelUserId", "headId"}) {
            if (r.get(key) != null && Store.toLong(r.get(key)) == Store.toLong(meId)) return true;
        }
        return false;
    }

    /** {status, total, pageNumber, data, list}: page "pageNumber" (10 a page) or all. */
    private Map<String, Object> page(List<Map<String, Object>> found, Request req, String as) {
        String asked = req.param("pageNumber") != null ? req.param("pageNumber") : req.param("pageNo");
        int pageNumber = (int) Math.max(1, Store.toLong(asked));
        int from = asked == null ? 0 : (pageNumber - 1) * PAGE_SIZE;
        int to = asked == null ? found.size() : from + PAGE_SIZE;
        List<Object> items = new ArrayList<Object>();
        for (int i = from; i < Math.min(to, found.size()); i++) items.add(answer(found.get(i)));
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("status", 200);
        r.put("total", found.size());
        r.put("count", found.size());
        r.put("pageNumber", pageNumber);
        r.put("data", items);
        r.put("list", items);
        if (as != null) r.put(as, items);
        double money = 0;
        for (Map<String, Object> f : found) money += Math.max(0, Store.toDouble(f.get("money")));
        r.put("totalMoney", money);
        double finish = 0;
        for (Map<String, Object> f : found) finish += Math.max(0, Store.toDouble(f.get("pfeFinish")));
        r.put("totalPfeFinish", finish);
        return r;
    }

    /** A record as the app reads it: a copy without empty texts (which no number field takes). */
    private static Map<String, Object> answer(Map<String, Object> record) {
        Map<String, Object> copy = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> e : record.entrySet()) {
            if (e.getValue() != null && !"".equals(e.getValue())) copy.put(e.getKey(), e.getValue());
        }
        return copy;
    }

    // ------------------------------------------------------------------ details

    private Map<String, Object> target(Call c, Request req) {
        if (!c.args.isEmpty()) return store.find(c.kind, c.args.get(0));
        for (String key : Store.idKeys(c.kind)) {
            if (req.param(key) != null) {
                Map<String, Object> r = store.find(c.kind, req.param(key));
                if (r != null) return r;
            }
        }
        return null;
    }

    private Reply detail(Call c, Request req, Map<String, Object> me) {
        Map<String, Object> record = target(c, req);
        if (record == null) return Reply.error("没有相关记录");
        String id = String.valueOf(record.get("id"));
        List<Object> replies = replies(id);
        Map<String, Object> replyInfo = new LinkedHashMap<String, Object>();
        replyInfo.put("pageNumber", 1);
        replyInfo.put("total", replies.size());
        replyInfo.put("data", replies);
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        Object annex = record.get("annex") instanceof List ? record.get("annex") : new ArrayList<Object>();
        switch (c.shape) {
            case "flat":
            case "circle":
                r.putAll(answer(record));
                r.put("reply", replyInfo);
                r.put("replyCount", replies.size());
                r.put("likes", likes(id));
                r.put("userLike", me != null && liked(id, String.valueOf(me.get("id"))) ? 1 : 0);
                if (c.shape.equals("circle")) r.put("data", Collections.singletonList(answer(record)));
                r.putIfAbsent("record", new ArrayList<Object>());
                r.put("at", ats(record));
                // 审批类：没有抄送人时也答一个空的 cc（详情按它的长度建数组）
                if (isWork(c.kind)) r.putIfAbsent("cc", new ArrayList<Object>());
                break;
            case "arr":
                r.put("status", 200);
                r.put("total", 1);
                r.put("data", Collections.singletonList(answer(record)));
                r.put("reply", replies);
                r.put("annex", annex);
                break;
            case "trip":
                // 日程详情：开始时间按编辑页显示的样子答（全天只到日期，否则到分钟）
                Map<String, Object> trip = answer(record);
                String start = String.valueOf(trip.get("start"));
                trip.put("start", start.substring(0, Math.min(start.length(), "1".equals(String.valueOf(trip.get("allday"))) ? 10 : 16)));
                r.put("status", 200);
                r.put("data", trip);
                break;
            case "notice":
                if (me != null) record.put("readUids", addTo(record.get("readUids"), String.valueOf(me.get("id"))));
                // counts of SDTeamNoticeEntity: those it was sent to (tCount), who read (rCount) and confirmed it (cCount)
                List<Object> readers = noticeReaders(record);
                int read = 0, confirmed = 0;
                for (Object o : readers) {
                    read += "1".equals(((Map<?, ?>) o).get("readed")) ? 1 : 0;
                    confirmed += "1".equals(((Map<?, ?>) o).get("confirmed")) ? 1 : 0;
                }
                Map<String, Object> notice = answer(record);
                notice.put("tCount", readers.size());
                notice.put("rCount", read);
                notice.put("cCount", confirmed);
                r.put("status", "200");
                r.put("data", notice);
                r.put("totalReply", replies.size());
                r.put("reply", replyInfo);
                r.put("annex", annex);
                r.put("cc", readers);
                break;
            default:
                r.put("status", 200);
                r.put("total", 1);
                Map<String, Object> data = answer(record);
                if (isWork(c.kind)) data.putIfAbsent("cc", new ArrayList<Object>());
                r.put("data", data);
                r.put("reply", replyInfo);
                r.put("record", record.get("record") instanceof List ? record.get("record") : new ArrayList<Object>());
                r.put("at", ats(record));
        }
        return Reply.json(r);
    }

    private static boolean isWork(String kind) {
        for (String[] work : WORKS) {
            if (work[0].equals(kind)) return true;
        }
        return false;
    }

    private List<Object> replies(String bid) {
        List<Object> list = new ArrayList<Object>();
        for (Map<String, Object> r : store.all("reply")) {
            if (Store.toLong(r.get("bid")) == Store.toLong(bid)) {
                Map<String, Object> a = answer(r);
                a.putIfAbsent("replyTime", r.get("createTime"));
                a.putIfAbsent("realName", r.get("userName"));
                a.put("uid", String.valueOf(r.get("uid")));
                a.put("at", ats(r));
                list.add(a);
            }
        }
        return list;
    }

    /** Whom a record or reply names (atuids: [{atuid, pos "[start,end]"}]) as the beans read them: atuid, start, end, name. */
    private List<Object> ats(Map<String, Object> record) {
        List<Object> list = new ArrayList<Object>();
        if (!(record.get("atuids") instanceof List)) return list;
        for (Object o : (List<?>) record.get("atuids")) {
            if (!(o instanceof Map)) continue;
            Map<?, ?> at = (Map<?, ?>) o;
            String[] pos = String.valueOf(at.get("pos")).replaceAll("[\\[\\]\\s]", "").split(",");
            Map<String, Object> user = store.find("user", String.valueOf(Store.toLong(at.get("atuid"))));
            Map<String, Object> a = new LinkedHashMap<String, Object>();
            a.put("atuid", Store.toLong(at.get("atuid")));
            a.put("start", Store.toLong(pos[0]));
            a.put("end", Store.toLong(pos[pos.length - 1]));
            a.put("name", user == null ? null : user.get("realName"));
            list.add(a);
        }
        return list;
    }

    private List<Object> likes(String bid) {
        List<Object> list = new ArrayList<Object>();
        for (Map<String, Object> l : store.all("like")) {
            if (Store.toLong(l.get("bid")) == Store.toLong(bid)) list.add(answer(l));
        }
        return list;
    }

    private boolean liked(String bid, String userId) {
        for (Map<String, Object> l : store.all("like")) {
            if (Store.toLong(l.get("bid")) == Store.toLong(bid) && Store.toLong(l.get("uid")) == Store.toLong(userId)) return true;
        }
        return false;
    }

    /** The notice's cc as SDNoticeSpanEntity: uid, uname, readed, confirmed. */
    private List<Object> noticeReaders(Map<String, Object> notice) {
        List<Object> list = new ArrayList<Object>();
        Object cc = notice.get("cc");
        // A team notice names its readers in "ids" (comma separated).
        if (!(cc instanceof List) && notice.get("ids") != null) cc = Arrays.asList(String.valueOf(notice.get("ids")).split(","));
        if (!(cc instanceof List)) return list;
        for (Object uid : (List<?>) cc) {
            Map<String, Object> user = store.find("user", String.valueOf(uid));
            Map<String, Object> span = new LinkedHashMap<String, Object>();
            span.put("uid", Store.toLong(uid));
            span.put("uname", user == null ? "" : user.get("realName"));
            span.put("readed", Store.listHolds(notice.get("readUids"), String.valueOf(uid)) ? "1" : "0");
            span.put("confirmed", Store.listHolds(notice.get("confirmUids"), String.valueOf(uid)) ? "1" : "0");
            list.add(span);
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> addTo(Object list, String id) {
        List<Object> ids = list instanceof List ? (List<Object>) list : new ArrayList<Object>();
        if (!Store.listHolds(ids, id)) ids.add(id);
        return ids;
    }

    // ------------------------------------------------------------------ other actions

    private Reply delete(Call c, Request req) {
        Map<String, Object> record = target(c, req);
        if (record == null) return Reply.error("没有相关记录");
        store.remove(c.kind, record);
        return Reply.ok("删除成功");
    }

    private Reply mark(Call c, Request req) {
        Map<String, Object> record = target(c, req);
        if (record == null) return Reply.error("没有相关记录");
        String[] set = c.option("set").split(":");
        record.put(set[0], set[1]);
        return Reply.ok("操作成功");
    }

    /** order/report, report/comment: a comment appended to the record's list; answers its time as "data". */
    @SuppressWarnings("unchecked")
    private Reply comment(Call c, Request req, Map<String, Object> me) {
        Map<String, Object> record = target(c, req);
        if (record == null) return Reply.error("没有相关记录");
        String time = Store.now();
        Map<String, Object> comment = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, String> p : req.params.entrySet()) comment.put(p.getKey(), p.getValue());
        String name = me == null ? "" : String.valueOf(me.get("realName"));
        comment.put("reporttime", time);
        comment.put("commenttime", time);
        comment.put("commentName", name);
        comment.put("userName", name);
        comment.put("status", 0);
        if (c.kind.equals("order")) {
            comment.put("state", "已完成");
            record.put("state", "已完成");
        }
        String field = c.option("list");
        List<Object> list = record.get(field) instanceof List ? (List<Object>) record.get(field) : new ArrayList<Object>();
        list.add(comment);
        record.put(field, list);
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("status", "200");
        r.put("data", time);
        return Reply.json(r);
    }

    /**
     * reply/reply: the approver's decision on a record (taskId). agreeStatus 1 agrees: with a next
     * approver (approvalId) the record goes on to them (审批中, 1), else it is agreed (2);
     * agreeStatus 2 disagrees (3). The decision is added to the record's "record" list and kept as
     * a reply; the answer's "data" is the record.
     */
    @SuppressWarnings("unchecked")
    private Reply approve(Request req, Map<String, Object> me) {
        String kind = null;
        Map<String, Object> record = null;
        for (String k : new ArrayList<String>(store.kinds())) {
            Map<String, Object> r = store.find(k, req.param("taskId"));
            if (r != null) {
                kind = k;
                record = r;
            }
        }
        if (record == null) return Reply.error("没有相关记录");
        boolean agree = "1".equals(req.param("agreeStatus"));
        Map<String, Object> next = req.param("approvalId") == null ? null : store.find("user", req.param("approvalId"));
        if (agree && next != null && Store.toLong(next.get("id")) != Store.toLong(record.get("approvalUserId"))) {
            record.put("approvalStatus", 1);
            record.put("approvalUserId", next.get("id"));
            record.put("approvalUserName", next.get("realName"));
        } else {
            record.put("approvalStatus", agree ? 2 : 3);
        }
        Map<String, Object> entry = new LinkedHashMap<String, Object>();
        entry.put("id", store.newId());
        entry.put("taskId", record.get("id"));
        entry.put("createTime", Store.now());
        entry.put("content", req.param("content"));
        entry.put("agree", agree ? 1 : 2);
        entry.put("fromwhere", req.param("from"));
        entry.put("userName", me == null ? null : me.get("realName"));
        entry.put("btype", req.param("type"));
        List<Object> history = record.get("record") instanceof List ? (List<Object>) record.get("record") : new ArrayList<Object>();
        history.add(entry);
        record.put("record", history);
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        reply.put("bid", record.get("id"));
        reply.put("content", req.param("content"));
        reply.put("type", req.param("type"));
        reply.put("uid", me == null ? req.param("userId") : me.get("id"));
        reply.put("userId", reply.get("uid"));
        reply.put("userName", entry.get("userName"));
        store.insert("reply", reply);
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("status", 200);
        r.put("data", answer(record));
        return Reply.json(r);
    }

    /** 点赞 / 取消点赞 of a record (bid) by a user (uid). */
    private Reply toggleLike(Call c, Request req, Map<String, Object> me) {
        String uid = req.param("uid") != null ? req.param("uid") : me == null ? null : String.valueOf(me.get("id"));
        for (Map<String, Object> l : store.all(c.kind)) {
            if (Store.toLong(l.get("bid")) == Store.toLong(req.param("bid")) && Store.toLong(l.get("uid")) == Store.toLong(uid)) {
                store.remove(c.kind, l);
                return Reply.ok("取消成功");
            }
        }
        Map<String, Object> like = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, String> p : req.params.entrySet()) like.put(p.getKey(), p.getValue());
        like.put("uid", uid);
        like.put("userId", uid);
        if (me != null) like.put("userName", me.get("realName"));
        store.insert(c.kind, like);
        return Reply.ok("点赞成功");
    }

    /** notice/confirm/{noticeId}/{userId} */
    private Reply confirmNotice(Call c, Request req, Map<String, Object> me) {
        Map<String, Object> notice = target(c, req);
        if (notice == null) return Reply.error("没有相关记录");
        String userId = c.args.size() > 1 ? c.args.get(1) : me == null ? null : String.valueOf(me.get("id"));
        notice.put("confirmUids", addTo(notice.get("confirmUids"), userId));
        notice.put("readUids", addTo(notice.get("readUids"), userId));
        return Reply.ok("确认成功");
    }

    /** Records of the work kinds: per kind (SDMySendWork) and all together (data / list). */
    private Reply works(Call c, Request req, Map<String, Object> me) {
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        List<Map<String, Object>> all = new ArrayList<Map<String, Object>>();
        for (String[] work : WORKS) {
            List<Object> items = new ArrayList<Object>();
            for (Map<String, Object> rec : store.all(work[0])) {
                if (matches(c, req, me, rec)) {
                    Map<String, Object> a = answer(rec);
                    a.put("workType", work[0]);
                    items.add(a);
                    // the @ list and a person's lists (SDAtMeInWork) read each as {btype, bdata}
                    Map<String, Object> at = new LinkedHashMap<String, Object>();
                    at.put("btype", Integer.valueOf(work[2]));
                    at.put("bdata", a);
                    all.add(c.has("atme") || c.has("user") ? at : a);
                }
            }
            Collections.reverse(items);
            r.put(work[1], items);
        }
        Collections.reverse(all);
        Map<String, Object> page = page(all, req, null);
        r.put("status", 200);
        r.put("total", all.size());
        r.put("data", page.get("data"));
        r.put("list", page.get("data"));
        return Reply.json(r);
    }

    /** The newest version kept (kind "version", field versionCode); none: 500 "没有相关记录". */
    private Reply version() {
        Map<String, Object> newest = null;
        for (Map<String, Object> v : store.all("version")) {
            if (newest == null || Store.toLong(v.get("versionCode")) > Store.toLong(newest.get("versionCode"))) newest = v;
        }
        if (newest == null) return Reply.error("没有相关记录");
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("status", 200);
        r.put("data", answer(newest));
        return Reply.json(r);
    }

    /** cxCfg/findByKey: the value (kind "cxCfg", fields key, value) of the posted "_key". */
    private Reply config(Request req) {
        for (Map<String, Object> cfg : store.all("cxCfg")) {
            if (String.valueOf(cfg.get("key")).equals(req.param("_key"))) {
                Map<String, Object> r = new LinkedHashMap<String, Object>();
                r.put("status", 200);
                r.put("data", cfg.get("value"));
                return Reply.json(r);
            }
        }
        return Reply.error("没有相关记录");
    }

    /** deftapprovalserver/deftapproval: POST keeps a user's default approvers, /{userId} answers them. */
    private Reply approvers(Call c, Request req) {
        String userId = !c.args.isEmpty() ? c.args.get(0) : req.param("userId");
        Map<String, Object> record = null;
        for (Map<String, Object> r : store.all(c.kind)) {
            if (String.valueOf(r.get("userId")).equals(userId)) record = r;
        }
        if (c.args.isEmpty()) {
            if (record == null) {
                record = new LinkedHashMap<String, Object>();
                record.put("userId", userId);
                store.insert(c.kind, record);
            }
            for (String key : new String[]{"reportApprovals", "approvalApprovals", "orderApprovals"}) {
                if (req.params.containsKey(key)) record.put(key, req.params.get(key));
            }
            return Reply.ok("保存成功");
        }
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("userId", userId);
        for (String key : new String[]{"reportApprovals", "approvalApprovals", "orderApprovals"}) {
            r.put(key, record == null || record.get(key) == null ? "" : record.get(key));
        }
        return Reply.json(r);
    }

    /**
     * trackserver/track GET: a user's points, of the day "createTime" when given; createTime as a date gson
     * reads, with the zone of the machine's clock that took it.
     */
    private Reply track(Call c, Request req) {
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        String day = req.param("createTime");
        for (Map<String, Object> r : store.all(c.kind)) {
            if (req.param("userId") != null && Store.toLong(r.get("userId")) != Store.toLong(req.param("userId"))) continue;
            if (day != null && !String.valueOf(r.get("createTime")).startsWith(day)) continue;
            found.add(r);
        }
        Collections.reverse(found);
        Map<String, Object> page = page(found, req, null);
        for (Object o : (List<?>) page.get("data")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> p = (Map<String, Object>) o;
            String time = String.valueOf(p.get("createTime")).replace(' ', 'T');
            p.put("createTime", time + ZoneId.systemDefault().getRules().getOffset(LocalDateTime.parse(time)).getId());
        }
        return Reply.json(page);
    }

    /** mydoc/allmydoc: the files attached to my records, of one module (their kind's type number) when given. */
    private List<Map<String, Object>> files(Map<String, Object> me, String module) {
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (String kind : store.kinds()) {
            if (module != null && !module.equals(typeOf(kind))) continue;
            for (Map<String, Object> r : store.all(kind)) {
                if (me != null && Store.toLong(r.get("userId")) == Store.toLong(me.get("id")) && r.get("annex") instanceof List) {
                    for (Object f : (List<?>) r.get("annex")) {
                        @SuppressWarnings("unchecked")
                        Map<String, Object> file = (Map<String, Object>) f;
                        found.add(file);
                    }
                }
            }
        }
        return found;
    }

    /** A kind's type number (btype of the @ lists, module of 我的文档): the work kinds', notices 18, announcements 13. */
    private static String typeOf(String kind) {
        for (String[] work : WORKS) {
            if (work[0].equals(kind)) return work[2];
        }
        return kind.equals("notice") ? "18" : kind.equals("announcement") ? "13" : null;
    }

    // ------------------------------------------------------------------ web pages

    /** serverUrl pages: the sales analysis and plan overviews, as HTML tables of what was saved. */
    Reply page(Request req) {
        String path = req.path();
        if (path.startsWith("pages/TperformanceAnalysis/chance")) {
            return Reply.html(countTable(req, "商机分析", "chance", "level"));
        }
        if (path.startsWith("pages/TperformanceAnalysis/condition")) {
            return Reply.html(countTable(req, "销售情况", "trade", "state"));
        }
        if (path.startsWith("pages/TperformancePlan/surveyYear")) {
            return Reply.html(performanceTable(req, true));
        }
        if (path.startsWith("pages/TperformancePlan/survey")) {
            return Reply.html(performanceTable(req, false));
        }
        return Reply.error("没有此页面: " + path);
    }

    /**
     * 业绩概况 of a user (userId) in resultYear: type 1 现金收入 (pfeFinish), 2 合同金额 (money); by
     * month of the year, or each sale of the month resultMonth ("6月").
     */
    private String performanceTable(Request req, boolean byMonth) {
        String field = "2".equals(req.param("type")) ? "money" : "pfeFinish";
        String year = String.valueOf(req.param("resultYear"));
        String month = String.valueOf(req.param("resultMonth")).replaceAll("[^0-9]", "");
        String prefix = byMonth || month.isEmpty() ? year + "-" : year + "-" + (month.length() == 1 ? "0" + month : month);
        Map<String, Double> rows = new LinkedHashMap<String, Double>();
        double total = 0;
        for (Map<String, Object> r : store.all("performance")) {
            String time = String.valueOf(r.get("pfeTime"));
            if (!time.startsWith(prefix)) continue;
            if (req.param("userId") != null && Store.toLong(r.get("userId")) != Store.toLong(req.param("userId"))) continue;
            String key = byMonth ? Integer.parseInt(time.substring(5, 7)) + "月" : time + " " + r.get("cusName");
            double amount = Math.max(0, Store.toDouble(r.get(field)));
            rows.put(key, rows.containsKey(key) ? rows.get(key) + amount : amount);
            total += amount;
        }
        StringBuilder sb = new StringBuilder("<html><head><meta charset=\"UTF-8\"></head><body><h3>业绩概况 "
                + escape(year) + (byMonth || month.isEmpty() ? "" : "-" + month) + "</h3><table>");
        for (Map.Entry<String, Double> e : rows.entrySet()) {
            sb.append("<tr><td>").append(escape(e.getKey())).append("</td><td>").append(e.getValue()).append("</td></tr>");
        }
        sb.append("<tr><td>合计</td><td>").append(total).append("</td></tr>");
        return sb.append("</table></body></html>").toString();
    }

    /**
     * The asking company's (companyId) records by field: of the user (userId) unless all=1, made in the
     * year (resultYear or year) and month (resultMonth "6月") asked.
     */
    private String countTable(Request req, String title, String kind, String field) {
        String year = req.param("resultYear") != null ? req.param("resultYear") : String.valueOf(req.param("year"));
        String month = String.valueOf(req.param("resultMonth")).replaceAll("[^0-9]", "");
        String prefix = year + "-" + (month.isEmpty() ? "" : month.length() == 1 ? "0" + month : month);
        Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
        for (Map<String, Object> r : store.all(kind)) {
            if (Store.toLong(r.get("companyId")) != Store.toLong(req.param("companyId"))
                    || !"1".equals(req.param("all")) && Store.toLong(r.get("userId")) != Store.toLong(req.param("userId"))
                    || !String.valueOf(r.get("createTime")).startsWith(prefix)) continue;
            String key = r.get(field) == null ? "未填写" : String.valueOf(r.get(field));
            counts.put(key, counts.containsKey(key) ? counts.get(key) + 1 : 1);
        }
        StringBuilder sb = new StringBuilder("<html><head><meta charset=\"UTF-8\"></head><body><h3>" + title + "</h3><table>");
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            sb.append("<tr><td>").append(escape(e.getKey())).append("</td><td>").append(e.getValue()).append("</td></tr>");
        }
        if (counts.isEmpty()) sb.append("<tr><td>暂无数据</td></tr>");
        return sb.append("</table></body></html>").toString();
    }

    /** omUrl pages: the user agreement and the news of the public account (the announcements kept). */
    Reply omPage(Request req) {
        String path = req.path();
        if (path.startsWith("useragreement")) {
            return Reply.html("<html><head><meta charset=\"UTF-8\"></head><body><h3>用户协议</h3>"
                    + "<p>本服务为本地替代服务器，仅用于运行和测试。</p></body></html>");
        }
        if (path.startsWith("pages/weixin/wxnews")) {
            StringBuilder sb = new StringBuilder("<html><head><meta charset=\"UTF-8\"></head><body><h3>公众号</h3><ul>");
            for (Map<String, Object> a : store.all("announcement")) {
                sb.append("<li>").append(escape(String.valueOf(a.get("annTitle")))).append("</li>");
            }
            return Reply.html(sb.append("</ul></body></html>").toString());
        }
        return Reply.error("没有此页面: " + path);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
