// Stand-in for the app's backend: the in-memory records of the stand-in server, seeded only from seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Tables of records (each a map, as the app posts and reads them), login sessions, sent codes,
 * captchas and uploaded files. Everything a reply shows is computed from these.
 */
public class Store {

    static final String FILES = "files/";

    /** Who a token belongs to: userType 3 landlord or 4 staff, the landlord and the user's own record. */
    public static class Session {
        public final String token = UUID.randomUUID().toString().replace("-", "");
        public final int userType;
        public final String landlordInfoId;
        public final String userId;

        Session(int userType, String landlordInfoId, String userId) {
            this.userType = userType;
            this.landlordInfoId = landlordInfoId;
            this.userId = userId;
        }
    }

    final String baseUrl;
    final JsonObject seed;
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private String captchaText;
    private int lastId;

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        this.seed = loadSeed();
    }

    private static JsonObject loadSeed() {
        try {
            File file = new File("stubs/server/seed.json");
            InputStream in = file.exists() ? Files.newInputStream(file.toPath()) : Store.class.getResourceAsStream("/seed.json");
            if (in == null) {
                throw new IllegalStateException("stub server: stubs/server/seed.json not found");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- tables -------------------------------------------------------------------------------

    /** All records of one table (created empty on first use). */
    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds a record under a new id and returns it. */
    public Map<String, Object> insert(String table, Map<String, Object> record) {
        record.put("id", String.valueOf(++lastId));
        table(table).add(record);
        return record;
    }

    /** The records of a table whose field equals value (compared as text). */
    public List<Map<String, Object>> where(String table, String field, Object value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (Objects.equals(text(row.get(field)), text(value))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The first record whose field equals value, or null. */
    public Map<String, Object> one(String table, String field, Object value) {
        List<Map<String, Object>> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public Map<String, Object> byId(String table, Object id) {
        return one(table, "id", id);
    }

    static String text(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return value == null ? null : String.valueOf(value);
    }

    /** A seeded list (dictionaries, enums, operating areas ...), as JSON. */
    JsonArray seedList(String name) {
        JsonElement list = seed.get(name);
        return list == null ? new JsonArray() : list.getAsJsonArray();
    }

    /** The seeded operating area (platform and its service prices) with this id, or null. */
    JsonObject operateArea(String operateAreaPricingId) {
        for (JsonElement area : seedList("operateAreas")) {
            if (area.getAsJsonObject().get("operateAreaPricingId").getAsString().equals(operateAreaPricingId)) {
                return area.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- accounts -----------------------------------------------------------------------------

    /**
     * A landlord account as registration makes it: not certified (status 1), its first store, and a
     * platform-service record that is unpaid with no bought or given quota.
     */
    Map<String, Object> createLandlord(Map<String, Object> landlord) {
        JsonObject area = operateArea(text(landlord.get("operateAreaPricingId")));
        if (area == null) {
            throw new StubServer.Fail("请选择运营区域");
        }
        landlord.put("status", 1);
        landlord.putIfAbsent("firstLogin", false);
        insert("landlordInfo", landlord);
        String id = (String) landlord.get("id");
        Map<String, Object> store = new LinkedHashMap<>();
        store.put("landlordInfoId", id);
        store.put("operateAreaPricingId", landlord.get("operateAreaPricingId"));
        store.put("name", landlord.get("brandName"));
        store.put("phone", landlord.get("phone"));
        insert("storeInfo", store);
        Map<String, Object> service = new LinkedHashMap<>();
        service.put("landlordInfoId", id);
        service.put("serviceStatus", 0);
        service.put("expiresTime", null);
        service.put("buyCount", 0);
        service.put("giveCount", 0);
        service.put("buyDuration", 0);
        service.put("giveDuration", 0);
        service.put("totalRooms", 0);
        service.put("smsCount", 0);
        service.put("signCount", "0");
        service.put("faceAuthCount", "0");
        insert("platformService", service);
        return landlord;
    }

    /** Test only: a landlord account as if registered (in the first seeded operating area). */
    public Map<String, Object> addLandlord(String accountNo, String phone, String password) {
        Map<String, Object> landlord = new LinkedHashMap<>();
        landlord.put("accountNo", accountNo);
        landlord.put("phone", phone);
        landlord.put("email", "");
        landlord.put("password", password);
        landlord.put("brandName", accountNo);
        landlord.put("operationType", 1);
        landlord.put("operateAreaPricingId", seedList("operateAreas").get(0).getAsJsonObject().get("operateAreaPricingId").getAsString());
        return createLandlord(landlord);
    }

    /**
     * Test only: a staff member of a landlord, in all of the landlord's stores. Like any account
     * whose password another person chose, the first login asks for a new password (firstLogin).
     */
    public Map<String, Object> addStaff(String landlordInfoId, String name, String phone, String password, String jurisdiction) {
        Map<String, Object> staff = new LinkedHashMap<>();
        staff.put("landlordInfoId", landlordInfoId);
        staff.put("name", name);
        staff.put("phone", phone);
        staff.put("password", password);
        staff.put("jurisdiction", jurisdiction);
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> store : where("storeInfo", "landlordInfoId", landlordInfoId)) {
            ids.add((String) store.get("id"));
        }
        staff.put("storeInfoIds", String.join(",", ids));
        staff.put("status", 1);
        staff.put("firstLogin", true);
        return insert("staffInfo", staff);
    }

    /** The landlord's platform-service (billing) record; only test code may set it to paid. */
    public Map<String, Object> platformService(String landlordInfoId) {
        return one("platformService", "landlordInfoId", landlordInfoId);
    }

    /** Logs a user in and returns the new token. */
    String login(int userType, String landlordInfoId, String userId) {
        Session session = new Session(userType, landlordInfoId, userId);
        sessions.put(session.token, session);
        return session.token;
    }

    Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    void logout(String token) {
        sessions.remove(token);
    }

    /** Ends the sessions that match (a deleted account's). */
    void logoutWhere(java.util.function.Predicate<Session> which) {
        sessions.values().removeIf(which);
    }

    // ---- codes, captcha, uploads, QR codes ----------------------------------------------------

    /** Makes and logs a 6-digit code "sent" to a phone or e-mail address. */
    String sendCode(String target, String channel) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(target, code);
        System.out.println("[stub server] " + channel + " code for " + target + ": " + code);
        return code;
    }

    /** Checks (and uses up) the last code sent to target. */
    void checkCode(String target, String code) {
        if (target == null || code == null || !code.equals(codes.get(target))) {
            throw new StubServer.Fail("验证码错误");
        }
        codes.remove(target);
    }

    /** Test only: the last SMS or e-mail code sent to this phone or address (as read on the phone). */
    public String lastCode(String phoneOrEmail) {
        return codes.get(phoneOrEmail);
    }

    /** A new captcha: its id and a data:image/png;base64 picture of its text. */
    Map<String, Object> newCaptcha() {
        String letters = "ABCDEFGHJKMNPQRSTUVWXY3456789";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            text.append(letters.charAt(random.nextInt(letters.length())));
        }
        captchaText = text.toString();
        String id = UUID.randomUUID().toString();
        captchas.put(id, captchaText);
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 40);
        g.setColor(Color.LIGHT_GRAY);
        for (int i = 0; i < 6; i++) {
            g.drawLine(random.nextInt(120), random.nextInt(40), random.nextInt(120), random.nextInt(40));
        }
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        g.drawString(captchaText, 16, 30);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Map<String, Object> captcha = new LinkedHashMap<>();
        captcha.put("captchaId", id);
        captcha.put("img", "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray()));
        return captcha;
    }

    /** Checks (and uses up) a captcha; letters may be typed in either case. */
    void checkCaptcha(String id, String text) {
        String expected = id == null ? null : captchas.remove(id);
        if (expected == null || text == null || !expected.equalsIgnoreCase(text.trim())) {
            throw new StubServer.Fail("图片验证码错误");
        }
    }

    /** Test only: the text of the captcha picture shown last (as a user reads the image). */
    public String captchaText() {
        return captchaText;
    }

    /** Keeps an uploaded file and returns the URL it is served back at. */
    String saveFile(String name, byte[] bytes) {
        String dot = name == null || name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.'));
        String path = FILES + (++lastId) + dot;
        files.put(path, bytes);
        return baseUrl + path;
    }

    byte[] file(String path) {
        return files.get(path);
    }

    /**
     * Test only: a login QR code as the PC console shows it; returns the text it encodes
     * ({qrCodeId, type, status}). Its record (table qrCode) tells whether the app confirmed it.
     */
    public String newQrCode() {
        Map<String, Object> qr = new LinkedHashMap<>();
        qr.put("status", 0);
        insert("qrCode", qr);
        return "{\"qrCodeId\":\"" + qr.get("id") + "\",\"type\":1,\"status\":0}";
    }
}
