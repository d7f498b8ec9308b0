/*
 * Loads the JSON configuration and returns one stage of its processing, chosen by a numeric type.
 * The raw string is parsed into a map, and the Tags entry's value array becomes a String array.
 * AutoImport then builds a setting map from those tags, and AutoRead turns that map into a Setting
 * entity. All stages run on every call, whatever type is asked for.
 */
package org.velvalio.ossmanager.main;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.velvalio.ossmanager.common.Result;
import org.velvalio.ossmanager.config.AutoImport;
import org.velvalio.ossmanager.data.AutoRead;
import org.velvalio.ossmanager.entity.Setting;

/**
 * @Description: main 方法合集
 */
public class MainMethod {
    /**
     * main方法 - 读取配置数据
     *
     * @param type 返回数据的类型
     * @return Result<T> ==> Data
     */
    public static Result mainStaterClass(Integer type) {
        String jsonString = AutoRead.autoReadConfigJsonToString();
        Map<Object, Object> config = AutoRead.autoReadConfigJsonToObjectArray(jsonString);
        //从配置中读取 Tags 的 value 数组
        JSONObject TagsObject = (JSONObject) config.get("Tags");
        // Requires config to hold a Tags object with a value array; the tags keep the array's
        // order.
        JSONArray tagsArray = TagsObject.getJSONArray("value");
        String[] tags = new String[tagsArray.length()];
        for(int i = 0; i < tagsArray.length(); i++) {
            tags[i] = tagsArray.getString(i);
        }

        Map<String, Object> settingMap = AutoImport.autoImportSettingConf(tags);
        Setting setting = AutoRead.autoReadConfigJsonToSettingEntity(settingMap, tags);

        // Types 1 to 5 return the raw string, the parsed map, the tags, the setting map and the
        // Setting; any other type returns a success Result with null data.
        switch (type) {
            case 1:
                return Result.success(jsonString);
            case 2:
                return Result.success(config);
            case 3:
                return Result.success(tags);
            case 4:
                return Result.success(settingMap);
            case 5:
                return Result.success(setting);
        }

        return Result.success(null);
    }

}
