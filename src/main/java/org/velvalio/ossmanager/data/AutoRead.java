/*
 * Loads configuration from the data folder beside the application home. It can return the raw text
 * of config.json, a map of selected fields from that file's Setting object, or a Setting entity
 * built from a flat map and a tag array. It can also print the contents of user.json to the
 * console. The text returned by autoReadConfigJsonToString is the input that
 * autoReadConfigJsonToObjectArray parses, while the entity builder reads nothing from disk.
 */
package org.velvalio.ossmanager.data;

import com.google.gson.Gson;

import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.velvalio.ossmanager.entity.Root;
import org.velvalio.ossmanager.entity.Setting;
import org.velvalio.ossmanager.file.UploadFile;
import org.velvalio.ossmanager.util.StringUtil;
import org.springframework.boot.system.ApplicationHome;

public class AutoRead {

    private static String ROOT = "/data/";

    /**
     * 从配置文件中读取配置
     *     将json读取为String值类型
     */
    public static String autoReadConfigJsonToString() {
        //json文件
        String file = "config.json";

        //获取根目录
        ApplicationHome applicationHome = new ApplicationHome(AutoRead.class);
        // The parent of the home directory is used, so data sits next to the folder that holds the
        // jar or classes.
        String rootSpace = applicationHome.getDir().getParentFile().getAbsolutePath();

        //data路径
        String RootPath = rootSpace + ROOT + file;
        UploadFile.ifExistPath(rootSpace, file);

        // If the read fails, the stack trace is printed and null is returned, so callers must
        // handle a null result.
        String jsonString = null;
        try {
            byte[] jsonBytes = Files.readAllBytes(Paths.get(RootPath));
            // The bytes are decoded with the platform default charset, so how non-ASCII text in
            // config.json comes out depends on the JVM's default encoding.
            jsonString = new String(jsonBytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonString;
    }

    /**
     * 这种方式比较简单,拿到json对象,直接返回<br>
     */
    public static Map<Object, Object> autoReadConfigJsonToObjectArray(String json) {
        // Entries are stored under their JSON key names. Tags is read from inside Setting, not
        // from the top level, and is kept as a JSONObject.
        Map<Object, Object> SettingJson = new HashMap<>();
        // 将JSON字符串转换为JSONObject
        JSONObject jsonObject = new JSONObject(json);
        // 获取"Setting"对象
        JSONObject settingObject = jsonObject.getJSONObject("Setting");
        SettingJson.put("Setting", settingObject);
        // 获取"Tags"对象
        JSONObject tagsObject = settingObject.getJSONObject("Tags");
        SettingJson.put("Tags", tagsObject);
        // 获取"FileOverlay"值
        Object fileOverlayObject = settingObject.get("FileOverlay");
        SettingJson.put("FileOverlay", fileOverlayObject);
        // 获取"FileUploadResultType"值
        Object fileUploadResultTypeObject = settingObject.get("FileUploadResultType");
        SettingJson.put("FileUploadResultType", fileUploadResultTypeObject);
        // 获取"IsFilePrefix"值
        Object isFilePrefixObject = settingObject.get("IsFilePrefix");
        SettingJson.put("IsFilePrefix", isFilePrefixObject);
        // 获取"FilePrefix"值
        Object filePrefixObject = settingObject.get("FilePrefix");
        SettingJson.put("FilePrefix", filePrefixObject);
        // 获取"Source"值
        Object sourceObject = settingObject.get("Source");
        SettingJson.put("Source", sourceObject);
        return SettingJson;
    }

    /**
     * 这种方式就是创建类了,拿到class对象,通过方法返回
     */
    public static Setting autoReadConfigJsonToSettingEntity(Map<String, Object> settingMap, String[] tags) {
        // The tags are stored exactly as passed. The typed values are converted by StringUtil
        // helpers, using the same key names as config.json.
        Setting setting = new Setting();
        setting.setTags(tags);
        // 获取 "FileOverlay" 值
        Boolean FileOverlay = StringUtil.getBooleanValue(settingMap, "FileOverlay");
        setting.setFileOverlay(FileOverlay);
        // 获取 "FileUploadResultType" 值
        Integer FileUploadResultType = StringUtil.getIntegerValue(settingMap, "FileUploadResultType");
        setting.setFileUploadResultType(FileUploadResultType);
        // 获取 "IsFilePrefix" 值
        Boolean IsFilePrefix = StringUtil.getBooleanValue(settingMap, "IsFilePrefix");
        setting.setIsFilePrefix(IsFilePrefix);
        // 获取 "FilePrefix" 值
        Integer FilePrefix = StringUtil.getIntegerValue(settingMap, "FilePrefix");
        setting.setFilePrefix(FilePrefix);
        // 获取 "SettingSource" 值
        String SettingSource = (String) settingMap.get("SettingSource");
        setting.setSource(SettingSource);
        return setting;
    }



    /**
     * Parses user.json with Gson into Root and prints each user, each user's buckets, each
     * bucket's paths and one level of sub-paths, with the password masked.
     */
    public static void autoReadUserJson() {
        //json文件
        String file = "user.json";

        //获取根目录
        ApplicationHome applicationHome = new ApplicationHome(AutoRead.class);
        String rootSpace = applicationHome.getDir().getParentFile().getAbsolutePath();

        //data路径
        String RootPath = rootSpace + ROOT + file;

        //创建Gson对象，用于解析JSON文件
        Gson gson = new Gson();

        // Unlike the config readers, this method does not call UploadFile.ifExistPath first. A
        // missing file therefore raises FileNotFoundException, which the IOException handler below
        // catches and prints.
        try (FileReader reader = new FileReader(RootPath)) {
            //解析JSON文件
            Root root = gson.fromJson(reader, Root.class);
            // Gson returns null for an empty file. A null root or a null nested list makes a
            // for-each throw NullPointerException, which the IOException handler does not catch.
            for (Root.User user : root.getRoot()) {
                System.out.println("User Name: " + user.getUser());
                // The password is never printed; a fixed mask is printed in its place.
                System.out.println("User Password: ******");
                System.out.println("User Date: " + user.getDate());
                System.out.println("User Node: " + user.getNode());
                System.out.println("User Area: " + user.getArea());

                for (Root.User.Bucket bucket : user.getBucket()) {
                    System.out.println("Bucket: " + bucket.getBucket());
                    System.out.println("Bucket Data: " + bucket.getData());
                    System.out.println("Bucket Node: " + bucket.getNode());

                    for (Root.User.Bucket.Path path : bucket.getPath()) {
                        System.out.println("Path Name: " + path.getName());
                        System.out.println("Path Data: " + path.getDate());
                        System.out.println("Path Bucket: " + path.getBucket());
                        System.out.println("Path Parent: " + path.getParent());

                        // Only two path levels are printed, so any paths nested below a sub-path
                        // are not shown.
                        for (Root.User.Bucket.Path soonPath : path.getPath()) {
                            System.out.println("Path Name: " + soonPath.getName());
                            System.out.println("Path Data: " + soonPath.getDate());
                            System.out.println("Path Bucket: " + soonPath.getBucket());
                            System.out.println("Path Parent: " + soonPath.getParent());
                            System.out.println();
                        }
                        System.out.println();
                    }
                    System.out.println();
                }
                System.out.println();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
