// Stand-in for the road-rescue backend (the real server can't be had): its in-memory data for one run,
// seeded from stubs/server/data.json (collections of JSON objects, dictionaries, counters, SMS codes, files).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

/** The server's data. Tests read it through {@code BackendServer.store()}. */
public final class Store {

    /** A stored file (upload or seed image). */
    public static final class StoredFile {
        public final String name;
        public final String type;
        public final byte[] content;

        StoredFile(String name, String type, byte[] content) {
            this.name = name;
            this.type = type;
            this.content = content;
        }
    }

    private final File source;
    /** Everything from data.json plus what was stored since: name -> JSONArray (collections) or JSONObject. */
    public JSONObject db;
    /** The last SMS code sent per mobile. */
    public final Map<String, String> sms = new HashMap<>();
    /** Files by name, served at /Resource/fileserver/file/{name}. */
    public final Map<String, StoredFile> files = new HashMap<>();

    Store(File source) {
        this.source = source;
    }

    /** (Re)loads data.json, dropping everything stored since. */
    public void load() {
        try {
            db = JSON.parseObject(new String(Files.readAllBytes(source.toPath()), StandardCharsets.UTF_8),
                    Feature.OrderedField);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + source.getAbsolutePath(), e);
        }
        sms.clear();
        files.clear();
        JSONObject seedFiles = (JSONObject) db.remove("files");
        if (seedFiles != null) {
            for (String name : seedFiles.keySet()) {
                files.put(name, new StoredFile(name, "image/png", Base64.getDecoder().decode(seedFiles.getString(name))));
            }
        }
        BackendServer.loaded(this);
    }

    /** A collection (created empty if absent). */
    public JSONArray list(String name) {
        JSONArray a = db.getJSONArray(name);
        if (a == null) {
            a = new JSONArray();
            db.put(name, a);
        }
        return a;
    }

    /** A keyed object such as a dictionary (created empty if absent). */
    public JSONObject obj(String name) {
        JSONObject o = db.getJSONObject(name);
        if (o == null) {
            o = new JSONObject(true);
            db.put(name, o);
        }
        return o;
    }

    /** The rows of a collection that pass the test. */
    public List<JSONObject> where(String name, Predicate<JSONObject> test) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray a = list(name);
        for (int i = 0; i < a.size(); i++) {
            JSONObject row = a.getJSONObject(i);
            if (test.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    /** The first row whose {@code key} equals {@code value} (compared as text), or null. */
    public JSONObject find(String name, String key, Object value) {
        if (value == null) {
            return null;
        }
        List<JSONObject> rows = where(name, r -> Objects.equals(r.getString(key), String.valueOf(value)));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Adds a row, giving it the next numeric {@code id} if it has none; returns it. */
    public JSONObject insert(String name, JSONObject row) {
        if (row.getString("id") == null || row.getString("id").isEmpty()) {
            row.put("id", nextId(name));
        }
        list(name).add(row);
        return row;
    }

    /** The next numeric id of a collection (as text). */
    public String nextId(String name) {
        long max = 0;
        JSONArray a = list(name);
        for (int i = 0; i < a.size(); i++) {
            try {
                max = Math.max(max, Long.parseLong(a.getJSONObject(i).getString("id")));
            } catch (NumberFormatException | NullPointerException ignored) {
                // non-numeric id
            }
        }
        return String.valueOf(max + 1);
    }

    /** Increments and returns a named counter kept in db.seq. */
    public long seq(String name) {
        JSONObject seq = obj("seq");
        long v = seq.getLongValue(name) + 1;
        seq.put(name, v);
        return v;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
