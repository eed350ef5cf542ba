// Stand-in for the road-rescue backend (the real server can't be had): the file server on upload.example
// (multipart upload, files served back) and the legacy attachment server on attach.example /
// rescue-server.example (document types per name space, the type/file tree, images by uuid).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Locale;

import static server.BackendServer.route;

final class FileApi {

    static final String FILE_URL = "https://upload.example:18000/Resource/fileserver/file/";

    private FileApi() {
    }

    private static Store db() {
        return BackendServer.store();
    }

    static void register() {
        route("POST", "/Resource/fileserver/upload", r -> {
            BackendServer.Part part = r.file("file");
            JSONObject res = new JSONObject(true);
            if (part == null || part.content.length == 0) {
                res.put("result", "ERROR");
                res.put("resultMsg", "没有上传文件");
                return BackendServer.Reply.json(res);
            }
            String shown = r.p("fileFileName", part.fileName);
            String stored = db().seq("file") + "." + extension(shown, part);
            db().files.put(stored, new Store.StoredFile(stored, part.contentType, part.content));
            JSONObject up = r.form();
            up.remove("charset");
            up.put("name", shown);
            up.put("file", stored);
            up.put("url", FILE_URL + stored);
            up.put("size", part.content.length);
            up.put("time", Store.now());
            db().insert("uploads", up);
            res.put("result", "SUCCESS");
            res.put("resultMsg", "上传成功");
            res.put("fileUrl", FILE_URL + stored);
            res.put("id", up.getString("id"));
            return BackendServer.Reply.json(res);
        });
        route("GET", "/Resource/fileserver/file/{name}", r -> serve(db().files.get(r.var("name"))));

        route("GET", "/dljz/app/APPAttachment_getAvailTypesByNameSpace", r -> {
            JSONArray types = db().obj("attachmentTypes").getJSONArray(r.p("nameSpace", ""));
            return types == null ? new JSONArray() : types;
        });
        route("GET", "/dljz/app/APPAttachment_getTypeMxAndAttachTreeNode.action", r -> {
            String nameSpace = r.p("nameSpace", "");
            String node = r.p("typeMxId", "");
            JSONArray out = new JSONArray();
            if (node.startsWith("CT_")) {
                // a document type: its sub-types
                JSONArray types = db().obj("attachmentTypes").getJSONArray(nameSpace);
                for (int i = 0; types != null && i < types.size(); i++) {
                    JSONObject type = types.getJSONObject(i);
                    if (node.equals("CT_" + type.getString("id"))) {
                        JSONArray subs = type.getJSONArray("attachmentTypeMxes");
                        for (int j = 0; j < subs.size(); j++) {
                            out.add(node(subs.getJSONObject(j).getString("id"), false, subs.getJSONObject(j).getString("name")));
                        }
                    }
                }
            } else {
                // a sub-type: the files uploaded to it for this case
                String procInsId = r.p("procInsId", "");
                String ywId = r.p("ywId", "");
                for (JSONObject up : db().where("uploads", u -> nameSpace.equals(u.getString("nameSpace"))
                        && node.equals(u.getString("typeMxId"))
                        && (same(procInsId, u.getString("procInsId")) || same(ywId, u.getString("ywId"))))) {
                    out.add(node(up.getString("id") + "_" + node, true, up.getString("name")));
                }
            }
            return out;
        });
        route("GET", "/dljz/app/APPAttachment_printImg", r -> {
            JSONObject up = db().find("uploads", "id", r.p("uuid"));
            return serve(up == null ? null : db().files.get(up.getString("file")));
        });
    }

    private static boolean same(String asked, String stored) {
        return !asked.isEmpty() && !"null".equals(asked) && asked.equals(stored);
    }

    private static JSONObject node(String id, boolean leaf, String text) {
        JSONObject n = new JSONObject(true);
        n.put("id", id);
        n.put("leaf", leaf);
        n.put("text", text);
        return n;
    }

    private static BackendServer.Reply serve(Store.StoredFile f) {
        if (f == null) {
            return BackendServer.Reply.status(404, "not found");
        }
        String type = f.type.contains("*") ? "image/" + (f.name.endsWith(".png") ? "png" : "jpeg") : f.type;
        return BackendServer.Reply.bytes(f.content, type);
    }

    private static String extension(String shown, BackendServer.Part part) {
        for (String name : new String[]{shown, part.fileName}) {
            int dot = name == null ? -1 : name.lastIndexOf('.');
            if (dot > 0 && dot < name.length() - 1) {
                return name.substring(dot + 1).toLowerCase(Locale.ROOT);
            }
        }
        return part.contentType.toLowerCase(Locale.ROOT).contains("png") ? "png" : "jpg";
    }
}
