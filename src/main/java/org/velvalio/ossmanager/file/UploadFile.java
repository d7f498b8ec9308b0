/*
 * Saves an uploaded multipart file into a fixed folder under the application's parent directory,
 * and turns a stored name into a preview URL or a filesystem path. Each upload method follows the
 * same steps: it rejects a null or empty file, builds a target name (either the client's name or a
 * name cut from a random UUID that keeps the last extension), joins that name to the storage
 * folder, calls ifExistPath, then calls transferTo. The original-name variant also checks that the
 * path stays inside the folder. Success and failure both come back as a String, so callers tell
 * them apart only by content. The static path segments are shared by every method that builds a
 * storage path.
 */
package org.velvalio.ossmanager.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.UUID;

import org.velvalio.ossmanager.util.StringUtil;
import org.springframework.boot.system.ApplicationHome;
import org.springframework.web.multipart.MultipartFile;

/**
 * @Description: 上传文件
 */
public class UploadFile {

    /**
     * 自定义文件存储路径的各级目录
     * 在项目路径的基础上继续拼接，得到文件的完整路径
     */

    /*
     * 根路径
     */
    private static String ROOT = "/repository";

    /*
     * 节点路径
     *
     * 存储对象源
     */
    private static String NODE = "/lazyfox";

    /*
     * 存储桶路径
     *
     * 这个目录名称就是 存储桶名称
     */
    private static String BUCKET = "/lazyfox";

    /*
     * 文件路径
     */
    private static String SOON_PATH = "/file";

    /**
     * Host prefix for preview links; uploadFileToURLPrefix appends the running port and the
     * preview segment to it.
     */
    private static String BASE_API = "http://localhost:";

    /**
     * 文件上传 - 原文件名
     *
     * @param oldFile 文件对象
     * @return String 保存在系统上的文件名称
     */
    public static String uploadFileToOriginalFilename(MultipartFile oldFile) {
        // A null or empty upload yields this message string instead of a file name, and nothing is
        // written to disk.
        if (oldFile == null || oldFile.isEmpty()) return "上传失败，文件为空";

        //文件原名称
        String originalFilename = oldFile.getOriginalFilename();

        //        下面code为当前项目下进行自定义选择添加路径
        ApplicationHome applicationHome = new ApplicationHome(UploadFile.class);

        // The storage root is the parent of the directory ApplicationHome resolves for this class,
        // so the folder follows where the application runs from.
        String rootSpace = applicationHome.getDir().getParentFile().getAbsolutePath();

        // With the static segments this is "/repository/lazyfox/lazyfox/file/"; for example,
        // rootSpace /opt/app and name a.png give /opt/app/repository/lazyfox/lazyfox/file/a.png.
        String pathRouter = ROOT + NODE + BUCKET + SOON_PATH + "/";

        //文件绝对路径
        String path = rootSpace + pathRouter + originalFilename;

        //文件必须位于存储目录之内
        if (!isInsideStorage(rootSpace + pathRouter, path)) return "上传失败，请重试。";

        //检查文件是否已存在
        ifExistPath(path, originalFilename);

        // An IOException from writing is caught and turned into the failure message string, so no
        // exception reaches the caller.
        try {
            //将文件保存指定目录
            oldFile.transferTo(new File(path));
        } catch (IOException e) {
            return "上传失败，请重试。";
        }

        // Only the name is returned, not the full path; uploadFileIsFilePrefix can expand it
        // later.
        return originalFilename;
    }

    /**
     * 文件上传 - 8号文件名
     *
     * @param oldFile 文件对象
     * @return String 保存在系统上的文件名称
     */
    public static String uploadFileTo8Code(MultipartFile oldFile) {
        if (oldFile == null || oldFile.isEmpty()) return "上传失败，文件为空";

        //文件原名称
        String originalFilename = oldFile.getOriginalFilename();

        //取到文件后缀
        String suffix = originalFilename.contains(".") ? "." + originalFilename.substring(originalFilename.lastIndexOf(".") + 1) : "";

        // The suffix above keeps only the text after the last dot, so "a.tar.gz" gives ".gz" and a
        // name with no dot gives none. A UUID string has five hex groups sized 8-4-4-4-12, so
        // group 0 gives an 8-character name such as "3f2a9c1b.png".
        String[] uuid = UUID.randomUUID().toString().split("-");

        //生成新的文件名
        String newFileName = uuid[0] + suffix;

//        下面code为当前项目下进行自定义选择添加路径
        ApplicationHome applicationHome = new ApplicationHome(UploadFile.class);

        String rootSpace = applicationHome.getDir().getParentFile().getAbsolutePath();

        String pathRouter = ROOT + NODE + BUCKET + SOON_PATH + "/";

        //文件绝对路径
        String path = rootSpace + pathRouter + newFileName;

        //检查文件是否已存在
        ifExistPath(path, newFileName);

        try {
            //将文件保存指定目录
            oldFile.transferTo(new File(path));
        } catch (IOException e) {
            return "上传失败，请重试。";
        }

        // Only the generated name is returned; the client's original name is not kept anywhere.
        return newFileName;
    }

    /**
     * 文件上传 - 12号文件名
     *
     * @param oldFile 文件对象
     * @return String 保存在系统上的文件名称
     */
    public static String uploadFileTo12Code(MultipartFile oldFile) {
        if (oldFile == null || oldFile.isEmpty()) return "上传失败，文件为空";

        //文件原名称
        String originalFilename = oldFile.getOriginalFilename();

        //取到文件后缀
        String suffix = originalFilename.contains(".") ? "." + originalFilename.substring(originalFilename.lastIndexOf(".") + 1) : "";

        // Group 4 is the 12-character last group of the UUID, so names are 12 hex characters plus
        // the extension.
        String[] uuid = UUID.randomUUID().toString().split("-");

        //生成新的文件名
        String newFileName = uuid[4] + suffix;

//        下面code为当前项目下进行自定义选择添加路径
        ApplicationHome applicationHome = new ApplicationHome(UploadFile.class);

        //盘符路径位置的项目根路径
        String rootSpace = applicationHome.getDir().getParentFile().getAbsolutePath();

        String pathRouter = ROOT + NODE + BUCKET + SOON_PATH + "/";

        //文件绝对路径
        String path = rootSpace + pathRouter + newFileName;

        //检查文件是否已存在
        ifExistPath(path, newFileName);

        try {
            //将文件保存指定目录
            oldFile.transferTo(new File(path));
        } catch (IOException e) {
            return "上传失败，请重试。";
        }

        return newFileName;
    }

    /**
     * 文件上传 - 12号文件名 - 有序
     *
     * @param oldFile 文件对象
     * @return String 保存在系统上的文件名称
     */
    public static String uploadFileTo12CodeOrderedUUID(MultipartFile oldFile) {
        if (oldFile == null || oldFile.isEmpty()) return "上传失败，文件为空";

        //文件原名称
        String originalFilename = oldFile.getOriginalFilename();

        //取到文件后缀
        String suffix = originalFilename.contains(".") ? "." + originalFilename.substring(originalFilename.lastIndexOf(".") + 1) : "";

        //按连字符拆分 UUID
        String[] uuid = UUID.randomUUID().toString().split("-");

        //用中间三段生成新的文件名
        String newFileName = uuid[1] + "-" + uuid[2] + "-" + uuid[3] + suffix;

//        下面code为当前项目下进行自定义选择添加路径
        ApplicationHome applicationHome = new ApplicationHome(UploadFile.class);

        //盘符路径位置的项目根路径
        String rootSpace = applicationHome.getDir().getParentFile().getAbsolutePath();

        String pathRouter = ROOT + NODE + BUCKET + SOON_PATH + "/";

        //文件绝对路径
        String path = rootSpace + pathRouter + newFileName;

        //检查文件是否已存在
        ifExistPath(path, newFileName);

        try {
            //将文件保存指定目录
            oldFile.transferTo(new File(path));
        } catch (IOException e) {
            return "上传失败，请重试。";
        }

        // The name is the three middle groups joined by hyphens, which is 14 characters such as
        // "9c1b-4e2d-8a7f", plus the extension.
        return newFileName;
    }

    /**
     * 文件上传 - UUID有序
     *
     * @param oldFile 文件对象
     * @return String 保存在系统上的文件名称
     */
    public static String uploadFileToOrderedUUID(MultipartFile oldFile) {
        if (oldFile == null || oldFile.isEmpty()) return "上传失败，文件为空";

        //文件原名称
        String originalFilename = oldFile.getOriginalFilename();

        //取到文件后缀
        String suffix = originalFilename.contains(".") ? "." + originalFilename.substring(originalFilename.lastIndexOf(".") + 1) : "";

        //带连字符的 UUID
        String uuid = UUID.randomUUID().toString();

        //生成新的文件名
        String newFileName = uuid + suffix;

//        下面code为当前项目下进行自定义选择添加路径
        ApplicationHome applicationHome = new ApplicationHome(UploadFile.class);

        //盘符路径位置的项目根路径
        String rootSpace = applicationHome.getDir().getParentFile().getAbsolutePath();

        String pathRouter = ROOT + NODE + BUCKET + SOON_PATH + "/";

        //文件绝对路径
        String path = rootSpace + pathRouter + newFileName;

        //检查文件是否已存在
        ifExistPath(path, newFileName);

        try {
            //将文件保存指定目录
            oldFile.transferTo(new File(path));
        } catch (IOException e) {
            return "上传失败，请重试。";
        }

        // The name is the full 36-character hyphenated UUID plus the extension.
        return newFileName;
    }

    /**
     * 文件上传 - UUID无序
     *
     * @param oldFile 文件对象
     * @return String 保存在系统上的文件名称
     */
    public static String uploadFileToUnorderedUUID(MultipartFile oldFile) {
        if (oldFile == null || oldFile.isEmpty()) return "上传失败，文件为空";

        //文件原名称
        String originalFilename = oldFile.getOriginalFilename();

        //取到文件后缀
        String suffix = originalFilename.contains(".") ? "." + originalFilename.substring(originalFilename.lastIndexOf(".") + 1) : "";

        //去掉连字符的 UUID
        String uuid = UUID.randomUUID().toString().replace("-", "");

        //生成新的文件名
        String newFileName = uuid + suffix;

//        下面code为当前项目下进行自定义选择添加路径
        ApplicationHome applicationHome = new ApplicationHome(UploadFile.class);

        //盘符路径位置的项目根路径
        String rootSpace = applicationHome.getDir().getParentFile().getAbsolutePath();

        String pathRouter = ROOT + NODE + BUCKET + SOON_PATH + "/";

        //文件绝对路径
        String path = rootSpace + pathRouter + newFileName;

        //检查文件是否已存在
        ifExistPath(path, newFileName);

        try {
            //将文件保存指定目录
            oldFile.transferTo(new File(path));
        } catch (IOException e) {
            return "上传失败，请重试。";
        }

        // The name is the 32 hex characters of the UUID with hyphens removed, plus the extension.
        return newFileName;
    }

    /**
     * 文件上传 - 解析返回值
     *
     * @param filename 文件名称
     * @param isFilePrefix 参数
     * @param type 确认的值
     * @return String 完整路径
     */
    public static String uploadFileIsFilePrefix(String filename, Boolean isFilePrefix, Integer type) {
        // A blank name or type yields "参数为空"; otherwise isFilePrefix decides whether any
        // conversion happens.
        if (StringUtil.empty(filename) || StringUtil.empty(type.toString())) return "参数为空";

        if (isFilePrefix) {
            // Type 1 gives the preview URL passed through StringUtil.replace, and type 2 gives the
            // absolute storage path. Any other type, or isFilePrefix false, falls through to
            // "无法解析".
            switch (type) {
                case 1:
                    return StringUtil.replace(uploadFileToURLPrefix(filename));
                case 2:
                    return uploadFileToFilePathPrefix(filename);
            }
        }

        return "无法解析";
    }

    /**
     * 文件上传 - 预览链接
     *
     * @param filename 文件名称
     * @return String 完整路径
     */
    public static String uploadFileToURLPrefix(String filename) {
        if (StringUtil.empty(filename)) return "参数为空";

        return BASE_API + StringUtil.getCurrentPort() + "\\preview\\" + filename;
    }

    /**
     * 文件上传 - 文件路径
     *
     * @param filename 文件名称
     * @return String 完整路径
     */
    public static String uploadFileToFilePathPrefix(String filename) {
        if (StringUtil.empty(filename)) return "参数为空";

        ApplicationHome applicationHome = new ApplicationHome(UploadFile.class);

        //盘符路径位置的项目根路径
        String rootSpace = applicationHome.getDir().getParentFile().getAbsolutePath();

        // Builds the same path the upload methods write to, so a name returned by any of them maps
        // back to its file.
        return rootSpace + ROOT + NODE + BUCKET + SOON_PATH + "/" + filename;
    }

    /**
     * 判断文件路径是否位于存储目录之内
     *
     * @param base 存储目录
     * @param path 文件路径
     * @return boolean 是否位于存储目录之内
     */
    private static boolean isInsideStorage(String base, String path) {
        try {
            // Both paths are made canonical so that ".." segments and links are resolved before
            // comparing; a name such as "../x" resolves outside the folder and fails.
            String basePath = new File(base).getCanonicalPath();
            // A trailing separator is added so that a sibling such as .../file2/a does not pass as
            // being inside .../file; the backslash test covers Windows separators.
            if (!basePath.endsWith(File.separator) && !basePath.endsWith("\\")) {
                basePath += File.separator;
            }
            return new File(path).getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            // If canonical resolution fails, the path counts as outside and the upload is refused.
            return false;
        }
    }

    /**
     * 判断文件是否重名
     *
     * @param path 文件路径
     * @param file 文件名称
     * @return Boolean 文件是否存在
     */
    public static Boolean ifExistPath(String path, String file) {
        // Empty arguments print a message and report false rather than throwing.
        if (StringUtil.empty(path) || StringUtil.empty(file)) {
            System.out.println("path 或 file 参数为空");
            return false;
        }

        try {
            // Existence is tested on the string path followed by file; any error, such as an
            // invalid path, is printed and reported as false.
            return Files.exists(Paths.get(path + file));
        } catch (Exception e) {
            e.printStackTrace();

            System.out.println("检查文件路径时发生错误");

            return false;
        }
    }
}
