// Replacement of the app's back end (for runs and tests): companies, users, SMS codes, login.
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import stub.server.ReplacementServer.Reply;
import stub.server.ReplacementServer.Request;

/**
 * Registration makes a company (kind "company") and its first user (kind "user", userType 1, the
 * company's manager); login checks them. The SMS code of registration and lost password is made,
 * kept and printed on the console (there is no SMS gateway).
 */
final class Accounts {

    private static final String EXPERIENCE_ACCOUNT = "tiyan";

    private final Store store;
    private final Random random = new Random();

    Accounts(Store store) {
        this.store = store;
    }

    /** The answer for the account endpoints, or null for the others. */
    Reply handle(Request req) {
        String path = req.path();
        List<String> s = req.segments;
        if (s.size() == 4 && s.get(0).equals("login")) return login(s.get(1), s.get(2), s.get(3));
        switch (path) {
            case "register": return register(req);
            case "tiyan": return experience(req);
            case "text/receive_code": return sendCode(req);
            case "text/validate": return validate(req);
            case "user/findlostpwd": return findLostPassword(req);
            case "user/resetlostpwd": return resetLostPassword(req);
            case "user/personal": return personal(req);
        }
        if (s.size() >= 2 && s.get(0).equals("contact") && s.get(1).equals("list")) {
            return contacts(s.size() > 2 ? s.get(2) : null, req);
        }
        return null;
    }

    // ------------------------------------------------------------------ lookups

    Map<String, Object> company(String account) {
        if (account == null) return null;
        for (Map<String, Object> c : store.all("company")) {
            if (account.equals(c.get("companyAccount"))) return c;
        }
        return null;
    }

    private Map<String, Object> user(Map<String, Object> company, String account) {
        for (Map<String, Object> u : store.all("user")) {
            if (Store.toLong(u.get("companyId")) == Store.toLong(company.get("id")) && account.equals(u.get("account"))) {
                return u;
            }
        }
        return null;
    }

    /** The user that sent the request: by its access token, else by the userId it posts. */
    static Map<String, Object> currentUser(Store store, Request req) {
        Map<String, Object> u = req.token == null ? null : store.tokens.get(req.token);
        if (u == null && req.param("userId") != null) u = store.find("user", req.param("userId"));
        return u;
    }

    // ------------------------------------------------------------------ SMS codes

    private Reply sendCode(Request req) {
        String mobile = req.param("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) return Reply.error("手机号码格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        store.smsCodes.put(mobile, code);
        System.out.println("[server] SMS code for " + mobile + ": " + code);
        return Reply.ok("验证码已发送");
    }

    private boolean codeMatches(Request req) {
        String mobile = req.param("mobile");
        String code = req.param("code");
        return mobile != null && code != null && code.equals(store.smsCodes.get(mobile));
    }

    private Reply validate(Request req) {
        if (!codeMatches(req)) return Reply.error("验证码错误");
        return Reply.ok("验证成功");
    }

    // ------------------------------------------------------------------ registration and login

    private Reply register(Request req) {
        String companyAccount = req.param("companyAccount");
        String account = req.param("account");
        String pwd = req.param("pwd");
        if (companyAccount == null || account == null || pwd == null) return Reply.error("注册信息不完整");
        if (company(companyAccount) != null) return Reply.error("公司帐号已存在");
        Map<String, Object> company = newCompany(companyAccount, req.param("companyName"));
        Map<String, Object> user = newUser(company, account, pwd, req.param("realName"), req.param("telephone"));
        System.out.println("[server] registered company " + companyAccount + ", user " + account + " (id " + user.get("id") + ")");
        return Reply.ok("注册成功");
    }

    private Map<String, Object> newCompany(String account, String name) {
        Map<String, Object> company = new LinkedHashMap<String, Object>();
        company.put("companyAccount", account);
        company.put("companyName", name == null ? account : name);
        company.put("annexWay", 1);
        store.insert("company", company);
        // 公司的工作圈：全公司
        Map<String, Object> space = new LinkedHashMap<String, Object>();
        space.put("workspaceTitle", "全公司");
        space.put("companyId", company.get("id"));
        store.insert("workSpace", space);
        space.put("workspaceId", space.get("id"));
        return company;
    }

    private Map<String, Object> newUser(Map<String, Object> company, String account, String pwd, String realName, String telephone) {
        Map<String, Object> user = new LinkedHashMap<String, Object>();
        user.put("account", account);
        user.put("pwd", pwd);
        user.put("realName", realName == null ? account : realName);
        user.put("nickName", realName == null ? account : realName);
        user.put("telephone", telephone);
        user.put("companyId", company.get("id"));
        user.put("companyAccount", company.get("companyAccount"));
        user.put("userType", 1);
        user.put("status", 1);
        user.put("isKefu", 0);
        store.insert("user", user);
        user.put("hxAccount", company.get("companyAccount") + "_" + account);
        return user;
    }

    private Reply login(String companyAccount, String account, String pwd) {
        Map<String, Object> company = company(companyAccount);
        if (company == null) return Reply.error("公司帐号不存在");
        Map<String, Object> user = user(company, account);
        if (user == null || !pwd.equalsIgnoreCase(String.valueOf(user.get("pwd")))) return Reply.error("用户名或密码错误");
        return loginReply(company, user);
    }

    private Reply loginReply(Map<String, Object> company, Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        store.tokens.put(token, user);
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("status", "200");
        r.put("userId", String.valueOf(user.get("id")));
        r.put("companyId", String.valueOf(company.get("id")));
        r.put("companyName", company.get("companyName"));
        r.put("companyAccount", company.get("companyAccount"));
        r.put("token", token);
        r.put("userType", String.valueOf(user.get("userType")));
        r.put("hxUser", user.get("hxAccount"));
        r.put("annexWay", String.valueOf(company.get("annexWay")));
        r.put("realName", user.get("realName"));
        return Reply.json(r);
    }

    /** 体验：the experience company, with one user per mobile (or one guest). */
    private Reply experience(Request req) {
        Map<String, Object> company = company(EXPERIENCE_ACCOUNT);
        if (company == null) company = newCompany(EXPERIENCE_ACCOUNT, "体验公司");
        String mobile = req.param("telephone");
        String account = mobile == null ? "guest" : mobile;
        Map<String, Object> user = user(company, account);
        if (user == null) user = newUser(company, account, "", "体验用户", mobile);
        return loginReply(company, user);
    }

    // ------------------------------------------------------------------ lost password, personal data

    private Reply findLostPassword(Request req) {
        if (!codeMatches(req)) return Reply.error("验证码错误");
        Map<String, Object> company = company(req.param("companyAccount"));
        if (company == null) return Reply.error("公司帐号不存在");
        Map<String, Object> user = req.param("userAccount") == null ? null : user(company, req.param("userAccount"));
        if (user == null) return Reply.error("用户不存在");
        if (user.get("telephone") != null && !user.get("telephone").equals(req.param("mobile"))) {
            return Reply.error("手机号码与帐号不符");
        }
        return Reply.ok("验证成功");
    }

    private Reply resetLostPassword(Request req) {
        Map<String, Object> company = company(req.param("companyAccount"));
        Map<String, Object> user = company == null || req.param("userAccount") == null ? null : user(company, req.param("userAccount"));
        if (user == null) return Reply.error("用户不存在");
        if (req.param("pwd") == null) return Reply.error("密码不能为空");
        user.put("pwd", req.param("pwd"));
        return Reply.ok("密码修改成功");
    }

    /** Changes the password (prePwd must match) or the head image (an uploaded file, or "icon"). */
    private Reply personal(Request req) {
        Map<String, Object> user = currentUser(store, req);
        if (user == null) return Reply.error("用户不存在");
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        if (req.param("password") != null) {
            if (!String.valueOf(user.get("pwd")).equalsIgnoreCase(String.valueOf(req.param("prePwd")))) {
                r.put("status", "400");
                r.put("msg", "原密码错误");
                return Reply.json(r);
            }
            user.put("pwd", req.param("password"));
        }
        String icon = req.param("icon");
        for (Map.Entry<String, byte[]> f : req.files.entrySet()) {
            icon = "upload/" + user.get("id") + "/" + req.fileNames.get(f.getKey());
            store.files.put(icon, f.getValue());
        }
        if (icon != null) user.put("icon", icon);
        for (String key : new String[]{"realName", "nickName", "email", "job", "sex", "telephone"}) {
            if (req.param(key) != null) user.put(key, req.param(key));
        }
        r.put("status", "200");
        r.put("icon", icon == null ? "" : icon);
        r.put("msg", "修改成功");
        return Reply.json(r);
    }

    // ------------------------------------------------------------------ contacts

    /** 通讯录 of a company: its departments, users (without passwords) and their relations. */
    private Reply contacts(String companyAccount, Request req) {
        Map<String, Object> company = company(companyAccount);
        if (company == null) {
            Map<String, Object> u = currentUser(store, req);
            if (u != null) company = company(String.valueOf(u.get("companyAccount")));
        }
        if (company == null) return Reply.error("公司帐号不存在");
        long companyId = Store.toLong(company.get("id"));
        List<Object> users = new ArrayList<Object>();
        for (Map<String, Object> u : store.all("user")) {
            if (Store.toLong(u.get("companyId")) != companyId) continue;
            Map<String, Object> c = new LinkedHashMap<String, Object>(u);
            c.remove("pwd");
            c.remove("id");
            c.remove("taskId");
            users.add(c);
        }
        List<Object> depts = new ArrayList<Object>();
        for (Map<String, Object> d : store.all("dept")) {
            if (Store.toLong(d.get("companyId")) == companyId) depts.add(d);
        }
        List<Object> links = new ArrayList<Object>();
        for (Map<String, Object> l : store.all("user_cus")) {
            // a company's own links to outside users: its user is one end
            Map<String, Object> u = store.find("user", String.valueOf(l.get("userId")));
            if (u != null && Store.toLong(u.get("companyId")) == companyId) links.add(l);
        }
        List<Object> rels = new ArrayList<Object>();
        for (Map<String, Object> d : store.all("user_dept_rel")) {
            if (Store.toLong(d.get("companyId")) == companyId) rels.add(d);
        }
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("status", 200);
        r.put("dept", depts);
        r.put("userContact", users);
        r.put("user_cus", links);
        r.put("user_dept_rel", rels);
        return Reply.json(r);
    }
}
