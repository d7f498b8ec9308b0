/*
 * Small static helpers for string checks, path separators, the current request's port, comment-tag
 * detection and typed reads of values from a config map.
 */
package org.velvalio.ossmanager.util;

import java.util.Map;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * @Description: 字符串工具
 */
public class StringUtil {

    /**
     * 判断字符串是否为空
     */
    public static boolean empty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * 将路径中的反斜杠替换为 /
     */
    public static String replace(String str) {
        // Replaces every backslash, so "a\b\c.txt" becomes "a/b/c.txt".
        return str.replace("\\", "/");
    }

    /**
     * 获取当前服务端口（当前请求所在的服务端口）
     */
    public static int getCurrentPort() {
        // Only works inside a web request thread. Outside one, currentRequestAttributes throws
        // IllegalStateException.
        return ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest().getLocalPort();
    }

    /**
     * 判断该行是否以注释标记开头
     */
    public static boolean stringCheckTag(String[] tags, String line) {
        for (String tag : tags) {
            // This is a prefix test only. With tags {"#", "//"}, "// x" matches, but "  # x" with
            // leading spaces does not. An empty tags array always gives false.
            if (line.startsWith(tag)) return true;
        }
        return false;
    }

    /**
     * 取出配置值并转换为 Boolean
     */
    public static Boolean getBooleanValue(Map<String, Object> map, String key) {
        Object value = map.get(key);
        // A missing key gives null, not false. Any text other than "true", in any letter case,
        // gives false.
        return value == null ? null : Boolean.valueOf(value.toString());
    }

    /**
     * 取出配置值并转换为 Integer
     */
    public static Integer getIntegerValue(Map<String, Object> map, String key) {
        Object value = map.get(key);
        // A missing key gives null. Non-numeric text such as "abc" throws NumberFormatException.
        return value == null ? null : Integer.valueOf(value.toString());
    }
}
