// Replacement of the app's back end (for runs and tests): the records it holds, in memory.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Records are maps kept per kind ("user", "company", "chance", "contract/back"...). Every record
 * gets an id from one counter, so an id names one record across all kinds; it is written under
 * "id", "taskId" and the kind's own id names (chanceId, contractId...).
 */
final class Store {

    static final Gson GSON = new GsonBuilder().create();

    /** The kind's own id field names, besides "id" and "taskId". */
    private static final Map<String, List<String>> ID_KEYS = new HashMap<String, List<String>>();

    static {
        String[] table = {
                "user userId", "company companyId", "dept departmentId",
                "chance chanceId", "clue clueId", "competition competitionId", "competition/contact contactId",
                "contract contractId", "cusCompany cusCompId,cusCompanyId,customerId,customId", "linker linkerId,linkId",
                "calendar cid,tripId", "marketing marketId", "marketSurvey surveyId", "marketApproval applyId",
                "performance pfeId", "storeInquiry queryId", "storeReport queryId", "trade tradeId", "notice noticeId",
                "share shareId", "report reportId", "order orderId", "holiday approvalId", "traveltable travelId",
                "workreport reportId", "specialworkreport reportId", "visitApprove visitId", "visitPlan planId",
                "topic topicId", "reply rid,rId", "announcement annId", "purchase purchaseId", "product productId",
                "dictionary dictId", "procurement purchaseId", "tsaleApproval applyId", "advise adviseId",
                "attendance signId", "invite inviteId",
        };
        for (String line : table) {
            String[] p = line.split(" ");
            ID_KEYS.put(p[0], Arrays.asList(p[1].split(",")));
        }
    }

    /** Fields that hold lists of ids and come as "1,2,3". */
    private static final List<String> ID_LISTS = Arrays.asList("cc", "man", "workSpace", "atuids");

    private final Map<String, List<Map<String, Object>>> kinds = new LinkedHashMap<String, List<Map<String, Object>>>();
    private long nextId = 1;

    /** mobile -> last SMS code made for it. */
    final Map<String, String> smsCodes = new HashMap<String, String>();
    /** access token -> user record. */
    final Map<String, Map<String, Object>> tokens = new HashMap<String, Map<String, Object>>();
    /** uploaded files: path below serverUrl -> bytes. */
    final Map<String, byte[]> files = new HashMap<String, byte[]>();

    Collection<String> kinds() {
        return kinds.keySet();
    }

    /** The live list of one kind (oldest first). */
    List<Map<String, Object>> all(String kind) {
        List<Map<String, Object>> list = kinds.get(kind);
        return list == null ? Collections.<Map<String, Object>>emptyList() : list;
    }

    static List<String> idKeys(String kind) {
        List<String> keys = new ArrayList<String>(Arrays.asList("id", "taskId"));
        List<String> own = ID_KEYS.get(kind);
        if (own != null) keys.addAll(own);
        return keys;
    }

    long newId() {
        return nextId++;
    }

    /** Keeps a new record: gives it an id and a creation time. */
    Map<String, Object> insert(String kind, Map<String, Object> record) {
        long id = newId();
        for (String key : idKeys(kind)) {
            record.put(key, id);
        }
        if (record.get("createTime") == null) {
            record.put("createTime", now());
        }
        // some of the app's beans read the time as "createtime"
        record.putIfAbsent("createtime", record.get("createTime"));
        List<Map<String, Object>> list = kinds.get(kind);
        if (list == null) {
            list = new ArrayList<Map<String, Object>>();
            kinds.put(kind, list);
        }
        list.add(record);
        return record;
    }

    /** The record of this kind that has this id, or null. */
    Map<String, Object> find(String kind, String id) {
        long n = toLong(id);
        if (n <= 0) return null;
        for (Map<String, Object> r : all(kind)) {
            if (toLong(r.get("id")) == n) return r;
        }
        return null;
    }

    /** Any record of any kind that has this id, or null. */
    Map<String, Object> findAny(String id) {
        for (String kind : kinds.keySet()) {
            Map<String, Object> r = find(kind, id);
            if (r != null) return r;
        }
        return null;
    }

    boolean remove(String kind, Map<String, Object> record) {
        return all(kind).remove(record);
    }

    /**
     * A posted value as the record keeps it: JSON arrays and objects posted as text become JSON,
     * id lists ("1,2,3") become lists, dates ("2027-3-8", "2027-3-8 9:05") become a datetime column's
     * "2027-03-08 09:05:00", everything else stays text.
     */
    static Object value(String name, String text) {
        String t = text.trim();
        if (t.matches("\\d{4}-\\d{1,2}-\\d{1,2}( \\d{1,2}:\\d{1,2}(:\\d{1,2})?)?")) {
            int[] f = new int[6];
            String[] p = t.split("[- :]");
            for (int i = 0; i < p.length; i++) f[i] = Integer.parseInt(p[i]);
            return String.format("%04d-%02d-%02d %02d:%02d:%02d", f[0], f[1], f[2], f[3], f[4], f[5]);
        }
        if ((t.startsWith("[") && t.endsWith("]")) || (t.startsWith("{") && t.endsWith("}"))) {
            try {
                return GSON.fromJson(JsonParser.parseString(t), Object.class);
            } catch (RuntimeException notJson) {
                // stays text
            }
        }
        if (ID_LISTS.contains(name)) {
            List<String> ids = new ArrayList<String>();
            for (String s : t.split(",")) {
                if (!s.trim().isEmpty()) ids.add(s.trim());
            }
            return ids;
        }
        return text;
    }

    static long toLong(Object o) {
        return (long) toDouble(o);
    }

    /** A number or numeric text as a number; anything else -1. */
    static double toDouble(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        try {
            return o == null ? -1 : Double.parseDouble(o.toString().trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Whether an id list field (list or "1,2,3") holds the id. */
    static boolean listHolds(Object list, String id) {
        if (list == null || id == null) return false;
        Iterable<?> items = list instanceof Iterable ? (Iterable<?>) list : Arrays.asList(list.toString().split(","));
        for (Object o : items) {
            if (o instanceof Map) o = ((Map<?, ?>) o).get("atuid"); // @ lists hold {"atuid":n,"pos":..}
            if (o != null && toLong(o) == toLong(id)) return true;
        }
        return false;
    }
}
