/*
 * Reads key-value settings from the Setting.conf file in the conf folder beside the application
 * home into a map. Each line is trimmed, then skipped if it is empty or if
 * StringUtil.stringCheckTag matches it against the given tags, and otherwise split on its first
 * colon. On an I/O error the stack trace is printed and the entries read so far are returned.
 */
package org.velvalio.ossmanager.config;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.velvalio.ossmanager.file.UploadFile;
import org.velvalio.ossmanager.util.StringUtil;
import org.springframework.boot.system.ApplicationHome;

public class AutoImport {

    private static String ROOT = "/conf/";

    /**
     * 从配置文件中获取配置<br>
     *     忽略tags
     */
    public static Map<String, Object> autoImportSettingConf(String[] tags) {
        //获取根目录
        ApplicationHome applicationHome = new ApplicationHome(AutoImport.class);
        // The parent of the home directory is used, so conf sits next to the folder that holds the
        // jar or classes.
        String rootSpace = applicationHome.getDir().getParentFile().getAbsolutePath();

        //conf路径
        String file = "Setting.conf";
        String RootPath = rootSpace + ROOT + file;
        UploadFile.ifExistPath(rootSpace, file);

        //创建Map集合
        Map<String, Object> setting = new HashMap<>();

        //读取Setting.conf配置
        try (FileReader fileReader = new FileReader(RootPath);
             BufferedReader bufferedReader = new BufferedReader(fileReader)) {

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                //去除空白字符
                line = line.trim();

                //空行/注释行忽略
                if (line.isEmpty() || StringUtil.stringCheckTag(tags, line)) {
                    continue;
                }

                //分割行以获取键值对
                String[] parts = line.split(":", 2);
                //没有冒号的行不是键值对,忽略
                if (parts.length < 2) {
                    continue;
                }
                String key = parts[0].trim();
                String value = parts[1].trim();

                //存入键值对
                setting.put(key, value);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return setting;
    }
}
